package de.prinonor.powerfolder.util.delta;

/**
 * Checksum over a window of the last bytes of a stream that can be moved on byte by byte.
 */
public interface RollingChecksum {

    /**
     * @return the size of the window in bytes
     */
    int getFrameSize();

    /**
     * Adds a byte; once the window is full the oldest byte drops out.
     */
    void update(int b);

    void update(byte[] buf, int off, int len);

    /**
     * @return the checksum of the window
     */
    long getValue();
}
