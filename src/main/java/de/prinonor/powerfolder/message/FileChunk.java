package de.prinonor.powerfolder.message;

import de.prinonor.powerfolder.light.FileInfo;

/**
 * A part of the contents of a requested file (the shape of the protocol's FileChunk). The
 * download is complete when the parts reach the size of the file.
 */
public class FileChunk extends Message {

    private static final long serialVersionUID = 100L;

    public final FileInfo file;
    public final long offset;
    public final byte[] data;

    public FileChunk(FileInfo file, long offset, byte[] data) {
        this.file = file;
        this.offset = offset;
        this.data = data;
    }

    @Override
    public String toString() {
        return "FileChunk " + file + " at " + offset + " (" + data.length + " bytes)";
    }
}
