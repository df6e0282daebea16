/*
 * Stand-in for the IKARUS scan server (ikarus.scanserver.url), which this machine cannot reach.
 * A small HTTP server on loopback that takes the multipart upload of de.prinonor.ikarus.Sender
 * (field "up_file"), searches the uploaded bytes for the signatures it knows (the EICAR test
 * string by default) and answers {"infected":<bool>,"signature":<name>}. It keeps the names of
 * the files it was sent. Point the server at it with
 * ikarus.scanserver.url=http://127.0.0.1:<port>/scan.
 *
 *   java -cp ... stubs.scan.ScanServerStandIn [port]
 */
package stubs.scan;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ScanServerStandIn {

    public static final String EICAR =
        "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    private static final Pattern FILENAME = Pattern.compile("name=\"up_file\"; filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final Map<String, String> signatures = new LinkedHashMap<>();
    private final List<String> scanned = new CopyOnWriteArrayList<>();

    private ScanServerStandIn(HttpServer server) {
        this.server = server;
        signatures.put("EICAR-Test-File", EICAR);
        server.createContext("/", this::scan);
    }

    public static ScanServerStandIn start(int port) throws IOException {
        ScanServerStandIn s = new ScanServerStandIn(
            HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** @return the names of the files uploaded so far */
    public List<String> getScanned() {
        return scanned;
    }

    public void stop() {
        server.stop(0);
    }

    private void scan(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Matcher m = FILENAME.matcher(body);
        if (!"POST".equals(ex.getRequestMethod()) || !m.find()) {
            answer(ex, 400, "{\"error\":\"multipart field up_file expected\"}");
            return;
        }
        scanned.add(m.group(1));
        String found = null;
        for (Map.Entry<String, String> sig : signatures.entrySet()) {
            if (body.contains(sig.getValue())) {
                found = sig.getKey();
                break;
            }
        }
        answer(ex, 200, found == null ? "{\"infected\":false}"
            : "{\"infected\":true,\"signature\":\"" + found + "\"}");
    }

    private static void answer(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    public static void main(String[] args) throws IOException {
        ScanServerStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Scan server stand-in on http://127.0.0.1:" + s.getPort() + "/scan");
    }
}
