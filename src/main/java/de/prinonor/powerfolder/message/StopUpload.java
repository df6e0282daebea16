package de.prinonor.powerfolder.message;

import de.prinonor.powerfolder.light.FileInfo;

/**
 * Tells the requesting node that the upload of the file stopped or won't start (the shape of
 * the protocol's StopUpload).
 */
public class StopUpload extends Message {

    private static final long serialVersionUID = 100L;

    public final FileInfo file;

    public StopUpload(FileInfo file) {
        this.file = file;
    }

    @Override
    public String toString() {
        return "StopUpload " + file;
    }
}
