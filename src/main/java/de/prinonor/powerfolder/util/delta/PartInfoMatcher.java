/*
 * Finds blocks of a stream whose content equals one of a set of known parts by sliding a window of
 * the checksum's frame size one byte at a time. Each window's rolling checksum is first tested
 * against a bit filter, then looked up in a map of parts by checksum, and only then confirmed by a
 * digest of the buffered window. Each nextMatch call continues where the last one stopped. It
 * returns the matched part with its offset, or a match for a zero-padded final partial frame, or
 * null.
 */
package de.prinonor.powerfolder.util.delta;

import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.RingBuffer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

public class PartInfoMatcher implements Closeable {
    private static final int BUFFER_SIZE = 16 * 1024;
    private static final int FILTER_BITS = 20;
    private static final int FILTER_MASK = 0xfffff;
    /**
     * Number of window slides between cancellation checks, so the check runs once per 65536 bytes
     * scanned.
     */
    private static final int CANCEL_CHECK_INTERVAL = 0x10000;

    private final InputStream in;
    private final RollingChecksum chksum;
    private final MessageDigest digester;
    private final byte[] buf = new byte[BUFFER_SIZE];
    private final RingBuffer rbuf;
    private final BooleanSupplier cancelled;
    /**
     * Parts are grouped by weak checksum. Parts that share a checksum are told apart by digest.
     */
    private final Map<Long, List<PartInfo>> partCache = new HashMap<>();
    /**
     * 16384 longs give 16384 × 64 = 2^20 bits, which is exactly the range that FILTER_MASK
     * selects.
     */
    private final long[] checksumFilter = new long[BUFFER_SIZE];
    private final byte[] dbuf;
    /**
     * Count of stream bytes fed into the checksum. A match in the current window starts at pos
     * minus the frame size.
     */
    private long pos;
    /**
     * Read-ahead used for single-byte sliding. readData drains it before reading the stream, so no
     * byte that was read ahead is skipped.
     */
    private final byte[] ahead = new byte[BUFFER_SIZE];
    private int aheadPos;
    private int aheadLen;

    public PartInfoMatcher(InputStream in, RollingChecksum chksum,
        MessageDigest digester, PartInfo[] pinfs) {
        this(in, chksum, digester, pinfs, null);
    }

    public PartInfoMatcher(InputStream in, RollingChecksum chksum,
        MessageDigest digester, PartInfo[] pinfs, BooleanSupplier cancelled) {
        Reject.noNullElements(in, chksum, digester, pinfs);
        this.in = in;
        this.chksum = chksum;
        this.digester = digester;
        this.cancelled = cancelled != null ? cancelled : () -> false;
        this.rbuf = new RingBuffer(chksum.getFrameSize());
        this.dbuf = new byte[chksum.getFrameSize()];

        for (PartInfo pinf : pinfs) {
            partCache.computeIfAbsent(pinf.getChecksum(), l -> new LinkedList<>())
                     .add(pinf);

            int bit = filterBit(pinf.getChecksum());
            checksumFilter[bit >>> 6] |= 1L << bit;
        }
    }

    /**
     * Folds the checksum's bits above bit 20 onto its low 20 bits and keeps those, giving an index
     * in 0..1048575. bit >>> 6 picks the long, and the long shift uses only the index's low six
     * bits.
     */
    private static int filterBit(long checksum) {
        int fingerprint = (int)(checksum ^ (checksum >>> FILTER_BITS));
        return fingerprint & FILTER_MASK;
    }

    /**
     * False positives are possible but false negatives are not, so a false answer lets the map
     * lookup be skipped.
     */
    private boolean mayMatch(long checksum) {
        int bit = filterBit(checksum);
        return (checksumFilter[bit >>> 6] & (1L << bit)) != 0;
    }

    private void checkCancelled() throws InterruptedException {
        if (Thread.interrupted() || cancelled.getAsBoolean()) {
            throw new InterruptedException();
        }
    }

    private int readData(byte[] buffer, int offset, int length) throws IOException {
        if (aheadPos < aheadLen) {
            int amount = Math.min(length, aheadLen - aheadPos);
            System.arraycopy(ahead, aheadPos, buffer, offset, amount);
            aheadPos += amount;
            return amount;
        }

        return in.read(buffer, offset, length);
    }

    private int nextByte() throws IOException {
        if (aheadPos >= aheadLen) {
            int read = in.read(ahead, 0, ahead.length);
            if (read <= 0) {
                return -1;
            }
            aheadPos = 0;
            aheadLen = read;
        }

        return ahead[aheadPos++] & 0xff;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }

    public MatchInfo nextMatch() throws IOException, InterruptedException {
        checkCancelled();

        // Tops the ring buffer up to a full frame, either on the first call or after a match has
        // reset it.
        int n = rbuf.remaining();
        while (n > 0) {
            int m = Math.min(n, BUFFER_SIZE);
            m = readData(buf, 0, m);
            if (m == -1) {
                break;
            }

            pos += m;
            n -= m;
            chksum.update(buf, 0, m);
            rbuf.write(buf, 0, m);
        }

        int cn = CANCEL_CHECK_INTERVAL;
        // Slides one byte per iteration while the window is full. End of input leaves the window
        // short and ends the loop.
        while (rbuf.remaining() == 0) {
            if (--cn == 0) {
                checkCancelled();
                cn = CANCEL_CHECK_INTERVAL;
            }

            List<PartInfo> list = null;
            long cs = chksum.getValue();
            if (mayMatch(cs)) {
                list = partCache.get(cs);
            }

            if (list != null) {
                rbuf.peek(dbuf, 0, chksum.getFrameSize());
                byte[] digest = digester.digest(dbuf);
                for (PartInfo pi : list) {
                    if (Arrays.equals(digest, pi.getDigest())) {
                        MatchInfo mi = new MatchInfo(pi, pos - chksum.getFrameSize());
                        // Emptying the buffer makes the next call start a fresh frame right after
                        // this match, so returned matches do not overlap.
                        rbuf.reset();
                        return mi;
                    }
                }
            }

            rbuf.skip(1);
            int b = nextByte();
            if (b == -1) {
                break;
            }

            pos++;
            rbuf.write(b);
            chksum.update(b);
        }

        // Handles input that ended off a frame boundary. For example, with frame 1024 and pos
        // 2500, m is 452, pos drops to 2048, and 572 zero bytes pad the buffered bytes before the
        // digest is taken.
        int m = (int) (pos % chksum.getFrameSize());
        if (m > 0) {
            pos -= m;
            int l = rbuf.available();
            rbuf.peek(dbuf, 0, l);
            digester.update(dbuf, 0, l);
            // Pad last remaining bytes (if file size % part size != 0)
            for (int i = 0, p = chksum.getFrameSize() - m; i < p; i++) {
                chksum.update(0);
                digester.update((byte) 0);
            }
            byte[] digest = digester.digest();

            List<PartInfo> partInfos = partCache.get(chksum.getValue());
            if (partInfos != null) {
                for (PartInfo pi : partInfos) {
                    if (Arrays.equals(digest, pi.getDigest())) {
                        return new MatchInfo(pi, pos);
                    }
                }
            }
        }

        // Null signals that no further match exists.
        return null;
    }
}
