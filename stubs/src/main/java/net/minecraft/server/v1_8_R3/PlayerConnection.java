// Stand-in for the 1.8.8 server's internals (not the server): a packet sent is printed as one line
// naming the player.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
	private final String name;

	public PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(Packet packet) {
		System.out.println(name + ": " + packet);
	}
}
