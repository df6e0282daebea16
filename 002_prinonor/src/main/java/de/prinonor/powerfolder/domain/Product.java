package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.OnlineStorageSubscription;
import de.prinonor.powerfolder.server.N.N;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.IdGenerator;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.logging.Logger;

/**
 * Definition of a product/account.
 * 
 */
public class Product implements Serializable, Comparable<Product> {
    private static final long serialVersionUID = 100L;

    private static final Logger LOG = Logger.getLogger(Product.class.getName());

    /** OID of this product. */
    private String oid;

    /** Visibility in the shop */
    private boolean visible;

    /** The struct index, used to determine order */
    private int orderIndex;

    /**
     * The identifier (article number) of this product.
     */
    private String articleNo;

    /**
     * The name of the product
     */
    private String name;

    /** description */
    private String description;

    /**
     * The including online storage size in BYTES. Set to
     * <code>10736344498176</code> for UNLIMITED storage
     */
    private long osSize;

    /** The numbers of included pro licenses */
    private int proLicenses;

    /**
     * The price for one month
     */
    private BigDecimal price1M;

    /**
     * The price for 12 months
     */
    private BigDecimal price12M;

    /** The currencycode (main currency) for this product */
    private String currencyCode;

    /**
     * Fresh unpersistent instance
     */
    public Product() {
        this(IdGenerator.makeId());
    }

    /**
     * @param oid
     */
    public Product(String oid) {
        super();
        this.oid = oid;
    }

    // User getters/setters ***************************************************

    /**
     * @return the oid (TechID)
     */
    public String getOID() {
        return oid;
    }

    /**
     * @return the visibility
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * @param visible
     *            the visibility to set
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * @return the order index
     */
    public int getOrderIndex() {
        return orderIndex;
    }

    /**
     * @param orderIndex
     *            the index to set
     */
    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    /**
     * @return the articleNo
     */
    public String getArticleNo() {
        return articleNo;
    }

    /**
     * @param articleNo
     *            the articleNo to set
     */
    public void setArticleNo(String articleNo) {
        this.articleNo = articleNo;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Migrate the description. Builds the default description based on
     * prolicenses and osSize
     */
    public void migrateDescription() {
        // Builds two parts joined by a new-line; either may be empty. With no licenses the text
        // starts with the new-line, and the final trim drops it so no leading <br/> appears.
        // Example: 3 licenses and no storage gives "Install on up to 3 computers."
        String desc = "";

        if (getProLicenses() > 0) {
            desc += "Install on up to " + getProLicenses() + " computers.";
        }

        // The separator is always added so the storage sentence lands on its own line; trim
        // removes it again when nothing follows.
        desc += "\n";

        if (containsOS()) {
            // Unlimited is a sentinel size, not a real amount, so it must be checked before the
            // size is formatted.
            if (containsOSUnlimited()) {
                desc += "Includes unlimited online space.";
            } else {
                desc += "Includes " + Format.formatBytesShort(getOSSize())
                    + " online space.";
            }
        }

        // Replace new-lines with <br/> to allow html rendering.
        setDescription(desc.trim().replace("\n", "<br/>"));
    }

    /**
     * @return the storage include in the product.
     */
    public long getOSSize() {
        return osSize;
    }

    /**
     * @param oSSize
     *            the storage size in bytes to set
     */
    public void setOSSize(long oSSize) {
        osSize = oSSize;
    }

    /**
     * @return true if CO storage size is included
     */
    public boolean containsOS() {
        // Zero or negative sizes count as no storage included.
        return osSize > 0;
    }

    /**
     * @return true if UNLIMITED co storage size is included.
     */
    public boolean containsOSUnlimited() {
        // Only this exact byte count means unlimited; any other value, even a larger one, is
        // treated as a finite size.
        return osSize == 10736344498176L;
    }

    /**
     * @return the price for one month
     */
    public BigDecimal getPrice1M() {
        return price1M;
    }

    /**
     * @param price1M
     *            the price1M to set
     */
    public void setPrice1M(BigDecimal price1M) {
        this.price1M = price1M;
    }

    /**
     * @return the price for 12 months
     */
    public BigDecimal getPrice12M() {
        return price12M;
    }

    /**
     * @param price12M
     *            the price12M to set
     */
    public void setPrice12M(BigDecimal price12M) {
        this.price12M = price12M;
    }

    /**
     * @return the currencyCode (main currency code) for this product.
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode
     *            the currencyCode (main currency code) for this product.
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @param price
     *            the price
     * @return the price with currency
     */
    public String renderPrice(BigDecimal price) {
        // Currency codes are compared case-insensitively. Any other code, or a null one, gives the
        // bare number without a symbol. A null price renders as "null".
        if ("USD".equalsIgnoreCase(currencyCode)) {
            return '$' + String.valueOf(price);
        }
        if ("EUR".equalsIgnoreCase(currencyCode)) {
            return String.valueOf(price) + " €";
        }
        return String.valueOf(price);
    }

    /**
     * @return the licenses included.
     */
    public int getProLicenses() {
        return proLicenses;
    }

    /**
     * @param proLicenses
     *            the proLicenses to set
     */
    public void setProLicenses(int proLicenses) {
        this.proLicenses = proLicenses;
    }

    /**
     * @param size
     *            the CO size
     * @return true if this Product is larger than the given size
     */
    public boolean isLargerThan(long size) {
        // Compares raw bytes, so the unlimited sentinel counts as larger than any smaller finite
        // size.
        return osSize > size;
    }

    /**
     * Applies this product to the given account: upgrades the online storage
     * subscription unless a better one exists, sets the included licenses and
     * stores the account through the given server.
     * 
     * @param account
     *            the account to alter
     * @param server
     *            the server to use.
     * @param validityDays
     *            the validity in DAYS
     * @param paypalTransaction
     *            the ID of the transaction.
     */
    public void apply(Account account, N server, int validityDays,
        String paypalTransaction)
    {
        // Validity plus 12 extra days
        long adjustYear = System.currentTimeMillis()
            + (validityDays + 10 + 2) * (1000 * 60 * 60 * 24L);
        // The expiry is measured from now, not from the current end date. Example: 365 validity
        // days gives now plus 377 days.
        Date newExpirationDate = new Date(adjustYear);

        OnlineStorageSubscription subscription = account
            .getOSSubscription();
        // A disabled subscription is always overwritten. An enabled one is kept only when its size
        // is strictly larger; an equal size is still replaced, which renews its end date.
        boolean betterSubscriptionExists = !subscription.isDisabled()
            && subscription.getStorageSize() > getOSSize();
        if (!betterSubscriptionExists) {
            subscription.setStorageSize(getOSSize());
            subscription.setValidTill(newExpirationDate);
        } else {
            LOG.info("NOT upgraded storage of " + account
                + ". Existing subscription is better than " + this);
        }

        // Licenses use the same expiry date as storage, even when the storage upgrade was skipped.
        if (getProLicenses() > 0) {
            account.setAutoRenew(getProLicenses(), newExpirationDate, true);
        }
        // The account is handed to the server only after both storage and licenses have been
        // changed.
        server.Ą(account);

        server.A(account, 14, null);
    }

    // Interface **************************************************************

    @Override
    public int compareTo(Product o) {
        // Orders only by orderIndex; different products with equal indexes compare as 0.
        // Integer.compare avoids the overflow risk of subtracting the two values.
        return Integer.valueOf(orderIndex).compareTo(o.orderIndex);
    }

    // General ****************************************************************

    @Override
    public String toString() {
        return "Product [" + articleNo + ", " + name + ", osSize="
            + Format.formatBytesShort(osSize) + ", price12M=" + price12M
            + ", price1M=" + price1M + " " + currencyCode + "]";
    }
}
