/*
 * Supplies a Forge config screen for the mod: createConfigGui builds a GuiConfig over
 * MahoragaConfig's adaptation category, and closing that screen calls MahoragaConfig.sync.
 */
package com.obnevio.wheelofmahoraga.client.gui;

import com.obnevio.wheelofmahoraga.config.MahoragaConfig;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;

public class MahoragaGuiFactory implements IModGuiFactory
{
    @Override
    public void initialize(Minecraft minecraftInstance)
    {
    }

    @Override
    public boolean hasConfigGui()
    {
        return true;
    }

    @Override
    public GuiScreen createConfigGui(GuiScreen parentScreen)
    {
        return new MahoragaConfigGui(parentScreen);
    }

    @Override
    public Set<RuntimeOptionCategoryElement> runtimeGuiCategories()
    {
        return null;
    }

    private static class MahoragaConfigGui extends GuiConfig
    {
        private MahoragaConfigGui(GuiScreen parentScreen)
        {
            super(
                parentScreen,
                MahoragaConfig.getConfigElements(),
                "wheelofmahoraga",
                false,
                false,
                "Wheel Of Mahoraga Config");
        }

        /**
         * sync runs after the superclass handling, reading the adaptation values from the
         * Configuration into MahoragaConfig's static fields and saving the file if it changed.
         */
        @Override
        public void func_146281_b()
        {
            super.func_146281_b();
            MahoragaConfig.sync();
        }
    }
}
