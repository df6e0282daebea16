package de.prinonor.powerfolder.server.helpers;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.util.SSLTools;

import java.nio.file.Path;

/**
 * Finds the keystore of the TLS connector of the web server: {@code ssl/server.jks} in the
 * maintenance folder (where {@link SSLTools} puts the web certificate).
 */
public class KeyStoreLocator {

    private final Controller controller;

    private KeyStoreLocator(Controller controller) {
        this.controller = controller;
    }

    public static KeyStoreLocator getInstance(Controller controller) {
        return new KeyStoreLocator(controller);
    }

    public Path getKeyStorePath() {
        return DAOProvider.getInstance(controller).getMaintenanceFolder().get().getLocalBase()
            .resolve(SSLTools.SSL_WEB_TRUST_STORE_PATH);
    }
}
