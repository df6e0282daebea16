package de.prinonor.powerfolder.message.clientserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage;
import de.prinonor.powerfolder.protocol.ShareLinkChangeRequestProto;
import de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto;
import de.prinonor.powerfolder.protocol.ShareLinkInfoProto;

/**
 * Share-link messages travel as D2D protobuf inside an AnyMessage envelope: a request read from the
 * wire gives the handler the same fields, and a reply written by the handler reads back the same.
 */
class ShareLinkD2DTest {

    @Test
    void shareLinkChangeRequestCrossesTheWire() throws Exception {
        ShareLinkInfoProto.ShareLinkInfo link = ShareLinkInfoProto.ShareLinkInfo.newBuilder()
            .setClazzName("ShareLinkInfo").setId("link-7").setFolderId("folder-1")
            .setFileRelativePath("docs/report.pdf").setExpirationDate(1_900_000_000_000L)
            .setMaxDownloads(5).setPassword("secret").setUploadEnabled(true).build();
        ShareLinkChangeRequestProto.ShareLinkChangeRequest sent = ShareLinkChangeRequestProto.ShareLinkChangeRequest
            .newBuilder().setClazzName("ShareLinkChangeRequest").setRequestCode("req-42").setShareLinkInfo(link).build();
        byte[] wire = AnyMessage.newBuilder().setClazzName("ShareLinkChangeRequest")
            .setSharelinkchangerequest(sent).build().toByteArray();

        AnyMessage received = AnyMessage.parseFrom(wire);
        assertEquals(AnyMessage.AnyCase.SHARELINKCHANGEREQUEST, received.getAnyCase());
        ShareLinkChangeRequest request = new ShareLinkChangeRequest();
        request.initFromD2D(received.getSharelinkchangerequest());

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
        AnyMessage received = AnyMessage.parseFrom(
            AnyMessage.newBuilder().setSharelinkchangerequest(sent).build().toByteArray());

        ShareLinkChangeRequest request = new ShareLinkChangeRequest();
        request.initFromD2D(received.getSharelinkchangerequest());

        ShareLinkInfo info = request.getShareLinkInfo();
        assertNull(info.getFolderId());
        assertNull(info.getFileRelativePath());
        assertNull(info.getExpirationDate());
        assertNull(info.getPassword());
    }

    @Test
    void shareLinkCreateReplyCarriesStatusAndLink() throws Exception {
        ShareLinkInfo link = new ShareLinkInfo("link-9", "folder-2", "a.txt", null, -1, null, false);
        ShareLinkCreateReply reply = new ShareLinkCreateReply("req-5", StatusCode.CREATED, link);
        byte[] wire = AnyMessage.newBuilder().setClazzName("ShareLinkCreateReply")
            .setSharelinkcreatereply((ShareLinkCreateReplyProto.ShareLinkCreateReply) reply.toD2D())
            .build().toByteArray();

        ShareLinkCreateReplyProto.ShareLinkCreateReply received = AnyMessage.parseFrom(wire).getSharelinkcreatereply();
        assertEquals("ShareLinkCreateReply", received.getClazzName());
        assertEquals("req-5", received.getReplyCode());
        assertEquals(StatusCode.CREATED, StatusCode.getEnum(received.getReplyStatusCode()));
        assertEquals("link-9", received.getShareLinkInfo().getId());
        assertEquals(-1, received.getShareLinkInfo().getMaxDownloads());
        assertEquals(received, new ShareLinkCreateReply(received).toD2D());
    }
}
