// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes its element type from its first element; an append of another type is dropped silently,
 * where the game logs a warning.
 */
public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<NBTBase>();

    /** The element type, 0 while empty. */
    public int func_150303_d() {
        return tags.isEmpty() ? 0 : tags.get(0).func_74732_a();
    }

    public void func_74742_a(NBTBase tag) {
        if (tags.isEmpty() || tag.func_74732_a() == func_150303_d()) {
            tags.add(tag);
        }
    }

    public NBTBase func_74744_a(int index) {
        return tags.remove(index);
    }

    public int func_74745_c() {
        return tags.size();
    }

    public String func_150307_f(int index) {
        NBTBase tag = index >= 0 && index < tags.size() ? tags.get(index) : null;
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = index >= 0 && index < tags.size() ? tags.get(index) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tags) {
            copy.tags.add(tag.func_74737_b());
        }
        return copy;
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeByte(func_150303_d());
        out.writeInt(tags.size());
        for (NBTBase tag : tags) {
            tag.write(out);
        }
    }

    static NBTTagList readList(DataInput in) throws IOException {
        byte type = in.readByte();
        int size = in.readInt();
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < size; i++) {
            list.tags.add(NBTBase.read(type, in));
        }
        return list;
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
