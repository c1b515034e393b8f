// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

/**
 * One channel between the local client and the integrated server. Each message is written into a
 * netty buffer; at the next tick a fresh instance of its class reads it and a new handler receives it.
 */
public class SimpleNetworkWrapper {
    /** All channels made, so that the game can deliver their messages and list them. */
    public static final List<SimpleNetworkWrapper> CHANNELS = new ArrayList<SimpleNetworkWrapper>();
    /** The server's end of the local player's connection; the game sets it at login and respawn. */
    public static NetHandlerPlayServer connection;

    public final String name;
    private final Map<Class<?>, Object[]> registrations = new LinkedHashMap<Class<?>, Object[]>();
    private final List<Object[]> inFlight = new ArrayList<Object[]>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
        CHANNELS.add(this);
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        registrations.put(message, new Object[]{handler, discriminator, side});
    }

    public void sendToServer(IMessage message) {
        send(message, Side.SERVER);
    }

    public void sendTo(IMessage message, Object player) {
        send(message, Side.CLIENT);
    }

    private void send(IMessage message, Side to) {
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        inFlight.add(new Object[]{message.getClass(), buf, to});
    }

    /** Hands each message sent before now to the side it went to; answers how many arrived. */
    @SuppressWarnings("unchecked")
    public int deliver(Side side) throws Exception {
        List<Object[]> arrived = new ArrayList<Object[]>();
        for (Object[] packet : new ArrayList<Object[]>(inFlight)) {
            if (packet[2] == side) {
                inFlight.remove(packet);
                arrived.add(packet);
            }
        }
        for (Object[] packet : arrived) {
            Object[] registration = registrations.get(packet[0]);
            if (registration == null || registration[2] != side) {
                continue;
            }
            IMessage message = (IMessage) ((Class<?>) packet[0]).getDeclaredConstructor().newInstance();
            message.fromBytes((ByteBuf) packet[1]);
            IMessageHandler<IMessage, IMessage> handler = (IMessageHandler<IMessage, IMessage>)
                    ((Class<?>) registration[0]).getDeclaredConstructor().newInstance();
            IMessage reply = handler.onMessage(message, new MessageContext(connection, side));
            if (reply != null) {
                send(reply, side == Side.SERVER ? Side.CLIENT : Side.SERVER);
            }
        }
        return arrived.size();
    }

    /** "id MessageClass -> SIDE" for each registered message. */
    public List<String> describe() {
        List<String> lines = new ArrayList<String>();
        for (Map.Entry<Class<?>, Object[]> entry : registrations.entrySet()) {
            lines.add(entry.getValue()[1] + " " + entry.getKey().getSimpleName() + " -> " + entry.getValue()[2]);
        }
        return lines;
    }

    public void clear() {
        inFlight.clear();
    }
}
