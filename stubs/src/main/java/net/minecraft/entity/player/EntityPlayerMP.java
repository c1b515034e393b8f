// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.entity.player;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public final MinecraftServer field_71133_b;
    private final String name;

    /** The player whose game hosts the server. */
    public EntityPlayerMP(WorldServer world) {
        this(world, world.server.func_71214_G());
    }

    public EntityPlayerMP(WorldServer world, String name) {
        super(world);
        this.field_71133_b = world.server;
        this.name = name;
    }

    public WorldServer func_71121_q() {
        return (WorldServer) field_70170_p;
    }

    public String func_70005_c_() {
        return name;
    }

    /** Operators may use what needs their level or less; no one else may use anything that asks for a level. */
    public boolean func_70003_b(int permLevel, String commandName) {
        Integer level = field_71133_b.ops.get(name);
        return level != null && level >= permLevel;
    }
}
