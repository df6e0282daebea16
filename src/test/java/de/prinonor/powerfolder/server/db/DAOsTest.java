/*
 * Starts one server with default settings and runs the DAOs of its DAOProvider against that
 * server's database, storing objects and reading them back through finders. The server and
 * provider are static and shared by all tests of the class, so each test makes a new folder ID and
 * the counts it checks see only that folder's rows. The first test stores an account with what
 * refers to it, then deletes it and checks what went with it; the others check merging of accounts
 * and deleting links below a directory.
 */
package de.prinonor.powerfolder.server.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.activity.domain.ActivityItemFactory;
import de.prinonor.powerfolder.activity.domain.ActivityType;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.util.IdGenerator;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The DAOs that DAOProvider.init creates on a started server, through the finders their callers
 * use.
 */
class DAOsTest {

    private static TestServerInstance server;
    private static DAOProvider dp;

    @BeforeAll
    static void start() throws Exception {
        // createTempDirectory needs its parent to exist, hence createDirectories first; the new
        // directory is user.home while the server runs.
        server = new TestServerInstance(Files.createTempDirectory(Files.createDirectories(
            Path.of("target", "test-homes")), "daos").toAbsolutePath(), new Properties());
        // Every test reaches its DAOs through this provider, which DAOProvider.init filled on the
        // started server.
        dp = server.getServer().getDAOProvider();
    }

    @AfterAll
    static void stop() {
        // Shuts the controller down and sets user.home back to its value from before start.
        server.close();
    }

    @Test
    void accountAndWhatBelongsToItAreStoredFoundAndDeleted() {
        Organization org = new Organization("Example Org");
        dp.getOrganizationDAO().store(org);
        // A fresh ID keeps this folder apart from the other tests' folders in the shared database,
        // so the sizes of 1 asserted below count only this test's rows.
        FolderInfo folder = FolderInfoFactory.lookupInstance(IdGenerator.makeId(), "Reports");

        Group group = new Group("Team");
        group.grant(FolderPermission.get(folder, AccessMode.READ));
        dp.getGroupDAO().store(group);

        Account alice = new Account();
        alice.setUsername("alice");
        alice.addEmail("alice@example.org");
        alice.setOrganizationOID(org.getOID());
        alice.grant(FolderPermission.get(folder, AccessMode.OWNER));
        alice.addGroup(group);
        dp.getAccountDAO().store(alice);

        FolderSettings settings = FolderSettings.createDefaultSettings(folder,
            server.getController());
        dp.getFolderSettingsDAO().store(settings);

        Token token = Token.newAccessToken(60_000L, alice.createInfo());
        dp.getTokenDAO().store(token);

        FileLink link = new FileLink(FileInfoFactory.lookupInstance(folder, "q1/summary.txt"),
            false);
        link.setCreator(alice.createInfo());
        dp.getFileLinkDAO().store(link);

        dp.getActivityItemDAO().store(ActivityItemFactory.getActivityBuilder(
            ActivityType.FILE_CREATED).addFileInfo(FileInfoFactory.lookupInstance(folder,
            "q1/summary.txt")).addInitiator(alice).build());

        // The recipient is an e-mail address here, while storeInvitation below uses a username.
        Invitation invitation = new Invitation(FolderPermission.get(folder, AccessMode.READ));
        invitation.setSender("alice");
        invitation.setRecipient("bob@example.org");
        dp.getInvitationDAO().store(invitation);

        // Found by the finders the callers use.
        Account found = dp.getAccountDAO().findByEmail("alice@example.org");
        assertNotNull(found);
        assertEquals(alice.getOID(), found.getOID());
        assertEquals(alice.getOID(), dp.getAccountDAO().findByUsername("alice").getOID());
        assertEquals(1, dp.getAccountDAO().findWithFolderPermission(folder).size());
        assertEquals(1, dp.getAccountDAO().findByOrgID(org.getOID()).size());
        assertTrue(found.getPermissions().contains(FolderPermission.get(folder, AccessMode.OWNER)));
        assertEquals(1, found.getGroups().size());
        assertEquals(1, dp.getGroupDAO().findWithFolderPermission(folder).size());
        // Alice is one of the two members, since the count drops to 1 once her account is deleted
        // below.
        assertEquals(2, dp.getFolderInfoDAO().countMembers(folder));
        assertEquals(org.getOID(), dp.getOrganizationDAO().findByName("Example Org").getOID());
        assertNotNull(dp.getFolderSettingsDAO().findByID(folder.getId()));
        assertEquals(1, dp.getTokenDAO().findByAccount(alice.getOID()).size());
        assertEquals(1, dp.getFileLinkDAO().findWithFolder(folder).size());
        assertEquals(link.getId(), dp.getFileLinkDAO().findByFileInfo(
            FileInfoFactory.lookupInstance(folder, "q1/summary.txt")).getId());
        assertTrue(dp.getInvitationDAO().isInvited(folder, "BOB@example.org"));
        assertEquals(1, dp.getInvitationDAO().getInvitationsFrom(found).size());
        assertEquals(1, dp.getActivityItemDAO().findByInitiator(found).size());

        // Deleting the account takes its links, invitations and activities with it.
        dp.getTokenDAO().deleteByAccount(alice.getOID());
        // Tokens go by their own call just above; after this delete, alice's link and invitation
        // are expected gone and the folder keeps one member.
        dp.getAccountDAO().delete(found);
        assertNull(dp.getAccountDAO().findByEmail("alice@example.org"));
        assertTrue(dp.getFileLinkDAO().findWithFolder(folder).isEmpty());
        assertFalse(dp.getInvitationDAO().isInvited(folder, "bob@example.org"));
        assertTrue(dp.getTokenDAO().findByAccount(alice.getOID()).isEmpty());
        assertEquals(1, dp.getFolderInfoDAO().countMembers(folder));
    }

    @Test
    void mergedAccountsLeaveOneInvitationPerFolderWithTheStrongestPermission() {
        FolderInfo folder = FolderInfoFactory.lookupInstance(IdGenerator.makeId(), "Plans");
        Account carol = storeAccount("carol");
        Account home = storeAccount("carol.home");
        Account work = storeAccount("carol.work");
        storeInvitation(folder, AccessMode.READ, home);
        storeInvitation(folder, AccessMode.READ_WRITE, work);

        // Carol takes in home and work; their two invitations to the same folder, READ and
        // READ_WRITE, are expected to end as a single one for carol with READ_WRITE.
        dp.getAccountDAO().mergeAndStore(carol, home, work);

        Collection<Invitation> invitations = dp.getInvitationDAO().getInvitationsFor(carol);
        assertEquals(1, invitations.size());
        assertEquals(FolderPermission.get(folder, AccessMode.READ_WRITE),
            invitations.iterator().next().getPermission());
    }

    @Test
    void deletingADirectoryKeepsTheLinksOfASiblingWhoseNameTheUnderscoreMatches() {
        FolderInfo folder = FolderInfoFactory.lookupInstance(IdGenerator.makeId(), "Drafts");
        FileLink inside = new FileLink(FileInfoFactory.lookupInstance(folder, "q_1/a.txt"), false);
        FileLink sibling = new FileLink(FileInfoFactory.lookupInstance(folder, "qx1/b.txt"), false);
        dp.getFileLinkDAO().store(inside);
        dp.getFileLinkDAO().store(sibling);

        // The directory name holds an underscore, which a SQL LIKE pattern would read as any one
        // character and so also match the x of qx1; only the link inside q_1 may go.
        dp.getFileLinkDAO().deleteInSubdir(FileInfoFactory.lookupInstance(folder, "q_1"));

        assertNull(dp.getFileLinkDAO().findByID(inside.getId()));
        assertNotNull(dp.getFileLinkDAO().findByID(sibling.getId()));
    }

    /**
     * Returns the stored object itself, which callers then use as merge target or invitation
     * recipient.
     */
    private static Account storeAccount(String username) {
        Account account = new Account();
        account.setUsername(username);
        dp.getAccountDAO().store(account);
        return account;
    }

    /**
     * Invites the account by its username, from the sender name dave, which has no stored account.
     */
    private static void storeInvitation(FolderInfo folder, AccessMode mode, Account recipient) {
        Invitation invitation = new Invitation(FolderPermission.get(folder, mode));
        invitation.setSender("dave");
        invitation.setRecipient(recipient.getUsername());
        dp.getInvitationDAO().store(invitation);
    }
}
