/*
 * Drives one shared server harness with client/server request messages built from protobuf
 * builders, and checks each reply's status code and then the stored result through DAO lookups.
 * The helpers log in a new account, create a folder for a client, and build a permission payload;
 * the tests chain them into multi-step flows such as invite, accept, change, list and remove. All
 * tests run against the same server instance, so accounts, folders and configuration persist
 * between them. For that reason every test uses usernames no other test uses.
 */
package de.prinonor.powerfolder.server.clientserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.message.clientserver.InvitationAcceptRequest;
import de.prinonor.powerfolder.message.clientserver.InvitationCreateRequest;
import de.prinonor.powerfolder.message.clientserver.PermissionChangeRequest;
import de.prinonor.powerfolder.message.clientserver.PermissionListRequest;
import de.prinonor.powerfolder.message.clientserver.PermissionRemoveRequest;
import de.prinonor.powerfolder.protocol.AccountInfoProto;
import de.prinonor.powerfolder.protocol.InvitationAcceptRequestProto;
import de.prinonor.powerfolder.protocol.InvitationCreateRequestProto;
import de.prinonor.powerfolder.protocol.PermissionChangeRequestProto;
import de.prinonor.powerfolder.protocol.PermissionInfoProto;
import de.prinonor.powerfolder.protocol.PermissionListReplyProto;
import de.prinonor.powerfolder.protocol.PermissionListRequestProto;
import de.prinonor.powerfolder.protocol.PermissionRemoveRequestProto;
import de.prinonor.powerfolder.protocol.PermissionTypeProto.PermissionType;
import de.prinonor.powerfolder.security.FolderPermission;
import com.google.protobuf.Any;
import de.prinonor.powerfolder.message.clientserver.AccountChangeRequest;
import de.prinonor.powerfolder.message.clientserver.AccountInfoRequest;
import de.prinonor.powerfolder.message.clientserver.CreateAccountRequest;
import de.prinonor.powerfolder.protocol.AccountChangeRequestProto;
import de.prinonor.powerfolder.protocol.AccountInfoReplyProto;
import de.prinonor.powerfolder.protocol.AccountInfoRequestProto;
import de.prinonor.powerfolder.protocol.CreateAccountRequestProto;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.message.clientserver.AccountSearchRequest;
import de.prinonor.powerfolder.message.clientserver.AvatarRequest;
import de.prinonor.powerfolder.message.clientserver.CertificateSigningRequest;
import de.prinonor.powerfolder.message.clientserver.FolderCreateRequest;
import de.prinonor.powerfolder.message.clientserver.GroupSearchRequest;
import de.prinonor.powerfolder.message.clientserver.LoginRequest;
import de.prinonor.powerfolder.message.clientserver.ShareLinkChangeRequest;
import de.prinonor.powerfolder.message.clientserver.ShareLinkCreateRequest;
import de.prinonor.powerfolder.message.clientserver.ShareLinkRemoveRequest;
import de.prinonor.powerfolder.message.clientserver.ThumbnailRequest;
import de.prinonor.powerfolder.protocol.AccountSearchReplyProto;
import de.prinonor.powerfolder.protocol.AccountSearchRequestProto;
import de.prinonor.powerfolder.protocol.AvatarReplyProto;
import de.prinonor.powerfolder.protocol.AvatarRequestProto;
import de.prinonor.powerfolder.protocol.CertificateSigningReplyProto;
import de.prinonor.powerfolder.protocol.CertificateSigningRequestProto;
import de.prinonor.powerfolder.protocol.FileInfoProto;
import de.prinonor.powerfolder.protocol.FolderCreateRequestProto;
import de.prinonor.powerfolder.protocol.FolderInfoProto;
import de.prinonor.powerfolder.protocol.GroupSearchReplyProto;
import de.prinonor.powerfolder.protocol.GroupSearchRequestProto;
import de.prinonor.powerfolder.protocol.LoginRequestProto;
import de.prinonor.powerfolder.protocol.ShareLinkChangeRequestProto;
import de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto;
import de.prinonor.powerfolder.protocol.ShareLinkCreateRequestProto;
import de.prinonor.powerfolder.protocol.ShareLinkInfoProto;
import de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto;
import de.prinonor.powerfolder.protocol.ThumbnailReplyProto;
import de.prinonor.powerfolder.protocol.ThumbnailRequestProto;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.core.TestWeb;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

/**
 * The D2D handler families a desktop or mobile client uses beside folders: share links,
 * auto-complete search, avatars and thumbnails, and certificate signing. One server for all.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class RequestHandlerFamiliesTest {

    /**
     * The single harness for the whole class. It is created once in setUp and closed once in
     * tearDown, so state written by one test remains visible to the tests that run after it.
     */
    private ServerHarness server;

    @BeforeAll
    void setUp() throws Exception {
        server = new ServerHarness();
    }

    /**
     * Runs once after all tests and closes the one harness that every test shared.
     */
    @AfterAll
    void tearDown() {
        server.close();
    }

    /**
     * Creates the account with a fixed password, opens a connection labelled with the username,
     * and logs in on that connection, asserting OK. It returns the connected client, so later
     * sends act as that account. The username must not already exist on the shared server.
     */
    private ServerHarness.Client loggedIn(String username) throws Exception {
        server.createAccount(username, "Secret-123");
        ServerHarness.Client client = server.connect(username);
        // The password sent here has to match the one passed to createAccount two lines above, or
        // the login is not answered with OK.
        assertEquals(StatusCode.OK, ServerHarness.status(client.send(new LoginRequest(
            LoginRequestProto.LoginRequest.newBuilder().setClazzName("LoginRequest")
                .setRequestCode("login").setUsername(username).setPassword("Secret-123")
                .build()))));
        return client;
    }

    /**
     * Builds a top-level FolderInfo from the name, asks the server to create it over the client's
     * connection, and asserts CREATED. It then returns the server-side Folder, whose getId and
     * getInfo the tests use in later requests.
     */
    private Folder createFolder(ServerHarness.Client client, String name) throws Exception {
        FolderInfo folder = FolderInfoFactory.newTopFolder(name);
        assertEquals(StatusCode.CREATED, ServerHarness.status(client.send(new FolderCreateRequest(
            FolderCreateRequestProto.FolderCreateRequest.newBuilder()
                .setClazzName("FolderCreateRequest").setRequestCode("create-" + name)
                .setFolderInfo((FolderInfoProto.FolderInfo) folder.toD2D()).build()))));
        // The lookup uses the same FolderInfo that was sent in the request, so it finds the folder
        // the server just created for this client.
        return server.controller.getFolderRepository().getFolder(folder);
    }

    /**
     * Builds a PermissionInfo for exactly one subject: the account's info, packed into an Any, on
     * the given folder with the given permission type. The invitation, accept, change and remove
     * requests below all reuse it.
     */
    private static PermissionInfoProto.PermissionInfo permission(Account subject, Folder folder,
        PermissionType type)
    {
        return PermissionInfoProto.PermissionInfo.newBuilder().setClazzName("PermissionInfo")
            .setFolderInfo((FolderInfoProto.FolderInfo) folder.getInfo().toD2D())
            .setPermissionType(type)
            .addSubjects(Any.pack((AccountInfoProto.AccountInfo) subject.createInfo().toD2D()))
            .build();
    }

    @Test
    void invitationIsAcceptedAndPermissionChanged() throws Exception {
        // Turns on agreement to invitations in the shared controller's configuration before the
        // invite is sent. Because the controller is shared, the setting stays on for tests that
        // run later.
        ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED.setValue(server.controller, "true");
        ServerHarness.Client owner = loggedIn("kate@example.com");
        ServerHarness.Client invitee = loggedIn("liam@example.com");
        // Liam's Account is read from the DAO to get the OID and account info that become the
        // permission subject.
        Account liam = server.dao().getAccountDAO().findByUsername("liam@example.com");
        Folder folder = createFolder(owner, "Team");

        // The owner invites liam with READ_WRITE. The accept request below carries the same
        // permission info, which ties it to this invitation.
        assertEquals(StatusCode.OK, ServerHarness.status(owner.send(new InvitationCreateRequest(
            InvitationCreateRequestProto.InvitationCreateRequest.newBuilder()
                .setClazzName("InvitationCreateRequest").setRequestCode("i1")
                .setPermissionInfo(permission(liam, folder, PermissionType.READ_WRITE)).build()))));
        // Built with the no-arg constructor and initFromD2D, as the change and remove requests are
        // later in this test. Its accept flag is set to true.
        InvitationAcceptRequest accept = new InvitationAcceptRequest();
        accept.initFromD2D(InvitationAcceptRequestProto.InvitationAcceptRequest.newBuilder()
            .setClazzName("InvitationAcceptRequest").setRequestCode("i2").setAccept(true)
            .setPermissionInfo(permission(liam, folder, PermissionType.READ_WRITE)).build());
        assertEquals(StatusCode.OK, ServerHarness.status(invitee.send(accept)));
        // Liam is re-read from the DAO by OID instead of reusing the earlier object, so the
        // assertion sees the stored state after the accept.
        assertTrue(server.dao().getAccountDAO().findByID(liam.getOID())
            .hasPermission(FolderPermission.readWrite(folder.getInfo())));

        // The same request object is sent twice: first by the invitee, which is refused, and then
        // by the owner, which succeeds.
        PermissionChangeRequest lower = new PermissionChangeRequest();
        lower.initFromD2D(PermissionChangeRequestProto.PermissionChangeRequest.newBuilder()
            .setClazzName("PermissionChangeRequest").setRequestCode("i3")
            .setPermissionInfo(permission(liam, folder, PermissionType.READ)).build());
        // Only a folder admin changes permissions
        assertEquals(StatusCode.FORBIDDEN, ServerHarness.status(invitee.send(lower)));
        // After the owner's change, liam has read but not read-write access. The change therefore
        // replaced the earlier permission rather than adding a second one.
        assertEquals(StatusCode.OK, ServerHarness.status(owner.send(lower)));
        Account changed = server.dao().getAccountDAO().findByID(liam.getOID());
        assertTrue(changed.hasPermission(FolderPermission.read(folder.getInfo())));
        assertFalse(changed.hasPermission(FolderPermission.readWrite(folder.getInfo())));

        // The owner lists the permissions for the folder by its id, and the reply is read back as
        // its protobuf form.
        PermissionListReplyProto.PermissionListReply listed = (PermissionListReplyProto.PermissionListReply) owner
            .send(new PermissionListRequest(PermissionListRequestProto.PermissionListRequest
                .newBuilder().setClazzName("PermissionListRequest").setRequestCode("i4")
                .setFolderId(folder.getId()).build())).toD2D();
        // Exactly two entries are expected at this point in the flow. Granting this folder to
        // another subject earlier in the test would change the count.
        assertEquals(2, listed.getPermissionInfosCount());

        PermissionRemoveRequest remove = new PermissionRemoveRequest();
        remove.initFromD2D(PermissionRemoveRequestProto.PermissionRemoveRequest.newBuilder()
            .setClazzName("PermissionRemoveRequest").setRequestCode("i5")
            .setPermissionInfo(permission(liam, folder, PermissionType.READ)).build());
        // Removing the READ permission that the change left behind leaves liam with no read access
        // to the folder.
        assertEquals(StatusCode.OK, ServerHarness.status(owner.send(remove)));
        assertFalse(server.dao().getAccountDAO().findByID(liam.getOID())
            .hasReadPermissions(folder.getInfo()));
    }

    /**
     * A client connects without logging in, creates an account, and then logs in on the same
     * connection. After that it reads and changes its own account data.
     */
    @Test
    void accountIsCreatedDescribedAndChanged() throws Exception {
        ServerHarness.Client client = server.connect("mia-phone");
        assertEquals(StatusCode.CREATED, ServerHarness.status(client.send(new CreateAccountRequest(
            CreateAccountRequestProto.CreateAccountRequest.newBuilder()
                .setClazzName("CreateAccountRequest").setRequestCode("n1")
                .setUsername("mia@example.com").setPassword("Secret-123").build()))));
        assertEquals(StatusCode.OK, ServerHarness.status(client.send(new LoginRequest(
            LoginRequestProto.LoginRequest.newBuilder().setClazzName("LoginRequest")
                .setRequestCode("n2").setUsername("mia@example.com").setPassword("Secret-123")
                .build()))));

        // The request names no account. The username assertion below shows that the reply
        // describes the account logged in on this connection.
        AccountInfoReplyProto.AccountInfoReply info = (AccountInfoReplyProto.AccountInfoReply) client
            .send(new AccountInfoRequest(AccountInfoRequestProto.AccountInfoRequest.newBuilder()
                .setClazzName("AccountInfoRequest").setRequestCode("n3").build())).toD2D();
        assertEquals(StatusCode.OK.getCode(), info.getReplyStatusCode());
        assertEquals("mia@example.com", info.getAccountInfo().getUsername());

        // Only the surname is set. The DAO read afterwards confirms that the change was stored,
        // not just answered with OK.
        assertEquals(StatusCode.OK, ServerHarness.status(client.send(new AccountChangeRequest(
            AccountChangeRequestProto.AccountChangeRequest.newBuilder()
                .setClazzName("AccountChangeRequest").setRequestCode("n4").setSurname("Meyer")
                .build()))));
        assertEquals("Meyer", server.dao().getAccountDAO().findByUsername("mia@example.com")
            .getSurname());
    }

    /**
     * Adding an email address is answered with ACCEPTED instead of OK. The loop that follows
     * checks that no further reply arrives afterwards.
     */
    @Test
    void addedEmailIsAnsweredOnce() throws Exception {
        ServerHarness.Client client = loggedIn("nora@example.com");
        assertEquals(StatusCode.ACCEPTED, ServerHarness.status(client.send(new AccountChangeRequest(
            AccountChangeRequestProto.AccountChangeRequest.newBuilder()
                .setClazzName("AccountChangeRequest").setRequestCode("e1")
                .addEmails("nora.work@example.com").build()))));
        // No OK follows the status
        for (Message m; (m = client.received.poll(2, TimeUnit.SECONDS)) != null;) {
            // Each poll waits up to two seconds, and the loop ends at the first poll that returns
            // null. Messages that are not D2DReplyMessage are allowed, any reply fails the test,
            // and the test always takes at least two seconds.
            assertFalse(m instanceof D2DReplyMessage, "Second reply: " + m);
        }
    }

    @Test
    void shareLinkIsChangedAndRemoved() throws Exception {
        // Frank is a second logged-in account that does not own the folder. It is used to check
        // that a share link change from a non-owner is refused.
        ServerHarness.Client owner = loggedIn("erin@example.com");
        ServerHarness.Client other = loggedIn("frank@example.com");
        Folder folder = createFolder(owner, "Shared");
        // The create request carries only the folder id. The server assigns the link id, which is
        // read from the reply's ShareLinkInfo.
        String linkId = ((ShareLinkCreateReplyProto.ShareLinkCreateReply) owner.send(
            new ShareLinkCreateRequest(ShareLinkCreateRequestProto.ShareLinkCreateRequest
                .newBuilder().setClazzName("ShareLinkCreateRequest").setRequestCode("l1")
                .setShareLinkInfo(ShareLinkInfoProto.ShareLinkInfo.newBuilder()
                    .setClazzName("ShareLinkInfo").setFolderId(folder.getId()))
                .build())).toD2D()).getShareLinkInfo().getId();

        // The change names the link id and the folder, and sets a download limit of 7 and a
        // password.
        ShareLinkChangeRequest change = new ShareLinkChangeRequest();
        change.initFromD2D(ShareLinkChangeRequestProto.ShareLinkChangeRequest.newBuilder()
            .setClazzName("ShareLinkChangeRequest").setRequestCode("l2")
            .setShareLinkInfo(ShareLinkInfoProto.ShareLinkInfo.newBuilder()
                .setClazzName("ShareLinkInfo").setId(linkId).setFolderId(folder.getId())
                .setMaxDownloads(7).setPassword("Link-Pass1"))
            .build());
        // The non-owner is refused first. The same change object is then sent by the owner and
        // succeeds.
        assertEquals(StatusCode.FORBIDDEN, ServerHarness.status(other.send(change)));
        assertEquals(StatusCode.OK, ServerHarness.status(owner.send(change)));
        // The link is read back from the DAO by its id, so the assertions check the stored values.
        FileLink link = server.dao().getFileLinkDAO().findByID(linkId);
        assertEquals(7, link.getMaxDownloads());
        // Only the protected flag is checked; the stored password value is not compared.
        assertTrue(link.isPasswordProtected());

        // Unlike the change request, this one is built through the constructor that takes the
        // proto.
        ShareLinkRemoveRequest remove = new ShareLinkRemoveRequest(
            ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.newBuilder()
                .setClazzName("ShareLinkRemoveRequest").setRequestCode("l3")
                .setShareLinkId(linkId).build());
        assertEquals(StatusCode.OK, ServerHarness.status(owner.send(remove)));
        // After removal the DAO no longer finds the link by its id.
        assertNull(server.dao().getFileLinkDAO().findByID(linkId));
        // Sending the identical remove request again returns NOT_FOUND, so a repeated removal is
        // not reported as OK.
        assertEquals(StatusCode.NOT_FOUND, ServerHarness.status(owner.send(remove)));
    }

    /**
     * A second account and a group are created directly on the server, without a client, and then
     * found by keyword through search requests.
     */
    @Test
    void accountsAndGroupsAreFound() throws Exception {
        ServerHarness.Client client = loggedIn("gina@example.com");
        server.createAccount("harold.searched@example.com", "Secret-123");
        // The group is stored directly through the DAO, not through a request message.
        server.dao().getGroupDAO().store(new Group("Searched Sales"));

        // The keyword "harold.sea" is a prefix of the username. Exactly one match is expected, so
        // no account created by any other test may match it.
        AccountSearchReplyProto.AccountSearchReply accounts = (AccountSearchReplyProto.AccountSearchReply) client
            .send(new AccountSearchRequest(AccountSearchRequestProto.AccountSearchRequest
                .newBuilder().setClazzName("AccountSearchRequest").setRequestCode("s1")
                .setKeyword("harold.sea").build())).toD2D();
        assertEquals(StatusCode.OK.getCode(), accounts.getReplyStatusCode());
        assertEquals(1, accounts.getAccountInfosCount());
        assertEquals("harold.searched@example.com", accounts.getAccountInfos(0).getUsername());

        // The keyword "Searched S" is a prefix of the group's display name, and exactly one group
        // is expected in the result.
        GroupSearchReplyProto.GroupSearchReply groups = (GroupSearchReplyProto.GroupSearchReply) client
            .send(new GroupSearchRequest(GroupSearchRequestProto.GroupSearchRequest.newBuilder()
                .setClazzName("GroupSearchRequest").setRequestCode("s2").setKeyword("Searched S")
                .build())).toD2D();
        assertEquals(StatusCode.OK.getCode(), groups.getReplyStatusCode());
        assertEquals(1, groups.getGroupInfosCount());
        assertEquals("Searched Sales", groups.getGroupInfos(0).getDisplayName());
    }

    /**
     * An uploaded PNG becomes both the account's avatar and a folder file. The avatar and
     * thumbnail requests must then return images that ImageIO can decode.
     */
    @Test
    void avatarAndThumbnailAreServed() throws Exception {
        ServerHarness.Client client = loggedIn("ida@example.com");
        Account ida = server.dao().getAccountDAO().findByUsername("ida@example.com");
        Folder folder = createFolder(client, "Pictures");
        // A 600 by 400 RGB image is encoded as PNG in memory. The same bytes are used for the
        // folder upload and the avatar upload.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "png", png);
        // The upload goes through the web interface as ida, into the new folder, under the name
        // sun.png. The thumbnail request below asks for this name.
        server.webUpload("ida@example.com", "Secret-123", folder.getInfo(), "sun.png",
            png.toByteArray());
        // The account uploads its avatar (POST /avatars/<oid>)
        assertEquals(201, TestWeb.sendBytes(server, "/avatars/" + ida.getOID(),
            "ida@example.com:Secret-123", TestWeb.multipart("sun.png", png.toByteArray()),
            "Content-Type", TestWeb.MULTIPART).statusCode());

        // The request names no account, so the avatar returned is the one just uploaded for the
        // logged-in account.
        AvatarReplyProto.AvatarReply avatar = (AvatarReplyProto.AvatarReply) client.send(
            new AvatarRequest(AvatarRequestProto.AvatarRequest.newBuilder()
                .setClazzName("AvatarRequest").setRequestCode("a1").build())).toD2D();
        assertEquals(StatusCode.OK.getCode(), avatar.getReplyStatusCode());
        // The upload was 600 pixels wide and the avatar comes back 256 wide. The reply is
        // therefore a resized image, not the uploaded bytes.
        assertEquals(256, ImageIO.read(new ByteArrayInputStream(avatar.getData().toByteArray()))
            .getWidth());

        // The file is identified by the folder id plus the uploaded file name. Only the OK status
        // and a decodable image are checked, not the image's size.
        ThumbnailReplyProto.ThumbnailReply thumbnail = (ThumbnailReplyProto.ThumbnailReply) client
            .send(new ThumbnailRequest(ThumbnailRequestProto.ThumbnailRequest.newBuilder()
                .setClazzName("ThumbnailRequest").setRequestCode("a2")
                .setFileInfo(FileInfoProto.FileInfo.newBuilder().setClazzName("FileInfo")
                    .setFolderId(folder.getId()).setFileName("sun.png"))
                .build())).toD2D();
        assertEquals(StatusCode.OK.getCode(), thumbnail.getReplyStatusCode());
        assertNotNull(ImageIO.read(new ByteArrayInputStream(thumbnail.getData().toByteArray())));
    }

    /**
     * Builds a PKCS#10 request with the subject C=DE, O=Test, OU=Devices, CN=commonName for the
     * given public key and signs it with SHA256withRSA using the private key. It then PEM-encodes
     * the request into a string, sends it, and returns the typed reply. The request code includes
     * the common name.
     */
    private static CertificateSigningReplyProto.CertificateSigningReply signCSR(
        ServerHarness.Client client, KeyPair keys, String commonName) throws Exception
    {
        StringWriter csr = new StringWriter();
        // The try-with-resources closes the writer, which flushes the buffered PEM text before
        // csr.toString() reads it further down. Without the close, the string could be incomplete.
        try (JcaPEMWriter pem = new JcaPEMWriter(csr)) {
            pem.writeObject(new JcaPKCS10CertificationRequestBuilder(new X500Principal(
                "C=DE, O=Test, OU=Devices, CN=" + commonName), keys.getPublic()).build(
                    new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
        }
        return (CertificateSigningReplyProto.CertificateSigningReply) client.send(
            new CertificateSigningRequest(CertificateSigningRequestProto.CertificateSigningRequest
                .newBuilder().setClazzName("CertificateSigningRequest")
                .setRequestCode("csr-" + commonName).setCertificateSigningRequest(csr.toString())
                .build())).toD2D();
    }

    @Test
    void certificateRequestIsSignedForTheAccount() throws Exception {
        ServerHarness.Client client = loggedIn("jack@example.com");
        // The account's OID is the only common name the test expects the server to sign for this
        // account.
        String oid = server.dao().getAccountDAO().findByUsername("jack@example.com").getOID();
        // A new 2048-bit RSA key pair is generated. The same pair is used for both the refused
        // request and the signed one.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // A request for another name is not signed
        assertEquals(StatusCode.NOT_FOUND.getCode(),
            signCSR(client, keys, "someone-else").getReplyStatusCode());
        // The second request uses the account's OID as its common name and is answered with OK and
        // a certificate.
        CertificateSigningReplyProto.CertificateSigningReply reply = signCSR(client, keys, oid);
        assertEquals(StatusCode.OK.getCode(), reply.getReplyStatusCode());
        // The certificate text in the reply is parsed as X.509 from its bytes, so the checks below
        // read real certificate fields.
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
            .generateCertificate(new ByteArrayInputStream(reply.getCertificate().getBytes()));
        // The signed certificate has to carry the public key from the request and a subject whose
        // name contains CN set to the account OID.
        assertEquals(keys.getPublic(), certificate.getPublicKey());
        assertTrue(certificate.getSubjectX500Principal().getName().contains("CN=" + oid));
    }
}
