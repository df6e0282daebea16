package de.prinonor.powerfolder.server.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PowerFolder;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage;
import de.prinonor.powerfolder.server.db.DAOProvider;

import java.io.OutputStream;
import java.net.CookieManager;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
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
 * The jobs of the web interface, through HTTP on the server as PowerFolderService starts it (the
 * server plugin of the shipped settings) on a temp config dir and free loopback ports.
 */
class WebJobsTest {

    private static final String ADMIN = "admin";
    private static final String ADMIN_PASSWORD = "Adm1n-Secret";

    private static Path home;
    private static String oldHome;
    private static Controller controller;
    private static String base;
    private static int netPort;

    @BeforeAll
    static void startServer() throws Exception {
        home = Files.createTempDirectory(
            Files.createDirectories(Path.of("target", "test-homes")), "webjobs").toAbsolutePath();
        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        int webPort = freePort();
        netPort = freePort();
        base = "http://127.0.0.1:" + webPort;
        Properties config = new Properties();
        config.setProperty("plugin.webinterface.port", String.valueOf(webPort));
        config.setProperty("web.base.url", base);
        config.setProperty("net.port", String.valueOf(netPort));
        config.setProperty("net.port.d2d", String.valueOf(freePort()));
        config.setProperty("ssl.port", "0");
        config.setProperty("plugin.webinterface.username", ADMIN);
        config.setProperty("plugin.webinterface.password", ADMIN_PASSWORD);
        Path dir = Files.createDirectories(home.resolve(".PowerFolder"));
        try (OutputStream out = Files.newOutputStream(dir.resolve("webjobs.config"))) {
            config.store(out, null);
        }
        controller = Controller.createController();
        controller.startConfig(PowerFolder.parseCommandLine(new String[]{"-c", "webjobs"}));
        long until = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < until) {
            try {
                if (get(newClient(), "/testavailability").statusCode() == 200) {
                    return;
                }
            } catch (java.io.IOException e) {
                // not up yet
            }
            TimeUnit.MILLISECONDS.sleep(300);
        }
    }

    @AfterAll
    static void stopServer() {
        if (controller != null) {
            controller.shutdown();
        }
        System.setProperty("user.home", oldHome);
    }

    @Test
    void availabilityAndStaticFiles() throws Exception {
        HttpClient client = newClient();
        assertEquals(200, get(client, "/testavailability").statusCode());
        HttpResponse<String> css = get(client, "/css/dynamic.css");
        assertEquals(200, css.statusCode());
        assertTrue(css.headers().firstValue("Content-Type").orElse("").startsWith("text/css"));
        assertEquals(200, get(client, "/skins/Bluberry/skin.css").statusCode());
        assertEquals(404, get(client, "/js/no-such-file.js").statusCode());
        // Linked by the pages from the skin
        assertEquals(200, get(client, "/favicon.ico").statusCode());
    }

    @Test
    void loginAdminPagesAndLogout() throws Exception {
        HttpClient client = newClient();
        // Not logged in: an unlicensed server (node manager shut down) sends to the activation page
        assertEquals("/activation", get(client, "/admin/dashboard").uri().getPath());
        assertEquals(401, login(newClient(), ADMIN, "wrong").statusCode());
        HttpResponse<String> dashboard = login(client, ADMIN, ADMIN_PASSWORD);
        assertEquals("/admin/dashboard", dashboard.uri().getPath());
        assertEquals(200, dashboard.statusCode());
        assertTrue(dashboard.body().contains("/admin/preferences"), dashboard.body());
        assertEquals(200, get(client, "/admin/preferences").statusCode());
        assertEquals(200, get(client, "/admin/account").statusCode());
        HttpResponse<String> news = get(client, "/news");
        assertEquals(200, news.statusCode());
        assertTrue(news.body().contains("data-json-url=\"" + base + "/wapi/news\""), news.body());
        get(client, "/logout");
        assertEquals("/activation", get(client, "/news").uri().getPath());
        assertEquals("/activation", get(client, "/admin/dashboard").uri().getPath());
    }

    @Test
    void foldersPageCreatesAndOpensAFolder() throws Exception {
        HttpClient client = newClient();
        login(client, ADMIN, ADMIN_PASSWORD);
        HttpResponse<String> home = get(client, "/");
        assertEquals("/folderstable", home.uri().getPath());
        HttpResponse<String> created = post(client, "/newjoinfolder",
            "FolderName=Docs&CSRFToken=" + csrfToken(home.body()));
        // /files/<folder> opens the folders page on that folder
        String b64 = created.uri().getPath().substring("/folderstable/".length());
        assertTrue(created.body().contains("/wapi/folders/" + b64), created.body());
        Folder folder = controller.getFolderRepository().getFolder(
            new String(Base64.getUrlDecoder().decode(b64), StandardCharsets.UTF_8));
        Files.writeString(folder.getLocalBase().resolve("report.txt"), "hello");
        assertTrue(folder.scanLocalFiles());
        // The request the page sends for its list
        HttpResponse<String> files = client.send(HttpRequest.newBuilder(
            URI.create(base + "/wapi/folders/" + b64 + "?action=getFiles"))
            .header("X-Requested-With", "XMLHttpRequest")
            .header("X-CSRFToken", csrfToken(created.body())).build(),
            HttpResponse.BodyHandlers.ofString());
        assertEquals(200, files.statusCode());
        assertTrue(files.body().contains("\"fileName\":\"report.txt\""), files.body());
    }

    @Test
    void actionRequestsNeedTheSessionsCSRFToken() throws Exception {
        HttpClient client = newClient();
        login(client, ADMIN, ADMIN_PASSWORD);
        String token = csrfToken(get(client, "/folderstable").body());
        String path = "/admin/folder?action=getFolders&query=";
        assertEquals(403, get(client, path).statusCode());
        assertEquals(403, get(client, path + "&CSRFToken=wrong").statusCode());
        HttpResponse<String> found = get(client, path + "&CSRFToken=" + token);
        assertEquals(200, found.statusCode());
        assertTrue(found.body().contains("server_maintenance"), found.body());
    }

    @Test
    void adminPagesRefuseANormalAccount() throws Exception {
        HttpClient client = newClient();
        String admin = basic(ADMIN, ADMIN_PASSWORD);
        assertEquals(201, client.send(HttpRequest.newBuilder(URI.create(base + "/api/accounts"))
            .header("Authorization", admin)
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(
                "action=store&username=carol%40example.com&password=" + enc("Car0l-Secret!")))
            .build(), HttpResponse.BodyHandlers.ofString()).statusCode());
        String carol = basic("carol@example.com", "Car0l-Secret!");
        assertEquals(403, getAs(client, "/admin/dashboard", carol).statusCode());
        assertEquals(403, getAs(client, "/admin/account", carol).statusCode());
        assertEquals(200, getAs(client, "/folderstable", carol).statusCode());
        assertEquals(200, getAs(client, "/admin/dashboard", admin).statusCode());
    }

    @Test
    void registerGivesAnAccountWithoutAdminPages() throws Exception {
        HttpClient client = newClient();
        assertEquals(200, get(client, "/register").statusCode());
        String email = "user" + System.nanoTime() + "@example.com";
        HttpResponse<String> registered = post(client, "/register",
            "Email=" + enc(email) + "&Password=" + enc("Us3r-Secret!"));
        assertEquals(200, registered.statusCode());
        assertNotNull(DAOProvider.getInstance(controller).getAccountDAO().findByUsername(email));
        login(client, email, "Us3r-Secret!");
        // An unlicensed server lets only admins log in: the others are sent to the activation page
        HttpResponse<String> admin = get(client, "/admin/dashboard");
        assertEquals("/activation", admin.uri().getPath());
    }

    @Test
    void oauthCodeFlowGivesATokenForTheAPI() throws Exception {
        String admin = basic(ADMIN, ADMIN_PASSWORD);
        getAs(newClient(), "/api/oauth?action=store&client_id=app1&client_secret=App-Secret-1", admin);
        HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        login(browser, ADMIN, ADMIN_PASSWORD);
        String callback = "http://127.0.0.1:9/cb";
        HttpResponse<String> consent = get(browser, "/oauth/allow?response_type=code&client_id=app1"
            + "&state=s1&redirect_uri=" + enc(callback));
        assertTrue(consent.body().contains("name=\"allow\""), consent.body());
        String location = post(browser, "/oauth/allow", "allow=1").headers()
            .firstValue("Location").orElse("");
        assertTrue(location.startsWith(callback + "?") && location.contains("state=s1"), location);
        String code = location.replaceAll(".*[?&]code=([^&]+).*", "$1");
        String form = "grant_type=authorization_code&client_id=app1&client_secret=App-Secret-1&code="
            + code + "&redirect_uri=" + enc(callback);
        HttpResponse<String> token = post(newClient(), "/oauth/token", form);
        Matcher m = Pattern.compile("\"access_token\":\"([^\"]+)\"").matcher(token.body());
        assertTrue(m.find(), token.body());
        assertEquals(200, getAs(newClient(), "/api/accounts?action=getAll", "Bearer " + m.group(1))
            .statusCode());
        // A code is used once
        assertEquals(401, post(newClient(), "/oauth/token", form).statusCode());
    }

    @Test
    void mobilePages() throws Exception {
        HttpClient client = newClient();
        login(client, ADMIN, ADMIN_PASSWORD);
        HttpResponse<String> root = get(client, "/m");
        assertEquals("/m/files/", root.uri().getPath());
        assertEquals(200, root.statusCode());
        assertTrue(root.body().contains("<ul class=\"list\">"), root.body());
    }

    @Test
    void httpTunnelOpensAConnectionToTheNodePort() throws Exception {
        HttpClient client = newClient();
        HttpResponse<String> open = post(client, "/rpc",
            "action=open&host=127.0.0.1&port=" + netPort);
        assertTrue(open.body().startsWith("SUCCESS"), open.body());
        String id = open.body().split("\\R")[1].trim();
        assertEquals(200, post(client, "/rpc", "action=close&id=" + id).statusCode());
        assertEquals(400, get(client, "/rpc").statusCode());
    }

    @Test
    void d2dWebSocketRelaysTheNodesIdentity() throws Exception {
        CompletableFuture<ByteBuffer> first = new CompletableFuture<>();
        WebSocket socket = newClient().newWebSocketBuilder()
            .buildAsync(URI.create(base.replace("http:", "ws:") + "/websocket"),
                new WebSocket.Listener() {
                    @Override
                    public CompletionStage<?> onBinary(WebSocket ws, ByteBuffer data, boolean last) {
                        first.complete(data);
                        return null;
                    }
                })
            .get(10, TimeUnit.SECONDS);
        // The D2D listener behind the socket opens the handshake with the node's identity
        AnyMessage identity = AnyMessage.parseFrom(first.get(10, TimeUnit.SECONDS));
        assertTrue(identity.toString().contains(controller.getMySelf().getId()), identity.toString());
        socket.sendClose(WebSocket.NORMAL_CLOSURE, "").get(10, TimeUnit.SECONDS);
    }

    @Test
    void termsOfServiceAreShownUntilAccepted() throws Exception {
        HttpClient client = newClient();
        assertEquals(201, client.send(HttpRequest.newBuilder(URI.create(base + "/api/accounts"))
            .header("Authorization", basic(ADMIN, ADMIN_PASSWORD))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString("action=store&active=true"
                + "&username=tos%40example.com&password=" + enc("T0s-Secret!")))
            .build(), HttpResponse.BodyHandlers.ofString()).statusCode());
        Folder maint = DAOProvider.getInstance(controller).getMaintenanceFolder().get();
        Path tos = Files.createDirectories(maint.getLocalBase().resolve("client_deployment"))
            .resolve("tos.html");
        Files.writeString(tos, "<h1>Terms 2</h1>");
        maint.scanLocalFiles();
        ConfigurationServerEntry.SERVER_TOS_VERSION.setValue(controller, "2");
        String user = basic("tos@example.com", "T0s-Secret!");
        HttpClient noRedirects = HttpClient.newHttpClient();
        try {
            HttpResponse<String> led = getAs(noRedirects, "/folderstable", user);
            assertEquals(302, led.statusCode());
            assertEquals(base + "/tos?originalURI=%2Ffolderstable",
                led.headers().firstValue("Location").orElse(""));
            HttpResponse<String> page = getAs(client, "/tos?originalURI=%2Ffolderstable", user);
            assertTrue(page.body().contains("<h1>Terms 2</h1>"), page.body());
            HttpResponse<String> accepted = client.send(HttpRequest.newBuilder(
                URI.create(base + "/tos")).header("Authorization", user)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(
                    "accept=true&originalURI=%2Ffolderstable"))
                .build(), HttpResponse.BodyHandlers.ofString());
            assertEquals("/folderstable", accepted.uri().getPath());
            assertEquals(2, DAOProvider.getInstance(controller).getAccountDAO()
                .findByUsername("tos@example.com").getAgreedToSVersion());
            assertEquals(200, getAs(noRedirects, "/folderstable", user).statusCode());
        } finally {
            ConfigurationServerEntry.SERVER_TOS_VERSION.setValue(controller, "");
        }
    }

    private static HttpResponse<String> login(HttpClient client, String user, String password)
        throws Exception
    {
        return post(client, "/login", "Username=" + enc(user) + "&Password=" + enc(password));
    }

    /** The CSRF token a page carries in its forms and requests. */
    private static String csrfToken(String page) {
        Matcher m = Pattern.compile("CSRFToken\\W+value=\"([^\"]+)\"|CSRFToken=([\\w-]+)")
            .matcher(page);
        assertTrue(m.find(), page);
        return m.group(1) != null ? m.group(1) : m.group(2);
    }

    private static String basic(String user, String password) {
        return "Basic " + Base64.getEncoder().encodeToString(
            (user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    private static HttpResponse<String> getAs(HttpClient client, String path, String auth)
        throws Exception
    {
        return client.send(HttpRequest.newBuilder(URI.create(base + path))
            .header("Authorization", auth).timeout(Duration.ofSeconds(30)).build(),
            HttpResponse.BodyHandlers.ofString());
    }

    private static HttpClient newClient() {
        return HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NORMAL).connectTimeout(Duration.ofSeconds(10))
            .build();
    }

    private static HttpResponse<String> get(HttpClient client, String path) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create(base + path))
            .timeout(Duration.ofSeconds(30)).build(), HttpResponse.BodyHandlers.ofString());
    }

    private static HttpResponse<String> post(HttpClient client, String path, String form)
        throws Exception
    {
        return client.send(HttpRequest.newBuilder(URI.create(base + path))
            .timeout(Duration.ofSeconds(30))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(form)).build(),
            HttpResponse.BodyHandlers.ofString());
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
