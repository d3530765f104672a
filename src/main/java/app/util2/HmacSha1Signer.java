/*
 * Computes an HMAC-SHA1 over a string with a string key and returns the digest as trimmed Base64
 * text. Any failure is rethrown as a SignatureException carrying only the original message.
 */
package app.util2;

import android.util.Base64;

import java.security.SignatureException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class HmacSha1Signer {
    public static String hmacSha1Base64(String data, String key) throws SignatureException {
        try {
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(data.getBytes());
            // Flag 0 is Base64.DEFAULT, which ends the output with a newline. The 20-byte SHA1
            // digest gives 28 characters plus that newline, and trim drops the newline.
            return Base64.encodeToString(rawHmac, 0).trim();
        } catch (Exception e) {
            throw new SignatureException("Failed to generate HMAC : " + e.getMessage());
        }
    }
}
