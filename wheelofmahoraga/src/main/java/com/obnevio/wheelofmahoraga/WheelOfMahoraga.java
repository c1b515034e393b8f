/*
 * Forge mod entry point that declares the mod id, name, version and config GUI factory, and has
 * Forge pick a client or common proxy by side. It also defines a creative tab whose icon is the
 * Mahoraga helmet. Pre-init reads the config file, then sets up items through ModItems.init, then
 * runs the proxy's preInit; init only hands off to the proxy.
 */
package com.obnevio.wheelofmahoraga;

import com.obnevio.wheelofmahoraga.config.MahoragaConfig;
import com.obnevio.wheelofmahoraga.item.ModItems;
import com.obnevio.wheelofmahoraga.proxy.CommonProxy;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(
        modid = WheelOfMahoraga.MOD_ID,
        name = WheelOfMahoraga.NAME,
        version = WheelOfMahoraga.VERSION,
        acceptedMinecraftVersions = "[1.12.2]",
        guiFactory = "com.obnevio.wheelofmahoraga.client.gui.MahoragaGuiFactory"
)
public class WheelOfMahoraga {

    public static final String MOD_ID = "wheelofmahoraga";
    public static final String NAME = "Wheel Of Mahoraga";
    public static final String VERSION = "0.0.8";

    @Mod.Instance(MOD_ID)
    public static WheelOfMahoraga instance;

    @SidedProxy(
            clientSide = "com.obnevio.wheelofmahoraga.proxy.ClientProxy",
            serverSide = "com.obnevio.wheelofmahoraga.proxy.CommonProxy"
    )
    public static CommonProxy proxy;

    /**
     * Overrides give the tab its helmet icon and its "mahoraga" label.
     */
    public static final CreativeTabs CREATIVE_TAB = new CreativeTabs(MOD_ID) {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ModItems.MAHORAGA_HELMET);
        }

        @Override
        public String func_78024_c() {
            return "mahoraga";
        }
    };

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // The config is read first so the item and proxy setup that follow run after it is loaded.
        MahoragaConfig.load(event.getSuggestedConfigurationFile());
        ModItems.init();
        proxy.preInit();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init();
    }
}
