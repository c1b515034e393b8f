/*
 * Tests the helmet item: its stack limit, display name and armor texture, and the armor model it
 * returns. Only the head slot gets a ModelMahoragaWheel. Each call copies the given pose's three
 * flags and both arm poses onto one shared wheel model, and every other slot gets back the model
 * that was passed in.
 */
package com.obnevio.wheelofmahoraga.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obnevio.wheelofmahoraga.client.model.ModelMahoragaWheel;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;

public class ItemMahoragaHelmetTest {
    @Test
    public void helmetOverridesAndTheWheelModelOnTheHeadAlone() {
        Item helmet = ModItems.MAHORAGA_HELMET;
        ItemStack stack = new ItemStack(helmet);
        assertFalse(helmet.func_82789_a(stack, new ItemStack(helmet)));
        assertEquals(1, helmet.getItemStackLimit());
        assertEquals("the Eight-Handled Sword", stack.func_82833_r());
        assertEquals("wheelofmahoraga:textures/models/armor/mahoraga_wheel.png",
                helmet.getArmorTexture(stack, null, EntityEquipmentSlot.HEAD, null));
        ModelBiped pose = new ModelBiped(1.0F);
        // Every slot except the head gets back the exact model that was passed in.
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            if (slot != EntityEquipmentSlot.HEAD) {
                assertSame(pose, helmet.getArmorModel(null, stack, slot, pose));
            }
        }
        // Setting all three flags and both arm poses lets each field be checked after the copy.
        pose.field_78117_n = pose.field_78093_q = pose.field_78091_s = true;
        pose.field_187076_m = ModelBiped.ArmPose.BOW_AND_ARROW;
        pose.field_187075_l = ModelBiped.ArmPose.ITEM;
        ModelBiped wheel = helmet.getArmorModel(null, stack, EntityEquipmentSlot.HEAD, pose);
        assertTrue(wheel instanceof ModelMahoragaWheel);
        assertTrue(wheel.field_78117_n && wheel.field_78093_q && wheel.field_78091_s);
        assertSame(ModelBiped.ArmPose.BOW_AND_ARROW, wheel.field_187076_m);
        assertSame(ModelBiped.ArmPose.ITEM, wheel.field_187075_l);
        // The one shared model takes each wearer's pose anew.
        pose.field_78117_n = false;
        // The same wheel instance comes back and takes on the new flag value, so each wearer's
        // pose overwrites the last one.
        assertSame(wheel, helmet.getArmorModel(null, stack, EntityEquipmentSlot.HEAD, pose));
        assertFalse(wheel.field_78117_n);
    }
}
