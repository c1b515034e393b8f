// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/** Draws into one Java2D image of the game's scaled size, which the session saves. */
public class Gui {
    private static BufferedImage image = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
    private static Graphics2D graphics = image.createGraphics();

    public static BufferedImage beginFrame(int width, int height) {
        graphics.dispose();
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setColor(Color.BLACK);
        graphics.fillRect(0, 0, width, height);
        return image;
    }

    static Graphics2D canvas() {
        return graphics;
    }

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(left, right), Math.min(top, bottom), Math.abs(right - left), Math.abs(bottom - top));
    }

    public void func_73731_b(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.func_175063_a(text, x, y, color);
    }

    public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.func_175063_a(text, x - fontRenderer.func_78256_a(text) / 2, y, color);
    }
}
