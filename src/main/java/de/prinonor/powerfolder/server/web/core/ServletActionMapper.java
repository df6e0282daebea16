/*
 * Dispatches an HTTP request to one method of a subject object, chosen by the value of a named
 * request parameter. The constructor scans the subject's public methods once for @ServletAction,
 * checks that each takes exactly a request and a response, and builds a map from action name to
 * method. call then looks up the parameter value and invokes the matching method by reflection.
 * Conflicting names, bad signatures and unknown actions raise ActionMappingException.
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
public class ServletActionMapper {
    private final Object subject;
    private final String parameterName;
    private final HashMap<String, Method> actionMap;

    public ServletActionMapper(Object subject, String parameterName) {
        Reject.ifNull(subject, "subject must not be null");
        Reject.ifNull(parameterName, "parameter name must not be null");
        this.subject = subject;
        this.parameterName = parameterName;
        // The map is built once here, so a naming or signature problem fails construction instead
        // of a later call.
        this.actionMap = createActionMap();
    }

    private HashMap<String, Method> createActionMap() {
        HashMap<String, Method> result = new HashMap<>();
        for (Method m : this.subject.getClass().getMethods()) {
            ServletAction a = m.getAnnotation(ServletAction.class);
            if (a != null) {
                checkSignature(m);
                // A blank annotation value falls back to the method name.
                String key = StringUtils.isBlank(a.value()) ? m.getName() : a.value();
                if (result.containsKey(key)) {
                    raiseNamingConflictException(key, result.get(key), m);
                }
                result.put(key, m);
                // The default action is also stored under the null key, which matches a request
                // without the parameter because getParameter then returns null; a second default
                // raises a conflict.
                if (a.isDefault()) {
                    if (result.containsKey(null)) {
                        raiseNamingConflictException("DEFAULT_ACTION", result.get(null), m);
                    }
                    result.put(null, m);
                }
            }
        }
        return result;
    }

    public void call(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        String actionName = request.getParameter(this.parameterName);
        try {
            // The key is checked before get, which would return null for an unknown name; a
            // missing parameter finds the default entry, if one exists.
            if (!this.actionMap.containsKey(actionName)) {
                raiseNotFoundException(actionName);
            }
            this.actionMap.get(actionName).invoke(this.subject, request, response);
        } catch (InvocationTargetException | IllegalAccessException e) {
            // Unwraps the exception thrown inside the action, so servlet, I/O and runtime
            // exceptions reach the caller as thrown; anything else, including an access failure,
            // is wrapped in a RuntimeException.
            if (e.getCause() instanceof ServletException) {
                throw (ServletException) e.getCause();
            }
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException(e);
        }
    }

    private void checkSignature(Method m) {
        Class<?>[] params = m.getParameterTypes();
        // Class.equals demands exactly these two types in this order; subtypes or supertypes are
        // rejected.
        if (params.length != 2 || !params[0].equals(HttpServletRequest.class)
                || !params[1].equals(HttpServletResponse.class)) {
            throw new ActionMappingException(
                    "Incorrect Signature: Method %s should take 2 parameters of types %s and %s ",
                    m.getName(),
                    HttpServletRequest.class.getName(),
                    HttpServletResponse.class.getName());
        }
    }

    private void raiseNotFoundException(String actionName) {
        throw new ActionMappingException("Action '%s' not found.", actionName);
    }

    private void raiseNamingConflictException(String actionName, Method method, Method m) {
        throw new ActionMappingException(
                "Naming conflict in %s: Methods %s and %s are both assigned to action %s",
                this.subject.getClass(),
                method.getName(),
                m.getName(),
                actionName);
    }

    /**
     * As a non-static inner class, each instance is tied to a mapper; the message is built with
     * String.format from the format and its arguments.
     */
    public class ActionMappingException extends RuntimeException {
        private static final long serialVersionUID = -6291557904476883956L;

        ActionMappingException(String format, Object... args) {
            super(String.format(format, args));
        }
    }
}
