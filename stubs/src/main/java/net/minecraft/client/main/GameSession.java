// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Mouse;

/**
 * The game's part: a new client and its integrated server, the mod loaded into them, one player at a time, and
 * what the player and the game do. The session's commands and the tests both drive it.
 */
public class GameSession {
    public final Mod info;
    public final Object mod;
    public final Minecraft mc;
    public final MinecraftServer server = new MinecraftServer("Player");
    public final WorldServer serverWorld = new WorldServer(server);
    public final World clientWorld = new World(true);
    public EntityPlayerMP player;
    public EntityPlayerSP clientPlayer;

    /** A fresh game (no listeners, items, key bindings or messages left from another) that loads the mod. */
    public GameSession(Class<?> modClass, File gameDir) throws Exception {
        MinecraftForge.EVENT_BUS.clear();
        ForgeRegistries.ITEMS.clear();
        KeyBinding.REGISTERED.clear();
        ModelLoader.RECORDED.clear();
        GlStateManager.reset();
        for (SimpleNetworkWrapper channel : SimpleNetworkWrapper.CHANNELS) {
            channel.clear();
        }
        Minecraft.reset();
        mc = Minecraft.func_71410_x();
        info = modClass.getAnnotation(Mod.class);
        mod = Loader.load(modClass, gameDir);
    }

    /** Logs the player in: the server player, its connection, the local client player, the login event. */
    public EntityPlayerMP login(EntityPlayerMP serverPlayer) {
        player = serverPlayer;
        SimpleNetworkWrapper.connection = new NetHandlerPlayServer(player);
        clientPlayer = new EntityPlayerSP(clientWorld);
        mc.field_71439_g = clientPlayer;
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(player));
        syncClient();
        return player;
    }

    public EntityPlayerMP login() {
        return login(new EntityPlayerMP(serverWorld));
    }

    /** The server keeps the client player's equipment in step. */
    public void syncClient() {
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            clientPlayer.func_184201_a(slot, player.func_184582_a(slot).func_77946_l());
        }
    }

    /** One game tick: the server's (messages in, time, player tick), then the client's; answers the messages delivered. */
    public int tick() throws Exception {
        int delivered = deliver(Side.SERVER);
        serverWorld.func_82738_a(serverWorld.func_82737_E() + 1);
        player.field_70173_aa++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        syncClient();
        delivered += deliver(Side.CLIENT);
        clientWorld.func_82738_a(clientWorld.func_82737_E() + 1);
        clientPlayer.field_70173_aa++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, clientPlayer));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, clientPlayer));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        return delivered;
    }

    private int deliver(Side side) throws Exception {
        int delivered = 0;
        for (SimpleNetworkWrapper channel : SimpleNetworkWrapper.CHANNELS) {
            delivered += channel.deliver(side);
        }
        return delivered;
    }

    /** The server player is attacked by damage of that type, from that living attacker or none; answers the damage taken. */
    public float hurt(String type, float amount, EntityLivingBase attacker) {
        float before = player.func_110143_aJ();
        player.func_70097_a(new DamageSource(type, attacker), amount);
        syncClient();
        return before - player.func_110143_aJ();
    }

    /** The player dies and respawns: a new server player, the death clone, the respawn. */
    public void die() {
        recreatePlayer(true);
    }

    /** The player leaves the End by its exit portal: a new server player that keeps what it wears and carries, a clone that is no death, the respawn. */
    public void returnFromEnd() {
        recreatePlayer(false);
    }

    private void recreatePlayer(boolean death) {
        EntityPlayerMP old = player;
        player = new EntityPlayerMP(serverWorld, old.func_70005_c_());
        if (!death) {
            for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
                player.func_184201_a(slot, old.func_184582_a(slot));
            }
            for (int i = 0; i < old.field_71071_by.field_70462_a.size(); i++) {
                player.field_71071_by.field_70462_a.set(i, old.field_71071_by.field_70462_a.get(i));
            }
        }
        SimpleNetworkWrapper.connection.field_147369_b = player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, death));
        MinecraftForge.EVENT_BUS.post(new PlayerRespawnEvent(player));
        syncClient();
    }

    /** A press of that key code, then one tick. */
    public int key(int keyCode) throws Exception {
        KeyBinding.func_74507_a(keyCode);
        return tick();
    }

    /** A left press at the middle of the current screen's button with that id. */
    public void click(int id) throws Exception {
        for (GuiButton button : mc.field_71462_r.buttons()) {
            if (button.field_146127_k == id) {
                int y = button.field_146129_i + button.field_146121_g / 2;
                mouseEvent(button.field_146128_h + button.field_146120_f / 2, mc.field_71440_d - y - 1, 0, true, 0);
                return;
            }
        }
        throw new IllegalArgumentException("No button " + id + " on " + mc.field_71462_r.getClass().getSimpleName());
    }

    public void scroll(int amount) throws Exception {
        mouseEvent(0, 0, -1, false, amount);
    }

    /** No display here: the event is set in the fields that LWJGL's Mouse reads, then the screen handles it. */
    private void mouseEvent(int x, int y, int button, boolean pressed, int wheel) throws Exception {
        Object[][] values = {{"event_x", x}, {"event_y", y}, {"eventButton", button}, {"eventState", pressed}, {"event_dwheel", wheel}};
        for (Object[] value : values) {
            Field field = Mouse.class.getDeclaredField((String) value[0]);
            field.setAccessible(true);
            field.set(null, value[1]);
        }
        mc.field_71462_r.func_146274_d();
    }

    /** Closes the current screen as Esc does. */
    public void close() throws IOException {
        mc.field_71462_r.keyTyped('\0', 1);
    }

    /** Draws the current screen into a new image; the strings drawn are in the font renderer's list. */
    public BufferedImage drawScreen() {
        BufferedImage image = Gui.beginFrame(mc.field_71443_c, mc.field_71440_d);
        mc.field_71466_p.drawnStrings.clear();
        if (mc.field_71462_r != null) {
            mc.field_71462_r.func_73863_a(0, 0, 0.0F);
        }
        return image;
    }

    /** Opens the mod's config screen from its gui factory, unless one is open. */
    public GuiConfig openConfig() throws Exception {
        if (!(mc.field_71462_r instanceof GuiConfig)) {
            IModGuiFactory factory = (IModGuiFactory) Class.forName(info.guiFactory()).getDeclaredConstructor().newInstance();
            factory.initialize(mc);
            if (!factory.hasConfigGui()) {
                throw new IllegalStateException("The mod has no config screen");
            }
            mc.func_147108_a(factory.createConfigGui(mc.field_71462_r));
        }
        return (GuiConfig) mc.field_71462_r;
    }

    public void setConfig(String name, String value) throws Exception {
        for (IConfigElement element : openConfig().configElements) {
            if (element.getName().equals(name)) {
                element.set(value);
                return;
            }
        }
        throw new IllegalArgumentException("No config entry " + name);
    }

    /** The local player in third person, then its first-person main hand; answers the draw log. */
    public List<String> render() {
        GlStateManager.reset();
        RenderPlayer renderer = mc.func_175598_ae().getSkinMap().get("default");
        renderer.doRender(clientPlayer, 0.0F);
        GlStateManager.log("after render: bipedRightArm " + shown(renderer.func_177087_b().field_178723_h)
                + ", bipedLeftArm " + shown(renderer.func_177087_b().field_178724_i));
        GlStateManager.log("first-person main hand");
        if (MinecraftForge.EVENT_BUS.post(new RenderSpecificHandEvent(EnumHand.MAIN_HAND, 0.0F, 0.0F))) {
            GlStateManager.log("vanilla hand not drawn: event canceled");
        } else {
            GlStateManager.log("vanilla hand drawn");
            renderer.renderArm(clientPlayer, clientPlayer.func_184591_cq() == EnumHandSide.RIGHT);
        }
        GlStateManager.log("matrix pushes left open: " + GlStateManager.depth());
        return new ArrayList<String>(GlStateManager.LOG);
    }

    private static String shown(net.minecraft.client.model.ModelRenderer part) {
        return part.field_78806_j && !part.field_78807_k ? "shown" : "hidden";
    }
}
