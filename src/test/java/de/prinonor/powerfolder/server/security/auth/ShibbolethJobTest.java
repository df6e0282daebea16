/*
 * Serves SAML metadata and an empty discovery feed from a JDK HttpServer on a free loopback port,
 * starts one server instance pointed at it, and checks the IdP lookup, the login choices and
 * Shibboleth logins over HTTP. start and stop run once around the whole class, so the server and
 * every account provisioned by the login tests are shared. Each login test therefore uses its own
 * persistent id to keep its account apart.
 */
package de.prinonor.powerfolder.server.security.auth;

import static de.prinonor.powerfolder.server.core.TestWeb.await;
import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;
import de.prinonor.powerfolder.server.db.DAOProvider;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Shibboleth / SAML on a server whose auth order names the methods as the chain writes them:
 * the IdP metadata (standard md: prefix) is loaded and its ECP endpoints served at /api/idpd,
 * and the login choices list database and LDAP while the Shibboleth login is active.
 */
class ShibbolethJobTest {

    /**
     * One IdP entity whose SingleSignOnService with the SOAP binding carries the location that the
     * ECP test expects back from /api/idpd.
     */
    private static final String METADATA = "<md:EntitiesDescriptor xmlns:md=\"urn:oasis:names:tc:SAML:2.0:metadata\">"
        + "<md:EntityDescriptor entityID=\"https://idp.example.org/idp\"><md:IDPSSODescriptor>"
        + "<md:SingleSignOnService Binding=\"urn:oasis:names:tc:SAML:2.0:bindings:SOAP\""
        + " Location=\"https://idp.example.org/ecp\"/></md:IDPSSODescriptor></md:EntityDescriptor>"
        + "</md:EntitiesDescriptor>";

    private static HttpServer idp;
    private static TestServerInstance server;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 picks a free port; base reads it back to build the URLs the server loads.
        idp = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/metadata.xml", METADATA);
        serve("/disco.json", "[]");
        idp.start();
        String base = "http://127.0.0.1:" + idp.getAddress().getPort();
        Properties settings = new Properties();
        // SHIBBOLETH in the order keeps the Shibboleth login active, which the 401 check in the
        // login-choices test relies on.
        settings.setProperty("security.auth.order", "DATABASE,LDAP1,SHIBBOLETH");
        settings.setProperty("shibboleth.metadata.url", base + "/metadata.xml");
        settings.setProperty("server.idp.disco_feed.url", base + "/disco.json");
        // Names the IdP attribute that carries the subscription expiry; the last test sends it as
        // HTTP_expiration.
        settings.setProperty("shibboleth.attribute.expiration", "expiration");
        Path home = Files.createTempDirectory(
            Files.createDirectories(Path.of("target", "test-homes")), "shibboleth").toAbsolutePath();
        server = new TestServerInstance(home, settings);
        TestWeb.awaitUp(server);
    }

    @AfterAll
    static void stop() {
        if (server != null) {
            server.close();
        }
        // A delay of 0 stops the IdP server without waiting for open exchanges.
        idp.stop(0);
    }

    @Test
    void ecpEndpointOfMetadataIsServed() throws Exception {
        // The server loads the metadata 5 s after the web interface starts
        String endpoint = await("ECP endpoint of the metadata", () -> {
            String body = send(server, "GET", "/api/idpd?entityID=https://idp.example.org/idp", null,
                null).body();
            // A body that does not yet start with https is not the endpoint, so null is returned
            // and await tries again.
            return body.startsWith("https") ? body : null;
        });
        assertEquals("https://idp.example.org/ecp", endpoint);
    }

    @Test
    void loginChoicesFollowTheAuthOrder() throws Exception {
        // getIDPs is called without credentials; its first result holds the map of external login
        // choices.
        JSONObject idps = new JSONObject(send(server, "GET", "/api/idpd?action=getIDPs", null,
            null).body()).getJSONObject("ResultSet").getJSONArray("Result").getJSONObject(0);
        // Checked as text, so only the presence of both type names is asserted, not their order.
        String external = idps.getJSONObject("external").toString();
        assertTrue(external.contains("\"database\"") && external.contains("\"ldap\""), external);
        // Active Shibboleth login: a request without a Shibboleth session is refused
        assertEquals(401, send(server, "GET", "/login/shibboleth", null, null).statusCode());
    }

    @Test
    void aShibbolethLoginProvisionsTheAccountUpToTheLicenceCheck() throws Exception {
        // The service provider in front hands the IdP's attributes on as HTTP_ headers
        List<String> attributes = new ArrayList<>(List.of("HTTP_Shib-Session-ID", "_s1",
            "HTTP_eppn", "jo@uni.example", "HTTP_mail", "jo@uni.example", "HTTP_givenName", "Jo"));
        // Session id, eppn and mail are sent as alternating header names and values, but without a
        // persistent id the login is refused with 401.
        assertEquals(401, send(server, "GET", "/login/shibboleth", null, null,
            attributes.toArray(new String[0])).statusCode(), "no persistent id: refused");

        // The same request with the persistent id added gets past authentication.
        attributes.addAll(List.of("HTTP_persistent-id", "pid-1"));
        HttpResponse<String> provisioned = send(server, "GET", "/login/shibboleth", null, null,
            attributes.toArray(new String[0]));
        // Authenticated and provisioned; without a licence only admins get in (the check stays)
        assertEquals(403, provisioned.statusCode(), provisioned.body());
        // Found by persistent id rather than by username, which shows the id was stored with the
        // account; its username equals the eppn and mail value sent.
        Account jo = DAOProvider.getInstance(server.getController()).getAccountDAO()
            .findByShibbolethPersistentID("pid-1");
        assertEquals("jo@uni.example", jo.getUsername());
        assertTrue(jo.authByShibboleth());
    }

    @Test
    void anExpirationThatDoesNotParseKeepsTheValidTillDate() throws Exception {
        String[] attributes = {"HTTP_Shib-Session-ID", "_s2", "HTTP_eppn", "al@uni.example",
            "HTTP_mail", "al@uni.example", "HTTP_persistent-id", "pid-2"};
        // This first login only provisions the account; its status is not checked, and the lookup
        // below returns it for the change.
        send(server, "GET", "/login/shibboleth", null, null, attributes);
        AccountDAO accounts = DAOProvider.getInstance(server.getController()).getAccountDAO();
        Account al = accounts.findByShibbolethPersistentID("pid-2");
        // A fixed valid-till date is set on the subscription and stored, so the next login has a
        // known value to keep.
        Date validTill = new Date(1893456000000L);
        al.getOSSubscription().setValidTill(validTill);
        accounts.store(al);

        List<String> withExpiration = new ArrayList<>(List.of(attributes));
        // The expiration attribute named in the settings, with a value that is not a date.
        withExpiration.addAll(List.of("HTTP_expiration", "unlimited"));
        send(server, "GET", "/login/shibboleth", null, null,
            withExpiration.toArray(new String[0]));
        // Read back from the DAO after the second login, so an overwrite during that login would
        // show here.
        assertEquals(validTill, accounts.findByShibbolethPersistentID("pid-2")
            .getOSSubscription().getValidTill());
    }

    /**
     * Each context answers every request with the fixed body and a Content-Length equal to its
     * UTF-8 byte count, then closes the exchange so the client sees the response end.
     */
    private static void serve(String path, String body) {
        idp.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }
}
