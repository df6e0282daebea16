package de.prinonor.powerfolder.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import de.prinonor.powerfolder.cli.ToolRun;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The analyzer against a loopback HTTP handler that answers the two API calls it makes
 * (server list for the token check, file link lookup by id) in the server's form.
 */
class ApacheFileLinkAnalyzerTest {

    private static final String TOKEN = "tok-123";

    @TempDir
    Path dir;
    private HttpServer api;
    private final Map<String, Integer> lookups = new ConcurrentHashMap<>();

    @BeforeEach
    void startApi() throws IOException {
        api = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        api.createContext("/api/servers", ex -> answer(ex,
            query(ex).contains("Token=" + TOKEN) ? 200 : 403, "{}"));
        api.createContext("/api/filelink/", ex -> {
            String id = ex.getRequestURI().getPath().substring("/api/filelink/".length());
            lookups.merge(id, 1, Integer::sum);
            if (!query(ex).contains("action=getFileLink") || !query(ex).contains("Token=" + TOKEN)) {
                answer(ex, 403, "{}");
            } else if (id.equals("abcDEF123")) {
                // The answer of the server's /api/filelink
                answer(ex, 200, "{\"ResultSet\":{\"Result\":[{\"relName\":\"docs\",\"name\":\"report.pdf\"}]}}");
            } else {
                answer(ex, 404, "{}");
            }
        });
        api.start();
    }

    @AfterEach
    void stopApi() {
        api.stop(0);
    }

    @Test
    void writesTheSuspiciousFileLinkAccessesAsCsv() throws Exception {
        Path log = dir.resolve("access.log");
        String ua = " \"-\" \"curl/8.5\"";
        Files.write(log, List.of(
            "10.0.0.1 - - [18/Dec/2026:10:00:00 +0000] \"GET /dl/abcDEF123/docs/report.pdf HTTP/1.1\" 200 1234" + ua,
            "10.0.0.2 - - [18/Dec/2026:10:00:01 +0000] \"GET /dl/abcDEF123/../../etc/passwd HTTP/1.1\" 200 99" + ua,
            "10.0.0.2 - - [18/Dec/2026:10:00:02 +0000] \"GET /getlink/abcDEF123/private/salaries.xlsx HTTP/1.1\" 200 99" + ua,
            "10.0.0.3 - - [18/Dec/2026:10:00:03 +0000] \"GET /dl/zzzUnknown9 HTTP/1.1\" 200 10" + ua,
            "10.0.0.3 - - [18/Dec/2026:10:00:04 +0000] \"GET /dl/abcDEF123/secret HTTP/1.1\" 403 10" + ua,
            "10.0.0.4 - - [18/Dec/2026:10:00:05 +0000] \"GET /index.html HTTP/1.1\" 200 10" + ua));

        ToolRun run = ToolRun.java(dir, List.of(), ApacheFileLinkAnalyzer.class,
            log.toString(), "http://127.0.0.1:" + api.getAddress().getPort() + "/", TOKEN);

        assertEquals(0, run.exitCode, run.err);
        List<String> csv = Files.readAllLines(dir.resolve("suspicious_filelink_access.csv"));
        assertEquals(4, csv.size(), String.join("\n", csv));
        assertTrue(csv.get(1).contains("\"/dl/abcDEF123/../../etc/passwd\"")
            && csv.get(1).contains("\"Path traversal attempt\""), csv.get(1));
        assertTrue(csv.get(2).contains("\"/getlink/abcDEF123/private/salaries.xlsx\"")
            && csv.get(2).contains("\"docs/report.pdf\"")
            && csv.get(2).contains("\"Access outside allowed FileLink path\""), csv.get(2));
        assertTrue(csv.get(3).contains("\"zzzUnknown9\",false,")
            && csv.get(3).contains("Unknown or missing FileLink"), csv.get(3));
        // One lookup per link id, however often the log names it.
        assertEquals(1, lookups.get("abcDEF123"));
    }

    @Test
    void refusedTokenStopsTheRunWithoutOutput() throws Exception {
        Path log = dir.resolve("access.log");
        Files.write(log, List.of("10.0.0.2 - - [18/Dec/2026:10:00:01 +0000] "
            + "\"GET /dl/abcDEF123/../x HTTP/1.1\" 200 99 \"-\" \"curl/8.5\""));

        ToolRun run = ToolRun.java(dir, List.of(), ApacheFileLinkAnalyzer.class,
            log.toString(), "http://127.0.0.1:" + api.getAddress().getPort(), "wrong");

        assertEquals(1, run.exitCode);
        assertTrue(lookups.isEmpty());
        assertFalse(Files.exists(dir.resolve("suspicious_filelink_access.csv")));
    }

    private static String query(HttpExchange ex) {
        String q = ex.getRequestURI().getRawQuery();
        return q == null ? "" : q;
    }

    private static void answer(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
