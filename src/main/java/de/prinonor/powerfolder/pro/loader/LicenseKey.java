package de.prinonor.powerfolder.pro.loader;

/**
 * A license key of the program.
 */
public class LicenseKey {

    /**
     * The products a license key is for.
     */
    public enum Type {
        /** The desktop client. */
        PRO,
        /** A server of a cluster. */
        SERVERCL,
        /** The enterprise server. */
        ENTSERVER
    }
}
