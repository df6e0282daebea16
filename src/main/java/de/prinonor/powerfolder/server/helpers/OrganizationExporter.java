/*
 * Writes organization details to a CSV file through CSVWriter, one row per OrganizationDetails
 * entry. Each column is a static anonymous Column that supplies a header name and turns one entry
 * into a cell string. getColumns fixes the thirteen columns in output order, and
 * writeOrganizations builds the writer with them, sets the export time as title, writes all
 * entries and closes the writer. Columns that read organization or subscription data guard against
 * rows without an organization, while users, storage, reseller flag and reseller text come
 * straight from the details object.
 */
package de.prinonor.powerfolder.server.helpers;

import de.prinonor.powerfolder.message.clientserver.OrganizationDetails;
import de.prinonor.powerfolder.pro.util.CSVWriter;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OrganizationExporter {

    /**
     * Rows marked as "no organization" have no organization object. Columns that read it must
     * check isNoOrganization() first.
     */
    private static CSVWriter.Column<OrganizationDetails> nameColumn = new CSVWriter.Column<OrganizationDetails>() {
        @Override
        public String getName() {
            return "name";
        }

        @Override
        public String getData(OrganizationDetails org) {
            if (org.isNoOrganization()) {
                // Only the name column uses "-" for a no-organization row; the other
                // organization-based columns leave the cell empty.
                return "-";
            } else {
                return org.getOrganization().getName();
            }
        }
    };

    private static CSVWriter.Column<OrganizationDetails> notesColumn = new CSVWriter.Column<OrganizationDetails>() {
        @Override
        public String getName() {
            return "notes";
        }

        @Override
        public String getData(OrganizationDetails org) {
            if (org.isNoOrganization()) {
                return "";
            } else {
                // Blank notes export as an empty cell before any newline replacement is attempted.
                if (StringUtils.isBlank(org.getOrganization().getNotes())) {
                    return "";
                }
                // Newlines are flattened to spaces so the notes stay on one exported row.
                return org.getOrganization().getNotes().replace("\n", " ");
            }
        }
    };

    private static CSVWriter.Column<OrganizationDetails> usersColumn = new CSVWriter.Column<OrganizationDetails>() {
        @Override
        public String getName() {
            return "users";
        }

        // The user count is read from the details, not the organization, so no-organization rows
        // get a number here too.
        @Override
        public String getData(OrganizationDetails org) {
            return String.valueOf(org.getUsers());
        }
    };

    private static CSVWriter.Column<OrganizationDetails> maxUsersColumn = new CSVWriter.Column<OrganizationDetails>() {
        @Override
        public String getName() {
            return "max_users";
        }

        @Override
        public String getData(OrganizationDetails org) {
            // Empty instead of a number for no-organization rows, since there is no limit to read.
            if (org.isNoOrganization()) {
                return "";
            } else {
                return String.valueOf(org.getOrganization().getMaxUsers());
            }
        }
    };

    private static CSVWriter.Column<OrganizationDetails> storageGbColumn = new CSVWriter.Column<OrganizationDetails>() {
        @Override
        public String getName() {
            return "storage_gb";
        }

        // Assigned space comes from the details object, so this cell is filled even without an
        // organization; for example 5368709120 bytes exports as "5".
        @Override
        public String getData(OrganizationDetails org) {
            // Bytes are converted to whole GiB by integer division, which truncates. For example,
            // 1.5 GiB exports as "1".
            return String.valueOf(org.getAssignedSpace() / 1024L / 1024L / 1024L);
        }
    };

    private static CSVWriter.Column<OrganizationDetails> maxStorageGbColumn = new CSVWriter.Column<OrganizationDetails>() {
        @Override
        public String getName() {
            return "max_storage_gb";
        }

        @Override
        public String getData(OrganizationDetails org) {
            if (org.isNoOrganization()) {
                return "";
            } else {
                // Assumes every organization has a subscription; a null one throws here.
                return String.valueOf(org.getOrganization()
                        .getOSSubscription().getStorageSizeGB());
            }
        }
    };

    private static CSVWriter.Column<OrganizationDetails> validFromColumn = new CSVWriter.Column<OrganizationDetails>() {
        @Override
        public String getName() {
            return "valid from";
        }

        @Override
        public String getData(OrganizationDetails org) {
            // The short-circuit OR keeps the subscription from being read for no-organization
            // rows.
            if (org.isNoOrganization() || org.getOrganization().getOSSubscription()
                    .getValidFrom() == null) {
                // Empty both for no-organization rows and for subscriptions without a start date;
                // otherwise the date goes through Format.formatDateShort.
                return "";
            } else {
                return Format.formatDateShort(org.getOrganization()
                        .getOSSubscription().getValidFrom());
            }
        }
    };

    private static CSVWriter.Column<OrganizationDetails> validTillColumn = new CSVWriter.Column<OrganizationDetails>() {
        @Override
        public String getName() {
            return "valid till";
        }

        @Override
        public String getData(OrganizationDetails org) {
            // Same guard and formatting as the valid-from column, applied to the end date.
            if (org.isNoOrganization() || org.getOrganization().getOSSubscription()
                    .getValidTill() == null) {
                return "";
            } else {
                return Format.formatDateShort(org.getOrganization()
                        .getOSSubscription().getValidTill());
            }
        }
    };

    private static CSVWriter.Column<OrganizationDetails> isResellerColumn = new CSVWriter.Column<OrganizationDetails>() {
        @Override
        public String getName() {
            return "is reseller";
        }

        @Override
        public String getData(OrganizationDetails org) {
            // String.valueOf renders the flag as "true" or "false".
            return String.valueOf(org.isResellerOrg());
        }
    };

    private static CSVWriter.Column<OrganizationDetails> resellerColumn = new CSVWriter.Column<OrganizationDetails>() {
        @Override
        public String getName() {
            return "reseller";
        }

        @Override
        public String getData(OrganizationDetails org) {
            // The reseller text is passed through as the details object returns it, with no
            // placeholder of its own.
            return org.getResellersAsString();
        }
    };

    private static CSVWriter.Column<OrganizationDetails> custom1Column = new CSVWriter.Column<OrganizationDetails>() {
        @Override
        public String getName() {
            return "custom1";
        }

        @Override
        public String getData(OrganizationDetails org) {
            // Checks getOrganization() for null instead of isNoOrganization(), but assumes
            // getCustomFields() is non-null.
            if (org.getOrganization() != null && org.getOrganization()
                    .getCustomFields().getCustom1() != null) {
                return org.getOrganization()
                        .getCustomFields().getCustom1();
            }
            return "";
        }
    };

    private static CSVWriter.Column<OrganizationDetails> custom2Column = new CSVWriter.Column<OrganizationDetails>() {
        @Override
        public String getName() {
            return "custom2";
        }

        @Override
        public String getData(OrganizationDetails org) {
            // Same null checks as custom1, applied to the second custom field.
            if (org.getOrganization() != null && org.getOrganization()
                    .getCustomFields().getCustom2() != null) {
                return org.getOrganization()
                        .getCustomFields().getCustom2();
            }
            return "";
        }
    };

    private static CSVWriter.Column<OrganizationDetails> custom3Column = new CSVWriter.Column<OrganizationDetails>() {
        @Override
        public String getName() {
            return "custom3";
        }

        @Override
        public String getData(OrganizationDetails org) {
            // Same null checks as custom1, applied to the third custom field.
            if (org.getOrganization() != null && org.getOrganization()
                    .getCustomFields().getCustom3() != null) {
                return org.getOrganization()
                        .getCustomFields().getCustom3();
            }
            return "";
        }
    };

    /**
     * Only static members are offered, so the class is not instantiated.
     */
    private OrganizationExporter() {
    }

    /**
     * exportTime is not parsed here; it is passed to the writer as the title text.
     */
    public static void writeOrganizations(Path file, Collection<OrganizationDetails> organizations, String exportTime) {

        // Only the file is checked up front; the collection and the export time reach the writer
        // unchecked.
        Reject.ifNull(file, "File is null");
        // The column order from getColumns() defines the export layout.
        CSVWriter<OrganizationDetails> exporter = new CSVWriter<>(file, getColumns());
        exporter.setTitle(exportTime);

        // Write errors are logged and not thrown, so callers cannot tell whether the export
        // succeeded. The exporter is always closed.
        try {
            // Each element becomes one row, with cells taken from the columns in getColumns order.
            exporter.write(organizations);
        } catch (Exception e) {
            // Catching Exception also takes in runtime exceptions thrown by a column, such as one
            // reading a missing subscription, so those are logged here as well rather than
            // reaching the caller.
            Logger.getAnonymousLogger().log(Level.SEVERE,
                    "Unable to write to " + file + ". " + e, e);
        } finally {
            // Runs after both a successful and a failed write, so the file handle is released in
            // either case.
            exporter.close();
        }
    }

    /**
     * Order here is the column order in the output; "reseller" precedes "is reseller", and notes
     * come last.
     */
    private static List<CSVWriter.Column<OrganizationDetails>> getColumns() {
        // A fresh list is built on each call, while the Column objects it holds are the shared
        // static instances.
        List<CSVWriter.Column<OrganizationDetails>> columns = new ArrayList<>();

        // Name comes first so each row starts with the organization or the "-" marker.
        columns.add(nameColumn);
        columns.add(usersColumn);
        columns.add(maxUsersColumn);
        columns.add(storageGbColumn);
        columns.add(maxStorageGbColumn);
        columns.add(validFromColumn);
        columns.add(validTillColumn);
        // Reseller text is placed before the boolean flag, the reverse of how the two fields are
        // declared above.
        columns.add(resellerColumn);
        columns.add(isResellerColumn);
        columns.add(custom1Column);
        columns.add(custom2Column);
        columns.add(custom3Column);
        // Notes go last, so their free text ends each row.
        columns.add(notesColumn);

        return columns;
    }

}
