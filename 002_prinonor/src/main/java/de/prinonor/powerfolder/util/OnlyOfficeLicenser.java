/*
 * Keeps a monthly CSV usage record for ONLYOFFICE inside the maintenance folder, with one row per
 * distinct user. getLicenseFilePath names the file after the current month and year, and
 * writeOnlyOfficeLicenseFile creates it with a header row when it is absent.
 * updateOnlyOfficeLicenseFile appends a row for a user whose username hash is not yet in the file.
 * After each write, notifyChange has the maintenance folder rescan the file. The public write
 * methods are synchronized on the instance, so one instance never interleaves its
 * read-check-append steps.
 */
package de.prinonor.powerfolder.util;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OnlyOfficeLicenser extends PFComponent {
    /**
     * Split on ";" into the six column names that form the first CSV row; getLineValues fills the
     * same six columns in this order.
     */
    public static final String COLUMN_HEADER = "Product Code;Product;Usage Month;Customer ID;User Hash;Quantity";

    public OnlyOfficeLicenser(Controller controller) {
        super(controller);
    }

    public synchronized void writeOnlyOfficeLicenseFile() {
        Path licensePath = getLicenseFilePath();
        // An existing file is left untouched, so each monthly file gets its header only once.
        if (!Files.exists(licensePath)) {
            try {
                CSVWriter csvWriter = new CSVWriter(new FileWriter(licensePath.toString()));
                csvWriter.writeNext(COLUMN_HEADER.split(";"));
                csvWriter.close();
                notifyChange(licensePath);
            } catch (IOException e) {
                logSevere("Could't write ONLYOFFICE license file. " + e);
            }
        }
    }

    private void notifyChange(Path licensePath) {
        // Resolves the written path to its FileInfo in the maintenance folder and scans just that
        // file, so the folder registers the change.
        Folder controlFolder = DAOProvider.getInstance(getController()).getMaintenanceFolder().get();
        FileInfo controlFileInfo = FileInfoFactory.lookupInstance(
                controlFolder, licensePath);
        controlFolder.scanChangedFile(controlFileInfo);
    }
    
    

    /**
     * Create file and write user entry in CSV file.
     *
     * @param user
     */
    public synchronized void updateOnlyOfficeLicenseFile(Account user) {
        // Runs first so the file exists with its header before it is read; it also runs before the
        // null check on user.
        writeOnlyOfficeLicenseFile();
        Reject.ifNull(user, "Account is null.");
        Path licensePath = getLicenseFilePath();
        String hash = getHash(user.getUsername());
        try {
            boolean userExists = false;
            CSVReader csvReader = new CSVReader(new BufferedReader(new FileReader(licensePath.toString())));
            List<String[]> content = csvReader.readAll();
            for (String[] line: content) {
                for (String arrayElement: line) {
                    // Any field containing the hash counts as a match. Because the hash covers
                    // only the username, a user gets one row per monthly file however often this
                    // runs.
                    if (arrayElement.contains(hash)) {
                        userExists = true;
                        break;
                    }
                }
                if (userExists) {
                    break;
                }
            }
            if (!userExists) {
                // Opens in append mode so existing rows stay and the new row lands after them.
                FileWriter fileWriter = new FileWriter(licensePath.toString(), true);
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                CSVWriter csvWriter = new CSVWriter(bufferedWriter);
                csvWriter.writeNext(getLineValues(user));
                csvWriter.close();
                notifyChange(licensePath);
            }
        } catch (IOException e) {
            logWarning("Could not update ONLYOFFICE license file. "
                + licensePath + ": " + e);
        }
    }

    private String[] getLineValues(Account user) {
        Reject.ifNull(user, "Account is null.");

        String customerId;
        Date now = new Date();

        String month = new SimpleDateFormat("MMMM").format(now);
        String year = new SimpleDateFormat("yyyy").format(now);

        // Personal accounts are keyed "A:" plus the account OID and organization members "O:" plus
        // the organization OID, so all members of one organization share a customer ID.
        if (!user.isMemberOfOrganization()) {
            //Personal account
            customerId = "A:" + user.getOID();
        } else {
            customerId = "O:" + user.getOrganizationOID();
        }
        return new String[] {
                "OO-1",
                "ONLYOFFICE Editors",
                month + " " + year,
                customerId,
                getHash(user.getUsername()),
                "1"
        };
    }

    private String getHash(String string) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 yields 32 bytes, rendered as 64 lowercase hex digits. For example, a byte of
            // 10 gives "a", padded to "0a", and a byte of -1 is masked to 255, giving "ff".
            byte[] hash = digest.digest(string.getBytes("UTF-8"));

            for (byte b : hash) {
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) 
                    stringBuilder.append('0');
                stringBuilder.append(hex);
            }
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // The error is only logged, and whatever hex was built so far is returned.
            logWarning(e.toString(), e);
        }

        return stringBuilder.toString();
    }

    /**
     * Returns the path to the ONLYOFFICE license file.
     * {product}_{month}_{year}.csv
     */
    public Path getLicenseFilePath() {
        Date now = new Date();
        String month = new SimpleDateFormat("MMMM").format(now);
        String year = new SimpleDateFormat("yyyy").format(now);
        // The month name comes from the default locale and is lowercased, giving
        // onlyoffice_<month>_<year>.csv, so each new month starts a new file.
        String fileName = "onlyoffice_" + month.toLowerCase() + "_" + year + ".csv";

        Path licPath = DAOProvider.getInstance(getController()).getMaintenanceFolder().get().getLocalBase()
                .resolve("onlyoffice");
        try {
            if (Files.notExists(licPath)) {
                Files.createDirectories(licPath);
            }
        } catch (IOException e) {
            logSevere("Could not create directory " + licPath.toString() +
                " for ONLYOFFICE application on disk " + e);
        }
        return licPath.resolve(fileName);
    }

}
