/*
 * Opens the adaptations screen on a key press. register adds the binding. onClientTick runs on the
 * end phase of each client tick while field_71439_g is set; on a press it asks the server for
 * fresh data and shows whatever ClientAdaptationCache holds at that moment.
 */
package com.obnevio.wheelofmahoraga.client.input;

import com.obnevio.wheelofmahoraga.client.gui.ClientAdaptationCache;
import com.obnevio.wheelofmahoraga.client.gui.GuiMahoragaAdaptations;
import com.obnevio.wheelofmahoraga.network.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class AdaptationKeyHandler {
	private final KeyBinding openAdaptations = new KeyBinding("key.wheelofmahoraga.adaptations", 37,
			"key.categories.wheelofmahoraga");

	public void register() {
		ClientRegistry.registerKeyBinding(openAdaptations);
	}

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END || Minecraft.func_71410_x().field_71439_g == null) {
			return;
		}

		if (openAdaptations.func_151468_f()) {
			// The request is only sent here. The screen is built from the cache's current
			// snapshots, not from the reply.
			ModNetwork.requestAdaptations();
			Minecraft.func_71410_x().func_147108_a(new GuiMahoragaAdaptations(ClientAdaptationCache.getActive(),
					ClientAdaptationCache.getPending(), ClientAdaptationCache.getCounters()));
		}
	}
}
