/*
 * Stand-in for the Stripe API (api.stripe.com), which this machine cannot reach.
 * A small HTTP server on loopback that keeps customers, tax ids, payment methods, payment
 * intents, invoice items, invoices, the product catalogue (products and prices), subscriptions
 * and checkout sessions in memory and answers in Stripe's JSON shapes, as
 * stripe-java parses them. Only the endpoints the project calls are served. Point the
 * project at it with -Dstripe.api.base=<base url> (or Stripe.overrideApiBase). It accepts
 * test secret keys (sk_test_..., rk_test_...) only.
 * Billing answers unpaid: invoices stay open and payments are declined, unless code among
 * the tests calls setPaymentsSucceed(true); a checkout session stays open and unpaid, so it
 * never starts a subscription.
 *
 *   java -cp ... stubs.stripe.StripeStandIn [port]
 */
package stubs.stripe;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StripeStandIn {

    private static final Pattern KEY = Pattern.compile("(sk|rk)_test_[A-Za-z0-9_]+");
    private static final String ID_CHARS =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JSONObject> customers = new LinkedHashMap<>();
    private final Map<String, JSONObject> taxIds = new LinkedHashMap<>();
    private final Map<String, JSONObject> paymentMethods = new LinkedHashMap<>();
    private final Map<String, JSONObject> paymentIntents = new LinkedHashMap<>();
    private final Map<String, JSONObject> invoiceItems = new LinkedHashMap<>();
    private final Map<String, JSONObject> invoices = new LinkedHashMap<>();
    private final Map<String, JSONObject> products = new LinkedHashMap<>();
    private final Map<String, JSONObject> prices = new LinkedHashMap<>();
    private final Map<String, JSONObject> subscriptions = new LinkedHashMap<>();
    private final Map<String, JSONObject> checkoutSessions = new LinkedHashMap<>();
    private volatile boolean paymentsSucceed;

    private StripeStandIn(int port) throws IOException {
        server = HttpServer.create(
            new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/", this::handle);
        server.start();
    }

    /** Starts a stand-in on the loopback port (0 picks a free one). */
    public static StripeStandIn start(int port) throws IOException {
        return new StripeStandIn(port);
    }

    public static void main(String[] args) throws IOException {
        StripeStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 12111);
        System.out.println("Stripe stand-in listening on " + standIn.getBaseUrl());
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Billing is unpaid unless a test turns this on. */
    public void setPaymentsSucceed(boolean paymentsSucceed) {
        this.paymentsSucceed = paymentsSucceed;
    }

    // HTTP ------------------------------------------------------------------

    private static final class ApiError extends Exception {
        final int status;
        final String type;
        final String code;

        ApiError(int status, String type, String code, String message) {
            super(message);
            this.status = status;
            this.type = type;
            this.code = code;
        }
    }

    private static ApiError missing(String what, String id) {
        return new ApiError(404, "invalid_request_error", "resource_missing",
            "No such " + what + ": '" + id + "'");
    }

    private static ApiError invalid(String message) {
        return new ApiError(400, "invalid_request_error", "parameter_invalid", message);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject body;
        try {
            // Headers such as Idempotency-Key and Stripe-Version are never read, so a retried POST
            // creates a second object, where Stripe replays the first answer for the same
            // idempotency key.
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String key = "";
            if (auth != null && auth.startsWith("Bearer ")) {
                key = auth.substring(7);
            } else if (auth != null && auth.startsWith("Basic ")) {
                key = new String(Base64.getDecoder().decode(auth.substring(6).trim()),
                    StandardCharsets.UTF_8).replaceFirst(":.*$", "");
            }
            // The error message echoes the key in full, where Stripe masks all but its last
            // characters.
            if (!KEY.matcher(key).matches()) {
                throw new ApiError(401, "invalid_request_error", null,
                    "Invalid API Key provided: " + key);
            }
            Map<String, Object> params = decodeForm(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                byte[] form = exchange.getRequestBody().readAllBytes();
                params.putAll(decodeForm(new String(form, StandardCharsets.UTF_8)));
            }
            String[] path = exchange.getRequestURI().getPath().substring(4).split("/");
            synchronized (this) {
                body = route(exchange.getRequestMethod(), path, params);
            }
        } catch (ApiError e) {
            status = e.status;
            JSONObject error = new JSONObject().put("type", e.type).put("message", e.getMessage());
            if (e.code != null) {
                error.put("code", e.code);
            }
            body = new JSONObject().put("error", error);
        } catch (RuntimeException e) {
            status = 500;
            body = new JSONObject().put("error", new JSONObject()
                .put("type", "api_error").put("message", String.valueOf(e)));
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("Request-Id", "req_" + newId(""));
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject route(String method, String[] p, Map<String, Object> params)
        throws ApiError
    {
        String res = p[0];
        boolean get = "GET".equals(method);
        boolean post = "POST".equals(method);
        boolean delete = "DELETE".equals(method);
        if (res.equals("customers")) {
            if (p.length == 1 && get) {
                return list("/v1/customers", customers, params,
                    c -> matchesParam(c, "email", params), this::customerView);
            }
            if (p.length == 1 && post) {
                return customerView(createCustomer(params), params);
            }
            if (p.length == 2 && p[1].equals("search") && get) {
                return search("/v1/customers/search", customers, params, this::customerView);
            }
            JSONObject customer = customers.get(p.length > 1 ? p[1] : "");
            if (customer == null) {
                throw missing("customer", p.length > 1 ? p[1] : "");
            }
            if (p.length == 2 && get) {
                return customerView(customer, params);
            }
            if (p.length == 2 && post) {
                updateCustomer(customer, params);
                return customerView(customer, params);
            }
            if (p.length == 2 && delete) {
                // Only the customer is removed: its tax ids, payment methods and invoices stay,
                // and a later GET gives resource_missing, whereas Stripe cancels the customer's
                // subscriptions and still answers a retrieve with deleted true.
                customers.remove(p[1]);
                return new JSONObject().put("id", p[1]).put("object", "customer").put("deleted", true);
            }
            if (p.length == 3 && p[2].equals("tax_ids") && get) {
                return list("/v1/customers/" + p[1] + "/tax_ids", taxIds, params,
                    t -> p[1].equals(t.optString("customer")), (t, q) -> t);
            }
            if (p.length == 3 && p[2].equals("tax_ids") && post) {
                return createTaxId(p[1], params);
            }
            if (p.length == 4 && p[2].equals("tax_ids") && delete) {
                return deleteTaxId(p[1], p[3]);
            }
        } else if (res.equals("tax_ids") && p.length == 2 && delete) {
            JSONObject taxId = taxIds.get(p[1]);
            return deleteTaxId(taxId == null ? null : taxId.optString("customer"), p[1]);
        } else if (res.equals("payment_methods")) {
            if (p.length == 1 && get) {
                return list("/v1/payment_methods", paymentMethods, params,
                    m -> matchesParam(m, "customer", params) && matchesParam(m, "type", params),
                    (m, q) -> m);
            }
            if (p.length == 1 && post) {
                return createPaymentMethod(params);
            }
            if (p.length == 3 && p[2].equals("attach") && post) {
                JSONObject pm = paymentMethods.get(p[1]);
                if (pm == null) {
                    throw missing("PaymentMethod", p[1]);
                }
                // The method is simply moved to the given customer; Stripe refuses to attach a
                // payment method that already belongs to another customer.
                pm.put("customer", requireCustomer(params).getString("id"));
                return pm;
            }
        } else if (res.equals("payment_intents")) {
            if (p.length == 1 && get) {
                return list("/v1/payment_intents", paymentIntents, params,
                    i -> matchesParam(i, "customer", params), (i, q) -> i);
            }
            if (p.length == 1 && post) {
                return createPaymentIntent(params);
            }
        } else if (res.equals("invoiceitems") && p.length == 1 && post) {
            return createInvoiceItem(params);
        } else if (res.equals("invoices")) {
            if (p.length == 1 && get) {
                return list("/v1/invoices", invoices, params,
                    i -> matchesParam(i, "customer", params) && matchesParam(i, "status", params),
                    (i, q) -> i);
            }
            if (p.length == 1 && post) {
                return createInvoice(params);
            }
            if (p.length == 2 && p[1].equals("search") && get) {
                return search("/v1/invoices/search", invoices, params, (i, q) -> i);
            }
            JSONObject invoice = invoices.get(p.length > 1 ? p[1] : "");
            if (invoice == null) {
                throw missing("invoice", p.length > 1 ? p[1] : "");
            }
            if (p.length == 2 && get) {
                return invoice;
            }
            if (p.length == 3 && p[2].equals("finalize") && post) {
                return finalizeInvoice(invoice);
            }
            if (p.length == 3 && p[2].equals("pay") && post) {
                return payInvoice(invoice);
            }
            if (p.length == 3 && p[2].equals("send") && post) {
                return "draft".equals(invoice.getString("status")) ? finalizeInvoice(invoice) : invoice;
            }
            if (p.length == 2 && delete) {
                if (!"draft".equals(invoice.getString("status"))) {
                    throw invalid("You can only delete draft invoices.");
                }
                invoices.remove(p[1]);
                return new JSONObject().put("id", p[1]).put("object", "invoice").put("deleted", true);
            }
        } else if (res.equals("products") || res.equals("prices")) {
            boolean product = res.equals("products");
            Map<String, JSONObject> all = product ? products : prices;
            if (p.length == 1 && get) {
                return list("/v1/" + res, all, params, o -> matchesParam(o, "product", params)
                    && (!params.containsKey("active")
                        || String.valueOf(o.getBoolean("active")).equals(params.get("active"))),
                    (o, q) -> o);
            }
            if (p.length == 1 && post) {
                return product ? createProduct(params) : createPrice(params);
            }
            // Only list, create and retrieve exist here, so a POST to update a product or price by
            // id falls through to Unrecognized request URL, while Stripe updates both that way.
            if (p.length == 2 && get && all.containsKey(p[1])) {
                return all.get(p[1]);
            }
            if (p.length == 2 && get) {
                throw missing(product ? "product" : "price", p[1]);
            }
        } else if (res.equals("subscriptions")) {
            // Nothing here ever adds a subscription, as POST /v1/subscriptions is not routed and
            // checkout sessions stay unpaid, so this list is always empty and every lookup by id
            // ends in resource_missing; Stripe creates subscriptions through both.
            if (p.length == 1 && get) {
                return list("/v1/subscriptions", subscriptions, params,
                    s -> matchesParam(s, "customer", params) && matchesParam(s, "status", params),
                    (s, q) -> s);
            }
            JSONObject subscription = subscriptions.get(p.length > 1 ? p[1] : "");
            if (subscription == null) {
                throw missing("subscription", p.length > 1 ? p[1] : "");
            }
            if (p.length == 2 && get) {
                return subscription;
            }
            if (p.length == 2 && delete) {
                return subscription.put("status", "canceled");
            }
        } else if (res.equals("checkout") && p.length > 1 && p[1].equals("sessions")) {
            if (p.length == 2 && post) {
                return createCheckoutSession(params);
            }
            JSONObject session = checkoutSessions.get(p.length > 2 ? p[2] : "");
            if (session == null) {
                throw missing("checkout.session", p.length > 2 ? p[2] : "");
            }
            if (p.length == 3 && get) {
                JSONObject view = new JSONObject(session.toString());
                Object expand = params.get("expand");
                if (!(expand instanceof List) || !((List<?>) expand).contains("line_items")) {
                    view.remove("line_items");
                }
                return view;
            }
        } else if (res.equals("billing_portal") && p.length == 2 && p[1].equals("sessions") && post) {
            // The url points back at this server under /p/session/, a path no context here serves,
            // so opening it gives 404; Stripe's url opens its hosted billing portal.
            JSONObject session = newObject("bps_", "billing_portal.session");
            session.put("customer", requireCustomer(params).getString("id"));
            session.put("return_url", params.getOrDefault("return_url", JSONObject.NULL));
            session.put("url", getBaseUrl() + "/p/session/" + session.getString("id"));
            return session;
        }
        throw new ApiError(404, "invalid_request_error", null,
            "Unrecognized request URL (" + method + ": /v1/" + String.join("/", p) + ")");
    }

    // Customers ---------------------------------------------------------------

    private JSONObject createCustomer(Map<String, Object> params) throws ApiError {
        JSONObject c = newObject("cus_", "customer");
        c.put("address", JSONObject.NULL);
        c.put("balance", 0);
        c.put("currency", JSONObject.NULL);
        c.put("default_source", JSONObject.NULL);
        c.put("delinquent", false);
        c.put("description", JSONObject.NULL);
        c.put("email", JSONObject.NULL);
        c.put("invoice_prefix", newId("").substring(0, 8).toUpperCase(Locale.ROOT));
        c.put("invoice_settings", new JSONObject().put("default_payment_method", JSONObject.NULL)
            .put("footer", JSONObject.NULL).put("custom_fields", JSONObject.NULL));
        c.put("name", JSONObject.NULL);
        c.put("phone", JSONObject.NULL);
        c.put("preferred_locales", new JSONArray());
        c.put("shipping", JSONObject.NULL);
        c.put("tax_exempt", "none");
        updateCustomer(c, params);
        customers.put(c.getString("id"), c);
        if (params.get("payment_method") instanceof String) {
            JSONObject pm = paymentMethods.get((String) params.get("payment_method"));
            if (pm == null) {
                throw missing("PaymentMethod", (String) params.get("payment_method"));
            }
            pm.put("customer", c.getString("id"));
        }
        if (params.get("tax_id_data") instanceof List) {
            for (Object data : (List<?>) params.get("tax_id_data")) {
                createTaxId(c.getString("id"), asMap(data));
            }
        }
        return c;
    }

    private void updateCustomer(JSONObject c, Map<String, Object> params) throws ApiError {
        for (String field : new String[]{"name", "email", "phone", "description", "tax_exempt"}) {
            if (params.containsKey(field)) {
                Object value = params.get(field);
                c.put(field, "".equals(value) ? JSONObject.NULL : value);
            }
        }
        if (params.containsKey("address")) {
            Object value = params.get("address");
            if ("".equals(value)) {
                c.put("address", JSONObject.NULL);
            } else {
                JSONObject address = new JSONObject();
                for (String f : new String[]{"city", "country", "line1", "line2", "postal_code",
                    "state"})
                {
                    Object v = asMap(value).get(f);
                    address.put(f, v == null || "".equals(v) ? JSONObject.NULL : v);
                }
                c.put("address", address);
            }
        }
        if (params.containsKey("preferred_locales")) {
            Object value = params.get("preferred_locales");
            c.put("preferred_locales", value instanceof List ? new JSONArray((List<?>) value)
                : new JSONArray());
        }
        if (params.get("invoice_settings") instanceof Map) {
            JSONObject settings = c.getJSONObject("invoice_settings");
            for (Map.Entry<String, Object> e : asMap(params.get("invoice_settings")).entrySet()) {
                settings.put(e.getKey(), "".equals(e.getValue()) ? JSONObject.NULL : e.getValue());
            }
        }
        mergeMetadata(c, params);
    }

    private static void mergeMetadata(JSONObject o, Map<String, Object> params) throws ApiError {
        if (!params.containsKey("metadata")) {
            return;
        }
        Object value = params.get("metadata");
        if ("".equals(value)) {
            o.put("metadata", new JSONObject());
            return;
        }
        // Metadata is not limited here; Stripe caps it at 50 keys, keys of 40 characters and
        // values of 500 characters.
        JSONObject metadata = o.getJSONObject("metadata");
        for (Map.Entry<String, Object> e : asMap(value).entrySet()) {
            if (e.getValue() == null || "".equals(e.getValue())) {
                metadata.remove(e.getKey());
            } else {
                metadata.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
    }

    /** Adds the expandable tax_ids list when expand[] asks for it. */
    private JSONObject customerView(JSONObject c, Map<String, Object> params) {
        JSONObject view = new JSONObject(c.toString());
        Object expand = params.get("expand");
        if (expand instanceof List
            && (((List<?>) expand).contains("tax_ids") || ((List<?>) expand).contains("data.tax_ids")))
        {
            String id = c.getString("id");
            JSONArray data = new JSONArray();
            taxIds.values().stream().filter(t -> id.equals(t.optString("customer")))
                .forEach(data::put);
            view.put("tax_ids", new JSONObject().put("object", "list").put("data", data)
                .put("has_more", false).put("url", "/v1/customers/" + id + "/tax_ids"));
        }
        return view;
    }

    private JSONObject createTaxId(String customerId, Map<String, Object> params)
        throws ApiError
    {
        if (!customers.containsKey(customerId)) {
            throw missing("customer", customerId);
        }
        Object type = params.get("type");
        Object value = params.get("value");
        if (!(type instanceof String) || !(value instanceof String)) {
            throw invalid("Missing required param: " + (type == null ? "type" : "value") + ".");
        }
        JSONObject t = newObject("txi_", "tax_id");
        t.put("customer", customerId);
        t.put("type", type);
        t.put("value", value);
        // The country is the type's first two letters upper-cased, so eu_vat gives EU, and any
        // value is taken unchecked; Stripe validates the value's format and gives the country of
        // the number itself, such as DE for a German VAT id.
        t.put("country", ((String) type).substring(0, 2).toUpperCase(Locale.ROOT));
        // Verification stays pending for good; Stripe moves it to verified or unverified, and uses
        // unavailable for types it does not check.
        t.put("verification", new JSONObject().put("status", "pending")
            .put("verified_address", JSONObject.NULL).put("verified_name", JSONObject.NULL));
        taxIds.put(t.getString("id"), t);
        return t;
    }

    private JSONObject deleteTaxId(String customerId, String id) throws ApiError {
        JSONObject t = taxIds.get(id);
        if (t == null || !t.optString("customer").equals(customerId)) {
            throw missing("tax_id", id);
        }
        taxIds.remove(id);
        return new JSONObject().put("id", id).put("object", "tax_id").put("deleted", true);
    }

    /**
     * Stripe's search query language for the customer fields: clauses joined by AND or by OR
     * (not both), each {@code [-]field:value}, {@code field~value} (substring) or
     * {@code created>n} (also <, >=, <=); fields email, name, phone, created and
     * {@code metadata['key']}.
     */
    private JSONObject search(String url, Map<String, JSONObject> all, Map<String, Object> params,
        View view) throws ApiError
    {
        Object query = params.get("query");
        if (!(query instanceof String) || ((String) query).isBlank()) {
            throw invalid("Missing required param: query.");
        }
        Predicate<JSONObject> filter = parseQuery((String) query);
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject c : all.values()) {
            if (filter.test(c)) {
                hits.add(c);
            }
        }
        // A new or changed object is found at once here, while Stripe's search can trail writes by
        // about a minute.
        Collections.reverse(hits);
        int limit = limit(params);
        int from = 0;
        if (params.get("page") instanceof String) {
            try {
                from = Integer.parseInt((String) params.get("page"));
            } catch (NumberFormatException e) {
                throw invalid("Invalid page: " + params.get("page"));
            }
        }
        JSONArray data = new JSONArray();
        for (int i = from; i < Math.min(hits.size(), from + limit); i++) {
            data.put(view.apply(hits.get(i), params));
        }
        // next_page is the plain offset, so 15 hits at the default limit of 10 give has_more true
        // and next_page "10", where Stripe hands out an opaque token.
        boolean more = from + limit < hits.size();
        return new JSONObject().put("object", "search_result").put("data", data)
            .put("has_more", more).put("next_page", more ? String.valueOf(from + limit) : JSONObject.NULL)
            .put("url", url);
    }

    /**
     * Invoice searches get the same fields, so Stripe invoice fields such as number, total and
     * currency fail to match and give Invalid query here.
     */
    private static final Pattern CLAUSE = Pattern.compile(
        "\\s*(-?)(email|name|phone|customer|status|created|metadata\\[(?:'((?:[^'\\\\]|\\\\.)*)'|\"((?:[^\"\\\\]|\\\\.)*)\")\\])"
            + "\\s*(:|~|>=|<=|>|<)\\s*(?:'((?:[^'\\\\]|\\\\.)*)'|\"((?:[^\"\\\\]|\\\\.)*)\"|(-?\\d+))\\s*");
    private static final Pattern JOINER = Pattern.compile("(AND|OR)\\b");

    private static Predicate<JSONObject> parseQuery(String query) throws ApiError {
        Predicate<JSONObject> result = null;
        String joiner = null;
        int pos = 0;
        while (true) {
            Matcher m = CLAUSE.matcher(query).region(pos, query.length());
            if (!m.lookingAt()) {
                throw invalid("Invalid query near position " + pos + ": " + query);
            }
            Predicate<JSONObject> clause = clause(m);
            if (result == null) {
                result = clause;
            } else if (joiner.equals("AND")) {
                result = result.and(clause);
            } else {
                result = result.or(clause);
            }
            pos = m.end();
            if (pos == query.length()) {
                return result;
            }
            Matcher j = JOINER.matcher(query).region(pos, query.length());
            if (!j.lookingAt() || (joiner != null && !joiner.equals(j.group(1)))) {
                throw invalid("Invalid query (use AND or OR, not both): " + query);
            }
            joiner = j.group(1);
            pos = j.end();
        }
    }

    private static Predicate<JSONObject> clause(Matcher m) throws ApiError {
        boolean negate = !m.group(1).isEmpty();
        String field = m.group(2);
        String metaKey = m.group(3) != null ? unescape(m.group(3))
            : m.group(4) != null ? unescape(m.group(4)) : null;
        String op = m.group(5);
        String value = m.group(6) != null ? unescape(m.group(6))
            : m.group(7) != null ? unescape(m.group(7)) : m.group(8);
        Predicate<JSONObject> p;
        if (field.equals("created")) {
            long n;
            try {
                n = Long.parseLong(value);
            } catch (NumberFormatException e) {
                throw invalid("created takes a number: " + value);
            }
            p = c -> compare(c.getLong("created"), op, n);
        } else {
            if (!op.equals(":") && !op.equals("~")) {
                throw invalid("Operator " + op + " is not supported for " + field);
            }
            if (op.equals("~") && value.length() < 3) {
                throw invalid("Substring search needs at least 3 characters: " + value);
            }
            String wanted = value.toLowerCase(Locale.ROOT);
            p = c -> {
                Object v = metaKey != null ? c.getJSONObject("metadata").opt(metaKey) : c.opt(field);
                if (!(v instanceof String)) {
                    return false;
                }
                String have = ((String) v).toLowerCase(Locale.ROOT);
                return op.equals(":") ? have.equals(wanted) : have.contains(wanted);
            };
        }
        return negate ? p.negate() : p;
    }

    private static boolean compare(long have, String op, long n) {
        switch (op) {
            case ":":
                return have == n;
            case ">":
                return have > n;
            case "<":
                return have < n;
            case ">=":
                return have >= n;
            case "<=":
                return have <= n;
            default:
                return false;
        }
    }

    private static String unescape(String s) {
        return s.replaceAll("\\\\(.)", "$1");
    }

    // Payments and invoices ----------------------------------------------------

    private JSONObject requireCustomer(Map<String, Object> params) throws ApiError {
        Object id = params.get("customer");
        if (!(id instanceof String)) {
            throw invalid("Missing required param: customer.");
        }
        JSONObject customer = customers.get(id);
        if (customer == null) {
            throw missing("customer", (String) id);
        }
        return customer;
    }

    private static long amount(Map<String, Object> params, String name) throws ApiError {
        Object value = params.get(name);
        try {
            long n = Long.parseLong(String.valueOf(value));
            if (n < 0) {
                throw invalid("Invalid " + name + ": " + value);
            }
            return n;
        } catch (NumberFormatException e) {
            throw invalid("Missing or invalid " + name + ": " + value);
        }
    }

    private JSONObject createPaymentMethod(Map<String, Object> params) throws ApiError {
        Object type = params.get("type");
        if (!(type instanceof String)) {
            throw invalid("Missing required param: type.");
        }
        JSONObject pm = newObject("pm_", "payment_method");
        pm.put("type", type);
        pm.put("customer", JSONObject.NULL);
        JSONObject details = new JSONObject();
        Object given = params.get((String) type);
        if (given instanceof Map) {
            Object number = asMap(given).containsKey("iban") ? asMap(given).get("iban")
                : asMap(given).get("number");
            if (number instanceof String && ((String) number).length() >= 4) {
                String s = ((String) number).replace(" ", "");
                // Only last4 is stored in the details; Stripe also returns fields such as brand,
                // exp_month and exp_year for a card.
                details.put("last4", s.substring(s.length() - 4));
            }
        }
        pm.put((String) type, details);
        Object billing = params.get("billing_details");
        pm.put("billing_details", billing instanceof Map ? new JSONObject(asMap(billing))
            : new JSONObject().put("email", JSONObject.NULL).put("name", JSONObject.NULL));
        paymentMethods.put(pm.getString("id"), pm);
        return pm;
    }

    /** Confirming charges the payment method; unpaid mode declines it. */
    private JSONObject createPaymentIntent(Map<String, Object> params) throws ApiError {
        // Zero passes here; Stripe rejects payment intents below its minimum charge amount for the
        // currency.
        long amount = amount(params, "amount");
        Object currency = params.get("currency");
        if (!(currency instanceof String)) {
            throw invalid("Missing required param: currency.");
        }
        JSONObject pi = newObject("pi_", "payment_intent");
        pi.put("amount", amount);
        pi.put("amount_received", 0);
        pi.put("currency", ((String) currency).toLowerCase(Locale.ROOT));
        pi.put("customer", params.containsKey("customer")
            ? requireCustomer(params).getString("id") : JSONObject.NULL);
        pi.put("description", params.getOrDefault("description", JSONObject.NULL));
        pi.put("invoice", JSONObject.NULL);
        pi.put("payment_method", params.getOrDefault("payment_method", JSONObject.NULL));
        pi.put("status", params.containsKey("payment_method") ? "requires_confirmation"
            : "requires_payment_method");
        mergeMetadata(pi, params);
        paymentIntents.put(pi.getString("id"), pi);
        if ("true".equals(params.get("confirm"))) {
            charge(pi);
        }
        return pi;
    }

    private void charge(JSONObject pi) throws ApiError {
        // Without a payment method this answers 402 card_declined, where Stripe refuses the
        // confirm with a 400 about the missing method; with a method only the flag decides here,
        // while in Stripe's test mode the test card chosen decides.
        if (pi.isNull("payment_method") || !paymentsSucceed) {
            pi.put("status", "requires_payment_method");
            pi.put("last_payment_error", new JSONObject().put("type", "card_error")
                .put("code", "card_declined").put("message", "Your card was declined."));
            throw new ApiError(402, "card_error", "card_declined", "Your card was declined.");
        }
        pi.put("status", "succeeded");
        pi.put("amount_received", pi.getLong("amount"));
        pi.remove("last_payment_error");
    }

    private JSONObject createInvoiceItem(Map<String, Object> params) throws ApiError {
        JSONObject customer = requireCustomer(params);
        long amount;
        long quantity = params.containsKey("quantity") ? amount(params, "quantity") : 1;
        if (params.containsKey("amount")) {
            amount = amount(params, "amount");
        } else {
            amount = amount(params, "unit_amount") * quantity;
        }
        JSONObject item = newObject("ii_", "invoiceitem");
        item.put("customer", customer.getString("id"));
        item.put("amount", amount);
        item.put("quantity", quantity);
        // A missing currency becomes eur whatever the customer uses; Stripe falls back to the
        // customer's or the account's default currency.
        item.put("currency", String.valueOf(params.getOrDefault("currency", "eur"))
            .toLowerCase(Locale.ROOT));
        item.put("description", params.getOrDefault("description", JSONObject.NULL));
        item.put("invoice", JSONObject.NULL);
        mergeMetadata(item, params);
        if (params.get("invoice") instanceof String) {
            JSONObject invoice = invoices.get((String) params.get("invoice"));
            if (invoice == null) {
                throw missing("invoice", (String) params.get("invoice"));
            }
            if (!"draft".equals(invoice.getString("status"))) {
                throw invalid("Invoice " + invoice.getString("id") + " is no longer a draft.");
            }
            addLine(invoice, item);
        }
        invoiceItems.put(item.getString("id"), item);
        return item;
    }

    private static void addLine(JSONObject invoice, JSONObject item) {
        item.put("invoice", invoice.getString("id"));
        JSONObject line = new JSONObject().put("id", "il_" + item.getString("id").substring(3))
            .put("object", "line_item").put("amount", item.getLong("amount"))
            .put("currency", item.getString("currency")).put("description", item.opt("description"))
            .put("quantity", item.getLong("quantity")).put("invoice_item", item.getString("id"))
            .put("metadata", item.getJSONObject("metadata"));
        invoice.getJSONObject("lines").getJSONArray("data").put(line);
        long total = invoice.getLong("total") + item.getLong("amount");
        // The invoice takes each added line's currency, so mixed currencies pass and the last one
        // wins; Stripe rejects an item whose currency differs from the invoice's.
        invoice.put("subtotal", total).put("total", total).put("amount_due", total)
            .put("amount_remaining", total).put("currency", item.getString("currency"));
    }

    private JSONObject createInvoice(Map<String, Object> params) throws ApiError {
        JSONObject customer = requireCustomer(params);
        JSONObject invoice = newObject("in_", "invoice");
        String id = invoice.getString("id");
        invoice.put("customer", customer.getString("id"));
        invoice.put("customer_email", customer.opt("email"));
        invoice.put("customer_name", customer.opt("name"));
        // A draft stays a draft until finalize, pay or send is called; Stripe finalizes
        // auto-advancing drafts on its own about an hour after creation.
        invoice.put("status", "draft");
        invoice.put("paid", false);
        invoice.put("amount_paid", 0);
        invoice.put("subtotal", 0).put("total", 0).put("amount_due", 0).put("amount_remaining", 0);
        invoice.put("currency", String.valueOf(params.getOrDefault("currency", "eur"))
            .toLowerCase(Locale.ROOT));
        invoice.put("collection_method",
            params.getOrDefault("collection_method", "charge_automatically"));
        if (params.get("days_until_due") instanceof String) {
            invoice.put("due_date", invoice.getLong("created") + 86400L * amount(params, "days_until_due"));
        } else if (params.get("due_date") instanceof String) {
            invoice.put("due_date", amount(params, "due_date"));
        }
        invoice.put("description", params.getOrDefault("description", JSONObject.NULL));
        invoice.put("number", JSONObject.NULL);
        invoice.put("payment_intent", JSONObject.NULL);
        invoice.put("lines", new JSONObject().put("object", "list").put("data", new JSONArray())
            .put("has_more", false).put("url", "/v1/invoices/" + id + "/lines"));
        mergeMetadata(invoice, params);
        if ("include".equals(params.get("pending_invoice_items_behavior"))) {
            for (JSONObject item : invoiceItems.values()) {
                if (item.isNull("invoice") && customer.getString("id").equals(item.getString("customer"))) {
                    addLine(invoice, item);
                }
            }
        }
        invoices.put(id, invoice);
        return invoice;
    }

    private JSONObject finalizeInvoice(JSONObject invoice) throws ApiError {
        if (!"draft".equals(invoice.getString("status"))) {
            throw invalid("Invoice " + invoice.getString("id") + " is already finalized.");
        }
        JSONObject customer = customers.get(invoice.getString("customer"));
        // Numbers count the numbered invoices of all customers, so a customer's first invoice
        // finalized after two others gets prefix-0003; Stripe numbers per customer by default,
        // starting at 0001.
        long n = invoices.values().stream().filter(i -> !i.isNull("number")).count() + 1;
        invoice.put("number", customer.getString("invoice_prefix") + "-" + String.format("%04d", n));
        invoice.put("status", invoice.getLong("total") == 0 ? "paid" : "open");
        invoice.put("paid", invoice.getLong("total") == 0);
        return invoice;
    }

    /**
     * Charges the customer's default or first payment method through a payment intent. Unpaid
     * mode declines: the invoice stays open.
     */
    private JSONObject payInvoice(JSONObject invoice) throws ApiError {
        if ("draft".equals(invoice.getString("status"))) {
            finalizeInvoice(invoice);
        }
        if (!"open".equals(invoice.getString("status"))) {
            throw invalid("Invoice is already " + invoice.getString("status") + ".");
        }
        String customerId = invoice.getString("customer");
        Object pm = customers.get(customerId).getJSONObject("invoice_settings")
            .opt("default_payment_method");
        if (!(pm instanceof String)) {
            // With no default the first attached payment method in creation order is charged;
            // Stripe picks no arbitrary method, it uses the invoice's, subscription's or
            // customer's default and fails without one.
            pm = paymentMethods.values().stream()
                .filter(m -> customerId.equals(m.opt("customer")))
                .map(m -> (Object) m.getString("id")).findFirst().orElse(null);
        }
        JSONObject pi = invoice.isNull("payment_intent") ? null
            : paymentIntents.get(invoice.getString("payment_intent"));
        if (pi == null) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("amount", String.valueOf(invoice.getLong("amount_remaining")));
            p.put("currency", invoice.getString("currency"));
            p.put("customer", customerId);
            pi = createPaymentIntent(p);
            pi.put("invoice", invoice.getString("id"));
            invoice.put("payment_intent", pi.getString("id"));
        }
        pi.put("payment_method", pm == null ? JSONObject.NULL : pm);
        charge(pi);
        invoice.put("status", "paid").put("paid", true)
            .put("amount_paid", invoice.getLong("total")).put("amount_remaining", 0);
        return invoice;
    }

    // Catalogue and checkout -------------------------------------------------------

    private JSONObject createProduct(Map<String, Object> params) throws ApiError {
        if (!(params.get("name") instanceof String)) {
            throw invalid("Missing required param: name.");
        }
        JSONObject product = newObject("prod_", "product");
        product.put("name", params.get("name"));
        product.put("description", params.getOrDefault("description", JSONObject.NULL));
        product.put("active", !"false".equals(params.get("active")));
        product.put("images", new JSONArray());
        product.put("marketing_features", new JSONArray());
        product.put("default_price", JSONObject.NULL);
        mergeMetadata(product, params);
        products.put(product.getString("id"), product);
        if (params.get("default_price_data") instanceof Map) {
            Map<String, Object> data = new LinkedHashMap<>(asMap(params.get("default_price_data")));
            data.put("product", product.getString("id"));
            product.put("default_price", createPrice(data).getString("id"));
        }
        return product;
    }

    private JSONObject createPrice(Map<String, Object> params) throws ApiError {
        Object productId = params.get("product");
        if (!(productId instanceof String) || !products.containsKey(productId)) {
            throw missing("product", String.valueOf(productId));
        }
        if (!(params.get("currency") instanceof String)) {
            throw invalid("Missing required param: currency.");
        }
        long unitAmount = amount(params, "unit_amount");
        JSONObject price = newObject("price_", "price");
        price.put("product", productId);
        price.put("currency", ((String) params.get("currency")).toLowerCase(Locale.ROOT));
        price.put("unit_amount", unitAmount);
        price.put("unit_amount_decimal", String.valueOf(unitAmount));
        price.put("active", !"false".equals(params.get("active")));
        if (params.get("recurring") instanceof Map) {
            Map<String, Object> recurring = asMap(params.get("recurring"));
            if (!List.of("day", "week", "month", "year").contains(recurring.get("interval"))) {
                throw invalid("Invalid recurring[interval]: " + recurring.get("interval"));
            }
            price.put("recurring", new JSONObject().put("interval", recurring.get("interval"))
                .put("interval_count", recurring.containsKey("interval_count")
                    ? amount(recurring, "interval_count") : 1));
            price.put("type", "recurring");
        } else {
            price.put("recurring", JSONObject.NULL);
            price.put("type", "one_time");
        }
        mergeMetadata(price, params);
        prices.put(price.getString("id"), price);
        return price;
    }

    /** An open, unpaid session; the hosted page it names takes no payment. */
    private JSONObject createCheckoutSession(Map<String, Object> params) throws ApiError {
        if (!(params.get("line_items") instanceof List)) {
            throw invalid("Missing required param: line_items.");
        }
        JSONObject session = newObject("cs_test_", "checkout.session");
        String id = session.getString("id");
        JSONArray items = new JSONArray();
        long total = 0;
        String currency = null;
        for (Object o : (List<?>) params.get("line_items")) {
            Map<String, Object> line = asMap(o);
            JSONObject price = prices.get(String.valueOf(line.get("price")));
            if (price == null) {
                throw missing("price", String.valueOf(line.get("price")));
            }
            long quantity = line.containsKey("quantity") ? amount(line, "quantity") : 1;
            long amount = price.getLong("unit_amount") * quantity;
            total += amount;
            // Each line overwrites currency, so mixed-currency items pass and the last line's
            // currency is reported; Stripe rejects line items in different currencies.
            currency = price.getString("currency");
            items.put(new JSONObject().put("id", "li_" + newId("")).put("object", "item")
                .put("price", price).put("quantity", quantity).put("amount_total", amount)
                .put("currency", currency));
        }
        if (params.get("customer") instanceof String) {
            requireCustomer(params);
        }
        session.put("customer", params.getOrDefault("customer", JSONObject.NULL));
        session.put("mode", params.getOrDefault("mode", "payment"));
        // The session never expires; Stripe expires an open session after 24 hours by default.
        session.put("status", "open");
        session.put("payment_status", "unpaid");
        session.put("amount_total", total);
        session.put("currency", currency == null ? JSONObject.NULL : currency);
        session.put("subscription", JSONObject.NULL);
        session.put("success_url", params.getOrDefault("success_url", JSONObject.NULL));
        session.put("cancel_url", params.getOrDefault("cancel_url", JSONObject.NULL));
        session.put("url", getBaseUrl() + "/c/pay/" + id);
        session.put("line_items", new JSONObject().put("object", "list").put("data", items)
            .put("has_more", false).put("url", "/v1/checkout/sessions/" + id + "/line_items"));
        checkoutSessions.put(id, session);
        return session;
    }

    // Lists, ids, forms ----------------------------------------------------------

    private interface View {
        JSONObject apply(JSONObject o, Map<String, Object> params);
    }

    /** Newest first, with limit, starting_after and ending_before as Stripe pages. */
    private JSONObject list(String url, Map<String, JSONObject> all, Map<String, Object> params,
        Predicate<JSONObject> filter, View view) throws ApiError
    {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject o : all.values()) {
            if (filter.test(o)) {
                items.add(o);
            }
        }
        Collections.reverse(items);
        int limit = limit(params);
        int from = 0;
        int to = items.size();
        if (params.get("starting_after") instanceof String) {
            from = indexOf(items, (String) params.get("starting_after")) + 1;
        } else if (params.get("ending_before") instanceof String) {
            to = indexOf(items, (String) params.get("ending_before"));
            from = Math.max(0, to - limit);
        }
        int end = Math.min(to, from + limit);
        JSONArray data = new JSONArray();
        for (int i = from; i < end; i++) {
            data.put(view.apply(items.get(i), params));
        }
        boolean more = params.get("ending_before") instanceof String ? from > 0 : end < to;
        return new JSONObject().put("object", "list").put("data", data).put("has_more", more)
            .put("url", url);
    }

    private static int indexOf(List<JSONObject> items, String id) throws ApiError {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getString("id").equals(id)) {
                return i;
            }
        }
        throw missing("object", id);
    }

    private static int limit(Map<String, Object> params) throws ApiError {
        if (!params.containsKey("limit")) {
            return 10;
        }
        long limit = amount(params, "limit");
        if (limit < 1 || limit > 100) {
            throw invalid("Invalid limit: must be between 1 and 100");
        }
        return (int) limit;
    }

    private static boolean matchesParam(JSONObject o, String field, Map<String, Object> params) {
        Object wanted = params.get(field);
        return !(wanted instanceof String) || wanted.equals(o.opt(field));
    }

    private JSONObject newObject(String prefix, String object) {
        JSONObject o = new JSONObject();
        o.put("id", newId(prefix));
        o.put("object", object);
        o.put("created", System.currentTimeMillis() / 1000);
        o.put("livemode", false);
        o.put("metadata", new JSONObject());
        return o;
    }

    private String newId(String prefix) {
        StringBuilder b = new StringBuilder(prefix);
        for (int i = 0; i < 14; i++) {
            b.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return b.toString();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) throws ApiError {
        if (!(o instanceof Map)) {
            throw invalid("Expected a hash, got: " + o);
        }
        return (Map<String, Object>) o;
    }

    /**
     * Decodes Stripe's form encoding ({@code a[b][0]=v}, {@code expand[]=v}) into nested maps;
     * maps whose keys are all indexes become lists.
     */
    static Map<String, Object> decodeForm(String form) {
        Map<String, Object> root = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return root;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq),
                StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1),
                StandardCharsets.UTF_8);
            List<String> path = new ArrayList<>();
            int b = key.indexOf('[');
            path.add(b < 0 ? key : key.substring(0, b));
            while (b >= 0) {
                int e = key.indexOf(']', b);
                if (e < 0) {
                    break;
                }
                path.add(key.substring(b + 1, e));
                b = key.indexOf('[', e);
            }
            Map<String, Object> node = root;
            for (int i = 0; i < path.size() - 1; i++) {
                Object next = node.get(path.get(i));
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(path.get(i), next);
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> child = (Map<String, Object>) next;
                node = child;
            }
            String last = path.get(path.size() - 1);
            node.put(last.isEmpty() ? String.valueOf(node.size()) : last, value);
        }
        return (Map<String, Object>) toLists(root);
    }

    private static Object toLists(Object o) {
        if (!(o instanceof Map)) {
            return o;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) o;
        boolean indexed = !map.isEmpty();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            e.setValue(toLists(e.getValue()));
            indexed &= e.getKey().matches("\\d+");
        }
        if (!indexed) {
            return map;
        }
        List<Object> list = new ArrayList<>(map.values());
        return list;
    }
}
