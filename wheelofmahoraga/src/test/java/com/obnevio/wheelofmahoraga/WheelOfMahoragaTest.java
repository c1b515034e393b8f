/*
 * Loads the mod into a fresh game session rooted in a temporary folder, then checks what loading
 * left behind: the helmet in the item registry and the model records, the creative tab, the config
 * defaults written to disk, a single key binding, and the one render layer added to every player
 * renderer.
 */
package com.obnevio.wheelofmahoraga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obnevio.wheelofmahoraga.client.render.LayerMahoragaHandAccessories;
import com.obnevio.wheelofmahoraga.item.ModItems;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.main.GameSession;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WheelOfMahoragaTest {
    /**
     * Each test gets a new folder, so the config read below can only be the one this load wrote.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void loadingRegistersTheHelmetConfigKeyAndLayers() throws Exception {
        GameSession game = new GameSession(WheelOfMahoraga.class, tmp.getRoot());

        assertSame(ModItems.MAHORAGA_HELMET, ForgeRegistries.ITEMS.getValue(new ResourceLocation("wheelofmahoraga:mahoraga_helmet")));
        assertEquals("[wheelofmahoraga:mahoraga_helmet meta 0 -> wheelofmahoraga:mahoraga_helmet#inventory]", ModelLoader.RECORDED.toString());
        assertSame(ModItems.MAHORAGA_HELMET, WheelOfMahoraga.CREATIVE_TAB.func_78016_d().func_77973_b());
        // The file comes from config/<modid>.cfg under the game directory handed to the session,
        // which is the folder the loader builds its path from.
        String config = new String(Files.readAllBytes(new File(tmp.getRoot(), "config/wheelofmahoraga.cfg").toPath()), "UTF-8");
        // Each default is matched as text with its S or B prefix, so a changed value or type fails
        // the test, and the whole file is printed as the failure message.
        assertTrue(config, config.contains("S:adaptationSpeed=1.0") && config.contains("S:adaptationAmount=1.0")
                && config.contains("B:keepAdaptationOnDeath=true"));
        // KeyBinding.REGISTERED is a static list, so this count of one relies on nothing else
        // having registered a binding in the same run.
        assertEquals(1, KeyBinding.REGISTERED.size());
        assertEquals(37, KeyBinding.REGISTERED.get(0).func_151463_i());
        // Every renderer in the skin map must hold exactly one layer, the hand accessories, so the
        // mod has to attach it to each of them.
        for (RenderPlayer renderer : game.mc.func_175598_ae().getSkinMap().values()) {
            assertEquals(1, renderer.layers.size());
            assertTrue(renderer.layers.get(0) instanceof LayerMahoragaHandAccessories);
        }
    }
}
