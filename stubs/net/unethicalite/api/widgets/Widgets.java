// Stand-in of the game client: the interface widgets that are open.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class Widgets {
	public static Widget get(int id) {
		return Static.getClient().openWidgets.contains(id) ? new Widget(id) : null;
	}
}
