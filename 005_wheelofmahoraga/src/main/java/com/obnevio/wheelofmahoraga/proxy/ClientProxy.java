/*
 * Client-side setup built on the common proxy: preInit binds the helmet item's inventory model,
 * then init adds a hand-accessory layer to every player skin renderer and registers two render
 * event handlers. Each override calls super first, so the shared setup runs before the client
 * work.
 */
package com.obnevio.wheelofmahoraga.proxy;

import com.obnevio.wheelofmahoraga.client.render.FirstPersonMahoragaHandRenderer;
import com.obnevio.wheelofmahoraga.client.render.LayerMahoragaHandAccessories;
import com.obnevio.wheelofmahoraga.client.render.MainHandArmReplacementHandler;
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
		super.preInit();

		ModelResourceLocation mahoraga_helmet = new ModelResourceLocation("wheelofmahoraga:mahoraga_helmet", "inventory");
		// Only metadata 0 is bound here, and Forge needs custom model locations set during
		// preInit, before models are baked.
		ModelLoader.setCustomModelResourceLocation(ModItems.MAHORAGA_HELMET, 0, mahoraga_helmet);

	}

	@Override
	public void init() {
		super.init();

		// The skin map holds one player renderer per skin type, so each one gets its own layer
		// instance built around that renderer.
		Map<String, RenderPlayer> skins = Minecraft.func_71410_x().func_175598_ae().getSkinMap();
		for (Map.Entry<String, RenderPlayer> skin : skins.entrySet()) {
			LayerMahoragaHandAccessories layer = new LayerMahoragaHandAccessories(skin.getValue());
			skin.getValue().func_177094_a(layer);
		}


		// These handlers only receive Forge events once they are registered on the event bus here.
		MinecraftForge.EVENT_BUS.register(new MainHandArmReplacementHandler());

		MinecraftForge.EVENT_BUS.register(new FirstPersonMahoragaHandRenderer());

	}
}
