/*
 * Admin servlet that turns a manually entered order into a license key file and an account update.
 * doRequest reads and checks the form parameters, copying each raw value into the Velocity context
 * so the template can show the form again, and gathers every problem into one error string.
 * process runs only when the action parameter is "process" and no error was gathered. It writes a
 * key file into a per-order directory of the maintenance folder and registers that file with the
 * folder. It then attaches the file to the existing or newly created account, stores the account,
 * and saves and sends a delivery mail built by createDeliveryMail.
 */
package de.prinonor.powerfolder.server.web.ecommerce;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.pro.loader.LicenseKeyFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;
import de.prinonor.powerfolder.server.shop.OrderProcessor;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.util.PasswordGenerator;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.activation.DataSource;
import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.VelocityContext;

public class ManualOrderServlet extends AbstractVeloServlet {
    private static final long serialVersionUID = 1L;

    public ManualOrderServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "ecommerce/manual_order.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException
    {
        // The admin permission check comes first, before any parameter is read or any value is put
        // into the context.
        requiredAdminPermission();

        // Validation messages are appended here, each ending in a space; only an empty string
        // after all checks lets processing run at the end.
        String error = "";

        Account targetAccount = null;

        String email = request.getParameter("email");
        getContext().put("email", email);
        if (!EmailUtil.isValidEmail(email)) {
            error += "Email invalid. ";
        } else {
            targetAccount = getDAOProvider().getAccountDAO().findByEmail(email);
            getContext().put("targetAccount", targetAccount);
        }

        String orderNumber = request.getParameter("orderNumber");
        if (StringUtils.isBlank(orderNumber)) {
            error += "Order number empty. ";
        } else {
            // A purely numeric order number gets the AVG- prefix, so "1234" becomes "AVG-1234".
            // Anything Integer.valueOf rejects is kept exactly as typed, such as "X-12" or a
            // number too large for an int like "9999999999".
            try {
                Integer.valueOf(orderNumber);
                orderNumber = "AVG-" + orderNumber;
            } catch (Exception e) {
                // Non-numeric order number: keep as entered
            }
        }
        getContext().put("orderNumber", orderNumber);

        String nComputersStr = request.getParameter("nComputers");
        getContext().put("nComputers", nComputersStr);
        // Stays 0 when the field is blank or unparsable, and in both cases an error is recorded,
        // so this 0 never reaches process.
        int nComputers = 0;
        if (StringUtils.isBlank(nComputersStr)) {
            error += "Servers empty. ";
        } else {
            try {
                nComputers = Integer.valueOf(nComputersStr);
            } catch (Exception e) {
                error += "Servers invalid. ";
            }
        }

        String expiresStr = request.getParameter("expires");
        getContext().put("expires", expiresStr);
        Date expires = null;
        if (StringUtils.isBlank(expiresStr)) {
            error += "Expiry date empty. ";
        } else {
            try {
                expires = Format.parseDateCanonical(expiresStr);
            } catch (Exception e) {
                error += "Expiry date invalid. ";
            }
        }

        String usersStr = request.getParameter("users");
        getContext().put("users", usersStr);
        int nUsers = 0;
        if (StringUtils.isBlank(usersStr)) {
            error += "Users empty. ";
        } else {
            try {
                nUsers = Integer.valueOf(usersStr);
            } catch (Exception e) {
                error += "Users invalid. ";
            }
        }

        String storageGBStr = request.getParameter("storageGB");
        getContext().put("storageGB", storageGBStr);
        // Storage is the only optional number: a blank field leaves it 0, which createLicenseKey
        // skips when setting space on the key, while a non-numeric value is still an error.
        int storageGB = 0;
        if (StringUtils.isNotBlank(storageGBStr)) {
            try {
                storageGB = Integer.valueOf(storageGBStr);
            } catch (Exception e) {
                error += "Storage invalid. ";
            }
        }

        String action = request.getParameter("action");
        getContext().put("action", action);
        // Errors are shown only once the form was submitted with some action, so a first visit
        // with empty fields does not list every missing value.
        if (StringUtils.isNotBlank(action) && StringUtils.isNotBlank(error)) {
            getContext().put("error", error);
        }

        // The path is computed once here and handed to process. processed tells whether the
        // directory existed before this request, since process creates it only afterwards.
        Path orderDir = getOrderBaseDir(orderNumber);
        getContext().put("processed", Files.exists(orderDir));

        String invoiceLink = request.getParameter("invoiceLink");
        if (StringUtils.isNotBlank(invoiceLink)) {
            getContext().put("invoiceLink", invoiceLink);
        }

        // The action match ignores case, so "Process" also issues the license.
        if ("process".equalsIgnoreCase(action) && StringUtils.isBlank(error)) {
            process(request, response, targetAccount, email, orderNumber,
                nComputers, expires, nUsers, storageGB, orderDir, invoiceLink);
        }
    }

    private void process(HttpServletRequest request,
        HttpServletResponse response, Account targetAccount, String email,
        String orderNumber, int nComputers, Date expires, int nUsers,
        int storageGB, Path orderDir, String invoiceLink) throws IOException
    {
        // The order directory has to exist before the key file and Purchase.eml are written into
        // it.
        Files.createDirectories(orderDir);

        Path licenseFile = createLicenseKey(orderDir, email, orderNumber,
            nComputers, expires, nUsers, storageGB);
        // The key is read back from the file just written. A null result, an invalid key and a
        // missing file each put an error message into the context for the template.
        LicenseKey key = LicenseKeyFactory.getDefault().readFile(licenseFile);
        getContext().put("key", key);
        if (key == null) {
            getContext().put("error", "Error while generating license");
        } else if (!key.isValid() || Files.notExists(licenseFile)) {
            getContext().put("error",
                "Unable to generate license: " + key + " for " + email);
        }
        Folder maintFolder = getDAOProvider().getMaintenanceFolder().get();

        // Scan license file in folder
        FileInfo licFInfo = FileInfoFactory.lookupInstance(maintFolder,
            licenseFile);
        // The parent directories of the license file are scanned before the file itself, and a
        // further scan is requested for the next maintenance pass.
        maintFolder.scanAllParentDirectories(licFInfo);
        maintFolder.scanChangedFile(licFInfo);
        maintFolder.recommendScanOnNextMaintenance();

        LicenseKeyStore keyStore = new LicenseKeyStore(getController());

        String generatedPassword = null;
        // When findByEmail found no account, a new one is built with the email as username and the
        // current time as activation date.
        if (targetAccount == null) {
            targetAccount = AccountFactory.createAccountWithDefaults(
                getController());
            targetAccount.setUsername(email);
            targetAccount.setActivationDate(new Date());
            // A non-null generated password later marks the account as new for the mail template,
            // which also receives this password.
            generatedPassword = PasswordGenerator.generate(10);
        }
        // Always remove old license keys first
        keyStore.removeExpiringLicenseKeys(targetAccount, 999999999,
            LicenseKey.Type.SERVERCL);
        // The account refers to the key by its path relative to the maintenance folder, taken from
        // the FileInfo looked up above.
        targetAccount.addLicenseKeyFile(licFInfo.getRelativeName());
        // The account's renewal and its subscription are both set to end on the same expiry date
        // as the license key.
        targetAccount.setAutoRenew(999, expires, true);
        targetAccount.getOSSubscription().setValidTill(expires);
        logInfo("License added to " + targetAccount.getUsername() + ": " + key);

        // Prefixed order numbers are noted as shop orders with the prefix removed, so "AVG-1234"
        // gives "Shop order #1234". Others record the counts, such as "Order X-12 (5 accounts, 2
        // server)".
        if (orderNumber.contains("AVG-")) {
            targetAccount.addNotesWithDate(
                "Shop order #" + orderNumber.replace("AVG-", ""));
        } else {
            targetAccount.addNotesWithDate("Order " + orderNumber + " ("
                + nUsers + " accounts, " + nComputers + " server)");
        }
        // The account is stored before any mail work, so a failure while mailing leaves the
        // license and account changes in place.
        getDAOProvider().getAccountDAO().store(targetAccount);

        Account account = targetAccount;
        boolean accountNew = generatedPassword != null;
        // Delivery mail
        try {
            MimeMessage mail = createDeliveryMail(account, accountNew,
                generatedPassword, key, invoiceLink);
            if (mail != null) {
                // The saved copy is written before the BCC recipient is added, so Purchase.eml
                // holds the message without that extra address.
                Path f = orderDir.resolve("Purchase.eml");
                OutputStream fOut = Files.newOutputStream(f);
                mail.writeTo(fOut);
                fOut.close();

                mail.addRecipient(Message.RecipientType.BCC,
                    new InternetAddress("orders@vendor.example"));
                EmailUtil eu = EmailUtil.getInstance(getController());
                eu.sendMessage(mail);
            }
        } catch (Exception e) {
            // Any exception from rendering, writing or sending ends up here and is reported as an
            // error response naming the email address.
            sendError(request, response,
                "Unable to send email to " + email + ": " + e);
        }
    }

    /**
     * Passes the maintenance folder's local base, the order number and the current date to
     * OrderProcessor, which builds the directory path.
     */
    private Path getOrderBaseDir(String orderNumber) {
        return OrderProcessor.getOrderBaseDir(
            getDAOProvider().getMaintenanceFolder().get().getLocalBase(),
            orderNumber, new Date());
    }

    /**
     * Builds the delivery message from the purchase-completed template. It returns null when
     * rendering gives no body, and process then neither saves nor sends a mail.
     */
    private MimeMessage createDeliveryMail(Account targetAccount,
        boolean accountNew, String password, LicenseKey key,
        String invoiceLink)
    {
        List<DataSource> attachments = new ArrayList<>();
        VelocityContext context = new VelocityContext();
        new SkinManager(getController()).addDefaultURLs(context, targetAccount);

        // Username and display name are escaped before going into the template, while the password
        // and the invoice link are passed in as they are.
        context.put("username",
            VelocityTools.escapeXSite(targetAccount.getUsername()));
        context.put("displayName",
            VelocityTools.escapeXSite(targetAccount.getDisplayName()));
        context.put("password", password);
        context.put("accountNew", accountNew);
        context.put("name",
            VelocityTools.escapeXSite(targetAccount.getDisplayName()));
        // The string form of the single license key is the only item listed in the mail.
        context.put("items", Collections.singleton(key.toString()));
        if (StringUtils.isNotBlank(invoiceLink)) {
            context.put("invoiceLink", invoiceLink);
        }
        // Translations come from the maintenance folder's resource class loader and are picked for
        // the target account; the same translator also supplies the subject line below.
        ClassLoader cl = DAOProvider.getInstance(getController())
            .getMaintenanceFolder().getResourcesClassloaderloader();
        Translator t = Translator.findOrCreate(null, cl, targetAccount);
        context.put("t", t);

        context.put("language", targetAccount.getLanguage());

        EmailTemplate template = EmailTemplate.PURCHASE_COMPLETED_INVOICE_KEY;
        String bodyText = template.render(getController(), context,
            targetAccount);
        logFine("Rendered purchase email. Account: "
            + targetAccount.getUsername() + " new? " + accountNew
            + ". bodyText:\n" + bodyText);
        if (bodyText == null) {
            logSevere("Unable to render order delivery mail for Account: "
                + targetAccount.getUsername() + " new? " + accountNew
                + ". bodyText:\n" + bodyText);
            return null;
        }
        MimeMessage msg = EmailUtil.getInstance(getController())
            .createMimeMessage(targetAccount.getUsername(),
                t.get("mail.subject.purchase_completed_invoice_key"), bodyText,
                attachments.toArray(new DataSource[0]));
        return msg;
    }

    /**
     * Writes a SERVERCL license key file into the order directory and returns its path, which
     * process reads back to check the key.
     */
    private Path createLicenseKey(Path orderBaseDir, String email,
        String orderNumber, int nComputers, Date expires, int nUsers,
        int storageGB) throws IOException
    {

        String filename = "PowerFolder_LicenseKey-%ORDERNO%-%NO%-%EMAIL%.key"
            .replace("%ORDERNO%", orderNumber);
        filename = filename.replace("%NO%", "1");
        filename = filename.replace("%EMAIL%", email);
        Path keyFile = orderBaseDir.resolve(PathUtils.removeInvalidFilenameChars(
            filename));
        LicenseKey licenseKey = new LicenseKey();
        licenseKey.setEmail(email);
        licenseKey.setOrderNumber(orderNumber);
        licenseKey.setType(LicenseKey.Type.SERVERCL);
        licenseKey.setncomputers(nComputers);
        licenseKey.setnUsers(nUsers);
        // Space is set only for a positive value; the 0 left by a blank storage field leaves the
        // key without an explicit space setting.
        if (storageGB > 0) {
            licenseKey.setGbSpace(storageGB);
        }
        // Validity starts one day back, 24*60*60*1000 = 86,400,000 ms before now, so the key's
        // start lies before the moment it is issued.
        licenseKey.setValidFrom(new Date(System.currentTimeMillis()
            - (24L * 60L * 60L * 1000L)));
        licenseKey.setValidTo(expires);
        LicenseKeyFactory.getDefault().createFile(licenseKey, keyFile);
        return keyFile;
    }
}
