/*
 * Stand-in for the geo-IP services (ip-api.com as read by GeoIpLookup, geoplugin.net as read by
 * GEOInfomation), which this machine cannot reach. A small HTTP server on loopback that looks the
 * address up in a table of IPv4 networks (CIDR -> country code, country name, city) given at
 * start and answers in the JSON shape of each service: GET /json/<ip> and GET /json.gp?ip=<ip>.
 * Addresses in no network get {"status":"fail","message":"reserved range"}. Point the server at
 * it with -Dgeoip.url=http://127.0.0.1:<port>/json/ and
 * -Dgeoplugin.url=http://127.0.0.1:<port>/json.gp?ip=
 *
 *   java -cp ... stubs.geoip.GeoIpStandIn <port> <cidr>=<CC>,<country>,<city> ...
 */
package stubs.geoip;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class GeoIpStandIn {

    private final HttpServer server;
    /** network "a.b.c.d/n" -> {countryCode, country, city} */
    private final Map<String, String[]> networks = new LinkedHashMap<>();

    private GeoIpStandIn(HttpServer server) {
        this.server = server;
        server.createContext("/json/", this::ipApi);
        server.createContext("/json.gp", this::geoPlugin);
    }

    public static GeoIpStandIn start(int port) throws IOException {
        GeoIpStandIn s = new GeoIpStandIn(
            HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        s.server.start();
        return s;
    }

    /** Adds a network, e.g. ("198.51.100.0/24", "DE", "Germany", "Berlin"). */
    public GeoIpStandIn add(String cidr, String countryCode, String country, String city) {
        networks.put(cidr, new String[]{countryCode, country, city});
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private String[] find(String ip) {
        long addr = toLong(ip);
        if (addr < 0) {
            return null;
        }
        for (Map.Entry<String, String[]> e : networks.entrySet()) {
            String[] parts = e.getKey().split("/");
            int bits = Integer.parseInt(parts[1]);
            long mask = bits == 0 ? 0 : (0xFFFFFFFFL << (32 - bits)) & 0xFFFFFFFFL;
            if ((addr & mask) == (toLong(parts[0]) & mask)) {
                return e.getValue();
            }
        }
        return null;
    }

    private static long toLong(String ip) {
        // Only dotted IPv4 is read; IPv6 addresses and host names, which ip-api.com also looks up,
        // give -1 and so a fail answer.
        String[] o = ip.trim().split("\\.");
        if (o.length != 4) {
            return -1;
        }
        long v = 0;
        for (String s : o) {
            int b;
            try {
                b = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                return -1;
            }
            if (b < 0 || b > 255) {
                return -1;
            }
            v = (v << 8) | b;
        }
        return v;
    }

    private void ipApi(HttpExchange ex) throws IOException {
        String ip = ex.getRequestURI().getPath().substring("/json/".length());
        String[] hit = find(ip);
        JSONObject json = new JSONObject().put("query", ip);
        if (hit == null) {
            // Every miss gets this message here, even a private or malformed address, for which
            // ip-api.com sends private range or invalid query instead.
            json.put("status", "fail").put("message", "reserved range");
        } else {
            // A hit carries only these three fields; ip-api.com also sends region, zip,
            // coordinates, time zone and provider.
            json.put("status", "success").put("countryCode", hit[0]).put("country", hit[1])
                .put("city", hit[2]);
        }
        answer(ex, json);
    }

    private void geoPlugin(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        // Without ip= the lookup of an empty address fails, while geoplugin.net then locates the
        // caller's own address.
        String ip = query != null && query.startsWith("ip=")
            ? URLDecoder.decode(query.substring(3), StandardCharsets.UTF_8) : "";
        String[] hit = find(ip);
        JSONObject json = new JSONObject().put("geoplugin_request", ip);
        if (hit == null) {
            json.put("geoplugin_status", 404);
        } else {
            json.put("geoplugin_status", 200).put("geoplugin_countryCode", hit[0])
                .put("geoplugin_countryName", hit[1]).put("geoplugin_city", hit[2]);
        }
        answer(ex, json);
    }

    private static void answer(HttpExchange ex, JSONObject json) throws IOException {
        byte[] b = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    public static void main(String[] args) throws IOException {
        GeoIpStandIn s = start(Integer.parseInt(args[0]));
        for (int i = 1; i < args.length; i++) {
            String[] kv = args[i].split("=", 2);
            String[] v = kv[1].split(",", 3);
            s.add(kv[0], v[0], v.length > 1 ? v[1] : "", v.length > 2 ? v[2] : "");
        }
        System.out.println("Geo-IP stand-in on http://127.0.0.1:" + s.getPort());
    }
}
