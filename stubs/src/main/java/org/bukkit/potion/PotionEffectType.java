// Stand-in for Bukkit's PotionEffectType: one constant per vanilla effect, its id counting from 1 in this order.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, SLOW, FAST_DIGGING, SLOW_DIGGING, INCREASE_DAMAGE, HEAL, HARM, JUMP, CONFUSION, REGENERATION,
    DAMAGE_RESISTANCE, FIRE_RESISTANCE, WATER_BREATHING, INVISIBILITY, BLINDNESS, NIGHT_VISION, HUNGER, WEAKNESS,
    POISON, WITHER, HEALTH_BOOST, ABSORPTION, SATURATION, GLOWING, LEVITATION, LUCK, UNLUCK, SLOW_FALLING,
    CONDUIT_POWER, DOLPHINS_GRACE, BAD_OMEN, HERO_OF_THE_VILLAGE;

    public String getName() {
        return name();
    }

    public int getId() {
        return ordinal() + 1;
    }

    /** The type with that id, null when there is none. */
    public static PotionEffectType getById(int id) {
        return id > 0 && id <= values().length ? values()[id - 1] : null;
    }
}
