// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps keys in insertion order, so writing and toString follow the order of puts, whereas the
 * game's compound uses an unordered hash map.
 */
public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

    public Set<String> func_150296_c() {
        return tags.keySet();
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public NBTBase func_74781_a(String key) {
        return tags.get(key);
    }

    public void func_82580_o(String key) {
        tags.remove(key);
    }

    public void func_74782_a(String key, NBTBase value) {
        tags.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, new NBTPrimitive((byte) 1, (byte) (value ? 1 : 0)));
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, new NBTPrimitive((byte) 3, value));
    }

    public void func_74772_a(String key, long value) {
        tags.put(key, new NBTPrimitive((byte) 4, value));
    }

    public void func_74780_a(String key, double value) {
        tags.put(key, new NBTPrimitive((byte) 6, value));
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, new NBTTagString(value));
    }

    private Number number(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).value : 0;
    }

    public boolean func_74767_n(String key) {
        return number(key).byteValue() != 0;
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public double func_74769_h(String key) {
        return number(key).doubleValue();
    }

    public String func_74779_i(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    /** The stored compound itself, or a new detached one. */
    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** The stored list when its elements are of that type or it is empty, else a new empty list. */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tags.get(key);
        if (tag instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) tag;
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) {
                return list;
            }
        }
        return new NBTTagList();
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
            copy.tags.put(entry.getKey(), entry.getValue().func_74737_b());
        }
        return copy;
    }

    @Override
    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
            out.writeByte(entry.getValue().func_74732_a());
            out.writeUTF(entry.getKey());
            entry.getValue().write(out);
        }
        out.writeByte(0);
    }

    static NBTTagCompound readCompound(DataInput in) throws IOException {
        NBTTagCompound compound = new NBTTagCompound();
        // Reads with no depth limit or size tracking, both of which the game's reader applies to
        // incoming data.
        for (byte type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            compound.tags.put(key, NBTBase.read(type, in));
        }
        return compound;
    }

    /** Writes the compound, or null, in the game's form: its type, or 0 for none, then its body. */
    public static void writeRoot(NBTTagCompound tag, DataOutput out) throws IOException {
        // The game's writer also puts an empty root name between the type byte and the body; this
        // stub writes none, and readRoot reads none.
        out.writeByte(tag == null ? 0 : 10);
        if (tag != null) {
            tag.write(out);
        }
    }

    public static NBTTagCompound readRoot(DataInput in) throws IOException {
        return in.readByte() == 0 ? null : readCompound(in);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
            builder.append(builder.length() > 1 ? "," : "").append(entry.getKey()).append(':').append(entry.getValue());
        }
        return builder.append('}').toString();
    }
}
