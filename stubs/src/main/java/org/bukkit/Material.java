// Stand-in for Bukkit's Material: air, the enchanted book, a food, and a few items of each kind that
// the enchantments take (the kind is the end of the name, as Enchantment reads it).
package org.bukkit;

public enum Material {
    AIR, ENCHANTED_BOOK, STICK, APPLE, COOKED_BEEF, BOW, DIAMOND_SWORD, IRON_AXE, DIAMOND_PICKAXE, IRON_SHOVEL,
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS
}
