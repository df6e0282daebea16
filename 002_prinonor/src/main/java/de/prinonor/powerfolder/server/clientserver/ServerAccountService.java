/*
 * Implements the server side of the account service. It covers registration and account creation,
 * per-operation permission checks, account merges and e-mail address changes confirmed by tokens,
 * deletion of accounts and whole organizations, periodic account checks, and the e-mails these
 * flows send. Most public actions come with a boolean "...Allowed" method that decides whether the
 * current caller may run them, and many actions repeat that check through requiresLogin,
 * requiredAdminPermission or a direct call. Merge and add-address requests reuse tokens recorded
 * in a "token_info" array inside the account's JSON data, which findToken and storeToken read and
 * append to. Mails and referral bookkeeping are handed to the controller's IO provider, so the
 * calling request does not wait for them.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Feature;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.GroupFilterModel;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.clientserver.RegisterFailedException;
import de.prinonor.powerfolder.clientserver.RemoteCallException;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.clientserver.UpdateEmailResponse;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.FolderSettingsFilterModel;
import de.prinonor.powerfolder.domain.Session;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderCreatePermission;
import de.prinonor.powerfolder.security.FolderRemovePermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.security.NotAuthorizedException;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.servlet.http.HttpServletRequest;

import org.apache.http.client.utils.URIBuilder;
import org.apache.velocity.VelocityContext;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * On server account service.
 */
public class ServerAccountService extends AbstractServerService implements AccountService {

    /**
     * Query parameter names and the action value of the verification link assembled in
     * createTokenContext; the link carries the action, the account name, the token ID and the
     * e-mail address.
     */
    private static final String ACTION_PARAM = "action";
    private static final String NAME_PARAM = "name";
    private static final String TOKEN_PARAM = "token";
    private static final String EMAIL_PARAM = "email";
    private static final String VERIFY_VALUE = "verify";

    /**
     * Shared skin helper, used only by createTokenContext. The initializer runs after the
     * superclass constructor has returned, so getController() already yields the controller passed
     * to the constructor.
     */
    private de.prinonor.powerfolder.server.web.design.SkinManager webContextHelper = new de.prinonor.powerfolder.server.web.design.SkinManager(getController());

    public ServerAccountService(Controller controller) {
        super(controller);
    }

    /**
     * Permission check for the four-argument register. The flags are forwarded, but the
     * five-argument check below decides only on the caller and the configuration.
     */
    public boolean registerAllowed(
            String username, String password, boolean facebook, String inviteToken) {
        return registerAllowed(username, password, facebook, inviteToken, true);
    }

    /**
     * Validating registration entry point that throws instead of returning null. It first decides
     * whether registration is allowed at all, then checks the username, the password length, the
     * address format and duplicates, and finally creates the account through the five-argument
     * register. The value handed on as ignoreInviteToken is the negation of synchronize.
     * createAccount sends the registration e-mail only if that flag is true, so accounts marked
     * for synchronization get no welcome mail from here.
     */
    @Override
    public Account register(
            String username, String password, boolean facebook, String inviteToken)
            throws RegisterFailedException {
        // Starting point: invite-based registration counts as allowed only when both the general
        // invite switch and the new-user invite switch are on.
        boolean allowed = ConfigurationEntry.SERVER_INVITE_ENABLED
                                  .getValueBoolean(getController()) &&
                                  ConfigurationEntry.SERVER_INVITE_NEW_USERS_ENABLED
                                          .getValueBoolean(getController());
        boolean synchronize = false;
        boolean created = false;
        // With LDAP, a username found in the directory (checked trimmed and lowercased) is allowed
        // regardless of the invite switches and needs no synchronization. A username not found is
        // marked for synchronization and stays allowed only if the database authenticator is part
        // of the authentication order.
        if (de.prinonor.powerfolder.server.security.auth.LDAPUtils.isEnabled(getController())) {
            created = new de.prinonor.powerfolder.server.federation.FederationAccountDiscovery(getController()).existsInLDAP(
                    username.trim().toLowerCase());
            synchronize = !created;
            if (created) {
                allowed = true;
            } else {
                // Finally check local database if account is allowed
                if (allowed) {
                    allowed = de.prinonor.powerfolder.server.security.auth.AuthenticatorChain.isInAuthOrder(getController(),
                            de.prinonor.powerfolder.server.security.auth.AuthenticatorChain.AuthenticationMethods.DATABASE);
                }
            }
        }
        // Shibboleth: check whether the domain is registered by an organization
        if (!created && de.prinonor.powerfolder.server.security.auth.AuthenticatorChain.isInAuthOrder(getController(),
                de.prinonor.powerfolder.server.security.auth.AuthenticatorChain.AuthenticationMethods.SHIBBOLETH)) {
            synchronize = !de.prinonor.powerfolder.server.db.DAOProvider.getInstance(getController()).getOrganizationDAO()
                                  .existsWithDomainFromEmail(username);
        }

        // The permission decision is made before any input validation, so a disallowed request
        // fails with this message even for malformed input.
        if (!allowed) {
            String msg = username + ": Unable to register new account: "
                    + "Not allowed on this server.";
            logWarning(msg);
            throw new RegisterFailedException(msg);
        }
        // A null password passes this check; only a non-null password shorter than six characters
        // fails, so "abc12" (five characters) is rejected. When both problems apply, both are
        // appended to one message.
        if (StringUtils.isEmpty(username)
                || (password != null && password.length() < 6)) {
            StringBuilder msg = new StringBuilder();
            msg.append("Unable to register new account from ");
            msg.append(getCallSource());
            msg.append(": ");
            if (StringUtils.isEmpty(username)) {
                msg.append("The username was empty. ");
            }
            if (password != null && password.length() < 6) {
                msg.append("Password to short.");
            }
            logSevere(msg.toString());
            throw new RegisterFailedException(msg.toString());
        }
        // LoginUtil decides what counts as a valid username; the message reports a failure as an
        // invalid e-mail address.
        if (!LoginUtil.isValidUsername(getController(), username)) {
            StringBuilder msg = new StringBuilder();
            msg.append("Unable to register new account from ");
            msg.append(getCallSource());
            msg.append(": Username '");
            msg.append(username);
            msg.append("' is not a valid e-mail address.");

            logSevere(msg.toString());
            throw new RegisterFailedException(msg.toString());
        }
        if (getAccountDAO().findByUsername(username) != null
                || getAccountDAO().findByUsername(username.trim().toLowerCase()) != null) {
            StringBuilder msg = new StringBuilder();
            msg.append("Unable to register new account from ");
            msg.append(getCallSource());
            msg.append(": Username '");
            msg.append(username);
            msg.append("' already exists.");
            logSevere(msg.toString());
            throw new RegisterFailedException(msg.toString());
        }

        // createAccount can still return null after these checks, for example when the domain
        // allowlist rejects the address, so this method may return null.
        return register(username, password, facebook, inviteToken, !synchronize);
    }

    /**
     * The parameters are unused here. A call from another server node passes unconditionally;
     * otherwise self-registration must be enabled in the configuration or the caller must hold the
     * admin permission.
     */
    public boolean registerAllowed(String username, String password,
            boolean facebook, String inviteToken, boolean ignoreInvite) {
        if (callFromServerNode()) {
            return true;
        }

        // If self-register is enabled anybody can register
        Account caller = getAccount();
        return ConfigurationEntry.SERVER_REGISTER_ENABLED.getValueBoolean(getController()) ||
                (caller != null && caller.hasPermission(AdminPermission.INSTANCE));
    }

    /**
     * Plain creation path without a requested server. allowReferral is true, so the registration
     * domain allowlist applies; failures are logged and yield null rather than an exception.
     */
    @Override
    public Account register(String username, String password, boolean facebook, String inviteToken, boolean ignoreInviteToken) {
        return createAccount(username, password, null, inviteToken, ignoreInviteToken, true);
    }

    /**
     * Deprecated variant that ignores the federated server argument and applies the same check as
     * the five-argument overload.
     */
    @Deprecated
    public boolean registerAllowed(
            String username, String password,
            boolean facebook, ServerInfo federatedService, String inviteToken, boolean ignoreInvite) {
        return registerAllowed(username, password, facebook, inviteToken, ignoreInvite);
    }

    /**
     * Deprecated variant that drops the server argument, so the account is placed as if no server
     * had been requested.
     */
    @Override
    @Deprecated
    public Account register(
            String username, String password, boolean facebook,
            ServerInfo server, String inviteToken, boolean ignoreInviteToken) {
        return register(username, password, facebook, inviteToken, ignoreInviteToken);
    }

    /**
     * Only other server nodes may register invitees; user calls are refused whatever the
     * arguments.
     */
    public boolean registerInviteeAllowed(
            String username, String password, boolean facebook, ServerInfo invitingServer,
            String inviteToken, boolean ignoreInviteToken) {
        return callFromServerNode();
    }

    /**
     * Invitee path: the inviting server is passed as the requested server and allowReferral is
     * false. The domain allowlist is therefore skipped, and a federated server is checked by
     * validateFederatedService inside createAccount.
     */
    @Override
    public Account registerInvitee(String username, final String password,
            boolean facebook, ServerInfo inviteeServer,
            final String inviteToken, boolean ignoreInviteToken) {
        return createAccount(username, password, inviteeServer, inviteToken, ignoreInviteToken, false);
    }

    /**
     * @param server
     *            the server to check
     * @return the stored server if it is a validated federated service,
     *         otherwise null
     */
    @Nullable
    private ServerInfo validateFederatedService(ServerInfo server) {
        // The lookup uses only the ID, so the federated and validated flags are read from the
        // stored record, not from the object the caller supplied.
        if (server.getId() == null) {
            return null;
        }
        ServerInfo storedServer = getDAOProvider().getServerInfoDAO().findByID(server.getId());
        return storedServer != null && storedServer.isFederatedService()
                && storedServer.isValidated() ? storedServer : null;
    }

    /**
     * @param username
     * @param password
     * @param inviteToken
     * @param requestedServer
     *            The server as request by user
     * @return Account
     */
    @Nullable
    private Account createAccount(String username, String password,
            ServerInfo requestedServer, final String inviteToken, boolean ignoreInviteToken,
            boolean allowReferral) {
        // PRE Validation
        if (StringUtils.isEmpty(username)
                || (password != null && password.length() < 6)) {
            // Same pre-checks as register, repeated because registerInvitee and the five-argument
            // register reach this method directly. Here a failure logs a warning and returns null.
            logWarning("Unable to register new account '" + username + "' from "
                    + getCallSource() + ". Password mismatch/empty.");
            return null;
        }
        if (!LoginUtil.isValidUsername(getController(), username)) {
            logWarning("Unable to register new account '" + username + "' from "
                    + getCallSource() + ". Username is not a valid e-mail address.");
            return null;
        }
        if (getAccountDAO().findByUsername(username) != null
                || getAccountDAO().findByUsername(username.trim().toLowerCase()) != null) {

            logWarning(username + ": Unable to register new account from "
                    + getCallSource() + ". Already exists.");
            return null;
        }

        String allowedDomains = ConfigurationServerEntry.REGISTER_ACCOUNT_DOMAINS_ALLOWED.getValue(getController());
        if (allowReferral && StringUtils.isNotBlank(allowedDomains)) {
            List<String> domains = Arrays.asList(allowedDomains.trim().toLowerCase().replace("@", "").split(","));
            String domain = username.trim().toLowerCase();
            if (domain.indexOf('@') >= 0) {
                domain = domain.substring(domain.indexOf('@') + 1 );
            }

            if(!domains.contains(domain)) {
                StringBuilder msg = new StringBuilder();
                msg.append("Unable to register new account from ");
                msg.append(getCallSource());
                msg.append(": Username '");
                msg.append(username);
                msg.append("' not allowed to register.");
                logWarning(msg.toString());
                return null;
            }
        }

        // A requested server that claims to be federated must match a validated federated record.
        // The stored record replaces the supplied object, and invitingServerFederated later lets a
        // federated account be activated immediately.
        boolean invitingServerFederated = false;
        if (requestedServer != null && requestedServer.isFederatedService()) {
            ServerInfo validatedServer = validateFederatedService(requestedServer);
            if (validatedServer == null) {
                logWarning(username + ": Unable to register new account from "
                        + getCallSource() + ". Not a validated federated service: " + requestedServer.getWebUrl());
                return null;
            }
            requestedServer = validatedServer;
            invitingServerFederated = true;
        }

        // Account creation -----------------------------------
        Account account = AccountFactory
                .createAccountWithLanguage(getController());
        // Unless the feature for inactive registrations is enabled, the account counts as
        // activated from creation. The two-argument sendRegistrationEmail later treats a missing
        // activation date as the cue to include a registration token.
        if (Feature.REGISTER_DONT_ACTIVATE_ACCOUNTS.isDisabled()) {
            account.setActivationDate(new Date());
        }

        // With strict permissions, new accounts are explicitly granted both folder create and
        // folder remove permissions.
        if (ConfigurationEntry.SECURITY_PERMISSIONS_STRICT
                .getValueBoolean(getController())) {
            // Grant folder create permission if strict permissions enabled.
            account.grant(FolderCreatePermission.INSTANCE);
            account.grant(FolderRemovePermission.INSTANCE);
        }

        // Server placement: a requested server is kept, except that a non-federated one is
        // replaced by the cluster's node for new accounts when folders mount dynamically. Without
        // a requested server, the cluster picks the node.
        ClusterService clusterService = getService(ClusterService.class);
        if (requestedServer != null) {
            // this is the server requested by the calling process
            account.setServer(requestedServer);
            if (!requestedServer.isFederatedService()
                    && ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                            .getValueBoolean(getController())) {
                account.setServer(clusterService.getNodeForNewAccounts(null));
            }
        } else {
            account.setServer(clusterService.getNodeForNewAccounts(null));
        }

        // The username is stored lowercased and trimmed, the form that the duplicate checks look
        // for. setPasswordSalted receives the password as given, which may be null.
        account.setRegisterDate(new Date());
        account.setUsername(username.toLowerCase().trim());
        account.setPasswordSalted(password);

        // Check for LDAP -----------------------------------------------------
        boolean syncAccount = false;
        // If the directory knows a distinguished name for the normalized username, the account is
        // tied to it. syncAccount then makes the account details be pulled from the configured
        // LDAP servers after the first store.
        if (de.prinonor.powerfolder.server.security.auth.LDAPUtils.isEnabled(getController())) {
            String dn = new de.prinonor.powerfolder.server.federation.FederationAccountDiscovery(getController()).getLDAPDistinguishedName(
                    account.getUsername());

            if (StringUtils.isNotBlank(dn)) {
                syncAccount = true;
                account.setLdapDN(dn);
                password = null;
            }
        }

        // When configured, an account registered by a logged-in caller joins the caller's
        // organization.
        if (ConfigurationServerEntry.REGISTER_ACCOUNT_INHERIT_ORGANIZATION
                .getValueBoolean(getController()) && getAccount() != null) {
            account.setOrganizationOID(getAccount().getOrganizationOID());
        }
        // -- End LDAP

        if (!account.isFederatedAccount()) {
            // Quota setup for non-federated accounts. Storage is configured in megabytes, so 1024
            // becomes 1024*1024*1024 = 1073741824 bytes. Validity: 30 days gives now plus
            // 2592000000 ms, 0 and -1 leave validTill null, and values below -1 produce a date in
            // the past. The 24L factor keeps the product in long arithmetic, so large day counts
            // do not overflow int.
            Integer os = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB.getValueInt(getController());
            Integer days = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS.getValueInt(getController());
            Date validTill = null;
            if (days > 0) {
                validTill = new Date(System.currentTimeMillis() + days * 24L * 60 * 60 * 1000);
            } else if (days < -1) {
                validTill = new Date(System.currentTimeMillis() + (days * 24L * 60 * 60 * 1000));
            }
            account.getOSSubscription().setStorageSize(os * 1024L * 1024L);
            account.getOSSubscription().setValidTill(validTill);
        }

        // Invited ----------------------------------------------------------
        if (StringUtils.isNotBlank(inviteToken)) {
            // Referral bookkeeping runs on an IO thread. The lambda needs an effectively final
            // copy, because account is reassigned later in this method.
            final Account fAccount = account;
            Runnable runnable = () -> getService(ReferralService.class).referredBy(fAccount, inviteToken);
            getController().getIOProvider().startIO(runnable);
        }

        // Auto-renew uses the configured number of licensed computers and whether the server
        // registers pro accounts; the max-folder branch below reads isProUser after this call.
        account.setAutoRenew(ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_COMPUTERS.getValueInt(getController()), null,
                AccountFactory.isRegisterProAccount(getController()));

        // Non-pro accounts that are still unlimited get the configured folder limit when one is
        // set, and pro accounts are made unlimited. A non-pro account with no configured limit
        // keeps its default.
        if (ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS.hasNonBlankValue(getController()) && !account.isProUser() &&
            account.isMaxFoldersUnlimited()) {
            account.setMaxFolders(ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS.getValueInt(getController()));
        } else if (account.isProUser()) {
            account.setMaxFoldersUnlimited();
        }

        // Only for local or cluster placement: the language is taken from the current HTTP
        // request, if there is one. A RuntimeException there is logged, and the account keeps its
        // language.
        if (requestedServer == null || requestedServer.isClusterServer()) {
            HttpServletRequest req = de.prinonor.powerfolder.server.web.auth.AuthSupport.getCurrentRequest();
            if (req != null) {
                try {
                    account.setLanguage(Translator.getLanguage(req, account));
                } catch (RuntimeException e) {
                    logWarning("Could not set language to new account "
                            + account.getUsername(), e);
                }
            }
        }
        // Requires both a validated federated inviting server and a federated account; other
        // accounts keep the activation decided above.
        if (invitingServerFederated && account.isFederatedAccount()) {
            // Accounts from a validated federated service are activated directly.
            account.setActivationDate(new Date());
        }

        // Store account first before LDAP VERIFY phase
        getAccountDAO().store(account);

        // Each configured LDAP server is tried in turn. Every successful retrieval stores the
        // returned account, and a failure on one server is logged before the loop moves on. After
        // the loop, the account is reloaded by OID so the returned object reflects what the
        // synchronizer stored.
        if (syncAccount) {
            boolean synced = false;
            for (LDAPConfiguration config : de.prinonor.powerfolder.server.core.Server.getInstance(getController()).getLDAPServers()) {
                try {
                    Account ldapAccount = new de.prinonor.powerfolder.server.security.auth.LDAPAccountSynchronizer(getController(), config).retrieveAccount(
                            account.getUsername(), account.getLdapDN());
                    if (ldapAccount != null) {
                        synced = true;
                        getAccountDAO().store(ldapAccount);
                    }
                } catch (RuntimeException e) {
                    logWarning(account.getUsername()
                            + "Unable to sync account details from LDAP with DN: "
                            + account.getLdapDN(), e);
                }
            }
            if (!synced) {
                logWarning(account.getUsername()
                        + "Unable to sync account details from LDAP with DN: "
                        + account.getLdapDN());
            }

            // Reload to get all details.
            account = getAccountDAO().findByID(account.getOID());
        }

        // Logged after storing, together with the server the account was placed on.
        logInfo("Registered new account '" + account.getUsername()
                + "' hosted on " + account.getServer());

        // True when the username is an e-mail address whose domain some organization has
        // registered.
        boolean accountInCorporateDomain =
                Util.isValidEmail(account.getUsername()) &&
                getDAOProvider().getOrganizationDAO().existsWithDomainFromEmail(account.getUsername());

        // Send account creation email
        if (!syncAccount && !accountInCorporateDomain && !account.isFederatedAccount()) {
            // The registration mail with activation link goes out on an IO thread, only for
            // accounts that are not synchronized from LDAP, not in an organization's domain and
            // not federated, and only when ignoreInviteToken is set.
            if (ignoreInviteToken) {
                final Account fAccount = account;
                Runnable runnable = () -> sendRegistrationEmail(fAccount, true);
                getController().getIOProvider().startIO(runnable);
            }
        }

        // The tracking event is recorded for every account that reaches this point, after creation
        // and storage.
        AmplitudeTracker.getInstance().track(account, "register_account");

        return account;
    }

    /**
     * Any logged-in caller may read details; getAccountDetails itself delegates to SecurityService
     * without further checks here.
     */
    public boolean getAccountDetailsAllowed() {
        return getAccount() != null;
    }

    @Override
    public AccountDetails getAccountDetails() {
        SecurityService ss = getService(SecurityService.class);
        return ss.getAccountDetails();
    }

    /**
     * Checks only for a login and a non-null device. removeComputer acts on the caller's own
     * account.
     */
    public boolean removeComputerAllowed(MemberInfo device) {
        Account caller = getAccount();
        return caller != null && device != null;
    }

    /**
     * The account is stored only when removeDevice reports a change. The session keyed by the
     * device ID is deleted only if it is inactive and belongs to the caller, so active sessions
     * and other accounts' sessions survive.
     */
    @Override
    public void removeComputer(MemberInfo device) {
        Account account = requiresLogin();

        if (account.removeDevice(device)) {
            getDAOProvider().getAccountDAO().store(account);
        }
        Session session = getDAOProvider().getSessionDAO().findByID(
                device.getId());
        if (session != null && !session.isActive()
                && session.getAccountInfo() != null
                && account.getOID().equals(session.getAccountInfo().getOID()))
        {
            getDAOProvider().getSessionDAO().delete(session);
        }
    }

    @Deprecated
    public boolean tellFriendAllowed(Collection<String> friendsEmails, String personalMessage) {
        return getAccount() != null;
    }

    /**
     * Sends one rendered invitation per non-blank address and returns false if any address failed.
     * Each mail is built from a fresh Velocity context holding the escaped sender name and
     * personal message, the sender's registration link and a translator for the sender. The sender
     * address is the username when that is a valid e-mail address; otherwise the default sender is
     * used, with the username as display name.
     */
    @Override
    @Deprecated
    public boolean tellFriend(Collection<String> friendsEmails,
                              String personalMessage) {
        // A null collection is rejected; blank entries inside it are skipped below.
        Reject.ifNull(friendsEmails, "Emails null");

        boolean allGood = true;
        Account sender = requiresLogin();

        for (String email : friendsEmails) {
            if (StringUtils.isBlank(email)) {
                continue;
            }

            email = email.trim();
            VelocityContext context = new VelocityContext();
            de.prinonor.powerfolder.server.web.design.SkinManager helper = new de.prinonor.powerfolder.server.web.design.SkinManager(getController());
            helper.addDefaultURLs(context, sender);
            context.put("sender", VelocityTools.escapeXSite(sender.getUsername()));
            context.put("language", sender.getLanguage());
            context.put("registerURL", de.prinonor.powerfolder.server.web.core.WebInterfaceJetty.getRegisterURL(getController(), sender.getOID()));
            context.put("target", email);

            Translator t = Translator.findOrCreate(null, getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader(), sender);
            context.put("t", t);

            if (StringUtils.isNotBlank(personalMessage)) {
                context.put("message", VelocityTools.escapeXSite(personalMessage));
            } else {
                context.put("message", "");
            }

            de.prinonor.powerfolder.server.util.EmailTemplate tf = de.prinonor.powerfolder.server.util.EmailTemplate.TELL_FRIEND;
            String content = tf.render(getController(), context, sender);
            String subject = t.get("mail.subject.tell_friend");
            de.prinonor.powerfolder.server.util.EmailUtil emailBuilderHelper = de.prinonor.powerfolder.server.util.EmailUtil.getInstance(getController());
            MimeMessage emailMessage = emailBuilderHelper
                    .createMimeMessage(
                        email,
                        subject,
                        content);
            // If setting the sender fails, the failure is counted in allGood, but the send below
            // is still attempted.
            try {
                InternetAddress from;
                if (de.prinonor.powerfolder.server.util.EmailUtil.isValidEmail(sender.getUsername())) {
                    from = new InternetAddress(sender.getUsername());
                } else {
                    from = emailBuilderHelper.getDefaultFrom();
                    from.setPersonal(sender.getUsername(), "UTF-8");
                }

                emailMessage.setFrom(from);
                emailMessage.saveChanges();
            } catch (Exception e) {
                logWarning("Failed to send email to " + email + ". " + e, e);
                allGood = false;
            }
            // sendMessage's boolean result decides the per-address outcome and the log level.
            boolean ok = emailBuilderHelper.sendMessage(emailMessage);

            if (ok) {
                logFine("Tell a friend message send to " + email
                        + ". From: " + sender.getUsername());
            } else {
                allGood = false;
                logWarning("Failed to send email to " + email);
            }
        }

        return allGood;
    }

    /**
     * Admin-only. The checker list is built once per call and run against each non-null account in
     * list order.
     */
    @Override
    public void checkAccounts(Collection<Account> accounts) {
        Reject.ifNull(accounts, "Accounts is null");
        if (!checkAccountsAllowed(accounts)) {
            throw new NotAuthorizedException();
        }

        List<de.prinonor.powerfolder.server.check.AbstractAccountCheck> checkers = createAccountCheckers();

        for (Account account : accounts) {
            if (account == null) {
                continue;
            }

            // Stops the whole run once the controller is not started or is shutting down; accounts
            // after that point are not checked.
            if (!getController().isStarted() || getController().isShuttingDown())
            {
                break;
            }

            for (de.prinonor.powerfolder.server.check.AbstractAccountCheck checker : checkers) {
                // An error in one checker is logged and the next checker still runs, so a single
                // failure does not skip the rest of that account's checks.
                try {
                    checker.checkUser(account);
                } catch (RemoteCallException e) {
                    logWarning(e);
                } catch (RuntimeException e) {
                    logSevere("RuntimeException while checking " + account
                            + ": " + e, e);
                }
            }

        }
    }

    public boolean checkAccountsAllowed(Collection<Account> accounts) {
        Account caller = getAccount();
        return caller != null
                && caller.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * Builds the ordered checker list from configuration; this order is the order in which
     * checkUser runs for each account. The usage, enabling, offline, username and duplicate-folder
     * repair checkers are always included; the rest depend on configuration entries.
     */
    private List<de.prinonor.powerfolder.server.check.AbstractAccountCheck> createAccountCheckers() {
        List<de.prinonor.powerfolder.server.check.AbstractAccountCheck> checkers = new ArrayList<>();
        checkers.add(new de.prinonor.powerfolder.server.check.UsageCheck(getController()));
        checkers.add(new de.prinonor.powerfolder.server.check.EnablingCheck(getController()));
        checkers.add(new de.prinonor.powerfolder.server.check.AccountOfflineCheck(getController()));

        // Three extra checkers are added when e-commerce is enabled.
        if (ConfigurationServerEntry.ECOMMERCE_ENABLED
                .getValueBoolean(getController())) {
            checkers.add(new de.prinonor.powerfolder.server.B.K(getController()));
            checkers.add(new de.prinonor.powerfolder.server.B.R(getController()));
            checkers.add(new de.prinonor.powerfolder.server.B.G(getController()));
        }
        checkers.add(new de.prinonor.powerfolder.server.check.UsernameCheck(getController()));

        if (ConfigurationServerEntry.AUTO_REMOVE_FOLDERS
                .getValueBoolean(getController())) {
            checkers.add(new de.prinonor.powerfolder.server.check.FoldersRemoveCheck(getController()));
        }

        checkers.add(new de.prinonor.powerfolder.server.check.RepairDuplicateFoldersCheck(getController()));
        // The storage path checker is added only when FolderStoragePathCheck reports night time
        // while the list is built, and either path checking or path reporting is enabled.
        if (de.prinonor.powerfolder.server.check.FolderStoragePathCheck.isNightTime()
                && (ConfigurationServerEntry.FOLDER_STORAGE_PATH_CHECK
                .getValueBoolean(getController()) || ConfigurationServerEntry.FOLDER_STORAGE_PATH_REPORT
                .getValueBoolean(getController()))) {
            checkers.add(new de.prinonor.powerfolder.server.check.FolderStoragePathCheck(getController()));
        }

        // Encryption checking needs the check switch, encrypted storage and a non-blank
        // passphrase, all at once.
        if (ConfigurationServerEntry.ENCRYPTED_FOLDER_CHECK
                .getValueBoolean(getController())
                && ConfigurationEntry.ENCRYPTED_STORAGE
                        .getValueBoolean(getController())
                && ConfigurationEntry.ENCRYPTED_STORAGE_PASSPHRASE
                        .hasNonBlankValue(getController())) {
            checkers.add(new de.prinonor.powerfolder.server.check.FolderEncryptCheck(getController()));
        }

        // With federation merging on, the "always" entry takes precedence over "at night". When
        // neither is set, no merge checker is added and a warning is logged each time the list is
        // built.
        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED
                .getValueBoolean(getController())
                && ConfigurationEntry.SERVER_FEDERATED_MERGE
                        .getValueBoolean(getController()))
        {
            if (ConfigurationEntry.SERVER_FEDERATED_MERGE_ALWAYS
                    .getValueBoolean(getController()))
            {
                // Merge on every account check.
                checkers.add(de.prinonor.powerfolder.server.check.FederationConvertAccountCheck.adHoc(getController()));
            } else if (ConfigurationEntry.SERVER_FEDERATED_MERGE_AT_NIGHT
                    .getValueBoolean(getController())) {
                // Merge at night only, not at every account check
                checkers.add(de.prinonor.powerfolder.server.check.FederationConvertAccountCheck.continuous(getController()));
            } else {
                logWarning("Federation merge accounts is not active. Please check config entries beginning with "
                        + "server.federation.auto_merge_accounts");
            }
        }

        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                .getValueBoolean(getController())) {
            checkers.add(new de.prinonor.powerfolder.server.check.ServiceMigrationFolderMountCheck(getController()));
        }

        if (ConfigurationEntry.SERVER_SYNC_MANDATORY
                .getValueBoolean(getController())) {
            checkers.add(new de.prinonor.powerfolder.server.check.RemoveUnsyncedFoldersCheck(getController()));
        }

        // Archive cleanup and inactive device removal are added only for positive configured
        // values; zero or negative disables them.
        if (ConfigurationEntry.DEFAULT_ARCHIVE_CLEANUP_DAYS.getValueInt(getController()) > 0) {
            checkers.add(new de.prinonor.powerfolder.server.accountrules.ArchiveCleanupTask(getController()));
        }

        if (ConfigurationServerEntry.AUTO_REMOVE_INACTIVE_DEVICES_MONTHS.getValueInt(getController()) > 0) {
            checkers.add(new de.prinonor.powerfolder.server.accountrules.InactiveDeviceRemover(getController()));
        }

        return checkers;
    }

    /**
     * Admin-only, and the details must contain an account.
     */
    public boolean enableAccountAllowed(AccountDetails accountDetails) {
        return isAdminCaller() && accountDetails != null
                && accountDetails.getAccount() != null;
    }

    @Override
    public void enableAccount(AccountDetails details) {
        requiredAdminPermission();
        Account account = details.getAccount();
        // Usage percentage is used bytes times 100 divided by the quota, so 95 used of 100 gives
        // 95, which counts as exceeded (at least 90). Because && binds tighter than ||, a disabled
        // subscription is always re-enabled, while a warned one is re-enabled only below 90
        // percent; otherwise only sync is restarted on the account's folders. With a zero quota,
        // the double division yields Infinity for any usage above zero, which counts as exceeded,
        // and NaN for zero usage, which does not.
        double percentageUsage = (double) details.getSpaceUsed() * 100
                / (double) account.getOSSubscription().getStorageSize();

        boolean storageExceeded = percentageUsage >= 90d;
        boolean accountInactive = account.getOSSubscription().isWarnedUsage();
        boolean accountStorageIssueAccount = account.getOSSubscription()
                .isDisabled() || accountInactive && !storageExceeded;

        if (accountStorageIssueAccount) {
            logInfo("Enabling: " + account);
            account.enable(getController());
            getAccountDAO().store(account);
        } else {
            int syncStarted = account.enableSync(getController());
            if (syncStarted > 0) {
                logInfo("Activated sync on " + syncStarted + " folders for "
                        + account);
            }
        }
    }

    /**
     * Flow: permission check, reload of both accounts, refusal of federated sources, early success
     * for a federated target, filling a missing LDAP DN on the source, the auth-method rule for
     * non-admins, then the merge and the federation broadcasts.
     */
    @Override
    public boolean mergeAccounts(Account fromAccount, Account toAccount) {
        // Conditions
        if (!mergeAccountsAllowed(fromAccount, toAccount)) {
            throw new NotAuthorizedException();
        }
        Account fromAccountRef = findAccount(fromAccount);
        Account toAccountRef = findAccount(toAccount);
        if (fromAccountRef == null || toAccountRef == null) {
            logWarning(fromAccount
                    + ": Not merging " + toAccount
                    + ". Account not found");
            return false;
        }

        // Don't merge federated accounts.
        if (fromAccountRef.isFederatedAccount())
        {
            logWarning("Failed to merge accounts. Merge of federated accounts not supported!");
            return false;
        }
        // A federated target returns true without merging anything.
        if (toAccountRef.isFederatedAccount()) {
            return true;
        }

        // Eventually check LDAP DN sync
        if (StringUtils.isBlank(fromAccountRef.getLdapDN())) {
            // The DN is looked up only when the source has none; a blank lookup result leaves it
            // unset.
            String dn = new de.prinonor.powerfolder.server.federation.FederationAccountDiscovery(getController()).getLDAPDistinguishedName(
                    fromAccountRef.getUsername());

            if (StringUtils.isNotBlank(dn)) {
                fromAccountRef.setLdapDN(dn);
            }
        }

        // getAccount() is non-null here because mergeAccountsAllowed refused a missing caller.
        // Organization admins and token holders must also pass canMergeAccounts; only system
        // admins skip it.
        if (!getAccount().hasPermission(AdminPermission.INSTANCE)
                && !canMergeAccounts(fromAccountRef, toAccountRef)) {
            return false;
        }

        // Actual action
        getAccountDAO().mergeAndStore(fromAccountRef, new Account[]{toAccountRef});

        // After the merge, the source account is broadcast with the target's username, and again
        // with the target's e-mail addresses if it has any.
        de.prinonor.powerfolder.server.federation.FederationAccountHandler ldapHelper = new de.prinonor.powerfolder.server.federation.FederationAccountHandler(getController());
        ldapHelper.broadcastMergeAccounts(fromAccountRef, toAccountRef.getUsername());
        if (!toAccountRef.getEmails().isEmpty()) {
            ldapHelper.broadcastMergeAccounts(fromAccountRef, toAccountRef.getEmails()
                                                          .toArray(new String[0]));
        }

        return true;
    }

    /**
     * Checks run in this order: both accounts must exist, and the caller must be logged in and not
     * federated. Then admins pass, and organization admins of both accounts pass. Otherwise the
     * caller must be the source account and hold an unexpired merge token.
     */
    public boolean mergeAccountsAllowed(Account fromAccount, Account toAccount)
    {
        Account fromAccountRef = findAccount(fromAccount);
        Account toAccountRef = findAccount(toAccount);

        if (fromAccountRef == null || toAccountRef == null) {
            // Reject merge on invalid accounts
            return false;
        }

        Account caller = getAccount();

        if (caller == null || caller.isFederatedAccount()) {
            return false;
        }

        if (caller.hasPermission(AdminPermission.INSTANCE)) {
            // Admin can merge any account
            return true;
        }

        if (isOrganizationAdminFor(caller, fromAccountRef) && isOrganizationAdminFor(caller, toAccountRef)) {
            // Organization admin can merge any non-admin account.
            return true;
        }

        if (!caller.equals(fromAccountRef)) {
            // Only the origin account can be the caller
            return false;
        }

        // Check for valid token
        Token token = findToken(fromAccountRef, toAccountRef.getOID(), "merge");

        // The token is looked up in the source account's token_info by the target account's OID
        // and the type "merge", the key under which requestMergeVerification stores it.
        return token != null && !token.isExpired();
    }

    /**
     * True only if the target belongs to an organization, the caller administers that
     * organization, and the target holds neither the admin nor the organization-create permission.
     */
    private static boolean isOrganizationAdminFor(Account caller, Account account) {
        return account.isMemberOfOrganization() &&
                caller.hasPermission(OrganizationAdminPermission.of(account.getOrganizationOID())) &&
                !account.hasPermission(AdminPermission.INSTANCE) &&
                !account.hasPermission(OrganizationCreatePermission.INSTANCE);
    }

    /**
     * A database-authenticated target accepts any source. Two LDAP accounts, or two Shibboleth
     * accounts, may merge only if the matching configuration entry allows it; any other
     * combination is refused.
     */
    private boolean canMergeAccounts(@NotNull Account fromAccount, @NotNull Account toAccount) {
        if (toAccount.authByDatabase()) {
            return true;
        }

        if (   toAccount.authByLDAP()
            && fromAccount.authByLDAP()) {
            return ConfigurationServerEntry.MERGE_LDAP_ACCOUNTS_ALLOWED.getValueBoolean(getController());
        }

        if (   toAccount.authByShibboleth()
            && fromAccount.authByShibboleth()) {
            return ConfigurationServerEntry.MERGE_SHIBBOLETH_ACCOUNTS_ALLOWED.getValueBoolean(getController());
        }

        return false;
    }

    /**
     * Compares the requested address list with the stored raw addresses. Unchanged lists return
     * "nothing changed", and pure removals are applied at once. Additions go first to
     * mergeByEmail, which takes out every address owned by another account, and the rest go to
     * requestEmailVerification; the merge response is returned whenever it is non-null. Passing
     * null for emails leaves removedEmails holding every stored address, so all of them are
     * removed.
     */
    @Override
    public @NotNull UpdateEmailResponse updateEmails(@NotNull Account account,
                                                     @Nullable String[] emails) {

        if (!updateEmailsAllowed(account, emails)) {
            throw new NotAuthorizedException();
        }
        Account accountDB = findAccount(account);
        if (accountDB == null) {
            throw new NotAuthorizedException();
        }

        // Collect changes
        Set<String> removedEmails = new HashSet<>(accountDB.getRawEmails());
        // removedEmails starts as every stored address, and collectEmailChanges strikes out those
        // still requested. addedEmails collects requested addresses not yet present.
        Set<String> addedEmails = new HashSet<>();
        collectEmailChanges(accountDB, emails, removedEmails, addedEmails);

        if (addedEmails.isEmpty() && removedEmails.isEmpty()) {
            // Nothing changed?
            return UpdateEmailResponse.createNothingChanged();
        }

        // Removals are applied here, on the path where nothing is added.
        if (addedEmails.isEmpty()) {
            // Done
            removeEmails(accountDB, removedEmails);
            return UpdateEmailResponse.createRemovedEmails(removedEmails);
        }

        // Try merge to existing accounts first
        UpdateEmailResponse mergeResponse = mergeByEmail(accountDB, addedEmails);
        // Done
        UpdateEmailResponse verifyResponse = requestEmailVerification(accountDB, addedEmails);

        // Return merge response, we can't show both.
        return mergeResponse != null ? mergeResponse : verifyResponse;
    }

    /**
     * Allowed for the owner, for admins, and for an organization admin holding the admin
     * permission for the target account's organization. The target is reloaded by OID first.
     */
    public boolean updateEmailsAllowed(@NotNull Account account, @Nullable String[] emails) {

        Account caller = getAccount();
        Account originAccount = findAccount(account);
        if (caller == null || originAccount == null) {
            return false;
        }

        // The owner is allowed to change the emails.
        if (Objects.equals(caller, originAccount)) {
            return true;
        }

        if (caller.hasPermission(AdminPermission.INSTANCE)) {
            return true;
        }

        if (caller.isAdminOfAnyOrganization() && originAccount.isMemberOfOrganization()) {
            return caller.hasPermission(OrganizationAdminPermission.
                    of(originAccount.getOrganizationOID()));
        }

        return false;
    }

    /**
     * All three listing checks require the admin permission.
     */
    public boolean getAllAllowed(AccountFilterModel filterModel) {
        return isAdminCaller();
    }

    public boolean getAllAllowed(GroupFilterModel filterModel) {
        return isAdminCaller();
    }

    public boolean getAllAllowed(OrganizationFilterModel filterModel) {
        return isAdminCaller();
    }

    /**
     * Shared admin test for the Allowed methods; no logged-in caller gives false.
     */
    private boolean isAdminCaller() {
        Account caller = getAccount();
        return caller != null && caller.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * The getAll methods repeat the admin check through requiredAdminPermission and pass the
     * filter straight to the matching DAO.
     */
    @Override
    public List<Account> getAll(AccountFilterModel filterModel) {
        requiredAdminPermission();
        return getDAOProvider().getAccountDAO().getAccounts(filterModel);
    }

    @Override
    public List<Group> getAll(GroupFilterModel filterModel) {
        requiredAdminPermission();
        return getDAOProvider().getGroupDAO().getGroups(filterModel);
    }

    @Override
    public List<Organization> getAll(OrganizationFilterModel filterModel) {
        requiredAdminPermission();
        return getDAOProvider().getOrganizationDAO().getAll(filterModel);
    }

    public boolean getInvitationsForAllowed(AccountInfo account) {
        return isAdminCaller();
    }

    /**
     * The account is reloaded by OID, and an unknown OID is rejected through Reject before the
     * invitation query.
     */
    @Override
    public Collection<Invitation> getInvitationsFor(AccountInfo account) {
        requiredAdminPermission();
        Account accountRef = getAccountDAO().findByID(account.getOID());
        Reject.ifNull(accountRef, "Account not found");
        return getDAOProvider().getInvitationDAO().getInvitationsFor(accountRef);
    }

    public boolean getTokensForAllowed(AccountInfo account) {
        return isAdminCaller();
    }

    /**
     * Tokens are looked up by the reloaded account's OID.
     */
    @Override
    public Collection<Token> getTokensFor(AccountInfo account) {
        requiredAdminPermission();
        Account accountRef = getAccountDAO().findByID(account.getOID());
        Reject.ifNull(accountRef, "Account not found");
        return getDAOProvider().getTokenDAO().findByAccount(accountRef.getOID());
    }

    public boolean setOrganizationValidTillAllowed(String organizationId, Date date) {
        return isAdminCaller();
    }

    /**
     * Admin-only; an unknown organization ID throws IllegalStateException. The change is logged at
     * warning level and then stored.
     */
    @Override
    public void setOrganizationValidTill(String organizationId, Date date) {
        requiredAdminPermission();
        Organization organization = getDAOProvider().м().¢(organizationId);
        if (organization == null) {
            throw new IllegalStateException("Organization not found with ID=" + organizationId);
        }
        logWarning(organization.getName() + ": Set valid till to " + date);
        organization.getOSSubscription().setValidTill(date);
        getDAOProvider().м().store(organization);
    }

    /**
     * The caller must administer the organization and must not belong to it, so nobody can delete
     * their own organization; a blank ID is refused.
     */
    public boolean deleteOrganizationAllowed(String organizationId) {
        Account caller = getAccount();
        return caller != null && StringUtils.isNotBlank(organizationId) &&
                getSecurityManager().hasPermission(caller, new OrganizationAdminPermission(organizationId)) &&
                !organizationId.equals(caller.getOrganizationOID());
    }

    /**
     * Deletion order: the organization's folders are removed and their settings deleted, then its
     * accounts, then its groups with their avatars, then the organization and its avatar.
     * Accounts, groups and folder settings are all collected before anything is deleted.
     */
    @Override
    public void deleteOrganization(String organizationId) {
        Reject.ifBlank(organizationId, "organizationID");
        Account caller = requiresPermission(new OrganizationAdminPermission(organizationId));
        if (organizationId.equals(caller.getOrganizationOID())) {
            logWarning(caller.getUsername() + ": Not allowed to delete own organization ID=" + organizationId);
            throw new IllegalStateException(caller.getUsername() + ": Not allowed to delete own organization ID=" + organizationId);
        }
        Organization organization = getDAOProvider().getOrganizationDAO().findByID(organizationId);
        if (organization == null) {
            throw new IllegalStateException(
                    "Organization not found with ID=" + organizationId);
        }

        // 1: Accounts of the organization.
        AccountFilterModel afm = new AccountFilterModel();
        afm.setMemberOfOrganizationOID(organization.getOID());
        Collection<Account> accountsByOrg = getDAOProvider().getAccountDAO().getAccounts(afm);

        // 2: Groups of the organization.
        GroupFilterModel gfm = new GroupFilterModel();
        gfm.setMemberOfOrganizationOID(organization.getOID());
        Collection<Group> groupsByOrg = getDAOProvider().getGroupDAO().getGroups(gfm);

        FolderSettingsFilterModel fsfm = new FolderSettingsFilterModel();
        fsfm.setMemberOfOrganizationOID(organization.getOID());
        Collection<FolderSettings> network = getDAOProvider().getFolderSettingsDAO().get(fsfm);

        logInfo(String.format(
                "Organization#delete - called by [ %s ] for %s. Also deleting %s accounts, %s groups and %s folders",
                caller.getDisplayName(),
                organization.getName(),
                accountsByOrg.size(),
                groupsByOrg.size(),
                network.size()));
        // Each folder is removed through the FolderService before its settings record is deleted.
        for (FolderSettings fs : network) {
            getService(FolderService.class).removeFolder(fs.getFolder(), true, true);
            getDAOProvider().getFolderSettingsDAO().delete(fs);
        }

        // Each account goes through deleteAccount, which applies deleteAllowed to the caller
        // again. A refusal throws and leaves the remaining accounts, the groups and the
        // organization in place.
        for (Account removeAccount : accountsByOrg) {
            deleteAccount(removeAccount);
            logInfo(removeAccount + ": Deleted because organization " + organization + " was deleted");
        }

        // Besides deleting each group, this drops the group and its group admin permission from
        // the caller's in-memory account. Avatar removal failures are only logged.
        for (Group removeGroup : groupsByOrg) {
            getDAOProvider().getGroupDAO().delete(removeGroup);
            logInfo(removeGroup + ": Deleted because organization " + organization + " was deleted");
            try {
                de.prinonor.powerfolder.server.archive2.AvatarThumbnails.getInstance(getController()).deleteAvatar(removeGroup.getOID());
            } catch (IOException e) {
                logWarning(removeGroup.getName() + ": Unable to delete group avatar. " + e);
            }
            caller.removeGroup(removeGroup);
            caller.revoke(new GroupAdminPermission(removeGroup));
        }

        getDAOProvider().getOrganizationDAO().delete(organization);
        try {
            de.prinonor.powerfolder.server.archive2.AvatarThumbnails.getInstance(getController()).deleteAvatar(organization.getOID());
        } catch (IOException e) {
            logWarning(organization.getName() + ": Unable to delete organization avatar. " + e);
        }

        // Organization creators without the admin permission lose their admin permission for the
        // deleted organization, and the caller is stored.
        if (caller.hasPermission(OrganizationCreatePermission.INSTANCE) &&
                !caller.hasPermission(AdminPermission.INSTANCE)) {

            // Revoke only org admin account
            caller.revoke(new OrganizationAdminPermission(organization.getOID()));
            getDAOProvider().getAccountDAO().store(caller);
        }
    }

    /**
     * Same deletion as deleteAccount, differing only in the log message; closeAccountAllowed uses
     * the same rule.
     */
    @Override
    public void closeAccount(Account fromAccount) {
        deleteAccountInternal(fromAccount);
        logInfo(fromAccount + ": Account closed");
    }

    public boolean closeAccountAllowed(Account account) {
        return deleteAccountAllowed(account);
    }

    /**
     * Reloads the target; unknown accounts are not deletable.
     */
    public boolean deleteAccountAllowed(Account accountToDelete) {
        Account deletingAccount = findAccount(accountToDelete);
        return deletingAccount != null && deleteAllowed(getController(), getAccount(), deletingAccount);
    }

    @Override
    public void deleteAccount(Account fromAccount) {
        deleteAccountInternal(fromAccount);
        logInfo(fromAccount + ": Account deleted");
    }

    // Deletes the account.
    private void deleteAccountInternal(Account fromAccount)
    {
        // An unknown account is skipped quietly; an existing one that the caller may not delete
        // raises SecurityException.
        Account caller = requiresLogin();
        Account fromAccountRef = findAccount(fromAccount);
        if (fromAccountRef == null) {
            logFine(fromAccount + ": Not deleting. Account not found");
            return;
        }
        if (!deleteAllowed(getController(), caller, fromAccountRef)) {
            throw new de.prinonor.powerfolder.security.SecurityException(
                    "Access denied");
        }

        // The lock is the interned OID string, so concurrent deletions of the same account in this
        // JVM run one after another. The database record is deleted first. Then each charged
        // folder is removed through the folder service responsible for it (skipped when none is
        // registered), the avatar is deleted, and the devices' connections are shut down.
        synchronized (fromAccountRef.getOID().intern()) {
            getDAOProvider().getAccountDAO().delete(fromAccountRef);
            for (FolderInfo folder : fromAccountRef.getFoldersCharged()) {
                FolderService folderService = ServiceRegistry.getFolderService(getController(), folder);
                if (folderService != null) {
                    folderService.removeFolder(folder, true, true);
                }
            }

            try {
                de.prinonor.powerfolder.server.archive2.AvatarThumbnails.getInstance(getController()).deleteAvatar(fromAccountRef.getOID());
            } catch (Exception e) {
                logInfo(fromAccountRef + ": Could not delete avatar. " + e);
            }
            // Shut down the connections of the account's devices
            for (MemberInfo nodeInfo : fromAccountRef.getDevices()) {
                nodeInfo.getNode(getController(), true).shutdown();
            }
        }
    }

    /**
     * @param controller
     * @param caller
     * @param fromAccount
     * @return true if the caller can delete the given account
     */
    public static boolean deleteAllowed(Controller controller, Account caller, Account fromAccount) {
        // Allowed if caller is admin or organization admin of the account
        if (Objects.isNull(caller)) {
            return false;
        }
        // After the null check, federated callers and self-deletion are refused, even for admins.
        // Admins may then delete anyone, and an organization admin may delete members of an
        // organization they administer. With ORGANIZATION_ADMIN_RESTRICT on, a target holding the
        // organization-create permission but not the admin permission gives false. Anything else
        // is refused.
        if (caller.isFederatedAccount()) {
            return false;
        }
        if (Objects.equals(caller, fromAccount)) {
            // Can't delete self!
            return false;
        }

        if (caller.hasPermission(AdminPermission.INSTANCE)) {
            return true;
        }

        // isAdminOfAnyOrganization is only a first filter; the return below requires the admin
        // permission for the target's own organization.
        if (caller.isAdminOfAnyOrganization() && Objects.nonNull(fromAccount) && fromAccount.isMemberOfOrganization()) {
            boolean fromAccountIsAdmin = fromAccount.hasPermission(AdminPermission.INSTANCE);

            boolean fromAccountIsOrganizationCreator = fromAccount.hasPermission(OrganizationCreatePermission.INSTANCE);
            boolean fromAccountIsOrganizationCreatorForbidden =
                    fromAccountIsOrganizationCreator &&
                            ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT.getValueBoolean(controller) &&
                            !fromAccountIsAdmin;

            return caller.hasPermission(OrganizationAdminPermission.of(fromAccount.getOrganizationOID())) && !fromAccountIsOrganizationCreatorForbidden;
        }

        return false;
    }

    /**
     * For LDAP or Shibboleth accounts, addresses that exist in LDAP are split off as not allowed;
     * the loop runs over a copy because it removes from the set. Verification tokens and mails are
     * then requested for the remaining addresses. A not-allowed response takes precedence over the
     * verification-needed one.
     */
    @NotNull
    private UpdateEmailResponse requestEmailVerification(@NotNull Account accountDB,
                                                         @NotNull Set<String> addedAndVerifiedEmails) {

        Set<String> notAllowedEmails = new HashSet<>();

        de.prinonor.powerfolder.server.federation.FederationAccountDiscovery emailConflictHelper = new de.prinonor.powerfolder.server.federation.FederationAccountDiscovery(getController());
        if (accountDB.authByLDAP() || (accountDB.authByShibboleth())) {
            Set<String> verifiedMails = new HashSet<>(addedAndVerifiedEmails);
            // Check for LDAP domains
            for (String email : verifiedMails) {
                if (emailConflictHelper.existsInLDAP(email)) {
                    notAllowedEmails.add(email);
                    addedAndVerifiedEmails.remove(email);
                }
            }
        }

        requestAddEmailVerification(accountDB, addedAndVerifiedEmails.toArray(new String[0]));

        // Tells how to handle email
        if (!notAllowedEmails.isEmpty()) {
            return UpdateEmailResponse.createNotAllowed(notAllowedEmails, "addEmail");
        }

        // Send email to add the email
        return UpdateEmailResponse.createEmailVerificationNeeded(addedAndVerifiedEmails);
    }

    /**
     * Each added address already owned by an account is taken out of addedEmails. If merging is
     * permitted, by canMergeAccounts or by the merge configuration entry, a merge verification is
     * requested; otherwise the address is marked not allowed. Iteration runs over a copy, so
     * removing from the set does not disturb the loop. Returns null when no added address belongs
     * to an existing account, which lets updateEmails use the verification response.
     */
    @Nullable
    private UpdateEmailResponse mergeByEmail(@NotNull Account accountDB,
                                             @NotNull Set<String> addedEmails) {
        Set<String> verifiedEmails = new HashSet<>();
        Set<String> notAllowedEmails = new HashSet<>();

        // Config entry allow merge
        boolean mergeByEmailAllowed = ConfigurationServerEntry.MERGE_ACCOUNTS_ENABLED
                                              .getValueBoolean(getController());
        for (String addedEmail : new HashSet<>(addedEmails)){
            Account exists = getAccountDAO().findByEmail(addedEmail);
            if (exists != null) {
                if (canMergeAccounts(accountDB, exists) || mergeByEmailAllowed) {
                    requestMergeVerification(accountDB, exists, addedEmail);
                    verifiedEmails.add(addedEmail);
                    addedEmails.remove(addedEmail);
                } else {
                    notAllowedEmails.add(addedEmail);
                    addedEmails.remove(addedEmail);
                }
            }
        }

        // Tells how to handle email
        if (!notAllowedEmails.isEmpty()) {
            return UpdateEmailResponse.createNotAllowed(notAllowedEmails, "merge");
        }

        // Send email to merge the email
        if (!verifiedEmails.isEmpty()) {
            return UpdateEmailResponse.createMergeVerificationNeeded(verifiedEmails);
        }

        // Nothing
        return null;
    }

    /**
     * The requesting account is the merge source and the existing account the target. The token is
     * keyed by the target's OID with type "merge", matching the lookup in mergeAccountsAllowed. An
     * existing token is reused; otherwise a new one is recorded in token_info and in the token
     * DAO. The mail goes to the address being added, on an IO thread, and the account is stored so
     * the token_info entry persists.
     */
    private void requestMergeVerification(@NotNull Account accountDB,
                                          @NotNull Account verifiedExistingAccount, @NotNull String emailToVerify) {
        // Generate / retrieve token and send mail.
        Token token = findToken(accountDB, verifiedExistingAccount.getOID(), "merge");
        if (token == null) {
            token = Token.newMergeToken(accountDB.createInfo(), accountDB.getOID());
            storeToken(accountDB, verifiedExistingAccount.getOID(), token, "merge");
            getDAOProvider().getTokenDAO().store(token);
        }

        final Token finalToken = token;
        getController().getIOProvider().startIO(() -> sendTokenEmail(accountDB, emailToVerify, finalToken, "merge"));

        // Store
        getAccountDAO().store(accountDB);

    }

    /**
     * Same pattern per address, but keyed by the address itself with type "addEmail". The account
     * is stored once after the loop, also when the list is empty.
     */
    private void requestAddEmailVerification(@NotNull Account accountDB, @NotNull String... emails) {
        for (String email : emails) {
            // Generate / retrieve token and send mail.
            Token token = findToken(accountDB, email, "addEmail");
            if (token == null) {
                token = Token.newAddEmailToken(accountDB.createInfo(), email);
                storeToken(accountDB, email, token, "addEmail");
                getDAOProvider().getTokenDAO().store(token);
            }

            final Token finalToken = token;
            getController().getIOProvider().startIO(() -> sendTokenEmail(accountDB, email, finalToken, "addEmail"));
        }

        // Store
        getAccountDAO().store(accountDB);
    }

    /**
     * Returns the token of the first token_info entry whose "account" and "type" both match. A
     * missing or non-array token_info, or no match, gives null, and unreadable entries are
     * skipped. The token is loaded from the DAO by ID, so a recorded ID whose token no longer
     * exists also yields null.
     */
    private Token findToken(@NotNull Account accountDB, @NotNull String email, @NotNull String type) {

        // Search token in account info.
        JSONObject o = accountDB.getJSONObject();
        JSONArray tokensArray;

        try {
            tokensArray = o.getJSONArray("token_info");
        } catch (JSONException e) {
            return null;
        }

        for (int i = 0; i < tokensArray.length(); i++) {
            JSONObject tokenInfo;
            try {
                tokenInfo = tokensArray.getJSONObject(i);
            } catch (JSONException e) {
                continue;
            }

            if (email.equals(tokenInfo.optString("account")) &&
                type.equals(tokenInfo.optString("type"))) {
                String tokenId = tokenInfo.optString("token");
                if (tokenId == null) {
                    return null;
                }

                return getDAOProvider().getTokenDAO().findByID(tokenId);
            }
        }

        return null;
    }

    /**
     * Appends an entry holding the type, the token ID and the key to the account's token_info,
     * creating the array on first use, and writes the JSON back into the account. Callers must
     * store the account afterwards. A JSON failure leaves the account unchanged, while the caller
     * still stores the token itself.
     */
    private void storeToken(@NotNull Account accountDB, @NotNull String email,
                            @NotNull Token token, @NotNull String type) {
        try {
            JSONObject tokenInfo = new JSONObject();
            tokenInfo.put("type", type);
            tokenInfo.put("token", token.getId());
            tokenInfo.put("account", email);

            // Add token to account info.
            JSONObject o = accountDB.getJSONObject();
            JSONArray tokensArray = null;
            try {
                tokensArray = o.getJSONArray("token_info");
            } catch (JSONException e) {
                // Ignore, create a new one below.
            }
            if (tokensArray == null) {
                tokensArray = new JSONArray();
            }
            tokensArray.put(tokenInfo);
            o.put("token_info", tokensArray);
            accountDB.setJSONObject(o);
        } catch (JSONException e) {
            // Ignore, unable to create.
        }
    }

    /**
     * Removes each address from the in-memory account and stores the account once.
     */
    private void removeEmails(@NotNull Account account, @NotNull Set<String> removedEmails) {
        for (String removedMail : removedEmails) {
            account.removeEmail(removedMail);
        }
        getAccountDAO().store(account);
    }

    private void collectEmailChanges(@NotNull Account accountDB, @Nullable String[] emails,
                                     @NotNull Set<String> removedEmails,
                                     @NotNull Set<String> addedEmails) {
        if(null == emails) {
            return;
        }
        for (String email : emails) {
            if(null == email) {
                continue;
            }

            boolean present = false;

            for (String existingMail : accountDB.getRawEmails()) {
                if (existingMail.startsWith(email.trim().toLowerCase())) {
                    removedEmails.remove(existingMail);
                    present = true;
                    break;
                }
            }

            if(!present) {
                addedEmails.add(email);
            }
        }
    }

    // ***********************************************************
    // *********************  Email Callbacks  *******************
    // ***********************************************************

    private void sendTokenEmail(@NotNull Account account, @NotNull String email,
                                @NotNull Token token, @NotNull String type) {
        // Runs on an IO thread. Type "addEmail", in any case, selects the add-address template and
        // subject; any other type selects the merge template. The context includes the verify link
        // built by createTokenContext.
        VelocityContext context = createTokenContext(account, token, email);
        Translator t = Translator.findOrCreate(null, getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader(), account);
        context.put("t", t);
        de.prinonor.powerfolder.server.util.EmailUtil eh = de.prinonor.powerfolder.server.util.EmailUtil.getInstance(getController());

        de.prinonor.powerfolder.server.util.EmailTemplate helper;
        String subject;
        if ("addEmail".equalsIgnoreCase(type)) {
            helper = de.prinonor.powerfolder.server.util.EmailTemplate.ADD_EMAIL_ADDRESS;
            subject = t.get("mail.subject.add_email_address");
        } else {
            helper = de.prinonor.powerfolder.server.util.EmailTemplate.MERGE;
            subject = t.get("mail.subject.merge_accounts");
        }

        String content = helper.render(getController(), context, account);
        eh.sendMessage(email, subject, content);
    }

    /**
     * The verify link is the path wapi/accounts with action=verify, the account name, the token ID
     * and the e-mail address as query parameters, turned into a full URL by
     * WebInterfaceJetty.getURL. If the URI cannot be built, a warning is logged and the context
     * has no verify_link.
     */
    @NotNull
    private VelocityContext createTokenContext(@NotNull Account account,
                                               @NotNull Token token,
                                               @NotNull String email) {
        VelocityContext context = new VelocityContext();
        // Context
        webContextHelper.addDefaultURLs(context, webContextHelper.getSkin(account));
        context.put(EMAIL_PARAM, email);
        context.put("mergingAccount", account.getUsername());
        context.put("language", account.getLanguage());

        // URL
        URIBuilder url = new URIBuilder();
        url.setPath("wapi/accounts");
        url.addParameter(ACTION_PARAM, VERIFY_VALUE);
        url.addParameter(NAME_PARAM, account.getUsername());
        url.addParameter(TOKEN_PARAM, token.getId());
        url.addParameter(EMAIL_PARAM, email);
        try {
            String link = de.prinonor.powerfolder.server.web.core.WebInterfaceJetty.getURL(getController(), url.build().toString());
            context.put("verify_link", link);
        } catch (URISyntaxException e) {
            logWarning("Could not build URI. " + e);
        }
        return context;
    }

    // Enterprise ----------------------------------------------------------

    public boolean getLicenseKeyContentsAllowed() {
        // Any logged-in caller may ask. getLicenseKeyContents requires a login again and computes
        // the list for the caller's account.
        return getAccount() != null;
    }

    @Override
    public List<String> getLicenseKeyContents() {
        Account account = requiresLogin();
        return new de.prinonor.powerfolder.server.L.N(getController()).ð(account);
    }

    // Registration -----------------------------------------------------------

    /**
     * Sends a welcome email for the given account.
     *
     * @param account the account to send email for
     */
    private void sendWelcomeEmail(Account account, String inviteToken) {
        // Sends the registration template to the address EmailUtil finds for the account; without
        // an address, the mail is skipped with a warning. The context carries the web title, a
        // password recovery URL, the escaped username and display name, the remaining subscription
        // days and, when given, the invite token. The subject is translated with the title as
        // argument.
        String email = de.prinonor.powerfolder.server.util.EmailUtil.getInstance(getController())
                .retrieveEmail(account);
        if (email == null) {
            logWarning("Not sending welcome email to " + account
                    + ". Email not found");
            return;
        }

        VelocityContext context = new VelocityContext();
        de.prinonor.powerfolder.server.web.design.SkinManager helper = new de.prinonor.powerfolder.server.web.design.SkinManager(getController());
        helper.addDefaultURLs(context, account);

        context.put("title", ConfigurationServerEntry.WEB_TITLE.getValue(
                getController()));
        context.put("account", account);
        String resetURL = de.prinonor.powerfolder.server.web.account.PasswordRecoverServlet
                .generateRecoveryURL(getController(), account);
        context.put("resetURL", resetURL);
        context.put("username", VelocityTools.escapeXSite(account.getUsername()));
        context.put("name", VelocityTools.escapeXSite(account.getDisplayName()));

        context.put("daysLeft", account.getOSSubscription().getDaysLeft());
        context.put("language", account.getLanguage());
        context.put("target", account.getUsername());

        if (StringUtils.isNotBlank(inviteToken)) {
            context.put("inviteToken", inviteToken);
        }

        Translator t = Translator.findOrCreate(null, getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader(), account);
        context.put("t", t);

        de.prinonor.powerfolder.server.util.EmailTemplate tf = de.prinonor.powerfolder.server.util.EmailTemplate.REGISTATION;
        String content = tf.render(getController(), context, account);
        de.prinonor.powerfolder.server.util.EmailUtil emailBuilderHelper = de.prinonor.powerfolder.server.util.EmailUtil
                .getInstance(getController());
        String subject = t.get("mail.subject.registration", context.get("title"));
        MimeMessage message = emailBuilderHelper
                .createMimeMessage(email,
                        subject, content);
        emailBuilderHelper.sendMessage(message);
    }

    /**
     * Reloads the account by OID first. This two-argument form requests a registration token
     * exactly when the stored account has no activation date.
     */
    public void sendRegistrationEmail(Account account, boolean withActivationLink) {
        Account accountRef = findAccount(account);
        if (accountRef == null) {
            logWarning(account + ": Not sending welcome email. Account not found");
            return;
        }

        sendRegistrationEmailInternal(accountRef, withActivationLink, accountRef.getActivationDate() == null);
    }

    public boolean sendRegistrationEmailAllowed(Account account, boolean withActivationLink) {
        return sendRegistrationEmailAllowed(account, withActivationLink, false);
    }

    /**
     * Other server nodes and admins may trigger registration mails; the two flag arguments do not
     * affect the decision.
     */
    public boolean sendRegistrationEmailAllowed(Account account, boolean withActivationLink, boolean withBenefactorToken) {
        if (callFromServerNode()) {
            return true;
        }

        Account callerAccount = getAccount();
        return callerAccount != null && callerAccount.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * Same as the two-argument form, but the caller decides whether a registration token is
     * created.
     */
    public void sendRegistrationEmail(Account account, boolean withActivationLink, boolean withBenefactorToken) {
        Account accountRef = findAccount(account);
        if (accountRef == null) {
            logWarning(account + ": Not sending welcome email. Account not found");
            return;
        }

        sendRegistrationEmailInternal(accountRef, withActivationLink, withBenefactorToken);
    }

    /**
     * Sends an registration email to the user by instance
     *
     * @param accountRef the account by instance
     * @param withActivationLink if the activation link should be included in the mail or not.
     * @param withBenefactorToken if a registration token should be created and included in the mail.
     */
    private void sendRegistrationEmailInternal(Account accountRef, boolean withActivationLink, boolean withBenefactorToken) {
        // With an activation link, the mail is skipped for expired subscriptions and when
        // requiresMailCheck returns false for the recipient address; both cases are only logged.
        if (withActivationLink) {
            // Verify account prerequirements. Except active state
            if (!isNotExpired(accountRef)) {
                logInfo(accountRef + ": Expired. Not sending welcome email with self-activation link");
                return;
            }

            de.prinonor.powerfolder.server.util.EmailUtil mailBuilder = de.prinonor.powerfolder.server.util.EmailUtil.getInstance(getController());
            String toEmail = mailBuilder.retrieveEmail(accountRef);
            boolean activationAllowed = mailBuilder.requiresMailCheck(toEmail);
            if (!activationAllowed) {
                logInfo(toEmail + ": Account needs activation by admin. Not sending welcome email with self-activation link");
                return;
            }
        }

        final String fBenefactorToken;
        // The welcome mail gets the registration token's generated secret, not its ID; the token
        // is stored after the secret is generated.
        if (withBenefactorToken) {
            Token token = Token.newRegistrationToken(accountRef.createInfo());
            fBenefactorToken = token.generateSecret();
            getDAOProvider().getTokenDAO().store(token);
        } else {
            fBenefactorToken = null;
        }
        sendWelcomeEmail(accountRef, fBenefactorToken);
    }

    /**
     * Package-visible helper; true while the account's subscription is not expired.
     */
    static boolean isNotExpired(@NotNull Account account) {
        return !account.getOSSubscription().isExpired();
    }

    // Helper -------------------------------------------------------------

    private de.prinonor.powerfolder.server.security.AccountDAO getAccountDAO() {
        // Shortcut to the account DAO of the current DAO provider.
        return getDAOProvider().getAccountDAO();
    }

    /**
     * Reloads by OID, so callers work with the stored state instead of the object received from
     * the caller; a null reference or a blank OID gives null.
     */
    @Nullable
    private Account findAccount(@Nullable Account reference) {
        if (reference == null || StringUtils.isBlank(reference.getOID())) {
            return null;
        }

        return getAccountDAO().findByID(reference.getOID());
    }

    // Deprecated ------------------------------------------------------------

    @Deprecated
    public boolean getClientSkinNameAllowed(AccountInfo accountInfo) {
        // Allowed for admins and for the account itself, matched by OID or by a case-insensitive
        // comparison of the username with the trimmed requested name.
        Account caller = getAccount();
        if (caller == null || accountInfo == null) {
            return false;
        }

        boolean eq = caller.getOID().equals(accountInfo.getOID()) ||
                accountInfo.getUsername() != null && caller.getUsername()
                        .equalsIgnoreCase(accountInfo.getUsername().trim());
        return eq || caller.hasPermission(AdminPermission.INSTANCE);
    }

    @Override
    @Deprecated
    public String getClientSkinName(AccountInfo accountInfo) {
        return new de.prinonor.powerfolder.server.web.design.SkinManager(getController()).B(accountInfo);
    }

    // End Deprecated -------------------------------------------------------

    public boolean requestToCloseOwnAccountAllowed() {
        // Non-admin, database-authenticated accounts may request closing their own account.
        Account caller = getAccount();
        return caller != null && !caller.hasPermission(AdminPermission.INSTANCE) &&
                caller.authByDatabase();
    }

    @Override
    public void requestToCloseOwnAccount() {
        // The Allowed rules are repeated through Reject. A close-account token is created and
        // stored, and its secret is mailed to the caller; the mail's boolean result is not used
        // here.
        Account caller = requiresLogin();
        Reject.ifTrue(caller.hasPermission(AdminPermission.INSTANCE), "Unable to close admin account");
        Reject.ifFalse(caller.authByDatabase(), "Unable to close non database account");

        // Generate token and send notification mail to caller.
        Token token = Token.newCloseAccountToken(caller.createInfo());
        String tokenSecret = token.generateSecret();
        getDAOProvider().getTokenDAO().store(token);

        sendCloseAccountEmail(caller, tokenSecret);
    }

    /**
     * Send close account email.
     *
     * @param accountRef
     * @param closeAccountConfirmToken
     * @return true if email was sent successfully
     */
    private boolean sendCloseAccountEmail(Account accountRef,
                                          String closeAccountConfirmToken) {
        // Returns false when no recipient address is found, when rendering gives null content, or
        // when no message is created. Otherwise it returns true after calling sendMessage, without
        // looking at that call's result.
        Reject.ifNull(accountRef, "Account");
        Reject.ifBlank(closeAccountConfirmToken, "closeAccountConfirmToken");

        String toEmail = de.prinonor.powerfolder.server.util.EmailUtil.getInstance(getController()).retrieveEmail(accountRef);
        if (toEmail == null) {
            logWarning("Not sending close account email to " + accountRef
                    + ". Email not found");
            return false;
        }

        VelocityContext context = new VelocityContext();
        de.prinonor.powerfolder.server.web.design.SkinManager helper = new de.prinonor.powerfolder.server.web.design.SkinManager(getController());
        helper.addDefaultURLs(context, accountRef);

        context.put("title", ConfigurationServerEntry.WEB_TITLE.getValue(getController()));
        context.put("name", VelocityTools.escapeXSite(accountRef.getDisplayName()));
        context.put("target", accountRef.getUsername());
        context.put("closeAccountConfirmToken", closeAccountConfirmToken);

        Translator t = Translator.findOrCreate(null, getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader(), accountRef);
        context.put("t", t);

        de.prinonor.powerfolder.server.util.EmailTemplate tf = de.prinonor.powerfolder.server.util.EmailTemplate.CLOSE_ACCOUNT;
        String content = tf.render(getController(), context, accountRef);
        if (content == null) {
            return false;
        }

        de.prinonor.powerfolder.server.util.EmailUtil mailBuilder = de.prinonor.powerfolder.server.util.EmailUtil.getInstance(getController());
        String subject = t.get("mail.subject.close.account", context.get("title"));
        MimeMessage message = mailBuilder.createMimeMessage(toEmail, subject, content);
        if (message == null) {
            return false;
        }

        mailBuilder.sendMessage(message);
        return true;
    }
}
