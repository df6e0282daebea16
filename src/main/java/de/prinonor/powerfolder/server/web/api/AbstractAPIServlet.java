/*
 * Base class for JSON API servlets that routes the "action" request parameter to a handler by one
 * of two routes. Action objects registered through addAction are looked up first, under a name
 * derived from their class. If none matches, callActionMethod uses reflection: it looks for a
 * public method on the concrete servlet class with the action's name, plus a paired public
 * "<name>Allowed" method that must return Boolean true before the action runs. Both routes log the
 * caller, answer forbidden when permission is refused, and set JSON headers just before running
 * the action. The other helpers parse request parameters leniently and resolve an account by id,
 * user name or email.
 */
package de.prinonor.powerfolder.server.web.api;

import com.gdssecurity.utils.AntiXSS;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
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
 * Offers basic functionality and helper for an API servlet.
 *
 */
public abstract class AbstractAPIServlet extends AbstractPFServlet {
    /**
     * Names the authorization method paired with each reflective action; ignoreMethod also uses it
     * so that authorization methods can never be called as actions themselves.
     */
    private static final String METHOD_ALLOWED_SUFFIX = "Allowed";

    public static final String API_PARAMETER_ID = "id";
    public static final String API_PARAMETER_QUERY = "query";

    public static final String API_SERVER_ERROR = "api.server_error";

    public static final String API_DATA_CREATED = "api.data_created";
    public static final String API_DATA_UPDATED = "api.data_updated";
    public static final String API_DATA_UNCHANGED = "api.data_unchanged";
    public static final String API_DATA_DELETED = "api.data_deleted";
    public static final String API_NOT_DELETED = "api.not_deleted";
    public static final String API_ALREADY_EXISTS = "api.already_exists";

    public static final String API_MISSING_PARAMETERS = "api.missing_parameters";
    public static final String API_PARAMETER_MISSING = "api.parameter_missing";
    public static final String API_ACTION_NOT_ALLOWED = "api.action_not_allowed";

    /**
     * Keyed by the derived action name and read by callAction on every request; entries are added
     * only through addAction.
     */
    private Map<String, AbstractAPIAction> actions = new HashMap<>();

    protected AbstractAPIServlet(Controller controller) {
        super(controller);
    }

    protected String getAPIName() {
        // Every occurrence of "Servlet" is removed, so AutoCompleteAPIServlet gives
        // AutoCompleteAPI; the result prefixes the log messages below.
        return getClass().getSimpleName().replace("Servlet", "");
    }

    protected void addAction(AbstractAPIAction action) {
        Reject.ifNull(action, "Action");
        String className = action.getClass().getSimpleName();
        String suffix = "Action";
        Reject.ifFalse(className.endsWith(suffix), "Action class name must end with 'Action': " + className);
        // Example: TestConnectionAction loses its 6-character "Action" suffix to become
        // TestConnection, then its first letter is lower-cased to give "testConnection", the value
        // a client sends as the action parameter.
        className = className.substring(0, className.length() - suffix.length());
        String actionName = Character.toLowerCase(className.charAt(0)) + className.substring(1);
        // Two classes that derive the same name are rejected here rather than letting the second
        // silently replace the first.
        Reject.ifTrue(actions.containsKey(actionName), "Duplicate API action registered: " + actionName);
        actions.put(actionName, action);
    }

    protected void callAction(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        final String actionName = req.getParameter("action");
        if (StringUtils.isBlank(actionName)) {
            actionNotFound(req, resp);
            return;
        }
        // The lookup is case-sensitive on the exact parameter value; any name that is not
        // registered falls through to the reflective route in the else branch.
        AbstractAPIAction action = actions.get(actionName);
        if (action != null) {
            Account account = getAccount();
            logAPI(getAPIName() + "#" + actionName + " - called by [%s from %s]",
                    account != null ? account.getUsername() : "none",
                    req.getRemoteAddr());
            // checkPermissions may have written its own response already, so the forbidden message
            // is sent only if nothing has been committed yet.
            if (!action.checkPermissions(req, resp)) {
                logWarning(getAPIName() + "#" + actionName
                        + ": Access denied for ["
                        + (account != null ? account.getUsername() : "none")
                        + " from " + req.getRemoteAddr() + "] - "
                        + ClientRequests.dumpRequest(req));
                if (!resp.isCommitted()) {
                    sendMessageWithStatus(req, resp, t(req, "api.permission_denied"), StatusCode.FORBIDDEN);
                }
                return;
            }
            try {
                ClientRequests.setJsonResponseHeaders(resp);
                action.execute(req, resp);
            } catch (JSONException e) {
                throw new IOException(e);
            } catch (IOException e) {
                // Let IOExceptions slip through
                throw e;
            } catch (Throwable t) {
                logSevere("API action " + action.getClass().getSimpleName()
                        + " failed for " + req.getRequestURI() + ": " + t, t);
                if (!resp.isCommitted()) {
                    sendMessageWithStatus(req, resp, t(req, AbstractAPIServlet.API_SERVER_ERROR),
                            StatusCode.INTERNAL_SERVER_ERROR);
                }
            }
        } else {
            try {
                // The reflective route can throw ServletException, but callAction declares only
                // IOException, hence the wrapping.
                callActionMethod(req, resp);
            } catch (ServletException e) {
                throw new IOException(e);
            }
        }
    }

    protected void callActionMethod(HttpServletRequest req,
                                  HttpServletResponse resp) throws IOException, ServletException
    {
        // The blank check is repeated because this protected method can also be called directly,
        // without going through callAction.
        final String actionName = req.getParameter("action");
        if (StringUtils.isBlank(actionName)) {
            actionNotFound(req, resp);
            return;
        }
        // This keeps the dispatch method, the HTTP handlers and every authorization method ending
        // in "Allowed" from being invoked as actions.
        if (ignoreMethod(actionName)) {
            actionNotFound(req, resp);
            return;
        }
        Method method;
        try {
            // getDeclaredMethod searches only the concrete class, not its superclasses, and needs
            // the exact (HttpServletRequest, HttpServletResponse) signature. A non-public match is
            // turned into an IllegalAccessException so it takes the forbidden path.
            method = getClass().getDeclaredMethod(actionName,
                    HttpServletRequest.class, HttpServletResponse.class);
            // Must be public
            if (!Modifier.isPublic(method.getModifiers())) {
                throw new IllegalAccessException(
                        "Method " + method.getName() + " needs to be public");
            }
        } catch (IllegalAccessException e) {
            logWarning(e.getMessage() + " - Access denied to " + ClientRequests.dumpRequest(req));
            logFine(e);
            sendMessageWithStatus(req, resp, t(req, "api.permission_denied"), StatusCode.FORBIDDEN);
            return;
        } catch (NoSuchMethodException e) {
            // This looks for a declared method whose name differs only in letter case, to log a
            // hint before answering action-not-found.
            for (Method m : this.getClass().getDeclaredMethods()) {
                if (m.getName().equalsIgnoreCase(actionName)) {
                    logWarning(
                            getAPIName() + "#" + actionName
                                    + ". Action method mismatch. Found: " + m
                                    + " - Access denied to " + ClientRequests.dumpRequest(req), e);
                }
            }
            // The client-supplied action name is HTML-encoded before it goes into the log line.
            logWarning(getAPIName() + ": Action " + AntiXSS.htmlEncode(actionName)
                    + " not found. Available actions: " + getAvailableActions()
                    + " - Access denied to " + ClientRequests.dumpRequest(req));
            actionNotFound(req, resp);
            return;
        }

        // Example: the action "listFolders" needs a public listFoldersAllowed(HttpServletRequest,
        // HttpServletResponse) on the same class. If that method is missing, the request gets
        // forbidden rather than not-found.
        String authorizationMethodName = actionName + METHOD_ALLOWED_SUFFIX;
        try {
            Account account = getAccount();
            logAPI(getAPIName() + "#" + actionName + " - called by [%s from %s]",
                    account != null ? account.getUsername() : "none",
                    req.getRemoteAddr());
            Method authorizationMethod = this.getClass().getDeclaredMethod(
                    authorizationMethodName, HttpServletRequest.class,
                    HttpServletResponse.class);
            // Must be public
            if (!Modifier.isPublic(authorizationMethod.getModifiers())) {
                throw new IllegalAccessException("Authorization method "
                        + authorizationMethod.getName() + " needs to be public");
            }
            // The authorization method gets the same request and response and may write to the
            // response itself, which is why the forbidden reply below first checks isCommitted.
            Object allowed = authorizationMethod.invoke(this, req, resp);
            if (allowed == null) {
                logWarning("'" + authorizationMethodName
                        + "' authorization method needs to return boolean on "
                        + getAPIName() + " - Access denied to " + ClientRequests.dumpRequest(req));
            }
            // Only a Boolean true grants access; null, false, or a value of any other type denies
            // it.
            boolean access = allowed != null && allowed instanceof Boolean && (Boolean) allowed;
            if (!access) {
                logWarning(getAPIName() + "#" + actionName
                        + ": Access denied for ["
                        + (account != null ? account.getUsername() : "none")
                        + " from " + req.getRemoteAddr() + "] - "
                        + ClientRequests.dumpRequest(req));
                if (!resp.isCommitted()) {
                    sendMessageWithStatus(req, resp, t(req, "api.permission_denied"), StatusCode.FORBIDDEN);
                }
                return;
            }
            ClientRequests.setJsonResponseHeaders(resp);
            // JSON headers are set only once access is granted, immediately before the action
            // itself is invoked on this instance.
            method.invoke(this, req, resp);
        } catch (IllegalAccessException e) {
            logWarning(e.getMessage() + " - Access denied to " + ClientRequests.dumpRequest(req));
            logFine(e);
            sendMessageWithStatus(req, resp, t(req, "api.permission_denied"), StatusCode.FORBIDDEN);
        } catch (NoSuchMethodException e) {
            logWarning("'" + authorizationMethodName
                    + "' authorization method not found on " + getAPIName()
                    + " - Access denied to " + ClientRequests.dumpRequest(req));
            logFine(e);
            sendMessageWithStatus(req, resp, t(req, "api.permission_denied"), StatusCode.FORBIDDEN);
        } catch (InvocationTargetException e) {
            // The cause is unwrapped whether the authorization method or the action threw it.
            // IOException, ServletException and the security exception propagate unchanged; other
            // runtime exceptions are logged and rethrown; checked exceptions are logged and
            // wrapped in a RuntimeException.
            if (e.getTargetException() instanceof IOException) {
                throw (IOException) e.getTargetException();
            } else if (e.getTargetException() instanceof ServletException) {
                throw (ServletException) e.getTargetException();
            } else if (e.getTargetException() instanceof de.prinonor.powerfolder.security.SecurityException) {
                throw (de.prinonor.powerfolder.security.SecurityException) e.getTargetException();
            } else if (e.getTargetException() instanceof RuntimeException) {
                logWarning("RuntimeException in " + getAPIName() + "#" + actionName + ": " + e.getTargetException(),
                        e.getTargetException()
                );
                throw (RuntimeException) e.getTargetException();
            } else {
                logWarning("Exception in " + getAPIName() + "#" + actionName + ": " + e.getTargetException(),
                        e.getTargetException()
                );
                throw new RuntimeException(e.getTargetException());
            }
        }
    }

    /**
     * Always throws an IllegalStateException with a fixed message, for servlet methods that must
     * run only through the action framework.
     */
    protected final void throwActionDispatchException() {
        throw new IllegalStateException("API action must be dispatched via the Action framework. The servlet method must not be called directly.");
    }

    private Collection<String> getAvailableActions() {
        Collection<String> actions = new HashSet<>();
        // Lists the public methods declared by the concrete class that ignoreMethod does not
        // exclude. Registered action objects are not included, and the result appears only in the
        // not-found log message.
        for (Method method : this.getClass().getDeclaredMethods()) {
            if (!ignoreMethod(method.getName())
                    && Modifier.isPublic(method.getModifiers())) {
                actions.add(method.getName());
            }
        }
        return actions;
    }

    /**
     * The three fixed names match in any letter case, but the suffix is case-sensitive: "doget" is
     * ignored, while "listallowed" is not.
     */
    private boolean ignoreMethod(String actionName) {
        return "callActionMethod".equalsIgnoreCase(actionName)
                || "doGet".equalsIgnoreCase(actionName)
                || "doPost".equalsIgnoreCase(actionName)
                || actionName.endsWith(METHOD_ALLOWED_SUFFIX);
    }

    // Actions ****************************************************************

    /**
     * Response with action not found.
     */
    protected final void actionNotFound(HttpServletRequest req,
                                        HttpServletResponse resp) throws IOException {
        // The echoed action name first goes through removeScriptTags; a blank or absent action
        // gets "Action missing" instead.
        String action = req.getParameter("action");
        if (StringUtils.isNotBlank(action)) {
            sendMessageWithStatus(req, resp, "Action " + AntiXSS.removeScriptTags(action) + " not found",
                    StatusCode.BAD_REQUEST);
        } else {
            sendMessageWithStatus(req, resp, "Action missing",
                    StatusCode.BAD_REQUEST);
        }
    }

    /**
     * Sends a not found response.
     */
    protected final void pageNotFound(HttpServletRequest req,
                                      HttpServletResponse resp) throws IOException {
        // Attack protection for xss
        sendMessageWithStatus(req, resp, AntiXSS.removeScriptTags(req
                .getRequestURI()), StatusCode.NOT_FOUND);
    }

    protected final void missingParameter(HttpServletRequest req, HttpServletResponse res, String missingParameter) throws IOException {
        // The missing parameter's name is passed as an argument to the translated message.
        sendMessageWithStatus(req, res, t(req, API_PARAMETER_MISSING, missingParameter), StatusCode.BAD_REQUEST);
    }

    // Helper *****************************************************************

    /**
     * Returns the query parameter of the request.
     */
    public static String getQuery(HttpServletRequest req) {
        return req.getParameter(API_PARAMETER_QUERY);
    }

    protected Date parseDateParameter(HttpServletRequest req, String parameterName) {
        Date date = null;
        String parameterValue = req.getParameter(parameterName);
        if (StringUtils.isNotBlank(parameterValue)) {
            // The value is trimmed and every hyphen becomes a space before canonical parsing; an
            // unparsable value yields null, just like an absent one.
            parameterValue = parameterValue.trim().replace("-", " ");
            try {
                date = Format.parseDateCanonical(parameterValue);
            } catch (ParseException e) {
                // do nothing
            }
        }
        return date;
    }

    protected Date parseJsonDateParameter(HttpServletRequest req, String parameterName) {
        String parameterValue = req.getParameter(parameterName);
        if (StringUtils.isNotBlank(parameterValue)) {
            // Unlike parseDateParameter, the value is handed to the ISO parser without trimming or
            // rewriting.
            return DateUtil.parseISODateTime(parameterValue);
        }
        return null;
    }

    protected long parseLongParameter(HttpServletRequest req,
                                      String parameterName) {
        // Absent, blank and non-numeric values all return -1, as does a value with surrounding
        // spaces such as "12 ", so callers cannot tell these apart from a literal "-1".
        Long number = -1L;
        String parameterValue = req.getParameter(parameterName);
        if (StringUtils.isNotBlank(parameterValue)) {
            try {
                number = Long.valueOf(parameterValue);
            } catch (NumberFormatException e) {
                // do nothing
            }
        }
        return number;
    }

    protected Integer getParameterInt(HttpServletRequest req,
                                      String parameterName) {
        String parameterValue = req.getParameter(parameterName);
        if (StringUtils.isBlank(parameterValue)) {
            return null;
        }
        try {
            // Null comes back for absent, blank or unparsable input; surrounding spaces make a
            // value unparsable, so " 5" gives null.
            return Integer.valueOf(parameterValue);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    protected Boolean getParameterBoolean(HttpServletRequest req,
                                          String parameterName) {
        String parameterValue = req.getParameter(parameterName);
        if (StringUtils.isBlank(parameterValue)) {
            return null;
        }
        try {
            // Boolean.valueOf yields true only for "true" in any letter case, so "yes" or "1"
            // gives false rather than null; null is returned only for absent or blank values.
            return Boolean.valueOf(parameterValue.trim().toUpperCase());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    protected Account getAccount(HttpServletRequest req) {
        // The id is tried under four spellings and the first one present wins. A present but blank
        // value ends the search and is then skipped by the blank check in the lookup below.
        String accountId = req.getParameter(API_PARAMETER_ID);
        if (accountId == null) {
            accountId = req.getParameter("ID");
        }
        if (accountId == null) {
            accountId = req.getParameter("Id");
        }
        if (accountId == null) {
            accountId = req.getParameter("iD");
        }

        String accountName = req.getParameter("name");
        // "name" takes precedence over "username"; only one of them is ever used.
        if (accountName == null) {
            accountName = req.getParameter("username");
        }
        String[] emails = req.getParameterValues("emails");
        return getAccount(accountId, accountName, emails);
    }

    /**
     * Lookup order is id, then the lower-cased user name, then each email, trimmed and
     * lower-cased, in the order given. The first match wins, and a criterion is tried only when
     * the ones before it were blank or found nothing; null comes back when nothing matches.
     */
    private Account getAccount(String id, String name, String[] emails) {
        AccountDAO accountDAO = getDAOProvider().getAccountDAO();

        if (StringUtils.isNotBlank(id)) {
            Account acc = accountDAO.findByID(id);
            if (acc != null) {
                return acc;
            }
        }

        if (StringUtils.isNotBlank(name)) {
            Account acc = accountDAO.findByUsername(name.toLowerCase());
            if (acc != null) {
                return acc;
            }
        }

        if (emails != null && emails.length > 0) {
            for (String emailPlain : emails) {
                String email = emailPlain.trim().toLowerCase();
                Account acc = accountDAO.findByEmail(email);
                if (acc != null) {
                    return acc;
                }
            }
        }
        return null;
    }
}
