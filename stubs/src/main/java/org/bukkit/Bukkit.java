// Stand-in for the 1.8.8 server's API (not the server): only what the plugin calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

public final class Bukkit {
	/** The online players in the order they joined; the stand-in's start fills it. */
	public static final List<Player> players = new ArrayList<>();
	/** The loaded plugins' commands by lower-case name; the stand-in's start fills it. */
	public static final Map<String, PluginCommand> commands = new HashMap<>();

	/** The player of that exact name, ignoring case, else the shortest name that starts with it. */
	public static Player getPlayer(String name) {
		Player found = null;
		for (Player p : players) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
			if (p.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || p.getName().length() < found.getName().length())) {
				found = p;
			}
		}
		return found;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
