// Stand-in for the 1.8.8 server's internals (not the server): only what the plugin reaches.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
