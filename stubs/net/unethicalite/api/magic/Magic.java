// Stand-in of the game client: casts spells.
package net.unethicalite.api.magic;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Magic {
	/**
	 * Only records text here, and no spell is cast.
	 */
	public static void cast(Enum<?> spell) {
		Static.getClient().act("cast " + spell);
	}

	public static void cast(Enum<?> spell, Item item) {
		Static.getClient().act("cast " + spell + " on " + item.getName());
	}
}
