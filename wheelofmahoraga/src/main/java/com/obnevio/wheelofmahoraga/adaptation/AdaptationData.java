/*
 * Stores each player's adaptation progress in the player's entity NBT under four tags: a root
 * compound with one entry per damage key (xp, hits, last tick, counter flag), an active list of at
 * most 8 keys, a pending queue of at most 10, and a control compound holding the continuous flag
 * and a round-robin index. XP runs from 0 to 1500 and maps piecewise to 0–200%, with 100% meaning
 * immunity and 200% invalidation. recordDamage counts a hit, queues its key and adds XP;
 * adaptNextActive first promotes pending keys, then gives XP to the next active key still below
 * 200%. createClientTag builds a snapshot for the client, and copy clones all four tags onto a
 * replacement player.
 */
package com.obnevio.wheelofmahoraga.adaptation;

import com.obnevio.wheelofmahoraga.config.MahoragaConfig;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.DamageSource;

public final class AdaptationData {

    /**
     * Cap on keys that receive periodic XP; beyond it keys wait in the pending queue.
     */
    public static final int MAX_ACTIVE = 8;
    public static final int MAX_PENDING = 10;
    public static final int IMMUNITY_PERCENT = 100;
    public static final int INVALIDATED_PERCENT = 200;
    public static final int COUNTER_PERCENT = 200;
    /**
     * XP that maps to 100%; XP_TO_INVALIDATE maps to 200% and is also the XP ceiling.
     */
    public static final int XP_TO_IMMUNITY = 500;
    public static final int XP_TO_INVALIDATE = 1500;
    public static final int DAMAGE_XP = 15;
    public static final int CONTINUOUS_XP = 25;
    public static final String ROOT_TAG = "WheelOfMahoragaAdaptations";
    public static final String ACTIVE_TAG = "WheelOfMahoragaActiveAdaptations";
    public static final String PENDING_TAG = "WheelOfMahoragaPendingAdaptations";
    public static final String CONTROL_TAG = "WheelOfMahoragaAdaptationControl";

    /**
     * Written by addXp but never used for reading while KEY_XP exists; getXp falls back to it, and
     * then to KEY_STAGE, only for entries without XP.
     */
    private static final String KEY_PERCENT = "percent";
    private static final String KEY_STAGE = "stage";
    private static final String KEY_XP = "xp";
    private static final String KEY_HITS = "hits";
    private static final String KEY_COUNTER = "counter";
    private static final String KEY_LAST_TICK = "lastTick";
    private static final String KEY_CONTINUOUS = "continuous";
    private static final String KEY_NEXT_INDEX = "nextIndex";

    private AdaptationData() {
    }

    public static String keyFor(DamageSource source) {
        String type = source.func_76355_l();
        // Null or blank damage types all share a single "unknown" entry.
        return type == null || type.trim().isEmpty() ? "unknown" : type;
    }

    public static AdaptationProgress recordDamage(EntityPlayer player, String damageKey) {
        // Hits and last tick are saved before queuing and adding XP, because addXp reads the entry
        // again from the root and saves its own copy.
        NBTTagCompound entry = getEntry(player, damageKey);
        entry.func_74768_a(KEY_HITS, entry.func_74762_e(KEY_HITS) + 1);
        entry.func_74772_a(KEY_LAST_TICK, player.field_70170_p.func_82737_E());
        saveEntry(player, damageKey, entry);
        ensureQueued(player, damageKey);
        return addXp(player, damageKey, MahoragaConfig.scaleAdaptationAmount(DAMAGE_XP));
    }

    public static int getPercent(EntityPlayer player, String damageKey) {
        return getPercent(getEntry(player, damageKey));
    }

    public static boolean isInvalidated(EntityPlayer player, String damageKey) {
        return getPercent(player, damageKey) >= INVALIDATED_PERCENT;
    }

    public static boolean isImmune(EntityPlayer player, String damageKey) {
        return getPercent(player, damageKey) >= IMMUNITY_PERCENT;
    }

    public static boolean hasCounter(EntityPlayer player, String damageKey) {
        NBTTagCompound entry = getEntry(player, damageKey);
        // The counter flag counts only while the percent is at least 200.
        return getPercent(entry) >= COUNTER_PERCENT && entry.func_74767_n(KEY_COUNTER);
    }

    public static AdaptationProgress adaptNextActive(EntityPlayer player) {
        // Promotion runs first so free slots are filled before the round-robin scan.
        promotePending(player);
        NBTTagList active = getStringList(player, ACTIVE_TAG);
        if (active.func_74745_c() == 0) {
            return null;
        }

        NBTTagCompound control = getControl(player);
        int count = active.func_74745_c();
        // Resumes where the last grant stopped; with 3 active keys and stored index 2, an
        // invalidated key at 2 is skipped, key 0 gets the XP and index 1 is stored.
        int start = safeIndex(control.func_74762_e(KEY_NEXT_INDEX), count);
        for (int scanned = 0; scanned < count; scanned++) {
            int index = (start + scanned) % count;
            String key = active.func_150307_f(index);
            int percent = getPercent(player, key);
            // Keys at 200% are passed over; if all of them are, nothing is granted and the index
            // stays put.
            if (percent < INVALIDATED_PERCENT) {
                AdaptationProgress progress = addXp(player, key, MahoragaConfig.scaleAdaptationAmount(CONTINUOUS_XP));
                control.func_74768_a(KEY_NEXT_INDEX, safeIndex(index + 1, count));
                player.getEntityData().func_74782_a(CONTROL_TAG, control);
                return progress;
            }
        }

        return null;
    }

    public static boolean isContinuousEnabled(EntityPlayer player) {
        NBTTagCompound control = getControl(player);
        // Covers a control compound that lacks the flag; missing flags default to enabled and are
        // stored.
        if (!control.func_74764_b(KEY_CONTINUOUS)) {
            control.func_74757_a(KEY_CONTINUOUS, true);
            player.getEntityData().func_74782_a(CONTROL_TAG, control);
        }
        return control.func_74767_n(KEY_CONTINUOUS);
    }

    /**
     * Snapshot sent to the client: active, pending and counter lists of display entries plus the
     * current config values.
     */
    public static NBTTagCompound createClientTag(EntityPlayer player) {
        NBTTagCompound result = new NBTTagCompound();
        result.func_74782_a("active", createListTag(player, getStringList(player, ACTIVE_TAG), "active"));
        result.func_74782_a("pending", createListTag(player, getStringList(player, PENDING_TAG), "pending"));
        result.func_74782_a("counters", createCounterListTag(player));
        NBTTagCompound config = new NBTTagCompound();
        config.func_74780_a("adaptationSpeed", MahoragaConfig.adaptationSpeed);
        config.func_74780_a("adaptationAmount", MahoragaConfig.adaptationAmount);
        config.func_74757_a("keepAdaptationOnDeath", MahoragaConfig.keepAdaptationOnDeath);
        result.func_74782_a("config", config);
        return result;
    }

    /**
     * Only tags present on the original are copied, each as a copy; tags the original lacks stay
     * untouched on the replacement.
     */
    public static void copy(EntityPlayer original, EntityPlayer replacement) {
        copyTag(original, replacement, ROOT_TAG);
        copyTag(original, replacement, ACTIVE_TAG);
        copyTag(original, replacement, PENDING_TAG);
        copyTag(original, replacement, CONTROL_TAG);
    }

    private static void ensureQueued(EntityPlayer player, String damageKey) {
        // Invalidated keys are not queued, since they have nothing left to gain.
        if (getPercent(player, damageKey) >= INVALIDATED_PERCENT) {
            return;
        }

        NBTTagList active = getStringList(player, ACTIVE_TAG);
        NBTTagList pending = getStringList(player, PENDING_TAG);
        // A key sits in at most one of the two lists, once.
        if (contains(active, damageKey) || contains(pending, damageKey)) {
            return;
        }

        // Active gets the key if there is a free slot, possibly by evicting an invalidated key;
        // otherwise it goes to pending while fewer than 10 wait, and otherwise it is not queued on
        // this hit.
        if (makeRoom(player, active)) {
            active.func_74742_a(new NBTTagString(damageKey));
            player.getEntityData().func_74782_a(ACTIVE_TAG, active);
            return;
        }

        if (pending.func_74745_c() < MAX_PENDING) {
            pending.func_74742_a(new NBTTagString(damageKey));
            player.getEntityData().func_74782_a(PENDING_TAG, pending);
        }
    }

    /**
     * Moves keys first-in-first-out from pending into free active slots; a completed active key
     * gives up its slot, as in ensureQueued. Both lists are written back even if nothing moved.
     */
    private static void promotePending(EntityPlayer player) {
        NBTTagList active = getStringList(player, ACTIVE_TAG);
        NBTTagList pending = getStringList(player, PENDING_TAG);
        while (pending.func_74745_c() > 0 && makeRoom(player, active)) {
            active.func_74742_a(new NBTTagString(pending.func_150307_f(0)));
            pending.func_74744_a(0);
        }
        player.getEntityData().func_74782_a(ACTIVE_TAG, active);
        player.getEntityData().func_74782_a(PENDING_TAG, pending);
    }

    /**
     * A full active list gives up its first invalidated key; answers whether a slot is free.
     */
    private static boolean makeRoom(EntityPlayer player, NBTTagList active) {
        // Removes at most one key, and only when the list is full and holds an invalidated key.
        if (active.func_74745_c() >= MAX_ACTIVE) {
            int removedIndex = firstCompletedIndex(player, active);
            if (removedIndex < 0) {
                return false;
            }
            active.func_74744_a(removedIndex);
        }
        return true;
    }

    private static AdaptationProgress addXp(EntityPlayer player, String damageKey, int amount) {
        NBTTagCompound entry = getEntry(player, damageKey);
        int previousPercent = getPercent(entry);
        boolean previousCounter = previousPercent >= COUNTER_PERCENT && entry.func_74767_n(KEY_COUNTER);
        // XP is capped at 1500; at 1490 XP, adding 15 stops at 1500, which maps to 200% and sets
        // the counter flag.
        int xp = Math.min(XP_TO_INVALIDATE, getXp(entry) + amount);
        entry.func_74768_a(KEY_XP, xp);
        int percent = percentFromXp(xp);
        entry.func_74768_a(KEY_PERCENT, percent);
        // The counter flag is only ever set here, never cleared.
        if (xp >= XP_TO_INVALIDATE) {
            entry.func_74757_a(KEY_COUNTER, true);
        }
        boolean counter = percent >= COUNTER_PERCENT && entry.func_74767_n(KEY_COUNTER);
        saveEntry(player, damageKey, entry);
        // Returns percent and counter state from before and after, so callers can tell what
        // changed.
        return new AdaptationProgress(damageKey, previousPercent, percent, previousCounter, counter);
    }

    private static NBTTagList createListTag(EntityPlayer player, NBTTagList keys, String group) {
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < keys.func_74745_c(); i++) {
            String key = keys.func_150307_f(i);
            list.func_74742_a(createClientEntry(player, key, group));
        }
        return list;
    }

    private static NBTTagList createCounterListTag(EntityPlayer player) {
        NBTTagList counters = new NBTTagList();
        NBTTagCompound root = getRoot(player);
        // Scans every stored entry, not only the queued ones, because invalidated keys leave both
        // lists.
        for (String key : root.func_150296_c()) {
            NBTTagCompound entry = root.func_74775_l(key);
            if (getPercent(entry) >= COUNTER_PERCENT && entry.func_74767_n(KEY_COUNTER)) {
                counters.func_74742_a(createClientEntry(player, key, "counter"));
            }
        }
        return counters;
    }

    private static NBTTagCompound createClientEntry(EntityPlayer player, String key, String group) {
        NBTTagCompound stored = getEntry(player, key);
        int percent = getPercent(stored);
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74778_a("key", key);
        entry.func_74778_a("name", displayName(key));
        entry.func_74778_a("group", group);
        entry.func_74768_a("percent", percent);
        entry.func_74768_a("hits", stored.func_74762_e(KEY_HITS));
        entry.func_74757_a("immune", percent >= IMMUNITY_PERCENT);
        entry.func_74757_a("invalidated", percent >= INVALIDATED_PERCENT);
        entry.func_74757_a("counter", percent >= COUNTER_PERCENT && stored.func_74767_n(KEY_COUNTER));
        return entry;
    }

    /**
     * Returns -1 when no active key has reached 200%, which makes makeRoom report a full list.
     */
    private static int firstCompletedIndex(EntityPlayer player, NBTTagList active) {
        for (int i = 0; i < active.func_74745_c(); i++) {
            if (getPercent(player, active.func_150307_f(i)) >= INVALIDATED_PERCENT) {
                return i;
            }
        }
        return -1;
    }

    private static boolean contains(NBTTagList list, String key) {
        for (int i = 0; i < list.func_74745_c(); i++) {
            if (key.equals(list.func_150307_f(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps any index into 0..count-1, negatives included: -1 with count 8 gives 7; an empty list
     * gives 0.
     */
    private static int safeIndex(int index, int count) {
        if (count <= 0) {
            return 0;
        }
        int result = index % count;
        return result < 0 ? result + count : result;
    }

    private static NBTTagCompound getEntry(EntityPlayer player, String damageKey) {
        return getRoot(player).func_74775_l(damageKey);
    }

    private static void saveEntry(EntityPlayer player, String damageKey, NBTTagCompound entry) {
        NBTTagCompound root = getRoot(player);
        root.func_74782_a(damageKey, entry);
        player.getEntityData().func_74782_a(ROOT_TAG, root);
    }

    private static int getPercent(NBTTagCompound entry) {
        return percentFromXp(getXp(entry));
    }

    /**
     * Entries without XP are converted from percent or stage: 60% gives 300 XP, 150% gives 500 +
     * 50 × 1000 / 100 = 1000 XP, and stage 4 gives 200 XP, capped at 500.
     */
    private static int getXp(NBTTagCompound entry) {
        if (entry.func_74764_b(KEY_XP)) {
            return entry.func_74762_e(KEY_XP);
        }
        if (entry.func_74764_b(KEY_PERCENT)) {
            int percent = entry.func_74762_e(KEY_PERCENT);
            if (percent <= IMMUNITY_PERCENT) {
                return percent * XP_TO_IMMUNITY / 100;
            }
            return XP_TO_IMMUNITY + ((percent - IMMUNITY_PERCENT) * (XP_TO_INVALIDATE - XP_TO_IMMUNITY) / 100);
        }
        return Math.min(XP_TO_IMMUNITY, entry.func_74762_e(KEY_STAGE) * XP_TO_IMMUNITY / 10);
    }

    /**
     * Integer division rounds down: 499 XP is 99%, 1000 XP is 150% and 1499 XP is 199%, so 200%
     * needs the full 1500.
     */
    private static int percentFromXp(int xp) {
        if (xp <= XP_TO_IMMUNITY) {
            return Math.min(IMMUNITY_PERCENT, xp * 100 / XP_TO_IMMUNITY);
        }
        return Math.min(INVALIDATED_PERCENT, IMMUNITY_PERCENT + ((xp - XP_TO_IMMUNITY) * 100 / (XP_TO_INVALIDATE - XP_TO_IMMUNITY)));
    }

    /**
     * Creates and stores an empty root compound on first use, so later reads always find the tag.
     */
    private static NBTTagCompound getRoot(EntityPlayer player) {
        NBTTagCompound data = player.getEntityData();
        if (!data.func_74764_b(ROOT_TAG)) {
            data.func_74782_a(ROOT_TAG, new NBTTagCompound());
        }
        return data.func_74775_l(ROOT_TAG);
    }

    private static NBTTagList getStringList(EntityPlayer player, String tagName) {
        NBTTagCompound data = player.getEntityData();
        if (!data.func_74764_b(tagName)) {
            data.func_74782_a(tagName, new NBTTagList());
        }
        return data.func_150295_c(tagName, 8);
    }

    /**
     * A newly created control compound starts with continuous adaptation turned on.
     */
    private static NBTTagCompound getControl(EntityPlayer player) {
        NBTTagCompound data = player.getEntityData();
        if (!data.func_74764_b(CONTROL_TAG)) {
            NBTTagCompound control = new NBTTagCompound();
            control.func_74757_a(KEY_CONTINUOUS, true);
            data.func_74782_a(CONTROL_TAG, control);
        }
        return data.func_74775_l(CONTROL_TAG);
    }

    private static void copyTag(EntityPlayer original, EntityPlayer replacement, String key) {
        if (original.getEntityData().func_74764_b(key)) {
            replacement.getEntityData().func_74782_a(key, original.getEntityData().func_74781_a(key).func_74737_b());
        }
    }

    /**
     * Listed keys get fixed names; any other key has '.' and '_' turned into spaces, gets a space
     * before each uppercase letter that follows a non-space, and has each word's first letter
     * capitalized, so "lightningBolt" becomes "Lightning Bolt".
     */
    private static String displayName(String key) {
        if ("inFire".equals(key)) {
            return "Fire";
        }
        if ("onFire".equals(key)) {
            return "Burning";
        }
        if ("hotFloor".equals(key)) {
            return "Magma Block";
        }
        if ("inWall".equals(key)) {
            return "Suffocation";
        }
        if ("outOfWorld".equals(key)) {
            return "Void";
        }
        if ("fall".equals(key)) {
            return "Fall";
        }
        if ("flyIntoWall".equals(key)) {
            return "Collision";
        }
        if ("magic".equals(key)) {
            return "Magic";
        }
        if ("indirectMagic".equals(key)) {
            return "Indirect Magic";
        }
        if ("explosion.player".equals(key)) {
            return "Player Explosion";
        }

        String withSpaces = key.replace('.', ' ').replace('_', ' ');
        StringBuilder builder = new StringBuilder();
        boolean capitalizeNext = true;
        for (int i = 0; i < withSpaces.length(); i++) {
            char c = withSpaces.charAt(i);
            if (Character.isUpperCase(c) && i > 0 && withSpaces.charAt(i - 1) != ' ') {
                builder.append(' ');
            }
            if (capitalizeNext) {
                builder.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                builder.append(c);
            }
            if (c == ' ') {
                capitalizeNext = true;
            }
        }
        return builder.toString();
    }
}
