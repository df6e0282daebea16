/*
 * Serves an admin-only JSON API for named configuration profiles held by the config DAO. doPost
 * reads the "action" parameter and handles the two profile-independent actions first. For every
 * other action it loads the profile named by "name" and dispatches to a reader (folders,
 * properties, organizations) or a writer (set*, store, delete). Readers flatten the profile's
 * Properties into JSON arrays with dotted keys rewritten to underscores. Writers change that same
 * Properties object in place and persist the profile through the DAO. Folder entries live under
 * keys of the form "f.<entryId>.<field>"; getFolders and setFolders work on those keys, and
 * getProperties skips them.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.FolderSettings;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.domain.Config;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.ChangePreferencesPermission;
import de.prinonor.powerfolder.security.ChangeTransferModePermission;
import de.prinonor.powerfolder.security.ComputersAppPermission;
import de.prinonor.powerfolder.security.FolderCreatePermission;
import de.prinonor.powerfolder.security.FolderRemovePermission;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.net.NetworkUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A servlet built on AbstractAPIServlet; every request, GET or POST, ends up in doPost.
 */
public class ConfigurationAPIServlet extends AbstractAPIServlet {

    public ConfigurationAPIServlet(final Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request,
                         HttpServletResponse response)
            throws ServletException, IOException {
        // Delegating GET to doPost means every action, including the writing ones, can also be
        // triggered by a GET query string.
        doPost(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request,
                          HttpServletResponse response)
            throws ServletException, IOException {
        // The JSON response is prepared before the permission check and the dispatch, so every
        // branch below writes into an already configured response.
        HTTPUtils.setupJSONResponse(response);
        // The returned account is only used for the log lines written by each action.
        Account caller = requiredAdminPermission();
        String action = request.getParameter("action");

        // getAll and getDefaultConfiguration do not work on a single profile, so they are answered
        // before the "name" lookup.
        if ("getAll".equalsIgnoreCase(action)) {
            getAll(request, response, caller);
            return;
        }

        if ("getDefaultConfiguration".equalsIgnoreCase(action)) {
            getDefaultConfiguration(request, response, caller);
            return;
        }

        String name = request.getParameter("name");
        Config config = getConfig(name);
        // A missing profile is an error for every action except "store", which creates the profile
        // when config is null. A blank name never reaches the DAO, so for example action=delete
        // with no name gives this 404.
        if (null == config && !"store".equalsIgnoreCase(action)) {
            sendMessageWithStatus(request, response, t(request,
                    "api.configuration_not_found"), 404);
            return;
        }

        if ("getFolders".equalsIgnoreCase(action)) {
            getFolders(request, response, caller, config);
        } else if ("getProperties".equalsIgnoreCase(action)) {
            getProperties(request, response, caller, config);
        } else if ("getOrganizations".equalsIgnoreCase(action)) {
            getOrganizations(request, response, caller, config);
        } else if ("setFolders".equalsIgnoreCase(action)) {
            setFolders(request, response, caller, config);
        } else if ("setProperties".equalsIgnoreCase(action)) {
            setProperties(request, response, caller, config);
        } else if ("setOrganizations".equalsIgnoreCase(action)) {
            setOrganizations(request, response, caller, config);
        } else if ("store".equalsIgnoreCase(action)) {
            store(request, response, caller, config);
        } else if ("delete".equalsIgnoreCase(action)) {
            delete(request, response, caller, config);
        } else {
            // A request with no action or an unknown action only gets here after a profile was
            // found; otherwise the profile-not-found 404 above answers first.
            sendMessageWithStatus(request, response,
                    t(request, "api.action_not_found"), 404);
        }
    }

    private void getAll(HttpServletRequest request,
                        HttpServletResponse response,
                        Account caller)
            throws IOException {

        // Listing all profiles additionally requires the computers app permission on top of the
        // admin check in doPost.
        requiresPermission(ComputersAppPermission.INSTANCE);

        Collection<Config> configs = getDAOProvider().
                getConfigDAO().getAll();
        try {
            JSONArray jsonConfigs = new JSONArray();
            // Each profile is serialized by configToJSON. A JSONException on any one of them
            // aborts the whole list and answers 500 instead.
            for (Config config : configs) {
                jsonConfigs.put(configToJSON(config));
            }
            logAPI("ConfigurationAPI#getAll - called by [Account : %s @ %s]",
                    caller.getDisplayName(),
                    request.getRemoteAddr());
            sendResultSet(request, response, jsonConfigs);
        } catch (JSONException e) {
            logAPI("Cannot write configs for %s", caller);
            sendMessageWithStatus(request, response, t(request,
                    "api.server_error"), 500);
        }
    }

    private void getFolders(HttpServletRequest request,
                            HttpServletResponse response,
                            Account caller,
                            Config config)
            throws IOException {

        // The controller's global defaults serve as fallbacks while each folder entry is loaded
        // from the profile.
        int defaultVersions = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS
                .getValueInt(getController());
        String defSyncProfile = ConfigurationEntry.DEFAULT_TRANSFER_MODE
                .getValue(getController());
        boolean mapUserDirs = ConfigurationEntry.FOLDER_MAP_USER_DIRECTORIES
                .getValueBoolean(getController());

        Properties properties = config.getProperties();
        // The entry IDs come from the "f.<entryId>.*" keys. The folder ID and excludes are then
        // read directly from "f.<entryId>.id" and "f.<entryId>.excludes".
        Set<String> entryIds = FolderSettings.loadEntryIds(properties);

        try {
            JSONArray jsonFolders = new JSONArray();
            for (String entryId : entryIds) {
                JSONObject jsonFolder = new JSONObject();

                FolderSettings settings = FolderSettings.load(properties,
                        entryId, defaultVersions, defSyncProfile, mapUserDirs,
                        false);
                String folderName = FolderSettings.loadFolderName(properties,
                        entryId);
                String folderID = properties.getProperty(
                        "f." + entryId + ".id");
                String excludes = properties.getProperty(
                        "f." + entryId + ".excludes");

                // org.json drops a key when it is put with a null value, so an entry without a
                // stored ID, name or excludes is sent without that field.
                jsonFolder.put("entryID", entryId);
                jsonFolder.put("folderID", folderID);
                jsonFolder.put("folderName", folderName);
                jsonFolder.put("excludes", excludes);
                // When FolderSettings cannot be built for an entry, the entry is still listed,
                // just without versions and directory.
                if (settings != null) {
                    jsonFolder.put("versions", settings.getVersions());
                    jsonFolder.put("directory",
                            settings.getLocalBaseDirString());
                }

                jsonFolders.put(jsonFolder);
            }

            logAPI("ConfigurationAPI#getFolders - called by " +
                            "[Account : %s @ %s], Config : %s",
                    caller.getDisplayName(),
                    request.getRemoteAddr(), config);
            sendResultSet(request, response, jsonFolders);
        } catch (JSONException e) {
            logAPI("Cannot write organizations for %s", config);
            sendMessageWithStatus(request, response, t(request,
                    "api.server_error"), 500);
        }
    }

    private void getProperties(HttpServletRequest request,
                               HttpServletResponse response,
                               Account caller,
                               Config config)
            throws IOException {

        try {
            JSONArray jsonProperties = new JSONArray();
            for (Map.Entry<Object, Object> entry :
                    config.getProperties().entrySet()) {
                String key = (String) entry.getKey();
                // Folder keys are left to getFolders, so this list holds only the profile's plain
                // settings.
                if (key.startsWith("f.")) {
                    continue;
                }
                JSONObject jsonProperty = new JSONObject();
                // Dots become underscores, for example "a.b.c" becomes "a_b_c". setProperties maps
                // them back only for keys of a known ConfigurationEntry, so other keys are
                // readable here but cannot be written back.
                jsonProperty.put("key", key.replace(".", "_"));
                jsonProperty.put("value", (String) entry.getValue());
                jsonProperties.put(jsonProperty);
            }

            logAPI("ConfigurationAPI#getProperties - called by " +
                            "[Account : %s @ %s], Config : %s",
                    caller.getDisplayName(),
                    request.getRemoteAddr(), config);
            sendResultSet(request, response, jsonProperties);
        } catch (JSONException e) {
            logAPI("Cannot write organizations for %s", config);
            sendMessageWithStatus(request, response, t(request,
                    "api.server_error"), 500);
        }


    }

    private void getOrganizations(HttpServletRequest request,
                                  HttpServletResponse response,
                                  Account caller,
                                  Config config)
            throws IOException {

        // The value is a comma-separated list of organization OIDs, in the format written by
        // setOrganizations.
        String orgConfig = config.get(ConfigurationEntry.CONFIG_ORGANIZATION);
        if (orgConfig != null) {
            String[] orgOIDs = orgConfig.split(",");

            try {
                JSONArray jsonOrgs = new JSONArray();
                for (String orgOID : orgOIDs) {
                    Organization org = getDAOProvider().
                            getOrganizationDAO().findByID(orgOID);
                    // OIDs that no longer resolve to an organization are skipped, so the array can
                    // be shorter than the stored list.
                    if (org != null) {
                        jsonOrgs.put(OrganizationsAPIServlet
                                .organizationToJSON
                                (org, getDAOProvider().getOrganizationDAO()));
                    }
                }

                logAPI("ConfigurationAPI#getOrganizations - called by " +
                                "[Account : %s @ %s], Config : %s",
                        caller.getDisplayName(),
                        request.getRemoteAddr(), config);
                sendResultSet(request, response, jsonOrgs);
            } catch (JSONException e) {
                logAPI("Cannot write organizations for %s", config);
                sendMessageWithStatus(request, response, t(request,
                        "api.server_error"), 500);
            }
        } else {
            // A profile with no organization setting gets an empty 204 reply rather than an empty
            // JSON array.
            response.setStatus(204); // No Content
            response.flushBuffer();
        }

    }

    private void getDefaultConfiguration(HttpServletRequest request,
                                         HttpServletResponse response,
                                         Account caller)
            throws IOException {
        // An optional, case-sensitive substring filter applied to the dotted key before the
        // underscore rewrite. For example, query "server" keeps only entries whose key contains
        // "server"; without the parameter every entry is returned.
        String query = request.getParameter("query");

        try {
            JSONArray jsonConfig = new JSONArray();
            for (ConfigurationEntry entry : ConfigurationEntry.values()) {
                if (null == query || entry.getConfigKey().contains(query)) {
                    JSONObject jsonEntry = new JSONObject();
                    jsonEntry.put("key", entry.getConfigKey().replace('.', '_'));
                    // Entries whose default is null come out with only their "key", because
                    // org.json drops null values.
                    jsonEntry.put("value", entry.getDefaultValue());
                    jsonConfig.put(jsonEntry);
                }
            }
            logAPI("ConfigurationAPI#getDefaultConfiguration - " +
                            "called by [Account : %s @ %s]",
                    caller.getDisplayName(),
                    request.getRemoteAddr());
            sendResultSet(request, response, jsonConfig);
        } catch (JSONException e) {
            logAPI("Cannot write default config");
            sendMessageWithStatus(request, response, t(request,
                    "api.server_error"), 500);
        }
    }

    private void setProperties(HttpServletRequest request,
                               HttpServletResponse response,
                               Account caller,
                               Config config)
            throws IOException {

        // Set once any known key is applied. It decides between storing the profile and answering
        // "unchanged".
        boolean dirty = false;

        logAPI("ConfigurationAPI#setProperties - called by [Account: %s @ %s]" +
                        " Config : %s",
                caller.getDisplayName(),
                request.getRemoteAddr(), config);

        Properties properties = config.getProperties();

        // Store valid keys
        Map<String, String> configKeys = new HashMap<>();
        // Maps each entry's underscore form back to its dotted key, for example "a_b_c" to
        // "a.b.c", so only parameters naming a known entry can be written.
        for (ConfigurationEntry entry : ConfigurationEntry.values()) {
            configKeys.put(entry.getConfigKey().replace('.', '_'), entry.getConfigKey());
        }

        // Remove server specific stuff
        config.set(ConfigurationEntry.SERVER_HOST, null);
        config.set(ConfigurationEntry.SERVER_NAME, null);
        config.set(ConfigurationEntry.SERVER_WEB_URL, null);
        config.set(ConfigurationEntry.SERVER_HTTP_TUNNEL_RPC_URL, null);
        config.set(ConfigurationEntry.NETWORK_ID, null);

        // The server fields were cleared just above, before any parameter is read. They are
        // refilled only when the request carries the server node ID entry, through
        // updateServerConfig.
        Enumeration<String> parameterNames = request.getParameterNames();
        while (parameterNames.hasMoreElements()) {
            String key = parameterNames.nextElement();
            // Only parameters matching a known entry key in its underscore form are applied;
            // anything else in the request is ignored. A key "a.b_c" arrives as "a_b_c" and is
            // stored under the entry's key "a.b_c".
            if (configKeys.containsKey(key)) {
                String configKey = configKeys.get(key);
                // Only the first value of a repeated parameter is used.
                String value = request.getParameterValues(key)[0];
                // A blank value removes the key from the profile instead of storing an empty
                // string.
                if (StringUtils.isNotBlank(value)) {
                    properties.setProperty(configKey, value);
                } else {
                    properties.remove(configKey);
                }
                dirty = true;
                logFiner("Set config entry: " + configKey + "=" + value);
                // Choosing a server node also rewrites the profile's host, name, URLs and network
                // ID from that server's record.
                if (configKey.equals(
                        ConfigurationEntry.SERVER_NODEID.getConfigKey())) {
                    updateServerConfig(request, config, key, value);
                }
            }
        }

        // When no known key was sent, the cleared server fields are not stored by this call.
        if (dirty) {
            getDAOProvider().getConfigDAO().store(config);
            sendMessageWithStatus(request, response,
                    t(request, "api.data_updated"), 200);
        } else {
            sendMessageWithStatus(request, response,
                    t(request, "api.data_unchanged"), 200);
        }
    }

    private void setFolders(HttpServletRequest request,
                            HttpServletResponse response,
                            Account caller,
                            Config config)
            throws IOException {
        boolean dirty = false;
        logAPI("ConfigurationAPI#setFolders - called by [Account: %s @ %s]" +
                        " Config : %s",
                caller.getDisplayName(),
                request.getRemoteAddr(), config);

        // Update folders
        String[] entryIDs = request.getParameterValues("entryID[]");
        // The six arrays are parallel and each is read at index i. Every one must therefore be at
        // least as long as entryID[].
        String[] folderIDs = request.getParameterValues("folderID[]");
        String[] folderNames = request.getParameterValues("folderName[]");
        String[] directories = request.getParameterValues("directory[]");
        String[] versions = request.getParameterValues("versions[]");
        String[] excludes = request.getParameterValues("excludes[]");

        Properties properties = config.getProperties();

        // Starts as the set of every stored entry. Each submitted entry is removed from it, so
        // what remains afterwards is the entries the request no longer mentions.
        Set<String> entries = FolderSettings.loadEntryIds(properties);

        if (entryIDs != null) {
            for (int i = 0; i < entryIDs.length; i++) {
                if (StringUtils.isNotBlank(entryIDs[i])) {
                    String folderID = folderIDs[i];
                    String folderName = folderNames[i];
                    String prefix = "f." + entryIDs[i];
                    // The "$fromAccount" placeholder is stored as given. Any other ID is looked
                    // up, and when found, the stored folder's own id and name replace the
                    // submitted ones. When not found, the submitted values are kept.
                    if (!"$fromAccount".equalsIgnoreCase(folderID)) {
                        FolderInfo folderInfo = getDAOProvider().
                                getFolderInfoDAO().findByID(folderID);
                        if (folderInfo != null) {
                            folderID = folderInfo.id;
                            folderName = folderInfo.getName();
                        }
                    }
                    properties.setProperty(prefix + ".id", folderID);
                    properties.setProperty(prefix + ".name", folderName);
                    properties.setProperty(prefix + ".dir", directories[i]);
                    properties.setProperty(
                            prefix + ".versions", versions[i]);
                    properties.setProperty(
                            prefix + ".excludes", excludes[i]);

                    // Add sync profile and sync patterns if missing
                    if (!properties.containsKey(prefix + ".syncprofile")) {
                        SyncProfile syncProfile = SyncProfile.getDefault
                                (getController());
                        properties.setProperty(prefix + ".syncprofile",
                                syncProfile.getFieldList());
                    }
                    if (!properties.containsKey(prefix + ".sync-patterns")) {
                        properties.setProperty(prefix + ".sync-patterns",
                                Boolean.toString(true));
                    }
                    // Blank entry IDs are skipped entirely and therefore never leave the removal
                    // set.
                    entries.remove(entryIDs[i]);
                    dirty = true;
                }
            }
        }

        // Remove all entries that are not mentioned
        for (String entryId : entries) {
            // Every stored entry missing from the request is deleted. For example, stored entries
            // {a, b} and a request with entryID[]=a leave only a. A request with no entryID[] at
            // all removes every folder.
            FolderSettings.removeEntries(properties, entryId);
            dirty = true;
        }

        // The profile stays untouched only when nothing was submitted and no folder entries were
        // stored.
        if (dirty) {
            getDAOProvider().getConfigDAO().store(config);
            sendMessageWithStatus(request, response,
                    t(request, "api.data_updated"), 200);
        } else {
            sendMessageWithStatus(request, response,
                    t(request, "api.data_unchanged"), 200);
        }
    }

    private void setOrganizations(HttpServletRequest request,
                                  HttpServletResponse response,
                                  Account caller,
                                  Config config)
            throws IOException {

        boolean dirty = false;
        logAPI("ConfigurationAPI#setOrganizations - called by [Account: %s @ %s]" +
                        " Config : %s",
                caller.getDisplayName(),
                request.getRemoteAddr(), config);

        // Update organizations
        String[] organizationIDs = request.getParameterValues(
                "organizationID[]");
        // Keeps submitted OIDs in order without duplicates. For example, organizationID[]=[o1, o1,
        // ""] ends up as just "o1".
        List<String> organizations = new ArrayList<>();

        if (null != organizationIDs) {
            for (int i = 0; i < organizationIDs.length; i++) {
                if (StringUtils.isNotBlank(organizationIDs[i])) {
                    Organization organization = getDAOProvider()
                            .getOrganizationDAO().findByID(organizationIDs[i]);
                    // A single unknown, non-blank ID aborts the whole update with 404, and nothing
                    // is stored.
                    if (null == organization) {
                        logAPI("An organization oid was not recognized %s",
                                organizationIDs[i]);
                        sendMessageWithStatus(request, response, t(request,
                                "api.organization_not_found"), 404);
                        return;
                    }
                    if (!organizations.contains(organization.getOID())) {
                        organizations.add(organization.getOID());
                        dirty = true;
                    }
                }
            }
        } else {
            // An absent organizationID[] parameter means "clear all": dirty is set and the setting
            // is removed below. A list made only of blank IDs leaves the profile unchanged.
            dirty = true;
        }

        if (dirty) {
            if (0 < organizations.size()) {
                // Joined with commas, matching the split in getOrganizations.
                config.set(ConfigurationEntry.CONFIG_ORGANIZATION,
                        String.join(",", organizations));
            } else {
                config.set(ConfigurationEntry.CONFIG_ORGANIZATION, null);
            }
            getDAOProvider().getConfigDAO().store(config);
            sendMessageWithStatus(request, response, t(request,
                    "api.data_updated"), 200);
        } else {
            sendMessageWithStatus(request, response, t(request,
                    "api.data_unchanged"), 200);
        }
    }

    private void store(HttpServletRequest request,
                       HttpServletResponse response,
                       Account caller,
                       Config config)
            throws IOException {

        // Read again here because, when the profile is new, it is the name the created profile
        // gets; a blank name is refused before anything is created.
        String name = request.getParameter("name");
        if (StringUtils.isBlank(name)) {
            sendMessageWithStatus(request, response,
                    t(request, "api.missing_parameters"), 400);
            return;
        }

        boolean created = false;

        if (config == null) {
            // New entry
            Properties properties = new Properties();
            // A new profile is seeded with every entry that has a non-null default, so it starts
            // as a full configuration rather than an empty one.
            for (ConfigurationEntry entry : ConfigurationEntry.values()) {
                if (null != entry.getDefaultValue()) {
                    properties.setProperty(entry.getConfigKey(),
                            entry.getDefaultValue());
                }
            }

            config = new Config(name, properties, new Date());
            created = true;
        }

        // The profile named "Default" (any case) is refused with 400 unless it has a server host.
        boolean isDefaultConfig = config.getName().equalsIgnoreCase("Default");

        // Check most important parameters
        if (isDefaultConfig &&
                StringUtils.isBlank(config.get(ConfigurationEntry.SERVER_HOST))) {
            sendMessageWithStatus(request, response,
                    t(request, "api.missing_parameters"), 400);
            return;
        }

        // The request gives bytes and the profile stores megabytes. For example, 1500000 bytes
        // divides to 1.430511474609375 MB, which rounds half-up to "1". Dividing by 1024 always
        // terminates, so the unbounded BigDecimal.divide does not throw here.
        long value = parseLongParameter(request, "spaceAllowed");
        if (0L <= value) {
            String val = new BigDecimal(value)
                    .divide(new BigDecimal(1024))
                    .divide(new BigDecimal(1024))
                    .setScale(0, RoundingMode.HALF_UP)
                    .toPlainString();
            config.set(ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB, val);
            // For the Default profile, the controller's own global value is updated as well.
            if (isDefaultConfig) {
                ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB.setValue(
                        getController(), val);
            }
        } else {
            // A negative parsed value clears the quota entry.
            config.set(ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB, null);
        }

        // Collect all strict permissions
        List<String> strictPermissions = new ArrayList<>();
        // Only the presence of each parameter counts, not its value. The stored simple class names
        // are lowercased at the first letter by configToJSON, for example "FolderRemovePermission"
        // becomes "folderRemovePermission", which matches these parameter names.
        if (null != request.getParameter("folderRemovePermission")) {
            strictPermissions.add(FolderRemovePermission.class.getSimpleName());
        }
        if (null != request.getParameter("folderCreatePermission")) {
            strictPermissions.add(FolderCreatePermission.class.getSimpleName());
        }
        if (null != request.getParameter("changeTransferModePermission")) {
            strictPermissions.add(ChangeTransferModePermission.class
                    .getSimpleName());
        }
        if (null != request.getParameter("changePreferencesPermission")) {
            strictPermissions.add(ChangePreferencesPermission.class
                    .getSimpleName());
        }
        // With no permission parameters at all, the setting is removed rather than stored as an
        // empty list.
        if (0 < strictPermissions.size()) {
            config.set(ConfigurationServerEntry.SECURITY_DEFAULT_PERMISSIONS,
                    String.join(",", strictPermissions));
        } else {
            config.set(ConfigurationServerEntry.SECURITY_DEFAULT_PERMISSIONS,
                    null);
        }

        // An existing profile whose stored name differs from the requested name is deleted first
        // and then stored again under the new name.
        if (!created && !config.getName().equals(name)) {
            getDAOProvider().getConfigDAO().delete(config);
        }
        config.setName(name);
        logAPI("ConfigurationAPI#store - called by [Account : %s @ %s ]" +
                        " Config : %s",
                caller.getDisplayName(), request.getRemoteAddr(), config);
        getDAOProvider().getConfigDAO().store(config);
        // Refreshed after every store, whether the profile was created or updated.
        getDAOProvider().getMaintenanceFolder().updateDefaultConfig();

        // A newly created profile answers 201; an update answers 200.
        if (created) {
            sendMessageWithStatus(request, response,
                    t(request, "api.data_created"), 201);
        } else {
            sendMessageWithStatus(request, response,
                    t(request, "api.data_updated"), 200);
        }
    }

    private void delete(HttpServletRequest request,
                        HttpServletResponse response,
                        Account caller,
                        Config config)
            throws IOException {

        logAPI("ConfigurationAPI#delete - called by [Account : %s @ %s ]" +
                        " Config : %s",
                caller.getDisplayName(), request.getRemoteAddr(), config);
        // The profile is known to exist here, because doPost already answered 404 for a missing
        // one.
        getDAOProvider().getConfigDAO().delete(config);
        sendMessageWithStatus(request, response,
                t(request, "api.data_deleted"), 200);
    }

    /**
     * Fills the profile's server fields from the server record whose ID equals the submitted node
     * ID value.
     */
    private void updateServerConfig(HttpServletRequest request, Config config,
                                    String key, String value) {

        ServerInfo server = getDAOProvider().
                getServerInfoDAO().findByID(value);
        // Only cluster servers are used. For any other ID the server fields stay cleared, as
        // setProperties left them.
        if (server != null && server.isClusterServer()) {
            String serverHost;
            try {
                serverHost = NetworkUtil.getHostAddressNoResolve(
                        server.getNode().getConnectAddress()
                        .getAddress());
                if (1337 != server.getNode().getConnectAddress()
                        .getPort()) {
                    serverHost += ":";
                    serverHost += server.getNode().getConnectAddress()
                            .getPort();
                }
            } catch (NullPointerException e) {
                // Reached when the node, its connect address or that address's host is null.
                logAPI("Failed to retrieve hostname of server %s",
                        server.getNode().getId());
                String nodeID = request.getParameter(key);
                // If the selected server is this node itself, its configured hostname is used;
                // otherwise the host becomes an empty string.
                if (ConfigurationEntry.NODE_ID.getValue(getController()).
                        equals(nodeID)) {
                    // fall back to the local hostname if this node is the selected server
                    serverHost = ConfigurationEntry.HOSTNAME.
                            getValue(getController());
                } else {
                    serverHost = "";
                }
            }
            config.set(ConfigurationEntry.SERVER_HOST, serverHost);
            config.set(ConfigurationEntry.SERVER_NAME,
                    server.getNode().nick);
            config.set(ConfigurationEntry.SERVER_WEB_URL,
                    server.getWebUrl());
            config.set(ConfigurationEntry.SERVER_HTTP_TUNNEL_RPC_URL,
                    server.getHTTPTunnelUrl());

            // The network ID is only written when it differs from the default, so a server on the
            // default network leaves the entry cleared.
            if (!ConfigurationEntry.NETWORK_ID.getDefaultValue().equals(server
                    .getNode().networkId)) {
                config.set(ConfigurationEntry.NETWORK_ID,
                        server.getNode().networkId);
            }
        } else {
            logAPI("Unable to set server information info profile");
        }
    }

    /**
     * Look up a Config by its name.
     *
     * @return Config or NULL
     */
    private Config getConfig(String name) {
        // A blank name returns null without a DAO lookup, which doPost reports as
        // profile-not-found.
        Config config = null;

        if (StringUtils.isNotBlank(name)) {
            config = getDAOProvider().getConfigDAO().findByID(name);
        }

        return config;
    }

    /**
     * Convert a Config to JSON.
     */
    private JSONObject configToJSON(Config config)
            throws JSONException {
        JSONObject jsonConfig = new JSONObject();

        jsonConfig.put("name", config.getName());
        boolean isDefaultConfig = config.getName().equalsIgnoreCase("Default");
        jsonConfig.put("defaultConfig", isDefaultConfig);
        // The Default, Shibboleth, LDAP and RADIUS profiles (names compared ignoring case) are
        // flagged to hide auto-assignment.
        boolean hideAutoAssign = isDefaultConfig ||
                "Shibboleth".equalsIgnoreCase(config.getName()) ||
                "LDAP".equalsIgnoreCase(config.getName()) ||
                "RADIUS".equalsIgnoreCase(config.getName());
        jsonConfig.put("hideAutoAssign", hideAutoAssign);

        // When the profile has no archive version count, the controller's current value is
        // reported under the underscore key instead; other profile properties are not included in
        // this object.
        if (StringUtils.isBlank(config.get(
                ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS))) {
            jsonConfig.put(
                    ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS
                            .getConfigKey().replace(".", "_"),
                    ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS
                            .getValue(getController()));
        }

        String osMB = config.get(
                ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB);
        // Only the Default profile falls back to the controller's global quota; other profiles
        // without a quota send no "spaceAllowed" at all.
        if (StringUtils.isBlank(osMB) && isDefaultConfig) {
            osMB = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB
                    .getValue(getController());
        }

        if (StringUtils.isNotBlank(osMB)) {
            // Converts megabytes back to bytes with two decimals, the reverse of store. For
            // example, "1" becomes 1048576.00.
            jsonConfig.put("spaceAllowed",
                    new BigDecimal(osMB)
                            .multiply(new BigDecimal(1024))
                            .multiply(new BigDecimal(1024))
                            .setScale(2, RoundingMode.HALF_UP));
        }

        JSONArray jsonPermissions = new JSONArray();
        String permList = config.get(
                ConfigurationServerEntry.SECURITY_DEFAULT_PERMISSIONS);
        if (StringUtils.isNotBlank(permList)) {
            // The comma-separated simple class names written by store are turned back into the
            // request parameter names.
            String[] permClassnames = permList.split(",");

            for (String permClassName : permClassnames) {
                // Convert to lowercase start:
                permClassName = permClassName.substring(0, 1)
                        .toLowerCase() + permClassName.substring(1);
                jsonPermissions.put(permClassName);
            }
        }
        jsonConfig.put("permissions", jsonPermissions);

        // A profile without a modification date is sent without "lastModified".
        if (config.getLastModified() != null) {
            jsonConfig.put("lastModified", Format.formatDateWithTimeCanonical(
                    config.getLastModified()));
        }

        // The folder count is taken from the profile itself.
        jsonConfig.put("nFolders", config.countFolders());

        return jsonConfig;
    }
}
