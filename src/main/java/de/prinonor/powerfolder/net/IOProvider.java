/*
 * Runs the blocking work of connections on a pool of daemon threads and, once start() has been
 * called, checks the registered connections every 30 s. A handler that received nothing for more
 * than 5 minutes is dropped together with its node, and every other handler gets a Pong. Handlers
 * enter the check through startKeepAliveCheck and leave it through removeKeepAliveCheck or by
 * being found closed. After shutdown() the pool refuses work and startIO returns null.
 */
package de.prinonor.powerfolder.net;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.message.Pong;

import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs the blocking work of the connections (reading, writing, accepting) on its own threads and
 * keeps idle connections alive.
 */
public class IOProvider extends PFComponent {

    /**
     * A connection that received nothing for this long is considered dead.
     */
    static final long CONNECTION_KEEP_ALIVE_TIMOUT_MS = 5L * 60 * 1000;
    /**
     * How often the keep-alive check runs; it also sends a {@link Pong} on every connection.
     */
    static final long KEEP_ALIVE_CHECK_PERIOD_MS = 30L * 1000;

    /**
     * A cached pool creates threads on demand, so long-running work such as a plain connection's
     * receiver and sender loops each holds its own thread while it runs.
     */
    private final ExecutorService ioThreadPool;
    private final ConnectionHandlerFactory connectionHandlerFactory;
    /**
     * A concurrent set lets checkKeepAlive iterate while handlers add or remove themselves from
     * other threads, and lets it remove entries during its own loop.
     */
    private final Set<ConnectionHandler> keepAliveList = ConcurrentHashMap.newKeySet();
    private ScheduledFuture<?> keepAliveTask;

    public IOProvider(Controller controller) {
        super(controller);
        // Daemon threads do not keep the JVM alive once the other threads have ended.
        ioThreadPool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "IO");
            t.setDaemon(true);
            return t;
        });
        connectionHandlerFactory = new ConnectionHandlerFactory(controller);
    }

    public void start() {
        // The first check runs one period after start, not immediately.
        keepAliveTask = getController().scheduleAndRepeat(this::checkKeepAlive,
            KEEP_ALIVE_CHECK_PERIOD_MS, KEEP_ALIVE_CHECK_PERIOD_MS);
    }

    public void shutdown() {
        if (keepAliveTask != null) {
            keepAliveTask.cancel(false);
        }
        keepAliveList.clear();
        // shutdownNow interrupts running workers; the wait below is bounded at 2 s and then
        // returns whether or not every thread has ended.
        ioThreadPool.shutdownNow();
        try {
            ioThreadPool.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public ConnectionHandlerFactory getConnectionHandlerFactory() {
        return connectionHandlerFactory;
    }

    /**
     * Runs the work on an IO thread.
     *
     * @return the queued work, or null when the pool is shut down (the server is stopping).
     */
    public Future<?> startIO(Runnable ioWorker) {
        // Returns null instead of handing work to a pool that is already stopping.
        if (ioThreadPool.isShutdown()) {
            return null;
        }
        // The wrapper logs a failure and rethrows it, so the returned Future completes with that
        // exception (get throws ExecutionException).
        FutureTask<Void> task = new FutureTask<>(() -> {
            try {
                ioWorker.run();
            } catch (RuntimeException | Error e) {
                logSevere("IO work failed: " + e, e);
                throw e;
            }
        }, null);
        ioThreadPool.execute(task);
        return task;
    }

    public void startKeepAliveCheck(ConnectionHandler conHan) {
        keepAliveList.add(conHan);
    }

    public void removeKeepAliveCheck(ConnectionHandler conHan) {
        keepAliveList.remove(conHan);
    }

    private void checkKeepAlive() {
        long now = System.currentTimeMillis();
        for (ConnectionHandler conHan : keepAliveList) {
            if (!conHan.isConnected()) {
                keepAliveList.remove(conHan);
                continue;
            }
            Date last = conHan.getLastKeepaliveMessageTime();
            // Worked example: if the last packet arrived 310 s ago, 310000 ms > 300000 ms, so the
            // connection is dropped. A null time never counts as expired.
            if (last != null && now - last.getTime() > CONNECTION_KEEP_ALIVE_TIMOUT_MS) {
                logWarning("Dropping connection, nothing received for "
                    + (now - last.getTime()) / 1000 + "s: " + conHan);
                keepAliveList.remove(conHan);
                conHan.shutdownWithMember();
                continue;
            }
            // Sending a Pong every 30 s refreshes the remote side's last-received time, well
            // inside its 300 s limit.
            conHan.sendMessagesAsynchron(new Pong());
        }
    }
}
