// Stand-in of the game client: the game's variables.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Vars {
	public static int getBit(int id) {
		return Static.getClient().varbits.getOrDefault(id, 0);
	}
}
