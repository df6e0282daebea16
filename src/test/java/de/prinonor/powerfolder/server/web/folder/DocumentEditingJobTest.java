package de.prinonor.powerfolder.server.web.folder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.DiscoveryInfo;
import de.prinonor.powerfolder.PowerFolder;
import de.prinonor.powerfolder.event.api.DownloadedFileWeb;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.util.DiscoveryItem;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.wopi.DocumentServerStandIn;

/**
 * Jobs around the editor and file pages that talk to other hosts: the WOPI discovery read from
 * the document server (stand-in on loopback), and the event API a download reports to.
 */
class DocumentEditingJobTest {

    @TempDir
    Path home;

    private String oldHome;
    private Controller controller;
    private DocumentServerStandIn docServer;
    private HttpServer eventReceiver;
    private final BlockingQueue<String> events = new ArrayBlockingQueue<>(5);

    @BeforeEach
    void setUp() throws Exception {
        docServer = DocumentServerStandIn.start(0).add("Word", "edit", "docx", true)
            .add("Word", "view", "docx", false);
        eventReceiver = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        eventReceiver.createContext("/", ex -> {
            events.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            ex.sendResponseHeaders(204, -1);
            ex.close();
        });
        eventReceiver.start();

        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        Properties config = new Properties();
        config.setProperty("net.port", "0");
        config.setProperty("net.port.d2d", "0");
        config.setProperty("plugin.webinterface.port", "0");
        config.setProperty("ssl.port", "0");
        // The controller alone: these jobs need no server plugin.
        config.setProperty("plugins", "");
        config.setProperty("web.inline_view.wopi.url", docServer.getURL() + "/");
        config.setProperty("event.api.url.downloaded_file_web",
            "http://127.0.0.1:" + eventReceiver.getAddress().getPort() + "/downloaded");
        Path dir = Files.createDirectories(home.resolve(".PowerFolder"));
        try (OutputStream out = Files.newOutputStream(dir.resolve("test.config"))) {
            config.store(out, null);
        }
        controller = Controller.createController();
        controller.startConfig(PowerFolder.parseCommandLine(new String[]{"-c", "test"}));
    }

    @AfterEach
    void tearDown() {
        controller.shutdown();
        System.setProperty("user.home", oldHome);
        docServer.stop();
        eventReceiver.stop(0);
    }

    @Test
    void discoveryOfTheDocumentServerGivesTheEditorActionPerExtension() {
        DiscoveryInfo discovery = new DiscoveryInfo(controller);
        discovery.initFilesActionsMap();
        Map<String, DiscoveryItem> docx = discovery.getFilesActionsMap().get("docx");
        assertEquals(docServer.getURL() + "/Word/edit?", docx.get("edit").getActionUrlSrc());
        assertEquals(docServer.getURL() + "/Word/view?", docx.get("view").getActionUrlSrc());
    }

    @Test
    void webDownloadIsPostedToTheEventApi() throws Exception {
        new DownloadedFileWeb(controller)
            .of(FileInfoFactory.lookupInstance(FolderInfoFactory.lookupInstance("F1", "Docs"), "sub/report.docx"))
            .fromRemote("192.0.2.7")
            .happened(false);
        String body = events.poll(10, TimeUnit.SECONDS);
        JSONObject event = new JSONObject(body);
        assertEquals("sub/report.docx", event.getString("relativeName"));
        assertEquals("192.0.2.7", event.getString("remoteAddress"));
        assertTrue(event.getString("resourceURL").startsWith("/download/"), event.getString("resourceURL"));
        assertTrue(event.getBoolean("externalView"));
    }
}
