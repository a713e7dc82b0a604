// Stand-in of the game client: the player's inventory of 28 slots.
package net.unethicalite.api.items;

import java.util.function.Predicate;

import net.runelite.api.Item;
import net.unethicalite.api.query.items.ItemQuery;
import net.unethicalite.client.Static;

public class Inventory {
	public static ItemQuery query() {
		return new ItemQuery(Static.getClient().inventory.stream());
	}

	public static Item getFirst(int id) {
		return getFirst(i -> i.getId() == id);
	}

	public static Item getFirst(Predicate<Item> filter) {
		return query().filter(filter).results().first();
	}

	public static boolean contains(int id) {
		return getFirst(id) != null;
	}

	public static boolean contains(Predicate<Item> filter) {
		return getFirst(filter) != null;
	}

	/**
	 * Unlike the real client, the items leave the inventory list at once.
	 */
	public static void dropAll(int id) {
		Static.getClient().inventory.removeIf(i -> i.getId() == id);
		Static.getClient().act("drop all " + id);
	}

	public static boolean isFull() {
		return Static.getClient().inventory.size() >= 28;
	}
}
