// Stand-in for Minecraft 1.12.2 / Forge, written for this project: only what the mod and the game session use.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plain, readable file: one block a category, "# comment" lines and "T:name=value" entries.
 */
public class Configuration {
    /**
     * Reads the whole file once at construction and writes every category back on save; categories
     * cannot nest here as Forge's can, since an inner block replaces the current category and its
     * closing brace ends the outer one too.
     */
    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        if (file.exists()) {
            load();
        }
    }

    private void load() {
        try {
            ConfigCategory category = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                if (line.endsWith("{")) {
                    category = getCategory(line.substring(0, line.length() - 1).trim());
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.length() > 2 && line.charAt(1) == ':' && line.contains("=")) {
                    String name = line.substring(2, line.indexOf('='));
                    category.properties.put(name, new Property(name, line.substring(line.indexOf('=') + 1), line.charAt(0)));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public ConfigCategory getCategory(String name) {
        ConfigCategory category = categories.get(name);
        if (category == null) {
            category = new ConfigCategory(name);
            categories.put(name, category);
        }
        return category;
    }

    /** The stored entry, or a new one holding its default, which marks the config changed. */
    private Property get(String category, String key, String defaultValue, char type) {
        ConfigCategory cat = getCategory(category);
        Property prop = cat.get(key);
        if (prop == null) {
            prop = new Property(key, defaultValue, type);
            cat.properties.put(key, prop);
            changed = true;
        }
        return prop;
    }

    public Property get(String category, String key, double defaultValue) {
        return get(category, key, Double.toString(defaultValue), 'D');
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, Boolean.toString(defaultValue), 'B');
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        Property prop = get(category, name, Float.toString(defaultValue), 'S');
        prop.comment = comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]";
        try {
            return Math.max(minValue, Math.min(maxValue, Float.parseFloat(prop.getString())));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Property prop = get(category, name, Boolean.toString(defaultValue), 'B');
        prop.comment = comment + " [default: " + defaultValue + "]";
        String value = prop.getString();
        return "true".equalsIgnoreCase(value) || (!"false".equalsIgnoreCase(value) && defaultValue);
    }

    public boolean hasChanged() {
        if (changed) {
            return true;
        }
        for (ConfigCategory category : categories.values()) {
            for (Property prop : category.getOrderedValues()) {
                if (prop.hasChanged()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void save() {
        StringBuilder text = new StringBuilder("# Configuration file\n");
        for (ConfigCategory category : categories.values()) {
            text.append('\n').append(category.name).append(" {\n");
            for (Property prop : category.getOrderedValues()) {
                if (!prop.comment.isEmpty()) {
                    text.append("    # ").append(prop.comment).append('\n');
                }
                text.append("    ").append(prop.type).append(':').append(prop.name).append('=').append(prop.getString()).append("\n\n");
                prop.resetChangedState();
            }
            text.append("}\n");
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Forge logs a failed save and carries on; this stub throws instead.
            throw new IllegalStateException(e);
        }
        changed = false;
    }
}
