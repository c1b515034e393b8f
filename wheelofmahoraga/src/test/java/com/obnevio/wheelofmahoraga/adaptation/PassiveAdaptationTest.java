/*
 * Tests passive adaptation driven by game ticks and the round robin in AdaptationData. Every
 * damaged type becomes active at 3%. On each interval (600 ticks at default speed) one active type
 * gets passive xp, taking turns, and the turn position is kept as nextIndex in the control
 * compound. The active list holds eight types and the rest wait in the pending list. The helper
 * complete pushes a type to its end by raising adaptationAmount for a single hit. Invalidated
 * drown and starve types also restore player stats each tick, but only while the helmet is worn.
 */
package com.obnevio.wheelofmahoraga.adaptation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obnevio.wheelofmahoraga.WheelOfMahoraga;
import com.obnevio.wheelofmahoraga.config.MahoragaConfig;

import net.minecraft.client.main.GameSession;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PassiveAdaptationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private GameSession game;
    private EntityPlayerMP player;

    @Before
    public void setUp() throws Exception {
        game = new GameSession(WheelOfMahoraga.class, tmp.getRoot());
        player = game.login();
    }

    @Test
    public void ticksGiveTheActiveTypesPassiveXpInTurnAtTheInterval() throws Exception {
        game.hurt("fall", 2, null);
        game.hurt("inFire", 2, null);
        // 599 ticks are one short of the interval, so fall stays at the 3% it got from its hit.
        tick(599);
        assertEquals(3, AdaptationData.getPercent(player, "fall"));
        tick(1);
        // The 600th tick moves fall from 3 to 8. Its message lands at index 2 because the two
        // hurts sent messages 0 and 1.
        assertEquals(8, AdaptationData.getPercent(player, "fall"));
        assertEquals("[action bar] Mahoraga fall adaptation: level 8/25 toward 25%.", player.messages.get(2));
        // The next interval goes to inFire, the next type in turn, so fall stays at 8 and inFire
        // also reaches 8.
        tick(600);
        assertEquals(8, AdaptationData.getPercent(player, "fall"));
        assertEquals(8, AdaptationData.getPercent(player, "inFire"));
    }

    @Test
    public void roundRobinWrapsTheStoredIndexAndSkipsCompletedTypes() {
        for (String key : new String[]{"a", "b", "c"}) {
            game.hurt(key, 1, null);
        }
        complete("b");
        // 7 is past the end of the three-type list. The calls still return c, then a, then c, so
        // the index wraps and the completed b is never returned.
        control().func_74768_a("nextIndex", 7);
        assertEquals("c", AdaptationData.adaptNextActive(player).key);
        assertEquals("a", AdaptationData.adaptNextActive(player).key);
        assertEquals("c", AdaptationData.adaptNextActive(player).key);
        complete("a");
        complete("c");
        // With every active type complete there is nothing left to adapt, and the call returns
        // null.
        assertNull(AdaptationData.adaptNextActive(player));
    }

    @Test
    public void pendingTypesMoveUpIntoFreeOrCompletedSlots() {
        for (int i = 0; i < 10; i++) {
            game.hurt("k" + i, 1, null);
        }
        // Ten damaged types leave k0 to k7 active and k8 and k9 pending.
        AdaptationData.adaptNextActive(player);
        assertEquals("[\"k8\", \"k9\"]", list(AdaptationData.PENDING_TAG));
        complete("k3");
        // The completed k3 leaves the active list and the first pending type, k8, fills the slot
        // at the end.
        AdaptationData.adaptNextActive(player);
        assertEquals("[\"k0\", \"k1\", \"k2\", \"k4\", \"k5\", \"k6\", \"k7\", \"k8\"]", list(AdaptationData.ACTIVE_TAG));
        // Removing k0 straight from the stored list leaves a free slot, which the next call fills
        // with k9, emptying the pending list.
        player.getEntityData().func_150295_c(AdaptationData.ACTIVE_TAG, 8).func_74744_a(0);
        AdaptationData.adaptNextActive(player);
        assertEquals("[\"k1\", \"k2\", \"k4\", \"k5\", \"k6\", \"k7\", \"k8\", \"k9\"]", list(AdaptationData.ACTIVE_TAG));
        assertEquals("[]", list(AdaptationData.PENDING_TAG));
    }

    @Test
    public void continuousDefaultsOnAndWhenOffOnlyRecoveryRuns() throws Exception {
        // Replacing the control compound with an empty one shows that continuous mode defaults to
        // on and that the check writes the continuous key back.
        player.getEntityData().func_74782_a(AdaptationData.CONTROL_TAG, new NBTTagCompound());
        assertTrue(AdaptationData.isContinuousEnabled(player));
        assertTrue(control().func_74764_b("continuous"));
        control().func_74757_a("continuous", false);
        assertFalse(AdaptationData.isContinuousEnabled(player));
        game.hurt("fall", 2, null);
        complete("drown");
        player.func_70050_g(0);
        // With continuous off, 600 ticks give fall no passive xp. The completed drown entry still
        // raises func_70086_ai to 300, so recovery runs on its own.
        tick(600);
        assertEquals(3, AdaptationData.getPercent(player, "fall"));
        assertEquals(300, player.func_70086_ai());
    }

    @Test
    public void invalidatedDrowningAndStarvingRecoverOnlyWithTheHelmet() throws Exception {
        complete("drown");
        complete("starve");
        player.func_70050_g(0);
        player.addPotionEffect(MobEffects.field_76438_s);
        player.func_71024_bL().func_75114_a(15);
        // One tick raises func_70086_ai from 0 to 4 and clears the potion effect, but the value
        // read through func_71024_bL stays at 15.
        tick(1);
        assertEquals(4, player.func_70086_ai());
        assertTrue(player.activePotions.isEmpty());
        assertEquals(15, player.func_71024_bL().func_75116_a());
        // After 20 ticks in all: 20 × 4 = 80, and the func_71024_bL value has gained 1.
        tick(19);
        assertEquals(80, player.func_70086_ai());
        assertEquals(16, player.func_71024_bL().func_75116_a());
        // 298 plus one tick's 4 would pass 300, and the result is held at 300.
        player.func_70050_g(298);
        tick(1);
        assertEquals(300, player.func_70086_ai());
        // Without the helmet, 40 ticks change neither value and leave the potion effect in place.
        player.func_184201_a(EntityEquipmentSlot.HEAD, ItemStack.EMPTY);
        player.func_70050_g(0);
        player.addPotionEffect(MobEffects.field_76438_s);
        tick(40);
        assertEquals(0, player.func_70086_ai());
        assertFalse(player.activePotions.isEmpty());
        assertEquals(16, player.func_71024_bL().func_75116_a());
    }

    private void tick(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            game.tick();
        }
    }

    private void complete(String key) {
        // Raises adaptationAmount for one hit so the type completes, then sets it to 1.0 whatever
        // it was before.
        MahoragaConfig.adaptationAmount = 100.0D;
        game.hurt(key, 1, null);
        MahoragaConfig.adaptationAmount = 1.0D;
    }

    private NBTTagCompound control() {
        // Called first so the control compound exists on the player. Changes made to the returned
        // compound then reach the stored data that AdaptationData reads.
        AdaptationData.isContinuousEnabled(player);
        return player.getEntityData().func_74775_l(AdaptationData.CONTROL_TAG);
    }

    private String list(String tag) {
        return player.getEntityData().func_74781_a(tag).toString();
    }
}
