/*
 * Implements the server side of the account service: registering accounts, changing their e-mail
 * addresses, merging and deleting accounts and organizations, running periodic account checks and
 * sending the related e-mails. Operations such as register, mergeAccounts and deleteAccount have a
 * boolean companion ending in Allowed that holds the permission rule, while the operation itself
 * checks again through requiredAdminPermission, requiresLogin, requiresPermission or an explicit
 * test. Accounts handed in by callers are resolved to stored instances by OID before anything is
 * changed. Verification of added addresses and merges runs through Token records whose IDs are
 * listed under token_info in the account's JSON. Several e-mails are rendered from Velocity
 * templates and sent on IO threads started through the controller's IO provider.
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
import de.prinonor.powerfolder.server.federation.FederationAccountDiscovery;
import de.prinonor.powerfolder.server.federation.FederationAccountHandler;
import de.prinonor.powerfolder.server.check.AbstractAccountCheck;
import de.prinonor.powerfolder.server.check.AccountOfflineCheck;
import de.prinonor.powerfolder.server.check.UsernameCheck;
import de.prinonor.powerfolder.server.accountrules.ArchiveCleanupTask;
import de.prinonor.powerfolder.server.check.ServiceMigrationFolderMountCheck;
import de.prinonor.powerfolder.server.check.FolderEncryptCheck;
import de.prinonor.powerfolder.server.check.FederationConvertAccountCheck;
import de.prinonor.powerfolder.server.accountrules.InactiveDeviceRemover;
import de.prinonor.powerfolder.server.check.RemoveUnsyncedFoldersCheck;
import de.prinonor.powerfolder.server.check.RepairDuplicateFoldersCheck;
import de.prinonor.powerfolder.server.check.ProductExpirationCheck;
import de.prinonor.powerfolder.server.check.ResetTrialAccountCheck;
import de.prinonor.powerfolder.server.check.FoldersRemoveCheck;
import de.prinonor.powerfolder.server.check.UsageCheck;
import de.prinonor.powerfolder.server.check.FolderStoragePathCheck;
import de.prinonor.powerfolder.server.check.TrialExpirationCheck;
import de.prinonor.powerfolder.server.check.EnablingCheck;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.security.auth.AuthenticatorChain;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.security.auth.LDAPAccountSynchronizer;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.archive2.AvatarThumbnails;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.web.account.PasswordRecoverServlet;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.server.web.design.SkinManager;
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
 * Implementation of the account service.
 */
public class ServerAccountService extends AbstractServerService
        implements
            AccountService
{
    /**
     * Upper bound on the addresses a single updateEmails call may add: with 11 new addresses the
     * whole request is refused before anything is removed or sent, while 10 pass.
     */
    static final int MAX_EMAILS_PER_UPDATE = 10;
    /**
     * Query parameter names and the action value for the verification link; TOKEN_KEY is also the
     * JSON key for the token ID in each token_info entry, and EMAIL_KEY also names the recipient
     * address in the template context.
     */
    private static final String ACTION_KEY = "action";
    private static final String NAME_KEY = "name";
    private static final String TOKEN_KEY = "token";
    private static final String EMAIL_KEY = "email";
    private static final String VERIFY_ACTION = "verify";
    /**
     * Skin helper created once per service; only buildVerificationContext uses it, while the other
     * mail builders create their own SkinManager each time.
     */
    private SkinManager webTools;

    public ServerAccountService(Controller controller) {

        super(controller);
        webTools = new SkinManager(getController());
    }

    /**
     * Delegates with sendWelcome set to true; that flag has no effect on the result, which depends
     * only on who is calling.
     */
    public boolean registerAllowed(String username, String password,
        boolean tellFriend, String invitorUsername)
    {
        return registerAllowed(username, password, tellFriend, invitorUsername,
            true);
    }

    /**
     * Public self-registration: decides whether registration is open for this username, validates
     * username and password with explicit RegisterFailedException messages, then hands over to the
     * five-argument register, which creates the account through registerNewAccount with the domain
     * allow-list active. Whether a welcome e-mail is requested depends on the LDAP and Shibboleth
     * checks below.
     */
    @Override
    public Account register(String username, String password,
        boolean tellFriend, String invitorUsername)
        throws RegisterFailedException
    {
        // Starts as allowed only when both invite switches are on; with either one off,
        // registration is refused unless the username turns up in LDAP below.
        boolean invitePending = ConfigurationEntry.SERVER_INVITE_ENABLED
            .getValueBoolean(getController())
            && ConfigurationEntry.SERVER_INVITE_NEW_USERS_ENABLED
                .getValueBoolean(getController());
        boolean unknownAccount = false;
        boolean foundInAD = false;

        // Check LDAP
        if (LDAPUtils.isEnabled(getController())) {
            FederationAccountDiscovery ad = new FederationAccountDiscovery(getController());
            foundInAD = ad.existsInLDAP(username.trim().toLowerCase());
            unknownAccount = !foundInAD;
            // A user found in LDAP may always register. A user not found still needs both invite
            // switches and the local database in the authentication order; for example, invites on
            // but no DATABASE method configured gives invitePending false and the exception below.
            if (foundInAD) {
                // Always allowed
                invitePending = true;
            } else {
                if (invitePending) {
                    invitePending = AuthenticatorChain.isInAuthOrder(
                        getController(), AuthenticatorChain.AuthenticationMethods.DATABASE);
                }
            }
        }

        // Check Shibboleth
        if (!foundInAD) {
            // When Shibboleth is an authentication method, the account counts as unknown unless
            // some organization owns the e-mail domain of the username; this check runs only when
            // the user was not found in LDAP and then replaces the LDAP-based value.
            if (AuthenticatorChain.isInAuthOrder(
                getController(), AuthenticatorChain.AuthenticationMethods.SHIBBOLETH))
            {
                unknownAccount = !getDAOProvider().getOrganizationDAO()
                    .existsWithDomainFromEmail(username);
            }
        }
        if (!invitePending) {
            String error = username
                + ": Unable to register new account: Not allowed on this server.";
            logWarning(error);
            throw new RegisterFailedException(error);
        }

        // These checks repeat those in registerNewAccount so that this path can report the reason
        // as an exception instead of a null return.
        boolean passwordRejected = isPasswordRejected(password);

        if (StringUtils.isEmpty(username) || passwordRejected) {
            StringBuilder error = new StringBuilder();
            error.append("Unable to register new account from ").append(
                getCallSource()).append(": ");
            if (StringUtils.isEmpty(username)) {
                error.append("The username was empty. ");
            }
            if (passwordRejected) {
                error.append("Password does not meet the password policy.");
            }
            logSevere(error.toString());
            throw new RegisterFailedException(error.toString());
        }
        if (!LoginUtil.isValidUsername(getController(), username)) {
            StringBuilder error = new StringBuilder();
            error.append("Unable to register new account from ").append(
                getCallSource()).append(": Username '").append(username)
                .append("' is not a valid e-mail address.");
            logSevere(error.toString());
            throw new RegisterFailedException(error.toString());
        }
        if (getAccountDAO().findByUsername(username) != null
            || getAccountDAO().findByUsername(
                username.trim().toLowerCase()) != null)
        {
            StringBuilder error = new StringBuilder();
            error.append("Unable to register new account from ").append(
                getCallSource()).append(": Username '").append(username)
                .append("' already exists.");
            logSevere(error.toString());
            throw new RegisterFailedException(error.toString());
        }
        // unknownAccount ends true when the Shibboleth check ran and found no organization for the
        // domain, or when only the LDAP check ran and the user was not in LDAP; such accounts are
        // still created, but sendWelcome is false for them.
        return register(username, password, tellFriend, invitorUsername,
            !unknownAccount);
    }

    /**
     * Calls from another server node are always allowed; otherwise open registration or a
     * logged-in server admin is required. Neither the credentials nor sendWelcome play a part.
     */
    public boolean registerAllowed(String username, String password,
        boolean tellFriend, String invitorUsername, boolean sendWelcome)
    {
        if (callFromServerNode()) {
            return true;
        }
        Account acc = getAccount();
        return ConfigurationEntry.SERVER_REGISTER_ENABLED
            .getValueBoolean(getController())
            || acc != null && acc.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * Creates the account directly via registerNewAccount with the domain allow-list enforced and
     * no serverInfo; validation failures give null rather than an exception, and tellFriend is not
     * used.
     */
    @Override
    public Account register(String username, String password,
        boolean tellFriend, String invitorUsername, boolean sendWelcome)
    {
        return registerNewAccount(username, password, null, invitorUsername,
            sendWelcome, true);
    }

    /**
     * Deprecated form; serverInfo is dropped and the rule is the same as in the five-argument
     * check.
     */
    @Deprecated
    public boolean registerAllowed(String username, String password,
        boolean tellFriend, ServerInfo serverInfo, String invitorUsername,
        boolean sendWelcome)
    {
        return registerAllowed(username, password, tellFriend, invitorUsername,
            sendWelcome);
    }

    /**
     * Deprecated form; serverInfo is dropped, so the account is placed on the node the cluster
     * service picks, as for a plain registration.
     */
    @Deprecated
    @Override
    public Account register(String username, String password,
        boolean tellFriend, ServerInfo serverInfo, String invitorUsername,
        boolean sendWelcome)
    {
        return register(username, password, tellFriend, invitorUsername,
            sendWelcome);
    }

    /**
     * Invitee registration is allowed only when callFromServerNode reports a server-node caller;
     * the arguments are not inspected.
     */
    public boolean registerInviteeAllowed(String username, String password,
        boolean tellFriend, ServerInfo serverInfo, String invitorUsername,
        boolean tellUser)
    {
        return callFromServerNode();
    }

    /**
     * Unlike register, passes serverInfo through and turns off the domain allow-list, so an
     * invited user from any domain can be created; a federated serverInfo must still match a
     * validated stored record.
     */
    @Override
    public Account registerInvitee(String username, String password,
        boolean tellFriend, ServerInfo serverInfo, String invitorUsername,
        boolean sendWelcome)
    {
        return registerNewAccount(username, password, serverInfo,
            invitorUsername, sendWelcome, false);
    }

    /**
     * check if serverInfo is known.
     */
    @Nullable
    private ServerInfo findValidatedFederatedServer(ServerInfo invitedServerInfo)
    {
        // Without an ID the server cannot be looked up, so it is treated as unknown.
        if (invitedServerInfo.getId() == null) {
            return null;
        }
        // The stored record, not the caller's copy, decides: it must exist, be a federated service
        // and be validated. registerNewAccount then uses this stored instance in place of the one
        // passed in.
        ServerInfo si = getDAOProvider().getServerInfoDAO()
            .findByID(invitedServerInfo.getId());
        return si != null && si.isFederatedService() && si.isValidated()
            ? si : null;
    }

    private static boolean isPasswordRejected(String password) {
        // A null password passes, as does the single literal compared here; any other password
        // must satisfy LoginUtil.satisfiesUnixPolicy.
        return password != null && !"$BL4NK.P4SSW0RD$".equals(password)
            && !LoginUtil.satisfiesUnixPolicy(password);
    }

    /**
     * Shared creation routine for register and registerInvitee. Validation failures, a domain
     * missing from the allow-list and an unvalidated federated server each log a warning and
     * return null. On success it builds the account, stores it, optionally synchronizes it from
     * LDAP and reloads it, then starts the referral record and welcome e-mail on IO threads.
     * allowToCreateAccount only switches the domain allow-list check on or off.
     */
    @Nullable
    private Account registerNewAccount(String username, String password,
        ServerInfo serverInfo, String invitorUsername, boolean sendWelcome,
        boolean allowToCreateAccount)
    {
        if (StringUtils.isEmpty(username) || isPasswordRejected(password)) {
            logWarning(username
                + ": Unable to register new account from " + getCallSource()
                + ". Username empty or password does not meet the password policy.");
            return null;
        }
        if (!LoginUtil.isValidUsername(getController(), username)) {
            logWarning("Unable to register new account '" + username
                + "' from " + getCallSource()
                + ". Username is not a valid e-mail address.");
            return null;
        }
        if (getAccountDAO().findByUsername(username) != null
            || getAccountDAO().findByUsername(
                username.trim().toLowerCase()) != null)
        {
            logWarning(username + ": Unable to register new account from "
                + getCallSource() + ". Already exists.");
            return null;
        }

        String allowedDs = ConfigurationServerEntry.REGISTER_ACCOUNT_DOMAINS_ALLOWED
            .getValue(getController());
        if (allowToCreateAccount && StringUtils.isNotBlank(allowedDs)) {
            // Check if allowed to create account for that username
            List<String> allowedDomains = Arrays.asList(allowedDs.trim()
                .toLowerCase().replace("@", "").split(","));
            String domain = username.trim().toLowerCase();
            if (domain.indexOf('@') >= 0) {
                domain = domain.substring(domain.indexOf('@') + 1);
            }
            if (!allowedDomains.contains(domain)) {
                logWarning("Unable to register new account from "
                    + getCallSource() + ": Username '" + username + "' not allowed to register.");
                return null;
            }
        }

        boolean validatedFederatedService = false;

        // Only a federated serverInfo is validated; a non-federated one is accepted as given and
        // may be overridden below.
        if (serverInfo != null) {
            if (serverInfo.isFederatedService()) {
                ServerInfo validatedServer = findValidatedFederatedServer(serverInfo);
                if (validatedServer == null) {
                    logWarning(username + ": Unable to register new account from "
                        + getCallSource() + ". Not a validated federated service: "
                        + serverInfo.getWebUrl());
                    return null;
                }
                serverInfo = validatedServer;
                validatedFederatedService = true;
            }
        }

        Account acc = AccountFactory
            .createAccountWithLanguage(getController());
        // While the feature is enabled the activation date stays null, which later makes the
        // two-argument sendRegistrationEmail create a registration token.
        if (Feature.REGISTER_DONT_ACTIVATE_ACCOUNTS.isDisabled()) {
            // Activate right away unless the feature says otherwise
            acc.setActivationDate(new Date());
        }
        if (ConfigurationEntry.SECURITY_PERMISSIONS_STRICT
            .getValueBoolean(getController()))
        {
            acc.grant(FolderCreatePermission.INSTANCE);
            acc.grant(FolderRemovePermission.INSTANCE);
        }
        ClusterService clusterService = getService(ClusterService.class);
        // Server placement: without serverInfo the cluster service picks the node; with a
        // non-federated serverInfo and dynamic folder mounting the cluster's choice replaces it; a
        // validated federated serverInfo is kept.
        if (serverInfo != null) {
            acc.setServer(serverInfo);
            if (!serverInfo.isFederatedService()
                && ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                    .getValueBoolean(getController()))
            {
                // Override recommended sever
                ServerInfo targetNode = clusterService
                    .getNodeForNewAccounts(null);
                acc.setServer(targetNode);
            }
        } else {
            ServerInfo targetNode = clusterService.getNodeForNewAccounts(null);
            acc.setServer(targetNode);
        }
        acc.setRegisterDate(new Date());
        // Usernames are stored trimmed and lower-cased, which is why the duplicate checks above
        // also search that form.
        acc.setUsername(username.toLowerCase().trim());
        acc.setPasswordSalted(password);

        // Try to sync data from LDAP
        boolean shouldSyncFromLdap = false;
        // A non-blank distinguished name marks the account for LDAP synchronization once it has
        // been stored, and also suppresses the welcome e-mail further down.
        if (LDAPUtils.isEnabled(getController())) {
            String ldapDN = new FederationAccountDiscovery(getController())
                .getLDAPDistinguishedName(acc.getUsername());
            if (StringUtils.isNotBlank(ldapDN)) {
                acc.setLdapDN(ldapDN);
                shouldSyncFromLdap = true;
            }
        }

        // Inherit organization if set by param
        if (ConfigurationServerEntry.REGISTER_ACCOUNT_INHERIT_ORGANIZATION
            .getValueBoolean(getController()) && getAccount() != null)
        {
            // The new account joins the organization of the logged-in caller performing the
            // registration; with no logged-in caller nothing is inherited.
            acc.setOrganizationOID(getAccount().getOrganizationOID());
        }

        if (!acc.isFederatedAccount()) {
            // Setup storage limits
            Integer bytes = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB
                .getValueInt(getController());
            Integer days = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS
                .getValueInt(getController());
            Date validTill = null;
            // Days above 0 give an expiry in the future: 30 days is now plus 30 × 86,400,000 =
            // 2,592,000,000 ms. Values below -1 give a date in the past, so -3 is three days ago;
            // 0 and -1 leave validTill null.
            if (days > 0) {
                validTill = new Date(System.currentTimeMillis() + 24
                    * 60 * 60 * 1000L * days);
            } else if (days < -1) {
                validTill = new Date(System.currentTimeMillis() + 24
                    * 60 * 60 * 1000L * days);
            }
            // The configured value is scaled by 1,048,576, so 500 becomes 524,288,000 bytes.
            acc.getOSSubscription().setStorageSize(1024 * 1024L * bytes);
            acc.getOSSubscription().setValidTill(validTill);
        }

        // Record referral
        if (StringUtils.isNotBlank(invitorUsername)) {
            // The referral is recorded by ReferralService on an IO thread, so registration does
            // not wait for it; the lambda captures final copies of the account and the invitor
            // name.
            final Account referralAccount = acc;
            final String referredByInternal = invitorUsername;
            Runnable runn = () -> getService(
                ReferralService.class).referredBy(
                    referralAccount, referredByInternal);
            getController().getIOProvider().startIO(runn);
        }

        // Setup auto license
        acc.setAutoRenew(ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_COMPUTERS
            .getValueInt(getController()), null, AccountFactory
                .isRegisterProAccount(getController()));
        // A configured folder limit applies only to non-pro accounts that are still unlimited; pro
        // accounts are always made unlimited, and a non-pro account that already has a limit keeps
        // it.
        if (ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
            .hasNonBlankValue(getController()) && !acc.isProUser()
            && acc.isMaxFoldersUnlimited())
        {
            acc.setMaxFolders(ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
                .getValueInt(getController()));
        } else if (acc.isProUser()) {
            // PRO users get unlimited folders
            acc.setMaxFoldersUnlimited();
        }

        // Setup language. Get from web request if we are not client.
        if (serverInfo == null || serverInfo.isClusterServer()) {
            // Assume webclient
            HttpServletRequest webRequest = AuthSupport.getCurrentRequest();
            // The request is the current web call, if any; a failure to derive the language is
            // logged and the language set when the account was created remains.
            if (webRequest != null) {
                try {
                    acc.setLanguage(Translator.getLanguage(
                        webRequest, acc));
                } catch (RuntimeException e) {
                    logWarning("Could not set language to new account "
                        + acc.getUsername(), e);
                }
            }
        }

        // Accounts created for a validated federated server are activated here even when the
        // feature above left them inactive.
        if (validatedFederatedService && acc.isFederatedAccount()) {
            acc.setActivationDate(new Date());
        }

        // The account has to be stored before synchronizing, because the reload after the LDAP
        // loop finds it again by OID.
        getAccountDAO().store(acc);
        if (shouldSyncFromLdap) {
            boolean updated = false;
            // Every configured LDAP server is tried and each account it returns is stored; a
            // failing server is logged and the loop moves on. The reload afterwards picks up
            // whatever was stored last.
            for (LDAPConfiguration ldapCfg : Server.getInstance(
                getController()).getLDAPServers()) {
                try {
                    LDAPAccountSynchronizer connector = new LDAPAccountSynchronizer(
                        getController(), ldapCfg);
                    Account ldapAccount = connector.retrieveAccount(acc
                        .getUsername(), acc.getLdapDN());
                    if (ldapAccount != null) {
                        updated = true;
                        getAccountDAO().store(ldapAccount);
                    }
                } catch (RuntimeException e) {
                    logWarning(
                        acc.getUsername()
                            + "Unable to sync account details from LDAP with DN: "
                            + acc.getLdapDN(), e);
                }
            }
            if (!updated) {
                logWarning(acc.getUsername()
                    + "Unable to sync account details from LDAP with DN: "
                    + acc.getLdapDN());
            }
            // Reload account
            acc = getAccountDAO().findByID(
                acc.getOID());
        }
        logInfo("Registered new account '" + acc.getUsername()
            + "' hosted on " + acc.getServer());

        // Accounts whose username is a valid address in a domain owned by an organization,
        // accounts synchronized from LDAP and federated accounts get no welcome e-mail here.
        boolean emailAccount = Util.isValidEmail(acc.getUsername())
            && getDAOProvider().getOrganizationDAO()
                .existsWithDomainFromEmail(acc.getUsername());

        if (!shouldSyncFromLdap && !emailAccount && !acc.isFederatedAccount()
            && sendWelcome)
        {
            // Create + send welcome email if not imported from LDAP
            final Account finalAcc = acc;
            // Runs with selfActivation true, so sendRegistrationEmailInternal skips the mail for
            // an expired subscription or an address that needs no mail check, and creates a token
            // only if the account is not yet activated.
            Runnable runn = () -> sendRegistrationEmail(finalAcc, true);
            getController().getIOProvider().startIO(runn);
        }

        AmplitudeTracker.getInstance().track(acc, "register_account");

        return acc;
    }

    // UI related features ****************************************************

    public boolean getAccountDetailsAllowed() {
        return getAccount() != null;
    }

    @Override
    public AccountDetails getAccountDetails() {
        return getService(SecurityService.class).getAccountDetails();
    }

    /**
     * Only requires a login and a non-null device; removeComputer acts on the caller's own
     * account, so only the caller's devices can be removed.
     */
    public boolean removeComputerAllowed(MemberInfo computer) {
        return getAccount() != null && computer != null;
    }

    @Override
    public void removeComputer(MemberInfo computer) {
        Account account = requiresLogin();
        if (account.removeDevice(computer)) {
            getDAOProvider().getAccountDAO().store(account);
        }
        // Try to cleanup session.
        Session session = getDAOProvider()
            .getSessionDAO().findByID(computer.getId());
        // The session with the device's ID is deleted only if it is inactive and belongs to the
        // caller, so an active session or one of another account is left alone.
        if (session != null && !session.isActive()
            && session.getAccountInfo() != null
            && account.getOID().equals(
                session.getAccountInfo().getOID()))
        {
            getDAOProvider().getSessionDAO().delete(session);
        }
    }

    @Deprecated
    public boolean tellFriendAllowed(Collection<String> emails, String message)
    {
        return getAccount() != null;
    }

    @Override
    @Deprecated
    public boolean tellFriend(Collection<String> emails, String message) {
        // Sends one rendered invitation per non-blank, trimmed address and returns false if
        // setting the sender or sending failed for any of them; a failed sender setup still goes
        // on to send that message. The free-text message and username are passed through
        // escapeXSite before entering the template.
        Reject.ifNull(emails, "Emails null");
        boolean ok = true;
        Account account = requiresLogin();
        for (String email : emails) {
            if (StringUtils.isBlank(email)) {
                continue;
            }
            email = email.trim();
            VelocityContext context = new VelocityContext();
            new SkinManager(getController()).addDefaultURLs(
                context, account);
            context
                .put("sender", VelocityTools.escapeXSite(account.getUsername()));
            context.put("language", account.getLanguage());
            context.put("registerURL", WebInterfaceJetty.getRegisterURL(
                getController(), account.getOID()));
            context.put("target", email);
            Translator t = Translator.findOrCreate(
                null,
                getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader(), account);
            context.put("t", t);
            if (StringUtils.isNotBlank(message)) {
                String escapeXSite = VelocityTools.escapeXSite(message);
                context.put("message", escapeXSite);
            } else {
                context.put("message", "");
            }
            String body = EmailTemplate.TELL_FRIEND.render(
                getController(), context, account);
            MimeMessage msg = EmailUtil.getInstance(getController())
                .createMimeMessage(email,
                t.get("mail.subject.tell_friend"), body);

            // Set from to user
            try {
                InternetAddress from;
                // A username that is a valid address becomes the sender; otherwise the default
                // sender is used with the username as display name, encoded in UTF-8.
                if (EmailUtil.isValidEmail(account.getUsername())) {
                    // User has email as username
                    from = new InternetAddress(account.getUsername());
                } else {
                    from = EmailUtil.getInstance(
                        getController()).getDefaultFrom();
                    from.setPersonal(account.getUsername(), "UTF-8");
                }

                msg.setFrom(from);
                msg.saveChanges();
            } catch (Exception e) {
                logWarning("Failed to send email to " + email + ". " + e, e);
                ok = false;
            }

            if (EmailUtil.getInstance(getController()).sendMessage(msg)) {
                logFine("Tell a friend message send to " + email
                    + ". From: " + account.getUsername());
            } else {
                ok = false;
                logWarning("Failed to send email to " + email);
            }
        }
        return ok;
    }

    // Server admin related ***************************************************

    @Override
    public void checkAccounts(Collection<Account> accounts) {
        // Resolves each given account to its stored instance, silently dropping unknown ones, and
        // runs the checks on those. The permission test runs here and again in
        // checkStoredAccounts, which can also be called directly with accounts that are already
        // stored.
        Reject.ifNull(accounts, "Accounts is null");
        if (!checkAccountsAllowed(accounts)) {
            throw new NotAuthorizedException();
        }
        List<Account> storedAccounts = new ArrayList<>(
            accounts.size());
        for (Account account : accounts) {
            Account stored = findStoredAccount(account);
            if (stored != null) {
                storedAccounts.add(stored);
            }
        }
        checkStoredAccounts(storedAccounts);
    }

    public void checkStoredAccounts(Collection<Account> storedAccounts) {
        Reject.ifNull(storedAccounts, "Accounts is null");
        if (!checkAccountsAllowed(storedAccounts)) {
            throw new NotAuthorizedException();
        }

        // Checkers are built once per call from the configuration at that moment and run in the
        // order they were added, for each account in turn.
        List<AbstractAccountCheck> checkers = buildAccountCheckers();

        for (final Account account : storedAccounts) {
            if (account == null) {
                continue;
            }
            // Stops between accounts when the controller is not started or is shutting down; the
            // account in progress still runs through all its checkers.
            if (!getController().isStarted()
                || getController().isShuttingDown())
            {
                break;
            }
            // A failing checker is logged and the next one still runs, so one error skips neither
            // the remaining checks for this account nor the other accounts.
            for (AbstractAccountCheck checker : checkers) {
                try {
                    checker.checkUser(account);
                } catch (RemoteCallException e) {
                    logWarning(e);
                } catch (RuntimeException e) {
                    logSevere(
                        "RuntimeException while checking " + account
                            + ": " + e, e);
                }
            }
        }
    }

    public boolean checkAccountsAllowed(Collection<Account> storedAccounts) {
        Account acc = getAccount();
        return acc != null && acc.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * Five checkers are always added: UsageCheck, EnablingCheck, AccountOfflineCheck,
     * UsernameCheck and RepairDuplicateFoldersCheck; all others depend on configuration flags read
     * at build time.
     */
    private List<AbstractAccountCheck> buildAccountCheckers() {
        List<AbstractAccountCheck> checkers = new ArrayList<>();

        // Always check quota updates
        checkers.add(new UsageCheck(getController()));

        // Check Folder sizes
        checkers.add(new EnablingCheck(getController()));

        // Check account properties like license extend
        checkers.add(new AccountOfflineCheck(
            getController()));

        if (ConfigurationServerEntry.ECOMMERCE_ENABLED
            .getValueBoolean(getController()))
        {
            // only if eC is enabled.
            checkers.add(new ProductExpirationCheck(
                getController()));
            checkers.add(new TrialExpirationCheck(
                getController()));
            checkers.add(new ResetTrialAccountCheck(getController()));
        }

        // Update alerts status
        checkers.add(new UsernameCheck(getController()));

        if (ConfigurationServerEntry.AUTO_REMOVE_FOLDERS
            .getValueBoolean(getController()))
        {
            checkers.add(new FoldersRemoveCheck(getController()));
        }

        // Checks the timespans where client is allowed to be offline.
        checkers.add(new RepairDuplicateFoldersCheck(
            getController()));

        // FolderStoragePathCheck is added only when isNightTime is true at build time and either
        // the check or the report flag is on.
        if (FolderStoragePathCheck.isNightTime()
            && (ConfigurationServerEntry.FOLDER_STORAGE_PATH_CHECK
                .getValueBoolean(getController()) || ConfigurationServerEntry.FOLDER_STORAGE_PATH_REPORT
                    .getValueBoolean(getController())))
        {

            // Checks if storage path is writable
            checkers.add(new FolderStoragePathCheck(
                getController()));
        }

        // The encryption check needs its own flag, encrypted storage and a non-blank passphrase
        // together.
        if (ConfigurationServerEntry.ENCRYPTED_FOLDER_CHECK
            .getValueBoolean(getController())
            && ConfigurationEntry.ENCRYPTED_STORAGE
                .getValueBoolean(getController())
            && ConfigurationEntry.ENCRYPTED_STORAGE_PASSPHRASE
                .hasNonBlankValue(getController()))
        {
            // Checks if folder are Encrypted and accessable
            checkers.add(new FolderEncryptCheck(
                getController()));
        }

        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED
            .getValueBoolean(getController())
            && ConfigurationEntry.SERVER_FEDERATED_MERGE
                .getValueBoolean(getController()))
        {
            // Merge-always wins over merge-at-night; with both off while federation merge is
            // enabled, nothing is added and the warning is logged on every build.
            if (ConfigurationEntry.SERVER_FEDERATED_MERGE_ALWAYS
                .getValueBoolean(getController()))
            {
                checkers.add(FederationConvertAccountCheck
                    .adHoc(getController()));
            } else if (ConfigurationEntry.SERVER_FEDERATED_MERGE_AT_NIGHT
                .getValueBoolean(getController()))
            {
                checkers
                    .add(FederationConvertAccountCheck
                        .continuous(getController()));
            } else {
                logWarning("Federation merge accounts is not active. Please check config entries beginning with server.federation.auto_merge_accounts");
            }
        }

        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
            .getValueBoolean(getController()))
        {
            checkers.add(new ServiceMigrationFolderMountCheck(
                getController()));
        }

        if (ConfigurationEntry.SERVER_SYNC_MANDATORY
            .getValueBoolean(getController()))
        {
            checkers.add(new RemoveUnsyncedFoldersCheck(
                getController()));
        }

        // Archive cleanup and inactive-device removal run only for positive day or month counts; 0
        // or a negative value leaves them out.
        if (ConfigurationEntry.DEFAULT_ARCHIVE_CLEANUP_DAYS.getValueInt(
            getController()) > 0)
        {
            checkers.add(new ArchiveCleanupTask(
                getController()));
        }

        if (ConfigurationServerEntry.AUTO_REMOVE_INACTIVE_DEVICES_MONTHS.getValueInt(
            getController()) > 0)
        {
            checkers.add(new InactiveDeviceRemover(
                getController()));
        }

        return checkers;
    }

    public boolean enableAccountAllowed(AccountDetails accountDetails) {
        return isServerAdmin() && accountDetails != null
            && accountDetails.getAccount() != null;
    }

    @Override
    public void enableAccount(AccountDetails accountDetails) {
        requiredAdminPermission();
        Account account = accountDetails.getAccount();
        // Compute usage
        double spaceUsed = accountDetails.getSpaceUsed();
        double quotaSize = account.getOSSubscription().getStorageSize();
        // Both values are doubles, so a zero quota gives Infinity when space is used or NaN when
        // nothing is used, instead of an exception; NaN is never at least 90.
        double usage = spaceUsed * 100 / quotaSize;

        // Worked example: 9,000 used of a 10,000 quota gives usage 90, so a non-disabled
        // subscription goes to enableSync whatever the warned flag; at 50 it does so only if no
        // usage warning was given. A disabled subscription, or usage under 90 with the warning
        // given, takes the enable-and-store branch.
        boolean warnedUsage = account.getOSSubscription().isWarnedUsage();
        if (!account.getOSSubscription().isDisabled()
            && (usage >= 90 || !warnedUsage))
        {
            // enableSync returns the number of folders it activated; nothing is logged when that
            // is 0.
            int folders = account.enableSync(getController());
            if (folders > 0) {
                logInfo("Activated sync on " + folders + " folders for "
                    + account);
            }
        } else {
            logInfo("Enabling: " + account);
            account.enable(getController());
            getAccountDAO().store(account);
        }
    }

    /**
     * Permission-checked entry; the actual work and its own refusals live in
     * mergeAccountsInternal, which returns false rather than throwing.
     */
    @Override
    public boolean mergeAccounts(Account targetAccount, Account accountToDelete)
    {
        if (!mergeAccountsAllowed(targetAccount, accountToDelete)) {
            throw new NotAuthorizedException();
        }
        return mergeAccountsInternal(targetAccount, accountToDelete);
    }

    /**
     * Self-service merge: the logged-in, non-federated caller must be the stored target, the other
     * must be a different stored account, and the code must validate against the merge token
     * recorded in the target's token_info under the other account's OID, as written by
     * sendMergeVerification. Every refused case logs a warning and returns false.
     */
    public boolean mergeVerifiedAccount(Account targetAccount,
        Account accountToDelete, String code)
    {
        Account accountOnServer = getAccount();
        Account storedTarget = findStoredAccount(targetAccount);
        Account storedToDelete = findStoredAccount(accountToDelete);

        if (accountOnServer == null || accountOnServer.isFederatedAccount()
            || storedTarget == null || storedToDelete == null
            || !accountOnServer.equals(storedTarget)
            || storedTarget.equals(storedToDelete))
        {
            logWarning(accountOnServer
                + ": Self-service merge of " + accountToDelete + " into "
                + targetAccount + " not allowed");
            return false;
        }

        // Verify
        Token t = findExistingToken(storedTarget,
            storedToDelete.getOID(), "merge");
        // The token must also name the target as its verification account, and validateCached must
        // accept the supplied code.
        if (t != null
            && storedTarget.getOID().equals(t.getVerificationAccountOID())
            && t.validateCached(code))
        {
            return mergeAccountsInternal(storedTarget, storedToDelete);
        }
        logWarning(accountOnServer
            + ": Self-service merge of " + storedToDelete + " not allowed. Not verified");
        return false;
    }

    /**
     * Merges accountToDelete into targetAccount after re-resolving both from the store. A
     * federated target is refused, while a federated other account returns true without any
     * change. Non-admin callers cannot merge an account flagged by isPrivileged and must also pass
     * canMergeByAuth. Server admin permission is revoked from the other account before the DAO
     * merges and stores, and the merge is then broadcast for the other account's username and, if
     * present, its addresses.
     */
    private boolean mergeAccountsInternal(Account targetAccount, Account accountToDelete)
    {
        Account target = findStoredAccount(targetAccount);
        Account other = findStoredAccount(accountToDelete);
        if (target == null || other == null) {
            logWarning(targetAccount + ": Not merging " + accountToDelete
                + ". Account not found");
            return false;
        }

        if (target.isFederatedAccount()) {
            logWarning("Failed to merge accounts. Merge of federated accounts not supported!");
            return false;
        }
        if (other.isFederatedAccount()) {
            return true;
        }
        boolean serverAdmin = getAccount() != null
            && getAccount().hasPermission(AdminPermission.INSTANCE);
        if (!serverAdmin && isPrivileged(other)) {
            logWarning(getAccount()
                + ": Merge of " + other + " into "
                + target
                + " not allowed. It holds server admin or organization create rights");
            return false;
        }

        // First of all: Edit LDAP DN if necessary.
        if (StringUtils.isBlank(target.getLdapDN())) {
            // A target without an LDAP DN gets one looked up from its username, so the DN is set
            // before the merged account is stored.
            String ldapDN = new FederationAccountDiscovery(getController())
                .getLDAPDistinguishedName(target.getUsername());
            if (StringUtils.isNotBlank(ldapDN)) {
                target.setLdapDN(ldapDN);
            }
        }

        if (!serverAdmin) {
            // Security is done via requester's permission
            if (!canMergeByAuth(target, other)) {
                return false;
            }
        }

        // Do not delete server admin.
        if (other.getPermissions().contains(
            AdminPermission.INSTANCE))
        {
            other.revoke(AdminPermission.INSTANCE);
            logWarning(other
                + ": Server admin rights not carried over in the merge into "
                + target);
        }

        getAccountDAO().mergeAndStore(target, new Account[]{other});

        FederationAccountHandler fas = new FederationAccountHandler(
            getController());
        // Broadcasts happen only after the local merge; the address broadcast is skipped when the
        // other account has none.
        fas.broadcastMergeAccounts(target, other.getUsername());
        if (!other.getEmails().isEmpty()) {
            fas.broadcastMergeAccounts(target, other
                .getEmails().toArray(new String[]{}));
        }
        return true;
    }

    /**
     * A server admin may merge any two stored accounts. An organization admin of org A may merge
     * two members of A that isPrivileged does not flag, but not a member of A with a member of org
     * B unless also admin of B. Federated callers are always refused.
     */
    public boolean mergeAccountsAllowed(Account targetAccount,
        Account accountToDelete)
    {
        Account account = findStoredAccount(targetAccount);
        Account accountToMerge = findStoredAccount(accountToDelete);
        if (account == null || accountToMerge == null) {
            return false;
        }
        Account accountOnServer = getAccount();
        if (accountOnServer == null || accountOnServer.isFederatedAccount()) {
            return false;
        }

        // Server admins may merge any accounts.
        if (accountOnServer.hasPermission(AdminPermission.INSTANCE)) {
            return true;
        }

        // check if the current operator is admin of both other accounts.
        return isManagedOrgMember(accountOnServer, account)
            && isManagedOrgMember(accountOnServer, accountToMerge);
    }

    /**
     * True when member belongs to an organization, manager holds admin permission for exactly that
     * organization, and member is not flagged by isPrivileged.
     */
    private static boolean isManagedOrgMember(Account manager, Account member) {
        return member.isMemberOfOrganization() && manager
            .hasPermission(
                OrganizationAdminPermission.of(
                    member.getOrganizationOID())) && !isPrivileged(
                        member);
    }

    /**
     * Null-safe public form: server admins manage every account, otherwise the organization rule
     * of isManagedOrgMember applies.
     */
    public static boolean managesAccount(Account manager, Account member) {
        if (manager == null || member == null) {
            return false;
        }

        return manager.hasPermission(AdminPermission.INSTANCE)
            || isManagedOrgMember(manager, member);
    }

    /**
     * Prevents merge of potentially undeletable accounts.
     *
     * Current policy: DB accounts can always be merged, LDAP==LDAP and
     * Shibboleth==Shibboleth only if configured.
     */
    private boolean canMergeByAuth(@NotNull Account target,
        @NotNull Account other)
    {

        // Allow merge of DB accounts. Other authentication methods may prohibit
        // deletion of local accounts but we should not.
        if (other.authByDatabase()) {
            return true;
        }

        // Worked example: target LDAP with other database already returned true above; target
        // database with other LDAP gets here and falls through to false; both LDAP or both
        // Shibboleth depend on the matching configuration flag.
        if (other.authByLDAP() && target.authByLDAP()) {
            return ConfigurationServerEntry.MERGE_LDAP_ACCOUNTS_ALLOWED
                .getValueBoolean(getController()) && true;
        }

        if (other.authByShibboleth() && target.authByShibboleth()) {
            return ConfigurationServerEntry.MERGE_SHIBBOLETH_ACCOUNTS_ALLOWED
                .getValueBoolean(getController()) && true;
        }

        return false;
    }

    @Override
    @NotNull
    public UpdateEmailResponse updateEmails(@NotNull Account account,
        @Nullable String[] emails)
    {
        if (!updateEmailsAllowed(account, emails)) {
            throw new NotAuthorizedException();
        }
        Account acc = findStoredAccount(account);
        if (acc == null) {
            throw new NotAuthorizedException();
        }

        // before is a copy, so splitRequestedEmails can drop kept entries without touching the
        // account; whatever remains in it is removed further down.
        HashSet<String> before = new HashSet<>(
            acc.getRawEmails());
        HashSet<String> newEmails = new HashSet<>();

        splitRequestedEmails(acc, emails, before, newEmails);

        // The limit is checked before anything is removed, so an oversized request leaves the
        // account unchanged.
        if (newEmails.size() > MAX_EMAILS_PER_UPDATE) {
            logWarning(acc + ": Not adding " + newEmails.size()
                + " e-mail addresses at once, requested by " + getAccount());
            return UpdateEmailResponse.createNotAllowed(newEmails, "addEmail");
        }

        // Nothing changed only when every stored address was requested and no new one was; a null
        // or empty request with stored addresses instead removes them all.
        if (newEmails.isEmpty() && before.isEmpty()) {
            return UpdateEmailResponse.createNothingChanged();
        }

        removeEmails(acc, before);
        if (newEmails.isEmpty()) {
            return UpdateEmailResponse.createRemovedEmails(before);
        }

        // handleMergeEmails must run first: it takes addresses owned by other accounts out of
        // newEmails, so processAddedEmails sends add-email verifications only for the rest. Both
        // always run, and a non-null response from the first is returned in preference to the
        // second.
        UpdateEmailResponse mergeResponse = handleMergeEmails(acc, newEmails);
        UpdateEmailResponse emailVerification = processAddedEmails(acc,
            newEmails);

        if (mergeResponse != null) {
            return mergeResponse;
        }
        return emailVerification;
    }

    /**
     * The caller may update their own account (compared with equals), any account as server admin,
     * or members of an organization whose admin permission they hold; the emails argument is not
     * inspected.
     */
    public boolean updateEmailsAllowed(@NotNull Account accountInfo,
        @Nullable String[] emails)
    {
        Account account = getAccount();
        Account target = findStoredAccount(accountInfo);
        if (account == null || target == null) {
            return false;
        }
        // offer compare via OID/username
        if (Objects.equals(account, target)) {
            return true;
        }

        // Oh, its a Server admin
        if (account.hasPermission(AdminPermission.INSTANCE)) {
            return true;
        }

        return account.isAdminOfAnyOrganization()
            && target.isMemberOfOrganization()
            && account.hasPermission(
                OrganizationAdminPermission.of(target.getOrganizationOID()));
    }

    /**
     * The filter argument plays no part in these checks; listing accounts, groups and
     * organizations is for server admins only.
     */
    public boolean getAllAllowed(AccountFilterModel ignore) {
        return isServerAdmin();
    }

    public boolean getAllAllowed(GroupFilterModel ignore) {
        return isServerAdmin();
    }

    public boolean getAllAllowed(OrganizationFilterModel ignore) {
        return isServerAdmin();
    }

    private boolean isServerAdmin() {
        Account acc = getAccount();
        return acc != null && acc.hasPermission(AdminPermission.INSTANCE);
    }

    @Override
    public List<Account> getAll(AccountFilterModel filter) {
        requiredAdminPermission();
        return getDAOProvider().getAccountDAO()
            .getAccounts(filter);
    }

    @Override
    public List<Group> getAll(GroupFilterModel filter) {
        requiredAdminPermission();
        return getDAOProvider().getGroupDAO().getGroups(filter);
    }

    @Override
    public List<Organization> getAll(OrganizationFilterModel filter) {
        requiredAdminPermission();
        return getDAOProvider().getOrganizationDAO().getAll(filter);
    }

    public boolean getInvitationsForAllowed(AccountInfo accountInfo) {
        return isServerAdmin();
    }

    @Override
    public Collection<Invitation> getInvitationsFor(AccountInfo accountInfo) {
        requiredAdminPermission();
        Account account = getAccountDAO().findByID(
            accountInfo.getOID());
        // A missing account makes Reject fail the call instead of returning an empty collection.
        Reject.ifNull(account, "Account not found");
        return getDAOProvider().getInvitationDAO()
            .getInvitationsFor(account);
    }

    public boolean getTokensForAllowed(AccountInfo accountInfo) {
        return isServerAdmin();
    }

    @Override
    public Collection<Token> getTokensFor(AccountInfo accountInfo) {
        requiredAdminPermission();
        Account account = getAccountDAO().findByID(
            accountInfo.getOID());
        Reject.ifNull(account, "Account not found");
        return getDAOProvider().getTokenDAO()
            .findByAccount(account.getOID());
    }

    public boolean setOrganizationValidTillAllowed(String organizationId,
        Date validTill)
    {
        return isServerAdmin();
    }

    @Override
    public void setOrganizationValidTill(String organizationId, Date validTill) {
        requiredAdminPermission();
        Organization org = getDAOProvider().getOrganizationDAO().findByID(organizationId);
        if (org == null) {
            throw new IllegalStateException("Organization not found with ID="
                + organizationId);
        }
        logWarning(org.getName() + ": Set valid till to " + validTill);
        org.getOSSubscription().setValidTill(validTill);
        getDAOProvider().getOrganizationDAO().store(org);
    }

    /**
     * Callers may delete organizations for which the security manager grants them admin
     * permission, but never their own organization.
     */
    public boolean deleteOrganizationAllowed(String organizationOID) {
        Account acc = getAccount();
        return acc != null && StringUtils.isNotBlank(organizationOID)
            && getSecurityManager().hasPermission(acc,
                new OrganizationAdminPermission(organizationOID))
            && !organizationOID.equals(acc.getOrganizationOID());
    }

    /**
     * Deletes an organization with everything attached, in this order: its folders through
     * FolderService and then their settings, its member accounts through deleteAccount, its groups
     * with their avatars, and finally the organization and its avatar. Each member deletion goes
     * through deleteAllowed, so a member the caller may not delete raises SecurityException and
     * stops the sequence before groups and the organization are reached.
     */
    @Override
    public void deleteOrganization(String organizationOID) {
        Reject.ifBlank(organizationOID, "organizationID");
        Account account = requiresPermission(new OrganizationAdminPermission(
            organizationOID));
        // The own-organization check is repeated in the operation itself, with no exception for
        // server admins.
        if (organizationOID.equals(account.getOrganizationOID())) {
            logWarning(account.getUsername()
                + ": Not allowed to delete own organization ID="
                + organizationOID);
            throw new IllegalStateException(account.getUsername()
                + ": Not allowed to delete own organization ID="
                + organizationOID);
        }
        Organization org = getDAOProvider().getOrganizationDAO()
            .findByID(organizationOID);
        if (org == null) {
            throw new IllegalStateException("Organization not found with ID="
                + organizationOID);
        }

        // Find all accounts that are member of this organization
        AccountFilterModel filter = new AccountFilterModel();
        // All three collections are loaded before anything is deleted, so the counts in the log
        // line reflect the state at the start.
        filter.setMemberOfOrganizationOID(org.getOID());
        Collection<Account> accounts = getDAOProvider().getAccountDAO()
            .getAccounts(filter);

        GroupFilterModel gfm = new GroupFilterModel();
        gfm.setMemberOfOrganizationOID(org.getOID());
        Collection<Group> groups = getDAOProvider().getGroupDAO().getGroups(gfm);

        FolderSettingsFilterModel fsfm = new FolderSettingsFilterModel();
        fsfm.setMemberOfOrganizationOID(org.getOID());
        Collection<FolderSettings> folders = getDAOProvider().getFolderSettingsDAO()
            .get(fsfm);

        logInfo(String.format(
            "Organization#delete - called by [ %s ] for %s. Also deleting %s accounts, %s groups and %s folders",
            account.getDisplayName(), org.getName(), accounts.size(),
            groups.size(), folders.size()));

        // Folders go first, each removed through FolderService and then its settings deleted,
        // before any member account is deleted.
        for (FolderSettings settings : folders) {
            getService(FolderService.class).removeFolder(
                settings.getFolder(), true, true);
            getDAOProvider().getFolderSettingsDAO().delete(settings);
        }

        for (Account member : accounts) {
            deleteAccount(member);
            logInfo(member + ": Deleted because organization " + org
                + " was deleted");
        }

        // Finally, delete the groups.
        for (Group group : groups) {
            getDAOProvider().getGroupDAO()
                .delete(group);
            logInfo(group + ": Deleted because organization " + org
                + " was deleted");
            try {
                AvatarThumbnails.getInstance(getController())
                    .deleteAvatar(group.getOID());
            } catch (IOException e) {
                logWarning(group.getName()
                    + ": Unable to delete group avatar. " + e);
            }
            // The caller's membership in and admin permission for each deleted group are removed
            // from the in-memory account.
            account.removeGroup(group);
            account.revoke(new GroupAdminPermission(group));
        }

        // Delete organization
        getDAOProvider().getOrganizationDAO().delete(org);
        try {
            AvatarThumbnails.getInstance(getController())
                .deleteAvatar(org.getOID());
        } catch (IOException e) {
            logWarning(org.getName()
                + ": Unable to delete organization avatar. " + e);
        }

        // Cleanup organization admin permission as we just deleted the orga.
        if (account.hasPermission(OrganizationCreatePermission.INSTANCE)
            && !account.hasPermission(AdminPermission.INSTANCE))
        {
            // Only a caller with the organization create permission who is not a server admin
            // loses the admin permission for the deleted organization, and the account is stored
            // only in that case.
            account.revoke(new OrganizationAdminPermission(org.getOID()));
            getDAOProvider().getAccountDAO().store(
                account);
        }
    }

    // End - server admin related *********************************************

    @Override
    public void closeAccount(Account account) {
        // Same deletion as deleteAccount, including its permission check; only the log text
        // differs.
        deleteAccountInternal(account);
        logInfo(account + ": Account closed");
    }

    /**
     * Both companions apply deleteAllowed to the stored instance; an account that is not stored is
     * never allowed.
     */
    public boolean closeAccountAllowed(Account account) {
        return deleteAccountAllowed(account);
    }

    public boolean deleteAccountAllowed(Account account) {
        Account target = findStoredAccount(account);
        return target != null
            && deleteAllowed(getController(), getAccount(), target);
    }

    @Override
    public void deleteAccount(Account account) {
        deleteAccountInternal(account);

        logInfo(account + ": Account deleted");
    }

    private void deleteAccountInternal(Account account) {
        // An account that is not stored is ignored with a fine-level log, while a stored account
        // the caller may not delete raises SecurityException.
        Account self = requiresLogin();
        Account stored = findStoredAccount(account);
        if (stored == null) {
            logFine(account + ": Not deleting. Account not found");
            return;
        }
        if (!deleteAllowed(getController(), self, stored)) {
            throw new de.prinonor.powerfolder.security.SecurityException(
                "Access denied");
        }

        // Prevent parallel deletions of an account.
        synchronized (stored.getOID().intern()) {
            // Interning makes equal OID strings the same lock object within the JVM, so two
            // threads deleting the same account run this block one after the other.
            getDAOProvider().getAccountDAO().delete(stored);

            // Folders charged to the account are removed through the folder service responsible
            // for each; a folder for which ServiceRegistry returns no service is skipped.
            for (FolderInfo foInfo : stored.getFoldersCharged()) {
                FolderService is = ServiceRegistry.getFolderService(
                    getController(), foInfo);
                if (is != null) {
                    is.removeFolder(foInfo, true, true);
                }
            }

            try {
                // Try to delete avatar
                AvatarThumbnails.getInstance(getController())
                    .deleteAvatar(stored.getOID());
            } catch (Exception e) {
                logInfo(stored + ": Could not delete avatar. " + e);
            }

            // Shutdown any connect clients
            for (MemberInfo mid : stored.getDevices()) {
                mid.getNode(getController(), true).shutdown();
            }
        }
    }

    /**
     * Is account allowed to be deleted by requester?
     *
     * <pre>
     * * Cannot delete self
     * * Federated accounts cannot delete
     * * Organization admin restriction is checked
     * </pre>
     *
     * @param controller
     *            the controller, may be needed for further applied policies
     * @param requester
     *            the account that requests the deletion
     * @param target
     *            the account subject to deletion
     * @return whether this deletion is allowed
     */
    public static boolean deleteAllowed(Controller controller,
        Account requester, Account target)
    {
        if (Objects.isNull(requester)) {
            return false;
        }
        if (requester.isFederatedAccount()) {
            return false; // No, never
        }
        // Checked before the admin test, so nobody, not even a server admin, may delete their own
        // account through this rule.
        if (Objects.equals(requester, target)) {
            return false;
        }
        if (requester.hasPermission(AdminPermission.INSTANCE)) {
            return true;
        }

        // Worked example: an admin of organization O deleting a member of O who holds the
        // organization create permission gets false with ORGANIZATION_ADMIN_RESTRICT on and true
        // with it off; a member of organization P gives false unless the requester also holds
        // admin permission for P.
        if (!requester.isAdminOfAnyOrganization() || Objects.isNull(target)
            || !target.isMemberOfOrganization())
        {
            return false;
        }

        // If restricted, organization admins may not delete accounts that
        // hold organization create rights, unless those are server admins.
        boolean targethasSysdmin = target.hasPermission(AdminPermission.INSTANCE);
        boolean isOrgAdminMgmtRestricted = ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT
            .getValueBoolean(controller);
        boolean isPrivileged = target.hasPermission(OrganizationCreatePermission.INSTANCE)
                && isOrgAdminMgmtRestricted
                && !targethasSysdmin;

        // for non-superusers, check for organization admin status:
        return requester.hasPermission(OrganizationAdminPermission.of(
            target.getOrganizationOID())) && !isPrivileged;
    }

    // Internal stuff *********************************************************

    @NotNull
    private UpdateEmailResponse processAddedEmails(@NotNull Account acc,
        @NotNull Set<String> newEmails)
    {
        // For LDAP- or Shibboleth-authenticated accounts, addresses found in LDAP move from
        // newEmails into notAllowed; the rest get add-email verifications. newEmails is changed in
        // place, so the caller's set ends up holding only addresses that were sent a verification.
        Set<String> notAllowed = new HashSet<>();

        FederationAccountDiscovery ad = new FederationAccountDiscovery(
            getController());
        if (acc.authByLDAP() || acc.authByShibboleth()) {
            // Iterates a copy because newEmails is modified inside the loop.
            for (String s : new HashSet<>(newEmails)) {
                if (ad.existsInLDAP(s)) {
                    // we found an account with same email,
                    // don't overwrite,
                    // don't try to verify.
                    // don't store either because we'll break the link
                    notAllowed.add(s);
                    newEmails.remove(s);
                }
            }
        }

        // The account is stored even when no addresses remain, since sendAddEmailVerifications
        // stores it after its loop in every case.
        sendAddEmailVerifications(acc, newEmails.toArray(new String[] {}));

        // A not-allowed response is returned even though verifications for the remaining addresses
        // were already sent.
        if (!notAllowed.isEmpty()) {
            return UpdateEmailResponse.createNotAllowed(notAllowed,
                "addEmail");
        }
        return UpdateEmailResponse.createEmailVerificationNeeded(newEmails);
    }

    @Nullable
    private UpdateEmailResponse handleMergeEmails(@NotNull Account account,
        @NotNull Set<String> emailAddresses)
    {
        // Splits addresses already owned by another account off emailAddresses: those that may be
        // merged get a merge verification, the rest are refused. A merge is possible when
        // canMergeByAuth allows it or account merging is enabled, but a non-admin actor may not
        // offer a merge with an account flagged by isPrivileged. Returns null when no address
        // belongs to another account, which lets updateEmails fall back to the add-email result.
        Set<String> emailsToMerge = new HashSet<>();
        Set<String> notAllowed = new HashSet<>();

        boolean mergeEnabled = ConfigurationServerEntry.MERGE_ACCOUNTS_ENABLED
            .getValueBoolean(getController());

        Account acc = getAccount();
        boolean actorIsAdmin = acc != null && acc.hasPermission(
            AdminPermission.INSTANCE);
        // Iterates a copy because matching addresses are removed from emailAddresses inside the
        // loop.
        for (String newEmail : new HashSet<>(emailAddresses)) {
            Account otherAcc = getAccountDAO().findByEmail(newEmail);
            if (otherAcc != null) {
                // we found an account with same email, don't overwrite:
                if (canMergeByAuth(account, otherAcc) || mergeEnabled) {
                    // Merge of server admins is not allowed for simple
                    // administrators.
                    if (!actorIsAdmin && isPrivileged(otherAcc)) {
                        notAllowed.add(newEmail);
                        emailAddresses.remove(newEmail);
                        continue;
                    }

                    // offer to user to merge them:
                    sendMergeVerification(account, otherAcc, newEmail);
                    emailsToMerge.add(newEmail);
                    emailAddresses.remove(newEmail);
                } else {
                    notAllowed.add(newEmail);
                    emailAddresses.remove(newEmail);
                }
            }
        }

        // Refusals take precedence: with one refused and one mergeable address only the refusal is
        // reported, although the merge verification was already sent.
        if (!notAllowed.isEmpty()) {
            return UpdateEmailResponse.createNotAllowed(notAllowed,
                "merge");
        }
        if (!emailsToMerge.isEmpty()) {
            return UpdateEmailResponse.createMergeVerificationNeeded(emailsToMerge);
        }
        return null;
    }

    /**
     * The token targets the other account's OID, which is what mergeVerifiedAccount later looks
     * up, while the mail goes to the new address. The account is stored here because
     * createVerificationToken changed its token_info JSON without storing it.
     */
    private void sendMergeVerification(@NotNull Account account,
        @NotNull Account otherAcc, @NotNull String newEmail)
    {
        final String tokenString = createVerificationToken(account,
            otherAcc.getOID(), "merge");
        getController().getIOProvider().startIO(
            () -> sendEmailVerification(account, newEmail, tokenString,
                "merge"));
        getAccountDAO().store(account);
    }

    /**
     * One token and one mail per address, each recorded in token_info under the address itself;
     * mails go out on IO threads and the account is stored once after the loop.
     */
    private void sendAddEmailVerifications(@NotNull Account account,
        @NotNull String... emails)
    {
        for (String s : emails) {
            final String tokenString = createVerificationToken(account, s,
                "addEmail");
            getController().getIOProvider().startIO(
                () -> sendEmailVerification(account, s, tokenString,
                    "addEmail"));
        }
        getAccountDAO().store(account);
    }

    /**
     * Replaces any earlier token for the same target and type, creates a merge token for 'merge'
     * and an add-email token for every other type, records it in token_info and stores the token.
     */
    @NotNull
    private String createVerificationToken(@NotNull Account account,
        @NotNull String targetOID, @NotNull String type)
    {
        removeOldTokens(account, targetOID, type);
        Token token = "merge".equals(type)
            ? Token.newMergeToken(account.getOID())
            : Token.newAddEmailToken(account.getOID());

        // The secret returned by generateSecret goes into the verification mail; token_info keeps
        // only the token's ID.
        String tokenString = token.generateSecret();
        storeTokenInfo(account, targetOID, token, type);

        getDAOProvider().getTokenDAO().store(token);

        return tokenString;
    }

    /**
     * Removes all tokens from the account, that match the target and type.
     */
    private void removeOldTokens(@NotNull Account account,
        @NotNull String email, @NotNull String type)
    {
        JSONObject root = account.getJSONObject();
        JSONArray tokenInfo = root.optJSONArray("token_info");
        if (tokenInfo == null) {
            return;
        }

        // Walks backwards so that removing index i does not shift entries not yet visited; with
        // matches at 1 and 2, removing 2 first leaves entry 1 where it was.
        for (int i = tokenInfo.length() - 1; i >= 0; i--) {
            JSONObject jsonObject = tokenInfo.optJSONObject(i);
            if (jsonObject == null) {
                continue;
            }
            if (email.equals(jsonObject.optString("account"))
                && type.equals(jsonObject.optString("type")))
            {
                tokenInfo.remove(i);
                // The referenced Token record is deleted along with its token_info entry.
                String tokenId = jsonObject.optString(TOKEN_KEY);
                Token t = StringUtils.isBlank(tokenId)
                    ? null
                    : getDAOProvider().getTokenDAO().findByID(
                        tokenId);
                if (t != null) {
                    getDAOProvider().getTokenDAO().delete(t);
                }
            }
        }
        try {
            // The array is written back and the account's JSON replaced; storing the account is
            // left to the caller.
            root.put("token_info", tokenInfo);
        } catch (JSONException e) {
            // Can't happen
        }
        account.setJSONObject(root);
    }

    /**
     * Returns the token of the first token_info entry matching target and type, resolved through
     * the token DAO; a missing array, no match or an unknown token ID give null. Because
     * createVerificationToken removes earlier matches before adding one, the first match is the
     * latest one written through it.
     */
    private Token findExistingToken(@NotNull Account account,
        @NotNull String targetOID, @NotNull String type)
    {
        JSONObject root = account.getJSONObject();
        JSONArray tokenInfo;
        JSONObject jsonObject = null;

        try {
            tokenInfo = root.getJSONArray("token_info");
        } catch (JSONException e) {
            return null;
        }
        for (int i = 0; i < tokenInfo.length(); i++) {
            try {
                jsonObject = tokenInfo.getJSONObject(i);
            } catch (JSONException e) {
                continue;
            }
            if (targetOID.equals(jsonObject.optString("account"))
                && type.equals(jsonObject.optString("type")))
            {
                String tokenId = jsonObject.optString(TOKEN_KEY);
                if (tokenId == null) {
                    return null;
                }
                return getDAOProvider().getTokenDAO().findByID(
                    tokenId);
            }
        }
        return null;
    }

    /**
     * Appends an entry holding type, token ID and target under token_info, creating the array if
     * it is absent; JSON errors are caught and ignored.
     */
    private void storeTokenInfo(@NotNull Account account,
        @NotNull String targetOID, @NotNull Token token, @NotNull String type)
    {
        try {
            JSONObject tokenInfoObject = new JSONObject();
            tokenInfoObject.put("type", type);
            tokenInfoObject.put(TOKEN_KEY, token.getId());
            tokenInfoObject.put("account", targetOID);

            JSONObject root = account.getJSONObject();
            JSONArray tokenInfo = null;
            try {
                tokenInfo = root.getJSONArray("token_info");
            } catch (JSONException e) {
                // Doesn't exist
            }
            if (tokenInfo == null) {
                tokenInfo = new JSONArray();
            }
            tokenInfo.put(tokenInfoObject);
            root.put("token_info", tokenInfo);
            account.setJSONObject(root);
        } catch (JSONException e) {
        }
    }

    /**
     * Removes each given raw address and stores the account, even when the set is empty.
     */
    private void removeEmails(@NotNull Account account,
        @NotNull Set<String> before)
    {
        for (String email : before) {
            account.removeEmail(email);
        }
        getAccountDAO().store(account);
    }

    private void splitRequestedEmails(@NotNull Account account,
        @Nullable String[] emails, @NotNull Set<String> before,
        @NotNull Set<String> after)
    {
        // A null request leaves before untouched, so updateEmails then removes every stored
        // address.
        if (null == emails) {
            return;
        }
        for (String newEmail : emails) {
            if (null != newEmail) {
                boolean found = false;
                for (String existingEmail : account.getRawEmails()) {
                    // An existing address that equals the trimmed, lower-cased requested value,
                    // with or without its source tag ("|tag"), counts as kept and is taken out of
                    // 'before'. Requested values that match nothing go to 'after' as given,
                    // without trimming.
                    if ((existingEmail + "|").startsWith(newEmail.trim().toLowerCase() + "|"))
                    {
                        before.remove(existingEmail);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    after.add(newEmail);
                }
            }
        }
    }

    /**
     * Runs on an IO thread. Callers pass the recipient address as targetOID; it is both the mail's
     * recipient and the email parameter of the link. Any type other than addEmail, compared
     * ignoring case, uses the merge template and subject.
     */
    private void sendEmailVerification(@NotNull Account account,
        @NotNull String targetOID, @NotNull String accountVerificationToken,
        @NotNull String type)
    {
        VelocityContext context = buildVerificationContext(account,
            accountVerificationToken, targetOID);
        Translator t = Translator
            .findOrCreate(null, getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader(),
            account);
        context.put("t", t);
        EmailUtil notifier = EmailUtil.getInstance(getController());
        EmailTemplate tmpl;
        String subject;

        if ("addEmail".equalsIgnoreCase(type)) {
            tmpl = EmailTemplate.ADD_EMAIL_ADDRESS;
            subject = t.get("mail.subject.add_email_address");
        } else {
            tmpl = EmailTemplate.MERGE;
            subject = t.get("mail.subject.merge_accounts");
        }

        String body = tmpl.render(
            getController(), context, account);

        notifier.sendMessage(targetOID, subject, body);
    }

    @NotNull
    private VelocityContext buildVerificationContext(@NotNull Account account,
        @NotNull String accountVerificationToken, @NotNull String targetOID)
    {
        VelocityContext context = new VelocityContext();
        webTools.addDefaultURLs(context, account);
        context.put(EMAIL_KEY, targetOID);
        context.put("mergingAccount", account.getUsername());
        context.put("language", account.getLanguage());

        // Builds a relative 'wapi/accounts' URI carrying action=verify, the username, the secret
        // and the address, then passes it to WebInterfaceJetty.getURL; if building fails,
        // verify_link is simply absent from the context.
        URIBuilder uriBuilder = new URIBuilder();
        uriBuilder.setPath("wapi/accounts");
        uriBuilder.addParameter(ACTION_KEY, VERIFY_ACTION);
        uriBuilder.addParameter(NAME_KEY, account.getUsername());
        uriBuilder.addParameter(TOKEN_KEY, accountVerificationToken);
        uriBuilder.addParameter(EMAIL_KEY, targetOID);

        try {
            context.put(
                "verify_link",
                WebInterfaceJetty.getURL(getController(),
                uriBuilder.build().toString()));
        } catch (URISyntaxException e) {
            logWarning("Could not build URI. " + e);
        }
        return context;
    }

    public boolean getLicenseKeyContentsAllowed() {
        return getAccount() != null;
    }

    @Override
    public List<String> getLicenseKeyContents() {
        Account account = requiresLogin();
        return new LicenseKeyStore(getController()).getLicenseKeyContents(account);
    }

    /**
     * Send the welcome email to the specified account.
     *
     * @param account
     *            the account to send the welcome email to.
     * @param secretToken
     *            if non-null the token is appended to the email.
     */
    private void sendWelcomeEmail(Account account, String secretToken) {
        // Configuration
        String email = EmailUtil.getInstance(
            getController()).retrieveEmail(account);

        // A missing address only logs a warning; callers get no signal that nothing was sent.
        if (email == null) {
            logWarning("Not sending welcome email to " + account
                + ". Email not found");
            return;
        }
        VelocityContext context = new VelocityContext();
        new SkinManager(getController())
            .addDefaultURLs(context, account);
        context.put("title", ConfigurationServerEntry.WEB_TITLE
            .getValue(getController()));
        context.put("account", account);
        context.put("resetURL", PasswordRecoverServlet
            .generateRecoveryURL(getController(), account));
        context.put("username", VelocityTools
            .escapeXSite(account.getUsername()));
        context.put("name", VelocityTools
            .escapeXSite(account.getDisplayName()));
        context.put("daysLeft", account.getOSSubscription().getDaysLeft());
        context.put("language", account.getLanguage());
        context.put("target", account.getUsername());
        // The token appears in the template context only when non-blank, that is when
        // sendRegistrationEmailInternal created one.
        if (StringUtils.isNotBlank(secretToken)) {
            context.put("inviteToken", secretToken);
        }

        Translator t = Translator
            .findOrCreate(null, getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader(),
            account);
        context.put("t", t);
        String body = EmailTemplate.REGISTATION.render(
            getController(), context, account);
        EmailUtil notifier = EmailUtil.getInstance(getController());
        MimeMessage msg = notifier.createMimeMessage(email,
            t.get("mail.subject.registration",
            context.get("title")), body);
        notifier.sendMessage(msg);
    }

    /**
     * A registration token is created exactly when the stored account has no activation date yet,
     * for example when the activation feature left it inactive at registration.
     */
    public void sendRegistrationEmail(Account account, boolean selfActivation) {
        Account acc = findStoredAccount(account);
        if (acc == null) {
            logWarning(account + ": Not sending welcome email. Account not found");
            return;
        }
        sendRegistrationEmailInternal(acc, selfActivation,
            acc.getActivationDate() == null);
    }

    public boolean sendRegistrationEmailAllowed(Account account,
        boolean selfActivation)
    {
        return sendRegistrationEmailAllowed(account, selfActivation, false);
    }

    /**
     * Neither flag affects the decision; only server-node calls and server admins may trigger
     * registration mails.
     */
    public boolean sendRegistrationEmailAllowed(Account account,
        boolean selfActivation, boolean createToken)
    {
        if (callFromServerNode()) {
            return true;
        }
        Account acc = getAccount();
        return acc != null && acc.hasPermission(AdminPermission.INSTANCE);
    }

    public void sendRegistrationEmail(Account account, boolean selfActivation,
        boolean createToken)
    {
        Account acc = findStoredAccount(account);
        if (acc == null) {
            logWarning(account + ": Not sending welcome email. Account not found");
            return;
        }
        sendRegistrationEmailInternal(acc, selfActivation, createToken);
    }

    /**
     * With selfActivation, the mail is skipped for an expired subscription or when
     * requiresMailCheck is false for the account's address; without it the mail is always sent. A
     * token, if requested, is stored before the mail is built, so it already exists when the mail
     * goes out.
     */
    private void sendRegistrationEmailInternal(Account account,
        boolean selfActivation, boolean createToken)
    {
        if (selfActivation) {
            // Only send if valid + not approval needed
            if (!isSubscriptionActive(account)) {
                logInfo(account
                    + ": Expired. Not sending welcome email with self-activation link");
                return;
            }
            EmailUtil notifier = EmailUtil.getInstance(getController());
            String email = notifier.retrieveEmail(account);
            if (!notifier.requiresMailCheck(email)) {
                logInfo(email
                    + ": Account needs activation by admin. Not sending welcome email with self-activation link");
                return;
            }
        }
        String secretToken = null;
        if (createToken) {
            Token t = Token.newRegistrationToken(account.createInfo());
            secretToken = t.generateSecret();
            getDAOProvider().getTokenDAO().store(t);
        }

        sendWelcomeEmail(account, secretToken);
    }

    /**
     * Checks if the subscription of the account has not expired.
     */
    static boolean isSubscriptionActive(Account account) {
        boolean expired = account.getOSSubscription().isExpired();
        return !expired;
    }

    private AccountDAO getAccountDAO() {
        return getDAOProvider().getAccountDAO();
    }

    /**
     * Returns the managed instance of the object of mightByDetached.
     */
    @Nullable
    private Account findStoredAccount(@Nullable Account mightByDetached) {
        if (mightByDetached == null) {
            return null;
        }
        // A null or blank OID gives null without a DAO call; every other field of the argument is
        // ignored, so a detached copy with an outdated username still resolves to the stored
        // record.
        if (StringUtils.isBlank(mightByDetached.getOID())) {
            return null;
        }
        return getAccountDAO().findByID(
            mightByDetached.getOID());
    }

    /**
     * Allowed for the caller's own account, matched by OID or by trimmed username ignoring case,
     * or for any account when the caller is a server admin.
     */
    @Deprecated
    public boolean getClientSkinNameAllowed(AccountInfo accountInfo) {
        Account acc = getAccount();
        return acc != null && accountInfo != null
            && ((acc.getOID().equals(accountInfo.getOID()) || (accountInfo.getUsername() != null && acc.getUsername()
                .equalsIgnoreCase(accountInfo.getUsername().trim())))
            || acc.hasPermission(AdminPermission.INSTANCE));
    }

    @Override
    @Deprecated
    public String getClientSkinName(AccountInfo accountInfo) {
        return new SkinManager(getController())
            .getSkin(getAccountDAO().findByID(accountInfo.getOID()));
    }

    /**
     * Closing one's own account is open only to non-admin accounts authenticated by the local
     * database; requestToCloseOwnAccount enforces the same conditions through Reject.
     */
    public boolean requestToCloseOwnAccountAllowed() {
        Account account = getAccount();
        return account != null && !account.hasPermission(
            AdminPermission.INSTANCE) && account.authByDatabase();
    }

    @Override
    public void requestToCloseOwnAccount() {
        Account account = requiresLogin();
        Reject.ifTrue(account.hasPermission(AdminPermission.INSTANCE),
            "Unable to close admin account");
        Reject.ifFalse(account.authByDatabase(),
            "Unable to close non database account");
        // The close-account token is stored before the mail is sent; the boolean from
        // sendCloseAccountEmail is not checked, so a failed mail still leaves the token stored.
        Token t = Token.newCloseAccountToken(account.createInfo());
        String secretToken = t.generateSecret();
        getDAOProvider().getTokenDAO().store(t);
        sendCloseAccountEmail(account, secretToken);

    }

    /**
     * Send the account close confirmation email to the specified account.
     *
     * @param account
     *            the account to close
     * @param closeAccountConfirmToken
     *            the secret to confirm the close request
     * @return <code>true</code> if the email was sent successful.
     */
    private boolean sendCloseAccountEmail(Account account,
        String closeAccountConfirmToken)
    {
        // Returns false when no address is found, the template renders null or no message is
        // created; true only means sendMessage was called, since its result is not checked.
        Reject.ifNull(account, "Account");
        Reject.ifBlank(closeAccountConfirmToken, "closeAccountConfirmToken");
        // Configuration
        String email = EmailUtil.getInstance(
            getController()).retrieveEmail(account);

        if (email == null) {
            logWarning("Not sending close account email to " + account
                + ". Email not found");
            return false;
        }
        VelocityContext context = new VelocityContext();
        new SkinManager(getController())
            .addDefaultURLs(context, account);
        context.put("title", ConfigurationServerEntry.WEB_TITLE
            .getValue(getController()));
        context.put("name", VelocityTools
            .escapeXSite(account.getDisplayName()));
        context.put("target", account.getUsername());
        context.put("closeAccountConfirmToken", closeAccountConfirmToken);

        Translator t = Translator
            .findOrCreate(null, getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader(),
            account);
        context.put("t", t);
        String body = EmailTemplate.CLOSE_ACCOUNT.render(
            getController(), context, account);
        if (body == null) {
            return false;
        }
        EmailUtil notifier = EmailUtil.getInstance(getController());
        MimeMessage msg = notifier.createMimeMessage(email,
            t.get("mail.subject.close.account", context.get("title")), body);
        if (msg == null) {
            return false;
        }
        notifier.sendMessage(msg);
        return true;
    }
}
