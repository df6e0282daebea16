package de.prinonor.powerfolder.util.update;

/**
 * Result of an update check.
 */
public class UpdaterEvent {

    private final String newReleaseVersion;

    public UpdaterEvent(String newReleaseVersion) {
        this.newReleaseVersion = newReleaseVersion;
    }

    /**
     * @return the version of the latest release, as the update server names it
     */
    public String getNewReleaseVersion() {
        return newReleaseVersion;
    }
}
