/*
 * Keeps shop products as one XML file per product under database/product in a folder, written with
 * java.beans XMLEncoder and read back with XMLDecoder. Each file name is derived from the product
 * OID, so a lookup by OID opens a single file. Lookups by article number or by visibility load the
 * whole directory and filter it. After each store or delete the folder is told to rescan that
 * file. Methods that touch files directly are synchronized on the instance, and findByArticleNo
 * and getVisibleProducts go through the synchronized getProdutcts.
 */
package de.prinonor.powerfolder.server.shop.pfimpl;

import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.Product;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.server.shop.ProductDAO;
import de.prinonor.powerfolder.util.Base64;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;

import java.beans.DefaultPersistenceDelegate;
import java.beans.Encoder;
import java.beans.ExceptionListener;
import java.beans.Expression;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProductDAOFolderImpl implements ProductDAO {

	private static final Logger LOG = Logger
			.getLogger(ProductDAOFolderImpl.class.getName());
	public static final String SUBDIR = "database/product";
	private Folder folder;
	/**
	 * Fixed at construction from the folder's local base; all product files sit directly in it.
	 */
	private Path baseDir;

	public ProductDAOFolderImpl(Folder folder) {
		Reject.ifNull(folder, "Folder");
		this.folder = folder;
		baseDir = folder.getLocalBase().resolve(SUBDIR);
	}

	@Override
	public synchronized void store(Product product) {
		Reject.ifNull(product, "Product");
		Reject.ifBlank(product.getOID(), "OID is null");
		try {
			// A creation failure is only logged here; the write that follows then fails and raises
			// the error.
			Files.createDirectories(baseDir);
		} catch (IOException ioe) {
			LOG.fine(ioe.toString());
		}
		Path file = baseDir.resolve(toFile(product.getOID()));
		store(product, file);
		// Tells the folder about the changed file so it is picked up without waiting for a full
		// scan.
		folder.scanChangedFile(FileInfoFactory.lookupInstance(folder, file));
	}

	@Override
	public synchronized void delete(String oid) {
		Reject.ifBlank(oid, "OID is null");
		// Nothing has ever been stored, so there is nothing to delete or rescan.
		if (Files.notExists(baseDir)) {
			return;
		}
		Path file = baseDir.resolve(toFile(oid));
		try {
			// A missing file raises an IOException that is only logged, so deleting an unknown OID
			// is silent. The rescan still runs for that path.
			Files.delete(file);
		} catch (IOException e) {
			LOG.fine(e.toString());
		}
		folder.scanChangedFile(FileInfoFactory.lookupInstance(folder, file));
	}

	@Override
	public synchronized Product findByOID(String oid) {
		// Returns null both for a missing directory and, through load, for a missing or unreadable
		// file.
		if (Files.notExists(baseDir)) {
			return null;
		}
		Path file = baseDir.resolve(toFile(oid));
		return load(file);
	}

	@Override
	public Product findByArticleNo(String articleNo) {
		for (Product p : getProdutcts()) {
			if (p.getArticleNo().equals(articleNo)) {
				return p;
			}
		}
		return null;
	}

	@Override
	public synchronized List<Product> getProdutcts() {
		List<Product> ps = new ArrayList<>();
		// If baseDir does not exist the stream cannot open; the IOException is logged and an empty
		// list is returned. Files that fail to decode are left out.
		try (DirectoryStream<Path> files = Files.newDirectoryStream(baseDir)) {
			for (Path file : files) {
				Product p = load(file);
				if (p != null) {
					ps.add(p);
				}
			}
		} catch (IOException ioe) {
			LOG.fine(ioe.toString());
		}
		// The order comes from Product's own natural ordering.
		Collections.sort(ps);
		return ps;
	}

	@Override
	public List<Product> getVisibleProducts() {
		List<Product> ps = new ArrayList<>();
		for (Product p : getProdutcts()) {
			if (p.isVisible()) {
				ps.add(p);
			}
		}
		return ps;
	}

	private String toFile(String oid) {
		// Base64 turns any OID into name-safe text, and characters that are still invalid in file
		// names are stripped before the .xml suffix is added.
		return PathUtils.removeInvalidFilenameChars(Base64.encodeString(oid))
				+ ".xml";
	}

	/**
	 * Any decoding problem, including a wrong object type in the file, is logged at FINE and
	 * yields null, so callers get the same result as for a missing file.
	 */
	private Product load(Path f) {
		if (Files.notExists(f)) {
			return null;
		}
		try {
			try (InputStream in = Files.newInputStream(f);
					XMLDecoder dec = new XMLDecoder(in)) {
				return (Product) dec.readObject();
			}
		} catch (Exception e) {
			LOG.log(Level.FINE,
					"Unable to load product from file " + f + ". " + e, e);
			return null;
		}
	}

	private void store(Product p, Path f) {
		try (OutputStream out = Files.newOutputStream(f); XMLEncoder enc = new XMLEncoder(out)) {
			ExceptionListener defaultListener = enc.getExceptionListener();
			// XMLEncoder reports write errors to its listener instead of throwing. Rethrowing I/O
			// errors unchecked lets them reach the catch below and fail the store, while other
			// problems keep the default handling.
			enc.setExceptionListener(ex -> {
				if (ex instanceof IOException) {
					throw new UncheckedIOException((IOException) ex);
				}
				defaultListener.exceptionThrown(ex);
			});
			configureEncoder(enc);
			enc.writeObject(p);
		} catch (Exception e) {
			LOG.log(Level.WARNING, "Unable to save product (" + p + ") to file "
					+ f + ". " + e, e);
			throw new IllegalStateException("Unable to save product to file "
					+ f, e);
		}
	}

	private void configureEncoder(XMLEncoder enc) {
		// Classes without a default constructor need explicit delegates
		enc.setPersistenceDelegate(BigDecimal.class,
				new DefaultPersistenceDelegate()
		{
					// Encodes a BigDecimal as new BigDecimal(toString()), which keeps the exact
					// value and scale, so 19.90 stays 19.90.
					@Override
					protected Expression instantiate(Object oldInstance,
							Encoder out)
			{
						BigDecimal bd = (BigDecimal) oldInstance;
						return new Expression(oldInstance,
								oldInstance.getClass(), "new",
								new Object[] { bd.toString() });
					}
				});

		enc.setPersistenceDelegate(Product.class,
				new DefaultPersistenceDelegate()
		{
					// Products are rebuilt through a constructor that takes the OID, and the
					// encoder then writes the other properties that differ from that fresh
					// instance. Product must keep such a constructor for stored files to decode.
					@Override
					protected Expression instantiate(Object oldInstance,
							Encoder out)
			{
						Product p = (Product) oldInstance;
						return new Expression(oldInstance,
								oldInstance.getClass(), "new",
								new Object[] { p.getOID() });
					}
				});
	}
}
