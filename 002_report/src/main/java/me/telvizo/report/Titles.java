/*
 * Shows on-screen titles to a player by sending raw 1.8 server packets over the player's
 * connection, so the Player must be a CraftPlayer of that server version. Both methods wrap the
 * text in a JSON chat component colored gold, send the title or subtitle action packet, then send
 * a timing packet.
 */
package me.telvizo.report;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Titles {
    public static void sendTitle(Player p, String text) {
    	// The color name is derived from the enum: GOLD.name().toLowerCase() gives "gold".
    	IChatBaseComponent chatTitle = IChatBaseComponent.ChatSerializer.a("{\"text\": \""+text+"\",color:"+ChatColor.GOLD.name().toLowerCase()+"}");
    	
    	
    	PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, chatTitle);
        // The timings are in ticks: 5 fade-in, 40 stay and 5 fade-out, for 50 ticks, or 2.5
        // seconds at 20 ticks per second.
        PacketPlayOutTitle length = new PacketPlayOutTitle(5, 40, 5);
        
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(title);
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(length);
    }
    
    public static void sendSubtitle(Player p, String text) {
    	// This builds the same JSON as sendTitle, but it is paired with the SUBTITLE action.
    	IChatBaseComponent chatTitle = IChatBaseComponent.ChatSerializer.a("{\"text\": \""+text+"\",color:"+ChatColor.GOLD.name().toLowerCase()+"}");
    	PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, chatTitle);
    	
        PacketPlayOutTitle length = new PacketPlayOutTitle(5, 40, 5);
        
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(title);
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(length);
    }
}
