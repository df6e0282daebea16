/*
 * Exports a collection of AccountDetails to a CSV file, one row per entry, through a CSVWriter
 * configured with a list of column objects. Each column pairs a header name with a function that
 * turns one AccountDetails into a cell string. The internal-use feature picks the column set: it
 * adds device count and device limit and puts notes before the three custom columns. Write errors
 * are logged and swallowed, and the writer is closed in every case.
 */
package de.prinonor.powerfolder.server.util;

import de.prinonor.powerfolder.Feature;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.pro.util.CSVWriter;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Reject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AccountUtil {

    private AccountUtil() {
    }

    /**
     * Write details to csv file.
     *
     * @param path
     * @param details
     * @param title (optional)
     */
    public static void writeCSV(Path path, Collection<AccountDetails> details,
        String title)
    {
        // The path is the only argument checked; details and title go to the writer as given.
        Reject.ifNull(path, "File is null");

        CSVWriter<AccountDetails> writer;
        // The feature flag is read on every call, so the column layout can differ between exports
        // if the flag changes.
        if (Feature.INTERNAL_USE.isEnabled()) {
            writer = new CSVWriter<>(path, getInternalColumns());
        } else {
            writer = new CSVWriter<>(path, getGenericColumns());
        }
        // The title is optional, so null may be passed on here.
        writer.setTitle(title);

        try {
            // Rows follow the iteration order of the given collection, and cells follow the order
            // of the column list.
            writer.write(details);
        } catch (Exception e) {
            Logger.getAnonymousLogger().log(Level.SEVERE,
                "Unable to write to " + path + ". " + e, e);
            // The finally block still runs after this return, so the writer is closed on failure
            // as well as on success.
            return;
        } finally {
            writer.close();
        }
    }

    /**
     * The column fields are declared below these methods but are initialized when the class loads,
     * before writeCSV can run, so these lists never hold null.
     */
    private static List<CSVWriter.Column<AccountDetails>> getGenericColumns() {
        List<CSVWriter.Column<AccountDetails>> columns = new ArrayList<CSVWriter.Column<AccountDetails>>();
        columns.add(USERNAME_COLUMN);
        columns.add(SERVER_COLUMN);
        columns.add(REGISTRATION_DATE);
        columns.add(LAST_LOGIN_DATE);
        columns.add(LAST_LOGIN_FROM);
        columns.add(PRO_USER);
        columns.add(OS_SUBSCRIPTION_DESCRIPTION);
        columns.add(OS_SUBSCRIPTION_SIZE);
        columns.add(TOTAL_SIZE_FORMATTED);
        columns.add(TOTAL_SIZE);
        columns.add(ARCHIVE_SIZE);
        columns.add(FOLDERS);
        columns.add(OS_VALID_TILL_DATE);
        columns.add(OS_WARNED_EXPIRATION_DATE);
        columns.add(OS_DISABLED_EXPIRATION_DATE);
        columns.add(OS_WARNED_USAGE_DATE);
        columns.add(OS_DISABLED_USAGE_DATE);
        columns.add(CUSTOM1);
        columns.add(CUSTOM2);
        columns.add(CUSTOM3);
        columns.add(NOTES);

        return columns;
    }

    /**
     * Same columns as the generic list plus devices and maxdevices after the login columns, with
     * notes placed before the custom columns instead of after them.
     */
    private static List<CSVWriter.Column<AccountDetails>> getInternalColumns() {
        List<CSVWriter.Column<AccountDetails>> columns = new ArrayList<CSVWriter.Column<AccountDetails>>();
        columns.add(USERNAME_COLUMN);
        columns.add(SERVER_COLUMN);
        columns.add(REGISTRATION_DATE);
        columns.add(LAST_LOGIN_DATE);
        columns.add(LAST_LOGIN_FROM);
        columns.add(N_DEVICES);
        columns.add(MAX_DEVICES);
        columns.add(PRO_USER);
        columns.add(OS_SUBSCRIPTION_DESCRIPTION);
        columns.add(OS_SUBSCRIPTION_SIZE);
        columns.add(TOTAL_SIZE_FORMATTED);
        columns.add(TOTAL_SIZE);
        columns.add(ARCHIVE_SIZE);
        columns.add(FOLDERS);
        columns.add(OS_VALID_TILL_DATE);
        columns.add(OS_WARNED_EXPIRATION_DATE);
        columns.add(OS_DISABLED_EXPIRATION_DATE);
        columns.add(OS_WARNED_USAGE_DATE);
        columns.add(OS_DISABLED_USAGE_DATE);
        columns.add(NOTES);
        columns.add(CUSTOM1);
        columns.add(CUSTOM2);
        columns.add(CUSTOM3);

        return columns;
    }

    private static CSVWriter.Column<AccountDetails> USERNAME_COLUMN = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "username";
        }

        @Override
        public String getData(AccountDetails details) {
            return details.getAccount().getUsername();
        }
    };
    private static CSVWriter.Column<AccountDetails> REGISTRATION_DATE = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "registration date";
        }

        @Override
        public String getData(AccountDetails details) {
            return formatDate(details.getAccount().getRegisterDate());
        }
    };
    private static CSVWriter.Column<AccountDetails> LAST_LOGIN_DATE = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "last login date";
        }

        @Override
        public String getData(AccountDetails details) {
            return formatDate(details.getAccount().getLastLoginDate());
        }
    };
    private static CSVWriter.Column<AccountDetails> LAST_LOGIN_FROM = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "last login from";
        }

        @Override
        public String getData(AccountDetails details) {
            // An account with no recorded last login source gives an empty cell; otherwise the
            // cell holds the nick field of that source.
            return details.getAccount().getLastLoginFrom() == null ? ""
                : details.getAccount().getLastLoginFrom().nick;
        }
    };
    private static CSVWriter.Column<AccountDetails> N_DEVICES = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "devices";
        }

        @Override
        public String getData(AccountDetails details) {
            // The count of entries in the account's device collection, e.g. three devices give
            // "3".
            return String.valueOf(details.getAccount().getDevices().size());
        }
    };
    private static CSVWriter.Column<AccountDetails> MAX_DEVICES = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "maxdevices";
        }

        @Override
        public String getData(AccountDetails details) {
            // The "maxdevices" header is filled from getAutoRenewDevices.
            return String.valueOf(details.getAccount().getAutoRenewDevices());
        }
    };

    private static CSVWriter.Column<AccountDetails> SERVER_COLUMN = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "server";
        }

        @Override
        public String getData(AccountDetails details) {
            // Accounts without an assigned server give an empty cell instead of a name.
            return details.getAccount().getServer() != null ? details
                .getAccount().getServer().getName() : "";
        }
    };

    private static CSVWriter.Column<AccountDetails> PRO_USER = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "pro user";
        }

        @Override
        public String getData(AccountDetails details) {
            // Written as a single letter, "y" or "n".
            return details.getAccount().isProUser() ? "y" : "n";
        }
    };

    private static CSVWriter.Column<AccountDetails> OS_SUBSCRIPTION_DESCRIPTION = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "booked size";
        }

        @Override
        public String getData(AccountDetails details) {
            // An account with no subscription gives "-broken-" here instead of a description.
            return details.getAccount().getOSSubscription() != null ? details
                .getAccount().getOSSubscription().getDescription() : "-broken-";
        }
    };
    private static CSVWriter.Column<AccountDetails> OS_SUBSCRIPTION_SIZE = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            // Shares the header "booked size" with the description column, so the CSV has two
            // columns with that header: first the description, then the raw storage size.
            return "booked size";
        }

        @Override
        public String getData(AccountDetails details) {
            return String.valueOf(details.getAccount().getOSSubscription()
                .getStorageSize());
        }
    };

    private static CSVWriter.Column<AccountDetails> FOLDERS = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "folders";
        }

        @Override
        public String getData(AccountDetails details) {
            // Counts entries in getFolders(), e.g. five folders give "5".
            return String.valueOf(details.getAccount().getFolders().size());
        }
    };

    private static CSVWriter.Column<AccountDetails> TOTAL_SIZE_FORMATTED = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            // Shares the header "total size" with the raw byte column that follows. This column
            // holds the human-readable form produced by Format.formatBytes.
            return "total size";
        }

        @Override
        public String getData(AccountDetails details) {
            return Format.formatBytes(details.getSpaceUsed());
        }
    };

    private static CSVWriter.Column<AccountDetails> TOTAL_SIZE = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "total size";
        }

        @Override
        public String getData(AccountDetails details) {
            // The same space-used value as the formatted column, written as a plain decimal
            // number.
            return String.valueOf(details.getSpaceUsed());
        }
    };
    private static CSVWriter.Column<AccountDetails> ARCHIVE_SIZE = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "archive size";
        }

        @Override
        public String getData(AccountDetails details) {
            // Raw archive size as a plain decimal number.
            return String.valueOf(details.getArchiveSize());
        }
    };

    private static CSVWriter.Column<AccountDetails> OS_VALID_TILL_DATE = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "OS valid till";
        }

        @Override
        public String getData(AccountDetails details) {
            // This and the other subscription date columns pass through formatDate, so an unset
            // date becomes an empty cell.
            return formatDate(details.getAccount().getOSSubscription()
                .getValidTill());
        }
    };

    private static CSVWriter.Column<AccountDetails> OS_DISABLED_USAGE_DATE = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "OS disabled usage";
        }

        @Override
        public String getData(AccountDetails details) {
            return formatDate(details.getAccount().getOSSubscription()
                .getDisabledUsageDate());
        }
    };

    private static CSVWriter.Column<AccountDetails> OS_DISABLED_EXPIRATION_DATE = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "OS disabled expired";
        }

        @Override
        public String getData(AccountDetails details) {
            return formatDate(details.getAccount().getOSSubscription()
                .getDisabledExpirationDate());
        }
    };

    private static CSVWriter.Column<AccountDetails> OS_WARNED_USAGE_DATE = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "OS warned usage";
        }

        @Override
        public String getData(AccountDetails details) {
            return formatDate(details.getAccount().getOSSubscription()
                .getWarnedUsageDate());
        }
    };

    private static CSVWriter.Column<AccountDetails> OS_WARNED_EXPIRATION_DATE = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "OS warned expired";
        }

        @Override
        public String getData(AccountDetails details) {
            return formatDate(details.getAccount().getOSSubscription()
                .getWarnedExpirationDate());
        }
    };

    private static CSVWriter.Column<AccountDetails> NOTES = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "notes";
        }

        @Override
        public String getData(AccountDetails details) {
            // A null note becomes an empty cell; the three custom columns follow the same rule.
            if (details.getAccount().getNotes() == null) {
                return "";
            } else {
                return details.getAccount().getNotes();
            }
        }
    };

    private static CSVWriter.Column<AccountDetails> CUSTOM1 = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "custom1";
        }

        @Override
        public String getData(AccountDetails accountDetails) {
            if (accountDetails.getAccount().getCustom1() == null) {
                return "";
            } else {
                return accountDetails.getAccount().getCustom1();
            }
        }
    };

    private static CSVWriter.Column<AccountDetails> CUSTOM2 = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "custom2";
        }

        @Override
        public String getData(AccountDetails accountDetails) {
            if (accountDetails.getAccount().getCustom2() == null) {
                return "";
            } else {
                return accountDetails.getAccount().getCustom2();
            }
        }
    };

    private static CSVWriter.Column<AccountDetails> CUSTOM3 = new CSVWriter.Column<AccountDetails>() {
        @Override
        public String getName() {
            return "custom3";
        }

        @Override
        public String getData(AccountDetails accountDetails) {
            if (accountDetails.getAccount().getCustom3() == null) {
                return "";
            } else {
                return accountDetails.getAccount().getCustom3();
            }
        }
    };

    /**
     * Shared date formatter for every date column: null gives an empty string, and any other date
     * uses the short format from Format.
     */
    private static String formatDate(Date date) {
        if (date == null) {
            return "";
        } else {
            return Format.formatDateShort(date, false);
        }
    }

}
