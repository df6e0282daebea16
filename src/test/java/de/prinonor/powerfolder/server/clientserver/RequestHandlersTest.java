/*
 * Drives the server's D2D request handlers end to end against a ServerHarness built fresh for each
 * test. Requests travel either as message objects over a client node connection, where Client.send
 * picks the reply by its request code, or as length-prefixed AnyMessage frames on the D2D
 * listener, through the harness's static read and write. Order inside a test matters: login must
 * come before folder requests, and the folder must exist before links, activities, renames and
 * removals can name it. The last test checks protobuf merge behaviour alone and starts no
 * connection.
 */
package de.prinonor.powerfolder.server.clientserver;

import static de.prinonor.powerfolder.server.clientserver.ServerHarness.read;
import static de.prinonor.powerfolder.server.clientserver.ServerHarness.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.message.clientserver.ActivityListRequest;
import de.prinonor.powerfolder.message.clientserver.FolderCreateRequest;
import de.prinonor.powerfolder.message.clientserver.FolderRemoveRequest;
import de.prinonor.powerfolder.message.clientserver.FolderRenameRequest;
import de.prinonor.powerfolder.message.clientserver.LoginRequest;
import de.prinonor.powerfolder.message.clientserver.ShareLinkCreateRequest;
import de.prinonor.powerfolder.message.clientserver.ShareLinkListRequest;
import de.prinonor.powerfolder.protocol.AccountInfoProto;
import de.prinonor.powerfolder.protocol.ActivityListReplyProto;
import de.prinonor.powerfolder.protocol.ActivityListRequestProto;
import de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage;
import de.prinonor.powerfolder.protocol.FolderCreateRequestProto;
import de.prinonor.powerfolder.protocol.FolderInfoProto;
import de.prinonor.powerfolder.protocol.FolderRemoveRequestProto;
import de.prinonor.powerfolder.protocol.FolderRenameRequestProto;
import de.prinonor.powerfolder.protocol.IdentityProto;
import de.prinonor.powerfolder.protocol.IdentityReplyProto;
import de.prinonor.powerfolder.protocol.LoginRequestProto;
import de.prinonor.powerfolder.protocol.NodeInfoProto;
import de.prinonor.powerfolder.protocol.PermissionInfoProto;
import de.prinonor.powerfolder.protocol.PermissionInfoRequestProto;
import de.prinonor.powerfolder.protocol.PermissionTypeProto;
import de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto;
import de.prinonor.powerfolder.protocol.ShareLinkCreateRequestProto;
import de.prinonor.powerfolder.protocol.ShareLinkInfoProto;
import de.prinonor.powerfolder.protocol.ShareLinkListReplyProto;
import de.prinonor.powerfolder.protocol.ShareLinkListRequestProto;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.google.protobuf.Any;
import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The D2D request handlers: log in, create a folder, share it by link, list activities, rename
 * and remove it; and the refusal of a client that is not logged in. Over the node connection,
 * and as a mobile client sends them, as protobuf frames on the D2D port.
 */
class RequestHandlersTest {

    /**
     * A new harness per test, so accounts, folders and settings such as LOGIN_SCRIPT set in one
     * test cannot carry over into another.
     */
    private ServerHarness server;

    @BeforeEach
    void setUp() throws Exception {
        // The no-argument constructor begins behind the licence check; without that the server
        // would take no node and connect would throw ConnectionException.
        server = new ServerHarness();
    }

    @AfterEach
    void tearDown() throws Exception {
        // Shuts down every client controller and then the server, restores user.home and deletes
        // the temp home.
        server.close();
    }

    /**
     * Wraps the proto in the message class that goes over a node connection; the raw-frame test
     * calls createProto directly because a frame carries the proto itself.
     */
    private static FolderCreateRequest create(String code, FolderInfo folder) {
        return new FolderCreateRequest(createProto(code, folder));
    }

    private static FolderCreateRequestProto.FolderCreateRequest createProto(String code,
        FolderInfo folder)
    {
        // The request code is what Client.send matches the reply against, so each request in a
        // test gets its own code.
        return FolderCreateRequestProto.FolderCreateRequest.newBuilder()
            .setClazzName("FolderCreateRequest").setRequestCode(code)
            .setFolderInfo((FolderInfoProto.FolderInfo) folder.toD2D()).build();
    }

    @Test
    void loggedInClientCreatesSharesAndRemovesAFolder() throws Exception {
        Account carol = server.createAccount("carol@example.com", "Secret-123");
        ServerHarness.Client client = server.connect("carol-phone");
        FolderInfo folder = FolderInfoFactory.newTopFolder("Photos");

        // Not logged in: refused, nothing created
        assertEquals(StatusCode.UNAUTHORIZED, ServerHarness.status(client.send(create("c1", folder))));
        // The repository answers null for an unknown folder, so this shows the refused request
        // created nothing.
        assertNull(server.controller.getFolderRepository().getFolder(folder));

        // Logs in with the plain password; createAccount stored it through setPasswordSalted.
        assertEquals(StatusCode.OK, ServerHarness.status(client.send(new LoginRequest(
            LoginRequestProto.LoginRequest.newBuilder().setClazzName("LoginRequest")
                .setRequestCode("c2").setUsername("carol@example.com").setPassword("Secret-123")
                .build()))));

        // The same create is now accepted; the new code c3 keeps the earlier UNAUTHORIZED reply to
        // c1 from being taken as this answer.
        assertEquals(StatusCode.CREATED, ServerHarness.status(client.send(create("c3", folder))));
        assertNotNull(server.controller.getFolderRepository().getFolder(folder));
        // The account is reloaded by OID through the DAO, so the check sees the stored owner
        // permission rather than the in-memory carol object.
        assertTrue(server.dao().getAccountDAO().findByID(carol.getOID())
            .hasPermission(FolderPermission.owner(folder)));

        // The reply is turned into its D2D proto to read the link info the server filled in.
        ShareLinkCreateReplyProto.ShareLinkCreateReply created = (ShareLinkCreateReplyProto.ShareLinkCreateReply) client
            .send(new ShareLinkCreateRequest(ShareLinkCreateRequestProto.ShareLinkCreateRequest
                .newBuilder().setClazzName("ShareLinkCreateRequest").setRequestCode("c4")
                .setShareLinkInfo(ShareLinkInfoProto.ShareLinkInfo.newBuilder()
                    .setClazzName("ShareLinkInfo").setFolderId(folder.getId()).setMaxDownloads(3))
                .build())).toD2D();
        // The proto holds the status as an int, so it is compared with the code of the enum.
        assertEquals(StatusCode.CREATED.getCode(), created.getReplyStatusCode());
        // The server assigns the link id; the test only requires it to be non-empty.
        String linkId = created.getShareLinkInfo().getId();
        assertFalse(linkId.isEmpty());

        ShareLinkListReplyProto.ShareLinkListReply listed = (ShareLinkListReplyProto.ShareLinkListReply) client
            .send(new ShareLinkListRequest(ShareLinkListRequestProto.ShareLinkListRequest
                .newBuilder().setClazzName("ShareLinkListRequest").setRequestCode("c5")
                .setFolderId(folder.getId()).build())).toD2D();
        // The listing must hold exactly the one link, with the maxDownloads of 3 set at creation.
        assertEquals(1, listed.getShareLinkInfosCount());
        assertEquals(linkId, listed.getShareLinkInfos(0).getId());
        assertEquals(3, listed.getShareLinkInfos(0).getMaxDownloads());

        // A file the account changed shows in its activity list
        long since = System.currentTimeMillis() - 1000;
        // Uploads through the web interface as the same account, so the activity is recorded for
        // carol; the start date lies one second before the upload.
        server.webUpload("carol@example.com", "Secret-123", folder, "beach.jpg", new byte[10]);
        ActivityListReplyProto.ActivityListReply activities = (ActivityListReplyProto.ActivityListReply) client
            .send(new ActivityListRequest(ActivityListRequestProto.ActivityListRequest.newBuilder()
                .setClazzName("ActivityListRequest").setRequestCode("c7").setStartDate(since)
                .build())).toD2D();
        assertEquals(StatusCode.OK.getCode(), activities.getReplyStatusCode());
        // Exactly one item is expected in the window that starts at since.
        assertEquals(1, activities.getActivityItemsCount());

        assertEquals(StatusCode.OK, ServerHarness.status(client.send(new FolderRenameRequest(
            FolderRenameRequestProto.FolderRenameRequest.newBuilder()
                .setClazzName("FolderRenameRequest").setRequestCode("c8").setName("Holiday")
                .setFolderInfo((FolderInfoProto.FolderInfo) folder.toD2D()).build()))));
        // The old FolderInfo still finds the folder, so the rename changes its name and not the
        // lookup key.
        assertEquals("Holiday", server.controller.getFolderRepository().getFolder(folder).getName());

        assertEquals(StatusCode.OK, ServerHarness.status(client.send(new FolderRemoveRequest(
            FolderRemoveRequestProto.FolderRemoveRequest.newBuilder()
                .setClazzName("FolderRemoveRequest").setRequestCode("c6")
                .setFolderInfo((FolderInfoProto.FolderInfo) folder.toD2D()).build()))));
        // After removal the reloaded account has not even read permission on the folder.
        assertFalse(server.dao().getAccountDAO().findByID(carol.getOID())
            .hasPermission(FolderPermission.read(folder)));
    }

    @Test
    void loginScriptURLGetsTheUsername() throws Exception {
        // Hands the query string from the HTTP server's handler thread to the test thread.
        BlockingQueue<String> queries = new LinkedBlockingQueue<>();
        // Port 0 lets the system choose a free port, which the script URL then reads from
        // getAddress.
        HttpServer hook = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        hook.createContext("/hook", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            // A length of -1 sends the 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        hook.start();
        try {
            // The script URL is set on the running server, after the harness started it.
            ConfigurationServerEntry.LOGIN_SCRIPT.setValue(server.controller,
                "http://127.0.0.1:" + hook.getAddress().getPort() + "/hook");
            server.createAccount("erin@example.com", "Secret-123");
            ServerHarness.Client client = server.connect("erin-phone");
            assertEquals(StatusCode.OK, ServerHarness.status(client.send(new LoginRequest(
                LoginRequestProto.LoginRequest.newBuilder().setClazzName("LoginRequest")
                    .setRequestCode("e1").setUsername("erin@example.com")
                    .setPassword("Secret-123").build()))));
            // The hook may be called after the login reply has arrived, so the test waits up to 30
            // seconds for the query.
            String query = queries.poll(30, TimeUnit.SECONDS);
            // The trailing ampersand requires the username value to end there, not merely begin
            // with the address.
            assertTrue(query.contains("Username=erin@example.com&"), query);
        } finally {
            // Stops the hook at once, before the second part binds its own socket.
            hook.stop(0);
        }

        // A callback that takes the connection but never answers holds a waiting login only so long
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // The server socket accepts connections into its backlog but never reads or answers
            // them.
            ConfigurationServerEntry.LOGIN_SCRIPT.setValue(server.controller,
                "http://127.0.0.1:" + silent.getLocalPort() + "/hook");
            // With LOGIN_SCRIPT_WAIT the login waits on the script; the OK below shows that wait
            // is bounded.
            ConfigurationServerEntry.LOGIN_SCRIPT_WAIT.setValue(server.controller, true);
            ServerHarness.Client client = server.connect("erin-laptop");
            assertEquals(StatusCode.OK, ServerHarness.status(client.send(new LoginRequest(
                LoginRequestProto.LoginRequest.newBuilder().setClazzName("LoginRequest")
                    .setRequestCode("e2").setUsername("erin@example.com")
                    .setPassword("Secret-123").build()))));
        }
    }

    @Test
    void mobileClientLogsInCreatesAndSharesAFolderOverD2D() throws Exception {
        Account dora = server.createAccount("dora@example.com", "Secret-123");
        // The first additional connection listener is taken as the D2D port.
        int port = server.controller.getAdditionalConnectionListeners().iterator().next().getPort();
        try (Socket socket = new Socket("127.0.0.1", port)) {
            // A 20-second read timeout makes a missing frame fail the test instead of blocking it.
            socket.setSoTimeout(20_000);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            // The server speaks first with its Identity; read skips any other frames until one of
            // the asked kind arrives.
            assertEquals(server.controller.getMySelf().getId(),
                read(in, AnyMessage.AnyCase.IDENTITY).getIdentity().getNodeInfo().getId());
            // Answers with the client's own Identity, using the node id dora-phone.
            write(out, AnyMessage.newBuilder().setIdentity(IdentityProto.Identity.newBuilder()
                .setClazzName("Identity").setNodeInfo(NodeInfoProto.NodeInfo.newBuilder()
                    .setClazzName("NodeInfo").setId("dora-phone").setNick("Dora"))));
            assertTrue(read(in, AnyMessage.AnyCase.IDENTITYREPLY).getIdentityreply().getAccepted());
            // The client accepts in turn, completing the handshake before any request is sent.
            write(out, AnyMessage.newBuilder().setIdentityreply(IdentityReplyProto.IdentityReply
                .newBuilder().setClazzName("IdentityReply").setAccepted(true)));
            write(out, AnyMessage.newBuilder().setLoginrequest(LoginRequestProto.LoginRequest
                .newBuilder().setClazzName("LoginRequest").setRequestCode("d1")
                .setUsername("dora@example.com").setPassword("Secret-123")));
            assertEquals(StatusCode.OK.getCode(), read(in, AnyMessage.AnyCase.LOGINREPLY)
                .getLoginreply().getReplyStatusCode());

            FolderInfo folder = FolderInfoFactory.newTopFolder("Mobile");
            // Sends the proto straight in the frame, without the message-class wrapper used over
            // the node connection.
            write(out, AnyMessage.newBuilder().setFoldercreaterequest(createProto("d2", folder)));
            assertEquals(StatusCode.CREATED.getCode(), read(in,
                AnyMessage.AnyCase.FOLDERCREATEREPLY).getFoldercreatereply().getReplyStatusCode());
            assertEquals("Mobile", server.controller.getFolderRepository().getFolder(folder)
                .getName());
            // The account, packed as the subject, holds the permission on the folder
            write(out, AnyMessage.newBuilder().setPermissioninforequest(PermissionInfoRequestProto
                .PermissionInfoRequest.newBuilder().setClazzName("PermissionInfoRequest")
                .setRequestCode("d5").setPermissionInfo(PermissionInfoProto.PermissionInfo
                    .newBuilder().setClazzName("PermissionInfo")
                    .setFolderInfo((FolderInfoProto.FolderInfo) folder.toD2D())
                    .setPermissionType(PermissionTypeProto.PermissionType.READ_WRITE)
                    .addSubjects(Any.pack(AccountInfoProto.AccountInfo.newBuilder()
                        .setClazzName("AccountInfo").setId(dora.getOID())
                        .setUsername("dora@example.com").build())))));
            assertEquals(StatusCode.OK.getCode(), read(in, AnyMessage.AnyCase.PERMISSIONINFOREPLY)
                .getPermissioninforeply().getReplyStatusCode());
            // A field the client leaves unset reaches the handler as null: a link without a
            // folder is a bad request
            write(out, AnyMessage.newBuilder().setSharelinkcreaterequest(ShareLinkCreateRequestProto
                .ShareLinkCreateRequest.newBuilder().setClazzName("ShareLinkCreateRequest")
                .setRequestCode("d3").setShareLinkInfo(ShareLinkInfoProto.ShareLinkInfo
                    .newBuilder().setClazzName("ShareLinkInfo"))));
            // The server answers the missing folder with BAD_REQUEST rather than dropping the
            // frame, so read still gets a reply.
            assertEquals(StatusCode.BAD_REQUEST.getCode(), read(in,
                AnyMessage.AnyCase.SHARELINKCREATEREPLY).getSharelinkcreatereply()
                .getReplyStatusCode());
        }
    }

    @Test
    void mergedFrameKeepsFieldsOfTheSameMemberFromBoth() {
        // Needs no server: only the generated AnyMessage builder is exercised.
        AnyMessage.Builder frame = AnyMessage.newBuilder();
        // Getting the nested builder sets the loginrequest case and its username in place.
        frame.getLoginrequestBuilder().setUsername("dora@example.com");
        // mergeFrom merges a set message field recursively, so the password is added to the
        // existing LoginRequest rather than replacing it.
        frame.mergeFrom(AnyMessage.newBuilder().setLoginrequest(LoginRequestProto.LoginRequest
            .newBuilder().setPassword("Secret-123")).build());
        LoginRequestProto.LoginRequest merged = frame.build().getLoginrequest();
        // Both fields survive: username from the first builder, password from the merged frame.
        assertEquals("dora@example.com", merged.getUsername());
        assertEquals("Secret-123", merged.getPassword());
    }
}
