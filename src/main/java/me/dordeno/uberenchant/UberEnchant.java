/*
 * Runs a Bukkit plug-in that lets a player rename the item in hand, add or clear its lore lines,
 * and enchant it at any whole-number level. onEnable stores the running instance in the static
 * plugin field and fetches a Vault Economy service if one is registered. It also binds the "uber"
 * command to an Enchant executor and registers EffectListener. instance, hasEconomy and getEconomy
 * expose that shared state statically. onCommand sends two-argument enchant words to enchant,
 * while name, addlore and removelore edit the held item's meta.
 */
package me.dordeno.uberenchant;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import me.dordeno.uberenchant.handlers.EffectListener;
import me.dordeno.uberenchant.utils.Enchants;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class UberEnchant extends JavaPlugin {


    /**
     * Set in onEnable, so it is null until the plug-in is enabled; instance() returns it for code
     * that holds no reference.
     */
    public static UberEnchant plugin;
    /**
     * Null when no economy provider was registered at enable time; hasEconomy reports whether one
     * was found.
     */
    private static Economy economy;
    /**
     * A shared server logger looked up by name, used for the enable and disable notices and the
     * removelore failure.
     */
    public final Logger logger = Logger.getLogger("Minecraft");

    @Override
    public void onDisable() {

        logger.info("Uber Enchant is now disabled.");

    }

    @Override
    public void onEnable() {

        // Assigned first, so anything created below that calls instance() already sees this
        // plugin.
        plugin = this;
        // Vault hands on whichever economy plug-in registered itself; without one, paid actions refuse.
        RegisteredServiceProvider<Economy> provider = getServer().getServicesManager().getRegistration(Economy.class);
        economy = provider == null ? null : provider.getProvider();
        // Needs "uber" declared in plugin.yml; otherwise getCommand returns null, this call throws
        // and enabling fails.
        getCommand("uber").setExecutor(new Enchant());
        getServer().getPluginManager().registerEvents(new EffectListener(), this);

        logger.info("Uber Enchant is now enabled.");

    }

    public static UberEnchant instance() {
        return plugin;
    }

    public static boolean hasEconomy() {
        return economy != null;
    }

    public static Economy getEconomy() {
        return economy;
    }

    /**
     * Only players are served, and only the main-hand stack is touched. Returning false makes
     * Bukkit show the command's usage text. Returning true means the command was handled, even
     * when an error message was sent.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Console and other non-player senders fall through to the final false.
        if (sender instanceof Player) {

            Player player = (Player) sender;
            ItemStack itemstack = player.getInventory().getItemInHand();

            if (cmd.getName().equalsIgnoreCase("uber")) {

                if (args.length == 0) {
                    return false;
                }

                // Only exactly two arguments take the enchant path. "power 5 extra" or "power"
                // alone drop to the else branch, match no subcommand and end at false.
                if (args.length == 2 && isEnchantWord(args[0])) {
                        
                        // The wildcard node, the specific node or operator status each grant
                        // access. The same three-way check guards every subcommand with its own
                        // node.
                        if (sender.hasPermission("uber.*") || sender.hasPermission("uber.enchant") || sender.isOp()) {

                            int level;
                            try {
                                // Zero and negatives parse too, e.g. "-3" gives -3 and is passed
                                // on as is. A value past the int range, such as "99999999999",
                                // throws and gets the error message.
                                level = Integer.parseInt(args[1]);
                            } catch (NumberFormatException e) {
                                player.sendMessage(ChatColor.RED + "Error, level must be a whole number!");
                                return true;
                            }

                            enchant(player, itemstack, args[0], level);
                            
                            return true;
                            
                        } else{
                            player.sendMessage(ChatColor.RED + "Error, not enough permissions!");
                            return true;
                        }
                
                } else {

                    // Words from args[1] onward are joined with single spaces, so "name Old Sword"
                    // gives "Old Sword". Unlike lore, no colour codes are translated here. Name or
                    // addlore without text is unmatched, so the usage text is shown.
                    if (args[0].equalsIgnoreCase("name") && args.length > 1) {

                        // Permission is checked only after text is present. A player without
                        // uber.name who types "name" alone gets the usage text, not the permission
                        // error.
                        if (player.hasPermission("uber.*") || player.hasPermission("uber.name") || player.isOp()) {

                            // Seeding with args[1] and putting one space before each later word
                            // leaves no leading or trailing space.
                            StringBuilder string = new StringBuilder(args[1]);

                            for (int index = 2; index < args.length; ++index) {

                                string.append(" ").append(args[index]);

                            }

                            String name = string.toString();

                            ItemMeta data = itemstack.getItemMeta();

                            // An empty hand has no meta.
                            if (data == null) {
                                player.sendMessage(ChatColor.RED + "Error, no item in hand!");
                                return true;
                            }

                            data.setDisplayName(name);

                            itemstack.setItemMeta(data);

                            return true;
                            
                        } else{
                            player.sendMessage(ChatColor.RED + "Error, not enough permissions!");
                            return true;
                        }

                    } else if (args[0].equalsIgnoreCase("addlore") && args.length > 1) {

                        if (player.hasPermission("uber.*") || player.hasPermission("uber.lore") || player.isOp()) {

                            ItemMeta data = itemstack.getItemMeta();

                            if (data == null) {
                                player.sendMessage(ChatColor.RED + "Error, no item in hand!");
                                return true;
                            }

                            // Without existing lore, a fresh one-element list is made. Otherwise
                            // the new line is appended after the current lines, so repeated
                            // addlore builds the lore top to bottom.
                            if (!data.hasLore()) {

                                StringBuilder sb = new StringBuilder(args[1]);

                                List<String> lore = new ArrayList<String>();

                                for (int i = 2; i < args.length; i++) {

                                    sb.append(" ").append(args[i]);

                                }

                                // Each & followed by a digit, a-f or l-o becomes the section sign
                                // used for chat formatting, e.g. "&aSharp &lEdge" becomes "§aSharp
                                // §lEdge". Other letters, such as &k or &r, stay literal.
                                lore.add(sb.toString().replaceAll("&([l-o0-9a-f])", "\u00A7$1"));

                                data.setLore(lore);

                                itemstack.setItemMeta(data);

                                return true;

                            } else {

                                StringBuilder sb = new StringBuilder(args[1]);

                                // The list from getLore is extended and then set back, so the
                                // earlier lines keep their order.
                                List<String> lore = data.getLore();

                                for (int i = 2; i < args.length; i++) {

                                    sb.append(" ").append(args[i]);

                                }

                                lore.add(sb.toString().replaceAll("&([l-o0-9a-f])", "\u00A7$1"));

                                data.setLore(lore);

                                itemstack.setItemMeta(data);

                                return true;

                            }

                        } else{
                            player.sendMessage(ChatColor.RED + "Error, not enough permissions!");
                            return true;
                        }

                    } else if (args[0].equalsIgnoreCase("removelore")) {

                        if (player.hasPermission("uber.*") || player.hasPermission("uber.lore") || player.isOp()) {

                            ItemMeta data = itemstack.getItemMeta();

                            if (data == null) {
                                player.sendMessage(ChatColor.RED + "Error, no item in hand!");
                                return true;
                            }

                            if (data.hasLore()) {

                                try {

                                    // Passing null removes the lore entirely, so hasLore is then
                                    // false and a second removelore reports "no lore found".
                                    data.setLore(null);

                                    itemstack.setItemMeta(data);

                                    return true;

                                } catch (NullPointerException e) {

                                    logger.info("error");

                                    return false;

                                }

                            } else {

                                player.sendMessage(ChatColor.RED + "Error, no lore found!");

                                return true;

                            }

                        } else{
                            player.sendMessage(ChatColor.RED + "Error, not enough permissions!");
                            return true;
                        }

                    }

                }

            }

        }

        // Reached for non-players, other command names and unmatched subcommands; Bukkit then
        // sends the usage text.
        return false;
        
    }

    /**
     * Checks case-insensitively against 22 fixed words. It gates the enchant path in onCommand, so
     * a word missing here never reaches enchant even if enchant has a branch for it; a new word
     * must be added to both.
     */
    public boolean isEnchantWord(String string) {

        if (string.equalsIgnoreCase("power")) { return true; }

        else if (string.equalsIgnoreCase("flame")) { return true; }

        else if (string.equalsIgnoreCase("infinity")) { return true; }

        else if (string.equalsIgnoreCase("punch")) { return true; }

        else if (string.equalsIgnoreCase("sharpness")) { return true; }

        else if (string.equalsIgnoreCase("bane")) { return true; }

        else if (string.equalsIgnoreCase("smite")) { return true; }

        else if (string.equalsIgnoreCase("efficiency")) { return true; }

        else if (string.equalsIgnoreCase("unbreaking")) { return true; }

        else if (string.equalsIgnoreCase("aspect")) { return true; }

        else if (string.equalsIgnoreCase("knockback")) { return true; }

        else if (string.equalsIgnoreCase("fortune")) { return true; }

        else if (string.equalsIgnoreCase("looting")) { return true; }

        else if (string.equalsIgnoreCase("respiration")) { return true; }

        else if (string.equalsIgnoreCase("protection")) { return true; }

        else if (string.equalsIgnoreCase("blast")) { return true; }

        else if (string.equalsIgnoreCase("falling")) { return true; }

        else if (string.equalsIgnoreCase("fire")) { return true; }

        else if (string.equalsIgnoreCase("projectile")) { return true; }

        else if (string.equalsIgnoreCase("silk")) { return true; }

        else if (string.equalsIgnoreCase("thorns")) { return true; }

        else if (string.equalsIgnoreCase("affinity")) { return true; }

        return false;

    }

    /**
     * Picks the Enchants constant whose number matches the word's place in isEnchantWord's list,
     * e.g. "PoWeR" gives enchant1 and "affinity" gives enchant22. It applies it with
     * addUnsafeEnchantment, which ignores the usual level limits and item-type restrictions, so
     * any parsed level is applied to whatever is held. Nothing is sent to the player on success.
     */
    public void enchant(Player player, ItemStack itemstack, String enchant, int level) {

        if (enchant.equalsIgnoreCase("power")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant1.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("flame")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant2.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("infinity")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant3.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("punch")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant4.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("sharpness")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant5.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("bane")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant6.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("smite")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant7.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("efficiency")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant8.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("unbreaking")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant9.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("aspect")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant10.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("knockback")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant11.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("fortune")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant12.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("looting")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant13.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("respiration")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant14.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("protection")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant15.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("blast")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant16.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("falling")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant17.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("fire")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant18.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("projectile")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant19.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("silk")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant20.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("thorns")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant21.getEnchant(), level);

        } else if (enchant.equalsIgnoreCase("affinity")) {

            itemstack.addUnsafeEnchantment(Enchants.enchant22.getEnchant(), level);

        } else {

            // Only reached when the word passes isEnchantWord but has no branch above.
            player.sendMessage(ChatColor.RED + enchant + " Does Not Exist!");
            
        }

    }

}
