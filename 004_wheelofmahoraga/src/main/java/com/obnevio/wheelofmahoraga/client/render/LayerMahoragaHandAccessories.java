/*
 * Player render layer that draws the third-person blade arm whenever the player's head slot holds
 * the helmet item. On each call it copies state from the renderer's current player model into its
 * own accessory model. It then forces the right arm's two flags, reruns angle setup with this
 * frame's values and draws the arm under a pushed matrix with the accessory texture bound. The
 * final method returns false for every call.
 */
package com.obnevio.wheelofmahoraga.client.render;

import com.obnevio.wheelofmahoraga.WheelOfMahoraga;
import com.obnevio.wheelofmahoraga.client.model.ModelMahoragaHandAccessories;
import com.obnevio.wheelofmahoraga.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class LayerMahoragaHandAccessories implements LayerRenderer<AbstractClientPlayer> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation(
                    WheelOfMahoraga.MOD_ID,
                    "textures/models/armor/mahoraga_hand_accessories.png"
            );

    /**
     * Kept so each frame can read the player model currently used by this renderer.
     */
    private final RenderPlayer renderer;
    private final ModelMahoragaHandAccessories model =
            new ModelMahoragaHandAccessories();

    public LayerMahoragaHandAccessories(RenderPlayer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void func_177141_a(AbstractClientPlayer player, float limbSwing,
                              float limbSwingAmount, float partialTicks,
                              float ageInTicks, float netHeadYaw,
                              float headPitch, float scale) {

        ItemStack head = player.func_184582_a(EntityEquipmentSlot.HEAD);

        if (head.func_190926_b() || head.func_77973_b() != ModItems.MAHORAGA_HELMET) {
            return;
        }

        ModelPlayer playerModel = this.renderer.func_177087_b();
        model.func_178686_a(playerModel);
        // These flags are set after the copy from playerModel on every call, so the values written
        // here are the ones used for drawing.
        model.field_178723_h.field_78806_j = true;
        model.field_178723_h.field_78807_k = false;

        // Angle setup runs after the copy, so the right arm gets this frame's pose from the
        // player's own movement values.
        model.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, player);

        GlStateManager.func_179094_E();

        // While func_70093_af is true, the drawing is shifted 0.2 on y inside the pushed matrix,
        // and the pop undoes the shift.
        if (player.func_70093_af()) {
            GlStateManager.func_179109_b(0.0F, 0.2F, 0.0F);
        }

        Minecraft.func_71410_x().func_110434_K().func_110577_a(TEXTURE);
        model.renderRightArm(player, scale);

        GlStateManager.func_179121_F();
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }
}
