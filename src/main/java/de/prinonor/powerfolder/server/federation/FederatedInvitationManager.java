/*
 * Handles folder invitations and folder renames exchanged with federated partner servers. Incoming
 * partner calls create, delete, accept or decline invitations and rename folders through the local
 * DAOs and services, and return HTTP-style status codes. Outgoing calls build JSON bodies and send
 * them as federation requests, logging failures. An incoming invitation goes through a duplicate
 * and folder check, then sender, recipient and permission resolution, storage or direct grant,
 * delivery to the recipient's sessions and mail, and finally server assignment for the folder. The
 * partnerAcceptInvitations cache is filled by sendInvitation and read by
 * isInvitationAcceptEnabled.
 */
package de.prinonor.powerfolder.server.federation;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.alert.AccountStateNotifier;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.alert.InvitationSender;
import de.prinonor.powerfolder.server.auth.InvitationTask;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.database.FolderSettingsUpdater;
import de.prinonor.powerfolder.server.clientserver.ServerSecurityService;
import de.prinonor.powerfolder.server.archive2.AdminNotifier;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.task.SendMessageTask;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles federated invitations and folder renames between partner servers.
 */
public class FederatedInvitationManager extends AbstractFederationService {

    /**
     * Single access point for the invitation, account, access token, server, folder and folder
     * settings DAOs, fetched once in the constructor.
     */
    private DAOProvider dataManager;
    /**
     * Builds proxy sender accounts and the account detail objects placed into outgoing invitation
     * JSON.
     */
    private FederationAccountService accountHelper;
    /**
     * This server's own acceptance setting, read once at construction; isInvitationAcceptEnabled
     * falls back to it when no partner value is cached, while other methods read the configuration
     * entry again on each call.
     */
    private boolean acceptInvitationsEnabled;
    /**
     * Per-partner acceptance flag taken from invitation responses; a concurrent map lets different
     * request threads read and write it without extra locking.
     */
    private final Map<ServerInfo, Boolean> partnerAcceptInvitations = new ConcurrentHashMap<>();

    public FederatedInvitationManager(Controller controller) {
        super(controller);
        dataManager = DAOProvider.getInstance(controller);
        accountHelper = new FederationAccountService(controller);
        acceptInvitationsEnabled = ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED
            .getValueBoolean(getController());
    }

    // Processing -------------------------------------------------------------

    public int deleteInvitation(@NotNull ServerInfo server,
        @NotNull String invitationId)
    {
        // Deletes an invitation on a partner's request: an unknown ID gives 400, a caller that
        // fails isFromPartner gives 403, otherwise the invitation is removed and 200 returned.
        Invitation invitation = dataManager.getInvitationDAO().findByID(
            invitationId);
        if (invitation == null) {
            return StatusCode.BAD_REQUEST.getCode();
        }

        // Usernames are compared lowercased and trimmed; with no recipient name the account stays
        // null, so only a match on the invitation's own server can pass the partner check.
        Account recipient = invitation.getRecipient() != null
                ? dataManager.getAccountDAO().findByUsername(
                    invitation.getRecipient().toLowerCase().trim())
                : null;

        // Blocks a partner from deleting invitations that belong to another server or to accounts
        // hosted elsewhere.
        if (!isFromPartner(invitation, recipient, server)) {
            logWarning("" + server
                + ": Refused invitationDeletion of " + invitationId
                + ", not from this partner");
            return StatusCode.FORBIDDEN.getCode();
        }

        dataManager.getInvitationDAO().delete(invitation);
        logInfo("Successfully deleted invitation " + invitationId);
        return StatusCode.OK.getCode();
    }

    /**
     * Applies a partner's accept or decline to a local invitation; an unknown invitation or a
     * recipient without a local account gives 404, a foreign caller 403, otherwise 200.
     */
    public int respondToInvitation(@NotNull ServerInfo server,
            @NotNull String invitationId, boolean accept)
    {
        Invitation invitation = dataManager.getInvitationDAO().findByID(
                invitationId);
        if (invitation == null) {
            return StatusCode.NOT_FOUND.getCode();
        }

        // The registry returns the security service by interface; it is cast to the server type to
        // call acceptInvitation and declineInvitation with the extra flag.
        ServerSecurityService securityService =
            (ServerSecurityService) Server.getInstance(getController())
            .getServiceRegistry().getService(SecurityService.class);

        Account account = dataManager.getAccountDAO().findByUsername(
                invitation.getRecipient().toLowerCase().trim());
        if (account == null) {
            logWarning(invitation + ": recipient account not found locally, cannot process federated "
                    + (accept ? "accept" : "decline"));
            return StatusCode.NOT_FOUND.getCode();
        }
        // Unlike deleteInvitation, the ownership check runs only after the recipient account is
        // known to exist.
        if (!isFromPartner(invitation, account, server)) {
            logWarning("" + server
                + ": Refused " + (accept ? "accept" : "decline") + " of " + invitationId
                + ", not from this partner");
            return StatusCode.FORBIDDEN.getCode();
        }

        // The service call runs under the recipient's account identity; the lambda returns null
        // because only the side effect matters.
        InvitationTask.runAs(account, () -> {
            if (accept) {
                securityService.acceptInvitation(invitation, true);
            } else {
                securityService.declineInvitation(invitation, true);
            }
            return null;
        });
        return StatusCode.OK.getCode();
    }

    /**
     * Receives an invitation from a partner: a repeated invitation ID or a folder bound locally to
     * a cluster server gives 409, otherwise the invitation is created and the partner is assigned
     * to the folder.
     */
    public int inviteFederated(@NotNull FederatedInvitationRequest req) {
        if (dataManager.getInvitationDAO().findByID(req.getInvitationId()) != null) {
            // Duplicate (OID already exists) -> 409 (conflict)
            return StatusCode.CONFLICT.getCode();
        }

        if (!isFolderAllowed(req.getFolderId())) {
            // Conflict with local folder at receiving side.
            return StatusCode.CONFLICT.getCode();
        }

        // The proxy folder is built from the partner's folder ID and name, so local records refer
        // to the partner's identifiers.
        FolderInfo folderInfo = FolderInfoFactory.proxyFolder(req.getFolderId(), req.getFolderName());
        // Exceptions from createInvitation (missing proxy sender, unknown or refused permission)
        // propagate to the caller, and the server assignment below is then skipped.
        createInvitation(req, folderInfo);
        
        // Assign the remote partner server to the folder.
        FolderSettingsUpdater updater =
                new FolderSettingsUpdater(getController());
        // Binds the partner server to the folder's settings only after the invitation has been
        // created and dispatched.
        updater.assignServer(folderInfo, req.getServer());

        logInfo(req.getRecipientUsername() + ": Successfully invited to " + req.getFolderName() + " at " + req.getServer());
        return StatusCode.OK.getCode();
    }

    /**
     * A server counts as the owner if it is the invitation's server, or if the recipient account
     * is hosted there; for example a request from server B passes for an invitation issued by
     * server A when the recipient's account is hosted at B.
     */
    static boolean isFromPartner(@NotNull Invitation invitation, Account account, @NotNull ServerInfo server) {
        return server.equals(invitation.getServer()) ||
                account != null && FederationAccountService.isHostedAt(account, server);
    }

    /**
     * Asks the invitation's server to drop it; invitations without a server are purely local and
     * nothing is sent, and every failure is only logged.
     */
    public void sendInvitationDeletion(@NotNull Invitation invitation) {
        if (invitation.getServer() == null) {
            return;
        }
        JSONObject jsonObj = new JSONObject();
        try {
            // The deletion body names the ID under "invitation", whereas the accept and decline
            // bodies use "invitationID".
            jsonObj.put("invitation", invitation.getOID());
        } catch (JSONException e) {
            logWarning("Failed to create JSON object for federated invitation request: " + e);
            return;
        }
        FederationRequest req = new FederationRequest(invitation
            .getServer(), "federationInvitationPath")
            .withAction("invitationDeletionAction");
        if (req == null) {
            logInfo("Invitation sync not supported for federation version: "
                + invitation.getServer().getFederationVersion() + " at " + invitation.getServer()
                + ". Not sending request.");
            return;
        }

        // A null response means the partner could not be reached.
        HttpResponse response = sendRequest(req, jsonObj);
        if (response == null) {
            logWarning("Unexpected response after sending federated invitation deletion to " + invitation.getServer() + " . Reason: Service not reachable.");
            return;
        }
        // Any status other than 200 is logged as unexpected, including 404.
        if (response.getStatusLine().getStatusCode() != StatusCode.OK.getCode()) {
            logWarning("Unexpected response after sending federated invitation deletion request to "
                + invitation.getServer() + " . Status code: " + response.getStatusLine().getStatusCode()
                + " Reason: " + response.getStatusLine().getReasonPhrase());
        }
    }

    /**
     * Reports to the invitation's server that the local recipient accepted; same flow as the
     * deletion sender but sent to the accept/decline path.
     */
    public void sendInvitationAccept(@NotNull Invitation invitation) {
        if (invitation.getServer() == null) {
            return;
        }
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("invitationID", invitation.getOID());
            // The flag is sent as the string "true", not as a JSON boolean.
            jsonObj.put("accepted", "true");
        } catch (JSONException e) {
            logWarning("Failed to create JSON object for federated invitation request: " + e);
            return;
        }
        FederationRequest req = new FederationRequest(invitation
            .getServer(), "federationInvitationAcceptDeclinePath")
            .withAction("inviteAcceptAction");
        if (req == null) {
            logInfo("Invitation sync not supported for federation version: "
                + invitation.getServer().getFederationVersion() + " at " + invitation.getServer()
                + ". Not sending request.");
            return;
        }

        HttpResponse response = sendRequest(req, jsonObj);
        if (response == null) {
            logWarning("Unexpected response after sending federated invitation accept to " + invitation.getServer() + " . Reason: Service not reachable.");
            return;
        }
        if (response.getStatusLine().getStatusCode() != StatusCode.OK.getCode()) {
            logWarning("Unexpected response after sending federated invitation accept request to "
                + invitation.getServer() + " . Status code: " + response.getStatusLine().getStatusCode()
                + " Reason: " + response.getStatusLine().getReasonPhrase());
        }
    }

    /**
     * Reports a decline to the invitation's server; same body as the accept sender with "false".
     */
    public void sendInvitationDecline(@NotNull Invitation invitation) {
        if (invitation.getServer() == null) {
            return;
        }
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("invitationID", invitation.getOID());
            jsonObj.put("accepted", "false");
        } catch (JSONException e) {
            logWarning("Failed to create JSON object for federation account sync request: " + e);
            return;
        }
        FederationRequest req = new FederationRequest(invitation
            .getServer(), "federationInvitationAcceptDeclinePath")
            .withAction("inviteDeclineAction");
        if (req == null) {
            logInfo("Invitation sync not supported for federation version: "
                + invitation.getServer().getFederationVersion() + " at " + invitation.getServer()
                + ". Not sending request.");
            return;
        }

        HttpResponse response = sendRequest(req, jsonObj);
        if (response == null) {
            logWarning("Unexpected response after sending federated invitation decline to " + invitation.getServer() + " . Reason: Service not reachable.");
            return;
        }
        // A 404 from the partner is logged only at fine level and returns early, unlike the
        // deletion and accept senders, which warn on it.
        if (response.getStatusLine().getStatusCode() == StatusCode.NOT_FOUND.getCode()) {
            logFine("Not found while sending federated invitation decline to " + invitation.getServer()
                + " . Status code: " + response.getStatusLine().getStatusCode()
                + " Reason: " + response.getStatusLine().getReasonPhrase());
            return;
        }
        if (response.getStatusLine().getStatusCode() != StatusCode.OK.getCode()) {
            logWarning("Unexpected response after sending federated invitation decline to "
                + invitation.getServer() + " . Status code: " + response.getStatusLine().getStatusCode()
                + " Reason: " + response.getStatusLine().getReasonPhrase());
        }
    }

    /**
     * Sends an outgoing invitation to a partner: 200 on success (201 from the partner is mapped to
     * 200), the partner's own code on any other status, 503 when unreachable and 500 on JSON or
     * read errors.
     */
    public int sendInvitation(@NotNull ServerInfo requestServer, @NotNull Invitation invitation,
                              Account recipientAccount, @NotNull Account sender) {
        // Returns a fresh secret, or an empty string when a stored token for the recipient at this
        // server was confirmed valid, in which case an empty access_token is sent.
        String accessToken = obtainAccessToken(requestServer, recipientAccount);

        // The access mode enum name is sent as text, the same form parsePermission turns back into
        // an AccessMode.
        String permission = invitation.getPermission().getMode().name();
        FolderInfo folderInfo = invitation.getPermission().getFolder();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("shareID", folderInfo.getId());
            jsonObj.put("shareVersion", folderInfo.getVersion());
            jsonObj.put("invitationID", invitation.getOID());
            // shareWith carries the recipient's account details, senderDetails below those of the
            // sender.
            jsonObj.put("shareWith", accountHelper.getAccountDetails(recipientAccount));
            jsonObj.put("name", folderInfo.getName());
            jsonObj.put("sender", sender.getEmail());
            jsonObj.put("senderID", sender.getOID());
            jsonObj.put("senderDetails", accountHelper.getAccountDetails(sender));
            jsonObj.put("owner", sender.getEmail());
            jsonObj.put("permission", permission);
            // Tells the partner whether this server requires invitations to be accepted, read live
            // from configuration rather than from the cached field.
            jsonObj.put("acceptInvitations", ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED.getValueBoolean(getController()));
            JSONObject protocol = new JSONObject();
            // The access token is nested inside a protocol object named "pf_classic".
            protocol.put("name", "pf_classic");
            protocol.put("access_token", accessToken);
            jsonObj.put("protocol", protocol);

            FederationRequest req = new FederationRequest(requestServer,
                    "federationInvitationPath").withAction("inviteAction");
            if (req == null) {
                logWarning("Failed to construct URL for federated invitation with version: "
                        + requestServer.getFederationVersion() + " at " + requestServer + ". Not sending request.");
                return StatusCode.INTERNAL_SERVER_ERROR.getCode();
            }
            HttpResponse response = sendRequest(req, jsonObj);
            if (response == null) {
                logWarning("Unexpected response after sending federated invitation request to " + requestServer + " . Reason: Service not reachable.");
                return StatusCode.SERVICE_UNAVAILABLE.getCode();
            }
            int responseCode = response.getStatusLine().getStatusCode();
            // Both 200 and 201 count as success; any other code is handed back to the caller
            // unchanged.
            if (responseCode != StatusCode.CREATED.getCode() &&
                    responseCode != StatusCode.OK.getCode()) {
                logWarning("Unexpected response after sending federated invitation request to "
                        + requestServer + " . Status code: " + response.getStatusLine().getStatusCode()
                        + " Reason: " + response.getStatusLine().getReasonPhrase());
                return responseCode;
            }
            // Take over the partner's invitation acceptance setting from the response.
            String respStr = EntityUtils.toString(response.getEntity());
            if (StringUtils.isNotBlank(respStr)) {
                JSONObject json = new JSONObject(respStr);
                partnerAcceptInvitations.put(requestServer, json.getBoolean("acceptInvitations"));
                return StatusCode.OK.getCode();
            } else {
                // With an empty body the local setting is cached as the partner's value, and
                // control falls through to the success log and 200.
                partnerAcceptInvitations.put(requestServer, ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED.getValueBoolean(getController()));
            }

        } catch (JSONException | IOException e) {
            // JSON building errors and body read errors are reported alike with 500.
            logWarning("Failed to write JSON request for federated invite to " + requestServer.getWebUrl());
            return StatusCode.INTERNAL_SERVER_ERROR.getCode();
        }

        // If we made it here, the invitation was created.
        logInfo(recipientAccount + ": Successfully invited at " + requestServer.getWebUrl());
        return StatusCode.OK.getCode();
    }

    /**
     * Returns true right away when the cached partner flag, or the local setting if nothing is
     * cached, is true; otherwise asks the partner for its configuration.
     */
    public boolean isInvitationAcceptEnabled(@NotNull ServerInfo server) {
        Boolean partnerAccept = partnerAcceptInvitations.get(server);
        if (partnerAccept != null ? partnerAccept : acceptInvitationsEnabled) {
            return true;
        }
        FederationRequest req = new FederationRequest(server, "federationInvitationPath")
                .withAction("getInvitationConfig");
        if (req == null) {
            logWarning("Unexpected response after sending federation request to " + server + " . Reason: Service not reachable.");
        }

        HttpResponse response = sendRequest(req);
        if (response == null) {
            logWarning("Unexpected response after asking " + server
                    + " for folder agree invitation enabled config. Reason: Service not reachable.");
            return false;
        }
        // Only the status code is used: 200 means true and the body is not read, e.g. a cached
        // false followed by a 200 reply returns true.
        return response.getStatusLine().getStatusCode() == StatusCode.OK.getCode();
    }

    /**
     * Broadcasts a folder's new name to every server the server DAO holds, not only those sharing
     * the folder; per-server failures are logged and the loop continues.
     */
    public void sendFolderRename(@NotNull FolderInfo folderInfo) {
        // The body is built once and the same object is sent to every partner.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("shareID", folderInfo.getId());
            jsonObj.put("shareVersion", folderInfo.getVersion());
            jsonObj.put("name", folderInfo.getName());
        } catch (JSONException e) {
            logWarning("Failed to create JSON object for folder rename request: " + e);
            return;
        }

        // Send rename to all partner servers.
        for (ServerInfo server : dataManager.getServerDAO().findAll()) {
            try {
                FederationRequest req = new FederationRequest(server,
                        "federationFolderRenamePath").
                        withAction("folderRenameAction");
                if (req == null) {
                    logInfo(folderInfo + ": sendFolderRename unsupported at " + server + ". Not sending request.");
                    continue;
                }

                logFine(folderInfo + ": sendFolderRename to " + server);
                HttpResponse response = sendRequest(req, jsonObj);
                if (response == null) {
                    logWarning(folderInfo + ": sendFolderRename Service not reachable: " + server);
                    continue;
                }
                // A 404 means the partner does not know the folder, so it is skipped at fine
                // level.
                if (response.getStatusLine().getStatusCode() == StatusCode.NOT_FOUND.getCode()) {
                    logFine(folderInfo + ": sendFolderRename not found on " + server);
                    continue;
                }
                if (response.getStatusLine().getStatusCode() != StatusCode.OK.getCode()) {
                    logWarning(folderInfo + ": sendFolderRename Unexpected response from "
                        + server + " . Status code: " + response.getStatusLine().getStatusCode()
                        + " Reason: " + response.getStatusLine().getReasonPhrase());
                }
            } catch (RuntimeException e) {
                // Catch and continue to handle remaining partner servers.
                logWarning(folderInfo + ": sendFolderRename " + e, e);
            }
        }
    }

    /**
     * Applies a partner's rename: unknown folder gives NOT_FOUND, missing or mistyped keys give
     * BAD_REQUEST, otherwise the folder is renamed under the system account.
     */
    public StatusCode processFolderRename(JSONObject jsonObj) {
        // Run as system account.
        try {
            // Setting the system account first lets the folder service run without a logged-in
            // user; the finally block clears it on every return path.
            AuthSupport
                    .setCurrentAccount(SecurityManagerServer.getInstance(getController()).getSystemAccount());
            
            String folderId = jsonObj.getString("shareID");
            String name = jsonObj.getString("name");
            // getInt throws when the version is missing or not numeric; the value is only written
            // to the log.
            int version = jsonObj.getInt("shareVersion");

            // Check if folder is hosted locally
            FolderInfo folderInfo = DAOProvider.getInstance(getController()).getFolderDAO().findByFolderId(folderId);
            if (folderInfo == null) {
                return StatusCode.NOT_FOUND;
            }
            
            logInfo(folderInfo + ": Processing folder rename to " + name + "/" + folderId + "/" + version);
            FolderService folderService = ServiceRegistry.getService(getController(), FolderService.class);
            // Exceptions from renameFolder other than JSONException propagate, still after the
            // account is cleared.
            folderService.renameFolder(folderInfo, name);
        } catch (JSONException e) {
            logWarning("Failed to retrieve JSON object for folder rename request: " + e);
            return StatusCode.BAD_REQUEST;
        } finally {
            AuthSupport.clearCurrentAccount();
        }
        return StatusCode.OK;
    }

    /**
     * Checks the stored access tokens of the account at the server. Expired
     * tokens and tokens reported invalid by the partner are deleted. If no
     * valid token is left, a new one is generated and stored.
     *
     * @return the secret of the new access token, or an empty string if a
     *         valid token is re-used
     */
    public String obtainAccessToken(@NotNull ServerInfo server, @NotNull Account sender) {
        // Stored tokens are looked up per account OID and server ID; the loop only classifies and
        // cleans them, the decision to create a new one comes after.
        Collection<Token> tokens = dataManager.getAccessTokenDAO().findByAccountAndServer(sender.getOID(), server.getId());
        boolean hasValidToken = false;
        // First check if valid tokens (remotely) are available and the token can be re-used.
        for (Token t : tokens) {
            if (!t.isValid()) {
                // Delete expired tokens. No need to check them remotely.
                dataManager.getAccessTokenDAO().delete(t);
                continue;
            }
            // A null answer means the partner gave no verdict; the token is kept but does not
            // count as valid, so with only such tokens a new one is still generated.
            Boolean valid = new FederationAccountService(getController()).sendTokenValidation(sender, t);
            if (valid == null) {
                continue;
            }
            if (valid) {
                logFine(sender.getEmail() + ": Re-using access token at " + server);
                // The loop goes on after a valid token is found, so remaining invalid tokens are
                // still deleted; e.g. tokens [expired, confirmed] leave one token and return an
                // empty string.
                hasValidToken = true;
            } else {
                // Queried federation partner; local cleanup of invalid token.
                dataManager.getAccessTokenDAO().delete(t);
                logInfo(sender.getEmail() + ": Refreshing access token at " + server);
            }
        }

        // If list of access tokens have no valid token, send a new one
        String accessToken = "";
        if (!hasValidToken) {
            // The secret from generateSecret is what the caller sends to the partner; the token is
            // stored even when isValid reports false, with only a warning.
            Token token = Token.newAccessToken(sender.createInfo(), server);
            accessToken = token.generateSecret();
            if (!token.isValid()) {
                logWarning("Unable to generate valid access token for " + sender.getUsername());
            }
            dataManager.getAccessTokenDAO().store(token);
            if (isFine()) {
                logFine(token.getAccountInfo().getUsername()
                    + ": Generated access token at " + server);
            }
        }
        return accessToken;
    }

    /**
     * Allows an incoming invitation unless local folder settings exist and are bound to a cluster
     * server; settings with no server or a non-cluster server are accepted.
     */
    private boolean isFolderAllowed(@NotNull String folderId) {
        FolderSettings settings = dataManager.getFolderSettingsDAO().findByFolderId(folderId);
        if (settings == null) {
            return true;
        }
        if (settings.getServer() != null && settings.getServer().isClusterServer()) {
            logWarning("Rejected federated invitation from ... to local folder " + settings.getFolder().getLocalizedName()
                + "/" + settings.getFolder().getId());
            return false;
        }
        return true;
    }

    /**
     * Resolves the proxy sender and the recipient, then either grants the permission directly or
     * stores the invitation, and finally dispatches it to the recipient.
     */
    private void createInvitation(@NotNull FederatedInvitationRequest req, @NotNull FolderInfo folderInfo)
    {
        Account sender = getSenderAccount(req, folderInfo);
        if (sender == null) {
            // An explicit NullPointerException aborts inviteFederated before the folder is
            // assigned to the partner.
            throw new NullPointerException("Can't provide sender proxy account for federated invitation: " + req.toString());
        }
        // Recipient lookup order is email, then username, then a new account with the partner's
        // email and username, activated at once.
        Account recipient = dataManager.getAccountDAO().findByEmail(req.getRecipientEmail());
        if (recipient == null) {
            recipient = dataManager.getAccountDAO().findByUsername(req.getRecipientUsername());
            if (recipient == null) {
                recipient = AccountFactory.createAccountWithLanguage(getController(), req.getRecipientEmail());
                recipient.setUsername(req.getRecipientUsername());
                recipient.setActivationDate(new Date());
            }
        }

        String accessToken = req.getAccessToken();
        if (StringUtils.isNotBlank(accessToken)) {
            // The partner's token is attached to the recipient for that server; only in this case
            // is the recipient written to the account DAO here.
            recipient.setToken(req.getServer(), accessToken);
            dataManager.getAccountDAO().store(recipient);
        }

        FolderPermission permission = parsePermission(folderInfo, req.getPermission());
        // The partner-supplied ID becomes the invitation's ID, which is what the duplicate check
        // and later lookups by ID use.
        Invitation invitation = new Invitation(permission, req.getInvitationId());
        invitation.setSender(sender.getUsername());
        invitation.setRecipient(recipient.getUsername());
        invitation.setServer(req.getServer());
        invitation.setPermission(permission);
        // Auto-grant permission if neither the partner nor this server requires accepting invitations.
        if (!req.isAcceptInvitations() && !ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED.getValueBoolean(getController())) {
            try {
                // Run as system account.
                AuthSupport
                    .setCurrentAccount(SecurityManagerServer.getInstance(getController()).getSystemAccount());
                ServerSecurityService securityService = (ServerSecurityService) Server.getInstance(getController()).getServiceRegistry().getService(SecurityService.class);
                // The grant runs under the system account, which is cleared in finally even if the
                // service throws.
                securityService.setFolderPermission(recipient.createInfo(), folderInfo, permission, true);
            } finally {
                AuthSupport.clearCurrentAccount();
            }
        } else {
            dataManager.getInvitationDAO().store(invitation);
        }

        // Dispatch happens in both branches, so the recipient is notified whether the permission
        // was granted or the invitation stored.
        dispatchInvitation(sender, recipient, invitation);
    }

    /**
     * AccessMode.valueOf throws IllegalArgumentException for an unknown name; a known mode other
     * than READ, READ_WRITE or ADMIN throws IllegalStateException.
     */
    private FolderPermission parsePermission(@NotNull FolderInfo folderInfo, @NotNull String permissionName) {
        // Only READ, READ_WRITE and ADMIN are accepted.
        AccessMode accessMode = AccessMode.valueOf(permissionName);
        if (accessMode != AccessMode.READ && accessMode != AccessMode.READ_WRITE && accessMode != AccessMode.ADMIN) {
            throw new IllegalStateException("Only READ and READ_WRITE permission not supported! You'r permission: " + permissionName);
        }
        return FolderPermission.get(folderInfo, accessMode);
    }

    /**
     * Forwards invitation to the recipient's logged in nodes and sends the mail notification.
     */
    private void dispatchInvitation(@NotNull Account sender, @NotNull Account recipient, @NotNull Invitation invitation)
    {
        // Inform local node
        SecurityManagerServer sm =
                SecurityManagerServer.getInstance(getController());
        // Connected sessions of the recipient get the invitation at once; other sessions get a
        // task that sends it to that node ID later.
        if (sm != null) {
            for (Member node : sm.findSessionNodes(recipient)) {
                if (node.isCompletelyConnected()) {
                    node.sendMessagesAsynchron(invitation);
                } else {
                    getController().getTaskManager().scheduleTask(new SendMessageTask(invitation, node.getId()));
                }
            }
        }

        // Update account state
        new AccountStateNotifier(getController()).updateAccountStates(recipient);

        // Mail notification for invites
        InvitationSender invSender = new InvitationSender(getController(),
                        invitation, sender);

        // The admin notifier decides the recipient notification that is passed to the mail sender.
        AdminNotifier adminNotifier = AdminNotifier.forController(getController());
        invSender.send(adminNotifier.notifyRecipient(recipient));
    }

    /**
     * Provides the proxy sender account and grants it the default folder permission.
     */
    private Account getSenderAccount(@NotNull FederatedInvitationRequest request, @NotNull FolderInfo folderInfo) {
        // Returns null when no proxy sender could be built for the request, which createInvitation
        // turns into an exception.
        Account sender = accountHelper.createProxySender(request);
        if (sender == null) {
            return null;
        }
        // The FederationAccessMode name is parsed as an AccessMode, so both enums must share the
        // name READ; the grant is stored with the sender so later checks see it.
        FolderPermission permission = parsePermission(folderInfo, FederationAccessMode.READ.name());  // Ensure that at least Read-right is present.
        sender.grant(permission);
        dataManager.getAccountDAO().store(sender);
        return sender;
    }
}
