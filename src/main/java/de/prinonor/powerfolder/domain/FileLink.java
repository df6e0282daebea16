package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.clientserver.ShareLinkInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.Util;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.hibernate.annotations.Type;

/**
 * A link that shares a file or directory of a folder: it may give the public (everyone with the
 * link) read or read/write access, be protected by a password, expire and limit its downloads.
 * The link of a directory covers everything below it.
 */
@Entity
public class FileLink implements Serializable {

    private static final long serialVersionUID = 100L;

    private static final String DOWNLOAD_URI = "/dl/";
    private static final String LINK_URI = "/getlink/";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Id
    private String id;
    @ManyToOne
    @JoinColumn(name = "folderInfo_id")
    private FolderInfo folderInfo;
    @Column(length = 1024)
    private String relativeName;
    @Type(type = "permissionType")
    @Column(length = 512)
    private FolderPermission publicPermission;
    private Date expirationDate;
    private int maxDownloads = -1;
    private int downloads;
    /** Salt and SHA-256 of the password, "salt$hash" (Base64), null if none. */
    private String password;
    @Embedded
    private AccountInfo creator;
    private Date creationDate;

    protected FileLink() {
    }

    /**
     * A new link to the file.
     *
     * @param randomId
     *            true: a random id; false: an id derived from the folder and the file, so the
     *            link of a file always has the same address.
     */
    public FileLink(FileInfo fileInfo, boolean randomId) {
        this.folderInfo = Objects.requireNonNull(fileInfo, "File info is null").getFolderInfo();
        this.relativeName = fileInfo.getRelativeName();
        this.id = randomId ? IdGenerator.makeId() : derivedId(folderInfo, relativeName);
        this.creationDate = new Date();
    }

    private static String derivedId(FolderInfo folder, String relativeName) {
        byte[] digest = sha256(folder.getId() + "/" + relativeName);
        byte[] head = new byte[16];
        System.arraycopy(digest, 0, head, 0, head.length);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(head);
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256")
                .digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getId() {
        return id;
    }

    public FolderInfo getFolderInfo() {
        return folderInfo;
    }

    public String getRelativeName() {
        return relativeName;
    }

    /**
     * Points the link to another relative name in its folder (after a move or rename).
     */
    public void moveTo(String newRelativeName) {
        this.relativeName = Objects.requireNonNull(newRelativeName, "Relative name is null");
    }

    /**
     * @return the name of the linked file, the folder name for the base directory.
     */
    public String getDisplayName() {
        if (relativeName == null || relativeName.isEmpty()) {
            return folderInfo.getName();
        }
        int i = relativeName.lastIndexOf('/');
        return i >= 0 ? relativeName.substring(i + 1) : relativeName;
    }

    /**
     * @return the extension of the linked file, upper case, "" if none.
     */
    public String getExtension() {
        String name = getDisplayName();
        int i = name != null ? name.lastIndexOf('.') : -1;
        return i > 0 && i < name.length() - 1 ? name.substring(i + 1).toUpperCase() : "";
    }

    /**
     * @return the current entry of the linked file in its folder on this node, its lookup
     *         instance if the folder is not mounted here, null if the mounted folder does not
     *         know the file.
     */
    public FileInfo getFileInfo(Controller controller) {
        if (relativeName == null || relativeName.isEmpty()) {
            return FileInfoFactory.createBaseDirectoryInfo(folderInfo);
        }
        Folder folder = folderInfo.getFolder(controller);
        if (folder == null) {
            return FileInfoFactory.lookupInstance(folderInfo, relativeName);
        }
        return folder.getFileInfo(relativeName);
    }

    /**
     * @return "/dl/&lt;id&gt;/&lt;name&gt;": the request parser takes the link from the second segment and
     *         the file (or "&lt;name&gt;.dir" for a directory) from the rest.
     */
    public String getDownloadURI() {
        return DOWNLOAD_URI + id + '/' + Util.encodeForURL(getDisplayName());
    }

    public String getLinkURI() {
        return LINK_URI + id;
    }

    public AccountInfo getCreator() {
        return creator;
    }

    public void setCreator(AccountInfo creator) {
        this.creator = creator;
    }

    public String getAccountUsername() {
        return creator != null ? creator.getUsername() : null;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    // Limits *****************************************************************

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public boolean isExpired() {
        return expirationDate != null && expirationDate.getTime() < System.currentTimeMillis();
    }

    /**
     * @return the maximum downloads, -1 for no limit.
     */
    public int getMaxDownloads() {
        return maxDownloads;
    }

    public void setMaxDownloads(int maxDownloads) {
        this.maxDownloads = maxDownloads;
    }

    public int getDownloads() {
        return downloads;
    }

    public void increaseDownloads() {
        downloads++;
    }

    public boolean isDownloadLimitHit() {
        return maxDownloads >= 0 && downloads >= maxDownloads;
    }

    // Password ***************************************************************

    /**
     * Sets the password (stored salted and hashed); null or blank removes it.
     */
    public void setPassword(String plainPassword) {
        if (plainPassword == null || plainPassword.isBlank()) {
            password = null;
            return;
        }
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        password = Base64.getEncoder().encodeToString(salt) + "$" + hashWithSalt(salt,
            plainPassword);
    }

    private static String hashWithSalt(byte[] salt, String plain) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt);
            return Base64.getEncoder()
                .encodeToString(md.digest(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isPasswordProtected() {
        return password != null;
    }

    /**
     * @return true if the link has no password or the given one is it.
     */
    public boolean isCorrectPassword(String plainPassword) {
        if (password == null) {
            return true;
        }
        if (plainPassword == null) {
            return false;
        }
        int i = password.indexOf('$');
        byte[] salt = Base64.getDecoder().decode(password.substring(0, i));
        String expected = password.substring(i + 1);
        return MessageDigest.isEqual(expected.getBytes(StandardCharsets.US_ASCII),
            hashWithSalt(salt, plainPassword).getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * @return a fingerprint of the current password ("" if none); it changes with the password.
     */
    public String getPasswordFingerprint() {
        if (password == null) {
            return "";
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(sha256(id + "|" + password));
    }

    /**
     * @return the token that stands for the correct password in later requests (so the password
     *         need not travel again), null if the password is wrong.
     */
    public String getToken(String plainPassword) {
        if (!isCorrectPassword(plainPassword)) {
            return null;
        }
        return Base64.getUrlEncoder().withoutPadding()
            .encodeToString(sha256("token|" + id + "|" + (password != null ? password : "")));
    }

    /**
     * @return true if the token is the one {@link #getToken(String)} gives for the password.
     */
    public boolean isCorrectToken(String token) {
        if (token == null) {
            return false;
        }
        String expected = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(sha256("token|" + id + "|" + (password != null ? password : "")));
        return MessageDigest.isEqual(expected.getBytes(StandardCharsets.US_ASCII),
            token.getBytes(StandardCharsets.US_ASCII));
    }

    // Permissions ************************************************************

    public FolderPermission getPublicPermission() {
        return publicPermission;
    }

    public void setPublicPermission(FolderPermission publicPermission) {
        this.publicPermission = publicPermission;
    }

    /**
     * Sets the permission the link gives to everyone, if public access is allowed; else the
     * link gives no access of its own.
     */
    public void setPublicPermission(FolderPermission publicPermission,
        boolean publicAccessAllowed)
    {
        this.publicPermission = publicAccessAllowed ? publicPermission : null;
    }

    private boolean covers(String folderId, String path) {
        if (folderId == null || !folderId.equals(folderInfo.getId())) {
            return false;
        }
        String p = path == null ? "" : path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return relativeName == null || relativeName.isEmpty() || p.equals(relativeName)
            || p.startsWith(relativeName + "/");
    }

    private boolean grants(AccessMode mode) {
        return publicPermission != null && publicPermission.getMode().ordinal() >= mode.ordinal();
    }

    /**
     * @param secret
     *            the password or the token of the link
     */
    private boolean unlocked(String secret) {
        return !isExpired() && (!isPasswordProtected() || isCorrectPassword(secret)
            || isCorrectToken(secret));
    }

    private boolean permits(String folderId, String path, String secret, AccessMode mode) {
        return grants(mode) && covers(folderId, path) && unlocked(secret);
    }

    public boolean hasReadPermissions(Controller controller, String folderId, String path,
        String secret)
    {
        return permits(folderId, path, secret, AccessMode.READ);
    }

    public boolean hasWritePermissions(Controller controller, String folderId, String path,
        String secret)
    {
        return permits(folderId, path, secret, AccessMode.READ_WRITE);
    }

    /**
     * @return the link as the clients see it (without its password).
     */
    public ShareLinkInfo toShareLinkInfo(ServerInfo server) {
        return new ShareLinkInfo(id, folderInfo.getId(), relativeName, expirationDate,
            maxDownloads, null, grants(AccessMode.READ_WRITE));
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof FileLink && id.equals(((FileLink) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "FileLink " + id + " to " + folderInfo + "/" + relativeName;
    }
}
