/*
 * Client-side subclass of CommonProxy. preInit runs the shared setup, then maps the helmet item to
 * an inventory model. init registers the key handler and two render handlers on the Forge event
 * bus, and gives each player renderer a hand-accessory layer. handleAdaptationPacket stores
 * incoming adaptation NBT in ClientAdaptationCache and pushes it into GuiMahoragaAdaptations when
 * that screen is open.
 */
package com.obnevio.wheelofmahoraga.proxy;

import com.obnevio.wheelofmahoraga.client.gui.ClientAdaptationCache;
import com.obnevio.wheelofmahoraga.client.gui.GuiMahoragaAdaptations;
import com.obnevio.wheelofmahoraga.client.input.AdaptationKeyHandler;
import com.obnevio.wheelofmahoraga.client.render.FirstPersonMahoragaHandRenderer;
import com.obnevio.wheelofmahoraga.client.render.LayerMahoragaHandAccessories;
import com.obnevio.wheelofmahoraga.client.render.MainHandArmReplacementHandler;
import com.obnevio.wheelofmahoraga.item.ModItems;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;

public class ClientProxy extends CommonProxy {

    @Override
    public void preInit() {
        super.preInit();
        // The model location is bound to metadata 0 only.
        ModelLoader.setCustomModelResourceLocation(ModItems.MAHORAGA_HELMET, 0,
                new ModelResourceLocation("wheelofmahoraga:mahoraga_helmet", "inventory"));
    }

    @Override
    public void init() {
        super.init();

        // The same key handler instance is both set up through register() and subscribed to the
        // event bus.
        AdaptationKeyHandler keyHandler = new AdaptationKeyHandler();
        keyHandler.register();
        MinecraftForge.EVENT_BUS.register(keyHandler);

        // Each entry of getSkinMap gets its own LayerMahoragaHandAccessories, built around that
        // entry's RenderPlayer, so every skin variant draws the accessories.
        for (Map.Entry<String, RenderPlayer> entry : Minecraft.func_71410_x().func_175598_ae().getSkinMap().entrySet()) {
            entry.getValue().func_177094_a(new LayerMahoragaHandAccessories(entry.getValue()));
        }

        MinecraftForge.EVENT_BUS.register(new MainHandArmReplacementHandler());
        MinecraftForge.EVENT_BUS.register(new FirstPersonMahoragaHandRenderer());
    }

    @Override
    public void handleAdaptationPacket(final NBTTagCompound tag) {
        // The cache write and screen refresh run inside a Runnable handed to func_152344_a, not
        // directly in this method.
        Minecraft.func_71410_x().func_152344_a(new Runnable() {
            @Override
            public void run() {
                // The cache is filled first so the three getters below return the values from this
                // packet.
                ClientAdaptationCache.setTag(tag);
                if (Minecraft.func_71410_x().field_71462_r instanceof GuiMahoragaAdaptations) {
                    ((GuiMahoragaAdaptations) Minecraft.func_71410_x().field_71462_r)
                            .setAdaptations(ClientAdaptationCache.getActive(), ClientAdaptationCache.getPending(), ClientAdaptationCache.getCounters());
                }
            }
        });
    }
}
