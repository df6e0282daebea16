/*
 * Serves the external activation page. Each request first goes through the DoS protection check
 * for that request. It then puts the recaptcha switch and site key from the controller's settings
 * into the Velocity context for the template named here.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.web.auth.RecaptchaSettings;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ActivationPage extends AbstractWebPage {

    public ActivationPage(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/extern/activation.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Called before anything is put into the context.
        ClientRequests.applyDosProtection(request);

        // Pass recaptcha info
        getContext().put("isRecaptchaEnabled", RecaptchaSettings.isRecaptchaEnabled(getController()));
        // The key is read from the settings on each request, next to the switch that tells whether
        // recaptcha is on.
        getContext().put("recaptchaSiteKey", RecaptchaSettings.getRecaptchaSiteKey(getController()));
    }
}
