/*
 * Forge entry point for Minecraft 1.12.2. Pre-init creates the items and then hands over to the
 * sided proxy, and init only forwards to the proxy. The creative tab takes its icon from the
 * helmet item that those items provide.
 */
package com.obnevio.wheelofmahoraga;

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
        acceptedMinecraftVersions = "[1.12.2]"
)
public class WheelOfMahoraga {

    public static final String MOD_ID = "wheelofmahoraga";
    public static final String NAME = "Wheel Of Mahoraga";
    public static final String VERSION = "0.0.8";

    @Mod.Instance(MOD_ID)
    public static WheelOfMahoraga instance;

    /**
     * Forge fills this field with a ClientProxy on the client and a CommonProxy on a dedicated
     * server, so preInit and init run side-specific setup through one call.
     */
    @SidedProxy(
            clientSide = "com.obnevio.wheelofmahoraga.proxy.ClientProxy",
            serverSide = "com.obnevio.wheelofmahoraga.proxy.CommonProxy"
    )
    public static CommonProxy proxy;

    /**
     * The tab is keyed by MOD_ID. Its icon method builds a new stack of the helmet item, so that
     * item must exist by the time the tab is drawn.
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
        // Items are created before the proxy's preInit, so the proxy already sees them.
        ModItems.init();
        proxy.preInit();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init();
    }
}
