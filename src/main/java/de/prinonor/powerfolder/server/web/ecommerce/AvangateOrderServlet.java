/*
 * Receives webshop notifications over GET or POST and answers each handled one with an <EPAYMENT>
 * confirmation, signed with HMAC-MD5 using the configured secret key. Requests without
 * LICENSE_CODE are order notifications: the parsed invoice is saved when it already carries a
 * license reference, or processed through OrderProcessor when the order status is COMPLETE.
 * Requests with LICENSE_CODE are license change notifications. They wait up to a minute for the
 * matching stored invoice; for an active license with an end-user email, they reassign its items
 * to that email, set their validity and process the invoice as a manual order. Unexpected failures
 * are logged and emailed to the admin.
 */
package de.prinonor.powerfolder.server.web.ecommerce;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.plugin.Plugin;
import de.prinonor.powerfolder.pro.register.domain.Invoice;
import de.prinonor.powerfolder.pro.register.domain.Item;
import de.prinonor.powerfolder.server.shop.OrderProcessor;
import de.prinonor.powerfolder.server.shop.OrderProcessorListener;
import de.prinonor.powerfolder.server.shop.parse.AvangateOrder;
import de.prinonor.powerfolder.server.shop.parse.ManualOrder;
import de.prinonor.powerfolder.server.shop.parse.OrderParser;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.Convert;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Waiter;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.bouncycastle.util.encoders.Hex;

/**
 * Processes orders from Avangate webshop.
 */
public class AvangateOrderServlet extends AbstractPFServlet {

    /**
     * Format for order confirmation date: CONFIRMATION_DATE_FORMAT
     */
    private static final String CONFIRMATION_DATE_FORMAT = "yyyyMMddHHmmss";

    /**
     * Format for license expire date: LICENSE_DATE_FORMAT
     */
    private static final String LICENSE_DATE_FORMAT = "yyyy-MM-dd";

    private static final long serialVersionUID = 100L;

    public final static String VIEW_ORDER_URL =
            "https://secure.avangate.com/cpanel/order_info.php?refno=";

    public AvangateOrderServlet(Controller controller) {
        super(controller);
    }

    /**
     * Service GET requests
     */
    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        doPost(req, resp);
    }

    /**
     * Service POST requests
     */
    @Override
    protected void doPost(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException
    {
        String encondig = request.getCharacterEncoding();
        if (StringUtils.isBlank(encondig)) {
            encondig = "UTF-8";
        }
        // The presence of LICENSE_CODE alone separates license change notifications from order
        // notifications.
        boolean lcn = request.getParameter("LICENSE_CODE") != null;
        try {
            log().info(
                "Received Avangate order: "
                    + HTTPUtils.dumpParameters(request));
            // Built before any processing, so a missing secret key or missing signature parameters
            // fail the request through the generic catch before anything is saved.
            String confirmationResponse = buildConfirmationResponse(request);
            if (!lcn) {
                // ORDER received
                OrderParser parser = new AvangateOrder(request
                    .getParameterMap());
                Invoice i = parser.parseOrder();
                boolean complete = "COMPLETE"
                    .equalsIgnoreCase(request.getParameter("ORDERSTATUS"));
                // Is this an update for an existing order?
                if (StringUtils.isNotBlank(i.getLicenseReference())) {
                    getDAOProvider().getInvoiceDAO().save(i);
                } else if (complete) {
                    processOrder(parser);
                }
                sendProcessedOrder(request, "Order #" + request.getParameter("REFNO"));
                response.getWriter().write(confirmationResponse);
                return;
            }

            // LCN received
            String licenseCode = request.getParameter("LICENSE_CODE");
            // Polls for up to 60000 ms, one minute, because the license notification can arrive
            // before the order notification's invoice is stored. On timeout the notification is
            // logged as unprocessed and still acknowledged.
            Waiter w = new Waiter(60000);
            Invoice i;
            // Wait until order ipn was received & processed
            while ((i = getDAOProvider().getInvoiceDAO().loadByLicenseReference(licenseCode)) == null) {
                if (w.isTimeout()) {
                    sendUnprocessedOrder(request, "Order with license reference number " + licenseCode +
                            " not available yet");
                    response.getWriter().write(confirmationResponse);
                    return;
                }
                w.waitABit();
            }
            String status = request.getParameter("STATUS");
            String disabled = request.getParameter("DISABLED");
            String expired = request.getParameter("EXPIRED");
            // All three conditions must hold; for example STATUS "ACTIVE" with DISABLED "1" is
            // rejected.
            boolean ok = "ACTIVE".equalsIgnoreCase(status)
                    && "0".equalsIgnoreCase(disabled)
                    && "0".equalsIgnoreCase(expired);
            if (!ok) {
                sendUnprocessedOrder(request, "AVG license change notification "
                        + licenseCode + ": Inactive, disabled or expired");

                response.getWriter().write(buildConfirmationResponse(request));
                return;
            }

            long daysValid = -1;
            String expDate = request.getParameter("EXPIRATION_DATE");
            // An expiration date containing "9999" counts as unlimited. daysValid then stays at
            // -1, so item durations are left untouched.
            if (expDate != null && !expDate.contains("9999")) {
                SimpleDateFormat sdf = new SimpleDateFormat(LICENSE_DATE_FORMAT);
                Date endDate = sdf.parse(request.getParameter("EXPIRATION_DATE"));
                long timeMS = endDate.getTime() - System.currentTimeMillis();
                // Integer division truncates and the +1 rounds partial days up: an end 9.5 days
                // ahead gives 9 + 1 = 10, and a grace period of "7" then makes 17.
                daysValid = timeMS / 1000 / 60 / 60 / 24 + 1;
                String graceStr = request.getParameter("LICENSE_GRACE_PERIOD");
                if (StringUtils.isNotBlank(graceStr)) {
                    try {
                        int gracePeriodDay = Integer.valueOf(graceStr);
                        daysValid += gracePeriodDay;
                    } catch (Exception e) {
                        // An unparsable grace period is logged and ignored, keeping the day count
                        // without grace.
                        logSevere("Unable to parse license grace period: "
                                + graceStr + " of " + lcn + ". " + e);
                    }
                }
            }

            String email = request.getParameter("EMAIL");
            if (!StringUtils.isBlank(email)) {
                // Each item is retargeted to the end-user email. A non-positive daysValid
                // (unlimited, or an end date already past) keeps the item's own validity.
                for (Item item : i.getItems()) {
                    item.setTargetUsername(email);
                    if (daysValid > 0) {
                        item.setDaysValid((int) daysValid);
                    }
                }
                i.getReceiver().setName1(request.getParameter("FIRST_NAME")
                        + " " + request.getParameter("LAST_NAME"));
                i.getReceiver().setName2(request.getParameter("COMPANY"));
                // The stored invoice is processed again through ManualOrder rather than parsed
                // afresh from the request.
                processOrder(new ManualOrder(i));
                sendProcessedOrder(request, "License #" + licenseCode);
                response.getWriter().write(confirmationResponse);
                return;
            }
            // Without an end-user email the license is only logged as unprocessed.
            sendUnprocessedOrder(request, "AVG license change notification "
                    + licenseCode + ": End user Email not set.");

        } catch (OrderProcessor.AlreadyProcessedException e) {
            // An order that was processed before is still acknowledged with a fresh confirmation.
            sendUnprocessedOrder(request, "AVG order (" +
                    request.getParameter("REFNO") + ")");
            response.getWriter().write(buildConfirmationResponse(request));
            return;
        } catch (Exception e) {
            // Any other failure, including a missing secret key, is logged and emailed, and no
            // confirmation is written.
            sendFailedPurchase(request, e);
        }
    }

    /**
     * Plugins implementing OrderProcessorListener are registered before processing so they are
     * notified of the order. Validation and invoice generation are switched off for these orders.
     */
    private void processOrder(OrderParser parser) {
        OrderProcessor processor = new OrderProcessor(getController(),
            getDAOProvider(), parser);
        // Register plugins listening for processed orders
        for (Plugin plugin : getController().getPluginManager().getPlugins()) {
            if (plugin instanceof OrderProcessorListener) {
                processor.addListener((OrderProcessorListener) plugin);
            }
        }
        processor.setValidate(false);
        processor.setGenerateInvoice(false);
        processor.processOrder();
    }
    /**
     * Builds a report of the exception text, each stack frame and all request parameters. It logs
     * the report as severe and mails it to the admin address with the REFNO in the subject.
     */
    private void sendFailedPurchase(HttpServletRequest request, Throwable t) {
        EmailUtil eu = EmailUtil.getInstance(getController());
        StringBuilder b = new StringBuilder("");
        b.append("Reason: ");
        b.append(t.toString() + "\n");
        StackTraceElement[] st = t.getStackTrace();
        for (StackTraceElement stackTraceElement : st) {
            b.append(stackTraceElement.toString() + "\n");
        }
        b.append("\n");
        b.append("\n\nHTTP request:\n");
        b.append(HTTPUtils.dumpParameters(request));
        String refNo = request.getParameter("REFNO");
        logSevere("Failed order: " + refNo + ". " + b.toString());
        eu.sendMessage(eu.getAdminEmail(), "Failed to process AVG order ("
            + refNo + ")", b.toString());
    }

    /**
     * Only logs the reference and the request parameters at info level.
     */
    private void sendProcessedOrder(HttpServletRequest request, String reference) {
        EmailUtil.getInstance(getController());
        StringBuilder b = new StringBuilder("");
        b.append("HTTP request:\n");
        b.append(HTTPUtils.dumpParameters(request));
        logInfo("Processed order: " + reference + ". " + b.toString());
   }

    /**
     * Only logs the description and the request parameters as a warning.
     */
    private void sendUnprocessedOrder(HttpServletRequest request, String what) {
        EmailUtil.getInstance(getController());
        StringBuilder b = new StringBuilder("");
        b.append("HTTP request:\n");
        b.append(HTTPUtils.dumpParameters(request));
        logWarning("Unprocessed order: " + what + ". " + b.toString());
    }

    /**
     * The signature base joins fields, each prefixed by its character length; for example, license
     * code "ABC" adds "3ABC". The formatted current date always has 14 characters, so it adds "14"
     * plus the date, and that same date appears in the reply before the hash.
     */
    private String buildConfirmationResponse(HttpServletRequest request) {
        String secretKey = ConfigurationServerEntry.AVG_SECRECT_KEY.getValue(getController());
        if (StringUtils.isBlank(secretKey)) {
            throw new IllegalStateException(
                    "Avangate secrect key not set in config. Please configure '" +
                            ConfigurationServerEntry.AVG_SECRECT_KEY.getConfigKey() + "'");
        }
        String licenseCode = request.getParameter("LICENSE_CODE");
        if (licenseCode != null) {
            // License notifications sign LICENSE_CODE, EXPIRATION_DATE and the current date, so
            // EXPIRATION_DATE must be present here.
            String expirationDate = request.getParameter("EXPIRATION_DATE");
            String date = new SimpleDateFormat(CONFIRMATION_DATE_FORMAT).format(new Date());
            String hashBase = licenseCode.length() + licenseCode;
            hashBase += expirationDate.length() + expirationDate;
            hashBase += date.length() + date;
            return "<EPAYMENT>"
                    + date
                    + "|"
                    + hmacmd5(hashBase, secretKey)
                    + "</EPAYMENT>";
        }

        // Order IPN
        String ipnPID = request.getParameter("IPN_PID[]");
        // Order notifications sign the first IPN_PID[] and IPN_PNAME[] values, IPN_DATE and the
        // current date; all three parameters must be present.
        String ipnPName = request.getParameter("IPN_PNAME[]");
        String ipnDate = request.getParameter("IPN_DATE");
        String date = new SimpleDateFormat(CONFIRMATION_DATE_FORMAT).format(new Date());
        String hashBase = ipnPID.length() + ipnPID;
        hashBase += ipnPName.length() + ipnPName;
        hashBase += ipnDate.length() + ipnDate;
        hashBase += date.length() + date;
        return "<EPAYMENT>"
                + date
                + "|"
                + hmacmd5(hashBase, secretKey)
                + "</EPAYMENT>";
    }

    /**
     * To test hashing algorithm.
     *
     * @param args
     */
    public static void main(String... args) {
        // Prints a license-notification confirmation for fixed sample values and a sample key,
        // using the same hash base layout as buildConfirmationResponse.
        String licenseCode = "3C343D0FAF";
        String expirationDate = "2005-03-03";
        String date = "20081117145935";
        String hashBase = licenseCode.length() + licenseCode;
        hashBase += expirationDate.length() + expirationDate;
        hashBase += date.length() + date;

        System.out.println(
                "<EPAYMENT>"
                + date
                + "|"
                + hmacmd5(hashBase, "AABBCCDDEEFF")
                + "</EPAYMENT>");
    }

    /**
     * Keys HmacMD5 with the UTF-8 bytes of the secret, digests the UTF-8 input and returns the
     * 16-byte digest as 32 lowercase hex characters. Checked crypto exceptions are rethrown as
     * IllegalStateException.
     */
    private static String hmacmd5(String input, String secretKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(Convert.UTF8), "HmacMD5");
            Mac mac = Mac.getInstance(key.getAlgorithm());
            mac.init(key);

            byte[] utf8 = input.getBytes(Convert.UTF8);

            byte[] digest = mac.doFinal(utf8);

            return new String(Hex.encode(digest));

        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            throw new IllegalStateException("Unable to calculate hmacmd5 for input "
                + input + ". " + e);
        }
    }

}
