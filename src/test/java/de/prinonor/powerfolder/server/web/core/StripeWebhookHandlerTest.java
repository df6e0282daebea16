package de.prinonor.powerfolder.server.web.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.stripe.Stripe;
import com.stripe.model.Customer;
import com.stripe.model.Invoice;
import com.stripe.model.InvoiceItem;
import com.stripe.net.RequestOptions;
import com.stripe.net.Webhook;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.util.EmailUtil;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.internet.MimeMessage;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.stripe.StripeStandIn;

/**
 * The Stripe webhook servlet of a started server (no route mounts it: here it runs on its own
 * Jetty), with the Stripe stand-in behind it.
 */
class StripeWebhookHandlerTest {

    /**
     * The server's setting and the test's own Stripe calls both use this key.
     */
    private static final String KEY = "sk_test_webhook";
    /**
     * The server checks events against this secret, so sign must use it for an event to be
     * accepted.
     */
    private static final String SECRET = "whsec_test_webhook";

    private StripeStandIn stripe;
    private TestServerInstance server;
    private Server jetty;
    private String url;

    @BeforeEach
    void start() throws Exception {
        // Port 0 lets the StripeStandIn pick a free port.
        stripe = StripeStandIn.start(0);
        // overrideApiBase is global to the Stripe library, which is why stop resets it.
        Stripe.overrideApiBase(stripe.getBaseUrl());
        Properties settings = new Properties();
        settings.setProperty("stripe.secret.key", KEY);
        settings.setProperty("stripe.webhook.endpoint.secret", SECRET);
        server = new TestServerInstance(Files.createTempDirectory(
            Files.createDirectories(Path.of("target", "test-homes")), "webhook").toAbsolutePath(),
            settings);
        // Test mode keeps sent mails readable through getSentMessages.
        EmailUtil.getInstance(server.getController()).setTestMode(true);
        jetty = new Server();
        // No port is set, so the connector takes a free one, and getLocalPort gives it only after
        // jetty.start.
        ServerConnector connector = new ServerConnector(jetty);
        connector.setHost("127.0.0.1");
        jetty.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new StripeWebhookHandler(server.getController())),
            "/stripe");
        jetty.setHandler(context);
        jetty.start();
        url = "http://127.0.0.1:" + connector.getLocalPort() + "/stripe";
    }

    @AfterEach
    void stop() throws Exception {
        // Jetty stops first so no request reaches a closed server; the API base is reset before
        // the StripeStandIn stops.
        jetty.stop();
        server.close();
        Stripe.overrideApiBase(Stripe.LIVE_API_BASE);
        stripe.stop();
    }

    @Test
    void overdueFailedPaymentBlocksTheResellersOrganizationsAndWrongSignatureIsRefused()
        throws Exception
    {
        DAOProvider dao = server.getServer().getDAOProvider();
        Organization org = new Organization("Kunde GmbH");
        // 30L keeps the product a long: 30 * 86,400,000 = 2,592,000,000 ms, which exceeds the int
        // maximum.
        org.getOSSubscription().setValidTill(new Date(System.currentTimeMillis() + 30L * 86_400_000));
        dao.getOrganizationDAO().store(org);
        Account reseller = new Account();
        reseller.setUsername("reseller@webhook.example");
        reseller.addEmail("reseller@webhook.example");
        // The admin permission on the organization links it to the reseller whose invoice fails.
        reseller.grant(new OrganizationAdminPermission(org.getOID()));
        dao.getAccountDAO().store(reseller);
        // Creates the reseller's Stripe customer, whose ID both the invoice and the event carry.
        Customer customer = dao.getCustomerDAO().createCustomer(reseller);
        // An invoice due 60 days ago, still open.
        RequestOptions options = RequestOptions.builder().setApiKey(KEY).build();
        // due_date is in Unix seconds: 60 * 86,400 = 5,184,000 s before now.
        Invoice invoice = Invoice.create(Map.of("customer", customer.getId(),
            "collection_method", "send_invoice",
            "due_date", System.currentTimeMillis() / 1000 - 60L * 86_400), options);
        // The amount is in cents: 2550 is 25.50 EUR.
        InvoiceItem.create(Map.of("customer", customer.getId(), "invoice", invoice.getId(),
            "amount", 2550, "currency", "eur"), options);
        // Finalizing turns the draft into an open invoice.
        Invoice.retrieve(invoice.getId(), options).finalizeInvoice(options);
        // A minimal event whose data object names only the invoice and the customer.
        String event = new JSONObject().put("id", "evt_failed").put("object", "event")
            .put("api_version", Stripe.API_VERSION).put("type", "invoice.payment_failed")
            .put("data", new JSONObject().put("object", new JSONObject().put("id", invoice.getId())
                .put("object", "invoice").put("customer", customer.getId()))).toString();
        // The list is fetched once here and checked after each post.
        List<MimeMessage> mails = EmailUtil.getInstance(server.getController()).getSentMessages();

        // Signed with another secret, the event is refused with 400; the organization stays valid
        // and no mail goes out.
        assertEquals(400, post(event, sign(event, "whsec_other")).statusCode());
        assertFalse(dao.getOrganizationDAO().findByID(org.getOID()).getOSSubscription()
            .getValidTill().before(new Date()));
        assertTrue(mails.isEmpty());

        // Correctly signed, the event ends the organization's validity at or before now, marks it
        // blockedByInvoice with a note, and sends one mail to the reseller.
        assertEquals(200, post(event, sign(event, SECRET)).statusCode());
        Organization blocked = dao.getOrganizationDAO().findByID(org.getOID());
        assertFalse(blocked.getOSSubscription().getValidTill().after(new Date()));
        assertTrue(blocked.getJSONObject().getBoolean("blockedByInvoice"));
        assertTrue(blocked.getNotes().contains("Disabled. Missing payment by"), blocked.getNotes());
        assertEquals(1, mails.size());
        assertEquals("reseller@webhook.example", mails.get(0).getAllRecipients()[0].toString());
    }

    /** The Stripe-Signature header: a timestamp and the HMAC of "timestamp.payload". */
    private static String sign(String payload, String secret) throws Exception {
        // Seconds, like the header's timestamp; a current value keeps the header inside the
        // tolerance Webhook checks.
        long t = System.currentTimeMillis() / 1000;
        return "t=" + t + ",v1=" + Webhook.Util.computeHmacSha256(secret, t + "." + payload);
    }

    /**
     * A fresh HttpClient for each call posts the raw JSON with the given Stripe-Signature header.
     */
    private HttpResponse<String> post(String payload, String signature) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url))
            .header("Content-Type", "application/json; charset=utf-8")
            .header("Stripe-Signature", signature)
            .POST(HttpRequest.BodyPublishers.ofString(payload)).build(),
            HttpResponse.BodyHandlers.ofString());
    }
}
