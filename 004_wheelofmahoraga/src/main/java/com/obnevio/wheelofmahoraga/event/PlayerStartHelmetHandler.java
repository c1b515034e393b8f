/*
 * Gives a player a Mahoraga helmet when they join or respawn and hold none, and records the grant
 * as a boolean under GIVEN_TAG in the player's entity NBT data. The login and respawn handlers
 * both return early when their world's field_72995_K is set, then call giveStartingHelmet. The two
 * calls differ only in whether a recorded grant may be overridden. onClone copies the flag from
 * the old player object to the new one, so a grant made before death or a return from the End
 * still counts on the next login.
 */
package com.obnevio.wheelofmahoraga.event;

import com.obnevio.wheelofmahoraga.item.ModItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class PlayerStartHelmetHandler {
    /**
     * NBT key in the player's entity data, written as true once a helmet has been placed, stored
     * or dropped.
     */
    private static final String GIVEN_TAG = "WheelOfMahoragaStartHelmetGiven";

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.player.field_70170_p.field_72995_K) {
            return;
        }
        giveStartingHelmet(event.player, false);
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.player.field_70170_p.field_72995_K) {
            return;
        }
        giveStartingHelmet(event.player, true);
    }

    @SubscribeEvent
    public void onClone(net.minecraftforge.event.entity.player.PlayerEvent.Clone event) {
        // Forge does not copy entity data across a clone, after a death or back from the End, so
        // the given flag is carried over here.
        final NBTTagCompound oldData = event.getOriginal().getEntityData();
        // The flag is copied only when the old data holds the key, so a player never granted a
        // helmet stays without it.
        if (oldData.func_74764_b(GIVEN_TAG)) {
            event.getEntityPlayer().getEntityData().func_74757_a(GIVEN_TAG, oldData.func_74767_n(GIVEN_TAG));
        }
    }

    private void giveStartingHelmet(EntityPlayer player, boolean forceIfMissing) {
        final NBTTagCompound data = player.getEntityData();
        final boolean alreadyGiven = data.func_74767_n(GIVEN_TAG);
        final boolean hasHelmet = hasMahoragaHelmet(player);

        // On login a recorded grant blocks a second helmet. On respawn only a held helmet does.
        // For example, a player who died and lost the helmet has alreadyGiven true and hasHelmet
        // false, so respawn (force true) grants it again while login (force false) does not.
        if ((alreadyGiven && !forceIfMissing) || hasHelmet) {
            return;
        }

        ItemStack helmet = new ItemStack(ModItems.MAHORAGA_HELMET);
        ItemStack equipped = player.func_184582_a(EntityEquipmentSlot.HEAD);
        // The helmet goes straight onto an empty head slot. Otherwise it goes into the inventory,
        // and if that returns false it is passed to func_71019_a instead.
        if (equipped.func_190926_b()) {
            player.func_184201_a(EntityEquipmentSlot.HEAD, helmet);
        } else if (!player.field_71071_by.func_70441_a(helmet)) {
            player.func_71019_a(helmet, false);
        }
        // The flag is set even when the helmet was passed on rather than equipped.
        data.func_74757_a(GIVEN_TAG, true);
    }

    private boolean hasMahoragaHelmet(EntityPlayer player) {
        if (isMahoragaHelmet(player.func_184582_a(EntityEquipmentSlot.HEAD))) {
            return true;
        }
        // Only the head slot and the inventory's field_70462_a list are searched.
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
