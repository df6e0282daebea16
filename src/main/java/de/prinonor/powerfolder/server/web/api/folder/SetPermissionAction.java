package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.federation.FederationAccountDiscovery;
import de.prinonor.powerfolder.server.security.auth.AuthenticatorChain;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONWriter;

/**
 * Sets permissions for a folder.
 * Comes in two flavours, differentiated by the {@link #isInvite()} method.
 * <ul>
 *   <li><i>'setPermission'</i> - permission is instantly applied to the account.</li>
 *   <li><i>'invite'</i> - sends an invitation carrying the permission.</li>
 * </ul>
 * If the account does not exist, it may be created first, unless
 * {@code createAccount=0} is passed or the configuration disallows it.
 *
 */
public class SetPermissionAction extends AbstractAPIAction {
	private static final String API_FOLDER_NOT_FOUND = "api.folder_not_found";
	private static final String API_PERMISSION_NOT_FOUND = "api.permission_not_found";

	public SetPermissionAction(Controller controller) {
		super(controller);
	}
	
	/**
	 * @return true if this action should send an invite, false otherwise.
	 */
	protected boolean isInvite() {
		// Subclasses return true to send an invitation instead of granting directly.
		return false;
	}
	
	// OVERRIDDEN -----------------------------------------------------------
	
	@Override
	public boolean checkPermissions(HttpServletRequest request,
		HttpServletResponse response)
	{
		// Caller needs admin access to the folder.
		return isLoggedInAndHasAccess(request, AccessMode.ADMIN);
	}

	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException {
		if (!checkPermissions(request, response)) {
			return;
		}

		boolean isInvite = isInvite();

		// Resolved before logging, so the log shows both the raw folder id and what it resolved
		// to, including null.
		FolderInfo fi = resolveFolderInfo(request);

		Account invitor = getAccount();
		logInfo(
			"FoldersAPI#%s - called by [%s @ %s], folderID: %s, resolved: %s, username: %s, accountOID: %s, permission: %s, createAccount: %s",
			isInvite ? "invite" : "setPermission",
			invitor.getDisplayName(),
			request.getRemoteAddr(),
			ra(request).getFolderId(),
			fi,
			request.getParameter("username"),
			request.getParameter("accountOID"),
			request.getParameter("permission"),
			request.getParameter("createAccount"));

		if (fi == null) {
			sendMessageWithStatus(request, response, HttpServletResponse.SC_NOT_FOUND, API_FOLDER_NOT_FOUND);
			return;
		}

		// Account by accountOID, if given
		String accountOID = request.getParameter("accountOID");

		// The lookup by OID comes first. The username lookup below runs only if it found nothing.
		Account acc = accountOID != null ? getDAOProvider().getAccountDAO().findByID(accountOID) : null;

		String setUsername = request.getParameter("username");

		if (acc == null && StringUtils.isBlank(setUsername)) {
			missingParameters(request, response, "username or accountOID");
			return;
		}

		// try to find account by normalized username
		if (acc == null) {
			// Usernames are matched trimmed and lower-cased.
			acc = getDAOProvider().getAccountDAO().findByUsername(setUsername.trim().toLowerCase());
		}

		AccessMode accessMode;
		try {
			// A missing permission parameter throws here too and is answered with 400, the same as
			// an unknown mode name.
			accessMode = AccessMode.valueOf(
					request.getParameter("permission").trim().toUpperCase());
		} catch (Exception e) {
			sendMessageWithStatus(request, response, HttpServletResponse.SC_BAD_REQUEST, API_PERMISSION_NOT_FOUND);
			return;
		}

		// Accounts are created by default. Only createAccount=0 turns this off.
		boolean createAccount = !"0".equalsIgnoreCase(request.getParameter("createAccount"));

		if (acc == null) {
			// Auto create
			if (createAccount && LDAPUtils.isEnabled(getController())) {
				createAccount = AuthenticatorChain.isInAuthOrder(getController(),
					AuthenticatorChain.AuthenticationMethods.DATABASE);
				if (!createAccount) {
					createAccount = new FederationAccountDiscovery(getController())
						.existsInLDAP(setUsername.trim().toLowerCase());
				}
			}

			if (createAccount) {
				// Checked before registering, so a forbidden invite creates no account.
				if (isInvite && !ConfigurationEntry.SERVER_INVITE_NEW_USERS_ENABLED
					.getValueBoolean(getController()))
				{
					sendMessageWithStatus(request, response, HttpServletResponse.SC_FORBIDDEN, "Not allowed");
					return;
				}

				acc = getService(AccountService.class).register(
					setUsername, "$BL4NK.P4SSW0RD$", false, null, false);

				// The note records that the account was created through this API.
				acc.addNotesWithDate("API: Auto created on set of permission");

				getDAOProvider().getAccountDAO().store(acc);
			}

		}

		// Reached when no account was found and none was created.
		if (acc == null) {
			logWarning("FoldersAPI#setPermission: Account not found for [" + setUsername
				+ "], folder " + ra(request).getFolderId());

			sendMessageWithStatus(request, response, HttpServletResponse.SC_NOT_FOUND, "Account not found");
			return;
		}

		// prohibit setting owner permissions to subfolders
		if (accessMode == AccessMode.OWNER && fi.isSubFolder()) {
			sendMessageWithStatus(request, response, HttpServletResponse.SC_BAD_REQUEST,
				"Cannot set owner permission on subfolder");
			return;
		}

		FolderPermission folderPermission = FolderPermission.get(fi, accessMode);

		String message;
		if (isInvite) {
			Invitation invitation = new Invitation(folderPermission);
			invitation.setSenderDevice(getController()
				.getMySelf()
				.getInfo());
			invitation.setSender(invitor.getUsername());
			invitation.setRecipient(StringUtils.isNotBlank(setUsername) ? setUsername : acc.getUsername());

			FolderService folderService = getService(FolderService.class);
			// Send
			folderService.sendInvitation(invitation, true);

			message = "Send invite to " + acc.getUsername() + " for " + fi.getName()
				+ " to grant " + accessMode.name();

			logInfo(
				"FoldersAPI#invite - user invited by [Account: %s @ %s], Folder: %s, Invitee: %s, Permission: %s",
				invitor.getDisplayName(),
				request.getRemoteAddr(),
				fi.getName(),
				acc.getUsername(),
				accessMode.name());

		} else {
			// Instant grant
			try {
				SecurityService securityService = getService(SecurityService.class);

				securityService.setFolderPermission(acc.createInfo(), fi, folderPermission);
			} catch (Exception e) {
				sendMessageWithStatus(request, response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
					"Unable to set new permission for " + acc.getUsername()
						+ " on " + fi.getName() + " to " + accessMode.name() + ". Reason: " + e.getMessage());
				return;
			}

			message = "Set new permission for " + acc.getUsername() + " on " + fi.getName()
				+ " to " + accessMode.name();

			logInfo(
				"FoldersAPI#setPermission - permission changed by [Account: %s @ %s], Folder: %s, Target: %s, New permission: %s",
				invitor.getDisplayName(),
				request.getRemoteAddr(),
				fi.getName(),
				acc.getUsername(),
				accessMode.name());
		}
		// Both paths answer with the folder id and the message text.
		sendResponse(response, fi, message);
	}

	/**
	 * Try to obtain FolderInfo from the given request by multiple means.
	 * If the folder is mounted on the current node, use the returned {@link Folder} instance and obtain its meta info.
	 * If folder is not found this way, we have to resort to a DB lookup by folderId.
	 * To determine the latter, obtain the folder ID string from the request
	 * and query the database.
	 *
	 * @param request input request containing folder ID or PK
	 * @return {@link FolderInfo} for the given request
	 */
	private FolderInfo resolveFolderInfo(HttpServletRequest request) {
		// A folder mounted on this node takes precedence over the database.
		Folder f = ra(request).getFolder();
		if (f != null) {
			logInfo("FoldersAPI#setPermission - folder is mounted on this node: %s", f.getInfo());
			return f.getInfo();
		}

		String folderId = ra(request).getFolderId();
		// Without a folder id there is nothing to look up, and the caller answers 404.
		if (StringUtils.isBlank(folderId)) {
			logWarning("FoldersAPI#setPermission: no folder id in the request, nothing to resolve");
			return null;
		}
		// May be null when the database has no such folder, which also ends in 404.
		FolderInfo fi = getDAOProvider().getFolderInfoDAO().findByID(folderId);
		logInfo("FoldersAPI#setPermission - folder not mounted here, taken from the database: %s (id %s)", fi, folderId);
		return fi;
	}

    /**
     * Writes {"ID": ..., "message": ...}. A JSON failure is only logged at fine level, so the
     * client may get a partial or empty body.
     */
    private void sendResponse(HttpServletResponse response, FolderInfo fi, String message) throws IOException {
        try {
            logInfo("%s", message);
            JSONWriter writer = new JSONWriter(response.getWriter());
            writer.object();
            writer.key("ID").value(fi.id);
            writer.key("message").value(message);
            writer.endObject();
        } catch (JSONException e) {
            logFine("Problem sending response message '" + message + "': " + e);
        }
    }
}
