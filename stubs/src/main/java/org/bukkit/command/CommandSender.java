// Stand-in for the 1.8.8 server's API (not the server): only what the plugin calls.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	void sendMessage(String message);
}
