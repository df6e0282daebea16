/*
 * Receives the payment provider's server-to-server notifications as form POSTs, authenticates
 * them, and acts on them. doPost first needs the configured secret key. It then reads and parses
 * the raw body once, checks the HMAC-MD5 signature over the values, and wraps the request so later
 * parameter lookups use the parsed values. A request without LICENSE_CODE is an order
 * notification: its invoice is stored or, once complete, run through invoice processing. Otherwise
 * it is a license change, which updates an invoice already on file and reprocesses it. Each
 * acknowledgment is an EPAYMENT string signed with the same key, so signing, verification and
 * acknowledgment all depend on that one configuration entry.
 */
package de.prinonor.powerfolder.server.web.avangate;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.plugin.Plugin;
import de.prinonor.powerfolder.pro.register.domain.Invoice;
import de.prinonor.powerfolder.pro.register.domain.Item;
import de.prinonor.powerfolder.server.order.source.InvoiceOrderSource;
import de.prinonor.powerfolder.server.order.source.OrderSource;
import de.prinonor.powerfolder.server.order.source.ParameterOrderSource;
import de.prinonor.powerfolder.server.order.InvoicePaths;
import de.prinonor.powerfolder.server.order.OrderAwarePlugin;
import de.prinonor.powerfolder.server.archive2.AdminNotifier;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.web.core.AbstractWebServlet;
import de.prinonor.powerfolder.util.Convert;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Waiter;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.bouncycastle.util.encoders.Hex;

/**
 * Servlet to handle avangate notifications. Workflow:
 * <ol>
 * <li>Order notification: Store the invoice or, once complete, process the order.
 * <li>License change notification: Update the license of the user
 * </ol>
 */
public class AvangateNotificationServlet extends AbstractWebServlet {
    /**
     * URL to the avangate order.
     */
    public static final String AVANGATE_ORDER_INFO_URL
        = "https://secure.avangate.com/cpanel/order_info.php?refno=";
    private static final long POLL_DELAY_MS = 100;

    /**
     * Gives the 14-digit local timestamp that opens each acknowledgment and is part of its signed
     * text.
     */
    private static final String TIMESTAMP_FORMAT = "yyyyMMddHHmmss";
    /**
     * Parses EXPIRATION_DATE at midnight in the JVM default time zone when the days a license
     * stays valid are computed.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public AvangateNotificationServlet(Controller controller) {
        super(controller);
    }

    // Handlers ***************************************************************

    /**
     * Handle GET requests. Only POST is accepted.
     */
    @Override
    protected void doGet(HttpServletRequest request,
                         HttpServletResponse response)
            throws ServletException, IOException {
        // Notifications arrive only as POSTs, so GET gets a 405 with no processing.
        response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
    }

    /**
     * Handle POST requests.
     */
    @Override
    protected void doPost(HttpServletRequest request,
                          HttpServletResponse response)
            throws ServletException, IOException {
        // The key is checked before the body is read, so an unconfigured server answers 503
        // without consuming or parsing anything.
        String secretKey = ConfigurationServerEntry.AVG_SECRECT_KEY
                .getValue(getController());
        if (StringUtils.isBlank(secretKey)) {
            logWarning(request.getRemoteAddr() + ": Avangate notification "
                    + "refused, "
                    + ConfigurationServerEntry.AVG_SECRECT_KEY.getConfigKey()
                    + " not set");
            response.sendError(503);
            return;
        }

        // Authenticate the notification before we reply to it in any way.
        String charset = StringUtils.isBlank(request.getCharacterEncoding())
                ? "UTF-8" : request.getCharacterEncoding();
        // An IllegalArgumentException from percent-decoding, for example a truncated escape like
        // %4, is treated like an empty body and ends in the 403 below.
        List<String[]> formParams;
        try {
            formParams = readFormParameters(request, charset);
        } catch (IllegalArgumentException malformed) {
            formParams = Collections.emptyList();
        }
        // With no parameters there is no HASH and no pre-image, so the request cannot be
        // authenticated and is refused before any other response.
        if (formParams.isEmpty()) {
            logWarning(request.getRemoteAddr() + ": Avangate notification "
                    + "refused, body empty, too large or malformed - "
                    + "signature not verifiable");
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }
        // Verification runs on the values in submission order, which getParameterMap of a
        // container does not promise to keep.
        if (!isHashValid(formParams, secretKey)) {
            logWarning(request.getRemoteAddr()
                    + ": Avangate notification refused, invalid or missing HASH");
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }

        // Wrap the pre-parsed params so the getParameter(...) calls
        // below work unchanged.
        HttpServletRequest wrappedRequest = new FormParameterRequest(request,
                formParams);

        // Only presence counts: LICENSE_CODE sent with an empty value is not null and still
        // selects the license change branch.
        boolean licenseNotification = wrappedRequest
                .getParameter("LICENSE_CODE") != null;

        try {
            log().info("Received Avangate order: "
                    + ClientRequests.dumpRequest(wrappedRequest));

            // The acknowledgment is built before any processing, so its timestamp is taken on
            // arrival. A field it needs that is missing throws here, which skips processing and
            // reaches reportFailedOrder.
            String ePaymentResponse = buildEpaymentResponse(wrappedRequest);
            if (!licenseNotification) {
                // It's and ORDER notification

                OrderSource orderSource = new ParameterOrderSource(wrappedRequest
                        .getParameterMap());
                // ParameterOrderSource builds the invoice straight from the notification fields.
                Invoice invoice = orderSource.getInvoice();
                // Status matching ignores case, so complete and COMPLETE both count. Any other
                // status with no license reference stores nothing and processes nothing, yet is
                // still logged as processed and acknowledged.
                boolean complete = "COMPLETE".equalsIgnoreCase(wrappedRequest
                        .getParameter("ORDERSTATUS"));
                // An invoice that already carries a license reference is overwritten in the DAO
                // without running the processing plugins.
                if (StringUtils.isNotBlank(invoice.getLicenseReference())) {
                    // License ID already known. Replace it (overwrite)
                    getDAOProvider().getInvoiceDAO()
                            .store(invoice);
                } else if (complete) {
                    // License ID not known. Create new.
                    runInvoiceProcessing(orderSource);
                }
                logProcessedOrder(wrappedRequest, "Order #"
                        + wrappedRequest.getParameter("REFNO"));
                // The acknowledgment is written only after storing or processing returned without
                // an exception.
                response.getWriter().write(ePaymentResponse);
            } else {
                // Its a LICENSE CHANGE notification
                String newLicenseReference = wrappedRequest
                        .getParameter("LICENSE_CODE");

                // Wait up to a minute. Give chance for order to be written.
                Waiter waiter = new Waiter(60000);
                Invoice invoice;
                // Polls the DAO until an invoice with this license reference appears or the 60000
                // ms Waiter times out. The license notification may arrive before the order
                // notification for the same purchase has been stored.
                while ((invoice = getDAOProvider().getInvoiceDAO()
                        .findByLicenseReference(newLicenseReference)) == null
                        && !waiter.isTimeout()) {
                    waiter.waitABit();
                }
                // After a timeout the notification is still acknowledged, so it is only logged as
                // unprocessed.
                if (invoice == null) { // Report failed order processing.
                    logUnprocessedOrder(wrappedRequest, "Order with "
                            + "license reference number "
                            + newLicenseReference + " not available yet");
                    response.getWriter().write(ePaymentResponse);
                    return;
                }
                // Only extend if still active and valid
                String status = wrappedRequest.getParameter("STATUS");
                String disabled = wrappedRequest.getParameter("DISABLED");
                String expired = wrappedRequest.getParameter("EXPIRED");
                // All three must match: STATUS ACTIVE, and DISABLED and EXPIRED both "0". A
                // missing field fails the match because equalsIgnoreCase on a null argument
                // returns false.
                boolean valid
                        = "ACTIVE".equalsIgnoreCase(status)
                        && "0".equalsIgnoreCase(disabled)
                        && "0".equalsIgnoreCase(expired);
                if (!valid) {
                    // Do not process inactive/disabled/expired
                    logUnprocessedOrder(wrappedRequest,
                            "AVG license change notification "
                                    + newLicenseReference
                                    + ": Inactive, disabled or expired");
                    // Inactive licenses still get a signed acknowledgment, built again here, so
                    // this one carries a fresh timestamp.
                    response.getWriter().write(buildEpaymentResponse(wrappedRequest));
                    return;
                }

                // Calculate days valid
                long daysValid = -1;
                String expirationDateStr = wrappedRequest
                        .getParameter("EXPIRATION_DATE");
                // Dates containing 9999 skip the calculation. daysValid then stays -1 and the
                // items keep their existing days.
                if (expirationDateStr != null
                        && !expirationDateStr.contains("9999")) { // Not LT
                    // Whole days from now until the expiry midnight, truncated, plus one. If the
                    // expiry is 9.5 days ahead, 9.5 truncates to 9, and 9 + 1 gives 10. If it
                    // passed half a day ago, -0.5 truncates toward zero to 0, and 0 + 1 gives 1. A
                    // date that cannot be parsed throws ParseException into the general failure
                    // handler.
                    daysValid = (new SimpleDateFormat(DATE_FORMAT).parse(wrappedRequest
                            .getParameter("EXPIRATION_DATE")).getTime() - System
                            .currentTimeMillis()) / 1000 / 60 / 60 / 24 + 1;

                    String gracePeriod = wrappedRequest
                        .getParameter("LICENSE_GRACE_PERIOD");
                    // The grace period adds whole days. With 10 days left and "14" the result is
                    // 24. A non-numeric value is logged and the unextended count is kept.
                    if (StringUtils.isNotBlank(gracePeriod)) {
                        try {
                            daysValid += Integer.valueOf(gracePeriod);
                        } catch (Exception e) {
                            logSevere("Unable to parse license grace period: "
                                    + gracePeriod + " of " + licenseNotification + ". "
                                    + e);
                        }
                    }
                }

                String email = wrappedRequest.getParameter("EMAIL");
                // The email becomes the target username of every item on the invoice. A count that
                // is not positive leaves each item's days as they were.
                if (!StringUtils.isBlank(email)) {
                    for (Item item : invoice.getItems()) {
                        item.setTargetUsername(email);
                        if (daysValid > 0) {
                            item.setDaysValid((int) daysValid);
                        }
                    }
                    // The receiver's first name line becomes FIRST_NAME and LAST_NAME joined by a
                    // space, and the second line becomes COMPANY.
                    invoice
                            .getReceiver()
                            .setName1(
                                    wrappedRequest.getParameter("FIRST_NAME")
                                            + " "
                                            + wrappedRequest
                                                    .getParameter("LAST_NAME"));
                    invoice.getReceiver().setName2(
                            wrappedRequest.getParameter("COMPANY"));
                    // The invoice loaded and changed above is processed directly rather than
                    // rebuilt from the request parameters.
                    runInvoiceProcessing(new InvoiceOrderSource(invoice));
                    // Log result
                    logProcessedOrder(wrappedRequest, "License #"
                            + newLicenseReference);

                    // Write response.
                    response.getWriter().write(ePaymentResponse);
                } else {
                    // In this branch nothing is written, so the response body carries no EPAYMENT
                    // acknowledgment.
                    logUnprocessedOrder(wrappedRequest,
                            "AVG license change notification "
                                    + newLicenseReference
                                    + ": End user Email not set.");
                }
            }
        } catch (InvoicePaths.OrderProcessingException e) {
            // Log a warning on this, but do not report a fail to AVG.
            logUnprocessedOrder(wrappedRequest,
                    "AVG order ("
                            + wrappedRequest.getParameter("REFNO") + ")");
            // A processing failure from InvoicePaths is still acknowledged, so only a warning is
            // logged and no admin email goes out.
            response.getWriter().write(buildEpaymentResponse(wrappedRequest));
        } catch (Exception e) {
            // Any other exception, including an unconfigured key thrown from
            // buildEpaymentResponse, is logged and emailed to the admin, and no acknowledgment is
            // written.
            reportFailedOrder(wrappedRequest, e);
        }
    }

    // Internals **************************************************************

    /**
     * Runs invoice processing to add the license to the respective customer.
     *
     * @param orderSource the order source for the processor
     */
    private void runInvoiceProcessing(OrderSource orderSource) {
        // Every loaded plugin that implements OrderAwarePlugin is registered before process()
        // runs. Customer and admin notifications are turned off for notification-driven
        // processing, and process() runs on the request thread.
        InvoicePaths xp = new InvoicePaths(getController(), getDAOProvider(),
            orderSource);

        for (Plugin plugin : getController().getPluginManager().getPlugins()) {
            if (plugin instanceof OrderAwarePlugin) {
                xp.addPlugin((OrderAwarePlugin) plugin);
            }
        }
        xp.setNotifyCustomer(false);
        xp.setNotifyAdmin(false);
        xp.process();
    }

    /**
     * Reports a failed order via email.
     *
     * @param request the request that caused the error
     * @param t       the throwable that cause it
     */
    private void reportFailedOrder(HttpServletRequest request, Throwable t) {
        // The report holds the exception text, each stack frame on its own line, and a dump of the
        // request, and it is both logged as severe and emailed to the admin address.
        AdminNotifier notifer = AdminNotifier.getInstance(getController());

        StringBuilder builder = new StringBuilder("");
        builder.append("Reason: ");
        builder.append(t.toString() + '\n');
        for (StackTraceElement e : t.getStackTrace()) {
            builder.append(e.toString() + '\n');
        }
        builder.append('\n');

        builder.append("\n\nHTTP request:\n");
        builder.append(ClientRequests.dumpRequest(request));

        // Send
        String orderRef = request.getParameter("REFNO");
        logSevere("Failed order: " + orderRef + ". " + builder.toString());
        notifer.sendEmail(notifer.getAdminAddress(), "Failed to process AVG order (" + orderRef + ")", builder.toString());
    }

    /**
     * Logs at info level with the request dump attached, and sends no email.
     */
    private void logProcessedOrder(HttpServletRequest request,
                                   String reference) {
        AdminNotifier notifer = AdminNotifier.getInstance(getController());

        StringBuilder builder = new StringBuilder("");
        builder.append("HTTP request:\n");
        builder.append(ClientRequests.dumpRequest(request));

        // Log
        logInfo("Processed order: " + reference + ". " + builder.toString());
    }

    /**
     * Logs at warning level with the request dump attached, and sends no email.
     */
    private void logUnprocessedOrder(HttpServletRequest request,
                                     String reference) {
        AdminNotifier notifer = AdminNotifier.getInstance(getController());

        StringBuilder builder = new StringBuilder("");
        builder.append("HTTP request:\n");
        builder.append(ClientRequests.dumpRequest(request));

        // Log
        logWarning("Unprocessed order: " + reference + ". " + builder.toString());
    }

    /**
     * Builds the signed acknowledgment <EPAYMENT>timestamp|hash</EPAYMENT>. Each signed field is
     * prefixed by its length in chars. With LICENSE_CODE "ABC" and EXPIRATION_DATE "2030-01-01"
     * the text starts "3ABC102030-01-01", and then "14" plus the 14-digit timestamp is appended.
     */
    private String buildEpaymentResponse(HttpServletRequest request) {
        String secretKey = ConfigurationServerEntry.AVG_SECRECT_KEY
                .getValue(getController());
        if (StringUtils.isBlank(secretKey)) {
            throw new IllegalStateException("Avangate secrect key not set in config. "
                    + "Please configure '"
                    + ConfigurationServerEntry.AVG_SECRECT_KEY.getConfigKey()
                    + "'");
        }
        // Write up the response
        String licenseReference = request.getParameter("LICENSE_CODE");
        // A LICENSE_CODE parameter picks the license layout, which signs license code and
        // expiration date. Without it, the first product id, first product name and IPN_DATE are
        // signed.
        if (licenseReference != null) {
            // API 5.0
            // Build string to hash
            String expirationDate = request.getParameter("EXPIRATION_DATE");
            String dateSeqStr = new SimpleDateFormat(TIMESTAMP_FORMAT).format(new Date());
            String license = licenseReference.length() + licenseReference
                    + expirationDate.length() + expirationDate;

            String stringToHash = license + dateSeqStr.length() + dateSeqStr;

            String hash = hmacMd5Hex(stringToHash, secretKey);
            return "<EPAYMENT>" + dateSeqStr + "|" + hash + "</EPAYMENT>";
        }

        // Pre 5.0
        // Build string to hash
        String prodId = request.getParameter("IPN_PID[]");
        String productName = request.getParameter("IPN_PNAME[]");
        String ipnDate = request.getParameter("IPN_DATE");
        String dateSeqStr = new SimpleDateFormat(TIMESTAMP_FORMAT).format(new Date());
        String dataString = prodId.length() + prodId + productName.length() + productName
                + ipnDate.length() + ipnDate;
        String stringToHash = dataString + dateSeqStr.length()
            + dateSeqStr;

        String hash = hmacMd5Hex(stringToHash, secretKey);
        return "<EPAYMENT>" + dateSeqStr + "|" + hash + "</EPAYMENT>";
    }

    /**
     * Prints an acknowledgment for fixed inputs and a fixed key, using the license layout. The
     * timestamp is fixed too, so the output is the same on every run. The arguments are ignored.
     */
    public static void printSampleResponse(String... args) {
        String invoiceReference = "3C343D0FAF";
        String expirationDate = "2005-03-03";

        String dateSeqStr = "20081117145935"; // TIMESTAMP FORMAT
        String dataString = invoiceReference.length() + invoiceReference + expirationDate.length()
                + expirationDate;
        String stringToHash = dataString + dateSeqStr.length() + dateSeqStr;

        String hash = hmacMd5Hex(stringToHash, "AABBCCDDEEFF");

        System.out.println("<EPAYMENT>" + dateSeqStr + "|" + hash + "</EPAYMENT>");
    }

    // Form POST authentication helpers **************************************

    /** Maximum accepted form body size, in bytes. */
    private static final int MAX_FORM_BODY_BYTES = 1024 * 1024;

    /**
     * Reads and parses a {@code application/x-www-form-urlencoded} request body
     * without going through {@link HttpServletRequest#getParameter}, so the
     * signature can be checked against the parameters in submission order.
     *
     * @return the parsed parameters in submission order, or an empty list if the
     *         body is empty or larger than {@value #MAX_FORM_BODY_BYTES} bytes
     */
    private static List<String[]> readFormParameters(HttpServletRequest request,
                                                     String charset)
            throws IOException {
        // Reading one byte past the limit tells a body of exactly 1 MiB, which is accepted, from a
        // longer one, which is rejected.
        byte[] bodyBytes = request.getInputStream()
                .readNBytes(MAX_FORM_BODY_BYTES + 1);
        if (bodyBytes.length > MAX_FORM_BODY_BYTES) {
            return Collections.emptyList();
        }
        // Decode as ISO-8859-1 so the raw bytes round-trip to their literal
        // characters, then percent-decode each token with the given charset.
        String body = new String(bodyBytes, StandardCharsets.ISO_8859_1);
        // Decoding as ISO-8859-1 maps each byte to exactly one char, so percent escapes and raw
        // bytes survive until URLDecoder applies the real charset.
        return parseFormBody(body, charset);
    }

    /**
     * Splits a raw {@code &}-separated {@code application/x-www-form-urlencoded}
     * body into decoded name/value pairs. Pure parsing step, package-visible so
     * it can be unit-tested without a container or servlet stack.
     */
    static List<String[]> parseFormBody(String body, String charset)
            throws IOException {
        List<String[]> params = new ArrayList<>();
        // Empty segments such as the gap in a=1&&b=2 are skipped. Only the first '=' splits a
        // pair, so a=b=c gives value b=c, and a segment with no '=' gets an empty value.
        // URLDecoder also turns '+' into a space.
        for (String segment : body.split("&")) {
            if (segment.isEmpty()) {
                continue;
            }
            int eq = segment.indexOf('=');
            String name
                    = eq < 0 ? segment : segment.substring(0, eq);
            String value
                    = eq < 0 ? "" : segment.substring(eq + 1);
            params.add(new String[]{
                    URLDecoder.decode(name, charset),
                    URLDecoder.decode(value, charset)});
        }
        return params;
    }

    /**
     * Verifies the Avangate HMAC-MD5 signature over the parameter values
     * (each value prefixed by its UTF-8 byte length, in submission order,
     * excluding the {@code HASH} field itself).
     */
    static boolean isHashValid(List<String[]> params, String secretKey) {
        // If HASH occurs more than once, the last one is compared.
        String receivedHash = null;
        StringBuilder preImage = new StringBuilder();
        for (String[] nameValue : params) {
            if ("HASH".equals(nameValue[0])) {
                receivedHash = nameValue[1];
            } else {
                // Each value's length is counted in UTF-8 bytes, not chars. For values abc and ü,
                // in that order, the pre-image is 3abc2ü. Parameter names are never signed.
                preImage.append(nameValue[1].getBytes(StandardCharsets.UTF_8).length)
                        .append(nameValue[1]);
            }
        }
        if (StringUtils.isBlank(receivedHash)) {
            return false;
        }
        // Hex.encode gives lowercase hex, so the received hash is trimmed and lowercased before
        // comparing. MessageDigest.isEqual compares in time independent of where the bytes differ.
        String calculatedHash = hmacMd5Hex(preImage.toString(), secretKey);
        byte[] calculatedBytes
                = calculatedHash.getBytes(StandardCharsets.US_ASCII);
        byte[] receivedBytes = receivedHash.trim()
                .toLowerCase().getBytes(StandardCharsets.US_ASCII);
        return MessageDigest.isEqual(calculatedBytes, receivedBytes);
    }

    /**
     * HMAC-MD5 with the UTF-8 bytes of the secret as key, returned as 32 lowercase hex chars. JCA
     * errors are rethrown unchecked, which doPost's general handler catches.
     */
    private static String hmacMd5Hex(String input, String secretKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(Convert.UTF8), "HmacMD5");
            Mac mac = Mac.getInstance(key.getAlgorithm());
            mac.init(key);

            byte[] bytes = mac.doFinal(input.getBytes(Convert.UTF8));
            return new String(Hex.encode(bytes));
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            throw new IllegalStateException("Unable to calculate hmacmd5 for input " + input + ". " + e);
        }
    }

    /**
     * {@link HttpServletRequestWrapper} serving form parameters from a
     * pre-parsed body, so {@link #getParameter(String)} resolves them without
     * re-reading the (already consumed) input stream.
     */
    private static class FormParameterRequest extends HttpServletRequestWrapper {
        /**
         * Maps each name to all its values in first-seen order. The input stream has already been
         * consumed by readFormParameters, so these parsed values are the only parameter source.
         */
        private final Map<String, String[]> parameters
                = new LinkedHashMap<>();

        FormParameterRequest(HttpServletRequest request, List<String[]> params) {
            super(request);
            Map<String, List<String>> collected = new LinkedHashMap<>();
            for (String[] nameValue : params) {
                // Repeated names such as IPN_PID[] gather their values in submission order under
                // one key.
                collected.computeIfAbsent(nameValue[0],
                        name -> new ArrayList<>()).add(nameValue[1]);
            }
            collected.forEach((name, values) ->
                    parameters.put(name, values.toArray(new String[0])));
        }

        @Override
        public String getParameter(String name) {
            String[] values = parameters.get(name);
            // Returns the first value, matching the servlet contract for multi-valued parameters,
            // and null for unknown names.
            return values == null || values.length == 0 ? null : values[0];
        }

        @Override
        public String[] getParameterValues(String name) {
            // Returns null for unknown names. The returned array is the stored one, not a copy.
            return parameters.get(name);
        }

        @Override
        public Map<String, String[]> getParameterMap() {
            // The view cannot be modified, but the value arrays inside it are still the stored
            // ones.
            return Collections.unmodifiableMap(parameters);
        }

        @Override
        public Enumeration<String> getParameterNames() {
            return Collections.enumeration(parameters.keySet());
        }
    }
}
