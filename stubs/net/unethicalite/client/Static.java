// Stand-in of the game client: the one world the plugin plays in.
package net.unethicalite.client;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.Client;

public class Static {
	@Getter
	@Setter
	private static Client client = new Client();
}
