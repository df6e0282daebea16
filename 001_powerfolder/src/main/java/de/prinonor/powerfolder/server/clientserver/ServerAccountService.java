/*
 * Server-side account management: it registers accounts, deletes them, merges accounts, changes
 * their e-mail addresses, runs periodic account checks and answers admin queries over accounts,
 * groups and organizations. Both public register variants funnel into registerAccount, which
 * validates the username, builds and stores the Account, can sync it from LDAP, and hands the
 * referral and welcome-mail work to background IO. E-mail updates split the submitted list into
 * added and removed addresses. They then issue merge or add-email tokens whose ids are kept in a
 * "token_info" array inside the account's JSON data, so a repeated request reuses the same token.
 * Most query and admin methods first demand login or admin permission through the inherited
 * service base.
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
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.check.AbstractAccountCheck;
import de.prinonor.powerfolder.server.check.AccountOfflineCheck;
import de.prinonor.powerfolder.server.check.EnablingCheck;
import de.prinonor.powerfolder.server.check.FederationConvertAccountCheck;
import de.prinonor.powerfolder.server.check.FolderEncryptCheck;
import de.prinonor.powerfolder.server.check.FolderStoragePathCheck;
import de.prinonor.powerfolder.server.check.FoldersRemoveCheck;
import de.prinonor.powerfolder.server.check.ProductExpirationCheck;
import de.prinonor.powerfolder.server.check.RemoveUnsyncedFoldersCheck;
import de.prinonor.powerfolder.server.check.RepairDuplicateFoldersCheck;
import de.prinonor.powerfolder.server.check.ResetTrialAccountCheck;
import de.prinonor.powerfolder.server.check.ServiceMigrationFolderMountCheck;
import de.prinonor.powerfolder.server.check.TrialExpirationCheck;
import de.prinonor.powerfolder.server.check.UsageCheck;
import de.prinonor.powerfolder.server.check.UsernameCheck;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;
import de.prinonor.powerfolder.server.federation.FederationAccountDiscovery;
import de.prinonor.powerfolder.server.federation.FederationAccountHandler;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.security.auth.AuthenticatorChain;
import de.prinonor.powerfolder.server.security.auth.LDAPAccountSynchronizer;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.util.ThumbnailStore;
import de.prinonor.powerfolder.server.web.account.ChangePasswordServlet;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.server.web.security.WebSession;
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
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.ArrayUtils;
import org.apache.http.client.utils.URIBuilder;
import org.apache.velocity.VelocityContext;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerAccountService extends AbstractServerService implements
        AccountService {

    /**
     * Query parameter names and the action value that initializeContext writes into the
     * verification link, so the keys of that link's query string come from these four constants.
     */
    private final static String ACTION_PARAM = "action";
    private final static String NAME_PARAM = "name";
    private final static String TOKEN_PARAM = "token";
    private final static String EMAIL_PARAM = "email";
    private final static String VERIFY_ACTION = "verify";

    public ServerAccountService(Controller controller) {
        super(controller);
    }

    /**
     * Public registration entry point. Unlike the six-argument overload, it throws
     * RegisterFailedException instead of returning null. It first decides from server
     * configuration whether self-registration is allowed at all, then delegates with domain
     * validation switched on.
     */
    @Override
    public Account register(String usernameCandidate, String password,
        boolean newsLetter, String referredBy) throws RegisterFailedException {

        // Check to see if registration is allowed at all.
        boolean createAccount =
                ConfigurationEntry.SERVER_INVITE_ENABLED
                        .getValueBoolean(getController())
                        && ConfigurationEntry.SERVER_INVITE_NEW_USERS_ENABLED
                                .getValueBoolean(getController());

        // Tracks whether a welcome mail is advisable; the LDAP and Shibboleth checks below may
        // overwrite it, and the later one wins.
        boolean recommendWelcomeEmail = false;

        // If LDAP is enabled, override settings.
        boolean existsInLDAP = false;
        // With LDAP enabled, a user already known to LDAP may always register, even when
        // invitations are switched off; anyone else still needs both invite flags and DATABASE in
        // the authentication order. Example: both invite flags true, LDAP on, user unknown to
        // LDAP, auth order without DATABASE, so createAccount turns false and the call is
        // rejected.
        if (LDAPUtils.isEnabled(getController())) {
            existsInLDAP =
                    new FederationAccountDiscovery(getController())
                            .existsInLDAP(usernameCandidate.trim().toLowerCase());
            recommendWelcomeEmail = !existsInLDAP;
            if (existsInLDAP) {
                createAccount = true;
            } else if (createAccount) {
                createAccount =
                        AuthenticatorChain.isInAuthOrder(getController(),
                            AuthenticatorChain.AuthenticationMethods.DATABASE);
            }
        }

        // Runs only when the candidate is not an LDAP user and Shibboleth authentication is
        // configured; if an organization already owns the domain of the candidate's address,
        // recommendWelcomeEmail becomes false.
        if (!existsInLDAP
            && AuthenticatorChain.isInAuthOrder(getController(),
                AuthenticatorChain.AuthenticationMethods.SHIBBOLETH)) {
            boolean existsWithShibDomain =
                    DAOProvider.getInstance(getController())
                            .getOrganizationDAO()
                            .existsWithDomainFromEmail(usernameCandidate);
            recommendWelcomeEmail = !existsWithShibDomain;
        }

        // Rejection is both logged and thrown, so remote callers receive the same text that
        // appears in the server log.
        if (!createAccount) {
            logSevere("Unable to register new account: Not allowed on this server.");
            throw new RegisterFailedException(
                "Unable to register new account: Not allowed on this server.");
        }

        // A null password passes this check, because only a non-null password shorter than six
        // characters fails; accounts without a password can therefore be registered. Example:
        // "abc12" has length 5 and is refused, while null is accepted.
        boolean invalidLogin = StringUtils.isEmpty(usernameCandidate)
            || password != null && password.length() < 6;
        if (invalidLogin) {
            StringBuilder message = new StringBuilder();
            message.append("Unable to register new account from ");
            message.append(getCallSource());
            message.append(": ");
            // Both reasons can be appended to the same message when the username is empty and the
            // password is too short.
            if (StringUtils.isEmpty(usernameCandidate)) {
                message.append("The username was empty. ");
            }
            if (password != null && password.length() < 6) {
                message.append("Password to short.");
            }
            logSevere(message.toString());
            throw new RegisterFailedException(message.toString());
        }

        // Username syntax is decided by LoginUtil against the controller's settings; the message
        // assumes the rule is an e-mail check.
        invalidLogin = !LoginUtil.isValidUsername(getController(),
            usernameCandidate);

        if (invalidLogin) {
            StringBuilder message = new StringBuilder();
            message.append("Unable to register new account from ");
            message.append(getCallSource());
            message.append(": Username '");
            message.append(usernameCandidate);
            message.append("' is not a valid e-mail address.");
            logSevere(message.toString());
            throw new RegisterFailedException(message.toString());
        }

        invalidLogin = getDAO().findByUsername(usernameCandidate) != null ||
                       getDAO().findByUsername(usernameCandidate.trim().toLowerCase())
                       != null;
        if (invalidLogin) {
            StringBuilder message = new StringBuilder();
            message.append("Unable to register new account from ");
            message.append(getCallSource());
            message.append(": Username '");
            message.append(usernameCandidate);
            message.append("' already exists.");
            logSevere(message.toString());
            throw new RegisterFailedException(message.toString());
        }

        // Delegates with serverInfo null, so the cluster service picks the node, and passes the
        // flag negated. Example: LDAP on and a user unknown to LDAP gives recommendWelcomeEmail
        // true here, so registerAccount receives false and sends no welcome mail.
        return register(usernameCandidate, password, newsLetter, null,
                referredBy, !recommendWelcomeEmail);
    }

    /**
     * Registration with the allowed-domain list applied; newsLetter is accepted but not passed on.
     */
    @Override
    public Account register(String usernameCandidate, String password,
        boolean newsLetter, ServerInfo serverInfo, String referredBy,
        boolean recommendWelcomeEmail) {
        return registerAccount(usernameCandidate, password, serverInfo,
            referredBy, recommendWelcomeEmail, true);
    }

    /**
     * Same path as register, except that the allowed-domain list is skipped, so invitees may use
     * addresses outside REGISTER_ACCOUNT_DOMAINS_ALLOWED.
     */
    @Override
    public Account registerInvitee(String username, String password,
        boolean newsLetter, ServerInfo serverInfo, String referredBy,
        boolean recommendWelcomeEmail) {
        return registerAccount(username, password, serverInfo, referredBy,
            recommendWelcomeEmail, false);
    }

    /**
     * Shared registration step. It repeats the empty, length, syntax and duplicate checks, but
     * reports failure only by logging and returning null, so callers must handle a null account.
     * On success it returns the stored account, reloaded from the DAO when LDAP sync ran.
     */
    @Nullable
    private Account registerAccount(String usernameCandidate, String password,
        ServerInfo serverInfo, String referredBy, boolean recommendWelcomeEmail,
        boolean validateDomain) {
        boolean invalidLogin = StringUtils.isEmpty(usernameCandidate)
            || password != null && password.length() < 6;
        if (invalidLogin) {
            logSevere("Unable to register new account '" + usernameCandidate
                + "' from " + getCallSource() + ". Password mismatch/empty.");
            return null;
        }

        invalidLogin = !LoginUtil.isValidUsername(getController(),
            usernameCandidate);

        if (invalidLogin) {
            logSevere("Unable to register new account '" + usernameCandidate
                + "' from " + getCallSource()
                + ". Username is not a valid e-mail address.");
            return null;
        }
        invalidLogin = getDAO().findByUsername(usernameCandidate) != null ||
                       getDAO().findByUsername(usernameCandidate.trim().toLowerCase())
                       != null;
        if (invalidLogin) {
            logSevere("Unable to register new account '" + usernameCandidate
                + "' from " + getCallSource() + ". Already exists.");
            return null;
        }

        // The allowed domains are one comma-separated setting; a blank value disables the
        // restriction entirely.
        String domainsAllowed = ConfigurationServerEntry.REGISTER_ACCOUNT_DOMAINS_ALLOWED.getValue(getController());
        if (validateDomain && StringUtils.isNotBlank(domainsAllowed)) {

            List<String> domainsAllowedList =
                    Arrays.asList(domainsAllowed.trim().toLowerCase().replace("@",
                            "").split(","));

            String accountDomain = usernameCandidate.trim().toLowerCase();
            // Without an '@', the whole trimmed lower-case username is compared against the
            // allowed domains.
            if (accountDomain.indexOf('@') >= 0) {
                accountDomain =
                        accountDomain.substring(accountDomain.indexOf('@') + 1);
            }
            invalidLogin = !domainsAllowedList.contains(accountDomain);
            if (invalidLogin) {
                StringBuilder message = new StringBuilder();
                message.append("Unable to register new account from ");
                message.append(getCallSource());
                message.append(": Username '");
                message.append(usernameCandidate);
                message.append("' not allowed to register.");
                logSevere(message.toString());
                return null;
            }
        }

        // Create it
        Account account = AccountFactory.createAccountWithLanguage(getController());
        // Accounts are activated at once unless the feature that keeps new accounts inactive is
        // on; federated accounts are activated again further down regardless.
        if (Feature.REGISTER_DONT_ACTIVATE_ACCOUNTS.isDisabled()) {
            account.setActivationDate(new Date());
        }
        // Under strict permissions, folder create and remove rights are not implicit, so each new
        // account receives both explicitly.
        if (ConfigurationEntry.SECURITY_PERMISSIONS_STRICT
            .getValueBoolean(getController()))
        {
            account.grant(FolderCreatePermission.INSTANCE);
            account.grant(FolderRemovePermission.INSTANCE);
        }

        ClusterService clusterService = getService(ClusterService.class);
        // A given ServerInfo is kept as the host. If it is not a federated service and dynamic
        // folder mounting is configured, the cluster service's node replaces it. Without a
        // ServerInfo, the cluster service always picks the node.
        if (serverInfo != null) {
            account.setServer(serverInfo);
            // Non-federated services: pick the node dynamically if configured.
            if (!serverInfo.isFederatedService()
                && ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                    .getValueBoolean(getController()))
            {
                account.setServer(clusterService.getNodeForNewAccounts(null));
            }
        } else {
            account.setServer(clusterService.getNodeForNewAccounts(null));
        }
        account.setRegisterDate(new Date());
        // The username is stored trimmed and in lower case, the form the duplicate checks above
        // also probe.
        account.setUsername(usernameCandidate.toLowerCase().trim());
        // The password is salted before the LDAP lookup, so nulling it later changes only the
        // value handed to the welcome mail, not the stored hash.
        account.setPasswordSalted(password);
        boolean validLdapUser = false;
        // A non-blank LDAP distinguished name marks a domain user; validLdapUser then triggers the
        // LDAP sync after storing and suppresses the welcome mail.
        if (LDAPUtils.isEnabled(getController())) {
            String dn =
                    new FederationAccountDiscovery(getController())
                            .getLDAPDistinguishedName(account.getUsername());
            if (StringUtils.isNotBlank(dn)) {
                account.setLdapDN(dn);
                validLdapUser = true;
                password = null; // Password not allowed for domain users.
            }
        }

        // Add to organisation if configured
        if (ConfigurationServerEntry.REGISTER_ACCOUNT_INHERIT_ORGANIZATION
                .getValueBoolean(getController()) && getAccount() != null)
        {
            // The new account joins the organization of the logged-in caller, for example an admin
            // creating accounts; anonymous registrations get no organization here.
            account.setOrganizationOID(getAccount().getOrganizationOID());
        }

        // New trial/basic quota. Default: Trial account
        if (!account.isFederatedAccount()) {
            // Quota and validity come from server settings; federated accounts skip this block and
            // keep the subscription created by the factory.
            Integer osMBTrial = ConfigurationServerEntry
                .REGISTER_ACCOUNT_OS_MB.getValueInt(getController());
            Integer osDaysValid = ConfigurationServerEntry
                .REGISTER_ACCOUNT_OS_DAYS.getValueInt(getController());
            Date osValidTill = null;
            // Positive days set an expiry in the future. Example: 30 days gives now plus 30 ×
            // 86,400,000 ms = 2,592,000,000 ms.
            if (osDaysValid > 0) {
                osValidTill = new Date(System.currentTimeMillis()
                    + osDaysValid * 24L * 60L * 60L * 1000L);
            } else if (osDaysValid < -1) { // -1 = unlimited time
                // transition to basic
                osValidTill = new Date(System.currentTimeMillis()
                    + osDaysValid * 24L * 60L * 60L * 1000L);
            }
            // The setting is in megabytes and is converted to bytes. Example: 5 MB gives 5 ×
            // 1,048,576 = 5,242,880 bytes.
            account.getOSSubscription().setStorageSize(1024L * 1024L * osMBTrial);
            account.getOSSubscription().setValidTill(osValidTill);
        }

        // handle referral
        if (StringUtils.isNotBlank(referredBy)) {
            // do this in separate IO, done just to not delay registration
            Account referredAccount = account;
            // The lambda captures the effectively final copy referredAccount, because account
            // itself is reassigned after the LDAP reload and could not be captured. The referral
            // is recorded on an IO thread, so registration does not wait for it.
            Runnable referralTask = () -> getService(ReferralService.class)
                .referredBy(referredAccount, referredBy);
            getController().getIOProvider().startIO(referralTask);
        }

        // Default auto-renew settings
        Integer devices = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_COMPUTERS.getValueInt(getController());
        // Any positive license MB setting counts as a trial, and trial accounts are created with
        // auto-renew passed as false.
        boolean trial = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_MB.getValueInt(getController()) > 0;
        account.setAutoRenew(devices, null, !trial);

        // Add folder count limit if configured and has not permissions
        if (ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS.hasNonBlankValue(getController()) && !account.isProUser() && account.isMaxFoldersUnlimited()) {
            account.setMaxFolders( ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS.getValueInt(getController()) );
        } else if (account.isProUser()) {
            account.setMaxFoldersUnlimited();
        }

        // Set language

        // Preference of language:
        // 1. By Detecting from request
        // 2. If not found (api?) then use default
        if ((serverInfo == null || serverInfo.isClusterServer())) {
            HttpServletRequest previousSessionRequest = WebSession.getHttpRequest();
            if (previousSessionRequest != null) {
                try {
                    // In separate try catch because it is only cosmetic.
                    ClassLoader cl =
                        getDAOProvider().getMaintenanceFolder()
                            .getResourcesClassloaderloader();
                    Translator translator = Translator.findOrCreate(previousSessionRequest, cl, getAccount());
                    if (translator != null) {
                        Locale loc = translator.getLocale();
                        if (loc != null) {
                            account.setLanguage(loc.getLanguage());
                        }
                    }
                    // Note: Not setting language will create user subsequently
                    // with default locale.
                } catch (RuntimeException re) {
                    logWarning("Could not set language to new account "
                        + account.getUsername(), re);
                }
            }
        }

        // Federated accounts are always active, even when the feature flag above skipped
        // activation.
        if (account.isFederatedAccount()) {
            account.setActivationDate(new Date());
        }

        // The account is stored before the LDAP sync so that it has a persistent OID. The
        // synchronizer's result is stored as a separate object, and the account is then reloaded
        // by that OID.
        getDAO().store(account);

        // Sync account details from LDAP
        if (validLdapUser) {
            boolean syncedFromLDAP = false;

            // Every configured LDAP server is asked. Each one that returns an account stores it,
            // so a later server's data overwrites an earlier one's.
            for (LDAPConfiguration ldapConfig : Server.getInstance(
                getController()).getLDAPServers()) {
                try {
                    LDAPAccountSynchronizer accountSynchronizer =
                            new LDAPAccountSynchronizer(getController(),
                                ldapConfig);
                    Account ldapSyncedAccount = accountSynchronizer
                        .retrieveAccount(account.getUsername(),
                            account.getLdapDN());
                    if (ldapSyncedAccount != null) {
                        syncedFromLDAP = true;
                        getDAO().store(ldapSyncedAccount);
                    }
                } catch (RuntimeException e) {
                    logWarning(account.getUsername()
                        + "Unable to sync account details from LDAP with DN: "
                        + account.getLdapDN(), e);
                }
            }

            // A warning is logged when no server yielded data; the reload below still runs, so the
            // returned account then carries only the locally set fields.
            if (!syncedFromLDAP) {
                logWarning(account.getUsername()
                    + "Unable to sync account details from LDAP with DN: "
                    + account.getLdapDN());
            }

            // Reload modified account (name and surname)
            account = getDAO().findByID(account.getOID());
        }

        // Logs the username and the server chosen for the account.
        logInfo("Registered new account '" + account.getUsername()
            + "' hosted on " + account.getServer());

        // Send welcome email except LDAP user, Shibboleth user or supplied.
        boolean shibbolethUser =
                Util.isValidEmail(account.getUsername())
                        && getDAOProvider()
                                .getOrganizationDAO()
                                .existsWithDomainFromEmail(
                                    account.getUsername());
        // The welcome mail goes only to accounts that are neither LDAP, Shibboleth-domain nor
        // federated, and only when the caller asked for it.
        if (!validLdapUser && !shibbolethUser
                && !account.isFederatedAccount() && recommendWelcomeEmail) {
            // Effectively final copies for the mail lambda: password may have been nulled for LDAP
            // users, and account may have been replaced by the reload.
            String generatedPassword = password;
            Account registeredAccount = account;
            // do this in separate IO, done just to not delay registration
            Runnable sendmailTask = () -> {
                sendRegistrationEmail(registeredAccount, generatedPassword);
            };
            // Sending runs on an IO thread; a mail failure cannot undo or delay the already stored
            // account.
            getController().getIOProvider().startIO(sendmailTask);
        }

        return account;
    }

    @Override
    public void requestDeleteOwnAccount() {
        // The caller must be logged in and deletes only its own account; accounts holding
        // AdminPermission are rejected before anything is deleted.
        Account account = requiresLogin();
        Reject.ifTrue(account.hasPermission(AdminPermission.INSTANCE),
            "Unable to delete admin account");
        logInfo(account + ": Deleted");
        getDAOProvider().getAccountDAO().delete(account);
    }

    @Override
    public AccountDetails getAccountDetails() {
        // Account details come from the SecurityService, so both services report the same data.
        return getService(SecurityService.class).getAccountDetails();
    }

    @Override
    public void removeComputer(MemberInfo node) {
        // Removes the device from the caller's account, and stores the account only when something
        // was actually removed.
        Account a = requiresLogin();
        if (a.removeDevice(node)) {
            getDAOProvider().getAccountDAO().store(a);
        }
        // Sessions are keyed by node id; an active session is left alone and only an inactive one
        // is deleted.
        Session s = getDAOProvider().getSessionDAO().findByID(node.getId());
        if (s != null && !s.isActive()) {
            getDAOProvider().getSessionDAO().delete(s);
        }
    }

    @Override
    @Deprecated
    public boolean tellFriend(Collection<String> emails, String personalMessage) {
        // Sends one invitation mail per non-blank address and returns false if any address failed,
        // while still attempting the rest. The mail is rendered in the sender's language and
        // includes the sender's registration link.
        Reject.ifNull(emails, "Emails null");
        boolean ok = true;
        Account user = getAccount();
        for (String email : emails) {
            if (StringUtils.isBlank(email)) {
                continue;
            }
            email = email.trim();
            VelocityContext context = new VelocityContext();
            new SkinManager(getController()).addDefaultURLs(context, user);
            // The sender name and the personal message are escaped before they enter the template
            // context.
            context.put("sender", VelocityTools.escapeXSite(user.getUsername()));
            context.put("language", user.getLanguage());

            String registerURL = WebInterfaceJetty.getRegisterURL(
                getController(), user.getOID());
            context.put("registerURL", registerURL);
            context.put("target", email);
            // Set translator
            ClassLoader cl = getDAOProvider().getMaintenanceFolder()
                .getResourcesClassloaderloader();
            Translator t = Translator.findOrCreate(null, cl, user);
            context.put("t", t);
            if (StringUtils.isNotBlank(personalMessage)) {
                context.put("message", VelocityTools
                    .escapeXSite(personalMessage));
            } else {
                context.put("message", "");
            }
            String body = EmailTemplate.TELL_FRIEND.render(getController(),
                context, user);
            MimeMessage msg = EmailUtil.getInstance(getController())
                .createMimeMessage(email, t.get("mail.subject.tell_friend"),
                    body);
            try {
                InternetAddress from;
                // The user's own address is the sender when the username is a valid e-mail.
                // Otherwise the server's default sender is used, with the username set as its
                // display name.
                if (EmailUtil.isValidEmail(user.getUsername())) {
                    from = new InternetAddress(user.getUsername());
                } else {
                    from = EmailUtil.getInstance(getController())
                        .getDefaultFrom();
                    from.setPersonal(user.getUsername(), "UTF-8");
                }
                msg.setFrom(from);
                msg.saveChanges();
            } catch (Exception e) {
                logWarning("Failed to send email to " + email + ". " + e, e);
                ok = false;
            }

            if (!EmailUtil.getInstance(getController()).sendMessage(msg)) {
                ok = false;
                logWarning("Failed to send email to " + email);
                continue;
            }
            logFine("Tell a friend message send to " + email + ". From: "
                + user.getUsername());
        }
        return ok;
    }

    // Server-Service part ****************************************************

    /**
     * Checks a user against defined checks.
     *
     */
    @Override
    public void checkAccounts(Collection<Account> accounts) {
        // Applies every configured check to every non-null account, in list order.
        Reject.ifNull(accounts, "Accounts is null");

        List<AbstractAccountCheck> checks = getAccountChecks();

        for (Account account : accounts) {
            if (account == null) {
                continue;
            }
            // Checking stops as soon as the controller is no longer running, so a shutdown does
            // not wait for the remaining accounts.
            if (!getController().isStarted() || getController().isShuttingDown())
            {
                break;
            }
            for (AbstractAccountCheck check : checks) {
                // Failures are caught per check, so one failing check neither skips the other
                // checks for that account nor the following accounts.
                try {
                    check.checkUser(account);
                } catch (RemoteCallException e) {
                    logWarning(e);
                } catch (RuntimeException e) {
                    logSevere("RuntimeException while checking " + account + ": " + e,
                        e);
                }
            }
        }
    }

    /**
     * @return a list of checks to be checked. With init'ed controller.
     */
    private List<AbstractAccountCheck> getAccountChecks() {
        // Builds a fresh list on each call, so configuration changes apply at the next
        // checkAccounts run. Usage, enabling, offline, username and duplicate-folder checks are
        // always included, the rest only when their settings enable them.
        List<AbstractAccountCheck> checks = new ArrayList<AbstractAccountCheck>();

        checks.add(new UsageCheck(getController()));

        // Check for enabling / disabling of folders.
        checks.add(new EnablingCheck(getController()));

        checks.add(new AccountOfflineCheck(getController()));
        
        // Product and trial expiry checks, and the trial reset, run only with e-commerce enabled.
        if (ConfigurationServerEntry.ECOMMERCE_ENABLED
            .getValueBoolean(getController())) 
        {
            checks.add(new ProductExpirationCheck(getController()));
            checks.add(new TrialExpirationCheck(getController()));
            // Erase trial account (upsale insurance)
            checks.add(new ResetTrialAccountCheck(getController()));
        }

        checks.add(new UsernameCheck(getController()));

        if (ConfigurationServerEntry.AUTO_REMOVE_FOLDERS.getValueBoolean(getController())) {
            checks.add(new FoldersRemoveCheck(getController()));
        }
        
        checks.add(new RepairDuplicateFoldersCheck(getController()));

        if (ConfigurationServerEntry.FOLDER_STORAGE_PATH_CHECK.getValueBoolean(getController()) || ConfigurationServerEntry.FOLDER_STORAGE_PATH_REPORT.getValueBoolean(getController())) {
            checks.add(new FolderStoragePathCheck(getController()));
        }
        // Folder encryption is checked only when the check is enabled, encrypted storage is on,
        // and a passphrase is configured.
        if (ConfigurationServerEntry.ENCRYPTED_FOLDER_CHECK.getValueBoolean(getController()) && ConfigurationEntry.ENCRYPTED_STORAGE.getValueBoolean(getController()) && ConfigurationEntry.ENCRYPTED_STORAGE_PASSPHRASE.hasNonBlankValue(getController())) {
            checks.add(new FolderEncryptCheck(getController()));
        }
        
        // With federation merging on, the "always" setting takes precedence over the "at night"
        // one. If neither is set, no merge check is added and only a warning is logged.
        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED
                .getValueBoolean(getController())
            && ConfigurationEntry.SERVER_FEDERATED_MERGE
                .getValueBoolean(getController()))
        {
            if (ConfigurationEntry.SERVER_FEDERATED_MERGE_ALWAYS
                .getValueBoolean(getController())) {
                checks.add(FederationConvertAccountCheck.adHoc(getController()));
            } else if (ConfigurationEntry.SERVER_FEDERATED_MERGE_AT_NIGHT
                .getValueBoolean(getController())) {
                checks.add(FederationConvertAccountCheck
                    .continuous(getController()));
            } else {
                logWarning("Federation merge accounts is not active. Please check config entries beginning with server.federation.auto_merge_accounts");
            }
        }

        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
            .getValueBoolean(getController()))
        {
            checks.add(new ServiceMigrationFolderMountCheck(getController()));
        }

        // Global setting to remove all unsynced folders (not yet mounted)
        if (ConfigurationEntry.SERVER_SYNC_MANDATORY.getValueBoolean(getController())) {
            checks.add(new RemoveUnsyncedFoldersCheck(getController()));
        }

        return checks;
    }

    @Override
    public void enableAccount(AccountDetails accountDetails) {
        // Admin only. The account comes from the supplied details, not from the DAO.
        requiredAdminPermission();

        Account account = accountDetails.getAccount();

        // Usage at or above 90 % of the allowed storage
        long used = accountDetails.getSpaceUsed();
        long allowed = account.getOSSubscription().getStorageSize();
        // Example: 9.5 GB used of 10 GB gives 95 %, so nowWarn is true. With 0 allowed the double
        // division yields Infinity when something is used, so nowWarn is true, and NaN when
        // nothing is used, so nowWarn is false.
        double useagePercentage = used * 100.0 / allowed;
        boolean nowWarn = useagePercentage >= 90;
        boolean wasWarn = account.getOSSubscription().isWarnedUsage();

        // If the subscription is not disabled and usage is at least 90 % or no usage warning was
        // recorded, only folder sync is re-enabled. Otherwise the account is fully enabled and
        // stored. Example: not disabled, 40 % used, previously warned, so the full enable branch
        // runs.
        if (!account.getOSSubscription().isDisabled()
            && (nowWarn || !wasWarn))
        {
            // abort enabling and now start sync
            int activated = account.enableSync(getController());
            if (activated > 0) {
                logInfo("Activated sync on " + activated + " folders for "
                    + account);
            }
        } else {
            logInfo("Enabling: " + account);
            account.enable(getController());
            getDAO().store(account);
        }
    }

    /**
     * Merges the mergeAccounts into the first account and broadcasts the
     * merge. Federated merge accounts are skipped.
     *
     * @param account
     * @param mergeAccounts
     * @return the oid of accounts which could not be merged, or null if the
     *         merge failed
     */
    @Override
    public List<String> mergeAccounts(Account account, Account... mergeAccounts) {
        // Returns null for missing input or a federated primary account. It returns the OIDs of
        // refused accounts when a non-admin caller requests a disallowed merge, and an empty list
        // once the merge is done or nothing is left to merge.
        if (account == null || mergeAccounts == null
                || mergeAccounts.length == 0) {
            logWarning("Failed to merge accounts. Can't find all merge accounts!");
            return null;
        } else {

            if (account.isFederatedAccount()) {
                logWarning("Failed to merge accounts. Merge of federated accounts not supported!");
                return null;
            }

            // Check for LDAP DN
            if (StringUtils.isBlank(account.getLdapDN())) {
                String ldapDN =
                        new FederationAccountDiscovery(getController())
                                .getLDAPDistinguishedName(account.getUsername());
                if (StringUtils.isNotBlank(ldapDN)) {
                    account.setLdapDN(ldapDN);
                }
            }

            // Filter merge accounts from federated accounts.
            for (int i = 0; i < mergeAccounts.length; i++) {
                if (mergeAccounts[i].isFederatedAccount()) {
                    mergeAccounts = (Account[]) ArrayUtils.remove(mergeAccounts, i);
                    i--;
                }
            }

            if (mergeAccounts.length == 0) {
                return Collections.emptyList();
            }

            // Admin callers may merge anything. For others, any refused account aborts the whole
            // merge before anything is stored.
            if (!getAccount().hasPermission(AdminPermission.INSTANCE)) {
                List<String> refusedAccounts = getRefusedMergeAccounts(account, mergeAccounts);
                if (!refusedAccounts.isEmpty()) {
                    return refusedAccounts;
                }
            }

            // All remaining accounts are merged into the primary account and stored before the
            // merges are announced.
            getDAO().mergeAndStore(account, mergeAccounts);

            // broadcast Merge
            for (Account mergeAccount : mergeAccounts) {
                FederationAccountHandler federationAccountHandler =
                        new FederationAccountHandler(getController());
                // The merge is announced by the merged account's username and, when it has any, by
                // its e-mail addresses too.
                federationAccountHandler.broadcastMergeAccounts(account,
                    mergeAccount.getUsername());
                if (!mergeAccount.getEmails().isEmpty()) {
                    federationAccountHandler.broadcastMergeAccounts(account,
                        mergeAccount.getEmails().toArray(new String[0]));
                }
            }
        }

        // Everything was fine.
        return Collections.emptyList();
    }

    /**
     * Compiles a list of accounts that are not yet ready for merging or do not have permission for merging.
     *
     * @param account
     *      This account might be a non-technical admin user.
     * @param mergeAccounts
     *      Different accounts with varying authentication methods need to be merged.
     * @return A list of invalid accounts from the merge accounts list.
     */
    @NotNull
    private List<String> getRefusedMergeAccounts(@NotNull Account account, @NotNull Account... mergeAccounts) {
        // Database-authenticated merge accounts are never refused. LDAP-to-LDAP and
        // Shibboleth-to-Shibboleth merges depend on their own settings, and every other
        // combination is refused by OID. Example: an LDAP account merged into a Shibboleth account
        // is refused.
        List<String> refusedAccounts = new ArrayList<>();
        for (Account mergeAccount : mergeAccounts) {
            // Always permit DB merging.
            if (!mergeAccount.authByDatabase()) {
                // When both accounts use LDAP, both branches continue, so the Shibboleth pairing
                // below is never reached for them.
                if (mergeAccount.authByLDAP() && account.authByLDAP()) {
                    if (ConfigurationServerEntry.MERGE_LDAP_ACCOUNTS_ALLOWED
                            .getValueBoolean(getController())) {
                        continue;
                    } else {
                        refusedAccounts.add(mergeAccount.getOID());
                        continue;
                    }
                }
                if (mergeAccount.authByShibboleth() && account.authByShibboleth()) {
                    if (ConfigurationServerEntry.MERGE_SHIBBOLETH_ACCOUNTS_ALLOWED
                            .getValueBoolean(getController())) {
                        continue;
                    } else {
                        refusedAccounts.add(mergeAccount.getOID());
                        continue;
                    }
                }
                refusedAccounts.add(mergeAccount.getOID());
            }
        }
        return refusedAccounts;
    }

    /**
     * Do all the email changing work. First this method creates some lists
     * of e-mails which have been added or removed. If an added e-mail belongs
     * to an existing account a merge token is issued, otherwise an add-email
     * token. In both cases a verification e-mail is sent to the new address.
     * The token triggers the verifyEmailRequest which in turn does the real
     * merge of accounts(if needed).
     */
    @Override
    @NotNull
    public UpdateEmailResponse updateEmails(@NotNull Account account,
                                            @Nullable String[] emails) {

        // removedEmails starts as all current raw addresses and is narrowed by
        // determineAddedAndRemovedEmails. Whatever remains is treated as removed.
        Set<String> removedEmails = new HashSet<>(account.getRawEmails());
        Set<String> addedMails = new HashSet<>();

        determineAddedAndRemovedEmails(account, emails, removedEmails, addedMails);

        // Removals are applied only when nothing is being added; when addresses are added, this
        // call leaves the current addresses in place.
        if (addedMails.isEmpty() && removedEmails.isEmpty()) {
            return UpdateEmailResponse.createNothingChanged();
        } else if (addedMails.isEmpty()) {
            removeEmailsFromAccount(account, removedEmails);
            return UpdateEmailResponse.createRemovedEmails(removedEmails);
        }

        // The merge check runs first and removes the addresses it handles from addedMails, so the
        // add-email step below only sees addresses without an existing account.
        UpdateEmailResponse mergeResult = checkForMerge(account, addedMails);

        UpdateEmailResponse addResult = checkForAddingEmail(account, addedMails);

        // Both steps always run, but the merge outcome takes precedence in the response whenever
        // it is non-null.
        if(mergeResult != null) {
            return mergeResult;
        } else {
            return addResult;
        }
    }

    /**
     * Delegates the call to the accountDAO
     *
     * @param filter
     *            the filter, which determines which accounts to return
     */
    @Override
    public List<Account> getAll(AccountFilterModel filter) {
        // Admin-only listings are delegated directly to the matching DAO with the caller's filter.
        requiredAdminPermission();
        return getDAOProvider().getAccountDAO().getAccounts(filter);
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

    @Override
    public Collection<Invitation> getInvitationsFor(AccountInfo accountInfo) {
        requiredAdminPermission();
        // The account is resolved by OID from the DAO, so a stale AccountInfo for a deleted
        // account is rejected.
        Account account = getDAO().findByID(accountInfo.getOID());
        Reject.ifNull(account, "Account not found");
        return getDAOProvider().getInvitationDAO().getInvitationsFor(account);
    }

    @Override
    public Collection<Token> getTokensFor(AccountInfo accountInfo) {
        requiredAdminPermission();
        Account account = getDAO().findByID(accountInfo.getOID());
        Reject.ifNull(account, "Account not found");
        return getDAOProvider().getTokenDAO().findByAccount(account.getOID());
    }

    @Override
    public void setOrganizationValidTill(String organizationID,
                                         Date validTillDate) {
        // Admin only. It changes just the organization's subscription expiry and stores the
        // organization.
        requiredAdminPermission();
        Organization organization = getDAOProvider().getOrganizationDAO()
                    .findByID(organizationID);
        if (organization == null) {
            throw new IllegalStateException(
                "Organization not found with ID=" + organizationID);
        }
        logWarning(organization.getName() + ": Set valid till to " + validTillDate);
        organization.getOSSubscription().setValidTill(validTillDate);
        getDAOProvider().getOrganizationDAO().store(organization);
    }

    @Override
    public void deleteOrganization(String organizationID) {
        Reject.ifBlank(organizationID, "organizationID");

        // The caller needs admin rights over this organization and may not delete the organization
        // it belongs to.
        Account caller = requiresPermission(new OrganizationAdminPermission(
            organizationID));
        if (organizationID.equals(caller.getOrganizationOID())) {
            logWarning(caller.getUsername()
                + ": Not allowed to delete own organization ID="
                + organizationID);
            throw new IllegalStateException(caller.getUsername()
                + ": Not allowed to delete own organization ID="
                + organizationID);
        }

        Organization organization = getDAOProvider().getOrganizationDAO()
            .findByID(organizationID);
        if (organization == null) {
            throw new IllegalStateException("Organization not found with ID="
                + organizationID);
        }

        // All members, groups and folders of the organization are collected up front, so the
        // counts in the log reflect the state before deletion.
        AccountFilterModel afm = new AccountFilterModel();
        afm.setMemberOfOrganizationOID(organization.getOID());
        Collection<Account> accounts = getDAOProvider().getAccountDAO()
            .getAccounts(afm);

        GroupFilterModel gfm = new GroupFilterModel();
        gfm.setMemberOfOrganizationOID(organization.getOID());
        Collection<Group> groups = getDAOProvider().getGroupDAO()
            .getGroups(gfm);

        FolderSettingsFilterModel fsfm = new FolderSettingsFilterModel();
        fsfm.setMemberOfOrganizationOID(organization.getOID());
        Collection<FolderSettings> fSet = getDAOProvider()
                .getFolderSettingsDAO().get(fsfm);

        logInfo(String
            .format("Organization#delete - called by [ %s ] for %s. Also deleting %s accounts, %s groups and %s folders",
                caller.getDisplayName(), organization.getName(), accounts
                    .size(), groups.size(), fSet.size()));

        // Delete folders + members first
        for (FolderSettings setting : fSet) {
            // Folders are removed first, with both removal flags set to true, and their settings
            // deleted, before their member accounts disappear.
            getService(FolderService.class).removeFolder(setting.getFolder(),
                true, true);

            getDAOProvider().getFolderSettingsDAO().delete(setting);
        }

        // Delete users
        for (Account memberAccount : accounts) {
            // Each account's avatar is deleted after the account; an avatar IO failure is only
            // logged, and the remaining deletions continue.
            getDAOProvider().getAccountDAO().delete(memberAccount);
            try {
                ThumbnailStore.getInstance(getController()).deleteAvatar(
                    memberAccount.getOID());
            } catch (IOException e) {
                logWarning(memberAccount.getUsername()
                    + ": Unable to delete avatar. " + e);
            }
        }

        // Delete groups
        for (Group group : groups) {
            getDAOProvider().getGroupDAO().delete(group);
            try {
                ThumbnailStore.getInstance(getController()).deleteAvatar(
                    group.getOID());
            } catch (IOException e) {
                logWarning(group.getName()
                    + ": Unable to delete group avatar. " + e);
            }

            // Revoke group membership for the caller.
            caller.removeGroup(group);
            // Membership and the group admin permission are removed from the in-memory caller
            // object; the caller is written back only by the store call at the end.
            caller.revoke(new GroupAdminPermission(group));
        }

        // Delete org
        getDAOProvider().getOrganizationDAO().delete(organization);
        try {
            ThumbnailStore.getInstance(getController()).deleteAvatar(
                organization.getOID());
        } catch (IOException e) {
            logWarning(organization.getName()
                + ": Unable to delete organization avatar. " + e);
        }

        // If user has permission to delete a organization and does not have
        // admin permission itself he must have created the organization.
        // Revoke permission to delete own org.
        if (caller.hasPermission(OrganizationCreatePermission.INSTANCE)
            && !caller.hasPermission(AdminPermission.INSTANCE))
        {
            // A caller that may create organizations but is not a full admin loses the admin
            // permission for the deleted organization, and its account is stored with all these
            // changes.
            caller.revoke(new OrganizationAdminPermission(organization.getOID()));
            getDAOProvider().getAccountDAO().store(caller);
        }
    }

    @NotNull
    private UpdateEmailResponse checkForAddingEmail(@NotNull Account account,
                                                    @NotNull Set<String> addedMails) {
        // For LDAP or Shibboleth accounts, addresses that exist in LDAP are refused and removed
        // from addedMails. Tokens and mails are issued for the remaining addresses before the
        // response is chosen.
        Set<String> addNotAllowedEmails = new HashSet<>();
        FederationAccountDiscovery fad = new FederationAccountDiscovery(getController());
        if (account.authByLDAP() || account.authByShibboleth()) {
            Set<String> emails = new HashSet<>(addedMails);
            for (String email : emails) {
                if (fad.existsInLDAP(email)) {
                    addNotAllowedEmails.add(email);
                    addedMails.remove(email);
                }
            }
        }

        initiateAddEmailProcess(account, addedMails.toArray(new String[0]));

        // When some addresses were refused, the response reports only those under "addEmail", even
        // though mails went out for the others.
        if (!addNotAllowedEmails.isEmpty()) {
            return UpdateEmailResponse.createNotAllowed
                    (addNotAllowedEmails, "addEmail");
        }
        return UpdateEmailResponse.createEmailVerificationNeeded(
                addedMails);
    }

    @Nullable
    private UpdateEmailResponse checkForMerge(@NotNull Account account,
                                              @NotNull Set<String> addedMails) {
        // For each added address that belongs to an existing account, a merge is started unless
        // the pairing is refused and merging is disabled. Returns null when no added address
        // belongs to an existing account.
        Set<String> mergedEmails = new HashSet<>();
        Set<String> mergeNotAllowedEmails = new HashSet<>();
        boolean isMergeAllowed =
                ConfigurationServerEntry.MERGE_ACCOUNTS_ENABLED.
                getValueBoolean(getController());

        // First check for merge.
        Set<String> emails = new HashSet<>(addedMails);
        for (String email : emails) {
            // At this stage: If account with this e-mail exists,
            // then issue a merged account token(tobe added to account 1).
            Account existingAccount = getDAO().findByEmail(email);
            if (existingAccount != null) {
                // Refused merge accounts are only allowed if merging is enabled
                if (!getRefusedMergeAccounts(account, existingAccount).isEmpty()
                        && !isMergeAllowed) {
                    mergeNotAllowedEmails.add(email);
                    addedMails.remove(email);
                } else {
                    initiateMergeProcess(account, existingAccount, email);
                    mergedEmails.add(email);
                    addedMails.remove(email);
                }
            }
        }

        // Refusals take precedence in the response over started merges.
        if (!mergeNotAllowedEmails.isEmpty()) {
            return UpdateEmailResponse.createNotAllowed
                    (mergeNotAllowedEmails, "merge");
        } else if (!mergedEmails.isEmpty()) {
            return UpdateEmailResponse.createMergeVerificationNeeded(
                    mergedEmails);
        }
        return null;
    }

    private void initiateMergeProcess(@NotNull Account account,
                                      @NotNull Account existingAccount,
                                      @NotNull String email) {
        // Merge tokens are indexed by the existing account's OID, so a repeated request for the
        // same account reuses the token and just resends the mail.
        Token token = getTokenFromAccount(account,
                existingAccount.getOID(), "merge");

        if (token == null) {
            // Account merge required. Issue token and send e-mail.
            token = Token.newMergeToken(account.createInfo(),
                    account.getOID());
            addTokenDataToAccount(account, existingAccount.getOID(),
                    token, "merge");
            getDAOProvider().getTokenDAO().store(token);
        }
        Token finalToken = token;
        // The mail is sent on an IO thread with an effectively final copy of the token.
        getController().getIOProvider().startIO(() ->
                sendEmail(account, email, finalToken, "merge"));
        // The account is stored so that the token_info entry added above is persisted.
        getDAO().store(account);
    }

    /**
     * Issues add-email tokens where missing and sends a verification e-mail
     * to each address to be added.
     *
     * @param account
     * @param emailsToBeAdded
     */
    private void initiateAddEmailProcess(@NotNull Account account,
                                         @NotNull String... emailsToBeAdded) {
        // Add-email tokens are indexed by the address itself; an existing token is reused, and
        // each address gets its own verification mail.
        for (String emailToBeAdded : emailsToBeAdded) {
            Token token = getTokenFromAccount(account,
                    emailToBeAdded, "addEmail");

            // == null -> Add-email token does not exist for receiving account
            if (token == null) {
                token = Token.newAddEmailToken(account.createInfo(),
                        emailToBeAdded);
                addTokenDataToAccount(account, emailToBeAdded, token, "addEmail");
                getDAOProvider().getTokenDAO().store(token);
            }
            Token finalToken = token;
            getController().getIOProvider().startIO(() ->
                    sendEmail(account, emailToBeAdded, finalToken, "addEmail"));
        }
        getDAO().store(account);
    }

    /**
     * Tries to retrieve the token, associated with given account.
     *
     * @param account
     */
    private Token getTokenFromAccount(@NotNull Account account,
                                      @NotNull String info,
                                      @NotNull String type) {

        // Scans the account's "token_info" array for the first entry whose account and type both
        // match. It returns null when the array is missing or no entry matches; entries that are
        // not JSON objects are skipped.
        JSONObject jsonData = account.getJSONObject();
        JSONArray tokenInfoArray = null;
        try {
            tokenInfoArray = jsonData.getJSONArray("token_info");
        } catch (JSONException ignored) {
            return null;
        }
        // Hmpf, linear runtime. Kinda suboptimal.
        for (int i = 0; i < tokenInfoArray.length(); i++) {
            JSONObject tokenInfo;
            try {
                tokenInfo = tokenInfoArray.getJSONObject(i);
            } catch (JSONException e) {
                continue;
            }
            if (info.equals(tokenInfo.optString("account"))
                    && type.equals(tokenInfo.optString("type"))) {
                String tokenId = tokenInfo.optString("token");
                if (tokenId == null) {
                    return null;
                }
                // Only the token id is kept in the account, so the token itself is loaded from the
                // token DAO.
                return getDAOProvider().getTokenDAO().findByID(tokenId);
            }
        }
        return null;
    }

    private void addTokenDataToAccount(@NotNull Account account,
                                       @NotNull String accountToBeAdded,
                                       @NotNull Token token,
                                       @NotNull String type) {
        try {
            // Appends a {type, token, account} entry to "token_info", creating the array on first
            // use. The account object is changed in memory and must be stored by the caller.
            JSONObject tokenInformationJSON = new JSONObject();
            tokenInformationJSON.put("type", type);
            tokenInformationJSON.put("token", token.getId());
            tokenInformationJSON.put("account", accountToBeAdded);

            JSONObject jsonData = account.getJSONObject();
            JSONArray tokenInfoArray = null;

            try {
                tokenInfoArray = jsonData.getJSONArray("token_info");
            } catch (JSONException ignored) { }

            if (tokenInfoArray == null) {
                tokenInfoArray = new JSONArray();
            }

            tokenInfoArray.put(tokenInformationJSON);
            jsonData.put("token_info", tokenInfoArray);
            account.setJSONObject(jsonData);
        } catch (JSONException ignored) { }
    }

    private void removeEmailsFromAccount(@NotNull Account account,
                                         @NotNull Set<String> removeEmails) {
        // Each address is removed, then the account is stored once.
        for (String email : removeEmails) {
            account.removeEmail(email);
        }
        getDAO().store(account);
    }

    private void determineAddedAndRemovedEmails(@NotNull Account account,
                                                @Nullable String[] emails,
                                                @NotNull Set<String> removedEmails,
                                                @NotNull Set<String> addedMails) {
        // A null array keeps removedEmails as all current addresses, so updateEmails then removes
        // every address.
        if (null == emails) {
            return;
        }


        for (String email : emails) {
            if (null == email) {
                continue;
            }
            boolean found = false;
            for (String oldEmail : account.getRawEmails()) {
                if (oldEmail.startsWith(email.trim().toLowerCase())) {
                    removedEmails.remove(oldEmail);
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Unmatched addresses are added as given, untrimmed and with their original case.
                addedMails.add(email);
            }
        }
    }

    /**
     * Field initializers run after the super constructor, so getController() already returns the
     * controller passed to it.
     */
    private SkinManager skinManager = new SkinManager(getController());

    private void sendEmail(@NotNull Account account,
                           @NotNull String addressToBeAdded,
                           @NotNull Token token,
                           @NotNull String type) {
        // Renders and sends a verification mail in the account's language. Any type other than
        // "addEmail" (case-insensitive) gets the merge template.
        VelocityContext c = initializeContext(account, token, addressToBeAdded);

        ClassLoader cl = getDAOProvider()
                .getMaintenanceFolder().getResourcesClassloaderloader();
        Translator t = Translator.findOrCreate(null, cl, account);
        c.put("t", t);
        
        EmailUtil eu = EmailUtil.getInstance(getController());

        EmailTemplate template;
        String subject;
        if ("addEmail".equalsIgnoreCase(type)) {
            template = EmailTemplate.ADD_EMAIL_ADDRESS;
            subject = t.get("mail.subject.add_email_address");
        } else {
            template = EmailTemplate.MERGE;
            subject = t.get("mail.subject.merge_accounts");
        }

        String bodyText = template.render(
                getController(), c, account);

        // The mail goes to the address being added or merged, not to the account's own username.
        eu.sendMessage(addressToBeAdded,
                subject, bodyText);
    }

    @NotNull
    private VelocityContext initializeContext(@NotNull Account account,
                                              @NotNull Token token,
                                              @NotNull String addressToBeAdded) {
        // The context carries the target address, the requesting username, the language and a link
        // such as wapi/accounts?action=verify&name=...&token=...&email=..., with its query values
        // encoded by URIBuilder.
        VelocityContext c = new VelocityContext();
        skinManager.addDefaultURLs(c, skinManager.getSkin(account));
        c.put("email", addressToBeAdded);
        c.put("mergingAccount", account.getUsername());
        c.put("language", account.getLanguage());

        URIBuilder uriBuilder = new URIBuilder();
        uriBuilder.setPath("wapi/accounts");
        uriBuilder.addParameter(ACTION_PARAM, VERIFY_ACTION);
        uriBuilder.addParameter(NAME_PARAM, account.getUsername());
        uriBuilder.addParameter(TOKEN_PARAM, token.getId());
        uriBuilder.addParameter(EMAIL_PARAM, addressToBeAdded);
        try {
            // If the URI cannot be built, verify_link is missing from the context and the template
            // renders without it.
            c.put("verify_link", WebInterfaceJetty.getURL(
                    getController(), uriBuilder.build().toString()));
        } catch (URISyntaxException e) {
            logWarning("Could not build URI. " + e);
        }
        return c;
    }

    @Override
    public List<String> getLicenseKeyContents() {

        // Only logged-in callers can read license keys, and only those of their own account.
        Account a = requiresLogin();

        return new LicenseKeyStore(getController())
                .getLicenseKeyContents(a);
    }

    /**
     * Sends the welcome mail to the account's e-mail address. Returns false when no address is
     * found, rendering yields no body, or no message could be created; otherwise it returns true
     * once sendMessage has been called, whatever that call returns.
     */
    public boolean sendRegistrationEmail(Account account, String generatedPassword, String inviteToken) {
        String toEmail = EmailUtil.getInstance(getController()).retrieveEmail(account);

        if (toEmail == null) {
            logWarning("Not sending welcome email to " + account + ". Email not found");
            return false;
        }

        VelocityContext c = new VelocityContext();
        new SkinManager(getController()).addDefaultURLs(c, account);
        c.put("title", ConfigurationServerEntry.WEB_TITLE
                .getValue(getController()));
        c.put("account", account);
        c.put("resetURL", ChangePasswordServlet.generateRecoveryURL(
                getController(), account));
        c.put("username", VelocityTools.escapeXSite(account.getUsername()));
        c.put("name", VelocityTools.escapeXSite(account.getDisplayName()));
        c.put("password", generatedPassword);
        c.put("daysLeft", account.getOSSubscription().getDaysLeft());
        c.put("language", account.getLanguage());
        c.put("target", account.getUsername());
        // inviteToken must be non-null, since isEmpty is called on it; an empty string simply
        // leaves it out of the context.
        if (!inviteToken.isEmpty()) {
            c.put("inviteToken", inviteToken);
        }

        // Set translator
        ClassLoader cl = getDAOProvider()
            .getMaintenanceFolder().getResourcesClassloaderloader();
        Translator t = Translator.findOrCreate(null, cl, account);
        c.put("t", t);
        
        String bodyText = EmailTemplate.REGISTATION.render(
                getController(), c, account);

        if (bodyText == null) {
            return false;
        }

        EmailUtil eUtil = EmailUtil.getInstance(getController());
        // The subject is translated with the configured web title as its argument.
        MimeMessage msg = eUtil.createMimeMessage(toEmail,
                t.get("mail.subject.registration",
                c.get("title")), bodyText);

        if (msg == null) {
            return false;
        }

        eUtil.sendMessage(msg);
        return true;
    }

    public void sendRegistrationEmail(Account account, String generatedPassword) {
        // A registration token is created and stored before the mail goes out, and its generated
        // secret is placed in the mail as inviteToken.
        Token token = Token.newRegistrationToken(account.createInfo());
        String inviteToken = token.generateSecret();
        getDAOProvider().getTokenDAO().store(token);
        sendRegistrationEmail(account, generatedPassword, inviteToken);
    }

    // General ****************************************************************

    private AccountDAO getDAO() {
        return getDAOProvider().getAccountDAO();
    }

    @Override
    @Deprecated
    public String getClientSkinName(AccountInfo account) {
        // Each call creates a fresh SkinManager instead of reusing the skinManager field.
        SkinManager skinManager = new SkinManager(getController());
        return skinManager.getSkin(account);
    }

}
