// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.world;

public class WorldServer extends World {
    public WorldServer() {
        super(false);
    }

    /** The stand-in has one thread: the task runs at once. */
    public void func_152344_a(Runnable task) {
        task.run();
    }
}
