// Stand-in for Vault's Economy: the calls UberEnchant makes on whatever economy plug-in Vault hands on.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {

    boolean has(Player player, double amount);

    double getBalance(Player player);

    EconomyResponse withdrawPlayer(Player player, double amount);
}
