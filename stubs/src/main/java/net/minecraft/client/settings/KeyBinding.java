// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    /** The bindings that ClientRegistry registered with the game. */
    public static final List<KeyBinding> REGISTERED = new ArrayList<KeyBinding>();

    private final String description;
    private final int keyCode;
    private final String category;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    /** A press of that key code on each registered binding that has it. */
    public static void func_74507_a(int keyCode) {
        for (KeyBinding binding : REGISTERED) {
            if (binding.keyCode == keyCode) {
                binding.pressTime++;
            }
        }
    }

    /** Consumes one press. */
    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }

    public String func_151464_g() {
        return description;
    }

    public int func_151463_i() {
        return keyCode;
    }

    public String func_151466_e() {
        return category;
    }
}
