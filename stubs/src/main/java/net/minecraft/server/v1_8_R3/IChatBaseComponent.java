// Stand-in for the 1.8.8 server's internals (not the server): only what the plugin reaches.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public interface IChatBaseComponent {
	String getText();

	class ChatSerializer {
		/** Reads chat JSON leniently, as the server does, and keeps its text. */
		public static IChatBaseComponent a(String json) {
			JsonElement element = new JsonParser().parse(json);
			String text = element.isJsonObject() ? element.getAsJsonObject().get("text").getAsString() : element.getAsString();
			return () -> text;
		}
	}
}
