// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraftforge.common.config;

public class Property {
    public final String name;
    /** 'S', 'D' or 'B', as the file writes it before the name. */
    public final char type;
    private String value;
    public String comment = "";
    private boolean changed;

    public Property(String name, String value, char type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getString() {
        return value;
    }

    public void set(String value) {
        this.value = value;
        changed = true;
    }

    public void set(double value) {
        set(Double.toString(value));
    }

    public void set(boolean value) {
        set(Boolean.toString(value));
    }

    public boolean hasChanged() {
        return changed;
    }

    void resetChangedState() {
        changed = false;
    }
}
