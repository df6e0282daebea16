/*
 * Holds the field names, header names and URL paths of the federation protocol, and translates
 * generic keys into the names a remote service of a given protocol version expects. Two static
 * lookup tables are filled once when the class is loaded and are only read afterwards: one for
 * version "11.6" and one for every other version string. A caller builds an instance with the
 * remote service's version string and calls get with one of the generic KEY_* constants. The
 * instance picks the table and returns the mapped value, or null when that table has no entry. The
 * remaining constants are used directly as JSON field names and limits.
 */
package de.prinonor.powerfolder.server.federation;

import de.prinonor.powerfolder.security.AccessMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Instances carry only the version string; all table data is static and shared by every instance.
 */
public final class FederationConstants {

    /**
     * the minimum group access mode required to send a federation invitation from through a proxy account
     */
    public static AccessMode INVITATION_PROXY_SENDER_PERMISSION = AccessMode.ADMIN;

    /**
     * Timeout in milliseconds for connections to a federation service.
     */
    public static final int CONNECTION_TIMOUT_MS = 1000 * 30;

    /**
     * version string of the first federation protocol
     */
    public static final String V1 = "11.6";

    // federation communication constants

    public static final String MAIL                             = "email";
    /**
     * Field names that both tables map onto these same strings, so they do not differ between
     * versions.
     */
    public static final String ACTION                           = "action";
    public static final String VALIDATION_CODE                  = "validationCode";
    public static final String SERVICE_URL                      = "serviceURL";


    /**
     * Action names sent as values; both tables map their generic keys to the same text, so
     * KEY_ACTION_INVITE resolves to "invite" for any version.
     */
    public static final String INVITE                           = "invite";
    public static final String CREATE                           = "create";
    public static final String DELETE                           = "delete";
    public static final String GET_ALL                          = "getAll";
    public static final String PROCESS                          = "process";
    public static final String CONFIRM                          = "confirm";
    public static final String EXISTS                           = "exists";
    /**
     * Name of the nested JSON object holding the recipient account; FederationInvitation reads the
     * id and username from it.
     */
    public static final String RECIPIENT_DETAILS                = "shareWith";
    public static final String REACHABLE                        = "reachable";

    // protocol 1.0 specific constants
    public static final String V1_VALIDATE                      = "validateService";
    /**
     * Names used only by the 11.6 table; the other table resolves the same generic keys to
     * VALIDATE and INVALIDATE instead, so KEY_ACTION_INVALIDATE_SERVICE gives "invalidateService"
     * for 11.6 and "invalidate" otherwise.
     */
    public static final String V1_INVALIDATE                    = "invalidateService";
    @SuppressWarnings("javadoc")
    public static final String V1_PROVIDER_REQUEST_TOKEN        = "providerRequestToken";
    public static final String V1_PROVIDER_URL                  = "providerUrl";
    public static final String V1_VALIDATE_REQUEST_TOKEN        = "validateRequestToken";
    /**
     * KEY_REQUEST_TOKEN has this same text, so for 11.6 both the header key and the body key
     * resolve to "requestToken".
     */
    public static final String V1_REQUEST_TOKEN                 = "requestToken";
    /**
     * For 11.6 the generic KEY_INVITATION_ID resolves to this name, while other versions get
     * INVITATION.
     */
    public static final String V1_ACCESS_TOKEN                  = "accessToken";


    // protocol 2.0+ specific constants
    public static final String CHANGE_PERMISSION                = "changePermission";
    /**
     * Only the second table maps these action names, so for 11.6 get returns null for the
     * permission change, detail change, account deletion, token validation and detail actions.
     */
    public static final String CHANGE_DETAILS                   = "changeDetails";
    public static final String ACCOUNT_DELETION                 = "accountDeletion";
    public static final String ACCOUNT_TOKEN_VALIDATION         = "accountTokenValidation";
    public static final String GET_DETAILS                      = "getDetails";
    /**
     * Value that KEY_HEADER_FEDERATION_VERSION resolves to; the 11.6 table has no entry for that
     * header key.
     */
    public static final String SERVICE_VERSION                  = "serviceVersion";
    /**
     * In the second table this one name serves KEY_VALIDATE, KEY_ACTION_VALIDATE_REQUEST_TOKEN and
     * KEY_ACTION_VALIDATE_SERVICE alike.
     */
    public static final String VALIDATE                         = "validate";
    public static final String INVALIDATE                       = "invalidate";
    public static final String ACCEPT                           = "accept";
    public static final String DECLINE                          = "decline";
    public static final String FOLDER_RENAME                    = "folderRename";
    public static final String GET_VERSION                      = "getVersion";
    public static final String GET_CONFIG                       = "getConfig";
    public static final String INVITATION_DELETION              = "invitationDeletion";
    /**
     * KEY_CONFIG_KEY has the same text "key", so its second-table entry maps the string to itself;
     * the 11.6 table has no such entry.
     */
    public static final String KEY                              = "key";
    public static final String INVITATION                       = "invitation";

    // keys used for readibility
    public static final String FOLDER_ID                        = "folder";
    /**
     * FederationInvitation takes the folder identifier from this field, not from FOLDER_ID.
     */
    public static final String SHARE_ID                         = "shareID";
    /**
     * Same text as FOLDER_PERMISSION, so either constant names the same JSON field.
     */
    public static final String PERMISSION_TYPE                  = "permission";


    public static final String CREATE_PROXY_ACCOUNT             = "createProxyAccount";

    public static final String DELETE_PERMISSION                = "DELETE";

    // CREATE INVITATION
    public static final String FOLDER_NAME                      = "name";
    /**
     * FOLDER_NAME is the plain JSON field "name" of an incoming invitation.
     */
    public static final String FOLDER_PERMISSION                = "permission";

    // CREATE RESPONSE
    public static final String INVITATION_ID                    = "invitationID";
    /**
     * Sender mail and id fields, exposed by FederationInvitation through getSenderMail and
     * getSenderID.
     */
    public static final String INVITATION_SENDER                = "sender";
    public static final String INVITATION_SENDER_ID             = "senderID";

    // GET_ALL
    public static final String INVITATION_SENDER_DETAILS        = "senderDetails";
    public static final String INVITATION_ACCEPT                = "accepted";
    /**
     * Boolean field saying whether the remote service takes invitations; FederationInvitation
     * reads it with getBoolean, so a missing value fails parsing.
     */
    public static final String REMOTE_SERVICE_INVITATION_CONFIG = "acceptInvitations";
    /**
     * Its text equals KEY_ACTION_GET_INVITATION_CONFIG, so the second table maps that string to
     * itself.
     */
    public static final String GET_REMOTE_SERVICE_INVITATION_CONFIG
                                                                = "getInvitationConfig";

    // after creating an invitation
    public static final String PROTOCOL                         = "protocol";
    /**
     * Field inside the invitation's protocol object that holds the access token.
     */
    public static final String ACCESS_TOKEN                     = "access_token";

    public static final String PROXY_ACCOUNT_ID                 = "proxyAccountID";
    public static final String PROXY_ACCOUNT_MAIL               = "proxyAccountMail";

    public static final String MERGE_ACCOUNT_ID                 = "mergeAccountID";
    public static final String MERGE_ACCOUNT_USERNAME           = "mergeAccountUsername";
    public static final String MERGE_ACCOUNTS                   = "mergeAccounts";
    /**
     * Same text as KEY_ACTION_CONVERT_TO_FEDERATED_ACCOUNT, so that table entry returns
     * "convertAccount" unchanged.
     */
    public static final String CONVERT_TO_FEDERATED_ACCOUNT     = "convertAccount";

    // Federation User
    public static final String ACCOUNT_ID                       = "id";
    /**
     * KEY_ACCOUNT_USERNAME resolves here only in the second table, while KEY_ACCOUNT_ID resolves
     * to ACCOUNT_ID in both.
     */
    public static final String ACCOUNT_USERNAME                 = "username";

    public static final String ACCOUNT_TITLE                    = "title";
    public static final String ACCOUNT_FIRSTNAME                = "firstname";
    public static final String ACCOUNT_SURNAME                  = "surname";

    public static final String ACCOUNT_TELEPHONE                = "telephone";
    public static final String ACCOUNT_MAIL                     = "mail";

    public static final String ACCOUNT_MAILS                    = "mails";
    public static final String ACCOUNT_AVATAR                   = "avatar";
    public static final String ACCOUNT_TOKEN_HASHED_SALTED      = "tokenHashedSalted";
    public static final String ACCOUNT_LAST_LOGIN               = "lastLogin";
    public static final String ACCOUNT_REGISTERED               = "registered";

    /**
     * 100kb maximum size for federation avatar uploads
     */
    public static final long AVATAR_UPLOAD_MAX_SIZE = 1024 * 100;

    // http header keys
    public static final String SERVICE_REQUEST_TOKEN            = "serviceRequestToken";
    /**
     * KEY_HEADER_REQUEST_TOKEN resolves to "requestToken" for 11.6 and to SERVICE_REQUEST_TOKEN
     * otherwise; KEY_HEADER_SERVICE_URL resolves to "serviceURL" in both.
     */
    public static final String KEY_HEADER_REQUEST_TOKEN         = "headerRequestToken";
    public static final String KEY_HEADER_SERVICE_URL           = "serviceURL";
    /**
     * Only the 11.6 table maps the provider header, to "providerUrl"; for other versions get
     * returns null for it.
     */
    public static final String KEY_HEADER_PROVIDER_URL          = "providerURL";
    /**
     * Only the second table maps this header.
     */
    public static final String KEY_HEADER_FEDERATION_VERSION    = "federationVersion";

    // keys for json mapping
    public static final String KEY_ACTION_VALIDATE_REQUEST_TOKEN = "validateRequestTokenAction";
    /**
     * Each KEY_ACTION_* value is only a lookup key, and the text sent is whatever get returns: for
     * example, KEY_ACTION_FOLDER_RENAME gives "folderRename" in both tables.
     */
    public static final String KEY_ACTION_VALIDATE_SERVICE  = "validateServiceAction";
    public static final String KEY_ACTION_INVALIDATE_SERVICE = "invalidateServiceAction";
    public static final String KEY_ACTION_INVITE            = "inviteAction";
    public static final String KEY_ACTION_INVITATION_ACCEPT = "inviteAcceptAction";
    public static final String KEY_ACTION_INVITATION_DECLINE = "inviteDeclineAction";
    public static final String KEY_ACTION_FOLDER_RENAME     = "folderRenameAction";
    public static final String KEY_ACTION_CREATE            = "createAction";
    public static final String KEY_ACTION_GET_ALL           = "getAllAction";
    public static final String KEY_ACTION_DELETE            = "deleteAction";
    public static final String KEY_ACTION_GET_VERSION       = "getVersionAction";
    /**
     * KEY_ACTION_GET_CONFIG and the keys from KEY_ACTION_INVITATION_DELETION through
     * KEY_ACTION_GET_INVITATION_CONFIG exist only in the second table, so for 11.6 get returns
     * null for them.
     */
    public static final String KEY_ACTION_GET_CONFIG        = "getConfigAction";
    public static final String KEY_ACTION_PROCESS_CONFIRMATION  = "processAction";
    public static final String KEY_ACTION_SEND_CONFIRMATION  = "confirmAction";
    /**
     * Same text as EXISTS, so the lookup returns the key itself in both tables.
     */
    public static final String KEY_ACTION_EXISTS            = "exists";
    public static final String KEY_ACTION_INVITATION_DELETION = "invitationDeletionAction";
    public static final String KEY_ACTION_PERMISSION_CHANGE = "changePermissionAction";
    public static final String KEY_ACTION_ACCOUNT_DETAILS_CHANGE = "changeDetailsAction";
    public static final String KEY_ACTION_ACCOUNT_DELETION  = "accountDeletionAction";
    public static final String KEY_ACTION_ACCOUNT_TOKEN_VALIDATION  = "accountTokenValidationAction";
    public static final String KEY_ACTION_GET_ACCOUNT_DETAILS  = "getDetailsAction";
    /**
     * Both keys equal the action names they map to, so their second-table entries return the key
     * unchanged.
     */
    public static final String KEY_ACTION_CONVERT_TO_FEDERATED_ACCOUNT  = "convertAccount";
    public static final String KEY_ACTION_CREATE_PROXY_ACCOUNT  = "createProxyAccount";
    public static final String KEY_ACTION_MERGE_ACCOUNTS    = "mergeAccounts";
    public static final String KEY_ACTION_GET_INVITATION_CONFIG = "getInvitationConfig";
    /**
     * Mapped in both tables to "reachable", which differs from the key text "isReachable".
     */
    public static final String KEY_ACTION_REACHABLE         = "isReachable";

    /**
     * Map lookups go by text, and KEY_ACCESS_TOKEN has the same text as KEY_INVITATION_ID, so both
     * reach one entry: "accessToken" for 11.6 and "invitation" otherwise.
     */
    public static final String KEY_INVITATION_ID            = "invitationID";
    public static final String KEY_ACCESS_TOKEN             = "invitationID";
    /**
     * Several keys here alias existing field names, so their table entry maps a string to itself:
     * KEY_MAIL is "email" and resolves to "email".
     */
    public static final String KEY_REQUEST_TOKEN            = V1_REQUEST_TOKEN;
    public static final String KEY_CONFIG_KEY               = "key";
    public static final String KEY_VALIDATION_CODE          = VALIDATION_CODE;
    public static final String KEY_VALIDATE                 = VALIDATE;
    public static final String KEY_MAIL                     = MAIL;
    public static final String KEY_ACTION                   = ACTION;
    public static final String KEY_PROVIDER_REQUEST_TOKEN   = V1_PROVIDER_REQUEST_TOKEN;
    /**
     * Mapped only in the second table.
     */
    public static final String KEY_ACCOUNT_USERNAME         = "accountUsername";
    public static final String KEY_ACCOUNT_ID               = "accountID";


    // paths
    public static final String KEY_PATH_FEDERATION          = "federation";
    /**
     * Path keys resolve to URL paths; for example, KEY_PATH_FEDERATION_INVITATION gives
     * "/ocm/shares" for 11.6 and "/federation/v2/invitation" otherwise.
     */
    public static final String KEY_PATH_FEDERATION_SERVICE  = "federationServicePath";
    public static final String KEY_PATH_FEDERATION_INVITATION = "federationInvitationPath";
    public static final String KEY_PATH_FEDERATION_INVITATION_ACCEPT_DECLINE = "federationInvitationAcceptDeclinePath";
    public static final String KEY_PATH_FEDERATION_FOLDER_RENAME = "federationFolderRenamePath";
    public static final String KEY_PATH_FEDERATION_ACCOUNTS = "federationAccountsPath";
    /**
     * For 11.6 this shares "/api/federation" with the accounts path, while the second table gives
     * it "/federation/v2/service/table".
     */
    public static final String KEY_PATH_FEDERATION_TABLE    = "federationTablePath";

    // data structure that map from "generic" keys to the required
    // key values depending on the services' federation version
    // and/or the services' role within the current communication
    private static final Map<String, String> v1Mapping = new HashMap<>();
    /**
     * Table for every version other than 11.6; get reads exactly one of the two per call.
     */
    private static final Map<String, String> v2Mapping = new HashMap<>();

    static {
        // fill 11.6 mapping
        v1Mapping.put(KEY_MAIL, MAIL);
        // Same key as KEY_VALIDATION_CODE, since that constant aliases VALIDATION_CODE.
        v1Mapping.put(VALIDATION_CODE, VALIDATION_CODE);
        v1Mapping.put(ACTION, ACTION);

        // These action names are the same text in both tables.
        v1Mapping.put(FederationConstants.KEY_ACTION_INVITE, FederationConstants.INVITE);
        v1Mapping.put(FederationConstants.KEY_ACTION_CREATE, FederationConstants.CREATE);
        v1Mapping.put(FederationConstants.KEY_ACTION_DELETE, FederationConstants.DELETE);
        v1Mapping.put(FederationConstants.KEY_ACTION_GET_ALL, FederationConstants.GET_ALL);
        v1Mapping.put(FederationConstants.KEY_ACTION_PROCESS_CONFIRMATION, FederationConstants.PROCESS);
        v1Mapping.put(FederationConstants.KEY_ACTION_SEND_CONFIRMATION, FederationConstants.CONFIRM);
        v1Mapping.put(FederationConstants.KEY_ACTION_EXISTS, FederationConstants.EXISTS);

        // Header keys map to the 11.6 names; KEY_HEADER_REQUEST_TOKEN and KEY_REQUEST_TOKEN both
        // end at "requestToken".
        v1Mapping.put(FederationConstants.KEY_HEADER_REQUEST_TOKEN, FederationConstants.V1_REQUEST_TOKEN);
        v1Mapping.put(FederationConstants.KEY_HEADER_SERVICE_URL, FederationConstants.SERVICE_URL);
        v1Mapping.put(FederationConstants.KEY_HEADER_PROVIDER_URL, FederationConstants.V1_PROVIDER_URL);
        v1Mapping.put(FederationConstants.KEY_PROVIDER_REQUEST_TOKEN, FederationConstants.V1_PROVIDER_REQUEST_TOKEN);

        // The validation and invalidation actions keep their distinct 11.6 names here, unlike the
        // shared "validate" and "invalidate" of the second table.
        v1Mapping.put(FederationConstants.KEY_ACTION_VALIDATE_REQUEST_TOKEN, FederationConstants.V1_VALIDATE_REQUEST_TOKEN);
        v1Mapping.put(FederationConstants.KEY_ACTION_VALIDATE_SERVICE, FederationConstants.V1_VALIDATE);
        v1Mapping.put(FederationConstants.KEY_ACTION_INVALIDATE_SERVICE, FederationConstants.V1_INVALIDATE);
        v1Mapping.put(FederationConstants.KEY_ACTION_INVITATION_ACCEPT, FederationConstants.ACCEPT);
        v1Mapping.put(FederationConstants.KEY_ACTION_INVITATION_DECLINE, FederationConstants.DECLINE);
        v1Mapping.put(FederationConstants.KEY_ACTION_FOLDER_RENAME, FederationConstants.FOLDER_RENAME);

        // There is no GET_CONFIG entry in this table, so get(KEY_ACTION_GET_CONFIG) returns null
        // for 11.6.
        v1Mapping.put(FederationConstants.KEY_ACTION_GET_VERSION, FederationConstants.GET_VERSION);
        v1Mapping.put(FederationConstants.KEY_ACTION_REACHABLE, FederationConstants.REACHABLE);

        v1Mapping.put(FederationConstants.KEY_REQUEST_TOKEN, FederationConstants.V1_REQUEST_TOKEN);
        // For 11.6 the invitation id key resolves to the access token field name.
        v1Mapping.put(FederationConstants.KEY_INVITATION_ID, FederationConstants.V1_ACCESS_TOKEN);
        v1Mapping.put(FederationConstants.KEY_VALIDATE, FederationConstants.VALIDATE);
        v1Mapping.put(FederationConstants.KEY_ACCOUNT_ID, FederationConstants.ACCOUNT_ID);

        // For 11.6 the invitation paths sit under "/ocm", while the service validation path and
        // the account and table paths lie outside it.
        v1Mapping.put(FederationConstants.KEY_PATH_FEDERATION_SERVICE, "/federation/validation");
        v1Mapping.put(FederationConstants.KEY_PATH_FEDERATION, "/ocm");
        v1Mapping.put(FederationConstants.KEY_PATH_FEDERATION_INVITATION, "/ocm/shares");
        // Accept, decline and folder rename share one endpoint path for 11.6.
        v1Mapping.put(FederationConstants.KEY_PATH_FEDERATION_INVITATION_ACCEPT_DECLINE, "/ocm/invitation");
        v1Mapping.put(FederationConstants.KEY_PATH_FEDERATION_FOLDER_RENAME, "/ocm/invitation");
        v1Mapping.put(FederationConstants.KEY_PATH_FEDERATION_ACCOUNTS, "/api/federation");
        v1Mapping.put(FederationConstants.KEY_PATH_FEDERATION_TABLE, "/api/federation");


        // Second table, for every version string other than "11.6".
        v2Mapping.put(FederationConstants.KEY_HEADER_SERVICE_URL, FederationConstants.SERVICE_URL);
        v2Mapping.put(FederationConstants.KEY_MAIL, FederationConstants.MAIL);
        v2Mapping.put(FederationConstants.KEY_VALIDATION_CODE, FederationConstants.VALIDATION_CODE);
        v2Mapping.put(FederationConstants.KEY_ACTION, FederationConstants.ACTION);

        v2Mapping.put(FederationConstants.KEY_ACTION_INVITE, FederationConstants.INVITE);
        v2Mapping.put(FederationConstants.KEY_ACTION_CREATE, FederationConstants.CREATE);
        v2Mapping.put(FederationConstants.KEY_ACTION_DELETE, FederationConstants.DELETE);
        v2Mapping.put(FederationConstants.KEY_ACTION_GET_ALL, FederationConstants.GET_ALL);
        v2Mapping.put(FederationConstants.KEY_ACTION_PERMISSION_CHANGE, FederationConstants.CHANGE_PERMISSION);
        v2Mapping.put(FederationConstants.KEY_ACTION_ACCOUNT_DETAILS_CHANGE, FederationConstants.CHANGE_DETAILS);
        v2Mapping.put(FederationConstants.KEY_ACTION_ACCOUNT_DELETION, FederationConstants.ACCOUNT_DELETION);
        v2Mapping.put(FederationConstants.KEY_ACTION_ACCOUNT_TOKEN_VALIDATION, FederationConstants.ACCOUNT_TOKEN_VALIDATION);
        v2Mapping.put(FederationConstants.KEY_ACTION_GET_ACCOUNT_DETAILS, FederationConstants.GET_DETAILS);
        v2Mapping.put(FederationConstants.KEY_ACTION_PROCESS_CONFIRMATION, FederationConstants.PROCESS);
        v2Mapping.put(FederationConstants.KEY_ACTION_SEND_CONFIRMATION, FederationConstants.CONFIRM);
        v2Mapping.put(FederationConstants.KEY_ACTION_EXISTS, FederationConstants.EXISTS);

        // The request token header uses a different name than for 11.6.
        v2Mapping.put(FederationConstants.KEY_HEADER_REQUEST_TOKEN, FederationConstants.SERVICE_REQUEST_TOKEN);
        v2Mapping.put(FederationConstants.KEY_HEADER_FEDERATION_VERSION, FederationConstants.SERVICE_VERSION);

        // Both validation actions resolve to the same "validate" text in this table.
        v2Mapping.put(FederationConstants.KEY_ACTION_VALIDATE_REQUEST_TOKEN, FederationConstants.VALIDATE);
        v2Mapping.put(FederationConstants.KEY_ACTION_VALIDATE_SERVICE, FederationConstants.VALIDATE);
        v2Mapping.put(FederationConstants.KEY_ACTION_INVALIDATE_SERVICE, FederationConstants.INVALIDATE);
        v2Mapping.put(FederationConstants.KEY_ACTION_INVITATION_ACCEPT, FederationConstants.ACCEPT);
        v2Mapping.put(FederationConstants.KEY_ACTION_INVITATION_DECLINE, FederationConstants.DECLINE);
        v2Mapping.put(FederationConstants.KEY_ACTION_FOLDER_RENAME, FederationConstants.FOLDER_RENAME);

        v2Mapping.put(FederationConstants.KEY_ACTION_GET_VERSION, FederationConstants.GET_VERSION);
        v2Mapping.put(FederationConstants.KEY_ACTION_GET_CONFIG, FederationConstants.GET_CONFIG);
        v2Mapping.put(FederationConstants.KEY_ACTION_INVITATION_DELETION, FederationConstants.INVITATION_DELETION);
        v2Mapping.put(FederationConstants.KEY_ACTION_MERGE_ACCOUNTS, FederationConstants.MERGE_ACCOUNTS);
        v2Mapping.put(FederationConstants.KEY_ACTION_CONVERT_TO_FEDERATED_ACCOUNT, FederationConstants.CONVERT_TO_FEDERATED_ACCOUNT);
        v2Mapping.put(FederationConstants.KEY_ACTION_GET_INVITATION_CONFIG, FederationConstants.GET_REMOTE_SERVICE_INVITATION_CONFIG);
        v2Mapping.put(FederationConstants.KEY_ACTION_REACHABLE, FederationConstants.REACHABLE);

        v2Mapping.put(FederationConstants.KEY_VALIDATE, FederationConstants.VALIDATE);
        v2Mapping.put(FederationConstants.KEY_CONFIG_KEY, FederationConstants.KEY);
        // Here the invitation id key resolves to "invitation", where 11.6 uses "accessToken".
        v2Mapping.put(FederationConstants.KEY_INVITATION_ID, FederationConstants.INVITATION);
        v2Mapping.put(FederationConstants.KEY_ACTION_CREATE_PROXY_ACCOUNT, FederationConstants.CREATE_PROXY_ACCOUNT);
        v2Mapping.put(FederationConstants.KEY_ACCOUNT_ID, FederationConstants.ACCOUNT_ID);
        v2Mapping.put(FederationConstants.KEY_ACCOUNT_USERNAME, FederationConstants.ACCOUNT_USERNAME);

        // Every path in this table starts with "/federation/v2"; invitation, accept/decline and
        // folder rename share "/federation/v2/invitation".
        v2Mapping.put(FederationConstants.KEY_PATH_FEDERATION, "/federation/v2");
        v2Mapping.put(FederationConstants.KEY_PATH_FEDERATION_SERVICE, "/federation/v2/service");
        v2Mapping.put(FederationConstants.KEY_PATH_FEDERATION_INVITATION, "/federation/v2/invitation");
        v2Mapping.put(FederationConstants.KEY_PATH_FEDERATION_INVITATION_ACCEPT_DECLINE, "/federation/v2/invitation");
        v2Mapping.put(FederationConstants.KEY_PATH_FEDERATION_FOLDER_RENAME, "/federation/v2/invitation");
        v2Mapping.put(FederationConstants.KEY_PATH_FEDERATION_ACCOUNTS, "/federation/v2/accounts");
        v2Mapping.put(FederationConstants.KEY_PATH_FEDERATION_TABLE, "/federation/v2/service/table");
    }

    /**
     * Version string compared with V1 on each get; only the constructor assigns it.
     */
    private String federationVersion;

    /**
     * initialize the constant access with a version string.
     *
     * @param federationVersion the version of the constant mapping
     */
    public FederationConstants(String federationVersion) {
        // The version is not checked here, and a null version makes get throw NullPointerException
        // because get calls equals on it.
        this.federationVersion = federationVersion;
    }

    /**
     * get the mapped value for the key depending on the initialized version of these constants
     * @param key the generic key
     * @return the value mapped to the key depending on the version
     */
    public String get(String key) {
        // Only the exact text "11.6" selects the first table; any other string, such as "12.0" or
        // " 11.6", selects the second. For example, get(KEY_PATH_FEDERATION) gives "/ocm" for
        // "11.6" and "/federation/v2" otherwise, and a key absent from the chosen table gives
        // null.
        return federationVersion.equals(V1) ? v1Mapping.get(key) : v2Mapping.get(key);
    }
}
