// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

/** A category, whose children are its properties, or one property. */
public class ConfigElement implements IConfigElement {
    private final ConfigCategory category;
    private final Property prop;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
        this.prop = null;
    }

    public ConfigElement(Property prop) {
        this.category = null;
        this.prop = prop;
    }

    public List<IConfigElement> getChildElements() {
        List<IConfigElement> elements = new ArrayList<IConfigElement>();
        if (category != null) {
            for (Property child : category.getOrderedValues()) {
                elements.add(new ConfigElement(child));
            }
        }
        return elements;
    }

    @Override
    public String getName() {
        return prop != null ? prop.name : category.name;
    }

    @Override
    public Object get() {
        return prop != null ? prop.getString() : null;
    }

    @Override
    public void set(Object value) {
        prop.set(String.valueOf(value));
    }
}
