/*
 * Handles two commands through one executor: "report" files a report on an online player, and
 * "reports" gates a reader command behind the reportplayer.read permission. A report with a reason
 * is stored through Utils.setReport, confirmed to the sender, then broadcast to every online
 * player holding reportplayer.read, with optional titles and an optional clickable teleport line.
 * Message texts come from the plugin config when the executor is constructed, so Main.plugin must
 * already be set by then.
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
	 * These are read once per executor instance, with '&' swapped for the '§' color-code
	 * character, so later config edits are not seen by an existing instance.
	 */
	String usage = Main.plugin.getConfig().getString("Messages.report-usage").replace('&', '§');
	String sent = Main.plugin.getConfig().getString("Messages.report-sent").replace('&', '§');
	String yourself = Main.plugin.getConfig().getString("Messages.cant-report-yourself").replace('&', '§');
	
	/**
	 * The relative path resolves against the server's working directory, and cfg is loaded once
	 * when the class is first initialized.
	 */
	public static File file = new File("plugins/SuperSystem/requests.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		
		
		// This rejects non-players before the cast below, which would otherwise fail for the
		// console.
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main.pr+"§cOnly players can use this command.");
			return true;
		}
		Player p = (Player) sender;
		// The registered command name is matched rather than the label, so aliases reach the same
		// branch.
		if(cmd.getName().equalsIgnoreCase("report")) {
			if(args.length == 0) {
				p.sendMessage(Main.pr+usage);
			} else if(args.length ==1) {
				Player t = Bukkit.getPlayer(args[0]);
				if(t == null) {
					p.sendMessage(Main.pr + Main.notonline);
					return true;
				}
				// The resolved player's name is compared rather than the typed text, so any input
				// that resolves to the sender is refused.
				if(t.getName().equals(p.getName())) {
					p.sendMessage(Main.pr+yourself);
					return true;
				}
				p.sendMessage(Main.pr+Main.enter_reason);
			} else if(args.length >= 2) {
				Player t = Bukkit.getPlayer(args[0]);
				if(t == null) {
					p.sendMessage(Main.pr + Main.notonline);
					return true;
				}
				if(t.getName().equals(p.getName())) {
					p.sendMessage(Main.pr+yourself);
					return true;
				}
				
				// Both strings are formatted from the same Date instance, so the stored time and
				// date describe one moment.
				String timef = "HH:mm:ss";
				String datef = "dd/MM/yy";
				Date date = new Date();
				String saat = new SimpleDateFormat(timef).format(date);
				String tarih = new SimpleDateFormat(datef).format(date);
				
				// The reason joins every argument after the target and keeps a trailing space. For
				// example, args ["Steve","fly","hack"] give "fly hack ".
				String reason = "";
				for(int i = 1 ; i<args.length;i++) {
					reason=reason+args[i]+" ";
				}
				
				Utils.setReport(t.getName(), p.getName(), tarih, saat, reason);
				p.sendMessage(Main.pr+sent);
				
				if(Main.plugin.getConfig().getBoolean("Report-Send-Title.enabled")) {
					String title = Main.plugin.getConfig().getString("Report-Send-Title.title").replace('&', '§');
					String subtitle = Main.plugin.getConfig().getString("Report-Send-Title.subtitle").replace('&', '§');
					Titles.sendTitle(p, title);
					Titles.sendSubtitle(p, subtitle);
				}
				
				// Each configured line gets '&' converted and the %reason%, %sender% and
				// %reported% placeholders filled before it is sent.
				List<String> read = Main.plugin.getConfig().getStringList("Messages.report-read");
				for(Player all:Bukkit.getOnlinePlayers()) {
					if(all.hasPermission("reportplayer.read")) {
						for(String st : read) {
							st = st.replaceAll("&", "§");
							st = st.replace("%reason%", reason);
							st = st.replace("%sender%", sender.getName());
							st = st.replace("%reported%", t.getName());
							
							
							all.sendMessage(st);
							
							
							// This title check sits inside the per-line loop, so it runs once for
							// each report-read line.
							if(Main.plugin.getConfig().getBoolean("Report-Read-Title.enabled")) {
								String title = Main.plugin.getConfig().getString("Report-Read-Title.title").replace('&', '§');
								String subtitle = Main.plugin.getConfig().getString("Report-Read-Title.subtitle").replace('&', '§');
								Titles.sendTitle(all, title);
								Titles.sendSubtitle(all, subtitle);
							}
						} 
						// The teleport texts have %player% replaced by the reported player's name,
						// and they are sent only when JSON-Options.enabled is true.
						TextComponent pr = new TextComponent(Main.pr);
						String tp = Main.plugin.getConfig().getString("JSON-Options.teleport.reported-player").replace("%player%", t.getName()).replace('&', '§');
						String cmd2 = Main.plugin.getConfig().getString("JSON-Options.teleport.cmd").replace("%player%", t.getName()).replace('&', '§');
						String showt = Main.plugin.getConfig().getString("JSON-Options.teleport.show-text").replace("%player%", t.getName()).replace('&', '§');
						if(Main.plugin.getConfig().getBoolean("JSON-Options.enabled")) {
							all.spigot().sendMessage(new BaseComponent[] {pr,JsonUtils.setJsonCMD(tp, ChatColor.AQUA, cmd2, showt)});
						}
					}
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("reports")) {
			if(!p.hasPermission("reportplayer.read")) {
				p.sendMessage(Main.pr+Main.noperm);
				return true;
			}
			p.sendMessage(Main.pr+"§cSoon..");
		}
		// Returning true in every path stops Bukkit from printing the plugin.yml usage text.
		return true;
	}
}
