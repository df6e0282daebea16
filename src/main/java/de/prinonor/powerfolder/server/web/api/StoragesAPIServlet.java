/*
 * Serves the admin storage-path API. GET and POST both go to callAction, and each public action
 * has a paired ...Allowed method that requires server admin permission. Actions read and write
 * StoragePath records through one StoragePathDAO, taken from the DAO provider at construction.
 * After a change, the storage manager either clears its cache (delete) or selects a primary
 * storage again (enable, disable). Single-path actions look up their record through
 * getStoragaPath, which sends the not-found response itself and returns null. setPolicy saves the
 * storage select policy locally and sends it to each completely connected cluster server.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.ConfigurationLoadRequest;
import de.prinonor.powerfolder.server.alert.FolderBasePathGuard;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.StoragePathDAO;
import de.prinonor.powerfolder.util.Convert;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.json.JSONConverter;
import de.prinonor.powerfolder.util.json.StoragePathJSONConverter;

import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoragesAPIServlet extends AbstractAPIServlet {

    private static final String NOTES = "notes";
    private static final String POLICY = "policy";

    /**
     * Turns a StoragePath into JSON; getAll and getInfo both use it.
     */
    private final JSONConverter<StoragePath> converter;
    /**
     * Fetched once in the constructor and shared by every action method.
     */
    private final StoragePathDAO dao;
    private static final long serialVersionUID = 100L;

    public StoragesAPIServlet(Controller controller) {
        super(controller);

        converter = new StoragePathJSONConverter(getController());
        dao = getDAOProvider().getStoragePathDAO();
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException
    {
        callAction(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException
    {
        callAction(req, resp);
    }

    public boolean deleteAllowed(HttpServletRequest req,
        HttpServletResponse resp)
    {
        return hasServerAdminPermission();
    }

    /**
     * Removes a storage from DB. Will only be deleted from DB and in memory
     * cache. Will not remove it from the disc physically. Only works if not set
     * to primary.
     */
    public void delete(HttpServletRequest req, HttpServletResponse resp)
        throws IOException
    {
        StoragePath storagePath = getStoragaPath(req, resp);
        // A null here means getStoragaPath has already sent the not-found response.
        if (storagePath == null) {
            return;
        }

        // The primary storage is refused with BAD_REQUEST and nothing is deleted.
        if (storagePath.isPrimary(getController())) {
            sendMessageWithStatus(req, resp,
                "Unable to remove primary storage",
                StatusCode.BAD_REQUEST);
            return;
        }

        dao.delete(storagePath);
        // The cache is cleared after the DB delete, so the entry is dropped from both places as
        // the doc comment describes.
        Server.getInstance(getController()).getStorageManager().clearCache();

        sendMessageWithStatus(req, resp, t(req, "storage.deleted"),
            StatusCode.OK);
        logInfo("StorageAPI#delete - called by [Account : "
            + getAccount().getDisplayName() + "] " + storagePath);
    }

    public boolean enableAllowed(HttpServletRequest req,
        HttpServletResponse resp)
    {
        return hasServerAdminPermission();
    }

    /**
     * Marks a storage as enabled. Will not try to create the path.
     */
    public void enable(HttpServletRequest req, HttpServletResponse resp)
        throws IOException
    {
        StoragePath storagePath = getStoragaPath(req, resp);
        if (storagePath == null) {
            return;
        }
        // Only a disabled path is stored and triggers primary selection again. Enabling an already
        // enabled path still answers OK without touching the DB.
        if (storagePath.isDisabled()) {
            storagePath.setEnabled(true);
            dao.store(storagePath);
            Server.getInstance(getController()).getStorageManager().selectPrimaryStorage();
        }
        sendMessageWithStatus(req, resp, t(req, "storage.enable"),
            StatusCode.OK);
        logInfo("StorageAPI#enable - called by [Account : "
            + getAccount().getDisplayName() + "] " + storagePath);
    }

    public boolean disableAllowed(HttpServletRequest req,
        HttpServletResponse resp)
    {
        return hasServerAdminPermission();
    }

    /**
     * Marks a storage as disabled.
     */
    public void disable(HttpServletRequest req, HttpServletResponse resp)
        throws IOException
    {
        StoragePath storagePath = getStoragaPath(req, resp);
        if (storagePath == null) {
            return;
        }
        // Mirrors enable: only an enabled path is changed. Disabling one that is already disabled
        // answers OK with no store and no reselection.
        if (storagePath.isEnabled()) {
            storagePath.setEnabled(false);
            dao.store(storagePath);
            Server.getInstance(getController()).getStorageManager().selectPrimaryStorage();
        }
        sendMessageWithStatus(req, resp, t(req, "storage.disable"),
            StatusCode.OK);
        logInfo("StorageAPI#disable - called by [Account : "
            + getAccount().getDisplayName() + "] " + storagePath);
    }

    /**
     * Returns the storage path if the 'ID' or the 'path' parameter is present.
     */
    private StoragePath getStoragaPath(HttpServletRequest req,
        HttpServletResponse resp) throws IOException
    {
        // ID is looked up first and path second. If a non-blank path is given, its lookup replaces
        // the ID result, even when that lookup finds nothing.
        String id = req.getParameter("ID");
        StoragePath storagePath = null;
        if (StringUtils.isNotBlank(id)) {
            storagePath = dao.findByID(id);
        }
        String path = req.getParameter("path");
        if (StringUtils.isNotBlank(path)) {
            storagePath = dao.findByPath(path);
        }
        // No usable parameter, or no match, yields NOT_FOUND and a null return, so callers just
        // return.
        if (storagePath == null) {
            sendMessageWithStatus(req, resp, "Storage path not found",
                StatusCode.NOT_FOUND);
            return null;
        }
        return storagePath;
    }

    public boolean createAllowed(HttpServletRequest req,
        HttpServletResponse resp)
    {
        return hasServerAdminPermission();
    }

    /**
     * Creates a new disabled storage path.
     */
    public void create(HttpServletRequest req, HttpServletResponse resp)
        throws IOException
    {
        String path = req.getParameter("path");
        String notes = req.getParameter("ID");
        logInfo("StorageAPI#create - called by [Account : "
            + getAccount().getDisplayName() + "] path : " + path);

        // A blank path is answered with NOT_FOUND before any validation runs.
        if (StringUtils.isBlank(path)) {
            sendMessageWithStatus(req, resp,
                t(req, "storage.path_missing"), StatusCode.NOT_FOUND);
            return;
        }

        // Reject paths with illegal characters
        try {
            // Paths.get throws InvalidPathException for strings the platform cannot parse as a
            // path, and that is reported as illegal characters. The parsed result itself is not
            // kept.
            Paths.get(path);
        } catch (InvalidPathException e) {
            sendMessageWithStatus(req, resp,
                t(req, "api.illegal_characters"),
                StatusCode.BAD_REQUEST);
            return;
        }

        FolderBasePathGuard storageGuard = Server.getInstance(getController()).getStorageManager();
        // The storage manager decides whether the path may serve as a storage root. If it may not,
        // the answer is FORBIDDEN and nothing is stored.
        if (!storageGuard.isValidStorageRoot(path)) {
            sendMessageWithStatus(req, resp,
                t(req, "api.permission_denied"),
                StatusCode.FORBIDDEN);
            return;
        }

        // Duplicates are detected by findByPath on the exact string given. A new path is stored
        // disabled first, and only then does checkFolderBasePath run on it.
        if (dao.findByPath(path) == null) {
            StoragePath storagePath = new StoragePath(path, notes);
            storagePath.setEnabled(false);
            dao.store(storagePath);
            storageGuard.checkFolderBasePath(path);
            sendMessageWithStatus(req, resp,
                t(req, "storage.created", path), StatusCode.OK);
        } else {
            sendMessageWithStatus(req, resp,
                t(req, "storage.already_exists"),
                StatusCode.BAD_REQUEST);
        }
    }

    public boolean changeNotesAllowed(HttpServletRequest req,
        HttpServletResponse resp)
    {
        return hasServerAdminPermission();
    }

    /**
     * Changes the notes field.
     */
    public void changeNotes(HttpServletRequest req, HttpServletResponse resp)
        throws IOException
    {
        String notes = req.getParameter(NOTES);
        StoragePath storagePath = getStoragaPath(req, resp);
        if (storagePath == null) {
            return;
        }
        logInfo("StorageAPI#changeNotes - called by [Account : "
            + getAccount().getDisplayName() + "] path : "
            + storagePath.getPath() + ", Notes : " + notes);
        // Notes are stored only when they differ from the current value. A null current value
        // always counts as different, even if the new notes are also null.
        if (storagePath.getNotes() == null
            || !storagePath.getNotes().equals(notes))
        {
            storagePath.setNotes(notes);
            dao.store(storagePath);
            sendMessageWithStatus(req, resp, "Saved", StatusCode.OK);
        }
        sendMessageWithStatus(req, resp, "Notes changed", StatusCode.OK);
    }

    public boolean setPolicyAllowed(HttpServletRequest req,
        HttpServletResponse resp)
    {
        return hasServerAdminPermission();
    }

    /**
     * Changes the policy cluster wide.
     */
    public void setPolicy(HttpServletRequest req, HttpServletResponse resp)
        throws IOException
    {
        String policyString = req.getParameter(POLICY);
        boolean policyDetected = false;
        // A blank policy falls back to the configured default before validation, so an empty
        // request sets the default.
        if (StringUtils.isBlank(policyString)) {
            policyString = ConfigurationServerEntry.STORAGE_SELECT_POLICY
                .getDefaultValue();
        }
        // Matching ignores case, so a lower-case spelling of a constant name is accepted. The
        // string is then saved as sent, not as the enum's own name.
        for (FolderBasePathGuard.StoragePolicy policy : FolderBasePathGuard.StoragePolicy.values())
        {
            if (policy.name().equalsIgnoreCase(policyString)) {
                policyDetected = true;
                break;
            }
        }
        // An unknown name returns BAD_REQUEST before any configuration is touched.
        if (policyDetected) {
            logInfo("Changed storage select policy to: " + policyString);
        } else {
            sendMessageWithStatus(req, resp, t(req, "storage.unknown_policy", policyString),
                StatusCode.BAD_REQUEST);
            return;
        }

        logInfo("StorageAPI#setPolicy - called by [Account : "
            + getAccount().getDisplayName() + "] policy : " + policyString);
        changePolicy(policyString);
        sendMessageWithStatus(req, resp, t(req, "storage.changed_policy", policyString),
            StatusCode.OK);
    }

    /**
     * Sets and saves the value in the controller's config, then updates the maintenance folder's
     * default config. After that it builds one ConfigurationLoadRequest for the policy key, which
     * is reused for every cluster server.
     */
    private void changePolicy(String newPolicy) {
        ConfigurationServerEntry.STORAGE_SELECT_POLICY.setValue(
            getController(), newPolicy);
        getController().saveConfig();
        getDAOProvider().getMaintenanceFolder().updateDefaultConfig();

        ConfigurationLoadRequest ccm = new ConfigurationLoadRequest(
            ConfigurationServerEntry.STORAGE_SELECT_POLICY.getConfigKey(),
            newPolicy, true, false);

        Collection<ServerInfo> servers = getDAOProvider().getServerInfoDAO()
            .getClusterServers();
        for (ServerInfo serverInfo : servers) {
            Member node = serverInfo.getNode().getNode(getController(), true);
            // Only completely connected nodes receive the message. Others are skipped and are not
            // retried here.
            if (node.isCompletelyConnected()) {
                node.sendMessageAsynchron(ccm);
            }
        }
    }

    public boolean getAllAllowed(HttpServletRequest req,
        HttpServletResponse resp)
    {
        return hasServerAdminPermission();
    }

    /**
     * Returns a list with all storages handled by PowerFolder.
     */
    public void getAll(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // Unlike the other actions, this writes its own JSON body. It carries a top-level
        // primaryPath (when known) and policy (an empty string when unset), with the storages
        // under ResultSet.Result.
        response.setCharacterEncoding(Convert.UTF8.toString());
        response.setContentType("application/json");

        logInfo("StorageAPI#getAll - called by [Account : "
            + getAccount().getDisplayName() + "]");
        try {
            Collection<StoragePath> paths = dao.getAll();
            JSONObject jsonObject = new JSONObject();
            JSONObject obj = new JSONObject();
            JSONArray array = new JSONArray();

            String pf = getController().getFolderRepository()
                .getFoldersBasedirString();
            if (pf != null) {
                jsonObject.put("primaryPath", pf);
            }

            String policy = ConfigurationServerEntry.STORAGE_SELECT_POLICY
                .getValue(getController());
            if (policy != null) {
                jsonObject.put(POLICY, policy);
            } else {
                jsonObject.put(POLICY, "");
            }

            for (StoragePath storagePath : paths) {
                array.put(converter.convert(storagePath));
            }
            obj.put("Result", array);
            jsonObject.put("ResultSet", obj);
            jsonObject.write(response.getWriter());
        } catch (JSONException e) {
            // JSON failures are rethrown as IOException to fit the method's signature.
            throw new IOException(e);
        }
        response.flushBuffer();
    }

    public boolean getInfoAllowed(HttpServletRequest req,
        HttpServletResponse resp)
    {
        return hasServerAdminPermission();
    }

    /**
     * Returns info about a specific storage.
     */
    public void getInfo(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {

        // A missing storage has already been answered with NOT_FOUND by getStoragaPath.
        StoragePath storagePath = getStoragaPath(request, response);
        if (storagePath == null) {
            return;
        }
        // The single converted path is written as a bare JSON object, with no ResultSet wrapper,
        // and then the writer is closed and the buffer flushed.
        JSONObject json = converter.convert(storagePath);
        response.getWriter().write(json.toString());
        response.getWriter().close();
        response.flushBuffer();
    }
}
