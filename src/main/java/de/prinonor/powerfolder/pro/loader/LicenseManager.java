package de.prinonor.powerfolder.pro.loader;

/**
 * Manages the license of the program.
 */
public class LicenseManager {

    private static volatile LicenseCredentials credentials;

    private LicenseManager() {
    }

    /**
     * Sets the account at the license key service that license requests use.
     */
    public static void setCredentials(LicenseCredentials licenseCredentials) {
        credentials = licenseCredentials;
    }
}
