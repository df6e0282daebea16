/*
 * Dispatches API requests by the "action" request parameter. A registered action object whose name
 * matches is tried first. Otherwise reflection looks for a public method of that exact name,
 * declared on the concrete servlet class and taking request and response, guarded by a public
 * companion method with the same name plus "Allowed" that must return Boolean true. A missing or
 * unknown action gets a 400 reply. A denied call gets a 403, unless the response was already
 * committed. Helpers parse request parameters and resolve an account from an id, a username or
 * emails.
 */
package de.prinonor.powerfolder.server.web.api;

import com.gdssecurity.utils.AntiXSS;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.helpers.ResponseHeaders;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.web.core.AbstractStripeWebhookHandler;
import de.prinonor.powerfolder.util.DateUtil;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * Base servlet for API endpoints. Routes requests to registered actions or
 * to action methods.
 */

public abstract class AbstractAPIServlet extends AbstractStripeWebhookHandler
{



    /** General API parameter. */
    public static final String API_PARAMETER_ID = "id";

    /** The generic query parameter. */
    public static final String API_PARAMETER_QUERY = "query";

    /** API server error */
    public static final String API_SERVER_ERROR = "api.server_error";

    /** Data created. */
    public static final String API_DATA_CREATED = "api.data_created";

    /** Data updated. */
    public static final String API_DATA_UPDATED = "api.data_updated";

    /** Data unchanged. */
    public static final String API_DATA_UNCHANGED = "api.data_unchanged";

    /** Data delete. */
    public static final String API_DATA_DELETED = "api.data_deleted";

    /** API data already exists. */
    public static final String API_ALREADY_EXISTS = "api.already_exists";

    /** Missing parameters */
    public static final String API_MISSING_PARAMETERS = "api.missing_parameters";

    /** Missing parameter */
    public static final String API_PARAMETER_MISSING = "api.parameter_missing";

    public static final String API_ACTION_NOT_ALLOWED = "api.action_not_allowed";


    /**
     * Appended to an action name to find its authorization method; ignoreMethod also refuses any
     * name ending with it, so an authorization method can never be called as an action.
     */
    private static final String METHOD_ALLOWED_SUFFIX = "Allowed";



    /**
     * Filled by addAction and read by callAction, keyed by the action name derived from the class
     * name.
     */
    private Map<String, AbstractAPIAction> actions;

    protected AbstractAPIServlet(Controller controller) {
        super(controller);
        this.actions = new HashMap<String, AbstractAPIAction>();
    }

    /**
     * Removes every occurrence of "Servlet", so "FolderServlet" gives "Folder"; used only as a
     * label in log lines.
     */
    protected String getAPIName() {
        return getClass().getSimpleName().replace("Servlet", "");
    }

    /**
     * Derives the key by dropping the "Action" suffix and lowercasing the first letter:
     * "CreateFolderAction" becomes "createFolder". Null actions, class names without the suffix,
     * and a second action with the same key are rejected.
     */
    protected void addAction(AbstractAPIAction action) {
        Reject.ifNull(action, "Action");
        String className = action.getClass().getSimpleName();
        Reject.ifFalse(className.endsWith("Action"), "Action class name must end with 'Action': " + className);
        String baseName = className.substring(0, className.length() - "Action".length());
        String actionName = Character.toLowerCase(baseName.charAt(0)) + baseName.substring(1);
        Reject.ifTrue(actions.containsKey(actionName), "Duplicate API action registered: " + actionName);
        actions.put(actionName, action);
    }

    protected void callAction(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String actionName = request.getParameter("action");
        if (StringUtils.isBlank(actionName)) {
            actionNotFound(request, response);
            return;
        }
        // A registered action wins over a reflective method of the same name.
        AbstractAPIAction action = actions.get(actionName);
        if (action != null) {
            Account account = getAccount();
            logAPI(getAPIName() + "#" + actionName + " - called by [%s from %s]", account != null ? account.getUsername() : "none", request.getRemoteAddr());
            // The isCommitted check below keeps a second reply from being written when
            // checkPermissions already answered.
            if (action.checkPermissions(request, response)) {
                try {
                    ResponseHeaders.apply(response);
                    action.execute(request, response);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            } else {
                if (!response.isCommitted()) {
                    sendMessageWithStatus(request, response, translate(request, "api.permission_denied"), StatusCode.FORBIDDEN);
                }
            }
        } else {
            // No registered action, so reflective dispatch is tried; its ServletException is
            // wrapped to keep this method's IOException-only signature.
            try {
                callActionMethod(request, response);
            } catch (ServletException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Always throws IllegalStateException and never returns normally.
     */
    protected final void throwActionDispatchException() {
        throw new IllegalStateException("API action must be dispatched via the Action framework. The servlet method must not be called directly.");
    }

    /**
     * The action name is read again from the request. getDeclaredMethod sees only methods declared
     * on the concrete subclass, not inherited ones, and the name must match exactly, including
     * case.
     */
    private void callActionMethod(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        String actionName = request.getParameter("action");
        if (StringUtils.isBlank(actionName)) {
            actionNotFound(request, response);
            return;
        }
        // Keeps callers from naming doGet, doPost, callActionMethod or any authorization method as
        // an action.
        if (ignoreMethod(actionName)) {
            actionNotFound(request, response);
            return;
        }
        final Method actionMethod;
        try {
            actionMethod = getClass().getDeclaredMethod(actionName, HttpServletRequest.class, HttpServletResponse.class);
            if (!Modifier.isPublic(actionMethod.getModifiers())) {
                throw new IllegalAccessException("Method " + actionMethod.getName() + " needs to be public");
            }
        } catch (IllegalAccessException e) {
            logWarning(e.getMessage() + " - Access denied to " + ResponseHeaders.describe(request));
            logFine(e);
            sendMessageWithStatus(request, response, translate(request, "api.permission_denied"), StatusCode.FORBIDDEN);
            return;
        } catch (NoSuchMethodException e) {
            // On a miss, any method whose name differs only in case is logged with its signature
            // to help find a case or parameter mismatch; the reply is still 400.
            for (final Method method : getClass().getDeclaredMethods()) {
                if (method.getName().equalsIgnoreCase(actionName)) {
                    logWarning(getAPIName() + "#" + actionName + ". Action method mismatch. Found: " + method + " - Access denied to " + ResponseHeaders.describe(request), e);
                }
            }
            // The user-supplied action name is HTML-encoded before it goes into the log.
            logWarning(getAPIName() + ": Action " + AntiXSS.htmlEncode(actionName) + " not found. Available actions: " + getAvailableActions() + " - Access denied to " + ResponseHeaders.describe(request));
            actionNotFound(request, response);
            return;
        }
        String authorizationMethodName = actionName + METHOD_ALLOWED_SUFFIX;
        try {
            Account account = getAccount();
            logAPI(getAPIName() + "#" + actionName + " - called by [%s from %s]", account != null ? account.getUsername() : "none", request.getRemoteAddr());
            // The authorization method follows the same rules as the action: declared on the
            // concrete class, public, and taking request and response.
            Method authorizationMethod = getClass().getDeclaredMethod(authorizationMethodName, HttpServletRequest.class, HttpServletResponse.class);
            if (!Modifier.isPublic(authorizationMethod.getModifiers())) {
                throw new IllegalAccessException("Authorization method " + authorizationMethod.getName() + " needs to be public");
            }
            Object authorized = authorizationMethod.invoke(this, request, response);
            // A null return is logged and then treated as a denial by the check below.
            if (authorized == null) {
                logWarning("'" + authorizationMethodName + "' authorization method needs to return boolean on " + getAPIName() + " - Access denied to " + ResponseHeaders.describe(request));
            }
            // Only a Boolean true lets the action run; false, null or any other type is answered
            // with a 403.
            if (authorized != null && authorized instanceof Boolean && ((Boolean) authorized)) {
                ResponseHeaders.apply(response);
                actionMethod.invoke(this, request, response);
            } else {
                if (!response.isCommitted()) {
                    sendMessageWithStatus(request, response, translate(request, "api.permission_denied"), StatusCode.FORBIDDEN);
                }
            }
        } catch (IllegalAccessException e) {
            logWarning(e.getMessage() + " - Access denied to " + ResponseHeaders.describe(request));
            logFine(e);
            sendMessageWithStatus(request, response, translate(request, "api.permission_denied"), StatusCode.FORBIDDEN);
        } catch (NoSuchMethodException e) {
            logWarning("'" + authorizationMethodName + "' authorization method not found on " + getAPIName() + " - Access denied to " + ResponseHeaders.describe(request));
            logFine(e);
            sendMessageWithStatus(request, response, translate(request, "api.permission_denied"), StatusCode.FORBIDDEN);
        } catch (InvocationTargetException e) {
            if (e.getTargetException() instanceof IOException) {
                throw (IOException) e.getTargetException();
            } else if (e.getTargetException() instanceof ServletException) {
                throw (ServletException) e.getTargetException();
            } else if (e.getTargetException() instanceof de.prinonor.powerfolder.security.SecurityException) {
                throw (de.prinonor.powerfolder.security.SecurityException) e.getTargetException();
            } else if (e.getTargetException() instanceof RuntimeException) {
                logWarning("RuntimeException in " + getAPIName() + "#" + actionName + ": " + e.getTargetException(), e.getTargetException());
                throw (RuntimeException) e.getTargetException();
            } else {
                logWarning("Exception in " + getAPIName() + "#" + actionName + ": " + e.getTargetException(), e.getTargetException());
                throw new RuntimeException(e.getTargetException());
            }
        }
    }

    /**
     * Collects the public methods declared on the concrete class, minus the ignored names; the
     * result is used only in the not-found log line, so its order does not matter.
     */
    private Collection<String> getAvailableActions() {
        Collection<String> scanned = new HashSet<String>();
        for (Method method : getClass().getDeclaredMethods()) {
            if (!ignoreMethod(method.getName()) && Modifier.isPublic(method.getModifiers())) {
                scanned.add(method.getName());
            }
        }
        return scanned;
    }

    /**
     * The first three names are compared ignoring case, but the suffix check is case-sensitive:
     * "fooAllowed" is ignored while "fooallowed" is not.
     */
    private boolean ignoreMethod(String methodName) {
        return "callActionMethod".equalsIgnoreCase(methodName) || "doGet".equalsIgnoreCase(methodName) || "doPost".equalsIgnoreCase(methodName) || methodName.endsWith(METHOD_ALLOWED_SUFFIX);
    }

    /**
     * The message is plain text, not a translation key, with script tags removed from the echoed
     * action name.
     */
    protected final void actionNotFound(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String action = request.getParameter("action");
        if (StringUtils.isNotBlank(action)) {
            sendMessageWithStatus(request, response, "Action " + AntiXSS.removeScriptTags(action) + " not found", StatusCode.BAD_REQUEST);
        } else {
            sendMessageWithStatus(request, response, "Action missing", StatusCode.BAD_REQUEST);
        }
    }

    protected final void pageNotFound(HttpServletRequest request, HttpServletResponse response) throws IOException {
        sendMessageWithStatus(request, response, AntiXSS.removeScriptTags(request.getRequestURI()), StatusCode.NOT_FOUND);
    }

    protected final void missingParameter(HttpServletRequest request, HttpServletResponse response, String parameterName) throws IOException {
        sendMessageWithStatus(request, response, translate(request, "api.parameter_missing", parameterName), StatusCode.BAD_REQUEST);
    }

    public static String getQuery(HttpServletRequest request) {
        return request.getParameter(API_PARAMETER_QUERY);
    }

    /**
     * Returns null for a missing, blank or unparsable value, so callers cannot tell an absent date
     * from a malformed one.
     */
    protected Date parseDateParameter(HttpServletRequest request, String paramName) {
        Date date = null;
        String dateString = request.getParameter(paramName);
        if (StringUtils.isNotBlank(dateString)) {
            // Every dash becomes a space before parsing, so only the format
            // Format.parseDateCanonical accepts after that replacement will parse.
            dateString = dateString.trim().replace("-", " ");
            try {
                date = Format.parseDateCanonical(dateString);
            } catch (ParseException e) {
                // Unparsable date: returns null
            }
        }
        return date;
    }

    protected Date parseJsonDateParameter(HttpServletRequest request, String paramName) {
        String dateString = request.getParameter(paramName);
        if (StringUtils.isNotBlank(dateString)) {
            // An ISO date-time string; what happens on malformed input depends on
            // DateUtil.parseISODateTime.
            return DateUtil.parseISODateTime(dateString);
        } else {
            return null;
        }
    }

    /**
     * Returns -1 when the value is missing, blank or unparsable, which is the same as a real value
     * of -1. The value is not trimmed, so " 5" fails to parse and gives -1.
     */
    protected long parseLongParameter(HttpServletRequest request, String paramName) {
        long value = -1;
        String longString = request.getParameter(paramName);
        if (StringUtils.isNotBlank(longString)) {
            try {
                value = Long.valueOf(longString);
            } catch (NumberFormatException e) {
                // Unparsable number: returns -1
            }
        }
        return value;
    }

    /**
     * Null when the value is missing, blank or unparsable; no trimming, so " 7" also gives null.
     */
    protected Integer getParameterInt(HttpServletRequest request, String paramName) {
        String param = request.getParameter(paramName);
        if (StringUtils.isBlank(param)) {
            return null;
        }
        try {
            return Integer.valueOf(param);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Only a blank value gives null. Boolean.valueOf yields TRUE only for "true" in any case, so
     * "yes" or "1" gives FALSE rather than null.
     */
    protected Boolean getParameterBoolean(HttpServletRequest request, String paramName) {
        String param = request.getParameter(paramName);
        if (StringUtils.isBlank(param)) {
            return null;
        }
        try {
            return Boolean.valueOf(param.trim().toUpperCase());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The id is looked up under four casings in turn and the first non-null one wins; "name" takes
     * precedence over "username"; "emails" may repeat.
     */
    protected Account getAccount(HttpServletRequest request) {
        String idParam = request.getParameter(API_PARAMETER_ID);
        if (idParam == null) {
            idParam = request.getParameter("ID");
        }
        if (idParam == null) {
            idParam = request.getParameter("Id");
        }
        if (idParam == null) {
            idParam = request.getParameter("iD");
        }
        String name = request.getParameter("name");
        if (name == null) {
            name = request.getParameter("username");
        }
        String[] emails = request.getParameterValues("emails");
        return getAccount(idParam, name, emails);
    }

    /**
     * Tries the id, then the lowercased username, then each email trimmed and lowercased, in that
     * order. The first account found is returned. An id that matches nothing falls through to the
     * next criterion, and null is returned when nothing matches.
     */
    private Account getAccount(String accountUUID, String username, String[] emails) {
        AccountDAO accountDAO = getDAOProvider().getAccountDAO();
        if (StringUtils.isNotBlank(accountUUID)) {
            Account account = accountDAO.findByID(accountUUID);
            if (account != null) {
                return account;
            }
        }
        if (StringUtils.isNotBlank(username)) {
            Account account = accountDAO.findByUsername(username.toLowerCase());
            if (account != null) {
                return account;
            }
        }
        if (emails != null && emails.length > 0) {
            for (String email : emails) {
                Account account = accountDAO.findByEmail(email.trim().toLowerCase());
                if (account != null) {
                    return account;
                }
            }
        }
        return null;
    }

}
