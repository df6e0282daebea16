package de.prinonor.powerfolder.server.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.clientserver.ServerAccountService;
import de.prinonor.powerfolder.server.core.TestServerInstance;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Mail: registering an account sends the welcome mail, rendered from the registration template,
 * through the configured SMTP server (GreenMail on loopback).
 */
class RegistrationMailJobTest {

    private GreenMail smtp;
    private TestServerInstance server;

    @AfterEach
    void tearDown() {
        if (server != null) {
            server.close();
        }
        if (smtp != null) {
            smtp.stop();
        }
    }

    @Test
    void registrationSendsTheWelcomeMailFromTheTemplate() throws Exception {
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

        ServerAccountService accounts = (ServerAccountService) server.getServer()
            .getServiceRegistry().getService(AccountService.class);
        Account carol = accounts.register("carol@example.org", "Secret-1234", false, null, true);
        assertNotNull(carol);

        assertTrue(smtp.waitForIncomingEmail(15000, 1));
        MimeMessage mail = smtp.getReceivedMessages()[0];
        assertEquals("carol@example.org", mail.getAllRecipients()[0].toString());
        String body = GreenMailUtil.getBody(mail);
        assertTrue(body.contains("Your account carol@example.org has been created"), body);
        assertTrue(body.contains("/changepassword") || body.contains("http://127.0.0.1:"), body);
    }
}
