/*
 * Builds a CSV report of organizations for organization admins and streams it back as a file
 * download. Server admins see every organization; other callers are limited by a filter on their
 * own account OID, extended by the organization OIDs of their OrganizationAdminPermission entries
 * when they may also create organizations. For each organization the report holds the account
 * count, the assigned-space count, whether any of its admins belongs to it, and those admins who
 * may create organizations. The rows are first written to a temporary file, which is copied to the
 * response and deleted in the finally block whatever the outcome.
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
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) {
        return hasOrganizationAdminPermissions();
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res) throws IOException {
        if (!checkPermissions(req, res)) {
            return;
        }
        Account account = getAccount();
        List<OrganizationDetails> details = new ArrayList<>();

        OrganizationFilterModel filterModel = new OrganizationFilterModel();
        // Only accounts without AdminPermission are restricted to organizations tied to their own
        // OID.
        if (!account.hasPermission(AdminPermission.INSTANCE)) {
            filterModel.setAdminAccountOID(account.getOID());
        }
        if (account.hasPermission(OrganizationCreatePermission.INSTANCE) && !account.hasPermission(AdminPermission.INSTANCE)) {
            // Each organization OID named in one of the account's OrganizationAdminPermission
            // entries is added to the filter.
            Stream.of(account.getPermissions()).filter(p -> p instanceof OrganizationAdminPermission).map(p -> ((OrganizationAdminPermission) p).getOrganizationOID())
                    .forEach(filterModel::addOrgOID);
        }

        OrganizationDAO organizationDAO = getDAOProvider().getOrganizationDAO();
        for (Organization o : organizationDAO.getAll(filterModel)) {
            long members = organizationDAO.countAccounts(o.getOID());
            long folders = organizationDAO.countSpaceAssigned(o.getOID());

            Collection<Account> administerer = getDAOProvider().getAccountDAO().findOrgAdmins(o);

            // True when at least one admin of the organization has this organization as their own
            // organization OID.
            boolean fullOwner = administerer.stream().anyMatch(p -> Util.equals(p.getOrganizationOID(), o.getOID()));
            List<Account> creators = administerer.stream().filter(a -> a.hasPermission(OrganizationCreatePermission.INSTANCE)).collect(Collectors.toList());
            details.add(new OrganizationDetails(o, members, folders, fullOwner, creators));
        }

        Path tmpFile = null;
        try {
            OutputStream outputStream = res.getOutputStream();
            logInfo("Serving " + details.size() + " org details as CSV");
            // Staging in a temp file lets the exporter write to a path before any byte reaches the
            // client.
            tmpFile = Files.createTempFile("reports", ".csv");
            String comment = "Organization report file for " + getController().getMySelf().getNick();
            OrganizationExporter.writeOrganizations(tmpFile, details, comment);
            res.setContentType(MimeUtils.getMimeType(tmpFile.getFileName().toString()));
            // LocalDate.toString gives the ISO yyyy-MM-dd form, so the download name carries the
            // current date.
            res.setHeader("Content-Disposition", "attachment;filename=" + "organizations-report-" + LocalDate.now() + ".csv");
            res.setCharacterEncoding("UTF-8");
            StreamUtils.copyToStream(tmpFile, outputStream);
        } catch (IOException e) {
            logWarning("Unable to serve organisations report csv file: " + e);
            logFiner(e);
            // Once bytes have been sent the status can no longer change, so the 500 is sent only
            // while the response is uncommitted.
            if (!res.isCommitted()) {
                res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // Runs after success and failure alike; an exception from the delete is ignored so it
            // cannot replace the earlier outcome.
            try {
                if (tmpFile != null) {
                    Files.delete(tmpFile);
                }
            } catch (Exception e) {
            }
        }
    }
}
