/*
 * Describes one invoice line: article number, purchase count, unit price and currency, plus
 * license and capacity figures such as users, storage and days valid. Besides accessors, it
 * classifies the article by prefixes and suffixes of its number. It also makes a shallow copy
 * through clone and prints a compact count, article and text summary. The classification methods
 * read articleNo directly, so it must be set before they are called.
 */
package de.prinonor.powerfolder.pro.register.domain;

import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.util.StringUtils;

import java.math.BigDecimal;

/**
 * A single invoice line item.
 *
 */
public class Item extends Domain implements Cloneable {
    private static final long serialVersionUID = 100L;
    /**
     * Starts at one purchase; line totals multiply the unit price by this count.
     */
    private int nPurchases = 1; // 1 is the default of course
    private String articleNo;
    private String shortText;
    /**
     * Unit price for one purchase; it is null until set, and Invoice.calculateTotalAmount needs it
     * set on every item.
     */
    private BigDecimal price;
    private String currencyCode;
    private String targetUsername;
    private String password;
    private int daysValid;
    private int storageGB;
    private int onlineStorageGB;
    private int nComputers;
    private int nSubDevices;
    private int nUsers;
    private LicenseKey.Type licenseType;
    private boolean trial;
    private String comment;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getArticleNo() {
        return articleNo;
    }

    public void setArticleNo(String articleNo) {
        this.articleNo = articleNo;
    }

    public int getNComputers() {
        return nComputers;
    }

    public void setNComputers(int computers) {
        nComputers = computers;
    }

    public int getnSubDevices() {
        return nSubDevices;
    }

    public void setnSubDevices(int nSubDevices) {
        this.nSubDevices = nSubDevices;
    }

    public int getnUsers() {
        return nUsers;
    }

    public void setnUsers(int nUsers) {
        this.nUsers = nUsers;
    }

    public int getDaysValid() {
        return daysValid;
    }

    public void setDaysValid(int daysValid) {
        this.daysValid = daysValid;
    }

    public int getStorageGB() {
        return storageGB;
    }

    public void setStorageGB(int storageSizeGB) {
        this.storageGB = storageSizeGB;
    }

    public int getOnlineStorageGB() {
        return onlineStorageGB;
    }

    public void setOnlineStorageGB(int osGB) {
        this.onlineStorageGB = osGB;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getShortText() {
        return shortText;
    }

    public void setShortText(String shortText) {
        this.shortText = shortText;
    }

    public int getNPurchases() {
        return nPurchases;
    }

    public void setNPurchases(int purchases) {
        this.nPurchases = purchases;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @return the target user name
     */
    public String getTargetUsername() {
        return targetUsername;
    }

    public void setTargetUsername(String targetUser) {
        this.targetUsername = targetUser;
    }

    /**
     * Is this a cloud space single user article?
     */
    public boolean isCloudSpaceSingleUser() {
        // Single user when the number starts with "OS-" or "CS-", or contains "BCU" with exactly
        // one user; e.g. "X-BCU" with nUsers 1 is single, but with 5 it is not.
        return articleNo.startsWith("OS-") || articleNo.startsWith("CS-")
                || (articleNo.contains("BCU") && nUsers == 1);
    }

    /**
     * Is this a cloud space organization user article?
     */
    public boolean isCloudSpaceOrganization() {
        // The number ends in "CU" and is not single user, so "X-BCU" with 5 users counts as an
        // organization. "OS-CU" does not, because its prefix already makes it single user.
        return articleNo.endsWith("CU") && !isCloudSpaceSingleUser();
    }

    /**
     * @return true if item has a license type set.
     */
    public boolean isLicense() {
        // A null license type means the item is not a license.
        return licenseType != null;
    }

    public LicenseKey.Type getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(LicenseKey.Type type) {
        this.licenseType = type;
    }

    public boolean isTrial() {
        return trial;
    }

    public void setTrial(boolean trial) {
        this.trial = trial;
    }

    /**
     * True for numbers starting with "CMP"; a null articleNo throws.
     */
    public boolean isCMP() {
        return articleNo.startsWith("CMP");
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * super.clone copies every field value, so the copy shares the same price, string and license
     * type objects and even the OID from Domain. The exception cannot occur because the class is
     * Cloneable, so it is only wrapped unchecked.
     */
    @Override
    public Item clone() {
        try {
            return (Item) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        // Produces text like "3x 7000037: Pro Plan", appending " for user1" only when the target
        // user name is not blank.
        var s = String.valueOf(nPurchases);
        s += "x ";
        s += articleNo;
        s += ": ";
        s += getShortText();
        if (StringUtils.isNotBlank(targetUsername)) {
            s += " for ";
            s += targetUsername;
        }
        return s;
    }

}
