/*
 * Handles the account side of server federation in two directions. Incoming partner requests
 * (permission changes, detail updates, deletions, merges, detail lookups) are checked against
 * where the account or folder is hosted, then applied through the DAOProvider and answered with an
 * HTTP status code or StatusCode. Outgoing changes to local accounts are written as a JSON body,
 * wrapped in a FederationRequest for each partner returned by the server DAO, and each response
 * status is logged. Proxy accounts, which are federated accounts whose server is the partner, are
 * looked up or created on demand. The inner listener pushes detail updates of local accounts while
 * federation is enabled.
 */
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
import de.prinonor.powerfolder.server.alert.ServerContext;
import de.prinonor.powerfolder.server.archive2.AdminNotifier;
import de.prinonor.powerfolder.server.archive2.AvatarThumbnails;
import de.prinonor.powerfolder.server.auth.AccountListener;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.auth.saml.LdapAccountImporter;
import de.prinonor.powerfolder.server.auth.saml.LdapSupport;
import de.prinonor.powerfolder.server.auth.saml.SamlSupport;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.clientserver.ServerSecurityService;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Date;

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
 * sendRequest, the log helpers and getController are not declared here, so they come from
 * AbstractFederationService. Every handler in this class reads and writes persistent state only
 * through the services field.
 */
public class FederationAccountService extends AbstractFederationService {
    /**
     * Field initializers run after super(controller) has returned, so getController() already
     * yields the controller passed to the constructor when this lookup runs.
     */
    private DAOProvider services = DAOProvider.getInstance(getController());
    private AccountDiscovery requestHelper;
    /**
     * This is a single shared instance. fetchAccountDetails returns it for a partner's 404, so a
     * caller can test the result with == to tell "mail unknown at partner" apart from null, which
     * means any other failure.
     */
    public static final JSONObject EMPTY_JSON = new JSONObject();

    public FederationAccountService(Controller controller) {
        super(controller);
        requestHelper = new AccountDiscovery(controller);
    }

    /**
     * A local account has no server, so it is never hosted at a partner. The check relies on
     * equals returning false for a null argument.
     */
    static boolean isHostedAt(@NotNull Account acc, @NotNull ServerInfo server) {
        return server.equals(acc.getServer());
    }

    /**
     * The checks run from cheapest to most expensive and stop at the first hit: the account's home
     * server, a token stored on the account for this server, an invitation coming from this
     * server, a stored token row for the server id, and finally folder settings linking the
     * account to the server. For example, a local account with no tokens but one invitation from
     * partner X returns true from the invitation loop.
     */
    public boolean hasAccessTo(@NotNull Account acc, @NotNull ServerInfo server) {
        if (isHostedAt(acc, server) || StringUtils.isNotBlank(acc.getToken(server))) {
            return true;
        }
        for (Invitation inv: services.getInvitationDAO().findByAccount(acc)) {
            if (server.equals(inv.getServer())) {
                return true;
            }
        }
        if (!services.getTokenDAO().findByAccountAndService(acc.getOID(), server.getId()).isEmpty()) {
            return true;
        }
        return !services.getFolderSettingsDAO().findByAccountAndServer(acc, server).isEmpty();
    }

    /**
     * There are two gates before the change is applied. Example: partner P sends READ for a
     * locally hosted folder (its settings are missing or name another server) for an account
     * hosted at P. The first gate passes because the account lives at P. The second refuses with
     * 403 because P does not host the folder and READ is not a revocation. Sent as DELETE, the
     * same request reaches setFolderPermission. When P hosts the folder, any permission passes
     * both gates.
     */
    public int changeFolderPermission(@NotNull ServerInfo server, @NotNull String permission, @NotNull String folderId, @NotNull Account acc) {
        FolderSettings settings = services.getFolderSettingsDAO().findByFolderId(folderId);
        boolean partnerHostsFolder = settings != null && server.equals(settings.getServer());
        if (!partnerHostsFolder && !isHostedAt(acc, server)) {
            logWarning(server + ": Refused changePermission for " + acc + " on " + folderId +
                    ", neither folder nor account at this partner");
            return HttpServletResponse.SC_FORBIDDEN;
        }
        //asymmetric privilege: accept DELETE/NO_ACCESS from either side, refuse upgrades from non-host partner
        boolean revoking = "DELETE".equals(permission) || AccessMode.NO_ACCESS.name().equals(permission);
        if (!partnerHostsFolder && !revoking) {
            logWarning(server + ": Refused changePermission " + permission +
                    " for " + acc + " on local folder " + folderId + ", a partner only revokes there");
            return HttpServletResponse.SC_FORBIDDEN;
        }
        return setFolderPermission(permission, folderId, acc);
    }

    /**
     * Returns 404 when the folder id is unknown. The security service call runs under a
     * thread-bound current account set through AuthSupport. The finally block always clears it, so
     * later work on the same thread does not run as this account, including when valueOf throws.
     * Only READ, READ_WRITE and NO_ACCESS can be set here. Any other valid mode gets 403.
     */
    public int setFolderPermission(@NotNull String permission, @NotNull String folderId, @NotNull Account acc) {
        boolean delete = "DELETE".equals(permission);
        FolderInfo folderInfo = services.getFolderInfoDAO().findByID(folderId);
        if (folderInfo == null) {
            return HttpServletResponse.SC_NOT_FOUND;
        }
        // The SecurityService registered in the container is cast to the server implementation
        // because setFolderPermission with these arguments is called on that type.
        ServerSecurityService secService = (ServerSecurityService) ServerContext.forController(getController()).getContainer().getService(SecurityService.class);
        try {
            if (delete) {
                // A DELETE runs as the account itself, because it is revoking its own access.
                AuthSupport.setCurrentAccount(acc);
                secService.setFolderPermission(acc.createInfo(), folderInfo,
                        FolderPermission.get(folderInfo, AccessMode.NO_ACCESS), true);
                // The folder settings are looked up again by the folder's id. Invitations and
                // settings are removed only for folders whose settings are stored in federation.
                FolderSettings settings = services.getFolderSettingsDAO().findByFolderId(folderInfo.getId());
                if (settings != null && settings.isStoredInFederation()) {
                    services.getInvitationDAO().findByFolder(folderInfo).forEach(
                            inv -> services.getInvitationDAO().delete(inv)
                    );
                    services.getFolderSettingsDAO().delete(settings);
                    logInfo(acc.getEmail() + ": Successfully removed permissions/invitations " + folderInfo);
                    return HttpServletResponse.SC_OK;
                }
                // This branch is reached when the settings are missing or not stored in
                // federation. The permission has already been set to NO_ACCESS above, so the call
                // still reports 200.
                logWarning(acc.getEmail() + ": Failed to delete proxy folder settings object: " + folderInfo);
                return HttpServletResponse.SC_OK;
            } else {
                //Other permission changes run as the system account
                AuthSupport.setCurrentAccount(SecurityManagerServer.getInstance(getController()).getSystemAccount());
                // valueOf throws IllegalArgumentException for any name that is not an AccessMode
                // constant. The exception reaches the caller, and the current account is still
                // cleared.
                AccessMode mode = AccessMode.valueOf(permission);
                if (mode == AccessMode.READ || mode == AccessMode.READ_WRITE || mode == AccessMode.NO_ACCESS) {
                    secService.setFolderPermission(acc.createInfo(), folderInfo, FolderPermission.get(folderInfo, mode), true);
                    logInfo(acc.getEmail() + ": Successfully changed permission on " + folderInfo + " to " + permission);
                    return HttpServletResponse.SC_OK;
                }
                return HttpServletResponse.SC_FORBIDDEN;
            }
        } finally {
            AuthSupport.clearCurrentAccount();
        }
    }

    /**
     * Only a proxy hosted at the calling partner may be edited. Every field is overwritten with
     * the value received, blank or not, and the e-mail list is replaced rather than merged. When
     * storing the avatar fails, the method returns 500 before store(), so this call does not
     * persist the field changes already made on acc.
     */
    public int changeDetails(@NotNull ServerInfo server, @NotNull Account acc, @NotNull String username, String title, String firstname, String surname, String telephone, String mails, String avatar) {
        if (!acc.isFederatedAccount() || !isHostedAt(acc, server)) {
            logWarning(server + ": Refused changeDetails for " + acc + ", not hosted at this partner");
            return HttpServletResponse.SC_FORBIDDEN;
        }
        acc.setUsername(username);
        acc.setTitle(title);
        acc.setFirstname(firstname);
        acc.setSurname(surname);
        acc.setTelephone(telephone);
        String[] mailArray = mails.split("\\s*,\\s*");
        acc.clearEmails();
        for (String mail: mailArray) {
            if (StringUtils.isNotBlank(mail)) {
                acc.addEmail(mail);
            }
        }
        if (StringUtils.isNotBlank(avatar)) {
            try {
                storeAvatar(avatar, acc);
            } catch (IOException e) {
                return HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
            }
        }
        services.getAccountDAO().store(acc);
        logInfo(acc.getEmail() + ": Successfully changed details");
        return HttpServletResponse.SC_OK;
    }

    /**
     * There are three outcomes. A proxy hosted elsewhere is refused with 403. Tokens the account
     * holds for this partner are removed in every other case. A local account is kept, but its
     * folder permissions for folders tied to the partner are revoked and the partner's invitations
     * are deleted. A proxy hosted at the partner is deleted outright.
     */
    public int processAccountDeletion(@NotNull Account acc, @NotNull ServerInfo server) {
        if (isFine()) {
            logFine(acc.getEmail() + ": processAccountDeletion");
        }
        if (acc.isFederatedAccount() && !isHostedAt(acc, server)) {
            logWarning(server + ": Refused accountDeletion for " + acc + ", not hosted at this partner");
            return HttpServletResponse.SC_FORBIDDEN;
        }
        if (removeAccessTokens(acc, server)) {
            logInfo(acc.getEmail() + ": Successfully removed access tokens for " + server);
        }
        if (!acc.isFederatedAccount()) {
            int removedPerms = removeFolderPermissions(acc, server);
            int removedInvites = removeInvitations(acc, server);
            if ((removedPerms + removedInvites) > 0) {
                logInfo(acc.getEmail() + ": Successfully removed " + removedPerms + " folder permissions and " + removedInvites + " invitations for " + server);
            }
        } else {
            services.getAccountDAO().delete(acc);
            logInfo(acc.getEmail() + ": Successfully deleted Proxy from " + server);
        }
        return HttpServletResponse.SC_OK;
    }

    /**
     * Both accounts are looked up by id first and by username second. The source must be a proxy
     * hosted at the calling partner. An existing destination must be one too, otherwise the merge
     * is refused. A missing destination is created as a new proxy at that partner, with
     * targetAccountId as its OID, and stored before the DAO merge runs. Note that mergeAccounts
     * takes the destination first and the source second.
     */
    public StatusCode mergeAccounts(@NotNull ServerInfo server, @NotNull String accountId, String username, String targetAccountId, String targetUsername) {
        Account srcAcc = services.getAccountDAO().findByID(accountId);
        if (srcAcc == null) {
            srcAcc = services.getAccountDAO().findByUsername(username);
        }
        if (srcAcc == null) {
            return StatusCode.NOT_FOUND;
        }
        if (!srcAcc.isFederatedAccount() || !isHostedAt(srcAcc, server)) {
            logWarning(server + ": Refused mergeAccounts for " + srcAcc + ", not hosted at this partner");
            return StatusCode.FORBIDDEN;
        }
        Account dstAcc = services.getAccountDAO().findByID(targetAccountId);
        if (dstAcc == null) {
            dstAcc = services.getAccountDAO().findByUsername(targetUsername);
        }
        if (dstAcc != null && (!dstAcc.isFederatedAccount() || !isHostedAt(dstAcc, server))) {
            logWarning(server + ": Refused mergeAccounts into " + dstAcc + ", not hosted at this partner");
            return StatusCode.FORBIDDEN;
        }
        if (dstAcc == null) {
            dstAcc = AccountFactory.createAccountWithLanguage(getController(), targetAccountId);
            dstAcc.setUsername(targetUsername);
            dstAcc.setActivationDate(new Date());
            dstAcc.setServer(server);
            services.getAccountDAO().store(dstAcc);
        }
        services.getAccountDAO().mergeAccounts(dstAcc, srcAcc);
        logInfo(username + ": Federated merge successful for account " + targetUsername + " hosted on " + server);
        return StatusCode.OK;
    }

    /**
     * The value stored on the account for this server is compared with the received token through
     * LoginUtil.matches. When no value is stored for the server, the result is false without any
     * comparison.
     */
    public boolean verifyToken(@NotNull ServerInfo server, @NotNull Account acc, @NotNull String remoteToken) {
        String hashedLocalToken = acc.getTokens().get(server);
        return hashedLocalToken != null && LoginUtil.matches(hashedLocalToken.toCharArray(), remoteToken);
    }

    //creates proxy recipient
    public Account createProxyRecipient(@NotNull ServerInfo server, @NotNull JSONObject rec) throws JSONException {
        String recId = rec.getString("id");
        String recUsername = rec.getString("username");
        Account recAcc = findOrCreateAccount(server, recId, recUsername, rec);
        if (recAcc != null) {
            logInfo(recAcc + ": Created proxy recipient account hosted at " + recAcc.getServer().getName());
        }
        return recAcc;
    }

    //creates proxy sender
    Account createProxySender(@NotNull FederatedInvitationRequest request) {
        String senderId = request.getId();
        String senderUsername = request.getUsername();
        JSONObject details = request.getDetails();
        Account invSender = findOrCreateAccount(request.getServer(), senderId, senderUsername, details);
        if (invSender != null) {
            logInfo(invSender + ": Created proxy sender account hosted at " + invSender.getServer().getName());
        }
        return invSender;
    }

    /**
     * Lookup goes by remote id, only when that id is not blank, and then by username. An existing
     * account is returned unchanged: neither its server nor its details are updated. A new account
     * takes remoteId as its OID and gets an activation date of now. It is bound to server only
     * when one is given. Details are applied best effort: a JSON or IO error is swallowed, leaving
     * whatever fields were set before it. Nothing is stored, so callers must persist new accounts.
     */
    private Account findOrCreateAccount(ServerInfo server, String remoteId, @NotNull String username, JSONObject additionalInfo) {
        Account acc = null;
        if (StringUtils.isNotBlank(remoteId)) {
            acc = services.getAccountDAO().findByID(remoteId);
        }
        if (acc == null) {
            acc = services.getAccountDAO().findByUsername(username);
        }
        if (acc != null) {
            return acc;
        }
        acc = AccountFactory.createAccountWithLanguage(getController(), remoteId);
        acc.setUsername(username);
        acc.setActivationDate(new Date());
        if (server != null) {
            acc.setServer(server); // null for local users
        }
        if (additionalInfo != null) {
            try {
                applyProxyDetails(acc, additionalInfo);
            } catch (JSONException | IOException ignored) {}
        }
        return acc;
    }

    /**
     * Broadcasts a permission change, carrying account id, mail, folder id and permission, to each
     * partner from the server DAO, one at a time. Failures are only logged and the loop moves on,
     * with no retry. 400 means the partner lacks the account or folder, 401 means the partner has
     * not registered this server, and 404 is logged at fine level only.
     */
    public void sendPermissionChange(@NotNull Account sender, @NotNull FolderInfo folderInfo, @NotNull String permission) {
        JSONObject request = new JSONObject();
        try {
            request.put("id", sender.getOID());
            request.put("mail", sender.getEmail());
            request.put("permission", permission);
            request.put("folder", folderInfo.getId());
        } catch (JSONException e) {
            logWarning("Failed to create JSON object for federation change permission request: " + e);
            return;
        }
        for (ServerInfo partner: services.getServerDAO().findAll()) {
            FederationRequest fedReq = new FederationRequest(partner, "federationAccountsPath").forAction("changePermissionAction");
            // forAction yields null when the partner's federation version lacks this action, so
            // that partner is skipped instead of being sent a request it cannot handle.
            if (fedReq == null) {
                logInfo("Account sync not supported for federation version: " + partner.getFederationVersion() + " at " + partner + ". Not sending request.");
                continue;
            }
            // sendRequest returns null when the partner cannot be reached. The null check has to
            // come before any getStatusLine() call.
            HttpResponse response = sendRequest(fedReq, request);
            if (response == null) {
                logWarning("Unexpected response after sending federated change permission request to " + partner + " . Reason: Service not reachable.");
                continue;
            }
            if (response.getStatusLine().getStatusCode() == HttpServletResponse.SC_BAD_REQUEST) {
                logInfo(sender + ": Account or " + folderInfo + " not found on " + partner + ". Not sending federated change permission request. Status code: " + response.getStatusLine().getStatusCode() + " Reason: " + response.getStatusLine().getReasonPhrase());
            } else if (response.getStatusLine().getStatusCode() == HttpServletResponse.SC_UNAUTHORIZED) {
                logInfo(partner + " is refusing connections from this service. The service has NOT added you as a federated partner. Status code: " + response.getStatusLine().getStatusCode() + " Reason: " + response.getStatusLine().getReasonPhrase());
            } else if (response.getStatusLine().getStatusCode() == HttpServletResponse.SC_NOT_FOUND) {
                logFine(sender + ". sendPermissionChange: Not found on " + partner + " . Status code: " + response.getStatusLine().getStatusCode() + " Reason: " + response.getStatusLine().getReasonPhrase());
            } else if (response.getStatusLine().getStatusCode() != HttpServletResponse.SC_OK) {
                logWarning("Unexpected response after sending federated change permission request to " + partner + " . Status code: " + response.getStatusLine().getStatusCode() + " Reason: " + response.getStatusLine().getReasonPhrase());
            }
        }
    }

    /**
     * Sends the account's full profile to every partner. mails is built from the text form of the
     * account's e-mail collection. The avatar is the 256-size file, base64 encoded, or "" when
     * there is none. When the avatar cannot be read, the whole sync is abandoned before any
     * partner is contacted.
     */
    public void sendAccountDetails(@NotNull Account acc) {
        JSONObject request = new JSONObject();
        try {
            request.put("id", acc.getOID());
            request.put("mail", acc.getEmail());
            request.put("username", acc.getUsername());
            request.put("title", acc.getTitle());
            request.put("firstname", acc.getFirstname());
            request.put("surname", acc.getSurname());
            request.put("telephone", acc.getTelephone());
            request.put("mails", new JSONArray(acc.getEmails().toString()));
            Path avatarPath = getAvatarPath(acc);
            String base64Image = null;
            if (Files.exists(avatarPath)) {
                base64Image = Base64.encodeBase64String(Files.readAllBytes(avatarPath));
            }
            request.put("avatar", base64Image != null ? base64Image : "");
        } catch (JSONException e) {
            logWarning("Failed to create JSON object for federation account sync request: " + e);
            return;
        } catch (IOException e) {
            logWarning("Failed to read avatar image for " + acc);
            return;
        }
        for (ServerInfo partner: services.getServerDAO().findAll()) {
            FederationRequest fedReq = new FederationRequest(partner, "federationAccountsPath").forAction("changeDetailsAction");
            if (fedReq == null) {
                logInfo("Account sync not supported for federation version: " + partner.getFederationVersion() + " at " + partner + ". Not sending request.");
                continue;
            }
            HttpResponse response = sendRequest(fedReq, request);
            if (response == null) {
                logWarning("Unexpected response after sending federated change account details request to " + partner + " . Reason: Service not reachable.");
                continue;
            }
            if (response.getStatusLine().getStatusCode() == HttpServletResponse.SC_BAD_REQUEST) {
                logInfo(acc + ": Account not found at " + partner + ". Not sending federated change account details request. Status code: " + response.getStatusLine().getStatusCode() + " Reason: " + response.getStatusLine().getReasonPhrase());
            } else if (response.getStatusLine().getStatusCode() == HttpServletResponse.SC_UNAUTHORIZED) {
                logInfo(partner + " is refusing connections from this service. The service has NOT added you as a federated partner. Status code: " + response.getStatusLine().getStatusCode() + " Reason: " + response.getStatusLine().getReasonPhrase());
            } else if (response.getStatusLine().getStatusCode() == HttpServletResponse.SC_NOT_FOUND) {
                logFine(acc.getEmail() + ". sendAccountDetailsChange: Not found on " + partner + " . Status code: " + response.getStatusLine().getStatusCode() + " Reason: " + response.getStatusLine().getReasonPhrase());
            } else if (response.getStatusLine().getStatusCode() != HttpServletResponse.SC_OK) {
                logWarning(acc + ": Unexpected response after sending federated change account details request to " + partner + " . Status code: " + response.getStatusLine().getStatusCode() + " Reason: " + response.getStatusLine().getReasonPhrase());
            }
        }
    }

    /**
     * Only id and mail are sent. A 400 or 404 is skipped silently, because it means that partner
     * never knew the account. The response checks form one else-if chain, so an unreachable
     * partner is logged and the loop moves to the next.
     */
    public void sendAccountDeletion(@NotNull Account acc) {
        if (isFine()) {
            logFine(acc.getEmail() + ": sendAccountDeletion");
        }
        JSONObject request = new JSONObject();
        try {
            request.put("id", acc.getOID());
            request.put("mail", acc.getEmail());
        } catch (JSONException e) {
            logWarning(acc.getEmail() + ": Failed to create JSON object for federation account sync request: " + e);
            return;
        }
        for (ServerInfo partner: services.getServerDAO().findAll()) {
            FederationRequest fedReq = new FederationRequest(partner, "federationAccountsPath").forAction("accountDeletionAction");
            if (fedReq == null) {
                logInfo(acc.getEmail() + ": Account sync not supported for federation version: " + partner.getFederationVersion() + " at " + partner + ". Not sending request.");
                continue;
            }
            HttpResponse response = sendRequest(fedReq, request);
            if (response == null) {
                logWarning(acc.getEmail() + ": Unexpected response after sending federated account deletion request to " + partner + " . Reason: Service not reachable.");
            } else if (response.getStatusLine().getStatusCode() == HttpServletResponse.SC_BAD_REQUEST || response.getStatusLine().getStatusCode() == HttpServletResponse.SC_NOT_FOUND) {
                continue;
            } else if (response.getStatusLine().getStatusCode() == HttpServletResponse.SC_UNAUTHORIZED) {
                logInfo(acc.getEmail() + ": " + partner + " is refusing connections from this service. The service has NOT added you as a federated partner. Status code: " + response.getStatusLine().getStatusCode() + " Reason: " + response.getStatusLine().getReasonPhrase());
            } else if (response.getStatusLine().getStatusCode() != HttpServletResponse.SC_OK) {
                logWarning(acc.getEmail() + ": Unexpected response after sending federated account deletion request to " + partner + " . Status code: " + response.getStatusLine().getStatusCode() + " Reason: " + response.getStatusLine().getReasonPhrase());
            }
        }
    }

    //Note: returns "EMPTY_JSON" if the partner does not know the mail,
    //null on other failures.
    public JSONObject fetchAccountDetails(@NotNull ServerInfo server, @NotNull String mail) throws IOException, JSONException {
        JSONObject request = new JSONObject();
        try {
            request.put("mail", mail);
        } catch (JSONException e) {
            logWarning(mail + ": Failed to create JSON object for federation account details request: " + e);
            return null;
        }
        FederationRequest fedReq = new FederationRequest(server, "federationAccountsPath").forAction("getDetailsAction");
        if (fedReq == null) {
            logInfo(mail + ": Account sync not supported for federation version: " + server.getFederationVersion() + " at " + server + ". Not sending request.");
            return null;
        }
        HttpResponse response = sendRequest(fedReq, request);
        if (response == null) {
            logWarning(mail + ": Unexpected response after sending federation request to " + server + " . Reason: Service not reachable.");
            return null;
        }
        if (response.getStatusLine().getStatusCode() == HttpServletResponse.SC_NOT_FOUND) {
            logFine(mail + ": Not found on " + server);
            return EMPTY_JSON;
        }
        if (response.getStatusLine().getStatusCode() != HttpServletResponse.SC_OK) {
            String reason = "Status code: " + response.getStatusLine().getStatusCode() + " Reason: " + response.getStatusLine().getReasonPhrase() + ": " + (response.getEntity() != null ? EntityUtils.toString(response.getEntity()) : "");
            logWarning(mail + ": Unexpected response after sending federation account details request for " + mail + " to " + server + " . " + reason);
            return null;
        }
        if (response.getEntity() == null) {
            return null;
        }
        String respJson = EntityUtils.toString(response.getEntity());
        if (StringUtils.isNotBlank(respJson)) {
            return new JSONObject(respJson);
        }
        return null;
    }

    /**
     * For each proxy mail the request goes to every partner, so merged counts successful (mail,
     * partner) pairs rather than mails. For example, two mails and one partner that accepts both
     * log "Successfully merged 2 (2)". A 404 is ignored, because that partner holds no such proxy.
     * A JSON build failure aborts the remaining mails too.
     */
    public void mergeProxyAccounts(@NotNull Account dstAccount, @NotNull String... proxyEmails) {
        int merged = 0;
        for (String proxyEmail: proxyEmails) {
            JSONObject request = new JSONObject();
            try {
                request.put("proxyAccountMail", proxyEmail);
                request.put("mergeAccountID", dstAccount.getOID());
                request.put("mergeAccountUsername", dstAccount.getUsername());
            } catch (JSONException jsonException) {
                logWarning("Failed to create JSON object for sending merge accounts request", jsonException);
                return;
            }
            for (ServerInfo partner: services.getServerDAO().findAll()) {
                FederationRequest fedReq = new FederationRequest(partner, "federationAccountsPath").forAction("mergeAccounts");
                HttpResponse response = sendRequest(fedReq, request);
                if (response == null) {
                    logWarning("Unexpected response after sending federation request to " + partner + " . Reason: Service not reachable.");
                } else if (response.getStatusLine().getStatusCode() == HttpServletResponse.SC_OK) {
                    merged++;
                } else if (response.getStatusLine().getStatusCode() != HttpServletResponse.SC_NOT_FOUND)
                    logWarning("Unexpected response after sending merge account request for " + proxyEmail + " to " + partner + " . Status code : " + response.getStatusLine().getStatusCode() + " Reason: " + response.getStatusLine().getReasonPhrase());
            }
        }
        if (merged > 0) {
            logInfo("Successfully merged " + merged + " (" + proxyEmails.length + ") remote proxy accounts.");
        }
    }

    /**
     *
     * @param proxyRecipient Federated/proxy account to check
     * @param token Token to be validated
     * @return null on failure, true on success, false on unknown account/token
     */
    public Boolean sendTokenValidation(@NotNull Account proxyRecipient,
                                    Token token) {
        // These preconditions are enforced through Reject before any request is built.
        Reject.ifNull(proxyRecipient, "Account");
        Reject.ifFalse(proxyRecipient.isFederatedAccount(), "Account must be federated/proxy account");
        Reject.ifNull(token, "Token");
        if (isFine()) {
            logFine(proxyRecipient + ": sendTokenValidationRequest to " + proxyRecipient.getServer() + ". " + token);
        }
        JSONObject request = new JSONObject();
        try {
            request.put("id", proxyRecipient.getOID());
            request.put("mail", proxyRecipient.getEmail());
            request.put("tokenHashedSalted", token.getSecret());
        } catch (JSONException e) {
            logWarning(proxyRecipient.getEmail() + ": Failed to create JSON object for sendTokenValidationRequest: " + e);
            return null;
        }
        FederationRequest fedReq = new FederationRequest(proxyRecipient.getServer(), "federationAccountsPath").forAction("accountTokenValidationAction");
        HttpResponse response = sendRequest(fedReq, request);
        if (response == null) {
            logWarning(proxyRecipient.getEmail() + ": Unexpected response sendTokenValidationRequest to " + proxyRecipient.getServer() + " . Reason: Service not reachable.");
            return null;
        } else if (response.getStatusLine().getStatusCode() == HttpServletResponse.SC_OK) {
            return true;
        } else if (response.getStatusLine().getStatusCode() == HttpServletResponse.SC_NOT_FOUND) {
            return false;
        } else {
            logWarning(proxyRecipient.getEmail() + ": Unexpected response sendTokenValidationRequest to " +
                    proxyRecipient.getServer() + " . " + response.getStatusLine().getStatusCode());
            return null;
        }
    }

    /**
     * The id is sent only when it is not blank. Unlike fetchAccountDetails, any non-200 status,
     * 404 included, yields null, so a caller cannot tell an unknown mail from other failures here.
     * A blank 200 body also yields null.
     */
    public JSONObject convertAccount(@NotNull ServerInfo server, @NotNull String email, String accountId) throws IOException, JSONException {
        JSONObject request = new JSONObject();
        try {
            request.put("mail", email);
            if (StringUtils.isNotBlank(accountId)) {
                request.put("id", accountId);
            }
        } catch (JSONException e) {
            logWarning(email + ": Failed to create JSON object for federation account details request: " + e);
            return null;
        }
        FederationRequest fedReq = new FederationRequest(server, "federationAccountsPath").forAction("convertAccount");
        if (fedReq == null) {
            logInfo(email + ": Federated account merge not supported for federation version: " + server.getFederationVersion() + " at " + server + ". Not sending request.");
            return null;
        }
        HttpResponse response = sendRequest(fedReq, request);
        if (response == null) {
            logWarning(email + ": Unexpected response after sending federation request to " + server + " . Reason: Service not reachable.");
            return null;
        }
        if (response.getStatusLine().getStatusCode() != HttpServletResponse.SC_OK) {
            logWarning(email + ": Unexpected response after sending federation account merge request for " + email + " to " + server + " . Status code: " + response.getStatusLine().getStatusCode() + " Reason: " + response.getStatusLine().getReasonPhrase());
            return null;
        }
        if (response.getEntity() == null) {
            return null;
        }
        String respJson = EntityUtils.toString(response.getEntity());
        if (StringUtils.isNotBlank(respJson)) {
            return new JSONObject(respJson);
        }
        return null;
    }

    public JSONObject getAccountDetails(@NotNull Account account) {
        // A null matched mail selects the full view in buildAccountJson.
        return buildAccountJson(account, null);
    }

    public JSONObject getAccountDetailsFor(@NotNull ServerInfo server, @NotNull Account account, @NotNull String mail) {
        if (isFederatedWith(account, server)) {
            return buildAccountJson(account, null);
        }
        return buildAccountJson(account, findMatchingEmail(account, mail));
    }

    /**
     * The tie exists when the account is hosted at the server, has folder settings with it, or has
     * stored tokens for it. Unlike hasAccessTo, invitations and tokens kept on the account object
     * are not considered.
     */
    private boolean isFederatedWith(@NotNull Account account, @NotNull ServerInfo server) {
        return isHostedAt(account, server)
                || !services.getFolderSettingsDAO().findByAccountAndServer(account, server).isEmpty()
                || !services.getTokenDAO().findByAccountAndService(account.getOID(), server.getId()).isEmpty();
    }

    /**
     * The comparison trims and ignores case, and the stored spelling is returned. No match yields
     * "" rather than null, because null would make buildAccountJson produce the full view instead
     * of one with no mails.
     */
    private static String findMatchingEmail(@NotNull Account account, @NotNull String mail) {
        String needle = mail.trim().toLowerCase();
        for (String accMail : account.getEmails()) {
            if (accMail != null && accMail.trim().equalsIgnoreCase(needle)) {
                return accMail;
            }
        }
        return "";
    }

    /**
     * matchedMail selects the view: null gives the full view, "" an empty mails array, and any
     * other value a one-element array. Title and names are always included, with blanks sent as
     * "". Hidden or missing dates are sent as 0, otherwise as epoch milliseconds. Any IO or JSON
     * error makes the result null.
     */
    private JSONObject buildAccountJson(@NotNull Account acc, String matchedMail) {
        Path avatarPath = getAvatarPath(acc);
        JSONObject response = new JSONObject();
        try {
            String base64Image = null;
            if (Files.exists(avatarPath)) {
                base64Image = Base64.encodeBase64String(Files.readAllBytes(avatarPath));
            }
            boolean full = (matchedMail == null);
            response.put("id", acc.getOID());
            response.put("username", acc.getUsername());
            response.put("title", StringUtils.isNotBlank(acc.getTitle()) ? acc.getTitle() : "");
            response.put("firstname", StringUtils.isNotBlank(acc.getFirstname()) ? acc.getFirstname() : "");
            response.put("surname", StringUtils.isNotBlank(acc.getSurname()) ? acc.getSurname() : "");
            response.put("telephone", full && StringUtils.isNotBlank(acc.getTelephone()) ?
                    acc.getTelephone() : "");
            if (full) {
                response.put("mails", acc.getEmails().size() > 0 ?
                        new JSONArray(acc.getEmails().toString()) : new JSONArray());
            } else {
                response.put("mails", matchedMail.isEmpty() ? new JSONArray() :
                        new JSONArray().put(matchedMail));
            }
            response.put("avatar", base64Image != null ? base64Image : "");
            response.put("lastLogin", full && acc.getLastLoginDate() != null ?
                    acc.getLastLoginDate().getTime() : 0L);
            response.put("registered", full && acc.getRegisterDate() != null ?
                    acc.getRegisterDate().getTime() : 0L);
            return response;
        } catch (IOException | JSONException e) {
            logWarning(acc.getEmail() + ": Failed to create account details JSON object. Reason: " + e);
            return null;
        }
    }

    /**
     * Deletes every token row for this account and server id. Returns true when at least one was
     * found.
     */
    private boolean removeAccessTokens(@NotNull Account acc, @NotNull ServerInfo server) {
        Collection<Token> tokens = services.getTokenDAO().findByAccountAndService(acc.getOID(), server.getId());
        tokens.forEach(t -> services.getTokenDAO().delete(t));
        return !tokens.isEmpty();
    }

    /**
     * Each folder tied to the server is revoked through setFolderPermission with NO_ACCESS, which
     * runs as the system account. The count is the number of settings found, not the number of
     * successful revokes: a 404 from setFolderPermission still counts.
     */
    private int removeFolderPermissions(@NotNull Account acc, @NotNull ServerInfo server) {
        Collection<FolderSettings> folders = services.getFolderSettingsDAO().findByAccountAndServer(acc, server);
        for (FolderSettings fs: folders) {
            setFolderPermission(AccessMode.NO_ACCESS.toString(), fs.getFolder().getId(), acc);
        }
        return folders.size();
    }

    /**
     * Only invitations whose server equals the given one are deleted. Invitations with no server
     * are skipped.
     */
    private int removeInvitations(@NotNull Account acc, @NotNull ServerInfo server) {
        Collection<Invitation> invitations = services.getInvitationDAO().findByAccount(acc);
        int removed = 0;
        for (Invitation inv: invitations) {
            if (inv.getServer() == null || !inv.getServer().equals(server)) continue;
            services.getInvitationDAO().delete(inv);
            removed++;
        }
        return removed;
    }

    public Account findAccountByEmail(@NotNull String rawEmail) {
        String email = rawEmail.trim().toLowerCase();
        Account acc = services.getAccountDAO().findByEmail(email);

        // For the admin address, fall back to a lookup by username.
        if (acc == null && AdminNotifier.isAdminAddress(email)) {
            acc = services.getAccountDAO().findByUsername(email);
        }

        boolean shibboEnabled = SamlSupport.isEnabled(getController(), SamlSupport.Provider.SHIBBOLETH);
        if (acc == null && shibboEnabled && services.getDomainDAO().isAllowedDomain(email)) {
            // The account is created with no server and no remote id, so it is local, and its
            // username is the e-mail. It is stored right away because findOrCreateAccount does not
            // store.
            acc = findOrCreateAccount(null, null, email, null);
            if (acc != null) {
                services.getAccountDAO().store(acc);
            }
        }

        if (acc == null && LdapSupport.isEnabled(getController())) {
            acc = findAccountInLdap(email);
        }

        return acc;
    }

    @NotNull
    Path getAvatarPath(@NotNull Account account) {
        // The 256 size is the one sendAccountDetails and buildAccountJson read and the one
        // storeAvatar writes its 150x150 image to.
        return AvatarThumbnails.getInstance(getController()).getAvatarFile(account.getOID(), 256);
    }

    /**
     * Both existing avatar files are deleted first, so any failure afterwards leaves the account
     * with no avatar. The decoded image goes to a temp file that the finally block always removes.
     * The large version is made first. If it exceeds 100 * 1024 = 102400 bytes, both files are
     * removed and the method returns without making the small 24x24 version.
     */
    private void storeAvatar(@NotNull String base64Image, @NotNull Account acc) throws IOException {
        Path avatarPath = AvatarThumbnails.getInstance(getController()).getAvatarFile(acc.getOID(), 256);
        Path smallAvatarPath = AvatarThumbnails.getInstance(getController()).getAvatarFile(acc.getOID(), 32);
        if (Files.exists(avatarPath)) {
            Files.delete(avatarPath);
        }
        if (Files.exists(smallAvatarPath)) {
            Files.delete(smallAvatarPath);
        }
        byte[] image = Base64.decodeBase64(base64Image);
        Path tmpAvatarFile = Files.createTempFile("tempfile", null);
        try {
            Files.write(tmpAvatarFile, image);
            AvatarThumbnails.getInstance(getController()).resizeImage(tmpAvatarFile, avatarPath, 150, 150);
            if (Files.size(avatarPath) > 100 * 1024L) {
                Files.deleteIfExists(avatarPath);
                Files.deleteIfExists(smallAvatarPath);
                logWarning(acc.getEmail() + ": Avatar file to large. Not setting avatar file for " + acc);
                return;
            }
            AvatarThumbnails.getInstance(getController()).resizeImage(tmpAvatarFile, smallAvatarPath, 24, 24);
        } finally {
            Files.deleteIfExists(tmpAvatarFile);
        }
    }

    /**
     * All six keys are read before any field is written, so a missing key throws JSONException and
     * leaves the account untouched. E-mails are appended to the existing list, not replacing it.
     * The avatar is stored last, so an IO failure there leaves the other fields already set.
     */
    private void applyProxyDetails(@NotNull Account acc, @NotNull JSONObject details) throws JSONException, IOException {
        String title = details.getString("title");
        String firstname = details.getString("firstname");
        String surname = details.getString("surname");
        String telephone = details.getString("telephone");
        String avatar = details.getString("avatar");
        JSONArray mails = details.getJSONArray("mails");
        acc.setTitle(StringUtils.isNotBlank(title) ? title : "");
        acc.setFirstname(StringUtils.isNotBlank(firstname) ? firstname : "");
        acc.setSurname(StringUtils.isNotBlank(surname) ? surname : "");
        acc.setTelephone(StringUtils.isNotBlank(telephone) ? telephone : "");
        for (int i = 0; i < mails.length(); i++) {
            acc.addEmail(mails.getString(i));
        }
        if (StringUtils.isNotBlank(avatar)) {
            storeAvatar(avatar, acc);
        }
    }

    /**
     * Deletes federated/proxy accounts that have no folder permission left.
     * @param account user to check. Only is deleted if it is federated/proxy user
     */
    private void ensureFolderPermission(@NotNull Account account) {
        if (account.isFederatedAccount()) {
            if (!account.getPermissions().stream().anyMatch(p -> p instanceof FolderPermission)) {
                // Passing the account's own server satisfies the hosted-at check in
                // processAccountDeletion, so the proxy and its tokens for that server are deleted.
                processAccountDeletion(account, account.getServer());
            }
        }
    }

    /**
     * A null or empty collection does nothing. Local accounts are never deleted, because only
     * federated ones reach ensureFolderPermission.
     */
    public void ensureFolderPermissions(Collection<Account> accounts) {
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        for (Account acc : accounts) {
            if (acc.isFederatedAccount()) {
                ensureFolderPermission(acc);
            }
        }
    }

    private Account findAccountInLdap(@NotNull String email) {
        Account acc = null;
        for (LDAPConfiguration cfg : ServerContext.forController(getController()).getLdapConfigurations()) {
            String[] fields = cfg.getMappingMail().split(",");
            StringBuilder filterBu = new StringBuilder();
            filterBu.append("(|");
            for (String field : fields) {
                filterBu.append("(");
                filterBu.append(field);
                filterBu.append("=");
                filterBu.append(LdapSupport.escapeFilter(email));
                filterBu.append(")");
            }
            filterBu.append(")");
            try {
                String dn = LdapSupport.findDn(cfg, filterBu.toString());
                if (StringUtils.isNotBlank(dn)) {
                    acc = services.getAccountDAO().findByLdapDn(dn);
                    if (acc == null) {
                        acc = new LdapAccountImporter(getController(), cfg).importAccount(email, dn);
                        if (acc == null) {
                            continue;
                        }
                    }
                    break;
                }
            } catch (IllegalArgumentException | NamingException e) {
                logFine(email + ": Could not check " + cfg.getServerURL() + " for DN with filter " +
                        filterBu.toString());
                // The query failed; bail out, since we cannot continue to search
                return null;
            }
        }
        // An account found or imported without an activation date is activated now and stored.
        if (acc != null && acc.getActivationDate() == null) {
            acc.setActivationDate(new Date());
            services.getAccountDAO().store(acc);
        }
        return acc;
    }
    /**
     * Each call returns a new listener instance bound to this service.
     */
    public AccountListener accountListener() {
        return new FederationAccountListener();
    }

    /**
     * Only updates are acted on; added and removed accounts are ignored. The federation flag is
     * read on every event, so toggling it takes effect without re-registering. Only local accounts
     * are pushed to partners; proxy accounts are skipped.
     */
    private class FederationAccountListener implements AccountListener {
        @Override
        public void onAccountsAdded(Account... accounts) {}

        @Override
        public void onAccountRemoved(Account account) {}

        @Override
        public void onAccountsUpdated(Account... accounts) {
            if (!ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
                return;
            }
            for (Account account: accounts) {
                if (!account.isFederatedAccount()) {
                    sendAccountDetails(account);
                }
            }
        }

        /**
         * Returning false keeps delivery off the event dispatch thread, which matters because
         * sendAccountDetails makes a network request to every partner.
         */
        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }
    }
}
