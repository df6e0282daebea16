package de.prinonor.powerfolder.util.update;

/**
 * Told about the results of the update checks.
 */
public interface UpdaterHandler {

    /**
     * @return true if the next check should run
     */
    boolean shouldCheckForNewVersion();

    void noNewReleaseAvailable(UpdaterEvent event);

    void newReleaseAvailable(UpdaterEvent event);
}
