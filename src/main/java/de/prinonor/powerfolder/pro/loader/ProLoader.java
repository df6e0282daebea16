package de.prinonor.powerfolder.pro.loader;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds the license of the program for one controller. Without a license key read and verified
 * by the license key factory, the program runs unlicensed: getLicenseKey() is null.
 */
public class ProLoader extends PFComponent {

    /**
     * The most users the license allows, 0 or less for no limit.
     */
    public static int MAX_USERS = 0;

    private static final Map<Controller, ProLoader> INSTANCES = new WeakHashMap<>();

    private volatile LicenseKey licenseKey;

    private ProLoader(Controller controller) {
        super(controller);
    }

    public static synchronized ProLoader getInstance(Controller controller) {
        return INSTANCES.computeIfAbsent(controller, ProLoader::new);
    }

    /**
     * @return the license key the program runs with, null if unlicensed.
     */
    public LicenseKey getLicenseKey() {
        return licenseKey;
    }
}
