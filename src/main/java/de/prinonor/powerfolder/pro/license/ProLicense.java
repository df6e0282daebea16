package de.prinonor.powerfolder.pro.license;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.pro.loader.LicenseManager;

/**
 * The login of the program at the licence key service. The only licence login the program holds
 * is the account that license requests use ({@link LicenseManager#setCredentials}); the licence
 * key itself and its checks ({@code ProLoader}) are not touched here.
 */
public final class ProLicense {

    private ProLicense() {
    }

    /**
     * Ends the login at the licence key service.
     *
     * @param forgetCredentials
     *            if the account of the licence key service is forgotten too; without it (a web
     *            logout) the server keeps using it for its licence requests.
     */
    public static void logout(Controller controller, boolean forgetCredentials) {
        if (forgetCredentials) {
            LicenseManager.setCredentials(null);
        }
    }
}
