package me.dordeno.uberenchant.utils.data;

import org.bukkit.potion.PotionEffect;

/**
 * An effect stored on an item.
 */
public interface EffectMeta {

    PotionEffect getEffect();
}
