// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.client.gui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/** Draws with a small Java2D font; every string drawn is also recorded. */
public class FontRenderer {
    public final int field_78288_b = 9;
    public final Font font = new Font(Font.MONOSPACED, Font.PLAIN, 8);
    private final FontMetrics metrics;
    /** Each string drawn, in order, since the session last cleared it. */
    public final List<String> drawnStrings = new ArrayList<String>();

    public FontRenderer() {
        Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        metrics = graphics.getFontMetrics(font);
        graphics.dispose();
    }

    public int func_78256_a(String text) {
        return metrics.stringWidth(text);
    }

    public int func_175063_a(String text, float x, float y, int color) {
        drawnStrings.add(text);
        Graphics2D canvas = Gui.canvas();
        canvas.setFont(font);
        canvas.setColor(new java.awt.Color((color & 0xFC000000) == 0 ? color | 0xFF000000 : color, true));
        canvas.drawString(text, x, y + metrics.getAscent());
        return (int) x + func_78256_a(text);
    }
}
