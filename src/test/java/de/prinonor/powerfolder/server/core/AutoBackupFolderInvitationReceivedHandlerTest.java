package de.prinonor.powerfolder.server.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PowerFolder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.FolderPermission;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * A started controller hands a received invitation to the registered handler of
 * a cloud server, which joins the folder below the folders base dir.
 */
class AutoBackupFolderInvitationReceivedHandlerTest {

    /** Below target/: the server refuses folder bases in temp directories. */
    private Path home;

    private String oldHome;

    private Controller controller;

    @AfterEach
    void tearDown() {
        if (controller != null) {
            controller.shutdown();
        }
        if (oldHome != null) {
            System.setProperty("user.home", oldHome);
        }
    }

    @Test
    void invitedFolderIsJoinedOnceBelowTheFoldersBaseDir() throws Exception {
        home = Files.createTempDirectory(
            Files.createDirectories(Path.of("target", "test-homes")), "autobackup").toAbsolutePath();
        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        Properties config = new Properties();
        config.setProperty("net.port", "0");
        config.setProperty("net.port.d2d", "0");
        config.setProperty("plugin.webinterface.port", "0");
        config.setProperty("ssl.port", "0");
        config.setProperty("folders.base.dir", home.resolve("folders").toString());
        Path dir = Files.createDirectories(home.resolve(".PowerFolder"));
        try (OutputStream out = Files.newOutputStream(dir.resolve("test.config"))) {
            config.store(out, null);
        }
        controller = Controller.createController();
        controller.startConfig(PowerFolder.parseCommandLine(new String[]{"-c", "test"}));
        controller.addInvitationHandler(
            new AutoBackupFolderInvitationReceivedHandler(controller));

        FolderInfo foInfo = FolderInfoFactory.lookupInstance("backupFolderId", "Team Docs");
        Invitation invitation = new Invitation(FolderPermission.readWrite(foInfo));
        controller.invitationReceived(invitation, controller.getMySelf());
        // A second invitation to a joined folder changes nothing.
        controller.invitationReceived(new Invitation(FolderPermission.readWrite(foInfo)),
            controller.getMySelf());

        assertTrue(controller.getFolderRepository().hasJoinedFolder(foInfo));
        Path base = controller.getFolderRepository().getFolder(foInfo).getLocalBase();
        assertEquals(controller.getFolderRepository().getFoldersBasedir().resolve("Team Docs"),
            base);
        assertTrue(Files.isDirectory(base));
        assertEquals(1, controller.getFolderRepository().getFolders().stream()
            .filter(f -> f.getName().equals("Team Docs")).count());
    }
}
