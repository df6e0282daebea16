package de.prinonor.powerfolder.server.shop.parse;

import de.prinonor.powerfolder.pro.register.domain.Invoice;

import java.nio.file.Path;

/**
 * Parser template for order from e.g. Paypal or Avangate.
 * 
 */
public interface OrderParser {

    /**
     * Parses the order into an invoice.
     * 
     * @return the parsed invoice
     */
    Invoice parseOrder();

    /**
     * Writes the order on the disk.
     * 
     * @param orderBaseFir
     *            the folder to write the order file to.
     * @return true if order has been written, otherwise false
     */
    boolean writeOrder(Path orderBaseFir);
}
