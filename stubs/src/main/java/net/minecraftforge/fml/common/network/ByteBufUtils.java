// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        try {
            NBTTagCompound.writeRoot(tag, new ByteBufOutputStream(to));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf from) {
        try {
            return NBTTagCompound.readRoot(new ByteBufInputStream(from));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
