/*
 * Server-side Forge event handler that turns damage taken by a player wearing the Mahoraga helmet
 * into adaptation progress and acts on it. On each hurt event it records the hit in
 * AdaptationData, reports changed progress in the action bar, then reduces, cancels or counters
 * the damage according to the new percent. A player tick hook gives periodic XP to the active
 * adaptations. The hurt path sends the data to the client through ModNetwork on every counted hit,
 * while the tick path sends only when progress changed.
 */
package com.obnevio.wheelofmahoraga.adaptation;

import com.obnevio.wheelofmahoraga.config.MahoragaConfig;
import com.obnevio.wheelofmahoraga.item.ModItems;
import com.obnevio.wheelofmahoraga.network.ModNetwork;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MahoragaAdaptationHandler {

    /**
     * Base interval in ticks passed to MahoragaConfig.passiveAdaptationTicks for the periodic XP
     * grant.
     */
    private static final int CONTINUOUS_ADAPT_TICKS = 600;

    /**
     * HIGHEST priority puts the cancellation or reduced amount in place before lower-priority
     * handlers see the event.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onLivingHurt(LivingHurtEvent event) {
        // Skips when the world's field_72995_K flag is set and for non-players, since progress is
        // stored only in player NBT.
        if (event.getEntityLiving().field_70170_p.field_72995_K || !(event.getEntityLiving() instanceof EntityPlayer)) {
            return;
        }

        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        // Zero or negative damage earns no adaptation.
        if (!isWearingMahoragaHelmet(player) || event.getAmount() <= 0.0F) {
            return;
        }

        // The hit is recorded before the percent is read, so this hit's XP already counts: at 485
        // XP (97%), an unscaled 15 XP reaches 500 and this same hit is cancelled.
        String damageKey = AdaptationData.keyFor(event.getSource());
        AdaptationProgress progress = AdaptationData.recordDamage(player, damageKey);
        int percent = AdaptationData.getPercent(player, damageKey);
        if (progress.changed()) {
            sendProgressMessage(player, progress);
        }

        // At 100% damage of this type is cancelled outright; at 200% the source's lingering state
        // is also cleared and the attacker is struck back.
        if (percent >= AdaptationData.IMMUNITY_PERCENT) {
            event.setCanceled(true);
            if (percent >= AdaptationData.INVALIDATED_PERCENT) {
                preventInvalidatedSource(player, damageKey);
                counterAttack(player, event);
            }
            sync(player);
            return;
        }

        // Below 100% damage falls linearly: at 40% the multiplier is 0.6, so 5.0 damage becomes
        // 3.0.
        float multiplier = Math.max(0.0F, 1.0F - (percent / 100.0F));
        event.setAmount(event.getAmount() * multiplier);
        sync(player);
    }

    /**
     * Branches on groups of damage keys (starvation, drowning, fire types, fall and collision,
     * wither, magic); any key outside these groups falls through with no action.
     */
    private void preventInvalidatedSource(EntityPlayer player, String damageKey) {
        if ("starve".equals(damageKey)) {
            player.func_71024_bL().func_75122_a(1, 1.0F);
            player.func_184589_d(MobEffects.field_76438_s);
        } else if ("drown".equals(damageKey)) {
            player.func_70050_g(300);
        } else if ("inFire".equals(damageKey) || "onFire".equals(damageKey) || "lava".equals(damageKey) || "hotFloor".equals(damageKey)) {
            player.func_70066_B();
        } else if ("fall".equals(damageKey) || "flyIntoWall".equals(damageKey)) {
            player.field_70143_R = 0.0F;
        } else if ("wither".equals(damageKey)) {
            player.func_184589_d(MobEffects.field_82731_v);
        } else if ("magic".equals(damageKey) || "indirectMagic".equals(damageKey)) {
            player.func_184589_d(MobEffects.field_76436_u);
            player.func_184589_d(MobEffects.field_82731_v);
            player.func_184589_d(MobEffects.field_76438_s);
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acts once per tick in the END phase, and not where field_72995_K is set.
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.field_72995_K) {
            return;
        }

        if (!isWearingMahoragaHelmet(event.player) || !AdaptationData.isContinuousEnabled(event.player)) {
            return;
        }

        // Fires only when world time is an exact multiple of the configured interval, so every
        // wearer is granted XP on the same ticks.
        if (event.player.field_70170_p.func_82737_E() % MahoragaConfig.passiveAdaptationTicks(CONTINUOUS_ADAPT_TICKS) != 0L) {
            return;
        }

        // Null when no key is active or every active key is already at 200%.
        AdaptationProgress progress = AdaptationData.adaptNextActive(event.player);
        if (progress == null) {
            return;
        }

        if (progress.changed()) {
            sendProgressMessage(event.player, progress);
            sync(event.player);
        }
    }

    /**
     * Strikes back only a living attacker other than the player, using a damage source built from
     * the player and at least 1.0 damage even when the incoming hit was smaller.
     */
    private void counterAttack(EntityPlayer player, LivingHurtEvent event) {
        Entity attacker = event.getSource().func_76346_g();
        if (!(attacker instanceof EntityLivingBase) || attacker == player) {
            return;
        }
        ((EntityLivingBase) attacker).func_70097_a(DamageSource.func_92087_a(player), Math.max(1.0F, event.getAmount()));
    }

    private boolean isWearingMahoragaHelmet(EntityPlayer player) {
        ItemStack headStack = player.func_184582_a(EntityEquipmentSlot.HEAD);
        return !headStack.func_190926_b() && headStack.func_77973_b() == ModItems.MAHORAGA_HELMET;
    }

    /**
     * Messages are chosen in order: counter gained, then the crossing of 100%, then the 25/50/75
     * milestones, then progress past 100 shown as a level out of 100, and otherwise the level
     * inside the current 25-point band.
     */
    private void sendProgressMessage(EntityPlayer player, AdaptationProgress progress) {
        if (progress.counterAdded()) {
            player.func_146105_b(new TextComponentString("Mahoraga invalidated " + progress.key + " and can counter it."), true);
        } else if (progress.previousPercent < AdaptationData.IMMUNITY_PERCENT && progress.percent >= AdaptationData.IMMUNITY_PERCENT) {
            player.func_146105_b(new TextComponentString("Mahoraga is no longer harmed by " + progress.key + " damage."), true);
        } else if (isMilestone(progress.percent)) {
            player.func_146105_b(new TextComponentString("Mahoraga reached the " + progress.percent + "% " + progress.key + " milestone."), true);
        } else if (progress.percent > 100) {
            player.func_146105_b(new TextComponentString("Mahoraga invalidation progress for " + progress.key + ": level " + (progress.percent - 100) + "/100 toward 200%."), true);
        } else {
            player.func_146105_b(new TextComponentString("Mahoraga " + progress.key + " adaptation: level " + levelInMilestone(progress.percent) + "/25 toward " + nextMilestone(progress.percent) + "%."), true);
        }
    }

    private boolean isMilestone(int percent) {
        return percent == 25 || percent == 50 || percent == 75;
    }

    private int nextMilestone(int percent) {
        if (percent < 25) return 25;
        if (percent < 50) return 50;
        if (percent < 75) return 75;
        return 100;
    }

    /**
     * Position inside the current 25-point band: 60% gives 10, shown as "10/25 toward 75%".
     */
    private int levelInMilestone(int percent) {
        if (percent < 25) return percent;
        if (percent < 50) return percent - 25;
        if (percent < 75) return percent - 50;
        return percent - 75;
    }

    /**
     * Only server-side player objects can receive the packet; others are skipped.
     */
    private void sync(EntityPlayer player) {
        if (player instanceof EntityPlayerMP) {
            ModNetwork.sendAdaptations((EntityPlayerMP) player);
        }
    }
}
