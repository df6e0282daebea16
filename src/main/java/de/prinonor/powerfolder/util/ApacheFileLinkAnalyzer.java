/*
 * Scans a web server access log line by line, keeps requests whose path touches a monitored link
 * prefix, and checks each one against link metadata fetched over HTTP. main validates the optional
 * token first. analyze then reads the log, takes a link ID from the path or query, fetches and
 * caches that ID's JSON, builds the allowed path from relName and name, and asks
 * getSuspiciousReason for a verdict. Flagged requests become JSON rows, which writeCsv writes as
 * quoted CSV lines. baseUrl and apiToken are static state that main sets before any HTTP call
 * reads them.
 */
package de.prinonor.powerfolder.util;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analyze an Apache access.log and detect suspicious accesses to FileLink paths
 * (/getlink/, /dl/, /wapi/filelink, /api/filelink).
 * Output: suspicious_filelink_access.csv (one line per suspicious request)
 *
 * - For each FileLink lookup response (JSON) the code builds an allowed path:
 *     allowed = relName + name
 * - Requests whose remainder after the linkId contains "../" or "..\" are always flagged as suspicious.
 * - Requests with HTTP error codes 401/403/404 are NOT treated as suspicious.
 *
 * API calls during log processing use GET to:
 *   {BASE}/api/filelink/{ID}?action=getFileLink[&Token=...]
 */
public class ApacheFileLinkAnalyzer {

    /**
     * Matches the combined log format: group 1 is the client IP, 2 the bracketed time, 3 the
     * method, 4 the request target, 5 the protocol, 6 a three-digit status, 7 the size, 8 the
     * referer and 9 the user agent; the pattern is anchored only at the start, so trailing extra
     * fields are ignored.
     */
    private static final Pattern APACHE_LOG_PATTERN = Pattern.compile(
            "^(\\S+) \\S+ \\S+ \\[(.+?)\\] \"(\\S+) (\\S+) (\\S+)\" (\\d{3}) (\\S+) \"(.*?)\" \"(.*?)\""
    );

    /**
     * The ID ends at the first character that is not a letter, digit, underscore or hyphen, so
     * /dl/Ab_1/x.pdf yields Ab_1.
     */
    private static final Pattern FILELINK_IN_PATH = Pattern.compile("/(?:getlink|dl)/([A-Za-z0-9_-]+)");
    /**
     * Group 1 is everything before the first '?', and group 2 is the rest, or null when there is
     * no '?'.
     */
    private static final Pattern SPLIT_PATH_QUERY = Pattern.compile("([^?]*)(?:\\?(.*))?");
    /**
     * (?i) makes the key case-insensitive, so Id= and iD= also match; the value must run up to the
     * next '&' or the end.
     */
    private static final Pattern ID_PARAM = Pattern.compile("(?i)(?:^|&)(?:id|ID)=([A-Za-z0-9_-]+)(?:&|$)");
    /**
     * These are plain substring tests, so a prefix anywhere in the path counts, as in /foo/dl/x;
     * the two filelink entries have no trailing slash and also match /api/filelinks.
     */
    private static final String[] MONITORED_PATHS = new String[]{
            "/getlink/",
            "/dl/",
            "/wapi/filelink",
            "/api/filelink"
    };

    /**
     * A relative name, so the file lands in the working directory, and each run overwrites it.
     */
    private static final String OUTPUT_FILE = "suspicious_filelink_access.csv";

    private static String baseUrl;  // must be set
    private static String apiToken; // optional - can be null/empty

    public static void main(String[] args) {
        if (args.length < 2) {
            System.err.println("Usage: java de.prinonor.powerfolder.util.ApacheFileLinkAnalyzer <path_to_access.log> <base_url> [api_token]");
            System.err.println("Example: java de.prinonor.powerfolder.util.ApacheFileLinkAnalyzer /var/log/apache2/access.log https://filelink.example MySecretToken");
            System.exit(1);
        }

        String logPath = args[0];
        baseUrl = args[1].replaceAll("/+$", "");
        apiToken = args.length >= 3 ? args[2] : null;

        System.out.println("Analyzing Apache log: " + logPath);
        System.out.println("Using API base URL: " + baseUrl);
        System.out.println(apiToken != null ? "Token parameter provided." : "No token provided, using unauthenticated API calls where allowed.");

        // Runs before the scan because with a rejected token each lookup would return null, and
        // every monitored request would then be flagged as an unknown link.
        if (!checkTokenValid()) {
            System.err.println("❌ API token invalid or not authorized. Aborting.");
            System.exit(1);
        }

        List<JSONObject> suspicious = analyze(logPath);

        if (suspicious.isEmpty()) {
            System.out.println("✅ No suspicious FileLink requests found.");
        } else {
            writeCsv(suspicious);
            System.out.println("⚠️ Found " + suspicious.size() + " suspicious entries. Written to " + OUTPUT_FILE);
        }
    }

    private static boolean checkTokenValid() {
        // The token is optional; without one there is nothing to validate
        if (apiToken == null || apiToken.isEmpty()) return true;
        HttpURLConnection conn = null;
        try {
            // The server list call serves only as a probe: status 200 means the token is accepted,
            // while any other status, or an error or a 5-second timeout, yields false.
            String urlStr = baseUrl + "/api/servers?action=getAll&Token=" + URLEncoder.encode(apiToken, StandardCharsets.UTF_8);
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            int code = conn.getResponseCode();
            if (code == 401 || code == 403) return false;
            if (code == 200) return true;
            return false;
        } catch (Exception e) {
            System.err.println("Token validation failed: " + e.getMessage());
            return false;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Per-IP counts include every parseable line, monitored or not, so countFromIP is that IP's
     * request total up to and including the flagged line. linkCache keeps one lookup result per
     * ID, null results included, so each distinct ID costs at most one API call. An IOException
     * stops the scan and returns the rows found so far.
     */
    private static List<JSONObject> analyze(String logFile) {
        List<JSONObject> suspicious = new ArrayList<>();
        Map<String, Integer> ipRequestCounts = new HashMap<>();
        Map<String, JSONObject> linkCache = new HashMap<>();

        try {
            // compute total lines for progress reporting
            long totalLines;
            // For an empty file totalLines is 0, but the loop below never runs, so the division is
            // never reached.
            try (Stream<String> countLines = Files.lines(Paths.get(logFile))) { totalLines = countLines.count(); }
            long linesProcessed = 0;
            int lastPercent = -1;

            try (BufferedReader br = Files.newBufferedReader(Paths.get(logFile))) {
                String line;
                while ((line = br.readLine()) != null) {
                    linesProcessed++;
                    // progress update (only when percentage changes to reduce console churn)
                    int percent = (int) (linesProcessed * 100 / totalLines);
                    if (percent != lastPercent) {
                        System.out.printf("Progress: %3d%% (%d / %d lines, %d suspicious)%n",
                                percent, linesProcessed, totalLines, suspicious.size());
                        lastPercent = percent;
                    }

                    Matcher m = APACHE_LOG_PATTERN.matcher(line);
                    if (!m.find()) continue;

                    String clientIp = safe(m.group(1));
                    String timestamp = safe(m.group(2));
                    String method = safe(m.group(3));
                    String rawTarget = safe(m.group(4));
                    int status = parseStatusSafe(m.group(6));
                    String referer = safe(m.group(8));
                    String userAgent = safe(m.group(9));

                    // Counted before the path filter, so unmonitored requests also raise the IP's
                    // total.
                    ipRequestCounts.put(clientIp, ipRequestCounts.getOrDefault(clientIp, 0) + 1);

                    String pathOnly = rawTarget;
                    String paramPart = "";
                    Matcher sp = SPLIT_PATH_QUERY.matcher(rawTarget);
                    // The pattern matches any string, so this branch always runs; /dl/Ab?x=1
                    // splits into /dl/Ab and x=1.
                    if (sp.matches()) {
                        pathOnly = sp.group(1) != null ? sp.group(1) : "";
                        paramPart = (sp.group(2) != null) ? sp.group(2) : "";
                    }

                    if (!isMonitoredPath(pathOnly)) continue;

                    // An ID in the path wins over an id query parameter.
                    String linkId = extractFileLinkId(pathOnly, paramPart);
                    if (linkId == null || linkId.isBlank()) continue;

                    JSONObject fileLink = null;
                    // containsKey is tested instead of a null check on get, because failed lookups
                    // are cached as null and must not be fetched again.
                    if (linkCache.containsKey(linkId)) {
                        fileLink = linkCache.get(linkId);
                    } else {
                        fileLink = fetchFileLinkInfo(linkId);
                        linkCache.put(linkId, fileLink);
                    }

                    // Build allowed path from API fileLink: relName + name
                    String allowedPathForLink = null;
                    // Examples: relName docs and name a.pdf give docs/a.pdf, relName docs/ stays
                    // as it is, and an empty name leaves just docs.
                    if (fileLink != null) {
                        String relName = fileLink.optString("relName", "");
                        String name = fileLink.optString("name", "");
                        // ensure relName ends with "/" when name not empty
                        if (!relName.endsWith("/") && !relName.isEmpty() && !name.isEmpty()) {
                            relName = relName + "/";
                        }
                        allowedPathForLink = relName + name;
                    }

                    String suspiciousReason = getSuspiciousReason(status, pathOnly, paramPart, fileLink, linkId, allowedPathForLink);
                    if (suspiciousReason != null) {
                        try {
                            // These keys are the ones writeCsv reads back, so renaming one here
                            // without changing it there leaves that column empty or 0.
                            JSONObject entry = new JSONObject();
                            entry.put("timestamp", timestamp);
                            entry.put("ip", clientIp);
                            entry.put("method", method);
                            entry.put("path", pathOnly);
                            entry.put("params", paramPart);
                            entry.put("status", status);
                            entry.put("linkId", linkId);
                            entry.put("foundInAPI", (fileLink != null));
                            entry.put("allowedPath", allowedPathForLink != null ? allowedPathForLink : "");
                            entry.put("reason", suspiciousReason);
                            entry.put("countFromIP", ipRequestCounts.get(clientIp));
                            entry.put("referer", referer);
                            entry.put("userAgent", userAgent);
                            suspicious.add(entry);
                        } catch (JSONException je) {
                            // Should not happen in practice — log and continue
                            System.err.println("JSON creation error: " + je.getMessage());
                        }
                    }
                } // end while
            } // end try-with-resources
        } catch (IOException e) {
            e.printStackTrace();
        }
        return suspicious;
    }

    /**
     * A null path is never monitored; otherwise one prefix hit is enough.
     */
    private static boolean isMonitoredPath(String pathOnly) {
        if (pathOnly == null) return false;
        for (String s : MONITORED_PATHS) {
            if (pathOnly.contains(s)) return true;
        }
        return false;
    }

    /**
     * Returns null when neither the path nor the query holds an ID, and analyze then skips the
     * line.
     */
    private static String extractFileLinkId(String pathOnly, String paramPart) {
        Matcher m1 = FILELINK_IN_PATH.matcher(pathOnly);
        if (m1.find()) return m1.group(1);
        Matcher m2 = ID_PARAM.matcher(paramPart);
        if (m2.find()) return m2.group(1);
        return null;
    }

    /**
     * Perform a GET request to the FileLink API and return the fileLink JSON object (or null).
     * This method adapts to resp variants where "fileLink" may be nested under a top-level key,
     * lowercase variants, the first entry of the API result set, or returned as the whole object.
     */
    private static JSONObject fetchFileLinkInfo(String linkId) {
        HttpURLConnection conn = null;
        try {
            StringBuilder sb = new StringBuilder();
            // The ID is URL-encoded into the path, and the token, when present, into the query.
            sb.append(baseUrl).append("/api/filelink/").append(URLEncoder.encode(linkId, StandardCharsets.UTF_8));
            sb.append("?action=getFileLink");
            if (apiToken != null && !apiToken.isEmpty()) {
                sb.append("&Token=").append(URLEncoder.encode(apiToken, StandardCharsets.UTF_8));
            }
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            conn.setRequestProperty("Accept", "application/json");

            int responseCode = conn.getResponseCode();
            // If API returns non-success, treat as unknown -> return null
            if (responseCode == 400 || responseCode == 401 || responseCode == 403 || responseCode == 404) return null;
            // Statuses other than 200 and the four quiet codes above are logged; like those codes,
            // they yield null and the link is reported as unknown.
            if (responseCode != 200) {
                System.err.println("API response " + responseCode + " for ID=" + linkId);
                return null;
            }

            try (InputStream is = conn.getInputStream()) {
                byte[] resp = is.readAllBytes();
                String body = new String(resp, StandardCharsets.UTF_8);
                // Malformed JSON throws here and ends in the catch below, which returns null.
                JSONObject json = new JSONObject(body);

                // try multiple possible nesting variants
                // 1) top-level "fileLink" -> JSONObject
                if (json.has("fileLink") && json.get("fileLink") instanceof JSONObject) {
                    return json.getJSONObject("fileLink");
                }
                // 2) top-level "filelink" (lowercase) -> JSONObject
                if (json.has("filelink") && json.get("filelink") instanceof JSONObject) {
                    return json.getJSONObject("filelink");
                }
                // 3) the API's result set {"ResultSet":{"Result":[fileLink]}}
                Object inResultSet = json.optQuery("/ResultSet/Result/0");
                if (inResultSet instanceof JSONObject) {
                    return (JSONObject) inResultSet;
                }
                // 4) top-level itself is the fileLink (no nesting)
                //    (e.g. API returned object with "relName" and "name")
                return json;
            }
        } catch (Exception e) {
            System.err.println("API request failed for ID=" + linkId + ": " + e.getMessage());
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Checks run in order: denial statuses first, then unknown links, raw traversal, empty
     * remainder, and finally the decoded comparison; null means the request is not suspicious.
     */
    private static String getSuspiciousReason(int status, String pathOnly, String paramPart, JSONObject fileLink, String linkId, String allowedPathForLink) {
        // Do not flag authorization/not-found responses as suspicious simply because they denied access
        if (status == 401 || status == 403 || status == 404) return null;

        // An unknown link is flagged whatever the status, including 200 and 500.
        if (fileLink == null) return "Unknown or missing FileLink (API returned null)";

        // Only the first occurrence of the linkId in the path counts, so an ID that also appears
        // earlier in the path text shifts the cut. When the ID came from the query string and not
        // the path, this is usually empty, and an empty remainder is a request for the link itself.
        String after = extractAfterLinkId(pathOnly, linkId);

        // Requests containing "../" or "..\" are always suspicious
        if (after.contains("../") || after.contains("..\\")) {
            return "Path traversal attempt";
        }
        // For /dl/Ab with ID Ab the remainder is empty, which is a request for the link itself.
        if (after.isEmpty()) return null;

        try {
            // Decode both specified-from-api and requested path to handle %XX sequences
            String decodedAllowed = URLDecoder.decode(allowedPathForLink == null ? "" : allowedPathForLink, StandardCharsets.UTF_8);
            String decodedAfter = URLDecoder.decode(after == null ? "" : after, StandardCharsets.UTF_8);
            // Catches encoded traversal that the raw check missed, such as %2e%2e%2f; URLDecoder
            // also turns '+' into a space.
            if (decodedAfter.contains("../") || decodedAfter.contains("..\\")) return "Path traversal attempt";

            // Both sides are lowercased, so the comparison ignores case.
            String normAllowed = normalize(decodedAllowed).toLowerCase(Locale.ROOT);
            String normAfter = normalize(decodedAfter).toLowerCase(Locale.ROOT);

            // ensure leading slash
            if (!normAllowed.startsWith("/")) normAllowed = "/" + normAllowed;
            if (!normAfter.startsWith("/")) normAfter = "/" + normAfter;

            // An allowed path of "/" means the link points at the top level, where only the
            // remainder "/" passes.
            String allowedBase = normAllowed.equals("/") ? "" : normAllowed;
            if (allowedBase.isEmpty()) {
                if (normAfter.equals("/")) return null;
                return "Access outside allowed FileLink path (allowed is top-level root)";
            }

            // allowing prefix match (file contained by allowed dir)
            if (normAfter.equals(allowedBase) || normAfter.startsWith(allowedBase + "/")) return null;

            // With allowed /docs/a.pdf, the remainders docs/a.pdfx and other/a.pdf reach this
            // line; appending "/" before the prefix test is what keeps /docs/a.pdfx from counting
            // as inside.
            return "Access outside allowed FileLink path";
        } catch (IllegalArgumentException iae) {
            // decoding error -> treat as suspicious
            System.err.println("Decoding failed for linkId=" + linkId + ": " + iae.getMessage());
            // URLDecoder throws IllegalArgumentException on malformed escapes such as %zz or a
            // trailing %.
            return "Access check failed (decoding error) - treated as suspicious";
        } catch (Exception e) {
            System.err.println("Path check failed for linkId=" + linkId + ": " + e.getMessage());
            return "Access check error - treated as suspicious";
        }
    }

    /**
     * For /dl/Ab/docs/a.pdf and ID Ab this returns docs/a.pdf; only one leading slash is removed,
     * and an ID not found in the path gives "".
     */
    private static String extractAfterLinkId(String path, String linkId) {
        if (linkId == null) return "";
        int idx = path.indexOf(linkId);
        if (idx == -1) return "";
        String after = path.substring(idx + linkId.length());
        if (after.startsWith("/")) after = after.substring(1);
        return after;
    }

    /**
     * Example: docs\sub//a.pdf/ becomes docs/sub/a.pdf, and a blank string becomes "/"; only one
     * trailing slash is dropped, and a lone "/" is kept.
     */
    private static String normalize(String s) {
        if (s == null) return "";
        String r = s.replace("\\", "/").replaceAll("/{2,}", "/").trim();
        if (r.endsWith("/") && r.length() > 1) r = r.substring(0, r.length() - 1);
        if (r.isEmpty()) return "/";
        return r;
    }

    private static void writeCsv(List<JSONObject> rows) {
        try (PrintWriter pw = new PrintWriter(new FileWriter(OUTPUT_FILE))) {
            pw.println("timestamp,ip,method,path,params,status,linkId,foundInAPI,allowedPath,reason,countFromIP,referer,userAgent");
            for (JSONObject r : rows) {
                // Column order must match the header line above; status and countFromIP fall back
                // to 0 if the key is absent.
                pw.printf("%s,%s,%s,%s,%s,%d,%s,%s,%s,%s,%d,%s,%s%n",
                        csv(r.optString("timestamp")),
                        csv(r.optString("ip")),
                        csv(r.optString("method")),
                        csv(r.optString("path")),
                        csv(r.optString("params")),
                        r.optInt("status"),
                        csv(r.optString("linkId")),
                        String.valueOf(r.optBoolean("foundInAPI")),
                        csv(r.optString("allowedPath")),
                        csv(r.optString("reason")),
                        r.optInt("countFromIP"),
                        csv(r.optString("referer")),
                        csv(r.optString("userAgent")));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String csv(String s) {
        if (s == null) return "";
        // Each field is quoted, with quotes turned into apostrophes, commas into semicolons and
        // line breaks into spaces, so a value never splits a row or column; a,b becomes "a;b".
        return "\"" + s.replace("\"", "'").replace(",", ";").replace("\n", " ").replace("\r", " ") + "\"";
    }

    /**
     * Turns a null regex group into an empty string.
     */
    private static String safe(String s) { return s == null ? "" : s; }
    /**
     * Any parse failure, null included, gives status 0, which does not count as an access denial.
     */
    private static int parseStatusSafe(String s) {
        try { return Integer.parseInt(s); } catch (Exception e) { return 0; }
    }
}
