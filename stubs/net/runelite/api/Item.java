// Stand-in of the game client: an item in the inventory.
package net.runelite.api;

import java.util.Arrays;

import lombok.Getter;

import net.unethicalite.client.Static;

@Getter
public class Item {
	private final int id;
	private final String name;
	private final boolean noted;
	private final String[] actions;

	public Item(int id, String name, boolean noted, String... actions) {
		this.id = id;
		this.name = name;
		this.noted = noted;
		this.actions = actions;
	}

	public boolean hasAction(String action) {
		return Arrays.asList(actions).contains(action);
	}

	/**
	 * Only records the action; the real client sends it to the game.
	 */
	public void interact(String action) {
		Static.getClient().act("interact " + name + " " + action);
	}
}
