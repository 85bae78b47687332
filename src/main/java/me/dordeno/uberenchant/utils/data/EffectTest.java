package me.dordeno.uberenchant.utils.data;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * An effect as EffectData stores it: {potion effect type id, duration in ticks, amplifier}.
 */
public class EffectTest implements EffectMeta {

    private final int[] meta;

    public EffectTest(int[] meta) {
        this.meta = meta;
    }

    public int[] getMeta() {
        return meta;
    }

    @Override
    public PotionEffect getEffect() {
        return new PotionEffect(PotionEffectType.getById(meta[0]), meta[1], meta[2]);
    }
}
