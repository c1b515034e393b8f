/*
 * Builds boxes for arm wraps and a tapering five-segment blade, once per arm, in two sets: one
 * hung on the inherited arm parts placed at x = -5 and x = 5 for the body view, and two separate
 * roots for the first-person view. The constructor does all the building; the render methods only
 * pick which root to draw by hand side. The side argument (+1 or -1) mirrors the blade pivot's x
 * and its z tilt, and picks the blade boxes' x positions.
 */
package com.obnevio.wheelofmahoraga.client.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumHandSide;

/**
 * Arm wraps with a segmented blade on each arm, in third-person and
 * first-person variants.
 */
public class ModelMahoragaHandAccessories extends ModelBiped {

    /**
     * Roots at the origin for the first-person view, drawn only through renderFirstPerson and not
     * part of the inherited biped arms.
     */
    private final ModelRenderer firstPersonRightRoot;
    private final ModelRenderer firstPersonLeftRoot;

    public ModelMahoragaHandAccessories() {
        // The texture sheet is 64 by 32, so every texture offset used below, such as 32,0, 0,16
        // and 48,0, must stay inside it.
        super(0.0F, 0.0F, 64, 32);

        this.field_178723_h = new ModelRenderer(this, 0, 0);
        this.field_178723_h.func_78793_a(-5.0F, 2.0F, 0.0F);
        // The part at x = -5 gets side -1, so its blade pivot sits at x = -2.95 with a tilt of
        // +0.12.
        this.buildThirdPersonBladeArm(this.field_178723_h, -1);

        this.field_178724_i = new ModelRenderer(this, 0, 0);
        this.field_178724_i.func_78793_a(5.0F, 2.0F, 0.0F);
        this.buildThirdPersonBladeArm(this.field_178724_i, 1);

        this.firstPersonRightRoot = new ModelRenderer(this, 0, 0);
        this.firstPersonRightRoot.func_78793_a(0.0F, 0.0F, 0.0F);
        // The first-person right root takes side +1, which puts its blade pivot at x = 2.55 with a
        // tilt of -0.08.
        this.buildFirstPersonBladeArm(this.firstPersonRightRoot, 1);

        this.firstPersonLeftRoot = new ModelRenderer(this, 0, 0);
        this.firstPersonLeftRoot.func_78793_a(0.0F, 0.0F, 0.0F);
        this.buildFirstPersonBladeArm(this.firstPersonLeftRoot, -1);
    }

    /**
     * The sleeve box spans y -2.1 to 11.9, and the dark band sits near its lower end at 10.5. The
     * blade pivot at y 7.2 is a child of root, so it follows that arm's pose.
     */
    private void buildThirdPersonBladeArm(ModelRenderer root, int side) {
        // Wrapped sleeve around the arm, with the blade mounted on the outer side.
        this.addSegmentedWrap(root, -2.9F, -2.1F, -2.9F, 6, 14, 6);
        this.addDarkBand(root, -2.9F, 10.5F, -2.9F, 6, 1, 6);

        ModelRenderer bladeRoot = new ModelRenderer(this, 32, 0);
        bladeRoot.func_78793_a(side * 2.95F, 7.2F, 0.0F);
        bladeRoot.field_78808_h = side * -0.12F;
        root.func_78792_a(bladeRoot);

        this.addThirdPersonBlade(bladeRoot, side);
    }

    /**
     * A shorter variant with a seven-strip wrap and one band, reusing the same blade builder as
     * the body view but pivoted at side * 2.55.
     */
    private void buildFirstPersonBladeArm(ModelRenderer root, int side) {
        this.addFirstPersonWrap(root);

        ModelRenderer band = new ModelRenderer(this, 16, 16);
        band.func_78793_a(0.0F, 3.65F, -1.0F);
        band.func_78789_a(-2.8F, -0.4F, -2.3F, 6, 1, 5);
        root.func_78792_a(band);

        ModelRenderer bladeRoot = new ModelRenderer(this, 32, 0);
        bladeRoot.func_78793_a(side * 2.55F, 4.0F, -0.55F);
        bladeRoot.field_78808_h = side * -0.08F;
        root.func_78792_a(bladeRoot);

        this.addThirdPersonBlade(bladeRoot, side);
    }

    /**
     * Five stacked boxes run from y -0.5 to 10.3, with depth narrowing 3, 3, 2, 2, 2 and a 1-wide
     * tip. For side -1 the x start moves from -2.2 to -1.2, so each box ends near the pivot. Side
     * +1 keeps x at -0.1, so the boxes grow away from it.
     */
    private void addThirdPersonBlade(ModelRenderer bladeRoot, int side) {
        this.addBladeSegment(bladeRoot, side < 0 ? -2.2F : -0.1F, -0.5F, -1.1F, 2, 4, 3);
        this.addBladeSegment(bladeRoot, side < 0 ? -2.0F : -0.1F, 3.0F, -0.95F, 2, 3, 3);
        this.addBladeSegment(bladeRoot, side < 0 ? -1.8F : -0.1F, 5.7F, -0.8F, 2, 3, 2);
        this.addBladeSegment(bladeRoot, side < 0 ? -1.55F : -0.1F, 8.2F, -0.65F, 2, 3, 2);
        this.addBladeSegment(bladeRoot, side < 0 ? -1.2F : -0.1F, 10.3F, -0.5F, 1, 2, 2);

        // A thin 1x10x1 ridge at x -1.3 or 0.3 by side, using its own texture offset of 48,0.
        ModelRenderer topFacet = new ModelRenderer(this, 48, 0);
        topFacet.func_78793_a(side < 0 ? -1.3F : 0.3F, 0.0F, -0.9F);
        topFacet.func_78789_a(-0.5F, 0.0F, -0.1F, 1, 10, 1);
        bladeRoot.func_78792_a(topFacet);
    }

    private void addSegmentedWrap(ModelRenderer root, float x, float y, float z, int width, int height, int depth) {
        ModelRenderer underArm = new ModelRenderer(this, 32, 0);
        underArm.func_78789_a(x, y, z, width, height, depth);
        root.func_78792_a(underArm);

        // Eight one-high strips are stepped 1.55 apart: i = 0 starts at y + 0.25 and i = 7 at y +
        // 11.1 (9.0 for the sleeve at y -2.1). They alternate a -0.12 and +0.12 shift in x and z,
        // so neighbours do not sit flush.
        for (int i = 0; i < 8; ++i) {
            ModelRenderer wrap = new ModelRenderer(this, 0, 16);
            float offset = i % 2 == 0 ? -0.12F : 0.12F;
            wrap.func_78789_a(x + offset, y + 0.25F + i * 1.55F, z + offset, width, 1, depth);
            root.func_78792_a(wrap);
        }

        ModelRenderer rim = new ModelRenderer(this, 16, 16);
        // The rim sits 0.45 above the wrap's top and is shifted -0.10 in x and z.
        rim.func_78789_a(x - 0.10F, y - 0.45F, z - 0.10F, width, 1, depth);
        root.func_78792_a(rim);
    }

    private void addFirstPersonWrap(ModelRenderer root) {
        ModelRenderer underArm = new ModelRenderer(this, 32, 0);
        underArm.func_78793_a(0.0F, -1.25F, -0.45F);
        underArm.field_78795_f = -0.08F;
        underArm.func_78789_a(-2.8F, -0.5F, -2.2F, 6, 7, 5);
        root.func_78792_a(underArm);

        // Seven strips run from y -1.4 to 3.7 in 0.85 steps. Each shares the under-arm box's -0.08
        // x tilt, and even and odd strips alternate an x shift of ±0.08 and a z tilt of ±0.03.
        for (int i = 0; i < 7; ++i) {
            ModelRenderer wrap = new ModelRenderer(this, 0, 16);
            wrap.func_78793_a(i % 2 == 0 ? -0.08F : 0.08F, -1.4F + i * 0.85F, -0.45F);
            wrap.field_78795_f = -0.08F;
            wrap.field_78808_h = i % 2 == 0 ? 0.03F : -0.03F;
            wrap.func_78789_a(-2.9F, -0.45F, -2.3F, 6, 1, 5);
            root.func_78792_a(wrap);
        }
    }

    private void addDarkBand(ModelRenderer root, float x, float y, float z, int width, int height, int depth) {
        ModelRenderer band = new ModelRenderer(this, 32, 0);
        band.func_78789_a(x, y, z, width, height, depth);
        root.func_78792_a(band);
    }

    private void addBladeSegment(ModelRenderer root, float x, float y, float z, int width, int height, int depth) {
        ModelRenderer segment = new ModelRenderer(this, 32, 0);
        segment.func_78789_a(x, y, z, width, height, depth);
        root.func_78792_a(segment);
    }

    public void renderRightArm(Entity entityIn, float scale) {
        this.field_178723_h.func_78785_a(scale);
    }

    /**
     * LEFT draws the part placed at x = 5. Any other value, including null, falls through to
     * renderRightArm.
     */
    public void renderMainArm(Entity entityIn, float scale, EnumHandSide mainHand) {
        if (mainHand == EnumHandSide.LEFT) {
            this.field_178724_i.func_78785_a(scale);
        } else {
            this.renderRightArm(entityIn, scale);
        }
    }

    /**
     * Always draws the right root; only the two-argument overload honours a left main hand.
     */
    public void renderFirstPerson(float scale) {
        this.firstPersonRightRoot.func_78785_a(scale);
    }

    public void renderFirstPerson(float scale, EnumHandSide mainHand) {
        if (mainHand == EnumHandSide.LEFT) {
            this.firstPersonLeftRoot.func_78785_a(scale);
        } else {
            this.firstPersonRightRoot.func_78785_a(scale);
        }
    }
}
