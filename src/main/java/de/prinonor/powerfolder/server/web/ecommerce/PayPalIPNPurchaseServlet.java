/*
 * Handles PayPal payment notifications. It sends every received parameter back to PayPal's
 * validation endpoint with cmd=_notify-validate in front, and it only acts when the first response
 * line is VERIFIED and receiver_email matches the configured receiver. A Completed status goes to
 * processUpgrade, which finds the account, product and validity period from the
 * semicolon-separated custom field, applies the product, logs the parameters and mails a
 * confirmation. A Refunded status goes to processRefund, which resets trial-level settings and
 * removes license keys that mention parent_txn_id. Any runtime or I/O failure on this path mails
 * the admin through sendFailPurchase and is then rethrown.
 */
package de.prinonor.powerfolder.server.web.ecommerce;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.domain.Product;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.pro.register.domain.Invoice;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.PropertiesUtil;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.internet.MimeMessage;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.VelocityContext;

/**
 * Has no fields besides the endpoint constant, so each notification is handled only from its own
 * request parameters and the controller's configuration and DAOs.
 */
public class PayPalIPNPurchaseServlet extends AbstractPFServlet {
    /**
     * The validation endpoint is fixed, so notifications sent from a sandbox account would not
     * come back VERIFIED from here.
     */
    private static final String PAYPAL_VALIDATE_URL_LIVE =
            "https://www.paypal.com/cgi-bin/webscr";

    public PayPalIPNPurchaseServlet(Controller controller) {
        super(controller);
    }

    /**
     * Fixme: Check if purchase was already done and transaction ID exists! (Duplicate)
     */
    @Override
    protected void service(HttpServletRequest request,
                           HttpServletResponse response) throws IOException {
        // Holds one value per parameter name: for a repeated name, getParameter returns only the
        // first value, and only that value is both echoed and stored.
        Map<String, String> params = new HashMap<String, String>();
        logInfo("Got purchase request from PayPal ("
                + request.getParameterMap().size() + " params)");
        Enumeration<String> paramNames = request.getParameterNames();
        // Send it back to PayPal for validation
        String requestBody = "cmd=_notify-validate";
        while (paramNames.hasMoreElements()) {
            String parKey = paramNames.nextElement();
            String parValue = request.getParameter(parKey);
            logFine(" " + parKey + "=" + parValue);
            // Values are URL-encoded as UTF-8, but names are appended as they are, in the order
            // getParameterNames yields them. For example, txn_id=A1 and payment_status=Completed
            // give "cmd=_notify-validate&txn_id=A1&payment_status=Completed".
            requestBody += "&" + parKey + "=" + URLEncoder.encode(parValue,
                    "UTF-8");
            params.put(parKey, parValue);
        }

        // Everything from validation onward is inside this try, so a rejected notification is also
        // mailed to the admin before the exception leaves the servlet.
        try {
            String transactionId = params.get("txn_id");
            URL payPalURL = new URL(PAYPAL_VALIDATE_URL_LIVE);
            URLConnection connection = payPalURL.openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            // println adds a line separator after the body. Closing the writer before
            // getInputStream is called makes sure the whole request is sent before the response is
            // read.
            PrintWriter writer = new PrintWriter(connection.getOutputStream());
            writer.println(requestBody);
            writer.close();

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream()));

            // Only the first response line is read. An empty response gives null, which makes the
            // case-insensitive VERIFIED check below false.
            String payPalResponse = reader.readLine();
            reader.close();
            logFine("Response text from PayPal (" + payPalURL
                    + ") for TX " + transactionId + ": '" + payPalResponse + "'");
            boolean valid = "VERIFIED".equalsIgnoreCase(payPalResponse);
            if (!valid) {
                logSevere("RECEIVED UNVERIFIED PAYPAL PURCHASE from: "
                        + request.getRemoteAddr());
                throw new IllegalStateException(
                        "RECEIVED UNVERIFIED PAYPAL PURCHASE");
            }

            // A blank receiver setting rejects every notification, so it must be configured before
            // any purchase can be processed.
            String expectedReceivedAccount = ConfigurationServerEntry.ECOMMERCE_PAYPAL_RECEIVER
                    .getValue(getController());
            if (StringUtils.isBlank(expectedReceivedAccount)) {
                logSevere("PayPal receiver email not setup!");
                throw new IllegalStateException("PayPal receiver email not setup");
            }
            // A missing receiver_email parameter compares as a mismatch, because
            // equalsIgnoreCase(null) is false.
            if (!expectedReceivedAccount.equalsIgnoreCase(
                    params.get("receiver_email"))) {
                logSevere("Receiver email mismatch! got: "
                        + params.get("receiver_email") + ", expected: "
                        + expectedReceivedAccount);
                throw new IllegalStateException(
                        "Receiver email mismatch! got: "
                                + params.get("receiver_email") + ", expected: "
                                + expectedReceivedAccount);
            }
            // The status is compared case-insensitively. Any status other than Completed or
            // Refunded, such as Pending, is only logged: no exception is thrown and no admin mail
            // is sent.
            boolean paymentCompleted = "Completed"
                    .equalsIgnoreCase(params.get("payment_status"));
            boolean refunded = "Refunded"
                    .equalsIgnoreCase(params.get("payment_status"));
            if (paymentCompleted) {
                // Main task!
                processUpgrade(params);
            } else if (refunded) {
                processRefund(params);
            } else {
                logWarning("Got incompleted payment. payment status: "
                        + params.get("payment_status"));
            }
        } catch (RuntimeException e) {
            // The exception is rethrown after the mail so the container still sees the request as
            // failed.
            sendFailPurchase(params, e);
            throw e;
        } catch (IOException e) {
            sendFailPurchase(params, e);
            throw e;
        }
    }

    /**
     * Each retrieve call throws on unresolved input, and this happens before anything is changed,
     * so a bad custom field leaves the account untouched.
     */
    private void processUpgrade(Map<String, String> p) {
        String transactionId = p.get("txn_id");

        Account account = retrieveAccount(p);
        Product product = retrieveProduct(p);
        int daysValid = retrieveDaysValid(p);

        // The order number is built from the "PP" prefix and the PayPal transaction ID. It is
        // passed to product.apply and also written into the account notes.
        String orderNo = LicenseKeyStore.getOrderNumber("PP", transactionId);
        LicenseKeyStore keyStore = new LicenseKeyStore(getController());
        // The product is applied first, and the cleanup of trial and expiring keys below runs only
        // after that.
        product.apply(account, keyStore, daysValid, orderNo);

        // Make sure user is re-activated after purchase.
        account.enable(getController());
        account.addNotesWithDate("Shop order " + orderNo + " / " + product);
        keyStore.removeTrialLicenseKeys(account);
        keyStore.removeExpiringLicenseKeys(account, 15, LicenseKey.Type.PRO);
        // The account is stored only once, after enabling it, adding the note and cleaning up
        // keys, so all of these changes are persisted together.
        getDAOProvider().getAccountDAO().store(account);

        dumpPayPalIPN(p);

        // Uses the payer's first name from PayPal as the greeting. It falls back to the username
        // when that name is blank.
        String name = p.get("first_name");
        if (StringUtils.isBlank(name)) {
            name = account.getUsername();
        }
        sendConfirmationEmail(account, name);
    }

    /**
     * Handle PayPal Refund and subscription cancellations.
     */
    private void processRefund(Map<String, String> p) {
        // Both lookups use the same custom-field rules as a purchase and throw when no account or
        // product is found.
        Account account = retrieveAccount(p);
        Product product = retrieveProduct(p);
        logInfo("Resetting storage subscription. Received cancelation/refund for "
                + account + " of " + product);

        // These settings define the trial fallback. For example, an MB value of 500 gives a
        // storage size of 1024*1024*500 = 524,288,000 bytes.
        Integer osMBTrial = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB.
                getValueInt(getController());
        Integer osDaysValid = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS.
                getValueInt(getController());

        // Get expiration date
        Date osValidTill;
        // A positive day count sets expiry that many days ahead: 30 gives now plus 30*86,400,000 =
        // 2,592,000,000 ms. Zero or negative gives a null expiry.
        if (osDaysValid > 0) {
            osValidTill = new Date(System.currentTimeMillis() + 1000L * 60 * 60 * 24 * osDaysValid);
        } else {
            osValidTill = null;
        }
        // Fallback = Trial settings
        account.getOSSubscription().setStorageSize(1024L * 1024 * osMBTrial);
        account.getOSSubscription().setValidTill(osValidTill);

        Integer computers = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_COMPUTERS
                .getValueInt(getController());
        // The flag is true when the trial license MB setting is above zero, and its negation is
        // passed to setAutoRenew.
        boolean trial = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_MB
                .getValueInt(getController()) > 0;

        account.setAutoRenew(computers, null, !trial);
        // Folders are limited only when a limit is configured, the account is not a pro user and
        // currently has no limit. Pro users get unlimited folders. Any other account keeps its
        // current setting.
        if (ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
                .hasNonBlankValue(getController()) && !account.isProUser() && account.isMaxFoldersUnlimited()) {
            account.setMaxFolders(ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
                    .getValueInt(getController()));
        } else if (account.isProUser()) {
            account.setMaxFoldersUnlimited();
        }

        // Keys are matched by parent_txn_id, the ID of the original payment, using a plain
        // substring test on each key's contents. The index i is applied to getLicenseKeyFiles(),
        // so that list is expected to be in the same order as the key contents.
        String transactionId = p.get("parent_txn_id");
        List<String> keys = new LicenseKeyStore(getController())
                .getLicenseKeyContents(account);
        boolean removed = false;
        for (int i = 0; i < keys.size(); i++) {
            String contents = keys.get(i);
            if (transactionId != null && contents.contains(transactionId)) {
                account.getLicenseKeyFiles().remove(i);
                logInfo("Removed license. Received cancelation/refund for "
                        + account + " of " + product);
                removed = true;
            }
        }
        // A missing parent_txn_id matches no key and ends up here as well.
        if (!removed) {
            logSevere("Unable to remove license key with txID "
                    + transactionId + " on " + account + ". "
                    + account.getLicenseKeyFiles());
        }

        // The note is added and the account is stored even when no key was removed, so the trial
        // settings applied above are kept either way.
        account.addNotesWithDate("Refund of " + transactionId
                + " / " + product);
        getDAOProvider().getAccountDAO().store(account);
    }

    /**
     * Builds a plain-text admin mail with "FAILED!", a Reason line from t.toString(), one line per
     * stack frame, and then each parameter as key=value. The parameter order is the HashMap's, not
     * the request's.
     */
    private void sendFailPurchase(Map<String, String> params, Throwable t) {
        EmailUtil emailUtil = EmailUtil.getInstance(getController());
        StringBuilder b = new StringBuilder("FAILED!\n\n");
        b.append("Reason: ");
        b.append(t.toString() + "\n");
        StackTraceElement[] stackTrace = t.getStackTrace();
        for (StackTraceElement stackTraceElement : stackTrace) {
            b.append(stackTraceElement.toString() + "\n");
        }
        b.append("\n");
        b.append("PayPal parameters:\n");
        for (String key : params.keySet()) {
            String value = params.get(key);
            b.append(key);
            b.append('=');
            b.append(value);
            b.append("\n");
        }

        emailUtil.sendMessage(emailUtil.getAdminEmail(),
                "Failed PayPal purchase",
                b.toString());
    }

    /**
     * The custom field is expected to hold "accountOID;productOID;period". If the custom parameter
     * is missing, split throws NullPointerException, which reaches the RuntimeException handler in
     * service.
     */
    private Account retrieveAccount(Map<String, String> p) {
        String custom = p.get("custom");
        String[] cArray = custom.split(";");
        // split always returns at least one element and drops trailing empty parts. For example,
        // "" gives [""], which is blank and leads to the payer_email fallback, and "42;;" gives
        // ["42"].
        String accountOID = cArray.length >= 1 ? cArray[0] : null;
        Account account = null;
        if (StringUtils.isNotBlank(accountOID)) {
            account = getDAOProvider().getAccountDAO().findByID(accountOID);
        }
        if (account == null) {
            String payerEmail = p.get("payer_email");
            // The fallback treats the payer's email as the account username. If neither lookup
            // finds an account, IllegalArgumentException aborts the purchase or refund.
            account = getDAOProvider().getAccountDAO().findByUsername(payerEmail);
            if (account == null) {
                throw new IllegalArgumentException("Unable to find taget user account. OID=" + accountOID + ". Payer email="
                        + payerEmail + ". Custom var: " + custom);
            }
        }
        return account;
    }

    /**
     * Reads the second custom field as the product OID. If it is missing or unknown, the lookup
     * falls back to item_number as an article number.
     */
    private Product retrieveProduct(Map<String, String> p) {
        String custom = p.get("custom");
        String[] cArray = custom.split(";");
        String productOID = cArray.length >= 2 ? cArray[1] : null;
        Product product = null;
        if (StringUtils.isNotBlank(productOID)) {
            product = getDAOProvider().getProductDAO().findByOID(productOID);
        }
        if (product == null) {
            String articleNo = p.get("item_number");
            product = getDAOProvider().getProductDAO()
                    .findByArticleNo(articleNo);
            if (product == null) {
                throw new IllegalArgumentException(
                        "Unable to find product for subscription. OID="
                                + productOID
                                + ". Article No.=" + articleNo
                                + ". Custom var: " + custom);
            }
        }
        return product;
    }

    /**
     * The third custom field is the period. If it is absent, -1 becomes 31 days, and a parsed zero
     * or negative value is also replaced by 31. Exceptions thrown by parseDaysValid are not caught
     * here.
     */
    private int retrieveDaysValid(Map<String, String> p) {
        String custom = p.get("custom");
        String[] cArray = custom.split(";");
        int daysValid = cArray.length >= 3 ? parseDaysValid(cArray[2]) : -1;
        if (daysValid <= 0) {
            logSevere("Invalid validity period for subscription. Using 31 days.");
            daysValid = 31;
        }
        return daysValid;
    }

    /**
     * Examples: "14D" gives 14, "3M" gives 3*31 = 93, "2Y" gives 2*366 = 732, and "Y" fails to
     * parse, so it gives 1*366 = 366. Unparsable D or M values throw NumberFormatException, and
     * any other suffix, such as "5W", throws IllegalArgumentException.
     */
    private static int parseDaysValid(String addInfo1) {
        if (StringUtils.isBlank(addInfo1)) {
            return 31;
        }
        if (addInfo1.endsWith("D")) {
            // replace removes every occurrence of the letter, not only the final one, before the
            // rest is parsed.
            return Integer.parseInt(addInfo1.replace("D", ""));
        } else if (addInfo1.endsWith("M")) {
            int month = Integer.parseInt(addInfo1.replace("M", ""));
            return month * 31;
        } else if (addInfo1.endsWith("Y")) {
            int years;
            try {
                years = Integer.parseInt(addInfo1.replace("Y", ""));
            } catch (Exception e) {
                years = 1;
            }
            return years * 366;
        } else {
            throw new IllegalArgumentException("Unknow validity period '"
                    + addInfo1 + "'");
        }
    }

    /**
     * Writes the parameters as a properties file. It returns false, after logging, only when
     * saving throws IOException.
     */
    private boolean dumpPayPalIPN(Path dumpFile,
                                  Map<String, String> parameterMap) {
        Properties props = new Properties();
        props.putAll(parameterMap);
        try {
            PropertiesUtil.saveConfig(dumpFile, props,
                    "PayPal payment IPN dump");
            return true;
        } catch (IOException e) {
            logSevere("Unable to write paypal IPN dumpt to file "
                    + dumpFile.toAbsolutePath(), e);
            return false;
        }
    }

    /**
     * Writes each parameter at info level in map order, which keeps a record of the completed
     * purchase in the log.
     */
    private void dumpPayPalIPN(Map<String, String> parameterMap) {
        logInfo("PayPal payment IPN dump: ");
        for (String key : parameterMap.keySet()) {
            logInfo(" " + key + "=" + parameterMap.get(key));
        }
    }

    private void sendConfirmationEmail(
            Account purchaserAccount, String name) {
        // A null address ends the method without sending anything; the purchase itself is already
        // stored by then.
        String toEmail = EmailUtil.getInstance(getController()).retrieveEmail(purchaserAccount);
        if (toEmail == null) {
            logWarning("Invalid email for order confirmation email. Account: "
                    + purchaserAccount);
            return;
        }

        // The items list stays empty, so the template gets no items to list.
        List<String> items = new ArrayList<String>();

        VelocityContext context = new VelocityContext();
        skinManager.addDefaultURLs(context, skinManager.getSkin(purchaserAccount));
        // Username and display name are escaped with escapeXSite before going into the template
        // context.
        context.put("username", VelocityTools.escapeXSite(purchaserAccount.getUsername()));
        context.put("displayName", VelocityTools.escapeXSite(purchaserAccount.getDisplayName()));
        context.put("accountNew", false);
        context.put("name", name);
        context.put("items", items);
        // The translator is loaded through the maintenance folder's resource class loader and the
        // purchaser's account. It is used both by the template (as "t") and for the mail subject
        // below.
        ClassLoader classLoader =
                DAOProvider.getInstance(getController()).getMaintenanceFolder().
                        getResourcesClassloaderloader();
        Translator t = Translator.findOrCreate(null, classLoader, purchaserAccount);
        context.put("t", t);
        context.put("language", purchaserAccount.getLanguage());

        EmailTemplate template = EmailTemplate.PURCHASE_COMPLETED_INVOICE_KEY;
        String bodyText = template.render(getController(), context,
                purchaserAccount);
        logFine("Rendered purchase email. Account: "
                + purchaserAccount.getUsername() + ". " + "bodyText:\n"
                + bodyText);

        MimeMessage msg = EmailUtil.getInstance(getController())
                .createMimeMessage(toEmail,
                        t.get("mail.subject.purchase_completed_invoice_key"),
                        bodyText);

        EmailUtil.getInstance(getController()).sendMessage(msg);
    }

    /**
     * Returns a new Invoice; none of its arguments are read.
     */
    private Invoice newInvoice(Account account, Product product, Map<String, String> paypal) {
        Invoice invoice = new Invoice();

        return invoice;
    }

}
