package de.prinonor.powerfolder.util.delta;

/**
 * Adler-32 over a window of frameSize bytes. Until the window is full it equals the plain
 * Adler-32 of the bytes seen; then each new byte replaces the oldest one.
 */
public class RollingAdler32 implements RollingChecksum {

    private static final int MOD = 65521;

    private final byte[] window;
    private long count;
    private int a = 1;
    private int b;

    public RollingAdler32(int frameSize) {
        if (frameSize <= 0) {
            throw new IllegalArgumentException("Frame size must be positive: "
                + frameSize);
        }
        this.window = new byte[frameSize];
    }

    @Override
    public int getFrameSize() {
        return window.length;
    }

    @Override
    public void update(int value) {
        int in = value & 0xFF;
        int pos = (int) (count % window.length);
        if (count < window.length) {
            a = (a + in) % MOD;
            b = (b + a) % MOD;
        } else {
            int out = window[pos] & 0xFF;
            a = Math.floorMod(a - out + in, MOD);
            b = (int) Math.floorMod(b - (long) window.length * out + a - 1,
                (long) MOD);
        }
        window[pos] = (byte) value;
        count++;
    }

    @Override
    public void update(byte[] buf, int off, int len) {
        for (int i = 0; i < len; i++) {
            update(buf[off + i]);
        }
    }

    @Override
    public long getValue() {
        return ((long) b << 16) | a;
    }
}
