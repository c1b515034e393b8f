// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.item;

/**
 * Keeps only an item and a fixed count; the game's stacks are mutable and also hold damage and
 * NBT.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    private final Item item;
    private final int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public Item func_77973_b() {
        return item;
    }

    public ItemStack func_77946_l() {
        return func_190926_b() ? EMPTY : new ItemStack(item, count);
    }

    public String func_82833_r() {
        return item.func_77653_i(this);
    }

    @Override
    public String toString() {
        return func_190926_b() ? "empty" : count + "x " + item.getRegistryName() + " \"" + func_82833_r() + "\"";
    }
}
