package me.dordeno.uberenchant;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class UberEnchant extends JavaPlugin {
	public static UberEnchant plugin;
	public final Logger logger = Logger.getLogger("Minecraft");

	@Override
	public void onDisable() {
		logger.info("Uber Enchant is now disabled.");

	}

	@Override
	public void onEnable() {
		// The "uber" command must be declared in plugin.yml, or getCommand returns null.
		getCommand("uber").setExecutor(new Enchant());
		logger.info("Uber Enchant is now enabled.");
	}

}
