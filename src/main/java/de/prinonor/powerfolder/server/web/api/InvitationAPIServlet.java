package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupDAO;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.archive2.FolderPermissionSnapshot;
import de.prinonor.powerfolder.server.core.exception.MaximumUsersInOrganizationReachedException;
import de.prinonor.powerfolder.server.core.exception.OrganizationStorageExceededException;
import de.prinonor.powerfolder.server.db.InvitationDAO;
import de.prinonor.powerfolder.server.federation.FederationAccountDiscovery;
import de.prinonor.powerfolder.server.federation.FederationAccountHandler;
import de.prinonor.powerfolder.server.federation.FederationInvitationHandler;
import de.prinonor.powerfolder.server.federation.FederationInviteException;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.shop.Lead;
import de.prinonor.powerfolder.server.shop.SugarCRM;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.api.invitation.ApproveAction;
import de.prinonor.powerfolder.server.web.api.invitation.GetRequestAction;
import de.prinonor.powerfolder.server.web.api.invitation.ListRequestsAction;
import de.prinonor.powerfolder.server.web.api.invitation.RequestJoinAction;
import de.prinonor.powerfolder.server.web.api.invitation.WithdrawAction;
import de.prinonor.powerfolder.server.web.core.FilterProvider;
import de.prinonor.powerfolder.server.web.core.RequestContext;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.AmplitudeTracker;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvitationAPIServlet extends AbstractAPIServlet {

    private static final long serialVersionUID = 100L;

    private final AccountDAO adao = getDAOProvider().getAccountDAO();
    private final GroupDAO gdao = getDAOProvider().getGroupDAO();
    private final InvitationDAO idao = getDAOProvider().getInvitationDAO();

    private static final String INVITATION_ID = "invitationID";

    //Translations
    public static final String API_INVITATION_NOT_FOUND =
            "api.invitation_not_found";
    public static final String API_JOIN_REQUEST_NOT_FOUND =
            "api.join_request_not_found";

    public InvitationAPIServlet(Controller controller) {
        super(controller);

        addAction(new RequestJoinAction(getController()));
        addAction(new WithdrawAction(getController()));
        addAction(new ListRequestsAction(getController()));
        addAction(new GetRequestAction(getController()));
        addAction(new ApproveAction(getController()));
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        callAction(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        callAction(req, resp);
    }

    public boolean getByIDAllowed(HttpServletRequest req,
        HttpServletResponse resp) {
        return isLoggedIn();
    }

    public void getByID(HttpServletRequest req, HttpServletResponse resp)
            throws IOException {

        // Always set "no cache" headers on API calls
        ClientRequests.setJsonResponseHeaders(resp);

        String invitationID = req.getParameter(INVITATION_ID);
        if (StringUtils.isBlank(invitationID)) {
            missingParameter(req, resp, INVITATION_ID);
            return;
        }

        // Okay, get from DB
        Invitation inv = idao.findByID(invitationID);

        if (inv == null || inv.isJoinRequest()) {
            notFound(req, resp, t(req, API_INVITATION_NOT_FOUND));
            return;
        }

        try {
            JSONObject json = invitationToJSON(inv);
            Account recipient = findLocalAccount(inv.getRecipient());
            if (null != recipient) {
                json.put("recipientOid", recipient.getOID());
            }
            json.put("isFederated", isFederatedInvitation(recipient));
            json.put("isOwnInvitation", isOwnInvitation(recipient));

            sendResultSet(req, resp, json);
        } catch (JSONException e) {
            sendMessageWithStatus(req, resp, t(req, "api.server_error"),
                    StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    public boolean getByFolderAllowed(HttpServletRequest req,
                                      HttpServletResponse resp) {
        Folder folder =
                RequestContext.forServletRequest(req).getFolder();
        if (folder == null) {
            return false;
        }
        FolderInfo fi = folder.getInfo();
        Account acc = getAccount();
        return acc != null && acc.hasPermission(FolderPermission.read(fi));
    }

    public void getByFolder(HttpServletRequest req, HttpServletResponse resp)
            throws IOException {

        // Always set "no cache" headers on API calls
        ClientRequests.setJsonResponseHeaders(resp);

        Folder folder = RequestContext.forServletRequest(req).getFolder();
        if (folder == null) {
            notFound(req, resp, "Subfolder");
            return;
        }

        Collection<Invitation> invitations = idao.getInvitations(folder.getInfo());
        try {
            JSONArray invInfos = new JSONArray();
            for (Invitation inv : invitations) {
                if (inv.isJoinRequest()) {
                    continue;
                }
                JSONObject json = invitationToJSON(inv);
                Account recipient = findLocalAccount(inv.getRecipient());
                if (null != recipient) {
                    json.put("recipientOid", recipient.getOID());
                    json.put("displayName", recipient.getDisplayName());
                }
                json.put("folderName", folder.getName());
                json.put("isFederated", isFederatedInvitation(recipient));
                json.put("isOwnInvitation", isOwnInvitation(recipient));
                invInfos.put(json);
            }
            sendResultSet(req, resp, invInfos);
        } catch (JSONException e) {
            sendMessageWithStatus(req, resp, t(req, "api.server_error"),
                    StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    public boolean acceptAllowed(HttpServletRequest request,
        HttpServletResponse response) {
        return isLoggedIn();
    }

    public void accept(HttpServletRequest req, HttpServletResponse resp)
            throws IOException {

        // Always set "no cache" headers on API calls
        ClientRequests.setJsonResponseHeaders(resp);

        String invID = req.getParameter(INVITATION_ID);
        if (StringUtils.isBlank(invID)) {
            missingParameter(req, resp, INVITATION_ID);
            return;
        }

        // Okay, get from DB
        Invitation inv = idao.findByID(invID);

        if (inv == null) {
            notFound(req, resp, t(req, API_INVITATION_NOT_FOUND));
            return;
        }

        // TODO Maybe verify it's meant for the user?
        try {
            SecurityService svc = getService(SecurityService.class);
            svc.acceptInvitation(inv);
            req.setAttribute("Referer", WebInterfaceJetty.getURL(getController(), "folders"));
        } catch (SecurityException e) {
            logFine(e);
            sendMessageWithStatus(req, resp, t(req, "api.server_error"),
                StatusCode.INTERNAL_SERVER_ERROR);
            return;
        }
        sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
            StatusCode.OK);
    }

    public boolean declineAllowed(HttpServletRequest request,
        HttpServletResponse response) {
        return isLoggedIn();
    }

    public void decline(HttpServletRequest req, HttpServletResponse resp)
            throws IOException {

        // Always set "no cache" headers on API calls
        ClientRequests.setJsonResponseHeaders(resp);

        String invID = req.getParameter(INVITATION_ID);
        if (StringUtils.isBlank(invID)) {
            missingParameter(req, resp, INVITATION_ID);
            return;
        }

        // Okay, get from DB
        Invitation inv = idao.findByID(invID);

        if (inv == null) {
            notFound(req, resp, t(req, API_INVITATION_NOT_FOUND));
            return;
        }

        // TODO Maybe verify it's meant for the user?
        try {
            SecurityService svc = getService(SecurityService.class);
            if (!inv.isJoinRequest()) {
                svc.declineInvitation(inv);
            } else {
                // Join request
                // check server options
                if (!ConfigurationServerEntry.WEB_MODERATED_FOLDERS_ENABLED
                    .getValueBoolean(getController())) {
                    sendError(req, resp, t(req, "api.permission_denied"),
                        StatusCode.FORBIDDEN.getCode());
                    return;
                }
                String message = StringUtils.trimToNull(req.getParameter("comment"));
                boolean result = svc.declineJoinRequest(inv, message);
                if (!result) {
                    notFound(req, resp, t(req, API_JOIN_REQUEST_NOT_FOUND));
                    return;
                }
            }
        } catch (SecurityException e) {
            logFine(e);
            sendError(req, resp, t(req, "api.permission_denied"),
                StatusCode.FORBIDDEN.getCode());
            return;
        }

        sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
            StatusCode.OK);
    }

    public boolean inviteAllowed(HttpServletRequest request,
        HttpServletResponse response) {
        Folder folder = RequestContext.forServletRequest(request).getFolder();
        if (folder == null) {
            return false;
        }

        FolderInfo fi = folder.getInfo();
        Account acc = getAccount();
        return acc != null && acc.hasPermission(FolderPermission.admin(fi));
    }

    public void invite(HttpServletRequest req, HttpServletResponse resp)
            throws IOException {

        // Always set "no cache" headers on API calls
        ClientRequests.setJsonResponseHeaders(resp);

        Folder folder = getFolder(req);
        FolderInfo foInfo = folder.getInfo();

        if (ConfigurationEntry.FOLDER_SHARE_SUBFOLDER_ENABLED.getValueBoolean(getController())) {
            RequestContext context =
                RequestContext.forServletRequest(req);
            Folder subfolder = context.getPathFolder(true);
            if (subfolder != null && subfolder != folder) {
                foInfo = subfolder.getInfo();
            } else {
                if (!folder.equals(context.getFolder())) {
                    sendMessageWithStatus(req, resp, t(req, "api.permission_denied"),
                        StatusCode.FORBIDDEN);
                    return;
                }
            }
        }
        // Check for admin permissions
        if (!getAccount().hasPermission(FolderPermission.admin(foInfo))) {
            sendMessageWithStatus(req, resp, t(req, "api.permission_denied"),
                StatusCode.FORBIDDEN);
            return;
        }

        String recipientOid = StringUtils.trim(req.getParameter("recipientOid"));
        String recipientUsername = StringUtils.lowerCase(StringUtils.trim(req.getParameter("recipientUsername")));
        String recipientEmail = StringUtils.lowerCase(StringUtils.trim(req.getParameter("recipientEmail")));
        String isGroup = StringUtils.trim(req.getParameter("isGroup"));

        if (StringUtils.isBlank(recipientEmail)) {
            // fall back to the username parameter
            recipientEmail = recipientUsername;
        }
        if (StringUtils.isBlank(recipientEmail) && StringUtils.isBlank(recipientOid)) {
            sendMessageWithStatus(req, resp, t(req, "api.account_not_found"),
                    StatusCode.NOT_FOUND);
            return;
        }

        // Check for a valid account
        Account acc = null;
        if (de.prinonor.powerfolder.util.StringUtils.isNotBlank(recipientOid)) {
            acc = getDAOProvider().getAccountDAO().findByID(recipientOid);
        } else if (de.prinonor.powerfolder.util.StringUtils.isNotBlank(recipientEmail)) {
            try {
                acc = findAccount(recipientEmail);
            }catch(FederationInviteException e){
                sendMessageWithStatus(req, resp, t(req, "federation.api.error.no_mail"),
                        StatusCode.NOT_FOUND);
                return;
            }
        }

        if (acc == null && !ConfigurationEntry.SERVER_INVITE_NEW_USERS_ENABLED
            .getValueBoolean(getController())
            && !(!StringUtils.isBlank(isGroup) && Boolean.parseBoolean(isGroup))) {
            // account not found (but inviting not found accounts is off)
            sendMessageWithStatus(req, resp, t(req, "api.account_not_found"),
                StatusCode.NOT_FOUND);
            return;
        }

        if (acc != null
            && acc.hasPermission(AdminPermission.INSTANCE))
        {
            // Folder admins of this folder can not invite/import admins to the
            // folder
            sendMessageWithStatus(req, resp,
                t(req, "api.already_exists.admin", acc.getDisplayName()),
                StatusCode.CONFLICT);
            return;
        }

        if (StringUtils.isBlank(recipientEmail)) {
            if (acc != null) {
                recipientEmail = acc.getUsername();
            } else {
                recipientEmail = "";
            }
        }

        // Check for prior invitations
        if (idao.isInvited(foInfo, recipientEmail)) {
            // Invitation already in place
            sendMessageWithStatus(req, resp, t(req, "api.already_exists"),
                StatusCode.CONFLICT);
            return;
        }

        if (acc != null) {
            recipientOid = acc.getOID();
            recipientEmail = acc.getEmail() != null ? acc.getEmail() : acc.getUsername();
        }

        String permissionMode = req.getParameter("permission");
        boolean sendMail = Boolean.parseBoolean(req.getParameter("sendInvitationMail"));
        if (StringUtils.isBlank(permissionMode)) {
            sendMessageWithStatus(req, resp, t(req, "api.permission_not_found"),
                    StatusCode.NOT_FOUND);
            return;
        }
        // Get the appropriate permission mode
        AccessMode folderPermissionMode = null;
        try {
            folderPermissionMode = AccessMode.valueOf(permissionMode);
        } catch (IllegalArgumentException e) {
            sendMessageWithStatus(req, resp, t(req, "api.permission_not_found"),
                StatusCode.NOT_FOUND);
            return;
        }

        // check if already has permission
        FolderPermission folderPermission = FolderPermission.get(foInfo, folderPermissionMode);
        if (acc != null && acc.hasPermission(folderPermission)) {
            String result = alreadyHasPermission(req, acc, folderPermission);
            sendMessageWithStatus(req, resp, result, StatusCode.CONFLICT);
            return;
        }

        // Save permission for group
        if (de.prinonor.powerfolder.util.StringUtils.isNotBlank(recipientOid) && Boolean.parseBoolean(isGroup)) {
            savePermissionToGroup(req, resp, recipientOid, foInfo, folderPermissionMode);
            return;
        }

        // change owner and send invitation
        if (de.prinonor.powerfolder.util.StringUtils.isNotBlank(recipientOid) && folderPermissionMode == AccessMode.OWNER) {
            Account sender = getAccount();
            if (!(sender.hasOwnerPermission(foInfo)
                    || sender.isAdminOfOwnOrganization()
                    || sender.hasPermission(AdminPermission.INSTANCE))) {
                sendMessageWithStatus(req, resp, t(req, "api.permission_denied"),
                        StatusCode.FORBIDDEN);
                return;
            }
            changeOwner(req, resp, recipientOid, foInfo);
            return;
        }

        // validate the email address of recipients without an account
        String emailIsUsername = ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.getValue(getController()).toLowerCase();
        if (acc == null && de.prinonor.powerfolder.util.StringUtils.isNotBlank(emailIsUsername)
                && !emailIsUsername.equalsIgnoreCase("false")
                && recipientEmail.contains("@")
                && !EmailUtil.isValidEmail(recipientEmail)) {
            sendMessageWithStatus(req, resp, t(req, "account.no_valid_email"),
                    StatusCode.CONFLICT);
            return;
        }

        if (acc != null && acc.equals(getAccount())) {
            sendMessageWithStatus(req, resp, t(req, "folder.invite_myself"),
                    StatusCode.CONFLICT);
            return;
        }

        if (acc != null && !StringUtils.equalsIgnoreCase(acc.getUsername(), recipientEmail)) {
            recipientEmail = acc.getUsername();
        }
        boolean isFedInvitation = ConfigurationEntry.SERVER_FEDERATION_ENABLED
                .getValueBoolean(getController())
                && ConfigurationEntry.SERVER_FEDERATED_SHARING
                .getValueBoolean(getController())
                && (acc != null && acc.isFederatedAccount());

        if (isFedInvitation && folderPermissionMode == AccessMode.ADMIN) {
            sendMessageWithStatus(req, resp,
                    t(req, "member.federated.admin_invitation_not_allowed"),
                    StatusCode.FORBIDDEN);
            return;
        }

        boolean agreeInvitation = ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED
                .getValueBoolean(getController())
                && (acc == null || !acc.hasReadPermissions(foInfo));

        if (isFedInvitation) {
            agreeInvitation = new FederationInvitationHandler(getController())
                    .serviceAgreeInvitationsEnabled(acc.getServer());
        }
        Invitation invitation;
        try {
            if (agreeInvitation && (acc == null || !acc.hasReadPermissions(foInfo))) {
                invitation = startInvitationProcess(recipientEmail, foInfo, folderPermissionMode);
                if (invitation != null) {
                    setupInvitationResponse(invitation.getOID(), true, isFedInvitation, recipientEmail, folderPermissionMode, req, resp);
                }
                return;
            } else if (sendMail && (acc == null || !acc.hasReadPermissions(foInfo))) {
                startInvitationProcess(recipientEmail, foInfo, folderPermissionMode);
            } else if (acc != null) {
                setFolderPermission(acc, foInfo, folderPermissionMode, req, resp);
            }

        } catch (OrganizationStorageExceededException e) {
            logInfo(e.getMessage());
            sendMessageWithStatus(req, resp, t(req, "api.quota_exceeded"), StatusCode.PRECONDITION_FAILED);
            return;
        } catch (MaximumUsersInOrganizationReachedException e) {
            logInfo(e.getMessage());
            sendMessageWithStatus(req, resp, t(req, "api.quota_exceeded"), StatusCode.REQUEST_TOO_LONG);
            return;
        } catch (SecurityException e) {
            ClientRequests.setJsonResponseHeaders(resp);
            sendMessageWithStatus(req, resp, t(req, "api.server_error"),
                    StatusCode.INTERNAL_SERVER_ERROR);
            return;
        }
        boolean isNewAccount = acc == null;
        try {
            acc = findAccount(recipientEmail);
            if (acc != null
                    && de.prinonor.powerfolder.util.StringUtils.isNotBlank(recipientUsername)
                    && !recipientUsername.equals(recipientEmail)) {
                acc.setFirstname(recipientUsername);
                adao.store(acc);
            }
        } catch(FederationInviteException e){

        }
        if (acc == null) {
            sendMessageWithStatus(req, resp, t(req, "api.server_error"),
                StatusCode.INTERNAL_SERVER_ERROR);
            return;
        }
        if (isNewAccount) {
            updateCRM(recipientEmail, acc);
        }
        AmplitudeTracker.getInstance().track(getAccount(), "invite");
        setupInvitationResponse(acc.getOID(), false, acc.isFederatedAccount(), recipientEmail, folderPermissionMode, req, resp);
    }

    public boolean deleteAllowed(HttpServletRequest request,
                                       HttpServletResponse response) {
        return true;
    }

    public void delete(HttpServletRequest req, HttpServletResponse resp) throws IOException {

        // Always set "no cache" headers on API calls
        ClientRequests.setJsonResponseHeaders(resp);

        String invitationID = req.getParameter(INVITATION_ID);
        if (StringUtils.isNotBlank(invitationID)) {
            // Okay, get from DB
            Invitation inv = idao.findByID(invitationID);

            if (inv != null) {
                if (inv.isJoinRequest()) {
                    // NEVER allow deleting joinrequests
                    sendError(req, resp, t(req, "api.permission_denied"), StatusCode.FORBIDDEN.getCode());
                    return;
                }

                logInfo(inv.getPermission().getFolder() + ": Deleted invitation from " + inv.getSender() + " to "
                        + inv.getRecipient() + " (" + inv.getPermission().getMode() + ")");
                idao.delete(inv);
                sendSuccess(req, resp, t(req, "api.invitation.deleted"));
            } else {
                sendError(req, resp, t(req, "api.invitation.not_found"), StatusCode.NOT_FOUND.getCode());
            }
        } else {
            sendError(req, resp, t(req, "mjson.invitation_id_missing"), StatusCode.BAD_REQUEST.getCode());
        }
    }

    private Account findLocalAccount(String recipient) {
        Account acc = adao.findByUsername(recipient.trim().toLowerCase());
        if (acc == null && EmailUtil.isValidEmail(recipient)) {
            acc = adao.findByEmail(recipient);
        }
        if (acc == null && LDAPUtils.isEnabled(getController())) {
            final String federatedUserId =
                    new FederationAccountDiscovery(getController())
                            .findLdapAccountName(recipient);
            if (!de.prinonor.powerfolder.util.StringUtils.isBlank(federatedUserId)) {
                acc = adao.findByUsername(federatedUserId);
            }
        }
        return acc;
    }

    private boolean isFederatedInvitation(Account acc) {
        return (acc != null && acc.isFederatedAccount());
    }

    private boolean isOwnInvitation(Account recipient) {
        Account controllerAcc = getAccount();
        return (recipient != null && controllerAcc.equals(recipient));
    }

    private Invitation startInvitationProcess(String recipient, FolderInfo folder, AccessMode accessMode) {
        Invitation invitation = new Invitation(FolderPermission.get(folder, accessMode));
        invitation.setSenderDevice(getController().getMySelf().getInfo());
        invitation.setSender(getAccount().getUsername());
        invitation.setRecipient(recipient);
        getService(FolderService.class).sendInvitation(invitation, false);
        return invitation;
    }

    private void setupInvitationResponse(String OID, boolean isInvitation, boolean isFedInvitation, String recipient, AccessMode accessMode, HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String loginMsg = "Could not create json response";
        boolean isGroup = getDAOProvider().getGroupDAO().findByID(OID) != null;
        try {
            JSONObject object = new JSONObject();
            object.put("isInvitation", isInvitation);
            object.put("oid", OID);

            object.put("permission", accessMode.name());
            object.put("isFederated", isFedInvitation);
            object.put("isGroup", isGroup);
            object.put("recipient", recipient);

            sendSuccess(req, resp, object);
        } catch(JSONException e) {
            logWarning(loginMsg, e);
            sendError(req, resp, loginMsg);
        }
    }

    private String alreadyHasPermission(HttpServletRequest request, Account acc, FolderPermission folderPermission) {
        FolderPermission directFP = acc.getDirectPermissionFor(folderPermission.getFolder());

        // Check for direct user permission
        if (directFP != null && (directFP.equals(folderPermission) || directFP.implies(folderPermission))) {
            return t(request, "api.already_exists");
        }

        // Check for folder permissions
        for (Permission permission : acc.getPermissions()) {
            if (permission instanceof FolderPermission) {
                if (permission.equals(folderPermission) || permission.implies(folderPermission)) {
                    return t(request, "api.already_exists.folder",
                            acc.getDisplayName(), ((FolderPermission) permission).getFolder().getLocalizedName());
                }
            }
        }

        // Check for group permissions
        for (Group grp : acc.getGroups()) {
            if (grp.hasPermission(folderPermission)) {
                return t(request, "api.already_exists.group",
                        acc.getDisplayName(), grp.getDisplayName());
            }
        }

        return t(request, "api.already_exists");
    }

    private void setFolderPermission(Account acc, FolderInfo fo, AccessMode mode,
                                     HttpServletRequest req, HttpServletResponse resp)
        throws IOException {
        // Store a direct permission for the folder
        try {
            SecurityService securityService = getService(SecurityService.class);
            securityService.setFolderPermission(
                acc.createInfo(),
                fo,
                FolderPermission.get(fo, mode)
            );
        } catch (SecurityException e) {
            String modeName = t(req,
                AccessMode.valueOf(
                    ConfigurationServerEntry.SECURITY_FOLDER_LIMITED_USER_PERMISSION
                        .getValue(getController())).getTranslationKey());
            sendError(req, resp, t(req, "member.highest_permission", acc.getUsername(), modeName));
        }
    }

    private Account findAccount(String recipientAddress) throws FederationInviteException {
        Account acc = adao.findByUsername(recipientAddress.trim().toLowerCase());
        if (acc == null && EmailUtil.isValidEmail(recipientAddress)) {
            acc = adao.findByEmail(recipientAddress);
        }
        if (acc == null) {
            acc = adao.findByUsername(recipientAddress);
        }
        if (acc == null && LDAPUtils.isEnabled(getController())) {
            final String federatedUserId = new FederationAccountDiscovery(
                    getController()).findLdapAccountName(recipientAddress);
            if (!de.prinonor.powerfolder.util.StringUtils.isBlank(federatedUserId)) {
                acc = adao.findByUsername(federatedUserId);
            }
        }
        if (acc == null && ConfigurationEntry.SERVER_FEDERATION_ENABLED
                .getValueBoolean(getController()) &&
                ConfigurationEntry.SERVER_FEDERATED_SHARING
                        .getValueBoolean(getController())) {
            acc = findInFederation(recipientAddress);
        }
        return acc;
    }

    private Account findInFederation(String recipientAddress) throws FederationInviteException {
        if (!EmailUtil.isValidEmail(recipientAddress)) {
            logFine("Failed to find recipient in federation. " +
                    "No valid mail address: " + recipientAddress);
            return null;
        }

        Account recipAcc = null;
        ServerInfo serverInfo =
                new FederationAccountDiscovery(getController()).getFederatedService(recipientAddress);
        if (serverInfo != null &&
                getAccount() != null && StringUtils.isBlank(getAccount().getEmail())) {
            throw new FederationInviteException();
        }
        if (serverInfo != null) {
            try {
                if (serverInfo.getFederationVersion().equals("28.2")) {
                    FederationAccountHandler client = new FederationAccountHandler(getController());
                    JSONObject response = client.sendAccountDetailsRequest(serverInfo, recipientAddress);
                    if (response == null && this.getAccount() != null && StringUtils.isBlank(getAccount().getEmail())) {
                        throw new FederationInviteException();
                    }
                    if (response != null) {
                        recipAcc = client.createProxyRecipientAccount(serverInfo, response);
                        getDAOProvider().getAccountDAO().store(recipAcc);
                    }
                } else {
                    recipAcc = AccountFactory.createAccountWithLanguage(getController());
                    recipAcc.setUsername(recipientAddress);
                    recipAcc.addEmail(recipientAddress);
                    recipAcc.setServer(serverInfo);
                    recipAcc.setActivationDate(new Date());
                    getDAOProvider().getAccountDAO().store(recipAcc);
                }
            } catch (IOException | JSONException e) {
                logWarning("Some parameter missing getting account details for proxy account creation!");
            }
        }
        return recipAcc;
    }

    private void changeOwner(HttpServletRequest req, HttpServletResponse resp, String recipientOid, FolderInfo foInfo) throws IOException {
        Account owner = adao.findFolderOwner(foInfo);
        boolean admin = getAccount().isAdminOfOwnOrganization()
                || getAccount().hasPermission(AdminPermission.INSTANCE);
        if ((de.prinonor.powerfolder.util.StringUtils.isNotBlank(recipientOid)
                && owner != null && !owner.getOID().equals(recipientOid))
                || admin) {
            String recipientAddress;
            Account recipientAcc = adao.findByID(recipientOid);
            recipientAddress = recipientAcc.getUsername();
            if (recipientAcc.authByShibboleth() && !recipientAcc.getEmails().isEmpty()) {
                recipientAddress = recipientAcc.getEmails().get(0);
            }
            if (idao.isInvited(foInfo, recipientAddress)) {
                // Invitation already in place
                sendError(req, resp, t(req, "folder.already_invited", recipientAddress, foInfo.getLocalizedName()));
                return;
            }

            long storageSize = recipientAcc.getOSSubscription().getStorageSize();
            if (storageSize == 0 || storageSize <
                    foInfo.getFolder(getController()).getStatistic().getTotalSize()) {
                sendError(req, resp, t(req, "folder.pass_owner.no_storage"));
                return;
            }

            Invitation invitation = new Invitation(FolderPermission.get(foInfo, AccessMode.OWNER));
            invitation.setSenderDevice(getController().getMySelf().getInfo());
            invitation.setSender(getAccount().getUsername());
            invitation.setRecipient(recipientAddress);

            getService(FolderService.class).sendInvitation(invitation, true);
            sendSuccess(req, resp, t(req, "folder.wait_for_invite_acception"));
        } else {
            sendError(req, resp, t(req, ""));
        }
    }

    private void savePermissionToGroup(HttpServletRequest req,
                                       HttpServletResponse resp,
                                       String groupId,
                                       FolderInfo foInfo,
                                       AccessMode accessMode)
            throws IOException {
        Group group = gdao.findByID(groupId);

        boolean onlyOrganizationGroups = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ORG_ONLY_ENABLED
                .getValueBoolean(getController());

        if (group != null && !new FilterProvider().isAllowedGroup(getAccount(), onlyOrganizationGroups, group)) {
            sendMessageWithStatus(req, resp, t(req, "api.permission_denied"),
                    StatusCode.FORBIDDEN);
            return;
        }

        if (group != null) {
            if (ConfigurationServerEntry.ACL_IMPORT_ENABLED.getValueBoolean(getController())) {
                logWarning("Permissions for groups are not yet " +
                        "synchronized to ACLs on the file system!");
            }
            group.grant(FolderPermission.get(foInfo, accessMode));
            gdao.store(group);

            new FolderPermissionSnapshot(foInfo).saveToFolder(getController());
            sendSuccess(req, resp, t(req, "groupsapi.permission_granted",
                    t(req, accessMode.getTranslationKey()),
                    group.getDisplayName()));
        } else {
            sendError(req, resp, t(req, "member.user_or_group_not_found"));
        }
    }

    private void updateCRM(final String recipient, final Account acc) {
        final Account inviter = getAccount();
        Runnable r = () -> {
            try {
                SugarCRM client = SugarCRM.newInstance(getController());
                if (client.isSupported()) {
                    Lead lead = new Lead();
                    lead.setEmail1(recipient.trim().toLowerCase());
                    lead.setLoginName(recipient.trim().toLowerCase());
                    lead.setConverted(true);
                    lead.setLeadSource("Invitation");
                    lead.setDescription("Invited/Referred by existing user (web)");
                    lead.setAssignedTo(inviter.getUsername());
                    lead.setStatus("Dead");

                    client.storeLead(lead);
                    // Write lead id
                    acc.setCustom3(lead.getId());
                    if (de.prinonor.powerfolder.util.StringUtils
                            .isNotBlank(inviter.getCustom2())
                            && StringUtils.isBlank(acc.getCustom2())) {
                        acc.setCustom2(inviter.getCustom2());
                    }
                    adao.store(acc);
                }
            } catch (Exception e) {
                logWarning("Unable to register lead in SugarCRM (" + e + ") "
                        + recipient);
            }
        };
        getController().schedule(r, 2000);
    }

    public static JSONObject invitationToJSON(Invitation invite)
            throws JSONException {
        JSONObject object = new JSONObject();
        object.put("OID", invite.getOID());
        object.put("username", invite.getRecipient());
        object.put("recipientName", invite.getRecipient());
        object.put("permission", invite.getPermission().getMode().toString());
        return object;
    }
}
