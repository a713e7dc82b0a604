package gg.normetro.plugins.agility;

import com.google.inject.Inject;
import com.google.inject.Provides;

import agility.tasks.CastSpellTask;
import agility.tasks.ConsumeTask;
import agility.tasks.DropEmptyPiesTask;
import agility.tasks.LootingMarksTask;
import agility.tasks.PortalTask;
import agility.tasks.TraverseObstaclesTask;
import agility.tasks.UseSeersTeleportTask;

import gg.normetro.client.plugins.SquirePlugin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import lombok.Getter;

import net.runelite.api.Skill;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameStateChanged;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.game.Game;
import net.unethicalite.api.game.Skills;

@PluginDescriptor(
		name = "Squire Agility",
		description = "Completes agility courses. Currently only rooftops & gnome"
)
public class SquireAgilityPlugin extends SquirePlugin
{
	private static final String COUNTED_MESSAGE_TEXT = xorDecode("", "");

	@Inject
	private AgilityOverlay overlay;

	@Inject
	private OverlayManager overlayManager;

	@Getter
	private int lastXp = -1;
	private int messageCount = 0;

	@Subscribe
	public void onGameStateChanged(GameStateChanged event)
	{
		if (Game.isLoggedIn() && lastXp == -1)
		{
			lastXp = Skills.getExperience(Skill.AGILITY);
		}
	}

	@Override
	protected void onStart()
	{
		overlayManager.add(overlay);
		if (Game.isLoggedIn())
		{
			lastXp = Skills.getExperience(Skill.AGILITY);
		}
	}

	@Override
	protected void onStop()
	{
		overlayManager.remove(overlay);
	}

	@Subscribe
	public void onChatMessage(ChatMessage event)
	{
		if (event.getMessage().contains(COUNTED_MESSAGE_TEXT))
		{
			messageCount += 1;
		}
	}

	@Provides
	public AgilityConfig getAgilityConfig(ConfigManager configManager)
	{
		return configManager.getConfig(AgilityConfig.class);
	}

	@Override
	protected Class<?>[] tasks()
	{
		return new Class[] {
				ConsumeTask.class,
				CastSpellTask.class,
				TraverseObstaclesTask.class,
				DropEmptyPiesTask.class,
				LootingMarksTask.class,
				UseSeersTeleportTask.class,
				PortalTask.class
		};
	}

	public int getMessageCount()
	{
		return messageCount;
	}

	// Decodes a Base64 string and XORs it with the repeated key
	private static String xorDecode(String data, String key)
	{
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : data.toCharArray())
		{
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(result);
	}
}
