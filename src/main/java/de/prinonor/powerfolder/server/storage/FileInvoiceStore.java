/*
 * Persists invoices as Java-serialized files inside a folder and keeps a running invoice number in
 * a text file there. Each invoice is written under its order directory and, when it has a license
 * reference, a second copy is written under ORDERS_DIR by that reference. Either path can be read
 * back through a stream limited to ALLOWED_CLASSES. writeInvoice stamps creation or modification
 * audit data on the invoice before each write. nextInvoiceNumber reads the stored number and, when
 * asked, writes the next one.
 */
package de.prinonor.powerfolder.server.storage;

import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.pro.register.domain.Invoice;
import de.prinonor.powerfolder.security.AuditFields;
import de.prinonor.powerfolder.server.commerce.InvoicePaths;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.util.LookAheadObjectInputStream;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.Set;

/**
 * Stores invoices on disk.
 *
 */
public class FileInvoiceStore extends Loggable implements InvoiceRepository {

    private static final String INVOICE_NUMBER_FILE = "CurrentInvoiceNumber.txt";

    /**
     * Class names the deserializing stream accepts: the domain package prefix plus the audit and
     * license key classes named here.
     */
    static final Set<String> ALLOWED_CLASSES = LookAheadObjectInputStream.fileClasses(
            "de.prinonor.powerfolder.pro.register.domain.",
            AuditFields.class.getName(),
            LicenseKey._A.class.getName());

    /** Where orders are stored in the folder. */
    public static final String ORDERS_DIR = "database/orders";
    private Folder folder;

    public FileInvoiceStore(Folder orderFolder) {
        Reject.ifNull(orderFolder, "Folder is null");
        this.folder = orderFolder;
    }

    @Override
    public Invoice findByOrderNumber(String orderNumber) {
        Path filePath = invoicePathForOrder(orderNumber);
        logFine("Loading invoice by order number " + orderNumber + " from " + filePath.toAbsolutePath());
        return readInvoice(filePath);
    }

    @Override
    public Invoice findByLicenseReference(String licenseReference) {
        Path filePath = invoicePathForLicense(licenseReference);
        logFine("Loading invoice by license reference " + licenseReference + " from " + filePath.toAbsolutePath());
        return readInvoice(filePath);
    }

    /**
     * A missing file, an empty file (EOF) or an unreadable class gives null. Any other failure,
     * including a ClassCastException when the stored object is not an Invoice, is rethrown as
     * RuntimeException.
     */
    private Invoice readInvoice(Path filePath) {
        if (Files.notExists(filePath)) {
            return null;
        }
        try (ObjectInputStream in = LookAheadObjectInputStream.openFile(filePath, ALLOWED_CLASSES)) {
            return (Invoice) in.readObject();

        } catch (FileNotFoundException e) {
            return null;

        } catch (EOFException e) {
            return null;

        } catch (InvalidClassException e) {
            logWarning(filePath + ": Ignoring invoice, unable to read. " + e);
            return null;

        } catch (Exception e) {
            throw new RuntimeException("Error loading invoice: " + e);
        }
    }

    @Override
    public void save(Invoice invoice) {
        try {
            // The order copy is written first; a failure there prevents the license copy from
            // being written.
            writeInvoice(invoice, invoicePathForOrder(invoice.getOrderNumber()));

            if (StringUtils.isNotBlank(invoice.getLicenseReference())) {
                writeInvoice(invoice, invoicePathForLicense(invoice.getLicenseReference()));
            }
        } catch (Exception e) {
            throw new RuntimeException("Error storing invoice", e);
        }
    }

    private void writeInvoice(Invoice invoice, Path targetFile) {
        try {
            // Stamps created or modified according to whether this target file exists, so the same
            // invoice object is stamped again for each write.
            if (Files.notExists(targetFile)) {
                invoice.setCreatedNowBy(AuthSupport.getCurrentAccount());
            } else {
                invoice.setModifiedNowBy(AuthSupport.getCurrentAccount());
            }
            // Missing parent directories are created; an existing file is overwritten.
            Files.createDirectories(targetFile.getParent());
            logFine("Storing invoice " +  invoice.getNumber() + " to " + targetFile.toAbsolutePath());
            OutputStream bo = new BufferedOutputStream(Files.newOutputStream(targetFile));
            ObjectOutputStream out = new ObjectOutputStream(bo);
            out.writeObject(invoice);
            out.close();
            bo.close();

        } catch (Exception e) {
            throw new RuntimeException("Error storing invoice", e);
        }
    }

    @Override
    public String nextInvoiceNumber(boolean store) {
        try {
            String currentInvoiceNumber = readInvoiceNumber();
            if (store) {
                saveInvoiceNumber(currentInvoiceNumber);
            }
            return currentInvoiceNumber;
        } catch (IOException e) {
            throw new RuntimeException("Unable to get current invoice number", e);
        }
    }

    private void saveInvoiceNumber(String currentInvoiceNumber) throws IOException {
        // Parses the text after the first '-' and trims it, so "R-41" gives 41. Text without a
        // number there throws NumberFormatException, which is not an IOException and so passes
        // through nextInvoiceNumber unwrapped.
        int currentInvoiceNo = Integer.valueOf(currentInvoiceNumber.substring(
                currentInvoiceNumber.indexOf("-") + 1,
                currentInvoiceNumber.length()).trim());
        currentInvoiceNo++;
        String newInvoiceNumber = "R-" + currentInvoiceNo;
        OutputStream out = Files.newOutputStream(folder.getLocalBase().resolve(INVOICE_NUMBER_FILE));
        out.write(newInvoiceNumber.getBytes("UTF-8"));
        out.close();
    }

    private String readInvoiceNumber() throws IOException {
        Path file = folder.getLocalBase().resolve(INVOICE_NUMBER_FILE);
        if (Files.notExists(file)) {
            // Nothing is written here; the file appears only once saveInvoiceNumber runs.
            return "R-1";
        }
        InputStream in = Files.newInputStream(file);
        byte[] content = new byte[(int) Files.size(file)];
        in.read(content);
        in.close();
        String numberText = new String(content, "UTF-8");
        return numberText;
    }

    private Path invoicePathForOrder(String orderNo) {
        // The order directory is resolved by InvoicePaths, with the current date passed along.
        return InvoicePaths.resolveOrderDir(folder.getLocalBase(), orderNo, new Date()).resolve("Invoice.pf");
    }

    private Path invoicePathForLicense(String licenseReference) {
        // License copies live directly under ORDERS_DIR, in a directory named by the license
        // reference.
        return folder.getLocalBase().resolve(ORDERS_DIR).resolve(licenseReference
            + "/Invoice.pf");
    }

}
