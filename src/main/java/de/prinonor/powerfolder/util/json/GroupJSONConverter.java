/*
 * Turns a Group into a JSONObject for the web UI. convert(Group) writes the base fields plus
 * previews of accounts, reachable folders and, when nested groups are enabled, child groups. Each
 * preview has at most 15 items and comes with a total count and a truncated flag for the client.
 * convert(Group, Account) starts from that result and adds the admin count, the viewer's admin
 * flag, the organization name and whether an avatar exists. JSONExceptions are caught and logged
 * at fine level, so a partly filled object can be returned.
 */
package de.prinonor.powerfolder.util.json;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.security.GroupDAO;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.OrganizationDAO;
import de.prinonor.powerfolder.server.helpers.ThumbnailCache;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupJSONConverter extends PFComponent implements JSONConverter<Group> {

    /**
     * The three caps limit how many items each preview array holds; totals are counted separately.
     */
    private static final int FOLDER_PREVIEW_CAP = 15;
    private static final int ACCOUNT_PREVIEW_CAP = 15;
    private static final int CHILD_GROUP_PREVIEW_CAP = 15;
    /**
     * The DAOs are resolved once in the constructor and reused for every conversion.
     */
    private final AccountDAO adao;
    private final GroupDAO gdao;
    private final OrganizationDAO orgdao;

    public GroupJSONConverter(Controller controller) {
        super(controller);
        DAOProvider daoProvider = DAOProvider.getInstance(controller);
        adao = daoProvider.getAccountDAO();
        gdao = daoProvider.getGroupDAO();
        orgdao = daoProvider.getOrganizationDAO();
    }

    /**
     * Basic Conversion
     * - Accounts, Folders and child groups are truncated at
     * {@link #ACCOUNT_PREVIEW_CAP}, {@link #FOLDER_PREVIEW_CAP},
     * and {@link #CHILD_GROUP_PREVIEW_CAP}; folders are sorted by name.
     * Per-collection {@code truncated} flags are included for the client.
     * - Total counts included.
     *
     * @param group the input group
     * @return the converted object
     */
    @Override
    public JSONObject convert(Group group) {
        JSONObject object = new JSONObject();
        try {
            object.put("ID", group.getOID());
            object.put("name", group.getName());
            object.put("displayName", group.getDisplayName());
            object.put("organizationID", group.getOrganizationOID());
            object.put("notes", group.getNotes());

            // Fetch total account count separately; never derive it from the preview size.
            int nMembers = adao.countAccountsByGroup(group);
            // The preview is loaded separately from the count, so the two can differ.
            JSONArray jsonArray = collectAccounts(group);
            object.put("nAccounts", nMembers);
            object.put("accounts", jsonArray);
            // Example: 20 members with a preview of 15 gives true; null accounts skipped in the
            // preview also shorten the array and set the flag.
            object.put("accountsTruncated", nMembers > jsonArray.length());

            JSONArray fArray = new JSONArray();
            // collectFolders fills fArray and returns the number of reachable folders before the
            // cap.
            int nFolders = collectFolders(group, fArray);
            object.put("nFolder", nFolders);
            object.put("folders", fArray);
            object.put("foldersTruncated", nFolders > fArray.length());

            if (ConfigurationServerEntry.NESTED_GROUPS_ENABLED.getValueBoolean(getController())) {
                // Child groups are counted in their own query, independent of the capped list
                // below.
                int nChildGroups = gdao.countChildrenOf(group);
                object.put("nChildGroups", nChildGroups);

                JSONArray cArray = new JSONArray();
                // Only display names are written for child groups, not their ids.
                for (Group child : gdao.findChildrenOf(group, CHILD_GROUP_PREVIEW_CAP)) {
                    if (child == null) {
                        continue;
                    }
                    cArray.put(child.getDisplayName());
                }
                object.put("childGroups", cArray);
                object.put("childGroupsTruncated", nChildGroups > cArray.length());

                JSONArray parentArray = new JSONArray();
                JSONArray parentNameArray = new JSONArray();
                // Parents are not capped, and their ids and names go into two parallel arrays in
                // the same order.
                for (Group parent : group.getParents()) {
                    if (parent == null) {
                        continue;
                    }
                    parentArray.put(parent.getOID());
                    parentNameArray.put(parent.getDisplayName());
                }
                object.put("parentGroupIDs", parentArray);
                object.put("parentGroupNames", parentNameArray);
            }

        } catch (JSONException e) {
            // Should not happen
            log.fine("Error While Building JSONObject for Group " + group);
        }
        // Returned even after a caught JSONException, so some keys may be missing.
        return object;
    }

    /**
     * Full conversion
     *
     * @param group         a group
     * @param requestingAcc the requesting account, may be null
     * @return the converted object
     */
    public JSONObject convert(Group group, Account requestingAcc) {
        // Starts from the basic conversion; the keys below are added to the same object.
        JSONObject object = convert(group);

        try {
            // Counts every account holding admin permission for this group.
            int nAdmins = adao.countWithPermission(
                    new GroupAdminPermission(group));

            object.put("nAdmins", nAdmins);

            // A null requesting account is reported as not a group admin.
            boolean isAdmin = requestingAcc != null && requestingAcc.hasPermission(
                    new GroupAdminPermission(group));

            object.put("isGroupAdmin", isAdmin);

            Organization org = null;
            // A blank organization id skips the lookup and gives an empty orgName.
            if (StringUtils.isNotBlank(group.getOrganizationOID())) {
                org = orgdao.findByID(group.getOrganizationOID());
            }

            object.put("orgName", org != null ? org.getName() : "");

            ThumbnailCache thumbnailCache = ThumbnailCache.getInstance(getController());
            // Only reports whether a thumbnail is cached under the group's id.
            boolean hasAvatar = thumbnailCache.hasThumbnail(group.getOID());
            object.put("hasAvatar", hasAvatar);

        } catch (JSONException e) {
            // Should not happen
            log.fine("Error While Building JSONObject for Group " + group);
        }
        return object;
    }


    private JSONArray collectAccounts(Group group) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        // The DAO already limits the result to the cap, so no trimming is needed here.
        List<Account> data = adao.findWithGroup(group, ACCOUNT_PREVIEW_CAP);
        for (Account member : data) {
            if (member == null) {
                continue;
            }
            JSONObject object = new JSONObject();
            object.put("name", member.getDisplayName());
            object.put("username", member.getUsername());
            // The admin flag is checked per member, one permission lookup each.
            object.put("isGroupAdmin", member.hasPermission(new GroupAdminPermission(group)));
            jsonArray.put(object);
        }
        return jsonArray;
    }

    /**
     * Collects folders the group can access into {@code fArray}: direct folder
     * permissions plus further folders of {@code getAllFolders()} without
     * "no_access". Result is sorted by folder name and capped at
     * {@link #FOLDER_PREVIEW_CAP}.
     *
     * @return total number of reachable folders (before truncation). The caller
     *         should detect truncation by comparing with {@code fArray.length()}
     */
    private int collectFolders(Group group, JSONArray fArray) throws JSONException {
        // Keyed by folder id to drop duplicates; insertion order is kept, but the sort below
        // decides the final order.
        Map<String, FolderInfo> reachable = new LinkedHashMap<>();
        for (FolderInfo f : group.getFolders()) {
            if (f != null) {
                // Direct folders are always included, even if the group's access to them is
                // NO_ACCESS.
                reachable.putIfAbsent(f.getId(), f);
            }
        }
        for (FolderInfo f : group.getAllFolders()) {
            if (f == null || reachable.containsKey(f.getId())) {
                continue;
            }
            // Folders from getAllFolders are added only if the group has some access to them.
            if (AccessMode.NO_ACCESS.equals(group.getAllowedAccess(f))) {
                continue;
            }
            reachable.put(f.getId(), f);
        }

        List<FolderInfo> sorted = new ArrayList<>(reachable.values());
        // Null names sort as empty strings, ignoring case; sorting before capping makes the
        // preview the first 15 folders by name.
        sorted.sort(Comparator.comparing(
                f -> f.getName() == null ? "" : f.getName(),
                String.CASE_INSENSITIVE_ORDER));

        int write = Math.min(sorted.size(), FOLDER_PREVIEW_CAP);
        for (int i = 0; i < write; i++) {
            FolderInfo f = sorted.get(i);
            JSONObject object = new JSONObject();
            // The preview shows the display path, although the sort uses the folder name.
            object.put("folderName", f.getDisplayPath());
            // Access is evaluated again for each written folder and written with toString().
            object.put("permission", group.getAllowedAccess(f).toString());
            fArray.put(object);
        }
        // The total counts every reachable folder, including those beyond the cap.
        return reachable.size();
    }
}
