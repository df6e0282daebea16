/*
 * Serves the internal accounts page and, for multipart uploads, imports accounts from
 * semicolon-separated CSV files. doRequest first requires organization admin permission. It then
 * sends a multipart request to importAccountCSV only when the caller is a global admin or an admin
 * of some organization. A plain request instead gets the server admin folder access setting in its
 * template context. The import checks each row, picks the organization for the new account from
 * the caller's permissions, and stores one account per accepted row. Rejected rows are logged and
 * counted, and a file with any rejection ends in an error response.
 */
package de.prinonor.powerfolder.server.web.admin;

import au.com.bytecode.opencsv.CSVReader;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.server.db.OrganizationDAO;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * UI servlet for accounts.
 *
 */
public class AccountAppServlet extends AbstractVeloServlet {
    public AccountAppServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/accounts.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException {

        // Checked first, ahead of both the import and the template values below.
        requiredOrganizationAdminPermission();

        boolean isMultipart = ServletFileUpload.isMultipartContent(request);

        // A multipart request from a caller with neither permission gets neither the import nor
        // the context value, since the second branch only handles non-multipart requests.
        if (isMultipart && (getAccount().hasPermission(AdminPermission.INSTANCE)
                || getAccount().isAdminOfAnyOrganization())) {
            importAccountCSV(request, response);
        }

        // Multipart requests skip this, so an import request gets no allowServerAdminFolderAccess
        // value from here.
        if (!isMultipart) {
            getContext().put("allowServerAdminFolderAccess",
                ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS.getValueBoolean(getController()));
        }
    }

    /**
     * Handles each uploaded file item whose name ends in 'csv' as UTF-8 text. Upload parsing and
     * read errors are logged rather than thrown, so the request still completes normally.
     */
    private void importAccountCSV(HttpServletRequest request,
                                 HttpServletResponse response) {
        FileItemFactory factory = new DiskFileItemFactory();
        ServletFileUpload upload = new ServletFileUpload(factory);

        // Declared outside the try so the catch blocks can name the file being processed; it is
        // still null if parsing the request itself fails.
        String fileName = null;
        try {
            List<FileItem> items = upload.parseRequest(request);
            List<FileItem> files = HTTPUtils.getFiles(items);
            Iterator<FileItem> iter = files.iterator();

            AccountDAO accountDAO = getDAOProvider().getAccountDAO();
            OrganizationDAO organizationDAO = getDAOProvider()
                    .getOrganizationDAO();

            while (iter.hasNext()) {
                FileItem item = iter.next();
                fileName = item.getName();

                // File upload
                if (fileName.endsWith("csv")) {

                    CSVReader csvReader = new CSVReader(new InputStreamReader(
                        item.getInputStream(), "UTF-8"), ';', '"', 1);
                    // The finally closes the reader even when a row throws, so the upload stream
                    // is not left open.
                    try {
                    // All rows are loaded at once; allRows.size() is the total reported in the
                    // summary messages.
                    List<String[]> allRows = csvReader.readAll();
                    int failedImports = 0;

                    // Every row needs at least 8 columns. A shorter row is logged and counted as
                    // a failed import, while the remaining rows are still imported.
                    for (String[] row : allRows) {
                        if (row.length < 8) {
                            logWarning(
                                "Importing a row of file '" + fileName + "' failed. Invalid CSV format. Check lines for correct number of delimiters.");
                            failedImports++;
                            continue;
                        }
                        // Column order is mail, first name, surname, organization name, storage
                        // size in GB, then three custom fields; columns beyond the eighth are
                        // ignored.
                        String mail = row[0];
                        String foreName = row[1];
                        String surName = row[2];
                        String org = row[3];
                        String size = row[4];
                        String custom1 = row[5];
                        String custom2 = row[6];
                        String custom3 = row[7];

                        boolean isValidEmail = EmailUtil.isValidEmail(mail);
                        // This lookup runs for every row with eight columns, even one whose
                        // address then fails the format check.
                        boolean accountExists = accountDAO.findByEmail(mail) != null;

                        // Rows are rejected in this order: bad address, existing account,
                        // organization problems, bad size. Each rejection is counted once and
                        // skips the store.
                        if (!isValidEmail) {
                            logWarning(
                                "Importing account " + mail + " failed. No valid mail address format!");
                            failedImports++;
                            continue;
                        }

                        if (accountExists) {
                            logWarning(
                                "Importing account " + mail + " failed. Account already exists!");
                            failedImports++;
                            continue;
                        }

                        // The account is created before its organization is resolved, but it is
                        // only stored if the row passes every later check.
                        Account acc = AccountFactory.createAccountWithDefaults(
                            getController());

                        // Stays null when the account joins no organization, e.g. a global admin
                        // importing a row whose organization name is blank or unknown.
                        String orgID = null;
                        // Scenario: Create organization belongs if necessary to
                        // a specified one for user
                        if (!getAccount().hasPermission(
                            AdminPermission.INSTANCE)
                            && !getAccount().hasPermission(
                            OrganizationCreatePermission.INSTANCE)) {
                            // Not having global admin or create org permission.
                            if (getAccount().isAdminOfAnyOrganization()) {
                                // Account admin of at least one organization.
                                // Use organization that he is a admin of if
                                // there is no org id given
                                if (StringUtils.isNotBlank(org)) {
                                    Organization organization = organizationDAO
                                        .findByName(org);
                                    if (organization == null) {
                                        logWarning(
                                            "Failed to import user " + mail
                                                + ". Organization " + org
                                                + " not found.");
                                        // Organization not found.
                                        failedImports++;
                                        continue;
                                    }

                                    // Only an organization whose OID equals the caller's own
                                    // organization OID is accepted; any other named organization
                                    // rejects the row.
                                    if (!organization.getOID()
                                        .equals(getAccount().getOrganizationOID())) {
                                        logWarning(
                                            "Failed to import user " + mail
                                                + ". No permission for adding user to organization "
                                                + org);
                                        failedImports++;
                                        continue;
                                    }

                                    orgID = organization.getOID();
                                } else {
                                    // With no organization named, the caller's own organization is
                                    // used, but only if the caller is its admin.
                                    if (!getAccount().isAdminOfOwnOrganization()) {
                                        logWarning(
                                            "Failed to import user " + mail
                                                + ". No main organization assigned.");
                                        failedImports++;
                                        continue;
                                    } else {
                                        orgID = getAccount().getOrganizationOID();
                                    }
                                }
                            }
                        }
                        // SCENARIO: Admin creates user, with the given
                        // organization if it exists
                        else if (StringUtils.isNotBlank(org)) {
                            // Has global admin or create org permission.
                            Organization organization = organizationDAO
                                .findByName(org);
                            // Unlike the organization admin path, an unknown name here only warns,
                            // and the account is still stored without an organization.
                            if (organization != null) {
                                orgID = organization.getOID();
                            }
                            else {
                                logWarning(
                                        "Organization " + org + " for importing account "
                                                + mail
                                                + " not found. Import done without adding an organization."
                                );
                            }
                        }

                        // The mail address is used as the username.
                        acc.setUsername(mail);

                        // Empty optional columns keep the defaults from createAccountWithDefaults;
                        // the custom fields below follow the same rule.
                        if (foreName != null && !foreName.equals("")) {
                            acc.setFirstname(foreName);
                        }
                        if (surName != null && !surName.equals("")) {
                            acc.setSurname(surName);
                        }

                        if (orgID != null) {
                            acc.setOrganizationOID(orgID);
                        }

                        // A non-numeric size counts the row as a failed import.
                        if (size != null && !size.equals("")) {
                            // Whole gigabytes only: '10' sets 10 GB, while '10.5', '10GB' or ' 10'
                            // throws and rejects the row.
                            try {
                                acc.getOSSubscription().
                                     setStorageSizeGB(Integer.parseInt(size));
                            } catch (NumberFormatException nfe) {
                                logWarning(
                                    "Importing account " + mail + " failed. Invalid storage size " + size + "!");
                                failedImports++;
                                continue;
                            }
                        }

                        if (custom1 != null && !custom1.equals("")) {
                            acc.setCustom1(custom1);
                        }
                        if (custom2 != null && !custom2.equals("")) {
                            acc.setCustom2(custom2);
                        }
                        if (custom3 != null && !custom3.equals("")) {
                            acc.setCustom3(custom3);
                        }

                        // Each accepted row is stored at once, so rows accepted before a later
                        // rejection stay imported.
                        accountDAO.store(acc);
                    }

                    // Example: 10 data rows with 3 rejected log 'Imported 7/10' and send the
                    // import-failed error. With no rejections, only the info line is logged.
                    if (failedImports > 0) {
                        // Feedback
                        logWarning(
                            "Imported " + (allRows.size() - failedImports) + "/"
                                + allRows.size() + " accounts from file '"
                                + fileName + "'.");
                        sendError(request, response,
                            t(request, "admin.account_import_failed"));
                    } else {
                        logInfo("Successfully imported " + allRows.size() + "/"
                            + allRows.size() + " accounts from file '"
                            + fileName + "'.");
                    }

                    } finally {
                        csvReader.close();
                    }
                }
            }
        } catch (FileUploadException | IOException e) {
            // Only logged; the request returns without an error response from this method.
            logSevere("Failed to import account CSV file '" + fileName + "'."
                + e, e);
        } catch (ArrayIndexOutOfBoundsException ae) {
            // Logged without a stack trace; the exception text is appended to the message.
            logSevere("Failed to import account CSV file '" + fileName
                + "'. Invalid CSV format. Check lines for correct number of delimiters."
                + ae);
        }
    }
}
