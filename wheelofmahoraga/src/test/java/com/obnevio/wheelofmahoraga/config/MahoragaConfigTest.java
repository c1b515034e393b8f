/*
 * Tests MahoragaConfig, whose static fields hold adaptation speed, adaptation amount and
 * keepAdaptationOnDeath. load reads a file, clamps the values and writes back any missing entries.
 * update clamps new values and saves them. The in-game config screen lists the three entries and
 * applies an edit when it closes. scaleAdaptationAmount and passiveAdaptationTicks turn these
 * fields into xp and tick counts.
 */
package com.obnevio.wheelofmahoraga.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obnevio.wheelofmahoraga.WheelOfMahoraga;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.GameSession;
import net.minecraftforge.fml.client.config.IConfigElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MahoragaConfigTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void anEditOnTheConfigScreenIsInForceAndSavedOnClose() throws Exception {
        GameSession game = new GameSession(WheelOfMahoraga.class, tmp.getRoot());
        game.login();
        List<String> names = new ArrayList<String>();
        for (IConfigElement element : game.openConfig().configElements) {
            names.add(element.getName() + "=" + element.get());
        }
        assertEquals("[adaptationSpeed=1.0, adaptationAmount=1.0, keepAdaptationOnDeath=true]", names.toString());
        // The edit takes effect when the screen closes, and the saved value keeps the text as
        // typed ("3").
        game.setConfig("adaptationSpeed", "3");
        game.close();
        assertNull(game.mc.field_71462_r);
        assertEquals(3.0D, MahoragaConfig.adaptationSpeed, 0.0D);
        // At speed 3, the 600-tick interval becomes 600 / 3 = 200.
        assertEquals(200, MahoragaConfig.passiveAdaptationTicks(600));
        assertTrue(read(new File(tmp.getRoot(), "config/wheelofmahoraga.cfg")).contains("S:adaptationSpeed=3\n"));
    }

    @Test
    public void scaleAdaptationAmountGivesZeroAtLeastOneOrTheRoundedProduct() {
        MahoragaConfig.adaptationAmount = 0.0D;
        // An amount of 0 gives 0 xp.
        assertEquals(0, MahoragaConfig.scaleAdaptationAmount(15));
        MahoragaConfig.adaptationAmount = 0.25D;
        // 0.25 × 1 = 0.25 rounds to 0, but a nonzero base still gives at least 1. A zero base
        // gives 0.
        assertEquals(1, MahoragaConfig.scaleAdaptationAmount(1));
        assertEquals(0, MahoragaConfig.scaleAdaptationAmount(0));
        MahoragaConfig.adaptationAmount = 1.5D;
        // 1.5 × 15 = 22.5 rounds up to 23.
        assertEquals(23, MahoragaConfig.scaleAdaptationAmount(15));
    }

    @Test
    public void passiveAdaptationTicksRoundsUpWithAFloorOnSpeedAndResult() {
        MahoragaConfig.adaptationSpeed = 3.0D;
        // 20 / 3 ≈ 6.67 rounds up to 7, and a base of 0 still gives 1 tick.
        assertEquals(7, MahoragaConfig.passiveAdaptationTicks(20));
        assertEquals(1, MahoragaConfig.passiveAdaptationTicks(0));
        MahoragaConfig.adaptationSpeed = 0.0D;
        // A speed of 0 is treated as its lower bound of 0.01, so 600 / 0.01 = 60000.
        assertEquals(60000, MahoragaConfig.passiveAdaptationTicks(600));
    }

    @Test
    public void updateClampsAndSaves() throws Exception {
        File file = new File(tmp.getRoot(), "c.cfg");
        MahoragaConfig.load(file);
        // Speed is held within 0.01 to 100 and amount within 0 to 100. The clamped values are what
        // get saved.
        MahoragaConfig.update(500.0D, -1.0D, false);
        assertEquals(100.0D, MahoragaConfig.adaptationSpeed, 0.0D);
        assertEquals(0.0D, MahoragaConfig.adaptationAmount, 0.0D);
        assertFalse(MahoragaConfig.keepAdaptationOnDeath);
        String text = read(file);
        assertTrue(text, text.contains("=100.0\n") && text.contains("=0.0\n") && text.contains("=false\n"));
        MahoragaConfig.update(0.0D, 200.0D, true);
        assertEquals(0.01D, MahoragaConfig.adaptationSpeed, 0.0D);
        assertEquals(100.0D, MahoragaConfig.adaptationAmount, 0.0D);
    }

    @Test
    public void loadReadsClampsAndRestoresMissingEntries() throws Exception {
        File file = tmp.newFile("c.cfg");
        // The file leaves out keepAdaptationOnDeath and gives amount as 500, above its bound.
        Files.write(file.toPath(), "adaptation {\n    S:adaptationSpeed=2.5\n    S:adaptationAmount=500\n}\n".getBytes("UTF-8"));
        MahoragaConfig.load(file);
        assertEquals(2.5D, MahoragaConfig.adaptationSpeed, 0.0D);
        assertEquals(100.0D, MahoragaConfig.adaptationAmount, 0.0D);
        assertTrue(read(file).contains("B:keepAdaptationOnDeath=true\n"));
        // Set to false so the next load shows that the default comes back.
        MahoragaConfig.keepAdaptationOnDeath = false;
        File missing = new File(tmp.getRoot(), "new/c.cfg");
        // A path in a directory that does not exist yet is created with defaults, which replace
        // the values still in the fields.
        MahoragaConfig.load(missing);
        assertEquals(1.0D, MahoragaConfig.adaptationSpeed, 0.0D);
        assertTrue(MahoragaConfig.keepAdaptationOnDeath);
        assertTrue(read(missing).contains("S:adaptationAmount=1.0\n"));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }
}
