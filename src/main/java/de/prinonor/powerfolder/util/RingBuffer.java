package de.prinonor.powerfolder.util;

/**
 * Byte buffer of fixed capacity used as a sliding window: bytes are written at the end and
 * read or skipped at the start.
 */
public class RingBuffer {

    private final byte[] data;
    private int start;
    private int size;

    public RingBuffer(int capacity) {
        this.data = new byte[capacity];
    }

    /**
     * @return the number of bytes in the buffer
     */
    public int available() {
        return size;
    }

    /**
     * @return the number of bytes that can still be written
     */
    public int remaining() {
        return data.length - size;
    }

    public void write(int b) {
        if (remaining() < 1) {
            throw new IllegalStateException("Buffer full");
        }
        data[(start + size) % data.length] = (byte) b;
        size++;
    }

    public void write(byte[] src, int off, int len) {
        if (len > remaining()) {
            throw new IllegalStateException("Buffer full: " + len + " > "
                + remaining());
        }
        for (int i = 0; i < len; i++) {
            data[(start + size + i) % data.length] = src[off + i];
        }
        size += len;
    }

    /**
     * Copies len bytes from the start of the buffer without removing them.
     */
    public void peek(byte[] dst, int off, int len) {
        if (len > size) {
            throw new IllegalStateException("Only " + size + " bytes available");
        }
        for (int i = 0; i < len; i++) {
            dst[off + i] = data[(start + i) % data.length];
        }
    }

    /**
     * Removes n bytes from the start of the buffer.
     */
    public void skip(int n) {
        if (n > size) {
            throw new IllegalStateException("Only " + size + " bytes available");
        }
        start = (start + n) % data.length;
        size -= n;
    }

    /**
     * Empties the buffer.
     */
    public void reset() {
        start = 0;
        size = 0;
    }
}
