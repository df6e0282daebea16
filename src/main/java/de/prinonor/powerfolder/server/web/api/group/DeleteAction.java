/*
 * Deletes a group once checkPermissions has both confirmed the caller's rights and resolved the
 * group. execute then resolves the group a second time and deletes it through the DAO. Next it
 * drops the thumbnails cached under the group's OID and logs the call. Finally it answers 200 and
 * records a "group_deleted" tracking event.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.server.helpers.ThumbnailCache;
import de.prinonor.powerfolder.util.AmplitudeTracker;

import java.io.IOException;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * Deletes the group named by "id" (or "name") together with its thumbnails. Allowed for a server
 * admin, an admin of the group's organization, or, with group admins enabled, an admin of the
 * group (the 001 GroupsAPIServlet.delete / deleteAllowed job).
 */
public class DeleteAction extends AbstractGroupAPIAction {

    public DeleteAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse resp) {
        // Every false result returns without a response being written here, and execute then
        // returns silently too.
        if (!isLoggedIn()) {
            return false;
        }
        Account account = getAccount();
        Group group = findGroup(req, account);
        // An unknown group yields false just like a refused caller, so the caller gets no 404 for
        // it.
        if (Objects.isNull(group)) {
            return false;
        }
        // GroupAdminPermission counts only while this flag is on. Server admins and admins of the
        // group's organization OID pass regardless of the flag.
        boolean groupAdminEnabled = ConfigurationServerEntry.GROUP_ADMIN_ENABLED
            .getValueBoolean(getController());
        return (groupAdminEnabled && account.hasPermission(new GroupAdminPermission(group)))
            || account.hasPermission(AdminPermission.INSTANCE)
            || account.hasPermission(new OrganizationAdminPermission(group.getOrganizationOID()));
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp)
        throws IOException, JSONException {
        if (!checkPermissions(req, resp)) {
            return;
        }
        Account account = getAccount();
        // checkPermissions already proved this lookup non-null for the same request and account,
        // so no null check follows.
        Group group = findGroup(req, account);
        getGroupDAO().delete(group);
        // Thumbnails are removed after the DAO delete, keyed by the OID of the object still held
        // in memory.
        ThumbnailCache.getInstance(getController()).deleteThumbnails(group.getOID());

        logAPI("GroupAPI#delete - called by [Account: %s @ %s ], Group : %s",
            account.getDisplayName(), req.getRemoteAddr(), group);

        sendMessageWithStatus(req, resp, HttpServletResponse.SC_OK, "api.data_deleted");
        // Tracking happens after the response has been sent, so it cannot change what the client
        // receives.
        AmplitudeTracker.getInstance().track(account, "group_deleted");
    }
}
