/*
 * Writes one CSV row per OrganizationDetails entry, using a fixed list of seven columns. Each
 * column pairs a header name with a function that turns an entry into cell text. writeCSV hands
 * all entries to a CSVWriter built on that list and closes the writer whatever happens.
 */
package de.prinonor.powerfolder.server.util;

import de.prinonor.powerfolder.message.clientserver.OrganizationDetails;
import de.prinonor.powerfolder.pro.util.CSVWriter;
import de.prinonor.powerfolder.util.Reject;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The organization report as CSV, the counterpart of {@link AccountUtil#writeCSV}.
 */
public class OrganizationUtil {

    private OrganizationUtil() {
    }

    /**
     * Write details to csv file.
     *
     * @param path
     * @param details
     * @param title (optional)
     */
    public static void writeCSV(Path path, Collection<OrganizationDetails> details, String title) {
        // Only the path is checked here. A null title or details collection is passed on to the
        // writer unchanged.
        Reject.ifNull(path, "File is null");
        CSVWriter<OrganizationDetails> writer = new CSVWriter<>(path, COLUMNS);
        writer.setTitle(title);
        try {
            writer.write(details);
        } catch (Exception e) {
            Logger.getAnonymousLogger().log(Level.SEVERE, "Unable to write to " + path + ". " + e, e);
        } finally {
            // Closing in finally releases the file even after a failed write.
            writer.close();
        }
    }

    /**
     * Entries flagged as having no organization get empty cells for name, oid and max users, and
     * getOrganization is never called for them. The other columns are filled for every entry, and
     * the order of this list is the column order in the file.
     */
    private static final List<CSVWriter.Column<OrganizationDetails>> COLUMNS = Arrays.asList(
        column("organization", d -> d.isNoOrganization() ? "" : d.getOrganization().getName()),
        column("oid", d -> d.isNoOrganization() ? "" : d.getOrganization().getOID()),
        column("users", d -> String.valueOf(d.getUsers())),
        column("max users", d -> d.isNoOrganization() ? "" : String.valueOf(d.getOrganization().getMaxUsers())),
        column("assigned space", d -> String.valueOf(d.getAssignedSpace())),
        column("reseller organization", d -> String.valueOf(d.isResellerOrg())),
        column("resellers", OrganizationDetails::getResellersAsString));

    /**
     * Adapts a header name and a function to the CSVWriter.Column interface, so adding a column
     * only needs one more entry in COLUMNS.
     */
    private static CSVWriter.Column<OrganizationDetails> column(String name,
        Function<OrganizationDetails, String> data)
    {
        return new CSVWriter.Column<OrganizationDetails>() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getData(OrganizationDetails details) {
                return data.apply(details);
            }
        };
    }
}
