/*
 * Renders a Java Web Start descriptor with the application/jnlp content type from
 * core/webstart.vm. The jar name is picked from the configured distribution binary name, and the
 * JVM system properties are exposed to the template.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WebStartServlet extends AbstractVeloServlet {

    public WebStartServlet(Controller controller) {
        super(controller);
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        response.setContentType("application/jnlp");
        String jarName = "PowerFolder.jar";
        // The alternate jar is used only when a binary name is configured and it contains that
        // marker, matched case-sensitively. Otherwise the default jar name is used.
        if (ConfigurationEntry.DIST_BINARY_NAME.hasValue(getController())
            && ConfigurationEntry.DIST_BINARY_NAME.getValue(getController())
                .contains("SwitchData"))
        {
            jarName = "SwitchData.jar";
        }

        getContext().put("jarName", jarName);
        // The template receives every JVM system property of the running server.
        getContext().put("properties", System.getProperties());
    }

    @Override
    public String getTemplateFilename() {
        return "core/webstart.vm";
    }
}
