/*
 * Reads one invitation JSON object from a federated service into fields that only the constructor
 * sets, and exposes them through getters, most of them package-private. The JSON field names come
 * straight from FederationConstants rather than through its version lookup, so parsing does not
 * depend on the remote service's protocol version. The ServerInfo passed in records which service
 * sent the invitation.
 */
package de.prinonor.powerfolder.server.federation;

import de.prinonor.powerfolder.light.ServerInfo;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "unused"})
public class FederationInvitation {

    private String accountID;
    private String accountMail;
    private String folderID;
    private String folderName;
    private String folderPermission;
    private String invitationID;
    private String invitationSender;
    private String invitationSenderID;
    private JSONObject invitationSenderDetails;
    private boolean acceptInvitations;
    private String accessToken;

    // info about federated service
    private ServerInfo fedService;

    // Every listed field must be present, because org.json's getJSONObject, getString and
    // getBoolean throw JSONException on a missing key, so one absent field aborts construction.
    // The recipient id and username come from the nested shareWith object and the access token
    // from the nested protocol object, e.g.
    // {"shareWith":{"id":"a","username":"b"},"protocol":{"access_token":"t"},...}.
    public FederationInvitation(JSONObject invitation, ServerInfo fedService) throws
            JSONException,
            IllegalStateException {
        JSONObject accountJSON = invitation.getJSONObject(FederationConstants.RECIPIENT_DETAILS);
        this.accountID = accountJSON.getString(FederationConstants.ACCOUNT_ID);
        this.accountMail = accountJSON.getString(FederationConstants.ACCOUNT_USERNAME);
        // The folder id is read from the shareID field, not from the folder field.
        this.folderID = invitation.getString(FederationConstants.SHARE_ID);
        this.folderName = invitation.getString(FederationConstants.FOLDER_NAME);
        this.folderPermission = invitation.getString(FederationConstants.FOLDER_PERMISSION);
        this.invitationID = invitation.getString(FederationConstants.INVITATION_ID);
        this.invitationSender = invitation.getString(FederationConstants.INVITATION_SENDER);
        this.invitationSenderID = invitation.getString(FederationConstants.INVITATION_SENDER_ID);
        this.invitationSenderDetails = invitation.getJSONObject(FederationConstants.INVITATION_SENDER_DETAILS);
        // Read with getBoolean from the acceptInvitations field.
        this.acceptInvitations = invitation.getBoolean(FederationConstants.REMOTE_SERVICE_INVITATION_CONFIG);
        JSONObject protocol = invitation.getJSONObject(FederationConstants.PROTOCOL);
        this.accessToken = protocol.getString(FederationConstants.ACCESS_TOKEN);

        // The service info is taken as passed, not read from the JSON.
        this.fedService = fedService;
    }

    /* getters */

    String getRecipientAccountID() {
        return accountID;
    }

    // Returns the value read from shareID.
    String getFolderID() {
        return folderID;
    }

    String getAccessToken() {
        return accessToken;
    }

    String getSenderMail() {
        return invitationSender;
    }

    String getSenderID() {
        return invitationSenderID;
    }

    ServerInfo getFederatedService() {
        return fedService;
    }

    JSONObject getInvitationSenderDetails() {
        return invitationSenderDetails;
    }

    public String getInvitationID() {
        return invitationID;
    }

    // Returns the value read from the recipient's username field.
    public String getRecipientMail() {
        return accountMail;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderPermission() {
        return folderPermission;
    }

    boolean acceptInvitations() {
        return acceptInvitations;
    }

    @Override
    public String toString() {
        return "FederationInvitation{" +
                "accountID='" + accountID + '\'' +
                ", accountMail='" + accountMail + '\'' +
                ", folderID='" + folderID + '\'' +
                ", folderName='" + folderName + '\'' +
                ", folderPermission='" + folderPermission + '\'' +
                ", invitationID='" + invitationID + '\'' +
                ", invitationSender='" + invitationSender + '\'' +
                ", invitationSenderID='" + invitationSenderID + '\'' +
                ", invitationSenderDetails=" + invitationSenderDetails +
                ", acceptInvitations=" + acceptInvitations +
                ", accessToken='" + accessToken + '\'' +
                ", fedService=" + fedService +
                '}';
    }
}
