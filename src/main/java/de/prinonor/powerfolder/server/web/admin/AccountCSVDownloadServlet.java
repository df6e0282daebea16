/*
 * Exports the accounts matching a username query as a CSV report, either as a direct download or
 * as a zipped email attachment. doGet requires organization admin permission, builds a download
 * name from the query and the current date, and limits non-admins to their own organization. Both
 * paths use produceCSVFile, which writes a temporary CSV that is deleted after it is served or
 * emailed. The email path runs on the controller's scheduler under the caller's security context,
 * and the request gets a plain text notice straight away.
 */
package de.prinonor.powerfolder.server.web.admin;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.pro.util.MimeUtils;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.security.SecurityContextRunnable;
import de.prinonor.powerfolder.server.util.AccountUtil;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.StreamUtils;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.mail.internet.MimeMessage;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Produces CSV reports of an account search result.
 *
 */
public class AccountCSVDownloadServlet extends AbstractPFServlet {

    /**
     * Max number of accounts that need to be exceeded to get the email
     * version.
     */
    private static final int MAX_ACCOUNTS_FOR_DOWNLOAD = 1000;

    public AccountCSVDownloadServlet(Controller controller) {
        super(controller);
    }

    // Rely on GET for now.
    @Override
    public void doPost(HttpServletRequest request,
                       HttpServletResponse response) throws IOException
    {
        // POST behaves exactly like GET and reads the same query and email parameters.
        doGet(request, response);
    }

    @Override
    public void doGet(HttpServletRequest request,
                      HttpServletResponse response) throws IOException
    {
        requiredOrganizationAdminPermission();
        Account account = getAccount();

        String query = request.getParameter("query");
        String email = request.getParameter("email");

        // Example: query 'john' gives 'accounts-john-', then the canonical date with spaces turned
        // into '-' and upper-cased, then '.csv'.
        String tmpFilename = "accounts-";
        if (StringUtils.isNotBlank(query)) {
            tmpFilename += PathUtils.removeInvalidFilenameChars(query);
            tmpFilename += "-";
        }
        tmpFilename += Format.formatDateCanonical(new Date()).
                replace(' ', '-').toUpperCase();
        tmpFilename += ".csv";
        // An effectively final copy, so the scheduled task below can use the name.
        String filename = tmpFilename;

        AccountFilterModel afm = new AccountFilterModel();
        afm.setUsername(query);

        // Only admins can get all accounts.
        if (!account.hasPermission(AdminPermission.INSTANCE)) {
            // People who are not in an organization can not get any
            // accounts via this API..
            if (StringUtils.isBlank(account.getOrganizationOID())) {
                throw new de.prinonor.powerfolder.security.SecurityException("Permission denied for "
                        + getAccount().getUsername()
                        + ". Not a member of a organization.");
            }
            // Limits the search to members of the caller's organization.
            afm.setMemberOfOrganizationOID(account.getOrganizationOID());
        }
        Collection<Account> accounts = getDAOProvider().getAccountDAO()
                .getAccounts(afm);

        // More than 1000 matches with no address given forces the email path; at exactly 1000 the
        // file is still downloaded. Non-admins get the report at their own address, admins at the
        // configured mail admin address.
        if (accounts.size() > MAX_ACCOUNTS_FOR_DOWNLOAD
                && StringUtils.isBlank(email)) {
            // Send by email and get email address.
            if (!account.hasPermission(AdminPermission.INSTANCE)) {
                email = EmailUtil.getInstance(getController())
                        .retrieveEmail(account);
            } else {
                email = ConfigurationServerEntry.MAIL_ADMIN_EMAIL
                        .getValue(getController());
            }
        }

        // A non-blank email parameter also chooses the email path, even for small results.
        if (StringUtils.isNotBlank(email)) {
            final String emailFinal = email;
            // Produce report in background.
            getController().schedule(new SecurityContextRunnable(account,
                    () -> {
                        try {

                            // The zip is placed next to the CSV with '.zip' appended. The finally
                            // deletes both files whether zipping or sending succeeded or not.
                            Path tmpFile1 = produceCSVFile(accounts);

                            // Make Zip
                            Path zipFile = tmpFile1.getParent().
                                    resolve(tmpFile1.getFileName().toString()
                                            + ".zip");
                            try {
                                PathUtils.zipFile(tmpFile1, zipFile);
                                // The attachment is named from the download name plus '.zip', not
                                // from the temp file.
                                emailFile(emailFinal, filename + ".zip", zipFile);
                            } finally {
                                Files.deleteIfExists(tmpFile1);
                                Files.deleteIfExists(zipFile);
                            }
                        } catch (IOException e) {
                            // Runs on the scheduler, so these failures never reach the HTTP
                            // response, which has already given the address.
                            logSevere(
                                    "Unable to produce csv report. " + e, e);
                        }
                    }),
                    0L);

            // Confirms only that the report was scheduled; it does not wait for the report.
            response.setContentType("text/plain");
            response.setCharacterEncoding("UTF-8");
            response.getWriter().write("File will be emailed to " + email);
        } else {
            // Direct download: the temp file is deleted after serving, and a failed delete is only
            // logged.
            Path tmpFile = produceCSVFile(accounts);
            serveFile(response, tmpFilename, tmpFile);
            try {
                Files.delete(tmpFile);
            } catch (IOException ioe) {
                logWarning("Unable to delete file " + tmpFile + ". " + ioe);
            }
        }
    }

    /**
     * Throws when sending fails, which ends the scheduled task; nothing here tries again.
     */
    private void emailFile(String email, String filename, Path file) {
        EmailUtil eu = EmailUtil.getInstance(getController());
        String infoText = "PowerFolder Server accounts reports (" + filename + ")";
        MimeMessage msg = eu.createMimeMessage(email, infoText, infoText,
                EmailUtil.createFileDataSource(file, filename));
        if (!eu.sendMessage(msg)) {
            throw new RuntimeException("Failed to send email to " + email);
        }
    }

    private void serveFile(HttpServletResponse response, String filename,
            Path file) throws IOException 
    {
        // The content type comes from the temp file's name, while the download name comes from the
        // filename argument.
        response.setContentType(MimeUtils.getMimeType(
                file.getFileName().toString()));
        response.setHeader("Content-Disposition", "attachment;filename=\""
                + filename + "\"");
        response.setCharacterEncoding("UTF-8");
        response.setContentLength((int) Files.size(file));
        OutputStream out = response.getOutputStream();
        // Copy errors are logged, and the finally closes the stream in every case.
        try {
            StreamUtils.copyToStream(file, out);
        } catch (IOException e) {
            logWarning("Unable to serve account csv file " 
                    + file.toAbsolutePath().toString() + ": " + e);
            logFiner(e);
        } finally {
            try {
                out.close();
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    /**
     * Accounts whose details cannot be collected still appear in the CSV, with -1 for both numeric
     * values and null for the last field.
     */
    private Path produceCSVFile(Collection<Account> accounts) throws IOException {
        Collection<AccountDetails> ads = new ArrayList<>(accounts.size());
        for (Account account : accounts) {
            AccountDetails ad = collectAccountDetails(account);
            if (ad == null) {
                ad = new AccountDetails(account, -1L, -1L, null);
            }
            ads.add(ad);
        }

        logInfo("Serving " + accounts.size() + " accounts as CSV");

        // The caller owns the returned temp file and must delete it.
        Path tmpFile = Files.createTempFile("accounts", ".csv");
        AccountUtil.writeCSV(tmpFile, ads, null);
        
        return tmpFile;
    }
}
