package me.telvizo.report;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

public class JsonUtils {
	/**
	 * The text in that colour; clicking it runs cmd, pointing at it shows hover.
	 */
	@SuppressWarnings("deprecation")
	public static TextComponent setJsonCMD(String text, ChatColor color, String cmd, String hover) {
		TextComponent msg = new TextComponent(text);
		msg.setColor(color);
		msg.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, cmd));
		msg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(hover).create()));
		return msg;
	}
}
