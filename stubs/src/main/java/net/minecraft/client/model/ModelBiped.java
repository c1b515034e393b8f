// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/**
 * The modelSize and yOffset arguments never make any box larger here, so a size of 1.0 does not
 * enlarge the armor model's boxes as it does in the game. Every part also takes texture offset
 * 0,0.
 */
public class ModelBiped extends ModelBase {
    public ModelRenderer field_78116_c;
    public ModelRenderer field_178720_f;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_178723_h;
    public ModelRenderer field_178724_i;
    public ModelRenderer field_178721_j;
    public ModelRenderer field_178722_k;
    public ArmPose field_187075_l = ArmPose.EMPTY;
    public ArmPose field_187076_m = ArmPose.EMPTY;
    public boolean field_78117_n;

    public ModelBiped() {
        this(0.0F);
    }

    public ModelBiped(float modelSize) {
        this(modelSize, 0.0F, 64, 32);
    }

    public ModelBiped(float modelSize, float yOffset, int textureWidth, int textureHeight) {
        field_78090_t = textureWidth;
        field_78089_u = textureHeight;
        field_78116_c = part(0.0F, yOffset, 0.0F, 8, 8, 8);
        field_178720_f = part(0.0F, yOffset, 0.0F, 8, 8, 8);
        field_78115_e = part(0.0F, yOffset, 0.0F, 8, 12, 4);
        field_178723_h = part(-5.0F, 2.0F + yOffset, 0.0F, 4, 12, 4);
        field_178724_i = part(5.0F, 2.0F + yOffset, 0.0F, 4, 12, 4);
        field_178721_j = part(-1.9F, 12.0F + yOffset, 0.0F, 4, 12, 4);
        field_178722_k = part(1.9F, 12.0F + yOffset, 0.0F, 4, 12, 4);
    }

    protected ModelRenderer part(float x, float y, float z, int width, int height, int depth) {
        ModelRenderer part = new ModelRenderer(this, 0, 0);
        part.func_78793_a(x, y, z);
        part.func_78789_a(-width / 2.0F, 0.0F, -depth / 2.0F, width, height, depth);
        return part;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                             float headPitch, float scale) {
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        for (ModelRenderer part : new ModelRenderer[]{field_78116_c, field_78115_e, field_178723_h, field_178724_i,
                field_178721_j, field_178722_k, field_178720_f}) {
            part.func_78785_a(scale);
        }
    }

    /** Head turn, arm and leg swing, and the sneaking lean. */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch,
                             float scaleFactor, Entity entity) {
        // Unlike the game, this ignores ageInTicks, arm poses, swing progress and riding. Arms get
        // no idle sway, and sneaking leaves the legs' pivots where they are.
        field_78116_c.field_78796_g = netHeadYaw * 0.017453292F;
        field_78116_c.field_78795_f = headPitch * 0.017453292F;
        float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        field_178723_h.field_78795_f = -swing + (field_78117_n ? 0.4F : 0.0F);
        field_178724_i.field_78795_f = swing + (field_78117_n ? 0.4F : 0.0F);
        field_178721_j.field_78795_f = swing * 1.4F;
        field_178722_k.field_78795_f = -swing * 1.4F;
        field_78115_e.field_78795_f = field_78117_n ? 0.5F : 0.0F;
        field_78116_c.field_78797_d = field_78117_n ? 1.0F : 0.0F;
        field_178720_f.field_78796_g = field_78116_c.field_78796_g;
        field_178720_f.field_78795_f = field_78116_c.field_78795_f;
        field_178720_f.field_78797_d = field_78116_c.field_78797_d;
    }

    @Override
    public void func_178686_a(ModelBase model) {
        super.func_178686_a(model);
        if (model instanceof ModelBiped) {
            ModelBiped biped = (ModelBiped) model;
            field_187075_l = biped.field_187075_l;
            field_187076_m = biped.field_187076_m;
            field_78117_n = biped.field_78117_n;
        }
    }

    public void func_178719_a(boolean visible) {
        for (ModelRenderer part : new ModelRenderer[]{field_78116_c, field_178720_f, field_78115_e, field_178723_h,
                field_178724_i, field_178721_j, field_178722_k}) {
            part.field_78806_j = visible;
        }
    }

    public enum ArmPose {
        EMPTY, ITEM, BLOCK, BOW_AND_ARROW
    }
}
