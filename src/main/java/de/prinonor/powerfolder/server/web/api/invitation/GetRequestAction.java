/*
 * Returns one join request as JSON to a folder admin. When the requesting account exists locally,
 * the reply also holds a profile of it. Lookup and admin check match the approve call. The profile
 * combines name fields, an office and a one-line postal address, all read from the account's JSON,
 * with a sorted list of the account's other folders.
 */
package de.prinonor.powerfolder.server.web.api.invitation;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.web.api.folder.SubFolderNavigation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single join request including a profile of the requesting user (folder
 * admins only). The profile consists of the identity data (name, email,
 * department, address) and the other folders of the user.
 */
public class GetRequestAction extends AbstractInvitationAPIAction {

    /**
     * Key of the department field inside the account's nested address object; its value is
     * reported as "office".
     */
    private static final String JSON_KEY_DEPARTMENT = "department";
    private static final String JSON_KEY_ADDRESS = "address";

    public GetRequestAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse resp) {
        return isLoggedIn() && isModeratedFoldersEnabled();
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        if (!checkPermissions(req, resp)) {
            return;
        }
        ClientRequests.setJsonResponseHeaders(resp);

        String id = req.getParameter(INVITATION_ID);
        if (StringUtils.isBlank(id)) {
            missingParameter(req, resp, INVITATION_ID);
            return;
        }
        Invitation request = idao.findByID(id);
        if (request == null || !request.isJoinRequest()) {
            notFound(req, resp, t(req, API_JOIN_REQUEST_NOT_FOUND));
            return;
        }

        FolderInfo folder = request.getPermission().getFolder();
        Account acc = getAccount();
        // Non-admins get the same reply as for an unknown id.
        if (acc == null || !acc.hasPermission(FolderPermission.admin(folder))) {
            notFound(req, resp, t(req, API_JOIN_REQUEST_NOT_FOUND));
            return;
        }

        try {
            JSONObject json = joinRequestToJSON(request, folder);
            // The requester is the invitation's recipient. If no local account matches, the reply
            // simply lacks the requesterProfile key.
            Account requester = findLocalAccount(request.getRecipient());
            if (requester != null) {
                json.put("requesterProfile", requesterProfile(requester, folder));
            }
            sendResultSet(req, resp, json);
        } catch (JSONException e) {
            sendMessageWithStatus(req, resp, t(req, API_SERVER_ERROR),
                StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /** identity + other-folders profile of the requesting user */
    private JSONObject requesterProfile(Account requester, FolderInfo folder) throws JSONException {
        // Null account fields become empty strings, so these keys are present even when the
        // account lacks the data.
        JSONObject profile = new JSONObject();
        profile.put("firstname", StringUtils.defaultString(requester.getFirstname()));
        profile.put("surname", StringUtils.defaultString(requester.getSurname()));
        profile.put("displayName", StringUtils.defaultString(requester.getDisplayName()));
        profile.put("email", StringUtils.defaultString(requester.getEmail()));

        // The address is an optional nested object in the account's JSON. Without it, both office
        // and address are empty strings.
        JSONObject address = requester.getJSONObject().optJSONObject(JSON_KEY_ADDRESS);
        profile.put("office",
            address != null ? StringUtils.defaultString(address.optString(JSON_KEY_DEPARTMENT)).trim()
                : "");
        profile.put(JSON_KEY_ADDRESS, address != null ? postalAddress(address) : "");

        // other folders of the user (meta folders and the requested folder excluded,
        // subfolders summed up under their top folder in navigation view)
        boolean navigation = SubFolderNavigation.isNavigationView(getController());
        // Case-insensitive ordering sorts the names and merges ones that differ only in case, e.g.
        // "Docs" and "docs" appear once. Several subfolders of one top folder also collapse to a
        // single entry.
        Set<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (FolderInfo memberFolder : requester.getFolders()) {
            if (memberFolder == null || memberFolder.isMetaFolder()) {
                continue;
            }
            // In navigation view a subfolder counts as its top folder, so the check below also
            // skips subfolders of the requested folder.
            FolderInfo effective = navigation && memberFolder.isSubFolder()
                    && memberFolder.getTopFolder() != null ? memberFolder
                            .getTopFolder() : memberFolder;
            if (effective.equals(folder)) {
                continue;
            }
            String name = effective.getLocalizedName();
            // Folders without a readable name are left out.
            if (!StringUtils.isBlank(name)) {
                names.add(name);
            }
        }
        JSONArray folders = new JSONArray();
        names.forEach(folders::put);
        profile.put("otherFolders", folders);
        return profile;
    }

    /**
     * Builds one line from the non-empty street fields followed by "postalCode location". E.g.
     * street "Main 1", an empty street2, postalCode "12345" and no location give "Main 1, 12345".
     */
    private static String postalAddress(JSONObject address) {
        List<String> lines = new ArrayList<String>();
        for (String field : new String[]{ "street", "street2", "street3" }) {
            String value = StringUtils.defaultString(address.optString(field)).trim();
            if (!value.isEmpty()) {
                lines.add(value);
            }
        }
        // The outer trim removes the joining space when either part is empty, so a missing city
        // line adds nothing.
        String cityLine = (StringUtils.defaultString(address.optString("postalCode")).trim() + " "
                + StringUtils.defaultString(address.optString("location")).trim()).trim();
        if (!cityLine.isEmpty()) {
            lines.add(cityLine);
        }
        return String.join(", ", lines);
    }
}
