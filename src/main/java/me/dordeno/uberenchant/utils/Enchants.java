package me.dordeno.uberenchant;

import org.bukkit.enchantments.Enchantment;

/**
 * Fixed set of Bukkit enchantments. UberEnchant.enchant picks a constant by number, so each
 * constant must keep wrapping the enchantment its command word names. For example, "power" uses
 * enchant1.
 */
public enum Enchants {
    enchant1(Enchantment.ARROW_DAMAGE),
    enchant2(Enchantment.ARROW_FIRE),
    enchant3(Enchantment.ARROW_INFINITE),
    enchant4(Enchantment.ARROW_KNOCKBACK),
    enchant5(Enchantment.DAMAGE_ALL),
    enchant6(Enchantment.DAMAGE_ARTHROPODS),
    enchant7(Enchantment.DAMAGE_UNDEAD),
    enchant8(Enchantment.DIG_SPEED),
    enchant9(Enchantment.DURABILITY),
    enchant10(Enchantment.FIRE_ASPECT),
    enchant11(Enchantment.KNOCKBACK),
    enchant12(Enchantment.LOOT_BONUS_BLOCKS),
    enchant13(Enchantment.LOOT_BONUS_MOBS),
    enchant14(Enchantment.OXYGEN),
    enchant15(Enchantment.PROTECTION_ENVIRONMENTAL),
    enchant16(Enchantment.PROTECTION_EXPLOSIONS),
    enchant17(Enchantment.PROTECTION_FALL),
    enchant18(Enchantment.PROTECTION_FIRE),
    enchant19(Enchantment.PROTECTION_PROJECTILE),
    enchant20(Enchantment.SILK_TOUCH),
    enchant21(Enchantment.THORNS),
    enchant22(Enchantment.WATER_WORKER);
    
    private Enchantment enchant;
    
    Enchants(Enchantment enchant) {
        this.enchant = enchant;
    }
    
    public Enchantment getEnchant() {
        return this.enchant;
    }
    
}
