// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraftforge.client.model;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/**
 * Forge only stores each item-to-model binding; this stub also reads the model JSON from the
 * classpath at once and records missing model files and layer textures.
 */
public class ModelLoader {
    /** Each item model bound, and each model file or texture it names that is missing. */
    public static final List<String> RECORDED = new ArrayList<String>();

    public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation model) {
        RECORDED.add(item.getRegistryName() + " meta " + meta + " -> " + model);
        String json = read("assets/" + model.func_110624_b() + "/models/item/" + model.func_110623_a() + ".json");
        if (json == null) {
            RECORDED.add("MISSING model file for " + model);
            return;
        }
        Matcher layer = Pattern.compile("\"layer\\d+\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
        while (layer.find()) {
            ResourceLocation texture = new ResourceLocation(layer.group(1));
            if (read("assets/" + texture.func_110624_b() + "/textures/" + texture.func_110623_a() + ".png") == null) {
                RECORDED.add("MISSING texture " + texture + " of " + model);
            }
        }
    }

    private static String read(String path) {
        InputStream in = ModelLoader.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            return null;
        }
        try (Scanner scanner = new Scanner(in, StandardCharsets.ISO_8859_1.name())) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }
}
