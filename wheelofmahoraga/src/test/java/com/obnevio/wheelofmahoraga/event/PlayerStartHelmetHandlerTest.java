/*
 * Tests how the starting helmet is given. The first login puts the helmet on the head and sets the
 * WheelOfMahoragaStartHelmetGiven flag, so later logins do not give it again. If the head is
 * taken, the helmet goes to the first free inventory slot, and if the inventory is full it is
 * dropped. A respawn gives the helmet again unless the player still carries one, and the flag is
 * kept through death. Adaptations are kept at death only while keepAdaptationOnDeath is on, and
 * leaving the End keeps both the flag and the adaptations.
 */
package com.obnevio.wheelofmahoraga.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obnevio.wheelofmahoraga.WheelOfMahoraga;
import com.obnevio.wheelofmahoraga.adaptation.AdaptationData;
import com.obnevio.wheelofmahoraga.config.MahoragaConfig;
import com.obnevio.wheelofmahoraga.item.ModItems;

import net.minecraft.client.main.GameSession;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlayerStartHelmetHandlerTest {
    /**
     * One plain item stack used to fill the head and inventory slots.
     */
    private static final ItemStack CAP = new ItemStack(new Item());

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Item head(EntityPlayer player) {
        // These tests expect null here when the slot is empty.
        return player.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b();
    }

    private static Item slot(EntityPlayer player, int i) {
        return player.field_71071_by.field_70462_a.get(i).func_77973_b();
    }

    /** The game rule keepInventory: the death clone carries the main inventory over. */
    @SubscribeEvent
    public void keepInventory(PlayerEvent.Clone event) {
        // Copies all 36 main inventory slots from the dead player to the clone. It runs only in
        // the test that registers this object.
        for (int i = 0; i < 36; i++) {
            event.getEntityPlayer().field_71071_by.field_70462_a.set(i, event.getOriginal().field_71071_by.field_70462_a.get(i));
        }
    }

    @Test
    public void firstLoginEquipsTheHelmetOnceAndARespawnWithoutOneGivesItAgain() throws Exception {
        GameSession game = new GameSession(WheelOfMahoraga.class, tmp.getRoot());
        EntityPlayerMP player = game.login();
        assertSame(ModItems.MAHORAGA_HELMET, head(player));

        player.func_184201_a(EntityEquipmentSlot.HEAD, ItemStack.EMPTY);
        // The flag is already set, so logging in again with an empty head gives nothing.
        game.login(player);
        assertNull(head(player));
        assertNull(slot(player, 0));

        // The respawned player carries no helmet, so it gets one on the head, and nothing is
        // dropped.
        game.die();
        assertSame(ModItems.MAHORAGA_HELMET, head(game.player));
        assertEquals("[]", game.serverWorld.droppedItems.toString());
    }

    @Test
    public void adaptationIsKeptAtDeathOnlyWhileTheSettingIsOn() throws Exception {
        GameSession game = new GameSession(WheelOfMahoraga.class, tmp.getRoot());
        game.login();
        game.hurt("inFire", 2.0F, null);
        game.die();
        // The 3% from the hit is still there after death while the setting is on.
        assertEquals(3, AdaptationData.getPercent(game.player, "inFire"));

        MahoragaConfig.keepAdaptationOnDeath = false;
        game.die();
        assertEquals(0, AdaptationData.getPercent(game.player, "inFire"));
    }

    @Test
    public void aTakenHeadGivesTheHelmetToTheInventoryAndAFullOneDropsIt() throws Exception {
        GameSession game = new GameSession(WheelOfMahoraga.class, tmp.getRoot());
        EntityPlayerMP player = new EntityPlayerMP(game.serverWorld);
        player.func_184201_a(EntityEquipmentSlot.HEAD, CAP);
        player.field_71071_by.field_70462_a.set(0, CAP);
        game.login(player);
        assertSame(CAP, player.func_184582_a(EntityEquipmentSlot.HEAD));
        // The head is left as it was, and the helmet goes into slot 1, the first empty slot after
        // CAP in slot 0.
        assertSame(ModItems.MAHORAGA_HELMET, slot(player, 1));

        EntityPlayerMP full = new EntityPlayerMP(game.serverWorld);
        full.func_184201_a(EntityEquipmentSlot.HEAD, CAP);
        for (int i = 0; i < 36; i++) {
            full.field_71071_by.field_70462_a.set(i, CAP);
        }
        game.login(full);
        // With all 36 slots full, the helmet is dropped and the flag is still set.
        assertEquals("[1x wheelofmahoraga:mahoraga_helmet \"the Eight-Handled Sword\" by player]", game.serverWorld.droppedItems.toString());
        assertTrue(full.getEntityData().func_74767_n("WheelOfMahoragaStartHelmetGiven"));
    }

    @Test
    public void aCarriedHelmetStopsTheRespawnGiftAndTheFlagSurvivesDeath() throws Exception {
        GameSession game = new GameSession(WheelOfMahoraga.class, tmp.getRoot());
        EntityPlayerMP player = game.login();
        // Registering this object turns on the keepInventory copy for this death.
        MinecraftForge.EVENT_BUS.register(this);
        player.field_71071_by.field_70462_a.set(5, player.func_184582_a(EntityEquipmentSlot.HEAD));
        game.die();
        assertSame(ModItems.MAHORAGA_HELMET, slot(game.player, 5));
        // The copied helmet in slot 5 counts as carried, so the respawn puts nothing on the head
        // or in slot 0.
        assertNull(head(game.player));
        assertNull(slot(game.player, 0));

        // The flag survived death: with the carried helmet gone, the next login gives none.
        game.player.field_71071_by.field_70462_a.set(5, ItemStack.EMPTY);
        game.login(game.player);
        assertNull(head(game.player));
        assertNull(slot(game.player, 0));
    }

    @Test
    public void leavingTheEndKeepsTheFlagAndTheAdaptationsWhateverTheDeathSetting() throws Exception {
        GameSession game = new GameSession(WheelOfMahoraga.class, tmp.getRoot());
        game.login();
        game.hurt("inFire", 2.0F, null);
        MahoragaConfig.keepAdaptationOnDeath = false;
        game.returnFromEnd();
        // Leaving the End keeps the 3% even though keepAdaptationOnDeath is off.
        assertEquals(3, AdaptationData.getPercent(game.player, "inFire"));

        game.player.func_184201_a(EntityEquipmentSlot.HEAD, ItemStack.EMPTY);
        // The flag also survived, so a login with an empty head gives no helmet.
        game.login(game.player);
        assertNull(head(game.player));
        assertNull(slot(game.player, 0));
    }
}
