package de.prinonor.powerfolder.server.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The CRM calls of SugarCRM (the ones its main runs) against a loopback handler that plays the
 * CRM's REST endpoint: multipart form, method + rest_data JSON.
 */
class SugarCRMTest {

    private static final String USER = "crm-user";
    // Its MD5 digest starts with a zero.
    private static final String PASSWORD = "letmein";

    private HttpServer crm;
    private final Map<String, Map<String, String>> entries = new HashMap<>();
    private final List<String> relations = new ArrayList<>();
    private final List<String> sessions = new ArrayList<>();

    @BeforeEach
    void startCrm() throws IOException {
        crm = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        crm.createContext("/crm/service/v4_1/rest.php", this::rest);
        crm.start();
    }

    @AfterEach
    void stopCrm() {
        crm.stop(0);
    }

    @Test
    void storesAccountOpportunityAndLeadAndLinksThem() throws Exception {
        SugarCRM sugar = new SugarCRM("http://127.0.0.1:" + crm.getAddress().getPort() + "/crm");
        assertTrue(sugar.login(USER, PASSWORD));

        Account account = new Account();
        account.setName("Test");
        account.setBillingAddressCity("Stadt");
        account.setEmail1("testmail@shop.example");
        String accountId = sugar.storeAccount(account);
        Opportunity opp = new Opportunity();
        opp.setName("Test Opportunity");
        opp.setAccountID(accountId);
        opp.setProbability(0);
        String oppId = sugar.storeOpportunity(opp);
        Lead lead = new Lead();
        lead.setEmail1("heinz@musik.example");
        lead.setLastName("Stockhausen");
        lead.guessFromEmail1(true);
        sugar.storeLead(lead);
        Lead login = new Lead();
        login.setId(lead.getId());
        login.setLastLogin(new GregorianCalendar(2026, Calendar.DECEMBER, 18, 12, 0).getTime());
        sugar.storeLead(login);

        assertTrue(sugar.assign(lead, opp));
        assertTrue(sugar.assign(lead, account));
        assertEquals(accountId, account.getId());
        assertEquals(Map.of("name", "Test", "billing_address_city", "Stadt",
            "email1", "testmail@shop.example"), entries.get(accountId));
        assertEquals(Map.of("name", "Test Opportunity", "account_id", accountId,
            "probability", "0"), entries.get(oppId));
        assertEquals(Map.of("email1", "heinz@musik.example", "last_name", "Stockhausen",
            "website", "www.musik.example", "lastlogin_c", "2026-12-18"),
            entries.get(lead.getId()));
        assertEquals(List.of("Opportunities " + oppId + " leads " + lead.getId(),
            "Accounts " + accountId + " leads " + lead.getId()), relations);
        assertTrue(sessions.stream().allMatch("session-1"::equals), sessions.toString());
    }

    @Test
    void wrongPasswordLeavesNoSession() throws Exception {
        SugarCRM sugar = new SugarCRM("http://127.0.0.1:" + crm.getAddress().getPort() + "/crm");
        assertFalse(sugar.login(USER, "wrong"));
        Lead lead = new Lead();
        lead.setEmail1("a@b.example");
        assertEquals(null, sugar.storeLead(lead));
        assertEquals(List.of("null"), sessions);
    }

    private void rest(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0];
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        Matcher m = Pattern.compile("name=\"([^\"]+)\"[^\\r]*\\r\\n(?:[^\\r]+\\r\\n)*\\r\\n(.*?)\\r\\n--"
            + Pattern.quote(boundary), Pattern.DOTALL).matcher(body);
        while (m.find()) {
            form.put(m.group(1), m.group(2));
        }
        JSONObject data = new JSONObject(form.get("rest_data"));
        JSONObject answer;
        switch (form.get("method")) {
            case "login":
                JSONObject auth = data.getJSONObject("user_auth");
                answer = auth.getString("user_name").equals(USER)
                    && auth.getString("password").equals(md5(PASSWORD))
                    ? new JSONObject().put("id", "session-1")
                    : new JSONObject().put("name", "Invalid Login");
                break;
            case "set_entry":
                sessions.add(data.getString("session"));
                if (!"session-1".equals(data.getString("session"))) {
                    answer = new JSONObject().put("name", "Invalid Session ID");
                    break;
                }
                Map<String, String> values = new HashMap<>();
                JSONArray list = data.getJSONArray("name_value_list");
                for (int i = 0; i < list.length(); i++) {
                    values.put(list.getJSONObject(i).getString("name"),
                        list.getJSONObject(i).getString("value"));
                }
                String id = values.remove("id");
                if (id == null) {
                    id = data.getString("module_name") + "-" + (entries.size() + 1);
                    entries.put(id, new HashMap<>());
                }
                entries.get(id).putAll(values);
                answer = new JSONObject().put("id", id);
                break;
            case "set_relationship":
                sessions.add(data.getString("session"));
                relations.add(data.getString("module_name") + " " + data.getString("module_id")
                    + " " + data.getString("link_field_name") + " "
                    + data.getJSONArray("related_ids").join(" ").replace("\"", ""));
                answer = new JSONObject().put("created", 1).put("failed", 0).put("deleted", 0);
                break;
            default:
                answer = new JSONObject().put("name", "Unknown method");
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
