// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** Loads the PNG from the classpath (assets/namespace/path) and logs the bind, or the missing file. */
    public void func_110577_a(ResourceLocation resource) {
        String path = "assets/" + resource.func_110624_b() + "/" + resource.func_110623_a();
        try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path)) {
            BufferedImage image = in == null ? null : ImageIO.read(in);
            GlStateManager.log(image == null ? "MISSING texture " + resource
                    : "bindTexture " + resource + " (" + image.getWidth() + "x" + image.getHeight() + ")");
        } catch (java.io.IOException e) {
            GlStateManager.log("MISSING texture " + resource + ": " + e.getMessage());
        }
    }
}
