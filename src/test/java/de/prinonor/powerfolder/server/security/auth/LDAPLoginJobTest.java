/*
 * Runs an in-memory LDAP directory, an in-process GreenMail SMTP server and a test server
 * instance, then drives the server's /api over HTTP to check logins, account sync and invitation
 * mail. The LDAP test must call startDirectory before ldapSettings and start the SMTP server
 * before startServer, because the settings carry the ports those servers were bound to. Each test
 * keeps what it started in the three fields, and tearDown closes whichever of them is set after
 * every test.
 */
package de.prinonor.powerfolder.server.security.auth;

import static de.prinonor.powerfolder.server.core.TestWeb.createFolder;
import static de.prinonor.powerfolder.server.core.TestWeb.form;
import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.core.TestMail;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.net.InetAddress;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;


import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Logins at the started server's /api with the README's order LDAP1,DATABASE against an
 * in-memory directory: a directory user (created as an account at the first login) and a database
 * account both log in, a wrong password and the marker that the directory user's account got for
 * its password are refused; the account sync of the API takes the group the directory gave the
 * user since. An e-mail invitation with LDAP on is mailed; with the default order the login-choice
 * list offers the database.
 */
class LDAPLoginJobTest {

    /**
     * Admin credentials in user:password form, passed to send for the calls that need admin
     * rights; the logins under test pass their own pairs the same way.
     */
    private static final String ADMIN = "admin:password";

    private InMemoryDirectoryServer directory;
    private TestServerInstance server;
    private GreenMail smtp;

    /**
     * Runs after each test, a failed one too. The null checks matter because the default-order
     * test starts neither the directory nor the SMTP server, and a failure before startServer
     * leaves the server null.
     */
    @AfterEach
    void tearDown() {
        if (server != null) {
            server.close();
        }
        if (directory != null) {
            directory.shutDown(true);
        }
        if (smtp != null) {
            smtp.stop();
        }
    }

    @Test
    void directoryUserAndDatabaseAccountLogInWithLdapFirst() throws Exception {
        startDirectory();
        // Port 0 lets the SMTP server take a free port, which the mail host setting below reads
        // back.
        smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        Properties settings = ldapSettings();
        // Turns on group sync for directory 0, naming memberOf as the user attribute that holds
        // groups and a groupOfNames filter for group entries; the syncLDAP step below depends on
        // these.
        settings.setProperty("ldap.0.sync_groups", "true");
        settings.setProperty("ldap.0.groups_memberof", "memberOf");
        settings.setProperty("ldap.0.groups_expression", "(objectClass=groupOfNames)");
        settings.setProperty("mail.smtp.host", "127.0.0.1:" + smtp.getSmtp().getPort());
        settings.setProperty("mail.defaultfrom.email", "noreply@example.com");
        settings.setProperty("mail.admin.email", "admin@example.com");
        startServer("ldaplogin", settings);

        // A database-only account with no entry in the directory; status 201 means it was created.
        HttpResponse<String> r = send(server, "POST", "/api/accounts", ADMIN, form("action", "store",
            "username", "carol@example.com", "password", "Xy12!abcd", "active", "true"));
        assertEquals(201, r.statusCode(), r.body());
        // Under the order LDAP1,DATABASE this login succeeds only if the server goes on to the
        // database when the directory has no such user.
        r = send(server, "GET", "/api/accounts?action=getInfo&username=carol@example.com",
            "carol@example.com:Xy12!abcd", null);
        assertEquals(200, r.statusCode(), r.body());
        String aliceInfo = "/api/accounts?action=getInfo&username=alice";
        // The password is checked against the userPassword of the entry added in startDirectory,
        // and the lookup below finds the account this login created.
        r = send(server, "GET", aliceInfo, "alice:secret", null);
        assertEquals(200, r.statusCode(), r.body());
        assertEquals(401, send(server, "GET", aliceInfo, "alice:wrong", null).statusCode());
        assertEquals(401, send(server, "GET", aliceInfo, "alice:$BL4NK.P4SSW0RD$", null)
            .statusCode());
        // The e-mail comes from the entry's mail attribute through the mail mapping set in
        // ldapSettings.
        Account alice = server.getServer().getDAOProvider().getAccountDAO().findByUsername("alice");
        assertEquals("alice@example.org", alice.getEmail());

        // The directory puts alice into staff; the account sync of the API brings the group over
        directory.modify("dn: uid=alice,dc=example,dc=org", "changetype: modify", "add: memberOf",
            "memberOf: cn=staff,dc=example,dc=org");
        // syncLDAP takes the account's object id. A 200 alone proves nothing about groups, so the
        // next lines look the group up by its directory DN and check the account's membership.
        r = send(server, "POST", "/api/accounts", ADMIN, form("action", "syncLDAP", "id",
            alice.getOID()));
        assertEquals(200, r.statusCode(), r.body());
        Group staff = server.getServer().getDAOProvider().getGroupDAO()
            .findByLdapDN("cn=staff,dc=example,dc=org");
        assertNotNull(staff);
        assertTrue(server.getServer().getDAOProvider().getAccountDAO().findByUsername("alice")
            .getGroups().contains(staff));

        // An invitation by an address that no account has (no username mapping is set)
        String folderId = createFolder(server, ADMIN, "Team").getString("id");
        // sendInvitationMail is set, so the server has to send through the configured SMTP host,
        // even to a recipient that owns no account.
        r = send(server, "POST", "/api/invitations", ADMIN, form("action", "invite", "folderID",
            folderId, "recipientUsername", "dan@example.net", "permission", "READ_WRITE",
            "sendInvitationMail", "true"));
        assertEquals(200, r.statusCode(), r.body());
        TestMail.mailTo(smtp, "dan@example.net", "Invitation to folder Team");
    }

    @Test
    void defaultOrderOffersTheDatabaseLogin() throws Exception {
        // With empty settings the server keeps its default auth order; this test starts no
        // directory and no SMTP server.
        startServer("ldapdefault", new Properties());
        HttpResponse<String> r = send(server, "GET", "/api/idpd?action=getIDPs", null, null);
        assertEquals(200, r.statusCode(), r.body());
        // Walks ResultSet.Result[0].externalSorted[0] of the getIDPs answer, which is fetched
        // without credentials, and expects the database login as the first choice.
        assertEquals("database", new JSONObject(r.body()).getJSONObject("ResultSet")
            .getJSONArray("Result").getJSONObject(0).getJSONArray("externalSorted").getJSONObject(0)
            .getString("type"), r.body());
    }

    /**
     * The admin bind set here is the identity that ldapSettings hands the server for its searches.
     */
    private void startDirectory() throws Exception {
        InMemoryDirectoryServerConfig cfg = new InMemoryDirectoryServerConfig("dc=example,dc=org");
        cfg.addAdditionalBindCredentials("cn=admin,dc=example,dc=org", "adminpw");
        cfg.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap",
            InetAddress.getLoopbackAddress(), 0, null));
        // No schema, so the user entry may carry memberOf as a directory with that overlay does.
        cfg.setSchema(null);
        directory = new InMemoryDirectoryServer(cfg);
        directory.add("dn: dc=example,dc=org", "objectClass: domain", "dc: example");
        // The staff group lists the user as a member, but the user entry has no memberOf until the
        // test adds it later.
        directory.add("dn: cn=staff,dc=example,dc=org", "objectClass: groupOfNames", "cn: staff",
            "member: uid=alice,dc=example,dc=org");
        directory.add("dn: uid=alice,dc=example,dc=org", "objectClass: person",
            "objectClass: inetOrgPerson", "uid: alice", "cn: Alice Smith", "sn: Smith",
            "mail: alice@example.org", "userPassword: secret");
        directory.startListening();
    }

    /** The README's LDAP settings. */
    private Properties ldapSettings() {
        Properties settings = new Properties();
        settings.setProperty("security.auth.order", "LDAP1,DATABASE");
        // Reads the directory's listen port, so this can only run after startDirectory.
        settings.setProperty("ldap.0.ldap_url", "ldap://127.0.0.1:" + directory.getListenPort());
        settings.setProperty("ldap.0.searchbase", "dc=example,dc=org");
        settings.setProperty("ldap.0.search_username", "cn=admin,dc=example,dc=org");
        settings.setProperty("ldap.0.search_password", "adminpw");
        settings.setProperty("ldap.0.search_expression", "(uid=$username)");
        settings.setProperty("ldap.0.mapping_mail", "mail");
        return settings;
    }

    /**
     * Each call makes a fresh temporary home under target/test-homes with the given prefix, so
     * tests never share a server home.
     */
    private void startServer(String name, Properties settings) throws Exception {
        Path home = Files.createTempDirectory(
            Files.createDirectories(Path.of("target", "test-homes")), name).toAbsolutePath();
        // Assigned before awaitUp, so tearDown closes the instance even if the web interface never
        // comes up.
        server = new TestServerInstance(home, settings);
        TestWeb.awaitUp(server);
    }
}
