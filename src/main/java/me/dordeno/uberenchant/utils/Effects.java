/*
 * Maps each potion effect type to a sign value and the one word players type for it.
 * Utils.getEffect matches typed words against the display names, ignoring case, and listEffects
 * joins them in declaration order. getByType goes the other way, from a type to its constant,
 * through the type's getName. For that to work, the constant names must match getName exactly.
 */
package me.dordeno.uberenchant.utils;

import org.bukkit.potion.PotionEffectType;

/**
 * Every potion effect, named as getName() names its type. The display name is the one word a
 * player types. A value of zero or more puts an effect stored on armour on its wearer; below zero, on
 * the attacker. Higher values come first in the lore.
 */
public enum Effects {
    /**
     * The value's sign decides the side an armour effect lands on: 1 here puts Speed on the
     * wearer, and -1 on the next line sends Slowness to the attacker.
     */
    SPEED(PotionEffectType.SPEED, 1, "Speed"),
    SLOW(PotionEffectType.SLOW, -1, "Slowness"),
    FAST_DIGGING(PotionEffectType.FAST_DIGGING, 1, "Haste"),
    SLOW_DIGGING(PotionEffectType.SLOW_DIGGING, -1, "MiningFatigue"),
    INCREASE_DAMAGE(PotionEffectType.INCREASE_DAMAGE, 1, "Strength"),
    HEAL(PotionEffectType.HEAL, 1, "InstantHealth"),
    HARM(PotionEffectType.HARM, -1, "InstantDamage"),
    JUMP(PotionEffectType.JUMP, 1, "JumpBoost"),
    CONFUSION(PotionEffectType.CONFUSION, -1, "Nausea"),
    REGENERATION(PotionEffectType.REGENERATION, 1, "Regeneration"),
    DAMAGE_RESISTANCE(PotionEffectType.DAMAGE_RESISTANCE, 1, "Resistance"),
    FIRE_RESISTANCE(PotionEffectType.FIRE_RESISTANCE, 1, "FireResistance"),
    WATER_BREATHING(PotionEffectType.WATER_BREATHING, 1, "WaterBreathing"),
    INVISIBILITY(PotionEffectType.INVISIBILITY, 1, "Invisibility"),
    BLINDNESS(PotionEffectType.BLINDNESS, -1, "Blindness"),
    NIGHT_VISION(PotionEffectType.NIGHT_VISION, 1, "NightVision"),
    HUNGER(PotionEffectType.HUNGER, -1, "Hunger"),
    WEAKNESS(PotionEffectType.WEAKNESS, -1, "Weakness"),
    POISON(PotionEffectType.POISON, -1, "Poison"),
    WITHER(PotionEffectType.WITHER, -1, "Wither"),
    HEALTH_BOOST(PotionEffectType.HEALTH_BOOST, 1, "HealthBoost"),
    ABSORPTION(PotionEffectType.ABSORPTION, 1, "Absorption"),
    SATURATION(PotionEffectType.SATURATION, 1, "Saturation"),
    GLOWING(PotionEffectType.GLOWING, -1, "Glowing"),
    LEVITATION(PotionEffectType.LEVITATION, -1, "Levitation"),
    LUCK(PotionEffectType.LUCK, 1, "Luck"),
    UNLUCK(PotionEffectType.UNLUCK, -1, "BadLuck"),
    SLOW_FALLING(PotionEffectType.SLOW_FALLING, 1, "SlowFalling"),
    CONDUIT_POWER(PotionEffectType.CONDUIT_POWER, 1, "ConduitPower"),
    DOLPHINS_GRACE(PotionEffectType.DOLPHINS_GRACE, 1, "DolphinsGrace"),
    /**
     * BAD_OMEN is the only zero, which the class rule groups with the positive values, so it goes
     * on the wearer.
     */
    BAD_OMEN(PotionEffectType.BAD_OMEN, 0, "BadOmen"),
    HERO_OF_THE_VILLAGE(PotionEffectType.HERO_OF_THE_VILLAGE, 1, "HeroOfTheVillage");

    private final PotionEffectType effect;
    private final int value;
    private final String displayName;

    Effects(PotionEffectType effect, int value, String displayName) {
        this.effect = effect;
        this.value = value;
        this.displayName = displayName;
    }

    public PotionEffectType getEffect() {
        return effect;
    }

    /**
     * Only the sign and the order of values are read, per the class rule, so the magnitudes of 1,
     * 0 and -1 carry no weight of their own.
     */
    public int getValue() {
        return value;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * valueOf throws IllegalArgumentException when getName matches no constant, and a null type
     * fails on type.getName() first.
     */
    public static Effects getByType(PotionEffectType type) {
        return valueOf(type.getName());
    }
}
