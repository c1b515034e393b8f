/*
 * Drives adaptation on the server side for players wearing the Mahoraga helmet. Each hurt event
 * with positive damage records the hit through AdaptationData, then scales the damage by the
 * remaining percent, cancels it at 100%, and also strikes back at the attacker at COUNTER_PERCENT.
 * Every 600 ticks, when continuous adaptation is enabled, one active key gains XP. Changes are
 * reported to the player as status messages and sent to the client through ModNetwork.
 */
package com.obnevio.wheelofmahoraga.adaptation;

import com.obnevio.wheelofmahoraga.item.ModItems;
import com.obnevio.wheelofmahoraga.network.ModNetwork;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MahoragaAdaptationHandler {
    private static final int CONTINUOUS_ADAPT_TICKS = 600;

    /**
     * Runs at highest priority so the amount is reduced or the event canceled before
     * lower-priority handlers see it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntityLiving().field_70170_p.field_72995_K) {
            return;
        }

        if (!(event.getEntityLiving() instanceof EntityPlayer)) {
            return;
        }

        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        if (!this.isWearingMahoragaHelmet(player) || event.getAmount() <= 0.0F) {
            return;
        }

        String damageKey = AdaptationData.keyFor(event.getSource());
        AdaptationProgress progress = AdaptationData.recordDamage(player, damageKey);
        // Read after recordDamage, so this hit's own XP already counts toward the reduction.
        int percent = AdaptationData.getPercent(player, damageKey);

        if (progress.changed()) {
            this.sendProgressMessage(player, progress);
        }

        // At 100% the damage is canceled entirely; the strike-back check uses the percent alone,
        // not the stored counter flag.
        if (percent >= AdaptationData.IMMUNITY_PERCENT) {
            event.setCanceled(true);
            if (percent >= AdaptationData.COUNTER_PERCENT) {
                this.counterAttack(player, event);
            }

            this.sync(player);
            return;
        }

        // Example: 40% gives a multiplier of 0.6, so 10 damage becomes 6; max keeps the factor
        // non-negative.
        float multiplier = Math.max(0.0F, 1.0F - percent / 100.0F);
        event.setAmount(event.getAmount() * multiplier);
        this.sync(player);
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.field_72995_K) {
            return;
        }

        if (!this.isWearingMahoragaHelmet(event.player) || !AdaptationData.isContinuousEnabled(event.player)) {
            return;
        }

        // Fires only when func_82737_E() is a multiple of 600, so every wearing player adapts on
        // the same ticks.
        if (event.player.field_70170_p.func_82737_E() % CONTINUOUS_ADAPT_TICKS != 0L) {
            return;
        }

        AdaptationProgress progress = AdaptationData.adaptNextActive(event.player);
        if (progress == null) {
            return;
        }

        if (progress.changed()) {
            this.sendProgressMessage(event.player, progress);
            this.sync(event.player);
        }
    }

    /**
     * Skips non-living attackers and self-inflicted damage; the strike deals the incoming amount,
     * but at least 1 point.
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
     * Picks one message in priority order: counter gained, crossing 100%, reaching 25, 50 or 75%,
     * progress above 100% as a level out of 100, otherwise the level within the current 25% band.
     * Example: 60% reads level 10/25 toward 75%; 150% reads level 50/100 toward 200%.
     */
    private void sendProgressMessage(EntityPlayer player, AdaptationProgress progress) {
        if (progress.counterAdded()) {
            player.func_146105_b(new TextComponentString("Mahoraga invalidated " + progress.key + " and can counter it."), true);
        } else if (progress.previousPercent < AdaptationData.IMMUNITY_PERCENT && progress.percent >= AdaptationData.IMMUNITY_PERCENT) {
            player.func_146105_b(new TextComponentString("Mahoraga is no longer harmed by " + progress.key + " damage."), true);
        } else if (this.isMilestone(progress.percent)) {
            player.func_146105_b(new TextComponentString("Mahoraga reached the " + progress.percent + "% " + progress.key + " milestone."), true);
        } else if (progress.percent > AdaptationData.IMMUNITY_PERCENT) {
            player.func_146105_b(new TextComponentString(
                "Mahoraga invalidation progress for " + progress.key + ": level " + (progress.percent - AdaptationData.IMMUNITY_PERCENT) + "/100 toward 200%."), true);
        } else {
            player.func_146105_b(new TextComponentString("Mahoraga " + progress.key + " adaptation: level " + this.levelInMilestone(progress.percent) + "/25 toward " + this.nextMilestone(progress.percent) + "%."), true);
        }
    }

    private boolean isMilestone(int percent) {
        return percent == 25 || percent == 50 || percent == 75;
    }

    private int nextMilestone(int percent) {
        if (percent < 25) {
            return 25;
        }
        if (percent < 50) {
            return 50;
        }
        if (percent < 75) {
            return 75;
        }
        return 100;
    }

    private int levelInMilestone(int percent) {
        if (percent < 25) {
            return percent;
        }
        if (percent < 50) {
            return percent - 25;
        }
        if (percent < 75) {
            return percent - 50;
        }
        return percent - 75;
    }

    /**
     * Sends only for EntityPlayerMP instances; other player objects get no update.
     */
    private void sync(EntityPlayer player) {
        if (player instanceof EntityPlayerMP) {
            ModNetwork.sendAdaptations((EntityPlayerMP) player);
        }
    }
}
