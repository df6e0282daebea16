package de.prinonor.powerfolder.pro.loader;

import de.prinonor.powerfolder.Controller;

/**
 * Tests begin behind the licence check: this runs the step that follows an accepted licence
 * (the node manager takes connections again), without a key.
 */
public final class LicenceGate {

    private LicenceGate() {
    }

    public static void passed(Controller controller) {
        ProLoader.getInstance(controller).licenseAccepted();
    }
}
