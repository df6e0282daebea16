package de.prinonor.powerfolder.server.util;

import static de.prinonor.powerfolder.server.core.TestWeb.form;
import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.clientserver.ServerAccountService;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;
import de.prinonor.powerfolder.server.db.DAOProvider;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Mail: registering an account sends the welcome mail, rendered from the registration template,
 * through the configured SMTP server (GreenMail on loopback); the links of the welcome and the
 * password recovery mails set a new password.
 */
class RegistrationMailJobTest {

    private static GreenMail smtp;
    private static TestServerInstance server;

    @BeforeAll
    static void start() throws Exception {
        int smtpPort = TestServerInstance.freePort();
        smtp = new GreenMail(new ServerSetup(smtpPort, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        Properties settings = new Properties();
        settings.setProperty("mail.smtp.host", "127.0.0.1:" + smtpPort);
        settings.setProperty("mail.defaultfrom.email", "noreply@example.org");
        settings.setProperty("mail.admin.email", "admin@example.org");
        Path home = Files.createTempDirectory(
            Files.createDirectories(Path.of("target", "test-homes")), "registrationmail").toAbsolutePath();
        server = new TestServerInstance(home, settings);
        TestWeb.awaitUp(server);
    }

    @AfterAll
    static void stop() {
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
        String body = mailTo("dave@example.org");
        assertTrue(body.contains("Your account dave@example.org has been created"), body);
        String link = changePasswordLink(body);
        assertEquals(200, send(server, "GET", link, null, null).statusCode());
        assertEquals(403, send(server, "GET", "/changepassword?token1=x&token2=y", null, null)
            .statusCode());
        String query = link.substring(link.indexOf('?') + 1);
        send(server, "POST", "/changepassword", null, query + "&" + form("Password", "Dave-Secret2"));
        Account dave = DAOProvider.getInstance(server.getController()).getAccountDAO()
            .findByUsername("dave@example.org");
        assertTrue(dave.passwordMatches("Dave-Secret2".toCharArray()));
        // The link held the old password: it is used up now
        assertEquals(403, send(server, "GET", link, null, null).statusCode());
    }

    @Test
    void loginPageAsksForTheNameAndShowsWhatRecoveryDid() throws Exception {
        ServerAccountService accounts = (ServerAccountService) server.getServer()
            .getServiceRegistry().getService(AccountService.class);
        accounts.register("erin@example.org", "Erin-Secret1", false, null, false);
        String login = page("/login");
        assertTrue(login.contains("/password_recover\"") && login.contains("name=\"Username\""), login);

        String shown = page("/password_recover?Username=erin%40example.org");
        assertTrue(shown.contains("A link to reset the password was sent to erin@example.org"), shown);
        assertEquals(200, send(server, "GET", changePasswordLink(mailTo("erin@example.org")), null, null)
            .statusCode());
        String unknown = page("/password_recover?Username=nobody%40example.org");
        assertTrue(unknown.contains("class=\"error\""), unknown);
    }

    /** The body of the first mail to the address. */
    private static String mailTo(String address) throws Exception {
        for (int i = 0; i < 150; i++) {
            for (MimeMessage mail : smtp.getReceivedMessages()) {
                if (address.equals(mail.getAllRecipients()[0].toString())) {
                    return GreenMailUtil.getBody(mail);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("No mail to " + address);
    }

    /** The page a GET of the path leads to, redirects followed. */
    private static String page(String path) throws Exception {
        HttpResponse<String> r = send(server, "GET", path, null, null);
        String to = r.headers().firstValue("Location").orElse(null);
        return to == null ? r.body() : page(to.replaceFirst("^https?://[^/]+", ""));
    }

    /** The path of the link to /changepassword in the mail's body. */
    private static String changePasswordLink(String body) {
        Matcher m = Pattern.compile("href=\"" + Pattern.quote(server.getWebURL())
            + "(/changepassword[^\"]*)\"").matcher(body);
        assertTrue(m.find(), body);
        return m.group(1).replace("&amp;", "&");
    }
}
