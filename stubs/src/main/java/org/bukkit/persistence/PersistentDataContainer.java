// Stand-in for Bukkit's PersistentDataContainer: keeps each value as its primitive, under its key.
package org.bukkit.persistence;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private static final PersistentDataAdapterContext CONTEXT = PersistentDataContainer::new;
    private final Map<NamespacedKey, Object> values = new LinkedHashMap<>();

    public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) {
        values.put(key, type.toPrimitive(value, CONTEXT));
    }

    /** The value under the key, null when there is none. */
    public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) {
        Object value = values.get(key);
        return value == null ? null : type.fromPrimitive(type.getPrimitiveType().cast(value), CONTEXT);
    }

    public Set<NamespacedKey> getKeys() {
        return new LinkedHashSet<>(values.keySet());
    }

    /** The server's part: the copy an item meta's copy gets. */
    public PersistentDataContainer copy() {
        PersistentDataContainer copy = new PersistentDataContainer();
        copy.values.putAll(values);
        return copy;
    }
}
