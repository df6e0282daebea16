/*
 * One ServerHarness is started once for all tests, with the monitor and conflict notifier plugins
 * listed and mail in test mode. Because the tests share it, each uses its own account and folder,
 * and the WebDAV test sets the notifier type back in finally. The first test connects a client
 * node, lets both sides hold diverging versions of a file, and follows the sync, both transfer
 * logs, the conflict mail and a refused download. The second overwrites a WebDAV-written version
 * through the upload API. The third changes a file under the system account and looks for the
 * activity.
 */
package de.prinonor.powerfolder.server.monitor;

import static de.prinonor.powerfolder.server.core.TestWeb.await;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.activity.domain.ActivityItem;
import de.prinonor.powerfolder.activity.domain.ActivityType;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderSettings;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.domain.TransferLogEntry;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.message.FileList;
import de.prinonor.powerfolder.pro.notifier.FileConflictNotifierPlugin;
import de.prinonor.powerfolder.server.clientserver.ServerHarness;
import de.prinonor.powerfolder.server.core.TestWeb;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.transfer.Download;
import de.prinonor.powerfolder.transfer.TransferProblem;
import de.prinonor.powerfolder.util.VelocityTools;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The jobs the server runs on file events: files of a connected member come over the node
 * connection and go into the transfer logs (SQL, CSV) of the monitor plugin, a download over a
 * local change is mailed by the conflict notifier (both loaded from the plugin list), and a
 * changed file is an activity.
 */
class BackgroundJobsTest {

    private static ServerHarness server;

    @BeforeAll
    static void start() throws Exception {
        Properties settings = new Properties();
        // Both plugins are loaded from this list, after the server core.
        settings.setProperty("plugins", "de.prinonor.powerfolder.server.core.Server,"
            + MonitorPlugin.class.getName() + "," + FileConflictNotifierPlugin.class.getName());
        settings.setProperty("monitor.transfer.use_sql", "true");
        settings.setProperty("monitor.transfer.use_csv", "true");
        settings.setProperty("conflict.notifier.type", "fs_user");
        // With fs_user the notifier mails the file's owner on disk at this domain, which the first
        // test checks as owner + @example.com.
        settings.setProperty("conflict.notifier.extension", "example.com");
        // Changes on disk wait for the next scan
        settings.setProperty("folders.watcher.enabled", "false");
        server = new ServerHarness(true, settings);
        // In test mode, sent mails are kept in getSentMessages, which the tests read and clear.
        EmailUtil.getInstance(server.controller).setTestMode(true);
    }

    @AfterAll
    static void stop() {
        if (server != null) {
            server.close();
        }
    }

    /**
     * Writes the given number of zero bytes and scans at once, because the watcher is off. It
     * returns the file's info as the scan recorded it.
     */
    private static FileInfo write(Folder folder, String name, int bytes) throws Exception {
        Files.write(folder.getLocalBase().resolve(name), new byte[bytes]);
        folder.scanLocalFiles();
        return folder.getFileInfo(name);
    }

    @Test
    void filesOfAMemberAreSyncedLoggedAndAConflictIsMailed() throws Throwable {
        server.createAccount("owner@example.com", "Secret-123");
        ServerHarness.Client laptop = server.connect("laptop");
        assertTrue((Boolean) laptop.call(SecurityService.class, "login", "owner@example.com",
            "Secret-123".toCharArray()));
        FolderInfo foInfo = FolderInfoFactory.newTopFolder("Reports");
        laptop.call(FolderService.class, "createFolder", foInfo);
        // The folder the client created is looked up on the server side, and files are written
        // only after the client node has joined it.
        Folder folder = server.controller.getFolderRepository().getFolder(foInfo);
        await("laptop joined", () -> folder.getMembersAsCollection().contains(laptop.node));
        FileInfo summary = write(folder, "summary.pdf", 200_000);
        // plan.txt as both have it, changed on the server since its last scan
        FileInfo known = write(folder, "plan.txt", 10);
        // Written without a scan, so the server's record still says 10 bytes while the disk holds
        // 15. This is the local change the incoming version overwrites.
        Files.write(folder.getLocalBase().resolve("plan.txt"), new byte[15]);

        // The laptop changed plan.txt and has a new file
        Folder local = laptop.controller.getFolderRepository().createFolder(foInfo,
            new FolderSettings(laptop.controller.getFolderRepository().getFoldersBasedir()
                .resolve("Reports"), SyncProfile.AUTOMATIC_SYNCHRONIZATION, 5), false, true);
        // The client's own copy of the folder, joined to the server node. Its two writes of
        // plan.txt make version 1, the version await waits for on the server.
        local.join(laptop.server);
        write(local, "plan.txt", 10);
        write(local, "plan.txt", 20);
        write(local, "report.pdf", 3000);
        // The client sends its full list of known files, so the server learns of the newer
        // plan.txt and the new report.pdf.
        laptop.server.sendMessageAsynchron(new FileList(foInfo,
            local.getKnownFiles().toArray(new FileInfo[0]), 0));

        Path report = folder.getLocalBase().resolve("report.pdf");
        // Waits for both: plan.txt at the client's version 1, and report.pdf known to the server.
        await("report.pdf downloaded", () -> folder.getFile(FileInfoFactory.lookupInstance(
            foInfo, "plan.txt")).getVersion() == 1 && folder.getFileInfo("report.pdf") != null);
        assertEquals(3000, Files.size(report));
        assertEquals(20, Files.size(folder.getLocalBase().resolve("plan.txt")));
        // Exactly one archived copy of the server's old plan.txt, so the overwrite kept a version
        // in the archive.
        assertEquals(1, folder.getFileArchiver().getArchivedFilesInfos(known).size());
        DAOProvider dao = server.dao();
        await("download logged", () -> dao.getTransferDAO().findByFilename("report.pdf") != null);
        TransferLogEntry download = dao.getTransferDAO().findByFilename("report.pdf");
        assertEquals(TransferLogEntry.TransferType.DOWNLOAD, download.getTransferType());
        assertEquals(TransferLogEntry.TransferStatus.SUCCESS, download.getTransferStatus());
        assertEquals("laptop", download.getTransferSender());
        // The CSV file lies in the monitor plugin's own folder. Its name is the configured date
        // pattern formatted with today's date.
        Path csv = MonitorPlugin.getInstance(server.controller).getMonitorFolder().getLocalBase()
            .resolve(new SimpleDateFormat(ConfigurationProEntry
                .MONITOR_TRANSFER_LOG_DOWNLOADS_LOGFILE_PATTERN.getValue(server.controller))
                .format(new Date()));
        assertTrue(Files.readString(csv).contains("report.pdf"), csv.toString());
        // The local change was overwritten: its file owner gets a mail
        String owner = Files.getOwner(folder.getLocalBase().resolve("plan.txt")).getName();
        await("conflict mail", () -> !EmailUtil.getInstance(server.controller)
            .getSentMessages().isEmpty());
        assertEquals(owner + "@example.com", EmailUtil.getInstance(server.controller)
            .getSentMessages().get(0).getAllRecipients()[0].toString());

        // The laptop gets a file from the server, in several chunks
        laptop.controller.getTransferManager().requestDownload(summary, laptop.server);
        await("summary.pdf uploaded", () -> local.getFileInfo("summary.pdf") != null);
        assertEquals(200_000, Files.size(local.getLocalBase().resolve("summary.pdf")));
        await("upload logged", () -> dao.getTransferDAO().findByFilename("summary.pdf") != null);
        TransferLogEntry upload = dao.getTransferDAO().findByFilename("summary.pdf");
        assertEquals(TransferLogEntry.TransferType.UPLOAD, upload.getTransferType());
        assertEquals("laptop", upload.getTransferReceiver());
        // The log holds the full 200000 bytes of the transfer.
        assertEquals(200_000, upload.getTransferSize());

        // A file the server does not have is refused
        Download missing = laptop.controller.getTransferManager().requestDownload(
            FileInfoFactory.lookupInstance(foInfo, "missing.txt"), laptop.server);
        // The download of a name the server does not know must end broken with BROKEN_DOWNLOAD,
        // and no file is left on the client.
        await("refused", missing::isBroken);
        assertEquals(TransferProblem.BROKEN_DOWNLOAD, missing.getTransferProblem());
        assertFalse(Files.exists(local.getLocalBase().resolve("missing.txt")));
    }

    @Test
    void aConflictOverAVersionWrittenThroughWebDAVIsMailedToItsAccount() throws Exception {
        server.createAccount("writer@example.com", "Secret-123");
        String writer = "writer@example.com:Secret-123";
        // createFolder returns the folder's JSON. Its id also addresses the folder in the upload
        // path, Base64-encoded with padding removed.
        String id = TestWeb.createFolder(server, writer, "Notes").getString("id");
        // The writer's WebDAV PUT makes the version that the admin's upload later overwrites.
        assertEquals(201, TestWeb.send(server, "PUT", "/webdav/Notes/note.txt", writer,
            "by the writer", "Content-Type", "text/plain").statusCode());
        Folder folder = server.controller.getFolderRepository().getFolder(
            FolderInfoFactory.lookupInstance(id));
        // Three bytes written on disk without a scan; the mail's link must later return exactly
        // these bytes.
        Files.write(folder.getLocalBase().resolve("note.txt"), new byte[3]);
        // pf is set for this test only. finally sets back fs_user, the value start configured,
        // because the server is shared.
        ConfigurationProEntry.CONFLICT_NOTIFIER_TYPE.setValue(server.controller, "pf");
        EmailUtil mail = EmailUtil.getInstance(server.controller);
        try {
            // Mails from earlier tests are cleared so that index 0 is this test's mail.
            mail.getSentMessages().clear();
            // The upload answers as without a conflict
            assertEquals("{\"message\":\"The file was uploaded\"}", new String(TestWeb.sendBytes(server,
                "/api/upload/" + VelocityTools.base64Encode(id).replace("=", ""), "admin:password",
                TestWeb.multipart("note.txt", new byte[5], "ajax", "1"), "Content-Type",
                TestWeb.MULTIPART).body(), StandardCharsets.UTF_8));
            // The version the upload overwrote was written by the writer
            assertEquals("writer@example.com",
                mail.getSentMessages().get(0).getAllRecipients()[0].toString());
            // Its link opens that version: the content the upload overwrote
            Matcher link = Pattern.compile("/dl/[^\"]+").matcher(
                mail.getSentMessages().get(0).getContent().toString());
            assertTrue(link.find());
            // Fetched as the writer, the first /dl/ link in the mail body must return the three
            // bytes that were on disk before the upload.
            assertArrayEquals(new byte[3], TestWeb.sendBytes(server, link.group(), writer, null).body());
        } finally {
            ConfigurationProEntry.CONFLICT_NOTIFIER_TYPE.setValue(server.controller, "fs_user");
            mail.getSentMessages().clear();
        }
    }

    @Test
    void aFileChangedDuringABackgroundTaskIsAnActivityOfAdmin() throws Exception {
        // The folder is made on the server directly, with no client, under the folders base dir.
        Path dir = Files.createDirectories(server.controller.getFolderRepository()
            .getFoldersBasedir().resolve("Tasks"));
        Folder folder = server.controller.getFolderRepository().createFolder(
            FolderInfoFactory.newTopFolder("Tasks"),
            new FolderSettings(dir, SyncProfile.AUTOMATIC_SYNCHRONIZATION, 5));
        // A background task (e.g. the account check) runs as the system account, which has no row
        WebSession.set(SecurityManagerServer.getInstance(server.controller).getSystemAccount(),
            false);
        // The session is removed in finally so that later work on the shared server does not run
        // as the system account.
        try {
            write(folder, "task.log", 5);
            // A second write of an existing file is what makes a FILE_MODIFIED activity.
            write(folder, "task.log", 10);
        } finally {
            WebSession.destroy();
        }

        DAOProvider dao = server.dao();
        // The activity is looked for under admin's account, since the system account has no row.
        // Items are matched by the file's relative name.
        await("FILE_MODIFIED activity of task.log by admin", () -> {
            for (ActivityItem item : dao.getActivityItemDAO().findByType(
                dao.getAccountDAO().findByUsername("admin"), ActivityType.FILE_MODIFIED))
            {
                if ("task.log".equals(item.getFileActivity().getRelativeName())) {
                    return true;
                }
            }
            return false;
        });
    }
}
