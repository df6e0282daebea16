package de.prinonor.powerfolder.server.web.config;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.ConfigAppPermission;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /configtable}: page of the client configurations (configuration app permission); the entries are loaded from the API at {@code jsonURL}.
 */
public class ConfigTableServlet extends AbstractVeloServlet {

    public ConfigTableServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/configurations.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response) {
        requiresPermission(ConfigAppPermission.INSTANCE);
        getContext().put("jsonURL", getURL("/wapi/configurations"));
    }
}
