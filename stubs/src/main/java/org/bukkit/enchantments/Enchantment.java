// Stand-in for Bukkit's Enchantment: the enchantments UberEnchant names. Each takes the items whose
// material name matches its pattern: bows, weapons, tools, armour pieces; unbreaking anything that wears out.
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

public enum Enchantment {
    ARROW_DAMAGE("BOW"), ARROW_FIRE("BOW"), ARROW_INFINITE("BOW"), ARROW_KNOCKBACK("BOW"),
    DAMAGE_ALL(".*_(SWORD|AXE)"), DAMAGE_ARTHROPODS(".*_(SWORD|AXE)"), DAMAGE_UNDEAD(".*_(SWORD|AXE)"),
    DIG_SPEED(".*_(PICKAXE|SHOVEL|AXE)"),
    DURABILITY("BOW|.*_(SWORD|AXE|PICKAXE|SHOVEL|HELMET|CHESTPLATE|LEGGINGS|BOOTS)"),
    FIRE_ASPECT(".*_SWORD"), KNOCKBACK(".*_SWORD"), LOOT_BONUS_BLOCKS(".*_(PICKAXE|SHOVEL|AXE)"),
    LOOT_BONUS_MOBS(".*_SWORD"), OXYGEN(".*_HELMET"), PROTECTION_ENVIRONMENTAL(".*_(HELMET|CHESTPLATE|LEGGINGS|BOOTS)"),
    PROTECTION_EXPLOSIONS(".*_(HELMET|CHESTPLATE|LEGGINGS|BOOTS)"), PROTECTION_FALL(".*_BOOTS"),
    PROTECTION_FIRE(".*_(HELMET|CHESTPLATE|LEGGINGS|BOOTS)"), PROTECTION_PROJECTILE(".*_(HELMET|CHESTPLATE|LEGGINGS|BOOTS)"),
    SILK_TOUCH(".*_(PICKAXE|SHOVEL|AXE)"), THORNS(".*_(HELMET|CHESTPLATE|LEGGINGS|BOOTS)"), WATER_WORKER(".*_HELMET");

    private final String items;

    Enchantment(String items) {
        this.items = items;
    }

    public boolean canEnchantItem(ItemStack item) {
        return item.getType().name().matches(items);
    }
}
