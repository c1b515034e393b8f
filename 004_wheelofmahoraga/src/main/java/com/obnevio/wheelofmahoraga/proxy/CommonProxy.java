/*
 * Shared setup: preInit registers the start-helmet handler, and init is an empty hook that
 * ClientProxy extends.
 */
package com.obnevio.wheelofmahoraga.proxy;

import com.obnevio.wheelofmahoraga.event.PlayerStartHelmetHandler;

import net.minecraftforge.common.MinecraftForge;

public class CommonProxy {

    public void preInit() {
        MinecraftForge.EVENT_BUS.register(new PlayerStartHelmetHandler());
    }

    public void init() {
    }
}
