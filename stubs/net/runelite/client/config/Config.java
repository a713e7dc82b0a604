// Stand-in of the game client: the base of every settings interface.
package net.runelite.client.config;

public interface Config {
}
