// Part of the stand-in backend: opens the request bodies that the app's interceptors encrypt
// (EncryptingInterceptor's x-bsy-rp scheme and RegistrationCrypto's data/key/timestamp form) with
// the private half of the test key pair whose public half ships in src/main/assets/keys.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class RequestCrypto {
  private final PrivateKey privateKey;

  RequestCrypto(Path pem) throws IOException, GeneralSecurityException {
    String base64 = Files.readString(pem).replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
    privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
  }

  /** The body as the app wrote it before encrypting; a body that was not encrypted as it came. */
  String decrypt(Map<String, String> headers, String body) throws GeneralSecurityException {
    String envelope = headers.get("x-bsy-rp");
    if (envelope != null) {
      JsonObject rp = JsonParser.parseString(new String(rsa(envelope), StandardCharsets.UTF_8)).getAsJsonObject();
      PBEKeySpec spec = new PBEKeySpec(rp.get("password").getAsString().toCharArray(),
          rp.get("salt").getAsString().getBytes(StandardCharsets.UTF_8), 65536, 256);
      byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
      Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
      aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
          new IvParameterSpec(Base64.getMimeDecoder().decode(rp.get("iv").getAsString())));
      return new String(aes.doFinal(Base64.getMimeDecoder().decode(body.trim())), StandardCharsets.UTF_8);
    }
    if (body.startsWith("data=") && body.contains("&key=")) {
      Map<String, String> form = new LinkedHashMap<>();
      for (String pair : body.split("&")) {
        int eq = pair.indexOf('=');
        form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
      byte[] desKey = rsa(form.get("key"));
      Cipher des = Cipher.getInstance("DESede");
      des.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(desKey)));
      return new String(des.doFinal(Base64.getMimeDecoder().decode(form.get("data"))), StandardCharsets.UTF_8);
    }
    return body;
  }

  /**
   * Checks x-signature as the app's HeaderMapFactory makes it: HMAC-SHA1 (Base64) of method, URL,
   * body and x-consumer-txn-id, one per line, keyed by x-session-token, else by x-atv-did.
   */
  static boolean signatureMatches(String method, String url, String body, Map<String, String> headers)
      throws GeneralSecurityException {
    String token = headers.getOrDefault("x-session-token", "");
    String key = token.isEmpty() ? String.valueOf(headers.get("x-atv-did")) : token;
    String data = method + "\n" + url + "\n" + body + "\n" + headers.get("x-consumer-txn-id");
    javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
    mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
    String expected = Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    return expected.equals(headers.get("x-signature").trim());
  }

  private byte[] rsa(String base64) throws GeneralSecurityException {
    Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    rsa.init(Cipher.DECRYPT_MODE, privateKey);
    return rsa.doFinal(Base64.getMimeDecoder().decode(base64));
  }
}
