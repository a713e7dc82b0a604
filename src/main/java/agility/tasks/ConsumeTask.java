/*
 * Keeps the player supplied during agility runs by using inventory items, where every menu action
 * and item-name filter comes from STRINGS. The static block fills STRINGS once through three
 * decoding helpers before any instance is built. run() first tries to restore run energy. It then
 * uses an item when health is low, or when the Ardougne course is selected below boosted agility
 * level 90. When no suitable item is left, it logs a message and stops the plugin via forceStop.
 */
package agility.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.client.util.Log;
import gg.normetro.plugins.agility.AgilityConfig;
import gg.normetro.plugins.agility.SquireAgilityPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.query.items.ItemQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(name = "Consuming")
public class ConsumeTask extends Task {
	// Encrypted string table, decrypted once when the class is loaded
	private static final String[] STRINGS;

	static {
		STRINGS = new String[7];
		STRINGS[0] = decryptWithCipher("", "");
		STRINGS[1] = decryptXor("", "");
		STRINGS[2] = decryptDes("",
				"");
		STRINGS[3] = decryptWithCipher("", "");
		STRINGS[4] = decryptXor("", "");
		STRINGS[5] = decryptXor("", "");
		STRINGS[6] = decryptDes("", "");
	}

	private static final Logger logger = LoggerFactory.getLogger(ConsumeTask.class);

	private final SquireAgilityPlugin plugin;

	private final AgilityConfig config;

	@Inject
	public ConsumeTask(SquireAgilityPlugin plugin, AgilityConfig config) {
		this.plugin = plugin;
		this.config = config;
	}

	private boolean isArdougneLowAgility() {
		// In progressive mode the course comes from Course.getProgressiveCourse() rather than from
		// the configured course.
		final Course course = config.progressive() ? Course.getProgressiveCourse() : config.course();
		// Example: a boosted level of 89 on ARDOUGNE gives true, while 90 gives false.
		if (course == Course.ARDOUGNE && Skills.getBoostedLevel(Skill.AGILITY) < 90) {
			return true;
		}
		return false;
	}

	@Override
	public boolean run() {
		// Example: with 29 run energy, no stamina boost and a held consumable, it interacts and
		// returns true, skipping the health check on this call.
		if (hasConsumable() && !Movement.isStaminaBoosted() && Movement.getRunEnergy() < 30) {
			Inventory.getFirst(item -> item.getName().startsWith(STRINGS[6])).interact(STRINGS[0]);
			return true;
		}

		boolean isLowAgilityArdougne = isArdougneLowAgility();

		// Because && binds tighter than ||, an animating player always returns false. Otherwise,
		// health of 31 or more returns false unless the Ardougne case applies, and health of
		// exactly 30 goes on to use an item.
		if (Combat.getHealthPercent() > 30 && !isLowAgilityArdougne || Players.getLocal().isAnimating()) {
			return false;
		}
		ItemQuery query = Inventory.query();
		// In the Ardougne case, items match by a lowercase substring of the name. In every other
		// case, any item that offers action STRINGS[1] matches.
		if (isLowAgilityArdougne) {
			query = query.filter(i -> i.getName().toLowerCase().contains(STRINGS[5]));
		} else {
			query = query.actions(STRINGS[1]);
		}
		Item item = query.results().first();
		// With nothing usable left, the whole plugin is stopped instead of retrying on later
		// calls.
		if (item == null) {
			Log.info(STRINGS[2]);
			plugin.forceStop();
			return false;
		}

		item.interact(STRINGS[3]);
		return true;
	}

	private boolean hasConsumable() {
		return Inventory.contains(i -> i.getName().startsWith(STRINGS[4]));
	}

	/**
	 * Hashes the key with MessageDigest, uses the digest as the key bytes, Base64-decodes the
	 * data, decrypts it and reads the result as UTF-8. Any exception is printed and null is
	 * returned.
	 */
	private static String decryptWithCipher(String data, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same steps as decryptWithCipher, but only the first 8 digest bytes are kept, to fit the DES
	 * key size.
	 */
	private static String decryptDes(String data, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes the data to UTF-8 text, then XORs each char with the key char at the same
	 * index modulo the key length. Example: 5 data chars with a 2-char key use key indices 0, 1,
	 * 0, 1, 0.
	 */
	private static String decryptXor(String data, String key) {
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : data.toCharArray()) {
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(result);
	}
}
