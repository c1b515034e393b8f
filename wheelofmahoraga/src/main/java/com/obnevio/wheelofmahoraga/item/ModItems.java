/*
 * Defines one armor material and a single helmet built from it when the class loads; init adds
 * that helmet to the Forge item registry, and createMahoragaHelmet hands back the same object.
 */
package com.obnevio.wheelofmahoraga.item;

import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ModItems {

    /**
     * Durability factor 45, protection 3/6/8/4 from boots to helmet so the helmet gives 4,
     * enchantability 18, toughness 2.5.
     */
    public static final ItemArmor.ArmorMaterial MAHORAGA_ARMOR = EnumHelper.addArmorMaterial(
            "MAHORAGA",
            "wheelofmahoraga:mahoraga",
            45,
            new int[]{3, 6, 8, 4},
            18,
            SoundEvents.field_187722_q,
            2.5F
    );

    /**
     * Created once during static initialization, after the material above it, which it needs.
     */
    public static final Item MAHORAGA_HELMET = new ItemMahoragaHelmet(MAHORAGA_ARMOR);

    private ModItems() {
    }

    public static void init() {
        ForgeRegistries.ITEMS.register(MAHORAGA_HELMET);
    }

    /**
     * Returns the shared instance, not a new item.
     */
    public static Item createMahoragaHelmet() {
        return MAHORAGA_HELMET;
    }
}
