package de.prinonor.powerfolder.server.federation;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.clientserver.ServerSecurityService;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.security.AccountDAOListener;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.security.auth.AuthenticatorChain;
import de.prinonor.powerfolder.server.security.auth.LDAPAccountSynchronizer;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.helpers.ThumbnailCache;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.naming.NamingException;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class handles all issues regarding the federation of accounts.
 */
public class FederationAccountHandler extends FederationRequestSender
{
    private DAOProvider daoProvider;
    private FederationAccountDiscovery federationAccountDiscovery;

    public FederationAccountHandler(final Controller controller) {
        super(controller);
        daoProvider = DAOProvider.getInstance(getController());
        federationAccountDiscovery = new FederationAccountDiscovery(controller);
    }

    /**
     * Process incoming change permission request.
     *
     * @param permission
     * @param folderID
     * @param account
     * @param isMobile
     * @return HTTP status code
     */
    public int processChangePermission(@NotNull String permission, @NotNull String folderID, @NotNull Account account,
                                       boolean isMobile) {
        boolean deletion = "DELETE".equals(permission);
        FolderInfo folderInfo = daoProvider.getFolderInfoDAO().findByID(folderID);

        if (folderInfo == null) {
            return HttpServletResponse.SC_NOT_FOUND;// Folder not found
        }

        ServerSecurityService serverSecurityService = (ServerSecurityService) Server.getInstance(getController())
                .getServiceRegistry().getService(SecurityService.class);

        try {
            if (deletion) {
                WebSession.set(account, isMobile);

                serverSecurityService.setFolderPermission(account.createInfo(), folderInfo, FolderPermission.get
                        (folderInfo, AccessMode.NO_ACCESS), true);

                // Delete proxy folder settings
                FolderSettings proxyFolderSettings = daoProvider.getFolderSettingsDAO().findByID(folderInfo.getId());
                if (proxyFolderSettings != null && proxyFolderSettings.isStoredInFederation()) {
                    daoProvider.getInvitationDAO().getInvitations(folderInfo).forEach(invitation ->
                            daoProvider.getInvitationDAO().delete(invitation));
                    daoProvider.getFolderSettingsDAO().delete(proxyFolderSettings);
                    logInfo(account.getEmail() + ": Successfully removed permissions/invitations " + folderInfo);
                    return HttpServletResponse.SC_OK;
                } else {
                    logWarning(account.getEmail() + ": Failed to delete proxy folder settings object: " + folderInfo);
                    return HttpServletResponse.SC_OK; // Still considered to be ok.
                }
            } else {
                Account sysAccount = SecurityManagerServer.getInstance(getController()).getSystemAccount();
                WebSession.set(sysAccount, isMobile);
                AccessMode mode;
                try {
                    mode = AccessMode.valueOf(permission);
                } catch (IllegalArgumentException e) {
                    return HttpServletResponse.SC_FORBIDDEN; // Ignore unsupported / invalid access modes
                }
                if (mode == AccessMode.READ || mode == AccessMode.READ_WRITE || mode == AccessMode.NO_ACCESS) {
                    serverSecurityService.setFolderPermission(account.createInfo(), folderInfo, FolderPermission.get
                            (folderInfo, mode), true);
                    logInfo(account.getEmail() + ": Successfully changed permission on " + folderInfo + " to " + permission);
                    return HttpServletResponse.SC_OK;
                } else {
                    return HttpServletResponse.SC_FORBIDDEN; // Ignore unsupported / invalid access modes
                }
            }
        } finally {
            WebSession.destroy();
        }
    }

    /**
     * Update a proxy account.
     *
     * @param account
     * @param userName
     * @param title
     * @param firstName
     * @param surName
     * @param telephone
     * @param mailString
     * @param avatarBytes
     * @return HTTP status code
     */
    public int processDetailsChange(@NotNull Account account, @NotNull String userName, String title, String firstName,
                                    String surName, String telephone, String mailString, String avatarBytes) {
        if (!account.isFederatedAccount()) {
            return HttpServletResponse.SC_FORBIDDEN;
        }

        account.setUsername(userName);
        account.setTitle(title);
        account.setFirstname(firstName);
        account.setSurname(surName);
        account.setTelephone(telephone);
        String[] mails = mailString.split("\\s*,\\s*");
        account.clearEmails();
        for (String mail : mails) {
            if (StringUtils.isNotBlank(mail)) {
                account.addEmail(mail);
            }
        }

        if (StringUtils.isNotBlank(avatarBytes)) {
            try {
                updateAccountsAvatar(avatarBytes, account);
            } catch (IOException e) {
                return HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
            }
        }
        daoProvider.getAccountDAO().store(account);
        logInfo(account.getEmail() + ": Successfully changed details");
        return HttpServletResponse.SC_OK;
    }

    /**
     * Remove an account from this server
     *
     * @param account
     * @param fedService
     * @return HTTP status code
     */
    public int processAccountDeletion(@NotNull Account account, @NotNull ServerInfo fedService) {
        if (isFine()) {
            logFine(account.getEmail() + ": processAccountDeletion");
        }
        // Remove token to federated service
        if (removeAccessToken(account, fedService)) {
            logInfo(account.getEmail() + ": Successfully removed access tokens for " + fedService);
        }

        if (!account.isFederatedAccount()) {
            // Remove all permissions to the folders hosted by fedService
            int rP = removeFolderPermissions(account, fedService);
            // Remove pending invitation to federation users
            int rI = removeInvitations(account, fedService);
            if ((rP + rI) > 0) {
                logInfo(account.getEmail() + ": Successfully removed " + rP + " folder permissions and " +
                        rI + " invitations for " + fedService);
            }
        } else {
            // Delete proxyAccount
            daoProvider.getAccountDAO().delete(account);
            logInfo(account.getEmail() + ": Successfully deleted Proxy from " + fedService);
        }

        return HttpServletResponse.SC_OK;
    }

    /**
     * Merge accounts on remote side.
     * If account with given username not found on this server
     * a new proxy account will be created with the
     * specified old server to ensure proxy permission gets removed.
     *
     * @param fedService              Source server
     * @param proxyAccountID          id of the remote account with the old id
     * @param proxyAccountMail
     * @param mergeAccountID          New id of the remote account
     * @param mergeAccountUsername    Username of the remote account
     */
    public StatusCode processMergeAccounts(@NotNull ServerInfo fedService,
                                           @NotNull String proxyAccountID, String proxyAccountMail,
                                           String mergeAccountID, String mergeAccountUsername) {
        Account proxyAccount = daoProvider.getAccountDAO().findByID(proxyAccountID);
        if (proxyAccount == null) {
            proxyAccount = daoProvider.getAccountDAO().findByEmail(proxyAccountMail);
        }

        if (proxyAccount == null) {
            return StatusCode.NOT_FOUND;
        }

        if (!proxyAccount.isFederatedAccount()) {
            return StatusCode.FORBIDDEN;
        }

        Account mergeAccount = daoProvider.getAccountDAO().findByID(mergeAccountID);
        if (mergeAccount == null) {
            mergeAccount = daoProvider.getAccountDAO().findByEmail(mergeAccountUsername);
        }

        if (mergeAccount != null && !mergeAccount.isFederatedAccount()) {
            return StatusCode.FORBIDDEN;
        }

        if (mergeAccount == null) {
            mergeAccount = AccountFactory.createAccountWithLanguage(getController(), mergeAccountID);
            mergeAccount.setUsername(mergeAccountUsername);
            mergeAccount.setActivationDate(new Date());
            // The server is the same as the host of proxyAccount
            mergeAccount.setServer(fedService);

            daoProvider.getAccountDAO().store(mergeAccount);
        }

        daoProvider.getAccountDAO().mergeAndStore(mergeAccount, proxyAccount);

        logInfo(proxyAccountMail + ": Federated merge successful for account " + mergeAccountUsername + " hosted on "
                + fedService);

        return StatusCode.OK;
    }

    /**
     * Validates a hashed and salted token to see if it matches the
     * one we have for the account and federated service.
     *
     * @param fedService
     * @param account
     * @param tokenHashedSalted
     * @return true if token for provided account is ok
     */
    public boolean processAccountTokenValidation(@NotNull ServerInfo fedService, @NotNull Account account,
                                                 @NotNull String tokenHashedSalted) {
        String token = account.getTokens().get(fedService);
        return (token != null && LoginUtil.matches(token.toCharArray(), tokenHashedSalted));
    }

    /**
     * Create a proxy recipient account on received invitation.
     *
     * @param fedService
     * @param jsonObject
     * @return newly created proxy account or null
     * @throws JSONException
     */
    public Account createProxyRecipientAccount(@NotNull ServerInfo fedService, @NotNull JSONObject jsonObject)
            throws JSONException {
        String accountID = jsonObject.getString("id");
        String accountUsername = jsonObject.getString("username");
        Account proxyRecipientAccount = findOrCreateAccountByID(fedService, accountID, accountUsername, jsonObject);
        if (proxyRecipientAccount != null) {
            logInfo(proxyRecipientAccount + ": Created proxy recipient account hosted at " +
                    proxyRecipientAccount.getServer().getName());
        }

        return proxyRecipientAccount;
    }

    /**
     * Create a proxy sender account on received invitation.
     * Returns the existing account if one is found.
     *
     * @param federationInvitation
     * @return existing or newly created proxy account
     */
    Account createProxySenderAccount(@NotNull FederationInvitation federationInvitation) {
        String accountID = federationInvitation.getSenderID();
        String accountUsername = federationInvitation.getSenderMail();
        JSONObject jsonObject = federationInvitation.getInvitationSenderDetails();
        ServerInfo fedService = federationInvitation.getFederatedService();

        Account proxySenderAccount = findOrCreateAccountByID(fedService, accountID, accountUsername, jsonObject);
        if (proxySenderAccount != null) {
            logInfo(proxySenderAccount + ": Created proxy sender account hosted at " +
                    proxySenderAccount.getServer().getName());
        }

        return proxySenderAccount;
    }

    private Account findOrCreateAccountByID(ServerInfo fedService, String accountID, @NotNull String username,
                                            JSONObject details) {
        // First find by ID
        Account account = null;
        if (StringUtils.isNotBlank(accountID)) {
            account = daoProvider.getAccountDAO().findByID(accountID);
        }

        // Second: Check if there is an account with same mail address
        if (account == null) {
            account = daoProvider.getAccountDAO().findByEmail(username);
        }

        if (account != null) {
            return account;
        }

        account = AccountFactory.createAccountWithLanguage(getController(), accountID);
        account.setUsername(username);
        account.setActivationDate(new Date());
        if (fedService != null) {
            account.setServer(fedService);
        }
        if (details != null) {
            try {
                setProxyAccountDetails(account, details);
            } catch (JSONException | IOException e) {
                logWarning(username + ": Failed to set proxy account details. Reason: " + e);
            }
        }

        return account;
    }

    /**
     * Distribute permission change to all federated services.
     *
     * @param account
     * @param folderInfo
     * @param permission
     */
    public void sendPermissionChange(@NotNull Account account, @NotNull FolderInfo folderInfo,
                                     @NotNull String permission) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("id", account.getOID());
            jsonObject.put("mail", account.getEmail());
            jsonObject.put("permission", permission);
            jsonObject.put("folder", folderInfo.getId());
        } catch (JSONException e) {
            logWarning("Failed to create JSON object for federation change permission request: " + e);
            return;
        }

        for (ServerInfo fedService : daoProvider.getServerInfoDAO().getValidatedFederatedServices()) {
            FederationURLBuilder urlBuilder = new FederationURLBuilder(fedService,
                    "federationAccountsPath")
                    .addActionParameter("changePermissionAction");
            if (urlBuilder == null) {
                logInfo("Account sync not supported for federation version: "
                        + fedService.getFederationVersion() + " at " + fedService + ". Not sending request.");
                continue;
            }
            HttpResponse httpResponse = sendPost(urlBuilder, jsonObject);
            if (httpResponse == null) {
                logWarning("Unexpected response after sending federated change permission request to " + fedService
                        + " . Reason: Service not reachable.");
                continue;
            }
            if (httpResponse.getStatusLine().getStatusCode() == HttpServletResponse.SC_BAD_REQUEST) {
                logInfo(account + ": Account or " + folderInfo + " not found on " + fedService
                        + ". Not sending federated change permission request. Status code: "
                        + httpResponse.getStatusLine().getStatusCode() + " Reason: " + httpResponse.getStatusLine()
                        .getReasonPhrase());
            } else if (httpResponse.getStatusLine().getStatusCode() == HttpServletResponse.SC_UNAUTHORIZED) {
                logInfo(fedService + " is refusing connections from this service. The service has NOT added you as a" +
                        " federated partner. Status code: " + httpResponse.getStatusLine().getStatusCode() +
                        " Reason: " + httpResponse.getStatusLine().getReasonPhrase());
            } else if (httpResponse.getStatusLine().getStatusCode() == HttpServletResponse.SC_NOT_FOUND) {
                logFine(account + ". sendPermissionChange: Not found on " + fedService + " . Status code: "
                        + httpResponse.getStatusLine().getStatusCode() + " Reason: " + httpResponse.getStatusLine()
                        .getReasonPhrase());
            } else if (httpResponse.getStatusLine().getStatusCode() != HttpServletResponse.SC_OK) {
                logWarning("Unexpected response after sending federated change permission request to " + fedService
                        + " . Status code: " + httpResponse.getStatusLine().getStatusCode() + " Reason: " +
                        httpResponse.getStatusLine().getReasonPhrase());
            }
        }
    }

    /**
     * Send account details change for specified account to all federated services.
     *
     * @param account
     */
    public void sendAccountDetailsChange(@NotNull Account account) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", account.getOID());
            jsonObject.put("mail", account.getEmail());
            jsonObject.put("username", account.getUsername());
            jsonObject.put("title", account.getTitle());
            jsonObject.put("firstname", account.getFirstname());
            jsonObject.put("surname", account.getSurname());
            jsonObject.put("telephone", account.getTelephone());
            jsonObject.put("mails", new JSONArray(account.getEmails().toString()));
            Path avatar = getAccountsAvatarPath(account);
            String byteString = null;
            if (Files.exists(avatar)) {
                byteString = Base64.encodeBase64String(Files.readAllBytes(avatar));
            }
            jsonObject.put("avatar", byteString != null ? byteString : "");
        } catch (JSONException e) {
            logWarning("Failed to create JSON object for federation account sync request: " + e);
            return;
        } catch (IOException e) {
            logWarning("Failed to read avatar image for " + account);
            return;
        }

        for (ServerInfo fedService : daoProvider.getServerInfoDAO().getValidatedFederatedServices()) {
            FederationURLBuilder urlBuilder = new FederationURLBuilder(fedService,
                    "federationAccountsPath")
                    .addActionParameter("changeDetailsAction");
            if (urlBuilder == null) {
                logInfo("Account sync not supported for federation version: "
                        + fedService.getFederationVersion() + " at " + fedService + ". Not sending request.");
                continue;
            }
            HttpResponse httpResponse = sendPost(urlBuilder, jsonObject);
            if (httpResponse == null) {
                logWarning("Unexpected response after sending federated change account details request to " +
                        fedService + " . Reason: Service not reachable.");
                continue;
            }
            if (httpResponse.getStatusLine().getStatusCode() == HttpServletResponse.SC_BAD_REQUEST) {
                logInfo(account + ": Account not found at " + fedService + ". Not sending federated change " +
                        "account details request. Status code: " + httpResponse.getStatusLine().getStatusCode()
                        + " Reason: " + httpResponse.getStatusLine().getReasonPhrase());
            } else if (httpResponse.getStatusLine().getStatusCode() == HttpServletResponse.SC_UNAUTHORIZED) {
                logInfo(fedService + " is refusing connections from this service. The service has NOT added you as a" +
                        " federated partner. Status code: " + httpResponse.getStatusLine().getStatusCode() +
                        " Reason: " + httpResponse.getStatusLine().getReasonPhrase());
            } else if (httpResponse.getStatusLine().getStatusCode() == HttpServletResponse.SC_NOT_FOUND) {
                logFine(account.getEmail() + ". sendAccountDetailsChange: Not found on " + fedService + " . Status code: "
                        + httpResponse.getStatusLine().getStatusCode() + " Reason: " + httpResponse.getStatusLine()
                        .getReasonPhrase());
            } else if (httpResponse.getStatusLine().getStatusCode() != HttpServletResponse.SC_OK) {
                logWarning(account + ": Unexpected response after sending federated change account details request to "
                        + fedService + " . Status code: " + httpResponse.getStatusLine().getStatusCode() + " Reason: "
                        + httpResponse.getStatusLine().getReasonPhrase());
            }
        }
    }

    /**
     * Remove account from federated services.
     * This should be the last action after deleting all folder/invitation associations for this account.
     *
     * @param account
     */
    public void sendAccountDeletion(@NotNull Account account) {
        if (isFine()) {
            logFine(account.getEmail() + ": sendAccountDeletion");
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", account.getOID());
            jsonObject.put("mail", account.getEmail());
        } catch (JSONException e) {
            logWarning(account.getEmail() + ": Failed to create JSON object for federation account sync request: " + e);
            return;
        }

        for (ServerInfo fedService : daoProvider.getServerInfoDAO().getValidatedFederatedServices()) {
            FederationURLBuilder urlBuilder = new FederationURLBuilder(fedService,
                    "federationAccountsPath")
                    .addActionParameter("accountDeletionAction");
            if (urlBuilder == null) {
                logInfo(account.getEmail() + ": Account sync not supported for federation version: "
                        + fedService.getFederationVersion() + " at " + fedService + ". Not sending request.");
                continue;
            }
            HttpResponse httpResponse = sendPost(urlBuilder, jsonObject);
            if (httpResponse == null) {
                logWarning(account.getEmail() + ": Unexpected response after sending federated account deletion " +
                        "request to " + fedService + " . Reason: Service not reachable.");
                continue;
            }
            if (httpResponse.getStatusLine().getStatusCode() == HttpServletResponse.SC_BAD_REQUEST
                    || httpResponse.getStatusLine().getStatusCode() == HttpServletResponse.SC_NOT_FOUND) {
                continue; // Ignore.
            } else if (httpResponse.getStatusLine().getStatusCode() == HttpServletResponse.SC_UNAUTHORIZED) {
                logInfo(account.getEmail() + ": " + fedService + " is refusing connections from this service. The " +
                        "service has NOT added you as a federated partner. Status code: " +
                        httpResponse.getStatusLine().getStatusCode() + " Reason: " +
                        httpResponse.getStatusLine().getReasonPhrase());
            } else if (httpResponse.getStatusLine().getStatusCode() != HttpServletResponse.SC_OK) {
                logWarning(account.getEmail() + ": Unexpected response after sending federated account deletion " +
                        "request to " + fedService + " . Status code: " + httpResponse.getStatusLine().getStatusCode() +
                        " Reason: " + httpResponse.getStatusLine().getReasonPhrase());
            }
        }
    }

    /**
     * Send request to specified federated server to get details about specified account.
     *
     * @return JSONObject with parameters if found
     */
    public JSONObject sendAccountDetailsRequest(@NotNull ServerInfo fedService, @NotNull String mail)
            throws IOException, JSONException {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mail", mail);
        } catch (JSONException e) {
            logWarning(mail + ": Failed to create JSON object for federation account details request: " + e);
            return null;
        }

        FederationURLBuilder urlBuilder = new FederationURLBuilder(fedService,
                "federationAccountsPath")
                .addActionParameter("getDetailsAction");
        if (urlBuilder == null) {
            logInfo(mail + ": Account sync not supported for federation version: "
                    + fedService.getFederationVersion() + " at " + fedService + ". Not sending request.");
            return null;
        }
        HttpResponse httpResponse = sendPost(urlBuilder, jsonObject);
        if (httpResponse == null) {
            logWarning(mail + ": Unexpected response after sending federation request to "
                    + fedService + " . Reason: Service not reachable.");
            return null;
        }

        if (httpResponse.getStatusLine().getStatusCode() != HttpServletResponse.SC_OK) {
            logWarning(mail + ": Unexpected response after sending federation account details request for "
                    + mail + " to " + fedService + " . Status code: " + httpResponse.getStatusLine().getStatusCode()
                    + " Reason: " + httpResponse.getStatusLine().getReasonPhrase() + ": " + (
                    httpResponse.getEntity() != null ? EntityUtils.toString(httpResponse.getEntity()) : ""));
        } else {
            if (httpResponse.getEntity() != null) {
                String jsonResponse = EntityUtils.toString(httpResponse.getEntity());
                if (StringUtils.isNotBlank(jsonResponse)) {
                    return new JSONObject(jsonResponse);
                }
            }
        }

        return null;
    }

    /**
     * Send request to all federated servers to merge accounts specified by parameters.
     * This method will send all addresses specified in parameter emails.
     * If a corresponding accounts are found on federated servers they will be merged with mergeAccount.
     *
     * @param mergeAccount
     * @param emails       (arbitrary emails of old proxy account)
     */
    public void broadcastMergeAccounts(@NotNull Account mergeAccount, @NotNull String... emails) {
        int counter = 0;

        for (String email : emails) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("proxyAccountMail", email);
                jsonObject.put("mergeAccountID", mergeAccount.getOID());
                jsonObject.put("mergeAccountUsername", mergeAccount.getUsername());
            } catch (JSONException e) {
                logWarning("Failed to create JSON object for sending merge accounts request", e);
                return;
            }
            for (ServerInfo fedService : daoProvider.getServerInfoDAO().getValidatedFederatedServices()) {
                FederationURLBuilder urlBuilder = new FederationURLBuilder(fedService,
                        "federationAccountsPath")
                        .addActionParameter("mergeAccounts");
                HttpResponse httpResponse = sendPost(urlBuilder, jsonObject);
                if (httpResponse == null) {
                    logWarning("Unexpected response after sending federation request to "
                            + fedService + " . Reason: Service not reachable.");
                    continue;
                }
                if (httpResponse.getStatusLine().getStatusCode() == HttpServletResponse.SC_OK) {
                    counter++;
                } else if (httpResponse.getStatusLine().getStatusCode() != HttpServletResponse
                        .SC_NOT_FOUND) {
                    logWarning("Unexpected response after sending merge account request for "
                            + email + " to " + fedService + " . Status code : "
                            + httpResponse.getStatusLine().getStatusCode() + " Reason: "
                            + httpResponse.getStatusLine().getReasonPhrase());
                }
            }
        }
        if (counter > 0) {
            logInfo("Successfully merged " + counter + " (" + emails.length + ") remote proxy accounts.");
        }
    }

    /**
     * Forwards hashed and salted token to federated server to proof authenticity.
     *
     * @param account
     * @param token
     * @return true if token is ok, false if token is not ok <br>
     *         null if the service is not reachable or the response is unexpected.
     */
    public Boolean sendTokenValidationRequest(@NotNull Account account, Token token) {
        Reject.ifNull(account, "Account");
        Reject.ifFalse(account.isFederatedAccount(), "Account must be federated/proxy account");
        Reject.ifNull(token, "Token");
        if (isFine()) {
            logFine(account + ": sendTokenValidationRequest to " + account.getServer() +
                    ". " + token);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", account.getOID());
            jsonObject.put("mail", account.getEmail());
            jsonObject.put("tokenHashedSalted", token.getSecret());
        } catch (JSONException e) {
            logWarning(account.getEmail() + ": Failed to create JSON object for sendTokenValidationRequest: " +
                    e);
            return null;
        }

        FederationURLBuilder urlBuilder = new FederationURLBuilder(account.getServer(),
                "federationAccountsPath").addActionParameter("accountTokenValidationAction");
        HttpResponse httpResponse = sendPost(urlBuilder, jsonObject);
        if (httpResponse == null) {
            logWarning(account.getEmail() + ": Unexpected response sendTokenValidationRequest to "
                    + account.getServer() + " . Reason: Service not reachable.");
            return null;
        }

        if (httpResponse.getStatusLine().getStatusCode() == HttpServletResponse.SC_OK) {
            return true;
        } else if (httpResponse.getStatusLine().getStatusCode() == HttpServletResponse.SC_NOT_FOUND) {
            return false;
        } else {
            logWarning(account.getEmail() + ": Unexpected response sendTokenValidationRequest to " +
                    account.getServer() + " . " + httpResponse.getStatusLine().getStatusCode());
            return null;
        }
    }

    /**
     * Sends an account merge request to a specific federated service.
     */
    public JSONObject sendConvertToFederatedAccount(@NotNull ServerInfo fedService, @NotNull String mail,
                                                    String id) throws IOException, JSONException {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mail", mail);
            if (StringUtils.isNotBlank(id)) {
                jsonObject.put("id", id);
            }
        } catch (JSONException e) {
            logWarning(mail + ": Failed to create JSON object for federation account details request: " + e);
            return null;
        }

        FederationURLBuilder urlBuilder = new FederationURLBuilder(fedService,
                "federationAccountsPath").addActionParameter("convertAccount");
        if (urlBuilder == null) {
            logInfo(mail + ": Federated account merge not supported for federation version: "
                    + fedService.getFederationVersion() + " at " + fedService + ". Not sending request.");
            return null;
        }
        HttpResponse httpResponse = sendPost(urlBuilder, jsonObject);
        if (httpResponse == null) {
            logWarning(mail + ": Unexpected response after sending federation request to " + fedService + " . Reason: Service not reachable.");
            return null;
        }

        if (httpResponse.getStatusLine().getStatusCode() != HttpServletResponse.SC_OK) {
            logWarning(mail + ": Unexpected response after sending federation account merge request for "
                    + mail + " to " + fedService + " . Status code: " + httpResponse.getStatusLine().getStatusCode()
                    + " Reason: " + httpResponse.getStatusLine().getReasonPhrase());
        } else {
            if (httpResponse.getEntity() != null) {
                String jsonResponse = EntityUtils.toString(httpResponse.getEntity());
                if (StringUtils.isNotBlank(jsonResponse)) {
                    return new JSONObject(jsonResponse);
                }
            }
        }

        return null;
    }

    /**
     * Collect details for the given account in a JSONObject.
     */
    public JSONObject getAccountDetails(@NotNull Account account) {
        Path avatar = getAccountsAvatarPath(account);
        JSONObject responseObject = new JSONObject();
        try {
            String byteString = null;
            if (Files.exists(avatar)) {
                byteString = Base64.encodeBase64String(Files.readAllBytes(avatar));
            }

            responseObject.put("id", account.getOID());
            responseObject.put("username", account.getUsername());
            responseObject.put("title", StringUtils.isNotBlank(account.getTitle()) ? account.getTitle() : "");
            responseObject.put("firstname", StringUtils.isNotBlank(account.getFirstname()) ? account.getFirstname() : "");
            responseObject.put("surname", StringUtils.isNotBlank(account.getSurname()) ? account.getSurname() : "");
            responseObject.put("telephone", StringUtils.isNotBlank(account.getTelephone()) ? account.getTelephone() : "");
            responseObject.put("mails",
                    account.getEmails().size() > 0 ? new JSONArray(account.getEmails().toString()) : new JSONArray());
            responseObject.put("avatar", byteString != null ? byteString : "");
            responseObject.put("lastLogin", account.getLastLoginDate() != null ? account.getLastLoginDate().getTime() : 0L);
            responseObject.put("registered", account.getRegisterDate() != null ? account.getRegisterDate().getTime() : 0L);

            return responseObject;
        } catch (IOException | JSONException e) {
            logWarning(account.getEmail() + ": Failed to create account details JSON object. Reason: " + e);
            return null;
        }
    }

    /**
     * Remove all access tokens to a federated service.
     */
    private boolean removeAccessToken(@NotNull Account account, @NotNull ServerInfo fedService) {
        Collection<Token> accessTokens = daoProvider.getTokenDAO().findByAccountAndService(account.getOID(), fedService
                .getId());
        accessTokens.forEach(token -> daoProvider.getTokenDAO().delete(token));
        return !accessTokens.isEmpty();
    }

    /**
     * Remove all permissions stored in proxy folder settings to folders hosted by the specified federated service.
     */
    private int removeFolderPermissions(@NotNull Account account, @NotNull ServerInfo fedService) {
        Collection<FolderSettings> proxyFolderSettings = daoProvider.getFolderSettingsDAO().findByAccountAndServer
                (account, fedService);
        for (FolderSettings folderSetting : proxyFolderSettings) {
            processChangePermission(AccessMode.NO_ACCESS.toString(), folderSetting.getFolder().getId(), account,
                    false);
        }
        return proxyFolderSettings.size();
    }

    /**
     * Remove all invitations stored by local server in invitation table
     * sent to us by the specified federated service.
     */
    private int removeInvitations(@NotNull Account account, @NotNull ServerInfo fedService) {
        Collection<Invitation> accountInvitations = daoProvider.getInvitationDAO().getInvitationsFor(account);
        int removed = 0;

        for (Invitation invitation : accountInvitations) {
            if (invitation.getServer() == null) {
                continue;
            }
            if (invitation.getServer().equals(fedService)) {
                daoProvider.getInvitationDAO().delete(invitation);
                removed++;
            }
        }
        return removed;
    }

    /**
     * Check if there is a user with the given mail address on this server.
     * If not local user found check if there is an organization with the domain from
     * the given mail address. If there is one and Shibboleth is configured so
     * it will provide a new restricted proxy user.
     * If there is no local user, no organization nor a Shibboleth configuration
     * we will check on a LDAP server if we have a user with the given mail address.
     *
     * @param mail
     * @return
     */
    public Account getAccountByMail(@NotNull String mail) {
        mail = mail.trim().toLowerCase();
        Account account = null;

        // Look if we have a user with given username
        // Or with given mail address
        account = daoProvider.getAccountDAO().findByUsername(mail);
        if (account == null && EmailUtil.isValidEmail(mail)) {
            account = daoProvider.getAccountDAO().findByEmail(mail);
        }

        boolean shibbolethEnabled = AuthenticatorChain.isInAuthOrder(getController(),
                AuthenticatorChain.AuthenticationMethods.SHIBBOLETH);
        if (account == null && shibbolethEnabled) {
            // Now look if we have a federated organization on this server
            // which matches the domain from the given mail address
            boolean domainMatches = daoProvider.getOrganizationDAO().existsWithDomainFromEmail(mail);

            if (domainMatches) {
                // Create a new Shibboleth proxy account
                account = findOrCreateAccountByID(null, null, mail, null);
                if (account != null) {
                    daoProvider.getAccountDAO().store(account);
                }
            }
        }
        if (account == null && LDAPUtils.isEnabled(getController())) {
            account = syncAndGetLDAPAccount(mail);
        }

        return account;
    }

    /**
     * @param account
     * @return path to avatar hosted by local server
     */
    @NotNull
    private Path getAccountsAvatarPath(@NotNull Account account) {
        return ThumbnailCache.getInstance(getController()).getThumbnailPath(account.getOID(), 256);
    }

    /**
     * Update the local avatar for the given account with the given avatar bytes.
     *
     * @param avatar
     * @param account
     * @throws IOException
     */
    private void updateAccountsAvatar(@NotNull String avatar, @NotNull Account account) throws IOException {
        Path avatarFile = ThumbnailCache.getInstance(getController()).getThumbnailPath(account.getOID(), 256);
        Path avatarFileThumbnail = ThumbnailCache.getInstance(getController())
                .getThumbnailPath(account.getOID(), 32);

        // Clear up before transform
        if (Files.exists(avatarFile)) {
            Files.delete(avatarFile);
        }

        if (Files.exists(avatarFileThumbnail)) {
            Files.delete(avatarFileThumbnail);
        }

        byte[] decodedBytes = Base64.decodeBase64(avatar);
        Path tempFile = Files.createTempFile("tempfile", null);
        try {
            Files.write(tempFile, decodedBytes);

            // Actual avatar
            ThumbnailCache.getInstance(getController()).createThumbnail(tempFile, avatarFile, 150, 150);

            if (Files.exists(avatarFile) && Files.size(avatarFile) > 102400L) {
                Files.deleteIfExists(avatarFile);
                Files.deleteIfExists(avatarFileThumbnail);
                logWarning(account.getEmail() + ": Avatar file to large. Not setting avatar file for " + account);
                return;
            }

            // Thumbnail
            ThumbnailCache.getInstance(getController()).createThumbnail(tempFile, avatarFileThumbnail, 24, 24);
        } finally {
            Files.deleteIfExists(tempFile);
        }
    }

    /**
     * Update proxy account with details received via JSONObject.
     *
     * @param jsonObject
     * @throws IOException
     * @throws JSONException
     */
    private void setProxyAccountDetails(@NotNull Account proxyAccount, @NotNull JSONObject jsonObject)
            throws JSONException, IOException {
        String title = jsonObject.getString("title");
        String firstName = jsonObject.getString("firstname");
        String surName = jsonObject.getString("surname");
        String telephone = jsonObject.getString("telephone");
        String avatarBytes = jsonObject.getString("avatar");
        JSONArray mails = jsonObject.getJSONArray("mails");

        proxyAccount.setTitle(StringUtils.isNotBlank(title) ? title : "");
        proxyAccount.setFirstname(StringUtils.isNotBlank(firstName) ? firstName : "");
        proxyAccount.setSurname(StringUtils.isNotBlank(surName) ? surName : "");
        proxyAccount.setTelephone(StringUtils.isNotBlank(telephone) ? telephone : "");
        for (int i = 0; i < mails.length(); i++) {
            proxyAccount.addEmail(mails.getString(i));
        }
        if (StringUtils.isNotBlank(avatarBytes)) {
            updateAccountsAvatar(avatarBytes, proxyAccount);
        }
    }

    /**
     * Delete a proxy account if it has no folder permissions.
     */
    private void deleteAccountsWithoutPermissions(@NotNull Account account) {
        if (account.isFederatedAccount()) {
            boolean proxyAccountWithValidPermissions = account.getPermissions().stream().anyMatch(perm -> perm
                    instanceof FolderPermission);
            if (!proxyAccountWithValidPermissions) {
                processAccountDeletion(account, account.getServer());
            }
        }
    }

    public void deleteAccountsWithoutPermissions(Collection<Account> accounts) {
        if (accounts == null || accounts.isEmpty()) {
            return;
        }

        for (Account account : accounts) {
            if (account.isFederatedAccount()) {
                deleteAccountsWithoutPermissions(account);
            }
        }
    }

    /**
     * Try to find a matching account in all LDAP servers.
     *
     * @param email
     * @return proxy account if found
     */
    private Account syncAndGetLDAPAccount(@NotNull String email) {
        Account recipientAccount = null;

        // Now ask ldap servers if they know the user
        List<LDAPConfiguration> ldapServers = Server.getInstance(getController()).getLDAPServers();
        for (LDAPConfiguration serverConfig : ldapServers) {
            String[] mailMappings = serverConfig.getMappingMail().split(",");
            StringBuilder sb = new StringBuilder();
            sb.append("(|");
            for (String mailMapping : mailMappings) {
                sb.append("(");
                sb.append(mailMapping.trim());
                sb.append("=");
                sb.append(escapeLDAPFilterValue(email));
                sb.append(")");
            }
            sb.append(")");

            try {
                String dn = LDAPUtils.getDistinguishedName(serverConfig, sb.toString());
                if (!StringUtils.isNotBlank(dn)) {
                    continue;
                }
                recipientAccount = daoProvider.getAccountDAO().findByLDAPDN(dn);
                if (recipientAccount == null) {
                    LDAPAccountSynchronizer accountSynchronizer = new LDAPAccountSynchronizer(getController(), serverConfig);
                    recipientAccount = accountSynchronizer.retrieveAccount(email, dn);
                    if (recipientAccount == null) {
                        continue;
                    }
                }

                break;
            } catch (IllegalArgumentException | NamingException e) {
                // FINE: Seems that we have a problem with the searchFilter msg
                logFine(email + ": Could not check " + serverConfig.getServerURL() + " for DN with filter " +
                        sb.toString());
                return null;
            }
        }

        if (recipientAccount != null && recipientAccount.getActivationDate() == null) {
            recipientAccount.setActivationDate(new Date());
            daoProvider.getAccountDAO().store(recipientAccount);
        }
        return recipientAccount;
    }

    /**
     * Escape characters with special meaning in an LDAP search filter value.
     */
    private static String escapeLDAPFilterValue(String value) {
        StringBuilder escaped = new StringBuilder();
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\':
                    escaped.append("\\5c");
                    break;
                case '*':
                    escaped.append("\\2a");
                    break;
                case '(':
                    escaped.append("\\28");
                    break;
                case ')':
                    escaped.append("\\29");
                    break;
                case '\u0000':
                    escaped.append("\\00");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * @return a new instance of MyAccountDAOListener
     */
    public AccountDAOListener createDAOListener() {
        return new MyAccountDAOListener();
    }

    /**
     * This listener listens for deleted local accounts and sends the info to all federated servers.
     */
    private class MyAccountDAOListener implements AccountDAOListener {

        @Override
        public void deleted(Account... accounts) {
            if (!ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
                return;
            }

            for (Account account : accounts) {
                if (! account.isFederatedAccount()) {
                    sendAccountDeletion(account);
                }
            }
        }

        @Override
        public void updatedLastLogin(Account account) {

        }

        @Override
        public void stored(Account... accounts) {

        }

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }
    }
}
