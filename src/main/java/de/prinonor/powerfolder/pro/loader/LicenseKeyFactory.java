package de.prinonor.powerfolder.pro.loader;

import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Reads license key files and orders new key codes. The factory of the program is
 * getDefault(): a NullLicenseKeyFactory unless the server sets the factory of its license key
 * service.
 * <p>
 * A key code is only worth something once the license key service vouches for it; this program
 * holds no means to verify a code itself, so a key read from a code or file is never valid by
 * itself: it carries the code and the email only.
 */
public abstract class LicenseKeyFactory extends Loggable {

    private static volatile LicenseKeyFactory defaultFactory = new NullLicenseKeyFactory();

    public static LicenseKeyFactory getDefault() {
        return defaultFactory;
    }

    public static void setDefault(LicenseKeyFactory factory) {
        defaultFactory = factory != null ? factory : new NullLicenseKeyFactory();
    }

    /**
     * Orders the code of a new key with the data of the given key.
     *
     * @return the code, null if no code could be had.
     */
    public abstract String createCode(LicenseKey licenseKey);

    /**
     * @return if this factory can order new key codes.
     */
    public boolean supportsLicenseKeyCreation() {
        return false;
    }

    /**
     * @return the key of the code: it holds the code and the email.
     */
    public LicenseKey read(String keyCode, String email) {
        LicenseKey key = new LicenseKey();
        key.setLicenseKeyContents(keyCode);
        key.setEmail(email);
        return key;
    }

    /**
     * @return the key of the contents of a license key file, null if blank.
     */
    public LicenseKey readContents(String contents) {
        if (contents == null || contents.isBlank()) {
            return null;
        }
        return read(contents.trim(), null);
    }

    /**
     * Keeps the code of the key in the configuration.
     */
    public void setInConfig(LicenseKey licenseKey, Controller controller) {
        ConfigurationProEntry.LICENSE_KEY_CONTENTS.setValue(controller,
            licenseKey.getLicenseKeyContents());
    }

    /**
     * Sets the code of the key to the one kept in the configuration.
     */
    public void readFromConfig(LicenseKey licenseKey, Controller controller) {
        licenseKey.setLicenseKeyContents(ConfigurationProEntry.LICENSE_KEY_CONTENTS
            .getValue(controller));
    }

    /**
     * @return the key of the license key file, null if it can't be read.
     */
    public LicenseKey readFile(Path file) {
        try {
            return readContents(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        } catch (IOException e) {
            logWarning("Unable to read license key file " + file + ": " + e);
            return null;
        }
    }

    /**
     * Orders the code of the key and writes it to the file.
     *
     * @return if the file was written.
     */
    public boolean createFile(LicenseKey licenseKey, Path file) {
        String code = createCode(licenseKey);
        if (code == null) {
            return false;
        }
        try {
            Files.write(file, code.getBytes(StandardCharsets.UTF_8));
            licenseKey.setLicenseKeyContents(code);
            return true;
        } catch (IOException e) {
            logSevere("Unable to write license key file " + file + ": " + e, e);
            return false;
        }
    }
}
