/*
 * Builds a CSV report of organizations and sends it as a download to organization admins. Server
 * admins get every organization. Other admins get a filter narrowed to their own account OID, and
 * those who may create organizations also get the OIDs from their OrganizationAdminPermission
 * entries added. For each organization the code gathers the member count, the space count, whether
 * any of its admins belongs to it, and the admins who hold OrganizationCreatePermission. The
 * details are written to a temporary file through OrganizationExporter, copied to the response,
 * and the file is deleted in the finally block whether or not serving succeeded.
 */
package de.prinonor.powerfolder.server.web.api.organization;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.message.clientserver.OrganizationDetails;
import de.prinonor.powerfolder.pro.util.MimeUtils;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.server.helpers.OrganizationExporter;
import de.prinonor.powerfolder.server.db.OrganizationDAO;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.StreamUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DownloadReportAction extends AbstractAPIAction {

    public DownloadReportAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        return hasOrganizationAdminPermissions();
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException {
        if (!checkPermissions(request, response)) {
            return;
        }

        Account admin = getAccount();
        List<OrganizationDetails> details = new ArrayList<>();
        OrganizationFilterModel filter = new OrganizationFilterModel();
        // non server admin can only process orgs he administrates himself
        if (!admin.hasPermission(AdminPermission.INSTANCE)) {
            // Without this, a non-server admin would see every organization.
            filter.setAdminAccountOID(admin.getOID());
        }

        if (admin.hasPermission(OrganizationCreatePermission.INSTANCE) && !admin.hasPermission(AdminPermission.INSTANCE)) {
            // Applies only to accounts that may create organizations but are not server admins.
            // Each OrganizationAdminPermission they hold adds its organization OID to the filter.
            Stream.of(admin.getPermissions())
                  .filter(p -> p instanceof OrganizationAdminPermission)
                  .map(p -> ((OrganizationAdminPermission) p).getOrganizationOID())
                  .forEach(filter::addOrgOID);
        }

        OrganizationDAO DAO = getDAOProvider().getOrganizationDAO();
        Collection<Organization> orgs = DAO.getAll(filter);
        for (Organization org : orgs) {
            // Two count queries plus one admin lookup run per organization, so the cost grows with
            // the number of organizations.
            long membersCount = DAO.countAccounts(org.getOID());
            long foldersCount = DAO.countSpaceAssigned(org.getOID());
            Collection<Account> orgAdmins = getDAOProvider().getAccountDAO().findOrgAdmins(org);

            // True when at least one admin's own organization is this one, for example an admin
            // who is also a member.
            boolean adminMember = orgAdmins.stream().anyMatch(a -> Util.equals(a.getOrganizationOID(), org.getOID()));
            // Only admins holding OrganizationCreatePermission are listed in the report row.
            List<Account> admins = orgAdmins.stream()
                                           .filter(a -> a.hasPermission(OrganizationCreatePermission.INSTANCE))
                                           .collect(Collectors.toList());

            details.add(new OrganizationDetails(org, membersCount, foldersCount, adminMember, admins));
        }

        Path file = null;
        try {
            logInfo("Serving " + details.size() + " org details as CSV");
            // The file is created before any header is set, so a failure here can still be
            // answered with 500.
            file = Files.createTempFile("reports", ".csv");
            String header = "Organization report file for " + getController().getMySelf().getNick();
            OrganizationExporter.writeOrganizations(file, details, header);

            response.setContentType(MimeUtils.getMimeType(file.getFileName().toString()));
            // LocalDate.toString gives year-month-day form, so the download name carries the
            // server's current date.
            response.setHeader("Content-Disposition", "attachment;filename=organizations-report-" + LocalDate.now() + ".csv");
            response.setCharacterEncoding("UTF-8");
            // Try-with-resources closes the response stream even when the copy throws. That
            // IOException then reaches the catch below.
            try (OutputStream output = response.getOutputStream()) {
                StreamUtils.copyToStream(file, output);
            }
        } catch (IOException e) {
            logWarning("Unable to serve organisations report csv file: " + e);
            logFiner(e);
            // Once bytes have gone out, the status can no longer change, so sendError is only
            // attempted on an uncommitted response.
            if (!response.isCommitted()) {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            try {
                // file stays null if createTempFile failed, and then there is nothing to delete. A
                // failed delete is ignored, which leaves the file behind in the temp directory.
                if (file != null) {
                    Files.delete(file);
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
