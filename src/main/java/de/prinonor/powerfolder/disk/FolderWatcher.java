package de.prinonor.powerfolder.disk;

import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.concurrent.atomic.AtomicBoolean;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.PFComponent;

/**
 * Watches the directory of a folder whose sync profile syncs instantly, and scans the folder
 * shortly after something changed on disk. Changes can be ignored for a while (e.g. while the
 * program itself writes many files).
 */
public class FolderWatcher extends PFComponent {

    /** Changes within this time make one scan. */
    private static final long SCAN_DELAY_MS = 500;

    private final Folder folder;
    private final AtomicBoolean scanScheduled = new AtomicBoolean();
    private volatile boolean ignoreAll;
    private volatile WatchService watchService;
    private volatile Thread thread;

    FolderWatcher(Folder folder) {
        super(folder.getController());
        this.folder = folder;
    }

    /**
     * @param ignoreAll
     *            true to ignore every change on disk until set false again
     */
    public void setIngoreAll(boolean ignoreAll) {
        this.ignoreAll = ignoreAll;
    }

    public boolean isIgnoreAll() {
        return ignoreAll;
    }

    /**
     * Starts or stops watching, as the folder's sync profile and the setting
     * {@code FOLDER_WATCHER_ENABLED} say.
     */
    synchronized void reconfigure() {
        boolean wanted = folder.getSyncProfile().isInstantSync()
            && Boolean.TRUE.equals(ConfigurationEntry.FOLDER_WATCHER_ENABLED
                .getValueBoolean(getController()));
        if (wanted && watchService == null) {
            start();
        } else if (!wanted && watchService != null) {
            stop();
        }
    }

    private void start() {
        try {
            watchService = FileSystems.getDefault().newWatchService();
            registerAll(folder.getLocalBase());
        } catch (IOException e) {
            logWarning("Unable to watch " + folder.getLocalBase() + ": " + e);
            stop();
            return;
        }
        Thread t = new Thread(this::run, "FolderWatcher " + folder.getName());
        t.setDaemon(true);
        thread = t;
        t.start();
    }

    synchronized void stop() {
        WatchService ws = watchService;
        watchService = null;
        thread = null;
        if (ws != null) {
            try {
                ws.close();
            } catch (IOException e) {
                logFine("Closing watch service: " + e);
            }
        }
    }

    private void registerAll(Path dir) throws IOException {
        Path systemSubDir = folder.getSystemSubDir();
        Files.walkFileTree(dir, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult preVisitDirectory(Path d,
                BasicFileAttributes attrs) throws IOException
            {
                if (d.equals(systemSubDir)) {
                    return FileVisitResult.SKIP_SUBTREE;
                }
                WatchService ws = watchService;
                if (ws != null) {
                    d.register(ws, StandardWatchEventKinds.ENTRY_CREATE,
                        StandardWatchEventKinds.ENTRY_DELETE,
                        StandardWatchEventKinds.ENTRY_MODIFY);
                }
                return FileVisitResult.CONTINUE;
            }
        });
    }

    private void run() {
        while (Thread.currentThread() == thread) {
            WatchService ws = watchService;
            if (ws == null) {
                return;
            }
            WatchKey key;
            try {
                key = ws.take();
            } catch (InterruptedException | ClosedWatchServiceException e) {
                return;
            }
            Path dir = (Path) key.watchable();
            boolean relevant = false;
            for (WatchEvent<?> event : key.pollEvents()) {
                if (event.kind() == StandardWatchEventKinds.OVERFLOW) {
                    relevant = true;
                    continue;
                }
                Path changed = dir.resolve((Path) event.context());
                if (changed.startsWith(folder.getSystemSubDir())) {
                    continue;
                }
                relevant = true;
                if (event.kind() == StandardWatchEventKinds.ENTRY_CREATE
                    && Files.isDirectory(changed))
                {
                    try {
                        registerAll(changed);
                    } catch (IOException | ClosedWatchServiceException e) {
                        logFine("Unable to watch " + changed + ": " + e);
                    }
                }
            }
            key.reset();
            if (relevant && !ignoreAll) {
                scheduleScan();
            }
        }
    }

    private void scheduleScan() {
        if (scanScheduled.compareAndSet(false, true)) {
            getController().schedule(() -> {
                scanScheduled.set(false);
                folder.scanLocalFiles();
            }, SCAN_DELAY_MS);
        }
    }
}
