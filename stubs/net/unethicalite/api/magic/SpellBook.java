// Stand-in of the game client: the spell books; a spell's widget is its place in its book.
package net.unethicalite.api.magic;

public class SpellBook {
	public enum Standard {
		HIGH_LEVEL_ALCHEMY, LOW_LEVEL_ALCHEMY, CAMELOT_TELEPORT;

		public int getWidget() {
			return ordinal();
		}
	}

	public enum Lunar {
		MAGIC_IMBUE
	}
}
