package de.prinonor.powerfolder.util;

/**
 * Told about the progress of a long running job.
 */
public interface ProgressListener {

    /**
     * @param fraction
     *            the part done, from 0.0 to 1.0
     */
    void progressReached(double fraction);
}
