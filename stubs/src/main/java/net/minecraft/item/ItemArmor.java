// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.SoundEvent;

public class ItemArmor extends Item {
    public final ArmorMaterial material;
    public final int renderIndex;
    public final EntityEquipmentSlot field_77881_a;

    public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        this.material = material;
        this.renderIndex = renderIndex;
        this.field_77881_a = slot;
        func_77625_d(1);
    }

    /** A class here, not an enum, so that EnumHelper can add one. */
    public static class ArmorMaterial {
        public final String name;
        public final String textureName;
        public final int durability;
        public final int[] reductionAmounts;
        public final int enchantability;
        public final SoundEvent sound;
        public final float toughness;

        public ArmorMaterial(String name, String textureName, int durability, int[] reductionAmounts,
                             int enchantability, SoundEvent sound, float toughness) {
            this.name = name;
            this.textureName = textureName;
            this.durability = durability;
            this.reductionAmounts = reductionAmounts;
            this.enchantability = enchantability;
            this.sound = sound;
            this.toughness = toughness;
        }
    }
}
