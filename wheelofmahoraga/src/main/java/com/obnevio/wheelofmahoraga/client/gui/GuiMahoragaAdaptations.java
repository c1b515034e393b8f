/*
 * Client screen that shows a player's adaptations in three scrolling sections, Current, Queued and
 * Invalidations, plus an optional settings panel. setAdaptations copies the lists in and reloads
 * speed, amount and keep-on-death from ClientAdaptationCache. The settings buttons change these
 * local copies and send each change through ModNetwork.updateConfig. Layout is recomputed from the
 * screen size on every call. panelWidth, listBottom and contentHeight feed maxScroll, and
 * clampScroll keeps scrollOffset inside it after new data, wheel input or panel toggling.
 */
package com.obnevio.wheelofmahoraga.client.gui;

import com.obnevio.wheelofmahoraga.network.ModNetwork;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Mouse;

public class GuiMahoragaAdaptations extends GuiScreen
{
    /**
     * Button ids; func_146284_a and refreshButtons branch on these values.
     */
    private static final int BUTTON_SPEED_DOWN = 1;
    private static final int BUTTON_SPEED_UP = 2;
    private static final int BUTTON_AMOUNT_DOWN = 3;
    private static final int BUTTON_AMOUNT_UP = 4;
    private static final int BUTTON_KEEP_DEATH = 5;
    private static final int BUTTON_SETTINGS = 6;

    /**
     * Replaced with fresh copies in setAdaptations, so later changes to the caller's lists do not
     * alter what is drawn.
     */
    private List<AdaptationView> active = new ArrayList<AdaptationView>();
    private List<AdaptationView> pending = new ArrayList<AdaptationView>();
    private List<AdaptationView> counters = new ArrayList<AdaptationView>();
    /**
     * Defaults only until setAdaptations runs, which the constructor does at once.
     */
    private double adaptationSpeed = 1.0D;
    private double adaptationAmount = 1.0D;
    private boolean keepAdaptationOnDeath = true;
    private boolean settingsVisible = false;
    /**
     * Pixels the list is scrolled down, kept between 0 and maxScroll().
     */
    private int scrollOffset = 0;

    public GuiMahoragaAdaptations(List<AdaptationView> active, List<AdaptationView> pending, List<AdaptationView> counters)
    {
        setAdaptations(active, pending, counters);
    }

    public void setAdaptations(List<AdaptationView> active, List<AdaptationView> pending, List<AdaptationView> counters)
    {
        this.active = new ArrayList<AdaptationView>(active);
        this.pending = new ArrayList<AdaptationView>(pending);
        this.counters = new ArrayList<AdaptationView>(counters);
        this.adaptationSpeed = ClientAdaptationCache.getAdaptationSpeed();
        this.adaptationAmount = ClientAdaptationCache.getAdaptationAmount();
        this.keepAdaptationOnDeath = ClientAdaptationCache.getKeepAdaptationOnDeath();
        clampScroll();
        refreshButtons();
    }

    /**
     * Button rows sit at height minus 70, the same y that func_73863_a passes to
     * drawSettingsPanel, so labels line up with their buttons. refreshButtons then hides the
     * config buttons unless the panel is open.
     */
    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        int panelWidth = panelWidth();
        int x = (this.field_146294_l - panelWidth) / 2;
        int y = this.field_146295_m - 70;
        this.field_146292_n.add(new GuiButton(BUTTON_SETTINGS, x + panelWidth - 24, 14, 24, 20, "\u2699"));
        this.field_146292_n.add(new GuiButton(BUTTON_SPEED_DOWN, x + 92, y, 22, 20, "-"));
        this.field_146292_n.add(new GuiButton(BUTTON_SPEED_UP, x + 118, y, 22, 20, "+"));
        this.field_146292_n.add(new GuiButton(BUTTON_AMOUNT_DOWN, x + 92, y + 23, 22, 20, "-"));
        this.field_146292_n.add(new GuiButton(BUTTON_AMOUNT_UP, x + 118, y + 23, 22, 20, "+"));
        this.field_146292_n.add(new GuiButton(BUTTON_KEEP_DEATH, x + 150, y + 23, 82, 20, ""));
        refreshButtons();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        this.func_146276_q_();
        this.func_73732_a(this.field_146289_q, "Mahoraga Adaptations", this.field_146294_l / 2, 18, 0xFFFFFF);

        int panelWidth = panelWidth();
        int x = (this.field_146294_l - panelWidth) / 2;
        int top = 40;
        int bottom = listBottom();

        if (this.active.isEmpty() && this.pending.isEmpty() && this.counters.isEmpty())
        {
            this.func_73732_a(this.field_146289_q, "No current adaptations", this.field_146294_l / 2, (top + bottom) / 2, 0xA0A0A0);
        }
        else
        {
            // Starting at top minus scrollOffset moves all sections up as the wheel scrolls down.
            // Each drawSection returns the y after its entries, and a 6-pixel gap is added before
            // the next section.
            int y = top - this.scrollOffset;
            y = drawSection("Current", this.active, x, y, panelWidth, top, bottom);
            y = drawSection("Queued", this.pending, x, y + 6, panelWidth, top, bottom);
            drawSection("Invalidations", this.counters, x, y + 6, panelWidth, top, bottom);
            drawScrollbar(x + panelWidth + 4, top, bottom);
        }

        // Drawn after the list so the panel background covers any entries behind it.
        if (this.settingsVisible)
        {
            drawSettingsPanel(x, this.field_146295_m - 70);
        }

        // Called last so the buttons render above the panel background.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_146274_d() throws IOException
    {
        super.func_146274_d();
        int wheel = Mouse.getEventDWheel();

        if (wheel != 0)
        {
            // A negative wheel delta (scrolling down) moves the content 18 pixels further down the
            // list.
            this.scrollOffset += wheel < 0 ? 18 : -18;
            clampScroll();
        }
    }

    /**
     * Empty sections draw nothing and take no space. The title takes 12 pixels and each entry 23.
     * A row is drawn only when part of it lies between top and bottom. sectionHeight's 18 equals
     * this 12 plus the 6-pixel gap the caller adds.
     */
    private int drawSection(String title, List<AdaptationView> entries, int x, int y, int width, int top, int bottom)
    {
        if (entries.isEmpty())
        {
            return y;
        }

        if (y >= top && y <= bottom)
        {
            this.func_73731_b(this.field_146289_q, title, x, y, 0xFFFFFF);
        }

        y += 12;

        for (AdaptationView adaptation : entries)
        {
            if (y + 20 >= top && y <= bottom)
            {
                drawEntry(adaptation, x, y, width);
            }

            y += 23;
        }

        return y;
    }

    private void drawEntry(AdaptationView adaptation, int x, int y, int width)
    {
        int barX = x + 96;
        int barY = y + 11;
        int barWidth = width - 112;
        // Example: panel width 330 gives a bar 218 wide, and 40% fills 218*40/100 = 87 pixels;
        // counter entries use red.
        int filled = barWidth * percentInCurrentBar(adaptation) / 100;

        this.func_73731_b(this.field_146289_q, adaptation.name, x, y + 4, 0xE6E6E6);
        func_73734_a(barX, barY, barX + barWidth, barY + 7, 0xFF222222);
        func_73734_a(barX, barY, barX + filled, barY + 7, adaptation.counter ? 0xFFB02A2A : 0xFF8E8E8E);

        String status;

        // Invalidated wins over immune. Immune entries show progress above 100; the rest show the
        // level within the current 25-point band.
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
            status = "Lv " + levelInMilestone(adaptation.percent) + "/25 -> " + nextMilestone(adaptation.percent) + "%";
        }

        int statusX = x + width - this.field_146289_q.func_78256_a(status);
        this.func_73731_b(this.field_146289_q, status, statusX, y + 1, adaptation.counter ? 0xFFFF5555 : 0xBFBFBF);
    }

    private void drawSettingsPanel(int x, int y)
    {
        func_73734_a(x - 4, y - 4, x + panelWidth() + 4, y + 48, 0xCC000000);
        this.func_73731_b(this.field_146289_q, "Speed: " + format(this.adaptationSpeed) + "x", x, y + 6, 0xFFFFFF);
        this.func_73731_b(this.field_146289_q, "Amount: " + format(this.adaptationAmount) + "x", x, y + 29, 0xFFFFFF);
        // x+238 sits just right of the keep-on-death button, which spans x+150 to x+232.
        this.func_73731_b(this.field_146289_q, "Keep on death", x + 238, y + 29, 0xBFBFBF);
    }

    /**
     * Thumb height is proportional to the visible share, with a minimum of 16. Example: track 200,
     * content 400 gives thumb 100; scroll 100 of maxScroll 200 puts it at 40 + 100*100/200 = 90.
     */
    private void drawScrollbar(int x, int top, int bottom)
    {
        int maxScroll = maxScroll();

        if (maxScroll <= 0)
        {
            return;
        }

        int trackHeight = bottom - top;
        int thumbHeight = Math.max(16, trackHeight * trackHeight / Math.max(trackHeight, contentHeight()));
        int thumbY = top + (trackHeight - thumbHeight) * this.scrollOffset / maxScroll;
        func_73734_a(x, top, x + 3, bottom, 0x66000000);
        func_73734_a(x, thumbY, x + 3, thumbY + thumbHeight, 0xFFAAAAAA);
    }

    /**
     * Immune entries reuse the bar for the part above 100, clamped to 0–100.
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

    private int nextMilestone(int percent)
    {
        if (percent < 25)
        {
            return 25;
        }
        if (percent < 50)
        {
            return 50;
        }
        if (percent < 75)
        {
            return 75;
        }
        return 100;
    }

    private int levelInMilestone(int percent)
    {
        if (percent < 25)
        {
            return percent;
        }
        if (percent < 50)
        {
            return percent - 25;
        }
        if (percent < 75)
        {
            return percent - 50;
        }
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
        // Hidden config buttons are also disabled by refreshButtons, so this guard ignores clicks
        // on them.
        if (!button.field_146124_l)
        {
            return;
        }

        if (button.field_146127_k == BUTTON_SETTINGS)
        {
            this.settingsVisible = !this.settingsVisible;
            // Toggling the panel changes listBottom and therefore maxScroll, so the offset must be
            // clamped again.
            clampScroll();
        }
        else if (button.field_146127_k == BUTTON_SPEED_DOWN)
        {
            // Speed stays in 0.01–100 and never reaches zero, while amount below may drop to 0.
            this.adaptationSpeed = step(this.adaptationSpeed, -0.25D, 0.01D, 100.0D);
        }
        else if (button.field_146127_k == BUTTON_SPEED_UP)
        {
            this.adaptationSpeed = step(this.adaptationSpeed, 0.25D, 0.01D, 100.0D);
        }
        else if (button.field_146127_k == BUTTON_AMOUNT_DOWN)
        {
            this.adaptationAmount = step(this.adaptationAmount, -0.25D, 0.0D, 100.0D);
        }
        else if (button.field_146127_k == BUTTON_AMOUNT_UP)
        {
            this.adaptationAmount = step(this.adaptationAmount, 0.25D, 0.0D, 100.0D);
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

        refreshButtons();

        // Only the settings toggle is local; every value change is sent to the server right away.
        if (button.field_146127_k != BUTTON_SETTINGS)
        {
            ModNetwork.updateConfig(this.adaptationSpeed, this.adaptationAmount, this.keepAdaptationOnDeath);
        }
    }

    private void refreshButtons()
    {
        for (GuiButton button : this.field_146292_n)
        {
            boolean configButton = button.field_146127_k == BUTTON_SPEED_DOWN || button.field_146127_k == BUTTON_SPEED_UP || button.field_146127_k == BUTTON_AMOUNT_DOWN || button.field_146127_k == BUTTON_AMOUNT_UP || button.field_146127_k == BUTTON_KEEP_DEATH;

            if (configButton)
            {
                button.field_146125_m = this.settingsVisible;
                button.field_146124_l = this.settingsVisible;
            }

            if (button.field_146127_k == BUTTON_KEEP_DEATH)
            {
                button.field_146126_j = this.keepAdaptationOnDeath ? "On" : "Off";
            }
        }
    }

    /**
     * Rounding to two decimals stops repeated 0.25 steps from drifting. Example: 0.01 + 0.25 gives
     * 0.26, and 0.01 − 0.25 gives −0.24, which is clamped back to 0.01.
     */
    private double step(double value, double delta, double min, double max)
    {
        double stepped = Math.round((value + delta) * 100.0D) / 100.0D;
        return Math.max(min, Math.min(max, stepped));
    }

    private String format(double value)
    {
        return String.format("%.2f", value);
    }

    private int panelWidth()
    {
        // Capped at 330 pixels, leaving at least 16 pixels on each side on narrow screens.
        return Math.min(330, this.field_146294_l - 32);
    }

    private int listBottom()
    {
        // The list stops 82 pixels above the bottom while the settings panel is open, instead of
        // 24.
        return this.settingsVisible ? this.field_146295_m - 82 : this.field_146295_m - 24;
    }

    private int contentHeight()
    {
        // Adds 12 pixels of bottom padding so the last entry can scroll fully into view.
        return sectionHeight(this.active) + sectionHeight(this.pending) + sectionHeight(this.counters) + 12;
    }

    private int sectionHeight(List<AdaptationView> entries)
    {
        if (entries.isEmpty())
        {
            return 0;
        }

        return 18 + entries.size() * 23;
    }

    private int maxScroll()
    {
        // The visible height is listBottom minus the list top of 40; content shorter than that
        // gives 0, so nothing scrolls.
        return Math.max(0, contentHeight() - (listBottom() - 40));
    }

    private void clampScroll()
    {
        this.scrollOffset = Math.max(0, Math.min(maxScroll(), this.scrollOffset));
    }

    @Override
    public boolean func_73868_f()
    {
        return false;
    }
}
