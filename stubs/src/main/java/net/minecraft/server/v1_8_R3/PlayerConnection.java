// Stand-in for the 1.8.8 server's internals (not the server): a packet sent reaches the player as
// one printed line.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;

	public PlayerConnection(Player player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		player.sendMessage(String.valueOf(packet));
	}
}
