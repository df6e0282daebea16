/*
 * Describes a sellable package of online storage and computer licenses, with prices for a 1-month
 * and a 12-month term plus a currency code. Instances sort by orderIndex. apply writes the product
 * into an account: it may raise the storage subscription, sets license auto-renewal, and removes
 * trial and soon-expiring keys from the given key store. migrateDescription rebuilds the HTML
 * description from the license count and storage size.
 */
package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.OnlineStorageSubscription;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.IdGenerator;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.logging.Logger;

/**
 * A product that can be applied to an account.
 * 
 */
public class Product implements Serializable, Comparable<Product> {

    private static final long serialVersionUID = 100L;

    private static final Logger LOG = Logger.getLogger(Product.class.getName());

    /**
     * Generated by IdGenerator unless passed to the constructor.
     */
    private String oid;
    private boolean visible;
    private int orderIndex;
    private String articleNo;
    private String name;
    private String description;
    /**
     * Size of available online storage.
     */
    private long osSize;
    /**
     * Number of computers covered. Zero or less means apply leaves licenses untouched and
     * migrateDescription omits the license sentence.
     */
    private int proLicenses;
    private BigDecimal price1M;
    private BigDecimal price12M;
    private String currencyCode;

    public Product() {
        this(IdGenerator.makeId());
    }

    public Product(String oid) {
        this.oid = oid;
    }

    public String getOID() {
        return oid;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getArticleNo() {
        return articleNo;
    }

    public void setArticleNo(String articleNo) {
        this.articleNo = articleNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Overwrites any existing description. Example: 3 licenses and no storage give "Install on up
     * to 3 computers." With no licenses but storage, the leading newline is trimmed away. With
     * both, the two sentences are joined by <br/>.
     */
    public void migrateDescription() {
        String desc = "";

        if (getProLicenses() > 0) {
            desc += "Install on up to " + getProLicenses() + " computers.";
        }

        // The separator is always added; the trim below removes it when either sentence is absent,
        // so <br/> appears only between two sentences.
        desc += "\n";

        if (containsOS()) {
            // Only an exact match with the constant in containsOSUnlimited counts as unlimited.
            if (containsOSUnlimited()) {
                desc += "Includes unlimited online space.";
            } else {
                desc += "Includes " + Format.formatBytesShort(getOSSize())
                    + " online space.";
            }
        }

        desc = desc.trim();
        desc = desc.replace("\n", "<br/>");

        setDescription(desc);
    }

    /**
     * @return the size of available server storage to the account.
     */
    public long getOSSize() {
        return osSize;
    }

    /**
     * @param osSize
     *            the size of available server storage to the account.
     */
    public void setOSSize(long osSize) {
        this.osSize = osSize;
    }

    public boolean containsOS() {
        return osSize > 0;
    }

    public boolean containsOSUnlimited() {
        // Exact equality with a fixed byte count. Any other value, even a larger one, is rendered
        // as an ordinary size.
        return osSize == 10736344498176L;
    }

    public BigDecimal getPrice1M() {
        return price1M;
    }

    public void setPrice1M(BigDecimal price1M) {
        this.price1M = price1M;
    }

    public BigDecimal getPrice12M() {
        return price12M;
    }

    public void setPrice12M(BigDecimal price12M) {
        this.price12M = price12M;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * The currency code is matched case-insensitively. Any other or null code gives the bare
     * number, and a null price prints as "null".
     */
    public String renderPrice(BigDecimal price) {
        if ("USD".equalsIgnoreCase(currencyCode)) {
            return "$" + String.valueOf(price);
        } else if ("EUR".equalsIgnoreCase(currencyCode)) {
            return String.valueOf(price) + " €";
        } else {
            return String.valueOf(price);
        }

    }

    public int getProLicenses() {
        return proLicenses;
    }

    public void setProLicenses(int proLicenses) {
        this.proLicenses = proLicenses;
    }

    /**
     * A strict comparison, so an equal size returns false.
     */
    public boolean isLargerThan(long otherOS) {
        return osSize > otherOS;
    }

    /**
     * Applies this product to the account. The storage is only upgraded if the
     * existing subscription is disabled or not larger than this product. The
     * validity is the given months plus 12 extra days.
     * 
     * @param account
     * @param licenseKeyRepository
     * @param months
     */
    public void apply(Account account, LicenseKeyStore licenseKeyRepository, int months, String email) {
        // Computed once so the storage subscription and the license renewal receive the same
        // expiry.
        Date validTill = new Date(System.currentTimeMillis()
            + 86400000L * (months + 10 + 2));

        OnlineStorageSubscription os = account.getOSSubscription();
        // Upgrades when the subscription is disabled or not larger than this product; equal sizes
        // still refresh the validity. Example: an existing 100 GB subscription and a 50 GB product
        // leave storage unchanged and log a message.
        boolean upgradeStorage = os.isDisabled() || os.getStorageSize() <= getOSSize();

        if (upgradeStorage) {
            os.setStorageSize(getOSSize());
            os.setValidTill(validTill);
        } else {
            LOG.info("NOT upgraded storage of " + account
                + ". Existing subscription is better than " + this);
        }

        if (getProLicenses() > 0) {
            account.setAutoRenew(getProLicenses(), validTill, true);
        }

        // Trial keys and keys of any type running out within 14 days make way for the new ones.
        licenseKeyRepository.removeTrialLicenseKeys(account);
        licenseKeyRepository.removeExpiringLicenseKeys(account, 14, null);
    }

    @Override
    public int compareTo(Product o) {
        // Ascending by orderIndex. Integer.compareTo avoids the overflow a subtraction could
        // cause. Equal indexes compare as 0, so a sorted set would keep only one of them.
        return Integer.valueOf(orderIndex).compareTo(o.orderIndex);
    }

    @Override
    public String toString() {
        return "Product [" + articleNo + ", " + name + ", osSize="
            + Format.formatBytesShort(osSize) + ", price12M=" + price12M
            + ", price1M=" + price1M + " " + currencyCode + "]";
    }

}
