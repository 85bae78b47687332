/*
 * Applies, removes, extracts or clears enchantments on the item a player holds, with all work
 * started from the constructor. Each named action turns the argument into a Bukkit Enchantment
 * through Utils, then finds the matching Enchants entry, which supplies the display name used in
 * permission nodes, the level range and the prices. A per-enchantment permission gates each
 * action. A "free" permission skips payment; otherwise a Vault economy must be present, and funds
 * are checked with has before withdrawPlayer is called.
 */
package me.dordeno.uberenchant.actions;

import me.dordeno.uberenchant.UberEnchant;
import me.dordeno.uberenchant.utils.Enchants;
import me.dordeno.uberenchant.utils.Utils;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Handles enchantment subcommands on the held item. For add, delete and extract, args[1] is the
 * enchantment name and args[2] the level.
 */
public class Enchant extends Option {
	public Enchant(ItemStack item, String[] args, Type type, Player player) {
		super(item, args, type, player);
		// The held-item check also runs before dispatch, so an empty hand never reaches any
		// handler.
		if (args.length == 0) {
			response("&8&l[&5UberEnchant&8&l] &cInsufficient Arguments!");
			return;
		}
		if (getItem().getType().equals(Material.AIR)) {
			response("&8&l[&5UberEnchant&8&l] &cMust Be Holding An Item!");
			return;
		}
		switch (type) {
			case ADD: {
				add(item, player, args);
				break;
			}
			case CLEAR: {
				clear(item, player);
				break;
			}
			case DELETE: {
				remove(item, player, args);
				break;
			}
			case EXTRACT: {
				extract(item, player, args);
				break;
			}
			// Types with no enchantment handler, such as SET or INSERT, fall back to the help
			// text.
			default: {
				Utils.help(player);
			}
		}
	}

	private void remove(ItemStack item, Player player, String[] args) {
		if (args.length < 2) {
			response("&8&l[&5UberEnchant&8&l] &cInsufficient Arguments!");
			return;
		}
		Enchantment enchantment = Utils.getEnchant(args[1]);
		if (enchantment == null) {
			response("&8&l[&5UberEnchant&8&l] &cEnchantment Does Not Exist!");
			return;
		}
		// The entry's name is lowercased into the permission node, so an entry named Foo checks
		// uber.del.enchant.foo.
		Enchants enchant = Enchants.getByEnchant(enchantment);
		if (!player.hasPermission(String.format("uber.del.enchant.%1$s", enchant.getName().toLowerCase()))) {
			response("&8&l[&5UberEnchant&8&l] &cInsufficient Permissions!");
			return;
		}
		// Holders of the free node skip the economy entirely. The paid path below charges only
		// when removeEnchantment reports that something was removed.
		if (player.hasPermission("uber.del.enchant.free")) {
			Utils.removeEnchantment(enchantment, item);
			response(String.format("&8&l[&5UberEnchant&8&l] &aRemoved &l%1$s&a!", enchant.getName()));
			return;
		}
		if (UberEnchant.hasEconomy()) {
			Economy economy = UberEnchant.getEconomy();
			if (economy.has(player, enchant.getRemovalCost())) {
				if (Utils.removeEnchantment(enchantment, item)) {
					economy.withdrawPlayer(player, enchant.getRemovalCost());
					response(String.format("&8&l[&5UberEnchant&8&l] &aRemoved &l%1$s &afor &l%2$s&a!", enchant.getName(), enchant.getRemovalCost()));
				} else {
					response(String.format("&8&l[&5UberEnchant&8&l] &cItem does not contain &l%1$s&c!", enchant.getName()));
				}
			} else {
				// The shortfall is the removal cost minus the current balance; for example, a cost
				// of 50 with a balance of 20 reports 30.
				response(String.format("&8&l[&5UberEnchant&8&l] &cYou need &l%1$s &cmore to do that!", enchant.getRemovalCost() - economy.getBalance(player)));
			}
		} else {
			response("&8&l[&5UberEnchant&8&l] &cNo Economy!");
		}
	}

	private void add(ItemStack item, Player player, String[] args) {
		if (args.length < 3) {
			response("&8&l[&5UberEnchant&8&l] &cInsufficient Arguments!");
			return;
		}
		int level = 0;
		try {
			level = Integer.parseInt(args[2]);
		} catch (NumberFormatException e) {
			response("&8&l[&5UberEnchant&8&l] &cLevel Must Be A Whole Number!");
			return;
		}
		// The word "all" applies every registered Enchantment at one level, with no range,
		// item-type or cost check. Without uber.enchant.all, the word falls through to the normal
		// name lookup.
		if (args[1].equalsIgnoreCase("all") && player.hasPermission("uber.enchant.all")) {
			for (Enchantment enchantment : Enchantment.values()) {
				Utils.setEnchantment(enchantment, item, level);
			}
			response("&8&l[&5UberEnchant&8&l] &aSuccessfully Added All Enchantments!");
			return;
		}
		Enchantment enchant = Utils.getEnchant(args[1]);
		if (enchant == null) {
			response("&8&l[&5UberEnchant&8&l] &cInvalid Enchantment!");
			response(Utils.listEnchants());
			return;
		}
		Enchants e = Enchants.getByEnchant(enchant);
		if (!player.hasPermission(String.format("uber.add.enchant.%1$s", e.getName().toLowerCase()))) {
			response("&8&l[&5UberEnchant&8&l] &cInsufficient Permissions!");
			return;
		}
		// The free node still enforces the Enchants level range unless the player has the level
		// bypass, and it skips the item-type check below.
		if (player.hasPermission(String.format("uber.enchant.%1$s.free", e.getName().toLowerCase()))) {
			if ((level >= e.getMinLevel() && level <= e.getMaxLevel()) || player.hasPermission("uber.enchant.bypass.level")) {
				Utils.setEnchantment(enchant, item, level);
				response(String.format("&8&l[&5UberEnchant&8&l] &a&l%1$s &alevel &l%2$s &aset!", e.getName(), level));
			} else {
				response(String.format("&8&l[&5UberEnchant&8&l] &cLevel must be within the range of &l%1$s &cand &l%2$s&c!", e.getMinLevel(), e.getMaxLevel()));
			}
			return;
		}
		if (UberEnchant.hasEconomy()) {
			// The enchantment is refused when it can't go on this item, unless the entry allows
			// any item and the player also holds the bypass node.
			if (!e.getEnchant().canEnchantItem(item) && (!e.getCanUseOnAnything() || !player.hasPermission("uber.enchant.bypass.any"))) {
				response("&8&l[&5UberEnchant&8&l] &cEnchantment cannot be applied to that item!");
				return;
			}
			if (level < e.getMinLevel() || level > e.getMaxLevel()) {
				response(String.format("&8&l[&5UberEnchant&8&l] &cLevel must be within the range of &l%1$s &cand &l%2$s&c!", e.getMinLevel(), e.getMaxLevel()));
				return;
			}
			Economy eco = UberEnchant.getEconomy();
			// The price grows linearly with level. For a cost of 100, a multiplier of 0.5 and
			// level 3, this is 100 + 0.5 × 100 × 2 = 200; level 1 costs just the base.
			double cost = e.getCost() + (e.getCostMultiplier() * e.getCost() * (level - 1));
			if (eco.has(player, cost)) {
				Utils.setEnchantment(enchant, item, level);
				EconomyResponse withdrawal = eco.withdrawPlayer(player, cost);
				// The message shows the amount Vault reports as withdrawn, not the computed cost.
				response(String.format("&8&l[&5UberEnchant&8&l] &a&l%1$s &alevel &l%2$s &aset for &l%3$s&a!", e.getName(), level, withdrawal.amount));
			} else {
				response(String.format("&8&l[&5UberEnchant&8&l] &cYou need &l%1$s &cmore to do that!", (cost - eco.getBalance(player))));
			}
		} else {
			response("&8&l[&5UberEnchant&8&l] &cNo Economy!");
		}

	}

	private void extract(ItemStack item, Player player, String[] args) {
		if (args.length < 2) {
			response("&8&l[&5UberEnchant&8&l] &cInsufficient Arguments!");
			return;
		}
		// Extract reads the enchantment name from args[1], like add and delete.
		Enchantment enchantment = Utils.getEnchant(args[1]);
		if (enchantment == null) {
			response("&8&l[&5UberEnchant&8&l] &cEnchantment Does Not Exist!");
			return;
		}
		// Enchanted books are rejected as sources, so extraction only takes enchantments from
		// ordinary items.
		if (item.getType().equals(Material.ENCHANTED_BOOK)) {
			response("&8&l[&5UberEnchant&8&l] &cItem cannot be an Enchanted Book!");
			return;
		}
		Enchants enchant = Enchants.getByEnchant(enchantment);
		if (!player.hasPermission(String.format("uber.extract.enchant.%1$s", enchant.getName().toLowerCase()))) {
			response("&8&l[&5UberEnchant&8&l] &cInsufficient Permissions!");
			return;
		}
		ItemStack book = Utils.extractEnchantment(enchantment, item);
		// A null book means the item lacks this enchantment, and the request ends before any cost
		// or inventory step.
		if (book == null) {
			response(String.format("&8&l[&5UberEnchant&8&l] &cItem does not contain &l%1$s&c!", enchant.getName()));
			return;
		}
		// The level feeds the extraction price below, so it is read while the enchantment is still
		// on the item.
		int level = item.getEnchantmentLevel(enchantment);
		if (player.hasPermission("uber.extract.enchant.free")) {
			// addItem returns the items that did not fit. An empty map means the book was stored,
			// and only then is the enchantment taken off.
			if (player.getInventory().addItem(book).isEmpty()) {
				Utils.removeEnchantment(enchantment, item);
				response(String.format("&8&l[&5UberEnchant&8&l] &aExtracted &l%1$s&a!", enchant.getName()));
			} else {
				response("&8&l[&5UberEnchant&8&l] &cNo room in inventory!");
			}
			return;
		}
		if (UberEnchant.hasEconomy()) {
			Economy economy = UberEnchant.getEconomy();
			if (!player.hasPermission(String.format("uber.extract.enchant.%1$s", enchant.getName().toLowerCase()))) {
				response("&8&l[&5UberEnchant&8&l] &cInsufficient Permissions!");
				return;
			}
			// This uses the same linear formula as add, with the extraction cost as the base: a
			// cost of 40, a multiplier of 1 and level 2 give 40 + 40 = 80.
			double cost = enchant.getExtractionCost() + (enchant.getCostMultiplier() * enchant.getExtractionCost() * (level - 1));
			if (economy.has(player, cost)) {
				// Funds are checked before the book is given, and they are withdrawn only after
				// the book is stored and the enchantment removed.
				if (player.getInventory().addItem(book).isEmpty()) {
					Utils.removeEnchantment(enchantment, item);
					EconomyResponse withdrawal = economy.withdrawPlayer(player, cost);
					response(String.format("&8&l[&5UberEnchant&8&l] &aExtracted &l%1$s &afor &l%2$s&a!", enchant.getName(), withdrawal.amount));
				} else {
					response("&8&l[&5UberEnchant&8&l] &cNo room in inventory!");
				}
			} else {
				response(String.format("&8&l[&5UberEnchant&8&l] &cYou need &l%1$s &cmore to do that!", (cost - economy.getBalance(player))));
			}
		} else {
			response("&8&l[&5UberEnchant&8&l] &cNo Economy!");
		}
	}

	private void clear(ItemStack item, Player player) {
		// Strips every enchantment the stack reports, with no cost and no permission check in this
		// method.
		if (item.getItemMeta().hasEnchants()) {
			item.getEnchantments().keySet().forEach(e -> item.removeEnchantment(e));
			response("&8&l[&5UberEnchant&8&l] &aSuccessfully Cleared Enchantments!");
		} else {
			response("&8&l[&5UberEnchant&8&l] &cNo Enchantments To Clear!");
		}
	}
}
