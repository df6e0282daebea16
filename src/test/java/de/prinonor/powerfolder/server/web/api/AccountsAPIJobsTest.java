/*
 * Starts one ApiTestServer with an API admin account and a GreenMail SMTP server on a loopback
 * port. The tests call the JSON API's account, organization, group, autocomplete and server
 * endpoints over HTTP. They check status codes and JSON replies, then read what the DAO layer
 * stored. The server, the admin credentials and the mailbox are shared by all tests, so each test
 * creates its accounts and organizations under its own names. Several tests check what an
 * organization admin may change: only the accounts, folders and groups of an organization it
 * administers. storeOrganization creates an organization, finds its ID by a name search and sizes
 * it to 5 GB.
 */
package de.prinonor.powerfolder.server.web.api;

import static de.prinonor.powerfolder.server.core.TestWeb.createFolder;
import static de.prinonor.powerfolder.server.core.TestWeb.form;
import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.server.core.TestMail;
import de.prinonor.powerfolder.server.core.TestServerInstance;

import java.net.http.HttpResponse;
import java.util.Properties;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.regex.Matcher;
import java.util.regex.Pattern;


import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The account, organization and auto-complete jobs of the JSON API, called over HTTP on the
 * server plugin started like PowerFolderService starts it.
 */
class AccountsAPIJobsTest {

    /**
     * Passed to ApiTestServer as the admin's name and password; ADMIN_USER is the user:password
     * string that send takes.
     */
    private static final String ADMIN = "apiadmin";
    private static final String ADMIN_PASSWORD = "Adm1n!pass";
    private static final String ADMIN_USER = ADMIN + ":" + ADMIN_PASSWORD;

    private static ApiTestServer api;
    private static TestServerInstance server;
    private static GreenMail smtp;

    @BeforeAll
    static void startServer() throws Exception {
        // Created with port 0; the port that the SMTP service then reports is what goes into
        // mail.smtp.host below.
        smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        Properties config = new Properties();
        config.setProperty("web.geo.ip", "false");
        // Host and port are given in one value, so the server's mails reach the GreenMail
        // instance.
        config.setProperty("mail.smtp.host", "127.0.0.1:" + smtp.getSmtp().getPort());
        config.setProperty("mail.defaultfrom.email", "noreply@example.com");
        config.setProperty("mail.admin.email", "admin@example.com");
        api = new ApiTestServer("pf-api-accounts", ADMIN, ADMIN_PASSWORD, config);
        // All tests send their requests to the server instance that ApiTestServer started.
        server = api.server;
    }

    @AfterAll
    static void stopServer() {
        if (api != null) {
            api.close();
        }
        smtp.stop();
    }

    @Test
    void accountIsCreatedUsedListedAndDeleted() throws Exception {
        // A valid-till date in ISO-8601 form with a Z offset; the same string is expected back
        // from getInfo.
        HttpResponse<String> r = send(server, "POST", "/api/accounts", ADMIN_USER, form("action",
            "store", "username", "carol@example.com", "password", "Xy12!abcd", "active", "true",
            "validTill", "2099-03-01T00:00:00Z"));
        assertEquals(201, r.statusCode(), r.body());
        // The new account's id comes from the JSON reply of the store call and addresses it in all
        // later calls.
        String id = new JSONObject(r.body()).getString("id");
        // An unreadable valid-till date is refused and the stored one stays
        r = send(server, "POST", "/api/accounts", ADMIN_USER, form("action", "store", "id", id,
            "validTill", "2027-13-45"));
        // Month 13 and day 45 cannot be parsed, so the whole store is refused with 400 and getInfo
        // still returns the earlier date.
        assertEquals(400, r.statusCode(), r.body());
        assertTrue(r.body().contains("The valid-till date is not in a readable format"), r.body());
        r = send(server, "GET", "/api/accounts?action=getInfo&id=" + id, ADMIN_USER, null);
        assertTrue(r.body().contains("\"validTill\":\"2099-03-01T00:00:00Z\""), r.body());
        // Stored salted and hashed, never as sent
        assertFalse(server.getServer().getDAOProvider().getAccountDAO().findByID(id)
            .getPassword().contains("Xy12!abcd"));

        // The new account logs in with Basic auth and reads its own details
        String carol = "carol@example.com:Xy12!abcd";
        // The account's own username and password act as Basic credentials for a call on its own
        // id.
        r = send(server, "GET", "/api/accounts?action=getDetails&id=" + id, carol, null);
        assertEquals(200, r.statusCode(), r.body());
        assertTrue(r.body().contains("carol@example.com"), r.body());

        // Lists the first page, of up to 25 accounts, with the admin's credentials.
        r = send(server, "GET", "/api/accounts?action=getAll&page=1&size=25", ADMIN_USER, null);
        assertEquals(200, r.statusCode(), r.body());
        assertTrue(r.body().contains(id), r.body());
        // Listing all accounts is an admin job
        assertEquals(403, send(server, "GET", "/api/accounts?action=getAll", carol, null)
            .statusCode());

        // After the delete, exists reports false for the username.
        r = send(server, "POST", "/api/accounts", ADMIN_USER, form("action", "delete", "id", id));
        assertEquals(200, r.statusCode(), r.body());
        r = send(server, "GET", "/api/accounts?action=exists&username=carol@example.com",
            ADMIN_USER, null);
        assertFalse(new JSONObject(r.body()).getBoolean("exists"), r.body());
    }

    @Test
    void unknownFolderInAFolderListLeavesTheDatabaseWritable() throws Exception {
        HttpResponse<String> r = send(server, "POST", "/api/accounts", ADMIN_USER, form("action",
            "store", "username", "frank@example.com", "password", "Xy12!abcd"));
        String id = new JSONObject(r.body()).getString("id");
        // The failing call is repeated, so that it runs on several of the server's request threads
        // before the writes below.
        for (int i = 0; i < 8; i++) {
            r = send(server, "POST", "/api/accounts", ADMIN_USER, form("action",
                "saveFoldersToAccount", "id", id, "folders",
                "[{\"folderID\":\"NOSUCHFOLDER\",\"permission\":\"READ\"}]"));
            // An unknown folder ID in the list is answered with 404.
            assertEquals(404, r.statusCode(), r.body());
        }
        // A session left open on a request thread keeps later writes there uncommitted, and
        // their locks make other writes time out
        for (int i = 0; i < 3; i++) {
            // Each later store must still get 201 and be found by exists, which shows that the
            // writes were committed and did not wait on held locks.
            r = send(server, "POST", "/api/accounts", ADMIN_USER, form("action", "store",
                "username", "grace" + i + "@example.com", "password", "Xy12!abcd"));
            assertEquals(201, r.statusCode(), r.body());
        }
        for (int i = 0; i < 3; i++) {
            r = send(server, "GET",
                "/api/accounts?action=exists&username=grace" + i + "@example.com", ADMIN_USER,
                null);
            assertTrue(new JSONObject(r.body()).getBoolean("exists"), r.body());
        }
    }

    @Test
    void organizationAdminKeepsOffFoldersItDoesNotAdminister() throws Exception {
        HttpResponse<String> r = send(server, "POST", "/api/organizations", ADMIN_USER,
            form("action", "store", "name", "Folder Org", "maxUsers", "10"));
        // The organization's ID is not in the store reply, so it is taken from the first search
        // result for its name.
        r = send(server, "GET", "/api/organizations?action=getAll&query=Folder", ADMIN_USER, null);
        String orgId = new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result")
            .getJSONObject(0).getString("ID");
        // storageSizeGB 5 gives the organization 5 GB; each account below asks for 1073741824
        // bytes, which is 1 GB (2^30).
        send(server, "POST", "/api/organizations", ADMIN_USER, form("action", "changeSize",
            "id", orgId, "storageSizeGB", "5"));
        for (String name : new String[] {"olga@example.com", "tom@example.com"}) {
            send(server, "POST", "/api/accounts", ADMIN_USER, form("action", "store", "username",
                name, "password", "Xy12!abcd", "spaceAllowed", "1073741824"));
        }
        // The array parameters pair by position: the first account becomes member and organization
        // admin, the second only a member.
        r = send(server, "POST", "/api/organizations", ADMIN_USER, form("action",
            "saveAccountsToOrganization", "id", orgId, "accountName[]", "olga@example.com",
            "accountName[]", "tom@example.com", "isMember[]", "true", "isMember[]", "true",
            "isOrgAdmin[]", "true", "isOrgAdmin[]", "false"));
        assertEquals(200, r.statusCode(), r.body());
        // The member without admin rights creates a folder of his own, outside the organization
        // admin's reach.
        createFolder(server, "tom@example.com:Xy12!abcd", "Tom's Own");
        String tomId = server.getServer().getDAOProvider().getAccountDAO()
            .findByUsername("tom@example.com").getOID();

        // The organization admin lists none of Tom's folders: his own one stays his
        r = send(server, "POST", "/api/accounts", "olga@example.com:Xy12!abcd", form("action",
            "saveFoldersToAccount", "id", tomId, "folders", "[]"));
        assertEquals(200, r.statusCode(), r.body());
        // Exactly one folder remains, the one the member created.
        assertEquals(1, server.getServer().getDAOProvider().getAccountDAO().findByID(tomId)
            .getFolders().size());
    }

    @Test
    void mailedLinkVerifiesAnAddedEmail() throws Exception {
        HttpResponse<String> r = send(server, "POST", "/api/accounts", ADMIN_USER, form("action",
            "store", "username", "hank@example.com", "password", "Xy12!abcd", "active", "true"));
        String id = new JSONObject(r.body()).getString("id");
        String hank = "hank@example.com:Xy12!abcd";
        // Adding a second address to the account sends a verification mail to that address.
        send(server, "POST", "/api/accounts", hank, form("action", "setEmails", "id", id,
            "emails[]", "hank.work@example.com"));
        // Takes the link's query, from action=verify up to a quote, a < or whitespace, so that it
        // can be appended after /api/accounts?.
        Matcher m = Pattern.compile("action=verify[^\"<\\s]*hank.work[^\"<\\s]*")
            .matcher(TestMail.mailTo(smtp, "hank.work@example.com", ""));
        assertTrue(m.find(), "no verification mail");
        String link = m.group();
        // Without the mailed token, the same verify call is refused with 400.
        assertEquals(400, send(server, "GET",
            "/api/accounts?action=verify&email=hank.work%40example.com", hank, null).statusCode());
        r = send(server, "GET", "/api/accounts?" + link, hank, null);
        assertEquals(200, r.statusCode(), r.body());
        // The token is used up
        assertEquals(404, send(server, "GET", "/api/accounts?" + link, hank, null).statusCode());
        // After verification, the account's details list the added address.
        r = send(server, "GET", "/api/accounts?action=getDetails&id=" + id, hank, null);
        assertTrue(r.body().contains("hank.work@example.com"), r.body());
    }

    @Test
    void tokenLogsInAsItsAccount() throws Exception {
        HttpResponse<String> r = send(server, "POST", "/api/accounts", ADMIN_USER, form("action",
            "store", "username", "tina@example.com", "password", "Tk12!abcd"));
        String id = new JSONObject(r.body()).getString("id");
        // The admin creates a token for the account that is valid for 600 seconds; the JSON reply
        // holds it under token.
        r = send(server, "POST", "/api/accounts", ADMIN_USER, form("action",
            "createTokenForAccount", "username", "tina@example.com", "validitySeconds", "600"));
        assertEquals(200, r.statusCode(), r.body());
        // The token is sent as a Bearer credential in place of user:password.
        String token = "Bearer " + new JSONObject(r.body()).getString("token");
        r = send(server, "GET", "/api/accounts?action=getInfo&id=" + id, token, null);
        assertEquals(200, r.statusCode(), r.body());
        assertTrue(r.body().contains("tina@example.com"), r.body());
        // An unknown token is refused with 401.
        assertEquals(401, send(server, "GET", "/api/accounts?action=getInfo&id=" + id,
            "Bearer nosuchtoken", null).statusCode());
        // The token's id with another secret, and the token once its validity has passed
        String forged = token.substring(0, token.length() - 1) + (token.endsWith("A") ? "B" : "A");
        // The token's last character is swapped (A becomes B, anything else becomes A), so the
        // forged value differs from the real one in that one character only.
        assertEquals(401, send(server, "GET", "/api/accounts?action=getInfo&id=" + id, forged, null)
            .statusCode());
        // A token valid for 1 second; the sleep of 1500 ms lets it expire with half a second to
        // spare.
        r = send(server, "POST", "/api/accounts", ADMIN_USER, form("action",
            "createTokenForAccount", "username", "tina@example.com", "validitySeconds", "1"));
        Thread.sleep(1500);
        assertEquals(401, send(server, "GET", "/api/accounts?action=getInfo&id=" + id, "Bearer "
            + new JSONObject(r.body()).getString("token"), null).statusCode());
    }

    @Test
    void apiPathNeedsCredentialsAndAnAction() throws Exception {
        // No credentials, or a wrong password, give 401 before any action is looked at.
        assertEquals(401, send(server, "GET", "/api/accounts?action=getAll", null, null)
            .statusCode());
        assertEquals(401, send(server, "GET", "/api/accounts?action=getAll", ADMIN + ":wrong", null)
            .statusCode());
        // With valid credentials, a missing action or an unknown action gives 400.
        assertEquals(400, send(server, "GET", "/api/accounts", ADMIN_USER, null).statusCode());
        assertEquals(400, send(server, "GET", "/api/accounts?action=noSuchAction", ADMIN_USER, null)
            .statusCode());
    }

    @Test
    void organizationIsCreatedAndTakesAnAccountThatFitsItsStorage() throws Exception {
        HttpResponse<String> r = send(server, "POST", "/api/organizations", ADMIN_USER,
            form("action", "store", "name", "ACME Ltd", "maxUsers", "50"));
        // 201 confirms the organization was stored; its ID then comes from the search by name.
        assertEquals(201, r.statusCode(), r.body());
        r = send(server, "GET", "/api/organizations?action=getAll&query=ACME", ADMIN_USER, null);
        assertEquals(200, r.statusCode(), r.body());
        String orgId = new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result")
            .getJSONObject(0).getString("ID");
        // The organization gets 5 GB, which is 5368709120 bytes, as the limit the member quotas
        // are checked against.
        r = send(server, "POST", "/api/organizations", ADMIN_USER, form("action", "changeSize",
            "id", orgId, "storageSizeGB", "5"));
        assertEquals(200, r.statusCode(), r.body());

        // 1 GB fits into the 5 GB of the organization
        send(server, "POST", "/api/accounts", ADMIN_USER, form("action", "store", "username",
            "dave@example.com", "password", "Xy12!abcd", "spaceAllowed", "1073741824"));
        // The account's 1073741824 bytes (1 GB) fit into the 5 GB, so it is taken in.
        r = send(server, "POST", "/api/organizations", ADMIN_USER, form("action",
            "saveAccountsToOrganization", "id", orgId, "accountName[]", "dave@example.com",
            "isMember[]", "true", "isOrgAdmin[]", "false"));
        assertEquals(200, r.statusCode(), r.body());
        r = send(server, "GET", "/api/organizations?action=getInfo&id=" + orgId, ADMIN_USER, null);
        JSONObject info = new JSONObject(r.body()).getJSONObject("ResultSet")
            .getJSONArray("Result").getJSONObject(0);
        assertEquals(1, info.getInt("nUsers"), r.body());
        // storageAssigned adds up the quotas of the members: here one member with 1 GB.
        assertEquals(1073741824L, info.getLong("storageAssigned"), r.body());
        r = send(server, "GET", "/api/organizations?action=getAccounts&id=" + orgId, ADMIN_USER,
            null);
        assertEquals(200, r.statusCode(), r.body());
        assertTrue(r.body().contains("dave@example.com"), r.body());

        // An account with more storage than the organization has is refused
        send(server, "POST", "/api/accounts", ADMIN_USER, form("action", "store", "username",
            "gina@example.com", "password", "Xy12!abcd", "spaceAllowed", "10737418240"));
        // 10737418240 bytes is 10 GB, more than the 5 GB, so the account is refused with 412.
        r = send(server, "POST", "/api/organizations", ADMIN_USER, form("action",
            "saveAccountsToOrganization", "id", orgId, "accountName[]", "gina@example.com",
            "isMember[]", "true", "isOrgAdmin[]", "false"));
        assertEquals(412, r.statusCode(), r.body());
    }

    @Test
    void accountStoredByAnOrganizationAdminStaysInItsOrganization() throws Exception {
        // Two organizations, so that the admin's own membership and the organization it
        // administers can differ.
        String alpha = storeOrganization("Alpha Org");
        String beta = storeOrganization("Beta Org");
        send(server, "POST", "/api/accounts", ADMIN_USER, form("action", "store", "username",
            "boss@org.example", "password", "Xy12!abcd", "spaceAllowed", "1073741824"));
        String bob = new JSONObject(send(server, "POST", "/api/accounts", ADMIN_USER,
            form("action", "store", "username", "bob@org.example", "password", "Xy12!abcd",
                "spaceAllowed", "1073741824"))
            .body()).getString("id");
        // In Alpha the account is a member and an organization admin.
        send(server, "POST", "/api/organizations", ADMIN_USER, form("action",
            "saveAccountsToOrganization", "id", alpha, "accountName[]", "boss@org.example",
            "isMember[]", "true", "isOrgAdmin[]", "true"));
        // In Beta the same account is listed as admin but not as member, while the second account
        // becomes a member; so the admin administers Beta without belonging to it.
        send(server, "POST", "/api/organizations", ADMIN_USER, form("action",
            "saveAccountsToOrganization", "id", beta, "accountName[]", "boss@org.example",
            "accountName[]", "bob@org.example", "isMember[]", "false", "isMember[]", "true",
            "isOrgAdmin[]", "true", "isOrgAdmin[]", "false"));

        // The admin stores a change to the Beta member with its own credentials.
        HttpResponse<String> r = send(server, "POST", "/api/accounts",
            "boss@org.example:Xy12!abcd", form("action", "store", "id", bob, "notes", "seen"));
        // Any status below 300 counts as success.
        assertTrue(r.statusCode() < 300, r.body());
        // The member stays in Beta and is not moved into Alpha, the admin's own organization.
        assertEquals(beta, server.getServer().getDAOProvider().getAccountDAO().findByID(bob)
            .getOrganizationOID());
    }

    @Test
    void organizationAdminPutsAMemberIntoItsOwnGroupsOnly() throws Exception {
        String own = storeOrganization("Gamma Org");
        String other = storeOrganization("Delta Org");
        for (String name : new String[]{"chief@gamma.example", "mel@gamma.example"}) {
            send(server, "POST", "/api/accounts", ADMIN_USER, form("action", "store", "username",
                name, "password", "Xy12!abcd", "spaceAllowed", "1073741824"));
        }
        send(server, "POST", "/api/organizations", ADMIN_USER, form("action",
            "saveAccountsToOrganization", "id", own, "accountName[]", "chief@gamma.example",
            "accountName[]", "mel@gamma.example", "isMember[]", "true", "isMember[]", "true",
            "isOrgAdmin[]", "true", "isOrgAdmin[]", "false"));
        // One group in the admin's own organization and one in another; the group IDs come from
        // the store replies.
        String ownGroup = new JSONObject(send(server, "POST", "/api/groups", ADMIN_USER, form("action",
            "store", "name", "Gamma Team", "organizationID", own)).body()).getString("id");
        String otherGroup = new JSONObject(send(server, "POST", "/api/groups", ADMIN_USER, form("action",
            "store", "name", "Delta Team", "organizationID", other)).body()).getString("id");
        String mel = server.getServer().getDAOProvider().getAccountDAO()
            .findByUsername("mel@gamma.example").getOID();

        String chief = "chief@gamma.example:Xy12!abcd";
        // Putting the member into a group of its own organization is allowed.
        assertEquals(200, send(server, "POST", "/api/accounts", chief, form("action",
            "saveGroupsToAccount", "id", mel, "groupID[]", ownGroup, "isGroupAdmin[]", "false"))
            .statusCode());
        // A list that also holds the other organization's group is refused as a whole with 403.
        HttpResponse<String> r = send(server, "POST", "/api/accounts", chief, form("action",
            "saveGroupsToAccount", "id", mel, "groupID[]", ownGroup, "groupID[]", otherGroup,
            "isGroupAdmin[]", "false", "isGroupAdmin[]", "false"));
        assertEquals(403, r.statusCode(), r.body());
        // The member still has exactly one group, the one from the allowed call, so the refused
        // list changed nothing.
        assertEquals(1, server.getServer().getDAOProvider().getAccountDAO()
            .findByUsername("mel@gamma.example").getGroups().size());
    }

    /**
     * Stores the organization, then searches for it by name with spaces sent as +, takes the first
     * result's ID and sizes it to 5 GB; tests give their organizations distinct names so that the
     * search finds the right one.
     */
    private static String storeOrganization(String name) throws Exception {
        send(server, "POST", "/api/organizations", ADMIN_USER, form("action", "store", "name",
            name, "maxUsers", "50"));
        HttpResponse<String> r = send(server, "GET", "/api/organizations?action=getAll&query="
            + name.replace(' ', '+'), ADMIN_USER, null);
        String id = new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result")
            .getJSONObject(0).getString("ID");
        send(server, "POST", "/api/organizations", ADMIN_USER, form("action", "changeSize",
            "id", id, "storageSizeGB", "5"));
        return id;
    }

    @Test
    void autoCompleteFindsAccountsByName() throws Exception {
        // The autocomplete query matches on a part of the username, here its start.
        send(server, "POST", "/api/accounts", ADMIN_USER, form("action", "store", "username",
            "erin.autocomplete@example.com", "password", "Xy12!abcd"));
        HttpResponse<String> r = send(server, "GET",
            "/api/autocomplete?action=accounts&query=erin.auto", ADMIN_USER, null);
        assertEquals(200, r.statusCode(), r.body());
        assertTrue(r.body().contains("erin.autocomplete@example.com"), r.body());
        // A query that matches no account must not list the account.
        r = send(server, "GET", "/api/autocomplete?action=accounts&query=zzzznobody", ADMIN_USER,
            null);
        assertFalse(r.body().contains("erin.autocomplete@example.com"), r.body());
    }

    @Test
    void serversAreListedAndTheConnectPolicyIsSet() throws Exception {
        // An unknown policy name is refused with 400.
        HttpResponse<String> r = send(server, "POST", "/api/servers", ADMIN_USER, form("action",
            "setPolicy", "policy", "no_such_policy"));
        assertEquals(400, r.statusCode(), r.body());
        // The policy is given in upper case, as the name MOST_FREE_SPACE.
        r = send(server, "POST", "/api/servers", ADMIN_USER, form("action", "setPolicy",
            "policy", "MOST_FREE_SPACE"));
        assertEquals(200, r.statusCode(), r.body());

        r = send(server, "GET", "/api/servers?action=getAll", ADMIN_USER, null);
        assertEquals(200, r.statusCode(), r.body());
        JSONObject servers = new JSONObject(r.body());
        // getAll reports the stored policy in lower case.
        assertEquals("most_free_space", servers.getString("policy"), r.body());
        // This server, online
        assertEquals(1, servers.getJSONObject("ResultSet").getJSONArray("Result")
            .getJSONObject(0).getInt("lastOnlineTime"), r.body());
    }
}
