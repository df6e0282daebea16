/*
 * Serves the internal chat page: the handler adds no context values of its own, calls
 * requiresLogin() and leaves the page content to the template at the fixed path below.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.Controller;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ChatPage extends AbstractVeloServlet {

    public ChatPage(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/chat.vm";
    }

    @Override
    public void doRequest(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // Nothing else happens per request, so any data the chat page shows must come from the
        // template or from context the base class supplies.
        requiresLogin();
    }
}
