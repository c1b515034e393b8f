// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

/** No GPU here: each call is written to the draw log, which the session prints. */
public class GlStateManager {
    public static final List<String> LOG = new ArrayList<String>();
    private static int depth;

    public static void log(String line) {
        LOG.add(line);
    }

    /** Pushes not yet popped. */
    public static int depth() {
        return depth;
    }

    public static void reset() {
        LOG.clear();
        depth = 0;
    }

    public static void func_179094_E() {
        depth++;
        log("pushMatrix");
    }

    public static void func_179121_F() {
        depth--;
        log("popMatrix");
    }

    public static void func_179109_b(float x, float y, float z) {
        log(String.format("translate(%.2f, %.2f, %.2f)", x, y, z));
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
        log(String.format("rotate(%.2f, %.0f, %.0f, %.0f)", angle, x, y, z));
    }

    public static void func_179152_a(float x, float y, float z) {
        log(String.format("scale(%.2f, %.2f, %.2f)", x, y, z));
    }
}
