package de.prinonor.powerfolder.server.shop;

import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.util.Format;

import org.json.JSONException;
import org.json.JSONWriter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Progress and result of one run that creates the monthly invoices of all resellers.
 */
public class InvoiceGenerationReport implements Serializable {
    private static final long serialVersionUID = 100L;

    boolean cancelled = false;
    Date start;
    Date finished;
    int month;
    int year;
    AtomicInteger invoicesGenerated = new AtomicInteger();
    AtomicInteger invoicesSkipped = new AtomicInteger();
    AtomicInteger invoicesWithAmount = new AtomicInteger();
    int invoicesLimit;
    BigDecimal totalAmount = BigDecimal.ZERO;
    AtomicInteger resellersProcessed = new AtomicInteger();
    /** Starts at 1, so that toString of a new report does not divide by zero. */
    int resellersTotal = 1;
    Collection<Organization> processed;
    Collection<Organization> remaining;
    Collection<Organization> blocked;

    public InvoiceGenerationReport(Collection<Organization> organizations) {
        this.remaining = Collections.synchronizedCollection(new LinkedList<>(organizations));
        this.processed = Collections.synchronizedCollection(new LinkedList<>());
        this.blocked = Collections.synchronizedCollection(new LinkedList<>());
        this.start = new Date();
    }

    boolean isInvoicesUnlimited() {
        return invoicesLimit == Integer.MAX_VALUE;
    }

    synchronized void addAmount(BigDecimal amount) {
        totalAmount = totalAmount.add(amount);
    }

    synchronized void processed(Collection<Organization> organizations) {
        processed.addAll(organizations);
        remaining.removeAll(organizations);
    }

    synchronized void blocked(Organization organization) {
        blocked.add(organization);
    }

    private int totalOrganizations() {
        return processed.size() + remaining.size();
    }

    public void writeJson(JSONWriter writer) throws JSONException {
        writer.object();
        writer.key("object").value("InvoiceGenerationReport");
        if (cancelled) {
            writer.key("status").value("CANCELLED");
        } else if (finished == null) {
            writer.key("status").value("RUNNING");
            writer.key("progress").value(resellersProcessed.intValue() * 100 / Math.max(1, resellersTotal));
        } else if (!remaining.isEmpty()) {
            writer.key("status").value("UNCHARGED_REMAINING");
        } else if (invoicesSkipped.intValue() > 0) {
            writer.key("status").value("PARTIAL_FINISHED");
        } else {
            writer.key("status").value("FINISHED");
        }
        writer.key("month").value(month);
        writer.key("year").value(year);
        writer.key("started").value(Format.formatDateShort(start, false));
        if (finished != null) {
            writer.key("finished").value(Format.formatDateShort(finished, false));
        }
        writer.key("invoicesGenerated").value(invoicesGenerated);
        writer.key("invoicesSkipped").value(invoicesSkipped);
        writer.key("invoicesWithAmount").value(invoicesWithAmount);
        writer.key("totalAmount").value(totalAmount);
        writer.key("resellersProcessed").value(resellersProcessed);
        writer.key("resellersTotal").value(resellersTotal);
        writer.key("organizationsProcessed").value(processed.size());
        writer.key("organizationsTotal").value(totalOrganizations());
        writer.key("organizationsRemaining").value(remaining.size());
        writer.key("organizationsBlocked").value(blocked.size());
        if (!remaining.isEmpty() && finished != null) {
            writeNames(writer, "organizationsRemainingList", remaining);
        }
        if (!blocked.isEmpty() && finished != null) {
            writeNames(writer, "organizationsBlockedList", blocked);
        }
        writer.endObject();
    }

    private static void writeNames(JSONWriter writer, String key, Collection<Organization> orgs)
        throws JSONException
    {
        writer.key(key);
        writer.array();
        for (Organization organization : orgs) {
            writer.object();
            writer.key("name").value(organization.getName());
            writer.endObject();
        }
        writer.endArray();
    }

    @Override
    public String toString() {
        int progress = resellersProcessed.intValue() * 100 / Math.max(1, resellersTotal);
        return "InvoiceGenerationReport{"
            + (cancelled ? "CANCELLED" : finished == null ? "RUNNING" : "FINISHED at "
                + Format.formatDateShort(finished))
            + ", " + month + "-" + year + ", " + progress + "%, " + resellersProcessed + "/"
            + resellersTotal + " reseller, " + processed.size() + "/" + totalOrganizations()
            + " organizations, " + invoicesGenerated
            + (isInvoicesUnlimited() ? "" : "/" + invoicesLimit) + " invoices, " + totalAmount
            + " EUR}";
    }
}
