/*
 * Assembles ApiRequestConfig objects for JSON calls. Default headers are fetched and passed to
 * HeaderMapFactory.sign with the method, the URL plus built query, and the body. Non-GET calls
 * pass the body through RegistrationCrypto.encryptWithRegisteredKey and sign again over that
 * result. The config is then built.
 */
package app.util2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiRequestConfig;
import app.http.HttpMethod;
import app.http.QueryBuilder;

public abstract class HttpRequestFactory {
    public static ApiRequestConfig createRequest(HttpMethod method, String url, Map queryParams, String body, int timeoutMs, String tag) {
        HashMap headers = HeaderMapFactory.defaultHeaders();
        // A null or empty body becomes the empty string, so sign never receives null.
        String bodyString = body != null && body.length() != 0 ? body : "";

        String mergedQuery = url + QueryBuilder.build(queryParams);
        HeaderMapFactory.sign(method.toString(), mergedQuery, bodyString, headers);
        if (method == HttpMethod.GET) {
            // GET sends no payload, so the signature made over the plain body, empty when none was
            // given, is the one kept.
            return buildRequest(method, url, queryParams, null, headers, timeoutMs, tag, url + QueryBuilder.build(queryParams));
        }

        // Non-GET requests send the encoded body and are signed again with it
        String finalBody = RegistrationCrypto.encryptWithRegisteredKey(bodyString);
        HeaderMapFactory.sign(method.toString(), mergedQuery, finalBody, headers);

        // Build and return request
        return buildRequest(method, url, queryParams, finalBody, headers, timeoutMs, tag, url + QueryBuilder.build(queryParams));
    }

    /**
     * Validates and fills a first ApiRequestConfig, then copies each field into a new one that is
     * returned. contentType is always JSON in UTF-8, and url is rebuilt from baseUrl and
     * queryParams instead of being taken from signedUrl.
     */
    public static ApiRequestConfig buildRequest(HttpMethod method, String baseUrl, Map queryParams, String body, Map headers, int timeout, String tag, String signedUrl) {
        ApiRequestConfig builder = new ApiRequestConfig();
        if (method == null) {
            throw new IllegalArgumentException("method == null");
        }
        builder.method = method;
        builder.contentType = "application/json; charset=utf-8";
        String fullUrl = baseUrl + QueryBuilder.build(queryParams);
        // Concatenation never yields null, so this throws only when the two parts join to an empty
        // string.
        if (TextUtils.isEmpty(fullUrl)) {
            throw new IllegalArgumentException("url is null or empty");
        }
        builder.url = fullUrl;
        builder.payload = body;
        builder.headers = headers;
        builder.timeout = timeout;
        builder.tag = tag;
        builder.contentType = "application/json; charset=utf-8";
        builder.signedUrl = signedUrl;
        ApiRequestConfig request = new ApiRequestConfig();
        request.method = (HttpMethod) builder.method;
        request.url = (String) builder.url;
        request.headers = (Map) builder.headers;
        request.timeout = builder.timeout;
        request.tag = builder.tag;
        request.payload = (String) builder.payload;
        request.contentType = (String) builder.contentType;
        request.signedUrl = (String) builder.signedUrl;
        return request;
    }
}
