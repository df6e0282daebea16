/*
 * Supplies the core/login_snippet.vm template with a loggedIn flag taken from the account the base
 * servlet reports for the request, and marks the response as JavaScript.
 */
package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Renders the login snippet script with the logged-in state of the user.
 *
 * @deprecated
 */
@Deprecated
public class LoginSnippetServlet extends AbstractVeloServlet {

    public LoginSnippetServlet(Controller controller) {
        super(controller);
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // A missing account, or one whose isValid returns false, gives loggedIn false.
        boolean loggedIn = getAccount() != null && getAccount().isValid();
        getContext().put("loggedIn", loggedIn);
        // Declares the output as JavaScript so the snippet can be loaded as a script.
        response.setContentType("text/javascript");
    }

    @Override
    public String getTemplateFilename() {
        return "core/login_snippet.vm";
    }
}
