/*
 * Handles Forge's hand-render event to draw the first-person blade arm over the main hand, only
 * while the local player's head slot holds the helmet item. After the checks it pushes a matrix,
 * offsets, tilts and scales the model, binds the accessory texture, renders the first-person root
 * and pops the matrix. The event is not cancelled here.
 */
package com.obnevio.wheelofmahoraga.client.render;

import com.obnevio.wheelofmahoraga.WheelOfMahoraga;
import com.obnevio.wheelofmahoraga.client.model.ModelMahoragaHandAccessories;
import com.obnevio.wheelofmahoraga.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class FirstPersonMahoragaHandRenderer {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation(
                    WheelOfMahoraga.MOD_ID,
                    "textures/models/armor/mahoraga_hand_accessories.png"
            );

    private final ModelMahoragaHandAccessories model =
            new ModelMahoragaHandAccessories();

    @SubscribeEvent
    public void onRenderSpecificHand(RenderSpecificHandEvent event) {
        // Off-hand events are ignored, so the accessory is drawn once per frame.
        if (event.getHand() != EnumHand.MAIN_HAND) {
            return;
        }

        // Guards the equipment read below against a null field_71439_g.
        if (Minecraft.func_71410_x().field_71439_g == null) {
            return;
        }

        ItemStack head = Minecraft.func_71410_x().field_71439_g
                .func_184582_a(EntityEquipmentSlot.HEAD);

        // Both returns come before func_179094_E, so every push is always matched by the
        // func_179121_F at the end.
        if (head.func_190926_b() || head.func_77973_b() != ModItems.MAHORAGA_HELMET) {
            return;
        }

        GlStateManager.func_179094_E();

        // The y offset moves with equip progress: at 0 it is -0.34 and at 1 it is -0.39.
        GlStateManager.func_179109_b(
                0.36F,
                -0.34F - event.getEquipProgress() * 0.05F,
                -0.86F
        );

        GlStateManager.func_179114_b(5.0F, 0.0F, 1.0F, 0.0F);
        // The swing term moves this angle from 7 at swing progress 0 to -1 at 1.
        GlStateManager.func_179114_b(7.0F - event.getSwingProgress() * 8.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179114_b(-4.0F, 0.0F, 0.0F, 1.0F);

        GlStateManager.func_179152_a(0.86F, 0.86F, 0.86F);

        Minecraft.func_71410_x().func_110434_K().func_110577_a(TEXTURE);
        model.renderFirstPerson(0.0625F);

        GlStateManager.func_179121_F();
    }
}
