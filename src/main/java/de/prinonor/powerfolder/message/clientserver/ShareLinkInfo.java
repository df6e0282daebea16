/*
 * Value object for one share link, used by the create, info and list messages, that maps Java
 * fields to and from ShareLinkInfoProto. Protobuf has no null, so toD2D omits null strings and
 * dates, and initFromD2D maps the resulting empty string or 0 back to null; a null field therefore
 * survives a round trip. The primitives maxDownloads and uploadEnabled are always written and read
 * as they are.
 */
package de.prinonor.powerfolder.message.clientserver;

import java.io.Serializable;
import java.util.Date;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.protocol.ShareLinkInfoProto;

/**
 * What a D2D client sees of a share link: the shared file or folder, expiry, download limit,
 * password and whether uploads are allowed.
 */
public class ShareLinkInfo implements D2DObject, Serializable {

    private static final long serialVersionUID = 100L;

    private String id;
    private String folderId;
    private String fileRelativePath;
    private Date expirationDate;
    private int maxDownloads;
    private String password;
    private boolean uploadEnabled;

    /**
     * The Date is stored as given, so the getter returns the same object the caller passed in.
     */
    public ShareLinkInfo(String id, String folderId, String fileRelativePath, Date expirationDate,
        int maxDownloads, String password, boolean uploadEnabled)
    {
        this.id = id;
        this.folderId = folderId;
        this.fileRelativePath = fileRelativePath;
        this.expirationDate = expirationDate;
        this.maxDownloads = maxDownloads;
        this.password = password;
        this.uploadEnabled = uploadEnabled;
    }

    /**
     * If the message is not a ShareLinkInfoProto message, initFromD2D does nothing and every field
     * keeps its Java default of null, 0 or false.
     */
    public ShareLinkInfo(AbstractMessage message) {
        initFromD2D(message);
    }

    public String getId() {
        return id;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getFileRelativePath() {
        return fileRelativePath;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public int getMaxDownloads() {
        return maxDownloads;
    }

    public String getPassword() {
        return password;
    }

    public boolean isUploadEnabled() {
        return uploadEnabled;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof ShareLinkInfoProto.ShareLinkInfo) {
            ShareLinkInfoProto.ShareLinkInfo m = (ShareLinkInfoProto.ShareLinkInfo) message;
            // Unset strings arrive as "", an unset date as 0: both mean "none" (null) here.
            id = emptyToNull(m.getId());
            folderId = emptyToNull(m.getFolderId());
            fileRelativePath = emptyToNull(m.getFileRelativePath());
            // Example: a link with no expiry is sent without the field, reads back as 0 and
            // becomes null. A date exactly at the epoch, 0 ms, likewise reads back as null.
            expirationDate = m.getExpirationDate() != 0 ? new Date(m.getExpirationDate()) : null;
            // There is no unset marker for maxDownloads, so 0 is carried and kept as 0.
            maxDownloads = m.getMaxDownloads();
            password = emptyToNull(m.getPassword());
            uploadEnabled = m.getUploadEnabled();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        ShareLinkInfoProto.ShareLinkInfo.Builder builder = ShareLinkInfoProto.ShareLinkInfo.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (id != null) {
            builder.setId(id);
        }
        if (folderId != null) {
            builder.setFolderId(folderId);
        }
        if (fileRelativePath != null) {
            builder.setFileRelativePath(fileRelativePath);
        }
        if (expirationDate != null) {
            // The date is sent as milliseconds since the epoch, the same unit that new Date(long)
            // reads.
            builder.setExpirationDate(expirationDate.getTime());
        }
        builder.setMaxDownloads(maxDownloads);
        if (password != null) {
            builder.setPassword(password);
        }
        builder.setUploadEnabled(uploadEnabled);
        return builder.build();
    }

    private static String emptyToNull(String s) {
        // Protobuf string getters return an empty string, never null, for an unset field, so s is
        // assumed non-null. An empty value that the sender set explicitly is also mapped to null.
        return s.isEmpty() ? null : s;
    }
}
