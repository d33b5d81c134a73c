// Stand-in for the 1.8.8 server's internals (not the server): only what the plugin reaches.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
	public final String name;
	public PlayerConnection playerConnection;

	public EntityPlayer(String name) {
		this.name = name;
		playerConnection = new PlayerConnection(name);
	}
}
