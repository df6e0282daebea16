package de.prinonor.powerfolder.pro.loader;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.net.NodeManager;
import de.prinonor.powerfolder.pro.ui.loader.ActivationModel;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds the license of the program for one controller. A license key counts only when it was
 * read by the license key factory and its validator accepts it; without one the program runs
 * unlicensed: isValid() is false and getLicenseKey() null.
 */
public class ProLoader extends PFComponent {

    /**
     * The most users the license allows, 0 or less for no limit.
     */
    public static int MAX_USERS = 0;

    /** Extension of license key files. */
    private static final String KEY_FILE_EXTENSION = ".key";

    private static final Map<Controller, ProLoader> INSTANCES = new WeakHashMap<>();

    private volatile LicenseKey licenseKey;

    private volatile LicenseKeyValidator validator = new DefaultLicenseKeyValidator(this);

    private volatile boolean requiresServerKey;

    private volatile boolean autoActivate = true;

    private final LicenseKeyAbuseChecker abuseChecker = new LicenseKeyAbuseChecker();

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

    /**
     * @param requiresServerKey
     *            if only keys for a server (SERVERCL, ENTSERVER) count.
     */
    public void setRequiresServerKey(boolean requiresServerKey) {
        this.requiresServerKey = requiresServerKey;
    }

    /**
     * @param autoActivate
     *            if a license key file found at start may be taken without asking. Turned on
     *            while the program runs with an accepted key, the network starts.
     */
    public void setAutoActivate(boolean autoActivate) {
        this.autoActivate = autoActivate;
        if (autoActivate && isValid()) {
            licenseAccepted();
        }
    }

    public void setLicenseKeyValidator(LicenseKeyValidator validator) {
        this.validator = validator;
    }

    /**
     * @return if the program has a license key its validator accepts.
     */
    public boolean isValid() {
        LicenseKey key = licenseKey;
        return key != null && validator.isValid(key);
    }

    /**
     * @return if the validator accepts the key.
     */
    public boolean isValid(LicenseKey key) {
        return key != null && validator.isValid(key);
    }

    /**
     * Takes the key if the validator accepts it.
     *
     * @return if the program runs with the key now.
     */
    public boolean activate(LicenseKey key) {
        if (!isValid(key)) {
            return false;
        }
        licenseKey = key;
        if (autoActivate) {
            licenseAccepted();
        }
        return true;
    }

    /**
     * The step after a key was accepted with auto activation on: the node manager, which the
     * server shuts down while it starts and without a license, takes connections again.
     */
    void licenseAccepted() {
        NodeManager nodeManager = getController().getNodeManager();
        if (nodeManager != null && !nodeManager.isStarted()) {
            logInfo("License accepted, accepting connections");
            nodeManager.start();
        }
    }

    public LicenseKeyAbuseChecker getLicenseKeyAbuseChecker() {
        return abuseChecker;
    }

    /**
     * @return if the program runs with an accepted key for the enterprise server.
     */
    public boolean isEnterprise() {
        LicenseKey key = licenseKey;
        return isValid() && key.getType() == LicenseKey.Type.ENTSERVER;
    }

    /**
     * @return the number of users the accepted key allows, 0 (no limit) without one.
     */
    public int getNUsers() {
        return isValid() ? licenseKey.getnUsers() : 0;
    }

    public ActivationModel getActivationModel() {
        return new ActivationModel(this);
    }

    /**
     * @return if the program may run licensed.
     */
    public boolean isAllowedToRun() {
        return isValid();
    }

    /**
     * Takes the first license key file ({@code *.key}) of the misc files location that the
     * validator accepts.
     *
     * @return if a key was loaded.
     */
    public boolean searchAndLoadLicenseKeyFile() {
        Path dir = Controller.getMiscFilesLocation();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir,
            "*" + KEY_FILE_EXTENSION))
        {
            for (Path file : files) {
                LicenseKey key = LicenseKeyFactory.getDefault().readFile(file);
                if (key != null && validator.isValid(key)) {
                    logInfo("License key loaded from " + file);
                    licenseKey = key;
                    if (autoActivate) {
                        licenseAccepted();
                    }
                    return true;
                }
                logFine("Not a valid license key: " + file);
            }
        } catch (IOException e) {
            logWarning("Unable to search license key files in " + dir + ": " + e);
        }
        return false;
    }

    /**
     * Switches to another accepted license key file if the current key is missing or no longer
     * accepted. Only with auto activation.
     *
     * @return if a valid key is in use afterwards.
     */
    public boolean switchLicenseIfPossible() {
        if (isValid()) {
            return true;
        }
        if (!autoActivate) {
            return false;
        }
        return searchAndLoadLicenseKeyFile();
    }

    /**
     * Checks the current key again: a key the validator no longer accepts is dropped.
     */
    public void checkRun() {
        LicenseKey key = licenseKey;
        if (key != null && !validator.isValid(key)) {
            logWarning("License key no longer valid: " + key);
            abuseChecker.violations++;
            licenseKey = null;
        }
    }

    /**
     * Counts the license checks that dropped the key in use (e.g. more users than it allows).
     */
    public static class LicenseKeyAbuseChecker {
        private volatile int violations;

        /** Starts counting anew, e.g. after a new key was activated. */
        public void reset() {
            violations = 0;
        }
    }

    /**
     * Decides whether a license key counts.
     */
    public interface LicenseKeyValidator {
        boolean isValid(LicenseKey licenseKey);
    }

    /**
     * Accepts keys that are valid by themselves and, if the loader requires a server key, are
     * for a server.
     */
    public static class DefaultLicenseKeyValidator implements LicenseKeyValidator {

        private final ProLoader loader;

        public DefaultLicenseKeyValidator(ProLoader loader) {
            this.loader = loader;
        }

        @Override
        public boolean isValid(LicenseKey licenseKey) {
            if (licenseKey == null || !licenseKey.isValid()) {
                return false;
            }
            return !loader.requiresServerKey
                || licenseKey.getType() == LicenseKey.Type.SERVERCL
                || licenseKey.getType() == LicenseKey.Type.ENTSERVER;
        }
    }
}
