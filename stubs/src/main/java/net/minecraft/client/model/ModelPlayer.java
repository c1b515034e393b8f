// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/**
 * This holds only the two sleeves, with no leg or jacket wear, cape or ears. The sleeves copy just
 * their arm's X angle, where the game copies the arm's whole pose.
 */
public class ModelPlayer extends ModelBiped {
    public ModelRenderer field_178734_a;
    public ModelRenderer field_178732_b;

    public ModelPlayer(float modelSize, boolean smallArms) {
        super(modelSize, 0.0F, 64, 64);
        int armWidth = smallArms ? 3 : 4;
        field_178723_h = part(-5.0F, 2.0F, 0.0F, armWidth, 12, 4);
        field_178724_i = part(5.0F, 2.0F, 0.0F, armWidth, 12, 4);
        field_178734_a = part(5.0F, 2.0F, 0.0F, armWidth, 12, 4);
        field_178732_b = part(-5.0F, 2.0F, 0.0F, armWidth, 12, 4);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                             float headPitch, float scale) {
        super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        field_178734_a.func_78785_a(scale);
        field_178732_b.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch,
                             float scaleFactor, Entity entity) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
        field_178734_a.field_78795_f = field_178724_i.field_78795_f;
        field_178732_b.field_78795_f = field_178723_h.field_78795_f;
    }
}
