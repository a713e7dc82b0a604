/*
 * Declares the plugin's settings under config group squireagility. ConfigManager returns the value
 * stored under each keyName, or the default body when nothing was set. The keys must match the
 * strings passed to setConfiguration in the example and tests.
 */
package gg.normetro.plugins.agility;

import agility.tasks.Course;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squireagility")
public interface AgilityConfig extends Config
{
	@ConfigItem(keyName = "course", name = "Course", description = "The course to run")
	default Course course()
	{
		return Course.GNOME_STRONGHOLD;
	}

	@ConfigItem(keyName = "progressive", name = "Progressive", description = "Run the highest course the agility level allows")
	default boolean progressive()
	{
		return false;
	}

	@ConfigItem(keyName = "imbue", name = "Magic Imbue", description = "Cast Magic Imbue while running")
	default boolean imbue()
	{
		return false;
	}

	@ConfigItem(keyName = "alch", name = "Alchemy", description = "Cast alchemy while running")
	default boolean alch()
	{
		return false;
	}

	@ConfigItem(keyName = "alchIds", name = "Alchemy item ids", description = "Ids of the items to alch; empty for the first noted item")
	default String alchIds()
	{
		return "";
	}

	/**
	 * The default of 1 takes any stack. The tests show a stack of 2 left alone at 3 and taken at
	 * 2.
	 */
	@ConfigItem(keyName = "markLootAmount", name = "Mark stack size", description = "On Ardougne and Pollnivneach, take marks of grace once the stack reaches this size")
	default int markLootAmount()
	{
		return 1;
	}

	@ConfigItem(keyName = "seersTeleport", name = "Seers teleport", description = "Teleport to Camelot at the end of the Seers' Village course")
	default boolean seersTeleport()
	{
		return false;
	}
}
