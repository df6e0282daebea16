package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.util.IdGenerator;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

/**
 * A token that stands in for a login: an access token of a device, a token to reach another
 * service, a link in a verification mail, an OAuth code or token, a WOPI access token. It holds
 * an id, an expiry date and the hash of its secret.
 * <p>
 * The secret handed out is "id.expiry.random" (expiry in ms, base 36): its id and expiry can be
 * read without the store ({@link #extractId(String)}, {@link #isExpired(String)}); whether it is
 * genuine only the stored token can tell ({@link #validate(String)}).
 */
@Entity
public class Token implements Serializable {

    private static final long serialVersionUID = 100L;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern SECRET = Pattern
        .compile("[A-Za-z0-9_-]+\\.[0-9a-z]+\\.[A-Za-z0-9_-]+");

    private static final long MINUTE = TimeUnit.MINUTES.toMillis(1);
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private static final long REQUEST_VALIDITY = 5 * MINUTE;
    private static final long SERVICE_ACCESS_VALIDITY = 365 * DAY;
    private static final long VERIFICATION_VALIDITY = 7 * DAY;
    private static final long REGISTRATION_VALIDITY = 14 * DAY;
    private static final long CLOSE_ACCOUNT_VALIDITY = DAY;
    private static final long OAUTH_CODE_VALIDITY = 10 * MINUTE;
    private static final long OAUTH_ACCESS_VALIDITY = HOUR;
    private static final long OAUTH_REFRESH_VALIDITY = 30 * DAY;

    private static final String NOTES_ACCESS_TOKEN = "access_token";
    private static final String NOTES_REFRESH_TOKEN = "refresh_token";
    private static final String NOTES_ANDROID = "android";
    private static final String NOTES_WEBDAV = "webdav";
    private static final String NOTES_SEPARATOR = "|";
    private static final String NOTES_OAUTH_CODE = "oauth_code";
    private static final String NOTES_MERGE = "merge";
    private static final String NOTES_ADD_EMAIL = "add_email";
    private static final String NOTES_WOPI = "WOPI";

    @Id
    private String id;
    private Date validTo;
    @Column(length = 2048)
    private String notes;
    private String secretHash;
    private boolean revoked;
    @Embedded
    private AccountInfo accountInfo;
    @ManyToOne
    @JoinColumn(name = "nodeInfo_id")
    private MemberInfo nodeInfo;
    @ManyToOne
    @JoinColumn(name = "serviceInfo_id")
    private ServerInfo serviceInfo;
    @Transient
    private transient String secret;

    protected Token() {
    }

    private Token(long validMillis, AccountInfo accountInfo, MemberInfo nodeInfo,
        ServerInfo serviceInfo, String notes)
    {
        this.id = IdGenerator.makeId();
        this.validTo = new Date(System.currentTimeMillis() + validMillis);
        this.accountInfo = accountInfo;
        this.nodeInfo = nodeInfo;
        this.serviceInfo = serviceInfo;
        this.notes = notes;
    }

    // Factories **************************************************************

    /**
     * @return an access token of the account on the device (null: any).
     */
    public static Token newAccessToken(long validMillis, AccountInfo accountInfo,
        MemberInfo nodeInfo)
    {
        return new Token(validMillis, accountInfo, nodeInfo, null, null);
    }

    public static Token newAccessToken(long validMillis, AccountInfo accountInfo) {
        return newAccessToken(validMillis, accountInfo, null);
    }

    /**
     * @return a token of the account for the other (federated) service.
     */
    public static Token newAccessToken(AccountInfo accountInfo, ServerInfo serviceInfo) {
        return new Token(SERVICE_ACCESS_VALIDITY, accountInfo, null, serviceInfo, null);
    }

    /**
     * @return a short-lived token that proves a request of this service to the other one.
     */
    public static Token newRequestToken(ServerInfo serviceInfo) {
        return new Token(REQUEST_VALIDITY, null, null, serviceInfo, null);
    }

    /**
     * @return the token of a registration mail (activation link).
     */
    public static Token newRegistrationToken(AccountInfo accountInfo) {
        return new Token(REGISTRATION_VALIDITY, accountInfo, null, null, null);
    }

    /**
     * @return the token of the link that confirms closing the account.
     */
    public static Token newCloseAccountToken(AccountInfo accountInfo) {
        return new Token(CLOSE_ACCOUNT_VALIDITY, accountInfo, null, null, null);
    }

    /**
     * @return the token of a mail that verifies merging with the account.
     */
    public static Token newMergeToken(String verificationAccountOID) {
        return newMergeToken(null, verificationAccountOID);
    }

    public static Token newMergeToken(AccountInfo accountInfo, String verificationAccountOID) {
        return new Token(VERIFICATION_VALIDITY, accountInfo, null, null,
            NOTES_MERGE + NOTES_SEPARATOR + verificationAccountOID);
    }

    /**
     * @return the token of a mail that verifies a new e-mail address of the account.
     */
    public static Token newAddEmailToken(String verificationAccountOID) {
        return new Token(VERIFICATION_VALIDITY, null, null, null,
            NOTES_ADD_EMAIL + NOTES_SEPARATOR + verificationAccountOID);
    }

    /**
     * @return true if an OAuth code can be bound to these values: all given, none holding the
     *         separator of the stored binding.
     */
    public static boolean isOAuthCodeBindable(String accountOID, String clientId,
        String redirectUri)
    {
        for (String s : new String[]{accountOID, clientId, redirectUri}) {
            if (s == null || s.isBlank() || s.contains(NOTES_SEPARATOR)) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return an OAuth authorization code for the account, bound to the client and redirect URI.
     */
    public static Token newOAuthCode(String accountOID, String clientId, String redirectUri) {
        if (!isOAuthCodeBindable(accountOID, clientId, redirectUri)) {
            throw new IllegalArgumentException("OAuth code not bindable");
        }
        return new Token(OAUTH_CODE_VALIDITY, null, null, null, NOTES_OAUTH_CODE
            + NOTES_SEPARATOR + accountOID + NOTES_SEPARATOR + clientId + NOTES_SEPARATOR
            + redirectUri);
    }

    public static Token newOAuthAccessToken(AccountInfo accountInfo) {
        return new Token(OAUTH_ACCESS_VALIDITY, accountInfo, null, null, NOTES_ACCESS_TOKEN);
    }

    public static Token newOAuthRefreshToken(AccountInfo accountInfo) {
        return new Token(OAUTH_REFRESH_VALIDITY, accountInfo, null, null, NOTES_REFRESH_TOKEN);
    }

    /**
     * @return the prefix of the notes of all WOPI tokens of the account.
     */
    public static String getWOPINotesPrefix(String accountOID) {
        return NOTES_WOPI + NOTES_SEPARATOR + accountOID + NOTES_SEPARATOR;
    }

    /**
     * @return a WOPI access token of the user for the file, optionally through a file link.
     */
    public static Token newWOPIToken(long validMillis, String userId, String fileLinkId,
        String linkPasswordFingerprint, String folderId, String relativeFileName,
        boolean userCanWrite)
    {
        String notes = getWOPINotesPrefix(userId) + nonNull(fileLinkId) + NOTES_SEPARATOR
            + nonNull(folderId) + NOTES_SEPARATOR + userCanWrite + NOTES_SEPARATOR
            + nonNull(linkPasswordFingerprint) + NOTES_SEPARATOR + nonNull(relativeFileName);
        return new Token(validMillis, null, null, null, notes);
    }

    private static String nonNull(String s) {
        return s != null ? s : "";
    }

    // Secrets ****************************************************************

    /**
     * @return true if the text has the form of a token secret.
     */
    public static boolean looksLikeToken(char[] text) {
        return text != null && SECRET.matcher(new String(text)).matches();
    }

    /**
     * @return the id of the token the secret belongs to, null if it is no token secret.
     */
    public static String extractId(String secret) {
        if (secret == null || !SECRET.matcher(secret).matches()) {
            return null;
        }
        return secret.substring(0, secret.indexOf('.'));
    }

    /**
     * @return the expiry (ms) written into the secret, 0 if it is no token secret.
     */
    public static long getValidTo(String secret) {
        if (secret == null || !SECRET.matcher(secret).matches()) {
            return 0;
        }
        String[] parts = secret.split("\\.");
        try {
            return Long.parseLong(parts[1], 36);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @return true if the secret is no token secret or its expiry has passed.
     */
    public static boolean isExpired(String secret) {
        return getValidTo(secret) < System.currentTimeMillis();
    }

    /**
     * Creates a new secret for this token; only its hash is kept.
     *
     * @return the secret to hand out
     */
    public String generateSecret() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        secret = id + "." + Long.toString(validTo.getTime(), 36) + "."
            + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        secretHash = hash(secret);
        return secret;
    }

    /**
     * @return the secret made by {@link #generateSecret()} on this instance, null otherwise.
     */
    public String getSecret() {
        return secret;
    }

    /**
     * @return true if the secret belongs to this token and the token is valid.
     */
    public boolean validate(String candidate) {
        if (candidate == null || secretHash == null || !id.equals(extractId(candidate))) {
            return false;
        }
        return isValid() && MessageDigest.isEqual(
            secretHash.getBytes(StandardCharsets.US_ASCII),
            hash(candidate).getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * Like {@link #validate(String)}; the check is cheap, so nothing needs to be cached.
     */
    public boolean validateCached(String candidate) {
        return validate(candidate);
    }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // State ******************************************************************

    public String getId() {
        return id;
    }

    public Date getValidTo() {
        return validTo;
    }

    /**
     * Lowers the expiry to at most the given time from now.
     *
     * @return true if it was lowered
     */
    public boolean capValidTo(long maxMillis) {
        long cap = System.currentTimeMillis() + maxMillis;
        if (validTo == null || validTo.getTime() > cap) {
            validTo = new Date(cap);
            return true;
        }
        return false;
    }

    public boolean isExpired() {
        return validTo == null || validTo.getTime() < System.currentTimeMillis();
    }

    public boolean isRevoked() {
        return revoked;
    }

    public void revoke() {
        revoked = true;
    }

    /**
     * @return true if the token has neither expired nor been revoked.
     */
    public boolean isValid() {
        return !revoked && !isExpired();
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public MemberInfo getNodeInfo() {
        return nodeInfo;
    }

    public ServerInfo getServiceInfo() {
        return serviceInfo;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isAndroid() {
        return NOTES_ANDROID.equals(notes);
    }

    public void setAndroid() {
        notes = NOTES_ANDROID;
    }

    public boolean isWebDAV() {
        return NOTES_WEBDAV.equals(notes);
    }

    public void setWebDAV() {
        notes = NOTES_WEBDAV;
    }

    private String[] notesOf(String kind, int fields) {
        if (notes == null || !notes.startsWith(kind + NOTES_SEPARATOR)) {
            return null;
        }
        String[] parts = notes.substring(kind.length() + 1).split("\\|", fields);
        return parts.length == fields ? parts : null;
    }

    /**
     * @return the account that a merge or add-email token verifies, null for other tokens.
     */
    public String getVerificationAccountOID() {
        String[] merge = notesOf(NOTES_MERGE, 1);
        if (merge != null) {
            return merge[0];
        }
        String[] add = notesOf(NOTES_ADD_EMAIL, 2);
        if (add != null) {
            return add[0];
        }
        add = notesOf(NOTES_ADD_EMAIL, 1);
        return add != null ? add[0] : null;
    }

    /**
     * @return the account an OAuth code is bound to, null for other tokens.
     */
    public String getOAuthCodeAccountOID() {
        String[] code = notesOf(NOTES_OAUTH_CODE, 3);
        return code != null ? code[0] : null;
    }

    /**
     * @return true if this is an OAuth code bound to the client and redirect URI.
     */
    public boolean isOAuthCodeFor(String clientId, String redirectUri) {
        String[] code = notesOf(NOTES_OAUTH_CODE, 3);
        return code != null && code[1].equals(clientId) && code[2].equals(redirectUri);
    }

    /**
     * @return the binding of a WOPI token: user, file link, folder, write flag, link password
     *         fingerprint, relative file name (blank entries as ""); null for other tokens.
     */
    public String[] getWOPIBinding() {
        return notesOf(NOTES_WOPI, 6);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof Token && id.equals(((Token) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Token " + id + " of " + accountInfo + (nodeInfo != null ? " on " + nodeInfo : "")
            + (serviceInfo != null ? " for " + serviceInfo : "") + ", valid to " + validTo;
    }
}
