// Stand-in for the 1.8.8 server's internals (not the server): only what the plugin reaches.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {
	public enum EnumTitleAction {
		TITLE, SUBTITLE, TIMES
	}

	private final String shown;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		shown = "title " + action + " " + text.getText();
	}

	/** Fade-in, stay and fade-out, in ticks. */
	public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
		shown = "title " + EnumTitleAction.TIMES + " " + fadeIn + " " + stay + " " + fadeOut;
	}

	@Override
	public String toString() {
		return shown;
	}
}
