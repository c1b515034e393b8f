// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configFile;

    public FMLPreInitializationEvent(File configFile) {
        this.configFile = configFile;
    }

    public File getSuggestedConfigurationFile() {
        return configFile;
    }
}
