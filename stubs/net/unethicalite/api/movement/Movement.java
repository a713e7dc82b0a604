// Stand-in of the game client: walking and running; a new walk is due once the player stands still.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public class Movement {
	public static boolean shouldWalk() {
		return !Players.getLocal().isMoving();
	}

	public static boolean isRunEnabled() {
		return Static.getClient().runEnabled;
	}

	public static void toggleRun() {
		Client client = Static.getClient();
		client.runEnabled = !client.runEnabled;
		client.act("toggle run");
	}

	public static int getRunEnergy() {
		return Static.getClient().runEnergy;
	}

	public static boolean isStaminaBoosted() {
		return Static.getClient().staminaBoosted;
	}

	public static void walkTo(WorldPoint point) {
		Static.getClient().act("walk to " + point);
	}
}
