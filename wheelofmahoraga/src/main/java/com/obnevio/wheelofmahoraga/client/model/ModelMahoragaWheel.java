/*
 * Helmet model whose head part carries a flat, spinning wheel. Both field_78116_c and
 * field_178720_f are replaced by empty parts. A single wheel part, raised 11.5 above the head
 * pivot, holds eight ring bars, four spokes, eight outer cubes and a center cube. After the
 * inherited angle setup, the wheel's field_78796_g is set from ageInTicks, so every child turns
 * together.
 */
package com.obnevio.wheelofmahoraga.client.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelMahoragaWheel extends ModelBiped {

    private static final float QUARTER_TURN = (float) (Math.PI / 2.0D);
    private static final float DIAGONAL = (float) (Math.PI / 4.0D);

    private final ModelRenderer wheel;

    public ModelMahoragaWheel() {
        super(1.0F, 0.0F, 64, 32);

        this.field_78116_c = new ModelRenderer(this, 0, 0);
        this.field_78116_c.func_78793_a(0.0F, 0.0F, 0.0F);

        this.field_178720_f = new ModelRenderer(this, 0, 0);

        this.wheel = new ModelRenderer(this, 0, 0);
        this.wheel.func_78793_a(0.0F, -11.5F, 0.0F);
        this.field_78116_c.func_78792_a(this.wheel);

        // Axis bars are 16 long at distance 8, and the x-side ones are turned a quarter. Diagonal
        // bars are 13 long at (±5.8, ±5.8) and turned ±π/4, close to 8·cos45° ≈ 5.66, so together
        // they form a closed ring.
        addRingSegment(0.0F, 0.0F, -8.0F, 16, 2, 3, 0.0F);
        addRingSegment(0.0F, 0.0F, 8.0F, 16, 2, 3, 0.0F);
        addRingSegment(-8.0F, 0.0F, 0.0F, 16, 2, 3, QUARTER_TURN);
        addRingSegment(8.0F, 0.0F, 0.0F, 16, 2, 3, QUARTER_TURN);
        addRingSegment(-5.8F, 0.0F, -5.8F, 13, 2, 3, DIAGONAL);
        addRingSegment(5.8F, 0.0F, -5.8F, 13, 2, 3, -DIAGONAL);
        addRingSegment(-5.8F, 0.0F, 5.8F, 13, 2, 3, -DIAGONAL);
        addRingSegment(5.8F, 0.0F, 5.8F, 13, 2, 3, DIAGONAL);

        // Each spoke is 16 long and centered, so four turns of 45° give eight arms evenly spaced
        // around the center.
        addSpoke(0.0F);
        addSpoke(DIAGONAL);
        addSpoke(QUARTER_TURN);
        addSpoke(DIAGONAL * 3.0F);

        // Diagonal cubes at (±9.5, ±9.5) lie 9.5·√2 ≈ 13.4 out, almost the 13.5 used on the axes,
        // which keeps the eight cubes on one circle.
        addOuterCube(0.0F, -13.5F);
        addOuterCube(9.5F, -9.5F);
        addOuterCube(13.5F, 0.0F);
        addOuterCube(9.5F, 9.5F);
        addOuterCube(0.0F, 13.5F);
        addOuterCube(-9.5F, 9.5F);
        addOuterCube(-13.5F, 0.0F);
        addOuterCube(-9.5F, -9.5F);

        ModelRenderer centerCube = new ModelRenderer(this, 0, 20);
        centerCube.func_78789_a(-2.0F, -2.0F, -2.0F, 4, 4, 4);
        this.wheel.func_78792_a(centerCube);
    }

    private void addRingSegment(float x, float y, float z, int width, int height, int depth, float rotY) {
        ModelRenderer part = new ModelRenderer(this, 0, 0);
        part.func_78793_a(x, y, z);
        part.field_78796_g = rotY;
        // The box is centered on its pivot, so a width-16 bar spans -8 to 8 before rotation.
        part.func_78789_a(-width / 2.0F, -height / 2.0F, -depth / 2.0F, width, height, depth);
        this.wheel.func_78792_a(part);
    }

    private void addSpoke(float rotY) {
        ModelRenderer spoke = new ModelRenderer(this, 0, 16);
        spoke.field_78796_g = rotY;
        spoke.func_78789_a(-1.0F, -0.75F, -8.0F, 2, 1, 16);
        this.wheel.func_78792_a(spoke);
    }

    private void addOuterCube(float x, float z) {
        ModelRenderer cube = new ModelRenderer(this, 24, 16);
        cube.func_78793_a(x, 0.0F, z);
        cube.func_78789_a(-2.0F, -2.0F, -2.0F, 4, 4, 4);
        this.wheel.func_78792_a(cube);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
        // The angle is absolute, not accumulated. At 0.08 per tick a full turn (2π) takes about
        // 78.5 ticks.
        this.wheel.field_78796_g = ageInTicks * 0.08F;
    }
}
