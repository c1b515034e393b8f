// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHandSide;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class EntityLivingBase extends Entity {
    private float health = 20.0F;
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<EntityEquipmentSlot, ItemStack>(EntityEquipmentSlot.class);
    public final Set<Potion> activePotions = new LinkedHashSet<Potion>();
    private EnumHandSide primaryHand = EnumHandSide.RIGHT;

    public EntityLivingBase(World world) {
        super(world);
    }

    public float func_110143_aJ() {
        return health;
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        ItemStack stack = equipment.get(slot);
        return stack == null ? ItemStack.EMPTY : stack;
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public void addPotionEffect(Potion potion) {
        activePotions.add(potion);
    }

    public void func_184589_d(Potion potion) {
        activePotions.remove(potion);
    }

    public EnumHandSide func_184591_cq() {
        return primaryHand;
    }

    public void func_184819_a(EnumHandSide side) {
        primaryHand = side;
    }

    /** As the game does on a server world: the attack event, then the hurt event, then the health. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // On a client world this returns before the attack event, which the game posts first.
        // There is no hurt cooldown, death or invulnerability check.
        if (field_70170_p.field_72995_K || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) {
            return false;
        }
        // No armor or absorption cut follows the hurt event, unlike the game.
        health = Math.max(0.0F, health - hurt.getAmount());
        return true;
    }
}
