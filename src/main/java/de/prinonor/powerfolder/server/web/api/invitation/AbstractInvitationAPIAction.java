package de.prinonor.powerfolder.server.web.api.invitation;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.db.InvitationDAO;
import de.prinonor.powerfolder.server.federation.FederationAccountDiscovery;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared base for the moderated join-request endpoints. Groups the cross-cutting
 * helpers every join-request endpoint needs: folder resolution (keyed by explicit
 * {@code folderID} parameter, falling back to the enclosing folder path),
 * join-request to JSON mapping, caller-ownership checks, and DAO/translation
 * access.
 */
public abstract class AbstractInvitationAPIAction extends AbstractAPIAction {

    /** Request attribute caching the folder resolved by {@link #resolveFolderInfo}. */
    private static final String RESOLVED_FOLDER_ATTR =
        AbstractInvitationAPIAction.class.getName() + ".folderInfo";

    /** Path parameter holding the OID of the join request being acted upon. */
    protected static final String INVITATION_ID = "invitationID";

    /** Generic server-side failure message id. */
    protected static final String API_SERVER_ERROR = "api.server_error";
    /** Generic success message id for an updated entity. */
    protected static final String API_DATA_UPDATED = "api.data_updated";
    /** Error message id for a join request that could not be found. */
    protected static final String API_JOIN_REQUEST_NOT_FOUND =
        "api.join_request_not_found";

    protected final InvitationDAO idao =
        getDAOProvider().getInvitationDAO();
    protected final AccountDAO adao =
        getDAOProvider().getAccountDAO();

    protected AbstractInvitationAPIAction(Controller controller) {
        super(controller);
    }

    /**
     * Resolve the folder a join-request endpoint operates on: the explicit
     * {@code folderID} parameter is preferred, with a fall back to the
     * enclosing folder path ({@code ra(request).getFolderId()}). The result is cached as
     * a request attribute so repeated calls within one request hit the store
     * only once.
     *
     * @param request
     *            the HTTP request carrying the {@code folderID} parameter.
     * @return the resolved {@link FolderInfo}, or {@code null} if the id is
     *         blank or the folder is not stored on this instance.
     */
    protected FolderInfo resolveFolderInfo(HttpServletRequest request) {
        Object cached = request.getAttribute(RESOLVED_FOLDER_ATTR);
        if (cached instanceof FolderInfo) {
            return (FolderInfo) cached;
        }
        String folderId = StringUtils.trimToNull(
            request.getParameter("folderID"));
        if (folderId == null) {
            // Fall back to the enclosing folder path.
            folderId = ra(request).getFolderId();
        }
        FolderInfo folderInfo = StringUtils.isBlank(folderId) ? null
            : getDAOProvider().getFolderInfoDAO().findByID(
                folderId);
        if (folderInfo != null) {
            request.setAttribute(RESOLVED_FOLDER_ATTR, folderInfo);
        }
        return folderInfo;
    }

    /**
     * @return {@code true} if the caller is the requester — i.e. the join
     *         request is addressed to this caller's own username or e-mail.
     */
    protected boolean isRequestOfCaller(Invitation invitation) {
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        String recipient = invitation.getRecipient();
        if (account.getUsername().equalsIgnoreCase(recipient)) {
            return true;
        }
        return account.getEmails().stream()
                .anyMatch(email -> email.equalsIgnoreCase(recipient));
    }

    /**
     * Map a join request to the response object. When a local account can be
     * resolved for the requester, its display name and OID are added.
     */
    protected JSONObject joinRequestToJSON(Invitation invitation,
                                           FolderInfo folderInfo)
        throws JSONException
    {
        JSONObject jo = new JSONObject();
        jo.put("OID", invitation.getOID());
        jo.put("folderID", folderInfo.getId());
        jo.put("folderName", folderInfo.getLocalizedName());
        jo.put("username", invitation.getRecipient());
        jo.put("comment", StringUtils.defaultString(
            invitation.getInvitationText()));
        if (invitation.auditFields != null &&
            invitation.auditFields.getCreationDate() != null)
        {
            jo.put("created", invitation.auditFields.getCreationDate().getTime());
        }
        Account requester = findLocalAccount(invitation.getRecipient());
        if (requester != null) {
            jo.put("displayName", requester.getDisplayName());
            jo.put("requesterOID", requester.getOID());
        }
        return jo;
    }

    /** @return the local account matching the recipient {@code who}, or null. */
    protected Account findLocalAccount(String who) {
        Account memberAccount = adao.findByUsername(
            who.trim().toLowerCase());
        if (memberAccount == null && EmailUtil.isValidEmail(who)) {
            memberAccount = adao.findByEmail(who);
        }
        if (memberAccount == null && LDAPUtils
            .isEnabled(getController()))
        {
            String username = new FederationAccountDiscovery(getController()).findLdapAccountName(who);
            if (StringUtils.isNotBlank(username)) {
                memberAccount = adao.findByUsername(username);
            }
        }
        return memberAccount;
    }

    protected final String t(HttpServletRequest request, String key) {
        return getTranslator(request).get(key);
    }

    protected final String t(HttpServletRequest request, String key, String...
        args)
    {
        return getTranslator(request).get(key, args);
    }

    protected final void sendResultSet(HttpServletRequest request,
        HttpServletResponse response, JSONObject jo) throws IOException
    {
        JSONArray toReturn = new JSONArray();
        if (jo != null && jo.length() > 0) {
            toReturn.put(jo);
        }
        AbstractPFServlet.sendResultSetWithPageable(request,
            response, toReturn, null);
    }

    protected final void sendResultSet(HttpServletRequest request,
        HttpServletResponse response, JSONArray jo) throws IOException
    {
        AbstractPFServlet.sendResultSetWithPageable(request,
            response, jo, null);
    }

    /**
     * Send a JSON message answer with a proper status message
     *
     * @param request the HTTP request
     * @param response the HTTP response
     * @param message the message text
     * @param status the HTTP code of the response
     */
    protected final void sendMessageWithStatus(HttpServletRequest
        request, HttpServletResponse response, String message,
        StatusCode status) throws IOException
    {
        ClientRequests.setJsonResponseHeaders(response);
        try {
            JSONObject jo = new JSONObject();
            jo.put("message", message);
            jo.put("statusCode", status.getCode());
            jo.put("statusName", status.name());
            jo.write(response.getWriter());
            // write the status code
            response.setStatus(status.getCode());
            response.flushBuffer();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Send an error message as a JSON with the given message and status code.
     *
     * @param request the request
     * @param response the response
     * @param message the text of the error message
     * @param status the status code of the response
     */
    protected final void sendError(HttpServletRequest request,
        HttpServletResponse response, String message, int status) throws
        IOException
    {
        ClientRequests.setJsonResponseHeaders(response);
        try {
            JSONObject jo = new JSONObject();
            jo.put("error", message);
            jo.write(response.getWriter());
            // Send error
            response.setStatus(status);
            response.flushBuffer();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Return a missing parameter http error message
     *
     * @param request
     * @param response
     * @param parameterName the parameter that is missing
     */
    protected final void missingParameter(HttpServletRequest request,
        HttpServletResponse response, String parameterName) throws IOException
    {
        sendMessageWithStatus(request, response, t(request, "api.parameter_missing", parameterName), StatusCode.BAD_REQUEST);
    }

    /**
     * Check if the moderated folder approach for join request is enabled or not
     *
     * @return {@code true} if the moderated folder functionality is enabled
     */
    protected final boolean isModeratedFoldersEnabled() {
        return ConfigurationServerEntry.WEB_MODERATED_FOLDERS_ENABLED
            .getValueBoolean(getController());
    }
}
