package agility.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.plugins.agility.AgilityConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.widgets.Widgets;

@TaskDescriptor(
		name = "Using seers teleport",
		priority = 100,
		blocking = true
)
public class UseSeersTeleportTask extends Task
{
	private static final String INTERACT_ACTION = decrypt("", "");

	private final AgilityConfig config;

	@Inject
	public UseSeersTeleportTask(AgilityConfig config)
	{
		this.config = config;
	}

	@Override
	public boolean run()
	{
		if (config.course() != Course.SEERS_VILLAGE || !config.seersTeleport())
		{
			return false;
		}

		var me = Players.getLocal();
		if (me == null || me.isAnimating() || me.getPlane() != 0 || me.getWorldLocation().distanceTo2D(new WorldPoint(2705, 3462, 0)) > 5)
		{
			return false;
		}

		var camelot = Widgets.get(SpellBook.Standard.CAMELOT_TELEPORT.getWidget());
		if (camelot == null)
		{
			return false;
		}

		camelot.interact(INTERACT_ACTION);
		return true;
	}

	// Decodes a Base64 DES-encrypted string, keyed by the first 8 bytes of the key's digest
	private static String decrypt(String data, String key)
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
}
