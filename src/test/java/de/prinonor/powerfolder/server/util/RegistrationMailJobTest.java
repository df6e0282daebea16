/*
 * Starts one server together with a GreenMail SMTP server on a loopback port, then drives the
 * server's registration, password-recovery, join-approval, merge, close and invitation flows over
 * HTTP. Each test then checks the mail that its flow sent and what that mail's link does. The
 * server and the SMTP server are static and shared by every test, so each test uses its own
 * addresses and folder names to keep accounts and mailboxes apart. Mails are read through mailTo.
 * Their links are pulled out with regular expressions anchored on the server's web URL, and the
 * HTML entity &amp; is turned back into & before a link is requested.
 */
package de.prinonor.powerfolder.server.util;

import static de.prinonor.powerfolder.server.core.TestMail.mailTo;
import static de.prinonor.powerfolder.server.core.TestWeb.await;
import static de.prinonor.powerfolder.server.core.TestWeb.createFolder;
import static de.prinonor.powerfolder.server.core.TestWeb.form;
import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;
import de.prinonor.powerfolder.server.db.DAOProvider;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.CookieManager;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Mail: registering an account sends the welcome mail, rendered from the registration template,
 * through the configured SMTP server (GreenMail on loopback); the welcome mail's link sets a new
 * password once, the password recovery mail's link opens the page to set one. The mails of a
 * join request's approval, of a merge request and of a folder invitation greet their recipient
 * and carry the link they are sent for; opening the merge link merges the accounts, opening the
 * link of the mail that a close request sends closes the account.
 */
class RegistrationMailJobTest {

    /**
     * Credentials in user:password form, handed to send for the admin API calls that create
     * accounts, folders and approvals.
     */
    private static final String ADMIN = "admin:password";

    private static GreenMail smtp;
    private static TestServerInstance server;

    @BeforeAll
    static void start() throws Exception {
        // The port is picked before GreenMail starts, so that the same number can be written into
        // the server's mail.smtp.host setting below.
        int smtpPort = TestServerInstance.freePort();
        smtp = new GreenMail(new ServerSetup(smtpPort, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        Properties settings = new Properties();
        // Host and port go into this single setting as host:port, pointing the server's outgoing
        // mail at the GreenMail instance.
        settings.setProperty("mail.smtp.host", "127.0.0.1:" + smtpPort);
        settings.setProperty("mail.defaultfrom.email", "noreply@example.org");
        settings.setProperty("mail.admin.email", "admin@example.org");
        // Turned on for the merge test, which expects a confirmation mail after an account adds
        // another account's address.
        settings.setProperty("server.merge_accounts.enabled", "true");
        // Each run gets a fresh temporary home under target/test-homes, so the accounts and
        // folders of earlier runs are not seen by this server.
        Path home = Files.createTempDirectory(
            Files.createDirectories(Path.of("target", "test-homes")), "registrationmail").toAbsolutePath();
        server = new TestServerInstance(home, settings);
        // Waits until the web interface answers, so the first test does not race the server's
        // startup.
        TestWeb.awaitUp(server);
    }

    @AfterAll
    static void stop() {
        // Either field stays null if start failed part way; the checks let the remaining cleanup
        // still run.
        if (server != null) {
            server.close();
        }
        if (smtp != null) {
            smtp.stop();
        }
    }

    @Test
    void welcomeMailLinkOfAWebRegistrationSetsThePasswordOnce() throws Exception {
        send(server, "POST", "/register", null, form("Email", "dave@example.org",
            "Password", "Dave-Secret1"));
        String body = mailTo(smtp, "dave@example.org", "");
        assertTrue(body.contains("Your account dave@example.org has been created"), body);
        String link = changePasswordLink(body);
        // The fresh link opens the page with 200, while made-up tokens get 403, which shows that
        // the tokens in the link are checked.
        assertEquals(200, send(server, "GET", link, null, null).statusCode());
        assertEquals(403, send(server, "GET", "/changepassword?token1=x&token2=y", null, null)
            .statusCode());
        // The tokens from the link's query are posted back together with the new password, which
        // is how the change-password form is submitted.
        String query = link.substring(link.indexOf('?') + 1);
        send(server, "POST", "/changepassword", null, query + "&" + form("Password", "Dave-Secret2"));
        Account dave = DAOProvider.getInstance(server.getController()).getAccountDAO()
            .findByUsername("dave@example.org");
        assertTrue(dave.passwordMatches("Dave-Secret2".toCharArray()));
        // The link held the old password: it is used up now
        assertEquals(403, send(server, "GET", link, null, null).statusCode());
    }

    @Test
    void registeringAgainWithThePasswordPostsItOnToTheLogin() throws Exception {
        // The account exists and is active before /register is posted again with the same address
        // and password.
        send(server, "POST", "/api/accounts", ADMIN, form("action", "store", "username",
            "fay@example.org", "password", "Fay-Secret1", "active", "true"));
        HttpResponse<String> r = send(server, "POST", "/register", null, form("Email",
            "fay@example.org", "Password", "Fay-Secret1"));
        // A 307 redirect makes the client repeat the POST with its body, so the password can reach
        // the login without appearing in the Location URL.
        assertEquals(307, r.statusCode());
        String login = r.headers().firstValue("Location").orElseThrow();
        assertFalse(login.contains("Fay-Secret1"), login);
        // the login takes the password from the posted form (403: no licence for a non-admin)
        assertEquals(403, send(server, "POST", login.substring(server.getWebURL().length()), null,
            form("Email", "fay@example.org", "Password", "Fay-Secret1")).statusCode());
    }

    @Test
    void loginPageAsksForTheNameAndShowsWhatRecoveryDid() throws Exception {
        send(server, "POST", "/api/accounts", ADMIN, form("action", "store", "username",
            "erin@example.org", "password", "Erin-Secret1", "active", "true"));
        // The login page must link to password recovery and name its field Username, which is the
        // parameter the recovery request below sends.
        String login = page("/login");
        assertTrue(login.contains("/password_recover\"") && login.contains("name=\"Username\""), login);

        // %40 is the URL-encoded @; page follows the redirect and returns the page that reports
        // what recovery did.
        String shown = page("/password_recover?Username=erin%40example.org");
        assertTrue(shown.contains("A link to reset the password was sent to erin@example.org"), shown);
        // The recovery mail's link, like the welcome mail's, leads to /changepassword and opens
        // with 200.
        assertEquals(200, send(server, "GET", changePasswordLink(mailTo(smtp, "erin@example.org",
            "Set a new password")), null, null).statusCode());
        // An unknown username is reported on the page as an error instead of sending a mail.
        String unknown = page("/password_recover?Username=nobody%40example.org");
        assertTrue(unknown.contains(
            "<div class=\"error\">No active account has this username</div>"), unknown);
    }

    @Test
    void approvedJoinRequestMailGreetsTheRequesterAndLinksTheFolder() throws Exception {
        JSONObject folder = createFolder(server, ADMIN, "Moderated").getJSONObject("folder");
        String folderId = folder.getString("ID");
        // Moderation is set before the join request, so the request waits for the admin's approval
        // below.
        send(server, "POST", "/api/folders", ADMIN, form("action", "setModerated", "ID", folderId,
            "moderated", "true"));
        // First name and surname are stored so that the greeting in the approval mail can be
        // checked against them.
        send(server, "POST", "/api/accounts", ADMIN, form("action", "store", "username",
            "jane@example.org", "password", "Jd12!abcd", "firstname", "Jane", "surname", "Doe",
            "active", "true"));
        HttpResponse<String> r = send(server, "POST", "/api/invitations",
            "jane@example.org:Jd12!abcd", form("action", "requestJoin", "folderID", folderId));
        // The request's OID is the first entry of ResultSet.Result in the JSON reply; the approval
        // call needs it as invitationID.
        String requestId = new JSONObject(r.body()).getJSONObject("ResultSet")
            .getJSONArray("Result").getJSONObject(0).getString("OID");
        assertEquals(200, send(server, "POST", "/api/invitations", ADMIN, form("action", "approve",
            "invitationID", requestId, "permission", "READ")).statusCode());
        String body = mailTo(smtp, "jane@example.org",
            "Your request to join the folder Moderated was approved");
        // The mail must carry the folder's resourceURL both as the href and as the visible link
        // text.
        String link = folder.getString("resourceURL");
        assertTrue(body.contains("<p>Hello Jane Doe,</p>")
            && body.contains("<a href=\"" + link + "\">" + link + "</a>"), body);
    }

    @Test
    void mergeMailCarriesTheLinkThatMergesTheAccounts() throws Exception {
        String kim = "kim@example.org:Km12!abcd";
        HttpResponse<String> r = send(server, "POST", "/api/accounts", ADMIN, form("action",
            "store", "username", "kim@example.org", "password", "Km12!abcd", "active", "true"));
        send(server, "POST", "/api/accounts", ADMIN, form("action", "store", "username",
            "lou@example.org", "password", "Lu12!abcd", "active", "true"));
        // The account adds the other account's username as an extra email; with merging enabled,
        // this sends the merge confirmation to that address.
        send(server, "POST", "/api/accounts", kim, form("action", "setEmails", "id",
            new JSONObject(r.body()).getString("id"), "emails[]", "lou@example.org"));
        String body = mailTo(smtp, "lou@example.org", "Please confirm merging your accounts");
        // Captures the path after the server's web URL; the query must hold action=verify and the
        // encoded address of the account that is merged away.
        Matcher m = Pattern.compile("href=\"" + Pattern.quote(server.getWebURL())
            + "(/wapi/accounts\\?action=verify&[^\"]*email=lou%40example.org)\"").matcher(body);
        assertTrue(m.find(), body);
        // A cookie-keeping client that does not follow redirects, since HttpClient defaults to
        // never following them, so the 302 of the verify link can be asserted and the result read
        // from /verify_email in the same session.
        HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        r = send(browser, server, "GET", m.group(1), kim, null);
        assertEquals(302, r.statusCode());
        r = send(browser, server, "GET", "/verify_email", null, null);
        assertTrue(r.body().contains("<p>The accounts were merged</p>"), r.body());
        // Once merged, the second username no longer finds an account.
        assertNull(DAOProvider.getInstance(server.getController()).getAccountDAO()
            .findByUsername("lou@example.org"));
    }

    @Test
    void closeMailLinkClosesTheAccount() throws Exception {
        String olga = "olga@example.org:Og12!abcd";
        send(server, "POST", "/api/accounts", ADMIN, form("action", "store", "username",
            "olga@example.org", "password", "Og12!abcd", "active", "true"));
        // Asking to close the account only sends the confirmation mail; the account stays usable
        // until the link is opened.
        assertEquals(200, send(server, "POST", "/api/accounts", olga, form("action", "requestClose"))
            .statusCode());
        // The mail's HTML writes the query separator as &amp;, so the pattern matches that form
        // and the captured link is unescaped before use.
        Matcher m = Pattern.compile("href=\"" + Pattern.quote(server.getWebURL())
            + "(/register\\?Email=olga%40example.org&amp;closeAccountConfirmToken=[^\"]+)\"")
            .matcher(mailTo(smtp, "olga@example.org",
                "Please confirm closing your account at PowerFolder"));
        assertTrue(m.find());
        String link = m.group(1).replace("&amp;", "&");
        // A forged secret only shows the register page
        assertEquals(200, send(server, "GET", link + "x", null, null).statusCode());
        // The real token answers with a 302 redirect.
        assertEquals(302, send(server, "GET", link, null, null).statusCode());
        // Closing may complete after the response, so the test polls until the account's own
        // credentials get 401.
        await("closed: the account no longer logs in", () -> send(server, "GET",
            "/api/accounts?action=getLoginHistory", olga, null).statusCode() == 401);
    }

    @Test
    void invitationMailCarriesTheLinksToLogInAndToTheFolders() throws Exception {
        String folderId = createFolder(server, ADMIN, "Team").getJSONObject("folder").getString("ID");
        send(server, "POST", "/api/invitations", ADMIN, form("action", "invite", "folderID",
            folderId, "recipientUsername", "nina@example.org", "permission", "READ_WRITE",
            "sendInvitationMail", "true"));
        String body = mailTo(smtp, "nina@example.org", "Invitation to folder Team");
        String web = server.getWebURL();
        assertTrue(body.contains("<a href=\"" + web + "/login\">" + web + "/login</a>")
            && body.contains("<a href=\"" + web + "/folderstable\">" + web + "/folderstable</a>"),
            body);
    }

    /** The page a GET of the path leads to, redirects followed. */
    private static String page(String path) throws Exception {
        // A response with a Location header is followed recursively; the scheme and host are cut
        // off because send takes a path relative to the server.
        HttpResponse<String> r = send(server, "GET", path, null, null);
        String to = r.headers().firstValue("Location").orElse(null);
        return to == null ? r.body() : page(to.replaceFirst("^https?://[^/]+", ""));
    }

    /** The path of the link to /changepassword in the mail's body. */
    private static String changePasswordLink(String body) {
        // Only a link that starts with the server's own web URL counts; Pattern.quote keeps the
        // URL's dots and colon literal.
        Matcher m = Pattern.compile("href=\"" + Pattern.quote(server.getWebURL())
            + "(/changepassword[^\"]*)\"").matcher(body);
        assertTrue(m.find(), body);
        // The body writes & as &amp;, so it is turned back before the link's query is split into
        // parameters.
        return m.group(1).replace("&amp;", "&");
    }
}
