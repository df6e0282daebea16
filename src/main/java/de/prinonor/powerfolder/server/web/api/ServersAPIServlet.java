/*
 * Exposes server-control actions over HTTP. The constructor registers five actions, and GET and
 * POST both pass the request to the inherited callAction. Adding an action means registering it
 * here.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.api.server.DeleteAction;
import de.prinonor.powerfolder.server.web.api.server.GetAllAction;
import de.prinonor.powerfolder.server.web.api.server.LogoutAllSessionsAction;
import de.prinonor.powerfolder.server.web.api.server.RestartAction;
import de.prinonor.powerfolder.server.web.api.server.SetPolicyAction;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * API for controlling other servers.
 *
 */
public class ServersAPIServlet extends AbstractAPIServlet {
    public ServersAPIServlet(Controller controller) {
        super(controller);
        // Actions are registered in the constructor, so they exist before the first request
        // reaches callAction.
        addAction(new GetAllAction(controller));
        addAction(new DeleteAction(controller));
        addAction(new RestartAction(controller));
        addAction(new SetPolicyAction(controller));
        addAction(new LogoutAllSessionsAction(controller));
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse res)
            throws ServletException, IOException {
        // GET and POST are handled the same way, so every registered action accepts both methods.
        callAction(req, res);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse res)
            throws ServletException, IOException {
        callAction(req, res);
    }
}
