package de.prinonor.powerfolder.disk;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;

/**
 * The folder jobs through a controller started on a temporary home: create a folder, scan its
 * files, list them, change one (old version archived), restore the old version, delete one,
 * remove the folder.
 */
class FolderEngineTest {

    @TempDir
    Path home;

    private String oldHome;
    private Controller controller;
    private FolderRepository repository;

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
        repository = controller.getFolderRepository();
    }

    @AfterEach
    void stopController() {
        controller.shutdown();
        System.setProperty("user.home", oldHome);
    }

    private Folder createFolder(String name, int versions) {
        FolderInfo info = FolderInfoFactory.newTopFolder(name);
        FolderSettings settings = new FolderSettings(
            repository.getFoldersBasedir().resolve(name),
            SyncProfile.MANUAL_SYNCHRONIZATION, versions);
        // Scanned now (empty), so no background scan races with the files the tests write.
        return repository.createFolder(info, settings, true, true);
    }

    private static Path write(Path file, String content, long modified) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, content.getBytes(StandardCharsets.UTF_8));
        Files.setLastModifiedTime(file, FileTime.fromMillis(modified));
        return file;
    }

    private static Map<String, FileInfo> listFiles(Folder folder) {
        FileInfoCriteria criteria = new FileInfoCriteria();
        criteria.addMySelf(folder);
        criteria.setPath("");
        criteria.setRecursive(true);
        criteria.setType(FileInfoCriteria.Type.FILES_ONLY);
        Map<String, FileInfo> files = new TreeMap<>();
        for (FileInfo f : folder.getDAO().findFiles(criteria)) {
            files.put(f.getRelativeName(), f);
        }
        return files;
    }

    private static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    @Test
    void createScanListChangeRestoreDeleteRemove() throws IOException {
        Folder folder = createFolder("Projects", 5);
        assertTrue(Files.isDirectory(folder.getLocalBase()));
        assertTrue(folder.getLocalBase().startsWith(home.resolve("folders")));
        assertEquals(folder, repository.getFolder(folder.getInfo()));

        long t0 = 1_700_000_000_000L;
        write(folder.getLocalBase().resolve("a.txt"), "alpha", t0);
        write(folder.getLocalBase().resolve("docs/b.txt"), "bravo!", t0 + 1000);
        write(folder.getLocalBase().resolve("docs/c.txt"), "charlie-c", t0 + 2000);

        assertTrue(folder.scanLocalFiles());
        Map<String, FileInfo> files = listFiles(folder);
        assertEquals(List.of("a.txt", "docs/b.txt", "docs/c.txt"), new ArrayList<>(files.keySet()));
        assertEquals(5, files.get("a.txt").getSize());
        assertEquals(6, files.get("docs/b.txt").getSize());
        assertEquals(new Date(t0 + 2000), files.get("docs/c.txt").getModifiedDate());
        assertEquals(0, files.get("a.txt").getVersion());
        assertNotNull(folder.getFile(FileInfoFactory.lookupDirectory(folder.getInfo(), "docs")));
        folder.getStatistic().calculate0(false);
        assertEquals(3, folder.getStatistic().getLocalFilesCount());
        assertEquals(20, folder.getStatistic().getLocalSize());

        // Change a.txt the way an upload does: the old version goes to the archive.
        AccountInfo bob = new AccountInfo("bob-oid", "bob");
        FileInfo current = folder.getFile(files.get("a.txt"));
        Path temp = write(home.resolve("upload.tmp"), "alpha, second version", t0 + 5000);
        FileInfo next = FileInfoFactory.unmarshallExistingFile(folder.getInfo(), "a.txt",
            current.getOID(), Files.size(temp), controller.getMySelf().getInfo(), bob,
            new Date(t0 + 5000), current.getVersion() + 1, null, false, null);
        assertTrue(folder.scanDownloadFile(next, temp));
        Path aFile = folder.getDiskFile(next);
        assertEquals("alpha, second version", read(aFile));
        assertEquals(1, folder.getFile(next).getVersion());
        assertEquals(bob, folder.getFile(next).getModifiedByAccount());
        List<FileInfo> archived = folder.getFileArchiver().getArchivedFilesInfos(next);
        assertEquals(1, archived.size());
        assertEquals(0, archived.get(0).getVersion());
        assertEquals(5, archived.get(0).getSize());

        // Restore the old version: the current one is archived in turn.
        FileInfo old = archived.get(0);
        folder.checkRestoreSource(old);
        folder.checkRestoreTarget(aFile);
        assertTrue(folder.getFileArchiver().restore(old, folder.getFile(next), aFile));
        assertTrue(folder.scanLocalFiles());
        FileInfo restored = folder.getFile(old);
        assertNotNull(restored);
        assertEquals("alpha", read(aFile));
        assertEquals(2, restored.getVersion());
        assertEquals(5, restored.getSize());
        List<Integer> versions = new ArrayList<>();
        for (FileInfo v : folder.getFileArchiver().getArchivedFilesInfos(restored)) {
            versions.add(v.getVersion());
        }
        assertEquals(List.of(0, 1), versions);

        // Delete b.txt: marked deleted one version up, kept in the archive.
        FileInfo b = folder.getFile(files.get("docs/b.txt"));
        folder.removeFilesLocal(bob, b);
        assertFalse(Files.exists(folder.getDiskFile(b)));
        FileInfo deleted = folder.getFile(b);
        assertTrue(deleted.isDeleted());
        assertEquals(1, deleted.getVersion());
        assertFalse(listFiles(folder).containsKey("docs/b.txt"));
        assertTrue(folder.getFileArchiver().hasArchivedFileInfo(b));

        // Remove the folder: gone from the repository and the config, the files stay.
        String entries = controller.getConfig().stringPropertyNames().toString();
        assertTrue(entries.contains(".id"), entries);
        repository.removeFolder(folder, true);
        assertNull(repository.getFolder(folder.getInfo()));
        assertTrue(FolderSettings.loadEntryIds(controller.getConfig()).isEmpty());
        assertTrue(Files.exists(aFile));
        assertFalse(Files.exists(folder.getSystemSubDir()));
    }

    @Test
    void scanFindsChangesAndDeletionsMadeOnDisk() throws IOException {
        Folder folder = createFolder("Disk", 5);
        long t0 = 1_700_000_000_000L;
        Path x = write(folder.getLocalBase().resolve("x.bin"), "1", t0);
        Path y = write(folder.getLocalBase().resolve("y.bin"), "2", t0);
        assertTrue(folder.scanLocalFiles());

        write(x, "11", t0 + 60_000);
        Files.delete(y);
        write(folder.getLocalBase().resolve("Thumbs.db"), "excluded", t0);
        folder.addDefaultExcludes();
        assertTrue(folder.scanLocalFiles());

        FileInfo xInfo = folder.getFileInfo("x.bin");
        assertEquals(1, xInfo.getVersion());
        assertEquals(2, xInfo.getSize());
        FileInfo yInfo = folder.getFileInfo("y.bin");
        assertTrue(yInfo.isDeleted());
        assertEquals(1, yInfo.getVersion());
        assertNull(folder.getFileInfo("Thumbs.db"));

        // A file that comes back is restored one version up.
        write(y, "2 again", t0 + 120_000);
        assertTrue(folder.scanLocalFiles());
        assertFalse(folder.getFileInfo("y.bin").isDeleted());
        assertEquals(2, folder.getFileInfo("y.bin").getVersion());
    }

    @Test
    void instantSyncFolderPicksUpChangesWithoutAnExplicitScan() throws Exception {
        FolderInfo info = FolderInfoFactory.newTopFolder("Instant");
        Folder folder = repository.createFolder(info, new FolderSettings(
            repository.getFoldersBasedir().resolve("Instant"),
            SyncProfile.AUTOMATIC_SYNCHRONIZATION, 5), true, true);
        write(folder.getLocalBase().resolve("sub/new.txt"), "fresh", 1_700_000_000_000L);
        long until = System.currentTimeMillis() + 20_000;
        while (folder.getFileInfo("sub/new.txt") == null && System.currentTimeMillis() < until) {
            Thread.sleep(100);
        }
        assertNotNull(folder.getFileInfo("sub/new.txt"));
        assertEquals(5, folder.getFileInfo("sub/new.txt").getSize());
    }

    @Test
    void archiveKeepsOnlyTheConfiguredNumberOfVersionsAndCleansUpOldOnes() throws IOException {
        Folder folder = createFolder("Limited", 2);
        long t0 = 1_700_000_000_000L;
        write(folder.getLocalBase().resolve("r.txt"), "v0", t0);
        assertTrue(folder.scanLocalFiles());
        for (int v = 1; v <= 4; v++) {
            FileInfo known = folder.getFileInfo("r.txt");
            Path temp = write(home.resolve("t" + v), "v" + v, t0 + v * 1000);
            FileInfo next = FileInfoFactory.unmarshallExistingFile(folder.getInfo(), "r.txt",
                known.getOID(), 2, null, null, new Date(t0 + v * 1000), v, null, false, null);
            assertTrue(folder.scanDownloadFile(next, temp));
        }
        List<FileInfo> archived = folder.getFileArchiver()
            .getArchivedFilesInfos(folder.getFileInfo("r.txt"));
        assertEquals(2, archived.size());
        assertEquals(2, archived.get(0).getVersion());
        assertEquals(3, archived.get(1).getVersion());
        assertEquals("v2", read(folder.getFileArchiver().getArchivedFile(archived.get(0))));

        // Versions older than the cleanup cutoff go, newer ones stay.
        assertEquals(1, folder.getFileArchiver().cleanupOldArchiveFiles(new Date(t0 + 2500)));
        archived = folder.getFileArchiver().getArchivedFilesInfos(folder.getFileInfo("r.txt"));
        assertEquals(1, archived.size());
        assertEquals(3, archived.get(0).getVersion());
    }

    @Test
    void restoreAndNamesOutsideTheFolderAreRefused() throws IOException {
        Folder folder = createFolder("Guarded", 5);
        FileInfo outside = FileInfoFactory.lookupInstance(folder.getInfo(), "../escape.txt");
        assertThrows(IllegalArgumentException.class, () -> folder.getDiskFile(outside));
        assertThrows(SecurityException.class,
            () -> folder.checkRestoreTarget(home.resolve("elsewhere.txt")));
        assertThrows(SecurityException.class, () -> folder.checkRestoreTarget(
            folder.getSystemSubDir().resolve("x.txt")));
        FileInfo notArchived = FileInfoFactory.unmarshallExistingFile(folder.getInfo(),
            "none.txt", null, 1, null, null, new Date(), 3, null, false, null);
        assertThrows(SecurityException.class, () -> folder.checkRestoreSource(notArchived));
        assertFalse(folder.getFileArchiver().restore(notArchived, null,
            folder.getLocalBase().resolve("none.txt")));
    }

    @Test
    void foldersInTheConfigAreMountedAgainWithTheirFilesAndNames() throws IOException {
        Folder folder = createFolder("Persistent", 7);
        write(folder.getLocalBase().resolve("keep.txt"), "kept", 1_700_000_000_000L);
        assertTrue(folder.scanLocalFiles());
        String id = folder.getId();
        AccountInfo carol = new AccountInfo("carol-oid", "carol");
        repository.getLocking().lock(folder.getFileInfo("keep.txt"),
            controller.getMySelf().getInfo(), carol);
        FolderInfo renamed = repository.renameFolder(folder.getInfo(), "Renamed");
        assertEquals("Renamed", renamed.getName());
        assertEquals("Renamed", repository.getFolder(id).getName());
        controller.shutdown();

        controller = Controller.createController();
        controller.startConfig(null);
        repository = controller.getFolderRepository();
        Folder again = repository.getFolder(id);
        assertNotNull(again);
        assertEquals("Renamed", again.getName());
        assertEquals(7, again.getFileArchiver().getVersionsPerFile());
        assertEquals(SyncProfile.MANUAL_SYNCHRONIZATION, again.getSyncProfile());
        // The lock on the file outlasts the restart.
        Lock lock = repository.getLocking().getLock(again.getFileInfo("keep.txt"));
        assertNotNull(lock);
        assertEquals(carol, lock.getAccountInfo());
        Collection<FileInfo> known = again.getKnownFiles();
        assertEquals(1, known.size());
        assertArrayEquals(new String[] {"keep.txt"},
            known.stream().map(FileInfo::getRelativeName).toArray());
    }
}
