/*
 * Uses a named portal object on the Prifddinas course as a blocking task with priority 100. run
 * checks the configured course and the player's state, then looks for the nearest object matching
 * both the portal name and the portal action. It interacts only when Movement.shouldWalk() allows,
 * but returns true whenever such a portal exists. All three strings are constants decoded at class
 * load by the same XOR, digest-keyed cipher and DES helpers as LootingMarksTask.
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

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(
        name = "Using Portal",
        priority = 100,
        blocking = true
)
public class PortalTask extends Task {
    private static final String INTERACT_ACTION = decryptDes("", "");
    private static final String PORTAL_NAME = decryptXor("", "");
    private static final String PORTAL_ACTION = decryptCipher("", "");

    private final AgilityConfig config;

    @Inject
    public PortalTask(AgilityConfig config) {
        this.config = config;
    }

    @Override
    public boolean run() {
        // Reads config.course() directly, not the progressive course, so in progressive mode this
        // runs only when the configured course is PRIFDDINAS.
        if (config.course() != Course.PRIFDDINAS) {
            return false;
        }
        var player = Players.getLocal();
        if (player == null || player.isAnimating()) {
            return false;
        }
        // Both the name and the action must match, and getNearest picks the closest object that
        // does.
        var openedPortal = TileObjects.getNearest(o -> o.getName().equals(PORTAL_NAME) && o.hasAction(PORTAL_ACTION));
        if (openedPortal == null) {
            return false;
        }
        // When walking is not allowed, the task still returns true without interacting, so a
        // present portal counts as handled while the player waits.
        if (!Movement.shouldWalk()) {
            return true;
        }
        openedPortal.interact(INTERACT_ACTION);
        return true;
    }

    // Base64-decodes the text, then XORs it with the key repeated
    private static String decryptXor(String encoded, String key) {
        // Same repeated-key XOR as in LootingMarksTask: character i of the Base64-decoded text is
        // XORed with key character i modulo the key length.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static String decryptCipher(String encoded, String keyText) {
        // The whole digest of the key text is the key; on any exception the stack trace is printed
        // and null is returned.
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
            // The digest is cut or zero-padded to the 8-byte DES key, and any failure is printed
            // and turned into a null result.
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
