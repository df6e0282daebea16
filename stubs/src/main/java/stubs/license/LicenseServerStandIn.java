/*
 * Stand-in for the licence web service (the URLs of RemoteLicenseKeyFactory and
 * HARemoteLicenseKeyFactory), which this machine cannot reach. A small HTTP server on loopback
 * that reads each request (form POST or multipart upload, Basic auth) and always refuses it:
 * 403 with "REFUSED", so no licence key is ever created, no connection test passes and no report
 * is accepted. Point the server at it with
 * -Dlicense.service.url=http://127.0.0.1:<port>/service/license.
 *
 *   java -cp ... stubs.license.LicenseServerStandIn [port]
 */
package stubs.license;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LicenseServerStandIn {

    private static final Pattern ACTION = Pattern.compile(
        "(?:^|&)action=([^&]*)|name=\"action\"\\r?\\n(?:[^\\r\\n]*\\r?\\n)*?\\r?\\n([^\\r\\n]*)");

    private final HttpServer server;

    private LicenseServerStandIn(HttpServer server) {
        this.server = server;
        server.createContext("/", this::refuse);
    }

    public static LicenseServerStandIn start(int port) throws IOException {
        LicenseServerStandIn s = new LicenseServerStandIn(
            HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void refuse(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = ACTION.matcher(body);
        String action = m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : "";
        System.out.println("licence service: refused " + ex.getRequestMethod() + " action=" + action);
        byte[] out = "REFUSED".getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(403, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        LicenseServerStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 12112);
        System.out.println("Licence service stand-in (always refuses) on http://127.0.0.1:"
            + s.getPort() + "/service/license");
    }
}
