/*
 * Names the news page template and, on each request, only calls requiresLogin; all other handling
 * is left to the base servlet.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.Controller;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class NewsPage extends AbstractVeloServlet {
    public NewsPage(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/news.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        requiresLogin();
    }
}
