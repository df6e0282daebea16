package de.prinonor.powerfolder.server.web.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.util.VelocityTools;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Properties;

/**
 * The folder, file, permission and file link jobs of the JSON API, called over HTTP on the
 * server started the way PowerFolderService starts it (temp config dir, loopback port).
 */
class FolderApiJobsTest {

    private static final String ADMIN = "admin:password";

    private static TestServerInstance server;
    private static GreenMail smtp;
    private static String base;
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    @BeforeAll
    static void startServer() throws Exception {
        smtp = new GreenMail(new ServerSetup(TestServerInstance.freePort(), "127.0.0.1",
            ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        // Below target/: the server refuses folder bases in temp directories.
        server = new TestServerInstance(Files.createTempDirectory(
            Files.createDirectories(Path.of("target", "test-homes")), "pf-folder-api").toAbsolutePath(),
            settings());
        base = server.getWebURL();
        for (int i = 0; i < 120; i++) {
            try {
                if (send("GET", "/testavailability", null, null).statusCode() == 200) {
                    return;
                }
            } catch (java.io.IOException e) {
                // not up yet
            }
            Thread.sleep(500);
        }
        throw new IllegalStateException("Server did not start on " + base);
    }

    private static Properties settings() {
        Properties p = new Properties();
        // File links are used without login only while public web access is allowed.
        p.setProperty("web.public_access.allowed", "true");
        // Invitations wait for the invitee to agree; the invitee is told by mail
        p.setProperty("folders.invitation.agree", "true");
        p.setProperty("mail.smtp.host", "127.0.0.1:" + smtp.getSmtp().getPort());
        p.setProperty("mail.defaultfrom.email", "noreply@example.com");
        p.setProperty("mail.admin.email", "admin@example.com");
        return p;
    }

    @AfterAll
    static void stopServer() {
        if (server != null) {
            server.close();
        }
        smtp.stop();
    }

    private static HttpResponse<String> send(String method, String path, String user,
        String form) throws Exception
    {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base + path));
        if (user != null) {
            b.header("Authorization", "Basic " + Base64.getEncoder()
                .encodeToString(user.getBytes(StandardCharsets.UTF_8)));
        }
        if (form != null) {
            b.header("Content-Type", "application/x-www-form-urlencoded");
            b.method(method, HttpRequest.BodyPublishers.ofString(form));
        } else {
            b.method(method, HttpRequest.BodyPublishers.noBody());
        }
        return HTTP.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static String form(String... kv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    private static String createFolder(String name) throws Exception {
        HttpResponse<String> r = send("POST", "/api/folders", ADMIN,
            form("action", "create", "name", name));
        assertEquals(201, r.statusCode(), r.body());
        return new JSONObject(r.body()).getString("id");
    }

    private static String pathOf(String folderId) {
        return VelocityTools.base64Encode(folderId).replace("=", "");
    }

    private static void upload(String folderId, String name, String content) throws Exception {
        String boundary = "----pf" + System.nanoTime();
        String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"ajax\"\r\n\r\n1\r\n"
            + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
            + name + "\"\r\nContent-Type: text/plain\r\n\r\n" + content + "\r\n--" + boundary + "--\r\n";
        HttpRequest req = HttpRequest.newBuilder(URI.create(base + "/api/upload/" + pathOf(folderId)))
            .header("Authorization", "Basic " + Base64.getEncoder()
                .encodeToString(ADMIN.getBytes(StandardCharsets.UTF_8)))
            .header("Content-Type", "multipart/form-data; boundary=" + boundary)
            .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        HttpResponse<String> r = HTTP.send(req, HttpResponse.BodyHandlers.ofString());
        assertTrue(r.statusCode() < 300, r.statusCode() + " " + r.body());
    }

    private static JSONArray listFiles(String folderId) throws Exception {
        HttpResponse<String> r = send("GET", "/api/folders?action=getFiles&ID="
            + URLEncoder.encode(folderId, StandardCharsets.UTF_8), ADMIN, null);
        assertEquals(200, r.statusCode(), r.body());
        return new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result");
    }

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
        String id = createFolder("Projects");
        HttpResponse<String> info = send("GET", "/api/folders?action=getInfo&ID="
            + URLEncoder.encode(id, StandardCharsets.UTF_8), ADMIN, null);
        assertEquals(200, info.statusCode(), info.body());
        assertTrue(info.body().contains("Projects"), info.body());

        HttpResponse<String> renamed = send("POST", "/api/folders", ADMIN,
            form("action", "rename", "ID", id, "newName", "Projects 2025"));
        assertEquals(200, renamed.statusCode(), renamed.body());
        HttpResponse<String> all = send("GET", "/api/folders?action=getAll", ADMIN, null);
        assertTrue(all.body().contains("Projects 2025"), all.body());

        HttpResponse<String> deleted = send("POST", "/api/folders", ADMIN,
            form("action", "delete", "ID", id, "deleteData", "1"));
        assertEquals(200, deleted.statusCode(), deleted.body());
        assertFalse(send("GET", "/api/folders?action=getAll", ADMIN, null).body()
            .contains("\"" + id + "\""));
    }

    @Test
    void filesAreUploadedListedRenamedMovedAndDeleted() throws Exception {
        String id = createFolder("Reports");
        upload(id, "a.txt", "hello");
        assertTrue(listed(listFiles(id), "a.txt"));

        HttpResponse<String> renamed = send("POST", "/api/files/" + pathOf(id) + "/a.txt", ADMIN,
            form("action", "rename", "oldName", "a.txt", "newName", "b.txt"));
        assertEquals(200, renamed.statusCode(), renamed.body());
        assertTrue(listed(listFiles(id), "b.txt"));

        send("POST", "/api/folders", ADMIN, form("action", "createSubdir", "ID", id, "dirName", "archive"));
        HttpResponse<String> moved = send("POST", "/api/folders", ADMIN,
            form("action", "move", "ID", id, "source", "b.txt", "target", "archive/b.txt", "delete", "true"));
        assertEquals(200, moved.statusCode(), moved.body());

        HttpResponse<String> deleted = send("POST", "/api/files/" + pathOf(id) + "/archive/b.txt",
            ADMIN, form("action", "delete"));
        assertEquals(200, deleted.statusCode(), deleted.body());
        assertFalse(listed(listFiles(id), "b.txt"));
    }

    @Test
    void folderIsSharedWithAnotherAccount() throws Exception {
        String id = createFolder("Shared");
        HttpResponse<String> set = send("POST", "/api/folders", ADMIN, form("action", "setPermission",
            "ID", id, "username", "dave@example.com", "permission", "READ_WRITE"));
        assertTrue(set.statusCode() == 200 || set.statusCode() == 201, set.body());
        HttpResponse<String> members = send("GET", "/api/folders?action=getMembers&ID="
            + URLEncoder.encode(id, StandardCharsets.UTF_8), ADMIN, null);
        assertEquals(200, members.statusCode(), members.body());
        assertTrue(members.body().contains("dave@example.com"), members.body());
        // Granted on the folder itself, not inherited from a parent.
        assertFalse(members.body().contains("permissionInheritedFrom"), members.body());

        HttpResponse<String> denied = send("POST", "/api/folders", ADMIN, form("action", "setPermission",
            "ID", id, "username", "dave@example.com", "permission", "NO_SUCH_MODE"));
        assertEquals(400, denied.statusCode(), denied.body());
    }

    @Test
    void basePathMoveTakesTheFilesAlong() throws Exception {
        String id = createFolder("Ledger");
        upload(id, "q1.txt", "numbers");
        HttpResponse<String> moved = send("POST", "/api/folders", ADMIN,
            form("action", "setBasePath", "ID", id, "basePath", "moved/Ledger2"));
        assertEquals(200, moved.statusCode(), moved.body());
        Path newBase = Path.of(new JSONObject(send("GET", "/api/folders?action=getInfo&ID="
            + URLEncoder.encode(id, StandardCharsets.UTF_8), ADMIN, null).body())
            .getString("basePath"));
        assertTrue(newBase.endsWith(Path.of("moved", "Ledger2")), newBase.toString());
        assertEquals("numbers", Files.readString(newBase.resolve("q1.txt")));

        // The config dir is refused as a base: the folder stays mounted where it is
        HttpResponse<String> refused = send("POST", "/api/folders", ADMIN, form("action",
            "setBasePath", "ID", id, "basePath", Controller.getMiscFilesLocation()
                .resolve("Ledger3").toString()));
        assertEquals(400, refused.statusCode(), refused.body());
        assertTrue(listed(listFiles(id), "q1.txt"));
    }

    @Test
    void fileTagsAreListedAndSuggested() throws Exception {
        String id = createFolder("Tagged");
        upload(id, "invoice.txt", "due");
        HttpResponse<String> tagged = send("POST", "/api/folders/" + pathOf(id) + "/invoice.txt",
            ADMIN, form("action", "setTags", "tags", "[\"finance\",\"2026\"]"));
        assertEquals(200, tagged.statusCode(), tagged.body());
        JSONArray tags = listFiles(id).getJSONObject(0).getJSONArray("tags");
        assertEquals("[\"finance\",\"2026\"]", tags.toString());
        HttpResponse<String> suggested = send("GET", "/api/folders?action=tagSuggest&query=fin&ID="
            + URLEncoder.encode(id, StandardCharsets.UTF_8), ADMIN, null);
        assertEquals("finance", new JSONArray(suggested.body()).getJSONObject(0).getString("tag"),
            suggested.body());
    }

    @Test
    void invitationToAgreeToIsMailed() throws Exception {
        String id = createFolder("Invited");
        HttpResponse<String> invited = send("POST", "/api/folders", ADMIN, form("action", "invite",
            "ID", id, "username", "ivy@example.com", "permission", "READ"));
        assertEquals(200, invited.statusCode(), invited.body());
        assertTrue(mailed("ivy@example.com", "Invited"));
        // Not a member until the invitation is accepted
        assertFalse(send("GET", "/api/folders?action=getMembers&ID=" + URLEncoder.encode(id,
            StandardCharsets.UTF_8), ADMIN, null).body().contains("ivy@example.com"));
    }

    private static boolean mailed(String to, String subjectPart) throws Exception {
        for (int i = 0; i < 30; i++) {
            for (javax.mail.internet.MimeMessage m : smtp.getReceivedMessages()) {
                if (to.equals(m.getAllRecipients()[0].toString())
                    && m.getSubject().contains(subjectPart))
                {
                    return true;
                }
            }
            Thread.sleep(500);
        }
        return false;
    }

    @Test
    void fileLinkIsCreatedAndRead() throws Exception {
        String id = createFolder("Links");
        upload(id, "c.txt", "link me");
        String file = "/api/filelink/" + pathOf(id) + "/c.txt";
        HttpResponse<String> created = send("GET", file + "?action=createLink", ADMIN, null);
        assertTrue(created.statusCode() < 300, created.body());
        HttpResponse<String> link = send("GET", file + "?action=getFileLink", ADMIN, null);
        assertEquals(200, link.statusCode(), link.body());
        String url = new JSONObject(link.body()).getJSONObject("ResultSet").getJSONArray("Result")
            .getJSONObject(0).getString("downloadUrl");
        // Anyone with the link downloads the file, without credentials.
        HttpResponse<String> download = HTTP.send(HttpRequest.newBuilder(URI.create(url)).build(),
            HttpResponse.BodyHandlers.ofString());
        assertEquals(200, download.statusCode(), download.body());
        assertEquals("link me", download.body());
    }
}
