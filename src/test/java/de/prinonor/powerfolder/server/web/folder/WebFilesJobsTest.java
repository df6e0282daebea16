package de.prinonor.powerfolder.server.web.folder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.util.VelocityTools;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
 * password, WebDAV, and new Office documents (edited through the document server stand-in on
 * loopback).
 */
class WebFilesJobsTest {

    private static final String ADMIN = "admin:password";
    private static final String JWT_SECRET = "web-files-test-secret-0123456789abcdef";

    private static DocumentServerStandIn docServer;
    private static GreenMail smtp;
    private static TestServerInstance server;
    private static String base;
    private static HttpClient web;
    private static String csrf;
    private static String folderID;
    private static String fid;

    @BeforeAll
    static void startServer() throws Exception {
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
        base = server.getWebURL();
        for (int i = 0; i < 120 && status(HttpClient.newHttpClient(), "/testavailability") != 200; i++) {
            Thread.sleep(500);
        }
        HttpResponse<String> folder = send(HttpClient.newHttpClient(), basic(request("/api/folders"))
            .POST(form("action=create&name=Docs")));
        assertEquals(201, folder.statusCode(), folder.body());
        folderID = new JSONObject(folder.body()).getString("id");
        fid = VelocityTools.base64Encode(folderID);
        web = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        HttpResponse<String> login = send(web, request("/login")
            .POST(form("response=json&Username=admin&Password=password")));
        csrf = new JSONObject(login.body()).getJSONObject("account").getString("CSRFToken");
    }

    @AfterAll
    static void stopServer() {
        if (server != null) {
            server.close();
        }
        docServer.stop();
        smtp.stop();
    }

    @Test
    void uploadListDownloadOldVersionRestoreAndDelete() throws Exception {
        upload("a.txt", "first".getBytes());
        upload("a.txt", "second".getBytes());
        String list = send(web, request("/filesjson/" + fid)).body();
        assertTrue(list.contains("\"relativeName\":\"a.txt\"") && list.contains("\"version\":1"), list);
        assertEquals("second", send(web, request("/download/" + fid + "/a.txt")).body());
        assertEquals("first", send(web, request("/download/" + fid + "/a.txt?v=0")).body());
        HttpResponse<String> range = send(web, request("/download/" + fid + "/a.txt")
            .header("Range", "bytes=0-2"));
        assertEquals(206, range.statusCode());
        assertEquals("sec", range.body());

        // The restored version replaces the current one, which goes to the archive
        assertEquals(201, file("a.txt", "action=restore&version=0").statusCode());
        assertEquals("first", send(web, request("/download/" + fid + "/a.txt")).body());
        assertEquals("second", send(web, request("/download/" + fid + "/a.txt?v=1")).body());
        // The archive keeps folders.archive.versions (5) versions of a file: 1 to 5 of 0 to 6
        for (int v = 3; v <= 6; v++) {
            upload("a.txt", ("version " + v).getBytes());
        }
        assertEquals(404, status(web, "/download/" + fid + "/a.txt?v=0"));
        assertEquals("second", send(web, request("/download/" + fid + "/a.txt?v=1")).body());
        // A deleted file stays in the archive and comes back from there
        assertEquals(200, file("a.txt", "action=delete").statusCode());
        assertEquals(404, status(web, "/download/" + fid + "/a.txt"));
        assertEquals(201, file("a.txt", "action=restore&version=6").statusCode());
        assertEquals("version 6", send(web, request("/download/" + fid + "/a.txt")).body());
    }

    @Test
    void theScanFindsWhatChangedOnDisk() throws Exception {
        Path base = server.getController().getFolderRepository().getFolder(folderID).getLocalBase();
        Files.writeString(base.resolve("x.bin"), "1");
        Files.writeString(base.resolve("y.bin"), "2");
        Files.writeString(base.resolve("Thumbs.db"), "excluded");
        assertEquals(200, scan().statusCode());
        Files.writeString(base.resolve("x.bin"), "11");
        Files.delete(base.resolve("y.bin"));
        scan();
        assertEquals("{x.bin=1}", listed("x.bin", "y.bin", "Thumbs.db"));
        // A file that comes back is one version up
        Files.writeString(base.resolve("y.bin"), "2 again");
        scan();
        assertEquals("{x.bin=1, y.bin=2}", listed("x.bin", "y.bin", "Thumbs.db"));
    }

    private static HttpResponse<String> scan() throws Exception {
        return send(HttpClient.newHttpClient(), basic(request("/api/folders"))
            .POST(form("action=scan&ID=" + folderID)));
    }

    /** @return the versions of those of the names that the web's file list shows */
    private static String listed(String... names) throws Exception {
        JSONArray files = new JSONObject(send(web, request("/filesjson/" + fid)).body())
            .getJSONObject("ResultSet").getJSONArray("Result");
        Map<String, Integer> versions = new TreeMap<>();
        for (int i = 0; i < files.length(); i++) {
            if (List.of(names).contains(files.getJSONObject(i).getString("relativeName"))) {
                versions.put(files.getJSONObject(i).getString("relativeName"),
                    files.getJSONObject(i).getInt("version"));
            }
        }
        return versions.toString();
    }

    private static HttpResponse<String> file(String name, String form) throws Exception {
        return send(HttpClient.newHttpClient(), basic(request("/api/files/" + fid + "/" + name))
            .POST(form(form)));
    }

    @Test
    void thumbnailOfAnUploadedImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB), "png", png);
        upload("pic.png", png.toByteArray());
        HttpResponse<byte[]> thumb = web.send(request("/thumb/" + fid + "/pic.png?size=32").build(),
            HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, thumb.statusCode());
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(thumb.body()));
        assertEquals(32, image.getWidth());
        assertEquals(404, status(web, "/thumb/" + fid + "/missing.png"));
    }

    @Test
    void fileLinkDownloadAndItsPasswordPage() throws Exception {
        upload("shared.txt", "shared content".getBytes());
        HttpClient admin = HttpClient.newHttpClient();
        JSONObject link = new JSONObject(send(admin, basic(request("/api/filelink/" + fid
            + "/shared.txt?action=createLink"))).body()).getJSONObject("ResultSet")
            .getJSONArray("Result").getJSONObject(0);
        String id = link.getString("ID");
        HttpClient anonymous = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL)
            .build();
        assertEquals("shared content", send(anonymous, request("/dl/" + id)).body());

        send(admin, basic(request("/api/filelink")).POST(form("action=store&ID=" + id
            + "&password=Secret-1")));
        HttpResponse<String> withoutPassword = send(HttpClient.newHttpClient(), request("/dl/" + id));
        assertEquals(302, withoutPassword.statusCode());
        assertTrue(withoutPassword.headers().firstValue("Location").orElse("").contains("/getlink/" + id));
        assertEquals("shared content", send(anonymous, request("/dlpw/" + id)
            .POST(form("action=sendPW&password=Secret-1"))).body());
        assertEquals(403, send(anonymous, request("/dlpw/" + id)
            .POST(form("action=sendPW&password=wrong"))).statusCode());
    }

    @Test
    void webDAVWriteListMoveAndRefusedDeletes() throws Exception {
        HttpClient dav = HttpClient.newHttpClient();
        for (String name : new String[]{"dav1.txt", "dav2.txt"}) {
            assertEquals(201, send(dav, basic(request("/webdav/Docs/" + name))
                .PUT(HttpRequest.BodyPublishers.ofString("first " + name))).statusCode());
        }
        String listing = send(dav, basic(request("/webdav/Docs/")).header("Depth", "1")
            .method("PROPFIND", HttpRequest.BodyPublishers.noBody())).body();
        assertTrue(listing.contains("/webdav/Docs/dav1.txt") && listing.contains("/webdav/Docs/dav2.txt"),
            listing);
        assertEquals(204, send(dav, basic(request("/webdav/Docs/dav2.txt"))
            .header("Destination", base + "/webdav/Docs/moved.txt")
            .method("MOVE", HttpRequest.BodyPublishers.noBody())).statusCode());
        assertEquals("first dav2.txt", send(dav, basic(request("/webdav/Docs/moved.txt"))).body());
        assertEquals(404, send(dav, basic(request("/webdav/Docs/dav2.txt"))).statusCode());
        // The root, and a folder's root for a member who may not remove the folder, are refused
        // before anything below them is deleted.
        assertEquals(403, send(dav, basic(request("/webdav/")).DELETE()).statusCode());
        HttpResponse<String> member = send(HttpClient.newHttpClient(), basic(request("/api/accounts"))
            .POST(form("action=store&username=davmember&password=Member-pass-1")));
        send(HttpClient.newHttpClient(), basic(request("/api/accounts")).POST(form("action=grant&id="
            + new JSONObject(member.body()).getString("id") + "&folderID=" + folderID
            + "&permission=READ_WRITE")));
        assertEquals(403, send(dav, request("/webdav/Docs").header("Authorization", "Basic "
            + Base64.getEncoder().encodeToString("davmember:Member-pass-1".getBytes()))
            .DELETE()).statusCode());
        assertEquals("first dav1.txt", send(dav, basic(request("/webdav/Docs/dav1.txt"))).body());
        // A PUT over a file keeps the old version in the archive.
        send(dav, basic(request("/webdav/Docs/dav1.txt")).PUT(HttpRequest.BodyPublishers.ofString("second")));
        assertEquals("second", send(dav, basic(request("/webdav/Docs/dav1.txt"))).body());
        assertEquals("first dav1.txt", send(web, request("/download/" + fid + "/dav1.txt?v=1")).body());
        assertEquals(401, send(HttpClient.newHttpClient(), request("/webdav/")
            .method("PROPFIND", HttpRequest.BodyPublishers.noBody())).statusCode());
    }

    @Test
    void newDocumentIsACopyOfTheEmptyOfficeDocument() throws Exception {
        String page = send(web, request("/edit/" + fid + "/?name=Report&type=docx&CSRFToken=" + csrf))
            .body();
        assertTrue(page.contains("/onlyoffice/" + fid + "/"), page);
        byte[] empty = WebFilesJobsTest.class.getResourceAsStream("/documents/new.docx").readAllBytes();
        assertArrayEquals(empty, web.send(request("/download/" + fid + "/Report.docx").build(),
            HttpResponse.BodyHandlers.ofByteArray()).body());
    }

    @Test
    void subdirectoryByTheAPIAndUploadFormThatMailsTheUploader() throws Exception {
        assertEquals(201, send(HttpClient.newHttpClient(), basic(request("/api/folders"))
            .POST(form("action=createSubdir&ID=" + folderID + "&dirName=inbox"))).statusCode());
        assertTrue(send(web, request("/filesjson/" + fid)).body().contains("\"relativeName\":\"inbox\""));
        send(web, request("/uploadform?folderID=" + folderID + "&create=1&heading=H&description=D&CSRFToken="
            + csrf));
        // The visitor's page: the fields it sends with the file
        String page = send(HttpClient.newHttpClient(), request("/preparefilelink?folderID=" + folderID)).body();
        Matcher mailField = Pattern.compile("type=\"email\"[^>]* name=\"([^\"]+)\"").matcher(page);
        assertTrue(mailField.find(), page);
        String id = new JSONObject(send(web, request("/wapi/filelink").header("X-CSRFToken", csrf)
            .POST(form("action=prepareLink&folderID=" + folderID + "&username=Bob&mail=bob@example.com")))
            .body()).getJSONObject("ResultSet").getJSONArray("Result").getJSONObject(0).getString("ID");
        HttpResponse<String> r = send(HttpClient.newHttpClient(), multipart(request("/ul/" + id), "ul.txt",
            "sent through the link".getBytes(), "uploadName", "Bob", mailField.group(1), "bob@example.com"));
        assertEquals(200, r.statusCode(), r.body());
        // The uploads of a minute go out in one mail
        assertTrue(smtp.waitForIncomingEmail(90_000, 1));
        String mail = GreenMailUtil.getBody(smtp.getReceivedMessages()[0]);
        assertTrue(mail.contains("ul.txt"), mail);
    }

    private static void upload(String name, byte[] content) throws Exception {
        HttpResponse<String> r = send(web, multipart(request("/upload/" + fid).header("X-CSRFToken", csrf),
            name, content));
        assertEquals(200, r.statusCode(), r.body());
        assertFalse(r.body().contains("rror"), r.body());
    }

    /** fields: names and values of the form fields sent before the file */
    private static HttpRequest.Builder multipart(HttpRequest.Builder b, String name, byte[] content,
        String... fields) throws Exception
    {
        String boundary = "----wf" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"ajax\"\r\n\r\n1\r\n")
            .getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < fields.length; i += 2) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i]
                + "\"\r\n\r\n" + fields[i + 1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name
            + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(content);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return b.header("Content-Type", "multipart/form-data; boundary=" + boundary)
            .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray()));
    }

    private static HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create(base + path)).timeout(Duration.ofSeconds(30));
    }

    private static HttpRequest.Builder basic(HttpRequest.Builder b) {
        return b.header("Authorization", "Basic "
            + Base64.getEncoder().encodeToString(ADMIN.getBytes(StandardCharsets.UTF_8)));
    }

    private static HttpRequest.BodyPublisher form(String form) {
        return HttpRequest.BodyPublishers.ofString(form);
    }

    private static HttpResponse<String> send(HttpClient client, HttpRequest.Builder b) throws Exception {
        HttpRequest r = b.build();
        if (r.method().equals("POST") && r.headers().firstValue("Content-Type").isEmpty()) {
            r = HttpRequest.newBuilder(r, (k, v) -> true)
                .header("Content-Type", "application/x-www-form-urlencoded").build();
        }
        return client.send(r, HttpResponse.BodyHandlers.ofString());
    }

    private static int status(HttpClient client, String path) {
        try {
            return send(client, request(path)).statusCode();
        } catch (Exception e) {
            return -1;
        }
    }
}
