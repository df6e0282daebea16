/*
 * Starts two full servers with federation and federated sharing on, each in its own temporary home
 * under target/test-homes. The test drives them through TestWeb HTTP calls and checks the results
 * by reading their DAOs directly. Each step relies on the state the previous one left. The account
 * must exist on B before the invite, and B's web interface is stopped only after the invitation is
 * accepted and the folder has reached B. tearDown closes B before A and skips any server that
 * failed to start.
 */
package de.prinonor.powerfolder.server.federation;

import static de.prinonor.powerfolder.server.core.TestWeb.await;
import static de.prinonor.powerfolder.server.core.TestWeb.createFolder;
import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.ClusterManager;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Federation of two servers in one JVM: A federates with B (B confirms), an account of B is found
 * from A and invited to a folder of A, the invitation reaches B and is accepted there
 * (/api/invitations); once B's web server is down, A marks it offline.
 */
class FederationJobTest {

    /**
     * Credentials in the user:password form that send takes: A's admin, B's admin, and the account
     * later created on B.
     */
    private static final String A = "admin:password";
    private static final String B = "badmin:B-Admin!123";
    private static final String DAVE = "dave@example.org:Dave!Secret-123";

    private TestServerInstance a;
    private TestServerInstance b;

    @AfterEach
    void tearDown() {
        if (b != null) {
            b.close();
        }
        if (a != null) {
            a.close();
        }
    }

    @Test
    void accountOfPeerIsFoundAndInvitedAndUnreachablePeerMarkedOffline() throws Exception {
        Path root = Files.createDirectories(Path.of("target", "test-homes")).toAbsolutePath();
        Properties settings = new Properties();
        settings.setProperty("server.federation.enabled", "true");
        settings.setProperty("server.federation.sharing", "true");
        settings.setProperty("folders.invitation.agree", "true");
        Path homeA = Files.createTempDirectory(root, "federation-a");
        // settings is reused for B, so A is started with only the federation and invitation
        // settings, before the credential override below is added to the same object.
        a = new TestServerInstance(homeA, settings);
        // Other admin credentials on B: logins are cached per credentials in the JVM
        settings.setProperty("plugin.webinterface.username", "badmin");
        settings.setProperty("plugin.webinterface.password", "B-Admin!123");
        Path homeB = Files.createTempDirectory(root, "federation-b");
        b = new TestServerInstance(homeB, settings);
        TestWeb.awaitUp(a);
        TestWeb.awaitUp(b);

        String table = "/federation/v2/service/table?action=";
        // The create on A names B's URL and must answer 201. The confirm on B names A's URL and
        // must answer 200. The getAll later in the test reads this same table endpoint.
        assertEquals(201, send(a, "GET", table + "create&serviceURL=" + b.getWebURL(), A, null)
            .statusCode());
        assertEquals(200, send(b, "GET", table + "confirm&serviceURL=" + a.getWebURL(), B, null)
            .statusCode());
        // The servers list and the policy changes cover the cluster's servers, not the federated
        // service (which has no node): its URL is no policy and the policy stays
        HttpResponse<String> servers = send(a, "GET", "/api/servers?action=getAll", A, null);
        assertEquals(200, servers.statusCode(), servers.body());
        JSONArray listed = new JSONObject(servers.body()).getJSONObject("ResultSet").getJSONArray("Result");
        // Exactly one entry, A's own node, so B's service does not appear in the cluster's server
        // list.
        assertEquals(1, listed.length(), servers.body());
        assertEquals(a.getController().getMySelf().getId(), listed.getJSONObject(0).getString("nodeID"));
        assertEquals(200, send(a, "GET", "/api/servers?action=setPolicy&policy=RANDOM", A, null).statusCode());
        // The 400 for B's URL is followed by a check that the RANDOM policy set just before is
        // still the configured value.
        assertEquals(400, send(a, "GET", "/api/servers?action=setPolicy&policy=" + b.getWebURL(), A, null)
            .statusCode());
        assertEquals(ClusterManager.DistributionPolicy.RANDOM.getConfigValue(),
            ConfigurationServerEntry.CLUSTER_NEW_CONNECTS_POLICY.getValue(a.getController()));
        assertEquals(200, send(a, "GET", "/api/storages?action=setPolicy&policy=RANDOM", A, null).statusCode());
        // %40 and %21 are the URL-encoded @ and ! of the username and password fields.
        assertEquals(201, send(b, "POST", "/api/accounts", B,
            "action=store&username=dave%40example.org&password=Dave%21Secret-123").statusCode());
        String adminId = a.getServer().getDAOProvider().getAccountDAO().findByUsername("admin").getOID();
        // The admin is looked up by username to get its OID, which is the id that setEmails takes.
        // emails%5B%5D is the encoded field name emails[].
        assertEquals(200, send(a, "POST", "/api/accounts", A,
            "action=setEmails&id=" + adminId + "&emails%5B%5D=admin-a%40example.org").statusCode());
        String folderId = createFolder(a, A, "Shared").getString("id");

        HttpResponse<String> invite = send(a, "POST", "/api/invitations", A, "action=invite&folderID="
            + folderId + "&recipientEmail=dave%40example.org&permission=READ_WRITE&sendInvitationMail=true");
        assertEquals(200, invite.statusCode(), invite.body());
        // The answer's isFederated flag must be true, because the recipient address only belongs
        // to an account on B.
        assertTrue(new JSONObject(invite.body()).getBoolean("isFederated"), invite.body());
        // The invitee accepts on the peer; the origin grants the folder to its proxy account and
        // drops its invitation
        Account daveOnB = b.getServer().getDAOProvider().getAccountDAO().findByUsername("dave@example.org");
        // The invitation reaches B in the background, so await polls B's DAO until one appears for
        // the account. The supplier gives null while none exists.
        Invitation onB = await("invitation on the peer", () -> b.getServer().getDAOProvider().getInvitationDAO()
            .getInvitationsFor(daveOnB).stream().findFirst().orElse(null));
        // Accepted with the invited account's own credentials on B, using the OID of B's
        // invitation.
        HttpResponse<String> accepted = send(b, "POST", "/api/invitations", DAVE,
            "action=accept&invitationID=" + onB.getOID());
        assertEquals(200, accepted.statusCode(), accepted.body());
        // A lookup on A by that same OID must find nothing once the accept has gone through.
        assertNull(a.getServer().getDAOProvider().getInvitationDAO().findByID(onB.getOID()));
        // On A the account is found by email, not by username, and must list the shared folder's
        // id.
        Account daveOnA = a.getServer().getDAOProvider().getAccountDAO().findByEmail("dave@example.org");
        assertTrue(daveOnA.getFolders().stream().map(FolderInfo::getId).anyMatch(folderId::equals));
        // The invitee's account, made without a password, is no RADIUS account
        assertEquals("DATABASE", daveOnA.getAuthType());
        // The folder arrives on B's account in the background too. At each poll the account must
        // still exist on B.
        await("invitation did not reach the peer", () -> {
            Account dave = b.getServer().getDAOProvider().getAccountDAO().findByUsername("dave@example.org");
            assertNotNull(dave);
            return dave.getFolders().stream().map(FolderInfo::getId).anyMatch(folderId::equals);
        });

        // Only B's web server is stopped. The getAll on A that follows must then report the first
        // service entry as offline.
        b.getServer().getWebinterface().stop();
        HttpResponse<String> services = send(a, "GET", table + "getAll", A, null);
        assertEquals(200, services.statusCode(), services.body());
        String all = services.body();
        assertEquals("offline", new JSONObject(all).getJSONObject("ResultSet").getJSONArray("Result")
            .getJSONObject(0).getString("status"), all);
    }
}
