/*
 * Unchangeable view of one adaptation as the client receives it. All fields are set once in the
 * constructor and read directly by the cache and the adaptations screen.
 */
package com.obnevio.wheelofmahoraga.client.gui;

public class AdaptationView {
	public final String key;
	public final String name;
	public final String group;
	public final int percent;
	public final int hits;
	public final boolean immune;
	public final boolean invalidated;
	public final boolean counter;

	public AdaptationView(String key, String name, String group, int percent, int hits, boolean immune,
			boolean invalidated, boolean counter) {
		this.key = key;
		this.name = name;
		this.group = group;
		this.percent = percent;
		this.hits = hits;
		this.immune = immune;
		this.invalidated = invalidated;
		this.counter = counter;
	}
}
