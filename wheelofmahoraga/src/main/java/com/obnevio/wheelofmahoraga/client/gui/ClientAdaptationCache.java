/*
 * Holds the adaptation data last received on the client as static state. setTag replaces all three
 * entry lists and the three settings from an NBT compound, and the getters hand this state to
 * callers such as GuiMahoragaAdaptations through copies.
 */
package com.obnevio.wheelofmahoraga.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public final class ClientAdaptationCache
{
    /**
     * setTag clears and refills these lists in place; outside this class they are seen only
     * through copies.
     */
    private static final List<AdaptationView> ACTIVE = new ArrayList<AdaptationView>();
    private static final List<AdaptationView> PENDING = new ArrayList<AdaptationView>();
    private static final List<AdaptationView> COUNTERS = new ArrayList<AdaptationView>();
    private static double adaptationSpeed = 1.0D;
    private static double adaptationAmount = 1.0D;
    private static boolean keepAdaptationOnDeath = true;

    private ClientAdaptationCache()
    {
    }

    /**
     * Clearing first means each call fully replaces the previous contents instead of appending to
     * them.
     */
    public static void setTag(NBTTagCompound tag)
    {
        ACTIVE.clear();
        PENDING.clear();
        COUNTERS.clear();
        readList(tag, "active", ACTIVE);
        readList(tag, "pending", PENDING);
        readList(tag, "counters", COUNTERS);
        NBTTagCompound config = tag.func_74775_l("config");
        // A setting absent from config falls back to the same defaults as the field initializers,
        // so keep-on-death is true unless it is stored as false.
        adaptationSpeed = config.func_74764_b("adaptationSpeed") ? config.func_74769_h("adaptationSpeed") : 1.0D;
        adaptationAmount = config.func_74764_b("adaptationAmount") ? config.func_74769_h("adaptationAmount") : 1.0D;
        keepAdaptationOnDeath = !config.func_74764_b("keepAdaptationOnDeath") || config.func_74767_n("keepAdaptationOnDeath");
    }

    public static List<AdaptationView> getActive()
    {
        // Returns an unmodifiable snapshot, so a later setTag does not change a list a caller
        // already holds.
        return immutableCopy(ACTIVE);
    }

    public static List<AdaptationView> getPending()
    {
        return immutableCopy(PENDING);
    }

    public static List<AdaptationView> getCounters()
    {
        return immutableCopy(COUNTERS);
    }

    public static double getAdaptationSpeed()
    {
        return adaptationSpeed;
    }

    public static double getAdaptationAmount()
    {
        return adaptationAmount;
    }

    public static boolean getKeepAdaptationOnDeath()
    {
        return keepAdaptationOnDeath;
    }

    private static void readList(NBTTagCompound tag, String key, List<AdaptationView> target)
    {
        // Each entry compound becomes one AdaptationView, kept in list order, which is the order
        // the screen draws them in.
        NBTTagList list = tag.func_150295_c(key, 10);

        for (int i = 0; i < list.func_74745_c(); ++i)
        {
            NBTTagCompound entry = list.func_150305_b(i);
            target.add(new AdaptationView(
                entry.func_74779_i("key"),
                entry.func_74779_i("name"),
                entry.func_74779_i("group"),
                entry.func_74762_e("percent"),
                entry.func_74762_e("hits"),
                entry.func_74767_n("immune"),
                entry.func_74767_n("invalidated"),
                entry.func_74767_n("counter")));
        }
    }

    private static List<AdaptationView> immutableCopy(List<AdaptationView> source)
    {
        return Collections.unmodifiableList(new ArrayList<AdaptationView>(source));
    }
}
