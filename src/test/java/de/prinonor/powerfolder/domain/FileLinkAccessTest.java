package de.prinonor.powerfolder.domain;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.FolderPermission;

/**
 * What a shared link lets everyone do: only below the linked path, only with the password (or
 * the token that stands for it), write only with public read/write, and nothing once expired.
 */
class FileLinkAccessTest {

    private final FolderInfo folder = FolderInfoFactory.newTopFolder("f-" + System.nanoTime(),
        "Shared");

    @Test
    void passwordProtectedDirectoryLinkGrantsReadBelowItsPath() {
        FileLink link = new FileLink(FileInfoFactory.lookupDirectory(folder, "docs"), true);
        link.setPublicPermission(FolderPermission.read(folder), true);
        link.setPassword("1234");

        assertTrue(link.hasReadPermissions(null, folder, "docs/a.txt", "1234"));
        assertTrue(link.hasReadPermissions(null, folder, "docs", "1234"));
        assertFalse(link.hasReadPermissions(null, folder, "docs/a.txt", "wrong"));
        assertFalse(link.hasReadPermissions(null, folder, "docsX/a.txt", "1234"));
        assertFalse(link.hasReadPermissions(null, folder.getId() + "x", "docs/a.txt", "1234"));
        assertFalse(link.hasWritePermissions(null, folder, "docs/a.txt", "1234"));

        String token = link.getToken("1234");
        assertTrue(link.isCorrectToken(token));
        assertTrue(link.hasReadPermissions(null, folder, "docs/a.txt", token));
        assertNull(link.getToken("wrong"));

        String fingerprint = link.getPasswordFingerprint();
        assertTrue(link.hasPermissionsForIssuedToken(null, folder.getId(), "docs/a.txt",
            fingerprint, false));
        link.setPassword("5678");
        assertFalse(link.hasPermissionsForIssuedToken(null, folder.getId(), "docs/a.txt",
            fingerprint, false), "a changed password ends tokens issued before");
    }

    @Test
    void writeNeedsPublicReadWriteAndExpiryEndsAllAccess() {
        FileLink link = new FileLink(FileInfoFactory.lookupInstance(folder, "up/b.txt"), false);
        link.setPublicPermission(FolderPermission.readWrite(folder), true);
        assertTrue(link.hasWritePermissions(null, folder, "up/b.txt", null));

        link.setPublicPermission(FolderPermission.readWrite(folder), false);
        assertFalse(link.hasReadPermissions(null, folder, "up/b.txt", null),
            "without public access the link gives nothing of its own");

        link.setPublicPermission(FolderPermission.read(folder));
        link.setExpirationDate(new Date(System.currentTimeMillis() - 1000));
        assertFalse(link.hasReadPermissions(null, folder, "up/b.txt", null));

        link.setMaxDownloads(1);
        assertFalse(link.isDownloadLimitHit());
        link.increaseDownloads();
        assertTrue(link.isDownloadLimitHit());
    }
}
