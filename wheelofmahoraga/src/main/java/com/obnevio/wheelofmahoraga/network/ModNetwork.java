/*
 * Creates one Forge channel and wraps sending its three message types: a client request for
 * adaptations, the server's reply carrying the player's adaptation tag, and client-sent config
 * values. init must run before any send helper is used.
 */
package com.obnevio.wheelofmahoraga.network;

import com.obnevio.wheelofmahoraga.adaptation.AdaptationData;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public final class ModNetwork
{
    public static final SimpleNetworkWrapper CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel("wheelofmahoraga");

    private ModNetwork()
    {

    }

    public static void init()
    {
        // Discriminators follow registration order (request 0, adaptations 1, config 2), so
        // inserting a line shifts every later id.
        int id = 0;

        CHANNEL.registerMessage(PacketRequestAdaptations.Handler.class, PacketRequestAdaptations.class, id++, Side.SERVER);
        CHANNEL.registerMessage(PacketAdaptations.Handler.class, PacketAdaptations.class, id++, Side.CLIENT);
        CHANNEL.registerMessage(PacketUpdateConfig.Handler.class, PacketUpdateConfig.class, id++, Side.SERVER);
    }

    public static void requestAdaptations()
    {
        CHANNEL.sendToServer(new PacketRequestAdaptations());
    }

    public static void sendAdaptations(EntityPlayerMP player)
    {
        // Builds the tag from this player's data on the server and sends it only to that player.
        CHANNEL.sendTo(new PacketAdaptations(AdaptationData.createClientTag(player)), player);
    }

    public static void updateConfig(double adaptationSpeed, double adaptationAmount, boolean keepAdaptationOnDeath)
    {
        // Values go out as given, with no range check here.
        CHANNEL.sendToServer(new PacketUpdateConfig(adaptationSpeed, adaptationAmount, keepAdaptationOnDeath));
    }
}
