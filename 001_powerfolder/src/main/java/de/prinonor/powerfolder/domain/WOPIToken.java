/*
 * Holds what an editor session needs to know about one file and its user, and turns it into one
 * opaque string and back. encode joins fourteen fields with colons in a fixed order, escaping
 * percent and colon inside text fields, then Base64-encodes the result. decode reverses these
 * steps by position, so the field order in encode and decode must stay aligned. The request-based
 * factories read the access_token parameter and pass its value to decode.
 */
package de.prinonor.powerfolder.domain;

import java.util.Base64;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

public class WOPIToken {

    private String id;

    // Information to display on the top of the file editor
    private String baseFileName;
    private String userFriendlyName;

    // Authentication and authorization
    private boolean isAnonymousUser;
    private String userId;

    // File permissions and capabilities
    private boolean readOnly;
    private boolean userCanReview;
    private boolean userCanWrite;

    private Date lastModifiedTime;

    // Location of the file in the application
    private String folderId;
    private String relativeFileName;
    private long fileSize;
    private String fileLinkId;

    private Type type;

    public WOPIToken() {
        super();
    }

    public WOPIToken(String id) {
        this();
        this.id = id;
    }

    /**
     * Returns null when the request has no access_token parameter; otherwise any exception from
     * decode reaches the caller.
     */
    public static WOPIToken create(HttpServletRequest request) {
        String tokenEncoded = request.getParameter("access_token");
        if (tokenEncoded == null) {
            return null;
        }
        return decode(tokenEncoded);
    }

    /**
     * Same steps as create: null for a missing access_token parameter, else the decoded value.
     */
    public static WOPIToken decode(HttpServletRequest request) {
        String tokenEncoded = request.getParameter("access_token");
        if (tokenEncoded == null) {
            return null;
        }
        return decode(tokenEncoded);
    }

    /**
     * Reads fields by position, from index 0 (id) to 13 (file link id), in the order encode writes
     * them. The decoded text must split into at least fourteen parts, or indexing throws; invalid
     * Base64, a non-numeric time or size and an unknown type name also throw.
     */
    public static WOPIToken decode(String encodedToken) {
        byte[] decodedBytes = Base64.getDecoder().decode(encodedToken);
        String decodedString = new String(decodedBytes);
        // A limit of -1 keeps trailing empty strings, so an empty last field still gets its own
        // element and the array keeps fourteen entries.
        String[] parts = decodedString.split(":", -1);
        WOPIToken token = new WOPIToken();
        token.setId(unescape(parts[0]));
        token.setBaseFileName(unescape(parts[1]));
        token.setUserFriendlyName(unescape(parts[2]));
        // parseBoolean yields true only for the text true in any letter case, so a malformed flag
        // becomes false instead of failing.
        token.setAnonymousUser(Boolean.parseBoolean(parts[3]));
        token.setUserId(unescape(parts[4]));
        token.setReadOnly(Boolean.parseBoolean(parts[5]));
        token.setUserCanReview(Boolean.parseBoolean(parts[6]));
        token.setUserCanWrite(Boolean.parseBoolean(parts[7]));
        token.setLastModifiedTime(new Date(Long.parseLong(parts[8])));
        token.setType(Type.valueOf(parts[9]));
        // encode writes a null field as the text null, so here and for the file link id that text
        // becomes null again; other text fields keep it as a literal string.
        token.setFolderId("null".equals(parts[10]) ? null : unescape(parts[10]));
        token.setRelativeFileName(unescape(parts[11]));
        token.setFileSize(Long.parseLong(parts[12]));
        token.setFileLinkId("null".equals(parts[13]) ? null : unescape(parts[13]));
        return token;
    }

    /**
     * Percent is replaced before colon so the percent signs added for %3A are not escaped again:
     * a:b%c becomes a%3Ab%25c. String.valueOf turns null into the text null.
     */
    private static String escape(String value) {
        return String.valueOf(value).replace("%", "%25").replace(":", "%3A");
    }

    /**
     * Works in the reverse order of escape, so an escaped literal %3A, stored as %253A, comes back
     * as %3A and not as a colon.
     */
    private static String unescape(String value) {
        return value.replace("%3A", ":").replace("%25", "%");
    }

    /**
     * lastModifiedTime and type must be set, because both are dereferenced; the time is written as
     * epoch milliseconds and the type by its constant name.
     */
    public String encode() {
        String tokenString = escape(getId()) + ":" + escape(getBaseFileName()) + ":" + escape(getUserFriendlyName()) + ":"
            + isAnonymousUser() + ":" + escape(getUserId()) + ":" + isReadOnly() + ":" + isUserCanReview() + ":"
            + isUserCanWrite() + ":" + getLastModifiedTime().getTime() + ":" + getType().name() + ":"
            + escape(getFolderId()) + ":" + escape(getRelativeFileName()) + ":" + getFileSize() + ":" + escape(getFileLinkId());
        return Base64.getEncoder().encodeToString(tokenString.getBytes());
    }

    // Getters and setters

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBaseFileName() {
        return baseFileName;
    }

    public void setBaseFileName(String baseFileName) {
        this.baseFileName = baseFileName;
    }

    public String getUserFriendlyName() {
        return userFriendlyName;
    }

    public void setUserFriendlyName(String userFriendlyName) {
        this.userFriendlyName = userFriendlyName;
    }

    public boolean isAnonymousUser() {
        return isAnonymousUser;
    }

    public void setAnonymousUser(boolean isAnonymousUser) {
        this.isAnonymousUser = isAnonymousUser;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isUserCanReview() {
        return userCanReview;
    }

    public void setUserCanReview(boolean userCanReview) {
        this.userCanReview = userCanReview;
    }

    public boolean isUserCanWrite() {
        return userCanWrite;
    }

    public void setUserCanWrite(boolean userCanWrite) {
        this.userCanWrite = userCanWrite;
    }

    public Date getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(Date lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getRelativeFileName() {
        return relativeFileName;
    }

    public void setRelativeFileName(String relativeFileName) {
        this.relativeFileName = relativeFileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileLinkId() {
        return fileLinkId;
    }

    public void setFileLinkId(String fileLinkId) {
        this.fileLinkId = fileLinkId;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "WOPIToken{" +
            "id='" + id + '\'' +
            ", baseFileName='" + baseFileName + '\'' +
            ", userFriendlyName='" + userFriendlyName + '\'' +
            ", isAnonymousUser=" + isAnonymousUser +
            ", userId='" + userId + '\'' +
            ", readOnly=" + readOnly +
            ", userCanReview=" + userCanReview +
            ", userCanWrite=" + userCanWrite +
            ", lastModifiedTime=" + lastModifiedTime +
            ", folderId='" + folderId + '\'' +
            ", relativeFileName='" + relativeFileName + '\'' +
            ", fileSize=" + fileSize +
            ", fileLinkId='" + fileLinkId + '\'' +
            ", type=" + type +
            '}';
    }

    /**
     * Stored in the token by constant name, so renaming a constant makes decode reject tokens
     * encoded before the rename.
     */
    public enum Type {
        USER_VIEW,
        USER_EDIT,
        COLLABORATIVE_EDIT
    }

}
