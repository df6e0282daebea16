/*
 * Runs a server whose ONLYOFFICE and WOPI endpoints point at docServer, then plays the document
 * server's side of editing against it. startServer sets the shared state once: a folder named
 * Docs, its encoded ID fid, and the admin's session cookie and CSRF token. Each test puts a .docx
 * through WebDAV and opens it through an /edit, /wopi or /open page. It scrapes the backend URL or
 * the WOPI action and token from the HTML, then calls back through call() as the document server
 * would. Results are read straight from the folder's directory on disk. Each test uses its own
 * file name, so the tests do not disturb each other in the shared folder.
 */
package de.prinonor.powerfolder.server.web.folder;

import static de.prinonor.powerfolder.server.core.TestWeb.form;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.domain.OnlyOfficeSession;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;
import de.prinonor.powerfolder.util.VelocityTools;

import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.crypto.MACVerifier;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.wopi.DocumentServerStandIn;

/**
 * Office editing on a started server against the document server stand-in: a document opened at
 * /edit is fetched by the ONLYOFFICE side and its save callback brings the change into the
 * folder; the WOPI page hands the document server the editor of its discovery and a token for
 * reading and writing the file.
 */
class DocumentEditingJobTest {

    private static final String ADMIN = "admin:password";
    /**
     * Handed to the server as web.inline_view.onlyoffice.jwt; the first test verifies the server's
     * signed config with these same UTF-8 bytes.
     */
    private static final String JWT_SECRET = "document-editing-secret-0123456789abcdef";

    private static DocumentServerStandIn docServer;
    private static TestServerInstance server;
    private static String folderID;
    /**
     * Base64 form of folderID, which the web paths /edit, /wopi, /open and /onlyoffice take in
     * place of the raw ID.
     */
    private static String fid;
    /**
     * Session cookie and CSRF token from a single admin login, reused by every test that opens a
     * page as the admin.
     */
    private static String cookie;
    private static String csrf;

    @BeforeAll
    static void startServer() throws Exception {
        // Port 0 lets the document server pick a free port. It gets two Word actions for docx,
        // edit and view. The WOPI test expects a folder member to be sent to /Word/edit and a
        // file-link holder to /Word/view.
        docServer = DocumentServerStandIn.start(0).add("Word", "edit", "docx", true)
            .add("Word", "view", "docx", false);
        Properties settings = new Properties();
        settings.setProperty("web.inline_view.onlyoffice.url", docServer.getURL());
        settings.setProperty("web.inline_view.wopi.url", docServer.getURL() + "/");
        settings.setProperty("web.inline_view.onlyoffice.jwt", JWT_SECRET);
        // A fresh temporary home under target/test-homes (created if absent) gives each run an
        // empty server; the settings above must be in place before construction.
        server = new TestServerInstance(Files.createTempDirectory(Files.createDirectories(
            Path.of("target", "test-homes")), "editing").toAbsolutePath(), settings);
        // The folder is created and the login made only after the web server answers.
        TestWeb.awaitUp(server);
        folderID = TestWeb.createFolder(server, ADMIN, "Docs").getString("id");
        fid = VelocityTools.base64Encode(folderID);
        TestWeb.WebSession session = TestWeb.login(server, "admin", "password");
        cookie = session.cookie();
        csrf = session.csrf();
    }

    @AfterAll
    static void stopServer() {
        // server stays null if startServer failed before or during its construction.
        if (server != null) {
            server.close();
        }
        docServer.stop();
    }

    @Test
    void documentOpenedAtEditIsFetchedAndItsSavedChangeLandsInTheFolder() throws Exception {
        put("Report.docx", "first draft");
        // The returned backend is the absolute ONLYOFFICE callback URL that the editor page
        // embeds; the calls below go to it with query actions.
        String backend = openInEditor("Report.docx");
        // The page hands the editor config to the backend, which signs it with the secret
        JWSObject signed = JWSObject.parse(new JSONObject(call("POST", backend, form("action",
            "signConfig", "configJson", "{\"document\":{\"key\":\"k\"}}")).body()).getString("token"));
        // A token signed with the configured secret passes MACVerifier with the same bytes; a
        // different secret would make verify return false.
        assertTrue(signed.verify(new MACVerifier(JWT_SECRET.getBytes(StandardCharsets.UTF_8))));

        // The download action serves the content just put through WebDAV, as the document server
        // would fetch it.
        assertEquals("first draft", call("GET", backend + "?action=download", null).body());
        // The edited content is placed at a URL on the configured document server, so the save
        // callback can name that URL.
        storeAtDocumentServer(docServer.getURL() + "/files/Report.docx", "edited in office");
        // An error of 0 in the callback's answer means the server accepted the save and fetched
        // the file from the URL.
        assertEquals(0, save(backend, docServer.getURL() + "/files/Report.docx").getInt("error"));
        assertEquals("edited in office", inFolder("Report.docx"));
    }

    @Test
    void saveCallbackFromAnotherHostThanTheDocumentServerIsRefused() throws Exception {
        put("Plan.docx", "plan");
        String backend = openInEditor("Plan.docx");
        // A second document server on another free port, so the callback's URL has a host and port
        // other than the configured document server's.
        DocumentServerStandIn other = DocumentServerStandIn.start(0);
        try {
            storeAtDocumentServer(other.getURL() + "/files/Plan.docx", "from elsewhere");
            assertEquals(1, save(backend, other.getURL() + "/files/Plan.docx").getInt("error"));
        } finally {
            other.stop();
        }
        assertEquals("plan", inFolder("Plan.docx"));
    }

    @Test
    void saveCallbackOfAViewSessionIsRefused() throws Exception {
        put("Notes.docx", "notes");
        Account admin = server.getServer().getDAOProvider().getAccountDAO().findByUsername("admin");
        // A USER_VIEW session is made directly through the DAO, because /edit opens an editing
        // session; its callback URL is then assembled by hand as /onlyoffice/<fid>/<session id>.
        OnlyOfficeSession view = server.getServer().getDAOProvider().getOnlyOfficeSessionDAO()
            .getOrCreateSession(OnlyOfficeSession.Type.USER_VIEW, admin,
                FileInfoFactory.lookupInstance(FolderInfoFactory.lookupInstance(folderID), "Notes.docx"));
        storeAtDocumentServer(docServer.getURL() + "/files/Notes.docx", "changed in the viewer");
        assertEquals(1, save(server.getWebURL() + "/onlyoffice/" + fid + "/" + view.getId(),
            docServer.getURL() + "/files/Notes.docx").getInt("error"));
        assertEquals("notes", inFolder("Notes.docx"));
    }

    @Test
    void wopiPageOpensTheDiscoveredEditorWhoseTokenReadsAndWritesTheFile() throws Exception {
        put("Memo.docx", "memo draft");
        // wopiPage returns the action URL, the wopisrc file URL and the access token, in that
        // order.
        String[] editor = wopiPage("/wopi/" + fid + "/Memo.docx", cookie);
        assertTrue(editor[0].startsWith(docServer.getURL() + "/Word/edit?"), editor[0]);
        // The token is URL-encoded because it goes into a query string.
        String file = editor[1] + "?access_token=" + URLEncoder.encode(editor[2], StandardCharsets.UTF_8);
        JSONObject info = new JSONObject(call("GET", file, null).body());
        assertEquals("Memo.docx", info.getString("BaseFileName"));
        assertTrue(info.getBoolean("UserCanWrite"));
        // replace changes every '?', but the encoded token holds none (a '?' becomes %3F). Only
        // the one before access_token turns into "/contents?".
        String contents = file.replace("?", "/contents?");
        assertEquals("memo draft", call("GET", contents, null).body());
        // A POST with X-WOPI-Override PUT is the WOPI write of the file's contents.
        call("POST", contents, "edited through WOPI", "X-WOPI-Override", "PUT");
        assertEquals("edited through WOPI", inFolder("Memo.docx"));

        // A file link holder without folder membership gets the viewer and may not write
        String link = new JSONObject(TestWeb.send(server, "GET", "/api/filelink/" + fid
            + "/Memo.docx?action=createLink", ADMIN, null).body()).getJSONObject("ResultSet")
            .getJSONArray("Result").getJSONObject(0).getString("ID");
        String[] viewer = wopiPage("/wopi/" + fid + "/Memo.docx?filelink_id=" + link, null);
        assertTrue(viewer[0].startsWith(docServer.getURL() + "/Word/view?"), viewer[0]);
        assertEquals(403, call("POST", viewer[1] + "/contents?access_token=" + URLEncoder.encode(
            viewer[2], StandardCharsets.UTF_8), "overwritten", "X-WOPI-Override", "PUT").statusCode());
        assertEquals("edited through WOPI", inFolder("Memo.docx"));
    }

    @Test
    void wopiTokenOfAFileWithAColonInItsNameReadsThatFile() throws Exception {
        put("Minutes:May.docx", "minutes of may");
        // The colon goes into the page path unencoded; the token and wopisrc the page hands out
        // must still reach this very file.
        String[] editor = wopiPage("/wopi/" + fid + "/Minutes:May.docx", cookie);
        String file = editor[1] + "?access_token=" + URLEncoder.encode(editor[2], StandardCharsets.UTF_8);
        assertEquals("Minutes:May.docx", new JSONObject(call("GET", file, null).body())
            .getString("BaseFileName"));
        assertEquals("minutes of may", call("GET", file.replace("?", "/contents?"), null).body());
    }

    @Test
    void documentWithAPlusInItsNameOpensThatFileAndMakesNoOther() throws Exception {
        put("Q1+Q2.docx", "both quarters");
        assertEquals(200, TestWeb.send(server, "GET", "/open/" + fid + "/Q1+Q2.docx", null, null,
            "Cookie", cookie).statusCode());
        assertTrue(Files.notExists(server.getController().getFolderRepository().getFolder(folderID)
            .getLocalBase().resolve("Q1 Q2.docx")));
    }

    private static void put(String name, String content) throws Exception {
        // Expects 201, the status of a newly created resource, so each test puts a name not yet in
        // the folder.
        assertEquals(201, TestWeb.send(server, "PUT", "/webdav/Docs/" + name, ADMIN, content,
            "Content-Type", "application/octet-stream").statusCode());
    }

    /** @return the ONLYOFFICE backend URL of the editor page of /edit */
    private static String openInEditor(String name) throws Exception {
        // The CSRF token rides in the query, next to the session cookie.
        String page = TestWeb.send(server, "GET", "/edit/" + fid + "/" + name + "?CSRFToken=" + csrf,
            null, null, "Cookie", cookie).body();
        // Captures the single-quoted value of the page's JavaScript variable backend; the
        // assertion prints the whole page when it is absent.
        Matcher m = Pattern.compile("var backend = '([^']+)'").matcher(page);
        assertTrue(m.find(), page);
        return m.group(1);
    }

    /** @return the action URL, the wopisrc and the access token of a WOPI page */
    private static String[] wopiPage(String path, String session) throws Exception {
        // A null session fetches the page with no cookie, as a file-link holder would.
        String page = (session == null ? TestWeb.send(server, "GET", path, null, null)
            : TestWeb.send(server, "GET", path, null, null, "Cookie", session)).body();
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(page);
        Matcher token = Pattern.compile("name=\"access_token\" value=\"([^\"]+)\"").matcher(page);
        assertTrue(action.find() && token.find(), page);
        // wopisrc runs up to the next '&' of the action URL; it is used as is, so it must start
        // with the server's web URL for call() to strip it.
        Matcher src = Pattern.compile("wopisrc=([^&]+)").matcher(action.group(1));
        assertTrue(src.find(), action.group(1));
        return new String[]{action.group(1), src.group(1), token.group(1)};
    }

    /** The ONLYOFFICE save callback (status 2: document ready at url). */
    private static JSONObject save(String backend, String url) throws Exception {
        // The body is {"status":2,"url":...}; the parsed answer's "error" field is what the tests
        // check.
        return new JSONObject(call("POST", backend + "?action=save",
            new JSONObject().put("status", 2).put("url", url).toString(),
            "Content-Type", "application/json").body());
    }

    private static void storeAtDocumentServer(String url, String content) throws Exception {
        // The PUT goes to the document server on a new HttpClient instead of TestWeb, which only
        // addresses the web server; the response is not checked.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url))
            .PUT(HttpRequest.BodyPublishers.ofString(content)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /** A call of the document server to a URL of the server. */
    private static HttpResponse<String> call(String method, String url, String body, String... headers)
        throws Exception
    {
        // TestWeb.send takes paths, so the web URL prefix is cut off; url must therefore begin
        // with server.getWebURL(). No credentials are sent, as from the document server.
        return TestWeb.send(server, method, url.substring(server.getWebURL().length()), null, body, headers);
    }

    private static String inFolder(String name) throws Exception {
        // Reads the file from the folder's local directory, bypassing the web layer, so it shows
        // what actually landed on disk.
        return Files.readString(server.getController().getFolderRepository().getFolder(folderID)
            .getLocalBase().resolve(name));
    }
}
