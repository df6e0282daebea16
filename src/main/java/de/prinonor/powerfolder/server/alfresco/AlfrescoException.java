package de.prinonor.powerfolder.server.alfresco;

/**
 * Unchecked exception for Alfresco REST API errors.
 *
 * Thrown by {@link AlfrescoClient} when a request fails, carrying the HTTP
 * status code and the raw response body when they are known.
 */
public class AlfrescoException extends RuntimeException {

    /**
     * The serialVersionUID must change if the serialized fields change in an incompatible way.
     */
    private static final long serialVersionUID = 100L;

    /** HTTP status code, or -1 if none is known. */
    private final int statusCode;

    /** Raw response body, or null if unavailable. */
    private final String responseBody;

    public AlfrescoException(String message) {
        super(message);
        this.statusCode = -1;
        this.responseBody = null;
    }

    public AlfrescoException(String message, Throwable cause) {
        super(message, cause);
        this.statusCode = -1;
        this.responseBody = null;
    }

    /**
     * The message embeds the raw body, which may be "null" when the error stream was absent.
     */
    public AlfrescoException(int statusCode, String responseBody) {
        super("HTTP " + statusCode + ": " + responseBody);
        this.statusCode = statusCode;
        this.responseBody = responseBody;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getResponseBody() {
        return responseBody;
    }

    /**
     * Both of these checks return false when the status code is -1, which is the case for network
     * and parse failures.
     */
    public boolean isClientError() {
        return statusCode >= 400 && statusCode < 500;
    }

    public boolean isServerError() {
        return statusCode >= 500 && statusCode < 600;
    }
}
