/*
 * Applies effects stored in an item's persistent data when combat or eating happens. Each handler
 * reads the item's PersistentDataContainer keys whose namespace matches the plugin's name and
 * decodes each value as EffectData. Weapon effects go to the victim, armor effects go to the
 * wearer or the attacker depending on the sign of the matching Effects value, and effects on an
 * eaten item go to the eater. Every handler runs at MONITOR and ignores cancelled events.
 */
package me.dordeno.uberenchant.handlers;

import java.util.stream.Stream;

import me.dordeno.uberenchant.UberEnchant;
import me.dordeno.uberenchant.utils.Effects;
import me.dordeno.uberenchant.utils.data.EffectData;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;

public class EffectListener implements Listener {

    /**
     * The two blocks below are independent checks. A player attacker triggers weapon effects on
     * the victim, and a player victim of any living attacker triggers armor effects, so a
     * player-versus-player hit runs both.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void OnHit(EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof Player) {
            Player p = (Player) event.getDamager();
            if (event.getEntity() instanceof LivingEntity) {
                LivingEntity victim = (LivingEntity) event.getEntity();
                // Only the main hand is checked, so effects on an off-hand item never fire here.
                ItemStack stack = p.getInventory().getItemInMainHand();
                if (stack != null && stack.hasItemMeta()) {
                    ItemMeta meta = stack.getItemMeta();
                    // Keys from other namespaces are skipped, and the namespace match ignores
                    // case; each kept key is decoded through a fresh EffectData type.
                    meta.getPersistentDataContainer().getKeys().stream().filter(ns -> ns.getNamespace().equalsIgnoreCase(UberEnchant.instance().getName()))
                            .map(ns -> meta.getPersistentDataContainer().get(ns,new EffectData()))
                            .forEach(d -> d.getEffect().apply(victim));
                }
            }
        }
        if (event.getDamager() instanceof LivingEntity) {
            LivingEntity attacker = (LivingEntity) event.getDamager();
            if (event.getEntity() instanceof Player) {
                Player p = (Player) event.getEntity();
                // Every armor slot is scanned, and empty slots can come back null, hence the null
                // check.
                Stream.of(p.getInventory().getArmorContents()).forEach(i -> {
                    if (i != null && i.hasItemMeta()) {
                        ItemMeta meta = i.getItemMeta();
                        meta.getPersistentDataContainer().getKeys().stream().filter(ns -> ns.getNamespace().equalsIgnoreCase(UberEnchant.instance().getName()))
                                .map(e -> meta.getPersistentDataContainer().get(e,new EffectData()))
                                .forEach(d -> {
                                    Effects e = Effects.getByType(d.getEffect().getType());
                                    // A value of zero or more sends the effect to the wearer; a
                                    // value below zero turns it on the attacker instead. For
                                    // example, a value of -1 applies the effect to the mob that
                                    // struck.
                                    if (e.getValue() >= 0) {
                                        // In vanilla, instant health damages undead mobs, so when
                                        // the attacker is one of the listed types the HEAL effect
                                        // goes to the attacker rather than the wearer.
                                        if (e.getEffect() == PotionEffectType.HEAL) {
                                            switch (attacker.getType()){
                                                case HUSK:
                                                case DROWNED:
                                                case PHANTOM:
                                                case WITHER_SKELETON:
                                                case SKELETON:
                                                case WITHER:
                                                case ZOMBIE:
                                                case ZOMBIE_HORSE:
                                                case ZOGLIN:
                                                case SKELETON_HORSE:
                                                case ZOMBIFIED_PIGLIN:
                                                case STRAY:
                                                case ZOMBIE_VILLAGER:
                                                    d.getEffect().apply(attacker);
                                                    break;
                                                default:
                                                    d.getEffect().apply(p);
                                            }
                                        } else {
                                            d.getEffect().apply(p);
                                        }
                                    } else {
                                        d.getEffect().apply(attacker);
                                    }
                                });
                    }
                });
            }
        }

    }

    /**
     * Covers damage without a living damager, such as falls, fire or projectiles, whose damager is
     * not a LivingEntity.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void OnHurt(EntityDamageEvent event) {
        // A living attacker's hit is an EntityDamageByEntityEvent too; the handler above covers it.
        if (event instanceof EntityDamageByEntityEvent && ((EntityDamageByEntityEvent) event).getDamager() instanceof LivingEntity)
            return;
        if (event.getEntity() instanceof Player) {
            Player p = (Player) event.getEntity();
            Stream.of(p.getInventory().getArmorContents()).forEach(i -> {
                if (i != null && i.hasItemMeta()) {
                    ItemMeta meta = i.getItemMeta();
                    meta.getPersistentDataContainer().getKeys().stream().filter(ns -> ns.getNamespace().equalsIgnoreCase(UberEnchant.instance().getName()))
                            .map(e -> meta.getPersistentDataContainer().get(e,new EffectData()))
                            .forEach(d -> {
                                Effects e = Effects.getByType(d.getEffect().getType());
                                // No attacker is known here, so effects with a negative value are
                                // dropped and only non-negative ones reach the wearer.
                                if (e.getValue() >= 0)
                                    d.getEffect().apply(p);
                            });
                }
            });
        }
    }

    /**
     * Effects on a consumed item go to the eater whatever their Effects value.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void OnEat(PlayerItemConsumeEvent event) {
        Player p = event.getPlayer();
        ItemStack i = event.getItem();

        if (i != null && i.hasItemMeta()) {
            ItemMeta meta = i.getItemMeta();
            meta.getPersistentDataContainer().getKeys().stream().filter(ns -> ns.getNamespace().equalsIgnoreCase(UberEnchant.instance().getName()))
                    .map(e -> meta.getPersistentDataContainer().get(e,new EffectData()))
                    .forEach(d -> d.getEffect().apply(p));
        }
    }
}
