/*
 * Lists the folders a group has permissions on. Non-folder permissions are skipped, the rest are
 * sorted case-insensitively by folder name with null names last, and each folder is converted to
 * JSON plus its mode under "permission". A JSONException inside the stream lambda cannot be thrown
 * as a checked exception, so it is wrapped in IllegalStateException. The outer catch turns that
 * into a 500 and drops the partly built array.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.util.json.FolderInfoJSONConverter;

import java.io.IOException;
import java.util.Comparator;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The folders the group named by "id" (or "name") holds a permission on, sorted by name, each with
 * its access mode, for an admin of the group or a server admin (the 001 GroupsAPIServlet.getFolders
 * job).
 */
public class GetFoldersAction extends AbstractGroupAPIAction {

    public GetFoldersAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse resp) {
        // && binds tighter than ||, so a non-group-admin passes only when logged in and holding
        // AdminPermission. isLoggedIn runs before getAccount is called.
        return isAtLeastGroupAdmin(req)
            || isLoggedIn() && getAccount().hasPermission(AdminPermission.INSTANCE);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp)
        throws IOException, JSONException {
        if (!checkPermissions(req, resp)) {
            return;
        }
        Account account = getAccount();
        Group group = findGroup(req, account);
        if (Objects.isNull(group)) {
            notFound(req, resp, "Group not found with id=" + req.getParameter(GROUP_ID));
            return;
        }

        logAPI("GroupAPI#getFolders - called by [Account %s @ %s ], Group : %s",
            account.getDisplayName(), req.getRemoteAddr(), group);
        try {
            JSONArray jsonArray = new JSONArray();
            FolderInfoJSONConverter converter = new FolderInfoJSONConverter(getController());

            // The group's permission set can hold other permission types; only FolderPermission
            // entries survive the filter and cast.
            group.getPermissions().stream().filter(FolderPermission.class::isInstance)
                .map(FolderPermission.class::cast)
                .sorted(Comparator.comparing(folderPermission -> folderPermission.getFolder().getName(),
                    Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER)))
                .forEach(folderPermission -> {
                    try {
                        JSONObject json = converter.convert(folderPermission.getFolder());
                        // The mode is sent as its toString form, not as a structured value.
                        json.put("permission", folderPermission.getMode().toString());
                        jsonArray.put(json);
                    } catch (JSONException e) {
                        // This wrapping is the only way to leave forEach on a JSON failure.
                        // Folders after the failing one are not processed.
                        throw new IllegalStateException(e);
                    }
                });
            sendResultSet(req, resp, jsonArray);
        } catch (IllegalStateException e) {
            logAPI("Couldn't get folders for group %s", group);
            sendMessageWithStatus(req, resp, HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                "api.server_error");
        }
    }
}
