/*
 * Draws the adaptations screen in three stacked sections (Current, Queued and Invalidations) from
 * lists copied at construction or by setAdaptations. func_73863_a calls drawSection, which lays
 * out one titled block and returns the next free y. drawSection calls drawEntry, which draws a
 * name, a progress bar and a right-aligned status using percentInCurrentBar, levelInMilestone and
 * nextMilestone. When all three lists are empty, only a placeholder line is drawn.
 */
package com.obnevio.wheelofmahoraga.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

public class GuiMahoragaAdaptations extends GuiScreen {
	private List<AdaptationView> active = new ArrayList<AdaptationView>();
	private List<AdaptationView> pending = new ArrayList<AdaptationView>();
	private List<AdaptationView> counters = new ArrayList<AdaptationView>();

	public GuiMahoragaAdaptations(List<AdaptationView> active, List<AdaptationView> pending,
			List<AdaptationView> counters) {
		setAdaptations(active, pending, counters);
	}

	/**
	 * Each list is copied, so later changes to the caller's lists do not reach the screen.
	 */
	public void setAdaptations(List<AdaptationView> active, List<AdaptationView> pending, List<AdaptationView> counters) {
		this.active = new ArrayList<AdaptationView>(active);
		this.pending = new ArrayList<AdaptationView>(pending);
		this.counters = new ArrayList<AdaptationView>(counters);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_146276_q_();
		func_73732_a(field_146289_q, "Mahoraga Adaptations", field_146294_l / 2, 18, 0xffffff);

		if (active.isEmpty() && pending.isEmpty() && counters.isEmpty()) {
			func_73732_a(field_146289_q, "No current adaptations", field_146294_l / 2, field_146295_m / 2 - 4, 0xa0a0a0);
			super.func_73863_a(mouseX, mouseY, partialTicks);
			return;
		}

		// With field_146294_l at 400 the panel is 330 wide and x is 35. Narrower screens keep 16
		// free on each side.
		int panelWidth = Math.min(330, field_146294_l - 32);
		int x = (field_146294_l - panelWidth) / 2;
		int y = 40;

		y = drawSection("Current", active, x, y, panelWidth);
		// Sections are separated by 6. An empty section returns the y it was given, so its gap
		// still adds up: an empty Current leaves Queued starting at 46.
		y = drawSection("Queued", pending, x, y + 6, panelWidth);
		drawSection("Invalidations", counters, x, y + 6, panelWidth);

		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	private int drawSection(String title, List<AdaptationView> entries, int x, int y, int width) {
		// A section whose start already lies more than 24 above... rather, below field_146295_m -
		// 24 is skipped entirely, title included.
		if (entries.isEmpty() || y > field_146295_m - 24) {
			return y;
		}

		func_73731_b(field_146289_q, title, x, y, 0xffffff);
		y += 12;

		for (AdaptationView adaptation : entries) {
			drawEntry(adaptation, x, y, width);
			y += 23;

			// The loop stops only after the entry that crosses the limit, so that entry is still
			// drawn.
			if (y > field_146295_m - 24) {
				break;
			}
		}

		return y;
	}

	private void drawEntry(AdaptationView adaptation, int x, int y, int width) {
		int barX = x + 96;
		int barY = y + 11;
		int barWidth = width - 112;
		// Integer division rounds down: a width of 330 gives barWidth 218, and 50 percent fills
		// 109.
		int filled = barWidth * percentInCurrentBar(adaptation) / 100;
		String status;

		func_73731_b(field_146289_q, adaptation.name, x, y + 4, 0xe6e6e6);
		func_73734_a(barX, barY, barX + barWidth, barY + 7, 0xff222222);
		func_73734_a(barX, barY, barX + filled, barY + 7, adaptation.counter ? 0xffb02a2a : 0xff8e8e8e);

		if (adaptation.invalidated) {
			status = "Invalidation 200%";
		} else if (adaptation.immune) {
			// Immune entries count past 100, so percent 130 shows Lv 30/100.
			status = "Invalidation Lv " + (adaptation.percent - 100) + "/100";
		} else {
			// Percent 60 reads Lv 10/25 -> 75%, and exactly 100 reads Lv 25/25 -> 100%.
			status = "Lv " + levelInMilestone(adaptation.percent) + "/25 -> " + nextMilestone(adaptation.percent) + "%";
		}

		int statusX = x + width - field_146289_q.func_78256_a(status);
		func_73731_b(field_146289_q, status, statusX, y + 1, adaptation.counter ? 0xffff5555 : 0xbfbfbf);
	}

	private int percentInCurrentBar(AdaptationView adaptation) {
		if (adaptation.invalidated) {
			return 100;
		}

		if (adaptation.immune) {
			// For immune entries the bar shows only the part above 100, so 150 fills half. Both
			// branches clamp the result to 0..100.
			return Math.max(0, Math.min(100, adaptation.percent - 100));
		}

		return Math.max(0, Math.min(100, adaptation.percent));
	}

	private int nextMilestone(int percent) {
		if (percent < 25) {
			return 25;
		}

		if (percent < 50) {
			return 50;
		}

		if (percent < 75) {
			return 75;
		}

		return 100;
	}

	private int levelInMilestone(int percent) {
		if (percent < 25) {
			return percent;
		}

		if (percent < 50) {
			return percent - 25;
		}

		if (percent < 75) {
			return percent - 50;
		}

		return percent - 75;
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		super.func_73869_a(typedChar, keyCode);
	}

	@Override
	public boolean func_73868_f() {
		return false;
	}
}
