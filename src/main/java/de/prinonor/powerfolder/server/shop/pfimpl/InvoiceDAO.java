package de.prinonor.powerfolder.server.shop.pfimpl;

import de.prinonor.powerfolder.pro.register.domain.Invoice;

/**
 * Dao to store/load one {@link Invoice} within/for an order
 *
 */
public interface InvoiceDAO {
	void save(Invoice invoice);

	Invoice load(String orderNumber);

	Invoice loadByLicenseReference(String licenseReference);

	String getCurrentInvoiceNumber(boolean increase);
}
