/*
 * Mirrors folder invitations between this server and federated services over HTTP. Incoming
 * requests (invitations, deletions, accept/decline answers, folder renames) are applied locally.
 * An invitation becomes a proxy folder, a proxy sender account holding a fixed permission, a found
 * or created recipient account, and either a stored local invitation or a direct grant, followed
 * by notifications. Outgoing calls build a JSON body and send it with the inherited sendPost or
 * sendGet to a URL built from the service's ServerInfo and a path key. Only sendInvitation returns
 * the remote status. It writes the shared accept-invitations flag, which
 * serviceAgreeInvitationsEnabled reads.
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
import de.prinonor.powerfolder.server.clientserver.ServerSecurityService;
import de.prinonor.powerfolder.server.alert.AccountStateNotifier;
import de.prinonor.powerfolder.server.core.InvitationProcess;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsUpdater;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.task.SendMessageTask;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * sendPost, sendGet and the log methods used throughout come from the superclass chain.
 */
public class FederationInvitationHandler extends FederationRequestSender {

    /**
     * Looked up once per handler from the controller. Invitation, account, token, folder settings
     * and service lookups below go through it, except in processFolderRename, which fetches the
     * provider again.
     */
    private DAOProvider daoProvider;

    /**
     * Supplies the account detail objects placed in outgoing invitations and creates the proxy
     * sender account for incoming ones.
     */
    private FederationAccountHandler federationAccountHandler;

    /**
     * Keeps what the federated service answered about accepting folder <br>
     * invitations in its last invitation response
     */
    private boolean serviceAgreeInvitationsEnabled;

    public FederationInvitationHandler(final Controller controller) {
        super(controller);
        this.daoProvider = DAOProvider.getInstance(controller);
        this.federationAccountHandler = new FederationAccountHandler(controller);
        // Starts from the local configuration, so before any invitation has been sent the cached
        // answer equals this server's own setting. It is one value for the whole handler, not kept
        // per federated service, so the last answer from any service applies to all of them.
        this.serviceAgreeInvitationsEnabled = ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED.getValueBoolean(getController());
    }

    /**
     * Process a received invitation. Create the local representation of the
     * federated invitation, its sender and recipient accounts and the proxy
     * folder settings.
     *
     * @param federationInvitation
     *            the federated invitation received from the federated service
     * @return status as http response code
     */
    public int processInvitation(final @NotNull FederationInvitation federationInvitation) {
        // An invitation ID that already exists locally means this invitation was delivered before.
        // Answering 409 keeps a repeated delivery from creating accounts, grants or notifications
        // again.
        if (daoProvider.getInvitationDAO().findByID(federationInvitation.getInvitationID()) != null) {
            return StatusCode.CONFLICT.getCode();
        }
        // Also 409 when the folder ID belongs to a folder served by this server's own cluster, as
        // decided by validFolder.
        if (!validFolder(federationInvitation.getFolderID())) {
            return StatusCode.CONFLICT.getCode();
        }

        // The folder is represented locally as a proxy built from the remote ID and name. The same
        // FolderInfo is used for the invitation permission and for the proxy folder settings
        // below.
        FolderInfo foInfo = FolderInfoFactory.proxyFolder(
            federationInvitation.getFolderID(), federationInvitation.getFolderName()
        );
        // Runs before the folder settings are written. An exception here (no proxy sender account,
        // an unknown or unsupported permission name) propagates to the caller, so no folder
        // settings are created and no 200 is returned.
        prepareInvitation(federationInvitation, foInfo);

        FolderSettingsUpdater folderSettingsUpdater = new FolderSettingsUpdater(getController());
        // Links the proxy folder to the federated service that sent the invitation, creating the
        // settings or updating existing ones.
        folderSettingsUpdater.createOrUpdateProxyFolderSettings(
            foInfo, federationInvitation.getFederatedService()
        );

        logInfo(
            federationInvitation.getRecipientMail() +
            ": Successfully invited to " + federationInvitation.getFolderName() +
            " from " + federationInvitation.getFederatedService()
        );

        return StatusCode.OK.getCode();
    }

    /**
     * Sends an invitation deletion request to the federated service <br>
     * referenced at the given invitation.
     *
     * @param invitation
     *            the invitation to send to the federated service
     */
    public void sendInvitationDeletion(
        final @NotNull Invitation invitation
    ) {
        // No federated service attached - nothing to send
        if (invitation.getServer() == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // The key here is "invitation", whereas accept and decline send the OID under
            // "invitationID".
            jsonObject.put("invitation", invitation.getOID());
        } catch (JSONException e) {
            logWarning("Failed to create JSON object for federated invitation request: " + e);
            return;
        }

        // Uses the federationInvitationPath key with the invitationDeletionAction action;
        // sendInvitation uses the same path key with inviteAction.
        FederationURLBuilder urlBuilder = new FederationURLBuilder(
                invitation.getServer(),
                "federationInvitationPath")
                .addActionParameter(
                "invitationDeletionAction");

        if (urlBuilder == null) {
            logInfo("Invitation sync not supported for federation version: " +
                    invitation.getServer().getFederationVersion() +
                    " at " + invitation.getServer() +
                    ". Not sending request.");
            return;
        }
        // Neither an unreachable service nor a non-200 status is reported back to the caller. Both
        // only produce a warning, and nothing local is changed or retried.
        var httpResponse = sendPost(urlBuilder, jsonObject);

        if (httpResponse == null) {
            logWarning(
                "Unexpected response after sending federated invitation deletion to " +
                    invitation.getServer() + " . Reason: Service not reachable."
            );
        } else if (httpResponse.getStatusLine().getStatusCode() != StatusCode.OK.getCode()) {
            logWarning(
                "Unexpected response after sending federated invitation deletion request to " +
                    invitation.getServer() + " . Status code: " + httpResponse.getStatusLine().getStatusCode() +
                    " Reason: " + httpResponse.getStatusLine().getReasonPhrase()
            );
        }
    }

    /**
     * Send an accept message to the federated service referenced at the given <br>
     * invitation.
     *
     * @param invitation
     *            the invitation to send to the federated service
     */
    public void sendInvitationAccept(final @NotNull Invitation invitation) {
        // No federated service attached - nothing to send
        if (invitation.getServer() == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("invitationID", invitation.getOID());
            // "accepted" is sent as the string "true", not a JSON boolean. sendInvitationDecline
            // posts "false" to the same path key with a different action.
            jsonObject.put("accepted", "true");
        } catch (JSONException e) {
            logWarning("Failed to create JSON object for federated invitation request: " + e);
            return;
        }

        var urlBuilder = new FederationURLBuilder(
                invitation.getServer(),
                "federationInvitationAcceptDeclinePath")
                .addActionParameter(
                "inviteAcceptAction");

        if (urlBuilder == null) {
            logInfo("Invitation sync not supported for federation version: " +
                invitation.getServer().getFederationVersion() +
                    " at " + invitation.getServer() +
                    ". Not sending request.");
            return;
        }
        // As with deletion, a failure is only logged and the caller gets no result.
        var httpResponse = sendPost(urlBuilder, jsonObject);

        if (httpResponse == null) {
            logWarning(
                "Unexpected response after sending federated invitation accept to " +
                    invitation.getServer() + " . Reason: Service not reachable."
            );
        } else if (httpResponse.getStatusLine().getStatusCode() != StatusCode.OK.getCode()) {
            logWarning(
                "Unexpected response after sending federated invitation accept request to " +
                    invitation.getServer() + " . Status code: " + httpResponse.getStatusLine().getStatusCode() +
                    " Reason: " + httpResponse.getStatusLine().getReasonPhrase()
            );
        }
    }

    /**
     * Send a decline message to the federated service referenced at the given <br>
     * invitation. A not found response is only logged at fine level.
     *
     * @param invitation
     *            the invitation to send to the federated service
     */
    public void sendInvitationDecline(final @NotNull Invitation invitation) {
        // No federated service attached - nothing to send
        if (invitation.getServer() == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("invitationID", invitation.getOID());
            jsonObject.put("accepted", "false");
        } catch (JSONException e) {
            logWarning("Failed to create JSON object for federation account sync request: " + e);
            return;
        }

        var urlBuilder = new FederationURLBuilder(
                invitation.getServer(),
                "federationInvitationAcceptDeclinePath")
                .addActionParameter(
                "inviteDeclineAction");

        if (urlBuilder == null) {
            logInfo("Invitation sync not supported for federation version: " +
            invitation.getServer().getFederationVersion() +
                    " at " + invitation.getServer() +
                    ". Not sending request.");
            return;
        }
        var httpResponse = sendPost(urlBuilder, jsonObject);

        if (httpResponse == null) {
            logWarning(
                "Unexpected response after sending federated invitation decline to " +
                    invitation.getServer() + " . Reason: Service not reachable."
            );
        } else if (httpResponse.getStatusLine().getStatusCode() == StatusCode.NOT_FOUND.getCode()) {
            // Reached only for 404, which is tested before the generic non-200 branch. A missing
            // remote invitation is therefore logged at fine level rather than as a warning.
            logFine(
                "Not found while sending federated invitation decline to " +
                    invitation.getServer() + " . Status code: " + httpResponse.getStatusLine().getStatusCode() +
                    " Reason: " + httpResponse.getStatusLine().getReasonPhrase()
            );
        } else if (httpResponse.getStatusLine().getStatusCode() != StatusCode.OK.getCode()) {
            logWarning(
                "Unexpected response after sending federated invitation decline to " +
                    invitation.getServer() + " . Status code: " + httpResponse.getStatusLine().getStatusCode() +
                    " Reason: " + httpResponse.getStatusLine().getReasonPhrase()
            );
        }
    }

    /**
     * Sends an invitation to a federated service. In case no valid access token is available, <br>
     * a new access token is generated.
     * <p>
     * Things handled inside:<br>
     * - generation of access token if not already available<br>
     * - creation of invite json object<br>
     * - send invite json object<br>
     * - retrieve updated service information about allowing folder invitations<br>
     *
     * @param fedService
     *            the server info for the federated service to send the invitation to
     * @param invitation
     *            the already prepared invitation object
     * @param invitedAccount
     *            the invited account
     * @param sender
     *            the sender account (at local services)
     * @return status as http response code
     */
    public int sendInvitation(
        final @NotNull ServerInfo fedService,
        final @NotNull Invitation invitation,
        final Account invitedAccount,
        final @NotNull Account sender
    ) {
        // Computed before the JSON is built. It may validate existing tokens with the federated
        // service, delete stale ones and store a new token. When at least one existing token is
        // confirmed, the returned secret is empty and an empty access_token is sent.
        String accessTokenSecret = generateAccessTokenSecret(fedService, invitedAccount);

        // The access mode's enum name, e.g. READ_WRITE, is sent. Incoming invitations are parsed
        // back from such names by getSharePermission.
        String permission = invitation.getPermission().getMode().name();
        FolderInfo foInfo = invitation.getPermission().getFolder();

        JSONObject jsonObject = new JSONObject();

        try {
            // shareID and shareVersion are the same keys that sendFolderRename writes and
            // processFolderRename reads.
            jsonObject.put("shareID", foInfo.getId());
            jsonObject.put("shareVersion", foInfo.getVersion());
            jsonObject.put("invitationID", invitation.getOID());
            jsonObject.put("shareWith", federationAccountHandler.getAccountDetails(invitedAccount));
            jsonObject.put("name", foInfo.getName());
            jsonObject.put("sender", sender.getEmail());
            jsonObject.put("senderID", sender.getOID());
            jsonObject.put("senderDetails", federationAccountHandler.getAccountDetails(sender));
            // The sender's email fills both the sender and the owner field.
            jsonObject.put("owner", sender.getEmail());
            jsonObject.put("permission", permission);
            // Tells the receiver whether this server requires invitations to be accepted.
            // prepareInvitation checks the corresponding flag of incoming invitations to choose
            // between storing an invitation and granting directly.
            jsonObject.put("acceptInvitations", ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED.getValueBoolean(getController()));


            var protocolObject = new JSONObject();
            // The protocol block carries the token secret under the protocol name pf_classic.
            protocolObject.put("name", "pf_classic");
            protocolObject.put("access_token", accessTokenSecret);
            jsonObject.put("protocol", protocolObject);

            FederationURLBuilder urlBuilder = new FederationURLBuilder(
                    fedService,
                    "federationInvitationPath")
                    .addActionParameter(
                            "inviteAction");

            if (urlBuilder == null) {
                logWarning("Failed to construct URL for federated invitation with version: " +
                        fedService.getFederationVersion() +
                        " at " + fedService +
                        ". Not sending request.");
                return StatusCode.INTERNAL_SERVER_ERROR.getCode();
            }
            // Sending and reading the answer happen inside the try, so an IOException from reading
            // the body below also ends in 500.
            var httpResponse = sendPost(urlBuilder, jsonObject);

            if (httpResponse == null) {
                logWarning(
                    "Unexpected response after sending federated invitation request to " +
                            fedService + " . Reason: Service not reachable."
                );
                // No response maps to 503, while a refused request has its own status returned
                // as-is below.
                return StatusCode.SERVICE_UNAVAILABLE.getCode();
            }
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            // Both 201 and 200 count as success. Any other status is passed through unchanged,
            // e.g. a remote 403 is returned as 403.
            if (
                (statusCode != StatusCode.CREATED.getCode()) &&
                (statusCode != StatusCode.OK.getCode())
            ) {
                logWarning(
                    "Unexpected response after sending federated invitation request to " +
                            fedService + " . Status code: " + httpResponse.getStatusLine().getStatusCode() +
                            " Reason: " + httpResponse.getStatusLine().getReasonPhrase()
                );
                return  statusCode;
            }

            // The body is optional. A non-blank body must be a JSON object with a boolean
            // acceptInvitations; otherwise the JSONException is caught and 500 is returned. With a
            // non-blank body, 200 is returned right away without the success log.
            var jsonResponse = EntityUtils.toString(httpResponse.getEntity());
            if (StringUtils.isNotBlank(jsonResponse)) {
                var jsonObjectResponse = new JSONObject(jsonResponse);
                this.serviceAgreeInvitationsEnabled = jsonObjectResponse.getBoolean("acceptInvitations");
                return StatusCode.OK.getCode();
            } else {
                // A blank body falls back to this server's own configuration for the cached flag.
                this.serviceAgreeInvitationsEnabled = ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED.getValueBoolean(getController());
            }
            logInfo(
                invitedAccount +
                    ": Successfully invited at " + fedService.getWebUrl()
            );
            return StatusCode.OK.getCode();
        } catch (JSONException | IOException e) {
            logWarning("Failed to write JSON request for federated invite to " + fedService.getWebUrl());
            return StatusCode.INTERNAL_SERVER_ERROR.getCode();
        }
    }

    /**
     * Uses the remembered answer of the federated service, otherwise <br>
     * asks the federated service for its invitation config
     *
     * @param fedService
     * @return <code>true</code> if the federated service agrees <br>
     * to invitations for a folder
     */
    public boolean serviceAgreeInvitationsEnabled(
        final @NotNull ServerInfo fedService
    ) {
        // A cached true answers without any network call. A false is never cached by this method,
        // so each such call asks the service again.
        if (serviceAgreeInvitationsEnabled) {
            return true;
        }

        FederationURLBuilder urlBuilder = new FederationURLBuilder(
                fedService,
                "federationInvitationPath")
                .addActionParameter(
                "getInvitationConfig");

        if (urlBuilder == null) {
            logWarning(
                "Unexpected response after sending federation request to " +
                    fedService + " . Reason: Service not reachable."
            );
            return false;
        }
        // Only the status matters: 200 means yes, and any other status or no response means no.
        // The body is not read and the result is not written to the field.
        var httpResponse = sendGet(urlBuilder);

        if (httpResponse == null) {
            logWarning(
                "Unexpected response after asking " + fedService +
                    " for folder agree invitation enabled config. Reason: Service not reachable."
            );
            return false;
        }
        int statusCode = httpResponse.getStatusLine().getStatusCode();
        return statusCode == StatusCode.OK.getCode();
    }

    public void sendFolderRename(
        final @NotNull FolderInfo folderInfo
    ) {
        // The body is built once from the renamed folder and reused unchanged for every service.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shareID", folderInfo.getId());
            jsonObject.put("shareVersion", folderInfo.getVersion());
            jsonObject.put("name", folderInfo.getName());
        } catch (JSONException e) {
            logWarning("Failed to create JSON object for folder rename request: " + e);
            return;
        }

        // send rename request to each validated federated service
        for (ServerInfo fedService : daoProvider.getServerInfoDAO().getValidatedFederatedServices()) {
            // Each service gets its own try, so a RuntimeException for one service is logged and
            // the loop continues with the next.
            try {
                FederationURLBuilder urlBuilder = new FederationURLBuilder(
                        fedService,
                        "federationFolderRenamePath")
                        .addActionParameter(
                        "folderRenameAction");
                if (urlBuilder == null) {
                    logInfo(
                        folderInfo + ": sendFolderRename unsupported at " + fedService + ". Not sending request."
                    );
                    continue;
                }
                logInfo(folderInfo + ": sendFolderRename to " + fedService);

                // No result is collected: failures per service are only logged and the method
                // returns nothing.
                var httpResponse = sendPost(urlBuilder, jsonObject);

                if (httpResponse == null) {
                    logWarning(
                        folderInfo + ": sendFolderRename Service not reachable: " + fedService
                    );
                    continue;
                }

                if (httpResponse.getStatusLine().getStatusCode() != StatusCode.OK.getCode()) {
                    logWarning(
                        folderInfo + ": sendFolderRename Unexpected response from " + fedService
                            + " . Status code: " + httpResponse.getStatusLine().getStatusCode() +
                            " Reason: " + httpResponse.getStatusLine().getReasonPhrase()
                    );
                }
            } catch (RuntimeException e) {
                logWarning(
                    folderInfo + ": sendFolderRename " + e, e
                );
            }
        }
    }

    /**
     * Applies a rename received from a federated service to the local folder found by shareID.
     */
    public StatusCode processFolderRename(JSONObject jsonObject) {
        try {
            // The rename runs as the system account. The session is set before any parsing, so the
            // finally block destroys it whether the method returns 200, 404 or 400.
            WebSession.set(SecurityManagerServer.getInstance(getController()).getSystemAccount(), false);

            String folderID = jsonObject.getString("shareID");
            String folderName = jsonObject.getString("name");
            // shareVersion must be present and numeric, otherwise the JSONException yields 400,
            // yet the value is only logged.
            int version = jsonObject.getInt("shareVersion");

            // An unknown folder ID yields 404 and nothing is renamed.
            FolderInfo folderInfo = DAOProvider.getInstance(getController()).getFolderInfoDAO().findByID(folderID);
            if (folderInfo == null) {
                return StatusCode.NOT_FOUND;
            }

            logInfo(
                folderInfo + ": Processing folder rename to " + folderName + "/" + folderID + "/" + version
            );

            FolderService folderService = ServiceRegistry.getService(getController(), FolderService.class);
            // Runtime exceptions from the rename are not caught here; they propagate after the
            // session is destroyed.
            folderService.renameFolder(folderInfo, folderName);
        } catch (JSONException e) {
            logWarning("Failed to retrieve JSON object for folder rename request: " + e);
            return StatusCode.BAD_REQUEST;
        } finally {
            WebSession.destroy();
        }
        return StatusCode.OK;
    }

    /**
     * Delete the local invitation with the given ID
     *
     * @param invitationID
     * @return Status Code
     */
    public int processInvitationDeletion(final @NotNull String invitationID) {
        Invitation invitation = daoProvider.getInvitationDAO().findByID(invitationID);

        // An unknown ID yields 400 here, whereas processInvitationAcceptDecline answers 404 for
        // the same case.
        if (invitation == null) {
            return StatusCode.BAD_REQUEST.getCode();
        }

        // Only the local invitation record is removed; nothing is sent to the federated service.
        daoProvider.getInvitationDAO().delete(invitation);

        logInfo("Successfully deleted invitation " + invitationID);

        return StatusCode.OK.getCode();
    }

    /**
     * Accept or decline a given invitation - only affects local invitation objects
     *
     * @param invitationID
     * @param status - invitation status to set
     * @return Status Code
     */
    public int processInvitationAcceptDecline(final @NotNull String invitationID, boolean status) {
        Invitation invitation = daoProvider.getInvitationDAO().findByID(invitationID);

        if (invitation == null) {
            // return not found
            return StatusCode.NOT_FOUND.getCode();
        }

        // change the invitation status locally
        ServerSecurityService serverSecurityService = (ServerSecurityService) Server.getInstance(getController()).getServiceRegistry().getService(SecurityService.class);
        // The recipient is lower-cased and trimmed before the email lookup, e.g. " User@Host " is
        // looked up as "user@host".
        try {
            // The service lets only the recipient (here its proxy account) accept or decline
            WebSession.set(daoProvider.getAccountDAO().findByEmail(
                invitation.getRecipient().toLowerCase().trim()), false);
            // true accepts and false declines; no other state is changed here.
            if (status) {
                serverSecurityService.acceptInvitation(invitation, true);
            }
            else {
                serverSecurityService.declineInvitation(invitation, true);
            }
        }
        finally {
            // The session is destroyed even when accept or decline throws.
            WebSession.destroy();
        }

        return StatusCode.OK.getCode();
    }

    public String generateAccessTokenSecret(
        final @NotNull ServerInfo fedService,
        final @NotNull Account invitedAccount
    ) {
        // Every token stored for this account and this service is examined.
        Collection<Token> accessTokens = daoProvider.getTokenDAO().findByAccountAndService(
                invitedAccount.getOID(), fedService.getId()
        );

        boolean hasValidAccessToken = false;
        for (Token token : accessTokens) {
            // Tokens that are invalid locally are deleted without asking the service.
            if (!token.isValid()) {
                daoProvider.getTokenDAO().delete(token);
                continue;
            }

            // Ask the federated service whether the token is still valid;
            // no answer keeps the token untouched
            Boolean tokenStillValid = new FederationAccountHandler(getController()).sendTokenValidationRequest(
                    invitedAccount, token);
            // No answer (null) keeps the token but does not count as valid. A new token is still
            // generated below unless another token was confirmed.
            if (tokenStillValid == null) {
                continue;
            }

            // The loop continues after a confirmed token, so every remaining token is still
            // checked and possibly deleted.
            if (tokenStillValid) {
                logFine(invitedAccount.getEmail() + ": Re-using access token at " + fedService);
                hasValidAccessToken = true;
            }
            else {
                daoProvider.getTokenDAO().delete(token);
                logInfo(invitedAccount.getEmail() + ": Refreshing access token at " + fedService);
            }
        }

        // Stays empty when a confirmed token exists, because the stored secret is not read back.
        // Only a newly created token yields a secret.
        String accessTokenSecret = "";
        if (!hasValidAccessToken) {
            Token accessToken = Token.newAccessToken(invitedAccount.createInfo(), fedService);
            // The secret is taken before the validity check. The token is stored even if that
            // check fails, after only a warning.
            accessTokenSecret = accessToken.generateSecret();

            if (!accessToken.isValid()) {
                logWarning(
                    "Unable to generate valid access token for " + invitedAccount.getUsername()
                );
            }

            daoProvider.getTokenDAO().store(accessToken);

            // The guard avoids building the log text unless fine logging is on.
            if (isFine()) {
                logFine(
                    accessToken.getAccountInfo().getUsername() +
                        ": Generated access token at " + fedService
                );
            }
        }

        return accessTokenSecret;
    }

    /**
     * Validate whether a federated invitation may be accepted for the folder <br>
     * addressed by the given folder ID.
     *
     * @param folderID
     *            the folder ID to validate
     * @return <code>false</code> if the folder settings point to a cluster server, <br>
     * otherwise <code>true</code>
     */
    private boolean validFolder(final @NotNull String folderID) {
        // check if the folder settings indicate a folder at this server
        FolderSettings foSettings = daoProvider.getFolderSettingsDAO().findByID(folderID);
        // No settings means the folder is unknown here, so the invitation may create a new proxy
        // folder.
        if (foSettings == null) {
            return true;
        }

        // a folder served by the own cluster can't be the target of a federated invitation
        if (foSettings.getServer() != null && foSettings.getServer().isClusterServer()) {
            logWarning(
                 "Rejected federated invitation from ... to local folder " +
                     foSettings.getFolder().getLocalizedName() + "/" + foSettings.getFolder().getId()
            );
            return false;
        }

        return true;
    }

    /**
     * Create the proxy sender account and find or create the recipient <br>
     * account for the given federated invitation, then create the local <br>
     * invitation or grant the permission directly
     *
     * @param federationInvitation
     *            the federated invitation to be prepared
     */
    private void prepareInvitation(
        final @NotNull FederationInvitation federationInvitation,
        final @NotNull FolderInfo foInfo
    ) {
        // Created first. It receives its folder permission and is stored even if a later step of
        // this method throws.
        Account senderAccount = createProxySenderAccount(federationInvitation, foInfo);

        if (senderAccount == null) {
            throw new NullPointerException(
                "Can't provide sender proxy account for federated invitation: " + federationInvitation.toString()
            );
        }

        // The recipient is looked up by account ID, then by email. Failing both, a new account is
        // created from the recipient account ID, named by the recipient mail and activated at
        // once.
        Account account = daoProvider.getAccountDAO().findByID(federationInvitation.getRecipientAccountID());
        if (account == null) {
            // find by email if ID did not deliver result
            account = daoProvider.getAccountDAO().findByEmail(federationInvitation.getRecipientMail());

            if (account == null) {
                account = AccountFactory.createAccountWithLanguage(getController(),
                        federationInvitation.getRecipientAccountID());
                account.setUsername(federationInvitation.getRecipientMail());
                account.setActivationDate(new Date());
            }
        }

        String accessToken = federationInvitation.getAccessToken();
        // A non-blank access token from the sender is bound to the recipient account for that
        // federated service. The account is stored in this branch.
        if (StringUtils.isNotBlank(accessToken)) {
            account.setToken(federationInvitation.getFederatedService(), accessToken);
            daoProvider.getAccountDAO().store(account);
        }

        // An unknown or unsupported permission name throws here, after both accounts have been
        // handled.
        FolderPermission shareAccountPermission = getSharePermission(
            foInfo, federationInvitation.getFolderPermission()
        );

        // create invitation with sender_account and recipient_account below
        Invitation localInvitation = new Invitation(shareAccountPermission, federationInvitation.getInvitationID());
        // The invitation refers to sender and recipient by username; for a newly created recipient
        // that username is the recipient mail.
        localInvitation.setSender(senderAccount.getUsername());
        localInvitation.setRecipient(account.getUsername());
        localInvitation.setServer(federationInvitation.getFederatedService());
        localInvitation.setPermission(shareAccountPermission);

        // If either side requires acceptance, the invitation is stored and waits for the
        // recipient. For example, a remote flag of false with a local configuration of true still
        // stores it.
        if (
            federationInvitation.acceptInvitations() ||
            ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED.getValueBoolean(getController())
        ) {
            daoProvider.getInvitationDAO().store(localInvitation);
        } else {
            // neither side requires invitations to be accepted - grant the permission directly
            try {
                // The grant runs as the system account, and the session is destroyed even if the
                // grant throws.
                WebSession.set(SecurityManagerServer.getInstance(getController()).getSystemAccount(), false);
                ServerSecurityService serverSecurityService = (ServerSecurityService) Server.getInstance(getController()).getServiceRegistry().getService(SecurityService.class);
                serverSecurityService.setFolderPermission(account.createInfo(), foInfo, shareAccountPermission, true);
            } finally {
                WebSession.destroy();
            }
        }

        // Runs in both branches, so an invitation that was not stored is still sent to the
        // recipient's nodes and by email.
        notifyAboutCreation(senderAccount, account, localInvitation);

    }

    private FolderPermission getSharePermission(
        final @NotNull FolderInfo foInfo,
        final @NotNull String permission
    ) {
        // valueOf throws IllegalArgumentException for a name outside AccessMode. For example,
        // "READ_WRITE" passes and yields the READ_WRITE permission on foInfo, while any existing
        // mode other than READ, READ_WRITE or ADMIN throws IllegalStateException.
        AccessMode mode = AccessMode.valueOf(permission);
        if (mode != AccessMode.READ && mode != AccessMode.READ_WRITE &&
            mode != AccessMode.ADMIN) {
            throw new IllegalStateException("Only READ and READ_WRITE permission not supported! You'r permission: " +
                    permission);
        }
        return FolderPermission.get(foInfo, mode);
    }

    /**
     * Notify about a created local invitation representing a remote federated invitation.
     *
     * @param localInvitation
     *            the local invitation as representation of the federated invitation
     */
    private void notifyAboutCreation(final @NotNull Account sender, final @NotNull Account recipient, final @NotNull Invitation localInvitation)
    {
        // Without a security manager the node messages are skipped, but the account state update
        // and the email still happen.
        SecurityManagerServer secMan = SecurityManagerServer.getInstance(getController());
        if (secMan != null) {
            Collection<Member> nodes = secMan.findSessionNodes(recipient);
            // Completely connected nodes get the invitation right away; others get a scheduled
            // SendMessageTask addressed by node ID.
            for (Member node : nodes) {
                if (node.isCompletelyConnected()) {
                    node.sendMessagesAsynchron(localInvitation);
                } else {
                    getController().getTaskManager().scheduleTask(
                            new SendMessageTask(localInvitation, node.getId()));
                }
            }
        }
        // notify about change
        new AccountStateNotifier(getController()).updateAccountStates(recipient);

        // The email goes to the address EmailUtil resolves for the recipient, with the invitation
        // and the sender account handed to the process.
        InvitationProcess invitationProcess = new InvitationProcess(getController(), localInvitation, sender);
        String recipientEmail = EmailUtil.getInstance(getController()).retrieveEmail(recipient);
        invitationProcess.sendInvitationEmail(recipientEmail);
    }

    /**
     * Create the proxy sender account at the local services based on the <br>
     * sender account info object in the federated invitation
     *
     * @param federationInvitation
     *            the federated invitation to prepare
     */
    private Account createProxySenderAccount(
        final @NotNull FederationInvitation federationInvitation,
        final @NotNull FolderInfo folderInfo
    ) {
        // A null from the account handler is passed on; prepareInvitation turns it into a
        // NullPointerException.
        Account senderAccount = federationAccountHandler.createProxySenderAccount(federationInvitation);
        if (senderAccount == null) {
            return null;
        }

        // The proxy sender's permission comes from a fixed constant passed by name through
        // getSharePermission. That constant must be READ, READ_WRITE or ADMIN, or this call
        // throws.
        FolderPermission senderAccountPermission = getSharePermission(
            folderInfo, FederationConstants.INVITATION_PROXY_SENDER_PERMISSION.name()
        );
        senderAccount.grant(senderAccountPermission);
        // Stored after the grant, so the permission is persisted together with the account.
        daoProvider.getAccountDAO().store(senderAccount);

        return senderAccount;
    }
}
