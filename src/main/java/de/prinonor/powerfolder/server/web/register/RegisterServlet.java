/*
 * Renders and processes the self-registration page. doRequest reads the form fields and echoes
 * them back, escaped, into the Velocity context; a group of optional fields is shown when
 * configuration asks for it or when the request already carries a value for it. Two token flows
 * come first: an invite token for an existing account and a close-account confirmation token.
 * Otherwise registration must be enabled or an invite token present; the page context is then
 * filled, and POST requests go to handleRegistration. That method checks a honeypot field,
 * reCAPTCHA, the username and the password, then creates an account, completes an invite, or sends
 * an existing account on to login or password recovery.
 */
package de.prinonor.powerfolder.server.web.register;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Feature;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.clientserver.OrganizationService;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.shop.Lead;
import de.prinonor.powerfolder.server.shop.SugarCRM;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.account.PasswordRecoverServlet;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.server.web.security.ReCaptcha;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationMessageHandler;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.UtmTrackingUtil;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.VelocityContext;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Create new users.
 *
 */
public class RegisterServlet extends AbstractVeloServlet {

    /**
     * Name of the request parameter and of the context key for the invite token. findToken checks
     * its value against the tokens stored for the account.
     */
    private static final String INVITE_TOKEN = "inviteToken";

    private static final String SURNAME = "Surname";
    private static final String FIRSTNAME = "Firstname";

    /**
     * Form parameter names for the optional fields. doRequest echoes each one back under the same
     * string as its context key, and storeAddressFields saves the Department to Reason group into
     * the account's JSON data.
     */
    private static final String ORGANIZATION = "Organization";
    private static final String PHONE = "Phone";
    private static final String STREET = "Street";
    private static final String POSTAL_CODE = "PostalCode";
    private static final String LOCATION = "Location";
    private static final String DEPARTMENT = "Department";
    private static final String REASON = "Reason";

    private static final String EMAIL = "Email";
    /**
     * Key of the nested object in the account's JSON data that holds the address fields.
     */
    private static final String ADDRESS = "address";

    public RegisterServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/extern/register.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
                             HttpServletResponse response) throws ServletException, IOException {

        // Applied before any parameter is read or any database lookup is done.
        ClientRequests.applyDosProtection(request);
        Account account = null;
        String username;
        String email = request.getParameter(EMAIL);
        String firstname = request.getParameter(FIRSTNAME);
        String surname = request.getParameter(SURNAME);
        String organization = request.getParameter(ORGANIZATION);
        String phone = request.getParameter(PHONE);
        String street = request.getParameter(STREET);
        String postalCode = request.getParameter(POSTAL_CODE);
        String location = request.getParameter(LOCATION);
        String department = request.getParameter(DEPARTMENT);
        String reason = request.getParameter(REASON);

        // The email is lowercased and trimmed, and it also serves as the username. The account is
        // looked up only here, so account stays null when no email was sent. A blank email reaches
        // handleRegistration unchanged.
        if (StringUtils.isNotBlank(email)) {
            email = email.toLowerCase().trim();
            username = email;
            getContext().put("email", VelocityTools.escapeXSite(email));
            account = getDAOProvider().getAccountDAO().findByEmail(username);
        }

        // Determine if name fields should show.
        boolean showNameFields = ConfigurationServerEntry.REGISTER_ACCOUNT_SHOW_NAME_FIELDS.getValueBoolean(getController());
        // Each field group starts from its configuration flag and is switched on by any non-blank
        // submitted value, so a prefilled value is shown even when the group is configured as
        // hidden.
        if (StringUtils.isNotBlank(firstname)) {
            getContext().put("Firstname", VelocityTools.escapeXSite(firstname));
            showNameFields = true;
        }
        if (StringUtils.isNotBlank(surname)) {
            getContext().put("Surname", VelocityTools.escapeXSite(surname));
            showNameFields = true;
        }
        getContext().put("server_register_show_name_fields", showNameFields);

        // Determine if organization field should show.
        boolean showOrganizationField = ConfigurationServerEntry.REGISTER_ACCOUNT_SHOW_ORGANIZATION_FIELD.getValueBoolean(getController());
        if (StringUtils.isNotBlank(organization)) {
            getContext().put("Organization", VelocityTools.escapeXSite(organization));
            showOrganizationField = true;
        }
        getContext().put("server_register_show_organization_field", showOrganizationField);

        // Determine if phone field should show.
        boolean showPhoneField = ConfigurationServerEntry.REGISTER_ACCOUNT_SHOW_PHONE_FIELD.getValueBoolean(getController());
        if (StringUtils.isNotBlank(phone)) {
            getContext().put("Phone", VelocityTools.escapeXSite(phone));
            showPhoneField = true;
        }
        getContext().put("server_register_show_phone_field", showPhoneField);

        // Determine if address fields should show.
        boolean showAddressFields = ConfigurationServerEntry.REGISTER_ACCOUNT_SHOW_ADDRESS_FIELDS.getValueBoolean(getController());
        if (StringUtils.isNotBlank(department)) {
            getContext().put("Department", VelocityTools.escapeXSite(department));
            showAddressFields = true;
        }
        if (StringUtils.isNotBlank(street)) {
            getContext().put("Street", VelocityTools.escapeXSite(street));
            showAddressFields = true;
        }
        if (StringUtils.isNotBlank(postalCode)) {
            getContext().put("PostalCode", VelocityTools.escapeXSite(postalCode));
            showAddressFields = true;
        }
        if (StringUtils.isNotBlank(location)) {
            getContext().put("Location", VelocityTools.escapeXSite(location));
            showAddressFields = true;
        }
        // Reason counts toward the address group as well, so a submitted reason also shows the
        // address fields.
        if (StringUtils.isNotBlank(reason)) {
            getContext().put("Reason", VelocityTools.escapeXSite(reason));
            showAddressFields = true;
        }
        getContext().put("server_register_show_address_fields", showAddressFields);

        // No password given, so check for an invite token.
        final String inviteToken = request.getParameter(INVITE_TOKEN);
        // Invite-link flow: it runs only when no password was submitted, an inviteToken parameter
        // exists and the email matched an account. It returns before the registration-enabled
        // check, so invites work even while self-registration is off.
        if (StringUtils.isBlank(request.getParameter("Password")) && null != inviteToken && null != account) {
            final Token token = findToken(inviteToken, account.getOID());
            if (null != token) {
                // An invited account that already has a password is activated straight away; its
                // token is deleted so the link works only once, and the user goes to login. An
                // account without a password gets the form again with the token and reCAPTCHA
                // settings so the user can set one.
                if (StringUtils.isNotBlank(account.getPassword())) {
                    // activate the pre-existing (invited) account
                    account.setActivationDate(new Date());
                    getDAOProvider().getAccountDAO().store(account);
                    getDAOProvider().getTokenDAO().delete(token);
                    response.sendRedirect(getURL("/login?Username=" + account.getUsername()));
                    return;
                } else {
                    getContext().put(INVITE_TOKEN, inviteToken);
                    getContext().put("isRecaptchaEnabled", ReCaptcha.isEnabled(getController()));
                    getContext().put("recaptchaSiteKey", ReCaptcha.getSiteKey(getController()));
                    getContext().put("recaptchaV3", ReCaptcha.getScoreThreshold(getController()) > 0.0);
                    // Overrides the value set above, so invitees never see the organization field.
                    getContext().put("server_register_show_organization_field", false);
                    response.setStatus(StatusCode.OK.getCode());
                    return;
                }
            }
        }
        final String closeAccountConfirmToken = request.getParameter("closeAccountConfirmToken");
        // Close-account confirmation: the account is closed only when the token matches one of its
        // tokens and the account is not federated. Otherwise processing continues as a normal page
        // request.
        if (null != closeAccountConfirmToken && null != account) {
            final Account accountToClose = account;
            final Token token = findToken(closeAccountConfirmToken, account.getOID());
            if (null != token && !account.isFederatedAccount()) {
                // close the account
                Runnable runnable = () -> {
                    try {
                        WebSession.set(SecurityManagerServer.getInstance(getController()).getSystemAccount(), false);
                        getService(AccountService.class).closeAccount(accountToClose);
                    } finally {
                        WebSession.destroy();
                    }
                };

                getController().getIOProvider().startIO(runnable);

                // The token is deleted and the redirect is sent without waiting for the close to
                // finish.
                getDAOProvider().getTokenDAO().delete(token);
                response.sendRedirect(getURL("register?accountClosed=true"));
                return;
            }
        }
        if (request.getParameter("accountClosed") != null) {
            getContext().put("accountClosed", true);
        }
        // With self-registration disabled, a request is refused with 403 unless it carries an
        // invite token. The token flows above have already been handled by this point.
        if (StringUtils.isBlank(inviteToken) && !ConfigurationEntry.SERVER_REGISTER_ENABLED.getValueBoolean(getController())) {
            response.sendError(StatusCode.FORBIDDEN.getCode());
            return;
        }

        populateContext(request);

        // Only POST submits a registration. GET just renders the form, with the status still at
        // its default.
        if ("post".equalsIgnoreCase(request.getMethod())) {
            handleRegistration(request, response, email, account);
        }
        // Lets the template show the result of handleRegistration, such as 400 for a bad username
        // or 406 for a weak password.
        getContext().put("statusCode", response.getStatus());
    }

    private void populateContext(HttpServletRequest request) {
        // The skin is chosen from the request and the current session account, and it decides the
        // default URLs and the page title.
        String skin = skinManager.getSkin(request, getAccount());
        skinManager.addDefaultURLs(getContext(), skin);
        getContext().put("title", skinManager.getTitle(skin));
        getContext().put("currentSkin", skin);
        getContext().put("isRecaptchaEnabled", ReCaptcha.isEnabled(getController()));
        getContext().put("recaptchaSiteKey", ReCaptcha.getSiteKey(getController()));
        // The v3 mode is signalled whenever the configured score threshold is above 0.0, for
        // example 0.5 is v3 and 0.0 is v2.
        getContext().put("recaptchaV3", ReCaptcha.getScoreThreshold(getController()) > 0.0);
        getContext().put("showPoweredBy", ConfigurationServerEntry.WEB_SHOW_POWERED_BY.getValueBoolean(getController()));
        getContext().put("usernameText", LoginUtil.getUsernameText(getController()));
        // The register message is loaded through the message handler only when a value is
        // configured.
        if (ConfigurationServerEntry.REGISTER_MESSAGE.getValue(getController()) != null) {
            // Load Register Message
            String message = new ConfigurationMessageHandler(getController()).getMessage(ConfigurationServerEntry.REGISTER_MESSAGE.getConfigKey());
            getContext().put("messageRegister", message);
        }

        // Terms of service are shown only when a non-blank version is configured.
        getContext().put("tosEnabled", ConfigurationServerEntry.SERVER_TOS_VERSION.hasNonBlankValue(getController()));
    }

    // /////////////////
    // Private methods
    // /////////////////

    private void handleRegistration(HttpServletRequest request,
                                    HttpServletResponse response, String username, Account account)
            throws IOException {
        // username is the normalized email from doRequest, and account is the account found by
        // that email or null. ref is the referral value, passed to account creation and to the CRM
        // lead.
        String ref = request.getParameter("ref");

        // Any value in the website_url field counts as a bot: the request is logged with a dump
        // and answered 412 before any other check runs.
        if (StringUtils.isNotBlank(request.getParameter("website_url"))) {
            logInfo("Bot detected via honeypot from " + request.getRemoteAddr() + "\n"
                    + ClientRequests.dumpRequest(request));
            response.setStatus(StatusCode.PRECONDITION_FAILED.getCode());
            return;
        }

        if (ReCaptcha.isEnabled(getController())) {
            String secretKey = ReCaptcha.getSecretKey(getController());
            String recaptchaV3Token = request.getParameter("g-recaptcha-v3-token");
            String recaptchaResponse = request.getParameter("g-recaptcha-response");

            boolean recaptchaOk;
            // A v3 token takes priority over a v2 checkbox response, and if neither is present the
            // registration is rejected with 412.
            if (recaptchaV3Token != null && !recaptchaV3Token.isEmpty()) {
                recaptchaOk = ReCaptcha.verify(recaptchaV3Token, secretKey,
                        ReCaptcha.getScoreThreshold(getController()));
            } else if (recaptchaResponse != null && !recaptchaResponse.isEmpty()) {
                recaptchaOk = ReCaptcha.verifyDefault(recaptchaResponse, secretKey);
            } else {
                recaptchaOk = false;
            }
            if (!recaptchaOk) {
                logInfo("reCAPTCHA rejected registration from " + request.getRemoteAddr());
                response.setStatus(StatusCode.PRECONDITION_FAILED.getCode());
                return;
            }
        }

        // The username is checked before the password, so a request with both invalid gets 400.
        // Only a valid username with a blank password, or one that fails the Unix policy, gets
        // 406.
        boolean validUsername = LoginUtil.isValidUsername(getController(), username);
        String password = request.getParameter("Password");
        boolean validPassword = StringUtils.isNotBlank(password)
                && LoginUtil.satisfiesUnixPolicy(password);

        if (!validUsername) {
            response.setStatus(StatusCode.BAD_REQUEST.getCode());
            return;
        }
        if (!validPassword) {
            response.setStatus(StatusCode.NOT_ACCEPTABLE.getCode());
            return;
        }

        final String inviteToken = request.getParameter("inviteToken");
        // A new account is created only when there is no invite token and no existing account
        // under either the email or the username.
        if (StringUtils.isBlank(inviteToken) && null == account
                && null == getDAOProvider().getAccountDAO().findByUsername(username)) {
            account = getService(AccountService.class).register(
                    username,
                    password,
                    false,
                    getService(ClusterService.class).getNodeForNewAccounts(request.getParameter("RegionCode")),
                    ref, true);
            // A null result from register is answered with 403. The German domain message is sent
            // only when an allowed-domain list is configured; otherwise the message is empty.
            if (account != null) {
                // The name parameters are stored exactly as sent, even when blank, whereas the
                // phone number is stored only when non-blank and is trimmed.
                account.setFirstname(request.getParameter("Firstname"));
                account.setSurname(request.getParameter("Surname"));

                final String phone = request.getParameter(PHONE);
                if (StringUtils.isNotBlank(phone)) {
                    account.setTelephone(phone.trim());
                }

                storeAddressFields(account, request);

                if (Feature.INTERNAL_USE.isEnabled()) {
                    UtmTrackingUtil.storeUtmTrackingData(account, request);
                }
                // The account is stored before a trial organization is created for it when an
                // organization name was given.
                getDAOProvider().getAccountDAO().store(account);
                final String organization = request.getParameter("Organization");
                if (StringUtils.isNotBlank(organization)) {
                    getService(OrganizationService.class).createTrial(organization, account);
                }
                logInfo("Registered new user: " + username + " from " + request.getRemoteAddr());
                // With ads conversion tracking enabled, the full request is also logged.
                if (UtmTrackingUtil.isGoogleAdsConversionTrackingEnabled(getController())) {
                    logInfo(ClientRequests.dumpRequest(request));
                }

                // Which page the user lands on depends on whether this address needs a mail check:
                // either the check-your-mail page or the approval-pending page.
                if (EmailUtil.getInstance(getController()).requiresMailCheck(username)) {
                    // Redirect to info page only if mail check is required.
                    response.sendRedirect(getURL("/register_check_mails"));
                } else {
                    // Redirect to approval pending page
                    response.sendRedirect(getURL("/register_approval_pending"));
                }
            } else {
                String domainMessage = "";
                if (ConfigurationServerEntry.REGISTER_ACCOUNT_DOMAINS_ALLOWED.hasNonBlankValue(getController())) {
                    domainMessage = "Registrierung mit dieser E-Mail Adresse nicht erlaubt.";
                }
                response.sendError(StatusCode.FORBIDDEN.getCode(), domainMessage);
            }
        } else if (account != null && inviteToken != null) {
            // complete invite
            final Token token = findToken(inviteToken, account.getOID());
            // Completing an invite needs a token that is still valid for this account; otherwise
            // the request gets 400 and the account is not changed.
            if (null == token) {
                response.setStatus(StatusCode.BAD_REQUEST.getCode());
                return;
            }
            account.setFirstname(request.getParameter(FIRSTNAME));
            account.setSurname(request.getParameter(SURNAME));
            account.setActivationDate(new Date());
            // The salted password and the activation date are set together, so a completed invite
            // is both usable and active.
            account.setPasswordSalted(password);

            final String phone = request.getParameter(PHONE);
            if (StringUtils.isNotBlank(phone)) {
                account.setTelephone(phone.trim());
            }

            storeAddressFields(account, request);

            // If storing fails, the request gets 409 and the token is kept, because it is deleted
            // only after a successful store, so the invite can be tried again.
            try {
                getDAOProvider().getAccountDAO().store(account);
            } catch (Exception e) {
                logWarning("Unable to update invited user: " + username + " (" + e + ")");
                response.setStatus(StatusCode.CONFLICT.getCode());
                return;
            }
            getDAOProvider().getTokenDAO().delete(token);
            logInfo("Successfully updated invited user: " + username);

            // SugarCRM - Register lead
            if (SugarCRM.isSupported(getController())) {
                registerLeadInCrm(username, ref, request.getRemoteAddr(), account);
            }

            String loginUrl = getURL("/login") + "?Username=" + account.getUsername();
            // With reCAPTCHA enabled, sendRedirect below issues a normal redirect, after which
            // browsers load the login page without posting the form again.
            if (!ReCaptcha.isEnabled(getController())) {
                // 307: the browser posts the form, with its Password, on to the login; the URL holds no password
                response.setStatus(HttpServletResponse.SC_TEMPORARY_REDIRECT);
                response.setHeader("Location", loginUrl);
                // Commits the 307 status and the Location header at once, since no body follows.
                response.flushBuffer();
                return;
            }
            response.sendRedirect(loginUrl);
        } else if (account != null) {
            // for an existing account, simply validate password.  If it's valid, serve the login page
            // if not, email recovery address.
            if (account.passwordMatches(password.toCharArray())) {
                String url = getURL("/login?Username=" + account.getUsername());
                // The password is forwarded with a 307 only for an activated account with
                // reCAPTCHA off. An account that is not yet activated gets a plain redirect.
                if (account.getActivationDate() != null && !ReCaptcha.isEnabled(getController())) {
                    // 307: the browser posts the form, with its Password, on to the login; the URL holds no password
                    response.setStatus(HttpServletResponse.SC_TEMPORARY_REDIRECT);
                    response.setHeader("Location", url);
                    response.flushBuffer();
                    return;
                }
                response.sendRedirect(url);
            } else {
                // the case where account already exists with that email but different password on form
                sendPasswordRecoveryMail(request, account);
                // Redirect to info page
                response.sendRedirect(getURL("/register_check_mails"));
            }
        }
    }

    /**
     * Returns the first token stored for the account whose validate accepts the given value. A
     * blank value returns null at once, without a lookup, and tokens with a blank id are skipped.
     */
    private Token findToken(final String inviteToken, final String oid) {
        if (StringUtils.isBlank(inviteToken)) {
            return null;
        }
        Collection<Token> tokens = getDAOProvider().getTokenDAO().findByAccount(oid);
        for (Token token : tokens) {
            String id = token.getId();
            if (StringUtils.isBlank(id)) {
                continue;
            }
            // The mailed value is the token's secret (id.expiry.random), checked against its hash
            if (token.validate(inviteToken)) {
                return token;
            }
        }
        return null;
    }

    /**
     * Renders the password-recovery template with the skin URLs, a new recovery URL, a translator
     * and the escaped display name. It returns false if the template renders to null, otherwise
     * the result of sending the mail.
     */
    private boolean sendPasswordRecoveryMail(HttpServletRequest request,
                                             Account account) {
        VelocityContext context = new VelocityContext();
        skinManager.addDefaultURLs(context, skinManager.getSkin(account));
        String resetURL = PasswordRecoverServlet.generateRecoveryURL(getController(), account);
        context.put("resetURL", resetURL);
        context.put("account", account);
        Translator t = Translator.findOrCreate(
                request, getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader(), account);
        context.put("t", t);
        context.put("language", account.getLanguage());
        context.put("targetName", VelocityTools.escapeXSite(account.getDisplayName()));
        final String mailBody = EmailTemplate.PASSWORD_RECOVER.render(getController(),
                context, account);
        if (mailBody == null) {
            return false;
        }
        String recipient = EmailUtil.getInstance(getController()).retrieveEmail(account);
        // When no email can be found for the account, the recovery mail goes to the admin address
        // instead.
        if (recipient == null) {
            recipient = EmailUtil.getInstance(getController()).getAdminEmail();
        }
        return EmailUtil.getInstance(getController()).sendMessage(recipient,
                t.get("mail.subject.password_recovery"), mailBody);
    }

    /**
     * Builds a CRM lead from the account on the IO provider and stores the lead's id in the
     * account's custom3 field. Any exception in the background task is logged as a warning and not
     * rethrown.
     */
    private void registerLeadInCrm(final String username, final String ref, final String ip,
                                   final Account finalAccount) {
        Runnable runnable = () -> {
            try {
                SugarCRM crmService = SugarCRM.newInstance(getController());
                if (crmService.isSupported()) {
                    Lead lead = new Lead();
                    lead.setCustom3(finalAccount.getCustom3());
                    lead.setLeadSource("Registration_in_Client");
                    lead.setTitle("Registration in Client");
                    lead.setReferredBy(ref);
                    lead.setEmail1(username);
                    lead.setActive(true);
                    if (ConfigurationServerEntry.WEB_GEO_IP.getValueBoolean(getController())) {
                        lead.setGeoIp(ip, false);
                    }
                    lead.setLoginName(username);
                    // Status depends on the login name that was just set: New when it is
                    // non-blank, otherwise Dead.
                    if (StringUtils.isNotBlank(lead.getLoginName())) {
                        lead.setStatus("New");
                    } else {
                        lead.setStatus("Dead");
                    }
                    lead.setLastLogin(finalAccount.getLastLoginDate());
                    crmService.storeLead(lead);
                    // The CRM id replaces custom3 and the account is stored a second time, from
                    // the background thread.
                    finalAccount.setCustom3(lead.getId());
                    getDAOProvider().getAccountDAO().store(finalAccount);
                }
            } catch (Exception e) {
                logWarning("Unable to register lead in SugarCRM (" + e + ") " + username);
            }
        };

        getController().getIOProvider().startIO(runnable);
    }

    /**
     * Merges the Department to Reason fields into the account's JSON address object. Keys already
     * there are kept unless a non-blank value replaces them; for example, an existing street plus
     * a submitted location gives both.
     */
    private void storeAddressFields(Account account, HttpServletRequest request) {
        // Address fields
        final String department = request.getParameter(DEPARTMENT);
        final String street = request.getParameter(STREET);
        final String postalCode = request.getParameter(POSTAL_CODE);
        final String location = request.getParameter(LOCATION);
        final String reason = request.getParameter(REASON);

        boolean hasAddress = StringUtils.isNotBlank(department) ||
                StringUtils.isNotBlank(street) ||
                StringUtils.isNotBlank(postalCode) ||
                StringUtils.isNotBlank(location) ||
                StringUtils.isNotBlank(reason);

        // If all five fields are blank, the account's JSON is left unchanged.
        if (hasAddress) {
            try {
                JSONObject jsonObject = account.getJSONObject();
                JSONObject address = jsonObject.optJSONObject(ADDRESS);
                if (address == null) {
                    address = new JSONObject();
                }
                if (StringUtils.isNotBlank(department)) {
                    address.put("department", department.trim());
                }
                if (StringUtils.isNotBlank(street)) {
                    address.put("street", street.trim());
                }
                if (StringUtils.isNotBlank(postalCode)) {
                    address.put("postalCode", postalCode.trim());
                }
                if (StringUtils.isNotBlank(location)) {
                    address.put("location", location.trim());
                }
                if (StringUtils.isNotBlank(reason)) {
                    address.put("reason", reason.trim());
                    // Besides the trimmed value in the address, the reason, untrimmed, is also
                    // added to the account's dated notes.
                    account.addNotesWithDate("Registrierungsgrund: " + reason);
                }
                jsonObject.put(ADDRESS, address);
                account.setJSONObject(jsonObject);
            } catch (JSONException e) {
                logWarning("Failed to store address fields: " + e.getMessage());
            }
        }
    }

}
