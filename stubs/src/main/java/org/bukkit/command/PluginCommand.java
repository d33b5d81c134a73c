// Stand-in for the 1.8.8 server's API (not the server): only what the plugin calls.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name, usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false the sender gets the usage text, as the server does. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (executor != null && executor.onCommand(sender, this, label, args)) {
			return true;
		}
		if (!getUsage().isEmpty()) {
			sender.sendMessage(getUsage().replace("<command>", label));
		}
		return false;
	}
}
