/*
 * Extends the common setup with client rendering. preInit binds metadata 0 of the helmet item to
 * its inventory model. init adds a hand-accessory layer to every player renderer in the skin map
 * and registers the first-person hand renderer on the Forge event bus.
 */
package com.obnevio.wheelofmahoraga.proxy;

import com.obnevio.wheelofmahoraga.client.render.FirstPersonMahoragaHandRenderer;
import com.obnevio.wheelofmahoraga.client.render.LayerMahoragaHandAccessories;
import com.obnevio.wheelofmahoraga.item.ModItems;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;

public class ClientProxy extends CommonProxy {

    @Override
    public void preInit() {
        // Calling super first keeps the start-helmet handler registered on the client too.
        super.preInit();
        ModelLoader.setCustomModelResourceLocation(ModItems.MAHORAGA_HELMET, 0,
                new ModelResourceLocation("wheelofmahoraga:mahoraga_helmet", "inventory"));
    }

    @Override
    public void init() {
        super.init();

        Minecraft minecraft = Minecraft.func_71410_x();
        for (Map.Entry<String, RenderPlayer> entry : minecraft.func_175598_ae().getSkinMap().entrySet()) {
            // Each renderer gets its own layer instance, built around that renderer.
            entry.getValue().func_177094_a(new LayerMahoragaHandAccessories(entry.getValue()));
        }

        MinecraftForge.EVENT_BUS.register(new FirstPersonMahoragaHandRenderer());
    }
}
