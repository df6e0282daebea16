/*
 * Keeps a monthly CSV record of ONLYOFFICE usage in an "onlyoffice" directory of the maintenance
 * folder. The file holds one header row, then at most one row per account, identified by a SHA-256
 * hash of the username. The file name is built from the current month and year, so each new month
 * starts a new file. After each write, the maintenance folder is told to scan the changed file.
 * Both public write methods are synchronized on the instance, so creating the header and appending
 * a row through one instance never interleave.
 */
package de.prinonor.powerfolder.util;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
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
     * Field names are joined with ';' and split again when written, giving six header columns that
     * line up with the six values from getLineValues.
     */
    public static final String COLUMN_HEADER = "Product Code"+";"+"Product"+";"+"Usage Month"+";"+"Customer ID"+";"+"User Hash"+";"+"Quantity";
    public OnlyOfficeLicenser(Controller controller) {
        super(controller);
    }

    /**
     * Creates the file with only the header row, and only when it does not exist yet; an existing
     * file is left untouched. IO failures are logged, not thrown.
     */
    public synchronized void writeOnlyOfficeLicenseFile() {
        Path licensePath = getLicenseFilePath();
        if(!Files.exists(licensePath)) {
            try {
                CSVWriter writer = new CSVWriter(new FileWriter(licensePath.toString()));
                String[] header = COLUMN_HEADER.split(";");
                writer.writeNext(header);
                writer.close();
                notifyChange(licensePath);
            } catch (IOException e) {
                logSevere("Could't write ONLYOFFICE license file. " + e);
            }
        }
    }

    private void notifyChange(Path path) {
        // Has the maintenance folder rescan the written file so the change is registered.
        Folder systemFolder = DAOProvider.getInstance(getController()).getMaintenanceFolder().get();
        systemFolder.scanChangedFile(FileInfoFactory.lookupInstance(systemFolder, path));

    }

    /**
     * Ensures this month's file exists with its header, then reads every row. It appends a line
     * for the account only if no cell already contains the hash of its username. A second call for
     * the same user in the same month therefore writes nothing.
     */
    public synchronized void updateOnlyOfficeLicenseFile(Account account) {
        writeOnlyOfficeLicenseFile();
        Reject.ifNull(account, "Account is null.");
        int count = 0;
        Path licenseFile = getLicenseFilePath();
        String searchString = getHash(account.getUsername());
        try{
            List<String[]> rows;
            try (CSVReader csvReader = new CSVReader(new BufferedReader(new FileReader(licenseFile.toString())))) {
                rows = csvReader.readAll();
            }
            // Matching is by substring, and the scan stops at the first hit, so count ends as
            // either 0 or 1.
            for(String[] row:rows) {
                for(String cell:row) {
                    if(cell.contains(searchString)) {
                        count++;
                        break;
                    }
                }
                if(count>0) {
                    break;
                }
            }
            if(count == 0) {
                // The second argument opens the file in append mode, so the existing rows are
                // kept.
                FileWriter fileWriter = new FileWriter(licenseFile.toString(), true);
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                CSVWriter csvWriter = new CSVWriter(bufferedWriter);
                String[] nextLine = getLineValues(account);
                csvWriter.writeNext(nextLine);
                csvWriter.close();
                notifyChange(licenseFile);
            }
        } catch (IOException e) {
            logWarning("Could not update ONLYOFFICE license file. " + licenseFile + ": " + e);
        }
    }

    private String[] getLineValues(Account account) {
        Reject.ifNull(account, "Account is null.");
        Date date = new Date();
        SimpleDateFormat monthFormatter = new SimpleDateFormat("MMMM");
        SimpleDateFormat yearFormatter = new SimpleDateFormat("yyyy");
        String month = monthFormatter.format(date);
        String year = yearFormatter.format(date);
        // Members of an organization are billed as "O:" plus the organization OID; all other
        // accounts as "A:" plus the account OID.
        String of = account.isMemberOfOrganization() ? "O:"+account.getOrganizationOID() : "A:"+account.getOID();
        String accountCode = of;
        String userHash = getHash(account.getUsername());
        // The usage month is the full month name in the default locale, a space, then the
        // four-digit year. The quantity is always "1".
        return new String[]{"OO-1", "ONLYOFFICE Editors", month +" "+year, accountCode, userHash, "1"};
    }

    /**
     * Produces lowercase hex of SHA-256 over the UTF-8 bytes. Single-digit bytes are padded with
     * '0', so the result is 64 characters. If the digest or encoding is unavailable, the error is
     * logged and the partly built, possibly empty, string is returned.
     */
    private String getHash(String toHash) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(toHash.getBytes("UTF-8"));
            for(byte b: hash) {
                String hex = Integer.toHexString(0xFF & b);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            logWarning(e.toString(), e);
        }
        return sb.toString();
    }

    public Path getLicenseFilePath() {
        Date date = new Date();
        SimpleDateFormat monthFormatter = new SimpleDateFormat("MMMM");
        SimpleDateFormat yearFormatter = new SimpleDateFormat("yyyy");
        String month = monthFormatter.format(date);
        String year = yearFormatter.format(date);
        // The month name is lower-cased for the file name, giving "onlyoffice_<month>_<year>.csv".
        String filename = "onlyoffice_"+month.toLowerCase()+"_"+year+".csv";
        Folder systemFolder = DAOProvider.getInstance(getController()).getMaintenanceFolder().get();
        Path dir = systemFolder.getLocalBase().resolve("onlyoffice");
        // A failure to create the directory is only logged; the path is still returned, so later
        // reads or writes fail and are logged by their callers.
        try {
            if(Files.notExists(dir)) {
                Files.createDirectories(dir);
            }
        } catch (IOException e) {
            logSevere("Could not create directory "+ dir.toString() + " for ONLYOFFICE application on disk " + e);
        }
        return dir.resolve(filename);
    }

}
