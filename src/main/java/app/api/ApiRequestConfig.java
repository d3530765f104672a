package app.api;

import java.util.Map;

import app.http.HttpMethod;

/**
 * One Volley API call as HttpRequestFactory builds it and JsonApiRequest sends it.
 */
public class ApiRequestConfig {
    public HttpMethod method;
    public String url;
    /** Request body; null for GET. */
    public String payload;
    public Map headers;
    public int timeout;
    public String tag;
    public String contentType;
    /** The URL (with query) the signature was computed over. */
    public String signedUrl;
    /** Cache key; when empty the URL is the key. */
    public String cacheKey;
}
