/*
 * Calls the Alfresco public REST API over HttpURLConnection, taking the server URL and Basic-auth
 * credentials from a CmisConnector. Each public method builds a URL and passes it to
 * requestWithRetry, which repeats executeRequest with growing pauses. The body that comes back is
 * parsed either into an org.json object or, through JSONUtil, into a typed value. iterate and
 * listAll build on getObject to walk paged list responses using maxItems and skipCount. The only
 * state is the connector and the base URL fixed at construction, and each request opens and closes
 * its own connection.
 */
package de.prinonor.powerfolder.server.alfresco;

import com.fasterxml.jackson.core.type.TypeReference;

import de.prinonor.powerfolder.server.alfresco.api.model.ListEnvelope;
import de.prinonor.powerfolder.server.alfresco.api.model.ListItem;
import de.prinonor.powerfolder.server.alfresco.api.model.Paging;
import de.prinonor.powerfolder.server.web.api.JSONUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Logger;

import org.json.JSONObject;

public class AlfrescoClient {

    private static final Logger LOG = Logger.getLogger(AlfrescoClient.class.getName());

    /**
     * Sent as maxItems on each page request and added to skipCount after each page.
     */
    public static final int PAGE_SIZE = 100;

    /**
     * Applied to every connection; a timeout surfaces as an IOException, becomes an
     * AlfrescoException and is then retried like any other failure.
     */
    private static final int CONNECT_TIMEOUT_MS = 50_000;
    private static final int READ_TIMEOUT_MS = 100_000;

    /**
     * After failed attempt n the client sleeps RETRY_DELAYS_MS[n-1], so there are six attempts in
     * all with up to 12 seconds of sleep (1+1+2+3+5).
     */
    private static final long[] RETRY_DELAYS_MS = { 1_000, 1_000, 2_000, 3_000, 5_000 };
    private static final int MAX_ATTEMPTS = RETRY_DELAYS_MS.length + 1;

    /**
     * Read on every request for the user name and password, so a credential change in the
     * configuration applies to the next call.
     */
    private final CmisConnector connector;
    /**
     * Fixed at construction, so a later change to the configured URL needs a new client.
     */
    private final String baseUrl;

    public AlfrescoClient(CmisConnector connector) {
        this.connector = connector;
        // The connector's base URL must be non-null here, because normalizeUrl calls indexOf on
        // it; an unconfigured connector makes construction throw NullPointerException.
        this.baseUrl = normalizeUrl(connector.getBaseUrl());
    }

    // Replaces everything from "/api/" on with the public Alfresco REST API path.
    private String normalizeUrl(String cmisUrl) {
        // The first "/api/" is the cut point:
        // X/alfresco/api/-default-/public/cmis/versions/1.1/browser becomes
        // X/alfresco/api/-default-/public/alfresco/versions/1, while a URL without "/api/" is kept
        // and paths are appended to it directly.
        int cmisIdx = cmisUrl.indexOf("/api/");
        return cmisIdx < 0 ? cmisUrl
            : cmisUrl.substring(0, cmisIdx) + "/api/-default-/public/alfresco/versions/1";
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Public API
    // ─────────────────────────────────────────────────────────────────────────

    public JSONObject getJson(String path) {
        // Only the HTTP exchange is retried; a body that fails to parse is wrapped once and thrown
        // without another request.
        String body = requestWithRetry(baseUrl + path, "GET", null);
        try {
            return new JSONObject(body);
        } catch (Exception e) {
            throw new AlfrescoException("Failed to parse JSON response from GET " + path, e);
        }
    }

    public <T> T getObject(String path, TypeReference<T> type) {
        String body = requestWithRetry(baseUrl + path, "GET", null);
        try {
            return JSONUtil.fromJSON(body, type);
        } catch (Exception e) {
            throw new AlfrescoException("Failed to parse JSON response from GET " + path, e);
        }
    }

    public JSONObject postJson(String path, String jsonBody) {
        String body = requestWithRetry(baseUrl + path, "POST", jsonBody);
        try {
            return new JSONObject(body);
        } catch (Exception e) {
            throw new AlfrescoException("Failed to parse JSON response from POST " + path, e);
        }
    }

    public <T> T postObject(String path, String jsonBody, TypeReference<T> type) {
        String body = requestWithRetry(baseUrl + path, "POST", jsonBody);
        try {
            return JSONUtil.fromJSON(body, type);
        } catch (Exception e) {
            throw new AlfrescoException("Failed to parse JSON response from POST " + path, e);
        }
    }

    /**
     * Takes a complete URL, so baseUrl is not prepended.
     */
    public <T> T postObjectAt(String url, String jsonBody, TypeReference<T> type) {
        String body = requestWithRetry(url, "POST", jsonBody);
        try {
            return JSONUtil.fromJSON(body, type);
        } catch (Exception e) {
            throw new AlfrescoException("Failed to parse JSON response from POST to " + url, e);
        }
    }

    public <T> Iterable<T> iterate(String path, TypeReference<ListEnvelope<T>> type) {
        // Example: "/nodes/n/children" gets "?maxItems=100&skipCount=0" appended, while
        // "/nodes/n/children?include=path" gets "&maxItems=100&skipCount=0".
        final String separator = path.contains("?") ? "&" : "?";
        // Nothing is fetched until hasNext runs, and each call to iterator() starts again at
        // skipCount 0, so iterating the result twice repeats every request.
        return () -> new Iterator<T>() {
            private int skipCount = 0;
            private boolean exhausted = false;
            private Iterator<T> pageIterator = Collections.emptyIterator();

            @Override
            public boolean hasNext() {
                // Loops rather than fetching once, so a page that yields no entries (for example
                // one whose items all have null entries) does not end the iteration while more
                // pages remain.
                while (!pageIterator.hasNext() && !exhausted) {
                    fetchPage();
                }
                return pageIterator.hasNext();
            }

            @Override
            public T next() {
                // Runs hasNext first, which may fetch pages; request failures surface here as
                // AlfrescoException, and reading past the end gives NoSuchElementException.
                if (!hasNext())
                    throw new NoSuchElementException();
                return pageIterator.next();
            }

            private void fetchPage() {
                String pagedPath = path + separator + "maxItems=" + PAGE_SIZE + "&skipCount=" + skipCount;
                ListEnvelope<T> response = getObject(pagedPath, type);
                // A missing list or entries array is treated as a broken response, not as an empty
                // page.
                if (response == null || response.getList() == null
                        || response.getList().getEntries() == null) {
                    throw new AlfrescoException("Invalid response structure from " + pagedPath);
                }
                List<T> entries = new ArrayList<>();
                for (ListItem<T> item : response.getList().getEntries()) {
                    T entry = item.getEntry();
                    // Items without an entry are dropped, so a page can yield fewer than PAGE_SIZE
                    // elements.
                    if (entry != null)
                        entries.add(entry);
                }
                pageIterator = entries.iterator();
                Paging paging = response.getList().getPaging();
                // Stops when the response has no paging block or says no more items follow; an
                // empty page that still reports more items leads to another fetch.
                exhausted = paging == null || !paging.hasMoreItems();
                // Advances by the requested page size, not by the number of entries kept, so the
                // second request uses skipCount=100 and the third 200.
                skipCount += PAGE_SIZE;
            }
        };
    }

    public <T> List<T> listAll(String path, TypeReference<ListEnvelope<T>> type) {
        List<T> result = new ArrayList<>();
        // Pulls every page into memory before returning; a failure on any page throws and discards
        // what was already read.
        iterate(path, type).forEach(result::add);
        return result;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Retry
    // ─────────────────────────────────────────────────────────────────────────

    private String requestWithRetry(String url, String method, String body) {
        AlfrescoException lastException = null;
        // Every AlfrescoException is retried whatever its status, including 4xx responses and
        // failures while writing the body; other runtime exceptions pass straight out.
        for (int attempt = 1; attempt <= MAX_ATTEMPTS; attempt++) {
            try {
                return executeRequest(url, method, body);
            } catch (AlfrescoException e) {
                lastException = e;
                LOG.warning("Alfresco " + method + " " + url + " failed on attempt "
                        + attempt + "/" + MAX_ATTEMPTS + " (status=" + e.getStatusCode() + "): "
                        + e.getMessage());
                // The sixth failure is rethrown at once, with no sleep after it.
                if (attempt == MAX_ATTEMPTS)
                    throw e;
                try {
                    // Attempt 1 is followed by a 1000 ms wait and attempt 5 by a 5000 ms wait.
                    Thread.sleep(RETRY_DELAYS_MS[attempt - 1]);
                } catch (InterruptedException ie) {
                    // Restores the interrupt flag and gives up with the current failure instead of
                    // retrying further.
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
        }
        throw lastException;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // HTTP
    // ─────────────────────────────────────────────────────────────────────────

    private String executeRequest(String url, String method, String body) {
        HttpURLConnection connection = null;
        try {
            // Each request opens its own connection, which the finally block disconnects whatever
            // the outcome.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            // Credentials are fetched and encoded as UTF-8 Basic auth for every request.
            String credentials = connector.getUsername() + ":" + connector.getPassword();
            connection.setRequestProperty("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
            connection.setRequestProperty("Accept", "application/json");

            // Only a POST with a non-null body sends content and a Content-Type; a POST with a
            // null body goes out without either.
            if ("POST".equals(method) && body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream os = connection.getOutputStream()) {
                    os.write(body.getBytes(StandardCharsets.UTF_8));
                    os.flush();
                } catch (IOException e) {
                    throw new AlfrescoException("Failed to write request body to " + method + " " + url, e);
                }
            }

            int statusCode;
            try {
                // getResponseCode sends the request and waits for the reply, so connect and read
                // timeouts show up here as IOException.
                statusCode = connection.getResponseCode();
            } catch (IOException e) {
                throw new AlfrescoException("Failed to connect to " + method + " " + url, e);
            }

            // 2xx bodies come from the input stream, and every other status reads the error
            // stream.
            InputStream stream = (statusCode >= 200 && statusCode < 300)
                ? connection.getInputStream()
                : connection.getErrorStream();

            // The error stream is null when the server sent no body, which gives an exception with
            // the status and a null body.
            if (stream == null)
                throw new AlfrescoException(statusCode, null);

            String responseBody;
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(stream, StandardCharsets.UTF_8))) {
                StringBuilder sb = new StringBuilder();
                String line;
                // readLine drops line breaks, so a multi-line body is joined into one line.
                while ((line = reader.readLine()) != null)
                    sb.append(line);
                responseBody = sb.toString();
            } catch (IOException e) {
                throw new AlfrescoException("Failed to read response from " + method + " " + url, e);
            }

            // Statuses from 400 up raise an exception that carries the body, and callers can read
            // it through getResponseBody.
            if (statusCode >= 400)
                throw new AlfrescoException(statusCode, responseBody);

            return responseBody;

        } catch (IOException e) {
            // Catches IOExceptions not handled above, such as a malformed URL or an error while
            // opening the connection or getting the input stream.
            throw new AlfrescoException("Network error during " + method + " " + url, e);
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }
}
