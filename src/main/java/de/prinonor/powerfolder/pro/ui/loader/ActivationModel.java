package de.prinonor.powerfolder.pro.ui.loader;

import java.util.List;

import de.prinonor.powerfolder.pro.loader.LicenseKeyFactory;
import de.prinonor.powerfolder.pro.loader.ProLoader;
import de.prinonor.powerfolder.util.logging.Loggable;

/**
 * Activation of the license: fetches the license keys of a license service
 * account. This program is connected to no license service, so the service
 * refuses every request: no key is fetched and nothing gets activated.
 */
public class ActivationModel extends Loggable {

    private final ProLoader proLoader;

    public ActivationModel(ProLoader proLoader) {
        this.proLoader = proLoader;
    }

    public ProLoader getProLoader() {
        return proLoader;
    }

    /**
     * Activates the key of the contents if the loader accepts it.
     */
    public boolean tryToActivate(String licenseKeyContents) {
        return proLoader.activate(LicenseKeyFactory.getDefault().readContents(
            licenseKeyContents));
    }

    /**
     * @return the license key contents of the account at the license service,
     *         null if the service refuses the request (always here).
     */
    public List<String> getLicenseKeyContents(String username, String password) {
        logWarning("License service refused the request for the keys of "
            + username + ": no license service is available to "
            + proLoader.getController().getMySelf().getNick());
        return null;
    }
}
