package de.prinonor.powerfolder.server.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.activity.domain.ActivityItem;
import de.prinonor.powerfolder.activity.domain.ActivityType;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderSettings;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.domain.TransferLogEntry;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.pro.notifier.FileConflictNotifierPlugin;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.transfer.Download;
import de.prinonor.powerfolder.transfer.Upload;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.Properties;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The listeners the server runs on file events: the transfer log of the monitor plugin and the
 * conflict mails of the notifier plugin (both loaded from the shipped plugin list), and the
 * activity stream.
 */
class BackgroundJobsTest {

    private static TestServerInstance server;
    private static Controller controller;
    private static Folder folder;

    @BeforeAll
    static void start() throws Exception {
        Properties settings = new Properties();
        settings.setProperty("plugins", "de.prinonor.powerfolder.server.core.Server,"
            + MonitorPlugin.class.getName());
        settings.setProperty("monitor.transfer.use_sql", "true");
        settings.setProperty("server.activity_stream.enabled", "true");
        settings.setProperty("plugins", settings.getProperty("plugins") + ","
            + FileConflictNotifierPlugin.class.getName());
        settings.setProperty("conflict.notifier.type", "fs_user");
        settings.setProperty("conflict.notifier.extension", "example.com");
        Path home = Files.createDirectories(Paths.get("target", "test-homes",
            "jobs-" + UUID.randomUUID()).toAbsolutePath());
        server = new TestServerInstance(home, settings);
        controller = server.getController();
        Path dir = Files.createDirectories(home.resolve("folders").resolve("Reports"));
        folder = controller.getFolderRepository().createFolder(
            FolderInfoFactory.newTopFolder("Reports"),
            new FolderSettings(dir, SyncProfile.AUTOMATIC_SYNCHRONIZATION, 5));
        EmailUtil.getInstance(controller).setTestMode(true);
    }

    @AfterAll
    static void stop() {
        if (server != null) {
            server.close();
        }
    }

    private static FileInfo write(String name, int bytes) throws Exception {
        Files.write(folder.getLocalBase().resolve(name), new byte[bytes]);
        folder.scanLocalFiles();
        return folder.getFileInfo(name);
    }

    @Test
    void anUploadIsLoggedToTheDatabase() throws Exception {
        FileInfo file = write("report.pdf", 3000);
        Member client = controller.getNodeManager().addNode(
            new MemberInfo("laptop", UUID.randomUUID().toString(), null));

        Upload upload = controller.getTransferManager().queueUpload(client, file);
        controller.getTransferManager().uploadProgress(upload, 3000);
        controller.getTransferManager().uploadCompleted(upload);

        TransferLogEntry entry = DAOProvider.getInstance(controller).getTransferDAO()
            .findByFilename("report.pdf");
        assertNotNull(entry, "transfer log entry");
        assertEquals(TransferLogEntry.TransferType.UPLOAD, entry.getTransferType());
        assertEquals(TransferLogEntry.TransferStatus.SUCCESS, entry.getTransferStatus());
        assertEquals("laptop", entry.getTransferReceiver());
        assertEquals(3000, entry.getTransferSize());
    }

    @Test
    void aFileChangeIsAnActivity() throws Exception {
        write("notes.txt", 10);
        write("notes.txt", 20);

        DAOProvider dao = DAOProvider.getInstance(controller);
        long until = System.currentTimeMillis() + 10_000;
        boolean found = false;
        while (!found && System.currentTimeMillis() < until) {
            for (ActivityItem item : dao.getActivityItemDAO().findByType(
                dao.getAccountDAO().findByUsername("admin"), ActivityType.FILE_MODIFIED))
            {
                found |= "notes.txt".equals(item.getFileActivity().getRelativeName());
            }
            Thread.sleep(200);
        }
        assertTrue(found, "FILE_MODIFIED activity of notes.txt");
    }

    @Test
    void aFileMadeDuringABackgroundTaskIsAnActivityOfAdmin() throws Exception {
        // A background task (e.g. the account check) runs as the system account, which has no row
        WebSession.set(SecurityManagerServer.getInstance(controller).getSystemAccount(), false);
        try {
            write("task.log", 5);
        } finally {
            WebSession.destroy();
        }

        DAOProvider dao = DAOProvider.getInstance(controller);
        boolean found = false;
        for (ActivityItem item : dao.getActivityItemDAO().findByType(
            dao.getAccountDAO().findByUsername("admin"), ActivityType.FILE_CREATED))
        {
            found |= "task.log".equals(item.getFileActivity().getRelativeName());
        }
        assertTrue(found, "FILE_CREATED activity of task.log by admin");
    }

    @Test
    void aDownloadOverALocalChangeMailsTheOverwrittenFilesOwner() throws Exception {
        FileInfo known = write("plan.txt", 10);
        Files.write(folder.getLocalBase().resolve("plan.txt"), new byte[15]);
        Member client = controller.getNodeManager().addNode(
            new MemberInfo("desktop", UUID.randomUUID().toString(), null));
        FileInfo newer = FileInfoFactory.unmarshallExistingFile(folder.getInfo(), "plan.txt",
            known.getOID(), 20, client.getInfo(), null, new Date(), known.getVersion() + 1, null,
            false, null);
        Path received = Files.write(folder.getLocalBase().resolveSibling("plan.received"),
            new byte[20]);

        Download download = controller.getTransferManager().requestDownload(newer, client);
        assertTrue(controller.getTransferManager().downloadCompleted(download, received));

        String owner = Files.getOwner(folder.getLocalBase().resolve("plan.txt")).getName();
        assertEquals(1, EmailUtil.getInstance(controller).getSentMessages().size());
        assertEquals(owner + "@example.com", EmailUtil.getInstance(controller)
            .getSentMessages().get(0).getAllRecipients()[0].toString());
    }
}
