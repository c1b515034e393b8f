// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** One class for the numeric tags: byte 1, int 3, long 4, double 6. */
public class NBTPrimitive extends NBTBase {
    /**
     * Copying returns this same object, while each of the game's numeric tags copies into a new
     * one.
     */
    private final byte type;
    final Number value;

    NBTPrimitive(byte type, Number value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public byte func_74732_a() {
        return type;
    }

    @Override
    public NBTBase func_74737_b() {
        return this;
    }

    @Override
    void write(DataOutput out) throws IOException {
        switch (type) {
            case 1: out.writeByte(value.byteValue()); break;
            case 3: out.writeInt(value.intValue()); break;
            case 4: out.writeLong(value.longValue()); break;
            default: out.writeDouble(value.doubleValue());
        }
    }

    static NBTPrimitive readValue(byte type, DataInput in) throws IOException {
        switch (type) {
            case 1: return new NBTPrimitive(type, in.readByte());
            case 3: return new NBTPrimitive(type, in.readInt());
            case 4: return new NBTPrimitive(type, in.readLong());
            case 6: return new NBTPrimitive(type, in.readDouble());
            default: throw new IOException("Unknown tag type " + type);
        }
    }

    @Override
    public String toString() {
        return value + (type == 1 ? "b" : type == 4 ? "L" : type == 6 ? "d" : "");
    }
}
