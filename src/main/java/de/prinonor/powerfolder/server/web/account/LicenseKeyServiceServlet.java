/*
 * Serves authenticated partner requests. The single service entry point first checks a short-lived
 * cache of usernames that recently failed basic authentication. It then authenticates through the
 * web session and dispatches on multipart content or on the "action" parameter. Uploaded files are
 * stored as CSV reports under a dated path in the maintenance folder. Other actions either answer
 * plain values, or turn request parameters into a license key that is checked against limits and
 * then reused from a matching device bound key file or created through the key store, with its
 * contents written back. An account DAO listener clears a username's failed-login cache entry
 * whenever that account is stored or deleted.
 */
package de.prinonor.powerfolder.server.web.account;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.pro.loader.LicenseKeyFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;
import de.prinonor.powerfolder.server.security.AccountDAOListener;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.util.Convert;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.SimpleCache;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * <P>
 * This servlet provides a service for generation and download of license key
 * files and for upload of license reports.
 */
public class LicenseKeyServiceServlet extends AbstractPFServlet {

    /**
     * Action: Checks if an account report is requested.
     */
    public static final String ACTION_ACCOUNT_REPORT_REQUESTED = "isAccountReportRequested";

    /**
     * Action name dispatched by service to organizationReportRequested.
     */
    public static final String ACTION_ORGANIZATION_REPORT_REQUESTED = "isOrganizationReportRequested";

    /**
     * Written verbatim as the response body for both legacy credit actions.
     */
    public static final String INFINITE_CREDITS = "999999999";

    /**
     * Upper limit on getDaysLeft for every generated key; trial keys are further limited by
     * configuration in validBounds.
     */
    private static final int MAX_DAYS_VALID = 383;
    /**
     * Gives a year directory followed by a two-digit month directory, so reports uploaded in the
     * same month share one directory.
     */
    private static final String SUBDIR_PATTERN = "yyyy/MM";

    /**
     * Maps usernames to a failure flag for 5 seconds; while an entry is valid, service answers 401
     * without checking credentials again, which slows repeated bad attempts.
     */
    private SimpleCache<String, Boolean> usernameFailedCache = new SimpleCache<>(
        5L, TimeUnit.SECONDS);

    /**
     * Registers the DAO listener before any request is served, so account changes made later
     * always reach the failed-login cache.
     */
    public LicenseKeyServiceServlet(Controller controller) {
        super(controller);
        getDAOProvider().getAccountDAO().addListener(new AccountDAOListener() {
            public void stored(Account... account) {
                for (Account account1 : account) {
                    // Clears the failure entry so an account that was just stored, for example
                    // with new credentials, is not rejected by a stale entry for up to 5 seconds.
                    usernameFailedCache.invalidate(account1.getUsername());
                }
            }

            public void deleted(Account... account) {
                for (Account account1 : account) {
                    usernameFailedCache.invalidate(account1.getUsername());
                }
            }

            public void updatedLastLogin(Account account) {
            }

            // Returning false lets the callbacks run on the thread that stored or deleted the
            // account.
            public boolean fireInEventDispatchThread() {
                return false;
            }
        });
    }

    @Override
    protected void service(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // Only requests that carry a basic auth username are checked against the failure cache.
        String username = HTTPUtils.getBasicAuthUsername(request);
        if (username != null) {
            Boolean failed = usernameFailedCache.getValidEntry(username);
            // The entry is null when it is missing or has expired, so both the null check and the
            // flag value are needed.
            if (failed != null && failed) {
                response.setHeader(
                    "WWW-Authenticate",
                    "BASIC realm=\"PowerFolder\"");
                response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
                return;
            }
        }
        // The full authentication check runs only after the cache lookup did not short-circuit the
        // request.
        Account account = WebSession.checkAuthentication(getController(),
            request);

        // Auth is ok.
        if (account != null && account.isValid()) {
            // Multipart is tested before the action parameter, so every multipart request is
            // treated as a report upload whatever its action.
            boolean isMultipart = ServletFileUpload.isMultipartContent(request);
            String action = request.getParameter("action");
            if (isMultipart) {
                handleLicenseReportUpload(request, response, account);
                // Endpoints for partner
            } else if ("testConnection".equals(action)) {
                testConnection(request, response, account);
            } else if ("generateLicenseKey".equals(action)) {
                generateLicenseKey(request, response, account);
            } else if ("getCreditsProLicenses".equals(action)) {
                // This action name and the next one reach the same handler.
                getLegacyCredits(request, response, account);
            } else if ("getCredtis".equals(action)) {
                getLegacyCredits(request, response, account);
            } else if (ACTION_ACCOUNT_REPORT_REQUESTED.equals(action)
                || "isLicenseReportRequested".equals(action))
            {
                // Two action names are accepted for the account report query.
                accountReportRequested(request, response, account);
            } else if (ACTION_ORGANIZATION_REPORT_REQUESTED.equals(action)) {
                organizationReportRequested(request, response, account);
            } else {
                // An unknown action, or a missing one (null), gets a 400 and the request
                // parameters are logged.
                response.sendError(
                    HttpServletResponse.SC_BAD_REQUEST,
                    "Action not supported: " + action);
                logWarning("Action not supported: " + action + ": "
                    + HTTPUtils.dumpParameters(request));
            }
            // Returning here keeps an authenticated request from falling through to the 401
            // handling below.
            return;
        }

        // always answer with basic auth
        if (username != null) {
            // Reached when no account was found or it is not valid; the next request with this
            // username within 5 seconds short-circuits at the top.
            usernameFailedCache.put(username, Boolean.TRUE);
        }
        // The challenge header prompts the client to resend basic credentials.
        response.setHeader(
            "WWW-Authenticate",
            "BASIC realm=\"PowerFolder\"");
        response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
    }

    /**
     * Stores an uploaded license report in the maintenance folder.
     *
     * @param request
     * @param response
     * @param account
     */
    @SuppressWarnings({ "unchecked" })
    private void handleLicenseReportUpload(HttpServletRequest request,
        HttpServletResponse response, Account account)
    {
        // Commons FileUpload's disk factory keeps small items in memory and writes larger ones to
        // temporary files.
        FileItemFactory factory = new DiskFileItemFactory();
        ServletFileUpload upload = new ServletFileUpload(factory);
        request.setAttribute("json", Boolean.TRUE);
        try {
            List<FileItem> items = upload.parseRequest(request);
            Iterator<FileItem> iter = items.iterator();
            Folder folder = getDAOProvider().getMaintenanceFolder().get();
            // Default used when no nodeID field arrives; as a non-blank value it is also stripped
            // from the remote file name below.
            String nodeID = "N/A";
            String nodeName = null;
            String remoteFileName = null;
            // Form fields must come before the file part in the body, because the loop stores the
            // first file item and returns, so later fields are never read.
            while (iter.hasNext()) {
                FileItem item = iter.next();

                if (item.isFormField()) {
                    if (item.getFieldName().equalsIgnoreCase("nodeID")) {
                        nodeID = item.getString();
                    }
                    if (item.getFieldName().equalsIgnoreCase("nodeName")) {
                        nodeName = item.getString();
                    }
                    if (item.getFieldName().equalsIgnoreCase("fileName")) {
                        remoteFileName = item.getString();
                    }
                    continue;
                }
                // The subdirectory is computed at upload time, so the report lands in the current
                // year and month directory.
                String subdir = new SimpleDateFormat(SUBDIR_PATTERN)
                    .format(new Date());
                String filename = "license_keys/reports/" + subdir + "/";
                filename += PathUtils.removeInvalidFilenameChars(account
                    .getDisplayName());

                // Strip extension and node ID from the remote file name
                if (StringUtils.isNotBlank(remoteFileName)) {
                    // Example: remote name "report-ABC.csv" with nodeID "ABC" becomes "report-",
                    // giving "<display name>-report-.csv".
                    remoteFileName = remoteFileName.replace(".csv", "");
                    if (StringUtils.isNotBlank(nodeID)) {
                        remoteFileName = remoteFileName.replace(nodeID, "");
                    }
                    // If stripping leaves nothing, the report is named after the display name
                    // alone.
                    if (StringUtils.isNotBlank(remoteFileName)) {
                        filename += "-" + PathUtils
                            .removeInvalidFilenameChars(remoteFileName);
                    }
                } else {
                    // Without a remote name, nodeName "srv1" and nodeID "ABC" give "<display
                    // name>-srv1-ABC.csv".
                    if (StringUtils.isNotBlank(nodeName)) {
                        filename += "-";
                        filename += PathUtils
                            .removeInvalidFilenameChars(nodeName);
                    }
                    if (StringUtils.isNotBlank(nodeID)) {
                        filename += "-";
                        filename += PathUtils
                            .removeInvalidFilenameChars(nodeID);
                    }
                }
                filename += ".csv";

                // The path is relative to the maintenance folder, and that folder's repository
                // resolves it to a disk file.
                FileInfo fInfo = FileInfoFactory.lookupInstance(
                    folder.getInfo(), filename);
                Path reportFile = fInfo
                    .getDiskFile(getController().getFolderRepository());
                Files.createDirectories(reportFile.getParent());
                // Files.copy without REPLACE_EXISTING fails on an existing target, so a second
                // upload with the same name in the same month replaces the earlier report.
                Files.deleteIfExists(reportFile);
                logFine("Upload license report '" + filename + "' to " + fInfo);
                Files.copy(item.getInputStream(), reportFile);

                // The stripped remote name is tested, so the marker must survive stripping; the
                // limit is 1.5 times the 63-character header line, 94.5 bytes, which is treated as
                // a report holding little more than its header.
                if (remoteFileName != null && remoteFileName.contains("onlyoffice")
                    &&
                    Files.size(reportFile) < "Product Code;Product;Usage Month;Customer ID;User Hash;Quantity"
                        .length() * 1.5)
                {
                    Files.delete(reportFile);
                    log().info("Ignoring empty ONLYOFFICE report: " + fInfo + " of " + getAccount()
                        .getUsername() + " from " + request.getRemoteAddr());
                }

                // The scan runs whether the file was kept or deleted, so the folder records either
                // the new or the removed file.
                folder.scanChangedFile(fInfo);
                log().info(
                    "Received license report: " + fInfo + " of "
                    + getAccount().getUsername() + " from "
                    + request.getRemoteAddr());
                // Success is sent after the first file item and the return ends the loop.
                sendSuccess(request, response, t(request,
                    "license.upload_license_report"));
                return;
            }
            // Reached only when the body held no file item.
            sendError(request, response, t(request,
                "license.not_upload_license_report"));
        } catch (Exception e) {
            // Parse, folder and I/O failures all end here and are logged.
            logWarning("Problem uploading license report file. " + e);
            e.printStackTrace();
        }
    }

    /**
     * Answers whether the notes of the account request a license or account
     * report.
     *
     * @param request
     * @param response
     * @param account
     * @throws IOException
     */
    private void accountReportRequested(HttpServletRequest request,
        HttpServletResponse response, Account account) throws IOException
    {
        // Lower-cased substring checks on the notes for four phrases; notes such as "Account
        // Report Requested by admin" give true, and null notes give false.
        boolean licenseReportRequested = account.getNotes() != null
            && account.getNotes().toLowerCase()
                .contains("license report requested");
        licenseReportRequested |= account.getNotes() != null
            && account.getNotes().toLowerCase().contains("licensereportrequest");
        licenseReportRequested |= account.getNotes() != null
            && account.getNotes().toLowerCase()
                .contains("account report requested");
        licenseReportRequested |= account.getNotes() != null
            && account.getNotes().toLowerCase()
                .contains("accountreportrequest");
        // The body is the bare word true or false.
        response.getWriter().write("" + licenseReportRequested);
    }

    /**
     * Always answers that an organization report is requested.
     *
     * @param request
     * @param response
     * @param account
     * @throws IOException
     */
    private void organizationReportRequested(HttpServletRequest request,
        HttpServletResponse response, Account account) throws IOException
    {
        // The answer does not depend on the account.
        response.getWriter().write("" + true);
    }

    /**
     * Answers with infinite credits.
     *
     * @param request
     * @param response
     * @param account
     * @throws IOException
     */
    private void getLegacyCredits(HttpServletRequest request,
        HttpServletResponse response, Account account) throws IOException
    {
        response.getWriter().write(INFINITE_CREDITS);
    }

    /**
     * Answers SUCCESS to confirm the connection.
     *
     * @param request
     * @param response
     * @param account
     * @throws IOException
     */
    private void testConnection(HttpServletRequest request,
        HttpServletResponse response, Account account) throws IOException
    {
        response.getWriter().write("SUCCESS");
    }

    /**
     * Generates a new license key or reuses an existing device bound one and
     * writes it to the response.
     *
     * @param request
     * @param response
     * @param account
     * @throws IOException
     */
    private synchronized void generateLicenseKey(HttpServletRequest request,
        HttpServletResponse response, Account account) throws IOException
    {
        // The method is synchronized, so the existence check and key creation below never
        // interleave between concurrent requests on this servlet; parseKey returns null when any
        // required parameter fails to parse.
        LicenseKey key = parseKey(request);

        if (key == null) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST,
                "Unable to parse license key parameters");
            return;
        }

        // validBounds has already sent the 400 when it returns false.
        if (!validBounds(key, response)) {
            return;
        }

        LicenseKeyStore keyStore = new LicenseKeyStore(getController());
        LicenseKeyFactory factory = LicenseKeyFactory.getDefault();
        // The unchecked exception leaves service without a response being written here.
        if (!factory.supportsLicenseKeyCreation()) {
            throw new IllegalArgumentException(
                "Trial license key creation not supported. " + account);
        }
        LicenseKey returnKey = null;

        // Reuse already created license
        String filename = getFilename(account, key);
        FileInfo licFInfo = FileInfoFactory.lookupInstance(getDAOProvider()
            .getMaintenanceFolder().get().getInfo(), "license_keys/" + filename);
        Path licFile = licFInfo.getDiskFile(getController().getFolderRepository());

        // File exists?
        boolean reuseExistingKey = false;
        if (Files.exists(licFile)) {
            LicenseKey existingKey = factory.readFile(licFile);
            // Valid and matches. Re-use
            if (existingKey.isValid() && existingKey.isDeviceBound()
                && key.isDeviceBound())
            {
                returnKey = existingKey;
                reuseExistingKey = true;
                log().info(
                    "Using existing license key for " + key.getEmail()
                        + ", requested by " + account + ": " + returnKey);
            }
        }
        if (!reuseExistingKey) {
            // Create new license key
            licFile = keyStore.addLicenseFile(account, key, filename);
            // A null path from the key store means no file was written, answered with 404.
            if (licFile == null) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND,
                    "Unable to generate license key");
                return;
            }

            // The key is read back from disk so only a key that loads as valid is returned.
            returnKey = factory.readFile(licFile);
            if (!returnKey.isValid()) {
                log().severe(
                    "Unable to generate new license key for " + key.getEmail()
                        + ", requested by " + account + ": " + returnKey);
                response.sendError(HttpServletResponse.SC_BAD_REQUEST,
                    "Unable to retrieve license key: " + key);
                return;
            }

            log().info(
                "Generated new license key for " + key.getEmail()
                    + ", requested by " + account + ": " + returnKey);

            // Storing the account also fires the DAO listener above, clearing any failure cache
            // entry for this username.
            getDAOProvider().getAccountDAO().store(account);
        }

        // The file path is passed only for the log message if writing fails.
        marshallKey(response, licFile, returnKey);
    }

    /**
     * Convenience method to create a MimeMessage
     *
     * @param receiver
     *            the account to send to
     * @param subject
     *            the subject
     * @param bodyText
     *            the body of the email
     * @return the configured and filled MimeMessage or null if unable to locate
     *         email address of the account or to create the message.
     * @throws MessagingException
     */
    protected final MimeMessage createMimeMessage(Account receiver,
        String subject, String bodyText) throws MessagingException
    {
        // Each Reject call throws on a null receiver or a blank subject or body before any mail
        // work starts.
        Reject.ifNull(receiver, "Receiver is blank");
        Reject.ifBlank(subject, "Subject is blank");
        Reject.ifBlank(bodyText, "BodyText is blank");
        EmailUtil eu = EmailUtil.getInstance(getController());
        String email = eu.retrieveEmail(receiver);
        // Null is returned when the account has no resolvable address, so callers must handle
        // null.
        if (email == null) {
            logWarning("Unable to resolve email address of " + receiver);
            return null;
        }
        MimeMessage message = eu.createMimeMessage(email, subject, bodyText);
        if (message == null) {
            return null;
        }

        // saveChanges brings the message headers up to date before the message is handed back.
        message.saveChanges();
        return message;
    }

    /**
     * Checks run in order and the first failure sends a 400 and returns false; for example 400
     * days left passes the computer check but fails against the 383-day limit.
     */
    private boolean validBounds(LicenseKey key, HttpServletResponse response)
        throws IOException
    {
        if (key.getncomputers() <= 0) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST,
                "Illegal number of computers: " + key.getncomputers());
            return false;
        }
        if (key.getDaysLeft() > MAX_DAYS_VALID) {
            response.sendError(
                HttpServletResponse.SC_BAD_REQUEST,
                "Too long license key validity timeframe. Actual: "
                    + key.getDaysLeft() + ". Max. allowed: " + MAX_DAYS_VALID);
            return false;
        }
        // A negative days-left value stands for a perpetual key, which is refused.
        if (key.getDaysLeft() < 0) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST,
                "Perpetual license not allowed");
            return false;
        }
        if (!LicenseKey.Type.PRO.equals(key.getType())) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST,
                "Illegal type. Only Pro license allowed. Actual: "
                    + key.getType());
            return false;
        }
        // Trial keys must also stay within the configured registration limits for devices, space
        // and days.
        if (key.isTrial()) {
            int nComputers = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_COMPUTERS
                .getValueInt(getController());
            if (key.getncomputers() > nComputers) {
                response
                    .sendError(
                        HttpServletResponse.SC_BAD_REQUEST,
                        "Trial license allowed for up to " + nComputers
                            + " devices only. Requested: "
                            + key.getncomputers() + " devices.");
                return false;
            }
            // Integer division of the configured megabytes: 5120 gives 5 GB, and any value below
            // 1024 gives 0, which turns the space check off.
            int gbLicense = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_MB
                .getValueInt(getController()) / 1024;
            if (gbLicense > 0 && key.getGbSpace() > gbLicense) {
                response.sendError(HttpServletResponse.SC_BAD_REQUEST,
                    "Trial license allowed for up to " + gbLicense
                        + " GB space only. Requested: " + key.getGbSpace()
                        + " GB");
                return false;
            }
            int days = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_DAYS
                .getValueInt(getController());
            if (key.getDaysLeft() > days) {
                response.sendError(
                    HttpServletResponse.SC_BAD_REQUEST,
                    "Too long trial license key validity timeframe. Actual: "
                        + key.getDaysLeft() + ". Max. allowed: " + days
                        + " days");
                return false;
            }
        }
        return true;
    }

    /**
     * Builds "used/<year>/<month>/<day>/ext/<username>/<email>-<order number>.key" from today's
     * date, with each part cleaned of invalid filename characters and trimmed.
     */
    private String getFilename(Account account, LicenseKey key) {
        String filename = "used/";
        filename += new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        filename += "/ext/";
        filename += PathUtils
            .removeInvalidFilenameChars(account.getUsername()).trim();
        filename += "/";
        filename += PathUtils.removeInvalidFilenameChars(key.getEmail()).trim();
        filename += "-";
        filename += PathUtils.removeInvalidFilenameChars(key.getOrderNumber())
            .trim();
        filename += ".key";
        return filename;
    }

    private void marshallKey(HttpServletResponse response, Path licFile,
        LicenseKey key)
    {
        // Encoding to UTF-8 first makes the content length a byte count rather than a character
        // count.
        byte[] res = key.getLicenseKeyContents().getBytes(Convert.UTF8);
        response.setContentType("plain/text");
        response.setContentLength(res.length);
        // try-with-resources closes the response stream; write failures are only logged because
        // the response is already committed.
        try (OutputStream out = response.getOutputStream()) {
            out.write(res);
        } catch (IOException e) {
            logWarning("Failed to donwload license key file "
                + licFile.toAbsolutePath() + ": " + e);
            logFiner(e);
        }
    }

    /**
     * email, orderNumber, nComputers and type are required: Integer.valueOf throws on a missing or
     * non-numeric value, and Enum.valueOf throws on null or an unknown name; any exception makes
     * the method return null.
     */
    private LicenseKey parseKey(HttpServletRequest request) {
        LicenseKey key = new LicenseKey();
        try {
            key.setEmail(request.getParameter("email"));
            key.setOrderNumber(request.getParameter("orderNumber"));
            key.setncomputers(Integer.valueOf(request
                .getParameter("nComputers")));
            key.setType(LicenseKey.Type.valueOf(request.getParameter("type")));
            String gbSpaceStr = request.getParameter("gbSpace");
            // gbSpace is optional and is set only when present.
            if (StringUtils.isNotBlank(gbSpaceStr)) {
                key.setGbSpace(Integer.valueOf(gbSpaceStr));
            }

            // Dates use the yyyy-MM-dd form; SimpleDateFormat is lenient by default, so
            // out-of-range fields roll over instead of failing.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String validFromStr = request.getParameter("validFrom");
            if (StringUtils.isNotBlank(validFromStr)) {
                key.setValidFrom(format.parse(validFromStr));
            }
            String validToStr = request.getParameter("validTo");
            if (StringUtils.isNotBlank(validToStr)) {
                key.setValidTo(format.parse(validToStr));
            }

            return key;
        } catch (Exception e) {
            logSevere("License key parameters invalid. " + e, e);
            logWarning(HTTPUtils.dumpParameters(request));
            return null;
        }
    }
}
