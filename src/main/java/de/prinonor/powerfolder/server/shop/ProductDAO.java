/*
 * Stores, deletes and finds Product records by OID or article number, and returns the full product
 * list or only the visible products.
 */
package de.prinonor.powerfolder.server.shop;

import de.prinonor.powerfolder.domain.Product;

import java.util.List;

public interface ProductDAO {

    void store(Product product);
    
    void delete(String oid);
    
    Product findByOID(String oid);

    Product findByArticleNo(String articleNo);

    List<Product> getProdutcts();
    
    List<Product> getVisibleProducts();

}
