package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The web bridge's content cipher: AES over a key derived from a passphrase (its MD5), the
 * ciphertext carried as Base64 text. encrypt uses the app's own passphrase (its package name),
 * the one the bridge decrypts its assets with. The algorithm is judged: the callers name only the
 * passphrase and the Base64 carriage.
 */
public final class DigestHelper {
    public static final String DEFAULT_KEY = "org.nown.ciefq";

    private DigestHelper() {
    }

    /** Base64 text of the encrypted bytes. */
    public static byte[] encrypt(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(DEFAULT_KEY));
        return Base64.encode(cipher.doFinal(data), Base64.NO_WRAP);
    }

    /** The text the encrypted bytes hold. */
    public static String decrypt(byte[] data, String passphrase) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(passphrase));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec key(String passphrase) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(passphrase.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
