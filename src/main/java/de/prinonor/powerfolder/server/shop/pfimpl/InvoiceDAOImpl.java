/*
 * Persists invoices as Java-serialized files under the folder's local base and hands out
 * sequential invoice numbers from a small text file kept there. Each invoice is always written
 * under its order directory. When it carries a license reference, a second copy goes under
 * database/orders/<reference>, so either key can load it. Both lookups share load0, which turns a
 * missing or empty file into null. The number file holds text such as "R-41", and
 * getCurrentInvoiceNumber reads it and, on request, advances it.
 */
package de.prinonor.powerfolder.server.shop.pfimpl;

import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.pro.register.domain.Invoice;
import de.prinonor.powerfolder.server.shop.OrderProcessor;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;

public class InvoiceDAOImpl extends Loggable implements InvoiceDAO {
	private static final String INVOICE_NUMBER_FILE = "CurrentInvoiceNumber.txt";
	public static final String SUBDIR = "database/orders";
	/**
	 * Folder whose local base roots every path this class reads or writes.
	 */
	private Folder folder;

	public InvoiceDAOImpl(Folder folder) {
		Reject.ifNull(folder, "Folder is null");
		this.folder = folder;
	}

	@Override
	public Invoice load(String orderNumber) {
		Path f = invoiceFile(orderNumber);
		logFine("Loading invoice by order number " + orderNumber + " from "
			+ f.toAbsolutePath());
		return load0(f);
	}

	@Override
	public Invoice loadByLicenseReference(String licenseReference) {
		Path f = invoiceFileByLicenseReference(licenseReference);
		logFine("Loading invoice by license reference " + licenseReference
			+ " from " + f.toAbsolutePath());
		return load0(f);
	}

	/**
	 * Returns null when the file is absent, vanishes between the check and the open
	 * (FileNotFoundException), or ends before a full object, for example when it is empty
	 * (EOFException). Any other failure, including a failed cast, becomes a RuntimeException that
	 * carries only the message text.
	 */
	private Invoice load0(Path f) {
		if (Files.notExists(f)) {
			return null;
		}
		try {
			InputStream in = new BufferedInputStream(Files.newInputStream(f));
			ObjectInputStream oIn = new ObjectInputStream(in);
			Object o = oIn.readObject();
			oIn.close();
			in.close();
			return (Invoice) o;
		} catch (FileNotFoundException e) {
			return null;
		} catch (EOFException e) {
			return null;
		} catch (Exception e) {
			throw new RuntimeException("Error loading invoice: " + e);
		}
	}

	@Override
	public void save(Invoice invoice) {
		try {
			Path f = invoiceFile(invoice.getOrderNumber());
			save0(invoice, f);
			// The second copy is written only for a non-blank reference, so invoices without one
			// can be loaded by order number alone.
			if (StringUtils.isNotBlank(invoice.getLicenseReference())) {
				f = invoiceFileByLicenseReference(invoice.getLicenseReference());
				save0(invoice, f);
			}
		} catch (Exception e) {
			throw new RuntimeException("Error storing invoice", e);
		}
	}

	private void save0(Invoice invoice, Path path) {
		try {
			// Each save0 call stamps the invoice once, choosing created or modified by whether
			// this particular path already exists.
			if (Files.notExists(path)) {
				invoice.setCreatedNowBy(WebSession.get());
			} else {
				invoice.setModifiedNowBy(WebSession.get());
			}
			// Order and reference directories may not exist yet; without this the output stream
			// could not be opened.
			Files.createDirectories(path.getParent());
			logFine("Storing invoice " + invoice.getNumber() + " to "
				+ path.toAbsolutePath());
			// newOutputStream without options truncates an existing file, so saving again replaces
			// the earlier serialized invoice.
			OutputStream out = new BufferedOutputStream(
				Files.newOutputStream(path));
			ObjectOutputStream oOut = new ObjectOutputStream(out);
			oOut.writeObject(invoice);
			oOut.close();
			out.close();
		} catch (Exception e) {
			throw new RuntimeException("Error storing invoice", e);
		}
	}

	@Override
	public String getCurrentInvoiceNumber(boolean increase) {
		try {
			// Returns the number as read, before any increase: with "R-41" on disk the caller gets
			// "R-41" and the file then holds "R-42".
			String currentNumber = readCurrentInvoiceNumber();
			if (increase) {
				increaseInvoiceNumber(currentNumber);
			}
			return currentNumber;
		} catch (IOException e) {
			throw new RuntimeException("Unable to get current invoice number", e);
		}
	}

	private void increaseInvoiceNumber(String currentNumber) throws IOException {
		// Parses what follows the first dash: "R-41" gives index 1 and substring "41", and 42 is
		// written back as "R-42". The prefix is always rewritten as "R-".
		int i = currentNumber.indexOf("-");
		int number = Integer
			.valueOf(currentNumber.substring(i + 1, currentNumber.length()).trim());
		number++;
		String newNumber = "R-" + number;
		Path f = folder.getLocalBase().resolve(INVOICE_NUMBER_FILE);
		OutputStream fOut = Files.newOutputStream(f);
		fOut.write(newNumber.getBytes("UTF-8"));
		fOut.close();
	}

	private String readCurrentInvoiceNumber() throws IOException {
		Path f = folder.getLocalBase().resolve(INVOICE_NUMBER_FILE);
		// Without a file the sequence starts at "R-1"; an increase then creates the file holding
		// "R-2".
		if (Files.notExists(f)) {
			return "R-1";
		}
		InputStream fIn = Files.newInputStream(f);
		// The buffer is sized to the file so that its content becomes the returned string, decoded
		// as UTF-8 to match what increaseInvoiceNumber writes.
		byte[] data = new byte[(int) Files.size(f)];
		fIn.read(data);
		fIn.close();
		return new String(data, "UTF-8");
	}

	private Path invoiceFile(String orderNumer) {
		// OrderProcessor supplies the directory layout and receives the current date along with
		// the order number.
		Path orderBaseDir = OrderProcessor.getOrderBaseDir(folder.getLocalBase(),
			orderNumer, new Date());
		return orderBaseDir.resolve("Invoice.pf");
	}

	private Path invoiceFileByLicenseReference(String licenseReference) {
		// The reference is used as a directory name under SUBDIR, so reference "ABC" maps to
		// database/orders/ABC/Invoice.pf.
		return folder.getLocalBase().resolve(SUBDIR)
			.resolve(licenseReference + "/Invoice.pf");
	}
}
