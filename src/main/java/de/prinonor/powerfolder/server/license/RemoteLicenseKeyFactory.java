/*
 * Talks to a remote license web service over HTTP POST with Basic authentication built from the
 * stored username and password. createCode sends license key parameters as a form-encoded body and
 * returns the response text only when read(...) accepts it as valid for the key's email.
 * isLicenseReportRequested and testConnection follow the same open, configure, connect, write,
 * read sequence to get yes/no and health answers. The report methods write account or organization
 * CSV files into a monthly subdirectory of the maintenance folder, or locate an existing
 * ONLYOFFICE usage CSV, then hand the path to uploadLicenseReport, which posts it as a multipart
 * form. The credentials are shared state: setCredentials replaces them and every request reads
 * them.
 */
package de.prinonor.powerfolder.server.license;

import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.message.clientserver.OrganizationDetails;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.pro.loader.LicenseKeyFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.util.AccountUtil;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.util.MultipartUtility;
import de.prinonor.powerfolder.server.util.OrganizationUtil;
import de.prinonor.powerfolder.util.Base64;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Remote license key factory. It asks a web service for a license key
 * creation.
 * 
 */
public class RemoteLicenseKeyFactory extends LicenseKeyFactory {
    /**
     * Default endpoint used by the two-argument constructor; every request, including multipart
     * uploads, goes to this one URL and is told apart only by the action parameter.
     */
    protected final static String REMOTE_LICENSE_SERVICE_URL = "https://licensing.example/service/license";

    /**
     * Sent as the "version" field by createCode, isLicenseReportRequested and testConnection, but
     * not by uploadLicenseReport.
     */
    private final static String REQUEST_VERSION = "1.0.0";

    /**
     * 30 000 ms, applied separately to the connect and the read timeout; testConnection(int,
     * boolean) takes its own value instead.
     */
    private final static int REQUEST_TIMEOUT = 30 * 1000;

    /**
     * Four-digit year, two-digit month and two-digit day joined by hyphens, formatted in the
     * default time zone.
     */
    public final static String PARAM_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * testConnection compares the whole body case-insensitively, so "success" also passes, but
     * "SUCCESS" followed by a newline does not.
     */
    public final static String RESPONSE_OK = "SUCCESS";
    /**
     * Values sent under this name are generateLicenseKey, isAccountReportRequested,
     * isOrganizationReportRequested, testConnection and uploadLicenseReport.
     */
    public final static String PARAM_ACTION = "action";
    public final static String PARAM_EMAIL = "email";
    public final static String PARAM_ORDER_NO = "orderNumber";
    public final static String PARAM_N_COMPUTERS = "nComputers";
    public final static String PARAM_GB_SPACE = "gbSpace";
    public final static String PARAM_TYPE = "type";
    public final static String PARAM_VALID_FROM = "validFrom";
    public final static String PARAM_VALID_TO = "validTo";

    /**
     * Year, a slash, then the two-digit month, so each month's reports share one directory and a
     * second run within the same month overwrites that month's file.
     */
    private static final String SUBDIR_PATTERN = "yyyy/MM";

    /**
     * Set only by the constructor; there is no setter, so changing the endpoint needs a new
     * instance.
     */
    private String licenseServiceURL;

    protected String username;
    protected String passwordObf;

    public RemoteLicenseKeyFactory(String username, char[] password) {
        // Delegates with the default service URL.
        this(REMOTE_LICENSE_SERVICE_URL, username, password);
    }

    public RemoteLicenseKeyFactory(String licenseServiceURL, String username,
        char[] password)
    {
        super();
        this.licenseServiceURL = licenseServiceURL;
        this.username = username;
        this.passwordObf = LoginUtil.obfuscate(password);
    }

    /**
     * Set or changes the credentials
     *
     * @param username
     * @param password
     */
    public void setCredentials(String username, char[] password) {
        this.username = username;
        this.passwordObf = LoginUtil.obfuscate(password);
    }

    /**
     * Checks if the credentials are the same or different.
     *
     * @param username
     * @param password
     * @return true if the credentials are the same as the ones that are set. False if they are different.
     */
    public boolean sameCredentials(String username, char[] password) {
        if (!Util.equals(username, this.username)) {
            return false;
        }
        if (!Util.equals(LoginUtil.obfuscate(password), this.passwordObf)) {
            return false;
        }

        return true;

    }

    @Override
    public String createCode(LicenseKey licenseKey) {
        URLConnection con = null;
        URL url = null;
        try {
            // A malformed URL raises MalformedURLException, an IOException, which the catch below
            // turns into a null result.
            url = new URL(licenseServiceURL);
            logFine("Retrieving license key from " + url + ": " + licenseKey);
            con = url.openConnection();
            con.setConnectTimeout(REQUEST_TIMEOUT);
            con.setReadTimeout(REQUEST_TIMEOUT);
            // For HttpURLConnection, enabling output makes the request a POST by default.
            con.setDoOutput(true);
            con.setDoInput(true);

            // Build POST request body
            StringBuilder b = new StringBuilder();
            b.append(PARAM_ACTION).append("=generateLicenseKey");
            b.append("&version=").append(REQUEST_VERSION);

            b.append('&').append(PARAM_EMAIL).append('=');
            // Only the email goes through HTTPUtils.encodeParameter; the other values are appended
            // exactly as their getters or formatters return them.
            b.append(HTTPUtils.encodeParameter(licenseKey.getEmail()));
            b.append('&').append(PARAM_ORDER_NO).append('=');
            b.append(licenseKey.getOrderNumber());
            b.append('&').append(PARAM_N_COMPUTERS).append('=');
            b.append(licenseKey.getncomputers());
            // Optional fields are left out rather than sent empty: gbSpace of 0 or below is
            // omitted, and type, validFrom and validTo are omitted when null.
            if (licenseKey.getGbSpace() > 0) {
                b.append('&').append(PARAM_GB_SPACE).append('=');
                b.append(licenseKey.getGbSpace());
            }
            if (licenseKey.getType() != null) {
                b.append('&').append(PARAM_TYPE).append('=');
                b.append(licenseKey.getType().name());
            }
            if (licenseKey.getValidFrom() != null) {
                b.append('&').append(PARAM_VALID_FROM).append('=');
                // A new SimpleDateFormat per use, since that class is not thread-safe and must not
                // be shared between threads.
                b.append(new SimpleDateFormat(PARAM_DATE_FORMAT).format(licenseKey
                    .getValidFrom()));
            }
            if (licenseKey.getValidTo() != null) {
                b.append('&').append(PARAM_VALID_TO).append('=');
                b.append(new SimpleDateFormat(PARAM_DATE_FORMAT).format(licenseKey
                    .getValidTo()));
            }

            // The current program version
            b.append("&ProgramVersion=");
            // Program version string sent to the service as a fixed value.
            b.append("20.2.103");

            // add the authentication data
            String s = getUsername() + ":" + Util.toString(getPassword());
            // Basic scheme: "user:password" as UTF-8 bytes, Base64-encoded; for example "a" and
            // "b" give "a:b", which becomes "Basic YTpi".
            String base64 = "Basic " + Base64.encodeBytes(s.getBytes("UTF-8"));
            // Request properties must be set before connect; changing them afterwards throws
            // IllegalStateException.
            con.setRequestProperty("Authorization", base64);

            // Send request
            con.connect();
            final OutputStreamWriter wr = new OutputStreamWriter(
                con.getOutputStream(), "UTF-8");
            wr.write(b.toString());
            // Flushing pushes the body to the connection; getResponseCode below completes the
            // exchange.
            wr.flush();

            // Read response
            String encoding = con.getContentEncoding();
            if (encoding == null) {
                encoding = "UTF-8";
            }
            // Any status other than 200, including other 2xx codes, is logged and yields null.
            int resCode = ((HttpURLConnection) con).getResponseCode();
            String resMsg = ((HttpURLConnection) con).getResponseMessage();
            if (resCode != 200) {
                logWarning("Unable to retrieve license key from " + url
                    + ". Response code: " + resCode + ": " + resMsg);
                return null;
            }

            Reader r = new InputStreamReader(new BufferedInputStream(con
                .getInputStream()), encoding);
            StringBuilder res = new StringBuilder();
            int c;
            // Reads one char at a time until end of stream, so the whole body, including any
            // trailing whitespace, becomes the key code.
            while ((c = r.read()) != -1) {
                res.append((char) c);
            }
            String keyCode = res.toString();

            // Simply validate the key
            if (read(keyCode, licenseKey.getEmail()).isValid()) {
                return keyCode;
            }

            logWarning("Received illegal keycode from license key service: "
                + keyCode);
            return null;
        } catch (IOException e) {
            // Closes the response stream to release the connection; getInputStream itself may
            // throw, for example on an error status, and that is swallowed.
            try {
                if (con != null) {
                    con.getInputStream().close();
                }
            } catch (IOException ioE) {
                // Ignore
            }
            logSevere("Unable to retrieve license key from " + url + ". "
                + e.toString());
            logFiner(e);
            return null;
        }
    }

    @Override
    public boolean supportsLicenseKeyCreation() {
        // Tells callers that createCode is implemented by this factory.
        return true;
    }

    public String getLicenseServiceURL() {
        return licenseServiceURL;
    }

    public boolean uploadOnlyOfficeLicenseReport(DAOProvider daoProvider,
        MemberInfo mySelf)
    {
        Date date = new Date();
        // The month name comes from the default locale and is lowercased, giving names like
        // "onlyoffice_<month>_<year>.csv" under the maintenance folder's onlyoffice directory.
        String licenseMonth = new SimpleDateFormat("MMMM").format(date);
        String licenseYear = new SimpleDateFormat("YYYY").format(date);
        String licenseName = "onlyoffice_" + licenseMonth.toLowerCase() + "_"
            + licenseYear + ".csv";

        // Check if equal to header, if so report was not used.
        Path reportFile = daoProvider.getMaintenanceFolder().get()
            .getLocalBase().resolve("onlyoffice").resolve(licenseName);
        // A missing file returns false without contacting the service.
        if (Files.notExists(reportFile)) {
            logInfo("ONLYOFFICE report not found: " + reportFile
                + ". Was not used");
            return false;
        }
        try {
            // The threshold is the 63-character header plus 50, so files under 113 bytes count as
            // header-only. An IOException from the size check is only logged, and execution
            // continues to the upload.
            if (Files.size(reportFile) < "Product Code;Product;Usage Month;Customer ID;User Hash;Quantity"
                .length() + 50)
            {
                logInfo("Not uploading empty ONLYOFFICE report: " + reportFile);
                return false;
            }
        } catch (IOException e) {
            logWarning("Failed uploading ONLYOFFICE license report. " + e, e);
        }

        logInfo("Upload ONLYOFFICE license report '" + reportFile);
        return uploadLicenseReport(reportFile, mySelf);
    }

    public boolean uploadAccountReport(DAOProvider daoProvider,
        MemberInfo mySelf, ServerInfo myServerInfo)
    {
        // Builds one AccountDetails per account, with the list presized to the account count.
        Collection<Account> accounts = daoProvider.getAccountDAO().getAccounts();
        Collection<AccountDetails> ads = new ArrayList<>(accounts.size());
        for (Account account : accounts) {
            AccountDetails ad = new AccountDetails(account, -1L, -1L, null);
            ads.add(ad);
        }
        String subdir = new SimpleDateFormat(SUBDIR_PATTERN)
            .format(new Date());
        String webURL = myServerInfo.getWebUrl();
        // A blank web URL falls back to the node id, so the file name always carries an
        // identifier.
        if (StringUtils.isBlank(webURL)) {
            // Fall back to the node id
            webURL = mySelf.getId();
        }
        webURL = webURL.toLowerCase().replace("http://", "");
        webURL = webURL.toLowerCase().replace("https://", "");

        // The path is relative to the maintenance folder:
        // license_keys/reports/<year>/<month>/accounts-<host>.csv.
        String filename = "license_keys/reports/" + subdir + '/';
        filename += "accounts-";
        filename += PathUtils.removeInvalidFilenameChars(webURL).trim();
        filename += ".csv";
        final Folder folder = daoProvider.getMaintenanceFolder().get();
        // Resolves the relative name inside the folder, then getDiskFile maps it to the local path
        // that writeCSV targets.
        FileInfo fInfo = FileInfoFactory.lookupInstance(folder.getInfo(),
            filename);
        Path reportFile = fInfo.getDiskFile(folder.getController()
            .getFolderRepository());
        try {
            Files.createDirectories(reportFile.getParent());
            // Deleting the old file first makes the existence check after writeCSV reflect this
            // run's write rather than a leftover file.
            Files.deleteIfExists(reportFile);
        } catch (IOException e) {
            logSevere("Unable to create directory: " + reportFile.getParent()
                + ". " + e);
            return false;
        }

        logFine("Upload license report '" + filename);
        // The header line uses the unstripped web URL, which may be blank, plus the node's nick
        // and id.
        AccountUtil.writeCSV(reportFile, ads,
            "Accounts report file for " + mySelf.getNick() + " @ "
                + myServerInfo.getWebUrl() + " (" + mySelf.getId()
                + "). Submit date: " + new Date());
        // writeCSV returns nothing here, so file existence is the only success check.
        if (Files.notExists(reportFile)) {
            logSevere("Unable to create accounts report file: " + reportFile);
            return false;
        }
        return uploadLicenseReport(reportFile, mySelf);
    }
    
    public boolean uploadOrganizationReport(DAOProvider daoProvider,
        MemberInfo mySelf, ServerInfo myServerInfo)
    {
        Collection<OrganizationDetails> orgDetails = new LinkedList<>();

        // A leading row with a null organization carries the counts the DAO returns for a null
        // OID; one row per organization follows.
        long users = daoProvider.getOrganizationDAO().countAccounts(null);
        long spaceAssigned = daoProvider.getOrganizationDAO().countSpaceAssigned(
            null);
        orgDetails.add(new OrganizationDetails(null, users, spaceAssigned, false, null));
        for (Organization org : daoProvider.getOrganizationDAO().getAll()) {
            users = daoProvider.getOrganizationDAO().countAccounts(org.getOID());
            spaceAssigned = daoProvider.getOrganizationDAO().countSpaceAssigned(
                org.getOID());
            Collection<Account> resellers = new ArrayList<Account>();
            boolean isResellerOrg = false;
            
            // Only org admins holding OrganizationCreatePermission are listed as resellers. The
            // organization is marked as a reseller org only when such an admin is also a member of
            // it, not merely when they administer it.
            for (Account orgAdmin : daoProvider.getAccountDAO().findOrgAdmins(
                org))
            {
                if (!orgAdmin.hasPermission(OrganizationCreatePermission.INSTANCE)) {
                    continue;
                }
                resellers.add(orgAdmin);
                if (Util.equals(orgAdmin.getOrganizationOID(), org.getOID())) {
                    isResellerOrg = true;
                }
            }

            orgDetails.add(new OrganizationDetails(org, users, spaceAssigned,
                isResellerOrg, resellers));
        }

        // Output naming follows uploadAccountReport, with the prefix "organizations-" instead.
        String subdir = new SimpleDateFormat(SUBDIR_PATTERN).format(new Date());
        String webURL = myServerInfo.getWebUrl();
        if (StringUtils.isBlank(webURL)) {
            // Fall back to the node id
            webURL = mySelf.getId();
        }
        webURL = webURL.toLowerCase().replace("http://", "");
        webURL = webURL.toLowerCase().replace("https://", "");

        String filename = "license_keys/reports/" + subdir + '/';
        filename += "organizations-";
        filename += PathUtils.removeInvalidFilenameChars(webURL).trim();
        filename += ".csv";
        final Folder folder = daoProvider.getMaintenanceFolder().get();
        FileInfo fInfo = FileInfoFactory.lookupInstance(folder.getInfo(), filename);
        Path reportFile = fInfo.getDiskFile(folder.getController()
            .getFolderRepository());
        try {
            Files.createDirectories(reportFile.getParent());
            // As in the account report, the old file is removed so the existence check below
            // proves this write.
            Files.deleteIfExists(reportFile);
        } catch (IOException e) {
            logSevere("Unable to create directory: " + reportFile.getParent()
                + ". " + e);
            return false;
        }

        logFine("Upload license report '" + filename);
        OrganizationUtil.writeCSV(reportFile, orgDetails,
            "Organization report file for " + mySelf.getNick() + " @ "
                + myServerInfo.getWebUrl() + " (" + mySelf.getId()
                + "). Submit date: " + new Date());
        if (Files.notExists(reportFile)) {
            logSevere("Unable to create organization report file: "
                + reportFile);
            return false;
        }
        // Scan in the report file
        folder.scanChangedFile(fInfo);
        return uploadLicenseReport(reportFile, mySelf);
    }

    /**
     * Sends a multipart form with action, node id, nick, file name and the file. Success means the
     * response lines' toString contains lowercase "success"; a body of only "SUCCESS" counts as
     * failure. The local file is kept either way.
     */
    public boolean uploadLicenseReport(Path reportFile, MemberInfo mySelf) {
        try {
            MultipartUtility upload = new MultipartUtility(licenseServiceURL,
                "UTF-8", getUsername(), Util.toString(getPassword()));
            upload.addFormField(PARAM_ACTION, "uploadLicenseReport");
            upload.addFormField("nodeID", mySelf.getId());
            upload.addFormField("nodeName", mySelf.getNick());
            upload.addFormField("fileName", reportFile.getFileName().toString());
            upload.addFilePart("report", reportFile);
            List<String> result = upload.finish();
            boolean ok = result.toString().contains("success");
            if (ok) {
                logFine("Successfully uploaded license report. Local copy at: "
                    + reportFile);
            } else {
                logFine("Failed to upload license report. Local copy at: "
                    + reportFile);
            }
            return ok;
        } catch (Exception e) {
            logWarning("Unable to connect to license key service on "
                + licenseServiceURL + ". " + e.toString());
            logFiner(e);
            return false;
        }

    }

    /**
     * Asks the service whether it wants an accounts report; false on any error.
     */
    public boolean isAccountReportRequested() {
        return isLicenseReportRequested("isAccountReportRequested");
    }

    /**
     * Same query for the organizations report.
     */
    public boolean isOrganizationReportRequested() {
        return isLicenseReportRequested("isOrganizationReportRequested");
    }

    /**
     * Asks service to if an org/acc report is requested
     * 
     * @return the yes-no response of the service
     */
    private boolean isLicenseReportRequested(String action) {
        URLConnection con = null;
        URL url = null;
        try {
            url = new URL(licenseServiceURL);
            con = url.openConnection();
            con.setConnectTimeout(REQUEST_TIMEOUT);
            con.setReadTimeout(REQUEST_TIMEOUT);
            con.setDoOutput(true);
            con.setDoInput(true);

            // Build POST request body
            StringBuilder b = new StringBuilder();
            // The action is appended unencoded, so it must be a plain token such as the two names
            // passed by the public wrappers.
            b.append(PARAM_ACTION).append("=").append(action);
            b.append("&version=").append(REQUEST_VERSION);

            // add the authentication data
            String s = getUsername() + ":" + Util.toString(getPassword());
            String base64 = "Basic " + Base64.encodeBytes(s.getBytes("UTF-8"));
            con.setRequestProperty("Authorization", base64);

            // Send request
            con.connect();
            // Uses the platform default charset for the body; the fields written here are ASCII.
            final OutputStreamWriter wr = new OutputStreamWriter(
                con.getOutputStream());
            wr.write(b.toString());
            wr.flush();

            // Read response
            String encoding = con.getContentEncoding();
            if (encoding == null) {
                encoding = "UTF-8";
            }
            int resCode = ((HttpURLConnection) con).getResponseCode();
            String resMsg = ((HttpURLConnection) con).getResponseMessage();
            if (resCode != 200) {
                logWarning("Connect to license key service failed " + url
                    + ". Response: " + resCode + ": " + resMsg);
                return false;
            }

            Reader r = new InputStreamReader(new BufferedInputStream(con
                .getInputStream()), encoding);
            StringBuilder res = new StringBuilder();
            int c;
            while ((c = r.read()) != -1) {
                res.append((char) c);
            }
            // Boolean.valueOf is true only for "true" in any case; "true\n" or "yes" give false.
            return Boolean.valueOf(res.toString());
        } catch (Exception e) {
            try {
                if (con != null) {
                    con.getInputStream().close();
                }
            } catch (IOException ioE) {
                // Ignore
            }
            logWarning("Unable to connect to license key service on " + url
                + ". " + e.toString());
            logFiner(e);
            return false;
        }
    }

    /**
     * Uses the default timeout and logs failures as warnings.
     */
    public boolean testConnection() {
        return testConnection(REQUEST_TIMEOUT, false);
    }

    /**
     * quite switches failure logs to fine level and truncates the response text; timeoutMS sets
     * both the connect and the read timeout.
     */
    protected boolean testConnection(int timeoutMS, boolean quite) {
        URLConnection con = null;
        URL url = null;
        try {
            url = new URL(licenseServiceURL);
            con = url.openConnection();
            con.setConnectTimeout(timeoutMS);
            con.setReadTimeout(timeoutMS);
            con.setDoOutput(true);
            con.setDoInput(true);

            // Build POST request body
            StringBuilder b = new StringBuilder();
            b.append(PARAM_ACTION).append("=testConnection");
            b.append("&version=").append(REQUEST_VERSION);

            // add the authentication data
            String s = getUsername() + ":" + Util.toString(getPassword());
            String base64 = "Basic " + Base64.encodeBytes(s.getBytes("UTF-8"));
            con.setRequestProperty("Authorization", base64);

            // Send request
            con.connect();
            final OutputStreamWriter wr = new OutputStreamWriter(
                con.getOutputStream());
            wr.write(b.toString());
            wr.flush();

            // Read response
            String encoding = con.getContentEncoding();
            if (encoding == null) {
                encoding = "UTF-8";
            }
            int resCode = ((HttpURLConnection) con).getResponseCode();
            String resMsg = ((HttpURLConnection) con).getResponseMessage();
            if (resCode != 200) {
                logFine("Test to license key service failed " + url
                    + ". Response: " + resCode + ": " + resMsg);
                return false;
            }

            Reader r = new InputStreamReader(new BufferedInputStream(con
                .getInputStream()), encoding);
            StringBuilder res = new StringBuilder();
            int c;
            while ((c = r.read()) != -1) {
                res.append((char) c);
            }
            String result = res.toString();
            // The whole body must equal RESPONSE_OK apart from case; any extra whitespace makes
            // the test fail.
            if (RESPONSE_OK.equalsIgnoreCase(result)) {
                return true;
            }

            if (quite) {
                // A 250-character body, for example, is logged as its first 100 characters.
                if (result.length() > 100) {
                    result = result.substring(0, 100);
                }
                logFine("Test connect to license key service failed " + url
                    + ". Response: " + result);
            } else {
                logWarning("Test connect to license key service failed " + url
                    + ". Response: " + result);
            }
            return false;
        } catch (IOException e) {
            try {
                if (con != null) {
                    con.getInputStream().close();
                }
            } catch (IOException ioE) {
                // Ignore
            }
            if (quite) {
                logFine("Unable to test connection to license key service on "
                    + url + ". " + e.toString());
            } else {
                logWarning("Unable to test connection to license key service on "
                    + url + ". " + e.toString());
            }
            logFiner(e);
            return false;
        }
    }

    private String getUsername() {
        return username;
    }

    private char[] getPassword() {
        return LoginUtil.deobfuscate(passwordObf);
    }
}
