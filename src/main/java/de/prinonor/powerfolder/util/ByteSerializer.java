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
     *             if the stream ends before (thrown by StreamUtils.read)
     */
    public byte[] read(InputStream in, int size) throws IOException {
        byte[] buf = new byte[size];
        StreamUtils.read(in, buf, 0, size);
        return buf;
    }
}
