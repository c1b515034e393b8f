/*
 * Keeps the adaptation settings as static fields backed by a Forge Configuration file. load must
 * run first. sync reads each setting with its default and allowed range and saves only when the
 * file changed. update clamps values from another source, writes them into the same properties and
 * always saves. scaleAdaptationAmount and passiveAdaptationTicks apply the current multipliers to
 * base values.
 */
package com.obnevio.wheelofmahoraga.config;

import java.io.File;
import java.util.List;

import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.config.IConfigElement;

public final class MahoragaConfig
{
    public static final String CATEGORY_ADAPTATION = "adaptation";
    /**
     * Null until load runs; while it is null, sync and update skip all file access, and
     * getConfigElements needs it to be set.
     */
    private static Configuration config;
    /**
     * These defaults apply until load runs; the allowed ranges, 0.01 to 100 for speed and 0 to 100
     * for amount, match update and the screen's step limits.
     */
    public static double adaptationSpeed = 1.0D;
    public static double adaptationAmount = 1.0D;
    public static boolean keepAdaptationOnDeath = true;

    private MahoragaConfig()
    {
    }

    public static void load(File file)
    {
        config = new Configuration(file);
        sync();
    }

    public static void sync()
    {
        if (config == null)
        {
            return;
        }

        adaptationSpeed = config.getFloat(
            "adaptationSpeed",
            CATEGORY_ADAPTATION,
            1.0F,
            0.01F,
            100.0F,
            "Multiplier for passive adaptation speed. Higher values make passive adaptation run more often.");

        adaptationAmount = config.getFloat(
            "adaptationAmount",
            CATEGORY_ADAPTATION,
            1.0F,
            0.0F,
            100.0F,
            "Multiplier for adaptation progress gained from damage and passive adaptation.");

        keepAdaptationOnDeath = config.getBoolean(
            "keepAdaptationOnDeath",
            CATEGORY_ADAPTATION,
            true,
            "If true, players keep Mahoraga adaptation progress after death.");

        if (config.hasChanged())
        {
            config.save();
        }
    }

    public static void update(double speed, double amount, boolean keepOnDeath)
    {
        // Clamps to the same ranges sync enforces, so values arriving from the screen stay within
        // what the file allows.
        adaptationSpeed = clamp(speed, 0.01D, 100.0D);
        adaptationAmount = clamp(amount, 0.0D, 100.0D);
        keepAdaptationOnDeath = keepOnDeath;

        if (config != null)
        {
            config.get(CATEGORY_ADAPTATION, "adaptationSpeed", 1.0D).set(adaptationSpeed);
            config.get(CATEGORY_ADAPTATION, "adaptationAmount", 1.0D).set(adaptationAmount);
            config.get(CATEGORY_ADAPTATION, "keepAdaptationOnDeath", true).set(keepAdaptationOnDeath);
            config.save();
        }
    }

    public static int scaleAdaptationAmount(int baseAmount)
    {
        // A zero multiplier or a non-positive base gives 0; otherwise the result is rounded and at
        // least 1. E.g. base 1 at 0.4 rounds to 0 and becomes 1, and base 10 at 1.25 gives 12.5,
        // which rounds to 13.
        if (adaptationAmount <= 0.0D || baseAmount <= 0)
        {
            return 0;
        }

        return Math.max(1, (int)Math.round(baseAmount * adaptationAmount));
    }

    public static int passiveAdaptationTicks(int baseTicks)
    {
        // Higher speed means fewer ticks: base 20 at speed 3 gives ceil(6.67) = 7, and at speed
        // 100 gives ceil(0.2) = 1. The inner max keeps the divisor at 0.01 or more, and the outer
        // max keeps the result at least 1.
        return Math.max(1, (int)Math.ceil(baseTicks / Math.max(0.01D, adaptationSpeed)));
    }

    public static List<IConfigElement> getConfigElements()
    {
        return new ConfigElement(config.getCategory(CATEGORY_ADAPTATION)).getChildElements();
    }

    private static double clamp(double value, double min, double max)
    {
        return Math.max(min, Math.min(max, value));
    }
}
