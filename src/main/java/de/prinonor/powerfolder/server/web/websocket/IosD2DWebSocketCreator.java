/*
 * Creates a fresh IosD2DWebSocket for each accepted upgrade, so targetAddress, session and socket
 * start empty for every connection. The request and response are only logged at fine level.
 */
package de.prinonor.powerfolder.server.web.websocket;

import de.prinonor.powerfolder.Controller;

import java.util.logging.Logger;

import org.eclipse.jetty.websocket.servlet.ServletUpgradeRequest;
import org.eclipse.jetty.websocket.servlet.ServletUpgradeResponse;
import org.eclipse.jetty.websocket.servlet.WebSocketCreator;

public class IosD2DWebSocketCreator implements WebSocketCreator {
    private final Controller controller;

    IosD2DWebSocketCreator(Controller controller) {
        this.controller = controller;
    }

    @Override
    public Object createWebSocket(ServletUpgradeRequest request, ServletUpgradeResponse response) {
        Logger.getLogger(this.getClass().getName()).fine(String.format("createWebSocket %s, %s", request, response));
        return new IosD2DWebSocket(controller);
    }
}
