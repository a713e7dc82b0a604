/*
 * Picks up one ground item id on the player's plane as a blocking task with priority 100. run
 * checks the player's state and inventory room, finds the nearest reachable matching item, and
 * either takes it at once or, on two courses, waits until the pile reaches the configured amount
 * and then uses a different action. The action strings are constants decoded once at class load by
 * three helpers: repeated-key XOR, a digest-keyed cipher and DES.
 */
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

import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

@TaskDescriptor(
        name = "Looting marks",
        priority = 100,
        blocking = true
)
public class LootingMarksTask extends Task {
    /**
     * A compile-time constant used by both the inventory check and the ground filter, so both
     * always refer to the same item.
     */
    private static final int MARK_ID = (~0x10b0 & 0x3ef9);
    /**
     * Used when items are taken one at a time; STACKED_MARK_ACTION is used only for a pile that
     * has reached the threshold.
     */
    private static final String SINGLE_MARK_ACTION = decryptXor("", "");
    private static final String STACKED_MARK_ACTION = decryptCipher("", "");
    /**
     * Any inventory item offering this action counts in run as room for the loot.
     */
    private static final String INVENTORY_ITEM_ACTION = decryptDes("", "");

    private final AgilityConfig config;

    // On these courses marks are left to stack until the configured amount is reached
    private boolean shouldStackMarks() {
        // A null course, for example when no progressive course is found, gives false, so items
        // are then taken singly.
        Course course = config.progressive() ? Course.getProgressiveCourse() : config.course();
        return course == Course.ARDOUGNE || course == Course.POLLNIVNEACH;
    }

    @Inject
    public LootingMarksTask(AgilityConfig config) {
        this.config = config;
    }

    public boolean run() {
        var player = Players.getLocal();
        if (player == null || player.isAnimating()) {
            return false;
        }
        boolean hasMark = Inventory.getFirst(MARK_ID) != null;
        // With a full inventory, looting still goes ahead if the player already holds the item or
        // holds an item with INVENTORY_ITEM_ACTION.
        boolean hasActionItem = Inventory.getFirst(i -> i.hasAction(INVENTORY_ITEM_ACTION)) != null;
        // A full inventory only matters when no mark stack or action item can take the loot
        if (Inventory.isFull() && !hasMark && !hasActionItem) {
            return false;
        }

        TileItem mark = findNearestMark(player.getPlane());
        if (mark == null) {
            return false;
        }
        if (!shouldStackMarks()) {
            mark.interact(SINGLE_MARK_ACTION);
            return true;
        }
        // With a threshold of 5, a pile of 4 is left and run returns false, while 5 or more is
        // taken with the stacked action.
        if (mark.getQuantity() >= config.markLootAmount()) {
            mark.interact(STACKED_MARK_ACTION);
            return true;
        }
        return false;
    }

    /**
     * Filters by plane, then id, then interactability, and returns the nearest item that remains;
     * run treats a null result as nothing to loot.
     */
    private TileItem findNearestMark(int plane) {
        return TileItems
                .query()
                .filter(item -> item.getPlane() == plane)
                .filter(item -> item.getId() == MARK_ID)
                .filter(Reachable::isInteractable)
                .results()
                .nearest();
    }

    // Base64-decodes the text, then XORs it with the key repeated
    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // Character i is XORed with the key character at i modulo the key length, so with a
            // two-character key the fourth character uses key index 1.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    /**
     * The key is the whole digest of the key text, and the digest, key and cipher algorithm names
     * come from the string literals; any exception is printed and null is returned.
     */
    private static String decryptCipher(String encoded, String keyText) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // DES key is the first 8 bytes of the key text's digest
    private static String decryptDes(String encoded, String keyText) {
        try {
            // Arrays.copyOf makes the key exactly the 8 bytes DES takes, cutting a longer digest
            // to its first 8 bytes or padding a shorter one with zeros.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(keyText.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
