package app.util2;

import com.zalmevex.africa.selfcare.utils.DeviceUtils;
import com.zalmevex.africa.selfcare.utils.PrefUtils;

import java.security.SignatureException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The headers that every API request carries, and the request signature that the interceptors and
 * HttpRequestFactory add to them.
 */
public abstract class HeaderMapFactory {

    /** A fresh map each call: the device id, a new transaction id and the session token if any. */
    public static HashMap<String, Object> defaultHeaders() {
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("x-atv-did", DeviceUtils.getDeviceId());
        headers.put("x-consumer-txn-id", UUID.randomUUID().toString());
        headers.put("x-session-token", PrefUtils.getDefaultString("sessionToken", ""));
        return headers;
    }

    /**
     * Puts x-signature into headers: HMAC-SHA1 (Base64) of method, url, body and the transaction id,
     * one per line, keyed by the session token, or by the device id before a session exists. A
     * second call on the same map replaces the first signature.
     */
    public static Map sign(String method, String url, String body, Map headers) {
        Object token = headers.get("x-session-token");
        String key = token != null && !token.toString().isEmpty()
                ? token.toString() : String.valueOf(headers.get("x-atv-did"));
        String data = method + "\n" + url + "\n" + (body == null ? "" : body) + "\n" + headers.get("x-consumer-txn-id");
        try {
            headers.put("x-signature", HmacSha1Signer.hmacSha1Base64(data, key));
        } catch (SignatureException e) {
            throw new IllegalStateException(e);
        }
        return headers;
    }
}
