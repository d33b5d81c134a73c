package me.telvizo.report;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class. The message texts that ReportCMD shares are read from config once, on
 * enable, with '&' turned into '§'.
 */
public class Main extends JavaPlugin {
	public static Main plugin;
	public static String pr, notonline, enter_reason, noperm;

	@Override
	public void onEnable() {
		// Set first: ReportCMD's fields read Main.plugin when it is built.
		plugin = this;
		saveDefaultConfig();
		pr = getConfig().getString("Messages.prefix").replace('&', '§');
		notonline = getConfig().getString("Messages.not-online").replace('&', '§');
		enter_reason = getConfig().getString("Messages.enter-reason").replace('&', '§');
		noperm = getConfig().getString("Messages.no-permission").replace('&', '§');
		ReportCMD cmd = new ReportCMD();
		getCommand("report").setExecutor(cmd);
		getCommand("reports").setExecutor(cmd);
	}
}
