// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.item;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item implements IForgeRegistryEntry<Item> {
    private ResourceLocation registryName;
    private String unlocalizedName = "";
    private CreativeTabs tab;
    private int maxStackSize = 64;

    /**
     * Setting the name a second time replaces it here, where Forge throws an IllegalStateException
     * once a registry name is set.
     */
    public Item setRegistryName(String namespace, String path) {
        registryName = new ResourceLocation(namespace, path);
        return this;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_77640_w() {
        return tab;
    }

    public Item func_77625_d(int size) {
        maxStackSize = size;
        return this;
    }

    public int getItemStackLimit() {
        return maxStackSize;
    }

    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        return false;
    }

    /** Without a language file in the stand-in, the name is the unlocalized one. */
    public String func_77653_i(ItemStack stack) {
        return func_77658_a() + ".name";
    }

    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        return null;
    }

    public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack,
                                    EntityEquipmentSlot armorSlot, ModelBiped defaultModel) {
        return null;
    }
}
