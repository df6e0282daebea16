package de.prinonor.powerfolder.util;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Waits in small steps until a timeout.
 */
public class Waiter {

    /** Length of one step of {@link #waitABit()}. */
    private static final long STEP_MS = 100;

    private final long start;
    private final long timeoutMS;

    /**
     * @param timeoutMS
     *            time after which {@link #isTimeout()} is true
     */
    public Waiter(long timeoutMS) {
        this.start = System.currentTimeMillis();
        this.timeoutMS = timeoutMS;
    }

    public boolean isTimeout() {
        return getWaitTimeMS() >= timeoutMS;
    }

    /**
     * @return the time since this waiter was created
     */
    public long getWaitTimeMS() {
        return System.currentTimeMillis() - start;
    }

    /**
     * Waits one step, at most until the timeout.
     *
     * @throws WaiterInterruptedException
     *             if the thread is interrupted
     */
    public void waitABit() {
        long left = timeoutMS - getWaitTimeMS();
        if (left > 0) {
            waitABit(Math.min(STEP_MS, left));
        }
    }

    /**
     * @throws WaiterInterruptedException
     *             if the thread is interrupted
     */
    public static void waitABit(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new WaiterInterruptedException(e);
        }
    }

    /**
     * Waits a random time between 0 and maxMS, e.g. to spread retries.
     *
     * @throws WaiterInterruptedException
     *             if the thread is interrupted
     */
    public static void waitRandom(long maxMS) {
        waitABit(ThreadLocalRandom.current().nextLong(maxMS + 1));
    }

    /**
     * The waiting thread was interrupted.
     */
    public static class WaiterInterruptedException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        WaiterInterruptedException(InterruptedException cause) {
            super("Interrupted while waiting", cause);
        }
    }
}
