// Stand-in for the 1.8.8 server (not the server): the one Player class; what a player receives is
// printed as one line naming the player.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	private final String name;
	private final EntityPlayer handle = new EntityPlayer(this);
	private boolean op;

	public CraftPlayer(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(getName() + ": " + message);
	}

	/** Operators hold every permission, others none. */
	@Override
	public boolean hasPermission(String name) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void sendMessage(BaseComponent... components) {
				CraftPlayer.this.sendMessage(ComponentSerializer.toString(components));
			}
		};
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
