/*
 * Sets up the websocket endpoint that relays iOS traffic to a D2D listener. It applies two-minute
 * idle and async write timeouts and a binary message size limit, then hands each upgrade to an
 * IosD2DWebSocketCreator.
 */
package de.prinonor.powerfolder.server.web.websocket;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

public class IosD2DSocketServlet extends WebSocketServlet {

    private final Controller controller;

    public IosD2DSocketServlet(Controller controller) {
        this.controller = controller;
    }

    @Override
    public void configure(WebSocketServletFactory factory) {
        factory.getPolicy().setIdleTimeout(120000L);
        factory.getPolicy().setAsyncWriteTimeout(120000L);

        // Five times the configured chunk size, with 10383360 bytes as the floor. For example, a
        // chunk size of 3000000 gives 15000000, which exceeds the floor and is used.
        int messageBufferSize = Math.max(5 * ConfigurationEntry.TRANSFERS_MAX_FILE_CHUNK_SIZE
                .getValueInt(controller), 10383360);
        factory.getPolicy().setMaxBinaryMessageSize(messageBufferSize);

        factory.setCreator(new IosD2DWebSocketCreator(controller));
    }

    @Override
    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // Plain GET requests that are not websocket upgrades reach this method and only get this
        // text.
        resp.getWriter().println("HTTP GET method not implemented.");
    }
}
