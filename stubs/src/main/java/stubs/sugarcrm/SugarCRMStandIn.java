/*
 * Stand-in for the SugarCRM REST API (v4_1) that SugarCRM talks to, which this machine cannot
 * reach. A small HTTP server on loopback that answers POST <path>/service/v4_1/rest.php (multipart
 * fields method, input_type, response_type, rest_data) for the methods the project calls: login
 * (user name and MD5 hex of the password, gives a session id), set_entry (creates or updates a
 * record of a module, keeps its fields in memory, gives its id) and set_relationship (links
 * records). Point the server at it with sugar.crm.url=http://127.0.0.1:<port>/crm.
 *
 *   java -cp ... stubs.sugarcrm.SugarCRMStandIn [port [user [password]]]
 */
package stubs.sugarcrm;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers SugarCRM v4_1 REST calls from memory: rest reads the multipart form, call dispatches on
 * the method field, and login adds a session id to sessions, which set_entry and set_relationship
 * both require. Records and links land in entries and relations for callers to inspect.
 */
public final class SugarCRMStandIn {

    private final HttpServer server;
    private final String user;
    private final String passwordMD5;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    /** id -> fields; the field "module" holds the module name */
    private final Map<String, Map<String, String>> entries = new ConcurrentHashMap<>();
    private final List<String> relations = new CopyOnWriteArrayList<>();

    private SugarCRMStandIn(HttpServer server, String user, String password) {
        this.server = server;
        this.user = user;
        this.passwordMD5 = md5(password);
        server.createContext("/", this::rest);
    }

    public static SugarCRMStandIn start(int port, String user, String password) throws IOException {
        SugarCRMStandIn s = new SugarCRMStandIn(HttpServer.create(
            new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), user, password);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public Map<String, Map<String, String>> getEntries() {
        return entries;
    }

    /** "module id link_field related_id ..." per set_relationship call */
    public List<String> getRelations() {
        return relations;
    }

    public void stop() {
        server.stop(0);
    }

    private void rest(HttpExchange ex) throws IOException {
        JSONObject answer;
        // Any other path or HTTP method gets status 200 with an error object in this stub, whereas
        // a real server answers a missing path with HTTP 404.
        if (!"POST".equals(ex.getRequestMethod()) || !ex.getRequestURI().getPath().endsWith("/service/v4_1/rest.php")) {
            answer = new JSONObject().put("name", "Not found").put("number", 404);
        } else {
            answer = call(form(ex));
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        int b = type.indexOf("boundary=");
        // A body without a multipart boundary gives an empty form here, so a urlencoded request
        // always fails as Invalid Session ID, while real SugarCRM reads urlencoded fields as well.
        if (b < 0) {
            return form;
        }
        String boundary = type.substring(b + 9).split(";")[0].replace("\"", "");
        Matcher m = Pattern.compile("name=\"([^\"]+)\"[^\\r]*\\r\\n(?:[^\\r]+\\r\\n)*\\r\\n(.*?)\\r\\n--"
            + Pattern.quote(boundary), Pattern.DOTALL).matcher(body);
        while (m.find()) {
            form.put(m.group(1), m.group(2));
        }
        return form;
    }

    private JSONObject call(Map<String, String> form) {
        JSONObject data;
        try {
            data = new JSONObject(form.getOrDefault("rest_data", "{}"));
        } catch (RuntimeException e) {
            return new JSONObject().put("name", "Invalid rest_data").put("number", 40);
        }
        String method = form.getOrDefault("method", "");
        if (method.equals("login")) {
            JSONObject auth = data.optJSONObject("user_auth");
            if (auth == null || !user.equals(auth.optString("user_name"))
                || !passwordMD5.equals(auth.optString("password")))
            {
                return new JSONObject().put("name", "Invalid Login").put("number", 10);
            }
            String session = UUID.randomUUID().toString();
            sessions.add(session);
            // The login answer carries only id and module_name, without the user's name_value_list
            // that real SugarCRM returns.
            return new JSONObject().put("id", session).put("module_name", "Users");
        }
        if (!sessions.contains(data.optString("session"))) {
            return new JSONObject().put("name", "Invalid Session ID").put("number", 11);
        }
        if (method.equals("set_entry")) {
            Map<String, String> values = new HashMap<>();
            JSONArray list = data.optJSONArray("name_value_list");
            for (int i = 0; list != null && i < list.length(); i++) {
                values.put(list.getJSONObject(i).getString("name"),
                    list.getJSONObject(i).optString("value"));
            }
            String id = values.remove("id");
            if (id == null || !entries.containsKey(id)) {
                id = id != null ? id : UUID.randomUUID().toString();
                Map<String, String> entry = new ConcurrentHashMap<>();
                entry.put("module", data.optString("module_name"));
                entries.put(id, entry);
            }
            entries.get(id).putAll(values);
            System.out.println("CRM: " + data.optString("module_name") + " " + id + " " + values);
            return new JSONObject().put("id", id).put("entry_list", new JSONObject());
        }
        if (method.equals("set_relationship")) {
            JSONArray related = data.optJSONArray("related_ids");
            int created = 0;
            StringBuilder b = new StringBuilder();
            for (int i = 0; related != null && i < related.length(); i++) {
                if (entries.containsKey(related.getString(i))) {
                    b.append(' ').append(related.getString(i));
                    created++;
                }
            }
            boolean known = entries.containsKey(data.optString("module_id"));
            if (known && created > 0) {
                relations.add(data.optString("module_name") + " " + data.optString("module_id") + " "
                    + data.optString("link_field_name") + b);
            }
            int n = related == null ? 0 : related.length();
            return new JSONObject().put("created", known ? created : 0)
                .put("failed", known ? n - created : n).put("deleted", 0);
        }
        return new JSONObject().put("name", "Invalid method: " + method).put("number", 20);
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        SugarCRMStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 12113,
            args.length > 1 ? args[1] : "crm", args.length > 2 ? args[2] : "crm");
        System.out.println("SugarCRM stand-in on http://127.0.0.1:" + s.getPort() + "/crm");
    }
}
