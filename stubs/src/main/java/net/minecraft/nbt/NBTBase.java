// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    abstract void write(DataOutput out) throws IOException;

    static NBTBase read(byte type, DataInput in) throws IOException {
        switch (type) {
            case 8: return new NBTTagString(in.readUTF());
            case 9: return NBTTagList.readList(in);
            case 10: return NBTTagCompound.readCompound(in);
            default: return NBTPrimitive.readValue(type, in);
        }
    }
}
