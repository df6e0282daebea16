/*
 * Routes an HTTP request to one method of a subject object, chosen by the value of a single
 * request parameter. The constructor builds the route table once by scanning the subject's
 * annotated methods and checking their signatures. dispatch then looks up the parameter value and
 * invokes the mapped method reflectively. It unwraps the invoked method's servlet, IO and runtime
 * exceptions so callers see the original failure. Bad signatures, name clashes and unknown actions
 * all surface as ActionException.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Deprecated
public class ActionDispatcher {
    private final Object subject;
    private final String parameterName;
    /**
     * Keys are action names. The null key holds the default action, which is what a request
     * without the parameter reaches, since getParameter then returns null and HashMap accepts a
     * null key.
     */
    private final HashMap<String, Method> actions;

    public ActionDispatcher(Object subject, String parameterName) {
        Reject.ifNull(subject, "subject must not be null");
        Reject.ifNull(parameterName, "parameter name must not be null");
        this.subject = subject;
        this.parameterName = parameterName;
        // Built once here, so a malformed or conflicting annotated method makes construction fail
        // rather than a later request.
        this.actions = buildActionMap();
    }

    private HashMap<String, Method> buildActionMap() {
        HashMap<String, Method> actionMap = new HashMap<String, Method>();
        // getMethods yields only public methods, inherited ones included, so a non-public
        // annotated method never becomes an action.
        for (Method m : subject.getClass().getMethods()) {
            RequestAction annotation = m.getAnnotation(RequestAction.class);
            if (annotation != null) {
                checkSignature(m);
                // A blank annotation name falls back to the method name, e.g. an annotated method
                // named list without a name is reached as action list.
                String action = StringUtils.isBlank(annotation.name()) ? m
                    .getName() : annotation.name();
                if (actionMap.containsKey(action)) {
                    failNamingConflict(action, actionMap.get(action), m);
                }
                actionMap.put(action, m);
                // A default method is registered twice, under its own name and under null; a
                // second default method is reported as a conflict on DEFAULT_ACTION.
                if (annotation.defaultAction()) {
                    if (actionMap.containsKey(null)) {
                        failNamingConflict("DEFAULT_ACTION", actionMap
                            .get(null), m);
                    }
                    actionMap.put(null, m);
                }
            }
        }
        return actionMap;
    }

    // ---- Action Dispatching

    public void dispatch(HttpServletRequest request,
        HttpServletResponse response) throws IOException, ServletException
    {
        String action = request.getParameter(parameterName);
        try {
            if (actions.containsKey(action)) {
                actions.get(action).invoke(subject, request, response);
            } else {
                failNotFound(action);
            }
        } catch (InvocationTargetException | IllegalAccessException e) {
            // For InvocationTargetException the cause is what the action method threw. For
            // IllegalAccessException the cause is normally null, so it ends in the final wrap, as
            // do other checked causes.
            if (e.getCause() instanceof ServletException) {
                throw (ServletException) e.getCause();
            } else if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            } else if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw new RuntimeException(e);
            }
        }
    }

    // ---- Checks

    private void checkSignature(Method m) {
        Class<?>[] params = m.getParameterTypes();
        if (params.length == 2 && params[0].equals(HttpServletRequest.class)
            && params[1].equals(HttpServletResponse.class))
        {
            return;
        }
        // The %s placeholders are filled by ActionException's constructor through String.format.
        throw new ActionException(
            "Incorrect Signature: "
                + "Method %s should take 2 parameters of types %s and %s ", m
                .getName(), HttpServletRequest.class.getName(),
            HttpServletResponse.class.getName());
    }

    private void failNotFound(String action) {
        throw new ActionException("Action '%s' not found.", action);
    }

    private void failNamingConflict(String action, Method a, Method b) {
        throw new ActionException(
            "Naming conflict in %s: " + "Methods %s and %s are both assigned to action %s",
            subject.getClass(), a.getName(), b.getName(), action);
    }

    public class ActionException extends RuntimeException {

        private static final long serialVersionUID = -6291557904476883956L;

        ActionException(String message, Object... args) {
            // Formatting happens here, so callers pass a pattern and its arguments rather than a
            // finished message.
            super(String.format(message, args));
        }
    }
}
