/*
 * Holds a fixed table of twenty-two Bukkit enchantments, each paired with a display name, a level
 * range, a flag and three prices. Each constant's values are set once by the constructor and read
 * back through plain getters. getByEnchant goes the other way, scanning the constants to find the
 * one that wraps a given enchantment.
 */
package me.dordeno.uberenchant.utils;

import org.bukkit.enchantments.Enchantment;

/**
 * Fixed set of Bukkit enchantments. UberEnchant.enchant picks a constant by number, so each
 * constant must keep wrapping the enchantment its command word names. For example, "power" uses
 * enchant1.
 */
public enum Enchants {
    /**
     * The arguments are, in order: the enchantment, name, minimum level, maximum level, the
     * canUseOnAnything flag, cost, cost multiplier, extraction cost and removal cost. Every row
     * uses minimum level 1 and multiplier 0.5. Extraction is about half the cost and removal about
     * a quarter, for example 100, 50 and 25 here, or 75, 35 and 15 for Respiration.
     */
    enchant1(Enchantment.ARROW_DAMAGE, "Power", 1, 5, false, 100, 0.5, 50, 25),
    enchant2(Enchantment.ARROW_FIRE, "Flame", 1, 1, false, 150, 0.5, 75, 35),
    enchant3(Enchantment.ARROW_INFINITE, "Infinity", 1, 1, false, 250, 0.5, 125, 60),
    enchant4(Enchantment.ARROW_KNOCKBACK, "Punch", 1, 2, false, 100, 0.5, 50, 25),
    enchant5(Enchantment.DAMAGE_ALL, "Sharpness", 1, 5, false, 100, 0.5, 50, 25),
    enchant6(Enchantment.DAMAGE_ARTHROPODS, "Bane", 1, 5, false, 50, 0.5, 25, 10),
    enchant7(Enchantment.DAMAGE_UNDEAD, "Smite", 1, 5, false, 50, 0.5, 25, 10),
    enchant8(Enchantment.DIG_SPEED, "Efficiency", 1, 5, false, 100, 0.5, 50, 25),
    /**
     * Unbreaking, Aspect and Knockback are the only three rows with canUseOnAnything set to true.
     */
    enchant9(Enchantment.DURABILITY, "Unbreaking", 1, 3, true, 100, 0.5, 50, 25),
    enchant10(Enchantment.FIRE_ASPECT, "Aspect", 1, 2, true, 150, 0.5, 75, 35),
    enchant11(Enchantment.KNOCKBACK, "Knockback", 1, 2, true, 75, 0.5, 35, 15),
    enchant12(Enchantment.LOOT_BONUS_BLOCKS, "Fortune", 1, 3, false, 200, 0.5, 100, 50),
    enchant13(Enchantment.LOOT_BONUS_MOBS, "Looting", 1, 3, false, 200, 0.5, 100, 50),
    enchant14(Enchantment.OXYGEN, "Respiration", 1, 3, false, 75, 0.5, 35, 15),
    enchant15(Enchantment.PROTECTION_ENVIRONMENTAL, "Protection", 1, 4, false, 100, 0.5, 50, 25),
    enchant16(Enchantment.PROTECTION_EXPLOSIONS, "Blast", 1, 4, false, 75, 0.5, 35, 15),
    enchant17(Enchantment.PROTECTION_FALL, "Falling", 1, 4, false, 75, 0.5, 35, 15),
    enchant18(Enchantment.PROTECTION_FIRE, "Fire", 1, 4, false, 75, 0.5, 35, 15),
    enchant19(Enchantment.PROTECTION_PROJECTILE, "Projectile", 1, 4, false, 75, 0.5, 35, 15),
    enchant20(Enchantment.SILK_TOUCH, "Silk", 1, 1, false, 250, 0.5, 125, 60),
    enchant21(Enchantment.THORNS, "Thorns", 1, 3, false, 150, 0.5, 75, 35),
    enchant22(Enchantment.WATER_WORKER, "Affinity", 1, 1, false, 100, 0.5, 50, 25);
    
    /**
     * getByEnchant compares this field by reference.
     */
    private Enchantment enchant;
    private final String name;
    private final int minLevel;
    private final int maxLevel;
    private final boolean canUseOnAnything;
    private final double cost;
    private final double costMultiplier;
    private final double extractionCost;
    private final double removalCost;
    
    /**
     * The name is UberEnchant.onCommand's command word, capitalised: players type it and
     * permission nodes use it lowercased. The levels are the vanilla range; a paid level above the
     * minimum adds costMultiplier times the cost for each step.
     */
    Enchants(Enchantment enchant, String name, int minLevel, int maxLevel, boolean canUseOnAnything, double cost,
            double costMultiplier, double extractionCost, double removalCost) {
        this.enchant = enchant;
        this.name = name;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        this.canUseOnAnything = canUseOnAnything;
        this.cost = cost;
        this.costMultiplier = costMultiplier;
        this.extractionCost = extractionCost;
        this.removalCost = removalCost;
    }
    
    public Enchantment getEnchant() {
        return this.enchant;
    }

    public String getName() {
        return this.name;
    }

    public int getMinLevel() {
        return this.minLevel;
    }

    public int getMaxLevel() {
        return this.maxLevel;
    }

    public boolean getCanUseOnAnything() {
        return this.canUseOnAnything;
    }

    public double getCost() {
        return this.cost;
    }

    public double getCostMultiplier() {
        return this.costMultiplier;
    }

    public double getExtractionCost() {
        return this.extractionCost;
    }

    public double getRemovalCost() {
        return this.removalCost;
    }

    /** The constant that wraps the enchantment, null when none does. */
    public static Enchants getByEnchant(Enchantment enchantment) {
        // Walks the constants in declaration order and returns the first match. No two rows share
        // an enchantment, so at most one constant can match.
        for (Enchants enchants : values()) {
            // This is an identity comparison with ==, so only the very Enchantment instance held
            // by a constant matches.
            if (enchants.enchant == enchantment) {
                return enchants;
            }
        }
        // Reached for any enchantment missing from the table, and for a null argument, since no
        // constant holds null. Callers must check for null.
        return null;
    }
    
}
