// Stand-in for the 1.8.8 server's start (not the server): loads the jars in ./plugins, then reads
// console lines: "join NAME", "op NAME" and "NAME /COMMAND ARGS".
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main {
	public static void main(String[] args) throws Exception {
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			for (File jar : jars) {
				// Each jar's plugin is enabled as soon as it loads; the server loads every plugin
				// before enabling any.
				load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Main.class.getClassLoader()));
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			console(line);
		}
	}

	/** Loads the plugin whose plugin.yml the loader holds: its commands, its main class, onEnable. */
	public static JavaPlugin load(ClassLoader loader) throws Exception {
		Map<?, ?> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		if (commands != null) {
			for (Map.Entry<?, ?> entry : commands.entrySet()) {
				String name = String.valueOf(entry.getKey());
				Map<?, ?> command = (Map<?, ?>) entry.getValue();
				Object usage = command == null ? null : command.get("usage");
				Bukkit.commands.put(name.toLowerCase(), new PluginCommand(name, usage == null ? "" : String.valueOf(usage)));
			}
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader).newInstance();
		plugin.init(new File("plugins", String.valueOf(description.get("name"))));
		plugin.onEnable();
		System.out.println("Enabled " + description.get("name"));
		return plugin;
	}

	public static void console(String line) {
		// Runs of whitespace collapse here, so no argument is empty; the server splits on single
		// spaces and keeps empty arguments.
		String[] words = line.trim().split("\\s+");
		boolean host = words[0].equals("join") || words[0].equals("op");
		Player player = null;
		for (Player online : Bukkit.getOnlinePlayers()) {
			if (words.length > 1 && online.getName().equals(words[host ? 1 : 0])) {
				player = online;
			}
		}
		if (words.length == 2 && words[0].equals("join")) {
			if (player == null) {
				Bukkit.players.add(new CraftPlayer(words[1]));
			}
		} else if (words.length == 2 && words[0].equals("op") && player != null) {
			((CraftPlayer) player).setOp(true);
		} else if (words.length > 1 && words[1].startsWith("/") && player != null) {
			String label = words[1].substring(1);
			PluginCommand command = Bukkit.getPluginCommand(label);
			if (command == null) {
				// The server's reply here also points to /help.
				player.sendMessage("Unknown command.");
			} else {
				command.execute(player, label, Arrays.copyOfRange(words, 2, words.length));
			}
		} else {
			System.out.println("Not understood (or no such player online): " + line);
		}
	}
}
