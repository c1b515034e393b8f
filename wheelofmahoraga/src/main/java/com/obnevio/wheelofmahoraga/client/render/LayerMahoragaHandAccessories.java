/*
 * Draws the accessory arm on the player body as a render layer, only when the head slot holds the
 * Mahoraga helmet. Each call copies attributes from the owning renderer's model, forces both
 * accessory arm parts visible and applies this frame's angles. It then draws only the main-hand
 * arm with the shared texture. It pairs with MainHandArmReplacementHandler, which hides that same
 * arm on the player model.
 */
package com.obnevio.wheelofmahoraga.client.render;

import com.obnevio.wheelofmahoraga.client.model.ModelMahoragaHandAccessories;
import com.obnevio.wheelofmahoraga.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class LayerMahoragaHandAccessories implements LayerRenderer<AbstractClientPlayer> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "wheelofmahoraga",
            "textures/models/armor/mahoraga_hand_accessories.png"
    );

    private final RenderPlayer renderer;
    private final ModelMahoragaHandAccessories model =
            new ModelMahoragaHandAccessories();

    public LayerMahoragaHandAccessories(RenderPlayer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void func_177141_a(AbstractClientPlayer player, float limbSwing,
                              float limbSwingAmount, float partialTicks,
                              float ageInTicks, float netHeadYaw, float headPitch,
                              float scale) {
        ItemStack helmet = player.func_184582_a(EntityEquipmentSlot.HEAD);
        if (helmet.func_190926_b() || helmet.func_77973_b() != ModItems.MAHORAGA_HELMET) {
            return;
        }

        ModelBiped playerModel = this.renderer.func_177087_b();
        // Copying from the live player model on every call keeps the accessory in step with that
        // model's state.
        this.model.func_178686_a(playerModel);
        // These flags are written the same way MainHandArmReplacementHandler.setVisible writes
        // them for true, so no state left on this model can hide the accessory arm.
        this.model.field_178723_h.field_78806_j = true;
        this.model.field_178723_h.field_78807_k = false;
        this.model.field_178724_i.field_78806_j = true;
        this.model.field_178724_i.field_78807_k = false;
        // Angles are applied after the copy, so they are computed on top of the copied attributes.
        this.model.func_78087_a(limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch, scale, player);

        GlStateManager.func_179094_E();
        // The 0.2 y shift applies only when this player check holds, and it is undone with the
        // rest of the transform below.
        if (player.func_70093_af()) {
            GlStateManager.func_179109_b(0.0F, 0.2F, 0.0F);
        }
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TEXTURE);
        // Only the actual main hand is rendered.
        this.model.renderMainArm(player, scale, player.func_184591_cq());
        GlStateManager.func_179121_F();
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }
}
