/*
 * Builds an encrypted registration payload of key=value pairs joined by &.
 * encryptWithRegisteredKey deserialises a public key from the application's assets and passes it
 * to buildRegisterPayload. That method makes a random 24-character key, encrypts the message and
 * the current time with DESede under it through encryptDesEde, encrypts the key itself with RSA,
 * and URL-encodes the Base64 results into form fields.
 */
package app.util2;

import android.util.Base64;

import com.zalmevex.africa.selfcare.App;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public abstract class RegistrationCrypto {
    /**
     * The DESede key is the first 24 bytes of keyA in the platform-default encoding, and any
     * further bytes are ignored. keyA must encode to at least 24 bytes, or System.arraycopy throws
     * IndexOutOfBoundsException. A null keyA draws a random key instead. The cipher is created
     * from the key's algorithm name alone, and the output is NO_WRAP Base64 of the ciphertext of
     * the UTF-8 message.
     */
    public static String encryptDesEde(String keyA, String message) {
        byte[] keyBytes = new byte[24];
        if (keyA == null) {
            new SecureRandom().nextBytes(keyBytes);
        } else {
            System.arraycopy(keyA.getBytes(), 0, keyBytes, 0, 24);
        }

        String result = "";
        try {
            DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
            Key secretKey = SecretKeyFactory.getInstance("DESede").generateSecret(keySpec);
            Cipher cipher = Cipher.getInstance(secretKey.getAlgorithm());
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] encrypted = cipher.doFinal(message.getBytes("UTF8"));
            result = Base64.encodeToString(encrypted, 0, encrypted.length, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | 
                 UnsupportedEncodingException | InvalidKeySpecException | 
                 IllegalBlockSizeException | InvalidKeyException e) {
            // Swallow exception and return empty string
        }

        return result;
    }

    public static String encryptWithRegisteredKey(String plainText) {
        InputStream keyStream = null;
        ObjectInputStream objectStream = null;
        PublicKey publicKey = null;

        try {
            try {
                // Reads assets/keys/registerApp.key through the static application context and
                // deserialises it as a Java-serialised PublicKey object.
                keyStream = App.appContext.getAssets().open("keys/registerApp.key");
                objectStream = new ObjectInputStream(keyStream);
                publicKey = (PublicKey) objectStream.readObject();
            } catch (Exception ignored) {
                // Fall through with a null key
            } finally {
                // The object stream is closed before the underlying asset stream. Either close may
                // throw IOException, which the outer catch turns into a null result.
                if (objectStream != null) objectStream.close();
                if (keyStream != null) keyStream.close();
            }
        } catch (IOException e) {
            // A failure while closing the streams yields no payload
            return null;
        }

        // A missing asset, a failed deserialisation or an object that is not a PublicKey all leave
        // publicKey null, and buildRegisterPayload is still called with it.
        return buildRegisterPayload(publicKey, plainText);
    }

    /**
     * Returns text of the form data=...&key=...&timestamp=...&dataContentType=application%2Fjson,
     * or null if a listed exception occurs before the string is built.
     */
    public static String buildRegisterPayload(PublicKey publicKey, String message) {
        String encryptedData = null;
        String encryptedTimestamp = null;
        String encryptedKey = null;
        String result = null;

        try {
            // Generate random 24-char DESede key
            String randomKey = UUID.randomUUID().toString().substring(0, 24);
            encryptedData = encryptDesEde(randomKey, message);

            // Encrypt current timestamp
            String timestamp = String.valueOf(System.currentTimeMillis());
            // The same key encrypts both the message and the timestamp, so one RSA-wrapped key
            // covers both fields.
            encryptedTimestamp = encryptDesEde(randomKey, timestamp);

            // Encrypt the DESede key with RSA
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] keyData = cipher.doFinal(randomKey.getBytes());
            encryptedKey = Base64.encodeToString(keyData, 0, keyData.length, Base64.NO_WRAP);

            // Build the URL-encoded payload
            result = "data=" + URLEncoder.encode(encryptedData, "UTF8") +
                     "&key=" + URLEncoder.encode(encryptedKey, "UTF8") +
                     "&timestamp=" + URLEncoder.encode(encryptedTimestamp, "UTF8") +
                     "&dataContentType=" + URLEncoder.encode("application/json", "UTF8");

        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException |
                 BadPaddingException | IllegalBlockSizeException | UnsupportedEncodingException ignored) {
            // Return null on failure
        }

        return result;
    }
}
