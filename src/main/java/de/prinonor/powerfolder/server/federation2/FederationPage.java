/*
 * Serves the admin federation page from the federation.vm template. The template receives as
 * jsonURL the URL of the current request after changeURIStart rewrites it with /wapi/federation.
 */
package de.prinonor.powerfolder.server.federation2;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.web.core.AbstractWebPage;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FederationPage extends AbstractWebPage {

    public FederationPage(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/federation.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
                          HttpServletResponse response) throws ServletException, IOException
    {
        // Checked first, ahead of any change to the request, template context or response.
        requiresPermission(AdminPermission.INSTANCE);
        request = changeURIStart(request, "/wapi/federation");
        String link = getURL(request);
        getContext().put("jsonURL", link);
        response.setContentType("text/html");
    }

}
