package de.prinonor.powerfolder.pro.loader;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PowerFolder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The licence check stays in force: a key file the program can't verify does not license it, and a
 * server needs a server key.
 */
class ProLoaderTest {

    @TempDir
    Path home;

    private String oldHome;

    private Controller controller;

    @BeforeEach
    void setUp() throws Exception {
        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        Path dir = Files.createDirectories(home.resolve(".PowerFolder"));
        Files.writeString(dir.resolve("licence.config"), "net.port=0\nnet.port.d2d=0\nplugins=\n");
        controller = Controller.createController();
        controller.startConfig(PowerFolder.parseCommandLine(new String[]{"-c", "licence"}));
    }

    @AfterEach
    void tearDown() {
        controller.shutdown();
        System.setProperty("user.home", oldHome);
    }

    @Test
    void aKeyFileThatCantBeVerifiedLicensesNothing() throws Exception {
        Files.writeString(Controller.getMiscFilesLocation().resolve("LicenseKey-a@b.c-1.key"),
            "SERVERCL;a@b.c;users=1000;valid=2099-12-31");
        ProLoader loader = ProLoader.getInstance(controller);
        loader.setRequiresServerKey(true);

        assertFalse(loader.isValid());
        assertFalse(loader.searchAndLoadLicenseKeyFile());
        assertFalse(loader.switchLicenseIfPossible());
        assertNull(loader.getLicenseKey());
        assertFalse(loader.isAllowedToRun());
    }

    @Test
    void aServerNeedsAServerKeyInItsPeriod() {
        ProLoader loader = ProLoader.getInstance(controller);
        ProLoader.DefaultLicenseKeyValidator validator =
            new ProLoader.DefaultLicenseKeyValidator(loader);
        LicenseKey key = new LicenseKey();
        key.setType(LicenseKey.Type.PRO);
        key.setValidFrom(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)));
        key.setValidTo(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)));

        assertTrue(validator.isValid(key));
        loader.setRequiresServerKey(true);
        assertFalse(validator.isValid(key));
        key.setType(LicenseKey.Type.SERVERCL);
        assertTrue(validator.isValid(key));
        key.setValidTo(new Date(System.currentTimeMillis() - 1000));
        assertFalse(validator.isValid(key));
        assertTrue(key.getDaysLeft() < 0);
    }
}
