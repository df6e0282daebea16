/*
 * Stores Product objects as one XML file each under database/product in a folder. Files are
 * written with java.beans.XMLEncoder and read back through XmlObjectReader. Each OID maps to a
 * fixed Base64-based file name, so save, load and delete address the same file. Saves and deletes
 * are reported to the folder through scanChangedFile. Reading accepts only files whose root object
 * is built from the OID alone, which matches the persistence delegates used on write. The finders
 * build on the synchronized loadAll.
 */
package de.prinonor.powerfolder.server.storage;

import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.Product;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.server.archive2.XmlObjectReader;
import de.prinonor.powerfolder.server.commerce.ProductRepository;
import de.prinonor.powerfolder.util.Base64;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;

import java.beans.DefaultPersistenceDelegate;
import java.beans.Encoder;
import java.beans.ExceptionListener;
import java.beans.Expression;
import java.beans.XMLEncoder;
import java.io.IOException;
import java.io.InvalidObjectException;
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

public class FileProductStore implements ProductRepository {

    private static final Logger log = Logger.getLogger(FileProductStore.class.getName());

    public static final String PRODUCT_DIR = "database/product";

    private Folder folder;
    private Path productDir;

    /**
     * @param folder non-null, product store will be hosted here.
     */
    public FileProductStore(Folder folder) {
        Reject.ifNull(folder, "Folder");
        this.folder = folder;
        // The product directory is fixed at construction and is created only on the first save.
        this.productDir = folder.getLocalBase().resolve(PRODUCT_DIR);
    }

    // Domain *******************************************************************

    @Override
    public synchronized void save(Product product) {
        Reject.ifNull(product, "Product");
        // The OID must not be blank, because it names the file.
        Reject.ifBlank(product.getOID(), "OID is null");
        try {
            // A failure here is only logged. The write below then fails too, and save throws an
            // unchecked exception.
            Files.createDirectories(productDir);
        } catch (IOException e) {
            log.fine(e.toString());
        }
        Path file = productDir.resolve(fileName(product.getOID()));
        writeProduct(product, file);
        // Report the written file to the folder as a change. This only runs when writeProduct
        // succeeded.
        folder.scanChangedFile(FileInfoFactory.lookupInstance(folder, file));

    }

    @Override
    public synchronized void delete(String oid) {
        // A missing file or a failed delete is only logged at fine level; the folder is still told
        // about the path.
        Reject.ifBlank(oid, "OID is null");
        // Without the directory there is nothing to delete, and no scan is reported.
        if (Files.notExists(productDir)) {
            return;
        }
        Path file = productDir.resolve(fileName(oid));
        try {
            Files.delete(file);
        } catch (IOException e) {
            log.fine(e.toString());
        }
        folder.scanChangedFile(FileInfoFactory.lookupInstance(folder, file));
    }

    @Override
    public synchronized Product load(String oid) {
        // Returns null when the directory or file is missing or when the file cannot be parsed.
        if (Files.notExists(productDir)) {
            return null;
        }
        Path file = productDir.resolve(fileName(oid));
        return loadProduct(file);
    }

    @Override
    public Product findByArticleNo(String articleNo) {
        // Linear scan over all parsed products in sorted order; returns the first match, or null.
        for (Product product : loadAll()) {
            if (product.getArticleNo().equals(articleNo)) {
                return product;
            }
        }
        return null;
    }

    @Override
    public synchronized List<Product> loadAll() {
        List<Product> products = new ArrayList<>();
        // A missing directory throws an IOException here, which is logged, so an empty list is
        // returned; files that fail to parse are skipped.
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(productDir)) {
            for (Path file : stream) {
                Product o = loadProduct(file);
                if (o != null) {
                    products.add(o);
                }
            }
        } catch (IOException e) {
            log.fine(e.toString());
        }
        // Sorted by Product's natural order.
        Collections.sort(products);
        return products;
    }

    @Override
    public List<Product> loadVisible() {
        List<Product> products = new ArrayList<>();
        for (Product product : loadAll()) {
            if (product.isVisible()) {
                products.add(product);
            }
        }
        return products;
    }

    // Internal *****************************************************************

    private String fileName(String oid) {
        // The Base64 text is stripped of characters that PathUtils treats as invalid in file names
        // before ".xml" is added.
        return PathUtils.removeInvalidFilenameChars(Base64.encodeString(oid)) + ".xml";
    }

    private Product loadProduct(Path file) {
        if (Files.notExists(file)) {
            return null;
        }
        try { // Load product
            return parseProduct(file);
        } catch (InvalidObjectException e) {
            log.warning(file + ": Ignoring product, not written by the server. " + e);
        } catch (Exception e) {
            log.log(Level.FINE, "Unable to load product from file " + file + ". " + e, e);
        }
        return null;
    }

    static Product parseProduct(Path path) throws IOException {
        XmlObjectReader<Product> xmlObjectReader = XmlObjectReader.read(path, Product.class);
        // The root object must have exactly one constructor argument, the OID, as produced by the
        // Product delegate in registerPersistenceDelegates.
        if (xmlObjectReader.getConstructorArgCount() != 1) {
            throw new InvalidObjectException("Expected the OID, found " + xmlObjectReader.getConstructorArgCount() + " arguments");
        }
        Product product = new Product(xmlObjectReader.getConstructorArg(0, String.class));
        // Each known property is applied through its setter. Required ones use
        // getRequiredProperty; the others may be null. Unknown names are logged and ignored, so
        // files with extra properties still load.
        for (String propertyName : xmlObjectReader.getPropertyNames()) {
            switch (propertyName) {
                case "visible":
                    product.setVisible(xmlObjectReader.getRequiredProperty(propertyName, Boolean.class));
                    break;
                case "orderIndex":
                    product.setOrderIndex(xmlObjectReader.getRequiredProperty(propertyName, Integer.class));
                    break;
                case "articleNo":
                    product.setArticleNo(xmlObjectReader.getProperty(propertyName, String.class));
                    break;
                case "name":
                    product.setName(xmlObjectReader.getProperty(propertyName, String.class));
                    break;
                case "description":
                    product.setDescription(xmlObjectReader.getProperty(propertyName, String.class));
                    break;
                case "OSSize":
                    product.setOSSize(xmlObjectReader.getRequiredProperty(propertyName, Long.class));
                    break;
                case "proLicenses":
                    product.setProLicenses(xmlObjectReader.getRequiredProperty(propertyName, Integer.class));
                    break;
                case "price1M":
                    product.setPrice1M(xmlObjectReader.getProperty(propertyName, BigDecimal.class));
                    break;
                case "price12M":
                    product.setPrice12M(xmlObjectReader.getProperty(propertyName, BigDecimal.class));
                    break;
                case "currencyCode":
                    product.setCurrencyCode(xmlObjectReader.getProperty(propertyName, String.class));
                    break;
                default:
                    log.fine(path + ": Ignoring unknown property " + propertyName + " of product");
            }
        }
        return product;
    }

    private void writeProduct(Product product, Path file) {
        // Files.newOutputStream replaces any previous content. The file stream is closed even when
        // the encoder fails.
        try (OutputStream out = Files.newOutputStream(file); XMLEncoder enc = new XMLEncoder(out)) {
            ExceptionListener defaultListener = enc.getExceptionListener();
            // IOExceptions reported to the listener are rethrown as UncheckedIOException, so they
            // escape the encoder and reach the catch below. Other exceptions go to the previous
            // listener and do not stop encoding.
            enc.setExceptionListener(ex -> {
                if (ex instanceof IOException) {
                    throw new UncheckedIOException((IOException) ex);
                }
                defaultListener.exceptionThrown(ex);
            });
            // The delegates must be registered before writeObject; otherwise they do not apply to
            // this product.
            registerPersistenceDelegates(enc);
            enc.writeObject(product);

        } catch (Exception e) {
            log.log(Level.FINE, "Unable to save product (" + product
                + ") to file " + file + ". " + e, e);
            // Every failure becomes an IllegalStateException, so save stops before
            // scanChangedFile.
            throw new IllegalStateException("Unable to save product to file " + file, e);
        }
    }

    /**
     * Registers the persistence delegates for BigDecimal and Product.
     */
    private void registerPersistenceDelegates(XMLEncoder enc) {
        // BigDecimal -> Must be serialized as STRING to avoid precision loss!!!
        enc.setPersistenceDelegate(BigDecimal.class, new DefaultPersistenceDelegate() {
            @Override
            protected Expression instantiate(Object oldInstance, Encoder out) {
                BigDecimal aDouble = (BigDecimal) oldInstance;
                // The value is encoded as a constructor call with its string form, so 19.90 stays
                // "19.90" with its scale and exact digits intact.
                return new Expression(oldInstance, oldInstance.getClass(), "new"/* Constructor */,
                    new Object[]{aDouble.toString()});
            }
        });
        // Product -> Constructed with its OID.
        enc.setPersistenceDelegate(Product.class, new DefaultPersistenceDelegate() {
            @Override
            protected Expression instantiate(Object oldInstance, Encoder out) {
                Product object = (Product) oldInstance;
                // A Product is encoded as a constructor call with its OID, followed by its
                // properties; parseProduct relies on this single argument.
                return new Expression(oldInstance, oldInstance.getClass(), "new"/* Constructor */,
                    new Object[]{object.getOID()});
            }
        });
    }

}
