package de.prinonor.powerfolder.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads packets of a known size from streams.
 */
public class ByteSerializer {

    /**
     * Reads exactly size bytes.
     *
     * @throws EOFException
     *             if the stream ends before
     */
    public byte[] read(InputStream in, int size) throws IOException {
        byte[] buf = new byte[size];
        if (StreamUtils.read(in, buf, 0, size) < size) {
            throw new EOFException("Stream ended before " + size
                + " bytes were read");
        }
        return buf;
    }
}
