// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    private final String type;
    private final Entity trueSource;

    public DamageSource(String type) {
        this(type, null);
    }

    /** A damage source whose true source is that entity, as the game's entity damage sources. */
    public DamageSource(String type, Entity trueSource) {
        this.type = type;
        this.trueSource = trueSource;
    }

    public String func_76355_l() {
        return type;
    }

    public Entity func_76346_g() {
        return trueSource;
    }

    public static DamageSource func_92087_a(Entity source) {
        return new DamageSource("thorns", source);
    }
}
