package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.util.IdGenerator;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.MapKeyJoinColumn;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Index;
import org.hibernate.annotations.Type;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user account: login data (username, salted password, 2FA token, one-time password), personal
 * data, e-mail addresses, the permissions it holds itself and through its groups, its online
 * storage, its devices, its organization and the server it lives on.
 * <p>
 * Permissions are checked for real: {@link #hasPermission(Permission)} walks the account's own
 * permissions and those of its groups (and their parent groups), each with what it implies.
 * Folder access follows the access ladder (owner, admin, read/write, read) and flows from a top
 * folder into its sub-folders unless a sub-folder stops the inheritance.
 */
@Entity
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class Account implements Serializable, Auditable {

    private static final long serialVersionUID = 100L;

    public static final String DEFAULT_LANGUAGE = "en";

    /** Marks a salted password hash: PBKDF2$iterations$salt$hash (Base64). */
    private static final String SALTED_PREFIX = "PBKDF2$";
    private static final int PBKDF2_ITERATIONS = 100_000;
    private static final String SHIBBOLETH_TOKEN_PREFIX = "SHIBBOLETH-TOKEN:";
    /** Separates an e-mail address from the tag of its source in the stored list. */
    private static final String EMAIL_TAG_SEPARATOR = "|";
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s|]+@[^@\\s|]+\\.[^@\\s|]+$");
    private static final SecureRandom RANDOM = new SecureRandom();

    @Id
    private String oid;
    private String username;
    @Column(length = 2048)
    private String password;
    private String firstname;
    private String surname;
    private String title;
    private String telephone;
    private String language;
    private String otp;
    @Column(name = "token_2fa")
    private String twoFactorAuthenticationToken;
    private String organizationOID;
    @Column(length = 65536)
    private String jsonData;
    @Column(length = 2048)
    private String basePath;
    private boolean proUser;
    @Index(name = "IDX_LDAPDN")
    private String ldapDN;
    private String shibbolethPersistentID;
    private Date registerDate;
    private Date lastLoginDate;
    private Date activated;
    private int maxFolders = -1;
    private int autoRenewDevices;
    private Date autoRenewTill;
    private boolean sendEmail = true;
    private boolean serverStatic;
    private int agreedToSVersion;
    @Column(length = 65536)
    private String notes;
    private String custom1;
    private String custom2;
    private String custom3;
    private String ethAddress;
    @Column(length = 2048)
    private String encodedRecoveryPhrase;
    @ManyToOne
    @JoinColumn(name = "lastLoginFrom_id")
    private MemberInfo lastLoginFrom;
    @ManyToOne
    @JoinColumn(name = "serverInfo_id")
    private ServerInfo server;
    @ManyToOne
    @JoinColumn(name = "defaultSynchronizedFolder_id")
    private FolderInfo defaultSynchronizedFolder;
    @Embedded
    private OnlineStorageSubscription osSubscription = new OnlineStorageSubscription();
    @Embedded
    private AuditFields auditFields = new AuditFields();

    @ElementCollection
    @CollectionTable(name = "Account_emails", joinColumns = @JoinColumn(name = "Account_oid"))
    @Column(name = "element")
    private List<String> emails = new ArrayList<>();
    @ElementCollection
    @Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
    @CollectionTable(name = "Account_permissions", joinColumns = @JoinColumn(name = "Account_oid"))
    @Column(name = "element", length = 512)
    @Type(type = "permissionType")
    private Collection<Permission> permissions = new ArrayList<>();
    @ManyToMany
    @JoinTable(name = "Account_Groups", joinColumns = @JoinColumn(name = "Account_oid"),
        inverseJoinColumns = @JoinColumn(name = "AGroup_oid"))
    private Collection<Group> groups = new ArrayList<>();
    @ElementCollection
    @CollectionTable(name = "Account_tokens", joinColumns = @JoinColumn(name = "Account_oid"))
    @MapKeyJoinColumn(name = "serviceInfo_id")
    @Column(name = "element")
    private Map<ServerInfo, String> tokens = new HashMap<>();
    @ElementCollection
    @CollectionTable(name = "Account_licenseKeyFileList",
        joinColumns = @JoinColumn(name = "Account_oid"))
    @Column(name = "element")
    private List<String> licenseKeyFileList = new ArrayList<>();
    @ManyToMany
    @JoinTable(name = "Account_computers", joinColumns = @JoinColumn(name = "Account_oid"),
        inverseJoinColumns = @JoinColumn(name = "computers_id"))
    private Collection<MemberInfo> computers = new ArrayList<>();

    /**
     * A new account with a new OID and the default language.
     */
    public Account() {
        this(DEFAULT_LANGUAGE);
    }

    public Account(String language) {
        this.oid = IdGenerator.makeId();
        this.language = language;
    }

    // Identity ***************************************************************

    public String getOID() {
        return oid;
    }

    void setOID(String oid) {
        this.oid = oid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username != null ? username.trim() : null;
    }

    /**
     * @return true if the account has an OID and a username.
     */
    public boolean isValid() {
        return oid != null && !oid.isBlank() && username != null && !username.isBlank();
    }

    public AccountInfo createInfo() {
        return new AccountInfo(oid, username, getDisplayName());
    }

    /**
     * @return "firstname surname" if any is set, else the username.
     */
    public String getDisplayName() {
        StringBuilder b = new StringBuilder();
        if (firstname != null && !firstname.isBlank()) {
            b.append(firstname.trim());
        }
        if (surname != null && !surname.isBlank()) {
            if (b.length() > 0) {
                b.append(' ');
            }
            b.append(surname.trim());
        }
        return b.length() > 0 ? b.toString() : username;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Appends a line "yyyy-MM-dd HH:mm: note" to the notes.
     */
    public void addNotesWithDate(String note) {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()) + ": " + note;
        notes = notes == null || notes.isEmpty() ? line : notes + "\n" + line;
    }

    public String getCustom1() {
        return custom1;
    }

    public void setCustom1(String custom1) {
        this.custom1 = custom1;
    }

    public String getCustom2() {
        return custom2;
    }

    public void setCustom2(String custom2) {
        this.custom2 = custom2;
    }

    public String getCustom3() {
        return custom3;
    }

    public void setCustom3(String custom3) {
        this.custom3 = custom3;
    }

    public String getETHAddress() {
        return ethAddress;
    }

    public void setETHAddress(String ethAddress) {
        this.ethAddress = ethAddress;
    }

    public void setEncodedRecoveryPhrase(String encodedRecoveryPhrase) {
        this.encodedRecoveryPhrase = encodedRecoveryPhrase;
    }

    public String getJSONData() {
        return jsonData;
    }

    public void setJSONData(String jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * @return the JSON data of the account, an empty object if it has none or it is broken.
     */
    public JSONObject getJSONObject() {
        if (jsonData == null || jsonData.isBlank()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(jsonData);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void setJSONObject(JSONObject jsonObject) {
        this.jsonData = jsonObject != null ? jsonObject.toString() : null;
    }

    /**
     * Sets a value in the JSON data of the account.
     */
    public void put(String key, String value) {
        JSONObject json = getJSONObject();
        json.put(key, value);
        setJSONObject(json);
    }

    // E-mails ****************************************************************

    /**
     * @return the e-mail addresses, first = primary, without the tags of their sources.
     */
    public List<String> getEmails() {
        List<String> list = new ArrayList<>(emails.size());
        for (String raw : emails) {
            String email = untagged(raw);
            if (!list.contains(email)) {
                list.add(email);
            }
        }
        return list;
    }

    /**
     * @return the e-mail entries as stored, with the tags of their sources.
     */
    public List<String> getRawEmails() {
        return new ArrayList<>(emails);
    }

    /**
     * @return the primary e-mail address, null if none.
     */
    public String getEmail() {
        return emails.isEmpty() ? null : untagged(emails.get(0));
    }

    private static String untagged(String raw) {
        int i = raw.indexOf(EMAIL_TAG_SEPARATOR);
        return i >= 0 ? raw.substring(0, i) : raw;
    }

    private static String normalizeEmail(String email) {
        return email.trim().toLowerCase();
    }

    private boolean containsEmail(String email) {
        for (String raw : emails) {
            if (untagged(raw).equals(email)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if the address was added (it is valid and was not there).
     */
    public boolean addEmail(String email) {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return false;
        }
        String e = normalizeEmail(email);
        if (containsEmail(e)) {
            return false;
        }
        return emails.add(e);
    }

    /**
     * Adds the address, tagged with the source it came from (e.g. an LDAP search base).
     *
     * @return true if the address was added.
     */
    public boolean addEmail(String email, String tag) {
        if (tag == null || tag.isBlank()) {
            return addEmail(email);
        }
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return false;
        }
        String e = normalizeEmail(email);
        if (containsEmail(e)) {
            return false;
        }
        return emails.add(e + EMAIL_TAG_SEPARATOR + tag);
    }

    /**
     * Removes the addresses that came from the source (tag) and that the source no longer
     * has.
     *
     * @param existing
     *            the addresses the source has now (lower case)
     * @return true if an address was removed.
     */
    public boolean removeNonExistingLdapEmails(Collection<String> existing, String tag) {
        if (tag == null) {
            return false;
        }
        String suffix = EMAIL_TAG_SEPARATOR + tag;
        return emails.removeIf(raw -> raw.endsWith(suffix) && !existing.contains(untagged(raw)));
    }

    /**
     * Makes the address the primary one, adding it if needed.
     *
     * @return true if the list changed.
     */
    public boolean addEmailAsFirst(String email) {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return false;
        }
        String e = normalizeEmail(email);
        if (!emails.isEmpty() && untagged(emails.get(0)).equals(e)) {
            return false;
        }
        String existing = null;
        for (String raw : emails) {
            if (untagged(raw).equals(e)) {
                existing = raw;
                break;
            }
        }
        if (existing != null) {
            emails.remove(existing);
        }
        emails.add(0, existing != null ? existing : e);
        return true;
    }

    /**
     * Removes the stored entry, or every entry of the address.
     *
     * @return true if an entry was removed.
     */
    public boolean removeEmail(String email) {
        if (email == null) {
            return false;
        }
        if (emails.remove(email)) {
            return true;
        }
        String e = normalizeEmail(email);
        return emails.removeIf(raw -> untagged(raw).equals(e));
    }

    /**
     * Removes every e-mail address.
     */
    public void clearEmails() {
        emails.clear();
    }

    // Authentication *********************************************************

    /**
     * Stores a salted hash (PBKDF2) of the password.
     */
    public void setPasswordSalted(String plainPassword) {
        if (plainPassword == null) {
            password = null;
            return;
        }
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        byte[] hash = pbkdf2(plainPassword.toCharArray(), salt, PBKDF2_ITERATIONS);
        Base64.Encoder enc = Base64.getEncoder();
        password = SALTED_PREFIX + PBKDF2_ITERATIONS + "$" + enc.encodeToString(salt) + "$"
            + enc.encodeToString(hash);
    }

    /**
     * Stores the password as it is, with a prefix that says what it is (e.g. a login token).
     */
    public void setPasswordPlain(String prefix, String plainPassword) {
        password = (prefix != null ? prefix : "") + plainPassword;
    }

    /**
     * @return the stored password: a salted hash or a prefixed plain token.
     */
    public String getPassword() {
        return password;
    }

    /**
     * @return true if the given password is the account's password (salted or plain). The marker
     *         that accounts made without a password get logs in as nothing, as a null password.
     */
    public boolean passwordMatches(char[] candidate) {
        if (password == null || candidate == null
            || "$BL4NK.P4SSW0RD$".equals(new String(candidate)))
        {
            return false;
        }
        if (password.startsWith(SALTED_PREFIX)) {
            String[] parts = password.substring(SALTED_PREFIX.length()).split("\\$");
            if (parts.length != 3) {
                return false;
            }
            try {
                int iterations = Integer.parseInt(parts[0]);
                byte[] salt = Base64.getDecoder().decode(parts[1]);
                byte[] expected = Base64.getDecoder().decode(parts[2]);
                return MessageDigest.isEqual(expected, pbkdf2(candidate, salt, iterations));
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return MessageDigest.isEqual(password.getBytes(java.nio.charset.StandardCharsets.UTF_8),
            new String(candidate).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static byte[] pbkdf2(char[] password, byte[] salt, int iterations) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password, salt, iterations, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec)
                .getEncoded();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new IllegalStateException("PBKDF2 not available", e);
        }
    }

    /**
     * Creates a new one-time password for the account and stores it.
     *
     * @return the one-time password
     */
    public String generateAndSetOTP() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        otp = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        return otp;
    }

    public String getOTP() {
        return otp;
    }

    public void invalidateOTP() {
        otp = null;
    }

    public String getTwoFactorAuthenticationToken() {
        return twoFactorAuthenticationToken;
    }

    public void setTwoFactorAuthenticationToken(String token) {
        this.twoFactorAuthenticationToken = token;
    }

    public boolean hasTwoFactorAuthenticationToken() {
        return twoFactorAuthenticationToken != null && !twoFactorAuthenticationToken.isBlank();
    }

    public String getLdapDN() {
        return ldapDN;
    }

    public void setLdapDN(String ldapDN) {
        this.ldapDN = ldapDN;
    }

    public String getShibbolethPersistentID() {
        return shibbolethPersistentID;
    }

    public void setShibbolethPersistentID(String shibbolethPersistentID) {
        this.shibbolethPersistentID = shibbolethPersistentID;
    }

    public boolean authByLDAP() {
        return ldapDN != null && !ldapDN.isBlank();
    }

    public boolean authByShibboleth() {
        return shibbolethPersistentID != null && !shibbolethPersistentID.isBlank()
            || password != null && password.startsWith(SHIBBOLETH_TOKEN_PREFIX);
    }

    /**
     * @return true for an account that is neither from LDAP nor from Shibboleth, has no
     *         password of its own and has logged in: only an outside (RADIUS) server let it in.
     *         An invited account that has not logged in yet has no password either.
     */
    public boolean authByRADIUS() {
        return !authByLDAP() && !authByShibboleth() && password == null && lastLoginDate != null;
    }

    public boolean authByDatabase() {
        return !authByLDAP() && !authByShibboleth() && !authByRADIUS();
    }

    /**
     * @return "LDAP", "SHIBBOLETH", "RADIUS" or "DATABASE".
     */
    public String getAuthType() {
        if (authByLDAP()) {
            return "LDAP";
        }
        if (authByShibboleth()) {
            return "SHIBBOLETH";
        }
        if (authByRADIUS()) {
            return "RADIUS";
        }
        return "DATABASE";
    }

    // Dates ******************************************************************

    public Date getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Date registerDate) {
        this.registerDate = registerDate;
    }

    /**
     * @return the whole days since registration, 0 if unknown.
     */
    public int getDaysSinceRegistration() {
        if (registerDate == null) {
            return 0;
        }
        return (int) TimeUnit.MILLISECONDS
            .toDays(System.currentTimeMillis() - registerDate.getTime());
    }

    public Date getActivationDate() {
        return activated;
    }

    public void setActivationDate(Date activated) {
        this.activated = activated;
    }

    public Date getLastLoginDate() {
        return lastLoginDate;
    }

    public MemberInfo getLastLoginFrom() {
        return lastLoginFrom;
    }

    /**
     * Records a login now, from the device (null: from the web). The device becomes one of the
     * account's devices.
     *
     * @return true if the device or the list of devices changed.
     */
    public boolean setLastLoginFrom(MemberInfo device) {
        touchLogin();
        boolean changed = device == null ? lastLoginFrom != null : !device.equals(lastLoginFrom);
        lastLoginFrom = device;
        if (device != null && !computers.contains(device)) {
            computers.add(device);
            changed = true;
        }
        return changed;
    }

    /**
     * Records a login now.
     */
    public void touchLogin() {
        lastLoginDate = new Date();
    }

    public int getAgreedToSVersion() {
        return agreedToSVersion;
    }

    public void setAgreedToSVersion(int agreedToSVersion) {
        this.agreedToSVersion = agreedToSVersion;
    }

    // Subscription and license ***********************************************

    public OnlineStorageSubscription getOSSubscription() {
        if (osSubscription == null) {
            // Embedded values are loaded as null when all their columns are null.
            osSubscription = new OnlineStorageSubscription();
        }
        return osSubscription;
    }

    public boolean isProUser() {
        return proUser;
    }

    /**
     * Sets the license renewal: number of devices, until when (null: no end) and whether the
     * account is a pro user.
     */
    public void setAutoRenew(int devices, Date till, boolean proUser) {
        this.autoRenewDevices = devices;
        this.autoRenewTill = till;
        this.proUser = proUser;
    }

    public int getAutoRenewDevices() {
        return autoRenewDevices;
    }

    public Date getAutoRenewTill() {
        return autoRenewTill;
    }

    /**
     * @return true if licenses for at least one device are renewed and the renewal has not
     *         ended.
     */
    public boolean willAutoRenew() {
        return autoRenewDevices > 0
            && (autoRenewTill == null || autoRenewTill.getTime() > System.currentTimeMillis());
    }

    /**
     * @return true for accounts that are not pro users; they get at most the limited user
     *         permission on folders they are invited to.
     */
    public boolean isLimitedUser() {
        return !proUser;
    }

    public Integer getMaxFolders() {
        return maxFolders;
    }

    public void setMaxFolders(Integer maxFolders) {
        this.maxFolders = maxFolders != null ? maxFolders : -1;
    }

    public boolean isMaxFoldersUnlimited() {
        return maxFolders < 0;
    }

    public void setMaxFoldersUnlimited() {
        this.maxFolders = -1;
    }

    /**
     * @return the license key files of the account (the list itself: changes count).
     */
    public List<String> getLicenseKeyFiles() {
        return licenseKeyFileList;
    }

    public void addLicenseKeyFile(String relativeName) {
        if (!licenseKeyFileList.contains(relativeName)) {
            licenseKeyFileList.add(relativeName);
        }
    }

    /**
     * Lifts the blocks of the online storage (usage and expiration) and activates the account if
     * it was not yet.
     */
    public void enable(Controller controller) {
        OnlineStorageSubscription os = getOSSubscription();
        os.setWarnedUsageDate(null);
        os.setDisabledUsageDate(null);
        os.setWarnedExpirationDate(null);
        os.setDisabledExpirationDate(null);
        if (activated == null) {
            activated = new Date();
        }
    }

    /**
     * Stops the automatic synchronization of the folders the account owns that are mounted here
     * (e.g. while its storage is exceeded).
     *
     * @return the number of folders changed
     */
    public int disableSync(Controller controller) {
        int changed = 0;
        for (FolderInfo folderInfo : getFoldersCharged()) {
            Folder folder = folderInfo.getFolder(controller);
            if (folder != null
                && !SyncProfile.MANUAL_SYNCHRONIZATION.equals(folder.getSyncProfile()))
            {
                folder.setSyncProfile(SyncProfile.MANUAL_SYNCHRONIZATION);
                changed++;
            }
        }
        return changed;
    }

    /**
     * Resumes the automatic synchronization (default profile) of the folders the account owns
     * that are mounted here and were stopped.
     *
     * @return the number of folders changed
     */
    public int enableSync(Controller controller) {
        int changed = 0;
        for (FolderInfo folderInfo : getFoldersCharged()) {
            Folder folder = folderInfo.getFolder(controller);
            if (folder != null
                && SyncProfile.MANUAL_SYNCHRONIZATION.equals(folder.getSyncProfile()))
            {
                folder.setSyncProfile(SyncProfile.getDefault(controller));
                changed++;
            }
        }
        return changed;
    }

    public boolean isSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    // Server, organization, devices, tokens **********************************

    public ServerInfo getServer() {
        return server;
    }

    public void setServer(ServerInfo server) {
        this.server = server;
    }

    /**
     * @return true if the account lives on a federated service.
     */
    public boolean isFederatedAccount() {
        return server != null && server.isFederatedService();
    }

    /**
     * @return true if the account must stay on its server (no rebalancing in the cluster).
     */
    public boolean isServerStatic() {
        return serverStatic;
    }

    public void setServerStatic(boolean serverStatic) {
        this.serverStatic = serverStatic;
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getOrganizationOID() {
        return organizationOID;
    }

    public void setOrganizationOID(String organizationOID) {
        this.organizationOID = organizationOID;
    }

    public boolean isMemberOfOrganization() {
        return organizationOID != null && !organizationOID.isBlank();
    }

    /**
     * @return true if the account holds the admin permission of any organization.
     */
    public boolean isAdminOfAnyOrganization() {
        for (Permission p : allPermissions()) {
            if (p instanceof OrganizationAdminPermission) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if the account holds the admin permission of its own organization.
     */
    public boolean isAdminOfOwnOrganization() {
        return isMemberOfOrganization()
            && allPermissions().contains(new OrganizationAdminPermission(organizationOID));
    }

    public Collection<MemberInfo> getDevices() {
        return new ArrayList<>(computers);
    }

    /**
     * @return true if the device was one of the account's devices.
     */
    public boolean removeDevice(MemberInfo device) {
        boolean removed = computers.remove(device);
        if (removed && device.equals(lastLoginFrom)) {
            lastLoginFrom = null;
        }
        return removed;
    }

    /**
     * @return the tokens of the account at other services, by service.
     */
    public Map<ServerInfo, String> getTokens() {
        return new HashMap<>(tokens);
    }

    public String getToken(ServerInfo service) {
        return tokens.get(service);
    }

    public void setToken(ServerInfo service, String token) {
        tokens.put(service, token);
    }

    public String removeToken(ServerInfo service) {
        return tokens.remove(service);
    }

    public FolderInfo getDefaultSynchronizedFolder() {
        return defaultSynchronizedFolder;
    }

    public void setDefaultSynchronizedFolder(FolderInfo folder) {
        this.defaultSynchronizedFolder = folder;
    }

    /**
     * @return the folder for the personal files of the account (its default synchronized
     *         folder), null if none.
     */
    public FolderInfo getFolderPersonalFiles() {
        return defaultSynchronizedFolder;
    }

    // Groups *****************************************************************

    public Collection<Group> getGroups() {
        return new ArrayList<>(groups);
    }

    /**
     * @return the groups that come from LDAP.
     */
    public Collection<Group> getLdapGroups() {
        List<Group> list = new ArrayList<>();
        for (Group group : groups) {
            if (group.getLdapDN() != null && !group.getLdapDN().isBlank()) {
                list.add(group);
            }
        }
        return list;
    }

    /**
     * @return true if the account was not yet in the group.
     */
    public boolean addGroup(Group group) {
        if (group == null || groups.contains(group)) {
            return false;
        }
        return groups.add(group);
    }

    /**
     * @return true if the account was in one of the groups.
     */
    public boolean removeGroup(Group... toRemove) {
        boolean removed = false;
        for (Group group : toRemove) {
            removed |= groups.remove(group);
        }
        return removed;
    }

    // Permissions ************************************************************

    /**
     * @return the permissions the account holds itself (not through groups).
     */
    public Collection<Permission> getPermissions() {
        return new ArrayList<>(permissions);
    }

    /**
     * Grants the permissions. A folder permission replaces the permission the account held on
     * that folder.
     */
    public void grant(Permission... toGrant) {
        for (Permission permission : toGrant) {
            if (permission == null) {
                continue;
            }
            if (permission instanceof FolderPermission
                && !(permission instanceof FolderDeletePermission))
            {
                FolderInfo folder = ((FolderPermission) permission).getFolder();
                permissions.removeIf(p -> p instanceof FolderPermission
                    && !(p instanceof FolderDeletePermission)
                    && ((FolderPermission) p).getFolder().equals(folder));
            }
            if (!permissions.contains(permission)) {
                permissions.add(permission);
            }
        }
    }

    public void revoke(Permission... toRevoke) {
        for (Permission permission : toRevoke) {
            permissions.remove(permission);
        }
    }

    /**
     * Revokes every permission the account holds itself on the folder.
     */
    public void revokeAllFolderPermission(FolderInfo folder) {
        permissions.removeIf(
            p -> p instanceof FolderPermission
                && ((FolderPermission) p).getFolder().equals(folder));
    }

    /**
     * Revokes every folder permission the account holds itself.
     */
    public void revokeAllFolderPermission() {
        permissions.removeIf(p -> p instanceof FolderPermission);
    }

    /**
     * @return the own and the groups' permissions.
     */
    private Collection<Permission> allPermissions() {
        Collection<Permission> all = new ArrayList<>(permissions);
        Set<Group> seen = new HashSet<>();
        for (Group group : groups) {
            group.collectPermissions(all, seen);
        }
        return all;
    }

    /**
     * @return true if the account holds the permission itself or through a group, or holds one
     *         that implies it. Folder permissions also flow from a top folder into its
     *         sub-folders, unless a sub-folder stops the inheritance.
     */
    public boolean hasPermission(Permission permission) {
        if (permission == null) {
            return false;
        }
        Collection<Permission> all = allPermissions();
        if (permission instanceof FolderPermission) {
            FolderPermission fp = (FolderPermission) permission;
            AccessMode held = FolderAccess.allowed(all, fp.getFolder());
            boolean enough = permission instanceof FolderDeletePermission
                ? held.ordinal() >= AccessMode.ADMIN.ordinal()
                : held.ordinal() >= fp.getMode().ordinal();
            if (enough) {
                return true;
            }
        }
        for (Permission p : all) {
            if (p.equals(permission) || p.implies(permission)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasOwnerPermission(FolderInfo folder) {
        return hasPermission(FolderPermission.owner(folder));
    }

    public boolean hasAdminPermission(FolderInfo folder) {
        return hasPermission(FolderPermission.admin(folder));
    }

    public boolean hasReadWritePermissions(FolderInfo folder) {
        return hasPermission(FolderPermission.readWrite(folder));
    }

    public boolean hasWritePermissions(FolderInfo folder) {
        return hasPermission(FolderPermission.readWrite(folder));
    }

    public boolean hasReadPermissions(FolderInfo folder) {
        return hasPermission(FolderPermission.read(folder));
    }

    /**
     * @return true if the account may read at the path in the folder.
     */
    public boolean hasReadPermissions(FolderInfo folder, String path) {
        return getAllowedAccess(folder, path).ordinal() >= AccessMode.READ.ordinal();
    }

    /**
     * @return true if the account may write the file: read/write access at its directory.
     */
    public boolean hasWritePermissions(FileInfo file) {
        return hasWritePermissions(file.getFolderInfo(),
            FileInfo.parentOfRelativeName(file.getRelativeName()));
    }

    /**
     * @return true if the account may write at the path in the folder.
     */
    public boolean hasWritePermissions(FolderInfo folder, String path) {
        return getAllowedAccess(folder, path).ordinal() >= AccessMode.READ_WRITE.ordinal();
    }

    /**
     * @return the highest access the account has to the folder: own and group permissions,
     *         those inherited from enclosing folders, and what other permissions (e.g. admin)
     *         imply.
     */
    public AccessMode getAllowedAccess(FolderInfo folder) {
        Collection<Permission> all = allPermissions();
        return FolderAccess.withImplied(all, folder, FolderAccess.allowed(all, folder));
    }

    /**
     * @return the highest access the account has at the path (relative to the folder).
     */
    public AccessMode getAllowedAccess(FolderInfo folder, String path) {
        Collection<Permission> all = allPermissions();
        return FolderAccess.withImplied(all, folder, FolderAccess.allowedAt(all, folder, path));
    }

    /**
     * @return the strongest folder permission the account holds itself on exactly this folder,
     *         null if none.
     */
    public FolderPermission getPermissionFor(FolderInfo folder) {
        return FolderAccess.strongest(permissions, folder);
    }

    /**
     * @return the strongest folder permission the account holds itself (not through groups or
     *         enclosing folders) on exactly this folder, null if none.
     */
    public FolderPermission getDirectPermissionFor(FolderInfo folder) {
        return FolderAccess.strongest(permissions, folder);
    }

    /**
     * @return the folders the account holds a permission on, itself or through its groups.
     */
    public List<FolderInfo> getFolders() {
        Set<FolderInfo> folders = new LinkedHashSet<>();
        for (Permission p : allPermissions()) {
            if (p instanceof FolderPermission) {
                folders.add(((FolderPermission) p).getFolder());
            }
        }
        return new ArrayList<>(folders);
    }

    /**
     * @return the folders the account owns: their size counts against its storage.
     */
    public Collection<FolderInfo> getFoldersCharged() {
        Set<FolderInfo> folders = new LinkedHashSet<>();
        for (Permission p : permissions) {
            if (p instanceof FolderOwnerPermission) {
                folders.add(((FolderPermission) p).getFolder());
            }
        }
        return new ArrayList<>(folders);
    }

    /**
     * @return true if the account owns a folder with that name.
     */
    public boolean ownsFolderWithName(String name) {
        for (FolderInfo folder : getFoldersCharged()) {
            if (folder.getName() != null && folder.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    // Persistence ************************************************************

    /**
     * Replaces the collections that the persistence layer loaded with plain ones, so that the
     * account can be used after its session closed.
     */
    public void convertCollections() {
        emails = new ArrayList<>(emails);
        permissions = new ArrayList<>(permissions);
        groups = new ArrayList<>(groups);
        for (Group group : groups) {
            group.convertCollections();
        }
        tokens = new HashMap<>(tokens);
        licenseKeyFileList = new ArrayList<>(licenseKeyFileList);
        computers = new ArrayList<>(computers);
    }

    /**
     * Takes over what the other account (the same person, e.g. found twice) has and this one
     * lacks: e-mails, permissions, groups, devices, tokens, license keys and empty personal data.
     */
    public void mergeAccounts(Account other) {
        if (other == null || other == this) {
            return;
        }
        for (String raw : other.emails) {
            if (!containsEmail(untagged(raw))) {
                emails.add(raw);
            }
        }
        for (Permission p : other.permissions) {
            if (!hasPermission(p)) {
                grant(p);
            }
        }
        for (Group group : other.groups) {
            addGroup(group);
        }
        for (MemberInfo device : other.computers) {
            if (!computers.contains(device)) {
                computers.add(device);
            }
        }
        for (Map.Entry<ServerInfo, String> e : other.tokens.entrySet()) {
            tokens.putIfAbsent(e.getKey(), e.getValue());
        }
        for (String lic : other.licenseKeyFileList) {
            addLicenseKeyFile(lic);
        }
        if (firstname == null) {
            firstname = other.firstname;
        }
        if (surname == null) {
            surname = other.surname;
        }
        if (telephone == null) {
            telephone = other.telephone;
        }
        if (organizationOID == null) {
            organizationOID = other.organizationOID;
        }
        if (other.lastLoginDate != null
            && (lastLoginDate == null || other.lastLoginDate.after(lastLoginDate)))
        {
            lastLoginDate = other.lastLoginDate;
        }
        if (other.notes != null) {
            addNotesWithDate("Merged with " + other.username + ": " + other.notes);
        }
    }

    @Override
    public void setCreatedNowBy(Account caller) {
        auditFields().setCreatedNowBy(caller);
    }

    @Override
    public void setModifiedNowBy(Account caller) {
        auditFields().setModifiedNowBy(caller);
    }

    private AuditFields auditFields() {
        if (auditFields == null) {
            auditFields = new AuditFields();
        }
        return auditFields;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof Account && oid.equals(((Account) obj).oid);
    }

    @Override
    public int hashCode() {
        return oid.hashCode();
    }

    @Override
    public String toString() {
        return "Account '" + username + "'";
    }
}
