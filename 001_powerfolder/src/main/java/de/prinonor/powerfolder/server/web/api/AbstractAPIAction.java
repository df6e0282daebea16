/*
 * Base for one API action. The servlet's callAction calls checkPermissions first and runs execute
 * only when it returns true. The helpers read the current account from CurrentAccount and the
 * folder from the request's RequestContext, and resolve the DAO provider, services and translators
 * through the controller. Replies are written as JSON, either as a translated status message
 * through sendMessageWithStatus or as a serialized object through sendDTO.
 */
package de.prinonor.powerfolder.server.web.api;

import com.gdssecurity.utils.AntiXSS;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.helpers.ResponseHeaders;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.web.security.CurrentAccount;
import de.prinonor.powerfolder.server.web.core.RequestContext;
import de.prinonor.powerfolder.util.Translator;

import java.io.IOException;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractAPIAction extends PFComponent {

    protected AbstractAPIAction(Controller controller) {
        super(controller);
    }

    /**
     * Returning false makes the servlet send a 403 permission-denied reply, but only if the
     * response is not yet committed, so an implementation may write its own error reply first.
     */
    public abstract boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) throws IOException;

    public abstract void execute(HttpServletRequest request, HttpServletResponse response) throws IOException, JSONException;

    protected final Account getAccount() {
        return CurrentAccount.get();
    }

    protected final boolean isLoggedIn() {
        return getAccount() != null;
    }

    /**
     * False when nobody is logged in or the request context holds no folder; otherwise the account
     * must hold the folder permission for that folder's info and the given access mode.
     */
    protected boolean isLoggedInAndHasAccess(HttpServletRequest request, AccessMode accessMode) {
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        Folder folder = RequestContext.from(request).getFolder();
        if (folder == null) {
            return false;
        }
        return account.hasPermission(FolderPermission.get(folder.getInfo(), accessMode));
    }

    protected final boolean hasServerAdminPermission() {
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        return account.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * An organization admin of any organization qualifies, and so does a server admin, checked
     * through hasServerAdminPermission.
     */
    protected final boolean hasOrganizationAdminPermissions() {
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        return (account.isAdminOfAnyOrganization() || hasServerAdminPermission());
    }

    protected final DAOProvider getDAOProvider() {
        return DAOProvider.getInstance(getController());
    }

    protected final <T> T getService(Class<T> clazz) {
        return ServiceRegistry.getService(getController(), clazz);
    }

    /**
     * Prefers a service registered for this specific folder and falls back to the general
     * FolderService registered for the controller.
     */
    public FolderService getFolderService(FolderInfo folderInfo) {
        FolderService service = ServiceRegistry.getFolderService(getController(), folderInfo);
        if (service == null) {
            service = getService(FolderService.class);
        }
        return service;
    }

    protected final RequestContext getWebContext(HttpServletRequest request) {
        return RequestContext.from(request);
    }

    /**
     * The text is sent as the message key, so unless the translator happens to know it, the
     * sanitized text itself becomes the "message" field.
     */
    protected final void notFound(HttpServletRequest request, HttpServletResponse response, String on) throws IOException {
        sendMessageWithStatus(request, response, 404, AntiXSS.removeScriptTags(on));
    }

    /**
     * The message is not the key here but the parameter filled into the API_PARAMETER_MISSING
     * translation.
     */
    protected final void missingParameters(HttpServletRequest request, HttpServletResponse response, String message) throws IOException {
        sendMessageWithStatus(request, response, 400, AbstractAPIServlet.API_PARAMETER_MISSING, AntiXSS.removeScriptTags(message));
    }

    /**
     * The message is translated only when both request and key are given and the translator knows
     * the key; otherwise the key itself, stripped of script tags, is sent as the message. For
     * example, status 400 with key API_PARAMETER_MISSING and parameter "id" yields messageKey, the
     * translated message and "statusCode":400. The status code is always in the body, even without
     * a key.
     */
    protected final void sendMessageWithStatus(HttpServletRequest request, HttpServletResponse response, int statusCode, String messageKey, String... params) throws IOException {
        ResponseHeaders.apply(response);
        // An empty array rather than null, so the translator always receives an array when no
        // parameters are given. Null entries stay null.
        String[] sanitizedParams = new String[0];
        if (params != null && params.length > 0) {
            sanitizedParams = new String[params.length];
            for (int i = 0; i < params.length; i++) {
                sanitizedParams[i] = params[i] != null ? AntiXSS.removeScriptTags(params[i]) : null;
            }
        }
        String translatedMessage = null;
        if (request != null && messageKey != null) {
            Translator translator = getTranslator(request);
            if (translator.has(messageKey)) {
                translatedMessage = translator.get(messageKey, sanitizedParams);
            }
        }
        try {
            JSONObject result = new JSONObject();
            if (translatedMessage != null) {
                result.put("messageKey", messageKey);
                result.put("message", translatedMessage);
            } else if (messageKey != null) {
                result.put("message", AntiXSS.removeScriptTags(messageKey));
            }
            result.put("statusCode", statusCode);
            result.write(response.getWriter());
            response.setStatus(statusCode);
            response.flushBuffer();
        } catch (JSONException e) {
            // Wrapped so callers deal only with IOException.
            throw new IOException(e);
        }
    }

    protected final void sendDTO(HttpServletResponse httpServletResponse, Object dto) throws IOException {
        sendDTO(httpServletResponse, dto, 200);
    }

    /**
     * The status is set before serialization, so a DTO that fails to serialize still leaves that
     * status on the response; the failure is logged as severe and rethrown as IOException.
     */
    protected final void sendDTO(HttpServletResponse httpServletResponse, Object dto, int statusCode) throws IOException {
        ResponseHeaders.apply(httpServletResponse);
        httpServletResponse.setStatus(statusCode);
        try {
            final String json = JSONUtil.toJSON(dto);
            httpServletResponse.getWriter().write(json);
            httpServletResponse.flushBuffer();
        } catch (Exception e) {
            logSevere("Failed to serialize DTO to JSON: " + e.getMessage(), e);
            throw new IOException("Failed to serialize response", e);
        }
    }

    /**
     * Looked up per request, with the configured default locale and the current account, which may
     * be null.
     */
    protected final Translator getTranslator(HttpServletRequest request) {
        return Translator.findOrCreate(request, getDAOProvider().getConfig().getLocale(), getAccount());
    }

    protected final void logAPI(String format, Object... args) {
        logAPI(Level.FINE, format, args);
    }

    /**
     * The arguments are applied with String.format, and the result is logged without a throwable.
     */
    protected final void logAPI(Level level, String format, Object... args) {
        logIt(level, String.format(format, args), null);
    }

    /**
     * Declared final so that action subclasses all format info logs the same way as logAPI.
     */
    @Override
    protected final void logInfo(String format, Object... args) {
        logIt(Level.INFO, String.format(format, args), null);
    }

}
