package me.dordeno.uberenchant;

import me.dordeno.uberenchant.utils.data.EffectData;
import me.dordeno.uberenchant.utils.data.EffectTest;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;

import standin.MemoryEconomy;
import standin.StandInServer;

/**
 * Loads the plug-in by its plugin.yml on the stand-in server, with an economy, and gives a player a
 * diamond sword to hold.
 */
abstract class ServerTest {

    /** The prefix of the actions' messages, once coloured. */
    protected static final String PREFIX = "§8§l[§5UberEnchant§8§l] ";

    protected final StandInServer server = new StandInServer();
    protected final MemoryEconomy economy = new MemoryEconomy();
    protected final Player player = new Player("Steve");
    protected JavaPlugin plugin;

    @BeforeEach
    void start() throws Exception {
        server.registerEconomy(economy);
        plugin = server.load();
        player.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_SWORD));
    }

    protected ItemStack held() {
        return player.getInventory().getItemInMainHand();
    }

    /** Stores the effect on the item as EffectData under the plug-in's namespace. */
    protected ItemStack store(ItemStack item, PotionEffectType type, int ticks, int amplifier) {
        ItemMeta meta = item.getItemMeta();
        meta.getPersistentDataContainer().set(new NamespacedKey(plugin, type.getName().toLowerCase()), new EffectData(),
                new EffectTest(new int[] {type.getId(), ticks, amplifier}));
        item.setItemMeta(meta);
        return item;
    }

    /** Runs the line as the player types it; answers the messages it got, one a line. */
    protected String type(String line) {
        int from = player.getMessages().size();
        server.run(player, line);
        return String.join("\n", player.getMessages().subList(from, player.getMessages().size()));
    }
}
