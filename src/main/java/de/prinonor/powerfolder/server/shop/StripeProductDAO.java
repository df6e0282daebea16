package de.prinonor.powerfolder.server.shop;

import com.stripe.exception.StripeException;
import com.stripe.model.Price;
import com.stripe.model.Product;
import com.stripe.net.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The product catalogue kept at Stripe: the products on sale and their prices.
 */
public class StripeProductDAO {

    private final RequestOptions requestOptions;

    /**
     * @param apiSecretKey SECRET API key
     */
    public StripeProductDAO(String apiSecretKey) {
        requestOptions = RequestOptions.builder().setApiKey(apiSecretKey).build();
    }

    /**
     * @return all active products, as a list that may be changed.
     */
    public List<Product> findAllProducts() throws StripeException {
        Map<String, Object> params = new HashMap<>();
        params.put("active", true);
        params.put("limit", 100);
        List<Product> products = new ArrayList<>();
        for (Product product : Product.list(params, requestOptions).autoPagingIterable()) {
            products.add(product);
        }
        return products;
    }

    /**
     * @return the active prices of the product.
     */
    public List<Price> findPricesForProduct(String productId) throws StripeException {
        Map<String, Object> params = new HashMap<>();
        params.put("product", productId);
        params.put("active", true);
        params.put("limit", 100);
        List<Price> prices = new ArrayList<>();
        for (Price price : Price.list(params, requestOptions).autoPagingIterable()) {
            prices.add(price);
        }
        return prices;
    }

    /**
     * @return the price or null if no id is given.
     */
    public Price findPrice(String priceId) throws StripeException {
        return priceId == null ? null : Price.retrieve(priceId, requestOptions);
    }

    /**
     * @return the product or null if no id is given.
     */
    public Product findProduct(String productId) throws StripeException {
        return productId == null ? null : Product.retrieve(productId, requestOptions);
    }
}
