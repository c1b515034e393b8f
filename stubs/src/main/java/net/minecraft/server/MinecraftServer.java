// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

/** The integrated server: the name of the player whose game hosts it, and the operators with their permission levels. */
public class MinecraftServer {
    public final Map<String, Integer> ops = new HashMap<String, Integer>();
    private final String owner;

    public MinecraftServer(String owner) {
        this.owner = owner;
    }

    public String func_71214_G() {
        return owner;
    }
}
