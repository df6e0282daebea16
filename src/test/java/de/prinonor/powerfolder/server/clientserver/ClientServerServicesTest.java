/*
 * Each test gets a fresh ServerHarness and drives it the way clients do. Connected nodes call
 * remote services by interface and method name, await polls for effects written in the background,
 * and send makes HTTP requests to the server's web API with user:password credentials. The first,
 * long test follows one folder through creation by alice, renaming, sharing with bob, lowering his
 * permission and removal. The other tests cover duplicate registration, news, invitations from
 * nodes, referrals, devices, client configurations, public keys and a two-server cluster. The
 * cluster test replaces the harness from setUp with one that has extra plugins and a fixed
 * database port, so tearDown closes whichever harness is current.
 */
package de.prinonor.powerfolder.server.clientserver;

import static de.prinonor.powerfolder.server.core.TestWeb.await;
import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.ikarus.IKARUSPlugin;
import de.prinonor.ikarus.IKARUSService;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.clientserver.PublicKeyService;
import de.prinonor.powerfolder.domain.Referral;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.core.ClusterManager;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.helpers.PublicKeyExporter;

import java.io.ObjectOutputStream;
import java.net.http.HttpResponse;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.function.Supplier;

import stubs.scan.ScanServerStandIn;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.clientserver.ActivityService;
import de.prinonor.powerfolder.clientserver.NewsService;
import de.prinonor.powerfolder.clientserver.RegisterFailedException;
import java.util.Collection;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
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

    /**
     * Reassigned by the cluster test; tearDown closes whichever harness is assigned at that point.
     */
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

        // register takes the username, the password, a flag and a referrer's username (null here,
        // alice's in the referral test), and returns the stored account.
        Account registered = (Account) alice.call(AccountService.class, "register",
            "alice@example.com", "Secret-123", false, null);
        assertEquals("alice@example.com", registered.getUsername());
        // bob is created directly on the server, not registered through his client.
        AccountInfo bobInfo = server.createAccount("bob@example.com", "Secret-123").createInfo();

        // A wrong password is answered with false, not with an exception.
        assertFalse((Boolean) alice.call(SecurityService.class, "login", "alice@example.com",
            "Wrong-1234".toCharArray()));
        assertTrue((Boolean) alice.call(SecurityService.class, "login", "alice@example.com",
            "Secret-123".toCharArray()));
        assertTrue((Boolean) bob.call(SecurityService.class, "login", "bob@example.com",
            "Secret-123".toCharArray()));
        // The login is in the account's login history (written in the background)
        String aliceOID = server.dao().getAccountDAO().findByUsername("alice@example.com")
            .getOID();
        // The history is written in the background, so this polls until alice's OID has at least
        // one entry.
        await("login history of alice", () -> server.dao().getLoginHistoryDAO()
            .countLoginHistory(aliceOID, null, null) > 0);
        // The first entry of a page of at most ten. A login from a connected client node is
        // recorded with the platform desktop.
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
        // The server has joined the folder itself.
        assertNotNull(server.controller.getFolderRepository().getFolder(folder));
        assertTrue((Boolean) alice.call(SecurityService.class, "hasPermission", aliceInfo,
            FolderPermission.owner(folder)));
        // The same FolderInfo still finds the folder after the rename, and the settings below are
        // found by its unchanged id.
        assertTrue((Boolean) alice.call(FolderService.class, "renameFolder", folder, "Papers"));
        // A file of the renamed folder is still counted in its settings
        Folder papers = server.controller.getFolderRepository().getFolder(folder);
        // 100 bytes are written and scanned. The settings must count them, which shows the count
        // follows the folder under its new name.
        Files.write(papers.getLocalBase().resolve("notes.txt"), new byte[100]);
        papers.scanLocalFiles();
        await("used storage of the renamed folder counted", () -> server.dao()
            .getFolderSettingsDAO().findByID(folder.getId()).getUsedStorage() >= 100);

        // Invitations wait for the recipient's agreement
        ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED.setValue(server.controller, "true");
        // With agreement enabled, the share only takes effect once bob accepts, hence his missing
        // permission before acceptInvitation.
        Invitation invitation = (Invitation) alice.call(FolderService.class, "createInvitation",
            FolderPermission.readWrite(folder));
        invitation.setSender("alice@example.com");
        invitation.setRecipient("bob@example.com");
        alice.call(FolderService.class, "inviteUser", invitation, "bob@example.com");
        Invitation received = null;
        // Waits up to 30 seconds for each message bob receives and skips every other type until
        // the invitation arrives.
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
        // Two entries after sharing the folder with one other account.
        assertEquals(2, permissions.size(), permissions.toString());

        // A normal account may not remove the folder of another
        assertThrows(NotAuthorizedException.class,
            () -> bob.call(FolderService.class, "removeFolder", folder, true, true));
        assertTrue((Boolean) alice.call(SecurityService.class, "hasPermission", aliceInfo,
            FolderPermission.owner(folder)));

        alice.call(FolderService.class, "removeFolder", folder, true, true);
        // After the removal, alice keeps not even read.
        assertFalse((Boolean) alice.call(SecurityService.class, "hasPermission", aliceInfo,
            FolderPermission.read(folder)));
    }

    @Test
    void aUsernameTakenInAnotherCaseIsNotRegisteredAgain() throws Throwable {
        server.createAccount("carol@example.com", "Secret-123");
        ServerHarness.Client other = server.connect("other");
        // carol exists in lower case, so the same name with other capitals is refused with
        // RegisterFailedException.
        assertThrows(RegisterFailedException.class, () -> other.call(AccountService.class,
            "register", "Carol@Example.com", "Secret-123", false, null));
    }

    @Test
    void newsAndActivitiesOfTheAccount() throws Throwable {
        Account carl = server.createAccount("carl@example.com", "Secret-123");
        ServerHarness.Client client = server.connect("carl");
        assertTrue((Boolean) client.call(SecurityService.class, "login", "carl@example.com",
            "Secret-123".toCharArray()));
        FolderInfo folder = FolderInfoFactory.newTopFolder("Notes");
        client.call(FolderService.class, "createFolder", folder);
        // One upload through the web interface is the only event on the account.
        server.webUpload("carl@example.com", "Secret-123", folder, "todo.txt", new byte[5]);

        Collection<?> news = (Collection<?>) client.call(NewsService.class, "getNews",
            carl.createInfo(), null, 0L);
        // The single upload yields exactly one news item and, below, one activity.
        assertEquals(1, news.size(), news.toString());
        Collection<?> activities = (Collection<?>) client.call(ActivityService.class,
            "getNewsFromLocalServer", carl.createInfo(), 0L);
        assertEquals(1, activities.size(), activities.toString());
        // Not the news of another account
        AccountInfo other = server.createAccount("dora@example.com", "Secret-123").createInfo();
        // carl's session may not read the news of dora's account.
        assertThrows(NotAuthorizedException.class,
            () -> client.call(NewsService.class, "getNews", other, null, 0L));
    }

    @Test
    void anInvitationOfAMemberIsJoinedOnceBelowTheFoldersBaseDir() throws Throwable {
        ServerHarness.Client laptop = server.connect("laptop");
        // A fixed id and name, so both invitations below refer to the same folder.
        FolderInfo folder = FolderInfoFactory.lookupInstance("backupFolderId", "Team Docs");
        // laptop never logs in; the invitation message alone makes the server join the folder.
        laptop.server.sendMessageAsynchron(new Invitation(FolderPermission.readWrite(folder)));
        await("Team Docs joined", () -> server.controller.getFolderRepository()
            .hasJoinedFolder(folder));
        Path base = server.controller.getFolderRepository().getFolder(folder).getLocalBase();
        // The folder is placed in a directory named after it, directly below the folders base
        // directory.
        assertEquals(server.controller.getFolderRepository().getFoldersBasedir()
            .resolve("Team Docs"), base);
        assertTrue(Files.isDirectory(base));
        // A second invitation to a joined folder changes nothing; the call after it is answered
        // once the invitation was handled
        laptop.server.sendMessageAsynchron(new Invitation(FolderPermission.readWrite(folder)));
        // laptop never logged in, so this call is refused with NotLoggedInException.
        assertThrows(NotLoggedInException.class,
            () -> laptop.call(SecurityService.class, "getAccountDetails"));
        assertEquals(1, server.controller.getFolderRepository().getFolders().stream()
            .filter(f -> f.getName().equals("Team Docs")).count());
    }

    @Test
    void servicesRefuseCallsWithoutLogin() throws Exception {
        ServerHarness.Client anonymous = server.connect("anonymous");
        Path base = server.controller.getFolderRepository().getFoldersBasedir();
        // Refused before anything is created: no directory named Intruder appears under the base
        // directory.
        assertThrows(NotLoggedInException.class, () -> anonymous.call(FolderService.class,
            "createFolder", FolderInfoFactory.newTopFolder("Intruder")));
        assertFalse(Files.exists(base.resolve("Intruder")));
    }

    @Test
    void aReferralOfARegistrationIsConfirmedOnceTheAccountHasAFolder() throws Throwable {
        String aliceOID = server.createAccount("alice@example.com", "Secret-123").getOID();
        ServerHarness.Client bob = server.connect("bob");
        // bob registers with alice's username as the referrer.
        String bobOID = ((Account) bob.call(AccountService.class, "register", "bob@example.com",
            "Secret-123", false, "alice@example.com")).getOID();
        // The referral is stored under bob's OID with alice as the one who referred him, and stays
        // unconfirmed for now.
        Referral referral = await("referral of bob", () -> server.dao().getReferralDAO().findByID(bobOID));
        assertEquals(aliceOID, referral.getByOID());
        assertEquals(Referral.Status.UNCONFIRMED, referral.getStatus());

        // bob logs in, creates a folder and logs in again. The test then waits for the status to
        // become CONFIRMED.
        assertTrue((Boolean) bob.call(SecurityService.class, "login", "bob@example.com",
            "Secret-123".toCharArray()));
        bob.call(FolderService.class, "createFolder", FolderInfoFactory.newTopFolder("Bobs"));
        assertTrue((Boolean) bob.call(SecurityService.class, "login", "bob@example.com",
            "Secret-123".toCharArray()));
        Referral confirmed = await("referral confirmed", () -> {
            Referral r = server.dao().getReferralDAO().findByID(bobOID);
            return r.getStatus() == Referral.Status.CONFIRMED ? r : null;
        });
        // The confirmation names bob's node, with the prefix NODEID:.
        assertEquals("NODEID:" + bob.node.getId(), confirmed.getConfirmedBy());
    }

    @Test
    void anAccountDeletesItsDevice() throws Throwable {
        server.createAccount("erin@example.com", "Secret-123");
        ServerHarness.Client laptop = server.connect("laptop");
        assertTrue((Boolean) laptop.call(SecurityService.class, "login", "erin@example.com",
            "Secret-123".toCharArray()));
        // The Supplier reads the account again on each call, so every check sees the stored state.
        Supplier<Account> erin = () -> server.dao().getAccountDAO()
            .findByUsername("erin@example.com");
        // The device list is filled after the login, so this polls until the laptop's node
        // appears.
        await("laptop among erin's devices", () -> erin.get().getDevices()
            .contains(laptop.node.getInfo()));

        // A GET with action=delete and the node's id, authenticated as erin.
        HttpResponse<String> deleted = send(server, "GET", "/api/devices?action=delete&ID="
            + laptop.node.getId(), "erin@example.com:Secret-123", null);
        assertEquals(200, deleted.statusCode(), deleted.body());
        assertFalse(erin.get().getDevices().contains(laptop.node.getInfo()));
        // Deleting the device also disconnects its node.
        assertFalse(laptop.node.isConnected());
    }

    @Test
    void aClientConfigurationAssignedToItsAddressGivesTheAccountItsFolder() throws Throwable {
        String staff = "/api/configurations?name=Staff&action=";
        // All three requests address the configuration by the name Staff, and store answers 201.
        assertEquals(201, send(server, "GET", staff + "store", "admin:password", null)
            .statusCode());
        // Assigned to loopback addresses and to the LDAP group staff, with overwriting of values
        // enabled.
        assertEquals(200, send(server, "GET", staff + "setProperties"
            + "&config_assign_ip_list=127.0.0.0/8&config_assign_ldap_group=staff"
            + "&config_overwrite_values=true", "admin:password", null).statusCode());
        // %5B%5D is the URL-encoded [], so each parameter is a one-element list. Together they
        // describe one folder named Handbook with 5 versions and an empty id, directory and
        // excludes.
        assertEquals(200, send(server, "GET", staff + "setFolders&entryID%5B%5D=h"
            + "&folderID%5B%5D=&folderName%5B%5D=Handbook&directory%5B%5D=&versions%5B%5D=5"
            + "&excludes%5B%5D=", "admin:password", null).statusCode());
        // Stored under its entry's key, where the login's LDAP-group lookup reads it
        assertEquals("Staff", server.dao().getConfigDAO().findByLDAPGroup("staff").getName());
        String other = "/api/configurations?name=Branch&action=";
        send(server, "GET", other + "store", "admin:password", null);
        send(server, "GET", other + "setProperties&config_assign_ip_list=10.0.0.0/8"
            + "&config_overwrite_values=true", "admin:password", null);
        send(server, "GET", other + "setFolders&entryID%5B%5D=b&folderID%5B%5D="
            + "&folderName%5B%5D=Branch&directory%5B%5D=&versions%5B%5D=5&excludes%5B%5D=",
            "admin:password", null);

        server.createAccount("gus@example.com", "Secret-123");
        ServerHarness.Client laptop = server.connect("gus-laptop");
        assertTrue((Boolean) laptop.call(SecurityService.class, "login", "gus@example.com",
            "Secret-123".toCharArray()));

        Account gus = server.dao().getAccountDAO().findByUsername("gus@example.com");
        // At login, the configuration matching the client's address gave gus the folder Handbook.
        assertTrue(gus.ownsFolderWithName("Handbook"));
        assertFalse(gus.ownsFolderWithName("Branch"));
    }

    @Test
    void aNodeReadsThePublicKeyOfAnotherNode() throws Throwable {
        ServerHarness.Client reader = server.connect("reader");
        ServerHarness.Client owner = server.connect("owner");
        // The operator exports the key pair of the node into the key directory
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // The file is named after the owner's node id in the keys directory under the misc files
        // location and holds the key pair as a serialized Java object.
        Path pairFile = Files.createDirectories(Controller.getMiscFilesLocation()
            .resolve("keys")).resolve(owner.node.getId());
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(pairFile))) {
            out.writeObject(pair);
        }
        PublicKeyExporter.exportPublicKey(pairFile.toString());

        // reader receives owner's exported public key. For its own node, which has no exported
        // key, it gets null.
        assertEquals(pair.getPublic(), reader.call(PublicKeyService.class, "getPublicKey",
            owner.node.getInfo()));
        assertNull(reader.call(PublicKeyService.class, "getPublicKey", reader.node.getInfo()));
    }

    @Test
    void aServerOfTheClusterTakesNewAccountsAndQueuesAScan() throws Throwable {
        // Started on port 0; getPort below gives the port actually in use.
        ScanServerStandIn scan = ScanServerStandIn.start(0);
        ServerHarness second = null;
        try {
            // Closes the harness from setUp. The one assigned below takes its place, and tearDown
            // closes it.
            server.close();
            // A static value, in effect for every server started in this JVM from here on.
            ClusterManager.CLUSTER_CONNECT_NODES_MS = 1000;
            // A known port, so the second server can reach the first one's database over TCP.
            int databasePort = TestServerInstance.freePort();
            Properties settings = new Properties();
            settings.setProperty(ConfigurationEntry.PLUGINS.getConfigKey(),
                Server.class.getName() + ',' + IKARUSPlugin.class.getName());
            settings.setProperty("ikarus.scanserver.url",
                "http://127.0.0.1:" + scan.getPort() + "/scan");
            settings.setProperty("database.port", String.valueOf(databasePort));
            server = new ServerHarness(true, settings);
            server.createAccount("gina@example.com", "Secret-123");
            ServerHarness.Client gina = server.connect("gina");
            assertTrue((Boolean) gina.call(SecurityService.class, "login", "gina@example.com",
                "Secret-123".toCharArray()));
            FolderInfo folder = FolderInfoFactory.newTopFolder("Scanned");
            gina.call(FolderService.class, "createFolder", folder);
            // A file for the scan the second server queues
            server.webUpload("gina@example.com", "Secret-123", folder, "a.txt", new byte[3]);
            // On its own, the first server is not a cluster.
            assertFalse((Boolean) gina.call(ClusterService.class, "isCluster"));

            // A second server on the first one's database (README "Cluster") stores itself
            // there and connects to the first, which its settings name, as to a server of its
            // cluster
            Properties secondSettings = new Properties();
            // An H2 TCP URL to the database Accounts served on the first server's port.
            secondSettings.setProperty("database.url", "jdbc:h2:tcp://127.0.0.1:" + databasePort
                + "/Accounts");
            secondSettings.setProperty("hostname", "127.0.0.1");
            // SERVER_HOST and SERVER_NODEID name the first server as the one to connect to.
            secondSettings.setProperty(ConfigurationEntry.SERVER_HOST.getConfigKey(), "127.0.0.1:"
                + server.controller.getConnectionListener().getPort());
            secondSettings.setProperty(ConfigurationEntry.SERVER_NODEID.getConfigKey(),
                server.controller.getMySelf().getId());
            second = new ServerHarness(true, secondSettings);
            String secondId = second.controller.getMySelf().getId();
            // Polls until the first server sees the second as a server node that is completely
            // connected.
            await("second server connected", () -> {
                Member node = server.controller.getNodeManager().getNode(secondId);
                return node != null && node.isServer() && node.isCompletelyConnected();
            });
            assertTrue((Boolean) gina.call(ClusterService.class, "isCluster"));
            // It stored the address of its node, where the servers of the cluster connect to it
            assertNotNull(DAOProvider.getInstance(server.controller).getServerInfoDAO()
                .findByID(secondId).getNode().getConnectAddress());
            // The policy names the second server's id, so new accounts are directed there. The
            // cast to Object passes one null argument to the varargs call instead of a null array.
            ConfigurationServerEntry.CLUSTER_NEW_CONNECTS_POLICY.setValue(server.controller,
                secondId);
            assertEquals(secondId, ((ServerInfo) gina.call(ClusterService.class,
                "getNodeForNewAccounts", (Object) null)).getId());

            // Only a server may queue a folder for a scan
            assertThrows(NotAuthorizedException.class,
                () -> gina.call(IKARUSService.class, "queueForScan", List.of(folder)));
            // Counted first, because the earlier upload may already have been scanned. The wait
            // below needs a strictly larger count.
            int scans = Collections.frequency(scan.getScanned(), "a.txt");
            second.controller.getOSClient().getService(IKARUSService.class)
                .queueForScan(List.of(folder));
            await("a.txt scanned again", () -> Collections.frequency(scan.getScanned(), "a.txt")
                > scans);
        } finally {
            if (second != null) {
                second.close();
            }
            scan.stop();
        }
    }
}
