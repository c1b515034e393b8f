// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.client.model;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.GlStateManager;

/** Draws nothing: a part held in a field of its model writes a line to the draw log, with the boxes of its unnamed children. */
public class ModelRenderer {
    private static final Map<String, String> PART_NAMES = new HashMap<String, String>();

    static {
        String[] names = {"field_78116_c", "bipedHead", "field_178720_f", "bipedHeadwear", "field_78115_e", "bipedBody",
            "field_178723_h", "bipedRightArm", "field_178724_i", "bipedLeftArm", "field_178721_j", "bipedRightLeg",
            "field_178722_k", "bipedLeftLeg", "field_178734_a", "bipedLeftArmwear", "field_178732_b", "bipedRightArmwear"};
        for (int i = 0; i < names.length; i += 2) {
            PART_NAMES.put(names[i], names[i + 1]);
        }
    }

    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78806_j = true;
    public boolean field_78807_k;
    public final List<ModelRenderer> field_78805_m = new ArrayList<ModelRenderer>();
    private final ModelBase model;
    private int boxes;

    /**
     * The texture offsets are ignored here, while the game's part keeps them for the UVs of the
     * boxes added later.
     */
    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
        this.model = model;
        model.field_78092_r.add(this);
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    /**
     * This only counts the box and drops its corners and size, where the game builds a box from
     * them.
     */
    public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) {
        boxes++;
        return this;
    }

    public void func_78792_a(ModelRenderer child) {
        field_78805_m.add(child);
    }

    /**
     * No pivot, rotation or scale is applied to the child parts here. The game draws each child
     * inside its parent's transform.
     */
    public void func_78785_a(float scale) {
        String label = label();
        if (field_78807_k || !field_78806_j) {
            if (label != null && field_78807_k) {
                GlStateManager.log("hidden " + label);
            }
            return;
        }
        if (label != null) {
            GlStateManager.log(String.format("draw %s pivot(%.2f, %.2f, %.2f) rot(%.2f, %.2f, %.2f) boxes %d", label,
                    field_78800_c, field_78797_d, field_78798_e, field_78795_f, field_78796_g, field_78808_h, unnamedBoxes()));
        }
        for (ModelRenderer child : field_78805_m) {
            child.func_78785_a(scale);
        }
    }

    private int unnamedBoxes() {
        int count = boxes;
        for (ModelRenderer child : field_78805_m) {
            count += child.field_78806_j && !child.field_78807_k && child.label() == null ? child.unnamedBoxes() : 0;
        }
        return count;
    }

    /** "Model.field" for the field of its model that holds this part, or null. */
    public String label() {
        for (Class<?> type = model.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == ModelRenderer.class) {
                    try {
                        field.setAccessible(true);
                        if (field.get(model) == this) {
                            String name = PART_NAMES.get(field.getName());
                            return model.getClass().getSimpleName() + "." + (name != null ? name : field.getName());
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return null;
    }
}
