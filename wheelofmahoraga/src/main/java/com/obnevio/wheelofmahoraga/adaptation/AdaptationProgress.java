/*
 * Immutable before-and-after snapshot of one key's percent and counter state, returned by each XP
 * grant so callers can decide whether to message and sync.
 */
package com.obnevio.wheelofmahoraga.adaptation;

public class AdaptationProgress {
    public final String key;
    public final int previousPercent;
    public final int percent;
    public final boolean previousCounter;
    public final boolean counter;

    public AdaptationProgress(String key, int previousPercent, int percent, boolean previousCounter, boolean counter) {
        this.key = key;
        this.previousPercent = previousPercent;
        this.percent = percent;
        this.previousCounter = previousCounter;
        this.counter = counter;
    }

    /**
     * False when a key already capped at 200% with its counter receives more XP.
     */
    public boolean changed() {
        return this.previousPercent != this.percent || this.previousCounter != this.counter;
    }

    public boolean counterAdded() {
        return !this.previousCounter && this.counter;
    }
}
