// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public float field_70143_R;
    public int field_70173_aa;
    private final NBTTagCompound entityData = new NBTTagCompound();
    private int air = 300;
    private int fire;
    private boolean sneaking;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public NBTTagCompound getEntityData() {
        return entityData;
    }

    public int func_70086_ai() {
        return air;
    }

    public void func_70050_g(int air) {
        this.air = air;
    }

    /**
     * This keeps the longer burn, at 20 ticks a second. The game also shortens it by fire
     * protection for living entities, which this stub skips.
     */
    public void func_70015_d(int seconds) {
        fire = Math.max(fire, seconds * 20);
    }

    public boolean func_70027_ad() {
        return fire > 0;
    }

    public void func_70066_B() {
        fire = 0;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }
}
