// Paper stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Object root) {
    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> m ? m.get(key) : null;
        return value;
    }

    public long getLong(String path, long def) { return get(path) instanceof Number n ? n.longValue() : def; }
    public double getDouble(String path, double def) { return get(path) instanceof Number n ? n.doubleValue() : def; }
    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean b ? b : def; }
}
