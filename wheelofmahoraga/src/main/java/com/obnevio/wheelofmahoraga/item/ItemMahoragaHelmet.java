/*
 * Defines the Mahoraga helmet as a head-slot armor item with a fixed name and texture, registered
 * under the mod's creative tab. On the client it is drawn with a wheel model instead of the
 * standard armor model. That model is built once per item instance and reused for every wearer.
 * Because of this, getArmorModel copies five state fields from the default model on every call, so
 * the shared instance matches whoever is being rendered.
 */
package com.obnevio.wheelofmahoraga.item;

import com.obnevio.wheelofmahoraga.WheelOfMahoraga;
import com.obnevio.wheelofmahoraga.client.model.ModelMahoragaWheel;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemMahoragaHelmet extends ItemArmor {

    private static final String ARMOR_TEXTURE = "wheelofmahoraga:textures/models/armor/mahoraga_wheel.png";

    @SideOnly(Side.CLIENT)
    private ModelBiped wheelModel;

    public ItemMahoragaHelmet(ArmorMaterial material) {
        super(material, 0, EntityEquipmentSlot.HEAD);
        setRegistryName("wheelofmahoraga", "mahoraga_helmet");
        func_77655_b("wheelofmahoraga.mahoraga_helmet");
        func_77637_a(WheelOfMahoraga.CREATIVE_TAB);
        func_77625_d(1);
    }

    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        // Returns false for every pair of stacks, so no item counts as repair material for this
        // helmet.
        return false;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        // Same text for every stack, whatever its NBT or damage.
        return "the Eight-Handled Sword";
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        // One texture for every slot and type argument.
        return ARMOR_TEXTURE;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack,
                                    EntityEquipmentSlot armorSlot, ModelBiped defaultModel) {
        // Only the head slot gets the wheel; any other slot keeps the default model.
        if (armorSlot != EntityEquipmentSlot.HEAD) {
            return defaultModel;
        }

        if (wheelModel == null) {
            wheelModel = new ModelMahoragaWheel();
        }

        // Without these copies the cached model would keep the previous wearer's state.
        wheelModel.field_78117_n = defaultModel.field_78117_n;
        wheelModel.field_78093_q = defaultModel.field_78093_q;
        wheelModel.field_78091_s = defaultModel.field_78091_s;
        wheelModel.field_187076_m = defaultModel.field_187076_m;
        wheelModel.field_187075_l = defaultModel.field_187075_l;
        return wheelModel;
    }
}
