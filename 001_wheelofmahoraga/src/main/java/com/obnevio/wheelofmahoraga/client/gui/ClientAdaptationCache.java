/*
 * Holds the client's latest copy of three adaptation lists (active, pending and counters), rebuilt
 * as a whole from one tag by setTag and handed out as read-only snapshots. The state is static and
 * shared by every caller. Each setTag call empties all three lists before refilling them, so
 * nothing from an earlier tag survives.
 */
package com.obnevio.wheelofmahoraga.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public final class ClientAdaptationCache {
	private static final List<AdaptationView> ACTIVE = new ArrayList<AdaptationView>();
	private static final List<AdaptationView> PENDING = new ArrayList<AdaptationView>();
	private static final List<AdaptationView> COUNTERS = new ArrayList<AdaptationView>();

	private ClientAdaptationCache() {
	}

	public static void setTag(NBTTagCompound tag) {
		ACTIVE.clear();
		PENDING.clear();
		COUNTERS.clear();

		readList(tag, "active", ACTIVE);
		readList(tag, "pending", PENDING);
		readList(tag, "counters", COUNTERS);
	}

	public static List<AdaptationView> getActive() {
		return immutableCopy(ACTIVE);
	}

	public static List<AdaptationView> getPending() {
		return immutableCopy(PENDING);
	}

	public static List<AdaptationView> getCounters() {
		return immutableCopy(COUNTERS);
	}

	private static void readList(NBTTagCompound tag, String key, List<AdaptationView> target) {
		// Walks the compound entries stored under the given key and appends one view per entry.
		// Each field is read by its key in the order the AdaptationView constructor expects.
		NBTTagList list = tag.func_150295_c(key, 10);
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound entry = list.func_150305_b(i);
			target.add(new AdaptationView(entry.func_74779_i("key"), entry.func_74779_i("name"),
					entry.func_74779_i("group"), entry.func_74762_e("percent"), entry.func_74762_e("hits"),
					entry.func_74767_n("immune"), entry.func_74767_n("invalidated"), entry.func_74767_n("counter")));
		}
	}

	private static List<AdaptationView> immutableCopy(List<AdaptationView> source) {
		// The list is copied before it is wrapped, so a later setTag cannot change a list that a
		// screen already holds.
		return Collections.unmodifiableList(new ArrayList<AdaptationView>(source));
	}
}
