// Stand-in for Bukkit's ItemFlag: the flag that hides an item's enchantments.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS
}
