package de.prinonor.powerfolder.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;

/**
 * Account permission checks: own grants, grants of groups and their parent groups, the folder
 * ladder, access flowing into sub-folders (and stopping where inheritance is interrupted), and
 * the implication of admin permissions.
 */
class AccountPermissionTest {

    private final FolderInfo top = FolderInfoFactory.newTopFolder("top-" + System.nanoTime(),
        "Projects");

    @AfterEach
    void resetHooks() {
        AdminPermission.ADMIN_PERMISSION_FOLDER_IMPLICATION = null;
    }

    @Test
    void ownGrantGivesItsLevelAndBelowAndReplacesTheOldOne() {
        Account account = new Account();
        account.setUsername("alice");
        account.grant(FolderPermission.admin(top));

        assertTrue(account.hasReadPermissions(top));
        assertTrue(account.hasWritePermissions(top));
        assertTrue(account.hasAdminPermission(top));
        assertFalse(account.hasOwnerPermission(top));

        account.grant(FolderPermission.read(top));
        assertFalse(account.hasWritePermissions(top));
        assertEquals(AccessMode.READ, account.getAllowedAccess(top));

        account.revokeAllFolderPermission(top);
        assertFalse(account.hasReadPermissions(top));
        assertEquals(AccessMode.NO_ACCESS, account.getAllowedAccess(top));
    }

    @Test
    void groupAndParentGroupGrantsCount() {
        Group parent = new Group("Company");
        Group team = new Group("Team");
        assertTrue(team.addParent(parent));
        assertFalse(parent.addParent(team), "a cycle must be refused");
        parent.grant(FolderPermission.readWrite(top));

        Account account = new Account();
        account.setUsername("bob");
        assertFalse(account.hasReadPermissions(top));
        account.addGroup(team);
        assertTrue(account.hasWritePermissions(top));
        assertFalse(account.hasAdminPermission(top));
        assertTrue(account.getFolders().contains(top));

        account.removeGroup(team);
        assertFalse(account.hasReadPermissions(top));
    }

    @Test
    void accessFlowsIntoSubFoldersUntilInheritanceIsInterrupted() {
        FolderInfo sub = FolderInfoFactory.subFolder(top, "a/b", "sub-" + System.nanoTime(), "b");
        Account account = new Account();
        account.setUsername("carol");
        account.grant(FolderPermission.readWrite(top));

        assertTrue(account.hasWritePermissions(sub));
        assertTrue(account.hasWritePermissions(top, "a/b/c.txt"));

        sub.setInheritsPermissions(false);
        assertFalse(account.hasReadPermissions(sub));
        assertFalse(account.hasReadPermissions(top, "a/b/c.txt"));
        assertTrue(account.hasReadPermissions(top, "a/x.txt"));

        account.grant(FolderPermission.read(sub));
        assertTrue(account.hasReadPermissions(top, "a/b/c.txt"));
        assertFalse(account.hasWritePermissions(top, "a/b/c.txt"));
    }

    @Test
    void adminPermissionGrantsFolderAccessAsTheHookAllows() {
        Account admin = new Account();
        admin.setUsername("root");
        admin.grant(AdminPermission.INSTANCE);
        assertTrue(admin.hasOwnerPermission(top));
        assertEquals(AccessMode.OWNER, admin.getAllowedAccess(top));

        AdminPermission.ADMIN_PERMISSION_FOLDER_IMPLICATION = (a, p) -> false;
        assertFalse(admin.hasReadPermissions(top));
        assertTrue(admin.hasPermission(SystemSettingsPermission.INSTANCE));
    }
}
