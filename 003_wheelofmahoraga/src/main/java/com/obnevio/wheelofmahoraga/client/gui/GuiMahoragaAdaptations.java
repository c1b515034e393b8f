/*
 * Draws a client screen that lists adaptation entries in three sections (Current, Queued and
 * Invalidations), with a progress bar and status text for each entry, plus controls for the speed,
 * amount and keep-on-death settings. setAdaptations copies the entry lists from the caller and the
 * setting values from ClientAdaptationCache. The button handler changes only these local values,
 * then passes all three settings to ModNetwork.updateConfig. func_73866_w_ builds the buttons and
 * func_73863_a draws the text, and both derive the panel position the same way from field_146294_l
 * and field_146295_m. refreshButtons keeps the keep-on-death label in step with the boolean after
 * each change.
 */
package com.obnevio.wheelofmahoraga.client.gui;

import com.obnevio.wheelofmahoraga.network.ModNetwork;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

public class GuiMahoragaAdaptations extends GuiScreen
{
    /**
     * Button ids; func_146284_a dispatches on these, and refreshButtons finds the toggle button by
     * BUTTON_KEEP_DEATH.
     */
    private static final int BUTTON_SPEED_DOWN = 1;
    private static final int BUTTON_SPEED_UP = 2;
    private static final int BUTTON_AMOUNT_DOWN = 3;
    private static final int BUTTON_AMOUNT_UP = 4;
    private static final int BUTTON_KEEP_DEATH = 5;

    /**
     * Private copies of the entry lists, so later changes to the caller's lists do not alter what
     * is drawn.
     */
    private List<AdaptationView> active = new ArrayList<AdaptationView>();
    private List<AdaptationView> pending = new ArrayList<AdaptationView>();
    private List<AdaptationView> counters = new ArrayList<AdaptationView>();
    /**
     * Local setting values shown and edited by the screen; each setAdaptations call overwrites
     * them with the ClientAdaptationCache values.
     */
    private double adaptationSpeed = 1.0D;
    private double adaptationAmount = 1.0D;
    private boolean keepAdaptationOnDeath = true;

    public GuiMahoragaAdaptations(List<AdaptationView> active, List<AdaptationView> pending, List<AdaptationView> counters)
    {
        this.setAdaptations(active, pending, counters);
    }

    /**
     * Can be called on an open screen to replace its data; this also resets the three settings to
     * the cached values, discarding local edits the cache does not yet hold. Before func_73866_w_
     * has run the button list is empty, so refreshButtons changes nothing.
     */
    public void setAdaptations(List<AdaptationView> active, List<AdaptationView> pending, List<AdaptationView> counters)
    {
        this.active = new ArrayList<AdaptationView>(active);
        this.pending = new ArrayList<AdaptationView>(pending);
        this.counters = new ArrayList<AdaptationView>(counters);
        this.adaptationSpeed = ClientAdaptationCache.getAdaptationSpeed();
        this.adaptationAmount = ClientAdaptationCache.getAdaptationAmount();
        this.keepAdaptationOnDeath = ClientAdaptationCache.getKeepAdaptationOnDeath();
        this.refreshButtons();
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // The panel is at most 330 wide and keeps at least 16 free on each side; e.g.
        // field_146294_l 300 gives panelWidth 268 and x 16. func_73863_a repeats this calculation
        // so the labels line up with these buttons.
        int panelWidth = Math.min(330, this.field_146294_l - 32);
        int x = (this.field_146294_l - panelWidth) / 2;
        int y = this.field_146295_m - 70;
        this.field_146292_n.add(new GuiButton(BUTTON_SPEED_DOWN, x + 92, y, 22, 20, "-"));
        this.field_146292_n.add(new GuiButton(BUTTON_SPEED_UP, x + 118, y, 22, 20, "+"));
        this.field_146292_n.add(new GuiButton(BUTTON_AMOUNT_DOWN, x + 92, y + 23, 22, 20, "-"));
        this.field_146292_n.add(new GuiButton(BUTTON_AMOUNT_UP, x + 118, y + 23, 22, 20, "+"));
        // The toggle is created with an empty label; refreshButtons below fills in On or Off.
        this.field_146292_n.add(new GuiButton(BUTTON_KEEP_DEATH, x + 150, y + 23, 82, 20, ""));
        this.refreshButtons();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        this.func_146276_q_();
        this.func_73732_a(this.field_146289_q, "Mahoraga Adaptations", this.field_146294_l / 2, 18, 0xFFFFFF);

        int panelWidth = Math.min(330, this.field_146294_l - 32);
        int x = (this.field_146294_l - panelWidth) / 2;
        // The label rows are offset from the button rows at field_146295_m - 70 and - 47 so that
        // each label sits beside its buttons.
        int configY = this.field_146295_m - 66;
        this.func_73731_b(this.field_146289_q, "Speed: " + this.format(this.adaptationSpeed) + "x", x, configY + 6, 0xFFFFFF);
        this.func_73731_b(this.field_146289_q, "Amount: " + this.format(this.adaptationAmount) + "x", x, configY + 29, 0xFFFFFF);
        this.func_73731_b(this.field_146289_q, "Keep on death", x + 238, configY + 29, 0xBFBFBF);

        // When all three lists are empty, a placeholder replaces the sections; super is still
        // called so the buttons are drawn.
        if (this.active.isEmpty() && this.pending.isEmpty() && this.counters.isEmpty())
        {
            this.func_73732_a(this.field_146289_q, "No current adaptations", this.field_146294_l / 2, this.field_146295_m / 2 - 18, 0xA0A0A0);
            super.func_73863_a(mouseX, mouseY, partialTicks);
            return;
        }

        // Sections stack down from y 40, each starting 6 below where the previous one stopped; an
        // empty section returns y unchanged, so only the gap is added.
        int y = 40;
        y = this.drawSection("Current", this.active, x, y, panelWidth);
        y = this.drawSection("Queued", this.pending, x, y + 6, panelWidth);
        this.drawSection("Invalidations", this.counters, x, y + 6, panelWidth);

        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    private int drawSection(String title, List<AdaptationView> entries, int x, int y, int width)
    {
        // An empty section draws nothing, not even its title. The config rows start at
        // field_146295_m - 70, so a title needs room for itself (12) and one entry (23) above them,
        // and remaining entries that would reach them are dropped.
        if (entries.isEmpty() || y > this.field_146295_m - 105)
        {
            return y;
        }

        this.func_73731_b(this.field_146289_q, title, x, y, 0xFFFFFF);
        y += 12;

        for (AdaptationView adaptation : entries)
        {
            this.drawEntry(adaptation, x, y, width);
            y += 23;

            // Stops once another 23-high entry starting at y would extend past field_146295_m -
            // 70, the top of the config rows.
            if (y > this.field_146295_m - 93)
            {
                break;
            }
        }

        return y;
    }

    private void drawEntry(AdaptationView adaptation, int x, int y, int width)
    {
        int barX = x + 96;
        int barY = y + 11;
        int barWidth = width - 112;
        // The fill scales the 0..100 value to the bar; at panel width 330 the bar is 218 wide, and
        // 60 percent fills 130 after integer division.
        int filled = barWidth * this.percentInCurrentBar(adaptation) / 100;

        this.func_73731_b(this.field_146289_q, adaptation.name, x, y + 4, 0xE6E6E6);
        this.func_73734_a(barX, barY, barX + barWidth, barY + 7, 0xFF222222);
        // Counter entries get a red fill and red status text; all other entries are grey.
        this.func_73734_a(barX, barY, barX + filled, barY + 7, adaptation.counter ? 0xFFB02A2A : 0xFF8E8E8E);

        String status;

        // Precedence is invalidated, then immune, then the quarter-step level. E.g. an immune
        // entry at percent 140 shows Invalidation Lv 40/100, and a plain entry at 60 shows Lv
        // 10/25 -> 75%.
        if (adaptation.invalidated)
        {
            status = "Invalidation 200%";
        }
        else if (adaptation.immune)
        {
            status = "Invalidation Lv " + (adaptation.percent - 100) + "/100";
        }
        else
        {
            status = "Lv " + this.levelInMilestone(adaptation.percent) + "/25 -> " + this.nextMilestone(adaptation.percent) + "%";
        }

        // Right-aligns the status against the panel's right edge, using the rendered text width.
        int statusX = x + width - this.field_146289_q.func_78256_a(status);
        this.func_73731_b(this.field_146289_q, status, statusX, y + 1, adaptation.counter ? 0xFFFF5555 : 0xBFBFBF);
    }

    /**
     * Maps an entry to a 0..100 bar fill: an invalidated entry is full, an immune entry uses the
     * part above 100, and any other entry uses percent itself, each clamped.
     */
    private int percentInCurrentBar(AdaptationView adaptation)
    {
        if (adaptation.invalidated)
        {
            return 100;
        }

        if (adaptation.immune)
        {
            return Math.max(0, Math.min(100, adaptation.percent - 100));
        }

        return Math.max(0, Math.min(100, adaptation.percent));
    }

    /**
     * nextMilestone and levelInMilestone split progress into four 25-point steps; 75 and above
     * stays in the last step, so percent 100 shows Lv 25/25 -> 100%.
     */
    private int nextMilestone(int percent)
    {
        if (percent < 25) return 25;
        if (percent < 50) return 50;
        if (percent < 75) return 75;
        return 100;
    }

    private int levelInMilestone(int percent)
    {
        if (percent < 25) return percent;
        if (percent < 50) return percent - 25;
        if (percent < 75) return percent - 50;
        return percent - 75;
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException
    {
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException
    {
        // Disabled buttons are ignored and nothing is sent.
        if (!button.field_146124_l)
        {
            return;
        }

        if (button.field_146127_k == BUTTON_SPEED_DOWN)
        {
            this.adaptationSpeed = this.step(this.adaptationSpeed, -0.25D, 0.01D, 100.0D);
        }
        else if (button.field_146127_k == BUTTON_SPEED_UP)
        {
            this.adaptationSpeed = this.step(this.adaptationSpeed, 0.25D, 0.01D, 100.0D);
        }
        else if (button.field_146127_k == BUTTON_AMOUNT_DOWN)
        {
            this.adaptationAmount = this.step(this.adaptationAmount, -0.25D, 0.0D, 100.0D);
        }
        else if (button.field_146127_k == BUTTON_AMOUNT_UP)
        {
            this.adaptationAmount = this.step(this.adaptationAmount, 0.25D, 0.0D, 100.0D);
        }
        else if (button.field_146127_k == BUTTON_KEEP_DEATH)
        {
            this.keepAdaptationOnDeath = !this.keepAdaptationOnDeath;
        }
        else
        {
            // Unknown ids go to the superclass and return early, skipping the refresh and the
            // network update.
            super.func_146284_a(button);
            return;
        }

        this.refreshButtons();
        // Each recognized button sends all three current values, not only the one that changed.
        ModNetwork.updateConfig(this.adaptationSpeed, this.adaptationAmount, this.keepAdaptationOnDeath);
    }

    private void refreshButtons()
    {
        for (GuiButton button : this.field_146292_n)
        {
            if (button.field_146127_k == BUTTON_KEEP_DEATH)
            {
                button.field_146126_j = this.keepAdaptationOnDeath ? "On" : "Off";
            }
        }
    }

    /**
     * Adds delta, rounds to hundredths so repeated 0.25 steps don't pile up floating-point error,
     * then clamps. E.g. speed 0.01 minus 0.25 gives -0.24, which clamps to 0.01, and a following
     * plus gives 0.26. The limits match MahoragaConfig.update.
     */
    private double step(double value, double delta, double min, double max)
    {
        double stepped = Math.round((value + delta) * 100.0D) / 100.0D;
        return Math.max(min, Math.min(max, stepped));
    }

    private String format(double value)
    {
        return String.format("%.2f", Double.valueOf(value));
    }

    @Override
    public boolean func_73868_f()
    {
        return false;
    }
}
