package me.dordeno.uberenchant;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;

import standin.MemoryEconomy;
import standin.StandInServer;

/**
 * Loads the plug-in by its plugin.yml on the stand-in server, with an economy, and gives a player a
 * diamond sword to hold.
 */
abstract class ServerTest {

    protected final StandInServer server = new StandInServer();
    protected final MemoryEconomy economy = new MemoryEconomy();
    protected final Player player = new Player("Steve");

    @BeforeEach
    void start() throws Exception {
        server.registerEconomy(economy);
        server.load();
        player.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_SWORD));
    }

    protected ItemStack held() {
        return player.getInventory().getItemInMainHand();
    }

    /** Runs the line as the player types it; answers the messages it got, one a line. */
    protected String type(String line) {
        int from = player.getMessages().size();
        server.run(player, line);
        return String.join("\n", player.getMessages().subList(from, player.getMessages().size()));
    }
}
