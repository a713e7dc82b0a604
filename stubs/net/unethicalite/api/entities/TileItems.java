// Stand-in of the game client: finds items lying in the scene.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.runelite.api.TileItem;
import net.unethicalite.client.Static;

public class TileItems {
	public static Query query() {
		return new Query(Static.getClient().groundItems.stream());
	}

	public static class Query {
		private Stream<TileItem> items;

		private Query(Stream<TileItem> items) {
			this.items = items;
		}

		public Query filter(Predicate<TileItem> filter) {
			items = items.filter(filter);
			return this;
		}

		/**
		 * results returns the same one-use query, not a separate result list as in Unethicalite.
		 */
		public Query results() {
			return this;
		}

		public TileItem nearest() {
			var me = Players.getLocal().getWorldLocation();
			return items.min(Comparator.comparingInt(i -> i.getWorldLocation().distanceTo(me))).orElse(null);
		}
	}
}
