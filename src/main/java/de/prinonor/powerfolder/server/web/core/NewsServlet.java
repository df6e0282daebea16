package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.Controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /news}: page of the news for the logged-in account; the entries are loaded from the
 * news API at {@code jsonURL}.
 */
public class NewsServlet extends AbstractVeloServlet {

    public NewsServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/news.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response) {
        requiresLogin();
        getContext().put("jsonURL", getURL("/wapi/news"));
    }
}
