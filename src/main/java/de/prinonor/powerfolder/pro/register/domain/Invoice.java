/*
 * Holds one invoice: header data, a receiver address, a mutable list of line items and separately
 * stored discount, tax and total amounts. Stored amounts are not kept in step with the items.
 * calculateTotalAmount derives a sum from the items and the stored tax, and callers must store
 * results themselves through setTotalAmount and setTaxAmount. Audit stamps go to an AuditFields
 * object that is recreated if the field is null.
 */
package de.prinonor.powerfolder.pro.register.domain;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AuditFields;
import de.prinonor.powerfolder.security.Auditable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An carrier for invoice relevant information.
 *
 */
public class Invoice extends Domain implements Auditable {
    private static final long serialVersionUID = 100L;
    /**
     * Callers assign the number; nothing here generates or checks it.
     */
    private String number;
    private String orderNumber;
    private String licenseReference;
    private Date date;
    private String paymentMethod;
    private String paymentInfo;
    private Address receiver;
    /**
     * These amounts stay null until set; isDiscount and isTax treat null the same as zero.
     */
    private BigDecimal discountAmount;
    private BigDecimal taxAmount;
    private BigDecimal totalAmount;
    /**
     * getItems returns this list itself, so callers add items to it directly.
     */
    private List<Item> items = new ArrayList<>();
    private AuditFields auditFields = new AuditFields();

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }


    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * True only when a discount is set and non-zero; since compareTo ignores scale, 0.00 also
     * counts as zero.
     */
    public boolean isDiscount() {
        return discountAmount != null
                && discountAmount.compareTo(BigDecimal.ZERO) != 0;
    }



    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public boolean isTax() {
        return taxAmount != null
                && taxAmount.compareTo(BigDecimal.ZERO) != 0;
    }

    /**
     * Sums unit price times purchase count over all items and adds the stored tax if set, without
     * rounding. For example, items 2×5.90 and 1×19.00 with tax 5.85 give 36.65. An item with a
     * null price throws, and no items with no tax give zero.
     */
    public BigDecimal calculateTotalAmount() {
        var amount = BigDecimal.ZERO;
        for (var item: items) {
            var price = item.getPrice().multiply(BigDecimal.valueOf(item.getNPurchases()));
            amount = amount.add(price);
        }
        if (taxAmount != null) {
            amount = amount.add(taxAmount);
        }
        return amount;
    }

    /**
     * Returns the one currency shared by the items. Items without a code are skipped, two
     * different codes throw, and an invoice with no coded item reports EUR.
     */
    public String getCurrencyCode() {
        String currencyCode = null;
        for (var item : items) {
            if (currencyCode == null) {
                currencyCode = item.getCurrencyCode();
            } else {
                if (item.getCurrencyCode() != null && !currencyCode.equals(item.getCurrencyCode())) {
                    throw new IllegalStateException("Multiple currencies not supported on one invoice. Mixed: "
                            + currencyCode + " and " + item.getCurrencyCode());
                }
            }
        }
        if (currencyCode == null) {
            currencyCode = "EUR";
        }
        return currencyCode;
    }



    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Address getReceiver() {
        return receiver;
    }

    public void setReceiver(Address receiver) {
        this.receiver = receiver;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(String paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getLicenseReference() {
        return licenseReference;
    }

    public void setLicenseReference(String licenseReference) {
        this.licenseReference = licenseReference;
    }



    /**
     * Joins item short texts, each followed by a space, so "A" and "B" give "A B " with a trailing
     * space; no items give "".
     */
    public String getDescription() {
        String description = "";
        for (var item : items) {
            description += item.getShortText();
            description += " ";
        }
        return description;
    }




    @Override
    public void setCreatedNowBy(Account caller) {
        auditFields().setCreatedNowBy(caller);
    }

    @Override
    public void setModifiedNowBy(Account caller) {
        auditFields().setModifiedNowBy(caller);
    }

    /**
     * Recreates the audit holder when the field is null, so the two audit setters never hit a null
     * reference.
     */
    private AuditFields auditFields() {
        if (auditFields == null) {
            auditFields = new AuditFields();
        }
        return auditFields;
    }

    @Override
    public String toString() {
        // Leaves out the date, payment data and every amount except the total.
        return "Invoice{" +
                "number='" + number + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", receiver=" + receiver +
                ", totalAmount=" + totalAmount +
                ", items=" + items +
                '}';
    }
}
