/*
 * Tests the damage handler through a GameSession. Each test logs a player into a fresh temporary
 * folder, applies damage of a named type with game.hurt, and then checks the damage that comes
 * back, the newest action-bar message and the per-type NBT entry. Repeated hits of one type first
 * reduce the damage and later cancel it. An entry that already holds 1500 xp is canceled at attack
 * time and strikes the attacker back. A hit of zero damage, or a hit while the head slot is empty,
 * records nothing.
 */
package com.obnevio.wheelofmahoraga.adaptation;

import static com.obnevio.wheelofmahoraga.adaptation.AdaptationDataTest.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obnevio.wheelofmahoraga.WheelOfMahoraga;

import net.minecraft.client.main.GameSession;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MahoragaAdaptationHandlerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private GameSession game;
    private EntityPlayerMP player;

    @Before
    public void logIn() throws Exception {
        game = new GameSession(WheelOfMahoraga.class, tmp.getRoot());
        player = game.login();
    }

    /**
     * Reads the last entry of player.messages, so it throws if nothing has been sent yet; call it
     * only after a step that sends a message.
     */
    private String lastMessage() {
        return player.messages.get(player.messages.size() - 1);
    }

    @Test
    public void hitsOfATypeReduceTheDamageThenCancelIt() throws Exception {
        // The first inFire hit already counts as 3%, so 10 damage comes back as 10 × 0.97 = 9.7,
        // and the message reports level 3/25.
        assertEquals(9.7F, game.hurt("inFire", 10, null), 0.001F);
        assertEquals("[action bar] Mahoraga inFire adaptation: level 3/25 toward 25%.", lastMessage());
        assertEquals(1, game.tick());
        // Hits 2 through 33 add 32 small hits, so the hit on the next line is the one that cancels
        // the damage fully and changes the message.
        for (int hit = 2; hit < 34; hit++) {
            game.hurt("inFire", 0.1F, null);
        }
        assertEquals(0.0F, game.hurt("inFire", 10, null), 0.0F);
        assertEquals("[action bar] Mahoraga is no longer harmed by inFire damage.", lastMessage());
    }

    @Test
    public void theHitReaching200PercentUndoesItsSourceAndHitsTheAttackerBack() throws Exception {
        // put stores xp 1490 under inFire and returns that entry compound, so the whole entry can
        // later be compared as a string.
        NBTTagCompound entry = put(player, "inFire", "xp", 1490);
        player.func_70015_d(5);
        EntityLivingBase mob = new EntityLivingBase(game.serverWorld);
        // This 0.5 hit lifts xp from 1490 to 1500, which is the 200% point. The damage becomes
        // zero and the mob, passed as attacker, drops to 19 health.
        assertEquals(0.0F, game.hurt("inFire", 0.5F, mob), 0.0F);
        assertEquals("[action bar] Mahoraga invalidated inFire and can counter it.", lastMessage());
        assertEquals("{xp:1500,hits:1,lastTick:0L,percent:200,counter:1b}", entry.toString());
        assertFalse(player.func_70027_ad());
        assertEquals(19.0F, mob.func_110143_aJ(), 0.0F);
        assertEquals(1, game.tick());
    }

    @Test
    public void anInvalidatedTypeIsCanceledAtAttackWithoutANewHit() throws Exception {
        // The entry already holds 1500 xp before any hit. The cancel therefore adds no hits,
        // percent or counter fields, and sends no message, yet the attacker still loses 4 health.
        NBTTagCompound entry = put(player, "drown", "xp", 1500);
        player.func_70050_g(0);
        EntityLivingBase mob = new EntityLivingBase(game.serverWorld);
        assertEquals(0.0F, game.hurt("drown", 4, mob), 0.0F);
        assertEquals(300, player.func_70086_ai());
        assertEquals(16.0F, mob.func_110143_aJ(), 0.0F);
        assertEquals("{xp:1500}", entry.toString());
        assertTrue(player.messages.isEmpty());
        assertEquals(1, game.tick());
    }

    @Test
    public void noDamageOrNoHelmetRecordsAndCancelsNothing() {
        put(player, "drown", "xp", 1500);
        // Zero damage adds no inFire entry. With the head slot emptied, even the drown entry at
        // 1500 xp no longer reduces damage.
        game.hurt("inFire", 0, null);
        player.func_184201_a(EntityEquipmentSlot.HEAD, ItemStack.EMPTY);
        assertEquals(3.0F, game.hurt("inFire", 3, null), 0.0F);
        assertEquals(3.0F, game.hurt("drown", 3, null), 0.0F);
        assertEquals("{drown:{xp:1500}}", player.getEntityData().func_74775_l(AdaptationData.ROOT_TAG).toString());
    }
}
