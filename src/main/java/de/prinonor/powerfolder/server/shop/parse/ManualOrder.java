/*
 * Wraps an already built invoice as an order parser: parsing returns that same invoice, and
 * writing stores nothing on disk but reports success.
 */
package de.prinonor.powerfolder.server.shop.parse;

import de.prinonor.powerfolder.pro.register.domain.Invoice;
import de.prinonor.powerfolder.util.Reject;

import java.nio.file.Path;

public class ManualOrder implements OrderParser {

    private Invoice invoice;

    public ManualOrder(Invoice invoice) {
        Reject.ifNull(invoice, "Invoice is null");
        this.invoice = invoice;
    }

    @Override
    public Invoice parseOrder() {
        return invoice;
    }

    @Override
    public boolean writeOrder(Path orderBaseFir) {
        return true;
    }

}
