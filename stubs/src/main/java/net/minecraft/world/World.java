// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class World {
    public final boolean field_72995_K;
    private long totalTime;
    /** Stacks dropped in the world, each with who dropped it. */
    public final List<String> droppedItems = new ArrayList<String>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public long func_82737_E() {
        return totalTime;
    }

    public void func_82738_a(long time) {
        totalTime = time;
    }

    public void dropItem(ItemStack stack, String by) {
        droppedItems.add(stack + " by " + by);
    }
}
