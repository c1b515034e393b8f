// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class RenderPlayer {
    private final ModelPlayer mainModel;
    public final List<LayerRenderer<AbstractClientPlayer>> layers = new ArrayList<LayerRenderer<AbstractClientPlayer>>();

    /**
     * The render manager is ignored and no layers are added here, while the game's constructor
     * adds its own. Only layers added later through func_177094_a run.
     */
    public RenderPlayer(RenderManager renderManager, boolean smallArms) {
        mainModel = new ModelPlayer(0.0F, smallArms);
    }

    public ModelPlayer func_177087_b() {
        return mainModel;
    }

    public boolean func_177094_a(LayerRenderer<AbstractClientPlayer> layer) {
        return layers.add(layer);
    }

    /** The game's order: Pre event, main model, the worn helmet's armor model and texture, each layer, Post event. */
    public void doRender(AbstractClientPlayer entity, float partialTicks) {
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(entity, this, partialTicks))) {
            return;
        }
        float age = entity.field_70173_aa + partialTicks;
        mainModel.field_78117_n = entity.func_70093_af();
        GlStateManager.log("render main model");
        // Limb swing, head yaw and pitch are passed as zero, so the model is drawn standing still
        // and facing ahead. The game passes the player's movement and look.
        mainModel.func_78088_a(entity, 0.0F, 0.0F, age, 0.0F, 0.0F, 0.0625F);

        ItemStack head = entity.func_184582_a(EntityEquipmentSlot.HEAD);
        if (!head.func_190926_b()) {
            ModelBiped armorModel = new ModelBiped(1.0F);
            ModelBiped model = head.func_77973_b().getArmorModel(entity, head, EntityEquipmentSlot.HEAD, armorModel);
            model = model == null ? armorModel : model;
            model.func_178686_a(mainModel);
            model.func_178719_a(false);
            model.field_78116_c.field_78806_j = true;
            model.field_178720_f.field_78806_j = true;
            String texture = head.func_77973_b().getArmorTexture(head, entity, EntityEquipmentSlot.HEAD, null);
            GlStateManager.log("render helmet " + head.func_77973_b().getRegistryName() + " with " + model.getClass().getSimpleName());
            if (texture != null) {
                Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation(texture));
            }
            model.func_78088_a(entity, 0.0F, 0.0F, age, 0.0F, 0.0F, 0.0625F);
        }

        for (LayerRenderer<AbstractClientPlayer> layer : layers) {
            GlStateManager.log("render layer " + layer.getClass().getSimpleName());
            layer.func_177141_a(entity, 0.0F, 0.0F, partialTicks, age, 0.0F, 0.0F, 0.0625F);
        }
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(entity, this, partialTicks));
    }

    /** The vanilla first-person arm of that side. */
    public void renderArm(AbstractClientPlayer player, boolean right) {
        mainModel.field_78117_n = false;
        mainModel.func_78087_a(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, player);
        (right ? mainModel.field_178723_h : mainModel.field_178724_i).func_78785_a(0.0625F);
        (right ? mainModel.field_178732_b : mainModel.field_178734_a).func_78785_a(0.0625F);
    }
}
