/*
 * Implements the server side of the security service: password, byte and token-secret login,
 * access tokens and one-time passwords, permission queries, folder permission changes, default and
 * web permissions, and folder invitations. Most public methods first call requiresLogin or
 * requiresPermission, then read or change accounts, groups, invitations and folder settings
 * through the DAO provider and store the result. Permission changes go through
 * setFolderPermission, which can cap limited users, hand ownership over by sending an owner
 * invitation, notify permission listeners, mirror the change as a Windows ACL and forward it
 * through federation. Accepting or declining an invitation reloads the stored invitation, grants
 * or drops its permission, informs invitation listeners and sends the reply mail on the IO
 * provider. Both listener collections start as null, are created on the first add, and are checked
 * for null before each notification.
 */
package de.prinonor.powerfolder.server.clientserver;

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
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.alert.AccountStateNotifier;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.core.exception.MaximumFoldersReachedException;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.db.FolderSettingsUpdater;
import de.prinonor.powerfolder.server.db.InvitationDAO;
import de.prinonor.powerfolder.server.federation.FederationAccountDiscovery;
import de.prinonor.powerfolder.server.federation.FederationAccountHandler;
import de.prinonor.powerfolder.server.federation.FederationInvitationHandler;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.util.AccountDetailsUtil;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.os.OSUtil;

import java.io.IOException;
import java.io.Serializable;
import java.nio.file.FileSystem;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.AclEntry;
import java.nio.file.attribute.AclEntryFlag;
import java.nio.file.attribute.AclEntryPermission;
import java.nio.file.attribute.AclEntryType;
import java.nio.file.attribute.AclFileAttributeView;
import java.nio.file.attribute.UserPrincipal;
import java.nio.file.attribute.UserPrincipalLookupService;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.naming.NamingException;

import org.apache.velocity.VelocityContext;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The Security service of the server.
 * 
 */

public class ServerSecurityService extends AbstractServerService implements SecurityService {

    /**
     * Created on the first addInvitationListener call and null until then, so acceptInvitation and
     * declineInvitation check for null before informing listeners.
     */
    private Collection<InvitationListener> invitationListeners;
    /**
     * Created on the first addPermissionListener call; only setFolderPermission notifies these
     * listeners, and only for changes that did not arrive through federation.
     */
    private Collection<PermissionListener> permissionListeners;

    /**
     * Constructor.
     *
     * @param controller
     */
    public ServerSecurityService(Controller controller) {
        super(controller);
    }

    // Methods ****************************************************************

    @Override
    public boolean login(String username, char[] password) {
        // Authentication goes through the security manager; an AuthenticationFailedException
        // becomes false instead of propagating, and a null account from authenticate also yields
        // false.
        try {
            return getSecurityManager().authenticate(username, password) != null;
        } catch (AuthenticationFailedException e) {
            return false;
        }
    }

    /**
     * Same contract as the char array variant, with the password given as bytes: failure or a null
     * account both yield false.
     */
    @Override
    public boolean login(String username, byte[] password) {
        try {
            return getSecurityManager().authenticate(username, password) != null;
        } catch (AuthenticationFailedException e) {
            return false;
        }
    }

    /**
     * Logs in with a token secret; a failed or null authentication yields false, as in the
     * password variants.
     */
    @Override
    public boolean login(String tokenSecret) {
        try {
            return getSecurityManager().authenticate(tokenSecret) != null;
        } catch (AuthenticationFailedException e) {
            return false;
        }
    }

    @Override
    public void logout() {
        getSecurityManager().logout();
    }

    /**
     * No login state is kept in this service; the answer comes from the security manager's context
     * session for this controller.
     */
    @Override
    public boolean isLoggedIn() {
        return SecurityManagerServer.hasContextSessionActive(getController());
    }

    /**
     * Requires a login, then strips subfolder and federated folder permissions from the in-memory
     * account and its groups when the calling peer speaks an old protocol, and builds the details
     * from the reduced account.
     */
    @Override
    public AccountDetails getAccountDetails() {
        Account account = requiresLogin();
        Member node = getCallSource();
        // Only a remote, connected peer is filtered; calls without a call source, such as web
        // calls, or from this node itself get the unfiltered details.
        if (node != null && !node.isMySelf() && node.isConnected()) {
            ConnectionHandler connectionHandler = node.getPeer();
            // Without a peer connection or an identity the protocol version is unknown and no
            // filtering takes place.
            if (connectionHandler != null && connectionHandler.getIdentity() != null) {
                int nodeProtocolVersion = connectionHandler.getIdentity().getProtocolVersion();
                // The two version checks are independent: a client at protocol 112 loses only
                // subfolder permissions, while one at 109 passes both checks and loses subfolder
                // and federated permissions.
                if (nodeProtocolVersion <= 113) {
                    // For connectable clients with version <= 113 remove subfolder permissions, but don't change the database
                    for (Permission permission : account.getPermissions()) {
                        if (permission instanceof FolderPermission) {
                            FolderInfo foInfo = ((FolderPermission) permission).getFolder();
                            if (foInfo.isSubFolder()) {
                                account.revoke(permission);
                            }
                        }
                    }
                    // Permissions reached through group membership are stripped from the group
                    // objects as well, so the reduced details show neither direct nor group-based
                    // subfolder access.
                    for (Group group : account.getGroups()) {
                        for (Permission permission : group.getPermissions()) {
                            if (permission instanceof FolderPermission) {
                                FolderInfo foInfo = ((FolderPermission) permission).getFolder();
                                if (foInfo.isSubFolder()) {
                                    group.revoke(permission);
                                }
                            }
                        }
                    }
                }
                if (nodeProtocolVersion < 110) {
                    // For connectable clients with version < 110 remove federated folder permissions, but don't change the database
                    for (Permission permission : account.getPermissions()) {
                        if (permission instanceof FolderPermission) {
                            FolderInfo foInfo = ((FolderPermission) permission).getFolder();
                            // Each folder permission costs one folder settings lookup to decide
                            // whether the folder is federated.
                            if (getDAO().isFederated(foInfo)) {
                                account.revoke(permission);
                            }
                        }
                    }
                    for (Group group : account.getGroups()) {
                        for (Permission permission : group.getPermissions()) {
                            if (permission instanceof FolderPermission) {
                                FolderInfo foInfo = ((FolderPermission) permission).getFolder();
                                if (getDAO().isFederated(foInfo)) {
                                    group.revoke(permission);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The details are collected from the account as modified above, so the revocations show up
        // only in this response.
        return getAccountDetails(account);
    }

    @Override
    public String requestOTP() {
        // A login is required; an invalid account gets null and no OTP is generated.
        Account account = requiresLogin();
        if (!account.isValid()) {
            logWarning("Unable to generate valid OTP for invalid account " + account);
            return null;
        }

        // The OTP is set on the in-memory account; it reaches storage only through the updateOTP
        // call below, and only after its format has passed LoginUtil.isOTPValid.
        String otp = account.generateAndSetOTP();
        if (!LoginUtil.isOTPValid(otp)) {
            logWarning("Unable to generate valid OTP for " + account.getUsername());
            return null;
        }

        // Always persist accounts for OTPs
        getDAOProvider().getAccountDAO().updateOTP(account);
        return otp;
    }

    /**
     * Shared by requestToken, which binds the calling node, and requestWebDAVToken, which does
     * not. Returns null when tokens are disabled, the account is invalid or the token or its
     * secret is unusable, and throws a SecurityException when the configured validity is negative.
     */
    private String createToken(boolean includeNodeInfo) {
        if (!ConfigurationServerEntry.SECURITY_TOKENS_ENABLED.getValueBoolean(getController())) {
            return null;
        }
        Account account = requiresLogin();
        if (!account.isValid()) {
            logWarning("Unable to generate token for invalid account " + account);
            return null;
        }

        Member member = getCallSource();
        // Exactly one of the four flags is true: without a call source the request came through a
        // web session and is split into mobile, treated as Android, and browser; with a call
        // source the member is either iOS or a desktop client.
        boolean isWeb = member == null && !WebSession.isMobile();
        boolean isAndroid = member == null && WebSession.isMobile();
        boolean isClient = member != null && !member.isIOS();
        boolean isIOS = member != null && member.isIOS();
        // Browsers use the web validity, desktop clients the client validity, and iOS and Android
        // share the apps validity.
        ConfigurationServerEntry tokenConfigEntry;
        if (isWeb) {
            tokenConfigEntry = ConfigurationServerEntry.SECURITY_TOKENS_WEB_VALID_TIME_SECONDS;
        } else if (isClient) {
            tokenConfigEntry = ConfigurationServerEntry.SECURITY_TOKENS_CLIENT_VALID_TIME_SECONDS;
        } else if (isIOS || isAndroid) {
            tokenConfigEntry = ConfigurationServerEntry.SECURITY_TOKENS_APPS_VALID_TIME_SECONDS;
        } else {
            // Default
            tokenConfigEntry = ConfigurationServerEntry.SECURITY_TOKENS_WEB_VALID_TIME_SECONDS;
        }
        int validTimeSeconds = tokenConfigEntry.getValueInt(getController());
        // A validity of zero passes this check; only a negative value rejects the configuration,
        // and it does so with an exception rather than a null result.
        if (validTimeSeconds < 0) {
            throw new SecurityException("Token based authentication configuration invalid");
        }

        // The token is bound to a node only when requested and when a calling member exists, so
        // WebDAV tokens and web or Android tokens carry no node info.
        MemberInfo mInfo = includeNodeInfo && member != null ? member.getInfo() : null;
        // The configured seconds become milliseconds, e.g. 3600 seconds gives a lifetime of
        // 3,600,000 ms.
        Token token = Token.newAccessToken(1000L * validTimeSeconds, account.createInfo(), mInfo);
        String secretToken = token.generateSecret();
        // An invalid token or blank secret ends the call with null; nothing is stored in that
        // case.
        if (!token.isValid() || StringUtils.isBlank(secretToken)) {
            logWarning("Unable to generate valid token for " + account.getUsername());
            return null;
        }

        // The Android flag is set after validation but before storing, so it is persisted with the
        // token.
        if (isAndroid) {
            token.setAndroid();
        }

        // Tokens of accounts holding AdminPermission are logged at info level, all others only at
        // fine level.
        if (isInfo() && account.hasPermission(AdminPermission.INSTANCE)) {
            logInfo("Generated admin token for " + account.getUsername() + " @ "
                    + (member != null ? member.getNick() : isAndroid ? "Android" : "Web") + ": "
                    + token.getId() + ". Valid for " + validTimeSeconds + "s.");
        } else if (isFine()) {
            logFine("Generated token for " + account.getUsername() + " @ "
                    + (member != null ? member.getNick() : isAndroid ? "Android" : "Web") + ": "
                    + token.getId() + ". Valid for " + validTimeSeconds + "s.");
        }

        // Always persist tokens
        getDAOProvider().getTokenDAO().store(token);
        // The caller receives the secret, while the stored token object is looked up later through
        // the token DAO.
        return secretToken;
    }

    @Override
    public String requestToken() {
        return createToken(true);
    }

    /**
     * Issues three tokens for one iOS device: one for the calling node, and two for derived node
     * IDs ending in _SE and _FP, returned as a map from node ID to secret. Unlike createToken,
     * every failure after the enabled check throws a SecurityException instead of returning null.
     */
    @Nullable
    @Override
    public Map<String, String> requestTokensIOS() {
        if (!ConfigurationServerEntry.SECURITY_TOKENS_ENABLED.getValueBoolean(getController())) {
            return null;
        }

        // Always uses the apps validity, whatever the calling device type.
        int validTimeSeconds = ConfigurationServerEntry.
        SECURITY_TOKENS_APPS_VALID_TIME_SECONDS.getValueInt(getController());
        if (validTimeSeconds < 0) {
            throw new SecurityException("Token based authentication configuration invalid");
        }

        // 1) Test account validity
        Account account = requiresLogin();
        if (!account.isValid()) {
            throw new SecurityException("Unable to generate token for invalid account " + account);
        }

        // 2) Test source member for device validity
        Member member = getCallSource();
        // Only calls arriving from a connected member can use this; web calls have no call source
        // and are rejected.
        if (member == null) {
            throw new SecurityException("Unable get calling device");
        }

        Map<String, String> tokens = new HashMap<>();
        if (isFine()) {
            logFine("Requesting token for " + account.getUsername() + ", device: " + member);
        }

        // PFC info
        MemberInfo primaryMemberInfo = member.getInfo();
        AccountInfo accountInfo = account.createInfo();

        // 3) Create host app token
        if (!primaryMemberInfo.isIOSHostApp() && !primaryMemberInfo.isIOS()) {
            throw new SecurityException("Invalid iOS node ID" + primaryMemberInfo.getId());
        }
        Token primaryToken = Token.newAccessToken(1000L * validTimeSeconds, accountInfo, primaryMemberInfo);
        String primaryTokenSecret = primaryToken.generateSecret();
        if (!primaryToken.isValid() || StringUtils.isBlank(primaryTokenSecret)) {
            throw new SecurityException("Unable to generate valid token for " + account.getUsername());
        }

        if (isInfo()) {
            logInfo("Generated host app token for " + account.getUsername() +
                    " @ " + member.getNick() + ": " + primaryToken.getId());
        }

        // Persist tokens and nodes
        getDAOProvider().getTokenDAO().store(primaryToken);
        // Each token is stored before the next one is built, so if a later step throws, the tokens
        // stored so far stay persisted while the map is not returned.
        tokens.put(primaryMemberInfo.getId(), primaryTokenSecret);

        //-----------------------------------------//
        // Nick and network ID common for all nodes
        //-----------------------------------------//
        String primaryNodeNick = primaryMemberInfo.getNick();
        String primaryNodeNetworkId = primaryMemberInfo.getNetworkId();
        // The regex strips a trailing _HA only at the end of the ID; for example "ABC_HA" gives
        // "ABC", from which "ABC_SE" and "ABC_FP" are built, while an ID without that suffix is
        // used unchanged.
        String rawId = primaryMemberInfo.getId().replaceAll("_HA$", "");

        //----------------------------------------------------//
        // 4) Create MemberInfo and token for shell extension
        //----------------------------------------------------//
        String nodeIDShellExtension = rawId + "_SE";
        // The derived node shares nick and network ID with the calling node and differs only in
        // its ID; unlike the calling node's info, it is stored through the member info DAO.
        MemberInfo nodeInfoShellExtension =
                new MemberInfo(primaryNodeNick, nodeIDShellExtension, primaryNodeNetworkId);
        Token tokenShellExtension = Token.newAccessToken(1000L * validTimeSeconds, accountInfo, nodeInfoShellExtension);
        String tokenShellExtensionSecret = tokenShellExtension.generateSecret();

        if (!tokenShellExtension.isValid() || StringUtils.isBlank(tokenShellExtensionSecret)) {
            throw new SecurityException("Unable to generate valid shell extensions token for "
                    + account.getUsername());
        }

        if (isInfo()) {
            logInfo("Generated shell extension token for " + account.getUsername() +
                    " @ " + nodeInfoShellExtension + ": " + tokenShellExtension.getId());
        }

        // Persist tokens and nodes
        getDAOProvider().getMemberInfoDAO().store(nodeInfoShellExtension);
        // The token is stored after its member info, so the node it names already exists in
        // storage.
        getDAOProvider().getTokenDAO().store(tokenShellExtension);
        tokens.put(nodeInfoShellExtension.getId(), tokenShellExtensionSecret);

        //----------------------------------------------------//
        // 5) Create MemberInfo and token for File Provider
        //----------------------------------------------------//
        String nodeIDFileProvider = rawId + "_FP";
        // Built the same way as the shell extension node, with the _FP suffix on the same raw ID.
        MemberInfo nodeInfoFileProvider =
                new MemberInfo(primaryNodeNick, nodeIDFileProvider, primaryNodeNetworkId);
        Token tokenFileProvider = Token.newAccessToken(1000L * validTimeSeconds, accountInfo, nodeInfoFileProvider);
        String tokenFileProviderSecret = tokenFileProvider.generateSecret();

        if (!tokenFileProvider.isValid() || StringUtils.isBlank(tokenFileProviderSecret)) {
            throw new SecurityException("Unable to generate valid file provider token for "
                    + account.getUsername());
        }

        if (isInfo()) {
            logInfo("Generated file provider token for " + account.getUsername() +
                    " @ " + nodeInfoFileProvider + ": " + tokenFileProvider.getId());
        }

        // Persist tokens and nodes
        getDAOProvider().getMemberInfoDAO().store(nodeInfoFileProvider);
        getDAOProvider().getTokenDAO().store(tokenFileProvider);
        tokens.put(nodeInfoFileProvider.getId(), tokenFileProviderSecret);

        // On success the map holds exactly three entries, keyed by the calling node ID and the _SE
        // and _FP IDs.
        return tokens;
    }

    @Override
    public String requestWebDAVToken() {
        // No node info is bound, so the token is not tied to the device that requested it.
        return createToken(false);
    }

    @Override
    public Map<MemberInfo, AccountInfo> getAccountInfos(Collection<MemberInfo> nodes) {
        // No login is needed. A null collection is rejected, an empty one yields an empty
        // immutable map.
        Reject.ifNull(nodes, "Nodes is null");
        if (nodes.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<MemberInfo, AccountInfo> infos = new HashMap<MemberInfo, AccountInfo>(nodes.size());
        // The counter is raised after each put and checked afterwards, so at most 51 entries are
        // returned; for example 60 matching client nodes yield 51 entries and one warning.
        int i = 0;
        for (MemberInfo memberInfo : nodes) {
            // Unresolved nodes and server nodes are skipped and do not count towards the limit.
            Member node = memberInfo.getNode(getController(), false);
            if (node == null || node.isServer()) {
                continue;
            }
            infos.put(node.getInfo(), node.getAccountInfo());
            i++;
            if (i > 50) {
                logWarning("Tried to get account infos for more than 50 computers from " + getCallSource());
                break;
            }
        }
        return infos;
    }

    @Override
    public Collection<MemberInfo> searchNodes(String pattern) {
        // Requires a login; the session DAO returns at most 25 members matching the host/port
        // pattern.
        requiresLogin();
        return getDAOProvider().getSessionDAO().findMembersByHostPort(pattern, 25);
    }

    @Override
    public boolean hasPermission(AccountInfo accountInfo, Permission permission) {
        // No login is required here; the check is delegated to the security manager for the given
        // account.
        return getController().getSecurityManager().hasPermission(accountInfo, permission);
    }

    @Override
    public List<Boolean> hasPermissions(AccountInfo accountInfo, List<Permission> permissions) {
        // Null or empty input yields an empty list; otherwise the result matches the input by
        // index, one Boolean per permission.
        if (permissions == null || permissions.isEmpty()) {
            return Collections.emptyList();
        }
        List<Boolean> result = new ArrayList<Boolean>(permissions.size());
        for (Permission permission : permissions) {
            boolean hasPermission = getController().getSecurityManager()
                    .hasPermission(accountInfo, permission);
            result.add(hasPermission);
        }
        return result;
    }

    @Override
    public Map<AccountInfo, FolderPermission> getFolderPermissions(FolderInfo foInfo) {
        // Requires read permission on the folder and returns only permissions held directly by
        // accounts; group permissions are left out, unlike getAllFolderPermissions.
        requiresPermission(FolderPermission.read(foInfo));
        Collection<Account> accounts = getDAOProvider().getAccountDAO()
                .findWithFolderPermission(foInfo);
        Map<AccountInfo, FolderPermission> permissions = new HashMap<AccountInfo, FolderPermission>(
                accounts.size());
        for (Account account : accounts) {
            for (Permission permission : account.getPermissions()) {
                if (permission instanceof FolderPermission) {
                    FolderPermission folderPermission = (FolderPermission) permission;
                    FolderInfo permissionFolderInfo = folderPermission.getFolder();
                    // The DAO returns whole accounts, which may hold permissions on other folders;
                    // only permissions whose folder equals foInfo are kept.
                    if (!permissionFolderInfo.equals(foInfo)) {
                        continue;
                    }
                    // Keyed by account info, so if one account holds several permissions on this
                    // folder, the last one iterated wins.
                    permissions.put(account.createInfo(), folderPermission);
                }
            }
        }
        if (isFiner()) {
            logFiner("getFolderPermission(" + foInfo + "): " + permissions);
        }
        return permissions;
    }

    @Override
    public Map<Serializable, FolderPermission> getAllFolderPermissions(FolderInfo foInfo) {
        // Requires read permission; the map mixes account infos and group infos as keys, so
        // callers tell them apart by key type.
        requiresPermission(FolderPermission.read(foInfo));
        Collection<Account> accounts = getDAOProvider().getAccountDAO()
                .findWithFolderPermission(foInfo);
        // Groups are loaded like accounts and filtered to permissions on exactly this folder in
        // the second loop.
        Collection<Group> groups = getDAOProvider().getGroupDAO().findWithFolderPermission(foInfo);

        Map<Serializable, FolderPermission> permissions = new HashMap<Serializable, FolderPermission>(
                accounts.size() + groups.size());

        for (Account account : accounts) {
            for (Permission permission : account.getPermissions()) {
                if (permission instanceof FolderPermission) {
                    FolderPermission folderPermission = (FolderPermission) permission;
                    FolderInfo permissionFolderInfo = folderPermission.getFolder();
                    if (!permissionFolderInfo.equals(foInfo)) {
                        continue;
                    }
                    permissions.put(account.createInfo(), folderPermission);
                }
            }
        }

        for (Group group : groups) {
            for (Permission permission : group.getPermissions()) {
                if (permission instanceof FolderPermission) {
                    FolderPermission folderPermission = (FolderPermission) permission;
                    FolderInfo permissionFolderInfo = folderPermission.getFolder();
                    if (!permissionFolderInfo.equals(foInfo)) {
                        continue;
                    }
                    permissions.put(group.createInfo(), folderPermission);
                }
            }
        }
        return permissions;
    }

    @Override
    public FolderPermission getDefaultPermission(FolderInfo foInfo) {
        // No permission check is made. Without stored settings, a meta folder gets read/write, and
        // any other folder gets the default permission of freshly created settings, which are not
        // stored here.
        Reject.ifNull(foInfo, "FolderInfo");
        FolderSettings foSecSettings = getFolderSettings(foInfo);
        if (foSecSettings == null) {
            if (foInfo.isMetaFolder()) {
                // FIXME: Quickfix. Might massively flood the logs. Needs to be
                // addressed!
                logFine("Check for default permission on meta folder: "
                    + foInfo, new RuntimeException(
                    "Check for default permission on meta folder: " + foInfo));
                return FolderPermission.readWrite(foInfo);
            }
            foSecSettings = FolderSettings.createDefaultSettings(foInfo,
                getController());
        }
        return foSecSettings.getDefaultPermission();
    }

    @Override
    public synchronized void setDefaultPermission(FolderInfo foInfo,
                                                  FolderPermission permission)
    {
        // A null permission is allowed and clears the default permission; a non-null one must
        // belong to the same folder.
        Reject.ifNull(foInfo, "FolderInfo is null");
        if (permission != null) {
            Reject.ifFalse(foInfo.equals(permission.getFolder()),
                "Mismatch: Permission needs to be on same folder");
        }
        // Requires folder admin permission. The method is synchronized on the service, like
        // storeSettings.
        requiresPermission(FolderPermission.admin(foInfo));
        FolderSettings foSecSettings = getFolderSettings(foInfo);
        boolean changed;
        // Settings that do not yet exist count as a change, so they are created, stored and
        // announced even when the permission equals the default.
        if (foSecSettings == null) {
            foSecSettings = FolderSettings.createDefaultSettings(foInfo,
                    getController());
            changed = true;
        } else {
            changed = !Util.equals(foSecSettings.getDefaultPermission(),
                permission);
        }

        // The folder owner's organization OID is copied onto the settings; a mismatch alone marks
        // a change, so the settings are stored even if the permission is unchanged.
        Account owner = DAOProvider.getInstance(getController())
                .getAccountDAO()
                .findFolderOwner(foInfo);
        if (owner != null
                && !Util.equals(owner.getOrganizationOID(),
                foSecSettings.getOrganizationOID()))
        {
            foSecSettings.setOrganizationOID(owner.getOrganizationOID());
            changed = true;
        }

        // Nothing is stored or sent when neither the permission nor the organization changed.
        if (changed) {
            foSecSettings.setDefaultPermission(permission);
            storeSettings(foSecSettings);
            logInfo("Changed security settings: " + foSecSettings);
            // Connected nodes holding the folder are told to refresh through notifyNodes.
            notifyNodes(foSecSettings);
        }
    }

    @Override
    public FolderPermission getWebPermission(FolderInfo foInfo) {
        // Like getDefaultPermission this needs no permission, but meta folders get no special
        // case: missing settings fall back to unstored defaults.
        Reject.ifNull(foInfo, "FolderInfo");
        FolderSettings foSecSettings = getFolderSettings(foInfo);
        if (foSecSettings == null) {
            foSecSettings = FolderSettings
                    .createDefaultSettings(foInfo, getController());
        }
        return foSecSettings.getWebPermission();
    }

    @Override
    public void setWebPermission(FolderInfo foInfo, FolderPermission permission) {
        // Follows the same steps as setDefaultPermission for the web permission; a null permission
        // turns public access off. This method is not synchronized.
        Reject.ifNull(foInfo, "FolderInfo is null");
        if (permission != null) {
            Reject.ifFalse(foInfo.equals(permission.getFolder()),
                    "Mismatch: Permission needs to be on same folder");
        }
        // The calling admin account is kept for the log lines below.
        Account currentAccount = requiresPermission(FolderPermission.admin(foInfo));
        FolderSettings foSecSettings = getFolderSettings(foInfo);
        boolean changed;
        if (foSecSettings == null) {
            foSecSettings = FolderSettings.createDefaultSettings(foInfo,
                    getController());
            changed = true;
        } else {
            changed = !Util.equals(foSecSettings.getWebPermission(),
                    permission);
        }

        Account owner = DAOProvider.getInstance(getController())
                .getAccountDAO()
                .findFolderOwner(foInfo);
        if (owner != null
                && !Util.equals(owner.getOrganizationOID(),
                foSecSettings.getOrganizationOID())) {
            foSecSettings.setOrganizationOID(owner.getOrganizationOID());
            changed = true;
        }

        if (changed) {
            foSecSettings.setWebPermission(permission);
            storeSettings(foSecSettings);
            if (permission != null) {
                logInfo("Public access (" + permission.getMode() + ") enabled for " + foInfo.getName() +
                        " of " + owner + " changed by " + currentAccount);
            } else {
                logInfo("Public access disabled for " + foInfo.getName() +
                        " of " + owner + " changed by " + currentAccount);
            }
            logFine("Changed security settings: " + foSecSettings);
            notifyNodes(foSecSettings);
            // Runs only on a change; the mail goes out asynchronously.
            notifyAdmin(foInfo, permission);
        }
    }

    private void notifyAdmin(final FolderInfo foInfo, FolderPermission permission) {
        // Admin notification happens only when the INTERNAL_USE feature is enabled.
        if (Feature.INTERNAL_USE.isDisabled()) {
            return;
        }
        // The account is read on the calling thread and passed into the IO task together with
        // folder and permission.
        final Account account = getAccount();
        getController().getIOProvider().startIO(new Runnable() {
            @Override
            public void run() {
                notifyAdmin0(account, foInfo, permission);
            }
        });
    }

    private void notifyAdmin0(Account account, FolderInfo foInfo,
            FolderPermission permission)
    {
        // Only enabling public access sends a mail; disabling it sends nothing.
        if (permission == null) {
            // Nothing todo here for now.
            return;
        }
        String url = WebInterfaceJetty.getURL(getController(), foInfo);
        EmailUtil emailUtil = EmailUtil.getInstance(getController());
        // The body names the sharing user, the folder name and its web URL; the mail goes to the
        // configured admin address.
        String text = "User: " + account.getUsername();
        text += "\njust publicly shared the following folder:";
        text += "\nFolder: " + foInfo.getName();
        text += "\nURL: " + url;
        text += "\n";

        emailUtil.sendMessage(emailUtil.getAdminEmail(), "Publicly shared folder "
            + foInfo.getName() + " by " + account.getUsername(), text);
    }

    @Override
    public FolderPermission obtainFolderPermission(FolderInfo foInfo) {
        // Uses the logged-in account; requiresLogin fails for anonymous callers before any
        // ownership logic runs.
        return obtainFolderPermission(requiresLogin(), foInfo);
    }

    /**
     * Serializes the read, check and grant sequence below, so two callers cannot both see an
     * ownerless folder and both be made owner.
     */
    private Object obtainFolderPermissionLock = new Object();

    /**
     * Grants ownership if the folder has no other owner, otherwise the default
     * permission of the folder.
     *
     * @param account
     * @param foInfo
     * @return the granted permission or null if none was granted
     */
    private FolderPermission obtainFolderPermission(Account account,
                                                    FolderInfo foInfo)
    {
        // Meta folders are rejected, and accounts holding AdminPermission get null without any
        // change.
        Reject.ifTrue(foInfo.isMetaFolder(),
            "Obtain folder permission not allowed for meta folders");
        if (account.hasPermission(AdminPermission.INSTANCE)) {
            // Indicate failed attempt to obtain permission
            return null;
        }
        synchronized (obtainFolderPermissionLock) {
            // Update account instance
            Account dbAccount = getDAOProvider().getAccountDAO()
                    .findByID(account.getOID());
            Reject.ifNull(dbAccount, String.format("%s: not found in database", account));
            // The account from storage replaces the session copy, so grants build on the persisted
            // state and are stored from it.
            account = dbAccount;

            FolderPermission ownerPermission = FolderPermission.owner(foInfo);
            // An account that is already owner returns at once without storing anything.
            if (account.hasPermission(ownerPermission)) {
                logFine(account + " already has " + ownerPermission);
                return ownerPermission;
            }
            // In strict mode the account also needs FolderCreatePermission; otherwise any
            // logged-in non-admin may obtain ownership.
            if (ConfigurationEntry.SECURITY_PERMISSIONS_STRICT.getValueBoolean(getController())
                    && !getSecurityManager().hasPermission(account, FolderCreatePermission.INSTANCE))
            {
                throw new SecurityException("Permission denied to "
                        + getAccount().getUsername() + ". "
                        + FolderCreatePermission.INSTANCE);
            }
            Collection<Account> otherAccounts = getDAOProvider()
                    .getAccountDAO()
                    .findWithFolderPermission(foInfo);
            // No account holds any permission on this folder, so the caller becomes owner.
            if (otherAccounts.isEmpty()) {
                // Grant and save if not yet set
                if (account.getMaxFolders() != null && account.getMaxFolders() >= 0 &&
                        account.getFolders().size() >= account.getMaxFolders()) {
                    throw new MaximumFoldersReachedException(account);
                }

                account.grant(ownerPermission);
                getDAOProvider().getAccountDAO().store(account);
                return ownerPermission;
            }
            boolean hasOwner = false;
            // Only a non-admin account other than the caller counts as an existing owner; owner
            // permissions held by admins are ignored.
            for (Account otherAccount : otherAccounts) {
                if (!otherAccount.hasPermission(AdminPermission.INSTANCE)
                        && !otherAccount.getOID().equals(account.getOID())
                        && otherAccount.hasPermission(ownerPermission))
                {
                    logFine(account + ": Not grant ownership on " + foInfo
                            + ". Already has owner: " + otherAccount);
                    hasOwner = true;
                    break;
                }
            }
            if (!hasOwner) {
                // Grant and save if not yet set
                if (account.getMaxFolders() != null && account.getMaxFolders() >= 0 &&
                        account.getFolders().size() >= account.getMaxFolders()) {
                    throw new MaximumFoldersReachedException(account);
                }

                account.grant(ownerPermission);
                getDAOProvider().getAccountDAO().store(account);
                logFine(account + ": Granted ownership on " + foInfo);
                return ownerPermission;
            }

            // With an owner already present, the folder's default permission is granted instead; a
            // null default grants nothing and returns null.
            FolderPermission defPerm = getDefaultPermission(foInfo);
            if (defPerm != null) {
                // Grant and save if not yet set
                if (account.getMaxFolders() != null && account.getMaxFolders() >= 0 &&
                        account.getFolders().size() >= account.getMaxFolders()) {
                    throw new MaximumFoldersReachedException(account);
                }

                account.grant(defPerm);
                getDAOProvider().getAccountDAO().store(account);
                return defPerm;
            }
            return null;
        }
    }

    @Override
    public Collection<FolderPermission> getInvitations() {
        // Requires a login and returns only the permissions of invitations addressed to the
        // logged-in account.
        Collection<FolderPermission> folderPermissions = new LinkedList<FolderPermission>();
        InvitationDAO invitationDAO = DAOProvider.getInstance(getController()).getInvitationDAO();
        Account account = requiresLogin();
        for (Invitation invitation :
                (invitationDAO.getInvitationsFor(account))) {
            folderPermissions.add(invitation.getPermission());
        }
        return folderPermissions;
    }

    @Override
    public Map<AccountInfo, FolderPermission> getInvitations(FolderInfo folderInfo) {
        // Requires read permission; maps each invited account to its offered permission.
        requiresPermission(FolderPermission.read(folderInfo));
        Map<AccountInfo, FolderPermission> invitationMap = new HashMap<AccountInfo, FolderPermission>();

        AccountDAO accountDAO = DAOProvider.getInstance(getController()).getAccountDAO();
        InvitationDAO invitationDAO = DAOProvider.getInstance(getController()).getInvitationDAO();

        Collection<Invitation> invitations = invitationDAO.getInvitations(folderInfo);
        for (Invitation invitation : invitations) {
            FolderPermission folderPermission = invitation.getPermission();
            // Recipients are resolved by username; invitations to recipients without a local
            // account are skipped, and a second invitation to the same account overwrites the
            // first entry.
            Account receiver = accountDAO.findByUsername(invitation.getRecipient());
            if (receiver == null) {
                logFine(invitation.getRecipient() + ": Recipient for invitation to "
                        + folderInfo + " not found.");
                continue;
            }
            AccountInfo accountInfo = receiver.createInfo();
            invitationMap.put(accountInfo, folderPermission);
        }
        return invitationMap;
    }

    @Override
    public void acceptInvitation(Invitation invitation) {
        // A call through the service interface is treated as a local, non-federated accept.
        acceptInvitation(invitation, false);
    }

    /**
     * Requires a login, reloads the invitation and checks that the caller is its recipient unless
     * federatedInvitationAccept is set. Owner invitations transfer ownership and stop. Others
     * grant the permission, capped for limited users, inform listeners, store the recipient,
     * delete the invitation, then send a mail or update proxy folder settings and forward the
     * accept.
     */
    public void acceptInvitation(Invitation invitation, boolean federatedInvitationAccept) {
        Reject.ifNull(invitation, "Invitation");
        Account caller = requiresLogin();

        // Client sends an invitation copy, load the persisted invitation instead
        Invitation dbInvitation = getDAOProvider().getInvitationDAO().findByID(invitation.getOID());
        if (dbInvitation == null) {
            logWarning(invitation.folder + ": Not found " + invitation);
            throw new SecurityException(invitation.folder + ": Not found " + invitation);
        }
        // From here on only the stored invitation is used, so sender, recipient and permission
        // cannot come from the client's copy.
        invitation = dbInvitation;

        // Sender and recipient are looked up by lowercased, trimmed email; the sender is retried
        // further down with the raw value if this lookup fails.
        Account senderAccount = getDAOProvider().getAccountDAO().findByEmail(
                invitation.getSender().toLowerCase().trim());
        Account recipientAccount = getDAOProvider().getAccountDAO().findByEmail(
                invitation.getRecipient().toLowerCase().trim());

        if (!federatedInvitationAccept && !caller.equals(recipientAccount)) {
            throw new SecurityException("You cannot accept an invitation for another user");
        }

        FolderPermission newPermission = invitation.getPermission();
        // An owner invitation changes ownership and sends the acceptance mail, but skips the
        // limited-user cap, the listeners and federation forwarding.
        if (newPermission != null && newPermission.getMode() == AccessMode.OWNER) {
            setFolderOwnerThroughInvitation(recipientAccount, invitation);

            getDAOProvider().getInvitationDAO().delete(invitation);
            sendInvitationResponseEmail(invitation, true);
            return;
        }

        // If the configured maximum neither implies nor equals the invited permission, the maximum
        // is granted instead. The configuration value must name an AccessMode constant, since
        // valueOf throws for any other text.
        if (newPermission != null && recipientAccount.isLimitedUser()) {
            // Fall back to limited user permission
            String maxPermissionMode = ConfigurationServerEntry.SECURITY_FOLDER_LIMITED_USER_PERMISSION.
                    getValue(getController());
            FolderPermission maxPermission =
                    FolderPermission.get(invitation.folder, AccessMode.valueOf(maxPermissionMode));
            if (!maxPermission.implies(newPermission) && !maxPermission.equals(newPermission)) {
                newPermission = maxPermission;
            }
        }

        // The grant changes the in-memory account only; it is persisted by the store call further
        // down.
        recipientAccount.grant(newPermission);

        // Inform InvitationListeners
        if (senderAccount == null) {
            senderAccount = getDAOProvider().getAccountDAO().findByEmail(invitation.getSender());
        }
        if (senderAccount != null && invitationListeners != null) {
            Account finalSenderAccount = senderAccount;
            // Listeners receive the invitation loaded from storage, not the client's copy.
            invitationListeners.forEach(iL -> iL.invitationAccept(finalSenderAccount, dbInvitation));
        }

        // Persist changes at receivers account
        getDAOProvider().getAccountDAO().store(recipientAccount);
        getDAOProvider().getInvitationDAO().delete(invitation);
        // An invitation whose server is a federated service gets no mail; proxy folder settings
        // for that folder and server are created or updated instead.
        boolean federeatedInvite = invitation.getServer() != null && invitation.getServer().isFederatedService();

        // Transmit SMTP mail only if the invitation is not federated
        if (!federeatedInvite) {
            sendInvitationResponseEmail(invitation, true);
        } else {
            new FolderSettingsUpdater(getController()).createOrUpdateProxyFolderSettings(
                    invitation.getPermission().getFolder(), invitation.getServer());
        }

        // Handle sending of accept invitation to home server
        if (!federatedInvitationAccept
                && ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())
                && ConfigurationEntry.SERVER_FEDERATED_SHARING.getValueBoolean(getController()))
        {
            new FederationInvitationHandler(getController()).sendInvitationAccept(invitation);
        }

        logInfo(recipientAccount + " accepted invitation to " +
                invitation.getPermission().getFolder() + " with " + invitation.getPermission().getMode());
    }

    @Override
    public void declineInvitation(Invitation invitation) {
        // A call through the service interface is treated as a local, non-federated decline.
        declineInvitation(invitation, false);
    }

    /**
     * Mirrors acceptInvitation without granting anything: reload, recipient check, listeners,
     * deletion, reply mail for non-federated invitations, federation forwarding, and finally a
     * synchronous account state update for the recipient.
     */
    public void declineInvitation(Invitation invitation, boolean federatedInvitationDecline) {
        Reject.ifNull(invitation, "Invitation");
        Account caller = requiresLogin();

        // Client sends an invitation copy, load the persisted invitation instead
        Invitation dbInvitation = getDAOProvider().getInvitationDAO().findByID(invitation.getOID());
        if (dbInvitation == null) {
            logWarning(invitation.folder + ": Not found " + invitation);
            throw new SecurityException(invitation.folder + ": Not found " + invitation);
        }
        invitation = dbInvitation;

        Account recipientAccount = getDAOProvider().getAccountDAO().findByEmail(
                invitation.getRecipient().toLowerCase().trim());
        if (!federatedInvitationDecline && !caller.equals(recipientAccount)) {
            throw new SecurityException("You cannot accept an invitation for another user");
        }

        // Inform InvitationListeners
        Account senderAccount = getDAOProvider().getAccountDAO().findByUsername(
                invitation.getSender());
        if (senderAccount == null) {
            senderAccount = getDAOProvider().getAccountDAO().findByEmail(invitation.getSender());
        }
        if (senderAccount != null && invitationListeners != null) {
            Account finalSenderAccount = senderAccount;
            invitationListeners.forEach(iL -> iL.invitationDecline(finalSenderAccount, dbInvitation));
        }

        // Persist changes
        getDAOProvider().getInvitationDAO().delete(invitation);

        boolean federeatedInvite = invitation.getServer() != null && invitation.getServer().isFederatedService();
        if (!federeatedInvite) {
            sendInvitationResponseEmail(invitation, false);
        }

        // Handle sending of decline invitation to home server
        if (!federatedInvitationDecline
                && ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())
                && ConfigurationEntry.SERVER_FEDERATED_SHARING.getValueBoolean(getController()))
        {
            new FederationInvitationHandler(getController()).sendInvitationDecline(invitation);
        }

        logInfo(recipientAccount + " DECLINED invitation to " +
                invitation.getPermission().getFolder() + " with " + invitation.getPermission().getMode());

        // Runs synchronously here, whereas notifyAccountStateChanged moves the same update onto
        // the IO provider.
        new AccountStateNotifier(getController()).updateAccountStates(recipientAccount);
    }

    private void setFolderOwnerThroughInvitation(Account callingAccount, Invitation invitation) {
        // The invitor is looked up by the raw sender value and must exist.
        Account invitor = getDAOProvider().getAccountDAO().findByEmail(invitation.getSender());
        FolderInfo foInfo = invitation.getPermission().getFolder();

        Reject.ifNull(invitor, "The invitor was not found.");
        // The new owner must not be a server admin and must have a storage size other than zero.
        Reject.ifTrue(callingAccount.hasPermission(AdminPermission.INSTANCE),
                "Unable to set admin-account " + callingAccount.getUsername() + " as owner of folder " + foInfo.getName());
        Reject.ifTrue(callingAccount.getOSSubscription().getStorageSize()  == 0,
                "Unable to change owner. Target account " + callingAccount.getUsername() +
                        " has 0 GB space (no quota).");

        // When ownership is not changeable on this server, only a recipient who already owns the
        // folder passes.
        boolean targetIsOwner = callingAccount.hasOwnerPermission(foInfo);
        if (!ConfigurationEntry.FOLDER_OWNERSHIP_CHANGEABLE.getValueBoolean(getController()) &&
                !targetIsOwner) {
            throw new SecurityException("Not allowed to change owner on this server.");
        }

        boolean isServerAdmin = invitor.hasPermission(AdminPermission.INSTANCE);
        boolean isFolderOwner = invitor.hasOwnerPermission(foInfo);

        // Only a server admin or the current folder owner may hand over ownership by invitation.
        if (!isServerAdmin && !isFolderOwner) {
            throw new SecurityException("Only a server admin or the previous owner of a folder can invite a new owner");
        }

        // Other owners are demoted first, skipping the recipient; then all of the recipient's
        // permissions on the folder are revoked so that owner is the only one left before storing.
        removeOwner(foInfo, callingAccount);
        callingAccount.revokeAllFolderPermission(foInfo);
        callingAccount.grant(FolderPermission.owner(foInfo));
        getDAOProvider().getAccountDAO().store(callingAccount);
    }

    /**
     * Sends an answer to an invitation approval/decline event. This is called
     * from the client to acknowledge acceptance of an invitation.
     *
     * @param invitation
     * @param accepted   true if the invitation has been accepted, false if it has been
     *                   declined
     */
    private void sendInvitationResponseEmail(Invitation invitation,
                                             boolean accepted)
    {
        // The reply goes to the sender, who must have a local account found by email; the
        // recipient may be null. The mail is built and sent on the IO provider.
        Reject.ifNull(invitation, "Invitation is null");
        Account sender = getDAOProvider().getAccountDAO().findByEmail(invitation.getSender());
        if (sender == null) {
            // No local, no email
            logWarning("Could not send invitation response to " + invitation.getSender()
                    + " no account found with this name or email");
            return;
        }

        Account recipient = getDAOProvider().getAccountDAO().findByEmail(invitation.getRecipient());
        ResponseProcess responseProcess = new ResponseProcess(invitation, sender, recipient, accepted);
        getController().getIOProvider().startIO(() -> responseProcess.sendEmail());
    }

    /**
     * Sends an email to a user following a response to an invitation.
     */
    private class ResponseProcess {
        /**
         * Snapshot of the reply taken on the calling thread and used only by sendEmail on the IO
         * thread.
         */
        private final Invitation invitation;
        private final Account sender;
        private final Account recipient;
        private final boolean accepted;

        public ResponseProcess(Invitation invitation, Account sender, Account recipient, boolean accepted) {
            this.invitation = invitation;
            this.sender = sender;
            this.recipient = recipient;
            this.accepted = accepted;
        }

        /**
         * Run this in an IOProvider.
         */
        public void sendEmail() {
            // Renders the reply template in the sender's language with folder name, permission
            // label, invitor and invitee names and accepted or declined status, then mails it to
            // the sender's address.
            EmailUtil emailUtil = EmailUtil.getInstance(getController());

            VelocityContext context = new VelocityContext();

            SkinManager skinManager = new SkinManager(getController());
            skinManager.addDefaultURLs(context, sender);

            // The translator comes from the maintenance folder's resource class loader, localized
            // for the sender.
            ClassLoader classLoader = DAOProvider.getInstance(getController()).
                    getMaintenanceFolder().getResourcesClassloaderloader();
            Translator translator = Translator.findOrCreate(null, classLoader, sender);
            context.put("language", sender.getLanguage());
            context.put("t", translator);

            context.put("invitationResponseSubject",
                    translator.get("mail.invitation_response.salutation"));
            context.put("folderName", invitation.getPermission()
                    .getFolder().getLocalizedName());
            context.put("permission", translator.get(invitation.getPermission()
                    .getMode().getTranslationKey()));
            context.put("inviteeUsername", invitation.getRecipient());

            // Without a display name, the username is used as invitor name.
            if (sender.getDisplayName() == null) {
                // Adhoc account that has no logged in yet.
                context.put("invitorUsername", sender.getUsername());
            } else {
                context.put("invitorUsername", sender.getDisplayName());
            }
            context.put("senderAccount", sender);
            // Names and usernames are escaped before they go into the context; the raw account
            // objects are added as well.
            context.put("senderName", VelocityTools.escapeXSite(sender.getDisplayName()));
            context.put("senderUsername", VelocityTools.escapeXSite(sender.getUsername()));

            // Recipient keys exist only when the recipient has a local account, so the template
            // must cope without them.
            if (recipient != null) {
                context.put("recipientAccount", recipient);
                context.put("recipientName", VelocityTools.escapeXSite(recipient.getDisplayName()));
                context.put("recipientUsername", VelocityTools.escapeXSite(recipient.getUsername()));
            }


            String status;
            if (accepted) {
                status = translator.get("mail.invitation_response.accepted");
            } else {
                status = translator.get("mail.invitation_response.declined");
            }
            context.put("status", status);

            String body = EmailTemplate.INVITATION_RESPONSE.render(
                    getController(), context, sender);

            // The template is rendered before the address check; with no address for the sender
            // nothing is sent.
            String toEmail = emailUtil.retrieveEmail(sender);
            if (StringUtils.isBlank(toEmail)) {
                logWarning("Unable to send invitation reply to "
                        + sender + ". No email address found");
                return;
            }

            MimeMessage mail = emailUtil.createMimeMessage(toEmail,
                    translator.get("mail.invitation_response.salutation"), body);
            // Set from-headers
            try {
                InternetAddress fromAddr = emailUtil.getDefaultFrom();
                mail.setFrom(fromAddr);
                mail.saveChanges();
            } catch (Exception e) {
                logWarning("Failed to send email to " + toEmail + ". " + e, e);
            }

            if (emailUtil.sendMessage(mail)) {
                logFine("Invitation to " + invitation.getPermission().getFolder().
                        getLocalizedName() + " sent to " + toEmail);
            } else {
                logWarning("Failed to send email to " + toEmail);
            }
        }
    }

    @Override
    public void setFolderPermission(AccountInfo aInfo,FolderInfo foInfo,
                                    FolderPermission newPermission)
    {
        // A call through the service interface counts as a local change, so listeners are notified
        // and the change is forwarded through federation.
        setFolderPermission(aInfo, foInfo, newPermission, false);
    }

    /**
     * Requires folder admin permission. A null newPermission removes the target's access. Owner
     * requests follow the ownership rules below; all other requests replace the target's
     * permissions on the folder, notify listeners, adjust the Windows ACL, store the account and
     * forward through federation.
     */
    public void setFolderPermission(AccountInfo aInfo, FolderInfo foInfo,
                                     FolderPermission newPermission, boolean federatedPermissionChange)
    {
        Reject.ifNull(aInfo, "AccountInfo");
        Reject.ifNull(foInfo, "FolderInfo is null");
        if (newPermission != null) {
            Reject.ifFalse(foInfo.equals(newPermission.getFolder()),
                "Mismatch: Permission needs to be on same folder");
        }
        // TODO: Allow folder owner?
        Account callingAccount = requiresPermission(FolderPermission.admin(foInfo));
        Account targetAccount = getDAOProvider().getAccountDAO().findByID(aInfo.getOID());
        Reject.ifNull(targetAccount, "Target Account not found");
        boolean targetIsOwner = targetAccount.hasOwnerPermission(foInfo);

        boolean newPermissionWasOwner = false;
        boolean fallBackToMaxPermission = false;

        // Permission mode reduction
        if (targetAccount.isLimitedUser() && newPermission != null) {
            // Fall back to limited user permission
            String maxPermissionMode = ConfigurationServerEntry.SECURITY_FOLDER_LIMITED_USER_PERMISSION.getValue(getController());
            FolderPermission maxPermission =
            FolderPermission.get(foInfo, AccessMode.valueOf(maxPermissionMode));
            if (!maxPermission.implies(newPermission) && !maxPermission.equals(newPermission)) {
                newPermissionWasOwner = newPermission.getMode() == AccessMode.OWNER;
                newPermission = maxPermission;
                fallBackToMaxPermission = true;
            }
        }

        // Disallow admin to be set on federated user
        if (targetAccount.getServer() != null && targetAccount.getServer().isFederatedService()) {
            if (newPermission instanceof FolderAdminPermission) {
                throw new IllegalArgumentException("Setting unsupported permission: ADMIN to federated " +
                        "account " + targetAccount.getUsername() + " on " + newPermission.getFolder().getName());
            }
        }

        // An owner request is refused for server admins, for accounts with a storage size of zero,
        // and, when ownership is not changeable, for targets that are not yet owner.
        if (newPermission != null && newPermission.getMode() == AccessMode.OWNER) {
            // Admin cannot be owner of a folder. If the folder permissions of the admin were set
            // by himself there is something wrong!
            Reject.ifTrue(targetAccount.hasPermission(AdminPermission.INSTANCE),
                    "Unable to set admin-account " + targetAccount.getUsername() + " as owner of folder " + foInfo.getName());
            Reject.ifTrue(targetAccount.getOSSubscription().getStorageSize() == 0,
                    "Unable to change owner. Target account " + targetAccount.getUsername() +
                            " has 0 GB space (no quota).");

            if (!ConfigurationEntry.FOLDER_OWNERSHIP_CHANGEABLE.getValueBoolean(getController()) &&
                    !targetIsOwner) {
                throw new SecurityException("Not allowed to change owner on this server.");
            }

            // A caller who is neither server admin nor admin of their own organization must own
            // the folder, and ownership is then offered through an owner invitation instead of
            // being granted; the status code is only logged.
            if (!callingAccount.hasPermission(AdminPermission.INSTANCE) && !callingAccount.isAdminOfOwnOrganization()) {
                requiresPermission(FolderPermission.owner(foInfo));

                StatusCode status = changeOwner(callingAccount, targetAccount, foInfo);
                logFine("Changing owner of Folder %s from %s to %s: %d", foInfo.getId(), callingAccount.getUsername(),
                        targetAccount.getUsername(), status.getCode());
                return;
            }

            // Remove previous owner
            removeOwner(foInfo, targetAccount);
        } else {
            // Don't remove ownership if target is owner.
            if (targetIsOwner) {
                throw new SecurityException("Unable to remove owner "
                        + targetAccount.getUsername());
            }
        }

        // If target has another permissions, save permission to find out if new permission is changed
        // or removed.
        FolderPermission oldFolderPermission = targetAccount.getPermissionFor(foInfo);
        // Remove all permissions older permissions on folder
        targetAccount.revokeAllFolderPermission(foInfo);

        // A folder admin request while folder admin is hidden grants nothing and is treated as a
        // removal; if that admin mode came from capping an ownership request, the call fails
        // instead.
        if (newPermission != null) {
            if (newPermission.getMode() == AccessMode.ADMIN && !ConfigurationEntry.SECURITY_PERMISSIONS_SHOW_FOLDER_ADMIN.getValueBoolean(getController())) {
                logWarning("User '" + targetAccount.getUsername() + "' tried to set FolderAdminPermission to "
                        + " Folder '" + newPermission.getFolder().getName()
                        + "' although it is disabled to set FolderAdminPermission");
                if (fallBackToMaxPermission && newPermissionWasOwner) {
                    throw new SecurityException("Cannot pass ownership to '" + targetAccount.getDisplayName()
                            + "'. User does not have enough quota.");
                }
                newPermission = null;
            } else {
                targetAccount.grant(newPermission);
            }
        }

        // Removed fires for old without new, received for new without old, changed for both;
        // nothing fires when neither exists or when the change came through federation.
        if (permissionListeners != null && !federatedPermissionChange) {
            Account finalCallingAccount = callingAccount;
            if (oldFolderPermission != null && newPermission == null) {
                // Permission removed
                permissionListeners.forEach(iL -> iL.permissionRemoved(finalCallingAccount, targetAccount,
                        oldFolderPermission));
            }
            if (oldFolderPermission == null && newPermission != null) {
                // Permission received
                FolderPermission finalNewPermission = newPermission;
                permissionListeners.forEach(iL -> iL.permissionReceived(finalCallingAccount, targetAccount,
                        finalNewPermission));
            }
            if (oldFolderPermission != null && newPermission != null) {
                // Permission changed
                FolderPermission finalNewPermission = newPermission;
                permissionListeners.forEach(iL -> iL.permissionChanged(finalCallingAccount, targetAccount,
                        finalNewPermission));
            }
        }

        // If folder is on Windows server, set acl
        if (OSUtil.isWindowsSystem() && getMySelf().isServer()) {
            setPermissionAsACL(foInfo, newPermission, targetAccount);
        }

        // Stored after the ACL step, so a SecurityException from the ACL code leaves the account
        // unsaved.
        getDAOProvider().getAccountDAO().store(targetAccount);

        // The capped permission is already stored, yet the caller gets an exception naming the
        // highest allowed mode, and the federation steps below do not run.
        if (fallBackToMaxPermission) {
            throw new SecurityException("Highest permission for " +
                    targetAccount.getUsername() + " is " + newPermission.getMode());
        }

        // A removal is sent as NO_ACCESS. After each change, whether local or federated, the
        // accounts with permissions on the folder are passed on for cleanup of accounts left
        // without permissions.
        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController()) &&
                ConfigurationEntry.SERVER_FEDERATED_SHARING.getValueBoolean(getController()))
        {
            if (!federatedPermissionChange) {
                // Send the permission change via federation
                String perm = newPermission != null ? newPermission.getMode().name() : AccessMode.NO_ACCESS.name();
                new FederationAccountHandler(getController()).sendPermissionChange(targetAccount, foInfo, perm);
            }

            Collection<Account> accounts = getDAOProvider().
                    getAccountDAO().findWithFolderPermission(foInfo);
            new FederationAccountHandler(getController()).deleteAccountsWithoutPermissions(accounts);
        }
    }

    /**
     * Offers ownership by sending an owner invitation from this server in the current owner's
     * name; acceptInvitation's owner branch then performs the transfer. Returns OK when both
     * accounts are the same, an invitation already exists or one was sent, and PRECONDITION_FAILED
     * when the new owner's storage size is zero or too small.
     */
    private StatusCode changeOwner(@NotNull Account currentOwner, @NotNull Account newOwner, @NotNull FolderInfo foInfo) {
        if (currentOwner.equals(newOwner)) {
            return StatusCode.OK;
        }

        String emailAddress = newOwner.getUsername();
        // Accounts authenticated by Shibboleth with at least one email are invited by their first
        // email instead of their username.
        if (newOwner.authByShibboleth() && !newOwner.getEmails().isEmpty()) {
            emailAddress = newOwner.getEmails().get(0);
        }

        if (getDAOProvider().getInvitationDAO().isInvited(foInfo, emailAddress)) {
            return StatusCode.OK;
        }

        long storageSize = newOwner.getOSSubscription().getStorageSize();
        if (storageSize == 0) {
            return StatusCode.PRECONDITION_FAILED;
        }

        Folder folder = foInfo.getFolder(getController());
        // The size check runs only when the folder is hosted here; for example a storage size of
        // 1000 against a folder total of 1200 fails.
        if (folder != null && storageSize < folder.getStatistic().getTotalSize()) {
            return StatusCode.PRECONDITION_FAILED;
        }

        // A folder not hosted here skips the size check and only logs a warning; the invitation is
        // still sent.
        if (folder == null) {
            // TODO: Maybe we should throw a SecurityException
            logWarning("Unable to check quota while passing ownership to " + newOwner.getUsername()
                    + ". Folder not hosted here");
        }

        Invitation invitation = new Invitation(FolderPermission.get(foInfo, AccessMode.OWNER));
        invitation.setSenderDevice(getController().getMySelf().getInfo());
        invitation.setSender(currentOwner.getUsername());
        invitation.setRecipient(emailAddress);
        getService(FolderService.class).sendInvitation(invitation, true);
        return StatusCode.OK;

    }

    /**
     * Sets a new permission on the given folder by changing the file system
     * ACL of the LDAP user of the target account.
     *
     * @param foInfo        the folder to change
     * @param newPermission the new permissions
     * @param targetAccount the account to set the permission
     */
    private void setPermissionAsACL(FolderInfo foInfo,
                                    FolderPermission newPermission, Account targetAccount)
    {
        // Acts only when ACL import is enabled, the account was imported via LDAP and the folder
        // is hosted locally; in all other cases it returns without change. Failing to resolve the
        // user's principal ends in a SecurityException.
        if (!ConfigurationServerEntry.ACL_IMPORT_ENABLED.
                getValueBoolean(getController())) {
            return;
        }

        // Check if this account was imported via ldap
        if (StringUtils.isBlank(targetAccount.getLdapDN())) {
            logFine(targetAccount + " was not imported via LDAP -> not changing ACL");
            return;
        }

        Folder folder = foInfo.getFolder(getController());
        if (folder == null) {
            logFine(foInfo + " is not hosted here -> not changing ACL");
            return;
        }
        Path folderBase = folder.getLocalBase();

        // Load the username of the target account
        UserPrincipal user;
        try {
            user = retrieveUserPrincipal(folderBase, targetAccount);
        } catch (IOException ioe) {
            throw new SecurityException("Could not retrieve user name. " + ioe.getMessage());
        }

        if (user == null) {
            throw new SecurityException("The LDAP/AD connection could not" +
                    " be established.");
        }

        if (newPermission == null) {
            // The permission was removed =>> remove the acl
            removeACL(user, folderBase);
            return;
        }

        setACL(newPermission, user, folderBase);
    }

    /**
     * Read maps to the read set, read/write and folder admin both map to the read/write set, and
     * owner maps to the owner set and also makes the user owner of the base directory.
     */
    private void setACL(FolderPermission newPermission, UserPrincipal user, Path folderBase) {
        Set<AclEntryPermission> newPerm = null;
        boolean setOwner = false;
        // Add the new permission
        if (newPermission instanceof FolderReadPermission) {
            newPerm = buildReadPermission();
        } else if (newPermission instanceof FolderReadWritePermission
                || newPermission instanceof FolderAdminPermission) {
            // for now it is not needed to distinguish admin permission,
            // because this does not exist on the local filesystem.
            newPerm = buildReadWritePermission();
        } else if (newPermission instanceof FolderOwnerPermission) {
            newPerm = buildOwnerPermission();
            setOwner = true;
        }

        // Set the ACLs
        AclFileAttributeView view = Files.getFileAttributeView(folderBase,
                AclFileAttributeView.class);
        if (view == null) {
            logWarning("Could not set ACLs. The file system does not support ACLs.");
            throw new SecurityException("Could not change the permission. Please contact your administrator.");
        }

        // Build the new ACL entry and insert it in place of the existing allow
        // entries of the principal, or at the beginning of the acl list
        List<AclEntry> acls = null;
        try {
            acls = view.getAcl();
            // The new entry is an ALLOW entry inherited by both subdirectories and files, so it
            // covers the folder's whole content.
            AclEntry newEntry = AclEntry
                    .newBuilder()
                    .setFlags(AclEntryFlag.DIRECTORY_INHERIT,
                            AclEntryFlag.FILE_INHERIT).setType(AclEntryType.ALLOW)
                    .setPermissions(newPerm).setPrincipal(user).build();

            // The index of the principal's first entry of any type is the insertion point; its
            // ALLOW entries are then removed and DENY entries kept. Example: [A allow, U deny, U
            // allow, B allow] gives i=1, after removal [A, U deny, B], after insertion [A, U new,
            // U deny, B]. Without an entry for U the new one goes first.
            int i = 0;
            boolean added = false;
            // search for the entry of the principal
            for (AclEntry entry : acls) {
                if (entry.principal().equals(user)) {
                    added = true;
                    break;
                }
                i++;
            }
            acls.removeIf(entry -> entry.principal().equals(user)
                    && entry.type() == AclEntryType.ALLOW);
            if (added) {
                acls.add(Math.min(i, acls.size()), newEntry);
            } else {
                acls.add(0, newEntry);
            }
        } catch (IOException ioe) {
            logWarning("Could not retrieve the current ACLs while trying to set new ACLs. " + ioe);
            throw new SecurityException("Could not change the permission. Please contact your administrator.");
        }

        // Overwrite the old permissions
        try {
            // setAcl replaces the whole list at once with the edited copy.
            view.setAcl(acls);
        } catch (IOException ioe) {
            logWarning("Could not set new ACLs while trying to set new ACLs. " + ioe);
            throw new SecurityException("Could not change the permission. Please contact your administrator.");
        }

        // Set file owner if necessary
        if (setOwner) {
            try {
                view.setOwner(user);
            } catch (IOException ioe) {
                logWarning("Could not set new owner while trying to set new ACLs. " + ioe);
                throw new SecurityException("Could not set the new owner. Please contact your administrator.");
            }
        }
    }

    /**
     * Unlike setACL, this drops every entry of the principal, DENY entries included, and writes
     * the remaining list back.
     */
    private void removeACL(UserPrincipal user, Path folderBase) {
        AclFileAttributeView view = Files.getFileAttributeView(folderBase, AclFileAttributeView.class);
        if (view == null) {
            logWarning("Could not remove ACLs. The file system does not support ACLs.");
            throw new SecurityException("Could not change the permission. Please contact your administrator.");
        }

        List<AclEntry> newACLs = null;
        try {
            List<AclEntry> currentACLs = view.getAcl();
            newACLs = new ArrayList<AclEntry>(currentACLs.size() - 1);
            // search for the entry of the principal
            for (AclEntry entry : currentACLs) {
                if (!entry.principal().equals(user)) {
                    newACLs.add(entry);
                }
            }
        } catch (IOException ioe) {
            logWarning("Could not retrieve the current ACLs while trying to remove ACLs. " + ioe);
            throw new SecurityException("Could not change the permission. Please contact your administrator.");
        }

        try {
            view.setAcl(newACLs);
        } catch (IOException ioe) {
            logWarning("Could not set new ACLs while trying to remove ACLs. " + ioe);
            throw new SecurityException("Could not change the permission. Please contact your administrator.");
        }
    }

    /**
     * Asks each configured LDAP server for the sAMAccountName of the account's DN; lookup errors
     * are logged at fine level and the next server is tried, and the first non-blank name wins.
     * Returns null when no server answered, otherwise the principal of that name on the folder's
     * file system.
     */
    private UserPrincipal retrieveUserPrincipal(Path folderBase, Account targetAccount) throws IOException {
        String sAMAccountName = null;
        List<LDAPConfiguration> ldapServers = Server.getInstance(getController()).getLDAPServers();
        for (LDAPConfiguration ldapConfig : ldapServers) {
            try {
                sAMAccountName = (String) LDAPUtils.getAttributeValue(ldapConfig.getServerURL(),
                        ldapConfig.getSearchUsername(),
                        Util.toString(LoginUtil.deobfuscate(ldapConfig.getPasswordObf())),
                        ldapConfig.getSearchBase(), "(distinguishedName="
                                + targetAccount.getLdapDN() + ")",
                        "sAMAccountName");
            } catch (IllegalStateException | NamingException e) {
                logFine("Retrieving account name failed. " + e);
            }
            if (StringUtils.isNotBlank(sAMAccountName)) {
                break;
            }
        }

        if (sAMAccountName == null) {
            return null;
        }

        FileSystem fileSystem = folderBase.getFileSystem();
        UserPrincipalLookupService lookupService = fileSystem.getUserPrincipalLookupService();
        // The standard lookup throws UserPrincipalNotFoundException, an IOException, for an
        // unknown name; setPermissionAsACL turns it into a SecurityException.
        return lookupService.lookupPrincipalByName(sAMAccountName);
    }

    /**
     * The six read rights; the two larger sets below are built on top of this one.
     */
    private static Set<AclEntryPermission> buildReadPermission() {
        Set<AclEntryPermission> permissions = new HashSet<AclEntryPermission>();
        permissions.add(AclEntryPermission.EXECUTE);
        permissions.add(AclEntryPermission.READ_ACL);
        permissions.add(AclEntryPermission.READ_ATTRIBUTES);
        permissions.add(AclEntryPermission.READ_DATA);
        permissions.add(AclEntryPermission.READ_NAMED_ATTRS);
        permissions.add(AclEntryPermission.SYNCHRONIZE);
        return permissions;
    }

    private static Set<AclEntryPermission> buildReadWritePermission() {
        // Adds five write rights to the read set, eleven rights in all.
        Set<AclEntryPermission> permissions = buildReadPermission();
        permissions.add(AclEntryPermission.APPEND_DATA);
        permissions.add(AclEntryPermission.DELETE);
        permissions.add(AclEntryPermission.WRITE_ATTRIBUTES);
        permissions.add(AclEntryPermission.WRITE_DATA);
        permissions.add(AclEntryPermission.WRITE_NAMED_ATTRS);
        return permissions;
    }

    private static Set<AclEntryPermission> buildOwnerPermission() {
        // Adds three rights to the read/write set, fourteen in all, including changing owner and
        // ACL.
        Set<AclEntryPermission> permissions = buildReadWritePermission();
        permissions.add(AclEntryPermission.DELETE_CHILD);
        permissions.add(AclEntryPermission.WRITE_OWNER);
        permissions.add(AclEntryPermission.WRITE_ACL);
        return permissions;
    }

    /**
     * Removes all FolderOwnerPermissions from the given FolderInfo except for the given account.
     * Convert the revoked FolderOwnerPermission to a FolderAdminPermission or a read/write permission.
     * @param foInfo
     * @param accountToSkip if <code>Null</code>, all FolderOwnerPermissions will be removed,
     *                      else a specific FolderOwnerPermission can be skipped.
     */
    private void removeOwner(FolderInfo foInfo, Account accountToSkip) {
        // A null accountToSkip never equals an account, so every owner is demoted. Each demoted
        // owner gets folder admin when that permission is shown, otherwise read/write, and is
        // stored on its own.
        Collection<Account> accounts = getDAOProvider()
                .getAccountDAO()
                .findWithFolderPermission(foInfo);
        if (accounts.isEmpty()) {
            return;
        }
        FolderOwnerPermission folderOwnerPermission = FolderPermission.owner(foInfo);
        for (Account account : accounts) {
            if (account.equals(accountToSkip)) {
                continue;
            }

            if (account.hasPermission(folderOwnerPermission)) {
                account.revoke(folderOwnerPermission);
                FolderPermission newPermission;
                if (ConfigurationEntry.SECURITY_PERMISSIONS_SHOW_FOLDER_ADMIN.getValueBoolean(getController())) {
                    newPermission = FolderPermission.admin(foInfo);
                } else {
                    newPermission = FolderPermission.readWrite(foInfo);
                }
                account.grant(newPermission);
                getDAOProvider().getAccountDAO().store(account);
                logInfo("Removed owner " + account.getUsername()
                        + " from " + foInfo.getLocalizedName() + ". Granted: " + newPermission);
            }
        }
    }

    @Override
    public ServerInfo getHostingService(String username) {
        // Blank names give null without a lookup; otherwise federation discovery searches local
        // and federated accounts.
        if (StringUtils.isBlank(username)) {
            return null;
        }
        FederationAccountDiscovery accountDiscovery = new FederationAccountDiscovery(getController());

        // Try to find local or federated account...
        ServerInfo service = accountDiscovery.getLocalOrFederatedService(username);
        if (service == null) {
            logFine("Can't find service for account " + username);
            return null;
        }

        return service;
    }

    // Helper methods *********************************************************

    public void addInvitationListener(InvitationListener invitationListener) {
        // The list is created on first use; it accepts duplicates, so a listener added twice is
        // notified twice.
        if (invitationListeners == null) {
            invitationListeners = new ArrayList<>();
        }
        invitationListeners.add(invitationListener);
    }

        public void addPermissionListener(PermissionListener permissionListener) {
        // Same lazy creation and duplicate behaviour as addInvitationListener.
        if (permissionListeners == null) {
            permissionListeners = new ArrayList<>();
        }
        permissionListeners.add(permissionListener);
    }

    public void removeInvitationListener(InvitationListener invitationListener) {
        // Removes one occurrence; does nothing before the first add.
        if (invitationListeners == null || invitationListeners.isEmpty()) {
            return;
        }
        invitationListeners.remove(invitationListener);
    }

    public void removePermissionListener(PermissionListener permissionListener) {
        // Removes one occurrence; does nothing before the first add.
        if (permissionListeners == null || permissionListeners.isEmpty()) {
            return;
        }
        permissionListeners.remove(permissionListener);
    }

    private FolderSettings getFolderSettings(FolderInfo foInfo) {
        // Settings are looked up by folder ID; null means none are stored for the folder.
        return getDAO().findByID(foInfo.id);
    }

    private AccountDetails getAccountDetails(Account account) {
        return AccountDetailsUtil.collectAccountDetails(getController(), account);
    }

    /**
     * Synchronized like setDefaultPermission; the fine log names the account of the current call.
     */
    private synchronized void storeSettings(FolderSettings foSecSettings) {
        Reject.ifNull(foSecSettings, "Folder security settings are null");
        getDAO().store(foSecSettings);
        if (isFine()) {
            logFine("Updated " + foSecSettings + " by " + getAccount());
        }
    }

    private FolderSettingsDAO getDAO() {
        // The folder settings DAO also answers isFederated for getAccountDetails.
        return getDAOProvider().getFolderSettingsDAO();
    }

    @Override
    public void notifyAccountStateChanged(final Account... accounts) {
        // Runs the account state update on the IO provider, so the caller does not wait for it.
        getController().getIOProvider().startIO(() ->
            new AccountStateNotifier(getController()).updateAccountStates(accounts)
        );
    }

    /**
     * Sends update/remove messages to all online nodes that have that folder.
     *
     * @param foSecSettings
     */
    private void notifyNodes(FolderSettings foSecSettings) {
        Reject.ifNull(foSecSettings, "FolderSettings");
        // Only connected nodes whose last folder list contains the folder get an
        // AccountStateChanged message, sent asynchronously; nodes without a folder list are
        // skipped.
        for (Member node : getController().getNodeManager()
                .getConnectedNodes()) {
            FolderList folderList = node.getLastFolderList();
            if (folderList != null
                    && folderList.contains(foSecSettings.getFolder(), node)) {
                node.sendMessagesAsynchron(new AccountStateChanged(node
                        .getInfo(), 1));
            }
        }
    }
}
