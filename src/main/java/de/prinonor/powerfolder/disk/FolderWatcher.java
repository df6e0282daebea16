package de.prinonor.powerfolder.disk;

import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.WatchKey;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.PFComponent;

/**
 * Watches the directory of a folder whose sync profile syncs instantly, and scans the folder
 * shortly after something changed on disk. The directories are registered with the
 * repository's one watch service. Changes can be ignored for a while (e.g. while the program
 * itself writes many files).
 */
public class FolderWatcher extends PFComponent {

    /** Changes within this time make one scan. */
    private static final long SCAN_DELAY_MS = 500;

    private final Folder folder;
    private final AtomicBoolean scanScheduled = new AtomicBoolean();
    private final List<WatchKey> keys = new CopyOnWriteArrayList<>();
    private volatile boolean ignoreAll;
    private volatile boolean watching;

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

    /**
     * Starts or stops watching, as the folder's sync profile and the setting
     * {@code FOLDER_WATCHER_ENABLED} say.
     */
    synchronized void reconfigure() {
        boolean wanted = folder.getSyncProfile().isInstantSync()
            && Boolean.TRUE.equals(ConfigurationEntry.FOLDER_WATCHER_ENABLED
                .getValueBoolean(getController()));
        if (wanted && !watching) {
            watching = true;
            try {
                registerAll(folder.getLocalBase());
            } catch (IOException | ClosedWatchServiceException e) {
                logWarning("Unable to watch " + folder.getLocalBase() + ": " + e);
                stop();
            }
        } else if (!wanted && watching) {
            stop();
        }
    }

    synchronized void stop() {
        watching = false;
        for (WatchKey key : keys) {
            getController().getFolderRepository().unwatch(key, this);
        }
        keys.clear();
    }

    private void registerAll(Path dir) throws IOException {
        Path systemSubDir = folder.getSystemSubDir();
        FolderRepository repository = getController().getFolderRepository();
        Files.walkFileTree(dir, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult preVisitDirectory(Path d,
                BasicFileAttributes attrs) throws IOException
            {
                if (d.equals(systemSubDir)) {
                    return FileVisitResult.SKIP_SUBTREE;
                }
                keys.add(repository.watch(d, FolderWatcher.this));
                return FileVisitResult.CONTINUE;
            }
        });
    }

    /**
     * Called by the repository's watch service when a watched directory was deleted or unmounted.
     * When it is the folder's directory, it is registered anew if it is back already (replaced
     * at once); else the folder's check of its directory takes it (until it is seen back).
     */
    void gone(Path dir) {
        if (watching && dir.equals(folder.getLocalBase())) {
            stop();
            if (!folder.checkIfDeviceDisconnected()) {
                reconfigure();
            }
        }
    }

    /**
     * Called by the repository's watch service for a change in a watched directory.
     *
     * @param changed
     *            the changed path, null if changes were lost (overflow)
     * @param created
     *            the path was created
     */
    void changed(Path changed, boolean created) {
        if (!watching) {
            return;
        }
        if (changed != null) {
            if (changed.startsWith(folder.getSystemSubDir())) {
                return;
            }
            if (created && Files.isDirectory(changed)) {
                synchronized (this) {
                    if (watching) {
                        try {
                            registerAll(changed);
                        } catch (IOException | ClosedWatchServiceException e) {
                            logFine("Unable to watch " + changed + ": " + e);
                        }
                    }
                }
            }
        }
        if (!ignoreAll && scanScheduled.compareAndSet(false, true)) {
            getController().schedule(() -> {
                scanScheduled.set(false);
                if (getController().isPaused()) {
                    // Picked up by the maintenance once resumed.
                    folder.recommendScanOnNextMaintenance();
                } else {
                    folder.scanLocalFiles();
                }
            }, SCAN_DELAY_MS);
        }
    }
}
