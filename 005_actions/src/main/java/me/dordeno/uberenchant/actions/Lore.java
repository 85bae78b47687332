package me.dordeno.uberenchant.actions;

import java.util.ArrayList;
import java.util.List;

import me.dordeno.uberenchant.utils.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles lore subcommands on the held item. Line numbers are zero-based indices into the lore
 * list.
 */
public class Lore extends Option {
	public Lore(ItemStack item, String[] args, Type type, Player player) {
		super(item, args, type, player);
		if (args.length < 2 && !type.equals(Type.CLEAR)) {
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
			case SET: {
				set(item, player, args);
				break;
			}
			case INSERT: {
				insert(item, player, args);
				break;
			}
			default: {
				Utils.help(player);
			}
		}
	}

	private void remove(ItemStack item, Player player, String[] args) {
		ItemMeta meta = getItem().getItemMeta();
		if (!meta.hasLore()) {
			response("&8&l[&5UberEnchant&8&l] &cNo Lore To Remove!");
			return;
		}
		List<String> lore = meta.getLore();
		int size = lore.size();
		// A single lore line is removed whatever args[1] holds; the line number is neither parsed
		// nor checked in this case.
		if (size == 1) {
			meta.setLore(null);
			item.setItemMeta(meta);
			response("&8&l[&5UberEnchant&8&l] &aSuccessfully Removed Some Lore!");
			return;
		}
		Integer line = -1;
		try {
			line = Integer.parseInt(args[1]);
		} catch (NumberFormatException err) {
			response("&8&l[&5UberEnchant&8&l] &cLine Must Be A Number!");
			return;
		}
		// Valid indices run from 0 to size - 1, so three lines allow 0, 1 and 2.
		if (line > size - 1 || line < 0) {
			getPlayer().sendMessage("&8&l[&5UberEnchant&8&l] &cLine Does Not Exist!");
			return;
		}
		if (line.toString().contains(".")) {
			response("&8&l[&5UberEnchant&8&l] &cLine Must Be A Whole Number!");
			return;
		}
		lore.remove(line.intValue());
		meta.setLore(lore);
		item.setItemMeta(meta);
		response("&8&l[&5UberEnchant&8&l] &aSuccessfully Removed Lore!");
	}

	private void add(ItemStack item, Player player, String[] args) {
		if (args.length < 2) {
			response("&8&l[&5UberEnchant&8&l] &cInsufficient Arguments!");
			return;
		}
		// All arguments from index 1 are joined with single spaces into one lore line before
		// colour codes are translated.
		StringBuilder message = new StringBuilder(args[1]);
		if (args.length > 2) {
			for (int arg = 2; arg < args.length; arg++) {
				message.append(" ").append(args[arg]);
			}
		}
		String name = Utils.color(message.toString().trim());
		ItemMeta meta = item.getItemMeta();
		// A fresh list is used when the item has no lore yet, so the first add creates the lore.
		List<String> lore = new ArrayList<>();
		if (meta.hasLore()) {
			lore = meta.getLore();
		}
		lore.add(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		response("&8&l[&5UberEnchant&8&l] &aSuccessfully Added Lore!");
	}

	private void set(ItemStack item, Player player, String[] args) {
		if (args.length < 3) {
			response("&8&l[&5UberEnchant&8&l] &cInsufficient Arguments!");
			return;
		}
		ItemMeta meta = item.getItemMeta();
		if (!meta.hasLore()) {
			response("&8&l[&5UberEnchant&8&l] &cNo Lore To Set!");
			return;
		}
		List<String> lore = meta.getLore();
		int size = lore.size();
		Integer line = -1;
		try {
			line = Integer.parseInt(args[1]);
		} catch (NumberFormatException err) {
			response("&8&l[&5UberEnchant&8&l] &cLine Must Be A Whole Number!");
			return;
		}
		// Set can only replace an existing line, never append one.
		if (line > size - 1 || line < 0) {
			response("&8&l[&5UberEnchant&8&l] &cLine Does Not Exist!");
			return;
		}
		StringBuilder message = new StringBuilder(args[2]);
		if (args.length > 3) {
			for (int arg = 3; arg < args.length; arg++) {
				message.append(" ").append(args[arg]);
			}
		}
		String name = Utils.color(message.toString().trim());
		lore.set(line, name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		response("&8&l[&5UberEnchant&8&l] &aSuccessfully Set Lore!");
	}

	/**
	 * Succeeds even when the item has no lore.
	 */
	private void clear(ItemStack item, Player player) {
		ItemMeta meta = item.getItemMeta();
		meta.setLore(null);
		item.setItemMeta(meta);
		response("&8&l[&5UberEnchant&8&l] &aSuccessfully Cleared Lore!");
	}

	private void insert(ItemStack item, Player player, String[] args) {
		if (args.length < 3) {
			response("&8&l[&5UberEnchant&8&l] &cInsufficient Arguments!");
			return;
		}
		ItemMeta meta = item.getItemMeta();
		if (!meta.hasLore()) {
			response("&8&l[&5UberEnchant&8&l] &cNo Lore To Set!");
			return;
		}
		List<String> lore = meta.getLore();
		int size = lore.size();
		Integer line = -1;
		try {
			line = Integer.parseInt(args[1]);
		} catch (NumberFormatException err) {
			response("&8&l[&5UberEnchant&8&l] &cLine Must Be A Number!");
			return;
		}
		// An index equal to size is rejected, so insert cannot append at the end; add does that.
		if (line > size - 1 || line < 0) {
			response("&8&l[&5UberEnchant&8&l] &cLine Does Not Exist!");
			return;
		}
		if (line.toString().contains(".")) {
			response("&8&l[&5UberEnchant&8&l] &cLine Must Be A Whole Number!");
			return;
		}
		StringBuilder message = new StringBuilder(args[2]);
		for (int arg = 3; arg < args.length; arg++) {
			message.append(" ").append(args[arg]);
		}
		String name = Utils.color(message.toString().trim());
		// The line at this index and every line after it shift down by one.
		lore.add(line, name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		response("&8&l[&5UberEnchant&8&l] &aSuccessfully Inserted Lore!");
	}
}
