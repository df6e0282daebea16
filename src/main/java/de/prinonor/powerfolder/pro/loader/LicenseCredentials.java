package de.prinonor.powerfolder.pro.loader;

/**
 * The account at the license key service: username and password.
 */
public class LicenseCredentials {

    private final String username;

    private final char[] password;

    public LicenseCredentials(String username, char[] password) {
        this.username = username;
        this.password = password;
    }
}
