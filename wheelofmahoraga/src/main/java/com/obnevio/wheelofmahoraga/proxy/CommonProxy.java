/*
 * Shared proxy base. preInit sets up ModNetwork and registers the helmet-start and adaptation
 * handlers on the Forge event bus. init and handleAdaptationPacket are empty here, so only a
 * subclass such as ClientProxy gives them behaviour.
 */
package com.obnevio.wheelofmahoraga.proxy;

import com.obnevio.wheelofmahoraga.adaptation.MahoragaAdaptationHandler;
import com.obnevio.wheelofmahoraga.event.PlayerStartHelmetHandler;
import com.obnevio.wheelofmahoraga.network.ModNetwork;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;

public class CommonProxy {

    public void preInit() {
        ModNetwork.init();
        MinecraftForge.EVENT_BUS.register(new PlayerStartHelmetHandler());
        MinecraftForge.EVENT_BUS.register(new MahoragaAdaptationHandler());
    }

    public void init() {
    }

    public void handleAdaptationPacket(NBTTagCompound tag) {
    }
}
