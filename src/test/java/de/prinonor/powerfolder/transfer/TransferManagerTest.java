package de.prinonor.powerfolder.transfer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.SyncStatus;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderSettings;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.event.TransferManagerAdapter;
import de.prinonor.powerfolder.event.TransferManagerEvent;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.light.MemberInfo;

/**
 * Downloads through the transfer manager: a completed download puts the file into its folder,
 * is counted, told to the listeners and kept in the downloads store; aborted downloads are
 * told too.
 */
class TransferManagerTest {

    @TempDir
    Path home;

    private String oldHome;
    private Controller controller;

    @BeforeEach
    void startController() throws IOException {
        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        // Free ports only, folders below the temp home.
        Properties config = new Properties();
        config.setProperty("net.port", "0");
        // The folder engine alone: no server plugin, whose storage guard refuses temp dirs.
        config.setProperty(ConfigurationEntry.PLUGINS.getConfigKey(), "");
        config.setProperty("net.port.d2d", "0");
        config.setProperty("plugin.webinterface.port", "0");
        config.setProperty("ssl.port", "0");
        config.setProperty(ConfigurationEntry.FOLDER_BASEDIR.getConfigKey(),
            home.resolve("folders").toString());
        Path dir = Files.createDirectories(Controller.getMiscFilesLocation());
        try (OutputStream out = Files.newOutputStream(
            dir.resolve(Controller.DEFAULT_CONFIG_NAME + Controller.CONFIG_FILE_EXTENSION)))
        {
            config.store(out, null);
        }
        controller = Controller.createController();
        controller.startConfig(null);
    }

    @AfterEach
    void stopController() {
        controller.shutdown();
        System.setProperty("user.home", oldHome);
    }

    @Test
    void completedDownloadLandsInFolderAndIsStored() throws IOException {
        Folder folder = controller.getFolderRepository().createFolder(
            FolderInfoFactory.newTopFolder("Inbox"),
            new FolderSettings(home.resolve("folders/Inbox"),
                SyncProfile.AUTOMATIC_DOWNLOAD, 3), true, true);
        TransferManager tm = controller.getTransferManager();
        List<String> events = new CopyOnWriteArrayList<>();
        tm.addListener(new TransferManagerAdapter() {
            @Override
            public void downloadRequested(TransferManagerEvent event) {
                events.add("requested " + event.getFile().getRelativeName());
            }

            @Override
            public void downloadCompleted(TransferManagerEvent event) {
                events.add("completed " + event.getDownload().getPartner().getId());
            }

            @Override
            public void downloadAborted(TransferManagerEvent event) {
                events.add("aborted " + event.getFile().getRelativeName());
            }

            @Override
            public boolean fireInEventDispatchThread() {
                return false;
            }
        });

        Member peer = new Member(controller, new MemberInfo("peer", "peer-id", "net"));
        FileInfo incoming = FileInfoFactory.unmarshallExistingFile(folder.getInfo(),
            "report.txt", null, 3, peer.getInfo(), null, new Date(1_700_000_000_000L), 0,
            null, false, null);
        Download download = tm.requestDownload(incoming, peer);
        assertEquals(SyncStatus.SYNCING, SyncStatus.of(controller, incoming));
        tm.downloadProgress(download, 3);
        Path temp = home.resolve("report.part");
        Files.write(temp, "abc".getBytes(StandardCharsets.UTF_8));

        assertTrue(tm.downloadCompleted(download, temp));
        assertEquals("abc", new String(Files.readAllBytes(folder.getDiskFile(incoming)),
            StandardCharsets.UTF_8));
        assertEquals(3, folder.getFile(incoming).getSize());
        assertTrue(download.isCompleted());
        assertEquals(3, tm.getTotalDownloadTrafficCounter().getBytesTransferred());
        assertEquals(1, tm.countCompletedDownloads(folder));
        assertEquals(SyncStatus.SYNC_OK, SyncStatus.of(controller, incoming));

        FileInfo other = FileInfoFactory.lookupInstance(folder.getInfo(), "other.txt");
        tm.requestDownload(other, peer);
        tm.abortDownloads(dm -> dm.getSourceFor(peer) != null);
        assertTrue(tm.getActiveDownloads().isEmpty());
        assertFalse(Files.exists(folder.getDiskFile(other)));
        assertEquals(List.of("requested report.txt", "completed peer-id",
            "requested other.txt", "aborted other.txt"), events);

        // The completed downloads survive a restart through the downloads store.
        controller.shutdown();
        controller = Controller.createController();
        controller.startConfig(null);
        Folder again = controller.getFolderRepository().getFolder(folder.getId());
        assertEquals(1, controller.getTransferManager().countCompletedDownloads(again));
    }
}
