/*
 * Casts a spell while the local player is moving on an agility course: either an imbue spell or an
 * alchemy spell on an inventory item, as the configuration chooses. run() makes the shared player
 * checks and then hands off to castImbue or castAlchemy, each of which returns true only when it
 * issued a cast. Alchemy resolves the current course, needs the course's cast point within three
 * tiles, and then picks an item from the configured id list or, with no ids set, from the noted
 * items. The id list is split with a separator decoded once when the class loads.
 */
package agility.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.plugins.agility.AgilityConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(
    name = "Casting Spell"
)
public class CastSpellTask extends Task {
    /**
     * Decoded once in the static initializer by decryptBlowfish and then passed to String.split,
     * so it is read as a regular expression.
     */
    private static final String ALCH_ID_SEPARATOR = decryptBlowfish("", "");
    private static final Logger log = LoggerFactory.getLogger(CastSpellTask.class);
    private final AgilityConfig config;

    @Inject
    public CastSpellTask(AgilityConfig config) {
        this.config = config;
    }

    /**
     * Returns false without casting when there is no local player, or the player is animating or
     * standing still; imbue wins when both options are enabled, and with neither enabled nothing
     * is cast.
     */
    public boolean run() {
        var player = Players.getLocal();
        // Spells are only cast while the player is moving
        if (player == null || player.isAnimating() || !player.isMoving()) {
            return false;
        }
        if (config.imbue()) {
            return castImbue();
        } else if (config.alch()) {
            return castAlchemy();
        }
        return false;
    }


    private boolean castAlchemy() {
        // In progressive mode the course comes from Course.getProgressiveCourse() instead of the
        // configured one, the same lookup LootingMarksTask.shouldStackMarks uses.
        Course course = config.progressive() ? Course.getProgressiveCourse() : config.course();
        if (course == null) {
            return false;
        }
        var target = course.getCastPoint();
        // A distance of exactly 3 still allows the cast, while 4 returns false.
        if (target == null || target.distanceToPlayer() > 3) {
            return false;
        }

        Item castableItem;
        String alchIdsConfig = config.alchIds();

        if (alchIdsConfig.isEmpty()) {
            // No ids configured: use the first noted item
            castableItem = Inventory.query()
                .noted(true)
                .results()
                .first();
            if (castableItem == null) {
                return false;
            }
        } else {

            // Each piece must be a plain integer, since Integer.parseInt throws
            // NumberFormatException on blank or non-numeric text such as " 12", and nothing here
            // catches it.
            String[] ids = alchIdsConfig.split(ALCH_ID_SEPARATOR);
            // Parse the configured ids for the query
            int[] allowedIds = new int[ids.length];
            for (int i = 0; i < ids.length; i++) {
                allowedIds[i] = Integer.parseInt(ids[i]);
            }
            castableItem = Inventory.query()
                .ids(allowedIds)
                .results()
                .first();
            if (castableItem == null) {
                return false;
            }
        }

        // The boosted level decides the spell, so a temporary boost counts: a boosted 54 gives low
        // alchemy and 55 gives high alchemy.
        var magicLevel = Skills.getBoostedLevel(Skill.MAGIC);
        SpellBook.Standard spell = magicLevel >= 55
            ? SpellBook.Standard.HIGH_LEVEL_ALCHEMY
            : SpellBook.Standard.LOW_LEVEL_ALCHEMY;
        Magic.cast(spell, castableItem);
        return true;
    }
    /**
     * Casts only while varbit 5438 reads 0; any other value returns false, so run reports that no
     * cast happened.
     */
    private boolean castImbue() {
        if (Vars.getBit(5438) != 0) {
            return false;
        }
        Magic.cast(SpellBook.Lunar.MAGIC_IMBUE);
        return true;
    }



    /**
     * The Blowfish key is the digest of the key text's UTF-8 bytes, and the input is
     * Base64-decoded before decryption; any exception is printed and null is returned instead of
     * thrown, so class initialization does not fail here.
     */
    private static String decryptBlowfish(String encoded, String keyText) {
        try {
            MessageDigest digester = MessageDigest.getInstance("");
            byte[] key = digester.digest(keyText.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(key, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] cipherText = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

}
