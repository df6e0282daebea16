package de.prinonor.powerfolder.pro.loader;

/**
 * The factory while no license key service is configured: it orders no key codes.
 */
public class NullLicenseKeyFactory extends LicenseKeyFactory {

    @Override
    public String createCode(LicenseKey licenseKey) {
        logFine("No license key service configured, no key for " + licenseKey);
        return null;
    }
}
