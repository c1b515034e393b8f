// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraftforge.client.event;

import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderSpecificHandEvent extends Event {
    private final EnumHand hand;
    private final float swingProgress;
    private final float equipProgress;

    public RenderSpecificHandEvent(EnumHand hand, float swingProgress, float equipProgress) {
        this.hand = hand;
        this.swingProgress = swingProgress;
        this.equipProgress = equipProgress;
    }

    public EnumHand getHand() {
        return hand;
    }

    public float getSwingProgress() {
        return swingProgress;
    }

    public float getEquipProgress() {
        return equipProgress;
    }
}
