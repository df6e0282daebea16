package de.prinonor.powerfolder.server.security.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.server.core.TestServerInstance;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * LDAP login against an in-memory directory: a directory user logs in with the right password
 * and is created as an account with the directory's mail and names; a wrong password is refused.
 */
class LDAPLoginJobTest {

    private InMemoryDirectoryServer directory;
    private TestServerInstance server;

    @AfterEach
    void tearDown() {
        if (server != null) {
            server.close();
        }
        if (directory != null) {
            directory.shutDown(true);
        }
    }

    @Test
    void directoryUserLogsInAndBecomesAnAccount() throws Exception {
        InMemoryDirectoryServerConfig cfg = new InMemoryDirectoryServerConfig("dc=example,dc=org");
        cfg.addAdditionalBindCredentials("cn=admin,dc=example,dc=org", "adminpw");
        cfg.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap",
            InetAddress.getLoopbackAddress(), 0, null));
        directory = new InMemoryDirectoryServer(cfg);
        directory.add("dn: dc=example,dc=org", "objectClass: top", "objectClass: domain", "dc: example");
        directory.add("dn: ou=people,dc=example,dc=org", "objectClass: organizationalUnit", "ou: people");
        directory.add("dn: uid=alice,ou=people,dc=example,dc=org", "objectClass: inetOrgPerson",
            "uid: alice", "cn: Alice Smith", "givenName: Alice", "sn: Smith",
            "mail: alice@example.org", "userPassword: secret");
        directory.startListening();

        Properties settings = new Properties();
        settings.setProperty("ldap.0.ldap_url", "ldap://127.0.0.1:" + directory.getListenPort());
        settings.setProperty("ldap.0.searchbase", "dc=example,dc=org");
        settings.setProperty("ldap.0.search_username", "cn=admin,dc=example,dc=org");
        settings.setProperty("ldap.0.search_password", "adminpw");
        settings.setProperty("ldap.0.search_expression", "(uid=$username)");
        settings.setProperty("ldap.0.mapping_mail", "mail");
        settings.setProperty("ldap.0.mapping_givenname", "givenName");
        settings.setProperty("ldap.0.mapping_surname", "sn");
        Path home = Files.createTempDirectory(
            Files.createDirectories(Path.of("target", "test-homes")), "ldaplogin").toAbsolutePath();
        server = new TestServerInstance(home, settings);

        LDAPConfiguration ldap = server.getServer().getLDAPServers().get(0);
        Account alice = new LDAPAuthenticator(server.getController(), ldap)
            .verify("alice", "secret".toCharArray());
        assertNotNull(alice);
        Account stored = server.getServer().getDAOProvider().getAccountDAO().findByUsername("alice");
        assertNotNull(stored);
        assertEquals("alice@example.org", stored.getEmail());
        assertEquals("Alice", stored.getFirstname());

        assertThrows(SecurityException.class, () -> new LDAPAuthenticator(server.getController(), ldap)
            .verify("alice", "wrong".toCharArray()));
    }
}
