/*
 * Renders the activation page template and puts two reCAPTCHA values into the Velocity context
 * before rendering: whether it is enabled and the site key, both read from the controller's
 * configuration.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.helpers.ResponseHeaders;
import de.prinonor.powerfolder.server.web.security.ReCaptcha;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * <STRONG>The activation page.</STRONG>
 * </p>
 */
public class ActivationPage extends TemplateServlet {

    public ActivationPage(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/extern/activation.vm";
    }

    @Override
    public void doRequest(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        // Runs before the context values are filled in.
        ResponseHeaders.processRequest(req);

        boolean isRecaptchaEnabled = ReCaptcha.isEnabled(getController());
        // The template reads these two keys by name, so renaming them breaks the page.
        getContext().put("isRecaptchaEnabled", isRecaptchaEnabled);
        getContext().put("recaptchaSiteKey", ReCaptcha.getSiteKey(getController()));
    }
}
