package de.prinonor.powerfolder.util.delta;

import java.io.Serializable;

/**
 * The parts of a file: all of equal length (the last one padded with zeros).
 */
public class FilePartsRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private final PartInfo[] infos;
    private final int partLength;

    public FilePartsRecord(PartInfo[] infos, int partLength) {
        this.infos = infos.clone();
        this.partLength = partLength;
    }

    public PartInfo[] getInfos() {
        return infos.clone();
    }

    public int getPartLength() {
        return partLength;
    }
}
