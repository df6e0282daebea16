/*
 * Serves the account and permission side of the client-server protocol on a server: logins,
 * one-time passwords and access tokens, account info visibility, permission queries, folder
 * permissions with ownership transfer, invitations, join requests for moderated folders, subfolder
 * permission inheritance, web permissions and Windows ACL mirroring. Many public operations have a
 * companion method with the suffix Allowed that checks the caller, and the operations recheck
 * through requiresLogin or requiresPermission. Data is read and written through the DAOs of
 * getDAOProvider; the instance fields are two lazily created listener lists and a lock object for
 * ownership grants. Mails and several notifications run through the controller's IO provider,
 * apart from the calling request.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.server.federation.FederationInvitationHandler;
import de.prinonor.powerfolder.server.federation.FederationAccountDiscovery;
import de.prinonor.powerfolder.server.util.AccountDetailsUtil;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.federation.FederationAccountHandler;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.core.exception.MaximumFoldersReachedException;
import de.prinonor.powerfolder.server.alert.AccountStateNotifier;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.archive2.FolderPermissionSnapshot;
import de.prinonor.powerfolder.server.db.FolderSettingsUpdater;
import de.prinonor.powerfolder.server.auth.TokenLifetimes;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Feature;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.activity.InvitationListener;
import de.prinonor.powerfolder.activity.PermissionListener;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.FolderList;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.message.clientserver.AccountStateChanged;
import de.prinonor.powerfolder.net.ConnectionHandler;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.AuthenticationFailedException;
import de.prinonor.powerfolder.security.FolderAdminPermission;
import de.prinonor.powerfolder.security.FolderCreatePermission;
import de.prinonor.powerfolder.security.FolderOwnerPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.FolderReadPermission;
import de.prinonor.powerfolder.security.FolderReadWritePermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.NotAuthorizedException;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.web.api.folder.SubFolderNavigation;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.os.OSUtil;

import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.AclEntry;
import java.nio.file.attribute.AclEntryFlag;
import java.nio.file.attribute.AclEntryPermission;
import java.nio.file.attribute.AclEntryType;
import java.nio.file.attribute.AclFileAttributeView;
import java.nio.file.attribute.UserPrincipal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.mail.internet.MimeMessage;
import javax.naming.NamingException;

import org.apache.velocity.VelocityContext;
import org.hibernate.Session;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Basic {@link SecurityService}
 *
 */
public class ServerSecurityService extends AbstractServerService implements
    SecurityService
{
    /**
     * Static logger used by the static revokeAllFolderPermissions, which has no instance on which
     * to call the inherited logFine and related methods.
     */
    private static final Logger LOGGER = Logger.getLogger(ServerSecurityService.class.getName());

    /**
     * Created by the first addInvitationListener call and null before that, so every use below
     * checks for null first. Listeners are told when an invitation or a join request is accepted
     * or declined.
     */
    private Collection<InvitationListener> invitationListeners;
    /**
     * Null until addPermissionListener runs; setFolderPermission notifies these about removed,
     * received and changed folder permissions unless its disableListeners flag is set.
     */
    private Collection<PermissionListener> permissionListeners;
    /**
     * Monitor for obtainOwnerPermission: reloading the account, checking that nobody else holds a
     * permission and granting ownership happen inside it, so calls on this instance run that
     * check-and-grant sequence one at a time.
     */
    private Object permissionLock = new Object();

    public ServerSecurityService(Controller controller) {
        super(controller);
    }

    /**
     * The login gates accept every caller; whether a login succeeds is decided by the login
     * methods through the security manager's authenticate.
     */
    public boolean loginAllowed(String username, char[] password) {
        return true;
    }

    public boolean loginAllowed(String username, byte[] password) {
        return true;
    }

    public boolean loginAllowed(String username) {
        return true;
    }

    public boolean logoutAllowed() {
        return true;
    }

    public boolean isLoggedInAllowed() {
        return true;
    }

    /**
     * Allowed only when getAccount finds an account for the current call.
     */
    public boolean getAccountDetailsAllowed() {
        return getAccount() != null;
    }

    public boolean requestOTPAllowed() {
        return getAccount() != null;
    }

    /**
     * Returns true when authenticate yields a non-null result and false when it yields null or
     * throws AuthenticationFailedException; other exceptions from the security manager reach the
     * caller. The byte[] and username-only overloads below follow the same pattern.
     */
    @Override
    public boolean login(String username, char[] password) {
        try {
            return getSecurityManager().authenticate(username, password) != null;
        } catch (AuthenticationFailedException e) {
            return false;
        }
    }

    @Override
    public boolean login(String username, byte[] password) {
        try {
            return getSecurityManager().authenticate(username, password)!= null;
        } catch (AuthenticationFailedException e) {
            return false;
        }
    }

    @Override
    public boolean login(String username) {
        try {
            return getSecurityManager().authenticate(username) != null;
        } catch (AuthenticationFailedException e) {
            return false;
        }
    }

    /**
     * Delegates to the security manager; no state of this service changes.
     */
    @Override
    public void logout() {
        getSecurityManager().logout();
    }

    /**
     * Answers from the session state that SecurityManagerServer keeps for the controller's current
     * context, not from getAccount.
     */
    @Override
    public boolean isLoggedIn() {
        return SecurityManagerServer.hasContextSessionActive(getController());
    }

    /**
     * Builds the account details of the logged-in account through AccountDetailsUtil. For calls
     * arriving from another connected node, permissions are first stripped according to that
     * node's protocol version; local calls and calls without a peer identity receive the details
     * unfiltered. The revocations act on the account object passed to toAccountDetails; nothing in
     * this method stores it.
     */
    @Override
    public AccountDetails getAccountDetails() {
        Account account = requiresLogin();
        Member callSource = getCallSource();
        // isMySelf excludes calls made by this node itself; a disconnected or missing call source
        // also skips the filtering.
        if (callSource != null && !callSource.isMySelf() && callSource.isConnected()) {
            ConnectionHandler peer = callSource.getPeer();
            if (peer != null && peer.getIdentity() != null) {
                // Compatibility with old clients
                int protocolVersion = peer.getIdentity().getProtocolVersion();
                // Protocol version 113 or lower: folder permissions on subfolders are revoked from
                // the account and from each of its groups. A peer reporting 113 loses them, one
                // reporting 114 keeps them.
                if (protocolVersion <= 113) {
                    for (Permission permission : account.getPermissions()) {
                        if (permission instanceof FolderPermission
                            && ((FolderPermission) permission).getFolder().isSubFolder())
                        {
                            account.revoke(permission);
                        }
                    }
                    for (Group group : account.getGroups()) {
                        for (Permission permission : group.getPermissions()) {
                            if (permission instanceof FolderPermission && ((FolderPermission) permission).getFolder().isSubFolder())
                            {
                                group.revoke(permission);
                            }
                        }
                    }
                }
                // Below version 110 permissions on federated folders are removed as well, checked
                // per folder through the folder settings DAO. A peer at version 109 thus passes
                // both filters, while versions 110 to 113 only lose subfolder permissions.
                if (protocolVersion < 110) {
                    for (Permission permission : account.getPermissions()) {
                        if (permission instanceof FolderPermission) {
                            FolderInfo folder = ((FolderPermission) permission).getFolder();
                            if (folderSettingsDao().isFederated(folder)) {
                                account.revoke(permission);
                            }
                        }
                    }
                    for (Group group : account.getGroups()) {
                        for (Permission permission : group.getPermissions()) {
                            if (permission instanceof FolderPermission) {
                                FolderInfo folder = ((FolderPermission) permission).getFolder();
                                if (folderSettingsDao().isFederated(folder))
                                {
                                    group.revoke(permission);
                                }
                            }
                        }
                    }
                }
            }
        }
        return toAccountDetails(account);
    }

    /**
     * Creates a new one-time password for the logged-in account. Returns null when the account is
     * invalid or when the generated value fails LoginUtil.isOTPValid; only a value that passes is
     * written through updateOTP and returned, so the stored and returned passwords are the same.
     */
    @Override
    public String requestOTP() {
        Account account = requiresLogin();
        if (!account.isValid()) {
            logWarning("Unable to generate valid OTP for invalid account "
                + account);
            return null;
        }
        String otp = account.generateAndSetOTP();
        if (!LoginUtil.isOTPValid(otp)) {
            logWarning("Unable to generate valid OTP for "
                + account.getUsername());
            return null;
        }
        getDAOProvider().getAccountDAO().updateOTP(account);
        return otp;
    }

    /**
     * Shared by requestToken and requestWebDAVToken. Returns the token secret, or null when the
     * account is invalid, when a token-authenticated server admin needs no new token, or when the
     * generated token is unusable; a lifetime of zero or less throws instead. withMemberInfo binds
     * the token to the calling device, webDav selects the WebDAV lifetime and marks the token for
     * WebDAV.
     */
    private String generateToken(boolean withMemberInfo, boolean webDav) {
        Account account = requiresLogin();
        if (!account.isValid()) {
            logWarning("Unable to generate token for invalid account "
                + account);
            return null;
        }
        if (skipTokenForAdminSession(account)) {
            return null;
        }

        Member callSource = getCallSource();
        // With no calling member, the mobile-request check decides between web and Android. A calling
        // member counts as a desktop client unless it reports iOS.
        boolean web = callSource == null
            && !AuthSupport.isMobileRequest();
        boolean android = callSource == null
            && AuthSupport.isMobileRequest();
        boolean client = callSource != null && !callSource.isIOS();
        boolean ios = callSource != null && callSource.isIOS();

        ConfigurationServerEntry configValue;
        // WebDAV takes precedence over the kind of device: a WebDAV token requested from a desktop
        // client still gets the WebDAV lifetime, and requestWebDAVToken does not bind the device
        // because it passes withMemberInfo false.
        if (webDav) {
            configValue = ConfigurationServerEntry.SECURITY_TOKENS_WEBDAV_VALID_TIME_SECONDS;
        } else if (web) {
            configValue = ConfigurationServerEntry.SECURITY_TOKENS_WEB_VALID_TIME_SECONDS;
        } else if (client) {
            configValue = ConfigurationServerEntry.SECURITY_TOKENS_CLIENT_VALID_TIME_SECONDS;
        } else if (ios || android) {
            configValue = ConfigurationServerEntry.SECURITY_TOKENS_APPS_VALID_TIME_SECONDS;
        } else {
            configValue = ConfigurationServerEntry.SECURITY_TOKENS_WEB_VALID_TIME_SECONDS;
        }

        // The effective lifetime depends on the configuration entry and on the account, as
        // computed by TokenLifetimes. A result of zero or less is treated as broken configuration
        // and ends the call with a SecurityException.
        long validSeconds = TokenLifetimes.getEffectiveLifetime(getController(), configValue, account);
        if (validSeconds <= 0) {
            throw new SecurityException(
                "Token based authentication configuration invalid");
        }

        MemberInfo infoSource = null;
        if (withMemberInfo && callSource != null) {
            infoSource = callSource.getInfo();
        }
        // The lifetime is handed over in milliseconds: 3600 configured seconds become 3,600,000.
        // validSeconds is a long, so the product is computed in long arithmetic. Without a calling
        // member, or with withMemberInfo false, the token carries no device.
        Token token = Token.newAccessToken(validSeconds * 1000L, account.createInfo(), infoSource);
        String secret = token.generateSecret();
        // A token that reports itself invalid or a blank secret yields null and nothing is stored.
        if (!token.isValid() || StringUtils.isBlank(secret)) {
            logWarning("Unable to generate valid token for "
                + account.getUsername());
            return null;
        }
        // The flags are set before the store below, so the persisted token carries them.
        if (android) {
            token.setAndroid();
        }
        if (webDav) {
            token.setWebDAV();
        }
        // Admin tokens are logged at info level, other tokens only at fine level. The location
        // label is the caller's nick, or WebDAV, Android or Web when there is no calling member.
        if (isInfo() && account.hasPermission(AdminPermission.INSTANCE)) {
            logInfo("Generated admin token for " + account.getUsername()
                + " @ "
                + (callSource != null ? callSource.getNick()
                    : webDav ? "WebDAV"
                        : android ? "Android" : "Web")
                + ": " + token.getId() + ". Valid for " + validSeconds
                + "s.");
        } else if (isFine()) {
            logFine("Generated token for " + account.getUsername()
                + " @ "
                + (callSource != null ? callSource.getNick()
                    : webDav ? "WebDAV"
                        : android ? "Android" : "Web")
                + ": " + token.getId() + ". Valid for " + validSeconds
                + "s.");
        }
        // The token is persisted before the secret is handed out; if storing throws, no secret is
        // returned.
        getDAOProvider().getTokenDAO().store(token);
        return secret;
    }

    /**
     * Returns true, and logs, when the account counts as admin for TokenLifetimes and the current
     * request was itself authenticated by a token; the token-issuing callers then return null
     * instead of a new secret.
     */
    private boolean skipTokenForAdminSession(Account account) {
        // Avoid generating non required session tokens for admins
        if (TokenLifetimes.isAdmin(account) && AuthSupport.isCurrentRequestTokenAuth()) {
            logInfo(account.getUsername()
                + ": No new token for a server admin logged in by token");
            return true;
        }
        return false;
    }

    public boolean requestTokenAllowed() {
        return getAccount() != null;
    }

    /**
     * Binds the new token to the calling device when there is one; see generateToken for lifetimes
     * and the null results.
     */
    @Override
    public String requestToken() {
        return generateToken(true, false);
    }

    /**
     * Needs a calling node as well as an account, since requestTokensIOS derives all its tokens
     * from that node's device info.
     */
    public boolean requestTokensIOSAllowed() {
        return getAccount() != null && getCallSource() != null;
    }

    /**
     * Issues three tokens for an iOS device, all with the apps lifetime: one for the calling
     * device, one for a derived shell extension device and one for a derived file provider device.
     * The map keys are the device ids, e.g. host app id dev1_HA gives keys dev1_HA, dev1_SE and
     * dev1_FP. Unlike generateToken, failures throw SecurityException; only the admin-by-token
     * case returns null.
     */
    @Override
    @Nullable
    public Map<String, String> requestTokensIOS() {
        Account account = requiresLogin();
        if (!account.isValid()) {
            throw new SecurityException(
                    "Unable to generate token for invalid account " + account);
        }
        if (skipTokenForAdminSession(account)) {
            return null;
        }

        long validSeconds = TokenLifetimes.getEffectiveLifetime(getController(),
                ConfigurationServerEntry.SECURITY_TOKENS_APPS_VALID_TIME_SECONDS, account);
        if (validSeconds <= 0) {
            throw new SecurityException(
                    "Token based authentication configuration invalid");
        }

        // A missing calling node throws rather than producing tokens without a device.
        Member callSource = getCallSource();
        if (callSource == null) {
            throw new SecurityException("Unable get calling device");
        }

        Map<String, String> secrets = new HashMap<>();

        if (isFine()) {
            logFine("Requesting token for " + account.getUsername() + ", device: " + callSource);
        }
        MemberInfo clientDevice = callSource.getInfo();
        AccountInfo accountInfo = account.createInfo();
        // Only iOS nodes and iOS host apps are accepted; any other node throws before a token is
        // stored.
        if (clientDevice.isIOSHostApp() || clientDevice.isIOS()) {
            Token token = Token.newAccessToken(validSeconds * 1000L, accountInfo, clientDevice);
            String secret = token.generateSecret();
            if (!token.isValid() || StringUtils.isBlank(secret)) {
                throw new SecurityException(
                        "Unable to generate valid token for "
                                + account.getUsername());
            }
            if (isInfo()) {
                logInfo("Generated host app token for " + account.getUsername()
                        + " @ " + clientDevice.getNick()
                        + ": " + token.getId());
            }
            // From here on tokens are stored one by one; if a later token throws, the tokens
            // stored before it stay in the database.
            getDAOProvider().getTokenDAO().store(token);
            secrets.put(clientDevice.getId(), secret);
        } else {
            throw new SecurityException(
                    "Invalid iOS node " + clientDevice.getId());
        }

        // Generate Shell Extension Token
        String clientIdentity = clientDevice.getNick();
        String clientNetworkId = clientDevice.getNetworkId();
        String clientDeviceId = clientDevice.getId();
        // Strips a trailing _HA so the derived ids share the device's base id: dev1_HA becomes
        // dev1, while an id without that suffix stays as it is.
        clientDeviceId = clientDeviceId.replaceAll("_HA$",
                "");

        String seDeviceId = clientDeviceId + "_SE";
        // The shell extension device keeps the nick and network id of the calling device and gets
        // the base id with suffix _SE. It is stored as a member info together with its token
        // below.
        MemberInfo fpDevice = new MemberInfo(clientIdentity,
                seDeviceId,
                clientNetworkId);
        Token seToken = Token.newAccessToken(validSeconds * 1000L,
                accountInfo,
                fpDevice);
        String seSecret = seToken.generateSecret();
        if (!seToken.isValid() || StringUtils.isBlank(seSecret)) {
            throw new SecurityException(
                    "Unable to generate valid shell extensions token for "
                            + account.getUsername());
        }
        if (isInfo()) {
            logInfo("Generated shell extension token for "
                    + account.getUsername() + " @ " + fpDevice
                    + ": " + seToken.getId());
        }
        getDAOProvider().getMemberInfoDAO().store(fpDevice);
        getDAOProvider().getTokenDAO().store(seToken);
        secrets.put(fpDevice.getId(), seSecret);

        // Generate File Provider Token
        String fpDeviceId = clientDeviceId + "_FP";
        // The file provider device follows the same scheme with the suffix _FP, sharing the nick,
        // network id, account and lifetime.
        MemberInfo fpClient = new MemberInfo(clientIdentity,
                fpDeviceId,
                clientNetworkId);
        Token fpToken = Token.newAccessToken(validSeconds * 1000L,
                accountInfo,
                fpClient);
        String fpSecret = fpToken.generateSecret();
        if (!fpToken.isValid() || StringUtils.isBlank(fpSecret)) {
            throw new SecurityException(
                    "Unable to generate valid file provider token for "
                            + account.getUsername());
        }
        if (isInfo()) {
            logInfo("Generated file provider token for "
                    + account.getUsername() + " @ " + fpClient
                    + ": " + fpToken.getId());
        }
        getDAOProvider().getMemberInfoDAO().store(fpClient);
        getDAOProvider().getTokenDAO().store(fpToken);
        secrets.put(fpClient.getId(), fpSecret);
        return secrets;
    }

    public boolean requestWebDAVTokenAllowed() {
        return getAccount() != null;
    }

    /**
     * Tokens for WebDAV are not bound to a device and are flagged as WebDAV; see generateToken.
     */
    @Override
    public String requestWebDAVToken() {
        return generateToken(false, true);
    }

    /**
     * Accepts every caller; getAccountInfos itself returns an empty map for anonymous callers that
     * are not server nodes.
     */
    public boolean getAccountInfosAllowed(Collection<MemberInfo> infos) {
        return true;
    }

    /**
     * Maps nodes to the accounts logged in on them, filtered by what the caller may see. Server
     * nodes and admins see every account; other callers see their own account, accounts of their
     * organization and accounts sharing a folder with them. Nodes unknown to the node manager and
     * server nodes are left out, while nodes without an account appear with a null value.
     */
    @Override
    public Map<MemberInfo, AccountInfo> getAccountInfos(
        Collection<MemberInfo> infos)
    {
        Reject.ifNull(infos, "Nodes is null");
        Account account = getAccount();
        if (infos.isEmpty() || (account == null && !callFromServerNode())) {
            return Collections.emptyMap();
        }

        // callFromServerNode counts as admin even without an account, and the visible folders are
        // then not loaded; they are loaded once per request and reused for every node.
        boolean admin = callFromServerNode()
            || (account != null && account
                .hasPermission(AdminPermission.INSTANCE));
        Collection<FolderInfo> visibleFolders = null;
        if (!admin && account != null) {
            visibleFolders = account.getFolders();
        }
        // lookupCount counts only nodes that were not skipped, and the check comes after the entry
        // is added: the 51st counted node is still put into the map, then the loop stops with a
        // warning. The result thus holds at most 51 entries.
        int lookupCount = 0;
        Map<MemberInfo, AccountInfo> accountInfos = new HashMap<>(infos.size());
        for (MemberInfo info : infos) {
            Member node = info.getNode(getController(), false);
            if (node == null || node.isServer()) {
                // Skip
                continue;
            }
            AccountInfo ai = node.getAccountInfo();
            if (admin || ai == null
                || canSeeAccountInfo(account, visibleFolders, ai))
            {
                accountInfos.put(node.getInfo(), ai);
            }

            if (++lookupCount > 50) {
                logWarning(getCallSource()
                    + ": Tried to get account infos for more than 50 computers");
                break;
            }
        }
        return accountInfos;
    }

    /**
     * @param requestor
     * @param visibleFolders
     * @param accountInfo
     * @return true if requestor can see accountInfo.
     */
    private boolean canSeeAccountInfo(Account requestor,
        Collection<FolderInfo> visibleFolders, AccountInfo accountInfo)
    {
        // A null requestor or null visible folders, as for a server-node call without account,
        // means not visible. Otherwise visible when the requestor is the account itself, when both
        // belong to the same non-blank organization, or when the account, loaded fresh by OID,
        // holds any folder the requestor also holds. An account missing from the database is not
        // visible.
        if (requestor == null || visibleFolders == null) {
            return false;
        }
        if (requestor.getOID().equals(accountInfo.getOID())) {
            return true;
        }
        Account acc = getDAOProvider().getAccountDAO().findByID(accountInfo.getOID());
        if (acc == null) {
            return false;
        }
        String rOrganizationOID = requestor.getOrganizationOID();
        if (StringUtils.isNotBlank(rOrganizationOID) && rOrganizationOID.equals(acc.getOrganizationOID())) {
            return true;
        }
        Collection<FolderInfo> af = acc.getFolders();
        for (FolderInfo folderInfo : af) {
            if (visibleFolders.contains(folderInfo)) {
                return true;
            }
        }
        return false;
    }

    public boolean searchNodesAllowed(String query) {
        return getAccount() != null;
    }

    /**
     * Looks up sessions matching the query by host and port; at most 25 members are returned.
     */
    @Override
    public Collection<MemberInfo> searchNodes(String query) {
        requiresLogin();
        return getDAOProvider().getSessionDAO().findMembersByHostPort(query, 25);
    }

    /**
     * Server nodes may ask anything. Other callers need an account and must pass
     * canAccessPermission: asking about themselves, asking about a folder permission, or being
     * server admin. For example a non-admin asking whether another account holds AdminPermission
     * is refused, while asking whether it holds read on some folder is allowed.
     */
    public boolean hasPermissionAllowed(AccountInfo who,
        Permission permission)
    {
        if (callFromServerNode()) {
            return true;
        }
        Account account = getAccount();
        if (account != null && canAccessPermission(account, who, permission)) {
            return true;
        }
        return false;
    }

    /**
     * Every permission in the list must pass canAccessPermission; a null or empty list passes for
     * any logged-in caller.
     */
    public boolean hasPermissionsAllowed(AccountInfo who, List<Permission> permissions) {
        if (callFromServerNode()) {
            return true;
        }
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        if (permissions != null) {
            for (Permission permission : permissions) {
                if (!canAccessPermission(account, who, permission)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * The who check comes first, so a caller asking about its own account passes for any
     * permission. A FolderPermission passes when its folder is set; other permission types need
     * the caller to be server admin.
     */
    private boolean canAccessPermission(Account account, AccountInfo who,
        Permission permission)
    {
        if (who != null && account.getOID().equals(who.getOID())) {
            return true;
        }
        if (permission instanceof FolderPermission && ((FolderPermission) permission).getFolder() != null) {
            return true;
        }
        if (account.hasPermission(AdminPermission.INSTANCE)) {
            return true;
        }
        return false;
    }

    /**
     * The answer comes from the controller's security manager for the given account, whoever the
     * caller is; access to the question is decided in hasPermissionAllowed.
     */
    @Override
    public boolean hasPermission(final AccountInfo who,
        final Permission permission)
    {
        return getController().getSecurityManager().hasPermission(who,
            permission);
    }

    /**
     * One Boolean per permission in the list's order, e.g. a list of read and admin on one folder
     * may give true and false. A null or empty list gives an empty list.
     */
    @Override
    public List<Boolean> hasPermissions(AccountInfo who,
        List<Permission> permissions)
    {
        if (permissions == null || permissions.isEmpty()) {
            return Collections.emptyList();
        }
        List<Boolean> results = new ArrayList<>(permissions.size());
        for (Permission permission : permissions) {
            boolean hasPermission = getController().getSecurityManager()
                .hasPermission(who, permission);
            results.add(hasPermission);
        }
        return results;
    }

    public boolean getFolderPermissionsAllowed(FolderInfo foInfo) {
        return canReadFolder(foInfo);
    }

    public boolean getAllFolderPermissionsAllowed(FolderInfo foInfo) {
        return canReadFolder(foInfo);
    }

    /**
     * Both folder permission getters require read permission on the folder as decided by the
     * security manager; a null account or folder denies.
     */
    private boolean canReadFolder(FolderInfo foInfo) {
        Account account = getAccount();
        return account != null && foInfo != null && getSecurityManager()
            .hasPermission(account, FolderPermission.read(foInfo));
    }

    /**
     * Collects the accounts with a direct permission on exactly this folder. Group permissions are
     * left out; see getAllFolderPermissions. If an account holds more than one permission on the
     * folder, the one iterated last is kept because the map is keyed by the account info.
     */
    @Override
    public Map<AccountInfo, FolderPermission> getFolderPermissions(
        FolderInfo folderInfo)
    {
        Permission readPermission = FolderPermission.read(folderInfo);
        requiresPermission(readPermission);

        // Direct access to account permissions
        Collection<Account> accounts = getDAOProvider().getAccountDAO().findWithFolderPermission(folderInfo);
        Map<AccountInfo, FolderPermission> permissionsByAccount = new HashMap<>(
            accounts.size());
        for (Account account : accounts) {
            Collection<Permission> permissions = account.getPermissions();
            for (Permission permission : permissions) {
                if (permission instanceof FolderPermission) {
                    FolderPermission folderPermission = (FolderPermission) permission;
                    if (!folderPermission.getFolder().equals(folderInfo)) {
                        continue;
                    }
                    // Add if direct folder permission
                    permissionsByAccount.put(account.createInfo(),
                        folderPermission);
                }
            }
        }

        if (isFiner()) {
            logFiner("getFolderPermission(" + folderInfo + "): "
                + permissionsByAccount);
        }
        return permissionsByAccount;
    }

    /**
     * Like getFolderPermissions, but adds groups. Account infos and group infos share the one map
     * as keys, which is why its key type is Serializable.
     */
    @Override
    public Map<Serializable, FolderPermission> getAllFolderPermissions(FolderInfo folderInfo) {
        Permission readPermission = FolderPermission.read(folderInfo);
        requiresPermission(readPermission);

        final Collection<Account> accounts = getDAOProvider().getAccountDAO().findWithFolderPermission(folderInfo);
        final Collection<Group> groups = getDAOProvider().getGroupDAO().findWithFolderPermission(folderInfo);
        Map<Serializable, FolderPermission> permissions = new HashMap<>(accounts.size() + groups.size());

        // Direct access to account permissions
        for (Account account : accounts) {
            Collection<Permission> accountPermissions = account.getPermissions();
            for (Permission permission : accountPermissions) {
                if (permission instanceof FolderPermission) {
                    FolderPermission folderPermission = (FolderPermission) permission;
                    if (!folderPermission.getFolder().equals(folderInfo)) {
                        continue;
                    }
                    // Add if direct folder permission
                    permissions.put(account.createInfo(), folderPermission);
                }
            }
        }

        // Direct access to group permissions
        for (Group group : groups) {
            Collection<Permission> groupPermissions = group.getPermissions();
            for (Permission permission : groupPermissions) {
                if (permission instanceof FolderPermission) {
                    FolderPermission folderPermission = (FolderPermission) permission;
                    if (!folderPermission.getFolder().equals(folderInfo)) {
                        continue;
                    }
                    // Add if direct folder permission
                    permissions.put(group.createInfo(),
                        folderPermission);
                }
            }
        }

        return permissions;
    }

    /**
     * Public Share Mail
     */
    private void sendPublicShareNotification(final FolderInfo fi,
        final FolderPermission permission)
    {
        if (Feature.INTERNAL_USE.isDisabled()) {
            return;
        }
        final Account account = getAccount();
        getController().getIOProvider().startIO(new Runnable() {
            @Override
            public void run() {
                sendPublicShareMail(account, fi, permission);
            }
        });
    }

    private void sendPublicShareMail(Account account, FolderInfo folder,
        FolderPermission perm)
    {
        if (perm == null) {
            return;
        }
        String folderURL = WebInterfaceJetty.getURL(getController(), folder);
        final EmailUtil mailService = EmailUtil.getInstance(getController());
        String template = "";
        template += "User: " + account.getUsername();
        template += "\njust publicly shared the following folder:";
        template += "\nFolder: " + folder.getName();
        template += "\nURL: " + folderURL;
        template += "\n";
        String subject = "Publicly shared folder " + folder.getName() + " by "
            + account.getUsername();
        mailService.sendMessage(mailService.getAdminEmail(), subject, template);
    }

    /**
     * Runs its own Allowed check before requiresLogin, then tries to make the caller owner. The
     * result may be null; see obtainOwnerPermission.
     */
    @Override
    public FolderPermission obtainFolderPermission(FolderInfo folder) {
        if (!obtainFolderPermissionAllowed(folder)) {
            throw new NotAuthorizedException();
        }
        return obtainOwnerPermission(requiresLogin(), folder);
    }

    public boolean obtainFolderPermissionAllowed(FolderInfo folder) {
        return getAccount() != null;
    }

    /**
     * Returns the owner permission when it is granted or already held, and null when the caller is
     * server admin or ownership is not granted: subfolder, folder hosted on this server, folder
     * where another account or any group holds a permission. It throws on a meta folder, on
     * missing folder create permission in strict mode, and when the account has reached its folder
     * limit.
     */
    private FolderPermission obtainOwnerPermission(Account source, FolderInfo folder)
    {
        Reject.ifNull(folder, "FolderInfo");
        Reject.ifTrue(folder.isMetaFolder(),"Obtain folder permission not allowed for meta folders");
        if (source.hasPermission(AdminPermission.INSTANCE)) {
            return null;
        }
        // Synchronize this operation
        synchronized (permissionLock) {
            // The account is reloaded under the lock so the checks see the permissions as stored,
            // not the copy held by the caller's session.
            Account sourceFromDb = getDAOProvider().getAccountDAO().findByID(source.getOID());
            Reject.ifNull(sourceFromDb, String.format("%s: not found in database", source));
            // Test if account has already permission
            Account account = sourceFromDb;
            // An account that already owns the folder gets the permission back at once, before the
            // strict mode check and the folder limit are applied.
            FolderOwnerPermission perm = FolderPermission.owner(folder);
            if (account.hasPermission(perm)) {
                logFine(account + " already has " + perm);
                return perm;
            }

            // Check folder create permission
            if (ConfigurationEntry.SECURITY_PERMISSIONS_STRICT.getValueBoolean(getController())
                    && !getSecurityManager().hasPermission(account, FolderCreatePermission.INSTANCE)) {
                throw new SecurityException(
                        "Permission denied to " + getAccount().getUsername() + ". "
                                + FolderCreatePermission.INSTANCE);
            }
            if (folder.isSubFolder()) {
                logFine(folder
                    + ": Not granting ownership of a subfolder to " + account);
                return null;
            }

            // A folder that ServerFolderService reports as hosted through this controller and DAO
            // provider is not handed out as new ownership.
            if (isKnownFolder(folder)) {
                logFine(folder +
                        ": Not granting ownership of a known folder to " + account);
                return null;
            }

            // Check anybody else alread has permission?
            Collection<Account> accounts = getDAOProvider().getAccountDAO().findWithFolderPermission(folder);
            // Any other account holding any permission on the folder blocks the grant; the
            // caller's own permissions are skipped. Groups with a permission block it too.
            for (Account a : accounts) {
                if (a.getOID().equals(account.getOID())) {
                    continue;
                }
                // Already has permission. Skip
                logFine(folder + ": Not granting ownership to " + account + ". Permission held by " + a);
                return null;
            }
            Collection<Group> groups = getDAOProvider().getGroupDAO().findWithFolderPermission(folder);
            if (!groups.isEmpty()) {
                logFine(folder + ": Not granting ownership to " + account + ". Permission held by a group");
                return null;
            }

            // A limit of null or below zero means unlimited. With a limit of 5, an account holding
            // 5 folders gets MaximumFoldersReachedException, one holding 4 is granted.
            if (account.getMaxFolders() != null
                && account.getMaxFolders() >= 0 && account.getFolders().size() >= account.getMaxFolders())
            {
                throw new MaximumFoldersReachedException(account);
            }
            // Grant
            account.grant(perm);
            getDAOProvider().getAccountDAO().store(account);
            logFine(account + ": Granted ownership on " + folder);
            return perm;
        }
    }

    private boolean isKnownFolder(FolderInfo folder) {
        return ServerFolderService.isFolderHosted(getController(), getDAOProvider(), folder);
    }

    public boolean getInvitationsAllowed() {
        return getAccount() != null;
    }

    /**
     * Returns the permissions of invitations addressed to the logged-in account; join requests are
     * skipped because folder admins handle those.
     */
    @Override
    public Collection<FolderPermission> getInvitations() {
        Account account = requiresLogin();
        Collection<FolderPermission> folderPermissions = new LinkedList<>();
        Collection<Invitation> invitations = getDAOProvider().getInvitationDAO().getInvitationsFor(account);
        for (Invitation invitation : invitations) {
            if (invitation.isJoinRequest()) {
                continue;
            }
            folderPermissions.add(invitation.getPermission());
        }

        return folderPermissions;
    }

    /**
     * Requires read permission on the folder, checked on the account itself rather than through
     * the security manager.
     */
    public boolean getInvitationsAllowed(FolderInfo folderInfo) {
        Account account = getAccount();
        return account != null && folderInfo != null && account.hasReadPermissions(folderInfo);
    }

    /**
     * Maps each invited account to the offered permission. Recipients are looked up by username
     * here; an invitation whose recipient names no account is skipped with a fine log. Two
     * invitations for the same recipient leave the one iterated last.
     */
    @Override
    public Map<AccountInfo, FolderPermission> getInvitations(FolderInfo folder) {
        if (!getInvitationsAllowed(folder)) {
            throw new NotAuthorizedException();
        }

        Map<AccountInfo, FolderPermission> invitedAccounts = new HashMap<>();
        AccountDAO accountDao = getDAOProvider().getAccountDAO();
        Collection<Invitation> invitations = getDAOProvider().getInvitationDAO().getInvitations(folder);
        for (Invitation invitation : invitations) {
            if (invitation.isJoinRequest()) {
                continue;
            }
            FolderPermission permission = invitation.getPermission();
            Account recipient = accountDao.findByUsername(invitation.getRecipient());
            if (recipient == null) {
                logFine(invitation.getRecipient()
                    + ": Recipient for invitation to " + folder
                    + " not found.");
                continue;
            }
            invitedAccounts.put(recipient.createInfo(), permission);
        }

        return invitedAccounts;
    }

    public boolean acceptInvitationAllowed(Invitation invitation) {
        return canHandleInvitation(invitation);
    }

    public boolean declineInvitationAllowed(Invitation invitation) {
        return canHandleInvitation(invitation);
    }

    /**
     * Decides from the stored invitation, not the one the client sent. The stored recipient is
     * lowercased and trimmed before findByEmail, and the account found must equal the caller. A
     * missing invitation passes so acceptInvitation or declineInvitation can log it; join requests
     * and invitations without recipient fail.
     */
    private boolean canHandleInvitation(Invitation invitation) {
        Account account = getAccount();
        if (account == null || invitation == null
            || invitation.getOID() == null)
        {
            return false;
        }
        Invitation invitationInDb = getDAOProvider().getInvitationDAO().findByID(invitation.getOID());
        if (invitationInDb == null) {
            // Not found, maybe already processed. Return true, the execution of
            // acceptInvitation will log if invitation was not found.
            return true;
        }
        if (invitationInDb.isJoinRequest() || invitationInDb.getRecipient() == null)
        {
            return false;
        }
        // Only the recipient may remove/accept the invitation again:
        Account accountInDb = getDAOProvider().getAccountDAO()
            .findByEmail(invitationInDb.getRecipient().toLowerCase().trim());
        if (!account.equals(accountInDb)) {
            return false;
        }
        return true;
    }

    @Override
    public void acceptInvitation(Invitation invitation) {
        acceptInvitation(invitation, false);
    }

    /**
     * skipFederation keeps the accept from being forwarded to federated servers; the one-argument
     * overload passes false. Ownership invitations transfer ownership and return early, without
     * listeners, snapshot or federation messages. Other invitations grant the permission, capped
     * for limited users, then the invitation is deleted, a snapshot saved and the sender informed
     * by mail or, for federated invitations, via proxy folder settings.
     */
    public void acceptInvitation(Invitation invitation, boolean skipFederation) {
        Reject.ifNull(invitation, "Invitation");

        Account accountSource = requiresLogin();
        Invitation invitationInDb = getDAOProvider().getInvitationDAO().findByID(invitation.getOID());
        // Already processed or unknown invitations end with a warning, so a repeated accept
        // returns without error.
        if (invitationInDb == null) {
            logWarning(invitation.folder + ": Not found " + invitation
                + ": Maybe already accepted");
            return;
        }
        // From here on only the stored copy is used, so fields changed by the client, such as the
        // permission or the sender, have no effect.
        invitation = invitationInDb;
        if (invitation.isJoinRequest()) {
            throw new SecurityException(
                "A join request must be approved by a folder admin");
        }
        Account invitor = getDAOProvider().getAccountDAO().findByEmail(invitation.getSender().toLowerCase().trim());
        Account recipient = getDAOProvider().getAccountDAO().findByEmail(invitation.getRecipient().toLowerCase().trim());
        // Only the account whose email matches the lowercased, trimmed recipient may accept.
        if (!accountSource.equals(recipient)) {
            throw new SecurityException(
                "You cannot accept an invitation for another user");
        }
        FolderPermission permission = invitation.getPermission();
        // An OWNER invitation runs transferOwnership, which may throw; the invitation is deleted
        // only after it succeeds.
        if (permission != null && permission.getMode() == AccessMode.OWNER) {
            // Tansfer ownership
            transferOwnership(recipient, invitation);
            getDAOProvider().getInvitationDAO().delete(invitation);

            // Notify source
            sendInvitationResponse(invitation, true);

            return;
        }

        // Normal permission granting -> Add permission to account
        if (permission != null && recipient.isLimitedUser()) {
            // Limited users are capped at the configured mode. If the configured permission
            // neither implies nor equals the offered one, the configured one is granted instead,
            // e.g. a configured READ replaces an offered READ_WRITE whenever READ neither implies
            // nor equals it. Unlike setFolderPermission, the cap here is applied without telling
            // the caller.
            String configuredPermission = ConfigurationServerEntry.SECURITY_FOLDER_LIMITED_USER_PERMISSION.getValue(getController());
            FolderPermission limitPermission = FolderPermission.get(
                    invitation.folder, AccessMode.valueOf(configuredPermission));
            if (!limitPermission.implies(permission)
                    && !limitPermission.equals(permission))
            {
                permission = limitPermission;
            }
        }
        recipient.grant(permission);
        // The first lookup uses the lowercased, trimmed sender; if it finds nothing the sender is
        // tried again as written.
        if (invitor == null) {
            invitor = getDAOProvider().getAccountDAO().findByEmail(invitation.getSender());
        }
        // Listeners run before the account is stored and the invitation deleted; they receive the
        // sender account and the stored invitation.
        if (invitor != null && invitationListeners != null) {
            final Account senderAccount = invitor;
            invitationListeners.forEach(it -> it.invitationAccept(senderAccount, invitationInDb));
        }
        getDAOProvider().getAccountDAO().store(recipient);
        getDAOProvider().getInvitationDAO().delete(invitation);

        // After the grant is stored, the folder's permission snapshot is rewritten to include the
        // new member.
        new FolderPermissionSnapshot(invitation.folder).saveToFolder(getController());

        // A federated invitation names a federated server; then no mail goes out here and the
        // proxy folder settings for the folder on that server are created or updated instead.
        boolean federated = invitation.getServer() != null
                && invitation.getServer().isFederatedService();
        if (!federated) {
            // Notify source if it is a local account
            sendInvitationResponse(invitation, true);
        } else {
            // Notify server
            FolderSettingsUpdater updater = new FolderSettingsUpdater(getController());
            updater.createOrUpdateProxyFolderSettings(invitation.getPermission()
                .getFolder(), invitation.getServer());
        }
        if (!skipFederation
                && ConfigurationEntry.SERVER_FEDERATION_ENABLED
                        .getValueBoolean(getController())
                && ConfigurationEntry.SERVER_FEDERATED_SHARING
                        .getValueBoolean(getController())) {
            new FederationInvitationHandler(getController())
                    .sendInvitationAccept(invitation);
        }

        logInfo(recipient + " accepted invitation to "
            + invitation.getPermission().getFolder() + " with "
            + invitation.getPermission().getMode());
    }

    @Override
    public void declineInvitation(Invitation invitation) {
        declineInvitation(invitation, false);
    }

    /**
     * Mirrors acceptInvitation without granting anything: checks the stored invitation and its
     * recipient, notifies listeners, deletes it, mails the sender for local invitations, forwards
     * the decline to federation unless skipFederation is set, and finally refreshes the
     * recipient's account state.
     */
    public void declineInvitation(Invitation invitation, boolean skipFederation) {
        Reject.ifNull(invitation, "Invitation");

        Account account = requiresLogin();

        Invitation invitationInDb = getDAOProvider().getInvitationDAO().findByID(invitation.getOID());
        if (invitationInDb == null) {
            logWarning(invitation.folder + ": Not found " + invitation
                + ": Maybe already declined");
            return;
        }
        invitation = invitationInDb;
        if (invitation.isJoinRequest()) {
            throw new SecurityException(
                "A join request must be declined by a folder admin");
        }
        Account recipient = getDAOProvider().getAccountDAO().findByEmail(invitation.getRecipient().toLowerCase().trim());
        if (!account.equals(recipient)) {
            throw new SecurityException(
                    "You cannot decline an invitation for another user");
        }
        // The sender is looked up by username first and by email as a fallback, whereas
        // acceptInvitation uses email lookups only.
        Account senderAccount = getDAOProvider().getAccountDAO().findByUsername(invitation.getSender());
        if (senderAccount == null) {
            senderAccount = getDAOProvider().getAccountDAO().findByEmail(invitation.getSender());
        }
        if (senderAccount != null && invitationListeners != null) {
            final Account sender = senderAccount;
            invitationListeners.forEach(it -> it.invitationDecline(sender, invitationInDb));
        }
        getDAOProvider().getInvitationDAO().delete(invitation);

        boolean federated = invitation.getServer() != null
                && invitation.getServer().isFederatedService();
        if (!federated) {
            // Notify source if invitation is from local account
            sendInvitationResponse(invitation, false);
        }
        if (!skipFederation
                && ConfigurationEntry.SERVER_FEDERATION_ENABLED
                        .getValueBoolean(getController())
                && ConfigurationEntry.SERVER_FEDERATED_SHARING
                        .getValueBoolean(getController())) {
            new FederationInvitationHandler(getController())
                    .sendInvitationDecline(invitation);
        }

        logInfo(recipient + " DECLINED invitation to "
            + invitation.getPermission().getFolder() + " with "
            + invitation.getPermission().getMode());
        // The account state refresh runs on the calling thread, after logging.
        new AccountStateNotifier(getController()).updateAccountStates(recipient);
    }

    /* =================================== Private ======================= */

    /**
     * Transfers ownership of the invited folder to the new owner. Other owners
     * are demoted. There can only be one owner.
     *
     * @param newOwner
     * @param invitation
     */
    private void transferOwnership(Account newOwner, Invitation invitation) {
        // Called from acceptInvitation's OWNER path. Preconditions are checked in this order and
        // each failure throws: invitor exists, folder is no subfolder, new owner is no server
        // admin and has storage quota, ownership may change on this server, and the invitor is
        // server admin or owner of the folder.
        final Account invitor = getDAOProvider().getAccountDAO().findByEmail(invitation.getSender());
        FolderInfo folder = invitation.getPermission().getFolder();
        Reject.ifNull(invitor, "The invitor was not found.");
        // The new owner should be instated as an actual owner and not as an
        // admin.
        Reject.ifTrue(folder.isSubFolder(),
            "Cannot set owner permission on subfolder " + folder.getName());
        Reject.ifTrue(newOwner.hasPermission(AdminPermission.INSTANCE), "Unable to set admin-account "
                + newOwner.getUsername() + " as owner of folder "
                + folder.getName());
        Reject.ifTrue(newOwner.getOSSubscription().getStorageSize() == 0,
                "Unable to change owner. Target account "
                        + newOwner.getUsername() + " has 0 GB space (no quota).");
        // With FOLDER_OWNERSHIP_CHANGEABLE off, the transfer passes only if the new owner already
        // holds owner permission on this very folder.
        boolean targetAccountAlreadyOwnerOfAnotherFolder = newOwner
                .hasOwnerPermission(folder);
        if (!ConfigurationEntry.FOLDER_OWNERSHIP_CHANGEABLE
                .getValueBoolean(getController())
            && !targetAccountAlreadyOwnerOfAnotherFolder) {
            throw new SecurityException(
                    "Not allowed to change owner on this server.");
        }
        // The invitor's rights are checked at accept time, so an invitor who lost ownership after
        // sending the invitation can no longer transfer it.
        boolean sourceIsAdmin = invitor.hasPermission(AdminPermission.INSTANCE);
        boolean sourceIsOwner = invitor.hasOwnerPermission(folder);
        if (!sourceIsAdmin && !sourceIsOwner) {
            throw new SecurityException(
                "Only a server admin or the previous owner of a folder can invite a new owner");
        }

        // Revoke rights from other owners.
        Account currentOwner = revokeOtherOwners(folder, newOwner);

        // Grant ownership through new invitor
        newOwner.grant(FolderPermission.owner(folder));
        getDAOProvider().getAccountDAO().store(newOwner);
        logInfo(folder + ": New owner is now " + newOwner
                + (currentOwner != null ? ". Last owner was " + currentOwner: ""));
    }

    /**
     * Mails the sender about the outcome. The sender is looked up by email as written, without
     * lowercasing; without an account nothing is sent. The recipient account may be null, in which
     * case the template gets no recipient fields. Building and sending the mail happen on the IO
     * provider.
     */
    private void sendInvitationResponse(Invitation invitation, boolean accepted)
    {
        Reject.ifNull(invitation, "Invitation is null");

        Account senderAccount = getDAOProvider().getAccountDAO()
            .findByEmail(invitation.getSender());
        if (senderAccount == null) {
            logWarning("Could not send invitation response to "
                + invitation.getSender()
                + " no account found with this name or email");
            return;
        }
        // Delegate email sending. No need to do this sync.
        Account recipientAccount = getDAOProvider().getAccountDAO()
            .findByEmail(invitation.getRecipient());
        InvitationResponseTask invitationResponseTask =
            new InvitationResponseTask(invitation, senderAccount,
                recipientAccount, accepted);
        getController().getIOProvider().startIO(
            () -> invitationResponseTask.run());
    }

    /**
     * Holds everything the response mail needs so it can run later on an IO thread; run renders
     * the INVITATION_RESPONSE template in the sender's language.
     */
    private class InvitationResponseTask {
        private final Invitation invitation;
        private final Account senderAccount;
        private final Account recipientAccount;
        private final boolean accepted;

        public InvitationResponseTask(final Invitation invitation,
            final Account senderAccount, final Account recipientAccount,
            final boolean accepted)
        {
            this.invitation = invitation;
            this.senderAccount = senderAccount;
            this.recipientAccount = recipientAccount;
            this.accepted = accepted;
        }

        public void run() {
            final EmailUtil mailService = EmailUtil.getInstance(getController());

            // The Velocity context gets the skin URLs for the sender, a translator resolved from
            // the maintenance folder's resources for the sender, and the folder, permission and
            // participant names.
            VelocityContext context = new VelocityContext();
            new SkinManager(getController()).addDefaultURLs(context, senderAccount);
            Translator translator = Translator.findOrCreate(null, DAOProvider.getInstance(
                getController()).getMaintenanceFolder().getResourcesClassloaderloader(), senderAccount);
            context.put("language", senderAccount.getLanguage());
            context.put("t", translator);

            context.put("invitationResponseSubject",
                translator.get("mail.invitation_response.salutation"));
            String folderName = SubFolderNavigation.emailDisplayName(
                getController(), invitation.getPermission().getFolder());
            context.put("folderName", folderName);
            context.put("permission", translator.get(invitation
                .getPermission().getMode().getTranslationKey()));
            context.put("inviteeUsername", invitation.getRecipient());
            // Display name when set, else the username; it is put under the key invitorUsername.
            String inviteeName = null;
            if (senderAccount.getDisplayName() == null) {
                inviteeName = senderAccount.getUsername();
            } else {
                inviteeName = senderAccount.getDisplayName();
            }
            context.put("invitorUsername", inviteeName);
            context.put("senderAccount", senderAccount);
            context.put("senderName", senderAccount.getDisplayName());
            context.put("senderUsername", senderAccount.getUsername());

            if (recipientAccount != null) {
                context.put("recipientAccount", recipientAccount);
                context.put("recipientName", recipientAccount.getDisplayName());
                context.put("recipientUsername", recipientAccount.getUsername());
            }

            String status = accepted ? translator.get("mail.invitation_response.accepted") : translator.get("mail.invitation_response.declined");
            context.put("status", status);

            String mailTemplate =
                EmailTemplate.INVITATION_RESPONSE
                    .render(
                        getController(), context, senderAccount);

            // Without a non-blank email for the sender the task ends with a warning and no mail.
            String email = mailService.retrieveEmail(senderAccount);
            if (StringUtils.isBlank(email)) {
                logWarning("Unable to send invitation reply to " + senderAccount + ". No email address found");
                return;
            }
            String subject =
                translator.get("mail.invitation_response.salutation");
            MimeMessage message = mailService.createMimeMessage(email, subject, mailTemplate);
            // A failure while setting the From address is logged and the send is still attempted
            // with the message as it stands.
            try {
                message.setFrom(mailService.getDefaultFrom());
                message.saveChanges();
            } catch (Exception e) {
                logWarning("Failed to send email to " + email + ". " + e, e);
            }
            if (mailService.sendMessage(message)) {
                logFine("Invitation to "
                    + invitation.getPermission().getFolder()
                        .getLocalizedName() + " sent to " + email);
            } else {
                logWarning("Failed to send email to " + email);
            }
        }
    }

    // -------------------------------------------------------------------------
    // Join request / public moderated folder handling
    // -------------------------------------------------------------------------

    public boolean requestJoinAllowed(Invitation invitation) {
        // Only join requests carrying a permission pass, and the recipient must name the caller:
        // its username or one of its emails, compared ignoring case.
        Account account = getAccount();
        if (account == null || invitation == null || !invitation.isJoinRequest()
            || invitation.getPermission() == null)
        {
            return false;
        }
        String recipient = invitation.getRecipient();
        if (recipient == null) {
            return false;
        }
        // Recipient must be the requesting account itself
        return account.getUsername().equalsIgnoreCase(recipient)
            || account.getEmails().stream()
                .anyMatch(email -> email.equalsIgnoreCase(recipient));
    }

    /**
     * Stores a join request of the logged-in account for a moderated top folder and mails the
     * folder's admins in the background. The recipient must be the caller, the folder moderated,
     * no subfolder and in the caller's organization, the caller not yet a member and no request
     * pending; each violation throws SecurityException. The requested permission is replaced by
     * read on the folder before any check.
     */
    @Override
    public void requestJoin(Invitation invitation) {
        Reject.ifNull(invitation, "Invitation");
        Reject.ifFalse(invitation.isJoinRequest(), "Not a join request");

        Account requester = requiresLogin();
        FolderInfo folder = invitation.getPermission().getFolder();
        String recipient = invitation.getRecipient();
        boolean isRequestingAccountRecipient = recipient != null
            && (requester.getUsername().equalsIgnoreCase(recipient)
                || requester.getEmails().stream()
                    .anyMatch(email -> email.equalsIgnoreCase(recipient)));
        if (!isRequestingAccountRecipient) {
            throw new SecurityException(
                "You cannot request to join a folder for another user");
        }
        // A join request grants READ at best - enforce it server-side
        invitation.setPermission(FolderPermission.read(folder));

        // Settings are looked up by folder id; a folder without settings counts as not moderated.
        FolderSettings settings = getDAOProvider().getFolderSettingsDAO().findByID(folder.getId());
        if (settings == null || !settings.isModerated()
            || folder.isSubFolder())
        {
            throw new SecurityException("Folder is not moderated: "
                + folder.getLocalizedName());
        }
        // Same-organization restriction
        String folderOrg = settings.getOrganizationOID();
        String requesterOrg = requester.getOrganizationOID();
        // Organizations match when both are blank or both are equal: folder org X with requester
        // org X passes, a blank folder org with requester org X fails, and folder org X with a
        // blank requester org fails.
        boolean sameOrg = StringUtils.isBlank(folderOrg)
            ? StringUtils.isBlank(requesterOrg)
            : folderOrg.equals(requesterOrg);
        if (!sameOrg) {
            throw new SecurityException(
                "Folder is not available for your organization: "
                    + folder.getLocalizedName());
        }
        // Membership includes permissions on any subfolder of this folder; see isMemberOfFolder.
        if (isMemberOfFolder(requester, folder)) {
            throw new SecurityException(
                "You are already a member of this folder: "
                    + folder.getLocalizedName());
        }
        if (findPendingJoinRequest(folder, requester) != null) {
            throw new SecurityException(
                "A join request for this folder is already pending: "
                    + folder.getLocalizedName());
        }

        // The request is stamped with the caller as creator before storing, and the admin mails
        // start only after the store.
        invitation.setCreatedNowBy(requester);
        getDAOProvider().getInvitationDAO().store(invitation);

        logInfo(requester + " requested to join moderated folder " + folder);
        notifyFolderAdminsAsync(invitation, requester);
    }

    /**
     * The folder plus all its subfolders from the DAO; approveJoinRequest uses it to accept groups
     * that hold a permission anywhere in the folder tree.
     */
    private Collection<FolderInfo> collectFolderWithSubFolders(FolderInfo folder)
    {
        Collection<FolderInfo> foldersToProcess = new ArrayList<>();
        foldersToProcess.add(folder);
        foldersToProcess.addAll(getDAOProvider().getFolderInfoDAO().getSubFolders(folder));
        return foldersToProcess;
    }

    public boolean approveJoinRequestAllowed(Invitation invitation,
        Collection<String> groups, String comment, boolean permission)
    {
        return canApproveJoinRequest(invitation);
    }

    public boolean declineJoinRequestAllowed(Invitation invitation,
        String comment)
    {
        return canApproveJoinRequest(invitation);
    }

    /**
     * A missing invitation, or one that is no longer a join request, passes and leaves
     * approveJoinRequest or declineJoinRequest to log and return false. Otherwise the caller needs
     * admin permission on the requested folder.
     */
    private boolean canApproveJoinRequest(Invitation invitation) {
        Account account = getAccount();
        if (account == null || invitation == null
            || invitation.getOID() == null)
        {
            return false;
        }
        Invitation invitationInDb = getDAOProvider().getInvitationDAO().findByID(invitation.getOID());
        if (invitationInDb == null || !invitationInDb.isJoinRequest()) {
            // Not found, maybe already processed. Return true, the execution
            // will log it.
            return true;
        }
        FolderPermission fp = invitationInDb.getPermission();
        return fp != null && account.hasPermission(FolderPermission.admin(fp.getFolder()));
    }

    /**
     * Approves a join request by adding the requester to given groups of the folder, granting a
     * direct permission, or both; asking for neither throws. Returns false when the request no
     * longer exists and true once it is processed, including when the requester's account is gone
     * and the request is just deleted.
     */
    @Override
    public boolean approveJoinRequest(Invitation invitation,
        Collection<String> groupNames, String comment, boolean permission)
    {
        Reject.ifNull(invitation, "Invitation");
        Account admin = requiresLogin();

        boolean hasGroups = groupNames != null && !groupNames.isEmpty();
        if (!hasGroups && !permission) {
            throw new SecurityException(
                "Approval must assign at least one group or a direct permission");
        }

        Invitation invitationInDb = getDAOProvider().getInvitationDAO().findByID(invitation.getOID());
        if (invitationInDb == null || !invitationInDb.isJoinRequest()) {
            logWarning(invitation.folder + ": Not found " + invitation
                + ": Join request maybe already processed");
            return false;
        }
        // The folder comes from the stored request, so the approval cannot be pointed at another
        // folder by the argument.
        FolderInfo folder = invitationInDb.getPermission().getFolder();
        FolderAdminPermission adminPermission = FolderPermission.admin(folder);
        if (!admin.hasPermission(adminPermission)) {
            throw new SecurityException(
                "Only a folder admin may approve a join request");
        }
        Account requester = getDAOProvider().getAccountDAO().findByEmail(invitationInDb.getRecipient().toLowerCase().trim());
        if (requester == null) {
            logWarning(folder
                + ": Requester of join request not found: "
                + invitationInDb.getRecipient() + ". Deleting request.");
            getDAOProvider().getInvitationDAO().delete(invitationInDb);
            return true;
        }

        // Add the requester to the given groups of this folder
        if (hasGroups) {
            // Groups qualify when they hold a permission on the folder or any of its subfolders.
            // Names are resolved with findByID; a name that finds no group, or a group outside the
            // folder, throws, and blank names are skipped.
            Collection<Group> groupsInFolder = getDAOProvider().getGroupDAO().findWithFolderPermission(collectFolderWithSubFolders(folder));
            for (String groupName : groupNames) {
                if (StringUtils.isBlank(groupName)) {
                    continue;
                }
                Group group = getDAOProvider().getGroupDAO().findByID(groupName);
                if (group == null || groupsInFolder == null
                    || !groupsInFolder.contains(group))
                {
                    throw new SecurityException(
                        "Group is not a member of this folder: " + groupName);
                }
                // addGroup changes the requester in memory; the store below is reached only if the
                // permission step also succeeds.
                requester.addGroup(group);
            }
        }

        // Optionally grant a direct READ/READ_WRITE permission
        if (permission) {
            // The grant must match the folder exactly; this also prevents
            // any implicit elevation beyond READ/READ_WRITE (e.g. ADMIN or
            // OWNER) that a client could squeeze into the invitation.
            FolderPermission perm = invitation.getPermission();
            // perm is taken from the invitation the caller passed, not from the stored request,
            // and is checked against the stored folder and the two allowed modes before use.
            if (perm == null || !folder.equals(perm.getFolder())) {
                throw new SecurityException(
                    "Permission does not match the folder of the join request");
            }
            AccessMode mode = perm.getMode();
            if (mode != AccessMode.READ && mode != AccessMode.READ_WRITE) {
                throw new SecurityException(
                    "Only READ or READ_WRITE may be granted for a join request");
            }
            // Limited users are capped as in acceptInvitation; the cap replaces the mode without
            // an error.
            if (requester.isLimitedUser()) {
                // Limited users are capped at the configured permission
                FolderPermission limitPermission = FolderPermission.get(folder,
                    AccessMode.valueOf(ConfigurationServerEntry.SECURITY_FOLDER_LIMITED_USER_PERMISSION.getValue(getController())));
                if (!limitPermission.implies(perm)
                    && !limitPermission.equals(perm))
                {
                    perm = limitPermission;
                }
            }
            requester.grant(perm);
        }
        // Order after storing: listeners, deletion of the request, permission snapshot, account
        // state update, then the response mail.
        getDAOProvider().getAccountDAO().store(requester);
        if (invitationListeners != null) {
            invitationListeners.forEach(it -> it.invitationAccept(requester, invitationInDb));
        }
        getDAOProvider().getInvitationDAO().delete(invitationInDb);

        new FolderPermissionSnapshot(folder).saveToFolder(getController());
        new AccountStateNotifier(getController()).updateAccountStates(requester);

        sendJoinResponse(invitationInDb, requester, admin, comment, true);

        logInfo(admin + " APPROVED join request of " + requester + " to "
            + folder);
        return true;
    }

    /**
     * Deletes a pending join request after checking folder admin permission and mails the
     * requester when its account still exists. Returns false when the request was already
     * processed.
     */
    @Override
    public boolean declineJoinRequest(Invitation invitation, String comment) {
        Reject.ifNull(invitation, "Invitation");
        Account admin = requiresLogin();

        Invitation invitationInDb = getDAOProvider().getInvitationDAO().findByID(invitation.getOID());
        if (invitationInDb == null || !invitationInDb.isJoinRequest()) {
            logWarning(invitation.folder + ": Not found " + invitation
                + ": Join request maybe already processed");
            return false;
        }
        FolderInfo folder = invitationInDb.getPermission().getFolder();
        if (!admin.hasPermission(FolderPermission.admin(folder))) {
            throw new SecurityException(
                "Only a folder admin may decline a join request");
        }

        Account requester = getDAOProvider().getAccountDAO().findByEmail(invitationInDb.getRecipient().toLowerCase().trim());
        if (invitationListeners != null && requester != null) {
            invitationListeners.forEach(it -> it.invitationDecline(requester, invitationInDb));
        }
        getDAOProvider().getInvitationDAO().delete(invitationInDb);

        if (requester != null) {
            sendJoinResponse(invitationInDb, requester, admin, comment, false);
        }

        logInfo(admin + " DECLINED join request of "
            + invitationInDb.getRecipient() + " to " + folder);
        return true;
    }

    /**
     * A direct permission on the folder or on any of its subfolders counts: holding a permission
     * on subfolder S of top folder T makes the account a member of T. Null entries are skipped.
     */
    private boolean isMemberOfFolder(Account account, FolderInfo folder) {
        for (FolderInfo fi : account.getFolders()) {
            if (fi == null) {
                continue;
            }
            if (fi.equals(folder)) {
                return true;
            }
            // Subfolder permission implies membership in the parent folder
            if (fi.isSubFolder() && folder.equals(fi.getTopFolder())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans the folder's open invitations for a join request whose recipient is the requester's
     * username or one of its emails, ignoring case.
     */
    private Invitation findPendingJoinRequest(FolderInfo folder, Account requester)
    {
        Collection<Invitation> open = getDAOProvider().getInvitationDAO().getInvitations(folder);
        if (open == null) {
            return null;
        }
        for (Invitation invitation : open) {
            if (!invitation.isJoinRequest()) {
                continue;
            }
            String recipient = invitation.getRecipient();
            if (requester.getUsername().equalsIgnoreCase(recipient)
                || requester.getEmails().stream()
                    .anyMatch(email -> email.equalsIgnoreCase(recipient)))
            {
                return invitation;
            }
        }
        return null;
    }

    private void notifyFolderAdminsAsync(final Invitation invitation,
        final Account requester)
    {
        getController().getIOProvider().startIO(
            () -> notifyFolderAdmins(invitation, requester));
    }

    /**
     * Collects candidates by OID, so an account found both directly and through a group, or
     * through two groups, is mailed once. Direct candidates are the accounts with any permission
     * on the folder; group candidates come only from groups holding admin permission. The final
     * loop keeps those with admin permission and drops the requester.
     */
    private void notifyFolderAdmins(Invitation invitation, Account requester) {
        FolderInfo folder = invitation.getPermission().getFolder();
        FolderAdminPermission adminPermission = FolderPermission.admin(folder);
        // [OID -> Account] map to ensure each admin mailed once
        Map<String, Account> admins = new HashMap<>();
        Collection<Account> directAccounts = getDAOProvider().getAccountDAO()
            .findWithFolderPermission(folder);
        if (directAccounts != null) {
            for (Account directAccount : directAccounts) {
                admins.put(directAccount.getOID(), directAccount);
            }
        }
        // Members of groups holding the admin permission on the folder
        Collection<Group> groupsWithPermission = getDAOProvider().getGroupDAO()
            .findWithFolderPermission(folder);
        if (groupsWithPermission != null) {
            for (Group group : groupsWithPermission) {
                if (!group.hasPermission(adminPermission)) {
                    continue;
                }
                Collection<Account> groupAccounts = getDAOProvider().getAccountDAO()
                    .findWithGroup(group);
                if (groupAccounts != null) {
                    for (Account groupAccount : groupAccounts) {
                        admins.put(groupAccount.getOID(), groupAccount);
                    }
                }
            }
        }

        for (Account admin : admins.values()) {
            if (admin.equals(requester)
                || !admin.hasPermission(adminPermission))
            {
                continue;
            }
            sendJoinRequestMail(invitation, requester, admin);
        }
    }

    /**
     * The mail links to the web interface's /files page with the request's OID URL-encoded as
     * joinRequestID. No mail is sent when the admin has no email address.
     */
    private void sendJoinRequestMail(Invitation invitation, Account requester,
        Account admin)
    {
        FolderInfo folder = invitation.getPermission().getFolder();
        final EmailUtil mailService = EmailUtil.getInstance(getController());
        String email = mailService.retrieveEmail(admin);
        if (StringUtils.isBlank(email)) {
            logFine("Unable to send join request mail to " + admin
                + ". No email address found");
            return;
        }

        VelocityContext context = new VelocityContext();
        new SkinManager(getController()).addDefaultURLs(context, admin);
        Translator translator = Translator.findOrCreate(null,
            DAOProvider.getInstance(getController()).getMaintenanceFolder()
                .getResourcesClassloaderloader(), admin);

        String processUrl = WebInterfaceJetty.getURL(getController(), "/files")
            + "?joinRequestID=" + Util.encodeForURL(invitation.getOID());

        context.put("language", admin.getLanguage());
        context.put("t", translator);
        String folderName = SubFolderNavigation.emailDisplayName(
            getController(), folder);
        context.put("folderName", folderName);
        context.put("recipientName", admin.getDisplayName());
        context.put("requesterName", requester.getDisplayName());
        context.put("requesterUsername", requester.getUsername());
        // The requester's text goes through VelocityTools.emailComment before the template sees
        // it; hasRequesterComment tells the template whether there is one.
        context.put("requesterComment",
            VelocityTools.emailComment(invitation.getInvitationText()));
        context.put("hasRequesterComment",
            StringUtils.isNotBlank(invitation.getInvitationText()));
        context.put("processURL", processUrl);

        String mailTemplate = EmailTemplate.FOLDER_JOIN_REQUEST.render(
            getController(), context, admin);

        String subject = translator.get("mail.subject.join_request",
            folderName);
        MimeMessage message = mailService.createMimeMessage(email, subject, mailTemplate);
        try {
            message.setFrom(mailService.getDefaultFrom());
            message.saveChanges();
        } catch (Exception e) {
            logWarning("Failed to prepare join request email to "
                + email + ". " + e, e);
        }
        if (mailService.sendMessage(message)) {
            logFine("Join request for " + folder.getLocalizedName()
                + " sent to folder admin " + email);
        } else {
            logWarning("Failed to send join request email to " + email);
        }
    }

    /**
     * Runs entirely on the IO provider. The template and subject key are chosen by approved, and
     * the folder link is put into the context only for approvals. The admin's optional comment
     * passes through VelocityTools.emailComment.
     */
    private void sendJoinResponse(final Invitation invitation,
        final Account requester, final Account admin, final String comment,
        final boolean approved)
    {
        getController().getIOProvider().startIO(() -> {
            FolderInfo folder = invitation.getPermission().getFolder();
            final EmailUtil mailService = EmailUtil.getInstance(getController());
            String email = mailService.retrieveEmail(requester);
            if (StringUtils.isBlank(email)) {
                logWarning("Unable to send join request response to "
                    + requester + ". No email address found");
                return;
            }

            VelocityContext context = new VelocityContext();
            new SkinManager(getController()).addDefaultURLs(context, requester);
            Translator translator = Translator.findOrCreate(null,
                DAOProvider.getInstance(getController())
                    .getMaintenanceFolder().getResourcesClassloaderloader(), requester);

            context.put("language", requester.getLanguage());
            context.put("t", translator);
            String folderName = SubFolderNavigation.emailDisplayName(
                getController(), folder);
            context.put("folderName", folderName);
            context.put("recipientName", requester.getDisplayName());
            context.put("folderAdminName", admin.getDisplayName());
            context.put("folderAdminComment",
                VelocityTools.emailComment(comment));
            context.put("hasFolderAdminComment",
                StringUtils.isNotBlank(comment));
            if (approved) {
                context.put("folderURL", WebInterfaceJetty.getURL(getController(), folder));
            }

            EmailTemplate template = approved
                ? EmailTemplate.FOLDER_JOIN_REQUEST_APPROVED
                : EmailTemplate.FOLDER_JOIN_REQUEST_DECLINED;
            String subjectKey = approved
                ? "mail.subject.join_request_approved"
                : "mail.subject.join_request_declined";
            String mailTemplate = template.render(getController(),
                context, requester);

            String subject = translator.get(subjectKey, folderName);
            MimeMessage message = mailService.createMimeMessage(email, subject, mailTemplate);
            try {
                message.setFrom(mailService.getDefaultFrom());
                message.saveChanges();
            } catch (Exception e) {
                logWarning("Failed to prepare join request response email to "
                    + email + ". " + e, e);
            }
            if (mailService.sendMessage(message)) {
                logFine("Join request response ("
                    + (approved ? "approved" : "declined") + ") for "
                    + folder.getLocalizedName() + " sent to " + email);
            } else {
                logWarning("Failed to send join request response email to "
                    + email);
            }
        });
    }

    /**
     * Needs a target, a folder and admin permission on the folder; setFolderPermission validates
     * the requested permission itself.
     */
    public boolean setFolderPermissionAllowed(AccountInfo who,
        FolderInfo foInfo, FolderPermission permission)
    {
        Account account = getAccount();
        return account != null && who != null && foInfo != null
            && getSecurityManager().hasPermission(account,
                FolderPermission.admin(foInfo));
    }

    @Override
    public void setFolderPermission(AccountInfo who, FolderInfo folderInfo,
        FolderPermission permission)
    {
        setFolderPermission(who, folderInfo, permission, false);
    }

    /**
     * Replaces the direct permission of an account on a folder, or removes it when permission is
     * null. The caller needs folder admin permission. disableListeners suppresses both the
     * listeners and the federation permission message, but not the federation cleanup of accounts
     * without permissions.
     */
    public void setFolderPermission(AccountInfo who, FolderInfo folderInfo,
        FolderPermission permission, boolean disableListeners)
    {
        Reject.ifNull(who, "AccountInfo");
        Reject.ifNull(folderInfo, "FolderInfo is null");
        if (permission != null) {
            Reject.ifFalse(folderInfo.equals(permission.getFolder()),
                "Mismatch: Permission needs to be on same folder");
        }
        // Account who needs permission
        Account account = requiresPermission(FolderPermission
            .admin(folderInfo));

        // Update database
        Account targetAccount = getDAOProvider().getAccountDAO().findByID(who.getOID());
        // The target is loaded from the database by OID; the AccountInfo argument only supplies
        // the id.
        Reject.ifNull(targetAccount, "Target Account not found");

        // Refuse a change that would lock the acting admin out of their own
        // admin right on the folder.
        if (locksOutAccount(account, targetAccount, folderInfo, permission)) {
            throw new SecurityException(folderInfo + ": " + account.getUsername()
                + " would lock themselves out");
        }

        // Read before any change. A current owner that is not set to OWNER again makes the call
        // throw, so ownership leaves an account only when another account is made owner.
        boolean wasOwner = targetAccount.hasOwnerPermission(folderInfo);

        boolean limitedOwnerPass = false;
        boolean limitedPassed = false;
        // A limited target is capped to the configured mode. limitedPassed marks the cap so the
        // call ends with an exception after storing, and limitedOwnerPass records that an OWNER
        // request was capped, which matters when the cap is ADMIN and folder admins are hidden
        // below.
        if (targetAccount.isLimitedUser() && permission != null) {
            String configuredPermission = ConfigurationServerEntry.SECURITY_FOLDER_LIMITED_USER_PERMISSION
                .getValue(getController());
            FolderPermission limitPermission = FolderPermission.get(
                folderInfo, AccessMode.valueOf(configuredPermission));
            if (!limitPermission.implies(permission)
                && !limitPermission.equals(permission))
            {
                limitedOwnerPass = permission.getMode() == AccessMode.OWNER;
                permission = limitPermission;
                limitedPassed = true;
            }
        }

        // The federation check sees the permission after capping, so a limited federated account
        // capped to ADMIN is rejected as well.
        if (targetAccount.getServer() != null && targetAccount.getServer().isFederatedService()) {
            if (permission instanceof FolderAdminPermission) {
                throw new IllegalArgumentException("Setting unsupported permission: ADMIN" +
                        " to federated account " + targetAccount.getUsername() +
                        " on " + permission.getFolder().getName());
            }
        }

        Account droppedOwner = null;
        // OWNER requests need a top folder, a target that is no server admin and has quota, and
        // owner changes allowed on the server unless the target already owns the folder. Server
        // admins and organization admins of the target's organization then demote the other owners
        // and fall through to grant OWNER directly; anyone else must own the folder and only sends
        // an ownership invitation through passOwnership.
        if (permission != null && permission.getMode() == AccessMode.OWNER) {
            // Check folder info
            if (folderInfo.isSubFolder()) {
                throw new IllegalArgumentException(
                    "Cannot set owner permission on subfolder "
                        + folderInfo.getName());
            }

            // Check admin account
            Reject.ifTrue(targetAccount.hasPermission(AdminPermission.INSTANCE),
                "Unable to set admin-account " + targetAccount.getUsername()
                    + " as owner of folder " + folderInfo.getName());
            // Check empty quota
            Reject.ifTrue(targetAccount.getOSSubscription().getStorageSize() == 0,
                    "Unable to change owner. Target account " + targetAccount.getUsername()
                            + " has 0 GB space (no quota).");

            // Only possible from now on if previous owner (keep it possible)
            if (!ConfigurationEntry.FOLDER_OWNERSHIP_CHANGEABLE
                .getValueBoolean(getController())
                && !wasOwner)
            {
                throw new SecurityException(
                    "Not allowed to change owner on this server.");
            }
            // Only admin or organization admin can grant/change owner
            // permission
            if (!account.hasPermission(AdminPermission.INSTANCE)
                && (!targetAccount.isMemberOfOrganization() || !account
                    .hasPermission(OrganizationAdminPermission
                        .of(targetAccount.getOrganizationOID()))))
            {
                // No -> personal or foreign organization: The source must be an
                // owner of that folder.
                requiresPermission(FolderPermission.owner(folderInfo));

                // Now pass ownership.
                StatusCode code = passOwnership(account, targetAccount,
                    folderInfo);
                // The status code from passOwnership is only logged; the method returns normally,
                // with no permission stored, no listeners called and no snapshot saved, also for
                // PRECONDITION_FAILED.
                logFine("Changing owner of Folder %s from %s to %s: %d",
                    folderInfo.getId(), account.getUsername(), targetAccount.getUsername(), code.getCode());
                // Don't do the real job. Exit here.
                return;
            }
            // Otherwise: Pass ownership
            droppedOwner = revokeOtherOwners(folderInfo, targetAccount);

            // Fall through to do the real job
        } else if (wasOwner) {
            // Organization/admin removes owner? -> Not allowed
            throw new SecurityException("Unable to remove owner "
                + targetAccount.getUsername());
        }
        // Has permission from param?
        FolderPermission existingPermission = targetAccount.getPermissionFor(folderInfo);
        // All direct permissions of the target on this folder are removed, so the grant below
        // replaces rather than adds.
        targetAccount.revokeAllFolderPermission(folderInfo);
        if (permission != null) {
            // When folder admin is hidden by configuration, an ADMIN request grants nothing and
            // counts as a removal: the target has no direct permission on the folder. It throws
            // only when the ADMIN came from capping an OWNER request, and that happens before the
            // store below.
            if (permission.getMode() == AccessMode.ADMIN && !ConfigurationEntry.SECURITY_PERMISSIONS_SHOW_FOLDER_ADMIN.getValueBoolean(getController()))
            {
                logWarning("User '"
                        + targetAccount.getUsername()
                        + "' tried to set FolderAdminPermission to  Folder '"
                        + permission.getFolder().getName()
                        + "' although it is disabled to set FolderAdminPermission");
                if (limitedPassed && limitedOwnerPass) {
                    throw new SecurityException(
                        "Cannot pass ownership to '"
                            + targetAccount.getDisplayName()
                            + "'. User does not have enough quota.");
                }
                permission = null;
            } else {
                targetAccount.grant(permission);
            }
        }

        // The before and after state pick the event: READ to nothing is a removal, nothing to READ
        // a receipt, READ to ADMIN a change. Nothing to nothing fires no event.
        if (permissionListeners != null && !disableListeners) {
            Account change = account;
            if (existingPermission != null && permission == null) {
                permissionListeners.forEach(it -> it.permissionRemoved(change, targetAccount, existingPermission));
            }
            if (existingPermission == null && permission != null) {
                final FolderPermission newPermission = permission;
                permissionListeners.forEach(it -> it.permissionReceived(change, targetAccount, newPermission));

            }
            if (existingPermission != null && permission != null) {
                final FolderPermission newPermission = permission;
                permissionListeners.forEach(it -> it.permissionChanged(change, targetAccount, newPermission));
            }
        }

        // ACLs are updated only on Windows and when this node is a server, and before the account
        // is stored; an ACL failure throws SecurityException and the permission change is not
        // stored.
        if (OSUtil.isWindowsSystem() && getMySelf().isServer()) {
            // Try to use AD-permissions, too.
            updateAcl(folderInfo, permission, targetAccount);
        }
        getDAOProvider().getAccountDAO().store(targetAccount);

        if (permission instanceof FolderOwnerPermission) {
            logInfo(folderInfo + ": New owner is now "
                + targetAccount
                + (droppedOwner != null ? ". Last owner was " + droppedOwner : ""));
        }

        // A capped grant is stored and then reported as an exception naming the highest allowed
        // mode; the federation messages and the snapshot are skipped in that case.
        if (limitedPassed) {
            throw new SecurityException(
                "Highest permission for " + targetAccount.getUsername()
                    + " is " + permission.getMode());
        }
        // With federation and federated sharing on, the change is sent as a mode name, NO_ACCESS
        // for removals, and accounts left without permissions are removed from federation
        // handling; the latter runs even with disableListeners.
        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED
            .getValueBoolean(getController())
            && ConfigurationEntry.SERVER_FEDERATED_SHARING
                .getValueBoolean(getController()))
        {
            if (!disableListeners) {
                String permissionAsString = permission != null
                    ? permission.getMode().name()
                    : AccessMode.NO_ACCESS.name();
                new FederationAccountHandler(getController()).sendPermissionChange(
                    targetAccount,
                    folderInfo, permissionAsString);
            }
            Collection<Account> accounts = getDAOProvider().getAccountDAO()
                .findWithFolderPermission(folderInfo);
            new FederationAccountHandler(getController()).deleteAccountsWithoutPermissions(accounts);
        }

        // The snapshot is saved last, after the account and any federation messages.
        new FolderPermissionSnapshot(folderInfo).saveToFolder(getController());
    }

    /**
     * Whether the planned permission change would lock the source account out
     * of its own {@link FolderAdminPermission} on {@code folderInfo}. Only
     * applies if the source changes its own permission. Checks direct and group
     * permissions.
     *
     * @param source
     *            the source account
     * @param targetAccount
     *            the target of the permission change
     * @param folderInfo
     *            the folder
     * @param newPermission
     *            the planned permission of {@code targetAccount}, or
     *            {@code null} if the permission is removed
     * @return {@code true} if the planned change would lock the source out of
     *         its own admin right on {@code folderInfo}
     */
    static boolean locksOutAccount(Account source, Account targetAccount,
        FolderInfo folderInfo, FolderPermission newPermission)
    {
        // Only self-changes can lock out: a change to another account, or a new permission
        // covering admin, returns false at once. Otherwise the source keeps access through any
        // other held permission or any of its groups that covers admin. Example: an account with
        // only direct ADMIN on folder F that sets itself to READ locks itself out, unless one of
        // its groups holds admin on F.
        FolderAdminPermission adminPermission = FolderPermission
            .admin(folderInfo);
        if (!source.equals(targetAccount)
            || (newPermission != null && covers(newPermission, adminPermission)))
        {
            return false;
        }

        // The direct permission is excluded by equality, since it is the one being replaced.
        // Permissions on other folders count when they imply admin on this one.
        FolderPermission directPermission = targetAccount
            .getDirectPermissionFor(folderInfo);
        for (Permission p : targetAccount.getPermissions()) {
            // Skip the direct permission which is about to be replaced
            if (!p.equals(directPermission) && covers(p, adminPermission)) {
                return false;
            }
        }
        for (Group g : targetAccount.getGroups()) {
            if (g.hasPermission(adminPermission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A permission covers a requested permission if it equals it or implies it.
     */
    private static boolean covers(Permission held, Permission requested) {
        return held.equals(requested) || held.implies(requested);
    }

    /**
     * Whether the given account permission change would lock the admin out of
     * the folder.
     *
     * @param admin
     *            the acting administrator
     * @param target
     *            the target of the permission change
     * @param folderInfo
     *            the folder of the change
     * @param newPermission
     *            the planned permission of {@code target}, or {@code null} if
     *            the permission is removed
     * @return a lock-out refusal reason key, or {@code null} if allowed
     */
    public String refusesAccountPermission(Account admin, Account target,
        FolderInfo folderInfo, FolderPermission newPermission)
    {
        // Unlike refusesGroupPermission there is no server admin exemption and no last-admin check
        // here; the answer comes from locksOutAccount alone.
        return locksOutAccount(admin, target, folderInfo, newPermission)
            ? "api.folder.locks_out_self"
            : null;
    }

    /**
     * Whether the given group permission change would lock the admin out of
     * the folder or remove the last admin of the folder.
     *
     * @param admin
     *            the acting administrator
     * @param target
     *            the target of the permission change
     * @param folderInfo
     *            the folder of the change
     * @param newPermission
     *            the planned permission of {@code target}, or {@code null} if
     *            the permission is removed
     * @return a lock-out refusal reason key, or {@code null} if allowed
     */
    public String refusesGroupPermission(Account admin, Group target,
        FolderInfo folderInfo, FolderPermission newPermission)
    {
        // A server admin is exempt
        if (admin.hasPermission(AdminPermission.INSTANCE)) {
            return null;
        }
        // The lock-out test comes first, so when both apply the caller receives
        // api.folder.locks_out rather than api.folder.last_admin.
        if (groupLocksOut(admin, target, folderInfo, newPermission)) {
            return "api.folder.locks_out";
        }
        if (wouldBeLastAdmin(target, folderInfo, newPermission)) {
            return "api.folder.last_admin";
        }
        return null;
    }

    /**
     * Whether revoking or replacing the given permission of {@code target}
     * would lock the acting administrator out of administrating
     * {@code folderInfo}: the admin has no other admin permission, neither
     * directly nor through any other of its groups or their parents, and
     * {@code target} is one of its groups.
     *
     * @param admin
     *            the acting administrator
     * @param target
     *            the target of the permission change
     * @param folderInfo
     *            the folder of the change
     * @param newPermission
     *            the planned permission of {@code target}, or {@code null} if
     *            the permission is removed
     * @return {@code true} if the change would lock the admin out
     */
    static boolean groupLocksOut(Account admin, Group target,
        FolderInfo folderInfo, FolderPermission newPermission)
    {
        // Breadth-first walk over the admin's groups and their parents. The target group's own
        // permissions are ignored because they are about to change, but its parents are still
        // searched. The admin is locked out only if the target is reached and nothing else covers
        // admin; example: admin in group G1 whose parent G2 holds ADMIN, with G2 set to READ,
        // gives true.
        FolderAdminPermission adminPermission = FolderPermission
            .admin(folderInfo);
        if (admin.hasPermission(AdminPermission.INSTANCE)
            || (newPermission != null && covers(newPermission, adminPermission)))
        {
            return false;
        }
        for (Permission p : admin.getPermissions()) {
            if (p != null && covers(p, adminPermission)) {
                return false;
            }
        }
        // Walk the groups of the admin and their parent groups
        boolean foundTarget = false;
        Set<Object> visited = new HashSet<>();
        Deque<Group> pending = new ArrayDeque<>(admin.getGroups());
        while (!pending.isEmpty()) {
            Group g = pending.poll();
            // Visited groups are tracked by OID to stop cycles and repeated parents; groups
            // without an OID are not tracked.
            if (g == null || (g.getOID() != null && !visited.add(g.getOID()))) {
                continue;
            }
            if (g.equals(target)) {
                foundTarget = true;
            } else {
                for (Permission p : g.getPermissions()) {
                    if (p != null && covers(p, adminPermission)) {
                        return false;
                    }
                }
            }
            pending.addAll(g.getParents());
        }
        return foundTarget;
    }

    /**
     * Whether {@code holder} would lose its direct admin permission on the
     * folder by the planned change and no other holder keeps an admin
     * permission.
     *
     * @param holder
     *            the account or group whose permission changes
     * @param folderInfo
     *            the folder of the change
     * @param newPermission
     *            the planned permission of {@code holder}, or {@code null} if
     *            the permission is removed
     * @param holders
     *            all accounts and groups holding permissions on the folder
     *            hierarchy
     * @return {@code true} if {@code holder} is the only admin
     */
    static boolean isOnlyAdmin(Object holder, FolderInfo folderInfo,
        FolderPermission newPermission, Collection<?> holders)
    {
        // Another holder counts as admin through any of its permissions that covers admin on this
        // folder. Group members are not expanded: a group counts by its own permissions.
        if (!losesAdminPermission(holder, folderInfo, newPermission)) {
            return false;
        }
        FolderAdminPermission adminPermission = FolderPermission
            .admin(folderInfo);
        for (Object other : holders) {
            if (other != null && !other.equals(holder)) {
                for (Permission p : permissionsOf(other)) {
                    if (p != null && covers(p, adminPermission)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Whether {@code holder} currently has a direct admin permission on the
     * folder that the planned permission does not cover.
     */
    private static boolean losesAdminPermission(Object holder,
        FolderInfo folderInfo, FolderPermission newPermission)
    {
        // False when the new permission still covers admin; otherwise true only if the current
        // direct permission covers admin. Example: a direct ADMIN changed to null loses admin,
        // while a holder with no direct permission loses nothing.
        FolderAdminPermission adminPermission = FolderPermission
            .admin(folderInfo);
        if (newPermission != null && covers(newPermission, adminPermission)) {
            return false;
        }
        FolderPermission current = directPermissionOf(holder, folderInfo);
        return current != null && covers(current, adminPermission);
    }

    /**
     * Accounts and groups give their permissions; any other object gives none.
     */
    private static Collection<Permission> permissionsOf(Object holder) {
        if (holder instanceof Account) {
            return ((Account) holder).getPermissions();
        }
        if (holder instanceof Group) {
            return ((Group) holder).getPermissions();
        }
        return Collections.emptyList();
    }

    /**
     * Groups are asked with getPermissionFor, accounts with getDirectPermissionFor.
     */
    private static FolderPermission directPermissionOf(Object holder,
        FolderInfo folderInfo)
    {
        if (holder instanceof Account) {
            return ((Account) holder).getDirectPermissionFor(folderInfo);
        }
        if (holder instanceof Group) {
            return ((Group) holder).getPermissionFor(folderInfo);
        }
        return null;
    }

    /**
     * Whether the given group permission change would remove the last admin
     * of the folder, taking the holders of permissions on the folder and the
     * folders above it into account.
     *
     * @param target
     *            the target of the permission change
     * @param folderInfo
     *            the folder of the change
     * @param newPermission
     *            the planned permission of {@code target}, or {@code null} if
     *            the permission is removed
     * @return {@code true} if the group change would remove the last admin
     */
    private boolean wouldBeLastAdmin(Group target, FolderInfo folderInfo,
        FolderPermission newPermission)
    {
        // Holders come from the folder, its top folder and the subfolders above it; the
        // LinkedHashSet drops duplicates when a holder has permissions on several of these
        // folders.
        if (!losesAdminPermission(target, folderInfo, newPermission)) {
            return false;
        }
        Set<Object> holders = new LinkedHashSet<>();
        for (FolderInfo folder : collectFolderHierarchy(folderInfo)) {
            holders.addAll(getDAOProvider().getAccountDAO().findWithFolderPermission(folder));
            holders.addAll(getDAOProvider().getGroupDAO()
                .findWithFolderPermission(folder));
        }
        return isOnlyAdmin(target, folderInfo, newPermission, holders);
    }

    /**
     * Collects the folder and all folders above it, including the top folder.
     * Does not collect any subfolders below the given folder.
     */
    private List<FolderInfo> collectFolderHierarchy(FolderInfo folderInfo) {
        // Prefix matching on location paths with a trailing slash: for path a/b/c, a subfolder at
        // a/b is added, one at a/bc is not, and the folder itself is not matched again. A top
        // folder, or a subfolder without a path, yields just itself.
        List<FolderInfo> hierarchy = new ArrayList<>();
        hierarchy.add(folderInfo);

        FolderInfo topFolder = folderInfo.isSubFolder()
            ? folderInfo.getTopFolder() : null;
        String path = folderInfo.locationPath();
        boolean missingPath = topFolder != null && path == null;
        // Collect any subfolders on the same path.
        if (!missingPath && topFolder != null) {
            hierarchy.add(topFolder);
            Collection<FolderInfo> allSubfolders = getDAOProvider().getFolderInfoDAO().getSubFolders(
                topFolder);
            for (FolderInfo fi : allSubfolders) {
                String locationPath = fi.locationPath();
                if (locationPath != null && path.startsWith(locationPath + "/"))
                {
                    hierarchy.add(fi);
                }
            }
        }
        return hierarchy;
    }

    public boolean interruptInheritanceAllowed(FolderInfo folderInfo,
        InheritanceInterruptMode mode)
    {
        return canChangeInheritance(folderInfo);
    }

    public boolean restoreInheritanceAllowed(FolderInfo folderInfo) {
        return canChangeInheritance(folderInfo);
    }

    /**
     * Only subfolders have inheritance to change, and the caller needs admin permission on the
     * subfolder.
     */
    private boolean canChangeInheritance(FolderInfo folderInfo) {
        Account account = getAccount();
        return account != null && folderInfo != null && folderInfo.isSubFolder()
            && getSecurityManager().hasPermission(account, FolderPermission.admin(folderInfo));
    }

    /**
     * Stops a subfolder from inheriting permissions and seeds it with explicit ones.
     * ADOPT_SNAPSHOT takes the highest direct modes found on the subfolder and the folders above
     * it; RESTORE_ARCHIVED uses the archive found by FolderPermissionSnapshot.findFor and falls
     * back to ADOPT_SNAPSHOT when there is none. The top folder's owner becomes owner of the
     * subfolder, the others are seeded capped at ADMIN, and the calling admin keeps admin access.
     */
    @Override
    public void interruptInheritance(FolderInfo subFolderInfo,
        InheritanceInterruptMode mode)
    {
        Reject.ifNull(subFolderInfo, "SubFolderInfo");
        Reject.ifNull(mode, "Mode");
        Reject.ifFalse(subFolderInfo.isSubFolder(),
            subFolderInfo + ": Not a subfolder");

        Account source = requiresPermission(FolderPermission.admin(subFolderInfo));
        Folder folder = getMountedFolder(subFolderInfo);
        // An already interrupted folder returns with a warning, so repeated calls change nothing.
        if (!folder.getInfo().inheritsPermissions()) {
            logWarning(folder.getInfo()
                + ": Permission inheritance already interrupted");
            return;
        }

        // Top folder and its owner
        FolderInfo topFolder = folder.getInfo().getTopFolder();
        // toDAO is the owner of the top folder, or null; it is made owner of the subfolder below.
        Account toDAO = getDAOProvider().getAccountDAO().findFolderOwner(topFolder);

        // Restore mode: permissions archived before
        Map<Account, AccessMode> restoredAccounts = new HashMap<>();
        Map<Group, AccessMode> restoredGroups = new HashMap<>();
        // An archive whose holders all vanished still counts as found, so the fallback to snapshot
        // mode happens only when no archive exists.
        if (mode == InheritanceInterruptMode.RESTORE_ARCHIVED
            && !collectArchivedPermissions(subFolderInfo, restoredAccounts,
                restoredGroups))
        {
            logWarning(subFolderInfo + ": No archived permissions to restore"
                + " - adopting the currently inherited ones instead");
            mode = InheritanceInterruptMode.ADOPT_SNAPSHOT;
        }

        // Determine the actual mode and the permissions to hand over:
        // - Snapshot mode: collect all permissions effective on subFolderInfo
        // implicitly from parent and top folder
        // - Restore mode: the previously archived permissions, now valid on
        // the subfolder again as explicit permissions
        boolean snapshot = mode == InheritanceInterruptMode.ADOPT_SNAPSHOT;
        Map<Account, AccessMode> toDAOAccounts = snapshot
            ? collectInheritedAccountPermissions(folder)
            : restoredAccounts;
        Map<Group, AccessMode> toDAOGroups = snapshot
            ? collectInheritedGroupPermissions(folder)
            : restoredGroups;

        // Interrupt: stop inheritance, seed owner + collected permissions
        folder.setInheritsPermissions(false);
        FolderInfo info = folder.getInfo();
        // The flag is persisted before any permissions are seeded.
        getDAOProvider().getFolderInfoDAO().store(info);

        if (toDAO != null) {
            toDAO.grant(FolderPermission.owner(info));
            getDAOProvider().getAccountDAO().store(toDAO);
        } else {
            logWarning(info + ": Top folder " + topFolder
                + " has no owner - interrupted subfolder left without owner");
        }
        for (Map.Entry<Account, AccessMode> e : toDAOAccounts.entrySet()) {
            Account account = e.getKey();
            if (account.equals(toDAO)) {
                // Owner elevated above
                continue;
            }
            // Owners are not inherited but seeded - mode capped at ADMIN
            account.grant(FolderPermission.get(info, ownerToAdmin(e.getValue())));
            getDAOProvider().getAccountDAO().store(account);
        }
        for (Map.Entry<Group, AccessMode> e : toDAOGroups.entrySet()) {
            Group group = e.getKey();
            // Groups are seeded the same way, with the same cap at ADMIN, and stored one by one.
            group.grant(FolderPermission.get(info, ownerToAdmin(e.getValue())));
            getDAOProvider().getGroupDAO().store(group);
        }
        // The caller gets ADMIN only if it is not the new owner and lacks admin on the subfolder
        // after seeding.
        if (!source.equals(toDAO)
            && !source.hasPermission(FolderPermission.admin(info))) {
            // Ensure the interrupting admin keeps administrative access
            source.grant(FolderPermission.admin(info));
            getDAOProvider().getAccountDAO().store(source);
        }

        logInfo(info + ": Interrupted permission inheritance by "
            + source.getUsername() + " (mode " + mode + ", owner "
            + (toDAO != null ? toDAO.getUsername() : "none")
            + "), seeded with " + describeArchived(toDAOAccounts, toDAOGroups));
    }

    /**
     * Turns inheritance back on for a subfolder. Current explicit permissions are archived first,
     * and the call aborts if that fails; then the direct permissions of each account and group on
     * the subfolder are revoked and stored one by one, and the flag is set. A later
     * interruptInheritance with RESTORE_ARCHIVED can bring the archived permissions back.
     */
    @Override
    public void restoreInheritance(FolderInfo subFolderInfo) {
        Reject.ifNull(subFolderInfo, "SubFolderInfo");
        Reject.ifFalse(subFolderInfo.isSubFolder(),
            subFolderInfo + ": Not a subfolder");
        Account source = requiresPermission(FolderPermission.admin(subFolderInfo));

        // Checked on the given info, before the folder is mounted.
        if (subFolderInfo.inheritsPermissions()) {
            logWarning(subFolderInfo + ": Permission inheritance already active");
            return;
        }

        // Mounting may happen here; see getMountedFolder.
        Folder folder = getMountedFolder(subFolderInfo);

        // Archive the explicit permissions before revoking
        if (!new FolderPermissionSnapshot(subFolderInfo).saveToFolder(getController())) {
            throw new IllegalStateException(subFolderInfo
                + ": Could not archive permissions - aborting restore to avoid"
                + " unrecoverable loss");
        }

        // Revoke explicit permissions - permission inheritance resumes
        // implicitly
        Map<Account, AccessMode> revokedAccounts = new HashMap<>();
        Map<Group, AccessMode> revokedGroups = new HashMap<>();
        for (Account account : getDAOProvider().getAccountDAO()
            .findWithFolderPermission(subFolderInfo))
        {
            // The revoked modes are recorded only for the log line below.
            FolderPermission p = account.getDirectPermissionFor(subFolderInfo);
            if (p != null) {
                revokedAccounts.put(account, p.getMode());
            }
            account.revokeAllFolderPermission(subFolderInfo);
            getDAOProvider().getAccountDAO().store(account);
        }
        for (Group group : getDAOProvider().getGroupDAO().findWithFolderPermission(subFolderInfo))
        {
            FolderPermission p = group.getDirectPermissionFor(subFolderInfo);
            if (p != null) {
                revokedGroups.put(group, p.getMode());
            }
            group.revokeAllFolderPermissions(subFolderInfo);
            getDAOProvider().getGroupDAO().store(group);
        }

        folder.setInheritsPermissions(true);
        getDAOProvider().getFolderInfoDAO().store(folder.getInfo());

        logInfo(subFolderInfo + ": Restored permission inheritance by "
            + source.getUsername() + ", archived and revoked "
            + describeArchived(revokedAccounts, revokedGroups));
    }

    /**
     * Loads the permissions archived for the given subfolder into the given
     * maps.
     *
     * @return {@code true} if an archive was found
     */
    private boolean collectArchivedPermissions(FolderInfo subFolderInfo,
        Map<Account, AccessMode> accounts, Map<Group, AccessMode> groups)
    {
        // Fills the maps with fresh database copies of the archived holders. Holders that no
        // longer exist, or lack an archived mode, are skipped and listed in a warning. Returns
        // true for any archive found, even when every entry was skipped.
        FolderPermissionSnapshot archive = FolderPermissionSnapshot.findFor(getController(), subFolderInfo);
        if (archive == null) {
            return false;
        }
        List<String> missing = new ArrayList<>();
        if (archive.getMembers() != null) {
            for (Account account : archive.getMembers()) {
                AccessMode mode = archive.getMode(account);
                Account freshAccount = getDAOProvider().getAccountDAO()
                    .findByID(account.getOID());
                if (freshAccount == null || mode == null) {
                    missing.add("account " + account.getUsername() + "/" + account.getOID());
                    continue;
                }
                accounts.put(freshAccount, mode);
            }
        }
        if (archive.getGroups() != null) {
            for (Group group : archive.getGroups()) {
                AccessMode mode = archive.getMode(group);
                Group freshGroup = getDAOProvider().getGroupDAO().findByID(group.getOID());
                if (freshGroup == null || mode == null) {
                    missing.add("group " + group.getName() + "/" + group.getOID());
                    continue;
                }
                groups.put(freshGroup, mode);
            }
        }
        if (!missing.isEmpty()) {
            logWarning(subFolderInfo + ": Archived permissions of "
                + missing.size() + " holders cannot be restored"
                + " - they no longer exist: " + missing);
        }
        return true;
    }

    private static String describeArchived(Map<Account, AccessMode> accounts,
        Map<Group, AccessMode> groups)
    {
        // Produces text such as 1 account [u1/OID1=READ], 2 groups [g1/OID2=ADMIN, g2/OID3=READ],
        // or nothing when both maps are empty. Each entry ends with a comma and a space, and
        // setLength removes those last two characters after the loop.
        StringBuilder desc = new StringBuilder();
        if (!accounts.isEmpty()) {
            desc.append(accounts.size())
                .append(accounts.size() == 1 ? " account [" : " accounts [");
            accounts.forEach((account, mode) -> desc.append(account.getUsername())
                .append('/').append(account.getOID()).append('=').append(mode)
                .append(", "));
            desc.setLength(desc.length() - 2);
            desc.append(']');
        }
        if (!groups.isEmpty()) {
            if (desc.length() > 0) {
                desc.append(", ");
            }
            desc.append(groups.size())
                .append(groups.size() == 1 ? " group [" : " groups [");
            groups.forEach((group, mode) -> desc.append(group.getName()).append('/')
                .append(group.getOID()).append('=').append(mode).append(", "));
            desc.setLength(desc.length() - 2);
            desc.append(']');
        }
        return desc.length() > 0 ? desc.toString() : "nothing";
    }

    /** Ownership is not inherited; seeded permissions are capped at ADMIN */
    private static AccessMode ownerToAdmin(AccessMode mode) {
        // OWNER becomes ADMIN and every other mode stays, e.g. READ_WRITE stays READ_WRITE.
        return mode == AccessMode.OWNER ? AccessMode.ADMIN : mode;
    }

    private Folder getMountedFolder(FolderInfo subFolderInfo) {
        // If the folder is not available, the server's folder mounter is asked to mount it and the
        // lookup is tried once more; a folder still missing throws IllegalStateException.
        Folder folder = subFolderInfo.getFolder(getController());
        if (folder == null) {
            Server.getInstance(getController()).getFolderMounter().mountFolder(subFolderInfo);
            // Re-try
            folder = subFolderInfo.getFolder(getController());
        }
        if (folder == null) {
            throw new IllegalStateException(subFolderInfo
                + ": Folder not mounted on this server - cannot change"
                + " inheritance");
        }
        return folder;
    }

    /**
     * The folder itself and the folders above it, up to and including the
     * first ancestor subfolder that does not inherit permissions.
     */
    private List<FolderInfo> collectFoldersAboveWithSelf(Folder folder) {
        // The walk goes from the nearest parent outwards and stops after adding the first ancestor
        // subfolder that does not inherit. Example: for a/b/c, where a/b inherits and a does not,
        // the list is a/b/c, a/b, a and the top folder is left out.
        List<FolderInfo> folders = new ArrayList<>();
        folders.add(folder.getInfo());
        for (FolderInfo fi : foldersAbove(getDAOProvider(), folder.getInfo())) {
            folders.add(fi);
            if (fi.isSubFolder() && !fi.inheritsPermissions()) {
                break;
            }
        }
        return folders;
    }

    /**
     * Collects all folders above the given folder: the subfolders of the top
     * folder whose path contains the given folder, and the top folder itself.
     * <p>
     * Returned list is sorted: the nearest parents first, the top folder last.
     * </p>
     *
     * @param dapProvider
     *            the DAO provider to access the database with
     * @param folderInfo
     *            the folder whose parents to collect
     * @return the folders above the given folder
     */
    public static List<FolderInfo> foldersAbove(DAOProvider dapProvider, FolderInfo folderInfo)
    {
        // Ancestors are subfolders of the same top folder whose location path plus a slash
        // prefixes this folder's path. They are sorted by path length, longest first, and the top
        // folder is appended. For a top folder, or a subfolder without a path, the list is empty.
        // Example: path x/y/z gives x/y, x, then the top folder.
        List<FolderInfo> folders = new ArrayList<>();
        FolderInfo topFolder = folderInfo.isSubFolder()
            ? folderInfo.getTopFolder() : null;
        String path = folderInfo.locationPath();
        boolean missingPath = topFolder != null && path == null;
        if (!missingPath && topFolder != null) {
            Collection<FolderInfo> allSubfolders = dapProvider.getFolderInfoDAO()
                .getSubFolders(topFolder);
            for (FolderInfo fi : allSubfolders) {
                String locationPath = fi.locationPath();
                if (locationPath != null && path.startsWith(locationPath + "/"))
                {
                    folders.add(fi);
                }
            }
            // Deeper paths come first; List.sort is stable, so paths of equal length keep the
            // DAO's order.
            folders.sort(Comparator.comparingInt((FolderInfo fi) -> fi.locationPath()
                .length()).reversed());
            folders.add(topFolder);
        }
        return folders;
    }

    /**
     * The accounts which have a direct permission on the given folder or any
     * folder above it, each with the highest mode of these permissions.
     *
     * @param above
     *            the folder whose permissions to collect
     * @return the account permissions
     */
    private Map<Account, AccessMode> collectInheritedAccountPermissions(Folder above) {
        // Keyed by OID so the same account loaded for several folders is merged. For each account
        // the mode with the higher ordinal in AccessMode wins, and on equal ordinals the first one
        // seen stays. Example: READ on the top folder and ADMIN on a parent give whichever of the
        // two is declared later in AccessMode.
        Map<String, Account> accounts = new HashMap<>();
        Map<String, AccessMode> modes = new HashMap<>();
        for (FolderInfo fi : collectFoldersAboveWithSelf(above)) {
            for (Account account : getDAOProvider().getAccountDAO()
                .findWithFolderPermission(fi))
            {
                FolderPermission p = account.getDirectPermissionFor(fi);
                if (p == null) {
                    continue;
                }
                AccessMode currentMode = modes.get(account.getOID());
                if (currentMode == null
                    || p.getMode().ordinal() > currentMode.ordinal())
                {
                    accounts.put(account.getOID(), account);
                    modes.put(account.getOID(), p.getMode());
                }
            }
        }
        Map<Account, AccessMode> result = new HashMap<>();
        for (Map.Entry<String, Account> e : accounts.entrySet()) {
            result.put(e.getValue(), modes.get(e.getKey()));
        }
        return result;
    }

    /**
     * Groups with a direct permission on the given folder or any folder above.
     *
     * @param above
     *            the folder whose permissions to collect
     * @return the group permissions
     * @see #collectInheritedAccountPermissions
     */
    private Map<Group, AccessMode> collectInheritedGroupPermissions(Folder above) {
        // Same merge by OID and by highest ordinal as for accounts, applied to groups.
        Map<String, Group> groups = new HashMap<>();
        Map<String, AccessMode> modes = new HashMap<>();
        for (FolderInfo fi : collectFoldersAboveWithSelf(above)) {
            for (Group group : getDAOProvider().getGroupDAO()
                .findWithFolderPermission(fi))
            {
                FolderPermission p = group.getDirectPermissionFor(fi);
                if (p == null) {
                    continue;
                }
                AccessMode prevMode = modes.get(group.getOID());
                if (prevMode == null || p.getMode().ordinal() > prevMode.ordinal())
                {
                    groups.put(group.getOID(), group);
                    modes.put(group.getOID(), p.getMode());
                }
            }
        }
        Map<Group, AccessMode> result = new HashMap<>();
        for (Map.Entry<String, Group> e : groups.entrySet()) {
            result.put(e.getValue(), modes.get(e.getKey()));
        }
        return result;
    }

    public boolean getHostingServiceAllowed(final String accountName) {
        // Server nodes pass at once; others only when both federation and federated login are
        // enabled. The account name plays no part in the check.
        if (callFromServerNode()) {
            return true;
        }

        return ConfigurationEntry.SERVER_FEDERATION_ENABLED
                .getValueBoolean(getController())
                && ConfigurationEntry.SERVER_FEDERATED_LOGIN
                        .getValueBoolean(getController());
    }

    /**
     * After the access check a blank name gives null; otherwise FederationAccountDiscovery
     * resolves the local or federated service for the account, which may also be null.
     */
    @Override
    public ServerInfo getHostingService(String accountName) {
        if (!getHostingServiceAllowed(accountName)) {
            throw new NotAuthorizedException();
        }
        if (StringUtils.isBlank(accountName)) {
            return null;
        }
        ServerInfo serverInfo = new FederationAccountDiscovery(getController())
            .getLocalOrFederatedService(accountName);
        if (serverInfo == null) {
            logFine("Can't find service for account " + accountName);
        }
        return serverInfo;
    }

    /**
     * Passes ownership to target account, if it has enough quota. Otherwise
     * source account keeps ownership.
     *
     * @param source
     *            the account trying to pass ownership
     * @param target
     *            the account to take over ownership
     * @param folderInfo
     *            the folder to fransfer the owner permission on.
     * @return OK or PRECONDITION_FAILED
     */
    private StatusCode passOwnership(@NotNull Account source, @NotNull Account target,
        @NotNull FolderInfo folderInfo)
    {
        // Passing ownership to oneself is reported as OK without any change.
        if (source.equals(target)) {
            // Signal all ok.
            return StatusCode.OK;
        }

        // Shibboleth accounts with emails are invited under their first email, all others under
        // their username.
        String targetId = target.getUsername();
        if (target.authByShibboleth() && !target.getEmails().isEmpty()) {
            targetId = target.getEmails().get(0);
        }

        // Avoid duplicate invitations
        if (getDAOProvider().getInvitationDAO()
            .isInvited(folderInfo, targetId))
        {
            // An existing invitation for the same folder and target counts as success, so repeated
            // calls send nothing new.
            return StatusCode.OK;
        }

        // Check quota of target
        long targetStorageQuota = target.getOSSubscription().getStorageSize();
        // Quota zero fails at once. With the folder hosted here its total size must fit: a quota
        // of 10 against a total size of 12 fails, 15 passes. Without the folder available locally
        // the size check is skipped with a warning.
        if (targetStorageQuota == 0) {
            return StatusCode.PRECONDITION_FAILED;
        }
        Folder folder = folderInfo.getFolder(getController());
        if (folder != null
            && targetStorageQuota < folder.getStatistic().getTotalSize())
        {
            return StatusCode.PRECONDITION_FAILED;
        }

        if (folder == null) {
            logWarning("Unable to check quota while passing ownership to "
                + target.getUsername() + ". Folder not hosted here");
        }

        // Quota is ok. Send invitation to accept ownership.
        Invitation invitation = new Invitation(FolderPermission.get(
            folderInfo, AccessMode.OWNER));
        // The invitation is sent from this server's own device with the source as sender; its
        // OWNER mode makes acceptInvitation run transferOwnership when the target accepts.
        invitation.setSenderDevice(getController().getMySelf().getInfo());
        invitation.setSender(source.getUsername());
        invitation.setRecipient(targetId);
        getService(FolderService.class).sendInvitation(invitation, true);

        return StatusCode.OK;
    }

    /**
     * Updates the ACL of the folder's local base for the target account.
     *
     * @param folderInfo
     *            the folder to update the ACLs for.
     * @param permission
     *            the permission value.
     * @param targetAccount
     *            the account which gets the new permission
     */
    private void updateAcl(FolderInfo folderInfo, FolderPermission permission,
        Account targetAccount)
    {
        // Mirrors a folder permission into the ACL of the folder's local base. It does nothing
        // unless ACL import is enabled, the target came from LDAP with a DN and the folder is
        // available here. A failed principal lookup throws SecurityException; a null permission
        // removes the principal's entries, any other permission replaces its allow entries.
        final boolean importEnabled = ConfigurationServerEntry.ACL_IMPORT_ENABLED
            .getValueBoolean(getController());
        if (!importEnabled) {
            // Not enabled in settings.
            return;
        }
        if (StringUtils.isBlank(targetAccount.getLdapDN())) {
            // Only if user was made from LDAP/AD he has a DN
            logFine(targetAccount + " was not imported via LDAP -> not changing ACL");
            return;
        }
        Folder folder = folderInfo.getFolder(getController());
        if (folder == null) {
            logFine(folderInfo + " is not hosted here -> not changing ACL");
            return;
        }
        Path target = folder.getLocalBase();
        UserPrincipal userPrincipal;
        try {
            userPrincipal = lookupUserPrincipal(target, targetAccount);
        } catch (IOException e) {
            throw new SecurityException(
                "Could not retrieve user name. " + e.getMessage());
        }
        if (userPrincipal == null) {
            throw new SecurityException(
                "The LDAP/AD connection could not be established.");
        }
        if (permission == null) {
            removeAclEntry(userPrincipal, target);
            return;
        }
        applyAclEntry(permission, userPrincipal, target);
    }

    private void applyAclEntry(FolderPermission permission,
        UserPrincipal userPrincipal, Path target)
    {
        boolean transferOwner = false;
        Set<AclEntryPermission> fsId = null;
        // READ maps to read rights, READ_WRITE and ADMIN both to read-write rights, and OWNER to
        // owner rights plus a change of the file owner.
        if (permission instanceof FolderReadPermission) {
            fsId = readPermissions();
        } else if (permission instanceof FolderReadWritePermission) {
            fsId = readWritePermissions();
        } else if (permission instanceof FolderAdminPermission) {
            fsId = readWritePermissions();
        } else if (permission instanceof FolderOwnerPermission) {
            fsId = ownerPermissions();
            transferOwner = true;
        }
        AclFileAttributeView fileAttributeView = Files.getFileAttributeView(
            target, AclFileAttributeView.class);
        if (fileAttributeView == null) {
            logWarning(
                "Could not set ACLs. The file system does not support ACLs.");
            throw new SecurityException(
                "Could not change the permission. Please contact your administrator.");
        }
        List<AclEntry> acl = null;
        try {
            acl = fileAttributeView.getAcl();
            // The new allow entry is inherited by subdirectories and files.
            AclEntry aclEntry = AclEntry.newBuilder()
                .setFlags(AclEntryFlag.DIRECTORY_INHERIT,
                    AclEntryFlag.FILE_INHERIT)
                .setType(AclEntryType.ALLOW).setPermissions(fsId)
                .setPrincipal(userPrincipal).build();
            // indexToReplace is the position of the principal's first entry of any type. Example:
            // entries [X, U deny, U allow] give index 1; U's allow entries are removed and the new
            // entry goes to index 1, giving [X, new, U deny]. Without any entry for U the new one
            // is put first.
            int indexToReplace = 0;
            for (AclEntry entry : acl) {
                if (entry.principal().equals(userPrincipal)) {
                    break;
                }
                indexToReplace++;
            }
            // The new entry takes the place of the principal's allow entries, or goes first.
            if (indexToReplace < acl.size()) {
                acl.removeIf(entry -> entry.principal().equals(userPrincipal)
                    && entry.type() == AclEntryType.ALLOW);
                acl.add(indexToReplace, aclEntry);
            } else {
                acl.add(0, aclEntry);
            }
        } catch (IOException e) {
            logWarning(
                "Could not retrieve the current ACLs while trying to set new ACLs. "
                    + e);
            throw new SecurityException(
                "Could not change the permission. Please contact your administrator.");
        }
        try {
            fileAttributeView.setAcl(acl);
        } catch (IOException e) {
            logWarning(
                "Could not set new ACLs while trying to set new ACLs. " + e);
            throw new SecurityException(
                "Could not change the permission. Please contact your administrator.");
        }
        // The owner is set after the ACL, so a failed owner change leaves the new ACL in place and
        // throws.
        if (transferOwner) {
            try {
                fileAttributeView.setOwner(userPrincipal);
            } catch (IOException e) {
                logWarning(
                    "Could not set new owner while trying to set new ACLs. "
                        + e);
                throw new SecurityException(
                    "Could not set the new owner. Please contact your administrator.");
            }
        }
    }

    /**
     * Removes every entry of the principal, allow and deny alike, and writes the filtered list
     * back.
     */
    private void removeAclEntry(UserPrincipal userPrincipal, Path target) {
        AclFileAttributeView fileAttributeView = Files.getFileAttributeView(
            target, AclFileAttributeView.class);
        if (fileAttributeView == null) {
            logWarning(
                "Could not remove ACLs. The file system does not support ACLs.");
            throw new SecurityException(
                "Could not change the permission. Please contact your administrator.");
        }

        List<AclEntry> filteredAcls = null;
        try {
            List<AclEntry> acl = fileAttributeView.getAcl();
            filteredAcls = new ArrayList<>(acl.size() - 1);
            for (AclEntry entry : acl) {
                if (!entry.principal().equals(userPrincipal)) {
                    filteredAcls.add(entry);
                }
            }
        } catch (IOException e) {
            logWarning(
                "Could not retrieve the current ACLs while trying to remove ACLs. "
                    + e);
            throw new SecurityException(
                "Could not change the permission. Please contact your administrator.");
        }
        try {
            fileAttributeView.setAcl(filteredAcls);
        } catch (IOException e) {
            logWarning(
                "Could not set new ACLs while trying to remove ACLs. " + e);
            throw new SecurityException(
                "Could not change the permission. Please contact your administrator.");
        }
    }

    private UserPrincipal lookupUserPrincipal(Path target, Account targetAccount)
        throws IOException
    {
        // LDAP servers are asked in configured order for the sAMAccountName of the entry with the
        // account's DN, escaped for the filter. Errors are logged at fine level and the next
        // server is tried; the first non-blank name wins. With no name found the method returns
        // null and updateAcl throws.
        String userName = null;
        final Server keon = Server.getInstance(
            getController());
        for (LDAPConfiguration ldapConfiguration : keon.getLDAPServers()) {
            try {
                String usernameAttributeName = "sAMAccountName";
                userName = (String) LDAPUtils.getAttributeValue(
                    ldapConfiguration.getServerURL(),
                    ldapConfiguration.getSearchUsername(),
                    Util.toString(LoginUtil.deobfuscate(
                        ldapConfiguration.getPasswordObf())),
                    ldapConfiguration.getSearchBase(),
                    "(distinguishedName=" + LDAPUtils
                        .escapeFilterValue(targetAccount.getLdapDN())
                        + ')',
                    usernameAttributeName);
            } catch (IllegalStateException | NamingException e) {
                logFine("Retrieving account name failed. " + e);
            }
            if (StringUtils.isNotBlank(userName)) {
                break;
            }
        }
        if (userName == null) {
            return null;
        }
        // The name is resolved by the lookup service of the target path's file system.
        return target.getFileSystem().getUserPrincipalLookupService()
            .lookupPrincipalByName(userName);
    }

    /**
     * Each set is a new HashSet, so readWritePermissions and ownerPermissions can add to the set
     * they build on without affecting other calls.
     */
    private static Set<AclEntryPermission> readPermissions() {
        Set<AclEntryPermission> fsId = new HashSet<>();
        fsId.add(AclEntryPermission.EXECUTE);
        fsId.add(AclEntryPermission.READ_ACL);
        fsId.add(AclEntryPermission.READ_ATTRIBUTES);
        fsId.add(AclEntryPermission.READ_DATA);
        fsId.add(AclEntryPermission.READ_NAMED_ATTRS);
        fsId.add(AclEntryPermission.SYNCHRONIZE);
        return fsId;
    }

    /**
     * Read rights plus writing, appending, deleting and writing attributes.
     */
    private static Set<AclEntryPermission> readWritePermissions() {
        Set<AclEntryPermission> fsId = readPermissions();
        fsId.add(AclEntryPermission.APPEND_DATA);
        fsId.add(AclEntryPermission.DELETE);
        fsId.add(AclEntryPermission.WRITE_ATTRIBUTES);
        fsId.add(AclEntryPermission.WRITE_DATA);
        fsId.add(AclEntryPermission.WRITE_NAMED_ATTRS);
        return fsId;
    }

    /**
     * Read-write rights plus deleting children and changing owner and ACL.
     */
    private static Set<AclEntryPermission> ownerPermissions() {
        Set<AclEntryPermission> fsId = readWritePermissions();
        fsId.add(AclEntryPermission.DELETE_CHILD);
        fsId.add(AclEntryPermission.WRITE_OWNER);
        fsId.add(AclEntryPermission.WRITE_ACL);
        return fsId;
    }

    /**
     * Revokes ownership from all accounts except the given.
     *
     * @param folderInfo
     *            the folder to remove owners from
     * @param targetAccount
     * @return the last removed owner, or null if none was removed
     */
    private Account revokeOtherOwners(FolderInfo folderInfo,
        Account targetAccount)
    {
        // Scans accounts with any permission on the folder. Each one other than the target that
        // holds OWNER loses it, gets ADMIN when folder admins are shown and READ_WRITE otherwise,
        // and is stored right away. The returned account is the last one demoted in the DAO's
        // iteration order.
        Collection<Account> curOwnerAccounts = getDAOProvider().getAccountDAO()
            .findWithFolderPermission(folderInfo);
        if (curOwnerAccounts.isEmpty()) {
            return null;
        }
        Account lastOwner = null;
        for (Account curOwnerAccount : curOwnerAccounts) {
            if (curOwnerAccount.equals(targetAccount)) {
                continue;
            }
            FolderOwnerPermission owner = FolderPermission.owner(folderInfo);
            if (curOwnerAccount.hasPermission(owner)) {
                curOwnerAccount.revoke(owner);

                // New permission depends on server setting
                final FolderPermission grant;
                if (ConfigurationEntry.SECURITY_PERMISSIONS_SHOW_FOLDER_ADMIN
                    .getValueBoolean(getController()))
                {
                    grant = FolderPermission.admin(folderInfo);
                } else {
                    grant = FolderPermission.readWrite(folderInfo);
                }

                curOwnerAccount.grant(grant);
                getDAOProvider().getAccountDAO().store(curOwnerAccount);
                logInfo(folderInfo + ": Removed owner " + curOwnerAccount
                        + ". Granted: " + grant);
                lastOwner = curOwnerAccount;
            }
        }
        return lastOwner;
    }

    /**
     * The list is created on first use. It is a plain ArrayList without synchronization; adding
     * the same listener twice makes it notified twice.
     */
    public void addInvitationListener(InvitationListener listener) {
        if (invitationListeners == null) {
            invitationListeners = new ArrayList<>();
        }
        invitationListeners.add(listener);
    }

    public void addPermissionListener(PermissionListener listener) {
        if (permissionListeners == null) {
            permissionListeners = new ArrayList<>();
        }
        permissionListeners.add(listener);
    }

    /**
     * Removes one occurrence; unknown listeners are ignored.
     */
    public void removeInvitationListener(InvitationListener listener) {
        if (invitationListeners != null && !invitationListeners.isEmpty()) {
            invitationListeners.remove(listener);
        }
    }

    public void removePermissionListener(PermissionListener listener) {
        if (permissionListeners != null && !permissionListeners.isEmpty()) {
            permissionListeners.remove(listener);
        }
    }

    /**
     * Settings are found by the folder's id field; null when none are stored.
     */
    private FolderSettings getFolderSettings(FolderInfo fi) {
        return folderSettingsDao().findByID(fi.id);
    }

    /**
     * Without stored settings a meta folder gets read-write, and any other folder gets the default
     * of freshly created settings, which are not stored here.
     */
    @Override
    public FolderPermission getDefaultPermission(FolderInfo foInfo) {
        Reject.ifNull(foInfo, "FolderInfo");
        FolderSettings foSecSettings = getFolderSettings(foInfo);
        if (foSecSettings == null) {
            if (foInfo.isMetaFolder()) {
                return FolderPermission.readWrite(foInfo);
            }
            foSecSettings = FolderSettings.createDefaultSettings(foInfo, getController());
        }
        return foSecSettings.getDefaultPermission();
    }

    /**
     * Same fallback as getDefaultPermission, but without the meta folder case.
     */
    @Override
    public FolderPermission getWebPermission(FolderInfo foInfo) {
        Reject.ifNull(foInfo, "FolderInfo");
        FolderSettings foSecSettings = getFolderSettings(foInfo);
        if (foSecSettings == null) {
            foSecSettings = FolderSettings.createDefaultSettings(foInfo, getController());
        }
        return foSecSettings.getWebPermission();
    }

    /**
     * Sets or, with null, clears public web access. Requires folder admin. Also copies the folder
     * owner's organization into the settings. Settings are stored and connected members holding
     * the folder are told only when something changed.
     */
    @Override
    public void setWebPermission(FolderInfo foInfo, FolderPermission permission) {
        Reject.ifNull(foInfo, "FolderInfo is null");
        if (permission != null) {
            Reject.ifFalse(foInfo.equals(permission.getFolder()),
                "Mismatch: Permission needs to be on same folder");
        }
        Account currentAccount = requiresPermission(FolderPermission.admin(foInfo));
        FolderSettings foSecSettings = getFolderSettings(foInfo);
        boolean changed;
        // New settings count as changed. Example: stored web permission READ, request READ, owner
        // organization unchanged: nothing is stored. Same request but the owner moved to another
        // organization: the organization is updated and the settings stored, with the web
        // permission written again.
        if (foSecSettings == null) {
            foSecSettings = FolderSettings.createDefaultSettings(foInfo, getController());
            changed = true;
        } else {
            changed = !Util.equals(foSecSettings.getWebPermission(), permission);
        }
        Account owner = getDAOProvider().getAccountDAO().findFolderOwner(foInfo);
        if (owner != null
            && !Util.equals(owner.getOrganizationOID(), foSecSettings.getOrganizationOID()))
        {
            foSecSettings.setOrganizationOID(owner.getOrganizationOID());
            changed = true;
        }
        if (changed) {
            foSecSettings.setWebPermission(permission);
            updateFolderSettings(foSecSettings);
            logInfo("Public access " + (permission != null ? "(" + permission.getMode()
                + ") enabled" : "disabled") + " for " + foInfo.getName() + " of " + owner
                + " changed by " + currentAccount);
            notifyMembersOfFolderChange(foSecSettings);
        }
    }

    private AccountDetails toAccountDetails(Account account) {
        return AccountDetailsUtil.collectAccountDetails(getController(), account);
    }

    /**
     * Persists the given folder settings.
     *
     * @param settings
     */
    private synchronized void updateFolderSettings(FolderSettings settings)
    {
        // Synchronized on this service instance, so concurrent updates through it reach the DAO
        // one after another.
        Reject.ifNull(settings, "Folder security settings are null");
        folderSettingsDao().store(settings);
        if (isFine()) {
            logFine("Updated " + settings + " by " + getAccount());
        }
    }

    private FolderSettingsDAO folderSettingsDao() {
        return getDAOProvider().getFolderSettingsDAO();
    }

    public boolean notifyAccountStateChangedAllowed(Account... accounts) {
        // Server nodes and server admins may trigger updates; the accounts are not looked at for
        // this decision.
        if (callFromServerNode()) {
            return true;
        }
        Account account = getAccount();
        if (account == null || !account.hasPermission(AdminPermission.INSTANCE))
        {
            return false;
        }
        return true;
    }

    /**
     * After the check the update runs on the IO provider, so the caller does not wait for it.
     */
    @Override
    public void notifyAccountStateChanged(final Account... accounts) {
        if (!notifyAccountStateChangedAllowed(accounts)) {
            throw new NotAuthorizedException();
        }

        getController().getIOProvider().startIO(
            () -> new AccountStateNotifier(getController()).updateAccountStates(accounts));
    }

    /**
     * Sends AccountStateChanged to each connected node whose last folder list contains the folder;
     * nodes without a list are skipped. Messages go out asynchronously.
     */
    private void notifyMembersOfFolderChange(FolderSettings newSettings) {
        Reject.ifNull(newSettings, "FolderSettings");
        for (Member member : getController().getNodeManager().getConnectedNodes()) {
            FolderList lfl = member.getLastFolderList();
            if (lfl == null
                || !lfl.contains(newSettings.getFolder(), member))
            {
                continue;
            }
            // Member has the folder: send account state change
            member.sendMessagesAsynchron(new AccountStateChanged(member
                .getInfo(), 1));
        }
    }

    /**
     * Revokes all direct permissions of all accounts and groups on the folder.
     *
     * @param dapProvider the DAO provider to access the database with
     * @param folderInfo the folder to take the away owner/permissions from.
     * @return the accounts whose permissions were revoked
     */
    public static synchronized Collection<Account> revokeAllFolderPermissions(DAOProvider dapProvider,
        FolderInfo folderInfo)
    {
        // All work runs in one session: accounts with a permission on the folder lose their direct
        // folder permissions and are stored together, then groups one by one. If everything
        // succeeds the session is committed; if anything throws it is rolled back and the
        // exception propagates. Being static synchronized, concurrent calls in this JVM run one at
        // a time. The returned list holds the affected accounts.
        Reject.ifNull(dapProvider, "DAOProvider");
        Reject.ifNull(folderInfo, "FolderInfo");

        final ArrayList<Account> allAccounts = new ArrayList<Account>();
        // One database transaction for all revocations: committed at the end, rolled back on error.
        Session transaction = dapProvider.getSessionProvider().getSession();
        boolean revoked = false;
        try {
            allAccounts.addAll(dapProvider.getAccountDAO().findWithFolderPermission(folderInfo));
            for (Account account : allAccounts) {
                final FolderPermission permission = account.getPermissionFor(folderInfo);
                account.revokeAllFolderPermission(folderInfo);
                LOGGER.fine("Revoked " + permission + " from " + account);
            }
            if (!allAccounts.isEmpty()) {
                // Accounts are stored only when there are some; a run that finds nothing still
                // commits.
                dapProvider.getAccountDAO().store(allAccounts.toArray(new Account[0]));
            }
            final Collection<Group> allGroups = dapProvider.getGroupDAO().findWithFolderPermission(folderInfo);
            for (final Group group : allGroups) {
                group.revokeAllFolderPermissions(folderInfo);
                dapProvider.getGroupDAO().store(group);
                LOGGER.fine("Revoked access to " + folderInfo + " from group " + group.getName());
            }
            revoked = true;
        } finally {
            if (revoked) {
                dapProvider.getSessionProvider().releaseAndCommit(transaction);
            } else {
                dapProvider.getSessionProvider().releaseAndRollback(transaction);
            }
        }
        return allAccounts;
    }
}
