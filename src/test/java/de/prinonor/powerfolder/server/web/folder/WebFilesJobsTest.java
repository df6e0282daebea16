/*
 * Drives the web interface's file jobs over HTTP against a single server started in startServer.
 * That server also gets the document server, a GreenMail SMTP server, mail settings and public
 * access. Requests take one of three forms: the admin's credentials to /api and /webdav; the
 * admin's session cookie (with the CSRF token where needed) to web pages; or nothing, as a
 * visitor, for link pages. Effects are checked through later downloads, the JSON file list, the
 * folder's directory on disk and the mails GreenMail receives. All tests share the folder Docs and
 * one mailbox. So each test uses its own file names, listed() filters by name, and the invite test
 * empties the mailbox after itself.
 */
package de.prinonor.powerfolder.server.web.folder;

import static de.prinonor.powerfolder.server.core.TestWeb.MULTIPART;
import static de.prinonor.powerfolder.server.core.TestWeb.await;
import static de.prinonor.powerfolder.server.core.TestWeb.createFolder;
import static de.prinonor.powerfolder.server.core.TestWeb.form;
import static de.prinonor.powerfolder.server.core.TestWeb.multipart;
import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static de.prinonor.powerfolder.server.core.TestWeb.sendBytes;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.server.core.TestMail;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;
import de.prinonor.powerfolder.util.Base58;
import de.prinonor.powerfolder.util.VelocityTools;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.wopi.DocumentServerStandIn;

/**
 * The file jobs of the web interface over HTTP on a started server: upload, download, versions,
 * restore and delete, the scan of files changed on disk, thumbnails, file links with and without
 * password, an expired link's page and its removal, WebDAV, a new Office document (the copy of the
 * empty one that opens in the editor; editing is DocumentEditingJobTest's) and the upload form.
 */
class WebFilesJobsTest {

    private static final String ADMIN = "admin:password";
    /**
     * Handed to the server as web.inline_view.onlyoffice.jwt, next to the document server's URLs
     * for ONLYOFFICE and WOPI.
     */
    private static final String JWT_SECRET = "web-files-test-secret-0123456789abcdef";

    private static DocumentServerStandIn docServer;
    private static GreenMail smtp;
    private static TestServerInstance server;
    private static String cookie;
    private static String csrf;
    private static String folderID;
    /**
     * Base64 form of folderID for web paths; /api/folders and /uploadform take the raw folderID
     * instead.
     */
    private static String fid;

    @BeforeAll
    static void startServer() throws Exception {
        // Only the Word edit action for docx is registered, which is what the new-document test
        // opens in the editor.
        docServer = DocumentServerStandIn.start(0).add("Word", "edit", "docx", true);
        Path home = Files.createTempDirectory(
            Files.createDirectories(Path.of("target", "test-homes")), "web-files").toAbsolutePath();
        Properties settings = new Properties();
        smtp = new GreenMail(new ServerSetup(TestServerInstance.freePort(), "127.0.0.1",
            ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        settings.setProperty("mail.smtp.host", "127.0.0.1:" + smtp.getSmtp().getPort());
        settings.setProperty("mail.defaultfrom.email", "noreply@example.org");
        settings.setProperty("mail.admin.email", "admin@example.org");
        settings.setProperty("web.public_access.allowed", "true");
        settings.setProperty("web.inline_view.onlyoffice.url", docServer.getURL());
        settings.setProperty("web.inline_view.wopi.url", docServer.getURL() + "/");
        settings.setProperty("web.inline_view.onlyoffice.jwt", JWT_SECRET);
        server = new TestServerInstance(home, settings);
        TestWeb.awaitUp(server);
        folderID = createFolder(server, ADMIN, "Docs").getString("id");
        fid = VelocityTools.base64Encode(folderID);
        TestWeb.WebSession session = TestWeb.login(server, "admin", "password");
        cookie = session.cookie();
        csrf = session.csrf();
    }

    @AfterAll
    static void stopServer() {
        if (server != null) {
            server.close();
        }
        docServer.stop();
        // The SMTP server is stopped last, after the server that sends mail through it.
        smtp.stop();
    }

    @Test
    void uploadListDownloadOldVersionRestoreAndDelete() throws Exception {
        upload("a.txt", "first".getBytes());
        // The second upload of a.txt makes version 1 and puts "first" into the archive as version
        // 0.
        upload("a.txt", "second".getBytes());
        String list = session("/filesjson/" + fid).body();
        assertTrue(list.contains("\"relativeName\":\"a.txt\"") && list.contains("\"version\":1"), list);
        assertEquals("second", session("/download/" + fid + "/a.txt").body());
        assertEquals("first", session("/download/" + fid + "/a.txt?v=0").body());
        // A Range of bytes=0-2 is inclusive, so three bytes of "second" come back, "sec", with 206
        // Partial Content.
        HttpResponse<String> range = send(server, "GET", "/download/" + fid + "/a.txt", null, null,
            "Cookie", cookie, "Range", "bytes=0-2");
        assertEquals(206, range.statusCode());
        assertEquals("sec", range.body());
        // A name with a space downloads through the list's link to it and the mobile list's
        upload("Plain Dir", "my file.txt", "spaced".getBytes());
        // %20 encodes the space of "Plain Dir"; resourceURL is absolute, so the web URL prefix is
        // cut off before it is requested.
        String resourceURL = new JSONObject(session("/filesjson/" + fid + "/Plain%20Dir").body())
            .getJSONObject("ResultSet").getJSONArray("Result").getJSONObject(0).getString("resourceURL");
        assertEquals("spaced", session(resourceURL.substring(server.getWebURL().length())).body());
        // The mobile list's href starts with the web URL, which Pattern.quote matches literally;
        // the group keeps only the /download path.
        Matcher mobile = Pattern.compile("href=\"" + Pattern.quote(server.getWebURL()) + "(/download/[^\"]+)")
            .matcher(session("/m/files/" + fid + "/Plain%20Dir/").body());
        assertTrue(mobile.find());
        assertEquals("spaced", session(mobile.group(1)).body());

        // The restored version replaces the current one, which goes to the archive. Nothing else
        // is made in the folder's directory, where a scan would take it for a file of the folder.
        Path base = server.getController().getFolderRepository().getFolder(folderID).getLocalBase();
        // Registered before the restore, so every entry created directly in the folder's directory
        // is recorded; WatchService does not report entries inside subdirectories.
        WatchService watch = base.getFileSystem().newWatchService();
        base.register(watch, StandardWatchEventKinds.ENTRY_CREATE);
        assertEquals(201, file("a.txt", "restore", "0").statusCode());
        Set<String> created = new HashSet<>();
        // Each poll waits up to a second. The loop ends after a second with no event, and reset
        // keeps the key reporting.
        for (WatchKey key; (key = watch.poll(1, TimeUnit.SECONDS)) != null; key.reset()) {
            key.pollEvents().forEach(event -> created.add(event.context().toString()));
        }
        watch.close();
        assertEquals(Set.of("a.txt"), created);
        // Archive before the restore: 0 "first". The restore makes "first" current as version 2
        // and archives "second" as version 1.
        assertEquals("first", session("/download/" + fid + "/a.txt").body());
        assertEquals("second", session("/download/" + fid + "/a.txt?v=1").body());
        // The archive keeps folders.archive.versions (5) versions of a file: 1 to 5 of 0 to 6
        for (int v = 3; v <= 6; v++) {
            upload("a.txt", ("version " + v).getBytes());
        }
        assertEquals(404, session("/download/" + fid + "/a.txt?v=0").statusCode());
        assertEquals("second", session("/download/" + fid + "/a.txt?v=1").body());
        // A deleted file stays in the archive and comes back from there
        assertEquals(200, file("a.txt", "delete", null).statusCode());
        assertEquals(404, session("/download/" + fid + "/a.txt").statusCode());
        assertEquals(201, file("a.txt", "restore", "6").statusCode());
        assertEquals("version 6", session("/download/" + fid + "/a.txt").body());
        // The oldest of a full archive (2 to 6) comes back, though archiving the current file removes it there
        assertEquals(201, file("a.txt", "restore", "2").statusCode());
        assertEquals("first", session("/download/" + fid + "/a.txt").body());
        // After all the restores, no file ending in .restoring is left in the folder's
        // .PowerFolder directory.
        try (Stream<Path> system = Files.list(base.resolve(".PowerFolder"))) {
            assertEquals(List.of(), system.filter(p -> p.toString().endsWith(".restoring")).toList());
        }
    }

    @Test
    void theScanFindsWhatChangedOnDisk() throws Exception {
        Path base = server.getController().getFolderRepository().getFolder(folderID).getLocalBase();
        // Written straight to disk, so only a scan makes the server see them.
        Files.writeString(base.resolve("x.bin"), "1");
        Files.writeString(base.resolve("y.bin"), "2");
        Files.writeString(base.resolve("Thumbs.db"), "excluded");
        // The first scan lists x.bin and y.bin at version 0; Thumbs.db is expected never to appear
        // in the list.
        assertEquals(200, scan().statusCode());
        Files.writeString(base.resolve("x.bin"), "11");
        Files.delete(base.resolve("y.bin"));
        // After this scan x.bin's change is version 1 and the deleted y.bin is no longer listed,
        // so the map holds x.bin alone.
        scan();
        assertEquals("{x.bin=1}", listed("x.bin", "y.bin", "Thumbs.db"));
        // A file that comes back is one version up
        Files.writeString(base.resolve("y.bin"), "2 again");
        // y.bin, listed at 0 before its deletion, is listed at 2 once it is back.
        scan();
        assertEquals("{x.bin=1, y.bin=2}", listed("x.bin", "y.bin", "Thumbs.db"));
    }

    private static HttpResponse<String> scan() throws Exception {
        // The folders API takes the raw folderID and admin credentials, not the session.
        return send(server, "POST", "/api/folders", ADMIN, form("action", "scan", "ID", folderID));
    }

    /** @return the versions of those of the names that the web's file list shows */
    private static String listed(String... names) throws Exception {
        JSONArray files = new JSONObject(session("/filesjson/" + fid).body())
            .getJSONObject("ResultSet").getJSONArray("Result");
        // A TreeMap sorts the names, so toString gives a fixed text such as "{x.bin=1, y.bin=2}"
        // to compare against.
        Map<String, Integer> versions = new TreeMap<>();
        for (int i = 0; i < files.length(); i++) {
            // Only the given names are kept, since other tests leave their own files in the shared
            // folder.
            if (List.of(names).contains(files.getJSONObject(i).getString("relativeName"))) {
                versions.put(files.getJSONObject(i).getString("relativeName"),
                    files.getJSONObject(i).getInt("version"));
            }
        }
        return versions.toString();
    }

    /** @param version the archived version the action names, or null */
    private static HttpResponse<String> file(String name, String action, String version)
        throws Exception
    {
        // The version form field is sent only when one is given; delete sends action alone.
        return send(server, "POST", "/api/files/" + fid + "/" + name, ADMIN, version == null
            ? form("action", action) : form("action", action, "version", version));
    }

    @Test
    void thumbnailOfAnUploadedImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 300x100 PNG, wider than tall, so the thumbnail's width is the side that size=32
        // sets.
        ImageIO.write(new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB), "png", png);
        upload("pic.png", png.toByteArray());
        HttpResponse<byte[]> thumb = sendBytes(server, "/thumb/" + fid + "/pic.png?size=32", null, "Cookie", cookie);
        assertEquals(200, thumb.statusCode());
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(thumb.body()));
        assertEquals(32, image.getWidth());
        // A missing file gives 404, even with no size parameter.
        assertEquals(404, session("/thumb/" + fid + "/missing.png").statusCode());
    }

    @Test
    void imageThatCannotBeReadHasNoThumbnail() throws Exception {
        upload("broken.png", "no image data".getBytes());
        // A .png name with content ImageIO cannot read gives 404 rather than an image.
        assertEquals(404, session("/thumb/" + fid + "/broken.png?size=32").statusCode());
    }

    @Test
    void fileLinkDownloadAndItsPasswordPage() throws Exception {
        upload("shared.txt", "shared content".getBytes());
        String id = createLink("shared.txt");
        // (not counted: the count is stored after the response, from the link as it was read then)
        assertEquals("shared content", send(server, "GET", "/dl/" + id + "/shared.txt?skipCounter=true", null,
            null).body());

        // Storing a password on the link makes its /dl URL redirect instead of serving the file.
        send(server, "POST", "/api/filelink", ADMIN, form("action", "store", "ID", id,
            "password", "Secret-1"));
        HttpResponse<String> withoutPassword = send(server, "GET", "/dl/" + id, null, null);
        assertEquals(302, withoutPassword.statusCode());
        // The redirect goes to the link's /getlink page, which asks for the password.
        assertTrue(withoutPassword.headers().firstValue("Location").orElse("").contains("/getlink/" + id));
        assertEquals("shared content", downloadWithPassword(id, "Secret-1").body());
        // A wrong password still gets a redirect from /dlpw; the 403 comes from the download it
        // leads to.
        assertEquals(403, downloadWithPassword(id, "wrong").statusCode());
    }

    /** The password page sends a correct password on to the download as the link's token. */
    private static HttpResponse<String> downloadWithPassword(String id, String password)
        throws Exception
    {
        // A POST without credentials or cookie, as a visitor on the password page.
        HttpResponse<String> r = send(server, "POST", "/dlpw/" + id, null,
            form("action", "sendPW", "password", password));
        assertEquals(302, r.statusCode());
        String download = r.headers().firstValue("Location").orElseThrow();
        assertTrue(download.startsWith(server.getWebURL() + "/dl/" + id + "?"), download);
        // The query of the redirect must not be the Base58 encoding of the link ID followed by the
        // password.
        assertFalse(download.contains(Base58.encode((id + password).getBytes())), download);
        return send(server, "GET", download.substring(server.getWebURL().length()), null, null);
    }

    @Test
    void expiredLinksPageSaysSoAndTheLinkIsRemovedAMinuteLater() throws Exception {
        upload("old.txt", "old content".getBytes());
        String id = createLink("old.txt");
        // A validTill in the past makes the link expired at once.
        assertEquals(200, send(server, "POST", "/api/filelink", ADMIN, form("action", "store", "ID", id,
            "validTill", "2020-01-01T00:00:00Z")).statusCode());
        String page = send(server, "GET", "/getlink/" + id, null, null).body();
        assertTrue(page.contains("<div class=\"error\">This link has expired.</div>"), page);
        // GetLinkPage hands the expired link to FileLinkCleaner, which removes it a minute after
        // the page's last call (so the wait asks the API, not the page)
        String fileLink = "/api/filelink/" + fid + "/old.txt?action=getFileLink";
        // await repeats the check until it returns non-null. While the API still answers 200 the
        // link exists, so the first other status ends the wait.
        int status = await("the link removed", () -> {
            int answer = send(server, "GET", fileLink, ADMIN, null).statusCode();
            return answer == 200 ? null : answer;
        });
        assertEquals(404, status);
    }

    @Test
    void fileLinkIsMailedToTheInvitee() throws Exception {
        upload("invited.txt", "for a friend".getBytes());
        String id = createLink("invited.txt");
        // The invite goes through the admin API for the file; the body is printed if the status is
        // not 200.
        HttpResponse<String> r = send(server, "POST", "/api/filelink/" + fid + "/invited.txt", ADMIN,
            form("action", "invite", "invitee", "friend@example.com"));
        assertEquals(200, r.statusCode(), r.body());
        String body = TestMail.mailTo(smtp, "friend@example.com", "invited.txt");
        // The mail must carry the link's /dl/<id>/ download path.
        assertTrue(body.contains("/dl/" + id + "/"), body);
        // (the upload form's test reads the first mail it gets)
        smtp.purgeEmailFromAllMailboxes();
    }

    /** @return the ID of a new link to the file */
    private static String createLink(String name) throws Exception {
        // The new link's ID is at ResultSet.Result[0].ID of the JSON answer.
        return new JSONObject(send(server, "GET", "/api/filelink/" + fid + "/" + name
            + "?action=createLink", ADMIN, null).body()).getJSONObject("ResultSet")
            .getJSONArray("Result").getJSONObject(0).getString("ID");
    }

    @Test
    void webDAVWriteListMoveAndRefusedDeletes() throws Exception {
        for (String name : new String[]{"dav1.txt", "dav2.txt"}) {
            assertEquals(201, put("/webdav/Docs/" + name, ADMIN, "first " + name).statusCode());
        }
        // Depth 1 makes PROPFIND list the folder's direct children.
        String listing = send(server, "PROPFIND", "/webdav/Docs/", ADMIN, null, "Depth", "1").body();
        assertTrue(listing.contains("/webdav/Docs/dav1.txt") && listing.contains("/webdav/Docs/dav2.txt"),
            listing);
        // MOVE takes the absolute destination URL in the Destination header.
        assertEquals(204, send(server, "MOVE", "/webdav/Docs/dav2.txt", ADMIN, null,
            "Destination", server.getWebURL() + "/webdav/Docs/moved.txt").statusCode());
        assertEquals("first dav2.txt", send(server, "GET", "/webdav/Docs/moved.txt", ADMIN, null).body());
        assertEquals(404, send(server, "GET", "/webdav/Docs/dav2.txt", ADMIN, null).statusCode());
        // The root, and a folder's root for a member who may not remove the folder, are refused
        // before anything below them is deleted.
        assertEquals(403, send(server, "DELETE", "/webdav/", ADMIN, null).statusCode());
        HttpResponse<String> member = send(server, "POST", "/api/accounts", ADMIN,
            form("action", "store", "username", "davmember", "password", "Member-pass-1"));
        assertEquals(201, member.statusCode(), member.body());
        HttpResponse<String> grant = send(server, "POST", "/api/accounts", ADMIN, form("action", "grant",
            "id", new JSONObject(member.body()).getString("id"), "folderID", folderID,
            "permission", "READ_WRITE"));
        assertEquals(201, grant.statusCode(), grant.body());
        assertEquals("api.data_created", new JSONObject(grant.body()).getString("messageKey"));
        assertEquals(201, put("/webdav/Docs/member.txt", "davmember:Member-pass-1", "by the member")
            .statusCode());
        assertEquals(403, send(server, "DELETE", "/webdav/Docs", "davmember:Member-pass-1", null)
            .statusCode());
        // A reader's PUT and COPY are refused like the other writes.
        String reader = new JSONObject(send(server, "POST", "/api/accounts", ADMIN, form("action", "store",
            "username", "davreader", "password", "Reader-pass-1")).body()).getString("id");
        assertEquals(201, send(server, "POST", "/api/accounts", ADMIN, form("action", "grant", "id", reader,
            "folderID", folderID, "permission", "READ")).statusCode());
        assertEquals(403, put("/webdav/Docs/reader.txt", "davreader:Reader-pass-1", "x").statusCode());
        assertEquals(403, send(server, "COPY", "/webdav/Docs/dav1.txt", "davreader:Reader-pass-1", null,
            "Destination", server.getWebURL() + "/webdav/Docs/copy.txt").statusCode());
        // The refused COPY and PUT left dav1.txt as it was.
        assertEquals("first dav1.txt", send(server, "GET", "/webdav/Docs/dav1.txt", ADMIN, null).body());
        // A PUT over a file keeps the old version in the archive.
        put("/webdav/Docs/dav1.txt", ADMIN, "second");
        assertEquals("second", send(server, "GET", "/webdav/Docs/dav1.txt", ADMIN, null).body());
        // The old content of dav1.txt is downloadable from the archive as ?v=1.
        assertEquals("first dav1.txt", session("/download/" + fid + "/dav1.txt?v=1").body());
        // A request with no credentials gets 401.
        assertEquals(401, send(server, "PROPFIND", "/webdav/", null, null).statusCode());
    }

    @Test
    void webDAVMoveOntoALockedFileIsRefused() throws Exception {
        put("/webdav/Docs/locked.txt", ADMIN, "locked");
        put("/webdav/Docs/mover.txt", ADMIN, "mover");
        // An exclusive write lock request in WebDAV's lockinfo XML.
        String lock = "<?xml version=\"1.0\"?><D:lockinfo xmlns:D=\"DAV:\"><D:lockscope><D:exclusive/>"
            + "</D:lockscope><D:locktype><D:write/></D:locktype><D:owner><D:href>admin</D:href></D:owner>"
            + "</D:lockinfo>";
        assertEquals(200, send(server, "LOCK", "/webdav/Docs/locked.txt", ADMIN, lock,
            "Content-Type", "text/xml").statusCode());
        assertEquals(423, send(server, "MOVE", "/webdav/Docs/mover.txt", ADMIN, null,
            "Destination", server.getWebURL() + "/webdav/Docs/locked.txt").statusCode());
        assertEquals("locked", send(server, "GET", "/webdav/Docs/locked.txt", ADMIN, null).body());
    }

    private static HttpResponse<String> put(String path, String user, String content) throws Exception {
        // user is the name:password pair passed to TestWeb.send.
        return send(server, "PUT", path, user, content, "Content-Type", "application/octet-stream");
    }

    @Test
    void newDocumentIsACopyOfTheEmptyOfficeDocument() throws Exception {
        // Without a file name in the path, name and type make /edit create Report.docx; the page
        // then embeds the file's /onlyoffice backend.
        String page = session("/edit/" + fid + "/?name=Report&type=docx&CSRFToken=" + csrf).body();
        assertTrue(page.contains("/onlyoffice/" + fid + "/"), page);
        // The expected bytes come from /documents/new.docx on the test classpath; the new file
        // must match them byte for byte.
        byte[] empty = WebFilesJobsTest.class.getResourceAsStream("/documents/new.docx").readAllBytes();
        assertArrayEquals(empty, sendBytes(server, "/download/" + fid + "/Report.docx", null, "Cookie", cookie)
            .body());
    }

    @Test
    void subdirectoryByTheAPIAndUploadFormThatMailsTheUploader() throws Exception {
        assertEquals(201, send(server, "POST", "/api/folders", ADMIN,
            form("action", "createSubdir", "ID", folderID, "dirName", "inbox")).statusCode());
        assertTrue(session("/filesjson/" + fid).body().contains("\"relativeName\":\"inbox\""));
        // Sets up the folder's upload form through the admin's session; the response is not
        // checked.
        session("/uploadform?folderID=" + folderID + "&create=1&heading=H&description=D&CSRFToken=" + csrf);
        // The visitor's page: the fields it sends with the file
        String page = send(server, "GET", "/preparefilelink?folderID=" + folderID, null, null).body();
        // The name of the form's email field is read from the page, since the upload below must
        // send it under that name.
        Matcher mailField = Pattern.compile("type=\"email\"[^>]* name=\"([^\"]+)\"").matcher(page);
        assertTrue(mailField.find(), page);
        // prepareLink is called with the session cookie and the X-CSRFToken header, and answers
        // with the new link's ID.
        String id = new JSONObject(send(server, "POST", "/wapi/filelink", null,
            form("action", "prepareLink", "folderID", folderID, "username", "Bob", "mail", "bob@example.com"),
            "Cookie", cookie, "X-CSRFToken", csrf, "Content-Type", "application/x-www-form-urlencoded")
            .body()).getJSONObject("ResultSet").getJSONArray("Result").getJSONObject(0).getString("ID");
        HttpResponse<byte[]> r = sendBytes(server, "/ul/" + id, multipart("ul.txt", "sent through the link".getBytes(),
            "ajax", "1", "uploadName", "Bob", mailField.group(1), "bob@example.com"), "Content-Type", MULTIPART);
        assertEquals(200, r.statusCode(), new String(r.body(), StandardCharsets.UTF_8));
        // The uploads of a minute go out in one mail
        assertTrue(smtp.waitForIncomingEmail(90_000, 1));
        String mail = GreenMailUtil.getBody(smtp.getReceivedMessages()[0]);
        assertTrue(mail.contains("ul.txt"), mail);
    }

    @Test
    void uploadThroughTheLinkPageOfADirectoryLandsInTheDirectory() throws Exception {
        assertEquals(201, send(server, "POST", "/api/folders", ADMIN,
            form("action", "createSubdir", "ID", folderID, "dirName", "drop")).statusCode());
        String id = createLink("drop");
        // allowUploads must be set before /ul accepts files for the link.
        assertEquals(200, send(server, "POST", "/api/filelink", ADMIN, form("action", "store", "ID", id,
            "allowUploads", "true")).statusCode());
        // as the link page's form sends it: the file and no path
        HttpResponse<byte[]> r = sendBytes(server, "/ul/" + id, multipart("dropped.txt", "dropped".getBytes()),
            "Content-Type", MULTIPART);
        assertEquals(200, r.statusCode(), new String(r.body(), StandardCharsets.UTF_8));
        Path base = server.getController().getFolderRepository().getFolder(folderID).getLocalBase();
        // With no path sent, the upload lands in the linked directory drop, not at the folder's
        // root.
        assertEquals("dropped", Files.readString(base.resolve("drop/dropped.txt")));
        assertFalse(Files.exists(base.resolve("dropped.txt")));
    }

    private static void upload(String name, byte[] content) throws Exception {
        // An empty path uploads to the folder's root.
        upload("", name, content);
    }

    private static void upload(String path, String name, byte[] content) throws Exception {
        // Uploads use the session cookie and the X-CSRFToken header; path names the subdirectory.
        HttpResponse<byte[]> r = sendBytes(server, "/upload/" + fid, multipart(name, content, "ajax", "1", "path", path),
            "Cookie", cookie, "X-CSRFToken", csrf, "Content-Type", MULTIPART);
        String answer = new String(r.body(), StandardCharsets.UTF_8);
        assertEquals(200, r.statusCode(), answer);
        // Checking for "rror" catches both "Error" and "error" in an answer that still has status
        // 200.
        assertFalse(answer.contains("rror"), answer);
    }

    /** A GET in the admin's web session. */
    private static HttpResponse<String> session(String path) throws Exception {
        // Sends the cookie only, with no credentials, so the request runs as the logged-in admin's
        // web session.
        return send(server, "GET", path, null, null, "Cookie", cookie);
    }
}
