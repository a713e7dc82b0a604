// Stand-in of the game client: the game's state.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Game {
	public static boolean isLoggedIn() {
		return Static.getClient().loggedIn;
	}
}
