package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.Base64;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

/**
 * Resolved WOPI provider token (see {@link Token#newWOPIToken}).
 * <p>
 * The access token is expected in query parameter
 * {@value ACCESS_TOKEN_PARAMETER} of server URLs.
 */
public class WOPIToken {

    /** Name of the access token query parameter */
    public static final String ACCESS_TOKEN_PARAMETER = "access_token";

    /**
     * Uses the class name as the attribute key so it will not clash with other request attributes.
     */
    private static final String REQUEST_ATTRIBUTE = WOPIToken.class.getName();

    private final String id;
    private String userId;
    private String fileLinkId;
    private final String linkPasswordFingerprint;
    private String folderId;
    private String relativeFileName;
    private boolean userCanWrite;

    // Fields of the self-contained token that the web editor page (WOPIServlet) hands to the
    // WOPI client and the WOPI backend decodes (encode/decode).
    private String baseFileName;
    private String userFriendlyName;
    private boolean isAnonymousUser;
    private boolean readOnly;
    private boolean userCanReview;
    private Date lastModifiedTime;
    private long fileSize;
    private Type type;

    public WOPIToken(String id) {
        this.id = id;
        this.linkPasswordFingerprint = null;
    }

    /**
     * tokenData holds positional fields: 0 user, 1 file link, 2 folder, 3 write flag, 4 password
     * fingerprint, 5 relative name. A blank link id is stored as null. A write flag other than
     * "true" (any case) parses to false.
     */
    private WOPIToken(String id, String[] tokenData) {
        this.id = id;
        this.userId = tokenData[0];
        this.fileLinkId = StringUtils.isBlank(tokenData[1]) ? null : tokenData[1];
        this.linkPasswordFingerprint = tokenData[4];
        this.folderId = tokenData[2];
        this.relativeFileName = tokenData[5];
        this.userCanWrite = Boolean.parseBoolean(tokenData[3]);
    }

    /**
     * Issues a new WOPI token on the specified {@code controller}, granting
     * access to the specified file for the specified user through the specified
     * file link.
     * 
     * @param controller the controller on which the token should be issued
     * @param userId the user granting access to the file
     * @param fileLink the file link through which the user grants access (or
     *                 {@code null})
     * @param folderId the file's parent folder ID
     * @param relativeFileName the file's path within the parent folder
     * @param userCanWrite {@code true} iff WOPI client is allowed to make
     *                     changes to the file
     * @param validity the validity of the token
     * 
     * @return the secret token string
     */
    public static String issue(Controller controller,
        final String userId, final FileLink fileLink, final String folderId,
        final String relativeFileName, boolean userCanWrite, long validity)
    {
        // Without a file link, both link fields are passed as null.
        final Token token = Token.newWOPIToken(
            validity, userId,
            null != fileLink ? fileLink.getId() : null,
            null != fileLink ? fileLink.getPasswordFingerprint() : null,
            folderId, relativeFileName, userCanWrite
        );
        // The secret is generated before the token is stored. Only the secret is returned to the
        // caller, who must pass it on; the stored token is found again by the id held within it.
        String secret = token.generateSecret();

        DAOProvider.getInstance(controller).getTokenDAO().store(token);
        return secret;
    }

    /**
     * Resolves the WOPI token for the specified servlet {@code request}.
     * 
     * @param controller the controller on which to resolve the WOPI token
     * @param request the current servlet request (in which the access token is
     *                expected as a query parameter)
     * 
     * @return the resolved and validated WOPI token (or {@code null} to
     *         indicate an invalid or missing token)
     */
    public static WOPIToken resolve(Controller controller, HttpServletRequest request) {
        // The result is cached per request. Boolean.FALSE marks a failed lookup, so a missing or
        // invalid token is not looked up again within the same request.
        final Object attribute = request.getAttribute(REQUEST_ATTRIBUTE);
        if (null != attribute) {
            return attribute instanceof WOPIToken ? (WOPIToken) attribute : null;
        }

        final WOPIToken resolved = resolve(controller,
            request.getParameter(ACCESS_TOKEN_PARAMETER)
        );

        // Null cannot serve as the marker because a null attribute means nothing has been cached
        // yet.
        request.setAttribute(REQUEST_ATTRIBUTE, null != resolved ? resolved : Boolean.FALSE);
        return resolved;
    }

    /**
     * Returns the WOPI token that corresponds to the specified {@code secret}.
     * 
     * @param controller the controller on which to resolve the token
     * @param secret the secret string to be resolved (i.e. correspond to an
     *               {@code access_token} value in a servlet request)
     * @return the resolved and validated WOPI token (or {@code null} to
     *         indicate an invalid token)
     */
    static WOPIToken resolve(Controller controller, final String secret) {
        // A secret that yields no id is rejected before any store lookup.
        String id = Token.extractId(secret);
        if (StringUtils.isBlank(id)) {
            return null;
        }

        Token token = DAOProvider.getInstance(controller).getTokenDAO().findByID(id);
        String[] tokenData = null != token ? token.getWOPIBinding() : null;

        // Tokens that are not WOPI tokens have no binding and are rejected, as are those whose
        // secret fails validation.
        if (null != tokenData && token.validateCached(secret)) {
            return new WOPIToken(token.getId(), tokenData);
        }

        return null;
    }

    /**
     * Revokes the WOPI token with the specified ID.
     * 
     * @param controller the controller on which to resolve the token
     * @param tokenId the ID of the token to be revoked
     */
    public static void revoke(Controller controller, final String tokenId) {
        final DAOProvider daoProvider = DAOProvider.getInstance(controller);

        // Unknown ids, non-WOPI tokens and already revoked tokens are left alone, so calling this
        // twice does no harm.
        Token token = daoProvider.getTokenDAO().findByID(tokenId);
        if (null == token) {
            return;
        }

        // ignore if this is not a WOPI token
        if (null == token.getWOPIBinding() || token.isRevoked()) {
            return;
        }

        token.revoke();
        // The token is revoked in memory first; storing it afterwards is what saves the change.
        daoProvider.getTokenDAO().store(token);
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getFileLinkId() {
        return fileLinkId;
    }

    public String getLinkPasswordFingerprint() {
        return linkPasswordFingerprint;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getRelativeFileName() {
        return relativeFileName;
    }

    public boolean isUserCanWrite() {
        return userCanWrite;
    }

    public static WOPIToken decode(String encodedToken) {
        byte[] decodedBytes = Base64.getDecoder().decode(encodedToken);
        String decodedString = new String(decodedBytes);
        String[] parts = decodedString.split(":", -1);
        WOPIToken token = new WOPIToken(unescape(parts[0]));
        token.setBaseFileName(unescape(parts[1]));
        token.setUserFriendlyName(unescape(parts[2]));
        token.setAnonymousUser(Boolean.parseBoolean(parts[3]));
        token.setUserId(unescape(parts[4]));
        token.readOnly = Boolean.parseBoolean(parts[5]);
        token.setUserCanReview(Boolean.parseBoolean(parts[6]));
        token.setUserCanWrite(Boolean.parseBoolean(parts[7]));
        token.setLastModifiedTime(new Date(Long.parseLong(parts[8])));
        token.setType(Type.valueOf(parts[9]));
        token.setFolderId("null".equals(parts[10]) ? null : unescape(parts[10]));
        token.setRelativeFileName(unescape(parts[11]));
        token.setFileSize(Long.parseLong(parts[12]));
        token.setFileLinkId("null".equals(parts[13]) ? null : unescape(parts[13]));
        return token;
    }

    private static String escape(String value) {
        return String.valueOf(value).replace("%", "%25").replace(":", "%3A");
    }

    private static String unescape(String value) {
        return value.replace("%3A", ":").replace("%25", "%");
    }

    public String encode() {
        String tokenString = escape(getId()) + ":" + escape(getBaseFileName()) + ":" + escape(getUserFriendlyName()) + ":"
            + isAnonymousUser() + ":" + escape(getUserId()) + ":" + isReadOnly() + ":" + isUserCanReview() + ":"
            + isUserCanWrite() + ":" + getLastModifiedTime().getTime() + ":" + type.name() + ":"
            + escape(getFolderId()) + ":" + escape(getRelativeFileName()) + ":" + fileSize + ":" + escape(getFileLinkId());
        return Base64.getEncoder().encodeToString(tokenString.getBytes());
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isUserCanReview() {
        return userCanReview;
    }

    public void setUserCanReview(boolean userCanReview) {
        this.userCanReview = userCanReview;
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

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setRelativeFileName(String relativeFileName) {
        this.relativeFileName = relativeFileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileLinkId(String fileLinkId) {
        this.fileLinkId = fileLinkId;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public enum Type {
        USER_VIEW,
        USER_EDIT,
        COLLABORATIVE_EDIT
    }

    @Override
    public String toString() {
        return "WOPIToken{" +
            "id=" + id + ", " +
            "folderId=" + folderId + ", " +
            "relativeFileName=" + relativeFileName +
            "}";
    }
}
