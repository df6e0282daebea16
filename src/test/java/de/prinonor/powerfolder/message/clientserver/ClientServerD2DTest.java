package de.prinonor.powerfolder.message.clientserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

import com.google.protobuf.Any;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.d2d.D2DSocketConnectionHandler;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.protocol.AccountInfoProto;
import de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage;
import de.prinonor.powerfolder.protocol.FolderInfoProto;
import de.prinonor.powerfolder.protocol.PermissionInfoProto;
import de.prinonor.powerfolder.protocol.PermissionInfoRequestProto;
import de.prinonor.powerfolder.protocol.PermissionTypeProto;
import de.prinonor.powerfolder.protocol.ShareLinkChangeRequestProto;
import de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto;
import de.prinonor.powerfolder.protocol.ShareLinkInfoProto;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.FolderPermission;

/**
 * D2D requests arrive as protobuf bytes in an AnyMessage envelope; the connection turns them into
 * the request classes the handlers read, and the handlers' replies into bytes again.
 */
class ClientServerD2DTest {

    private static Object receive(AnyMessage sent) throws Exception {
        // What the D2D connection does with the bytes of one frame
        return D2DSocketConnectionHandler.fromAnyMessage(AnyMessage.parseFrom(sent.toByteArray()));
    }

    @Test
    void shareLinkChangeRequestReachesTheHandlerWithItsFields() throws Exception {
        ShareLinkInfoProto.ShareLinkInfo link = ShareLinkInfoProto.ShareLinkInfo.newBuilder()
            .setClazzName("ShareLinkInfo").setId("link-7").setFolderId("folder-1")
            .setFileRelativePath("docs/report.pdf").setExpirationDate(1_900_000_000_000L)
            .setMaxDownloads(5).setPassword("secret").setUploadEnabled(true).build();
        ShareLinkChangeRequestProto.ShareLinkChangeRequest sent = ShareLinkChangeRequestProto.ShareLinkChangeRequest
            .newBuilder().setClazzName("ShareLinkChangeRequest").setRequestCode("req-42").setShareLinkInfo(link).build();

        ShareLinkChangeRequest request = assertInstanceOf(ShareLinkChangeRequest.class,
            receive(AnyMessage.newBuilder().setClazzName("ShareLinkChangeRequest").setSharelinkchangerequest(sent).build()));

        assertEquals("req-42", request.getRequestCode());
        ShareLinkInfo info = request.getShareLinkInfo();
        assertEquals("link-7", info.getId());
        assertEquals("folder-1", info.getFolderId());
        assertEquals("docs/report.pdf", info.getFileRelativePath());
        assertEquals(new Date(1_900_000_000_000L), info.getExpirationDate());
        assertEquals(5, info.getMaxDownloads());
        assertEquals("secret", info.getPassword());
        assertTrue(info.isUploadEnabled());
        // and back: the client gets the message it sent
        assertEquals(sent, request.toD2D());
    }

    @Test
    void unsetLinkFieldsReachTheHandlerAsNull() throws Exception {
        // The create handler answers BAD_REQUEST for a link without folder, and treats a missing
        // path as the folder itself: both rely on unset fields being null, not "".
        ShareLinkChangeRequestProto.ShareLinkChangeRequest sent = ShareLinkChangeRequestProto.ShareLinkChangeRequest
            .newBuilder().setClazzName("ShareLinkChangeRequest").setRequestCode("req-1")
            .setShareLinkInfo(ShareLinkInfoProto.ShareLinkInfo.newBuilder().setClazzName("ShareLinkInfo")).build();

        ShareLinkChangeRequest request = (ShareLinkChangeRequest) receive(
            AnyMessage.newBuilder().setSharelinkchangerequest(sent).build());

        ShareLinkInfo info = request.getShareLinkInfo();
        assertNull(info.getFolderId());
        assertNull(info.getFileRelativePath());
        assertNull(info.getExpirationDate());
        assertNull(info.getPassword());
    }

    @Test
    void shareLinkCreateReplyCarriesStatusAndLink() throws Exception {
        ShareLinkInfo link = new ShareLinkInfo("link-9", "folder-2", "a.txt", null, -1, null, false);
        byte[] wire = D2DSocketConnectionHandler.toAnyMessage(
            new ShareLinkCreateReply("req-5", StatusCode.CREATED, link)).toByteArray();

        ShareLinkCreateReplyProto.ShareLinkCreateReply received = AnyMessage.parseFrom(wire).getSharelinkcreatereply();
        assertEquals("ShareLinkCreateReply", received.getClazzName());
        assertEquals("req-5", received.getReplyCode());
        assertEquals(StatusCode.CREATED, StatusCode.getEnum(received.getReplyStatusCode()));
        assertEquals("link-9", received.getShareLinkInfo().getId());
        assertEquals(-1, received.getShareLinkInfo().getMaxDownloads());
    }

    @Test
    void permissionRequestCarriesSubjectAndFolderPermission() throws Exception {
        PermissionInfoProto.PermissionInfo permissionInfo = PermissionInfoProto.PermissionInfo.newBuilder()
            .setClazzName("PermissionInfo")
            .setFolderInfo(FolderInfoProto.FolderInfo.newBuilder().setClazzName("FolderInfo").setId("f-1").setName("Docs"))
            .setPermissionType(PermissionTypeProto.PermissionType.READ_WRITE)
            .addSubjects(Any.pack(AccountInfoProto.AccountInfo.newBuilder().setClazzName("AccountInfo")
                .setId("acc-1").setUsername("anna@example.org").build()))
            .build();
        PermissionInfoRequestProto.PermissionInfoRequest sent = PermissionInfoRequestProto.PermissionInfoRequest.newBuilder()
            .setClazzName("PermissionInfoRequest").setRequestCode("req-3").setPermissionInfo(permissionInfo).build();

        PermissionInfoRequest request = assertInstanceOf(PermissionInfoRequest.class,
            receive(AnyMessage.newBuilder().setPermissioninforequest(sent).build()));

        assertEquals(1, request.getSubjects().size());
        D2DObject subject = request.getSubjects().iterator().next();
        AccountInfo account = assertInstanceOf(AccountInfo.class, subject);
        assertEquals("acc-1", account.getOID());
        assertEquals("anna@example.org", account.getUsername());
        assertEquals(1, request.getPermissions().size());
        FolderPermission permission = request.getPermissions().iterator().next();
        assertEquals(AccessMode.READ_WRITE, permission.getMode());
        assertEquals("f-1", permission.getFolder().getId());
        // written again, it names the same folder permission
        PermissionInfoProto.PermissionInfo again = ((PermissionInfoRequestProto.PermissionInfoRequest) request.toD2D())
            .getPermissionInfo();
        assertEquals(PermissionTypeProto.PermissionType.READ_WRITE, again.getPermissionType());
        assertEquals("f-1", again.getFolderInfo().getId());
        assertEquals("acc-1", again.getSubjects(0).unpack(AccountInfoProto.AccountInfo.class).getId());
    }
}
