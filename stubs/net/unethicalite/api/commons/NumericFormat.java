// Stand-in of the game client: short number text, such as 1.5K or 2.3M.
package net.unethicalite.api.commons;

import java.util.Locale;

public class NumericFormat {
	public static String apply(long value) {
		if (Math.abs(value) >= 1_000_000) {
			return String.format(Locale.ROOT, "%.1fM", value / 1e6);
		}
		return Math.abs(value) >= 1_000 ? String.format(Locale.ROOT, "%.1fK", value / 1e3) : String.valueOf(value);
	}
}
