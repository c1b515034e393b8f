/*
 * Lets a player wearing ModItems.MAHORAGA_HELMET adapt to damage on the server. AdaptationData
 * turns each damage source into a string key. On each hurt event the handler records progress for
 * that key and scales the damage down by the stored percent. The hit is blocked entirely once the
 * percent reaches IMMUNITY_PERCENT. Keys at INVALIDATED_PERCENT are also cancelled earlier, at the
 * attack stage, where their cause is cleared and the damage is turned back on a living attacker. A
 * per-tick hook keeps invalidated drown and starve keys topped up and, when continuous mode is on,
 * advances the next active key at a configured interval; changes reach the client through sync.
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
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MahoragaAdaptationHandler
{
    /**
     * Fallback interval handed to MahoragaConfig.passiveAdaptationTicks; 600 ticks is 30 seconds
     * at the standard 20 ticks per second.
     */
    private static final int CONTINUOUS_ADAPT_TICKS = 600;

    /**
     * Only invalidated keys are acted on here; every other attack passes through untouched and is
     * scored later in onLivingHurt.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onLivingAttack(LivingAttackEvent event)
    {
        if (event.getEntityLiving().field_70170_p.field_72995_K || !(event.getEntityLiving() instanceof EntityPlayer))
        {
            return;
        }

        EntityPlayer player = (EntityPlayer) event.getEntityLiving();

        if (!isWearingMahoragaHelmet(player) || event.getAmount() <= 0.0F)
        {
            return;
        }

        // Same key function as onLivingHurt, so the invalidation check and the recorded progress
        // refer to the same entry.
        String damageKey = AdaptationData.keyFor(event.getSource());

        if (AdaptationData.isInvalidated(player, damageKey))
        {
            event.setCanceled(true);
            preventInvalidatedSource(player, damageKey);
            // The attacker receives the raw, unreduced event amount.
            counterAttack(player, event.getSource(), event.getAmount());
            sync(player);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onLivingHurt(LivingHurtEvent event)
    {
        if (event.getEntityLiving().field_70170_p.field_72995_K || !(event.getEntityLiving() instanceof EntityPlayer))
        {
            return;
        }

        EntityPlayer player = (EntityPlayer) event.getEntityLiving();

        if (!isWearingMahoragaHelmet(player) || event.getAmount() <= 0.0F)
        {
            return;
        }

        String damageKey = AdaptationData.keyFor(event.getSource());
        // Progress is recorded before the percent is read, so the hit that crosses a threshold is
        // already reduced or blocked by the new value.
        AdaptationProgress progress = AdaptationData.recordDamage(player, damageKey);
        int percent = AdaptationData.getPercent(player, damageKey);

        if (progress.changed())
        {
            sendProgressMessage(player, progress);
        }

        if (percent >= AdaptationData.IMMUNITY_PERCENT)
        {
            event.setCanceled(true);

            // Percents between IMMUNITY_PERCENT and INVALIDATED_PERCENT only cancel; clearing the
            // cause and countering need the higher threshold.
            if (percent >= AdaptationData.INVALIDATED_PERCENT)
            {
                preventInvalidatedSource(player, damageKey);
                counterAttack(player, event.getSource(), event.getAmount());
            }

            sync(player);
            return;
        }

        // Example: percent 40 gives multiplier 0.6, so a 10-point hit becomes 6; the clamp stops a
        // percent above 100 from producing a negative amount.
        float multiplier = Math.max(0.0F, 1.0F - (percent / 100.0F));
        event.setAmount(event.getAmount() * multiplier);
        sync(player);
    }

    /**
     * Each branch resets the player state tied to its key. A key outside these lists, such as a
     * mob attack, changes nothing here, so only the cancel and the counter apply to it.
     */
    private void preventInvalidatedSource(EntityPlayer player, String damageKey)
    {
        if ("starve".equals(damageKey))
        {
            player.func_71024_bL().func_75122_a(1, 1.0F);
            player.func_184589_d(MobEffects.field_76438_s);
        }
        else if ("drown".equals(damageKey))
        {
            player.func_70050_g(300);
        }
        else if ("inFire".equals(damageKey) || "onFire".equals(damageKey) || "lava".equals(damageKey) || "hotFloor".equals(damageKey))
        {
            player.func_70066_B();
        }
        else if ("fall".equals(damageKey) || "flyIntoWall".equals(damageKey))
        {
            player.field_70143_R = 0.0F;
        }
        else if ("wither".equals(damageKey))
        {
            player.func_184589_d(MobEffects.field_82731_v);
        }
        else if ("magic".equals(damageKey) || "indirectMagic".equals(damageKey))
        {
            player.func_184589_d(MobEffects.field_76436_u);
            player.func_184589_d(MobEffects.field_82731_v);
            player.func_184589_d(MobEffects.field_76438_s);
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
        // Runs only in the END phase and only when field_72995_K is false, so each player is
        // processed once per tick.
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.field_72995_K)
        {
            return;
        }

        if (!isWearingMahoragaHelmet(event.player))
        {
            return;
        }

        // Recovery runs before the continuous check, so invalidated drown and starve keys keep
        // being maintained even with passive adaptation off.
        recoverInvalidatedSources(event.player);

        if (!AdaptationData.isContinuousEnabled(event.player))
        {
            return;
        }

        // Passive adaptation only advances once per configured interval
        if (event.player.field_70170_p.func_82737_E() % MahoragaConfig.passiveAdaptationTicks(CONTINUOUS_ADAPT_TICKS) != 0L)
        {
            return;
        }

        // A null result ends the tick with no message and no sync.
        AdaptationProgress progress = AdaptationData.adaptNextActive(event.player);

        if (progress == null)
        {
            return;
        }

        // Unlike the hurt handler, this path syncs only when progress actually changed, which
        // avoids a packet every interval.
        if (progress.changed())
        {
            sendProgressMessage(event.player, progress);
            sync(event.player);
        }
    }

    /**
     * For "drown" the value rises by 4 per tick and is capped at 300, e.g. 290, 294, 298, 300. For
     * "starve" the effect is removed every tick. Every 20 ticks it adds 1 and 1.0F while either
     * reading is below 20.
     */
    private void recoverInvalidatedSources(EntityPlayer player)
    {
        if (AdaptationData.isInvalidated(player, "drown") && player.func_70086_ai() < 300)
        {
            player.func_70050_g(Math.min(300, player.func_70086_ai() + 4));
        }

        if (AdaptationData.isInvalidated(player, "starve"))
        {
            player.func_184589_d(MobEffects.field_76438_s);

            if (player.field_70170_p.func_82737_E() % 20L == 0L && (player.func_71024_bL().func_75116_a() < 20 || player.func_71024_bL().func_75115_e() < 20.0F))
            {
                player.func_71024_bL().func_75122_a(1, 1.0F);
            }
        }
    }

    /**
     * Only a living attacker other than the player is hit back, with at least 1.0F, so a reflected
     * 0.5 becomes 1.0.
     */
    private void counterAttack(EntityPlayer player, DamageSource source, float amount)
    {
        Entity attacker = source.func_76346_g();

        if (attacker instanceof EntityLivingBase && attacker != player)
        {
            ((EntityLivingBase) attacker).func_70097_a(DamageSource.func_92087_a(player), Math.max(1.0F, amount));
        }
    }

    private boolean isWearingMahoragaHelmet(EntityPlayer player)
    {
        ItemStack headStack = player.func_184582_a(EntityEquipmentSlot.HEAD);
        // The empty-stack check comes first, so a bare head never matches the helmet item.
        return !headStack.func_190926_b() && headStack.func_77973_b() == ModItems.MAHORAGA_HELMET;
    }

    /**
     * Picks one message in this order: a counter being added, then first crossing
     * IMMUNITY_PERCENT, then exact milestones 25/50/75, then levels counted above
     * IMMUNITY_PERCENT, and otherwise the level within the current 25-point band. For example,
     * percent 37 yields "level 12/25 toward 50%".
     */
    private void sendProgressMessage(EntityPlayer player, AdaptationProgress progress)
    {
        if (progress.counterAdded())
        {
            player.func_146105_b(new TextComponentString("Mahoraga invalidated " + progress.key + " and can counter it."), true);
        }
        else if (progress.previousPercent < AdaptationData.IMMUNITY_PERCENT && progress.percent >= AdaptationData.IMMUNITY_PERCENT)
        {
            player.func_146105_b(new TextComponentString("Mahoraga is no longer harmed by " + progress.key + " damage."), true);
        }
        else if (isMilestone(progress.percent))
        {
            player.func_146105_b(new TextComponentString("Mahoraga reached the " + progress.percent + "% " + progress.key + " milestone."), true);
        }
        else if (progress.percent > AdaptationData.IMMUNITY_PERCENT)
        {
            player.func_146105_b(new TextComponentString("Mahoraga invalidation progress for " + progress.key + ": level " + (progress.percent - AdaptationData.IMMUNITY_PERCENT) + "/100 toward 200%."), true);
        }
        else
        {
            player.func_146105_b(new TextComponentString("Mahoraga " + progress.key + " adaptation: level " + levelInMilestone(progress.percent) + "/25 toward " + nextMilestone(progress.percent) + "%."), true);
        }
    }

    private boolean isMilestone(int percent)
    {
        return percent == 25 || percent == 50 || percent == 75;
    }

    /**
     * Maps 0–24 to 25, 25–49 to 50, 50–74 to 75, and anything higher to 100.
     */
    private int nextMilestone(int percent)
    {
        if (percent < 25)
        {
            return 25;
        }
        if (percent < 50)
        {
            return 50;
        }
        if (percent < 75)
        {
            return 75;
        }
        return 100;
    }

    /**
     * Offset inside the current 25-point band, e.g. 60 gives 10; values at 75 or above are
     * measured from 75.
     */
    private int levelInMilestone(int percent)
    {
        if (percent < 25)
        {
            return percent;
        }
        if (percent < 50)
        {
            return percent - 25;
        }
        if (percent < 75)
        {
            return percent - 50;
        }
        return percent - 75;
    }

    /**
     * Only server-side player instances can be sent the packet; other player types are skipped.
     */
    private void sync(EntityPlayer player)
    {
        if (player instanceof EntityPlayerMP)
        {
            ModNetwork.sendAdaptations((EntityPlayerMP) player);
        }
    }
}
