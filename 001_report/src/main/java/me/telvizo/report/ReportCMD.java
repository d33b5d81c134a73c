/*
 * Handles the report and reports commands for players only. A report with a target name and reason
 * words goes to Utils.setReport, which stores it with the current date and time. The sender gets a
 * confirmation, and every online holder of reportplayer.read gets the configured read lines. When
 * JSON options are enabled, those holders also get a clickable teleport component built by
 * JsonUtils. The message fields read Main.plugin's config at construction, so the plugin config
 * must be loaded before this executor is created.
 */
package me.telvizo.report;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ReportCMD implements CommandExecutor {
	/**
	 * These three fields are read once per instance, with '&' turned into the section-sign colour
	 * marker, so later config edits are not seen here.
	 */
	String usage = Main.plugin.getConfig().getString("Messages.report-usage").replace('&', '§');

	String sent = Main.plugin.getConfig().getString("Messages.report-sent").replace('&', '§');

	String yourself = Main.plugin.getConfig().getString("Messages.cant-report-yourself").replace('&', '§');

	public static File file = new File("plugins/SuperSystem/requests.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
		// This rejects console senders before the cast below, which both command branches depend
		// on.
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.pr + "§cOnly players can use this command.");
			return true;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("report")) { 
			if (args.length == 0) {
				p.sendMessage(Main.pr + usage);
			} else {
				// With only a name, the target is checked and the player is asked for a reason,
				// but nothing is stored.
				if (args.length == 1) {
					Player t = Bukkit.getPlayer(args[0]);
					if (t == null) {
						p.sendMessage(Main.pr + Main.notonline);
						return true;
					}
					// Names are compared exactly, so a player cannot report themselves.
					if (t.getName().equals(p.getName())) {
						p.sendMessage(Main.pr + yourself);
						return true;
					}

					p.sendMessage(Main.pr + Main.enter_reason);
				} else {
					if (args.length >= 2) {
						Player t = Bukkit.getPlayer(args[0]);
						if (t == null) {
							p.sendMessage(Main.pr + Main.notonline);
							return true;
						}
						if (t.getName().equals(p.getName())) {
							p.sendMessage(Main.pr + yourself);
							return true;
						}
						
						// The 24-hour time gives values like 14:05:09. With the date it also becomes
						// the storage key in Utils.setReport.
						String timef = "HH:mm:ss";
						String datef = "dd/MM/yy";

						Date date = new Date();
						String saat = new SimpleDateFormat(timef).format(date);

						String tarih = new SimpleDateFormat(datef).format(date);

						// This joins every argument after the name with a trailing space each, so
						// "Steve flying fast" gives the reason "flying fast ".
						String reason = "";
						for (int i = 1; i < args.length; i++) {
							reason = reason + args[i] + " ";
						}

						Utils.setReport(t.getName(), p.getName(), tarih, saat, reason);
						p.sendMessage(Main.pr + sent);
						List<String> read = Main.plugin.getConfig().getStringList("Messages.report-read");
						// The reporter is included in this loop if they hold the read permission.
						for (Player all : Bukkit.getOnlinePlayers()) {
							if (all.hasPermission("reportplayer.read")) {
								for (String st : read) {
									st = st.replaceAll("&", "§");
									st = st.replace("%reason%", reason);
									st = st.replace("%sender%", sender.getName());
									st = st.replace("%reported%", t.getName());
									all.sendMessage(st);
								}

								// The teleport strings are built for each reader even when JSON
								// options are off, and each one has %player% set to the reported
								// name.
								TextComponent pr = new TextComponent(Main.pr);
								String tp = Main.plugin.getConfig().getString("JSON-Options.teleport.reported-player")
										.replace("%player%", t.getName()).replace('&', '§');

								String cmd2 = Main.plugin.getConfig().getString("JSON-Options.teleport.cmd")
										.replace("%player%", t.getName()).replace('&', '§');

								String showt = Main.plugin.getConfig().getString("JSON-Options.teleport.show-text")
										.replace("%player%", t.getName()).replace('&', '§');

								// The reader gets the prefix followed by one aqua component from
								// JsonUtils.setJsonCMD, built from the label, command and show
								// text.
								if (Main.plugin.getConfig().getBoolean("JSON-Options.enabled")) {
									all.spigot().sendMessage(
											new BaseComponent[] { pr, JsonUtils.setJsonCMD(tp, ChatColor.AQUA, cmd2, showt) });
								}
							}
						}
					}
				}
			}
		}
		
		
		// This is checked separately from the report branch, and a name matching neither branch
		// simply falls through.
		if(cmd.getName().equalsIgnoreCase("reports")){
			if(!(p.hasPermission("reportplayer.read"))){
				p.sendMessage(Main.pr + Main.noperm);
				return true;
				}
			p.sendMessage(Main.pr + "§cSoon..");
			
		}
		
		
		
		
		// Paths that reach here have sent their own message, so Bukkit adds no usage text.
		return true;
	}

}
