/*
 * Carries one tag from the server to the client and hands it to the proxy's
 * handleAdaptationPacket.
 */
package com.obnevio.wheelofmahoraga.network;

import com.obnevio.wheelofmahoraga.WheelOfMahoraga;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketAdaptations implements IMessage {
	private NBTTagCompound tag;

	/**
	 * The no-argument constructor lets the channel create an instance before fromBytes fills it.
	 */
	public PacketAdaptations() {
		this(new NBTTagCompound());
	}

	public PacketAdaptations(NBTTagCompound tag) {
		this.tag = tag;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		tag = ByteBufUtils.readTag(buf);
		// A null read becomes an empty tag, so the handler always passes a non-null tag.
		if (tag == null) {
			tag = new NBTTagCompound();
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeTag(buf, tag);
	}

	public static class Handler implements IMessageHandler<PacketAdaptations, IMessage> {
		@Override
		public IMessage onMessage(PacketAdaptations message, MessageContext ctx) {
			WheelOfMahoraga.proxy.handleAdaptationPacket(message.tag);
			// Returning null sends no reply.
			return null;
		}
	}
}
