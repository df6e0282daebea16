/*
 * Drives the JSON API of one server that ApiTestServer starts before the first test and closes
 * after the last. Every test therefore shares that server, its database and the admin login, so
 * the names of groups, accounts, folders and storages must not clash between tests. Each request
 * goes through TestWeb.send with a "name:password" pair, or null for no login, and most checks
 * read the reply's ResultSet.Result array. Where a reply does not carry a new object's ID, the
 * test looks it up through the DAOProvider instead. The private helpers groupNames, storage and
 * createFolderWithFile bundle a request with the lookup of its result.
 */
package de.prinonor.powerfolder.server.web.api;

import static de.prinonor.powerfolder.server.core.TestWeb.createFolder;
import static de.prinonor.powerfolder.server.core.TestWeb.form;
import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.VelocityTools;

import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The group, invitation, OAuth, news, settings, storage and log jobs of the JSON API, called
 * over HTTP on a started server.
 */
class RestAPIJobsTest {

    private static final String ADMIN = "restadmin";
    private static final String ADMIN_PASSWORD = "Rest!Adm1n";
    /**
     * Name and password joined by a colon, the form in which send and the helpers take a login.
     */
    private static final String ADMIN_USER = ADMIN + ":" + ADMIN_PASSWORD;
    /**
     * Static and set once in start, so all tests run against the same server; server is its
     * TestServerInstance, kept for the send calls.
     */
    private static ApiTestServer api;
    private static TestServerInstance server;

    @BeforeAll
    static void start() throws Exception {
        // The empty Properties add no settings beyond the admin name and password.
        api = new ApiTestServer("pf-api-rest", ADMIN, ADMIN_PASSWORD, new Properties());
        server = api.server;
    }

    @AfterAll
    static void stop() {
        // api stays null when start fails before the assignment, and close is then skipped.
        if (api != null) {
            api.close();
        }
    }

    @Test
    void groupJobs() throws Exception {
        // A new group answers 201; the reply is not read for the group's ID, which is found by
        // name below.
        HttpResponse<String> r = send(server, "POST", "/api/groups", ADMIN_USER,
            form("action", "store", "name", "Sales"));
        assertEquals(201, r.statusCode(), r.body());
        DAOProvider dao = server.getServer().getDAOProvider();
        Collection<Group> groups = dao.getGroupDAO().findByName("Sales");
        // Exactly one group of this name must exist, so no other test on the shared server may
        // store a group called Sales.
        assertEquals(1, groups.size());
        String gid = groups.iterator().next().getOID();
        // createFolder returns the new folder as JSON, whose "id" is the folder ID that grant and
        // getFiles take.
        String fid = createFolder(server, ADMIN_USER, "Crew").getString("id");
        assertEquals(201, send(server, "POST", "/api/groups", ADMIN_USER, form("action", "grant", "id", gid,
            "folderID", fid, "permission", "READ_WRITE")).statusCode());
        // The member account's store status is not checked here; a failed store would show up as
        // wrong codes below.
        send(server, "POST", "/api/accounts", ADMIN_USER, form("action", "store", "username", "gina",
            "password", "G1na!pass", "active", "true"));
        // gina's Basic login is cached by her first request; joining and leaving reach the next one
        String files = "/api/folders?action=getFiles&ID=" + fid;
        // No grant reaches the account yet, so getFiles is refused; this request is also the one
        // whose login gets cached.
        assertEquals(403, send(server, "GET", files, "gina:G1na!pass", null).statusCode());

        r = send(server, "POST", "/api/groups", ADMIN_USER, form("action", "addAccount", "id", gid, "accountName",
            "gina", "isGroupAdmin", "false"));
        assertEquals(200, r.statusCode(), r.body());
        // With the same cached login the answer is now 200, so the new membership is seen without
        // a new login.
        assertEquals(200, send(server, "GET", files, "gina:G1na!pass", null).statusCode());
        // a change of the group's permission reaches her cached login on the next request too
        assertEquals(200, send(server, "POST", "/api/groups", ADMIN_USER, form("action", "grant", "id", gid,
            "folderID", fid, "permission", "READ")).statusCode());
        // READ replaces READ_WRITE, so a WebDAV upload into the folder, addressed by its name
        // Crew, is refused with 403.
        assertEquals(403, send(server, "PUT", "/webdav/Crew/note.txt", "gina:G1na!pass", "note",
            "Content-Type", "application/octet-stream").statusCode());
        // revokeAll takes every permission of the group on the folder away, so the following
        // getFiles turns back to 403.
        assertEquals(200, send(server, "POST", "/api/groups", ADMIN_USER, form("action", "revokeAll", "id", gid,
            "folderID", fid)).statusCode());
        assertEquals(403, send(server, "GET", files, "gina:G1na!pass", null).statusCode());
        // A grant after revokeAll answers 201 again and gives the member reading access back.
        assertEquals(201, send(server, "POST", "/api/groups", ADMIN_USER, form("action", "grant", "id", gid,
            "folderID", fid, "permission", "READ_WRITE")).statusCode());
        assertEquals(200, send(server, "GET", files, "gina:G1na!pass", null).statusCode());
        r = send(server, "GET", "/api/groups?action=getAccounts&id=" + gid, ADMIN_USER, null);
        assertEquals(200, r.statusCode(), r.body());
        // The members come in ResultSet.Result; the one entry must be the single account added.
        JSONArray members = new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result");
        assertEquals(1, members.length());
        assertEquals("gina", members.getJSONObject(0).getString("username"), r.body());
        // After removeAccount the member loses the folder again, on the next request of the cached
        // login.
        assertEquals(200, send(server, "POST", "/api/groups", ADMIN_USER, form("action", "removeAccount", "id",
            gid, "accountName", "gina")).statusCode());
        assertEquals(403, send(server, "GET", files, "gina:G1na!pass", null).statusCode());

        r = send(server, "POST", "/api/groups", ADMIN_USER, form("action", "delete", "id", gid));
        assertEquals(200, r.statusCode(), r.body());
        // findByID gives null once the group is deleted.
        assertNull(dao.getGroupDAO().findByID(gid));
    }

    @Test
    void groupListIsFilteredByQueryKeywords() throws Exception {
        DAOProvider dao = server.getServer().getDAOProvider();
        // The IDs are looked up by name after each store, as in groupJobs.
        String[] ids = new String[3];
        String[] names = {"KwTop", "KwChild", "KwLeaf"};
        for (int i = 0; i < 3; i++) {
            assertEquals(201, send(server, "POST", "/api/groups", ADMIN_USER, form("action", "store", "name",
                names[i])).statusCode());
            ids[i] = dao.getGroupDAO().findByName(names[i]).iterator().next().getOID();
        }
        // With KwChild under KwTop, KwChild is no longer a top-level group and KwTop is the only
        // one with subgroups.
        send(server, "POST", "/api/groups", ADMIN_USER, form("action", "addChildGroup", "id", ids[0],
            "childGroupID", ids[1]));
        // The admin joins KwLeaf, which leaves KwTop and KwChild without members.
        send(server, "POST", "/api/groups", ADMIN_USER, form("action", "addAccount", "id", ids[2],
            "accountName", ADMIN, "isGroupAdmin", "false"));
        // The plain keyword Kw limits each result to these three groups, so groups of other tests
        // drop out; toplevel:true then drops KwChild, the child.
        assertEquals("[KwLeaf, KwTop]", groupNames("toplevel:true Kw"));
        assertEquals("[KwTop]", groupNames("hassubgroups:true Kw"));
        // nomembers:true drops KwLeaf, the only group of the three with a member.
        assertEquals("[KwChild, KwTop]", groupNames("nomembers:true Kw"));
    }

    /**
     * Sends the query URL-encoded because it holds spaces and colons. Returns the names sorted, in
     * List.toString form such as "[KwLeaf, KwTop]", so the server's order does not matter.
     */
    private static String groupNames(String query) throws Exception {
        HttpResponse<String> r = send(server, "GET", "/api/groups?action=getAll&query="
            + URLEncoder.encode(query, StandardCharsets.UTF_8), ADMIN_USER, null);
        assertEquals(200, r.statusCode(), r.body());
        JSONArray result = new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < result.length(); i++) {
            names.add(result.getJSONObject(i).getString("name"));
        }
        Collections.sort(names);
        return names.toString();
    }

    @Test
    void invitationJobs() throws Exception {
        // An unknown invitationID answers 404, while leaving the parameter out answers 400 below.
        HttpResponse<String> r = send(server, "GET", "/api/invitations?action=getByID&invitationID=nope",
            ADMIN_USER, null);
        assertEquals(404, r.statusCode(), r.body());
        r = send(server, "GET", "/api/invitations?action=getByID", ADMIN_USER, null);
        assertEquals(400, r.statusCode(), r.body());
    }

    @Test
    void oauthClientWithoutASecretIsRefused() throws Exception {
        // Only client_id is sent, and the missing client_secret alone makes the store fail with
        // 400.
        HttpResponse<String> r = send(server, "POST", "/api/oauth", ADMIN_USER,
            form("action", "store", "client_id", "app"));
        assertEquals(400, r.statusCode(), r.body());
        assertTrue(r.body().contains("The client ID or the client secret is missing or not valid"), r.body());
    }

    @Test
    void settingsJobs() throws Exception {
        // getConfig returns the asked entry inside the "config" object, keyed by the entry's name.
        HttpResponse<String> r = send(server, "GET", "/api/preferences?action=getConfig&entry=web.base.url",
            ADMIN_USER, null);
        assertEquals(200, r.statusCode(), r.body());
        assertEquals(server.getWebURL(), new JSONObject(r.body()).getJSONObject("config")
            .getString("web.base.url"), r.body());
        // The public client configuration needs no login
        r = send(server, "GET", "/api/config", null, null);
        assertEquals(200, r.statusCode(), r.body());
        JSONObject config = new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result")
            .getJSONObject(0);
        // The client configuration the server fills with its own address and node
        assertEquals(server.getWebURL(), config.getString("server.web.url"), r.body());
        // server.nodeid must be the ID of the controller's own node, as getMySelf gives it.
        assertEquals(server.getController().getMySelf().getId(), config.getString("server.nodeid"));
    }

    @Test
    void uploadedFileIsInTheNewsOfItsFolder() throws Exception {
        // The news of an account come from its folders; a server admin is owner of none
        send(server, "POST", "/api/accounts", ADMIN_USER, form("action", "store", "username",
            "newsreader@example.com", "password", "N3ws!read", "active", "true"));
        // The account stored just before; its store status is not checked.
        String reader = "newsreader@example.com:N3ws!read";
        // The reader creates the folder and uploads the file, so the folder is the reader's own.
        String id = createFolderWithFile(reader, "Minutes", "agenda.txt", "1. news");
        // Page 1 of size 20 is large enough for the news of the one folder the new account has at
        // this point.
        HttpResponse<String> r = send(server, "GET", "/api/news?action=getAll&page=1&size=20", reader, null);
        assertEquals(200, r.statusCode(), r.body());
        JSONArray news = new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result");
        JSONObject item = null;
        // News are matched by folder ID; if several entries match, the last one is kept.
        for (int i = 0; i < news.length(); i++) {
            if (id.equals(news.getJSONObject(i).getJSONObject("folder").getString("ID"))) {
                item = news.getJSONObject(i);
            }
        }
        assertNotNull(item, r.body());
        JSONObject file = item.getJSONArray("newFiles").getJSONObject(0);
        assertEquals("agenda.txt", file.getString("name"), r.body());
        // 7 is the byte length of "1. news" in UTF-8.
        assertEquals(7, file.getLong("size"), r.body());
        // No other name was given at store, so the display name shows the username.
        assertEquals("newsreader@example.com", item.getJSONObject("account").getString("displayName"),
            r.body());
        // Page 2 of size 1 holds the other folder's news, not page 1 again
        createFolderWithFile(reader, "Agenda", "next.txt", "2. news");
        // Two folders now hold news, so pages 1 and 2 of size 1 must each name a different folder;
        // r after the loop is the page 2 reply, used as the message.
        String[] folders = new String[2];
        for (int page = 1; page <= 2; page++) {
            r = send(server, "GET", "/api/news?action=getAll&page=" + page + "&size=1", reader, null);
            folders[page - 1] = new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result")
                .getJSONObject(0).getJSONObject("folder").getString("ID");
        }
        assertNotEquals(folders[0], folders[1], r.body());
    }

    @Test
    void changedFileIsNoDeletedFileInTheNews() throws Exception {
        send(server, "POST", "/api/accounts", ADMIN_USER, form("action", "store", "username",
            "newseditor@example.com", "password", "N3ws!edit", "active", "true"));
        String editor = "newseditor@example.com:N3ws!edit";
        // The first upload, "draft", makes plan.txt a new file of the folder.
        String id = createFolderWithFile(editor, "Plans", "plan.txt", "draft");
        // A second upload under the same name, content "final", changes the file; the folder ID
        // goes base64-encoded with its '=' padding cut, as in createFolderWithFile.
        assertEquals(200, TestWeb.sendBytes(server, "/api/upload/" + VelocityTools.base64Encode(id)
            .replace("=", ""), editor, TestWeb.multipart("plan.txt", "final".getBytes(StandardCharsets.UTF_8)),
            "Content-Type", TestWeb.MULTIPART).statusCode());
        HttpResponse<String> r = send(server, "GET", "/api/news?action=getAll&page=1&size=20", editor, null);
        JSONArray news = new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result");
        JSONObject item = null;
        for (int i = 0; i < news.length(); i++) {
            if (id.equals(news.getJSONObject(i).getJSONObject("folder").getString("ID"))) {
                item = news.getJSONObject(i);
            }
        }
        assertNotNull(item, r.body());
        assertEquals("plan.txt", item.getJSONArray("updatedFiles").getJSONObject(0).getString("name"), r.body());
        // Replacing the content must not also list plan.txt among the deleted files.
        assertEquals(0, item.getJSONArray("deletedFiles").length(), r.body());
    }

    @Test
    void storageIsAddedListedAndEnabled() throws Exception {
        // The directory is created under the ApiTestServer home so the path exists; its toString
        // form is what storage later compares with each listed "path".
        String path = Files.createDirectories(api.home.resolve("storage2")).toString();
        HttpResponse<String> r = send(server, "POST", "/api/storages", ADMIN_USER, form("action", "create",
            "path", path));
        assertEquals(200, r.statusCode(), r.body());
        // Creating the same path a second time is refused with 400.
        assertEquals(400, send(server, "POST", "/api/storages", ADMIN_USER, form("action", "create",
            "path", path)).statusCode());
        // The root of the file system is no storage
        assertEquals(403, send(server, "POST", "/api/storages", ADMIN_USER, form("action", "create",
            "path", "/")).statusCode());
        // A new storage starts disabled until enable is called for its path.
        assertFalse(storage(path).getBoolean("enabled"));
        r = send(server, "POST", "/api/storages", ADMIN_USER, form("action", "enable", "path", path));
        assertEquals(200, r.statusCode(), r.body());
        assertTrue(storage(path).getBoolean("enabled"));
    }

    /**
     * Finds the storage whose "path" equals the given string exactly; if none does, the test fails
     * with the whole reply in the message.
     */
    private static JSONObject storage(String path) throws Exception {
        HttpResponse<String> r = send(server, "GET", "/api/storages?action=getAll", ADMIN_USER, null);
        assertEquals(200, r.statusCode(), r.body());
        JSONArray all = new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result");
        for (int i = 0; i < all.length(); i++) {
            if (path.equals(all.getJSONObject(i).getString("path"))) {
                return all.getJSONObject(i);
            }
        }
        throw new AssertionError(path + " not listed: " + r.body());
    }

    @Test
    void logsListTheServersLogLines() throws Exception {
        // Taken before the request, so the log line that request writes has a timestamp at or
        // after since.
        long since = System.currentTimeMillis();
        // This call writes the StorageAPI#getAll line looked for below.
        send(server, "GET", "/api/storages?action=getAll", ADMIN_USER, null);
        HttpResponse<String> r = send(server, "GET", "/api/logs?action=getAll&level=INFO&timestamp=" + since,
            ADMIN_USER, null);
        assertEquals(200, r.statusCode(), r.body());
        JSONArray lines = new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result");
        // Checked on the raw body, so the line may sit in any entry of Result.
        assertTrue(r.body().contains("StorageAPI#getAll - called by [Account : " + ADMIN), r.body());
        // Every returned line must pass both filters: level INFO and a timestamp not before since.
        for (int i = 0; i < lines.length(); i++) {
            assertEquals("INFO", lines.getJSONObject(i).getString("level"));
            assertTrue(lines.getJSONObject(i).getLong("timestamp") >= since);
        }
        // The log is for server admins only
        send(server, "POST", "/api/accounts", ADMIN_USER, form("action", "store", "username",
            "logreader@example.com", "password", "L0g!reader", "active", "true"));
        // A plain account, created just before, gets 403.
        assertEquals(403, send(server, "GET", "/api/logs?action=getAll", "logreader@example.com:L0g!reader",
            null).statusCode());
    }

    @Test
    void logPagesCountTheFilteredLinesOnly() throws Exception {
        long since = System.currentTimeMillis();
        send(server, "GET", "/api/storages?action=getAll", ADMIN_USER, null);
        // With size 1000 the filtered lines of this short span fit on page 1, so totalSize must
        // equal that page's length; a count of every log line would exceed it.
        HttpResponse<String> r = send(server, "GET", "/api/logs?action=getAll&level=INFO&timestamp=" + since
            + "&page=1&size=1000", ADMIN_USER, null);
        assertEquals(200, r.statusCode(), r.body());
        JSONObject resultSet = new JSONObject(r.body()).getJSONObject("ResultSet");
        assertEquals(resultSet.getJSONArray("Result").length(),
            resultSet.getJSONObject("Pageable").getInt("totalSize"), r.body());
    }

    @Test
    void storedConfigurationListsItsDefaultPermissions() throws Exception {
        // "on" is the value a checked HTML checkbox sends; a stored configuration answers 201.
        HttpResponse<String> r = send(server, "POST", "/api/configurations", ADMIN_USER, form("action",
            "store", "name", "Branch", "folderCreatePermission", "on"));
        assertEquals(201, r.statusCode(), r.body());
        r = send(server, "GET", "/api/configurations?action=getAll", ADMIN_USER, null);
        assertEquals(200, r.statusCode(), r.body());
        JSONArray configs = new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result");
        JSONObject branch = null;
        for (int i = 0; i < configs.length(); i++) {
            // optString yields an empty string for an entry without a name, where getString would
            // throw.
            if ("Branch".equals(configs.getJSONObject(i).optString("name"))) {
                branch = configs.getJSONObject(i);
            }
        }
        assertNotNull(branch, r.body());
        // The permission switched on at store must come first in "permissions".
        assertEquals("folderCreatePermission", branch.getJSONArray("permissions").getString(0), r.body());
    }

    /** @return the ID of a new folder of the user, with a file uploaded through the web API */
    private static String createFolderWithFile(String user, String name, String file, String content)
        throws Exception
    {
        // Creates the folder, then uploads one multipart file to /api/upload/ followed by the
        // folder ID base64-encoded without '=' padding; any reply other than 200 fails the calling
        // test.
        String id = createFolder(server, user, name).getString("id");
        assertEquals(200, TestWeb.sendBytes(server, "/api/upload/" + VelocityTools.base64Encode(id)
            .replace("=", ""), user, TestWeb.multipart(file, content.getBytes(StandardCharsets.UTF_8)),
            "Content-Type", TestWeb.MULTIPART).statusCode());
        return id;
    }
}
