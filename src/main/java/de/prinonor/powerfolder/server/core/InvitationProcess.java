/*
 * Runs one folder invitation from an account on this server to a recipient named by an email
 * address. The constructor normalizes the recipient to trimmed lower case and takes the sender's
 * server as the default target service. prepare() then finds, links or registers the recipient's
 * account, consulting federation discovery, LDAP, Shibboleth organization domains and the database
 * login rules, and may record a CRM lead. invite() works from the account and service that
 * prepare() left in the fields. It forwards the invitation to federated services, then either
 * stores it as pending or grants the folder permission directly, and finally notifies the
 * recipient's online nodes and sends an email.
 */
package de.prinonor.powerfolder.server.core;

import de.prinonor.powerfolder.server.alert.AccountStateNotifier;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.activity.InvitationActivityListener;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.federation.FederationAccountDiscovery;
import de.prinonor.powerfolder.server.federation.FederationInvitationHandler;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.security.auth.AuthenticatorChain;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.shop.Lead;
import de.prinonor.powerfolder.server.shop.SugarCRM;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.task.SendMessageTask;
import de.prinonor.powerfolder.util.InvitationUtil;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StackDump;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.VelocityTools;

import java.util.Collection;

import javax.mail.Address;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;

/**
 * Invitation process to manage invitations to folders with accounts at this pf
 * server.
 * 
 */
public class InvitationProcess extends PFComponent {

    private Invitation invitation;
    private FolderInfo foInfo;
    /**
     * Username of the inviting account, used in log lines, in the email context and as the CRM
     * referrer.
     */
    private final String sender;
    private final Account senderAccount;
    /**
     * Recipient address as trimmed lower case, or null when the invitation carried none; every DAO
     * lookup and the account registration use this form.
     */
    private final String recipient;
    /**
     * Null until prepare() finds, links or registers an account; stays null when no account exists
     * and none may be created, in which case invite() can only store a pending invitation or email
     * the raw address.
     */
    private Account recipientAccount;
    /**
     * Passed to registerInvitee and to the email template; prepare() sets it true first, then
     * clears it when the recipient is found in LDAP, when a stored organization owns the address's
     * domain, or when no account gets created.
     */
    private boolean newAccount;
    /**
     * Target service: starts as the sender's server, may be replaced by the federated service
     * discovered for the recipient, is handed to registerInvitee, and serves as a second
     * federation target in invite().
     */
    private ServerInfo server;
    /**
     * Becomes true once any federated service that accepted the invite reports that invitations
     * there need agreement; invite() then stores the invitation as pending instead of granting
     * access.
     */
    private boolean acceptInvitationsOnFederatedService;
    private FederationAccountDiscovery accountDiscovery;

    /**
     * Creates an invitation process with a sender folder and description in the
     * invitation.
     * 
     * @param controller
     * @param invitation
     * @param from
     */
    public InvitationProcess(Controller controller, Invitation invitation,
        Account from)
    {
        super(controller);
        this.sender = from.getUsername();
        this.senderAccount = from;
        this.server = from.getServer();
        this.invitation = invitation;
        this.foInfo = invitation.folder;
        String recipient = invitation.getRecipient();
        if (recipient != null) {
            // Normalizing lets lookups match regardless of case or surrounding spaces; a null
            // recipient stays null.
            recipient = recipient.trim().toLowerCase();
        }
        // Only logged, with a stack dump to trace the caller; processing continues with the blank
        // sender.
        if (StringUtils.isBlank(this.invitation.getSender())) {
            logWarning("Created with invitation without sender: " + invitation,
                new StackDump());
        }
        this.recipient = recipient;
        this.newAccount = false;
        this.acceptInvitationsOnFederatedService = false;
        // Used by prepare() for both the federated service lookup and the LDAP queries.
        accountDiscovery = new FederationAccountDiscovery(getController());
    }

    /**
     * Prepares the account to the recipient. If the recipient does not yet have
     * an account at this pf server, the recipient may be created.
     * 
     * @return the account of the invitee.
     */
    public Account prepare() {

        // Refuses a second invitation of the same address to the same folder by throwing the
        // platform SecurityException, before any account is looked up or created.
        if (getDAOProvider().getInvitationDAO().isInvited(foInfo, recipient)) {
            throw new de.prinonor.powerfolder.security.SecurityException("Account " + recipient
                + " already invited. Aborting invitation process.");
        }
        logFine("Preparing invitation of '" + recipient + "' by '" + sender
            + "' to '" + foInfo.getLocalizedName() + "' / " + foInfo.getId());
        // by default assume new account will be created.
        newAccount = true;
        // An account found here ends the method below once the target service is settled.
        recipientAccount = getDAOProvider().getAccountDAO().findByEmail(
            recipient);
        // Only with both federation and federated sharing enabled does the discovery result
        // replace the sender's server, and it replaces it outright.
        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED
            .getValueBoolean(getController())
            && ConfigurationEntry.SERVER_FEDERATED_SHARING
                .getValueBoolean(getController()))
        {
            // look up the federated service of the recipient.
            server = accountDiscovery.getFederatedService(recipient);
        }
        // if account already exists, short-circuit
        if (recipientAccount != null) {
            // With no service known, the account's own server becomes the target; if both are
            // known and differ, server keeps the discovered one and invite() later sends to the
            // account's server as well, so both receive the invite.
            if (server == null) {
                server = recipientAccount.getServer();
            } else if (!server.equals(recipientAccount.getServer())) {
                logInfo(foInfo + ": Invitation recipient " + recipientAccount
                    + " found on multiple services: " + server + " and "
                    + recipientAccount.getServer()
                    + ". Sending invite to both.");
            }
            // Early return: none of the LDAP, Shibboleth or registration steps below run for an
            // existing account.
            return recipientAccount;
        }

        // handle account creation first.
        boolean createAccount = ConfigurationEntry.SERVER_INVITE_ENABLED
            .getValueBoolean(getController())
            && (ConfigurationEntry.SERVER_INVITE_NEW_USERS_ENABLED
                .getValueBoolean(getController()) || (server != null && server
                .isFederatedService()));

        boolean proxyAccount = recipientAccount != null
            && recipientAccount.isFederatedAccount();

        String dn = null;
        // At this point createAccount holds only when invitations are enabled and either new users
        // may be invited or the target service is federated; the branches below narrow or override
        // that.
        if (!proxyAccount) {
            // With LDAP enabled the directory decides first: a recipient found there counts as an
            // existing user rather than a new one.
            if (LDAPUtils.isEnabled(getController())) {
                // check for LDAP existence
                boolean existsInLDAP = accountDiscovery
                    .existsInLDAP(recipient.trim().toLowerCase());

                if (existsInLDAP) {
                    // reuse
                    newAccount = false;

                    // check LDAP for DN
                    dn = accountDiscovery.getLDAPDistinguishedName(recipient
                        .trim().toLowerCase());

                    // A DN means a local account can be linked through findByLDAPDN below, so
                    // creation starts false; without a DN an account is created for the directory
                    // user.
                    createAccount = StringUtils.isBlank(dn);

                } else if (createAccount) {
                    // Must create local login. Is database active?
                    createAccount = AuthenticatorChain.isInAuthOrder(
                        getController(),
                        AuthenticatorChain.AuthenticationMethods.DATABASE);

                    // A local login needs database authentication in the auth order and an address
                    // that passes as a username; both must hold.
                    createAccount &= LoginUtil.isValidUsername(getController(),
                        recipient);
                }

                if (!existsInLDAP
                    && AuthenticatorChain.isInAuthOrder(getController(),
                        AuthenticatorChain.AuthenticationMethods.SHIBBOLETH))
                {
                    // Shibboleth recipients whose email domain belongs to a stored organization
                    // are treated as existing users, so newAccount becomes false for them and
                    // stays true otherwise.
                    boolean existsWithShibDomain = DAOProvider.getInstance(
                        getController()).getOrganizationDAO()
                        .existsWithDomainFromEmail(recipient);
                    newAccount = !existsWithShibDomain;
                }
            } else {
                // Without LDAP only the username check narrows the configured createAccount value.
                createAccount &= LoginUtil.isValidUsername(getController(),
                    recipient);
            }

            // if a DN was found in LDAP
            if (StringUtils.isNotBlank(dn)) {
                // check existance in local database
                recipientAccount = getDAOProvider().getAccountDAO()
                    .findByLDAPDN(dn);
                // An LDAP DN with no linked local account forces creation even when the configured
                // invite switches were off, because the user already exists in the directory.
                if (recipientAccount == null) {
                    // no account to link, must create!
                    createAccount = true;
                }
            }
        }

        // No creation: the result is the LDAP-linked account or null, and newAccount is cleared.
        if (proxyAccount || !createAccount) {
            newAccount = false;
        } else if (createAccount) {
            AccountService service = ServiceRegistry.getService(
                getController(), AccountService.class);
            // The sender's OID is recorded as referrer on the new account when a sender account
            // exists.
            String refBy = senderAccount != null ? senderAccount.getOID()
                : null;
            // Registers with the normalized address, the chosen target service and the newAccount
            // flag, so LDAP and Shibboleth users are registered as existing users.
            recipientAccount = service.registerInvitee(recipient.trim()
                .toLowerCase(), null, true, server, refBy, newAccount);

            // Add lead to sugar crm.!
            try {
                // CRM recording is optional: an unsupported CRM skips it, and any exception is
                // only logged, so the registration stands and the account is still returned.
                SugarCRM crm = SugarCRM.newInstance(getController());
                if (crm.isSupported()) {
                    Lead lead = new Lead();
                    lead.setEmail1(recipient.trim().toLowerCase());
                    lead.setLastName(recipient.trim().toLowerCase());
                    lead.guessFromEmail1(true);
                    lead.setLeadSource("Invitation");
                    lead.setLeadSourceDescription("Invited/Referred by existing user");
                    lead.setReferredBy(sender);
                    lead.setStatus("Dead");
                    lead.setLastLogin(recipientAccount.getLastLoginDate());
                    crm.storeLead(lead);
                    // The CRM lead id is kept in custom3 of the new account.
                    recipientAccount.setCustom3(lead.getId());
                    // The sender's custom2 value is copied only when the recipient has none, so an
                    // existing value is never overwritten.
                    if (senderAccount != null
                        && StringUtils.isNotBlank(senderAccount.getCustom2())
                        && StringUtils.isBlank(recipientAccount.getCustom2()))
                    {
                        // If inviter has alliance, pass down the alliance
                        recipientAccount.setCustom2(senderAccount.getCustom2());
                    }
                }
            } catch (Exception e) {
                logWarning("Unable to register lead in SugarCRM (" + e + ") "
                    + recipient);
            }
        }
        return recipientAccount;
    }

    /**
     * Creates the invitation
     * 
     * @return true on success
     */
    public boolean invite() {
        // A federated recipient is handled remotely only when it has an email address, and
        // forwarding also needs a sender account with an email.
        boolean validFederatedAccount = recipientAccount != null
            && recipientAccount.isFederatedAccount()
            && StringUtils.isNotBlank(recipientAccount.getEmail());
        boolean validSenderAccount = senderAccount != null
            && StringUtils.isNotBlank(senderAccount.getEmail());

        // Process invitation at other federated Services
        if (validFederatedAccount && validSenderAccount) {
            // ok tracks whether every forwarded invite succeeded; sendInviteToFederatedService
            // returns true on failure, hence the inverted assignments.
            boolean ok = true;

            // Send invite to federated server of recipient
            if (recipientAccount.getServer().isValidated()) {
                // Only validated services are contacted; an unvalidated recipient server is
                // skipped without counting as a failure.
                if (sendInviteToFederatedService(recipientAccount.getServer()))
                {
                    ok = false;
                }
            }

            // Send it to preferred server, if different.
            boolean validSecondFederatedService = !recipientAccount.getServer()
                .equals(server)
                && server != null
                && server.isFederatedService()
                && server.isValidated();
            // The discovered or sender service receives a copy too, when it differs from the
            // recipient's server and is a validated federated service.
            if (validSecondFederatedService) {
                if (sendInviteToFederatedService(server)) {
                    ok = false;
                }
            }

            // Any failed remote delivery aborts before anything is stored or granted locally and
            // before any email is sent.
            if (!ok) {
                return false;
            }
        }

        // A federated recipient whose service demands agreement also receives a pending invitation
        // rather than a direct grant.
        boolean pendingFederatedInvite = recipientAccount != null
            && recipientAccount.isFederatedAccount()
            && acceptInvitationsOnFederatedService;
        // Ownership transfers always need the recipient's agreement; other permissions need it
        // only when agreement is switched on globally.
        boolean pendingLocalInvite = invitation.getPermission().getMode() == AccessMode.OWNER
            || ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED
                .getValueBoolean(getController());

        // Pending path: the invitation is persisted for later acceptance and an activity event is
        // raised, with no permission change yet.
        if (pendingFederatedInvite || pendingLocalInvite) {
            // User has to agree to membership. Use pending invitations system.
            getDAOProvider().getInvitationDAO().store(invitation);

            new InvitationActivityListener(Server.getInstance(getController())
                .getActivityController()).invitationReceived(senderAccount,
                invitation);
        } else if (recipientAccount != null) {
            // User is automatically a member, set folder permission

            // Preset the account state
            recipientAccount.revokeAllFolderPermission(foInfo);
            // After the revoke above, this permission becomes the only one the account holds on
            // the folder; an invitation without a permission grants read access.
            FolderPermission permission;
            if (invitation.getPermission() != null) {
                permission = invitation.getPermission();
            } else {
                permission = FolderPermission.read(foInfo);
            }

            // limited users get at most the configured permission
            if (recipientAccount.isLimitedUser() && permission != null) {
                // Limited users are capped: the configured access mode name is resolved with
                // AccessMode.valueOf, and if that cap neither implies nor equals the invited
                // permission, the cap replaces it; a configured value that is no AccessMode name
                // makes valueOf throw.
                String maxPermissionMode = ConfigurationServerEntry.SECURITY_FOLDER_LIMITED_USER_PERMISSION
                    .getValue(getController());
                FolderPermission maxPermission = FolderPermission.get(
                    invitation.folder,
                    AccessMode.valueOf(maxPermissionMode));
                if (maxPermission != null
                    && !maxPermission.implies(permission)
                    && !maxPermission.equals(permission))
                {
                    permission = maxPermission;
                }
            }

            // use the local security service stub
            SecurityService securityService = ServiceRegistry.getService(
                getController(), SecurityService.class);
            // Without a registered security service no permission is set, yet the method still
            // goes on to notify and email.
            if (securityService != null) {
                securityService.setFolderPermission(
                    recipientAccount.createInfo(), foInfo, permission);
            }
        }

        // only for recipients that are not valid federated accounts
        if (!validFederatedAccount) {
            // Only recipients that are not valid federated accounts get here: their online clients
            // are told first, then an email goes out.
            notifyNodesAboutInvitation(invitation, recipientAccount);

            EmailUtil eu = EmailUtil.getInstance(getController());
            // The account's stored email wins; the raw recipient address is used only when it is
            // itself a valid email.
            String targetEmail = recipientAccount != null
                ? eu.retrieveEmail(recipientAccount)
                : null;

            if (targetEmail == null && EmailUtil.isValidEmail(recipient)) {
                targetEmail = recipient;
            }

            // No valid address means no email, without failing the invitation.
            if (EmailUtil.isValidEmail(targetEmail)) {
                // Wait a bit before sending the email
                try {
                    // 2.5 second pause before mailing; an interrupt returns false even though the
                    // invitation was already stored or the permission already granted.
                    Thread.sleep(2500);
                } catch (InterruptedException e) {
                    return false;
                }

                // Send notification email
                if (invitation.getPermission().getMode().equals(AccessMode.OWNER))
                {
                    // Owner invitations get the ownership-change template, all others the regular
                    // invitation template.
                    sendChangeOwnerEmail(targetEmail);
                } else {
                    sendInvitationEmail(targetEmail);
                }
            }
        }
        logInfo(sender + " invited " + recipient + " to " + foInfo);

        // Also true when the email could not be sent, since the send methods only log mail
        // failures.
        return true;
    }

    /**
     * Returns true on failure, the opposite of a success flag: any status code other than 200 is
     * logged as failure. On success the remote service is asked whether it requires agreement and
     * the answer is ORed into acceptInvitationsOnFederatedService, so a single such service makes
     * the whole invitation pending.
     */
    private boolean sendInviteToFederatedService(ServerInfo service) {
        FederationInvitationHandler federationInvitationHandler = new FederationInvitationHandler(
            getController());
        int statusCode = federationInvitationHandler.sendInvitation(service,
            invitation, recipientAccount, senderAccount);
        if (statusCode != 200) {
            logWarning("Failed to process federated invite on remote side at "
                + service + " for account " + recipientAccount + ". Reason: "
                + statusCode);
            return true;
        }
        acceptInvitationsOnFederatedService |= federationInvitationHandler
            .serviceAgreeInvitationsEnabled(service);
        return false;
    }

    /**
     * Sends an email about the ownership change of the shared folder to the
     * receiver.
     * 
     * @param targetEmail
     *            email address to send the email to.
     */
    private void sendChangeOwnerEmail(String targetEmail) {

        // Builds a template context of skin URLs, escaped names and a login link, renders the
        // change-ownership template and mails it from the server's default sender with replies
        // directed to the inviting account.
        EmailUtil eu = EmailUtil.getInstance(getController());

        VelocityContext context = new VelocityContext();

        new SkinManager(getController()).addDefaultURLs(context, senderAccount);

        // User-supplied text passes through escapeXSite before it enters the template.
        context.put("targetName", VelocityTools.escapeXSite(recipient));

        context.put("senderName", VelocityTools.escapeXSite(sender));
        context.put("folderName", VelocityTools.escapeXSite(foInfo.getName()));

        String loginURL = WebInterfaceJetty.getLoginURL(getController());
        if (recipientAccount != null) {
            // The login link carries the recipient's username only when an account exists.
            loginURL = LoginUtil.decorateURL(loginURL,
                recipientAccount.getUsername(), (String) null);
        }
        context.put("loginURL", loginURL);

        // i18n
        ClassLoader cl = DAOProvider.getInstance(getController())
            .getMaintenanceFolder().getResourcesClassloaderloader();

        Translator t;
        // The language follows the recipient when their account has one set, otherwise the
        // sender's account.
        if (recipientAccount != null && recipientAccount.getLanguage() != null)
        {
            t = Translator.findOrCreate(null, cl, recipientAccount);
        } else {
            t = Translator.findOrCreate(null, cl, senderAccount);
        }
        context.put("t", t);
        // i18n

        String body = EmailTemplate.CHANGE_OWNERSHIP.render(getController(),
            context, recipientAccount);

        // The subject reuses the folder-invitation key even for ownership changes.
        MimeMessage msg = eu.createMimeMessage(targetEmail, t.get(
            "mail.subject.folder_invitation", foInfo.getLocalizedName()), body);
        try {
            InternetAddress fromAddr = eu.getDefaultFrom();
            if (msg != null) {
                msg.setFrom(fromAddr);

                // Now set return path to make bounce back message arrive at
                // sender
                String fromEmail = eu.retrieveEmail(senderAccount);
                // Reply-To and Return-Path point at the sender's address so replies and bounces
                // reach the inviter; header errors are logged and the send below is still
                // attempted.
                if (fromEmail != null) {
                    msg.setReplyTo(new Address[]{new InternetAddress(fromEmail)});
                    msg.setHeader("Return-Path", "<" + fromEmail + ">");
                }
                msg.saveChanges();
            }
        } catch (Exception e) {
            logWarning("Failed to send email to " + targetEmail + ". " + e, e);
        }

        // A failed send is only logged; the caller gets no result.
        if (eu.sendMessage(msg)) {
            logFine("Invitation to " + foInfo.getLocalizedName()
                + " sent to " + targetEmail);
        } else {
            logWarning("Failed to send email to " + targetEmail);
        }
    }

    /**
     * Sends an invitation email for the shared folder to the receiver.
     * 
     * @param targetEmail
     *            email address to send invitation to.
     */
    public void sendInvitationEmail(String targetEmail) {

        // Callable apart from invite(); it reads the same fields prepare() fills, so without
        // prepare() the account-related keys stay null and the sender's language is used.
        EmailUtil eu = EmailUtil.getInstance(getController());
        FolderInfo foInfo = invitation.folder;
        // folderOnline tells the template whether the controller currently has a folder object for
        // this folder.
        boolean folderOnline = foInfo.getFolder(getController()) != null;
        VelocityContext context = new VelocityContext();

        new SkinManager(getController()).addDefaultURLs(context, senderAccount);

        String loginURL = WebInterfaceJetty.getLoginURL(getController());
        if (recipientAccount != null) {
            loginURL = LoginUtil.decorateURL(loginURL,
                    recipientAccount.getUsername(), (String) null);
        }

        // Several keys carry the same data under two names (target and recipient, folder and
        // folderName), each filled with identical escaped values.
        context.put("language", recipientAccount != null ? recipientAccount.getLanguage() : null);
        context.put("loginURL", loginURL);
        context.put("folderstableURL",
            WebInterfaceJetty.getURL(getController(), "/folderstable"));

        // The template learns whether agreement is required from the global switch only, not from
        // the federated agreement flag.
        context.put("isToAgreeOnMembership",
            ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED
                .getValueBoolean(getController()));
        context.put("isOwnerInvitation", invitation.getPermission().getMode() == AccessMode.OWNER);
        context.put("sender", VelocityTools.escapeXSite(sender));
        if (senderAccount != null) {
            context.put("senderAccount", senderAccount);
            context.put("senderUsername", senderAccount.getUsername());
            context.put("senderName",
                VelocityTools.escapeXSite(senderAccount.getDisplayName()));
        } else {
            context.put("senderName", VelocityTools.escapeXSite(sender));
        }
        context.put("target", VelocityTools.escapeXSite(recipient));
        context.put("targetAccount", recipientAccount);
        if (recipientAccount != null) {
            context.put("targetName",
                VelocityTools.escapeXSite(recipientAccount.getDisplayName()));
        } else {
            context.put("targetName", VelocityTools.escapeXSite(recipient));
        }
        context.put("hasTargetAccount", recipientAccount != null);

        context.put("recipient", VelocityTools.escapeXSite(recipient));
        context.put("recipientAccount", recipientAccount);
        if (recipientAccount != null) {
            context.put("recipientName",
                VelocityTools.escapeXSite(recipientAccount.getDisplayName()));
            context.put("recipientUsername", recipientAccount.getUsername());
        } else {
            context.put("recipientName", VelocityTools.escapeXSite(recipient));
        }
        context.put("hasRecipientAccount", recipientAccount != null);
        context.put("newAccount", newAccount);
        context.put("folder",
            VelocityTools.escapeXSite(foInfo.getLocalizedName()));
        context.put("folderName",
            VelocityTools.escapeXSite(foInfo.getLocalizedName()));
        context.put("folderOnline", folderOnline);

        // i18n
        ClassLoader cl = DAOProvider.getInstance(getController())
            .getMaintenanceFolder().getResourcesClassloaderloader();

        Translator t;
        if (recipientAccount != null && recipientAccount.getLanguage() != null) {
            t = Translator.findOrCreate(null, cl, recipientAccount);
        } else {
            t = Translator.findOrCreate(null, cl, senderAccount);
        }
        context.put("t", t);
        // i18n

        if (invitation.getInvitationText() != null
            && !InvitationUtil.isDefaultMessage(invitation.getInvitationText()))
        {
            // A custom message is included escaped; a null message or the default invitation text
            // leaves message empty.
            context.put("message",
                VelocityTools.escapeXSite(invitation.getInvitationText()));
        } else {
            context.put("message", "");
        }

        String body = EmailTemplate.FOLDER_INVITATION.render(getController(),
            context, recipientAccount);

        MimeMessage msg = eu.createMimeMessage(targetEmail, t.get(
            "mail.subject.folder_invitation", foInfo.getLocalizedName()), body);
        try {
            InternetAddress fromAddr = eu.getDefaultFrom();
            if (msg != null) {
                msg.setFrom(fromAddr);

                // Now set return path to make bounce back message arrive at
                // sender
                String fromEmail = eu.retrieveEmail(senderAccount);
                // Unlike the ownership email, the sender's address is also checked for validity
                // before Reply-To and Return-Path are set.
                if (fromEmail != null && EmailUtil.isValidEmail(fromEmail)) {
                    msg.setReplyTo(new Address[]{new InternetAddress(fromEmail)});
                    msg.setHeader("Return-Path", "<" + fromEmail + ">");
                }
                msg.saveChanges();
            }
        } catch (Exception e) {
            logWarning("Failed to send email to " + targetEmail + ". " + e, e);
        }

        if (eu.sendMessage(msg)) {
            logFine("Invitation to " + foInfo.getLocalizedName()
                + " sent to " + targetEmail);
        } else {
            logWarning("Failed to send email to " + targetEmail);
        }
    }

    /**
     * Trys to notify any online nodes about the new invitation.
     * 
     * @param invitation
     * @param targetAccount
     */
    private void notifyNodesAboutInvitation(Invitation invitation,
        Account targetAccount)
    {
        // Session nodes are messaged only when a security manager and an account exist: fully
        // connected nodes get the invitation at once, others through a scheduled SendMessageTask.
        // The account-state update after the loop runs in every case, including a null account.
        SecurityManagerServer secMan = SecurityManagerServer
            .getInstance(getController());
        if (secMan != null && targetAccount != null) {
            // Notify clients on the session nodes of the user
            Collection<Member> nodes = secMan.findSessionNodes(targetAccount);
            for (Member node : nodes) {
                if (node.isCompletelyConnected()) {
                    node.sendMessagesAsynchron(invitation);
                } else {
                    getController().getTaskManager().scheduleTask(
                        new SendMessageTask(invitation, node.getId()));
                }
            }
        }

        // Also notify nodes about the changed account state
        new AccountStateNotifier(getController())
            .updateAccountStates(targetAccount);
    }

    /**
     * Looks the provider up on each call instead of keeping it in a field.
     */
    private DAOProvider getDAOProvider() {
        return DAOProvider.getInstance(getController());
    }
}
