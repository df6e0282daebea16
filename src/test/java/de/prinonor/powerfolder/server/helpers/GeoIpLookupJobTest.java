/*
 * Starts a local geo service on a free port that knows one address range, and points the server at
 * it through a JVM-wide system property. It then logs in through the login form with a forwarded
 * address inside that range. The login history is polled over HTTP until the entry for that
 * address appears, and then its country and city fields are checked. The geo service is stopped in
 * finally even when the server fails.
 */
package de.prinonor.powerfolder.server.helpers;

import static de.prinonor.powerfolder.server.core.TestWeb.form;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import stubs.geoip.GeoIpStandIn;

/**
 * A login to a started server with the login history and its geo lookup on: the address the
 * request came from (X-Forwarded-For) is located through the geo-IP stand-in (geoip.url points
 * at it) and /api/accounts?action=getLoginHistory lists the login with its place.
 */
class GeoIpLookupJobTest {

    @Test
    void loginFromAPublicAddressIsListedWithItsPlace() throws Exception {
        GeoIpStandIn geoService = GeoIpStandIn.start(0)
            .add("198.51.100.0/24", "DE", "Germany", "Berlin");
        System.setProperty("geoip.url", "http://127.0.0.1:" + geoService.getPort() + "/json/");
        Properties settings = new Properties();
        settings.setProperty("web.geo.ip", "true");
        settings.setProperty("web.login_history_keep.hours", "24");
        try (TestServerInstance server = new TestServerInstance(Files.createTempDirectory(
            Files.createDirectories(Path.of("target", "test-homes")), "geoip").toAbsolutePath(), settings))
        {
            TestWeb.awaitUp(server);
            assertEquals(302, TestWeb.send(server, "POST", "/login", null,
                form("Username", "admin", "Password", "password"),
                "Content-Type", "application/x-www-form-urlencoded",
                "X-Forwarded-For", "198.51.100.7").statusCode());

            // The entry is written in the background, after the lookup
            JSONObject login = TestWeb.await("login from 198.51.100.7 listed", () -> {
                HttpResponse<String> history = TestWeb.send(server, "GET",
                    "/api/accounts?action=getLoginHistory", "admin:password", null);
                // A non-200 answer counts as an empty list, so the poll goes on instead of failing
                // on a body that is not JSON.
                JSONArray entries = history.statusCode() == 200 ? new JSONObject(history.body())
                    .getJSONObject("ResultSet").getJSONArray("Result") : new JSONArray();
                for (int j = 0; j < entries.length(); j++) {
                    if ("198.51.100.7".equals(entries.getJSONObject(j).optString("ipAddress"))) {
                        return entries.getJSONObject(j);
                    }
                }
                // null means not found yet, and await keeps polling.
                return null;
            });
            assertEquals("DE", login.getString("countryCode"));
            assertEquals("Germany", login.getString("countryName"));
            assertEquals("Berlin", login.getString("city"));
        } finally {
            geoService.stop();
        }
    }
}
