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
    /** Size 9: at 8 the hinted glyphs of x, y, z, v, w come out malformed; the advance is 5 pixels at both. */
    public final Font font = new Font(Font.MONOSPACED, Font.PLAIN, 9);
    /** As the game draws a character beyond its ASCII page from a larger unicode glyph page (at 9 the gear is a dot). */
    private final Font symbols = font.deriveFont(13.0F);
    private final FontMetrics metrics;
    private final FontMetrics symbolMetrics;
    /** Each string drawn, in order, since the session last cleared it. */
    public final List<String> drawnStrings = new ArrayList<String>();

    public FontRenderer() {
        Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        metrics = graphics.getFontMetrics(font);
        symbolMetrics = graphics.getFontMetrics(symbols);
        graphics.dispose();
    }

    public int func_78256_a(String text) {
        int width = 0;
        for (char c : text.toCharArray()) {
            width += (c > 0xFF ? symbolMetrics : metrics).charWidth(c);
        }
        return width;
    }

    public int func_175063_a(String text, float x, float y, int color) {
        drawnStrings.add(text);
        Graphics2D canvas = Gui.canvas();
        canvas.setColor(new java.awt.Color((color & 0xFC000000) == 0 ? color | 0xFF000000 : color, true));
        float left = x;
        for (char c : text.toCharArray()) {
            canvas.setFont(c > 0xFF ? symbols : font);
            canvas.drawString(String.valueOf(c), left, y + metrics.getAscent());
            left += (c > 0xFF ? symbolMetrics : metrics).charWidth(c);
        }
        return (int) x + func_78256_a(text);
    }
}
