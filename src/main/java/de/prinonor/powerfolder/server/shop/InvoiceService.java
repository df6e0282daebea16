package de.prinonor.powerfolder.server.shop;

import com.stripe.model.Invoice;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.util.Pair;

import java.util.Collection;

/**
 * The monthly invoices of the resellers, as a service of the server (implemented by
 * {@link ServerInvoiceService}).
 */
public interface InvoiceService {

    InvoiceGenerationReport getCurrentReport();

    InvoiceGenerationReport getLastReport();

    boolean cancelCurrentRun(boolean cancel);

    InvoiceGenerationReport createAllInvoices(int month, int year, int maxInvoices);

    boolean isDeletingDrafts();

    String getDeleteDraftsProgress();

    int deleteAllDrafts();

    Pair<Invoice, Collection<Organization>> createInvoice(Account reseller, int month, int year);
}
