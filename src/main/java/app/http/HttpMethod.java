package app.http;

/**
 * HTTP method of an API request; requests map it to Volley's and OkHttp's own method values.
 */
public enum HttpMethod {
    GET,
    POST
}
