// Stand-in of the game client: the player's health.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Combat {
	public static int getHealthPercent() {
		Client client = Static.getClient();
		return client.health * 100 / client.maxHealth;
	}
}
