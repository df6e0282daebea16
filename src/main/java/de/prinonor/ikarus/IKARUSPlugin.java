/*
 * Watches every folder of the repository for new and changed files and hands each regular file to
 * one background thread, which uploads it with Sender and reads the answer as a Result. start
 * creates that executor, attaches the repository listener and the per-folder listener, and
 * registers the remote service; stop detaches the listeners and shuts the executor down. Both
 * listeners and queueForScan go through queue, which skips deleted entries and directories. scan
 * may delete an infected file and then rescans it so the folder takes note of the removal.
 */
package de.prinonor.ikarus;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.event.FolderAdapter;
import de.prinonor.powerfolder.event.FolderEvent;
import de.prinonor.powerfolder.event.FolderListener;
import de.prinonor.powerfolder.event.FolderRepositoryAdapter;
import de.prinonor.powerfolder.event.FolderRepositoryEvent;
import de.prinonor.powerfolder.event.FolderRepositoryListener;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.plugin.AbstractPFPlugin;
import de.prinonor.powerfolder.plugin.WebPlugin;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Malware scan of the files in the folders: every new or changed file is sent to the scan server
 * (ikarus.scanserver.url, see Sender); an infected file is removed when
 * ikarus.scanserver.remove_malware is set. Registers ServerIKARUSService and the status page.
 */
public class IKARUSPlugin extends AbstractPFPlugin implements WebPlugin {

    /**
     * One shared listener instance is attached to every folder, so it can be removed from each
     * folder by identity in stop and folderRemoved.
     */
    private final FolderListener fileListener = new FolderAdapter() {
        @Override
        public boolean fireInEventDispatchThread() {
            // Returning false asks for delivery outside the event dispatch thread; queue only
            // submits tasks, so the listener itself never waits on a scan.
            return false;
        }

        @Override
        public void fileChanged(FolderEvent folderEvent) {
            // The scanned file infos may be null; queue returns early in that case.
            queue(folderEvent.getFolder(), folderEvent.getScannedFileInfos());
        }

        @Override
        public void scanResultCommitted(FolderEvent folderEvent) {
            // New and changed files are queued in two calls, and each entry gets its own scan
            // task.
            queue(folderEvent.getFolder(), folderEvent.getScanResult().getNewFiles());
            queue(folderEvent.getFolder(), folderEvent.getScanResult().getChangedFiles());
        }
    };

    private final FolderRepositoryListener folderListener = new FolderRepositoryAdapter() {
        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }

        @Override
        public void folderCreated(FolderRepositoryEvent e) {
            // Folders created after start get the same listener, so they are scanned too.
            e.getFolder().addFolderListener(fileListener);
        }

        @Override
        public void folderRemoved(FolderRepositoryEvent e) {
            e.getFolder().removeFolderListener(fileListener);
        }
    };

    /**
     * A single-thread executor, so scans run one at a time in the order they were queued; it stays
     * null until start.
     */
    private ExecutorService scanner;

    public IKARUSPlugin(Controller controller) {
        super(controller);
    }

    @Override
    public String getName() {
        return "IKARUS malware scan";
    }

    @Override
    public String getDescription() {
        return "Scans the files of the folders for malware";
    }

    @Override
    public void start() {
        // The executor is created before any listener is attached, so events that arrive at once
        // are not dropped by the null check in queue.
        scanner = Executors.newSingleThreadExecutor();
        getController().getFolderRepository().addFolderRepositoryListener(folderListener);
        for (Folder folder : getController().getFolderRepository().getFolders()) {
            folder.addFolderListener(fileListener);
        }
        // Registered under the IKARUSService interface, so other nodes can call queueForScan
        // through the service registry.
        Server.getInstance(getController()).getServiceRegistry()
            .addServiceAs(new ServerIKARUSService(getController(), this), IKARUSService.class);
    }

    @Override
    public void stop() {
        // The repository listener is removed first, so no new folder receives the file listener
        // while the current folders are being detached.
        getController().getFolderRepository().removeFolderRepositoryListener(folderListener);
        for (Folder folder : getController().getFolderRepository().getFolders()) {
            folder.removeFolderListener(fileListener);
        }
        if (scanner != null) {
            // shutdownNow interrupts a running scan, and tasks still waiting in the queue are
            // never run.
            scanner.shutdownNow();
        }
    }

    @Override
    public void registerWebComponents(WebInterfaceJetty mgr) {
        mgr.registerServlet(new StatusServlet(getController(), this), "/cmp");
    }

    @Override
    public void unregisterWebComponents(WebInterfaceJetty mgr) {
    }

    /**
     * @return true if the files of the account are scanned: the plugin runs and a scan server is
     *         set.
     */
    public static boolean validMalwareProtect(Controller controller, Account account) {
        // The account is only checked for null. A blank scan server URL counts as unset.
        return account != null
            && findPluginByClass(controller, IKARUSPlugin.class) != null
            && ConfigurationServerEntry.IKARUS_SCANSERVER_URL.hasNonBlankValue(controller);
    }

    /**
     * Queues every file of the folder for a scan.
     */
    public void queueForScan(Folder folder) {
        queue(folder, folder.getKnownFiles());
    }

    private void queue(Folder folder, Collection<FileInfo> files) {
        // Before start the executor is null, so nothing is queued.
        if (files == null || scanner == null) {
            return;
        }
        for (FileInfo fInfo : files) {
            if (fInfo.isDeleted() || fInfo.isDiretory()) {
                continue;
            }
            // The task runs later, and by then the file may have changed or vanished; scan checks
            // the disk again.
            scanner.execute(() -> scan(folder, fInfo));
        }
    }

    /**
     * Sends the file to the scan server and removes it if it is infected (and removal is set).
     *
     * @return the answer of the scan server, null if the file was not scanned.
     */
    Result scan(Folder folder, FileInfo fInfo) {
        Path file = folder.getDiskFile(fInfo);
        // The disk file is looked up at run time, so a file removed since it was queued is skipped
        // and yields null.
        if (file == null || !Files.isRegularFile(file)) {
            return null;
        }
        try {
            Result result = new Sender(getController()).send(file);
            if (result != null && result.isInfected()) {
                logWarning("Malware " + result.getSignature() + " found in " + fInfo.toDetailString());
                // The removal flag is read at each scan, so a change to it applies to the next
                // file without a restart.
                if (ConfigurationServerEntry.IKARUS_REMOVE_MALWARE.getValueBoolean(getController())) {
                    Files.deleteIfExists(file);
                    // This runs after the delete, so the rescan of the entry sees the file gone.
                    folder.scanChangedFile(fInfo);
                }
            }
            return result;
        } catch (IOException | RuntimeException e) {
            logWarning("Unable to scan " + file + ". " + e);
            return null;
        }
    }
}
