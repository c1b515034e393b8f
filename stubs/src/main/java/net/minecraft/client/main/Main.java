// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * The game session: Main MOD_CLASS [GAME_DIR]. Loads the mod, logs a player in, then reads one command a
 * line from standard input, echoes it and prints what the game would show.
 */
public class Main {
    private final GameSession game;
    private final Properties lang = new Properties();
    private int messagesShown;

    private Main(GameSession game) {
        this.game = game;
    }

    /**
     * Unlike the game's Main, which parses launch options and starts the client, this reads one
     * command a line from standard input, prints what the game would show, and on a failing
     * command prints the error and goes on to the next line.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.out.println("usage: Main MOD_CLASS [GAME_DIR]");
            System.exit(2);
        }
        File gameDir = new File(args.length > 1 ? args[1] : "run");
        Main main = new Main(new GameSession(Class.forName(args[0]), gameDir));
        main.printLoad(gameDir);
        main.game.login();
        System.out.println("Player logged in");
        main.printMessages();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                main.run(line.trim().split("\\s+"));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            main.printMessages();
        }
    }

    private void printLoad(File gameDir) throws Exception {
        System.out.println("Loaded " + game.info.name() + " " + game.info.version() + " (" + game.info.modid() + ")");
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            System.out.println("item registered: " + item.getRegistryName() + " (" + item.func_77658_a() + ")");
        }
        for (String model : ModelLoader.RECORDED) {
            System.out.println("item model: " + model);
        }
        File config = new File(gameDir, "config/" + game.info.modid() + ".cfg");
        System.out.println("config file " + config.getPath() + ":");
        System.out.println(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).trim());
        for (SimpleNetworkWrapper channel : SimpleNetworkWrapper.CHANNELS) {
            System.out.println("channel " + channel.name + ": " + channel.describe());
        }
        System.out.println("event handlers: " + MinecraftForge.EVENT_BUS.listeners());
        InputStream langFile = Main.class.getClassLoader().getResourceAsStream("assets/" + game.info.modid() + "/lang/en_us.lang");
        if (langFile != null) {
            lang.load(new InputStreamReader(langFile, StandardCharsets.UTF_8));
        }
        for (KeyBinding key : KeyBinding.REGISTERED) {
            System.out.println("key binding: " + lang.getProperty(key.func_151464_g(), key.func_151464_g()) + " (code "
                    + key.func_151463_i() + ") in " + lang.getProperty(key.func_151466_e(), key.func_151466_e()));
        }
        for (Map.Entry<String, RenderPlayer> entry : game.mc.func_175598_ae().getSkinMap().entrySet()) {
            List<String> layers = new ArrayList<String>();
            for (Object layer : entry.getValue().layers) {
                layers.add(layer.getClass().getSimpleName());
            }
            System.out.println("player renderer " + entry.getKey() + ": layers " + layers);
        }
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            CreativeTabs tab = item.func_77640_w();
            if (tab != null) {
                System.out.println("creative tab " + tab.getTabLabel() + " (" + tab.func_78024_c() + "), icon " + tab.func_78016_d());
            }
        }
    }

    private void run(String[] words) throws Exception {
        String command = words[0];
        String arg = words.length > 1 ? words[1] : null;
        if (command.equals("hurt")) {
            EntityLivingBase mob = words.length > 3 && words[3].equals("mob") ? new EntityLivingBase(game.serverWorld) : null;
            float taken = game.hurt(arg, Float.parseFloat(words[2]), mob);
            System.out.println(String.format("damage taken %.2f, health %.2f", taken, game.player.func_110143_aJ())
                    + (mob != null ? String.format(", mob health %.2f", mob.func_110143_aJ()) : ""));
        } else if (command.equals("tick")) {
            int count = arg == null ? 1 : Integer.parseInt(arg);
            int delivered = 0;
            for (int i = 0; i < count; i++) {
                delivered += game.tick();
                printMessages();
            }
            System.out.println("world time " + game.serverWorld.func_82737_E() + ", messages delivered " + delivered);
        } else if (command.equals("key")) {
            System.out.println("messages delivered " + game.key(Integer.parseInt(arg)) + ", screen " + screenName());
        } else if (command.equals("click")) {
            game.click(Integer.parseInt(arg));
            System.out.println("screen " + screenName());
        } else if (command.equals("scroll")) {
            game.scroll(Integer.parseInt(arg));
        } else if (command.equals("screen")) {
            screen(arg);
        } else if (command.equals("close")) {
            game.close();
            System.out.println("screen " + screenName());
        } else if (command.equals("config")) {
            game.openConfig();
            if (arg != null) {
                game.setConfig(arg, words[2]);
            }
            System.out.println("screen " + screenName());
        } else if (command.equals("die")) {
            game.die();
            System.out.println("died and respawned");
        } else if (command.equals("end")) {
            game.returnFromEnd();
            System.out.println("returned from the End");
        } else if (command.equals("login")) {
            game.login(arg == null ? game.player : new EntityPlayerMP(game.serverWorld, arg));
            System.out.println(game.player.func_70005_c_() + " logged in");
        } else if (command.equals("op")) {
            game.server.ops.put(arg, 4);
            System.out.println(arg + " is an operator");
        } else if (command.equals("render")) {
            for (String line : game.render()) {
                System.out.println("  " + line);
            }
        } else if (command.equals("set")) {
            set(arg, words.length > 2 ? words[2] : "");
        } else if (command.equals("status")) {
            status();
        } else {
            System.out.println("unknown command; commands: hurt tick key click scroll screen close config die end login op render set status");
        }
    }

    private String screenName() {
        return game.mc.field_71462_r == null ? "none" : game.mc.field_71462_r.getClass().getSimpleName();
    }

    private void screen(String file) throws Exception {
        if (game.mc.field_71462_r == null) {
            System.out.println("no screen open");
            return;
        }
        java.awt.image.BufferedImage image = game.drawScreen();
        System.out.println("screen " + screenName() + " draws:");
        for (String text : game.mc.field_71466_p.drawnStrings) {
            System.out.println("  " + text);
        }
        if (file != null) {
            ImageIO.write(image, "png", new File(file));
            System.out.println("saved " + file);
        }
    }

    private void set(String what, String value) {
        EntityPlayerMP player = game.player;
        if (what.equals("air")) {
            player.func_70050_g(Integer.parseInt(value));
        } else if (what.equals("fire")) {
            player.func_70015_d(Integer.parseInt(value));
        } else if (what.equals("fall")) {
            player.field_70143_R = Float.parseFloat(value);
        } else if (what.equals("food")) {
            player.func_71024_bL().func_75114_a(Integer.parseInt(value));
        } else if (what.equals("hand")) {
            EnumHandSide side = EnumHandSide.valueOf(value.toUpperCase());
            player.func_184819_a(side);
            game.clientPlayer.func_184819_a(side);
        } else if (what.equals("sneak")) {
            player.func_70095_a(Boolean.parseBoolean(value));
            game.clientPlayer.func_70095_a(Boolean.parseBoolean(value));
        } else if (what.equals("effect")) {
            Potion[] potions = {MobEffects.field_76438_s, MobEffects.field_82731_v, MobEffects.field_76436_u};
            for (Potion potion : potions) {
                if (potion.toString().equals(value)) {
                    player.addPotionEffect(potion);
                }
            }
        } else if (what.equals("head")) {
            player.func_184201_a(EntityEquipmentSlot.HEAD, headStack(value));
            game.syncClient();
        } else {
            System.out.println("set what? air fire fall food hand sneak effect head");
            return;
        }
        System.out.println(what + " set to " + value);
    }

    private static ItemStack headStack(String name) {
        if (name.isEmpty() || name.equals("empty")) {
            return ItemStack.EMPTY;
        }
        ResourceLocation location = new ResourceLocation(name);
        Item item = ForgeRegistries.ITEMS.getValue(location);
        return new ItemStack(item != null ? item : new Item().setRegistryName(location.func_110624_b(), location.func_110623_a()));
    }

    private void status() {
        EntityPlayerMP player = game.player;
        System.out.println(String.format("health %.2f, food %d, saturation %.2f, air %d, fire %s, fall %.2f",
                player.func_110143_aJ(), player.func_71024_bL().func_75116_a(), player.func_71024_bL().func_75115_e(),
                player.func_70086_ai(), player.func_70027_ad() ? "burning" : "no", player.field_70143_R));
        System.out.println("effects " + player.activePotions + ", main hand " + player.func_184591_cq() + ", sneaking " + player.func_70093_af());
        System.out.println("head: " + player.func_184582_a(EntityEquipmentSlot.HEAD));
        List<String> inventory = new ArrayList<String>();
        for (int i = 0; i < player.field_71071_by.field_70462_a.size(); i++) {
            if (!player.field_71071_by.field_70462_a.get(i).func_190926_b()) {
                inventory.add(i + ": " + player.field_71071_by.field_70462_a.get(i));
            }
        }
        System.out.println("inventory " + inventory);
        System.out.println("dropped " + game.serverWorld.droppedItems);
        System.out.println("world time " + game.serverWorld.func_82737_E());
        System.out.println("entity data " + player.getEntityData());
    }

    private void printMessages() {
        List<String> messages = game.player.messages;
        for (messagesShown = Math.min(messagesShown, messages.size()); messagesShown < messages.size(); messagesShown++) {
            System.out.println(messages.get(messagesShown));
        }
    }
}
