// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** A class here, not an interface: the one registry the mod uses, keyed by registry name. */
public class IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();

    public void register(V value) {
        if (value.getRegistryName() == null) {
            throw new IllegalArgumentException("No registry name: " + value);
        }
        entries.put(value.getRegistryName(), value);
    }

    public V getValue(ResourceLocation name) {
        return entries.get(name);
    }

    public Collection<V> getValuesCollection() {
        return entries.values();
    }

    public void clear() {
        entries.clear();
    }
}
