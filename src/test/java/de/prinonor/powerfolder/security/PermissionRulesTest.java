package de.prinonor.powerfolder.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;

/**
 * The permission rules every access check rests on: the folder access ladder, the admin and
 * organization admin implications, and the stored form of permissions.
 */
class PermissionRulesTest {

    private final FolderInfo docs = FolderInfoFactory.newTopFolder("docs-" + System.nanoTime(),
        "Docs");
    private final FolderInfo other = FolderInfoFactory.newTopFolder("other-" + System.nanoTime(),
        "Other");

    @AfterEach
    void resetHooks() {
        AdminPermission.ADMIN_PERMISSION_FOLDER_IMPLICATION = null;
        OrganizationAdminPermission.ORGANIZATION_PERMISSION_HELPER = null;
    }

    @Test
    void folderPermissionsImplyDownTheLadderOnTheSameFolderOnly() {
        assertTrue(FolderPermission.owner(docs).implies(FolderPermission.admin(docs)));
        assertTrue(FolderPermission.admin(docs).implies(FolderPermission.readWrite(docs)));
        assertTrue(FolderPermission.readWrite(docs).implies(FolderPermission.read(docs)));
        assertTrue(FolderPermission.owner(docs).implies(FolderPermission.read(docs)));

        assertFalse(FolderPermission.read(docs).implies(FolderPermission.readWrite(docs)));
        assertFalse(FolderPermission.admin(docs).implies(FolderPermission.owner(docs)));
        assertFalse(FolderPermission.read(docs).implies(FolderPermission.read(docs)));
        assertFalse(FolderPermission.owner(docs).implies(FolderPermission.read(other)));

        // Deleting a folder needs admin or owner
        assertTrue(FolderPermission.admin(docs).implies(FolderPermission.delete(docs)));
        assertFalse(FolderPermission.readWrite(docs).implies(FolderPermission.delete(docs)));
        assertNull(FolderPermission.get(docs, AccessMode.NO_ACCESS));
    }

    @Test
    void adminImpliesAllUnlessTheFolderHookRefuses() {
        Permission admin = AdminPermission.INSTANCE;
        assertTrue(admin.implies(OrganizationCreatePermission.INSTANCE));
        assertTrue(admin.implies(FolderPermission.owner(docs)));

        AdminPermission.ADMIN_PERMISSION_FOLDER_IMPLICATION = (a, p) -> p.getFolder()
            .equals(other);
        assertFalse(admin.implies(FolderPermission.read(docs)));
        assertTrue(admin.implies(FolderPermission.read(other)));
        assertTrue(admin.implies(SystemSettingsPermission.INSTANCE));
    }

    @Test
    void organizationAdminImpliesOnlyWhatTheHelperGrants() {
        OrganizationAdminPermission orgAdmin = new OrganizationAdminPermission("org-1");
        assertFalse(orgAdmin.implies(FolderPermission.read(docs)));

        OrganizationAdminPermission.ORGANIZATION_PERMISSION_HELPER = (a, p) ->
            !(p instanceof FolderOwnerPermission) && "org-1".equals(a.getOrganizationOID());
        assertTrue(orgAdmin.implies(FolderPermission.admin(docs)));
        assertFalse(orgAdmin.implies(FolderPermission.owner(docs)));
        assertFalse(new OrganizationAdminPermission("org-2").implies(FolderPermission.read(docs)));
    }

    @Test
    void storedIdsReadBackAsTheSamePermission() {
        Group group = new Group("g-1", "Sales");
        Permission[] permissions = {AdminPermission.INSTANCE, FolderCreatePermission.INSTANCE,
            FolderPermission.readWrite(docs), FolderPermission.owner(docs),
            new GroupAdminPermission(group), new OrganizationAdminPermission("org-9")};
        for (Permission p : permissions) {
            Permission back = Permission.fromId(p.getId(), id -> id.equals(docs.getId()) ? docs
                : null);
            assertEquals(p, back, p.getId());
        }
        // The stored id starts with the object it is about, as the SQL prefix queries need
        assertTrue(FolderPermission.read(docs).getId().startsWith(docs.getId()));
        assertTrue(new GroupAdminPermission(group).getId().startsWith("g-1"));
    }
}
