/*
 * Tests the adaptations screen, its settings panel and ClientAdaptationCache through a
 * GameSession. pressK stores adaptation types on a new player before login and then presses the
 * key. drawn renders one frame and takes a snapshot of the strings the font drew. Server replies
 * arrive only on game.tick, so the screen shows its empty layout until the next tick. Settings
 * edits travel to the server, which checks permission, clamps the values, saves them to the config
 * file and sends them back into the cache.
 */
package com.obnevio.wheelofmahoraga.client.gui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.obnevio.wheelofmahoraga.WheelOfMahoraga;
import com.obnevio.wheelofmahoraga.adaptation.AdaptationData;
import com.obnevio.wheelofmahoraga.config.MahoragaConfig;
import com.obnevio.wheelofmahoraga.network.ModNetwork;
import com.obnevio.wheelofmahoraga.network.PacketAdaptations;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.GameSession;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GuiMahoragaAdaptationsTest {
    /**
     * The strings drawn, in order, when the cache holds no rows.
     */
    private static final List<String> EMPTY = asList("Mahoraga Adaptations", "No current adaptations", "\u2699");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A player joining with TYPES adaptation types already stored (no sync yet) presses K. */
    private GameSession pressK(int types) throws Exception {
        GameSession game = new GameSession(WheelOfMahoraga.class, tmp.getRoot());
        // The cache is static, so it is reset here to keep rows from an earlier test off the
        // screen.
        ClientAdaptationCache.setTag(new NBTTagCompound());
        EntityPlayerMP player = new EntityPlayerMP(game.serverWorld);
        for (int i = 0; i < types; i++) {
            AdaptationData.recordDamage(player, "t" + i);
        }
        game.login(player);
        game.key(37);
        return game;
    }

    private static List<String> drawn(GameSession game) {
        game.drawScreen();
        // A copy is returned so the snapshot does not change when the font records later frames.
        return new ArrayList<String>(game.mc.field_71466_p.drawnStrings);
    }

    @Test
    public void keyOpensTheScreenAndTheServersReplyRefreshesItsRows() throws Exception {
        GameSession game = pressK(1);

        assertTrue(game.mc.field_71462_r instanceof GuiMahoragaAdaptations);
        // The one stored type has not reached the client yet, so the first frame shows only the
        // empty layout.
        assertEquals(EMPTY, drawn(game));
        assertEquals(2, game.tick());
        assertEquals("t0", ClientAdaptationCache.getActive().get(0).key);
        // After the tick, the key t0 is drawn capitalised as T0, with its level line under the
        // Current heading.
        assertEquals(asList("Mahoraga Adaptations", "Current", "T0", "Lv 3/25 -> 25%", "\u2699"), drawn(game));
    }

    @Test
    public void settingsButtonReachesTheServerConfigClampedAndComesBack() throws Exception {
        GameSession game = pressK(0);
        game.tick();
        // While the panel is closed, this click sends nothing, and the tick counts 0.
        game.click(2);
        assertEquals("hidden panel buttons send nothing", 0, game.tick());

        // After the panel opens, click 2 raises speed by 0.25 and click 5 turns off
        // keepAdaptationOnDeath. The server fields change only after the next tick.
        game.click(6);
        game.click(2);
        game.click(5);
        assertEquals(1.0D, MahoragaConfig.adaptationSpeed, 0);
        game.tick();
        assertEquals(1.25D, MahoragaConfig.adaptationSpeed, 0);
        assertFalse(MahoragaConfig.keepAdaptationOnDeath);
        String file = new String(Files.readAllBytes(new File(tmp.getRoot(), "config/wheelofmahoraga.cfg").toPath()), "UTF-8");
        assertTrue(file, file.contains("S:adaptationSpeed=1.25") && file.contains("B:keepAdaptationOnDeath=false"));
        assertEquals(1.25D, ClientAdaptationCache.getAdaptationSpeed(), 0);
        assertFalse(ClientAdaptationCache.getKeepAdaptationOnDeath());
        assertTrue(drawn(game).containsAll(asList("Speed: 1.25x", "Amount: 1.00x", "Off")));

        // Values out of range are clamped by the server (500 to 100, −1 to 0), and the screen
        // shows the clamped values it gets back.
        ModNetwork.updateConfig(500.0D, -1.0D, true);
        game.tick();
        assertEquals(100.0D, MahoragaConfig.adaptationSpeed, 0);
        assertEquals(0.0D, MahoragaConfig.adaptationAmount, 0);
        assertTrue(drawn(game).containsAll(asList("Speed: 100.00x", "Amount: 0.00x", "On")));
    }

    @Test
    public void onlyAnOperatorOrTheHostChangesTheSettings() throws Exception {
        GameSession game = new GameSession(WheelOfMahoraga.class, tmp.getRoot());
        ClientAdaptationCache.setTag(new NBTTagCompound());
        // Guest is neither an operator nor the host, so the request leaves the server config at
        // 1.0, and the screen also goes back to 1.00x.
        game.login(new EntityPlayerMP(game.serverWorld, "Guest"));
        game.key(37);
        game.tick();
        game.click(6);
        game.click(2);
        game.tick();
        assertEquals(1.0D, MahoragaConfig.adaptationSpeed, 0);
        assertTrue(drawn(game).contains("Speed: 1.00x"));

        // Once Guest is an operator, one click from the shown 1.00x gives 1.25 on the server.
        game.server.ops.put("Guest", 2);
        game.click(2);
        game.tick();
        assertEquals(1.25D, MahoragaConfig.adaptationSpeed, 0);
    }

    @Test
    public void missingTagEmptiesTheCacheAndRestoresConfigDefaults() throws Exception {
        GameSession game = pressK(1);
        ModNetwork.updateConfig(2.5D, 0.5D, false);
        game.tick();
        assertEquals(2.5D, ClientAdaptationCache.getAdaptationSpeed(), 0);

        // A packet with a null tag empties the rows and resets speed, amount and
        // keepAdaptationOnDeath in the cache to their defaults.
        ModNetwork.CHANNEL.sendTo(new PacketAdaptations(null), game.player);
        game.tick();
        assertTrue(ClientAdaptationCache.getActive().isEmpty());
        assertEquals(1.0D, ClientAdaptationCache.getAdaptationSpeed(), 0);
        assertEquals(1.0D, ClientAdaptationCache.getAdaptationAmount(), 0);
        assertTrue(ClientAdaptationCache.getKeepAdaptationOnDeath());
        assertEquals(EMPTY, drawn(game));
    }

    @Test
    public void speedAndAmountStepByQuarterWithinTheirBounds() throws Exception {
        GameSession game = pressK(0);
        // No tick runs here, so these checks read only the panel's own stepping: 1.00 − 0.25 =
        // 0.75 for both values.
        game.click(6);
        game.click(1);
        game.click(3);
        assertTrue(drawn(game).containsAll(asList("Speed: 0.75x", "Amount: 0.75x")));
        // Four more steps down would go below zero. Speed stops at 0.01 and amount at 0.00.
        for (int i = 0; i < 4; i++) {
            game.click(1);
            game.click(3);
        }
        assertTrue(drawn(game).containsAll(asList("Speed: 0.01x", "Amount: 0.00x")));

        ModNetwork.updateConfig(99.9D, 99.9D, true);
        game.tick();
        // From 99.9 one step up would give 100.15, and both values stop at 100.00.
        game.click(2);
        game.click(4);
        assertTrue(drawn(game).containsAll(asList("Speed: 100.00x", "Amount: 100.00x")));
    }

    @Test
    public void scrollStopsAtTheEndsAndIsClampedWhenThePanelClosesOrTheListShrinks() throws Exception {
        // Twelve types overflow the list, so scrolling changes what is drawn.
        GameSession game = pressK(12);
        game.tick();
        List<String> top = drawn(game);
        scroll(game, -1);
        List<String> end = drawn(game);
        assertNotEquals(top, end);
        assertTrue(end.contains("T11"));
        scroll(game, 1);
        assertEquals(top, drawn(game));

        // Scrolling further while the panel is open does not leave the list past its end once the
        // panel closes: the frame matches the earlier end frame.
        game.click(6);
        scroll(game, -1);
        game.click(6);
        assertEquals(end, drawn(game));

        // Dropping the pending types shrinks the list, and the scroll position is pulled back so
        // T1 shows again.
        game.player.getEntityData().func_82580_o(AdaptationData.PENDING_TAG);
        ModNetwork.requestAdaptations();
        game.tick();
        assertTrue(drawn(game).contains("T1"));
    }

    private static void scroll(GameSession game, int direction) throws Exception {
        // 12 steps in one direction are enough to reach either end for the 12 types used here.
        for (int i = 0; i < 12; i++) {
            game.scroll(direction);
        }
    }
}
