// Stand-in of the game client: an open interface widget.
package net.runelite.api.widgets;

import lombok.AllArgsConstructor;

import net.unethicalite.client.Static;

@AllArgsConstructor
public class Widget {
	private final int id;

	public void interact(String action) {
		Static.getClient().act("interact widget " + id + " " + action);
	}
}
