package app.util2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class HttpRequestFactory {
    /**
     * Builds a signed JSON request. A null or empty body is signed as "", and GET requests carry
     * no body.
     */
    public static t7.ApiRequestConfig createRequest(u7.HttpMethod method, String url, Map queryParams, String body, int timeoutMs, String tag) {
        HashMap headers = RequestSigner.newHeaders();
        String bodyString = body != null && body.length() != 0 ? body : "";

        String mergedQuery = m5.HashUtils.builderOf(url).append(u7.QueryBuilder.queryString(queryParams)).toString();
        // This first signature uses the unencoded body. For GET it is the only signature.
        RequestSigner.sign(method.toString(), mergedQuery, bodyString, headers);
        if (method == u7.HttpMethod.GET) {
            return buildRequest(method, url, queryParams, null, headers, timeoutMs, tag, m5.HashUtils.builderOf(url).append(u7.QueryBuilder.queryString(queryParams)).toString());
        }

        // Non-GET requests send the encoded body and are signed again with it
        String finalBody = BodyEncoder.encode(bodyString);
        // Signs into the same headers map as the first signature.
        RequestSigner.sign(method.toString(), mergedQuery, finalBody, headers);

        // Build and return request
        return buildRequest(method, url, queryParams, finalBody, headers, timeoutMs, tag, url + u7.QueryBuilder.queryString(queryParams));
    }

    /**
     * Throws IllegalArgumentException when method is null or when baseUrl plus the query string is
     * empty. signedUrl is stored as given and is not recomputed.
     */
    public static t7.ApiRequestConfig buildRequest(u7.HttpMethod method, String baseUrl, Map queryParams, String body, Map headers, int timeout, String tag, String signedUrl) {
        t7.ApiRequestConfig builder = new t7.ApiRequestConfig();
        if (method == null) {
            throw new IllegalArgumentException("method == null");
        }
        builder.method = method;
        builder.contentType = "application/json; charset=utf-8";
        // The URL is rebuilt from baseUrl and queryParams, not taken from signedUrl.
        String fullUrl = m5.HashUtils.builderOf(baseUrl).append(u7.QueryBuilder.queryString(queryParams)).toString();
        if (TextUtils.isEmpty(fullUrl)) {
            throw new IllegalArgumentException("url is null or empty");
        }
        builder.url = fullUrl;
        builder.body = body;
        builder.headers = headers;
        builder.timeout = timeout;
        builder.tag = tag;
        builder.contentType = "application/json; charset=utf-8";
        u7.ExecutionMode executionMode = u7.ExecutionMode.MULTI_THREAD;
        builder.signedUrl = signedUrl;
        t7.ApiRequestConfig request = new t7.ApiRequestConfig();
        request.method = (u7.HttpMethod) builder.method;
        request.url = (String) builder.url;
        request.headers = (Map) builder.headers;
        request.timeout = builder.timeout;
        request.tag = builder.tag;
        // The built request keeps the content type in the body slot and the body in the content-type slot
        request.body = (String) builder.contentType;
        request.contentType = (String) builder.body;
        request.signedUrl = (String) builder.signedUrl;
        return request;
    }
}
