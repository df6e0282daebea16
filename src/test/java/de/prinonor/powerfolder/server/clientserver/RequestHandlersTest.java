package de.prinonor.powerfolder.server.clientserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import de.prinonor.powerfolder.protocol.ActivityListReplyProto;
import de.prinonor.powerfolder.protocol.ActivityListRequestProto;
import de.prinonor.powerfolder.protocol.FolderCreateRequestProto;
import de.prinonor.powerfolder.protocol.FolderInfoProto;
import de.prinonor.powerfolder.protocol.FolderRemoveRequestProto;
import de.prinonor.powerfolder.protocol.FolderRenameRequestProto;
import de.prinonor.powerfolder.protocol.LoginRequestProto;
import de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto;
import de.prinonor.powerfolder.protocol.ShareLinkCreateRequestProto;
import de.prinonor.powerfolder.protocol.ShareLinkInfoProto;
import de.prinonor.powerfolder.protocol.ShareLinkListReplyProto;
import de.prinonor.powerfolder.protocol.ShareLinkListRequestProto;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;



import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The D2D request handlers: log in, create a folder, share it by link, list activities, rename
 * and remove it; and the refusal of a client that is not logged in.
 */
class RequestHandlersTest {

    private ServerHarness server;

    @BeforeEach
    void setUp() throws Exception {
        server = new ServerHarness();
    }

    @AfterEach
    void tearDown() throws Exception {
        server.close();
    }

    private static FolderCreateRequest create(String code, FolderInfo folder) {
        return new FolderCreateRequest(FolderCreateRequestProto.FolderCreateRequest.newBuilder()
            .setClazzName("FolderCreateRequest").setRequestCode(code)
            .setFolderInfo((FolderInfoProto.FolderInfo) folder.toD2D()).build());
    }

    @Test
    void loggedInClientCreatesSharesAndRemovesAFolder() throws Exception {
        Account carol = server.createAccount("carol@example.com", "Secret-123");
        ServerHarness.Client client = server.connect("carol-phone");
        FolderInfo folder = FolderInfoFactory.newTopFolder("Photos");

        // Not logged in: refused, nothing created
        assertEquals(StatusCode.UNAUTHORIZED, ServerHarness.status(client.send(create("c1", folder))));
        assertNull(server.controller.getFolderRepository().getFolder(folder));

        assertEquals(StatusCode.OK, ServerHarness.status(client.send(new LoginRequest(
            LoginRequestProto.LoginRequest.newBuilder().setClazzName("LoginRequest")
                .setRequestCode("c2").setUsername("carol@example.com").setPassword("Secret-123")
                .build()))));

        assertEquals(StatusCode.CREATED, ServerHarness.status(client.send(create("c3", folder))));
        assertNotNull(server.controller.getFolderRepository().getFolder(folder));
        assertTrue(server.dao().getAccountDAO().findByID(carol.getOID())
            .hasPermission(FolderPermission.owner(folder)));

        ShareLinkCreateReplyProto.ShareLinkCreateReply created = (ShareLinkCreateReplyProto.ShareLinkCreateReply) client
            .send(new ShareLinkCreateRequest(ShareLinkCreateRequestProto.ShareLinkCreateRequest
                .newBuilder().setClazzName("ShareLinkCreateRequest").setRequestCode("c4")
                .setShareLinkInfo(ShareLinkInfoProto.ShareLinkInfo.newBuilder()
                    .setClazzName("ShareLinkInfo").setFolderId(folder.getId()).setMaxDownloads(3))
                .build())).toD2D();
        assertEquals(StatusCode.CREATED.getCode(), created.getReplyStatusCode());
        String linkId = created.getShareLinkInfo().getId();
        assertFalse(linkId.isEmpty());

        ShareLinkListReplyProto.ShareLinkListReply listed = (ShareLinkListReplyProto.ShareLinkListReply) client
            .send(new ShareLinkListRequest(ShareLinkListRequestProto.ShareLinkListRequest
                .newBuilder().setClazzName("ShareLinkListRequest").setRequestCode("c5")
                .setFolderId(folder.getId()).build())).toD2D();
        assertEquals(1, listed.getShareLinkInfosCount());
        assertEquals(linkId, listed.getShareLinkInfos(0).getId());
        assertEquals(3, listed.getShareLinkInfos(0).getMaxDownloads());

        // A file the account changed shows in its activity list
        long since = System.currentTimeMillis() - 1000;
        server.webUpload("carol@example.com", "Secret-123", folder, "beach.jpg", new byte[10]);
        ActivityListReplyProto.ActivityListReply activities = (ActivityListReplyProto.ActivityListReply) client
            .send(new ActivityListRequest(ActivityListRequestProto.ActivityListRequest.newBuilder()
                .setClazzName("ActivityListRequest").setRequestCode("c7").setStartDate(since)
                .build())).toD2D();
        assertEquals(StatusCode.OK.getCode(), activities.getReplyStatusCode());
        assertEquals(1, activities.getActivityItemsCount());

        assertEquals(StatusCode.OK, ServerHarness.status(client.send(new FolderRenameRequest(
            FolderRenameRequestProto.FolderRenameRequest.newBuilder()
                .setClazzName("FolderRenameRequest").setRequestCode("c8").setName("Holiday")
                .setFolderInfo((FolderInfoProto.FolderInfo) folder.toD2D()).build()))));
        assertEquals("Holiday", server.controller.getFolderRepository().getFolder(folder).getName());

        assertEquals(StatusCode.OK, ServerHarness.status(client.send(new FolderRemoveRequest(
            FolderRemoveRequestProto.FolderRemoveRequest.newBuilder()
                .setClazzName("FolderRemoveRequest").setRequestCode("c6")
                .setFolderInfo((FolderInfoProto.FolderInfo) folder.toD2D()).build()))));
        assertFalse(server.dao().getAccountDAO().findByID(carol.getOID())
            .hasPermission(FolderPermission.read(folder)));
    }
}
