package de.prinonor.powerfolder.server.web.api;

import static de.prinonor.powerfolder.server.web.api.ApiTestServer.form;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.pro.loader.ProLoader;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.db.DAOProvider;

import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The group, invitation, OAuth, licence, news and settings jobs of the JSON API, called over HTTP
 * on a started server.
 */
class RestAPIJobsTest {

    private static final String ADMIN = "restadmin";
    private static final String ADMIN_PASSWORD = "Rest!Adm1n";
    private static ApiTestServer api;
    private static TestServerInstance server;

    @BeforeAll
    static void start() throws Exception {
        api = new ApiTestServer("pf-api-rest", ADMIN, ADMIN_PASSWORD, new Properties());
        server = api.server;
    }

    @AfterAll
    static void stop() {
        if (api != null) {
            api.close();
        }
    }

    @Test
    void groupJobs() throws Exception {
        HttpResponse<String> r = call("POST", "/api/groups", admin(), form("action", "store", "name", "Sales"));
        assertEquals(201, r.statusCode(), r.body());
        DAOProvider dao = server.getServer().getDAOProvider();
        Collection<Group> groups = dao.getGroupDAO().findByName("Sales");
        assertEquals(1, groups.size());
        String gid = groups.iterator().next().getOID();

        r = call("POST", "/api/groups", admin(), form("action", "addAccount", "id", gid, "accountName", ADMIN,
            "isGroupAdmin", "false"));
        assertTrue(r.statusCode() < 300, r.body());
        r = call("GET", "/api/groups?action=getAccounts&id=" + gid, admin(), null);
        assertEquals(200, r.statusCode(), r.body());
        JSONArray members = new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result");
        assertEquals(1, members.length());

        r = call("POST", "/api/groups", admin(), form("action", "delete", "id", gid));
        assertEquals(200, r.statusCode(), r.body());
        assertNull(dao.getGroupDAO().findByID(gid));
        // The action name is required.
        assertEquals(400, call("GET", "/api/groups", admin(), null).statusCode());
    }

    @Test
    void groupListIsFilteredByQueryKeywords() throws Exception {
        DAOProvider dao = server.getServer().getDAOProvider();
        String[] ids = new String[3];
        String[] names = {"KwTop", "KwChild", "KwLeaf"};
        for (int i = 0; i < 3; i++) {
            assertEquals(201, call("POST", "/api/groups", admin(), form("action", "store", "name",
                names[i])).statusCode());
            ids[i] = dao.getGroupDAO().findByName(names[i]).iterator().next().getOID();
        }
        call("POST", "/api/groups", admin(), form("action", "addChildGroup", "id", ids[0],
            "childGroupID", ids[1]));
        call("POST", "/api/groups", admin(), form("action", "addAccount", "id", ids[2],
            "accountName", ADMIN, "isGroupAdmin", "false"));
        assertEquals("[KwLeaf, KwTop]", groupNames("toplevel:true Kw"));
        assertEquals("[KwTop]", groupNames("hassubgroups:true Kw"));
        assertEquals("[KwChild, KwTop]", groupNames("nomembers:true Kw"));
    }

    private static String groupNames(String query) throws Exception {
        HttpResponse<String> r = call("GET", "/api/groups?action=getAll&query="
            + URLEncoder.encode(query, StandardCharsets.UTF_8), admin(), null);
        assertEquals(200, r.statusCode(), r.body());
        JSONArray result = new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result");
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < result.length(); i++) {
            names.add(result.getJSONObject(i).getString("name"));
        }
        java.util.Collections.sort(names);
        return names.toString();
    }

    @Test
    void invitationJobs() throws Exception {
        HttpResponse<String> r = call("GET", "/api/invitations?action=getByID&invitationID=nope", admin(), null);
        assertEquals(404, r.statusCode(), r.body());
        r = call("GET", "/api/invitations?action=getByID", admin(), null);
        assertEquals(400, r.statusCode(), r.body());
        // Without credentials the API path refuses.
        assertEquals(401, call("GET", "/api/invitations?action=getByID&invitationID=x", null, null).statusCode());
    }

    @Test
    void oauthJobs() throws Exception {
        HttpResponse<String> r = call("POST", "/api/oauth", admin(),
            form("action", "store", "client_id", "app", "client_secret", "s3cret-value"));
        assertEquals(200, r.statusCode(), r.body());
        assertTrue(server.getServer().getDAOProvider().getOAuthDAO().existsWithSecret("s3cret-value"));
        r = call("POST", "/api/oauth", admin(), form("action", "store", "client_id", "app"));
        assertFalse(r.statusCode() == 200 && r.body().contains("store_success"), r.body());
    }

    @Test
    void licenseActivationRefused() throws Exception {
        HttpResponse<String> r = call("POST", "/api/license", admin(),
            form("action", "activateKey", "username", "lic@example.com", "password", "licpass"));
        assertTrue(r.statusCode() >= 400, r.body());
        assertFalse(ProLoader.getInstance(server.getController()).isValid());
        r = call("GET", "/api/license?action=getInfo", admin(), null);
        assertEquals(200, r.statusCode(), r.body());
        assertEquals(-1, new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result")
            .getJSONObject(0).getLong("users"));
    }

    @Test
    void newsAndSettingsJobs() throws Exception {
        HttpResponse<String> r = call("GET", "/api/news?action=getAll&page=1&size=20", admin(), null);
        assertTrue(r.statusCode() == 200 || r.statusCode() == 204, r.body());
        r = call("GET", "/api/preferences?action=getConfig&entry=web.base.url", admin(), null);
        assertEquals(200, r.statusCode(), r.body());
        assertTrue(r.body().contains(api.base()), r.body());
        Account admin = server.getServer().getDAOProvider().getAccountDAO().findByUsername(ADMIN);
        assertNotNull(admin);
        // The public client configuration needs no login
        r = call("GET", "/api/config", null, null);
        assertEquals(200, r.statusCode(), r.body());
        assertTrue(new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result")
            .getJSONObject(0).length() > 0, r.body());
    }

    private static String admin() {
        return api.admin();
    }

    private static HttpResponse<String> call(String method, String path, String user, String form)
        throws Exception
    {
        return api.call(method, path, user, form);
    }
}
