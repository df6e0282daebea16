package de.prinonor.powerfolder.server.helpers;

import de.prinonor.powerfolder.message.clientserver.OrganizationDetails;
import de.prinonor.powerfolder.pro.export.TableExporter;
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
    private static TableExporter.Column<OrganizationDetails> nameColumn = new TableExporter.Column<OrganizationDetails>() {
        @Override
        public String getHeader() {
            return "name";
        }

        @Override
        public String getValue(OrganizationDetails org) {
            if (org.isNoOrganization()) {
                return "-";
            } else {
                return org.getOrganization().getName();
            }
        }
    };

    private static TableExporter.Column<OrganizationDetails> notesColumn = new TableExporter.Column<OrganizationDetails>() {
        @Override
        public String getHeader() {
            return "notes";
        }

        @Override
        public String getValue(OrganizationDetails org) {
            if (org.isNoOrganization()) {
                return "";
            } else {
                if (StringUtils.isBlank(org.getOrganization().getNotes())) {
                    return "";
                }
                // Newlines are flattened to spaces so the notes stay on one exported row.
                return org.getOrganization().getNotes().replace("\n", " ");
            }
        }
    };

    private static TableExporter.Column<OrganizationDetails> usersColumn = new TableExporter.Column<OrganizationDetails>() {
        @Override
        public String getHeader() {
            return "users";
        }

        @Override
        public String getValue(OrganizationDetails org) {
            return String.valueOf(org.getUsers());
        }
    };

    private static TableExporter.Column<OrganizationDetails> maxUsersColumn = new TableExporter.Column<OrganizationDetails>() {
        @Override
        public String getHeader() {
            return "max_users";
        }

        @Override
        public String getValue(OrganizationDetails org) {
            if (org.isNoOrganization()) {
                return "";
            } else {
                return String.valueOf(org.getOrganization().getMaxUsers());
            }
        }
    };

    private static TableExporter.Column<OrganizationDetails> storageGbColumn = new TableExporter.Column<OrganizationDetails>() {
        @Override
        public String getHeader() {
            return "storage_gb";
        }

        @Override
        public String getValue(OrganizationDetails org) {
            // Bytes are converted to whole GiB by integer division, which truncates. For example,
            // 1.5 GiB exports as "1".
            return String.valueOf(org.getAssignedSpace() / 1024L / 1024L / 1024L);
        }
    };

    private static TableExporter.Column<OrganizationDetails> maxStorageGbColumn = new TableExporter.Column<OrganizationDetails>() {
        @Override
        public String getHeader() {
            return "max_storage_gb";
        }

        @Override
        public String getValue(OrganizationDetails org) {
            if (org.isNoOrganization()) {
                return "";
            } else {
                // Assumes every organization has a subscription; a null one throws here.
                return String.valueOf(org.getOrganization()
                        .getOSSubscription().getStorageSizeGB());
            }
        }
    };

    private static TableExporter.Column<OrganizationDetails> validFromColumn = new TableExporter.Column<OrganizationDetails>() {
        @Override
        public String getHeader() {
            return "valid from";
        }

        @Override
        public String getValue(OrganizationDetails org) {
            // The short-circuit OR keeps the subscription from being read for no-organization
            // rows.
            if (org.isNoOrganization() || org.getOrganization().getOSSubscription()
                    .getValidFrom() == null) {
                return "";
            } else {
                return Format.formatDateShort(org.getOrganization()
                        .getOSSubscription().getValidFrom());
            }
        }
    };

    private static TableExporter.Column<OrganizationDetails> validTillColumn = new TableExporter.Column<OrganizationDetails>() {
        @Override
        public String getHeader() {
            return "valid till";
        }

        @Override
        public String getValue(OrganizationDetails org) {
            if (org.isNoOrganization() || org.getOrganization().getOSSubscription()
                    .getValidTill() == null) {
                return "";
            } else {
                return Format.formatDateShort(org.getOrganization()
                        .getOSSubscription().getValidTill());
            }
        }
    };

    private static TableExporter.Column<OrganizationDetails> isResellerColumn = new TableExporter.Column<OrganizationDetails>() {
        @Override
        public String getHeader() {
            return "is reseller";
        }

        @Override
        public String getValue(OrganizationDetails org) {
            return String.valueOf(org.isResellerOrg());
        }
    };

    private static TableExporter.Column<OrganizationDetails> resellerColumn = new TableExporter.Column<OrganizationDetails>() {
        @Override
        public String getHeader() {
            return "reseller";
        }

        @Override
        public String getValue(OrganizationDetails org) {
            return org.getResellersAsString();
        }
    };

    private static TableExporter.Column<OrganizationDetails> custom1Column = new TableExporter.Column<OrganizationDetails>() {
        @Override
        public String getHeader() {
            return "custom1";
        }

        @Override
        public String getValue(OrganizationDetails org) {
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

    private static TableExporter.Column<OrganizationDetails> custom2Column = new TableExporter.Column<OrganizationDetails>() {
        @Override
        public String getHeader() {
            return "custom2";
        }

        @Override
        public String getValue(OrganizationDetails org) {
            if (org.getOrganization() != null && org.getOrganization()
                    .getCustomFields().getCustom2() != null) {
                return org.getOrganization()
                        .getCustomFields().getCustom2();
            }
            return "";
        }
    };

    private static TableExporter.Column<OrganizationDetails> custom3Column = new TableExporter.Column<OrganizationDetails>() {
        @Override
        public String getHeader() {
            return "custom3";
        }

        @Override
        public String getValue(OrganizationDetails org) {
            if (org.getOrganization() != null && org.getOrganization()
                    .getCustomFields().getCustom3() != null) {
                return org.getOrganization()
                        .getCustomFields().getCustom3();
            }
            return "";
        }
    };

    private OrganizationExporter() {
    }

    public static void writeOrganizations(Path file, Collection<OrganizationDetails> organizations, String exportTime) {

        Reject.ifNull(file, "File is null");
        // The column order from getColumns() defines the export layout.
        TableExporter<OrganizationDetails> exporter = new TableExporter<>(file, getColumns());
        exporter.setExportTime(exportTime);

        // Write errors are logged and not thrown, so callers cannot tell whether the export
        // succeeded. The exporter is always closed.
        try {
            exporter.write(organizations);
        } catch (Exception e) {
            Logger.getAnonymousLogger().log(Level.SEVERE,
                    "Unable to write to " + file + ". " + e, e);
        } finally {
            exporter.close();
        }
    }

    /**
     * Order here is the column order in the output; "reseller" precedes "is reseller", and notes
     * come last.
     */
    private static List<TableExporter.Column<OrganizationDetails>> getColumns() {
        List<TableExporter.Column<OrganizationDetails>> columns = new ArrayList<>();

        columns.add(nameColumn);
        columns.add(usersColumn);
        columns.add(maxUsersColumn);
        columns.add(storageGbColumn);
        columns.add(maxStorageGbColumn);
        columns.add(validFromColumn);
        columns.add(validTillColumn);
        columns.add(resellerColumn);
        columns.add(isResellerColumn);
        columns.add(custom1Column);
        columns.add(custom2Column);
        columns.add(custom3Column);
        columns.add(notesColumn);

        return columns;
    }

}
