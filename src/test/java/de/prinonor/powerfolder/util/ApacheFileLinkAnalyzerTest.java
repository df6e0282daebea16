/*
 * Before all tests, starts a server, creates folder Shared, uploads report.txt into it, creates a
 * file link to it and obtains a token valid for 600 seconds from the admin account. Each test
 * writes an access log into its own temp dir and runs the analyzer in a separate JVM with the log
 * name, the web URL with a trailing slash and a token. The analyzer writes
 * suspicious_filelink_access.csv only when it finds something to report, and exits with 1 when the
 * token is refused.
 */
package de.prinonor.powerfolder.util;

import static de.prinonor.powerfolder.server.core.TestWeb.createFolder;
import static de.prinonor.powerfolder.server.core.TestWeb.form;
import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.cli.ToolRun;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;

import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The analyzer against a started server that holds a file link to report.txt, with a token
 * the server issued.
 */
class ApacheFileLinkAnalyzerTest {

    private static final String ADMIN = "admin:password";

    private static TestServerInstance server;
    private static String linkId;
    private static String token;

    @TempDir
    Path dir;

    @BeforeAll
    static void start() throws Exception {
        server = new TestServerInstance(Files.createTempDirectory(Files.createDirectories(
            Path.of("target", "test-homes")), "analyzer").toAbsolutePath(), new Properties());
        TestWeb.awaitUp(server);
        // The folder id, Base64-encoded with its "=" padding removed, forms the path of both the
        // upload and the link request.
        String folder = VelocityTools.base64Encode(createFolder(server, ADMIN, "Shared").getString("id"))
            .replace("=", "");
        assertEquals(200, TestWeb.sendBytes(server, "/api/upload/" + folder, ADMIN, TestWeb.multipart(
            "report.txt", "figures".getBytes(StandardCharsets.UTF_8)), "Content-Type", TestWeb.MULTIPART)
            .statusCode());
        HttpResponse<String> r = send(server, "GET", "/api/filelink/" + folder
            + "/report.txt?action=createLink", ADMIN, null);
        // The new link's id is read from ResultSet.Result[0].ID.
        linkId = new JSONObject(r.body()).getJSONObject("ResultSet").getJSONArray("Result")
            .getJSONObject(0).getString("ID");
        r = send(server, "POST", "/api/accounts", ADMIN, form("action", "createTokenForAccount",
            "username", "admin", "validitySeconds", "600"));
        // The token the analyzer is given; it is issued for admin.
        token = new JSONObject(r.body()).getString("token");
    }

    @AfterAll
    static void stop() {
        server.close();
    }

    /**
     * Writes one log line per request, all from the same client and time, with status 403 for a
     * request ending in "secret" and 200 otherwise, then runs the analyzer on it.
     */
    private ToolRun analyze(String tokenGiven, String... requests) throws Exception {
        StringBuilder log = new StringBuilder();
        for (String request : requests) {
            log.append("10.0.0.2 - - [18/Dec/2026:10:00:01 +0000] \"GET ").append(request)
                .append(" HTTP/1.1\" ").append(request.endsWith("secret") ? 403 : 200)
                .append(" 99 \"-\" \"curl/8.5\"\n");
        }
        Files.writeString(dir.resolve("access.log"), log);
        return ToolRun.java(dir, List.of(), ApacheFileLinkAnalyzer.class, "access.log",
            server.getWebURL() + "/", tokenGiven);
    }

    @Test
    void writesTheSuspiciousFileLinkAccessesAsCsv() throws Exception {
        // Of these six requests, three are expected in the CSV: the path traversal, the getlink to
        // another path, and the unknown link; the plain download, the refused /secret and
        // /index.html are not.
        ToolRun run = analyze(token, "/dl/" + linkId + "/report.txt",
            "/dl/" + linkId + "/../../etc/passwd", "/getlink/" + linkId + "/private/salaries.xlsx",
            "/dl/zzzUnknown9", "/dl/" + linkId + "/secret", "/index.html");

        assertEquals(0, run.exitCode, run.err);
        List<String> csv = Files.readAllLines(dir.resolve("suspicious_filelink_access.csv"));
        assertEquals(4, csv.size(), String.join("\n", csv));
        assertTrue(csv.get(1).contains("/etc/passwd") && csv.get(1).contains("\"Path traversal attempt\""));
        assertTrue(csv.get(2).contains("\"report.txt\",\"Access outside allowed FileLink path\""),
            csv.get(2));
        assertTrue(csv.get(3).contains("\"zzzUnknown9\",false,"), csv.get(3));
    }

    @Test
    void plainDownloadsOfTheLinkAreNotSuspicious() throws Exception {
        // The link alone and with its own file name are both allowed, so no CSV is written at all.
        ToolRun run = analyze(token, "/dl/" + linkId, "/dl/" + linkId + "/report.txt");

        assertEquals(0, run.exitCode, run.err);
        assertFalse(Files.exists(dir.resolve("suspicious_filelink_access.csv")));
    }

    @Test
    void refusedTokenStopsTheRunWithoutOutput() throws Exception {
        // With a token the server refuses, the run ends with 1 and no CSV, even though the log
        // holds a traversal path.
        ToolRun run = analyze("wrong", "/dl/" + linkId + "/../x");

        assertEquals(1, run.exitCode);
        assertFalse(Files.exists(dir.resolve("suspicious_filelink_access.csv")));
    }
}
