/*
 * Gives each player one starting helmet on the server and records that in the player's entity
 * data. Login gives the helmet only if it was never given. Respawn gives it again when it is
 * missing, even if the flag is set. The helmet goes to the head slot if that is empty, otherwise
 * into the inventory, and otherwise to func_71019_a.
 */
package com.obnevio.wheelofmahoraga.event;

import com.obnevio.wheelofmahoraga.adaptation.AdaptationData;
import com.obnevio.wheelofmahoraga.config.MahoragaConfig;
import com.obnevio.wheelofmahoraga.item.ModItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class PlayerStartHelmetHandler {
	/**
	 * A boolean kept in entity data. Once it is true, login no longer hands out a helmet.
	 */
	private static final String GIVEN_TAG = "WheelOfMahoragaStartHelmetGiven";

	@SubscribeEvent
	public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		if (!event.player.field_70170_p.field_72995_K) {
			giveStartingHelmet(event.player, false);
		}
	}

	@SubscribeEvent
	public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		if (!event.player.field_70170_p.field_72995_K) {
			giveStartingHelmet(event.player, true);
		}
	}

	@SubscribeEvent
	public void onClone(net.minecraftforge.event.entity.player.PlayerEvent.Clone event) {
		// Every clone, after a death or back from the End, copies the flag to the new player entity,
		// and the adaptation data too unless it follows a death while keepAdaptationOnDeath is off.
		NBTTagCompound oldData = event.getOriginal().getEntityData();
		if (oldData.func_74764_b(GIVEN_TAG)) {
			event.getEntityPlayer().getEntityData().func_74757_a(GIVEN_TAG, oldData.func_74767_n(GIVEN_TAG));
		}
		if (!event.isWasDeath() || MahoragaConfig.keepAdaptationOnDeath) {
			AdaptationData.copy(event.getOriginal(), event.getEntityPlayer());
		}
	}

	private void giveStartingHelmet(EntityPlayer player, boolean forceIfMissing) {
		NBTTagCompound data = player.getEntityData();
		boolean alreadyGiven = data.func_74767_n(GIVEN_TAG);
		boolean hasHelmet = hasMahoragaHelmet(player);

		// A helmet already worn, or anywhere in field_70462_a, blocks a new one even on a forced
		// respawn.
		if ((alreadyGiven && !forceIfMissing) || hasHelmet) {
			return;
		}

		ItemStack helmet = new ItemStack(ModItems.MAHORAGA_HELMET);
		ItemStack equipped = player.func_184582_a(EntityEquipmentSlot.HEAD);

		if (equipped.func_190926_b()) {
			player.func_184201_a(EntityEquipmentSlot.HEAD, helmet);
		} else if (!player.field_71071_by.func_70441_a(helmet)) {
			player.func_71019_a(helmet, false);
		}

		// The flag is set on every path that hands out a helmet, including a forced respawn.
		data.func_74757_a(GIVEN_TAG, true);
	}

	private boolean hasMahoragaHelmet(EntityPlayer player) {
		if (isMahoragaHelmet(player.func_184582_a(EntityEquipmentSlot.HEAD))) {
			return true;
		}

		// Besides the head slot, only field_70462_a is scanned.
		for (ItemStack stack : player.field_71071_by.field_70462_a) {
			if (isMahoragaHelmet(stack)) {
				return true;
			}
		}

		return false;
	}

	private boolean isMahoragaHelmet(ItemStack stack) {
		return !stack.func_190926_b() && stack.func_77973_b() == ModItems.MAHORAGA_HELMET;
	}
}
