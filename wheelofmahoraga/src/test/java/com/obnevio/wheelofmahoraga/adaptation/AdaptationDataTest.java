/*
 * Drives AdaptationData through a logged-in player. Tests seed entries straight into the player's
 * entity data with put, then record hits either directly or through game.hurt. They check the
 * converted xp and percent, the active and pending queues, the client tag, action-bar messages,
 * and what a fully adapted source undoes. logIn builds a new session and player before each test,
 * so stored entries never carry over from one test to the next.
 */
package com.obnevio.wheelofmahoraga.adaptation;

import static org.junit.Assert.assertEquals;

import com.obnevio.wheelofmahoraga.WheelOfMahoraga;
import com.obnevio.wheelofmahoraga.config.MahoragaConfig;

import net.minecraft.client.main.GameSession;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AdaptationDataTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private GameSession game;
    private EntityPlayerMP player;

    @Before
    public void logIn() throws Exception {
        game = new GameSession(WheelOfMahoraga.class, tmp.getRoot());
        player = game.login();
    }

    /** Stores an entry holding only that int, as older versions or earlier play left it. */
    static NBTTagCompound put(EntityPlayer player, String key, String name, int value) {
        NBTTagCompound root = player.getEntityData().func_74775_l(AdaptationData.ROOT_TAG);
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74768_a(name, value);
        root.func_74782_a(key, entry);
        // Writing the root back keeps the entry whether or not the compound read above was already
        // held in the entity data.
        player.getEntityData().func_74782_a(AdaptationData.ROOT_TAG, root);
        // Returning that same compound lets a test read what recordDamage rewrote inside it, as
        // the rows with the old percent and stage fields do.
        return entry;
    }

    private String list(String tag) {
        return player.getEntityData().func_150295_c(tag, 8).toString();
    }

    @Test
    public void xpMapsToPercentAndOldPercentOrStageIsReadAsXp() {
        // Each row gives the field stored, its value, the xp expected after one hit and the
        // percent returned. One hit adds 15 xp here, so 235 becomes 250, and 1495 stops at the
        // 1500 cap. The rows fit 5 xp per percent up to 500 xp and 10 xp per percent above that,
        // rounded down, so 1499 is 199%. An old percent of 40 reads as 200 xp.
        String[] rows = {"xp 235 250 50", "xp 985 1000 150", "xp 1484 1499 199", "xp 1495 1500 200",
                "percent 150 1015 151", "percent 40 215 43", "stage 4 215 43", "stage 20 515 101"};
        for (String row : rows) {
            String[] v = row.split(" ");
            // Reusing key k is fine because put replaces the whole entry, so each row starts from
            // its own stored field only.
            NBTTagCompound entry = put(player, "k", v[0], Integer.parseInt(v[1]));
            assertEquals(row, Integer.parseInt(v[3]), AdaptationData.recordDamage(player, "k").percent);
            assertEquals(row, Integer.parseInt(v[2]), entry.func_74762_e("xp"));
        }
    }

    @Test
    public void queueCapsEvictionAndTheClientTag() {
        // A source already at 1500 xp never enters the active list.
        put(player, "done", "xp", 1500);
        AdaptationData.recordDamage(player, "done");
        assertEquals("[]", list(AdaptationData.ACTIVE_TAG));
        String[] keys = {"inFire", "lightningBolt", "a_b.cD"};
        // In all, inFire takes 10 hits and k8 takes 11. k18, the last new key, ends up in neither
        // list, so active stops at eight entries and pending at ten.
        for (int i = 0; i < 19; i++) {
            AdaptationData.recordDamage(player, i < 3 ? keys[i] : "k" + i);
            AdaptationData.recordDamage(player, i > 8 ? "k8" : "inFire");
        }
        assertEquals("[\"inFire\", \"lightningBolt\", \"a_b.cD\", \"k3\", \"k4\", \"k5\", \"k6\", \"k7\"]", list(AdaptationData.ACTIVE_TAG));
        assertEquals("[\"k8\", \"k9\", \"k10\", \"k11\", \"k12\", \"k13\", \"k14\", \"k15\", \"k16\", \"k17\"]", list(AdaptationData.PENDING_TAG));
        // One hit takes lightningBolt from 1490 to the 1500 cap and frees its active slot. That
        // slot goes to k19, recorded next, not to pending k8, and the repeated hit does not queue
        // lightningBolt again.
        put(player, "lightningBolt", "xp", 1490);
        AdaptationData.recordDamage(player, "lightningBolt");
        AdaptationData.recordDamage(player, "k19");
        AdaptationData.recordDamage(player, "lightningBolt");
        assertEquals("[\"inFire\", \"a_b.cD\", \"k3\", \"k4\", \"k5\", \"k6\", \"k7\", \"k19\"]", list(AdaptationData.ACTIVE_TAG));
        NBTTagCompound tag = AdaptationData.createClientTag(player);
        // inFire's 10 hits of 15 xp make 150 xp, shown as 30%. Display names are built from the
        // key, as a_b.cD becoming A B C D shows.
        NBTTagList active = tag.func_150295_c("active", 10);
        assertEquals("{key:\"inFire\",name:\"Fire\",group:\"active\",percent:30,hits:10,immune:0b,invalidated:0b,counter:0b}",
                active.func_150305_b(0).toString());
        assertEquals("A B C D", active.func_150305_b(1).func_74779_i("name"));
        // Only done and lightningBolt reached 1500 xp, so there are two counters, and
        // lightningBolt's two hits are counted from its reset entry.
        assertEquals(2, tag.func_150295_c("counters", 10).func_74745_c());
        assertEquals("{key:\"lightningBolt\",name:\"Lightning Bolt\",group:\"counter\",percent:200,hits:2,immune:1b,invalidated:1b,counter:1b}",
                tag.func_150295_c("counters", 10).func_150305_b(1).toString());
        assertEquals("pending", tag.func_150295_c("pending", 10).func_150305_b(9).func_74779_i("group"));
    }

    @Test
    public void aBlankDamageTypeIsRecordedAsUnknown() {
        // A blank damage type and a null one both land in the unknown entry, so it ends with two
        // hits.
        game.hurt(" ", 1, null);
        game.hurt(null, 1, null);
        assertEquals(2, player.getEntityData().func_74775_l(AdaptationData.ROOT_TAG).func_74775_l("unknown").func_74762_e("hits"));
    }

    @Test
    public void theMessageOfTheHighestThresholdReachedWins() {
        // Levels are percent points within the current band. e at 300 xp is 60%, which is 10 of
        // the 25 points from 50% to 75%, and d at 1000 xp is 150%, which is 50 of 100.
        String[] rows = {"f 490 Mahoraga invalidated f and can counter it.", "a 1490 Mahoraga invalidated a and can counter it.",
                "b 495 Mahoraga is no longer harmed by b damage.",
                "c 110 Mahoraga reached the 25% c milestone.", "d 985 Mahoraga invalidation progress for d: level 50/100 toward 200%.",
                "e 285 Mahoraga e adaptation: level 10/25 toward 75%."};
        for (String row : rows) {
            String[] v = row.split(" ", 3);
            put(player, v[0], "xp", Integer.parseInt(v[1]));
            // adaptationAmount is static and is set on every row, so f's value of 100 does not
            // carry into the rows after it. At 100, one hit carries f from 490 past both the 500
            // and the 1500 mark, and only the top message shows.
            MahoragaConfig.adaptationAmount = v[0].equals("f") ? 100 : 1;
            game.hurt(v[0], 1, null);
            assertEquals("[action bar] " + v[2], player.messages.get(player.messages.size() - 1));
        }
    }

    @Test
    public void eachInvalidatedSourceIsUndone() {
        // Each row reads: key, func_70086_ai, func_70027_ad, field_70143_R, the func_71024_bL
        // value, then effects. Only drown lifts func_70086_ai to 300, the fire keys clear
        // func_70027_ad, and fall and flyIntoWall zero field_70143_R. starve raises 3 to 4 and
        // drops hunger, wither drops wither, the magic keys drop all three effects, and mob
        // changes nothing.
        String[] rows = {"starve 0 true 5.0 4 [wither, poison]", "drown 300 true 5.0 3 [hunger, wither, poison]",
                "inFire 0 false 5.0 3 [hunger, wither, poison]", "onFire 0 false 5.0 3 [hunger, wither, poison]",
                "lava 0 false 5.0 3 [hunger, wither, poison]", "hotFloor 0 false 5.0 3 [hunger, wither, poison]",
                "fall 0 true 0.0 3 [hunger, wither, poison]", "flyIntoWall 0 true 0.0 3 [hunger, wither, poison]",
                "wither 0 true 5.0 3 [hunger, poison]", "magic 0 true 5.0 3 []", "indirectMagic 0 true 5.0 3 []",
                "mob 0 true 5.0 3 [hunger, wither, poison]"};
        for (String row : rows) {
            String key = row.split(" ")[0];
            put(player, key, "xp", 1500);
            // The same player serves every row, so each row resets the same starting state before
            // its hit.
            player.func_70050_g(0);
            player.func_70015_d(5);
            player.field_70143_R = 5.0F;
            player.func_71024_bL().func_75114_a(3);
            player.activePotions.clear();
            player.addPotionEffect(MobEffects.field_76438_s);
            player.addPotionEffect(MobEffects.field_82731_v);
            player.addPotionEffect(MobEffects.field_76436_u);
            game.hurt(key, 2, null);
            assertEquals(row, key + " " + player.func_70086_ai() + " " + player.func_70027_ad() + " " + player.field_70143_R + " "
                    + player.func_71024_bL().func_75116_a() + " " + player.activePotions);
        }
    }

    @Test
    public void theCounterAttackSkipsSelfAndNonLivingAttackers() {
        put(player, "mob", "xp", 1500);
        // The attacker here is the player itself.
        game.hurt("mob", 2, player);
        // A plain Entity is not a living attacker.
        player.func_70097_a(new DamageSource("mob", new Entity(game.serverWorld)), 2);
        // Health must still read 20 after both hits.
        assertEquals(20.0F, player.func_110143_aJ(), 0.0F);
        // The entry must be exactly as put stored it: neither hit adds a hit count or any other
        // key.
        assertEquals("{mob:{xp:1500}}", player.getEntityData().func_74775_l(AdaptationData.ROOT_TAG).toString());
    }
}
