/*
 * Replaces the first-person main hand with the accessory model while the local player wears the
 * Mahoraga helmet. Each qualifying event is cancelled and a transform mirrored by main-hand side
 * is applied. The shared texture is then bound, and the model draws the root for that side before
 * the transform is restored.
 */
package com.obnevio.wheelofmahoraga.client.render;

import com.obnevio.wheelofmahoraga.client.model.ModelMahoragaHandAccessories;
import com.obnevio.wheelofmahoraga.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class FirstPersonMahoragaHandRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "wheelofmahoraga",
            "textures/models/armor/mahoraga_hand_accessories.png"
    );

    private final ModelMahoragaHandAccessories model =
            new ModelMahoragaHandAccessories();

    @SubscribeEvent
    public void onRenderSpecificHand(RenderSpecificHandEvent event) {
        // The off hand is left to the default renderer, and with no local player there is no
        // helmet to check.
        if (event.getHand() != EnumHand.MAIN_HAND
                || Minecraft.func_71410_x().field_71439_g == null) {
            return;
        }

        ItemStack helmet = Minecraft.func_71410_x().field_71439_g
                .func_184582_a(EntityEquipmentSlot.HEAD);
        if (helmet.func_190926_b() || helmet.func_77973_b() != ModItems.MAHORAGA_HELMET) {
            return;
        }

        // Replace the vanilla main hand with the accessory model on the player's primary side.
        event.setCanceled(true);

        boolean mainHandLeft = Minecraft.func_71410_x().field_71439_g.func_184591_cq()
                == EnumHandSide.LEFT;
        // side flips the x offset and the y and z rotations: right-handed translates x by 0.50 and
        // yaws 8 degrees, left-handed by -0.50 and -8.
        float side = mainHandLeft ? -1.0F : 1.0F;
        GlStateManager.func_179094_E();
        // Equip progress lowers the hand by up to 0.05, so progress 1 gives y -0.47. The swing
        // progress on the next line tilts the hand by up to 7 degrees.
        GlStateManager.func_179109_b(0.50F * side, -0.42F - event.getEquipProgress() * 0.05F, -0.98F);
        GlStateManager.func_179114_b(8.0F * side, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(0.0F - event.getSwingProgress() * 7.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179114_b(-7.0F * side, 0.0F, 0.0F, 1.0F);
        GlStateManager.func_179152_a(0.72F, 0.72F, 0.72F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TEXTURE);
        // 0.0625 is one sixteenth, one unit per model pixel. The hand side is read again here
        // rather than taken from mainHandLeft.
        this.model.renderFirstPerson(0.0625F,
                Minecraft.func_71410_x().field_71439_g.func_184591_cq());
        GlStateManager.func_179121_F();
    }
}
