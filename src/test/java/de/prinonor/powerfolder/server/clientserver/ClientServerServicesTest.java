package de.prinonor.powerfolder.server.clientserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.clientserver.ActivityService;
import de.prinonor.powerfolder.clientserver.NewsService;
import java.util.Collection;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.domain.LoginHistory;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.NotAuthorizedException;
import de.prinonor.powerfolder.security.NotLoggedInException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The remote services as a desktop client calls them: register, log in, account details,
 * create/rename/share/remove a folder, and the refusals the access layer makes.
 */
class ClientServerServicesTest {

    private ServerHarness server;

    @BeforeEach
    void setUp() throws Exception {
        server = new ServerHarness();
    }

    @AfterEach
    void tearDown() throws Exception {
        server.close();
    }

    @Test
    void registerLoginAndShareAFolder() throws Throwable {
        ServerHarness.Client alice = server.connect("alice");
        ServerHarness.Client bob = server.connect("bob");

        Account registered = (Account) alice.call(AccountService.class, "register",
            "alice@example.com", "Secret-123", false, null);
        assertEquals("alice@example.com", registered.getUsername());
        AccountInfo bobInfo = server.createAccount("bob@example.com", "Secret-123").createInfo();

        assertFalse((Boolean) alice.call(SecurityService.class, "login", "alice@example.com",
            "Wrong-1234".toCharArray()));
        assertTrue((Boolean) alice.call(SecurityService.class, "login", "alice@example.com",
            "Secret-123".toCharArray()));
        assertTrue((Boolean) bob.call(SecurityService.class, "login", "bob@example.com",
            "Secret-123".toCharArray()));
        // The login is in the account's login history (written in the background)
        String aliceOID = server.dao().getAccountDAO().findByUsername("alice@example.com")
            .getOID();
        for (int i = 0; i < 100 && server.dao().getLoginHistoryDAO()
            .countLoginHistory(aliceOID, null, null) == 0; i++)
        {
            Thread.sleep(100);
        }
        LoginHistory login = server.dao().getLoginHistoryDAO()
            .findLoginHistory(aliceOID, null, null, 0, 10).get(0);
        assertEquals("desktop", login.getPlatform(), login.toString());
        assertTrue(login.isSuccess());
        AccountDetails details = (AccountDetails) alice.call(SecurityService.class,
            "getAccountDetails");
        assertEquals("alice@example.com", details.getAccount().getUsername());
        AccountInfo aliceInfo = details.getAccount().createInfo();

        FolderInfo folder = FolderInfoFactory.newTopFolder("Docs");
        alice.call(FolderService.class, "createFolder", folder);
        assertNotNull(server.controller.getFolderRepository().getFolder(folder));
        assertTrue((Boolean) alice.call(SecurityService.class, "hasPermission", aliceInfo,
            FolderPermission.owner(folder)));
        assertTrue((Boolean) alice.call(FolderService.class, "renameFolder", folder, "Papers"));

        // Invitations wait for the recipient's agreement
        ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED.setValue(server.controller, "true");
        Invitation invitation = (Invitation) alice.call(FolderService.class, "createInvitation",
            FolderPermission.readWrite(folder));
        invitation.setSender("alice@example.com");
        invitation.setRecipient("bob@example.com");
        alice.call(FolderService.class, "inviteUser", invitation, "bob@example.com");
        Invitation received = null;
        while (received == null) {
            Message message = bob.received.poll(30, TimeUnit.SECONDS);
            assertNotNull(message, "bob got no invitation");
            received = message instanceof Invitation ? (Invitation) message : null;
        }
        assertFalse((Boolean) bob.call(SecurityService.class, "hasPermission", bobInfo,
            FolderPermission.readWrite(folder)));
        bob.call(SecurityService.class, "acceptInvitation", received);
        assertTrue((Boolean) bob.call(SecurityService.class, "hasPermission", bobInfo,
            FolderPermission.readWrite(folder)));

        // The owner lowers bob to read
        alice.call(SecurityService.class, "setFolderPermission", bobInfo, folder,
            FolderPermission.read(folder));
        assertFalse((Boolean) bob.call(SecurityService.class, "hasPermission", bobInfo,
            FolderPermission.readWrite(folder)));
        Map<?, ?> permissions = (Map<?, ?>) alice.call(SecurityService.class,
            "getFolderPermissions", folder);
        assertEquals(2, permissions.size(), permissions.toString());

        // A normal account may not remove the folder of another
        assertThrows(NotAuthorizedException.class,
            () -> bob.call(FolderService.class, "removeFolder", folder, true, true));
        assertTrue((Boolean) alice.call(SecurityService.class, "hasPermission", aliceInfo,
            FolderPermission.owner(folder)));

        alice.call(FolderService.class, "removeFolder", folder, true, true);
        assertFalse((Boolean) alice.call(SecurityService.class, "hasPermission", aliceInfo,
            FolderPermission.read(folder)));
    }

    @Test
    void newsAndActivitiesOfTheAccount() throws Throwable {
        Account carl = server.createAccount("carl@example.com", "Secret-123");
        ServerHarness.Client client = server.connect("carl");
        assertTrue((Boolean) client.call(SecurityService.class, "login", "carl@example.com",
            "Secret-123".toCharArray()));
        FolderInfo folder = FolderInfoFactory.newTopFolder("Notes");
        client.call(FolderService.class, "createFolder", folder);
        server.webUpload("carl@example.com", "Secret-123", folder, "todo.txt", new byte[5]);

        Collection<?> news = (Collection<?>) client.call(NewsService.class, "getNews",
            carl.createInfo(), null, 0L);
        assertEquals(1, news.size(), news.toString());
        Collection<?> activities = (Collection<?>) client.call(ActivityService.class,
            "getNewsFromLocalServer", carl.createInfo(), 0L);
        assertEquals(1, activities.size(), activities.toString());
        // Not the news of another account
        AccountInfo other = server.createAccount("dora@example.com", "Secret-123").createInfo();
        assertThrows(NotAuthorizedException.class,
            () -> client.call(NewsService.class, "getNews", other, null, 0L));
    }

    @Test
    void anInvitationOfAMemberIsJoinedOnceBelowTheFoldersBaseDir() throws Throwable {
        ServerHarness.Client laptop = server.connect("laptop");
        FolderInfo folder = FolderInfoFactory.lookupInstance("backupFolderId", "Team Docs");
        laptop.server.sendMessageAsynchron(new Invitation(FolderPermission.readWrite(folder)));
        for (int i = 0; i < 100 && !server.controller.getFolderRepository()
            .hasJoinedFolder(folder); i++)
        {
            Thread.sleep(100);
        }
        Path base = server.controller.getFolderRepository().getFolder(folder).getLocalBase();
        assertEquals(server.controller.getFolderRepository().getFoldersBasedir()
            .resolve("Team Docs"), base);
        assertTrue(Files.isDirectory(base));
        // A second invitation to a joined folder changes nothing; the call after it is answered
        // once the invitation was handled
        laptop.server.sendMessageAsynchron(new Invitation(FolderPermission.readWrite(folder)));
        assertThrows(NotLoggedInException.class,
            () -> laptop.call(SecurityService.class, "getAccountDetails"));
        assertEquals(1, server.controller.getFolderRepository().getFolders().stream()
            .filter(f -> f.getName().equals("Team Docs")).count());
    }

    @Test
    void servicesRefuseCallsWithoutLogin() throws Exception {
        ServerHarness.Client anonymous = server.connect("anonymous");
        Path base = server.controller.getFolderRepository().getFoldersBasedir();
        assertThrows(NotLoggedInException.class, () -> anonymous.call(FolderService.class,
            "createFolder", FolderInfoFactory.newTopFolder("Intruder")));
        assertThrows(NotLoggedInException.class,
            () -> anonymous.call(SecurityService.class, "getAccountDetails"));
        assertFalse(Files.exists(base.resolve("Intruder")));
    }
}
