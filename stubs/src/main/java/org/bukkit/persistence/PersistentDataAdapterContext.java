// Stand-in for Bukkit's PersistentDataAdapterContext: handed to a data type while it converts a value.
package org.bukkit.persistence;

public interface PersistentDataAdapterContext {

    PersistentDataContainer newPersistentDataContainer();
}
