// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    private final FoodStats foodStats = new FoodStats();
    /** Status messages sent to this player, "[action bar] " or "[chat] " before each. */
    public final List<String> messages = new ArrayList<String>();

    public EntityPlayer(World world) {
        super(world);
    }

    public FoodStats func_71024_bL() {
        return foodStats;
    }

    public void func_71019_a(ItemStack stack, boolean traceItem) {
        field_70170_p.dropItem(stack, "player");
    }

    public void func_146105_b(ITextComponent message, boolean actionBar) {
        messages.add((actionBar ? "[action bar] " : "[chat] ") + message.func_150260_c());
    }
}
