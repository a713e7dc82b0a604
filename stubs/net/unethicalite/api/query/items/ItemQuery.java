// Stand-in of the game client: a query over inventory items.
package net.unethicalite.api.query.items;

import java.util.Arrays;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.runelite.api.Item;

public class ItemQuery {
	private Stream<Item> items;

	public ItemQuery(Stream<Item> items) {
		this.items = items;
	}

	public ItemQuery noted(boolean noted) {
		return filter(i -> i.isNoted() == noted);
	}

	public ItemQuery ids(int... ids) {
		return filter(i -> Arrays.stream(ids).anyMatch(id -> id == i.getId()));
	}

	public ItemQuery actions(String... actions) {
		return filter(i -> Arrays.stream(actions).anyMatch(i::hasAction));
	}

	public ItemQuery filter(Predicate<Item> filter) {
		items = items.filter(filter);
		return this;
	}

	/**
	 * Returns this one-use query rather than a results list, so first works only once.
	 */
	public ItemQuery results() {
		return this;
	}

	public Item first() {
		return items.findFirst().orElse(null);
	}
}
