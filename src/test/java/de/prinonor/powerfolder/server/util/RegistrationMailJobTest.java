package de.prinonor.powerfolder.server.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.clientserver.ServerAccountService;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.db.DAOProvider;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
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
        for (int i = 0; i < 120 && status("/testavailability") != 200; i++) {
            Thread.sleep(500);
        }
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
    void registrationSendsTheWelcomeMailFromTheTemplate() throws Exception {
        ServerAccountService accounts = (ServerAccountService) server.getServer()
            .getServiceRegistry().getService(AccountService.class);
        Account carol = accounts.register("carol@example.org", "Secret-1234", false, null, true);
        assertNotNull(carol);

        String body = mailTo("carol@example.org");
        assertTrue(body.contains("Your account carol@example.org has been created"), body);
        assertTrue(body.contains("/changepassword"), body);
    }

    @Test
    void welcomeMailLinkOfAWebRegistrationSetsThePassword() throws Exception {
        post("/register", "Email=dave%40example.org&Password=Dave-Secret1");
        String link = changePasswordLink(mailTo("dave@example.org"));
        assertEquals(200, get(link).statusCode());
        post(link, "Password=Dave-Secret2");
        Account dave = DAOProvider.getInstance(server.getController()).getAccountDAO()
            .findByUsername("dave@example.org");
        assertTrue(dave.passwordMatches("Dave-Secret2".toCharArray()));
    }

    @Test
    void loginPageAsksForTheNameAndShowsWhatRecoveryDid() throws Exception {
        ServerAccountService accounts = (ServerAccountService) server.getServer()
            .getServiceRegistry().getService(AccountService.class);
        accounts.register("erin@example.org", "Erin-Secret1", false, null, false);
        String login = get("/login").body();
        assertTrue(login.contains("/password_recover\"") && login.contains("name=\"Username\""), login);

        String shown = get("/password_recover?Username=erin%40example.org").body();
        assertTrue(shown.contains("A link to reset the password was sent to erin@example.org"), shown);
        assertEquals(200, get(changePasswordLink(mailTo("erin@example.org"))).statusCode());
        String unknown = get("/password_recover?Username=nobody%40example.org").body();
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

    private static String changePasswordLink(String body) {
        Matcher m = Pattern.compile("href=\"([^\"]*/changepassword[^\"]*)\"").matcher(body);
        assertTrue(m.find(), body);
        return m.group(1).replace("&amp;", "&");
    }

    private static HttpResponse<String> get(String pathOrURL) throws Exception {
        return HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build().send(
            HttpRequest.newBuilder(uri(pathOrURL)).build(), HttpResponse.BodyHandlers.ofString());
    }

    private static HttpResponse<String> post(String pathOrURL, String form) throws Exception {
        URI uri = uri(pathOrURL);
        // A link's query goes into the form
        String body = uri.getRawQuery() != null ? uri.getRawQuery() + "&" + form : form;
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri(uri.getPath()))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(body)).build(),
            HttpResponse.BodyHandlers.ofString());
    }

    private static int status(String path) {
        try {
            return get(path).statusCode();
        } catch (Exception e) {
            return -1;
        }
    }

    private static URI uri(String pathOrURL) {
        return URI.create(pathOrURL.startsWith("http") ? pathOrURL : server.getWebURL() + pathOrURL);
    }
}
