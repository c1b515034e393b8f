// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND, OFF_HAND
}
