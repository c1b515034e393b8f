// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public final List<ItemStack> field_70462_a = Arrays.asList(new ItemStack[36]);

    public InventoryPlayer() {
        for (int i = 0; i < field_70462_a.size(); i++) {
            field_70462_a.set(i, ItemStack.EMPTY);
        }
    }

    /** Fills the first empty main slot, or answers false. */
    public boolean func_70441_a(ItemStack stack) {
        int slot = field_70462_a.indexOf(ItemStack.EMPTY);
        if (slot < 0) {
            return false;
        }
        field_70462_a.set(slot, stack);
        return true;
    }
}
