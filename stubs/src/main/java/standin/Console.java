// Stand-in server's console: loads the plug-in on the classpath with the economy stand-in, makes one
// player and reads lines from standard input until it ends; then disables the plug-in.
// "/..." is a command the player types; the other words are the server's own, for trying each job.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Each input line is split on runs of spaces and handled by its first word, and then only the
 * messages the player got while that line was handled are printed: the message count is taken
 * before the line and everything after it is shown. A word that is none of the known ones and does
 * not start with a slash prints the list of words instead.
 */
public final class Console {
    private static final List<String> ARMOUR = List.of("BOOTS", "LEGGINGS", "CHESTPLATE", "HELMET");

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        StandInServer server = new StandInServer();
        MemoryEconomy economy = new MemoryEconomy();
        server.registerEconomy(economy);
        JavaPlugin plugin = server.load();
        // Player is built here from a name and keeps its messages in a list, while in Bukkit
        // Player is an interface that the server implements and has no getMessages.
        Player player = new Player("Steve");
        PlayerInventory inventory = player.getInventory();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            int received = player.getMessages().size();
            ItemStack held = inventory.getItemInMainHand();
            // LivingEntity is built here straight from an EntityType, while in Bukkit it is an
            // interface and mobs are spawned through a world.
            LivingEntity mob = words.length > 1 && words[0].matches("hit|hurt") ? new LivingEntity(EntityType.valueOf(words[1].toUpperCase())) : null;
            switch (words[0]) {
                case "" -> { }
                case "op" -> player.setOp(true);
                case "perm" -> player.addPermission(words[1]);
                case "money" -> economy.setBalance(player, Double.parseDouble(words[1]));
                case "hold" -> inventory.setItemInMainHand(new ItemStack(Material.valueOf(words[1].toUpperCase())));
                case "wear" -> {
                    ItemStack[] armour = inventory.getArmorContents();
                    armour[ARMOUR.indexOf(held.getType().name().replaceAll(".*_", ""))] = held;
                    inventory.setArmorContents(armour);
                    inventory.setItemInMainHand(null);
                }
                case "store" -> {
                    PotionEffectType type = PotionEffectType.valueOf(words[1].toUpperCase());
                    ItemMeta meta = held.getItemMeta();
                    meta.getPersistentDataContainer().set(new NamespacedKey(plugin, type.getName().toLowerCase()), PersistentDataType.INTEGER_ARRAY,
                            new int[] {type.getId(), Integer.parseInt(words[2]), Integer.parseInt(words[3])});
                    held.setItemMeta(meta);
                }
                case "hit", "hurt", "damage", "eat" -> {
                    server.fire(switch (words[0]) {
                        case "hit" -> new EntityDamageByEntityEvent(player, mob);
                        case "hurt" -> new EntityDamageByEntityEvent(mob, player);
                        case "damage" -> new EntityDamageEvent(player);
                        default -> new PlayerItemConsumeEvent(player, held);
                    });
                    System.out.println("player effects: " + effects(player.getActivePotionEffects()));
                    if (mob != null) {
                        System.out.println(mob.getType() + " effects: " + effects(mob.getActivePotionEffects()));
                    }
                }
                case "show" -> {
                    System.out.println("held: " + describe(held));
                    System.out.println("armour: " + Arrays.stream(inventory.getArmorContents()).map(Console::describe).toList());
                    Arrays.stream(inventory.getStorageContents()).skip(1).filter(item -> item != null)
                            .forEach(item -> System.out.println("inventory: " + describe(item)));
                    System.out.println("effects: " + effects(player.getActivePotionEffects()) + "; balance: " + economy.getBalance(player));
                }
                default -> {
                    if (line.startsWith("/")) {
                        server.run(player, line);
                    } else {
                        System.out.println("Unknown: op, perm <node>, money <amount>, hold <MATERIAL>, wear, "
                                + "store <EFFECT> <ticks> <amplifier>, hit|hurt <ENTITY>, damage, eat, show, /<command>");
                    }
                }
            }
            player.getMessages().subList(received, player.getMessages().size()).forEach(System.out::println);
        }
        server.disable();
    }

    private static String effects(Collection<PotionEffect> effects) {
        return effects.stream().map(PotionEffect::toString).collect(Collectors.joining(", ", "[", "]"));
    }

    private static String describe(ItemStack item) {
        if (item == null || !item.hasItemMeta()) {
            return item == null ? "empty" : item.getType().name();
        }
        ItemMeta meta = item.getItemMeta();
        return item.getType() + (meta.getDisplayName() == null ? "" : " named " + meta.getDisplayName())
                + " lore " + (meta.hasLore() ? meta.getLore() : "[]")
                + " enchantments " + item.getEnchantments() + (meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS) ? " (hidden)" : "")
                + (meta instanceof EnchantmentStorageMeta book ? " stored " + book.getStoredEnchants() : "")
                + " effects " + meta.getPersistentDataContainer().getKeys();
    }
}
