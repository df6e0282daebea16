package de.prinonor.powerfolder.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Counts the bytes read from the stream it wraps.
 */
public class CountedInputStream extends FilterInputStream {

    private long readBytes;

    public CountedInputStream(InputStream in) {
        super(in);
    }

    /**
     * @return the number of bytes read or skipped so far
     */
    public long getReadBytes() {
        return readBytes;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) {
            readBytes++;
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = super.read(b, off, len);
        if (n > 0) {
            readBytes += n;
        }
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = super.skip(n);
        readBytes += skipped;
        return skipped;
    }
}
