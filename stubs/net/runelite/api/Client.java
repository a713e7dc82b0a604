// Stand-in of the game client: one plain world holding the game state, and a record of every action the plugin took.
package net.runelite.api;

import gg.normetro.client.util.Log;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Client {
	public Player player;
	public boolean loggedIn, runEnabled, staminaBoosted;
	public int runEnergy = 100, health = 99, maxHealth = 99;
	public final List<Item> inventory = new ArrayList<>();
	public final List<TileObject> objects = new ArrayList<>();
	public final List<TileItem> groundItems = new ArrayList<>();
	public final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
	public final Map<Skill, Integer> experience = new EnumMap<>(Skill.class);
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final Set<Integer> openWidgets = new HashSet<>();
	public final List<String> actions = new ArrayList<>();

	public void act(String action) {
		actions.add(action);
		Log.info(action);
	}
}
