/*
 * A Volley DiskBasedCache that stores each entry's body as Base64 text of a DESede ciphertext and
 * turns it back on reads. put works on a copy of the caller's entry, so only the stored copy holds
 * the encrypted body. get replaces the body of the entry it returns. encrypt builds its 24-byte
 * key from a fixed constant, while decrypt builds its key through a ViewModelProviderImpl holder.
 * Any failure yields the text CANNOT_ENCRYPT or CANNOT_DECRYPT, and that text's bytes then become
 * the body.
 */
package app.network6;

import android.util.Base64;

import com.zalmevex.africa.selfcare.utils.AppLogger;
import com.zalmevex.africa.selfcare.utils.StringUtils;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.security.Key;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import app.crypto.ViewModelProviderImpl;

public final class EncryptedDiskCache extends DiskBasedCache {
    public EncryptedDiskCache(File rootDirectory, int maxCacheSizeInBytes) {
        super(rootDirectory, maxCacheSizeInBytes);
    }

    public static String decrypt(final String str) {
        try {
            // The emptiness of the constant only decides which ViewModelProviderImpl constructor
            // is used; keyBytes is replaced just below in both branches.
            final boolean empty = StringUtils.isEmpty("PLACEHOLDER_KEY_24_CHARS");
            final ViewModelProviderImpl o;
            if (!empty) {
                o = new ViewModelProviderImpl(0);
            } else {
                o = new ViewModelProviderImpl(false);
                o.keyBytes = null;
                o.passKey = null;
                o.cipher = null;
            }
            // DESedeKeySpec needs at least 24 key bytes, so the buffer is sized for exactly one
            // triple-DES key.
            o.keyBytes = new byte[24];
            final String passKey = (String) o.passKey;
            // With no passKey on the holder, the key bytes are filled from SecureRandom.
            if (passKey == null) {
                new SecureRandom().nextBytes((byte[]) o.keyBytes);
            }
            else {
                // A passKey shorter than 24 bytes makes arraycopy throw, which the catch turns
                // into CANNOT_DECRYPT.
                System.arraycopy(passKey.getBytes(), 0, (byte[]) o.keyBytes, 0, 24);
            }
            final Key secret = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec((byte[]) o.keyBytes));
            Cipher.getInstance(secret.getAlgorithm()).init(1, secret);
            o.cipher = Cipher.getInstance(secret.getAlgorithm());
            ((Cipher) o.cipher).init(2, secret);
            // Mode 2 is Cipher.DECRYPT_MODE. The input is decoded with Base64 flag 0 (DEFAULT),
            // and the plaintext is read as UTF-8.
            return new String(((Cipher) o.cipher).doFinal(Base64.decode(str, 0)), "UTF8");
        }
        catch (Exception ex) {
            // Any failure, whether a bad key, bad Base64 or bad padding, gives this marker text
            // instead of throwing, and get stores it as the body.
            return "CANNOT_DECRYPT";
        }
    }

    public static String encrypt(final String s) {
        // Empty or null input gives an empty string, and no cipher is created.
        if (StringUtils.isEmpty(s)) {
            return "";
        }
        try {
            final byte[] b = new byte[24];
            // The key is the first 24 bytes of the constant in the platform default charset; fewer
            // bytes would throw and lead to CANNOT_ENCRYPT.
            System.arraycopy("PLACEHOLDER_KEY_24_CHARS".getBytes(), 0, b, 0, 24);
            final Key secret = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(b));
            final Cipher instance = Cipher.getInstance(secret.getAlgorithm());
            // Mode 1 is Cipher.ENCRYPT_MODE. This is the cipher actually used for doFinal.
            instance.init(1, secret);
            Cipher.getInstance(secret.getAlgorithm()).init(2, secret);
            final byte[] doFinal = instance.doFinal(s.getBytes("UTF8"));
            // Base64 flag 0 (DEFAULT) keeps the result ASCII, so put can turn it into bytes with
            // the default charset.
            return Base64.encodeToString(doFinal, 0, doFinal.length, 0);
        }
        catch (Exception ex) {
            AppLogger.delegate().logError("EncryptionUtils", ex.getMessage(), ex);
            // The error is logged and a marker is returned; put still stores the marker's bytes as
            // the body.
            return "CANNOT_ENCRYPT";
        }
    }

    @Override
    public final synchronized Entry get(final String s) {
        // The parent returns null for a missing or expired-and-removed entry, and that null is
        // passed straight through.
        final Entry value = super.get(s);
        if (value != null) {
            final byte[] data = value.data;
            // Empty bodies are left as they are, matching put, which also skips encrypting empty
            // data.
            if (data != null && data.length > 0) {
                // The stored bytes are read as text in the default charset, decrypted, and
                // converted back to bytes, replacing the body on the returned entry.
                value.data = decrypt(new String(data)).getBytes();
            }
        }
        return value;
    }

    @Override
    public final synchronized void put(final String s, final Entry entry) {
        final Entry other = new Entry();
        // The body is cloned so that encrypting it below never changes the caller's array.
        other.data = entry.data.clone();
        other.etag = entry.etag;
        other.serverDate = entry.serverDate;
        other.lastModified = entry.lastModified;
        other.ttl = entry.ttl;
        other.softTtl = entry.softTtl;
        if (entry.responseHeaders != null) {
            try {
                // The header map is copied through a new instance of the caller's own map class,
                // so a map type with special key ordering keeps that ordering.
                other.responseHeaders = entry.responseHeaders.getClass().newInstance();
                other.responseHeaders.putAll(entry.responseHeaders);
            }
            catch (InstantiationException | IllegalAccessException ex) {
                // the copy keeps its default headers
            }
        }
        // The header list is copied into a new ArrayList, so later changes to the caller's list do
        // not reach the stored entry.
        if (entry.allResponseHeaders != null) {
            (other.allResponseHeaders = new ArrayList<>()).addAll(entry.allResponseHeaders);
        }
        final byte[] data = other.data;
        if (data != null && data.length > 0) {
            // Only non-empty bodies are encrypted. The stored bytes are the Base64 text, not raw
            // ciphertext.
            other.data = encrypt(new String(data)).getBytes();
        }
        // The parent writes the copy to disk; the caller's entry is left unencrypted.
        super.put(s, other);
    }
}
