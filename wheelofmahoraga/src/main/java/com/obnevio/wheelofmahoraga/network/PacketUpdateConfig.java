/*
 * Carries three adaptation settings from client to server. toBytes writes two doubles then a
 * boolean, and fromBytes reads them back in that order. The handler defers its work to a scheduled
 * task that applies the settings only for a permitted sender and then pushes adaptation data back
 * to that sender.
 */
package com.obnevio.wheelofmahoraga.network;

import com.obnevio.wheelofmahoraga.config.MahoragaConfig;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketUpdateConfig implements IMessage
{
    private double adaptationSpeed;
    private double adaptationAmount;
    private boolean keepAdaptationOnDeath;

    /**
     * The messaging framework builds an empty instance before calling fromBytes, so this
     * no-argument constructor must stay.
     */
    public PacketUpdateConfig()
    {

    }

    public PacketUpdateConfig(double adaptationSpeed, double adaptationAmount, boolean keepAdaptationOnDeath)
    {
        this.adaptationSpeed = adaptationSpeed;
        this.adaptationAmount = adaptationAmount;
        this.keepAdaptationOnDeath = keepAdaptationOnDeath;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // Reads must mirror toBytes exactly (8 + 8 + 1 = 17 bytes); reordering either side
        // silently swaps speed and amount.
        adaptationSpeed = buf.readDouble();
        adaptationAmount = buf.readDouble();
        keepAdaptationOnDeath = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeDouble(adaptationSpeed);
        buf.writeDouble(adaptationAmount);
        buf.writeBoolean(keepAdaptationOnDeath);
    }

    public static class Handler implements IMessageHandler<PacketUpdateConfig, IMessage>
    {
        @Override
        public IMessage onMessage(PacketUpdateConfig message, MessageContext ctx)
        {
            // Captured by the task below because the handler returns before that task runs.
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // Apply the update on the main server thread, then resync the sender. Only an operator
            // or the player whose game hosts the server may change the settings.
            player.func_71121_q().func_152344_a(new Runnable()
            {
                @Override
                public void run()
                {
                    if (player.func_70003_b(2, "") || player.func_70005_c_().equals(player.field_71133_b.func_71214_G()))
                    {
                        MahoragaConfig.update(message.adaptationSpeed, message.adaptationAmount,
                                message.keepAdaptationOnDeath);
                    }
                    // Sits outside the permission check, so a rejected sender still receives a
                    // fresh adaptation sync.
                    ModNetwork.sendAdaptations(player);
                }
            });
            // Null sends no direct reply; any response comes from the scheduled task instead.
            return null;
        }
    }
}
