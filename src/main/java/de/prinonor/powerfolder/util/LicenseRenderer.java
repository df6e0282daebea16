/*
 * Looks up license keys by their key string in a LicenseKeyStore and reports them for display.
 * When the store has no key for the string, each method falls back: info reports the key as not
 * readable, valid returns false, and trial returns true.
 */
package de.prinonor.powerfolder.util;

import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;

/**
 * Utility for rendering {@link LicenseKey} LicenseKeys into less specific
 * values used for UI like widgets.
 */
public class LicenseRenderer {

    /**
     * Required; the constructor rejects null.
     */
    private LicenseKeyStore keyStore;

    public LicenseRenderer(LicenseKeyStore keyStore) {
        Reject.ifNull(keyStore, "KeyStore");
        this.keyStore = keyStore;
    }

    public String info(String key) {
        LicenseKey licenseKey = keyStore.getLicenseKey(key);
        if (licenseKey == null) {
            return "not readable (" + key + ")";
        }
        return licenseKey.toString();
    }

    public boolean valid(String key) {
        LicenseKey licenseKey = keyStore.getLicenseKey(key);
        if (licenseKey == null) {
            return false;
        }
        return licenseKey.isValid();
    }

    public boolean trial(String key) {
        LicenseKey licenseKey = keyStore.getLicenseKey(key);
        if (licenseKey == null) {
            return true;
        }
        return licenseKey.isTrial();
    }
}
