package de.prinonor.powerfolder.server.web.api;

import com.gdssecurity.utils.AntiXSS;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.Lock;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.server.web.api.folder.SubFolderNavigation;
import de.prinonor.powerfolder.server.web.core.RequestContext;
import de.prinonor.powerfolder.util.Translator;

import java.io.IOException;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for web API actions: the account comes from AuthSupport.getCurrentAccount(), and responses are written as JSON.
 */
public abstract class AbstractAPIAction extends PFComponent {
    protected AbstractAPIAction(Controller controller) {
        super(controller);
    }

    public abstract boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) throws IOException;

    public abstract void execute(HttpServletRequest req, HttpServletResponse res) throws IOException, JSONException;


    protected final static String EDIT_STATUS = "edit";
    protected final static String LOCKED_STATUS = "locked";

    protected final Account getAccount() {
        return AuthSupport.getCurrentAccount();
    }

    protected final boolean isLoggedIn() {
        return getAccount() != null;
    }

    protected boolean isLoggedInAndHasAccess(HttpServletRequest req, AccessMode mode) {
        Account acc = getAccount();
        if (acc == null) {
            return false;
        }
        // getPathFolder(true) resolves the folder from the request; a missing folder denies access.
        Folder folder = ra(req).getPathFolder(true);
        if (folder == null) {
            return  false;
        }
        return acc.hasPermission(FolderPermission.get(folder.getInfo(), mode));
    }

    /**
     * Whether the request came in on the browser UI's path (/wapi/...) rather than the
     * programmatic /api/... path.
     */
    protected final boolean isWebUI(HttpServletRequest req) {
        String servletPath = req.getServletPath();
        return servletPath != null && servletPath.startsWith("/wapi/");
    }

    protected boolean hasSubFolderNavigationAccess(HttpServletRequest req) {
        Account acc = getAccount();
        if (acc == null) {
            return false;
        }
        // getFolder() resolves the folder for sub-folder navigation; a missing folder denies access.
        Folder folder = ra(req).getFolder();
        if (folder == null) {
            return  false;
        }
        return SubFolderNavigation.hasNavigationAccess(getController(), acc, folder.getInfo());
    }

    /**
     * Returns a tracked sub-folder if one exists, otherwise looks it up in the DAO, relative to
     * the top folder.
     */
    protected final FolderInfo subFolderAt(FolderInfo table, String relativeName) {
        DirectoryInfo part = FileInfoFactory.lookupDirectory(table, relativeName);
        Folder folder = getController().getFolderRepository().findSubFolder(part);
        if (folder != null) {
            return folder.getInfo(); // Already tracked
        }
        FolderInfo baseTable = table.isSubFolder() ? table.getTopFolder() : table;
        // For nested sub-folders the path is re-mapped to be relative to the top folder, matching
        // baseTable.
        String subFolderPath = table.isSubFolder() ? FileInfoFactory.mapToTopFolder(part).getRelativeName(): part.getRelativeName();
        return getDAOProvider().getFolderInfoDAO().findSubFolder(baseTable, subFolderPath);
    }

    protected final boolean hasServerAdminPermission() {
        Account acc = getAccount();
        if (acc == null) {
            return false;
        }
        return acc.hasPermission(AdminPermission.INSTANCE);
    }

    protected final boolean hasOrganizationAdminPermissions() {
        Account acc = getAccount();
        if (acc == null) {
            return false;
        }
        return acc.isAdminOfAnyOrganization() || hasServerAdminPermission();
    }

    protected final DAOProvider getDAOProvider() {
        return DAOProvider.getInstance(getController());
    }

    protected final <T> T getService(Class<T> sClass) {
        return ServiceRegistry.getService(getController(), sClass);
    }

    public FolderService getFolderService(FolderInfo info) {
        // Uses the folder-specific service if there is one, otherwise the general FolderService.
        FolderService service = ServiceRegistry.getFolderService(getController(), info);
        if (service == null) {
            service = getService(FolderService.class);
        }
        return service;
    }

    /**
     * Returns null when unlocked, EDIT_STATUS for locks held by this node or by any server node,
     * otherwise LOCKED_STATUS.
     */
    protected final String lockStatusOf(FileInfo item) {
        Lock lock  = item.getLock(getController());
        if (lock == null) {
            return null;
        }
        if (lock.getMemberInfo().equals(getController().getMySelf().getInfo())) {
            return EDIT_STATUS;
        }

        return getController().getNodeManager().getNodesAsCollection().stream().filter(Member::isServer).anyMatch(m -> m.getInfo().equals(lock.getMemberInfo())) ? EDIT_STATUS : LOCKED_STATUS;
    }

    protected final RequestContext ra(HttpServletRequest req) {
        return RequestContext.forServletRequest(req);
    }



    // Handling =======================================================================================================


    protected final void notFound(HttpServletRequest req, HttpServletResponse res, String resource) throws IOException {
        // Script tags are stripped from the resource name before it is used in the response.
        sendMessageWithStatus(req, res, HttpServletResponse.SC_NOT_FOUND, AntiXSS.removeScriptTags(resource));
    }

    protected final void missingParameters(HttpServletRequest req, HttpServletResponse resp, String text) throws IOException {
        sendMessageWithStatus(req, resp, HttpServletResponse.SC_BAD_REQUEST,"api.parameter_missing", AntiXSS.removeScriptTags(text));
    }




    /**
     * Sends a message with a status. This method uses a translator to translate the message and also sends the
     * untranslated message along with the statusCode, both contained in a JSON object.
     *
     * @param request
     * @param response
     * @param statusCode
     * @param text
     * @param params
     * @throws IOException
     */
    protected final void sendMessageWithStatus(HttpServletRequest request, HttpServletResponse response, final int statusCode, final String text, final String... params) throws IOException {
        ClientRequests.setJsonResponseHeaders(response);
        String translated = null;

        // Without params, an empty array is passed to the translator instead of null.
        String[] p = new String[0];

        if (params != null && params.length > 0) {
            p = new String[params.length];
            for (int i = 0; i < params.length; i++) {
                // Null params stay null; the others have script tags stripped.
                p[i] = params[i] != null ? AntiXSS.removeScriptTags(params[i]) : null;
            }
        }

        if (request != null && text != null) {
            Translator translator = getTranslator(request);
            // The message is translated only if the key exists; otherwise the raw text is sent as
            // "message" without "messageKey".
            if (translator.has(text)) {
                translated = translator.get(text, p);
            }
        }

        try {
            JSONObject json = new JSONObject();
            if (translated != null) {
                json.put("messageKey", text);
                json.put("message", translated);
            } else if (text != null) {
                json.put("message", AntiXSS.removeScriptTags(text));
            }

            json.put("statusCode", statusCode);
            // The status is set after the body has been written.
            json.write(response.getWriter());
            response.setStatus(statusCode);
            response.flushBuffer();
        } catch (JSONException e) {
            throw new IOException(e);
        }

    }

    /**
     * Sends a data transfer object (DTO) with status 200 (OK) to the client.
     * 
     * @param response
     *            the HTTP servlet response
     * @param dto
     *            the DTO object to be serialized and sent
     * @throws IOException
     *             if an I/O error occurs
     */
    protected final void sendDTO(HttpServletResponse response, Object dto) throws IOException {
        sendDTO(response, dto, HttpServletResponse.SC_OK);
    }

    /**
     * Sends a data transfer object (DTO) to the client.
     * 
     * @param response
     *            the HTTP servlet response
     * @param dto
     *            the DTO object to be serialized and sent
     * @param statusCode
     *            the HTTP status code to send with the response
     * @throws IOException
     *             if an I/O error occurs
     */
    protected final void sendDTO(HttpServletResponse response, Object dto, int statusCode) throws IOException {
        ClientRequests.setJsonResponseHeaders(response);
        response.setStatus(statusCode);

        try {
            // Serialize the DTO to JSON and write it to the response
            String jsonResponse = JSONUtil.toJSON(dto);
            response.getWriter().write(jsonResponse);
            response.flushBuffer();
        } catch (Exception e) {
            logSevere("Failed to serialize DTO to JSON: " + e.getMessage(), e);
            throw new IOException("Failed to serialize response", e);
        }
    }

    protected final Translator getTranslator(HttpServletRequest req) {
        return Translator.findOrCreate(req, getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader(), getAccount());
    }


    // Logging ========================================================================================================


    protected final void logAPI(String msg, Object...args) {
        logAPI(Level.FINE, msg, args);
    }

    protected final void logAPI(Level level, String msg, Object... args) {
        // msg is a String.format pattern, so a literal percent sign must be written as "%%".
        logIt(level, String.format(msg, args), null);
    }


    @Override
    protected final void logInfo(String msg, Object... args) {
        // Routes info messages through String.format as well, with the same formatting rule as
        // logAPI.
        logIt(Level.INFO, String.format(msg, args), null);
    }

}
