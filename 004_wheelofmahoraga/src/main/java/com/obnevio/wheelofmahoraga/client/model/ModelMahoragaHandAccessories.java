/*
 * Builds a blocky arm accessory out of many small boxes in two layouts that share the same parts:
 * stacked wraps, a darker band, a blade of five segments that narrow toward a thin point, and a
 * long point piece. The third-person layout hangs on the inherited field_178723_h arm part, which
 * layer code poses like a player arm before calling renderRightArm. The first-person layout hangs
 * on its own root at the origin and runs the blade along negative z, and renderFirstPerson draws
 * it. Wraps use texture offset (0,16), bands (16,16), blade segments (32,0) and the point (48,0).
 */
package com.obnevio.wheelofmahoraga.client.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelMahoragaHandAccessories extends ModelBiped {

    private final ModelRenderer firstPersonRoot;

    public ModelMahoragaHandAccessories() {
        // The 64 by 32 arguments set the texture size that every box's offset refers to.
        super(0.0F, 0.0F, 64, 32);
        // A fresh part with no boxes of its own replaces the inherited arm, so only the accessory
        // children built below draw as that arm.
        this.field_178723_h = new ModelRenderer(this, 0, 0);
        this.field_178723_h.func_78793_a(-5.0F, 2.0F, 0.0F);
        buildThirdPersonBladeArm(this.field_178723_h);

        this.firstPersonRoot = new ModelRenderer(this, 0, 0);
        this.firstPersonRoot.func_78793_a(0.0F, 0.0F, 0.0F);
        buildFirstPersonBladeArm(this.firstPersonRoot);
    }

    private void buildThirdPersonBladeArm(ModelRenderer arm) {
        // Eight wraps start at y 3.1 and step 0.70, so the last sits at 8.0 and the band at 8.9
        // closes the stack just below it.
        addWraps(arm, -2.4F, 3.1F, -2.4F, 5, 8, 5);
        addDarkBand(arm, -2.7F, 8.9F, -2.7F, 5, 1, 5);

        ModelRenderer blade = new ModelRenderer(this, 32, 0);
        blade.func_78793_a(-0.30F, 8.5F, -3.15F);
        blade.field_78795_f = 0.24F;
        blade.field_78808_h = -0.08F;
        arm.func_78792_a(blade);

        // Widths fall 5, 4, 3, 2, 1 while starts step down about 3.3. Each 4-high segment
        // therefore overlaps the next, for example 0 to 4 against 3.3 to 7.3.
        addBladeSegment(blade, -2.10F, 0.0F, -0.75F, 5, 4, 2);
        addBladeSegment(blade, -1.80F, 3.3F, -0.68F, 4, 4, 2);
        addBladeSegment(blade, -1.35F, 6.6F, -0.58F, 3, 4, 2);
        addBladeSegment(blade, -0.75F, 9.9F, -0.48F, 2, 3, 2);
        addBladeSegment(blade, -0.30F, 12.0F, -0.38F, 1, 2, 2);

        ModelRenderer point = new ModelRenderer(this, 48, 0);
        point.func_78793_a(0.15F, 0.6F, -1.05F);
        point.field_78808_h = -0.04F;
        point.func_78789_a(-0.60F, 0.0F, -0.18F, 1, 12, 1);
        blade.func_78792_a(point);
    }

    /**
     * Segment z starts run -0.40, -3.90, -7.20, -10.20, -12.20, and their depths reach back into
     * the previous segment, for example -3.90 + 4 = 0.10. The blade stays continuous while
     * pointing away from the viewer.
     */
    private void buildFirstPersonBladeArm(ModelRenderer arm) {
        addFirstPersonWraps(arm);

        ModelRenderer band = new ModelRenderer(this, 16, 16);
        band.func_78793_a(0.0F, -1.10F, -1.30F);
        band.func_78789_a(-2.50F, -0.40F, -2.20F, 5, 1, 4);
        arm.func_78792_a(band);

        ModelRenderer blade = new ModelRenderer(this, 32, 0);
        blade.func_78793_a(-0.15F, -0.52F, -2.55F);
        blade.field_78795_f = -0.34F;
        blade.field_78796_g = 0.02F;
        arm.func_78792_a(blade);

        addBladeSegment(blade, -2.15F, -0.45F, -0.40F, 5, 2, 4);
        addBladeSegment(blade, -1.75F, -0.40F, -3.90F, 4, 2, 4);
        addBladeSegment(blade, -1.25F, -0.35F, -7.20F, 3, 2, 4);
        addBladeSegment(blade, -0.65F, -0.30F, -10.20F, 2, 2, 3);
        addBladeSegment(blade, -0.25F, -0.25F, -12.20F, 1, 2, 2);

        ModelRenderer point = new ModelRenderer(this, 48, 0);
        point.func_78793_a(0.10F, -0.90F, -1.00F);
        point.func_78789_a(-0.45F, 0.0F, -0.20F, 1, 1, 12);
        blade.func_78792_a(point);
    }

    private void addWraps(ModelRenderer parent, float x, float y, float z,
                          int width, int count, int depth) {
        // Boxes are 1 high but only 0.70 apart, so neighbours overlap by 0.30. The angle sign
        // flips between even and odd i, which staggers adjacent wraps.
        for (int i = 0; i < count; i++) {
            ModelRenderer wrap = new ModelRenderer(this, 0, 16);
            wrap.func_78793_a(0.0F, 0.0F, 0.0F);
            wrap.field_78808_h = i % 2 == 0 ? 0.06F : -0.06F;
            wrap.func_78789_a(x, y + i * 0.70F, z, width, 1, depth);
            parent.func_78792_a(wrap);
        }

        // The side line is always 7 high at x -2.55, whatever the count and x passed in.
        ModelRenderer sideLine = new ModelRenderer(this, 16, 16);
        sideLine.func_78793_a(-2.55F, y + 0.30F, z - 0.05F);
        sideLine.field_78808_h = 0.18F;
        sideLine.func_78789_a(0.0F, 0.0F, 0.0F, 1, 7, depth);
        parent.func_78792_a(sideLine);
    }

    private void addFirstPersonWraps(ModelRenderer parent) {
        // Each of the six wraps shifts 0.32 in y and 0.12 in z from the one before, so the sixth
        // (i = 5) sits at y 0.50 and z 0.20.
        for (int i = 0; i < 6; i++) {
            ModelRenderer wrap = new ModelRenderer(this, 0, 16);
            wrap.func_78793_a(0.0F, -1.10F + i * 0.32F, -0.40F + i * 0.12F);
            wrap.field_78795_f = -0.15F;
            wrap.field_78808_h = i % 2 == 0 ? 0.06F : -0.06F;
            wrap.func_78789_a(-2.20F, -0.40F, -2.00F, 4, 1, 4);
            parent.func_78792_a(wrap);
        }
    }

    private void addDarkBand(ModelRenderer parent, float x, float y, float z,
                             int width, int height, int depth) {
        ModelRenderer band = new ModelRenderer(this, 16, 16);
        band.func_78789_a(x, y, z, width, height, depth);
        parent.func_78792_a(band);
    }

    private void addBladeSegment(ModelRenderer parent, float x, float y, float z,
                                 int width, int height, int depth) {
        ModelRenderer segment = new ModelRenderer(this, 32, 0);
        segment.func_78789_a(x, y, z, width, height, depth);
        parent.func_78792_a(segment);
    }

    public void renderRightArm(Entity entity, float scale) {
        this.field_178723_h.func_78785_a(scale);
    }

    /**
     * Draws only the first-person root and its children. The caller supplies scale, and 0.0625
     * gives one unit per sixteenth.
     */
    public void renderFirstPerson(float scale) {
        this.firstPersonRoot.func_78785_a(scale);
    }
}
