/*
 * Starts one server for all tests of the class, with server admins denied folder access by a
 * setting, and asks permission questions of accounts, groups and organizations stored through its
 * DAOs. The first test builds a two-level group hierarchy and a sub-folder and traces read and
 * write down to file paths. The second checks the admin account and an organization admin against
 * folders tied to organizations, and the third checks a configured default permission. The tests
 * share the server and its database, so each one uses its own names, and the third restores the
 * setting it changes.
 */
package de.prinonor.powerfolder.security;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.db.DAOProvider;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Folder access on a started server: through groups and their parents, into sub-folders, and
 * what the server's own rules (SecurityManagerServer) let server and organization admins reach.
 */
class PermissionRulesTest {

    /**
     * Shared by every test; it is created once in start and closed in stop.
     */
    private static TestServerInstance server;
    private static DAOProvider dao;

    @BeforeAll
    static void start() throws Exception {
        Properties settings = new Properties();
        // Read by the second test: with false, the admin account cannot read an organization's
        // folder.
        settings.setProperty("security.permissions.server_admin_folder_access", "false");
        // Uses a new temporary home below target/test-homes, so no earlier run's data is reused.
        server = new TestServerInstance(Files.createTempDirectory(Files.createDirectories(
            Path.of("target", "test-homes")), "permissions").toAbsolutePath(), settings);
        dao = server.getServer().getDAOProvider();
    }

    @AfterAll
    static void stop() {
        server.close();
    }

    /**
     * Stores default settings for a new top folder named after the organization, carrying the
     * organization's OID, so the folder counts as that organization's in the admin checks.
     */
    private static FolderInfo folderOf(Organization org) {
        FolderInfo folder = FolderInfoFactory.newTopFolder("Docs " + org.getName());
        FolderSettings settings = FolderSettings.createDefaultSettings(folder,
            server.getController());
        settings.setOrganizationOID(org.getOID());
        dao.getFolderSettingsDAO().store(settings);
        return folder;
    }

    /**
     * Returns the account as read back by username rather than the instance built here, so the
     * checks run on what was stored, including the group link.
     */
    private static Account stored(String name, Permission permission, Group group) {
        Account account = new Account();
        account.setUsername(name);
        account.grant(permission);
        if (group != null) {
            account.addGroup(group);
        }
        dao.getAccountDAO().store(account);
        return dao.getAccountDAO().findByUsername(name);
    }

    @Test
    void folderAccessFlowsThroughParentGroupsAndIntoSubFolders() {
        FolderInfo top = FolderInfoFactory.newTopFolder("Projects");
        // A sub-folder of top at the path a/b. nanoTime keeps its id unique on the shared server.
        FolderInfo sub = FolderInfoFactory.subFolder(top, "a/b", "sub-" + System.nanoTime(), "b");
        Group company = new Group("Company");
        Group team = new Group("Team");
        // team takes company as its parent; the reverse link would close a cycle and is refused.
        assertTrue(team.addParent(company));
        assertFalse(company.addParent(team), "a cycle must be refused");
        company.grant(FolderPermission.readWrite(top));
        dao.getGroupDAO().store(company);
        dao.getGroupDAO().store(team);

        // bob holds no folder permission of his own. His write on top comes from company, the
        // parent of his group team.
        Account bob = stored("bob", FolderCreatePermission.INSTANCE, team);
        assertTrue(bob.hasWritePermissions(top));
        assertFalse(bob.hasAdminPermission(top));
        // By default the sub-folder and any file path under top inherit top's permission.
        assertTrue(bob.hasWritePermissions(sub));
        assertTrue(bob.hasWritePermissions(top, "a/b/c.txt"));

        // From here the sub-folder no longer inherits. Files under a/b lose bob's read, while
        // a/x.txt, outside a/b, keeps it.
        sub.setInheritsPermissions(false);
        assertFalse(bob.hasReadPermissions(sub));
        assertFalse(bob.hasReadPermissions(top, "a/b/c.txt"));
        assertTrue(bob.hasReadPermissions(top, "a/x.txt"));
        // A direct grant on the sub-folder gives exactly what it names: read, not write.
        bob.grant(FolderPermission.read(sub));
        assertTrue(bob.hasReadPermissions(top, "a/b/c.txt"));
        assertFalse(bob.hasWritePermissions(top, "a/b/c.txt"));

        // Without the group, nothing links bob to company's grant any more.
        bob.removeGroup(team);
        assertFalse(bob.hasReadPermissions(top));
    }

    @Test
    void adminsReachWhatTheServerSettingsAllow() {
        Organization ours = new Organization("Ours");
        Organization theirs = new Organization("Theirs");
        dao.getOrganizationDAO().store(ours);
        dao.getOrganizationDAO().store(theirs);
        FolderInfo ourFolder = folderOf(ours);
        FolderInfo theirFolder = folderOf(theirs);
        Group ourGroup = new Group("Our group");
        ourGroup.setOrganizationOID(ours.getOID());
        dao.getGroupDAO().store(ourGroup);

        // server_admin_folder_access=false: the maintenance folder and deleting stay allowed
        Account admin = dao.getAccountDAO().findByUsername("admin");
        // admin holds the system settings permission, yet the setting from start keeps it out of
        // an organization's folder.
        assertTrue(admin.hasPermission(SystemSettingsPermission.INSTANCE));
        assertFalse(admin.hasReadPermissions(ourFolder));
        assertTrue(admin.hasPermission(FolderPermission.delete(ourFolder)));
        assertTrue(admin.hasOwnerPermission(FolderInfoFactory.lookupInstance(
            ConfigurationServerEntry.MAINTENANCE_FOLDER_ID.getValue(server.getController()))));

        // No group; the account's only permission is admin of the organization ours.
        Account orgAdmin = stored("orgadmin", new OrganizationAdminPermission(ours), null);
        assertTrue(orgAdmin.hasAdminPermission(ourFolder));
        assertFalse(orgAdmin.hasOwnerPermission(ourFolder), "never the owner");
        assertFalse(orgAdmin.hasReadPermissions(theirFolder));
        assertTrue(orgAdmin.hasPermission(new GroupAdminPermission(ourGroup)));
        // A new group that was never stored and has no organization lies outside ours.
        assertFalse(orgAdmin.hasPermission(new GroupAdminPermission(new Group("Unknown"))));
    }

    @Test
    void ownerIsNotGivenAsTheConfiguredFolderDefaultPermission() {
        // With OWNER configured, the default settings carry no default permission at all. The
        // finally block removes the value because the server is shared with the other tests.
        ConfigurationServerEntry.SECURITY_FOLDER_DEFAULT_PERMISSION.setValue(
            server.getController(), "OWNER");
        try {
            assertNull(FolderSettings.createDefaultSettings(FolderInfoFactory.newTopFolder(
                "Shared"), server.getController()).getDefaultPermission());
        } finally {
            ConfigurationServerEntry.SECURITY_FOLDER_DEFAULT_PERMISSION.removeValue(
                server.getController());
        }
    }
}
