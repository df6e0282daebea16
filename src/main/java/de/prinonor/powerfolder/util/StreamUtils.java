package de.prinonor.powerfolder.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.SeekableByteChannel;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stream helpers. None of them closes the streams it is given.
 */
public class StreamUtils {

    private static final int BUFFER_SIZE = 8192;

    private StreamUtils() {
    }

    /**
     * @return all bytes up to the end of the stream
     */
    public static byte[] readIntoByteArray(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    /**
     * Copies the stream up to its end.
     */
    public static void copyToStream(InputStream in, OutputStream out)
        throws IOException
    {
        in.transferTo(out);
        out.flush();
    }

    /**
     * Copies the file.
     */
    public static void copyToStream(Path file, OutputStream out)
        throws IOException
    {
        Files.copy(file, out);
        out.flush();
    }

    /**
     * Copies exactly count bytes.
     *
     * @throws EOFException
     *             if the stream ends before
     */
    public static void copyToStream(InputStream in, OutputStream out, long count)
        throws IOException
    {
        byte[] buf = new byte[BUFFER_SIZE];
        long left = count;
        while (left > 0) {
            int read = in.read(buf, 0, (int) Math.min(buf.length, left));
            if (read < 0) {
                throw new EOFException("Stream ended " + left + " bytes early");
            }
            out.write(buf, 0, read);
            left -= read;
        }
        out.flush();
    }

    /**
     * Copies length bytes of the file from offset start.
     */
    public static void copyToStream(Path file, OutputStream out, long start,
        long length) throws IOException
    {
        try (SeekableByteChannel channel = Files.newByteChannel(file)) {
            channel.position(start);
            copyToStream(Channels.newInputStream(channel), out, length);
        }
    }

    /**
     * Reads exactly len bytes into the buffer.
     *
     * @return the number of bytes read (len)
     * @throws EOFException
     *             if the stream ends before
     */
    public static int read(InputStream in, byte[] buf, int off, int len)
        throws IOException
    {
        int total = 0;
        while (total < len) {
            int read = in.read(buf, off + total, len - total);
            if (read < 0) {
                throw new EOFException("Stream ended " + (len - total)
                    + " bytes early");
            }
            total += read;
        }
        return total;
    }
}
