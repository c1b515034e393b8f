/*
 * Hides the main-hand arm of the player model for the span of one player render while the Mahoraga
 * helmet is worn, so the accessory layer's arm shows in its place. Pre hides the arm, and on a
 * ModelPlayer its matching extra part, and Post shows them again. Both events look up the helmet
 * and main-hand side afresh, so restoring relies on Post seeing the same values as Pre.
 */
package com.obnevio.wheelofmahoraga.client.render;

import com.obnevio.wheelofmahoraga.item.ModItems;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class MainHandArmReplacementHandler {

    @SubscribeEvent
    public void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        if (!isWearingMahoragaHelmet(event.getEntityPlayer())) {
            return;
        }

        setMainArmVisible(event.getRenderer().func_177087_b(),
                event.getEntityPlayer().func_184591_cq(), false);
    }

    @SubscribeEvent
    public void onRenderPlayerPost(RenderPlayerEvent.Post event) {
        if (!isWearingMahoragaHelmet(event.getEntityPlayer())) {
            return;
        }

        setMainArmVisible(event.getRenderer().func_177087_b(),
                event.getEntityPlayer().func_184591_cq(), true);
    }

    private boolean isWearingMahoragaHelmet(EntityPlayer player) {
        ItemStack helmet = player.func_184582_a(EntityEquipmentSlot.HEAD);
        return !helmet.func_190926_b() && helmet.func_77973_b() == ModItems.MAHORAGA_HELMET;
    }

    /**
     * LEFT selects field_178724_i and, on a ModelPlayer, field_178734_a. Any other value,
     * including null, selects the other pair. Models that are not ModelPlayer have only their arm
     * changed.
     */
    private void setMainArmVisible(ModelBiped model, EnumHandSide mainHand, boolean visible) {
        if (mainHand == EnumHandSide.LEFT) {
            setVisible(model.field_178724_i, visible);
            if (model instanceof ModelPlayer) {
                setVisible(((ModelPlayer) model).field_178734_a, visible);
            }
        } else {
            setVisible(model.field_178723_h, visible);
            if (model instanceof ModelPlayer) {
                setVisible(((ModelPlayer) model).field_178732_b, visible);
            }
        }
    }

    private void setVisible(ModelRenderer renderer, boolean visible) {
        // The two flags are always written as opposites, so no part is left marked shown by one
        // and hidden by the other.
        renderer.field_78806_j = visible;
        renderer.field_78807_k = !visible;
    }
}
