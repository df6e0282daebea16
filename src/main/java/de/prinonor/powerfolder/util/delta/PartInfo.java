package de.prinonor.powerfolder.util.delta;

import java.io.Serializable;

/**
 * One part of a file: its rolling checksum and its strong digest.
 */
public class PartInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long checksum;
    private final byte[] digest;

    public PartInfo(long checksum, byte[] digest) {
        this.checksum = checksum;
        this.digest = digest.clone();
    }

    /**
     * @return the rolling checksum (see {@link RollingAdler32})
     */
    public long getChecksum() {
        return checksum;
    }

    public byte[] getDigest() {
        return digest.clone();
    }
}
