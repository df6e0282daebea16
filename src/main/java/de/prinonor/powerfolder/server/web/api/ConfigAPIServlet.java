/*
 * Answers HTTP GET requests by building a new JSON object, handing it to a ConfigCollector made
 * from the controller, and then passing it with the request to the inherited result sender.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.Controller;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

public class ConfigAPIServlet extends AbstractAPIServlet {
    public ConfigAPIServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        getByCategory(req, resp);
    }

    private void getByCategory(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // A new object is made for each request, so no state is shared between calls.
        JSONObject config = new JSONObject();
        new ConfigCollector(getController()).collect(config);
        sendResultSet(req, resp, config);
    }
}
