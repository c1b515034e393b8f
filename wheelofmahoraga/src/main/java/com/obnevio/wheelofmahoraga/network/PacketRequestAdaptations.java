/*
 * Empty message that asks the server to send the requesting player their adaptation data.
 */
package com.obnevio.wheelofmahoraga.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketRequestAdaptations implements IMessage {
	@Override
	public void fromBytes(ByteBuf buf) {
	}

	@Override
	public void toBytes(ByteBuf buf) {
	}

	public static class Handler implements IMessageHandler<PacketRequestAdaptations, IMessage> {
		@Override
		public IMessage onMessage(PacketRequestAdaptations message, MessageContext ctx) {
			final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			// Forge calls onMessage on a network thread, so the send is queued as a Runnable
			// through func_152344_a and runs later.
			player.func_71121_q().func_152344_a(new Runnable() {
				@Override
				public void run() {
					ModNetwork.sendAdaptations(player);
				}
			});
			return null;
		}
	}
}
