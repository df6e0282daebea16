/*
 * Answers GET requests with the configuration messages that ConfigurationMessageHandler writes
 * into a fresh JSON object. A null result from the handler is treated as failure and answered with
 * an internal server error status.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationMessageHandler;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

public class MessagesAPIServlet extends AbstractPFServlet {
    /**
     * Created once in the constructor and reused for every request.
     */
    private final ConfigurationMessageHandler configurationMessageHandler;

    public MessagesAPIServlet(Controller controller) {
        super(controller);
        this.configurationMessageHandler =  new ConfigurationMessageHandler(controller);
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        collectMessages(req, resp);
    }

    private void collectMessages(HttpServletRequest request, HttpServletResponse response) throws IOException {
        JSONObject messages = new JSONObject();
        // The handler returns the object to send; null signals that building it failed.
        messages = configurationMessageHandler.get(messages);
        if (messages == null){
            sendMessageWithStatus(request, response, "Failed to render JSONObject", StatusCode.INTERNAL_SERVER_ERROR);
            return;
        }
        sendResultSet(request, response, messages );
    }
}
