package de.prinonor.powerfolder.server.security.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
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
 * The account sync imports the user's directory group and puts the account in it.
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

    @Test
    void syncImportsTheUsersDirectoryGroup() throws Exception {
        InMemoryDirectoryServerConfig cfg = new InMemoryDirectoryServerConfig("dc=example,dc=org");
        cfg.addAdditionalBindCredentials("cn=admin,dc=example,dc=org", "adminpw");
        cfg.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap",
            InetAddress.getLoopbackAddress(), 0, null));
        // No schema, so the user entry may carry memberOf as a directory with that overlay does.
        cfg.setSchema(null);
        directory = new InMemoryDirectoryServer(cfg);
        directory.add("dn: dc=example,dc=org", "objectClass: domain", "dc: example");
        directory.add("dn: cn=staff,dc=example,dc=org", "objectClass: groupOfNames", "cn: staff",
            "member: uid=bob,dc=example,dc=org");
        directory.add("dn: uid=bob,dc=example,dc=org", "objectClass: person",
            "objectClass: inetOrgPerson", "uid: bob", "cn: Bob", "sn: Jones", "mail: bob@example.org",
            "userPassword: secret", "memberOf: cn=staff,dc=example,dc=org");
        directory.startListening();

        Properties settings = new Properties();
        settings.setProperty("ldap.0.ldap_url", "ldap://127.0.0.1:" + directory.getListenPort());
        settings.setProperty("ldap.0.searchbase", "dc=example,dc=org");
        settings.setProperty("ldap.0.search_username", "cn=admin,dc=example,dc=org");
        settings.setProperty("ldap.0.search_password", "adminpw");
        settings.setProperty("ldap.0.search_expression", "(uid=$username)");
        settings.setProperty("ldap.0.mapping_mail", "mail");
        settings.setProperty("ldap.0.sync_groups", "true");
        settings.setProperty("ldap.0.groups_memberof", "memberOf");
        settings.setProperty("ldap.0.groups_expression", "(objectClass=groupOfNames)");
        Path home = Files.createTempDirectory(
            Files.createDirectories(Path.of("target", "test-homes")), "ldapgroup").toAbsolutePath();
        server = new TestServerInstance(home, settings);

        LDAPConfiguration ldap = server.getServer().getLDAPServers().get(0);
        new LDAPAccountSynchronizer(server.getController(), ldap).importAllAccounts();
        Group staff = server.getServer().getDAOProvider().getGroupDAO()
            .findByLdapDN("cn=staff,dc=example,dc=org");
        assertNotNull(staff);
        assertEquals("staff", staff.getName());
        assertTrue(server.getServer().getDAOProvider().getAccountDAO().findByUsername("bob")
            .getGroups().contains(staff));
    }
}
