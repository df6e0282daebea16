package de.prinonor.powerfolder.message;

import de.prinonor.powerfolder.light.FileInfo;

/**
 * Asks the node for the contents of a file in this version, from the offset on (the shape of
 * the protocol's RequestDownload). The node answers with {@link FileChunk}s or a
 * {@link StopUpload}.
 */
public class RequestDownload extends Message {

    private static final long serialVersionUID = 100L;

    public final FileInfo file;
    public final long startOffset;

    public RequestDownload(FileInfo file, long startOffset) {
        this.file = file;
        this.startOffset = startOffset;
    }

    @Override
    public String toString() {
        return "RequestDownload " + file.toDetailString() + " from " + startOffset;
    }
}
