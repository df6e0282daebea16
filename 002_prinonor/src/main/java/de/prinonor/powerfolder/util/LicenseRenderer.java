/*
 * Reports on license numbers for display by looking each one up through the key store given to the
 * constructor, which must not be null.
 */
package de.prinonor.powerfolder.util;

import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.server.N.N;

/**
 * Class to render license information.
 */
public class LicenseRenderer {

    private N keyStore;

    public LicenseRenderer(N keyStore) {
        Reject.ifNull(keyStore, "KeyStore");
        this.keyStore = keyStore;
    }

    // Access type of license
    // **************************************************

    public String info(String number) {
        LicenseKey key = keyStore.Ƥ(number);
        if (key == null) {
            // When the lookup yields no key the text still shows the number passed in, e.g. "not
            // readable (123)".
            return "not readable" + " (" + number + ")";
        }
        return key.toString();
    }

    public boolean valid(String number) {
        LicenseKey key = keyStore.Ƥ(number);
        if (key == null) {
            return false;
        }
        return key.R();
    }

    public boolean trial(String number) {
        LicenseKey key = keyStore.Ƥ(number);
        if (key == null) {
            // Unlike valid, a number that yields no key is reported as a trial.
            return true;
        }
        return key.N();
    }
}
