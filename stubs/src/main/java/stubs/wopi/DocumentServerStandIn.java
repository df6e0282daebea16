/*
 * Stand-in for an ONLYOFFICE / WOPI document server, which this machine cannot reach. A small HTTP
 * server on loopback that publishes the editors registered with it in a WOPI discovery document
 * (GET /hosting/discovery, as read by de.prinonor.powerfolder.DiscoveryInfo): one <app> per
 * application with one <action> per (action, extension), whose urlsrc points back at this server
 * (GET /<app>/<action>?wopisrc=...), which it answers with a page. Point the server at it
 * with the WOPI URL setting of InlineViewProvider.WOPI = http://127.0.0.1:<port>. As the
 * ONLYOFFICE side it keeps the documents an editor saved (PUT/POST /files/<name>) and hands them
 * out (GET /files/<name>), the URL that an ONLYOFFICE save callback names.
 *
 *   java -cp ... stubs.wopi.DocumentServerStandIn <port> <app>:<action>:<ext>[:default] ...
 */
package stubs.wopi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DocumentServerStandIn {

    private final HttpServer server;
    /** app -> actions of the form {action, ext, default} */
    private final Map<String, List<String[]>> apps = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private DocumentServerStandIn(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
    }

    public static DocumentServerStandIn start(int port) throws IOException {
        DocumentServerStandIn s = new DocumentServerStandIn(
            HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        s.server.start();
        return s;
    }

    /** Registers an editor action, e.g. ("Word", "edit", "docx", true). */
    public synchronized DocumentServerStandIn add(String app, String action, String ext, boolean isDefault) {
        apps.computeIfAbsent(app, a -> new ArrayList<>())
            .add(new String[]{action, ext, String.valueOf(isDefault)});
        return this;
    }

    public String getURL() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String discovery() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
            + "<wopi-discovery><net-zone name=\"external-http\">\n");
        for (Map.Entry<String, List<String[]>> app : apps.entrySet()) {
            xml.append(" <app name=\"").append(app.getKey()).append("\" favIconUrl=\"")
                .append(getURL()).append("/").append(app.getKey()).append(".ico\">\n");
            for (String[] a : app.getValue()) {
                xml.append("  <action name=\"").append(a[0]).append("\" ext=\"").append(a[1])
                    .append("\" default=\"").append(a[2]).append("\" urlsrc=\"").append(getURL())
                    .append("/").append(app.getKey()).append("/").append(a[0]).append("?\"/>\n");
            }
            xml.append(" </app>\n");
        }
        return xml.append("</net-zone></wopi-discovery>\n").toString();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/hosting/discovery")) {
            answer(ex, 200, "text/xml", discovery());
            return;
        }
        if (path.startsWith("/files/")) {
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] b = files.get(path);
                answer(ex, b == null ? 404 : 200, "application/octet-stream", b == null ? new byte[0] : b);
            } else {
                files.put(path, ex.getRequestBody().readAllBytes());
                answer(ex, 201, "text/plain", "stored " + path);
            }
            return;
        }
        answer(ex, 200, "text/html", "<html><body>Document server " + path + "</body></html>");
    }

    private static void answer(HttpExchange ex, int status, String type, String body) throws IOException {
        answer(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    public static void main(String[] args) throws IOException {
        DocumentServerStandIn s = start(Integer.parseInt(args[0]));
        for (int i = 1; i < args.length; i++) {
            String[] a = args[i].split(":");
            s.add(a[0], a[1], a[2], a.length > 3 && "default".equals(a[3]));
        }
        System.out.println("Document server stand-in on " + s.getURL());
    }
}
