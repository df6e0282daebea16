package de.prinonor.powerfolder.pro.crypto;

import de.prinonor.powerfolder.Controller;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Crypto module of a controller: gives access to the public keys known of
 * other nodes.
 */
public class CryptoModule {

    private static final Map<Controller, CryptoModule> MODULES = new WeakHashMap<>();

    private final KeyManager keyManager;

    private CryptoModule(Controller controller) {
        keyManager = new KeyManager(
            Controller.getMiscFilesLocation().resolve("keys"));
    }

    public static synchronized CryptoModule forController(Controller controller) {
        return MODULES.computeIfAbsent(controller, CryptoModule::new);
    }

    public KeyManager getKeyManager() {
        return keyManager;
    }
}
