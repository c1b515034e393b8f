// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
