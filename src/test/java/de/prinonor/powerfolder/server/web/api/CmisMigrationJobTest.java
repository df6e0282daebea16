/*
 * Runs the CMIS migration job against a live CMIS repository and checks what it leaves on the
 * PowerFolder server. The server is started with cmis.url pointing at a free port, and an embedded
 * Jetty is bound to that same port afterwards. Jetty serves the OpenCMIS in-memory repository,
 * which fillRepository fills with three sites. The test then drives the servlet through call and
 * waitFor: analyse, report, migrate one site, download the report, send mails, delete it, and
 * migrate a missing and a failing site. Both helpers read the base and server fields, so the test
 * method must set those fields before it calls either helper.
 */
package de.prinonor.powerfolder.server.web.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.chemistry.opencmis.client.api.Folder;
import org.apache.chemistry.opencmis.client.api.Session;
import org.apache.chemistry.opencmis.client.runtime.SessionFactoryImpl;
import org.apache.chemistry.opencmis.commons.PropertyIds;
import org.apache.chemistry.opencmis.commons.SessionParameter;
import org.apache.chemistry.opencmis.commons.enums.AclPropagation;
import org.apache.chemistry.opencmis.commons.enums.BindingType;
import org.apache.chemistry.opencmis.inmemory.server.InMemoryServiceFactoryImpl;
import org.apache.chemistry.opencmis.server.impl.CmisRepositoryContextListener;
import org.apache.chemistry.opencmis.server.impl.browser.CmisBrowserBindingServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * The CMIS migration job through CMISMigrationServlet's actions: an OpenCMIS in-memory repository
 * with two sites stands in for Alfresco on an embedded Jetty; the servlet (not mounted by the
 * program) is registered on the started server's web interface and called there as its admin.
 */
class CmisMigrationJobTest {

    /**
     * The same path is used for the servlet mapping in startJetty and for the session's
     * BROWSER_URL in fillRepository. If the two differ, the session finds no repository.
     */
    private static final String CMIS_PATH = "/alfresco/api/-default-/public/cmis/versions/1.1/browser";

    /**
     * Both fields are set at the start of the test and read by call and waitFor, which have no
     * other way to reach the server.
     */
    private String base;
    private TestServerInstance server;

    @Test
    void analyseReportAndMigrateOneSite() throws Exception {
        // The port is reserved before the server starts so that cmis.url can name it. Jetty binds
        // to it only later, in startJetty.
        int port = TestServerInstance.freePort();
        base = "http://127.0.0.1:" + port;
        Properties settings = new Properties();
        settings.setProperty("cmis.url", base);
        // The migrator principal is the one given cmis:all on alpha in fillRepository. These
        // credentials must match the ones the session there logs in with.
        settings.setProperty("cmis.username", "migrator");
        settings.setProperty("cmis.password", "admin");
        // No watcher rescans the migration folder behind a store.
        settings.setProperty("folders.watcher.enabled", "false");
        // The home lies below target/test-homes, as in ApiTestServer, and each run gets a fresh
        // directory with the pf-cmis prefix. Closing the instance at the end of the try block
        // stops the server.
        try (TestServerInstance instance = new TestServerInstance(Files.createTempDirectory(
            Files.createDirectories(Path.of("target", "test-homes")), "pf-cmis").toAbsolutePath(),
            settings))
        {
            // This assignment is what lets call reach the instance.
            server = instance;
            Controller controller = server.getController();
            WebInterfaceJetty web = server.getServer().getWebinterface();
            web.registerServlet(new CMISMigrationServlet(controller), "/api/cmis/*");
            web.setBasicAuth("/api/cmis/*");
            TestWeb.awaitUp(server);
            // Jetty is up before fillRepository and before the first action that reaches cmis.url.
            Server jetty = startJetty(port);
            try {
                fillRepository();

                // A deep analysis counts documents that are not versionable (cmis:document).
                assertEquals(200, call("analyze&includeDocumentDetails=true").statusCode());
                // The first call returns before the analysis ends, so the report is polled until
                // its top-level "running" flag is false.
                JSONObject report = waitFor("getAnalysisReport", "running");
                // There are three sites: alpha, beta and delta. The three documents counted are
                // readme.txt, plan.txt and b.txt; delta's d.txt is not among them because migrator
                // cannot read delta's library.
                assertEquals(3, report.getJSONObject("siteAnalysisReport").getJSONArray("sites").length());
                assertEquals(3, report.getJSONObject("siteAnalysisReport").getLong("totalDocuments"));
                // The stored report is scanned with its whole size.
                de.prinonor.powerfolder.disk.Folder migration = DAOProvider.getInstance(controller)
                    .getFolderService().getMigrationFolder();
                // The report is written into the migration folder and picked up by a later scan.
                // The wait compares the scanned size with the size on disk, so it passes only
                // after the final content has been scanned.
                Path stored = migration.getLocalBase().resolve("cmis-migration/AnalysisReport");
                TestWeb.await("stored report scanned", () -> Files.exists(stored)
                    && migration.getFileInfo("cmis-migration/AnalysisReport") != null
                    && migration.getFileInfo("cmis-migration/AnalysisReport").getSize() == Files.size(stored));

                // Naming one site queues one job.
                HttpResponse<String> started = call("migrateSites&siteIds=alpha");
                assertEquals(200, started.statusCode(), started.body());
                assertEquals(1, new JSONObject(started.body()).getInt("queued"));
                // The path "progress", "running" reads the nested flag json.progress.running.
                JSONObject progress = waitFor("getMigrationProgress", "progress", "running");
                assertEquals("alpha", progress.getJSONObject("progress").getJSONArray("done").get(0));

                // The migrated folder mirrors alpha's documentLibrary, so plan.txt keeps its docs/
                // directory.
                de.prinonor.powerfolder.disk.Folder folder = controller.getFolderRepository().getFolder("M_alpha");
                assertNotNull(folder);
                assertEquals("Plan A", Files.readString(folder.getLocalBase().resolve("docs/plan.txt")));
                assertNotNull(folder.getFileInfo("readme.txt"));
                assertTrue(Files.exists(folder.getLocalBase().resolve("!Migrationsreport 2026!/alpha.html")));
                Account alice = DAOProvider.getInstance(controller).getAccountDAO().findByUsername("alice");
                // The cmis:write entry becomes a read-write permission and does not grant admin.
                assertTrue(alice.hasPermission(FolderPermission.readWrite(folder.getInfo())));
                assertFalse(alice.hasPermission(FolderPermission.admin(folder.getInfo())));
                // beta was analysed but not named in migrateSites, so it gets no folder.
                assertEquals(null, controller.getFolderRepository().getFolder("M_beta"));
                assertEquals(2, new JSONObject(call("getPendingMigrationEmailCount").body()).getInt("count"));

                // Nothing runs any more: cancelling is refused.
                assertEquals(409, call("cancelMigration").statusCode());

                // The report is HTML and lists each ACE as "user: permission".
                HttpResponse<String> html = call("downloadReport");
                assertEquals(200, html.statusCode());
                assertTrue(html.body().contains("alice: cmis:write"), html.body());
                // Sending queues the same two mails that getPendingMigrationEmailCount counted.
                assertEquals(2, new JSONObject(call("sendMigrationEmails").body()).getInt("queued"));

                // A 202 means the deletion runs in the background, so the directory's removal is
                // awaited before the folder and the account are checked.
                assertEquals(202, call("deleteSites&siteIds=alpha&deleteAccounts=true").statusCode());
                TestWeb.await("M_alpha's directory deleted", () -> !Files.exists(folder.getLocalBase()));
                assertEquals(null, controller.getFolderRepository().getFolder("M_alpha"));
                assertEquals(null, DAOProvider.getInstance(controller).getAccountDAO().findByUsername("alice"));

                // A site the repository does not have, and one whose analysis failed, fail
                // alone and leave no folder.
                assertEquals(200, call("migrateSites&siteIds=gamma,delta").statusCode());
                // The progress is polled again until this second run stops.
                progress = waitFor("getMigrationProgress", "progress", "running");
                // gamma has no site in the repository, and delta's library refuses migrator. Each
                // site is listed under "failed" by its id.
                assertTrue(progress.getJSONObject("progress").getJSONObject("failed").has("gamma"));
                assertTrue(progress.getJSONObject("progress").getJSONObject("failed").has("delta"));
                assertEquals(null, controller.getFolderRepository().getFolder("M_gamma"));
                assertEquals(null, controller.getFolderRepository().getFolder("M_delta"));
            } finally {
                // Jetty is stopped in finally, so the port is released even when an assertion
                // fails. The server instance closes after it through try-with-resources.
                jetty.stop();
            }
        }
    }

    /** The stand-in for Alfresco: the OpenCMIS in-memory repository's browser binding. */
    private static Server startJetty(int port) throws Exception {
        // Jetty binds to loopback on the port that cmis.url names.
        Server jetty = new Server(new InetSocketAddress("127.0.0.1", port));
        ServletContextHandler ctx = new ServletContextHandler();
        InMemoryServiceFactoryImpl factory = new InMemoryServiceFactoryImpl();
        Map<String, String> params = new HashMap<>();
        // The in-memory factory gets the repository id "test". It is handed to the OpenCMIS
        // servlet through the servlet context attribute that OpenCMIS reads its services factory
        // from.
        params.put("InMemoryServer.RepositoryId", "test");
        factory.init(params);
        ctx.setAttribute(CmisRepositoryContextListener.SERVICES_FACTORY, factory);
        ServletHolder cmis = new ServletHolder(new CmisBrowserBindingServlet());
        // This handler takes the user from the HTTP Basic credentials, so the ACLs set in
        // fillRepository are checked against migrator.
        cmis.setInitParameter("callContextHandler",
            "org.apache.chemistry.opencmis.server.shared.BasicAuthCallContextHandler");
        ctx.addServlet(cmis, CMIS_PATH + "/*");
        jetty.setHandler(ctx);
        jetty.start();
        return jetty;
    }

    /**
     * Sites alpha (readme.txt, docs/plan.txt; alice may write, migrator all), beta (b.txt) and
     * delta, whose document library only alice may read (its analysis fails).
     */
    private void fillRepository() {
        // The session logs in as migrator over the browser binding. get(0) takes the first
        // repository listed.
        Map<String, String> p = new HashMap<>();
        p.put(SessionParameter.USER, "migrator");
        p.put(SessionParameter.PASSWORD, "admin");
        p.put(SessionParameter.BINDING_TYPE, BindingType.BROWSER.value());
        p.put(SessionParameter.BROWSER_URL, base + CMIS_PATH);
        Session s = SessionFactoryImpl.newInstance().getRepositories(p).get(0).createSession();
        Folder sites = folder(s.getRootFolder(), "Sites");
        Folder alpha = folder(sites, "alpha");
        Folder alphaLib = folder(alpha, "documentLibrary");
        doc(s, alphaLib, "readme.txt", "Read me");
        doc(s, folder(alphaLib, "docs"), "plan.txt", "Plan A");
        // On the alpha folder only, this adds cmis:all for migrator and cmis:write for alice, and
        // removes the anyone/cmis:all entry.
        s.applyAcl(alpha, List.of(s.getObjectFactory().createAce("migrator", List.of("cmis:all")),
            s.getObjectFactory().createAce("alice", List.of("cmis:write"))),
            List.of(s.getObjectFactory().createAce("anyone", List.of("cmis:all"))), AclPropagation.OBJECTONLY);
        doc(s, folder(folder(sites, "beta"), "documentLibrary"), "b.txt", "B");
        Folder deltaLib = folder(folder(sites, "delta"), "documentLibrary");
        doc(s, deltaLib, "d.txt", "D");
        // With the anyone entry removed, only alice may read delta's library. That makes
        // migrator's analysis of delta fail.
        s.applyAcl(deltaLib, List.of(s.getObjectFactory().createAce("alice", List.of("cmis:read"))),
            List.of(s.getObjectFactory().createAce("anyone", List.of("cmis:all"))), AclPropagation.OBJECTONLY);
    }

    /**
     * Returns the new folder, so calls can nest to build paths such as
     * Sites/delta/documentLibrary.
     */
    private static Folder folder(Folder parent, String name) {
        return parent.createFolder(Map.of(PropertyIds.OBJECT_TYPE_ID, "cmis:folder", PropertyIds.NAME, name));
    }

    private static void doc(Session s, Folder parent, String name, String text) {
        // The stream length is the UTF-8 byte count; "Plan A", for example, gives 6 bytes.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        parent.createDocument(Map.of(PropertyIds.OBJECT_TYPE_ID, "cmis:document", PropertyIds.NAME, name),
            s.getObjectFactory().createContentStream(name, bytes.length, "text/plain",
                new ByteArrayInputStream(bytes)), null);
    }

    private HttpResponse<String> call(String action) throws Exception {
        // Extra parameters ride inside action after '&', as in "migrateSites&siteIds=alpha".
        return TestWeb.send(server, "GET", "/api/cmis?action=" + action, "admin:password", null);
    }

    /** Polls the action until the flag at the given path is false, then answers its JSON. */
    private JSONObject waitFor(String action, String... flagPath) throws Exception {
        // The loop walks every key but the last as nested objects and reads the last one as the
        // flag. It gives null while the flag is true and the whole JSON once it is false. Any
        // non-200 answer fails the assertion inside the poll.
        return TestWeb.await(action + " still running", () -> {
            HttpResponse<String> r = call(action);
            assertEquals(200, r.statusCode(), r.body());
            JSONObject json = new JSONObject(r.body());
            JSONObject holder = json;
            for (int k = 0; k < flagPath.length - 1; k++) {
                holder = holder.getJSONObject(flagPath[k]);
            }
            return holder.getBoolean(flagPath[flagPath.length - 1]) ? null : json;
        });
    }
}
