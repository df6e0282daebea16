package de.prinonor.powerfolder.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts transferred bytes; safe to use from several threads.
 */
public class TransferCounter {

    private final AtomicLong bytesTransferred = new AtomicLong();

    public void bytesTransferred(long count) {
        bytesTransferred.addAndGet(count);
    }

    public long getBytesTransferred() {
        return bytesTransferred.get();
    }
}
