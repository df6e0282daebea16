/*
 * Each test starts a source server, fills it through its HTTP API, and then starts a target that
 * is set up to reach the source's node. It then checks what the target's copy and list actions
 * return. startTarget reads root, sourceNode and sourcePort, which startSource sets, so the two
 * must run in that order. Both servers are marked as past the licence check before their web
 * interface is awaited. tearDown closes the target before the source.
 */
package de.prinonor.powerfolder.server.federation;

import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.pro.loader.LicenceGate;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;
import de.prinonor.powerfolder.util.LoginUtil;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Service migration between two servers in one JVM, both behind the licence check: the target's
 * own client logs into the source service (server.host/server.nodeid) with the licence service
 * account and copies an account of the source.
 */
class ServiceMigrationJobTest {

    private TestServerInstance source;
    private TestServerInstance target;
    private Path root;
    private String sourceNode;
    private int sourcePort;

    @AfterEach
    void tearDown() {
        if (target != null) {
            target.close();
        }
        if (source != null) {
            source.close();
        }
    }

    @Test
    void anAccountOfTheSourceServiceIsListedAndCopied() throws Exception {
        startSource();
        // %40 and %21 are the URL-encoded @ and ! of the form fields.
        assertEquals(201, send(source, "POST", "/api/accounts", "srcadmin:Src-Admin!123",
            "action=store&username=carol%40example.org&password=Carol%21Secret-123").statusCode());

        startTarget();

        // copyAll on the target lists the accounts of the source; the address created above must
        // appear in the body.
        HttpResponse<String> listed = send(target, "GET", "/api/accounts?action=copyAll",
            "admin:password", null);
        assertEquals(200, listed.statusCode(), listed.body());
        assertTrue(listed.body().contains("carol@example.org"), listed.body());
        // A size of zero lists all accounts of the source on one page
        listed = send(target, "GET", "/api/accounts?action=updateAll&size=0", "admin:password", null);
        assertEquals(200, listed.statusCode(), listed.body());
        assertTrue(listed.body().contains("carol@example.org"), listed.body());

        // Not on the source: nothing to copy
        assertEquals(404, send(target, "POST", "/api/accounts", "admin:password",
            "action=migrationCopy&id=nobody%40example.org").statusCode());
        // The account is absent on the target before the copy, so finding it afterwards shows the
        // copy made it.
        assertNull(target.getServer().getDAOProvider().getAccountDAO().findByUsername("carol@example.org"));
        HttpResponse<String> copied = send(target, "POST", "/api/accounts", "admin:password",
            "action=migrationCopy&id=carol%40example.org");
        assertEquals(200, copied.statusCode(), copied.body());
        Account carol = target.getServer().getDAOProvider().getAccountDAO()
            .findByUsername("carol@example.org");
        assertNotNull(carol);
        // The copied account keeps the OID it has on the source rather than getting a new one.
        assertEquals(source.getServer().getDAOProvider().getAccountDAO()
            .findByUsername("carol@example.org").getOID(), carol.getOID());
    }

    @Test
    void theSecondPageOfSourceOrganizationsHoldsTheOtherOne() throws Exception {
        startSource();
        // Two organizations, so that a page size of one splits them over pages 1 and 2.
        for (String name : new String[] {"Alpha", "Beta"}) {
            assertEquals(201, send(source, "POST", "/api/organizations", "srcadmin:Src-Admin!123",
                "action=store&name=" + name + "&maxUsers=5").statusCode());
        }

        startTarget();

        Set<String> names = new HashSet<>();
        // Pages count from 1 here. With size=1 each page must hold exactly one entry, and
        // collecting both names shows that page 2 does not repeat page 1.
        for (int page = 1; page <= 2; page++) {
            HttpResponse<String> listed = send(target, "GET",
                "/api/organizations?action=copyAll&size=1&page=" + page, "admin:password", null);
            assertEquals(200, listed.statusCode(), listed.body());
            JSONArray result = new JSONObject(listed.body()).getJSONObject("ResultSet")
                .getJSONArray("Result");
            assertEquals(1, result.length(), listed.body());
            names.add(result.getJSONObject(0).getString("name"));
        }
        assertEquals(Set.of("Alpha", "Beta"), names);
    }

    /** Starts the source service, behind the licence check, with its admin srcadmin. */
    private void startSource() throws Exception {
        root = Files.createDirectories(Path.of("target", "test-homes")).toAbsolutePath();
        // A fresh UUID gives a node id that no earlier instance used; the target names it in
        // server.nodeid.
        sourceNode = "source-" + UUID.randomUUID();
        // A port fixed before the start, unlike port 0, because the target's server.host has to
        // name it.
        sourcePort = TestServerInstance.freePort();
        Properties settings = new Properties();
        settings.setProperty("nodeid", sourceNode);
        settings.setProperty("net.port", String.valueOf(sourcePort));
        settings.setProperty("plugin.webinterface.username", "srcadmin");
        settings.setProperty("plugin.webinterface.password", "Src-Admin!123");
        source = new TestServerInstance(Files.createTempDirectory(root, "migration-source"), settings);
        LicenceGate.passed(source.getController());
        TestWeb.awaitUp(source);
    }

    /** Starts the target, whose licence service account is the source's admin. */
    private void startTarget() throws Exception {
        Properties settings = new Properties();
        settings.setProperty("server.host", "127.0.0.1:" + sourcePort);
        settings.setProperty("server.nodeid", sourceNode);
        settings.setProperty("license.service.username", "srcadmin");
        settings.setProperty("license.service.password_obf",
            LoginUtil.obfuscate("Src-Admin!123".toCharArray()));
        target = new TestServerInstance(Files.createTempDirectory(root, "migration-target"), settings);
        LicenceGate.passed(target.getController());
        TestWeb.awaitUp(target);
    }
}
