/*
 * Starts one server with a configured web-interface admin name and password and a free d2d port.
 * The tests then drive the server's web pages, CSRF checks, OAuth code flow, mobile pages,
 * WebSocket endpoint, terms-of-service gate and computers list over HTTP. The server and its base
 * URL are static and shared by all tests. Each test builds its own cookie-keeping client, so login
 * sessions stay apart, but accounts and folders that one test creates remain for the others.
 * Folder URLs carry a URL-safe Base64 string; the tests decode it and look it up in the folder
 * repository, then write files into the folder's local base and scan it.
 */
package de.prinonor.powerfolder.server.web;

import static de.prinonor.powerfolder.server.core.TestWeb.form;
import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;
import de.prinonor.powerfolder.server.db.DAOProvider;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Base64;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The jobs of the web interface, through HTTP on the server as PowerFolderService starts it (see
 * {@link TestServerInstance}).
 */
class WebJobsTest {

    /**
     * Set below as the web interface's username and password, so that ADMIN_USER and login() act
     * as the server's administrator.
     */
    private static final String ADMIN = "admin";
    private static final String ADMIN_PASSWORD = "Adm1n-Secret";
    private static final String ADMIN_USER = ADMIN + ":" + ADMIN_PASSWORD;

    private static TestServerInstance server;
    private static String base;

    @BeforeAll
    static void startServer() throws Exception {
        Properties settings = new Properties();
        // A free port for the d2d listener, so that repeated or parallel runs do not collide on a
        // fixed port.
        settings.setProperty("net.port.d2d", String.valueOf(TestServerInstance.freePort()));
        settings.setProperty("plugin.webinterface.username", ADMIN);
        settings.setProperty("plugin.webinterface.password", ADMIN_PASSWORD);
        server = new TestServerInstance(Files.createTempDirectory(
            Files.createDirectories(Path.of("target", "test-homes")), "webjobs").toAbsolutePath(),
            settings);
        // Read before awaitUp; every absolute URL the pages emit is compared against this base.
        base = server.getWebURL();
        TestWeb.awaitUp(server);
    }

    @AfterAll
    static void stopServer() {
        if (server != null) {
            server.close();
        }
    }

    @Test
    void availabilityAndStaticFiles() throws Exception {
        HttpClient client = newClient();
        // Each request uses a client without a login, so these paths are reachable without a
        // session.
        assertEquals(200, send(client, server, "GET", "/testavailability", null, null).statusCode());
        HttpResponse<String> css = send(client, server, "GET", "/css/dynamic.css", null, null);
        assertEquals(200, css.statusCode());
        // Only the prefix is compared, because the header may also carry a charset parameter.
        assertTrue(css.headers().firstValue("Content-Type").orElse("").startsWith("text/css"));
        assertEquals(200, send(client, server, "GET", "/skins/Bluberry/skin.css", null, null)
            .statusCode());
        assertEquals(404, send(client, server, "GET", "/js/no-such-file.js", null, null)
            .statusCode());
        // Linked by the pages from the skin
        assertEquals(200, send(client, server, "GET", "/favicon.ico", null, null).statusCode());
    }

    @Test
    void loginAdminPagesAndLogout() throws Exception {
        HttpClient client = newClient();
        // Not logged in: an unlicensed server (node manager shut down) sends to the activation page
        assertEquals("/activation", send(client, server, "GET", "/admin/dashboard", null, null)
            .uri().getPath());
        // A separate client, so the failed login leaves the main client's cookie jar empty.
        assertEquals(401, login(newClient(), ADMIN, "wrong").statusCode());
        HttpResponse<String> dashboard = login(client, ADMIN, ADMIN_PASSWORD);
        // The client follows the redirect after login, so uri() is the page the login landed on.
        assertEquals("/admin/dashboard", dashboard.uri().getPath());
        assertEquals(200, dashboard.statusCode());
        assertTrue(dashboard.body().contains("/admin/preferences"), dashboard.body());
        assertEquals(200, send(client, server, "GET", "/admin/preferences", null, null)
            .statusCode());
        assertEquals(200, send(client, server, "GET", "/admin/account", null, null).statusCode());
        HttpResponse<String> news = send(client, server, "GET", "/news", null, null);
        assertEquals(200, news.statusCode());
        // The news page points its script at the absolute /wapi/news URL built from the server's
        // base.
        assertTrue(news.body().contains("data-json-url=\"" + base + "/wapi/news\""), news.body());
        // After logout, the same client's cookie no longer opens the user or admin pages, which
        // again send it to activation.
        send(client, server, "GET", "/logout", null, null);
        assertEquals("/activation", send(client, server, "GET", "/news", null, null)
            .uri().getPath());
        assertEquals("/activation", send(client, server, "GET", "/admin/dashboard", null, null)
            .uri().getPath());
    }

    @Test
    void foldersPageCreatesAndOpensAFolder() throws Exception {
        HttpClient client = newClient();
        login(client, ADMIN, ADMIN_PASSWORD);
        // The root sends a logged-in admin on to /folderstable, whose body holds the CSRF token
        // that the create form needs.
        HttpResponse<String> home = send(client, server, "GET", "/", null, null);
        assertEquals("/folderstable", home.uri().getPath());
        // Creating the folder redirects to /folderstable/<encoded id>, so the last path segment is
        // the new folder's Base64 string.
        HttpResponse<String> created = send(client, server, "POST", "/newjoinfolder", null,
            form("FolderName", "Docs", "CSRFToken", csrfToken(home.body())));
        // /files/<folder> opens the folders page on that folder
        String b64 = created.uri().getPath().substring("/folderstable/".length());
        assertTrue(created.body().contains("/wapi/folders/" + b64), created.body());
        // URL-safe Base64 (- and _ instead of + and /) is decoded back into the string the
        // repository looks folders up by.
        Folder folder = server.getController().getFolderRepository().getFolder(
            new String(Base64.getUrlDecoder().decode(b64), StandardCharsets.UTF_8));
        // The file is written straight into the local base; scanLocalFiles must report a change
        // before the file appears in listings.
        Files.writeString(folder.getLocalBase().resolve("report.txt"), "hello");
        assertTrue(folder.scanLocalFiles());
        // The request the page sends for its list
        HttpResponse<String> files = send(client, server, "GET", "/wapi/folders/" + b64
            + "?action=getFiles", null, null, "X-Requested-With", "XMLHttpRequest",
            "X-CSRFToken", csrfToken(created.body()));
        // The request carries the X-Requested-With and X-CSRFToken headers like the page's script,
        // with the token taken from the folder's own page; the JSON reply names each file as
        // fileName.
        assertEquals(200, files.statusCode());
        assertTrue(files.body().contains("\"fileName\":\"report.txt\""), files.body());
        // and on a directory whose name holds a '#'
        Files.createDirectory(folder.getLocalBase().resolve("h#d"));
        // The '#' is sent as %23, since an unescaped one would start a URL fragment; the page must
        // keep it encoded in its API link.
        String page = send(client, server, "GET", "/files/" + b64 + "/h%23d", null, null).body();
        assertTrue(page.contains("/wapi/folders/" + b64 + "/h%23d\""), page);
    }

    @Test
    void actionRequestsNeedTheSessionsCSRFToken() throws Exception {
        HttpClient client = newClient();
        login(client, ADMIN, ADMIN_PASSWORD);
        // The session's token is read from a page of the same client and then sent as a query
        // parameter.
        String token = csrfToken(send(client, server, "GET", "/folderstable", null, null).body());
        String path = "/admin/folder?action=getFolders&query=";
        // A wrong token is refused with 403 even though the session cookie is valid.
        assertEquals(403, send(client, server, "GET", path + "&CSRFToken=wrong", null, null)
            .statusCode());
        HttpResponse<String> found = send(client, server, "GET", path + "&CSRFToken=" + token,
            null, null);
        assertEquals(200, found.statusCode());
        // With an empty query and the right token, the folder list includes the server_maintenance
        // folder.
        assertTrue(found.body().contains("server_maintenance"), found.body());
    }

    @Test
    void adminPagesRefuseANormalAccount() throws Exception {
        HttpClient client = newClient();
        // The account is created through the API with the admin's credentials; 201 means it was
        // stored.
        assertEquals(201, send(client, server, "POST", "/api/accounts", ADMIN_USER, form("action",
            "store", "username", "carol@example.com", "password", "Car0l-Secret!")).statusCode());
        String carol = "carol@example.com:Car0l-Secret!";
        // The account authenticates but is not an admin: the admin dashboard is forbidden, while
        // the user's folder page opens.
        assertEquals(403, send(client, server, "GET", "/admin/dashboard", carol, null)
            .statusCode());
        assertEquals(200, send(client, server, "GET", "/folderstable", carol, null).statusCode());
    }

    @Test
    void oauthCodeFlowGivesATokenForTheAPI() throws Exception {
        // Registers OAuth client app1 with its secret, which the token request below must send.
        send(server, "GET", "/api/oauth?action=store&client_id=app1&client_secret=App-Secret-1",
            ADMIN_USER, null);
        // No redirect following, so the Location header of the consent POST, which carries the
        // code, can be read.
        HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        login(browser, ADMIN, ADMIN_PASSWORD);
        // The callback is only parsed from the Location header and never requested.
        String callback = "http://127.0.0.1:9/cb";
        HttpResponse<String> consent = send(browser, server, "GET", "/oauth/allow?" + form(
            "response_type", "code", "client_id", "app1", "state", "s1", "redirect_uri", callback),
            null, null);
        assertTrue(consent.body().contains("name=\"allow\""), consent.body());
        // allow=1 grants consent; the session cookie from the login above tells the server which
        // user consents.
        String location = send(browser, server, "POST", "/oauth/allow", null, "allow=1")
            .headers().firstValue("Location").orElse("");
        assertTrue(location.startsWith(callback + "?") && location.contains("state=s1"), location);
        String code = location.replaceAll(".*[?&]code=([^&]+).*", "$1");
        // The code is appended as it was taken from the Location, without going through form a
        // second time.
        String form = form("grant_type", "authorization_code", "client_id", "app1",
            "client_secret", "App-Secret-1", "redirect_uri", callback) + "&code=" + code;
        HttpResponse<String> token = send(server, "POST", "/oauth/token", null, form);
        Matcher m = Pattern.compile("\"access_token\":\"([^\"]+)\"").matcher(token.body());
        assertTrue(m.find(), token.body());
        // The access token works as a Bearer credential on an admin-only API call.
        assertEquals(200, send(server, "GET", "/api/accounts?action=getAll", "Bearer " + m.group(1),
            null).statusCode());
        // A code is used once
        assertEquals(401, send(server, "POST", "/oauth/token", null, form).statusCode());
    }

    @Test
    void mobilePages() throws Exception {
        HttpClient client = newClient();
        login(client, ADMIN, ADMIN_PASSWORD);
        // /m redirects to /m/files/, the mobile file list.
        HttpResponse<String> root = send(client, server, "GET", "/m", null, null);
        assertEquals("/m/files/", root.uri().getPath());
        assertEquals(200, root.statusCode());
        assertTrue(root.body().contains("<ul class=\"list\">"), root.body());
    }

    @Test
    void mobileGalleryLeavesOutHiddenImages() throws Exception {
        HttpClient client = newClient();
        login(client, ADMIN, ADMIN_PASSWORD);
        HttpResponse<String> home = send(client, server, "GET", "/", null, null);
        HttpResponse<String> created = send(client, server, "POST", "/newjoinfolder", null,
            form("FolderName", "Pictures", "CSRFToken", csrfToken(home.body())));
        String b64 = created.uri().getPath().substring("/folderstable/".length());
        Folder folder = server.getController().getFolderRepository().getFolder(
            new String(Base64.getUrlDecoder().decode(b64), StandardCharsets.UTF_8));
        Files.writeString(folder.getLocalBase().resolve("photo.jpg"), "jpg");
        // A name that starts with a dot is expected to be hidden; the contents are not real
        // images, since only the names in the gallery are checked.
        Files.writeString(folder.getLocalBase().resolve(".cover.jpg"), "jpg");
        assertTrue(folder.scanLocalFiles());
        String gallery = send(client, server, "GET", "/m/gallery/" + b64 + "/", null, null).body();
        assertTrue(gallery.contains("photo.jpg"), gallery);
        assertFalse(gallery.contains(".cover.jpg"), gallery);
    }

    @Test
    void d2dWebSocketRelaysTheNodesIdentity() throws Exception {
        // Completed with the first binary frame, which is all the test reads.
        CompletableFuture<ByteBuffer> first = new CompletableFuture<>();
        // The ws: scheme replaces http: on the base URL to reach the WebSocket endpoint.
        WebSocket socket = newClient().newWebSocketBuilder()
            .buildAsync(URI.create(base.replace("http:", "ws:") + "/websocket"),
                new WebSocket.Listener() {
                    @Override
                    public CompletionStage<?> onBinary(WebSocket ws, ByteBuffer data, boolean last) {
                        // The default onOpen requests one message and no further request(n)
                        // follows, so only this first message is delivered.
                        first.complete(data);
                        return null;
                    }
                })
            .get(10, TimeUnit.SECONDS);
        // The D2D listener behind the socket opens the handshake with the node's identity
        AnyMessage identity = AnyMessage.parseFrom(first.get(10, TimeUnit.SECONDS));
        // The frame is parsed as an AnyMessage, and its text form must contain the server node's
        // own ID.
        assertTrue(identity.toString().contains(server.getController().getMySelf().getId()),
            identity.toString());
        // Closing with NORMAL_CLOSURE and waiting for it keeps the socket from staying open on the
        // shared server.
        socket.sendClose(WebSocket.NORMAL_CLOSURE, "").get(10, TimeUnit.SECONDS);
    }

    @Test
    void termsOfServiceAreShownUntilAccepted() throws Exception {
        HttpClient client = newClient();
        assertEquals(201, send(server, "POST", "/api/accounts", ADMIN_USER, form("action", "store",
            "active", "true", "username", "tos@example.com", "password", "T0s-Secret!"))
            .statusCode());
        Controller controller = server.getController();
        // The terms are read from client_deployment/tos.html in the maintenance folder; the scan
        // makes the new file known.
        Folder maint = DAOProvider.getInstance(controller).getMaintenanceFolder().get();
        Path tos = Files.createDirectories(maint.getLocalBase().resolve("client_deployment"))
            .resolve("tos.html");
        Files.writeString(tos, "<h1>Terms 2</h1>");
        maint.scanLocalFiles();
        // A version the account has not accepted turns the gate on; finally resets it to empty so
        // that tests which run later on the shared server are not redirected.
        ConfigurationServerEntry.SERVER_TOS_VERSION.setValue(controller, "2");
        String user = "tos@example.com:T0s-Secret!";
        try {
            HttpResponse<String> led = send(server, "GET", "/folderstable", user, null);
            // This send does not follow redirects, so the 302 and its Location are seen; the
            // original path is URL-encoded into originalURI (/ as %2F).
            assertEquals(302, led.statusCode());
            assertEquals(base + "/tos?originalURI=%2Ffolderstable",
                led.headers().firstValue("Location").orElse(""));
            HttpResponse<String> page = send(client, server, "GET",
                "/tos?originalURI=%2Ffolderstable", user, null);
            assertTrue(page.body().contains("<h1>Terms 2</h1>"), page.body());
            // Accepting redirects back to originalURI and stores version 2 as the account's agreed
            // version.
            HttpResponse<String> accepted = send(client, server, "POST", "/tos", user,
                form("accept", "true", "originalURI", "/folderstable"));
            assertEquals("/folderstable", accepted.uri().getPath());
            assertEquals(2, DAOProvider.getInstance(controller).getAccountDAO()
                .findByUsername("tos@example.com").getAgreedToSVersion());
            // Once accepted, the same page opens directly with 200.
            assertEquals(200, send(server, "GET", "/folderstable", user, null).statusCode());
        } finally {
            ConfigurationServerEntry.SERVER_TOS_VERSION.setValue(controller, "");
        }
    }

    @Test
    void computersListShowsTheServersSyncState() throws Exception {
        Controller controller = server.getController();
        DAOProvider dao = DAOProvider.getInstance(controller);
        assertEquals(201, send(server, "POST", "/api/accounts", ADMIN_USER, form("action", "store",
            "active", "true", "username", "sync@example.com", "password", "Sync-Secret1!"))
            .statusCode());
        String created = send(server, "POST", "/api/folders", "sync@example.com:Sync-Secret1!",
            form("action", "create", "name", "Synced")).body();
        // Takes the value of the first "id" key in the JSON reply; (?s) lets .* run across line
        // breaks.
        Folder folder = controller.getFolderRepository().getFolder(
            created.replaceAll("(?s).*?\"id\":\"([^\"]+)\".*", "$1"));
        Files.writeString(folder.getLocalBase().resolve("a.txt"), "hello");
        assertTrue(folder.scanLocalFiles());
        FolderSettings settings = dao.getFolderSettingsDAO().findByID(folder.getId());
        // The used-storage value is stored back through the DAO so that the folder settings hold
        // it.
        settings.setUsedStorage(5L);
        dao.getFolderSettingsDAO().store(settings);
        // The server has the file, another member of the folder has nothing of it
        folder.join(new MemberInfo("other", "otherNode", null).getNode(controller, true));
        // Recomputes the folder's statistic so that the sync state reflects the joined member and
        // the scanned file.
        folder.getStatistic().calculate0(false);
        // Links a node named laptopNode to the account, so that it shows in the account's
        // computers list.
        dao.getSessionDAO().linkMemberToAccount(new MemberInfo("laptop", "laptopNode", null),
            dao.getAccountDAO().findByUsername("sync@example.com").createInfo());
        String computers = send(server, "GET", "/computersjson", ADMIN_USER, null).body();
        // serverSync must be exactly 100, followed by a comma or a closing brace, so that a value
        // such as 1000 does not match.
        assertTrue(computers.matches("(?s).*\"nodeID\":\"laptopNode\".*\"serverSync\":100[,}].*"),
            computers);
    }

    private static HttpResponse<String> login(HttpClient client, String user, String password)
        throws Exception
    {
        // With a redirect-following client the response is the page after login; with a failed
        // login it is the 401.
        return send(client, server, "POST", "/login", null, form("Username", user, "Password",
            password));
    }

    /** The CSRF token a page carries in its forms and requests. */
    private static String csrfToken(String page) {
        // Matches either a hidden input, where CSRFToken is followed by non-word characters and
        // value="..." (CSRFToken" value="abc" gives abc), or a URL parameter (CSRFToken=abc-1
        // gives abc-1).
        Matcher m = Pattern.compile("CSRFToken\\W+value=\"([^\"]+)\"|CSRFToken=([\\w-]+)")
            .matcher(page);
        assertTrue(m.find(), page);
        // Only one of the two groups is set, depending on which alternative matched first.
        return m.group(1) != null ? m.group(1) : m.group(2);
    }

    /** A browser's client: keeps the session cookie and follows redirects. */
    private static HttpClient newClient() {
        // Redirect.NORMAL follows every redirect except from HTTPS to HTTP; the CookieManager
        // keeps the session across requests.
        return HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NORMAL).connectTimeout(Duration.ofSeconds(10))
            .build();
    }
}
