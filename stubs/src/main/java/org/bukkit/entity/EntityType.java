// Stand-in for Bukkit's EntityType: the player, the undead types that UberEnchant lists, a few others.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, HUSK, DROWNED, PHANTOM, WITHER_SKELETON, SKELETON, WITHER, ZOMBIE, ZOMBIE_HORSE, ZOGLIN,
    SKELETON_HORSE, ZOMBIFIED_PIGLIN, STRAY, ZOMBIE_VILLAGER, COW, SPIDER, CREEPER
}
