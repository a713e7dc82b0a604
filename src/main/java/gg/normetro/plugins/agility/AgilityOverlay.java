package gg.normetro.plugins.agility;

import com.google.inject.Inject;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Skill;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.NumericFormat;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.game.Skills;

public class AgilityOverlay extends OverlayPanel
{
	private static final String TITLE = decryptDes("", "");
	private static final String TIME_LABEL = decryptDes("", "");
	private static final String COUNT_LABEL = decryptDes("", "");
	private static final String COUNT_PER_HOUR_LABEL = decryptDes("", "");
	private static final String XP_LABEL = decrypt("", "");
	private static final String XP_PER_HOUR_LABEL = decrypt("", "");

	private final SquireAgilityPlugin plugin;

	@Inject
	private AgilityOverlay(SquireAgilityPlugin plugin)
	{
		this.plugin = plugin;
		this.setPosition(OverlayPosition.BOTTOM_LEFT);
		this.setPriority(OverlayPriority.LOW);
	}

	@Override
	public Dimension render(Graphics2D graphics2D)
	{
		panelComponent.getChildren().add(TitleComponent.builder()
				.color(ColorScheme.BRAND_ORANGE)
				.text(TITLE)
				.build());

		var duration = Duration.between(plugin.getStarted(), Instant.now());
		panelComponent.getChildren().add(LineComponent.builder()
				.left(TIME_LABEL)
				.right(Time.format(duration))
				.build());

		panelComponent.getChildren().add(LineComponent.builder()
				.left(COUNT_LABEL)
				.right(String.valueOf(plugin.getMessageCount()))
				.build());

		panelComponent.getChildren().add(LineComponent.builder()
				.left(COUNT_PER_HOUR_LABEL)
				.right(String.valueOf(perHour(plugin.getMessageCount())))
				.build());

		var agilityXp = Skills.getExperience(Skill.AGILITY) - plugin.getLastXp();
		var agilityXpFormatted = NumericFormat.apply(agilityXp);
		var agilityXpPerHourFormatted = NumericFormat.apply(perHour(agilityXp));


		panelComponent.getChildren().add(LineComponent.builder()
				.left(XP_LABEL)
				.right(agilityXpFormatted)
				.build());

		panelComponent.getChildren().add(LineComponent.builder()
				.left(XP_PER_HOUR_LABEL)
				.right(agilityXpPerHourFormatted)
				.build());

		panelComponent.setPreferredSize(new Dimension(278, 0));

		return super.render(graphics2D);
	}

	private long perHour(int value)
	{
		var localDuration = Duration.between(plugin.getStarted(), Instant.now());
		if (localDuration.isZero())
		{
			return 0;
		}
		return (int) ((double) value * Duration.ofHours(1).toMillis()
				/ localDuration.toMillis());
	}

	// Decodes a Base64 DES-encrypted string, keyed by the first 8 bytes of the key's digest
	private static String decryptDes(String data, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	// Decodes a Base64 encrypted string, keyed by the full digest of the key
	private static String decrypt(String data, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
