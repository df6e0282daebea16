/*
 * Lets folder admins invite users to a folder through the mobile templates. doRequest takes the
 * folder from RequestAnalyzer and answers 404 if there is none. Otherwise it fills the context
 * with the folder and the folder-admin-role setting, and only for the sendInvite action calls
 * sendInvite. sendInvite checks admin permission, builds one invitation per invitee token with
 * read or admin access, sends each through FolderService, and reports the outcome in the context
 * or as an error status.
 */
package de.prinonor.powerfolder.server.web.mobile;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.server.web.core.RequestAnalyzer;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class InviteServlet extends AbstractVeloServlet {

    /**
     * Placeholder text of the message field. A message equal to it, ignoring case, is not attached
     * to the invitation.
     */
    private static final String DEFAULT_MESSAGE = "Attach a personal message";

    public InviteServlet(Controller controller) {
        // Templates are loaded from the mobile template directory instead of the base servlet's
        // default.
        super(controller, "web-resources/m/templates/");
    }

    @Override
    public String getTemplateFilename() {
        return "invite.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        Folder folder = RequestAnalyzer.get(request).getFolder();
        if (folder == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "No folder found");
            return;
        }

        getContext().put(
            "folderAdminRoleEnabled",
            ConfigurationEntry.SECURITY_PERMISSIONS_SHOW_FOLDER_ADMIN
                .getValueBoolean(getController()));
        getContext().put("folder", folder);
        getContext().put("folderID", folder.getId());

        String action = request.getParameter("action");
        // Any other or missing action just renders the invite page for the folder.
        if ("sendInvite".equalsIgnoreCase(action)) {
            sendInvite(request, response, folder);
        }
    }

    private void sendInvite(
        HttpServletRequest request,
        HttpServletResponse response,
        Folder folder) throws IOException
    {
        // Check access
        if (!getAccount().hasAdminPermission(folder.getInfo())) {
            // Non-admins get 403 and nothing is sent. The denial is logged with the account and
            // remote address.
            logSevere("Admin access denied to " + folder + ". " + "Account: "
                + getAccount() + " from " + request.getRemoteAddr());
            response.sendError(HttpServletResponse.SC_FORBIDDEN,
                "Only admins are allowed to invite more users to \n" + folder);
            return;
        }

        boolean sent = false;
        String invitees = request.getParameter("invitee");
        request.getParameter("nodeId");

        if (StringUtils.isNotBlank(invitees)) {
            // The admin parameter grants admin access whenever it is present, even with an empty
            // value. When it is absent, invitees get read access only.
            boolean admin = request.getParameter("admin") != null;

            FolderPermission fp = FolderPermission.get(folder.getInfo(), admin ? AccessMode.ADMIN
                : AccessMode.READ);
            // Invitees are split on whitespace and commas, so "a, b" gives two tokens and two
            // invitations. Runs of separators yield no empty tokens.
            StringTokenizer nizer = new StringTokenizer(invitees, " \t\n\r\f,");
            while (nizer.hasMoreTokens()) {
                // A new invitation is built for each recipient, all sharing the same permission,
                // sync profile and message.
                Invitation inv = folder.createInvitation(fp);
                inv.setSuggestedSyncProfile(SyncProfile.AUTOMATIC_SYNCHRONIZATION);
                if (!DEFAULT_MESSAGE.equalsIgnoreCase(request.getParameter("message"))) {
                    inv.setInvitationText(request.getParameter("message"));
                }
                String to = nizer.nextToken().trim();
                inv.setRecipient(to);
                getService(FolderService.class).sendInvitation(inv, true);
                sent = true;
            }
        }

        // sent becomes true as soon as one token was processed. A blank or separator-only invitee
        // list therefore answers 400. The success text repeats the raw invitee string.
        if (sent) {
            getContext().put("message", invitees + " has been invited");
        } else {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST,
                "Failed to send invitation");
        }
    }
}
