// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> owners = new ArrayList<Object>();
    private final List<Method> methods = new ArrayList<Method>();

    /** Finds the object's @SubscribeEvent methods. */
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1) {
                owners.add(target);
                methods.add(method);
            }
        }
    }

    /** Calls each listener whose parameter accepts the event, HIGHEST priority first; says whether it ended canceled. */
    public boolean post(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (int i = 0; i < methods.size(); i++) {
                Method method = methods.get(i);
                SubscribeEvent subscription = method.getAnnotation(SubscribeEvent.class);
                if (subscription.priority() != priority || !method.getParameterTypes()[0].isInstance(event)
                        || (event.isCanceled() && !subscription.receiveCanceled())) {
                    continue;
                }
                try {
                    method.invoke(owners.get(i), event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                }
            }
        }
        return event.isCanceled();
    }

    /** The registered listeners' classes, in order. */
    public List<String> listeners() {
        List<String> names = new ArrayList<String>();
        for (Object owner : owners) {
            if (!names.contains(owner.getClass().getSimpleName())) {
                names.add(owner.getClass().getSimpleName());
            }
        }
        return names;
    }

    public void clear() {
        owners.clear();
        methods.clear();
    }
}
