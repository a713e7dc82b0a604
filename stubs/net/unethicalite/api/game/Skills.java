// Stand-in of the game client: the player's skills.
package net.unethicalite.api.game;

import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public class Skills {
	public static int getBoostedLevel(Skill skill) {
		return Static.getClient().levels.getOrDefault(skill, 1);
	}

	public static int getExperience(Skill skill) {
		return Static.getClient().experience.getOrDefault(skill, 0);
	}
}
