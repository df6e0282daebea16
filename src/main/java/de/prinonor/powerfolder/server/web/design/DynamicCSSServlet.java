package de.prinonor.powerfolder.server.web.design;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /css/dynamic.css} and {@code /m/css/dynamic.css}: the style sheet with the colors of
 * the current skin (see {@link SkinManager#addBrandingInfos}), rendered from
 * {@code css/dynamic.css.vm} of the desktop or the mobile templates.
 */
public class DynamicCSSServlet extends AbstractVeloServlet {

    public DynamicCSSServlet(Controller controller, boolean mobile) {
        super(controller, mobile ? MOBILE_WEB_RESOURCES_TEMPLATES : DEFAULT_WEB_RESOURCES_TEMPLATES);
    }

    @Override
    public String getTemplateFilename() {
        return "css/dynamic.css.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response) {
        response.setContentType("text/css");
        response.setCharacterEncoding("UTF-8");
    }
}
