package de.prinonor.powerfolder.pro.service;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The program running as a system service (PowerFolderService under the service wrapper).
 */
public class SystemServicePlugin {

    private SystemServicePlugin() {
    }

    /**
     * @return the directory the service runs in: its working directory. PowerFolderService points
     *         user.home at it, so the configuration of the service lives there.
     */
    public static Path getServiceDir() {
        return Paths.get(System.getProperty("user.dir")).toAbsolutePath();
    }
}
