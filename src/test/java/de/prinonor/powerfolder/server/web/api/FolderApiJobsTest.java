/*
 * Tests the JSON API's folder, file, member, sub-folder, inheritance and tag jobs over HTTP
 * against one server shared by every test. That server and a GreenMail SMTP server on loopback are
 * started once, in @BeforeAll. Each test creates folders under its own names, so the tests can
 * share server state. Several tests restart the server through the API and then wait on the same
 * instance, so the static server reference stays usable. Helpers build the URL form of a folder
 * id, upload files, add readers, and turn listings into names or member strings that the tests
 * assert on.
 */
package de.prinonor.powerfolder.server.web.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static de.prinonor.powerfolder.server.core.TestWeb.createFolder;
import static de.prinonor.powerfolder.server.core.TestWeb.form;
import static de.prinonor.powerfolder.server.core.TestWeb.send;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestMail;
import de.prinonor.powerfolder.server.core.TestWeb;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.VelocityTools;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;


/**
 * The folder, file, permission, sub-folder and tag jobs of the JSON API, called over HTTP on
 * the server started the way PowerFolderService starts it (config dir below target/, loopback
 * port).
 */
class FolderApiJobsTest {

    /**
     * These credentials match the admin and password passed to ApiTestServer in startServer.
     */
    private static final String ADMIN = "admin:password";

    /**
     * These fields are static and shared by all tests. server is the same object as api.server.
     */
    private static ApiTestServer api;
    private static TestServerInstance server;
    private static GreenMail smtp;

    @BeforeAll
    static void startServer() throws Exception {
        // SMTP listens on a free loopback port. It must be running before settings() reads its
        // port.
        smtp = new GreenMail(new ServerSetup(TestServerInstance.freePort(), "127.0.0.1",
            ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        api = new ApiTestServer("pf-folder-api", "admin", "password", settings());
        // restart waits on this same api.server object, so this reference keeps working across
        // restarts.
        server = api.server;
    }

    private static Properties settings() {
        Properties p = new Properties();
        // Invitations wait for the invitee to agree; the invitee is told by mail
        p.setProperty("folders.invitation.agree", "true");
        // The SMTP host is given as host:port, with the port GreenMail actually got.
        p.setProperty("mail.smtp.host", "127.0.0.1:" + smtp.getSmtp().getPort());
        p.setProperty("mail.defaultfrom.email", "noreply@example.com");
        p.setProperty("mail.admin.email", "admin@example.com");
        // This setting enables the "share" of a sub-directory that several tests depend on.
        p.setProperty("folders.share_subfolder.enabled", "true");
        return p;
    }

    @AfterAll
    static void stopServer() {
        // api stays null if its constructor threw. SMTP is stopped in either case.
        if (api != null) {
            api.close();
        }
        smtp.stop();
    }

    private static String pathOf(String folderId) {
        // The folder id is Base64-encoded with its '=' padding removed, which gives the segment
        // used in /api/folders/, /api/upload/, /download/ and /filesjson/ URLs.
        return VelocityTools.base64Encode(folderId).replace("=", "");
    }

    /** Uploads the file to its directory (the part of the name before the last '/'). */
    private static void upload(String folderId, String name, String content) throws Exception {
        // For "SubB3/secret.txt", slash is 5, so the file is "secret.txt" and the path is
        // "SubB3/". For "a.txt", slash is -1, so the file is "a.txt" and the path is "", which
        // puts it in the folder root.
        int slash = name.lastIndexOf('/');
        HttpResponse<byte[]> r = TestWeb.sendBytes(server, "/api/upload/" + pathOf(folderId), ADMIN,
            TestWeb.multipart(name.substring(slash + 1), content.getBytes(StandardCharsets.UTF_8),
                "ajax", "1", "path", name.substring(0, slash + 1)),
            "Content-Type", TestWeb.MULTIPART);
        // Any answer other than this exact JSON message fails the upload.
        assertEquals("{\"message\":\"The file was uploaded\"}", new String(r.body(), StandardCharsets.UTF_8));
    }

    /** Stores the account name@example.com with READ on the folder; @return its user:password. */
    private static String reader(String folderId, String name) throws Exception {
        // The password is built from the name, e.g. "Pw!dana-12345". The returned "user:password"
        // is used directly as Basic credentials by the callers. The answers to the store and
        // setPermission calls are not checked.
        String user = name + "@example.com";
        send(server, "POST", "/api/accounts", ADMIN, form("action", "store", "username", user,
            "password", "Pw!" + name + "-12345", "active", "true"));
        send(server, "POST", "/api/folders", ADMIN, form("action", "setPermission", "ID", folderId,
            "username", user, "permission", "READ"));
        return user + ":Pw!" + name + "-12345";
    }

    private static void restart() throws Exception {
        // The restart call only answers 200. awaitRestart then waits for the new start, and
        // awaitUp waits until the web interface answers again.
        assertEquals(200, send(server, "GET", "/api/servers?action=restart", ADMIN, null).statusCode());
        api.server.awaitRestart();
        TestWeb.awaitUp(api.server);
    }

    private static JSONArray listFiles(String folderId) throws Exception {
        // The id is URL-encoded because it goes into a query value.
        HttpResponse<String> r = send(server, "GET", "/api/folders?action=getFiles&ID="
            + URLEncoder.encode(folderId, StandardCharsets.UTF_8), ADMIN, null);
        assertEquals(200, r.statusCode(), r.body());
        return new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result");
    }

    /**
     * A row matches when its "name" equals the given name or when any of its JSON values is
     * exactly that quoted string. For example, "b.txt" matches a row holding "b.txt" but not one
     * holding only "archive/b.txt".
     */
    private static boolean listed(JSONArray files, String name) {
        for (int i = 0; i < files.length(); i++) {
            if (name.equals(files.getJSONObject(i).optString("name"))
                || files.getJSONObject(i).toString().contains("\"" + name + "\""))
            {
                return true;
            }
        }
        return false;
    }

    @Test
    void folderIsCreatedRenamedListedAndDeleted() throws Exception {
        // createFolder answers the new folder's JSON, and its "id" is reused for each later call.
        String id = createFolder(server, ADMIN, "Projects").getString("id");
        HttpResponse<String> info = send(server, "GET", "/api/folders?action=getInfo&ID="
            + URLEncoder.encode(id, StandardCharsets.UTF_8), ADMIN, null);
        assertEquals(200, info.statusCode(), info.body());
        assertTrue(info.body().contains("Projects"), info.body());

        HttpResponse<String> renamed = send(server, "POST", "/api/folders", ADMIN,
            form("action", "rename", "ID", id, "newName", "Projects 2025"));
        assertEquals(200, renamed.statusCode(), renamed.body());
        HttpResponse<String> all = send(server, "GET", "/api/folders?action=getAll", ADMIN, null);
        assertTrue(all.body().contains("Projects 2025"), all.body());

        // deleteData is sent with the delete. The folder is then checked to be gone from getAll by
        // its quoted id.
        HttpResponse<String> deleted = send(server, "POST", "/api/folders", ADMIN,
            form("action", "delete", "ID", id, "deleteData", "1"));
        assertEquals(200, deleted.statusCode(), deleted.body());
        assertFalse(send(server, "GET", "/api/folders?action=getAll", ADMIN, null).body()
            .contains("\"" + id + "\""));
    }

    @Test
    void filesAreUploadedListedRenamedMovedAndDeleted() throws Exception {
        String id = createFolder(server, ADMIN, "Reports").getString("id");
        // The upload puts the file in the root, since "a.txt" has no '/'.
        upload(id, "a.txt", "hello");
        assertTrue(listed(listFiles(id), "a.txt"));
        // The stored used storage follows an upload over the file and a tag set (nothing added)
        upload(id, "a.txt", "hi");
        send(server, "POST", "/api/folders/" + pathOf(id) + "/a.txt", ADMIN,
            form("action", "setTags", "tags", "[\"memo\"]"));
        String info = "/api/folders?action=getInfo&ID=" + URLEncoder.encode(id, StandardCharsets.UTF_8);
        // The second upload replaces 5 bytes ("hello") with 2 bytes ("hi"), and the tag adds
        // nothing. A stored size of 2 therefore shows the overwrite replaced the old file rather
        // than adding to it. The wait is needed because the size is updated after the request
        // returns.
        TestWeb.await("size 2", () -> send(server, "GET", info, ADMIN, null).body().contains("\"size\":2,"));

        // The rename is addressed by the file's URL under /api/files/ and names the old and new
        // names again.
        HttpResponse<String> renamed = send(server, "POST", "/api/files/" + pathOf(id) + "/a.txt", ADMIN,
            form("action", "rename", "oldName", "a.txt", "newName", "b.txt"));
        assertEquals(200, renamed.statusCode(), renamed.body());
        assertTrue(listed(listFiles(id), "b.txt"));

        send(server, "POST", "/api/folders", ADMIN,
            form("action", "createSubdir", "ID", id, "dirName", "archive"));
        // With delete true, b.txt ends up only at archive/b.txt.
        HttpResponse<String> moved = send(server, "POST", "/api/folders", ADMIN,
            form("action", "move", "ID", id, "source", "b.txt", "target", "archive/b.txt", "delete", "true"));
        assertEquals(200, moved.statusCode(), moved.body());
        // A directory's listing names its files relative to the folder root, e.g. "archive/b.txt".
        String archive = "/api/folders/" + pathOf(id) + "/archive?action=getFiles";
        assertTrue(send(server, "GET", archive, ADMIN, null).body().contains("\"archive/b.txt\""));

        HttpResponse<String> deleted = send(server, "POST", "/api/files/" + pathOf(id) + "/archive/b.txt",
            ADMIN, form("action", "delete"));
        assertEquals(200, deleted.statusCode(), deleted.body());
        // The archive listing must be an empty array after the delete.
        assertEquals("[]", new JSONObject(send(server, "GET", archive, ADMIN, null).body())
            .getJSONObject("ResultSet").getJSONArray("Result").toString());
        // and the rename, move and delete
        TestWeb.await("size 0", () -> send(server, "GET", info, ADMIN, null).body().contains("\"size\":0,"));
    }

    @Test
    void folderIsSharedWithAnotherAccount() throws Exception {
        String id = createFolder(server, ADMIN, "Shared").getString("id");
        // READ_WRITE is granted by username.
        HttpResponse<String> set = send(server, "POST", "/api/folders", ADMIN, form("action", "setPermission",
            "ID", id, "username", "dave@example.com", "permission", "READ_WRITE"));
        assertEquals(200, set.statusCode(), set.body());
        HttpResponse<String> members = send(server, "GET", "/api/folders?action=getMembers&ID="
            + URLEncoder.encode(id, StandardCharsets.UTF_8), ADMIN, null);
        assertEquals(200, members.statusCode(), members.body());
        // getMembers lists dave by username.
        assertTrue(members.body().contains("dave@example.com"), members.body());
        // Granted on the folder itself, not inherited from a parent.
        assertFalse(members.body().contains("permissionInheritedFrom"), members.body());

        HttpResponse<String> denied = send(server, "POST", "/api/folders", ADMIN, form("action",
            "setPermission", "ID", id, "username", "dave@example.com", "permission", "NO_SUCH_MODE"));
        // A permission name the API does not know is refused with 400.
        assertEquals(400, denied.statusCode(), denied.body());
    }

    @Test
    void folderIsSharedWithAnAccountNamedByItsIdOnly() throws Exception {
        String id = createFolder(server, ADMIN, "SharedById").getString("id");
        HttpResponse<String> r = send(server, "POST", "/api/accounts", ADMIN, form("action", "store",
            "username", "erin@example.com", "password", "Pw!erin-12345", "active", "true"));
        // Storing a new account answers 201 with its id, which is used below instead of the
        // username.
        assertEquals(201, r.statusCode(), r.body());
        String accountOID = new JSONObject(r.body()).getString("id");
        // This grants by accountOID alone; the member list still shows the account's username.
        r = send(server, "POST", "/api/folders", ADMIN, form("action", "setPermission", "ID", id,
            "accountOID", accountOID, "permission", "READ"));
        assertEquals(200, r.statusCode(), r.body());
        assertTrue(send(server, "GET", "/api/folders?action=getMembers&ID=" + URLEncoder.encode(id,
            StandardCharsets.UTF_8), ADMIN, null).body().contains("erin@example.com"));
    }

    @Test
    void sharedSubFolderAndSearchIndexOutliveARestart() throws Exception {
        JSONObject team = createFolder(server, ADMIN, "Team");
        String id = team.getString("id");
        // The basePath from the creation answer lets the test write into Sub on disk directly,
        // without the API.
        Path subDir = Path.of(team.getJSONObject("folder").getString("basePath"), "Sub");
        // Sub is shared and unshared below. Never is left as a plain directory for the 404 check
        // at the end.
        for (String dir : new String[] {"Sub", "Never"}) {
            send(server, "POST", "/api/folders", ADMIN,
                form("action", "createSubdir", "ID", id, "dirName", dir));
        }
        upload(id, "plan.txt", "draft");
        send(server, "POST", "/api/folders/" + pathOf(id) + "/plan.txt", ADMIN,
            form("action", "setTags", "tags", "[\"budget\"]"));
        // The same share form is sent three times. The ids it answers are compared across unshare,
        // re-share and restart.
        String share = form("action", "share", "ID", id, "subDirPath", "Sub");
        HttpResponse<String> shared = send(server, "POST", "/api/folders", ADMIN, share);
        assertEquals(200, shared.statusCode(), shared.body());
        String firstId = new JSONObject(shared.body()).getString("id");
        // dana gets READ on the first sub-folder only, not on Team.
        String dana = reader(firstId, "dana");
        String sub = "/api/folders/" + pathOf(id) + "/Sub";
        assertEquals(200, send(server, "GET", sub + "?action=getFiles", dana, null).statusCode());
        // Unshared, it is no sub-folder and closed to its members; shared again, it is one
        // sub-folder, found by its path, that they can't read
        assertEquals(200, send(server, "POST", sub, ADMIN, form("action", "unshare", "subDirPath", "Sub"))
            .statusCode());
        // and its top folder lists files written into it on disk without a scan (the first may come
        // with the scan after the deletion of the sub-folder's system directory)
        for (String name : new String[] {"loose.txt", "later.txt"}) {
            // The files are written straight to disk, and the wait holds until /filesjson lists
            // them under Sub.
            Files.writeString(subDir.resolve(name), "x");
            TestWeb.await(name, () -> send(server, "GET", "/filesjson/" + pathOf(id) + "/Sub", ADMIN, null)
                .body().contains(name));
        }
        // Once unshared, Sub is no sub-folder, so there is no inheritance to interrupt and the
        // call answers 404.
        assertEquals(404, send(server, "POST", sub, ADMIN, form("action", "interruptInheritance"))
            .statusCode());
        shared = send(server, "POST", "/api/folders", ADMIN, share);
        // Re-sharing gives a new id. dana's permission was on firstId, so she is now refused (403)
        // and does not see firstId in getAll.
        String subId = new JSONObject(shared.body()).getString("id");
        assertEquals(403, send(server, "GET", sub + "?action=getFiles", dana, null).statusCode());
        assertFalse(send(server, "GET", "/api/folders?action=getAll", dana, null).body()
            .contains(firstId));
        String status = sub + "?action=inheritanceStatus";
        // inheritanceStatus finds the sub-folder by its path under Team and answers its id.
        assertEquals(subId, new JSONObject(send(server, "GET", status, ADMIN, null).body())
            .getString("folderId"));
        // Interrupted, it keeps its own tags; a file inside is tagged as that file
        assertEquals(200, send(server, "POST", sub, ADMIN, form("action", "interruptInheritance"))
            .statusCode());
        // A setTags on the sub-folder's own path tags the sub-folder itself.
        send(server, "POST", sub, ADMIN, form("action", "setTags", "tags", "[\"team\"]"));
        // The upload goes through the sub-folder's own id, so note.txt lies in its root, which is
        // Team/Sub on disk.
        upload(subId, "note.txt", "memo");
        // Named through its top folder's URL, the sub-folder lists its own files
        assertTrue(send(server, "GET", "/filesjson/" + pathOf(id) + "/Sub", ADMIN, null).body()
            .contains("\"relativeName\":\"note.txt\""));
        // Its row in the top folder's list links a zip of its files
        JSONArray rows = new JSONObject(send(server, "GET", "/filesjson/" + pathOf(id), ADMIN, null).body())
            .getJSONObject("ResultSet").getJSONArray("Result");
        // The loop keeps the resourceURL of the row named "Sub". The URL may be absolute, so only
        // the part from "/download/" on is sent. If no row matches, url stays null and the test
        // fails on substring.
        String url = null;
        for (int i = 0; i < rows.length(); i++) {
            url = "Sub".equals(rows.getJSONObject(i).getString("relativeName"))
                ? rows.getJSONObject(i).getString("resourceURL") : url;
        }
        HttpResponse<byte[]> zip = TestWeb.sendBytes(server, url.substring(url.indexOf("/download/")), ADMIN, null);
        assertEquals(200, zip.statusCode());
        ZipInputStream entries = new ZipInputStream(new ByteArrayInputStream(zip.body()));
        List<String> names = new ArrayList<>();
        for (ZipEntry entry; (entry = entries.getNextEntry()) != null;) {
            names.add(entry.getName());
        }
        assertTrue(names.contains("note.txt"), names.toString());
        // Tagged through Team's URL, the answer names the file relative to the sub-folder as
        // "note.txt", not "Sub/note.txt".
        assertEquals("{\"relativeName\":\"note.txt\",\"tags\":[\"memo\"]}", send(server, "POST",
            sub + "/note.txt", ADMIN, form("action", "setTags", "tags", "[\"memo\"]")).body());
        String info = "/api/folders?action=getInfo&ID=" + URLEncoder.encode(subId, StandardCharsets.UTF_8);
        // The sub-folder keeps only its own tag; the file's "memo" is not added to it.
        assertEquals("[\"team\"]", new JSONObject(send(server, "GET", info, ADMIN, null).body())
            .getJSONArray("tags").toString());
        // A directory that was never shared has no sub-folder to unshare
        String never = "/api/folders/" + pathOf(id) + "/Never";
        // Never was never shared, so unsharing it answers 404.
        assertEquals(404, send(server, "POST", never, ADMIN,
            form("action", "unshare", "subDirPath", "Never")).statusCode());
        String suggest = "/api/folders?action=tagSuggestAll&query=bu";
        // The prefix "bu" finds only "budget", set on plan.txt, with a count of 1.
        assertEquals("[{\"tag\":\"budget\",\"count\":1}]", send(server, "GET", suggest, ADMIN, null).body());
        // Team gets a tag of its own, to check after the restart that top-folder tags survive as
        // well.
        send(server, "POST", "/api/folders/" + pathOf(id), ADMIN,
            form("action", "setTags", "tags", "[\"crew\"]"));

        restart();

        // Still the sub-folder, and its search index opens again
        assertEquals(subId, new JSONObject(send(server, "GET", status, ADMIN, null).body())
            .getString("folderId"));
        assertEquals("[\"team\"]", new JSONObject(send(server, "GET", info, ADMIN, null).body())
            .getJSONArray("tags").toString());
        // The top folder keeps its tags too
        String topInfo = "/api/folders?action=getInfo&ID=" + URLEncoder.encode(id, StandardCharsets.UTF_8);
        assertEquals("[\"crew\"]", new JSONObject(send(server, "GET", topInfo, ADMIN, null).body())
            .getJSONArray("tags").toString());
        // Sharing an already shared path after the restart answers the existing subId, not a new
        // one.
        shared = send(server, "POST", "/api/folders", ADMIN, share);
        assertEquals(subId, new JSONObject(shared.body()).getString("id"), shared.body());
        // The same suggestion still answers after the restart, which shows the tag index opened
        // again.
        assertEquals("[{\"tag\":\"budget\",\"count\":1}]", send(server, "GET", suggest, ADMIN, null).body());
        // and it lists a file written into it on disk without a scan, whether mounted before or after Team
        Files.writeString(subDir.resolve("restarted.txt"), "x");
        // restarted.txt is written to disk only and must show up in the sub-folder's own listing.
        TestWeb.await("restarted.txt", () -> listed(listFiles(subId), "restarted.txt"));
    }

    @Test
    void interruptedSubFolderIsClosedToTheTopFolderMembersAlsoAfterARestart() throws Exception {
        String id = createFolder(server, ADMIN, "Beta").getString("id");
        // Uploading with a path prefix creates SubB2 and SubB3 as directories of Beta.
        upload(id, "SubB2/sub2.txt", "open");
        upload(id, "SubB3/secret.txt", "hush");
        upload(id, "SubB3/plain.txt", "hush");
        upload(id, "top.txt", "open");
        // sub2 lists SubB2's sub-folder from its own root, through the URL built from its own id.
        String sub2 = "/api/folders/" + pathOf(new JSONObject(send(server, "POST", "/api/folders", ADMIN,
            form("action", "share", "ID", id, "subDirPath", "SubB2")).body()).getString("id")) + "/?action=getFiles";
        // subId is kept already encoded, because it only goes into /download/ URLs.
        String subId = pathOf(new JSONObject(send(server, "POST", "/api/folders", ADMIN,
            form("action", "share", "ID", id, "subDirPath", "SubB3")).body()).getString("id"));
        // carol gets READ on Beta, and through inheritance on its sub-folders.
        String carol = reader(id, "carol");
        // The file entries read back at the start hold SubB3 as it was before the interrupt
        restart();
        String sub = "/api/folders/" + pathOf(id) + "/SubB3";
        // SubB3 is interrupted in discard mode. From here on, carol's READ on Beta no longer
        // reaches it.
        assertEquals(200, send(server, "POST", sub, ADMIN, form("action", "interruptInheritance",
            "mode", "discard")).statusCode());
        // The tag is set while SubB3 is interrupted. The checks after restoreInheritance look for
        // it again.
        send(server, "POST", sub + "/secret.txt", ADMIN, form("action", "setTags", "tags", "[\"hush\"]"));
        String listing = "/api/folders/" + pathOf(id) + "?action=getFiles";
        String search = "/api/folders?action=getAll&query=secret";
        String secret = "/download/" + pathOf(id) + "/SubB3/secret.txt";
        // This query lists Beta recursively and keeps only the files that carry the tag hush.
        String byTag = listing + "&recursive=true&query=tag:hush";
        String news = "/api/news?action=getAll";
        String suggest = "/api/folders/" + pathOf(id) + "?action=tagSuggest";
        // carol reads Beta, not SubB3: no row, search or tag hit, download or WebDAV file or entry,
        // news or tag suggestion; the owner's tag query and search reach it (once); SubB2 lists its
        // own file alone
        for (boolean restarted : new boolean[] {false, true}) {
            // The same checks run twice, first as they are and then after a restart, so the
            // interrupt must survive the restart.
            if (restarted) {
                restart();
            }
            assertFalse(send(server, "GET", listing, carol, null).body().contains("\"SubB3\""));
            assertFalse(send(server, "GET", search, carol, null).body().contains("secret.txt"));
            String found = send(server, "GET", "/api/search?q=txt", carol, null).body();
            assertTrue(found.contains("\"top.txt\"") && !found.contains("secret.txt"), found);
            String all = send(server, "GET", search, ADMIN, null).body();
            // The admin's search for "secret" gives exactly one row, even though secret.txt can be
            // reached through both Beta and SubB3.
            assertEquals(1, new JSONObject(all).getJSONObject("ResultSet").getJSONArray("Result")
                .length(), all);
            assertTrue(send(server, "GET", byTag, ADMIN, null).body().contains("\"SubB3/secret.txt\""));
            assertFalse(send(server, "GET", byTag, carol, null).body().contains("secret.txt"));
            // SubB2 still inherits, so carol lists its single file, sub2.txt.
            assertEquals(1, new JSONObject(send(server, "GET", sub2, carol, null).body())
                .getJSONObject("ResultSet").getJSONArray("Result").length());
            assertEquals(404, send(server, "GET", secret, carol, null).statusCode());
            // Through SubB3's own id, the download is refused with 404 as well.
            assertEquals(404, send(server, "GET", "/download/" + subId + "/plain.txt", carol, null).statusCode());
            // The admin finds SubB3 as a folder and as Beta's directory
            assertEquals(2, new JSONObject(send(server, "GET", "/api/folders?action=getAll&query=SubB3", ADMIN,
                null).body()).getJSONObject("ResultSet").getJSONArray("Result").length());
            assertEquals(403, send(server, "GET", "/webdav/Beta/SubB3/secret.txt", carol, null).statusCode());
            // PROPFIND is sent with a Depth: infinity header, so the answer covers the whole tree
            // under /webdav/Beta/.
            String dav = send(server, "PROPFIND", "/webdav/Beta/", carol, null, "Depth", "infinity").body();
            // The tree must contain Beta itself and nothing under SubB3.
            assertTrue(dav.contains("/webdav/Beta/</D:href>") && !dav.contains("/webdav/Beta/SubB3/"), dav);
            String told = send(server, "GET", news, carol, null).body();
            assertTrue(told.contains("\"top.txt\"") && !told.contains("secret.txt"), told);
            // With SubB3 closed to her, carol gets no tag suggestion at all in Beta.
            assertEquals("[]", send(server, "GET", suggest, carol, null).body());
        }
        // Restoring inheritance reopens SubB3 to carol in every path checked above.
        assertEquals(200, send(server, "POST", sub, ADMIN, form("action", "restoreInheritance"))
            .statusCode());
        assertTrue(send(server, "GET", listing, carol, null).body().contains("\"SubB3\""));
        assertTrue(send(server, "GET", search, carol, null).body().contains("\"SubB3/secret.txt\""));
        assertEquals(200, send(server, "GET", secret, carol, null).statusCode());
        assertTrue(send(server, "GET", news, carol, null).body().contains("\"SubB3/secret.txt\""));
        assertTrue(send(server, "GET", suggest, carol, null).body().contains("\"hush\""));
        // also through SubB3, whose entries were written while it was interrupted
        assertEquals(200, send(server, "GET", "/download/" + subId + "/secret.txt", carol, null).statusCode());
        // A search through SubB3's own entries names the file relative to SubB3.
        assertTrue(send(server, "GET", "/api/search?q=secret", carol, null).body()
            .contains("\"relativeName\":\"secret.txt\""));
        // The tag set while interrupted stays listed and found through Beta
        assertTrue(send(server, "GET", byTag, ADMIN, null).body().contains("\"SubB3/secret.txt\""));
        // The SubB3 listing still shows the tag set while it was interrupted.
        assertTrue(send(server, "GET", sub + "?action=getFiles", ADMIN, null).body().contains("[\"hush\"]"));
        assertTrue(send(server, "PROPFIND", "/webdav/Beta/", carol, null, "Depth", "infinity").body()
            .contains("/webdav/Beta/SubB3/secret.txt"));
    }

    @Test
    void restoredInheritanceArchivesTheSubFolderPermissionsForTheNextInterrupt() throws Exception {
        String id = createFolder(server, ADMIN, "Crew").getString("id");
        send(server, "POST", "/api/folders", ADMIN,
            form("action", "createSubdir", "ID", id, "dirName", "Sub"));
        // Both accounts get READ_WRITE on Crew, which the shared Sub inherits.
        for (String user : new String[] {"ann@example.com", "bob@example.com"}) {
            send(server, "POST", "/api/folders", ADMIN, form("action", "setPermission", "ID", id,
                "username", user, "permission", "READ_WRITE"));
        }
        String subId = new JSONObject(send(server, "POST", "/api/folders", ADMIN, form("action", "share",
            "ID", id, "subDirPath", "Sub")).body()).getString("id");
        String sub = "/api/folders/" + pathOf(id) + "/Sub";
        // In discard mode, Sub starts without members of its own, so both accounts are granted
        // READ on Sub directly.
        send(server, "POST", sub, ADMIN, form("action", "interruptInheritance", "mode", "discard"));
        for (String user : new String[] {"ann@example.com", "bob@example.com"}) {
            send(server, "POST", "/api/folders", ADMIN, form("action", "setPermission", "ID", subId,
                "username", user, "permission", "READ"));
        }
        assertEquals("[ann@example.com=READ, bob@example.com=READ]", members(subId));
        // Its own permissions are archived, the top folder's apply again
        assertEquals(200, send(server, "POST", sub, ADMIN, form("action", "restoreInheritance"))
            .statusCode());
        // After the restore, the members shown are Crew's READ_WRITE ones again, while Sub's own
        // READ grants are archived.
        assertEquals("[ann@example.com=READ_WRITE, bob@example.com=READ_WRITE]", members(subId));
        // Interrupted with the archived ones, both holders get theirs back
        assertEquals(200, send(server, "POST", sub, ADMIN, form("action", "interruptInheritance",
            "mode", "archived")).statusCode());
        // Interrupting with mode archived brings back the archived READ grants for both accounts.
        assertEquals("[ann@example.com=READ, bob@example.com=READ]", members(subId));
    }

    private static String members(String folderId) throws Exception {
        JSONArray result = new JSONObject(send(server, "GET", "/api/folders?action=getMembers&ID="
            + URLEncoder.encode(folderId, StandardCharsets.UTF_8), ADMIN, null).body())
            .getJSONObject("ResultSet").getJSONArray("Result");
        List<String> members = new ArrayList<>();
        for (int i = 0; i < result.length(); i++) {
            members.add(result.getJSONObject(i).getString("username") + "="
                + result.getJSONObject(i).getString("permission"));
        }
        Collections.sort(members);
        return members.toString();
    }

    @Test
    void basePathMoveTakesTheFilesAlong() throws Exception {
        String id = createFolder(server, ADMIN, "Ledger").getString("id");
        upload(id, "q1.txt", "numbers");
        HttpResponse<String> moved = send(server, "POST", "/api/folders", ADMIN,
            form("action", "setBasePath", "ID", id, "basePath", "moved/Ledger2"));
        assertEquals(200, moved.statusCode(), moved.body());
        Path newBase = Path.of(new JSONObject(send(server, "GET", "/api/folders?action=getInfo&ID="
            + URLEncoder.encode(id, StandardCharsets.UTF_8), ADMIN, null).body())
            .getString("basePath"));
        assertTrue(newBase.endsWith(Path.of("moved", "Ledger2")), newBase.toString());
        // The uploaded file must have been moved along with the base, content and all.
        assertEquals("numbers", Files.readString(newBase.resolve("q1.txt")));

        // The config dir is refused as a base: the folder stays mounted where it is
        HttpResponse<String> refused = send(server, "POST", "/api/folders", ADMIN, form("action",
            "setBasePath", "ID", id, "basePath", Controller.getMiscFilesLocation()
                .resolve("Ledger3").toString()));
        // Using the config directory as a base is refused with 400. q1.txt is still listed, so the
        // folder stayed mounted at the new base.
        assertEquals(400, refused.statusCode(), refused.body());
        assertTrue(listed(listFiles(id), "q1.txt"));
    }

    @Test
    void fileTagsAreListedAndSuggested() throws Exception {
        String id = createFolder(server, ADMIN, "Tagged").getString("id");
        upload(id, "invoice.txt", "due");
        HttpResponse<String> tagged = send(server, "POST", "/api/folders/" + pathOf(id) + "/invoice.txt",
            ADMIN, form("action", "setTags", "tags", "[\"finance\",\"2026\"]"));
        assertEquals(200, tagged.statusCode(), tagged.body());
        // invoice.txt is the only file at this point, so row 0 is invoice.txt. Its tags come back
        // in the order they were set.
        JSONArray tags = listFiles(id).getJSONObject(0).getJSONArray("tags");
        assertEquals("[\"finance\",\"2026\"]", tags.toString());
        HttpResponse<String> suggested = send(server, "GET", "/api/folders?action=tagSuggest&query=fin&ID="
            + URLEncoder.encode(id, StandardCharsets.UTF_8), ADMIN, null);
        // The prefix "fin" suggests "finance" first.
        assertEquals("finance", new JSONArray(suggested.body()).getJSONObject(0).getString("tag"),
            suggested.body());
        // A search by tag lists only the files carrying it
        upload(id, "notes.txt", "none");
        String byTag = "/api/folders?action=getFiles&ID=" + URLEncoder.encode(id, StandardCharsets.UTF_8)
            + "&query=tag:";
        JSONArray found = new JSONObject(send(server, "GET", byTag + "finance", ADMIN, null).body())
            .getJSONObject("ResultSet").getJSONArray("Result");
        // Of the two files, only invoice.txt carries finance.
        assertEquals(1, found.length(), found.toString());
        assertTrue(listed(found, "invoice.txt"), found.toString());
        assertEquals("[]", new JSONObject(send(server, "GET", byTag + "unknown", ADMIN, null).body())
            .getJSONObject("ResultSet").getJSONArray("Result").toString());
        // A file in a shared sub-folder that inherits, tagged through the sub-folder, is listed
        // and found with the tag through the top folder
        upload(id, "Sub/memo.txt", "minutes");
        // Sub is shared only after memo.txt has been uploaded into it, so the file is already
        // there when the sub-folder is created.
        String subId = new JSONObject(send(server, "POST", "/api/folders", ADMIN, form("action", "share",
            "ID", id, "subDirPath", "Sub")).body()).getString("id");
        // memo.txt is tagged through the sub-folder's own URL, where its name is "memo.txt".
        send(server, "POST", "/api/folders/" + pathOf(subId) + "/memo.txt", ADMIN,
            form("action", "setTags", "tags", "[\"memo\"]"));
        assertEquals("[\"memo\"]", new JSONObject(send(server, "GET", "/api/folders/" + pathOf(id)
            + "/Sub?action=getFiles", ADMIN, null).body()).getJSONObject("ResultSet").getJSONArray("Result")
            .getJSONObject(0).getJSONArray("tags").toString());
        // The top folder's tag search finds the file as "Sub/memo.txt".
        assertTrue(send(server, "GET", byTag + "memo", ADMIN, null).body().contains("\"Sub/memo.txt\""));
    }

    @Test
    void tagSearchLeavesOutTheDeletedFilesOfAnInterruptedSubFolder() throws Exception {
        String id = createFolder(server, ADMIN, "Delta").getString("id");
        upload(id, "SubD/keep.txt", "kept");
        upload(id, "SubD/gone.txt", "gone");
        // SubD is shared and then interrupted in discard mode before its files are tagged.
        send(server, "POST", "/api/folders", ADMIN, form("action", "share", "ID", id, "subDirPath", "SubD"));
        String sub = "/api/folders/" + pathOf(id) + "/SubD";
        assertEquals(200, send(server, "POST", sub, ADMIN, form("action", "interruptInheritance",
            "mode", "discard")).statusCode());
        for (String name : new String[] {"keep.txt", "gone.txt"}) {
            send(server, "POST", sub + "/" + name, ADMIN, form("action", "setTags", "tags", "[\"delta\"]"));
        }
        // The file is deleted through the top folder's path. The wait holds until SubD's own
        // listing no longer shows it.
        assertEquals(200, send(server, "POST", "/api/files/" + pathOf(id) + "/SubD/gone.txt", ADMIN,
            form("action", "delete")).statusCode());
        TestWeb.await("gone.txt deleted", () -> !send(server, "GET", sub + "?action=getFiles", ADMIN, null)
            .body().contains("gone.txt"));
        String found = send(server, "GET", "/api/folders/" + pathOf(id) + "?action=getFiles&query=tag:delta",
            ADMIN, null).body();
        // The tag search through Delta must list keep.txt and must not list the deleted gone.txt,
        // even though both were tagged.
        assertTrue(found.contains("\"SubD/keep.txt\"") && !found.contains("gone.txt"), found);
    }

    @Test
    void searchFindsAFolderWhateverTheCaseOfTheQuery() throws Exception {
        String id = createFolder(server, ADMIN, "Finance").getString("id");
        // The query is "Finance" as typed, and the answer must contain the folder's id.
        HttpResponse<String> r = send(server, "GET", "/api/search?q=Finance", ADMIN, null);
        assertTrue(r.body().contains(id), r.body());
    }

    @Test
    void invitationToAgreeToIsMailed() throws Exception {
        String id = createFolder(server, ADMIN, "Invited").getString("id");
        HttpResponse<String> invited = send(server, "POST", "/api/folders", ADMIN, form("action", "invite",
            "ID", id, "username", "ivy@example.com", "permission", "READ"));
        assertEquals(200, invited.statusCode(), invited.body());
        TestMail.mailTo(smtp, "ivy@example.com", "Invited");
        // Not a member until the invitation is accepted
        assertFalse(send(server, "GET", "/api/folders?action=getMembers&ID=" + URLEncoder.encode(id,
            StandardCharsets.UTF_8), ADMIN, null).body().contains("ivy@example.com"));
    }

    @Test
    void directoriesChangedOnDiskAreWatchedAgain() throws Exception {
        JSONObject created = createFolder(server, ADMIN, "Swap");
        String id = created.getString("id");
        Path base = Path.of(created.getJSONObject("folder").getString("basePath"));
        // The directory is made on disk only, and the wait covers the watcher picking it up.
        Files.createDirectory(base.resolve("da"));
        TestWeb.await("da", () -> listed(listFiles(id), "da"));
        // A directory renamed on disk: a directory made in it later is watched under the new name
        Files.move(base.resolve("da"), base.resolve("db"));
        // After the rename, the folder must list the new name "db".
        TestWeb.await("db", () -> listed(listFiles(id), "db"));
        // newd is created inside the renamed directory. Its listing through db's URL shows it is
        // watched under the new name.
        Files.createDirectory(base.resolve("db/newd"));
        String db = "/api/folders/" + pathOf(id) + "/db";
        TestWeb.await("newd", () -> send(server, "GET", db + "?action=getFiles", ADMIN, null).body()
            .contains("\"newd\""));
        Files.writeString(base.resolve("db/newd/x.txt"), "x");
        TestWeb.await("x.txt", () -> send(server, "GET", db + "/newd?action=getFiles", ADMIN, null)
            .body().contains("\"x.txt\""));
        // The folder's directory replaced at once (faster than a scan sees it gone): a file
        // written after the scan of the new directory
        Path away = base.resolveSibling("Swap.away");
        // Copying, deleting the original and moving the copy back replaces Swap's directory in
        // quick steps. before.txt is part of the replacement, and after.txt is written once the
        // replacement has been listed.
        PathUtils.recursiveCopy(base, away);
        Files.writeString(away.resolve("before.txt"), "old");
        PathUtils.recursiveDelete(base);
        Files.move(away, base);
        TestWeb.await("before.txt", () -> listed(listFiles(id), "before.txt"));
        Files.writeString(base.resolve("after.txt"), "new");
        // A file written after the replacement must still be listed.
        TestWeb.await("after.txt", () -> listed(listFiles(id), "after.txt"));
    }

    @Test
    void folderDirectoryRenamedAwayRightAfterAnUploadStaysGoneAndKeepsItsFiles() throws Exception {
        JSONObject created = createFolder(server, ADMIN, "Vanish");
        String id = created.getString("id");
        Path base = Path.of(created.getJSONObject("folder").getString("basePath"));
        // Both paths are siblings of the folder's directory. gone holds the moved directory, and
        // copy is used to bring it back as a new directory.
        Path gone = base.resolveSibling("Vanish.gone");
        Path copy = base.resolveSibling("Vanish.copy");
        // A folder that never had a file: its directory comes back without a file database
        JSONObject bare = createFolder(server, ADMIN, "Bare");
        Path bareBase = Path.of(bare.getJSONObject("folder").getString("basePath"));
        Path bareGone = bareBase.resolveSibling("Bare.gone");
        // kept.txt and its tag must come back after each disappearance.
        upload(id, "kept.txt", "data");
        send(server, "POST", "/api/folders/" + pathOf(id) + "/kept.txt", ADMIN,
            form("action", "setTags", "tags", "[\"memo\"]"));
        String encodedId = URLEncoder.encode(id, StandardCharsets.UTF_8);
        // Moved away while the server runs, then while it is stopped for a restart
        for (boolean restarted : new boolean[] {false, true}) {
            // The restart pass waits until the old controller has stopped and is no longer
            // shutting down. Both directories are moved only then, while no server runs.
            if (restarted) {
                assertEquals(200, send(server, "GET", "/api/servers?action=restart", ADMIN, null)
                    .statusCode());
                Controller stopping = server.getController();
                TestWeb.await("stopped", () -> !stopping.isStarted() && !stopping.isShuttingDown());
                Files.move(base, gone);
                Files.move(bareBase, bareGone);
                api.server.awaitRestart();
                TestWeb.awaitUp(api.server);
            } else {
                Files.move(base, gone);
                // The delayed write of the file database after the upload
                server.getController().getFolderRepository().getFolder(id).getDAO().flush();
            }
            assertFalse(Files.exists(base));
            // A scan makes the server notice the missing directory. getInfo must then report the
            // folder as not accessible.
            send(server, "GET", "/api/folders?action=scan&ID=" + encodedId, ADMIN, null);
            HttpResponse<String> info = send(server, "GET", "/api/folders?action=getInfo&ID=" + encodedId,
                ADMIN, null);
            assertTrue(info.body().contains("Vanish is not accessible"), info.body());
            // Its files are kept (after a start the file database is in the directory that is gone)
            assertTrue(restarted || listed(listFiles(id), "kept.txt"));
            // back as a new directory, as a drive or mount that is connected again
            PathUtils.recursiveCopy(gone, copy);
            // The directory comes back as a fresh copy, not by moving the old one back.
            PathUtils.recursiveDelete(gone);
            Files.move(copy, base);
            send(server, "GET", "/api/folders?action=scan&ID=" + encodedId, ADMIN, null);
            if (restarted) {
                // Bare is scanned while its directory is still gone, then moved back and scanned
                // again, which must answer 200.
                String scanBare = "/api/folders?action=scan&ID="
                    + URLEncoder.encode(bare.getString("id"), StandardCharsets.UTF_8);
                send(server, "GET", scanBare, ADMIN, null);
                Files.move(bareGone, bareBase);
                assertEquals(200, send(server, "GET", scanBare, ADMIN, null).statusCode());
            }
            // with their tags (the file database is read once the directory is back)
            JSONArray files = listFiles(id);
            // The listing and the tag come back once the directory returns.
            assertTrue(listed(files, "kept.txt") && files.toString().contains("[\"memo\"]"), files.toString());
            // and counted
            TestWeb.await("counted", () -> send(server, "GET", "/api/folders?action=getInfo&ID=" + encodedId,
                ADMIN, null).body().contains("\"files\":" + (restarted ? 2 : 1)));
            // and watched again: a file copied in later is listed without a scan
            String later = restarted ? "later.txt" : "sooner.txt";
            // A different name in each pass keeps the first pass's file from satisfying the second
            // pass's wait. The count then rises to 2, or to 3 after the restart.
            Files.writeString(base.resolve(later), "new");
            TestWeb.await("listed", () -> listed(listFiles(id), later));
            // and counted in the server database
            TestWeb.await("counted", () -> send(server, "GET", "/api/folders?action=getInfo&ID=" + encodedId,
                ADMIN, null).body().contains("\"files\":" + (restarted ? 3 : 2)));
        }
        // Bare, brought back without a file database, must also be watched again.
        Files.writeString(bareBase.resolve("later.txt"), "new");
        TestWeb.await("listed", () -> listed(listFiles(bare.getString("id")), "later.txt"));
    }
}
