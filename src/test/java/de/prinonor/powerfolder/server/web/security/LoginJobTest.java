package de.prinonor.powerfolder.server.web.security;

import static de.prinonor.powerfolder.server.core.TestWeb.createFolder;
import static de.prinonor.powerfolder.server.core.TestWeb.form;
import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;
import de.prinonor.powerfolder.server.web.account.PasswordRecoverServlet;

import java.net.http.HttpResponse;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.license.LicenseServerStandIn;

/**
 * Logins at /login of a started server: an account with two-factor authentication (enabled
 * through the JSON API) needs the current code; without a licence only admins log in, also after
 * an activation that the licence service (its stand-in on loopback) refuses. An account that
 * setPermission made for an unknown name has no password: the marker it got logs in as nothing,
 * the password set through its recovery link logs in.
 */
class LoginJobTest {

    /** Base32 of the ASCII secret "12345678901234567890" (RFC 6238). */
    private static final String SECRET = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";

    /**
     * Shared by all tests; it is started with start(0) and its actual port is read back through
     * getPort.
     */
    private static LicenseServerStandIn licenceService;
    private static TestServerInstance server;

    @BeforeAll
    static void start() throws Exception {
        licenceService = LicenseServerStandIn.start(0);
        String url = "http://127.0.0.1:" + licenceService.getPort();
        System.setProperty("server.web.url", url);
        System.setProperty("license.service.url", url + "/service/license");
        // A fresh temp home under target/test-homes, prefixed "login", so each run starts with its
        // own data; createDirectories makes sure the parent exists first.
        server = new TestServerInstance(Files.createTempDirectory(Files.createDirectories(
            Path.of("target", "test-homes")), "login").toAbsolutePath(), new Properties());
        // No request is sent before the server answers.
        TestWeb.awaitUp(server);
    }

    @AfterAll
    static void stop() {
        server.close();
        licenceService.stop();
    }

    /**
     * Passes null where other calls pass "user:password", so only the form carries the
     * credentials; the Totp field is appended only when a code is given.
     */
    private static HttpResponse<String> login(String user, String password, String... totp)
        throws Exception
    {
        String body = form("Username", user, "Password", password);
        return send(server, "POST", "/login", null, totp.length == 0 ? body
            : body + "&" + form("Totp", totp[0]));
    }

    /** The RFC 6238 code (HMAC-SHA1, 30 s, six digits) of now, not late in its time step. */
    private static String currentCode() throws Exception {
        // Waits out the last 3 s of a 30 s step so the code stays valid while the requests run: at
        // 28 500 ms into a step it sleeps in 200 ms turns until the next step begins.
        while (System.currentTimeMillis() % 30_000 > 27_000) {
            Thread.sleep(200);
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("12345678901234567890".getBytes(StandardCharsets.US_ASCII),
            "HmacSHA1"));
        // The counter is the number of whole 30 s steps since the epoch, written as 8 big-endian
        // bytes, the default order of ByteBuffer.
        byte[] h = mac.doFinal(ByteBuffer.allocate(8)
            .putLong(System.currentTimeMillis() / 30_000).array());
        // Dynamic truncation: the low 4 bits of the last of the 20 HMAC-SHA1 bytes give an offset,
        // say 10, and bytes 10 to 13 are read as an int with the sign bit cleared.
        int code = ByteBuffer.wrap(h, h[19] & 15, 4).getInt() & 0x7fffffff;
        // Keeps the last six decimal digits and zero-pads them, so 42 becomes "000042".
        return String.format("%06d", code % 1_000_000);
    }

    @Test
    void twoFactorAccountLogsInOnlyWithTheCurrentCode() throws Exception {
        // The same toggle form is sent twice, only the totp value appended to it differs.
        String toggle = form("action", "toggle2fa", "username", "admin", "tfaEnabled", "true",
            "secret", SECRET, "encodedRecoveryPhrase", "words");
        String code = currentCode();
        // Picks a wrong code that can never equal the current one.
        String wrong = code.equals("123456") ? "654321" : "123456";
        // Enabling two-factor is refused with 406 for a wrong code and accepted with 200 for the
        // current one; currentCode is called again because time may have passed.
        assertEquals(406, send(server, "POST", "/api/accounts", "admin:password",
            toggle + "&totp=" + wrong).statusCode());
        assertEquals(200, send(server, "POST", "/api/accounts", "admin:password",
            toggle + "&totp=" + currentCode()).statusCode());

        // Without a Totp field the login is not refused but answered with 200 and a page that asks
        // for the code.
        HttpResponse<String> asked = login("admin", "password");
        assertEquals(200, asked.statusCode());
        assertTrue(asked.body().contains("name=\"Totp\""), asked.body());
        // A wrong code gives 400; the current one gives a 302 to /admin/dashboard.
        assertEquals(400, login("admin", "password", wrong).statusCode());
        HttpResponse<String> in = login("admin", "password", currentCode());
        assertEquals(302, in.statusCode());
        assertTrue(in.headers().firstValue("Location").orElse("").endsWith("/admin/dashboard"));
    }

    @Test
    void twoFactorAccountLoggingInFromAnAndroidPhoneIsAskedForTheCode() throws Exception {
        // Sets the token straight through the DAO, so this test does not depend on the toggle in
        // the other test.
        Account admin = server.getServer().getDAOProvider().getAccountDAO().findByUsername("admin");
        admin.setTwoFactorAuthenticationToken(SECRET);
        server.getServer().getDAOProvider().getAccountDAO().store(admin);
        // Header name/value pairs: the form content type is named next to an Android phone's
        // User-Agent.
        String[] android = {"Content-Type", "application/x-www-form-urlencoded",
            "User-Agent", "Mozilla/5.0 (Linux; Android 14; Pixel 8)"};

        // From that agent too, a login without Totp gets 200 and the code form, and the current
        // code then gives 302.
        HttpResponse<String> asked = send(server, "POST", "/login", null,
            form("Username", "admin", "Password", "password"), android);
        assertEquals(200, asked.statusCode());
        assertTrue(asked.body().contains("name=\"Totp\""), asked.body());
        assertEquals(302, send(server, "POST", "/login", null, form("Username", "admin",
            "Password", "password", "Totp", currentCode()), android).statusCode());
    }

    @Test
    void loginWithAnOriginalURIThatHoldsASpaceIsRedirected() throws Exception {
        // Clears any token another test left, so the login below needs no code and the raw space
        // in originalURI is what is tested.
        Account admin = server.getServer().getDAOProvider().getAccountDAO().findByUsername("admin");
        admin.setTwoFactorAuthenticationToken(null);
        server.getServer().getDAOProvider().getAccountDAO().store(admin);
        assertEquals(302, send(server, "POST", "/login", null, form("Username", "admin",
            "Password", "password", "originalURI", "/files/my folder")).statusCode());
    }

    @Test
    void anActivationTheLicenceServiceRefusesLicensesNoUserLogin() throws Exception {
        HttpResponse<String> r = send(server, "POST", "/api/license", "admin:password",
            form("action", "activateKey", "username", "lic@example.com", "password", "licpass"));
        assertEquals(404, r.statusCode());
        assertEquals("The license was not found", new JSONObject(r.body()).getString("message"));
        // carol is stored with 201 but, as a non-admin without a licence, her login is refused
        // with 403.
        assertEquals(201, send(server, "POST", "/api/accounts", "admin:password", form("action",
            "store", "username", "carol@example.com", "password", "Xy12!abcd")).statusCode());
        assertEquals(403, login("carol@example.com", "Xy12!abcd").statusCode());
    }

    @Test
    void anAccountMadeWithoutPasswordLogsInOnlyWithThePasswordSetThroughItsLink()
        throws Exception
    {
        // setPermission for a name with no account answers 200, after which a GET with the marker
        // as password is refused with 401.
        String id = createFolder(server, "admin:password", "Shared").getString("id");
        HttpResponse<String> r = send(server, "POST", "/api/folders", "admin:password", form("action",
            "setPermission", "ID", id, "username", "eve@example.com",
            "permission", "READ_WRITE"));
        assertEquals(200, r.statusCode(), r.body());
        String getAll = "/api/folders?action=getAll";
        assertEquals(401, send(server, "GET", getAll, "eve@example.com:$BL4NK.P4SSW0RD$", null)
            .statusCode());

        Account eve = server.getServer().getDAOProvider().getAccountDAO()
            .findByUsername("eve@example.com");
        // The recovery link is built in process; its path is found by cutting the server's web URL
        // off the front.
        String link = PasswordRecoverServlet.generateRecoveryURL(server.getController(), eve);
        // An empty password is refused with 406 and the length message, a valid one gives 302, and
        // after that basic auth with it is accepted with 200.
        r = send(server, "POST", link.substring(server.getWebURL().length()), null, form("Password", ""));
        assertEquals(406, r.statusCode());
        assertTrue(r.body().contains("The password must have at least 8 characters"), r.body());
        assertEquals(302, send(server, "POST", link.substring(server.getWebURL().length()), null,
            form("Password", "Ev3!secret")).statusCode());
        assertEquals(200, send(server, "GET", getAll, "eve@example.com:Ev3!secret", null)
            .statusCode());
    }
}
