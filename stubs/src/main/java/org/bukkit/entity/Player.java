// Stand-in for the 1.8.8 server's API (not the server): only what the plugin calls.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	boolean hasPermission(String name);

	Spigot spigot();

	abstract class Spigot {
		public abstract void sendMessage(BaseComponent... components);
	}
}
