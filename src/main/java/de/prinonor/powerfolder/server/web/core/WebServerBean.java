package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.Controller;

/**
 * Bean added to the embedded Jetty server (see {@link JettyWebServer}) that tells which
 * installation the server belongs to: components that only see the Jetty server get the
 * controller from it with {@code server.getBean(WebServerBean.class)}.
 */
public class WebServerBean {

    private final Controller controller;

    public WebServerBean(Controller controller) {
        this.controller = controller;
    }

    @Override
    public String toString() {
        return "WebServerBean[" + controller + "]";
    }
}
