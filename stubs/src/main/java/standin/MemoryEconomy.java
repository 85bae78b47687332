// Stand-in for an economy plug-in behind Vault: balances kept in memory by player name.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.entity.Player;

public class MemoryEconomy implements Economy {
    private final Map<String, Double> balances = new HashMap<>();

    public void setBalance(Player player, double amount) {
        balances.put(player.getName(), amount);
    }

    @Override
    public boolean has(Player player, double amount) {
        return getBalance(player) >= amount;
    }

    @Override
    public double getBalance(Player player) {
        return balances.getOrDefault(player.getName(), 0.0);
    }

    /** Lowers the balance and answers the amount taken; takes nothing when the balance is short. */
    @Override
    public EconomyResponse withdrawPlayer(Player player, double amount) {
        if (!has(player, amount)) {
            return new EconomyResponse(0);
        }
        balances.put(player.getName(), getBalance(player) - amount);
        return new EconomyResponse(amount);
    }
}
