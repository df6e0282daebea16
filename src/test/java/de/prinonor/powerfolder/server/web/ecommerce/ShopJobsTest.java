/*
 * Drives the shop endpoints of one TestServerInstance that is started before all tests and closed
 * after them. Its settings hold web admin credentials, an Avangate secret and a Stripe key, and
 * the Stripe library is pointed at a StripeStandIn server for the whole class. The tests post an
 * Avangate order notification without a login, start the monthly invoice run and poll its report,
 * and store and read a reseller's Stripe customer. They also fetch the public shop page and run
 * AvangateOrderServlet as a separate Java program. All tests share the server's database and the
 * StripeStandIn's data.
 */
package de.prinonor.powerfolder.server.web.ecommerce;

import static de.prinonor.powerfolder.server.core.TestWeb.await;
import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.stripe.Stripe;
import com.stripe.model.Customer;
import com.stripe.net.RequestOptions;

import de.prinonor.powerfolder.cli.ToolRun;
import de.prinonor.powerfolder.domain.Product;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.shop.ProductDAO;

import java.math.BigDecimal;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.stripe.StripeStandIn;

/**
 * The shop jobs over HTTP on a started server: an Avangate order notification, the monthly
 * reseller invoices created at the Stripe stand-in and read back through /api/invoices, and a
 * reseller's Stripe customer through /api/customers, the shop page's products; and the Avangate
 * hash command.
 */
class ShopJobsTest {

    /**
     * The login of the web admin set up in start, given as name:password.
     */
    private static final String ADMIN = "shopadmin:Shop!Adm1n";
    private static final String STRIPE_KEY = "sk_test_shopjobs";

    private static StripeStandIn stripe;
    private static TestServerInstance server;

    @BeforeAll
    static void start() throws Exception {
        stripe = StripeStandIn.start(0);
        Stripe.overrideApiBase(stripe.getBaseUrl());
        Properties settings = new Properties();
        settings.setProperty("plugin.webinterface.username", "shopadmin");
        settings.setProperty("plugin.webinterface.password", "Shop!Adm1n");
        settings.setProperty("avangate.secrect.key", "ipn-secret");
        settings.setProperty("stripe.secret.key", STRIPE_KEY);
        server = new TestServerInstance(Files.createTempDirectory(
            Files.createDirectories(Path.of("target", "test-homes")), "shopjobs").toAbsolutePath(),
            settings);
        // Waits until the web server answers before the first test runs.
        TestWeb.awaitUp(server);
    }

    @AfterAll
    static void stop() {
        // server stays null if start fails before it is built.
        if (server != null) {
            server.close();
        }
        // The Stripe API base is global, so it is set back after the class.
        Stripe.overrideApiBase(Stripe.LIVE_API_BASE);
        stripe.stop();
    }

    @Test
    void avangateOrderCreatesAccountOrganizationAndOrderDir() throws Exception {
        // The notification's form fields; %5B%5D is an encoded [] that marks the array fields, and
        // no login is sent.
        HttpResponse<String> r = send(server, "POST", "/payment/avg/", null, "REFNO=5101"
            + "&SALEDATE=2026-12-18+17%3A00%3A00&IPN_DATE=20261218170000&ORDERSTATUS=COMPLETE"
            + "&IPN_TOTAL%5B%5D=238.00&CURRENCY=EUR&IPN_PCODE%5B%5D=BCU&IPN_PNAME%5B%5D=Cloud+Space"
            + "&IPN_PID%5B%5D=77&IPN_PRODUCT_OPTIONS_77_VALUE%5B%5D=cu%3D5"
            + "&IPN_PRODUCT_OPTIONS_77_VALUE%5B%5D=1Y&FIRSTNAME=Erika&LASTNAME=Musterfrau"
            + "&COMPANY=&COMPANY_D=Muster+GmbH&COUNTRY_CODE=DE&CUSTOMEREMAIL=erika%40shop.example");
        assertEquals(200, r.statusCode(), r.body());
        // The reply is an <EPAYMENT> confirmation.
        assertTrue(r.body().startsWith("<EPAYMENT>"), r.body());

        DAOProvider dao = server.getServer().getDAOProvider();
        // The new account is named by the CUSTOMEREMAIL field.
        Account erika = dao.getAccountDAO().findByUsername("erika@shop.example");
        assertNotNull(erika);
        Organization org = dao.getOrganizationDAO().findByID(erika.getOrganizationOID());
        // The blank COMPANY falls back to COMPANY_D
        assertEquals("Muster GmbH", org.getName());
        // The product option cu=5 gives 5 users.
        assertEquals(5, org.getMaxUsers());
        assertTrue(erika.isAdminOfOwnOrganization());
        // The order is kept in the maintenance folder under a directory named after REFNO;
        // try-with-resources closes the walk's stream.
        try (Stream<Path> files = Files.walk(dao.getMaintenanceFolder().get().getLocalBase())) {
            assertTrue(files.anyMatch(p -> p.endsWith(Path.of("O-AVG-ID-5101", "Order.avangate"))));
        }
    }

    @Test
    void monthlyResellerInvoicesAreReportedWithTheirAmount() throws Exception {
        DAOProvider dao = server.getServer().getDAOProvider();
        Organization org = new Organization("Kunde Eins");
        org.setMaxUsers(5);
        // 5 * 1024 = 5120 GB of storage.
        org.getOSSubscription().setStorageSizeGB(5 * 1024);
        org.getOSSubscription().setValidTill(new Date(System.currentTimeMillis() + 30L * 86_400_000));
        dao.getOrganizationDAO().store(org);
        Account reseller = new Account();
        reseller.setUsername("reseller@shop.example");
        reseller.addEmail("reseller@shop.example");
        reseller.setOrganizationOID(org.getOID());
        reseller.grant(OrganizationCreatePermission.INSTANCE, new OrganizationAdminPermission(org.getOID()));
        dao.getAccountDAO().store(reseller);
        // The reseller's Stripe customer carries the same email address as the account.
        Customer.create(Map.of("name", "Reseller GmbH", "email", "reseller@shop.example",
            "address", Map.of("country", "DE")), RequestOptions.builder().setApiKey(STRIPE_KEY).build());

        LocalDate now = LocalDate.now();
        // Starts the run for the current month and year.
        HttpResponse<String> r = send(server, "POST", "/api/invoices", ADMIN, "action=createAll&month="
            + now.getMonthValue() + "&year=" + now.getYear());
        assertEquals(200, r.statusCode(), r.body());
        // The report is polled with await until it holds a last run.
        JSONObject last = await("report of the last run", () -> new JSONObject(send(server, "GET",
            "/api/invoices?action=getReport", ADMIN, null).body()).optJSONObject("last"));
        assertEquals(1, last.getInt("invoicesGenerated"));
        // Starter 12.50, 4 extra TB 100.00, 2 accounts 12.50, 1 account (5er) 5.25
        assertEquals(0, new BigDecimal("130.25").compareTo(last.getBigDecimal("totalAmount")));
        // The invoice of the month is found again at Stripe: none is made twice
        r = send(server, "POST", "/api/invoices", ADMIN, "action=create"
            + "&email=reseller%40shop.example&month=" + now.getMonthValue() + "&year=" + now.getYear());
        // A second create for the same reseller and month answers 409.
        assertEquals(409, r.statusCode(), r.body());
        assertTrue(r.body().contains("already exists for reseller@shop.example"), r.body());
    }

    @Test
    void resellerStoresAndReadsItsStripeCustomer() throws Exception {
        // The account gets orgCreatePermission=true, and the reply's id is compared with the
        // customer's accountOID below.
        HttpResponse<String> r = send(server, "POST", "/api/accounts", ADMIN, "action=store"
            + "&username=partner%40shop.example&password=Partn3r%21pw&active=true"
            + "&emails=partner%40shop.example&orgCreatePermission=true");
        assertEquals(201, r.statusCode(), r.body());
        String id = new JSONObject(r.body()).getString("id");
        String partner = "partner@shop.example:Partn3r!pw";
        // The reseller stores its own customer, giving only a name and parts of an address.
        r = send(server, "POST", "/api/customers", partner, "action=storeCustomer&name=Partner+AG"
            + "&addressCity=Bonn&addressCountry=DE");
        assertEquals(201, r.statusCode(), r.body());
        r = send(server, "GET", "/api/customers?action=getCustomer", partner, null);
        assertEquals(200, r.statusCode(), r.body());
        // getCustomer returns the customer as the single entry of ResultSet.Result.
        JSONObject customer = new JSONObject(r.body()).getJSONObject("ResultSet")
            .getJSONArray("Result").getJSONObject(0);
        assertEquals("Partner AG", customer.getString("name"));
        // The account's own address, and the link back to the account
        assertEquals("partner@shop.example", customer.getString("email"));
        assertEquals(id, customer.getString("accountOID"));
        assertEquals("Bonn", customer.getString("addressCity"));
        // Only resellers keep a customer
        send(server, "POST", "/api/accounts", ADMIN, "action=store&username=plain%40shop.example"
            + "&password=Pla1n%21pw&active=true");
        // An account without orgCreatePermission gets 412.
        assertEquals(412, send(server, "POST", "/api/customers", "plain@shop.example:Pla1n!pw",
            "action=storeCustomer&name=Plain").statusCode());
    }

    @Test
    void theShopPageListsTheVisibleProducts() throws Exception {
        ProductDAO products = server.getServer().getDAOProvider().getProductDAO();
        // Visible, with a monthly price in EUR.
        Product cloud = new Product();
        cloud.setArticleNo("CS-100");
        cloud.setName("Cloud Space 100");
        cloud.setPrice1M(new BigDecimal("4.99"));
        cloud.setCurrencyCode("EUR");
        cloud.setVisible(true);
        products.store(cloud);
        // Stored without setVisible(true), and expected to stay off the page.
        Product retired = new Product();
        retired.setArticleNo("OLD-1");
        retired.setName("Retired Plan");
        products.store(retired);

        // The shop page needs no login.
        HttpResponse<String> r = send(server, "GET", "/shop/", null, null);
        assertEquals(200, r.statusCode(), r.body());
        assertTrue(r.body().contains("<td>Cloud Space 100</td>"), r.body());
        // The price appears as 4.99 followed by the euro sign.
        assertTrue(r.body().contains("4.99 \u20ac"), r.body());
        assertFalse(r.body().contains("Retired Plan"), r.body());
    }

    @Test
    void avangateHashCommandPrintsTheSampleConfirmation() throws Exception {
        // ToolRun.java starts AvangateOrderServlet as a Java program; exit code 0 is required,
        // with its error output as the message.
        ToolRun run = ToolRun.java(Path.of("target"), List.of(), AvangateOrderServlet.class);
        assertEquals(0, run.exitCode, run.err);
        // HMAC-MD5 of the lengths and values of licence code, expiry date and date
        Mac mac = Mac.getInstance("HmacMD5");
        // The expected hash is computed here with a fixed key and input, hex-encoded in lower
        // case, and must equal the printed confirmation once it is trimmed.
        mac.init(new SecretKeySpec("AABBCCDDEEFF".getBytes(StandardCharsets.UTF_8), "HmacMD5"));
        String hash = HexFormat.of().formatHex(mac.doFinal(
            "103C343D0FAF102005-03-031420081117145935".getBytes(StandardCharsets.UTF_8)));
        assertEquals("<EPAYMENT>20081117145935|" + hash + "</EPAYMENT>", run.out.trim());
    }
}
