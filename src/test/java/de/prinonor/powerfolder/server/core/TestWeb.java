package de.prinonor.powerfolder.server.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * HTTP calls of the tests against a started server ({@link TestServerInstance}, or another
 * {@link Target}): waits for its web interface, sends forms with Basic auth and extra headers;
 * redirects are not followed unless the caller gives its own client. {@link #await} waits for what
 * a server does in the background.
 */
public final class TestWeb {

    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static final String BOUNDARY = "----pftest";

    /** The Content-Type header value of {@link #multipart} bodies. */
    public static final String MULTIPART = "multipart/form-data; boundary=" + BOUNDARY;

    private TestWeb() {
    }

    /** A started server the requests go to. */
    public interface Target {
        String getWebURL();
    }

    /** Waits until the web interface answers /testavailability. */
    public static void awaitUp(Target server) throws Exception {
        for (long until = System.currentTimeMillis() + 120_000;; Thread.sleep(300)) {
            try {
                if (send(server, "GET", "/testavailability", null, null).statusCode() == 200) {
                    return;
                }
            } catch (IOException e) {
                if (System.currentTimeMillis() > until) {
                    throw e;
                }
            }
        }
    }

    /**
     * Polls the value every 200 ms for up to 90 s (the longest a test waits: a file link's removal).
     *
     * @param what what is waited for, the message of the AssertionError on timeout
     * @return the first value that is neither null nor false
     */
    public static <T> T await(String what, Callable<T> value) throws Exception {
        for (long until = System.currentTimeMillis() + 90_000; System.currentTimeMillis() < until;
            Thread.sleep(200))
        {
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
        }
        throw new AssertionError(what);
    }

    /**
     * @param user "name:password" for Basic auth, "Bearer token", or null
     * @param form the body, or null; url-encoded (see {@link #form}) unless headers are given
     * @param headers header name/value pairs
     */
    public static HttpResponse<String> send(Target server, String method, String path,
        String user, String form, String... headers) throws IOException, InterruptedException
    {
        return send(HTTP, server, method, path, user, form, headers);
    }

    /** As the send above, on the given client (e.g. one that keeps a session). */
    public static HttpResponse<String> send(HttpClient client, Target server,
        String method, String path, String user, String form, String... headers)
        throws IOException, InterruptedException
    {
        HttpRequest.Builder b = request(server, path, user, headers);
        if (headers.length == 0 && form != null) {
            b.header("Content-Type", "application/x-www-form-urlencoded");
        }
        b.method(method, form == null ? HttpRequest.BodyPublishers.noBody()
            : HttpRequest.BodyPublishers.ofString(form));
        return client.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * A GET (body null) or POST whose body or answer are bytes (images, Office files, frames),
     * each on a new connection.
     */
    public static HttpResponse<byte[]> sendBytes(Target server, String path, byte[] body,
        String... headers) throws IOException, InterruptedException
    {
        return sendBytes(server, path, null, body, headers);
    }

    /** As the sendBytes above, with the user of {@link #send}. */
    public static HttpResponse<byte[]> sendBytes(Target server, String path, String user,
        byte[] body, String... headers) throws IOException, InterruptedException
    {
        HttpRequest.Builder b = request(server, path, user, headers);
        return HttpClient.newHttpClient().send(body == null ? b.build()
            : b.POST(HttpRequest.BodyPublishers.ofByteArray(body)).build(),
            HttpResponse.BodyHandlers.ofByteArray());
    }

    private static HttpRequest.Builder request(Target server, String path, String user,
        String... headers)
    {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.getWebURL() + path))
            .timeout(Duration.ofSeconds(60));
        if (user != null) {
            b.header("Authorization", user.startsWith("Bearer ") ? user : "Basic "
                + Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8)));
        }
        return headers.length > 0 ? b.headers(headers) : b;
    }

    /** Creates the folder through /api/folders as the user: the answer's JSON. */
    public static JSONObject createFolder(Target server, String user, String name)
        throws IOException, InterruptedException
    {
        HttpResponse<String> r = send(server, "POST", "/api/folders", user,
            form("action", "create", "name", name));
        assertEquals(201, r.statusCode(), r.body());
        return new JSONObject(r.body());
    }

    /** A web session of the account, from its /login: the cookie and the CSRF token. */
    public record WebSession(String cookie, String csrf) {
    }

    public static WebSession login(Target server, String username, String password)
        throws IOException, InterruptedException
    {
        HttpResponse<String> login = send(server, "POST", "/login", null,
            form("response", "json", "Username", username, "Password", password));
        return new WebSession(login.headers().firstValue("Set-Cookie").orElseThrow().split(";")[0],
            new JSONObject(login.body()).getJSONObject("account").getString("CSRFToken"));
    }

    /** A multipart form body: the fields (name/value pairs), then the file "file". */
    public static byte[] multipart(String fileName, byte[] content, String... fields) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i += 2) {
            body.writeBytes(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + fields[i]
                + "\"\r\n\r\n" + fields[i + 1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        body.writeBytes(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
            + fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
            .getBytes(StandardCharsets.UTF_8));
        body.writeBytes(content);
        body.writeBytes(("\r\n--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return body.toByteArray();
    }

    public static String form(String... kv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            sb.append(sb.length() > 0 ? "&" : "")
                .append(URLEncoder.encode(kv[i], StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        return sb.toString();
    }
}
