/*
 * Shows the public access page, but only when the server configuration allows public web access;
 * otherwise it answers 403. The page gets a JSON URL built by replacing the start of the request
 * URI with "/wapi/folders", and the page loads its data from there.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Simple Servlet to trigger the UI for public access
 */
public class PublicAccessServlet extends AbstractFileListVeloServlet {

    public PublicAccessServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/extern/public.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
                          HttpServletResponse response)
            throws IOException
    {
        if (!ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED
                .getValueBoolean(getController())) {
            response.sendError(403);
            return;
        }
        String jsonURL = getURL(changeURIStart(request, "/wapi/folders"));
        getContext().put("jsonURL", jsonURL);
    }

}
