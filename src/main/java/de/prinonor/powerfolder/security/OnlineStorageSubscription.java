package de.prinonor.powerfolder.security;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.persistence.Embeddable;

/**
 * The cloud storage of an account or organization: how much (bytes) and for how long (valid from
 * / till; no date = no limit), plus the dates on which its user was warned about or blocked for
 * too much usage and for expiration.
 */
@Embeddable
public class OnlineStorageSubscription implements Serializable {

    private static final long serialVersionUID = 100L;

    /** The storage size that stands for "unlimited". */
    public static final long UNLIMITED_STORAGE_SIZE = Long.MAX_VALUE;

    private static final long GB = 1024L * 1024 * 1024;

    private long storageSize;
    private Date validFrom;
    private Date validTill;
    private Date warnedUsageDate;
    private Date disabledUsageDate;
    private Date warnedExpirationDate;
    private Date disabledExpirationDate;

    public long getStorageSize() {
        return storageSize;
    }

    public void setStorageSize(long storageSize) {
        this.storageSize = storageSize;
    }

    /**
     * @return the storage size in whole GB (1024^3 bytes).
     */
    public int getStorageSizeGB() {
        return (int) Math.min(storageSize / GB, Integer.MAX_VALUE);
    }

    public void setStorageSizeGB(int storageSizeGB) {
        this.storageSize = storageSizeGB * GB;
    }

    public void setStorageSizeUnlimited() {
        this.storageSize = UNLIMITED_STORAGE_SIZE;
    }

    public boolean isUnlimited() {
        return storageSize == UNLIMITED_STORAGE_SIZE;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTill() {
        return validTill;
    }

    public void setValidTill(Date validTill) {
        this.validTill = validTill;
    }

    /**
     * @return true if the subscription has a validity end and it has passed.
     */
    public boolean isExpired() {
        return validTill != null && validTill.getTime() < System.currentTimeMillis();
    }

    /**
     * @return true if the subscription has begun, has not expired and is not blocked.
     */
    public boolean isValid() {
        boolean begun = validFrom == null || validFrom.getTime() <= System.currentTimeMillis();
        return begun && !isExpired() && !isDisabled();
    }

    /**
     * @return the whole days until the subscription ends (0 on its last day and after it), -1
     *         if it does not end.
     */
    public int getDaysLeft() {
        if (validTill == null) {
            return -1;
        }
        long left = validTill.getTime() - System.currentTimeMillis();
        return (int) Math.max(0, Math.floorDiv(left, TimeUnit.DAYS.toMillis(1)));
    }

    /**
     * @return true if the subscription was valid on at least one day of the month (1-12).
     */
    public boolean isServicedInMonth(int month, int year) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        long monthStart = cal.getTimeInMillis();
        cal.add(Calendar.MONTH, 1);
        long nextMonthStart = cal.getTimeInMillis();
        boolean startedBeforeEnd = validFrom == null || validFrom.getTime() < nextMonthStart;
        boolean endedAfterStart = validTill == null || validTill.getTime() >= monthStart;
        return startedBeforeEnd && endedAfterStart;
    }

    /**
     * @return true unless the subscription ran for 24 hours or less.
     */
    public boolean isServicedMoreThanOneDay() {
        if (validFrom == null || validTill == null) {
            return true;
        }
        return validTill.getTime() - validFrom.getTime() > TimeUnit.DAYS.toMillis(1);
    }

    /**
     * @return the size to show, e.g. "5 GB" or "Unlimited".
     */
    public String getDescription() {
        if (isUnlimited()) {
            return "Unlimited";
        }
        if (storageSize > 0 && storageSize < GB) {
            return storageSize / (1024 * 1024) + " MB";
        }
        return getStorageSizeGB() + " GB";
    }

    public Date getWarnedUsageDate() {
        return warnedUsageDate;
    }

    public void setWarnedUsageDate(Date warnedUsageDate) {
        this.warnedUsageDate = warnedUsageDate;
    }

    public boolean isWarnedUsage() {
        return warnedUsageDate != null;
    }

    public Date getDisabledUsageDate() {
        return disabledUsageDate;
    }

    public void setDisabledUsageDate(Date disabledUsageDate) {
        this.disabledUsageDate = disabledUsageDate;
    }

    public boolean isDisabledUsage() {
        return disabledUsageDate != null;
    }

    public Date getWarnedExpirationDate() {
        return warnedExpirationDate;
    }

    public void setWarnedExpirationDate(Date warnedExpirationDate) {
        this.warnedExpirationDate = warnedExpirationDate;
    }

    public Date getDisabledExpirationDate() {
        return disabledExpirationDate;
    }

    public void setDisabledExpirationDate(Date disabledExpirationDate) {
        this.disabledExpirationDate = disabledExpirationDate;
    }

    public boolean isDisabledExpiration() {
        return disabledExpirationDate != null;
    }

    /**
     * @return true if usage or expiration blocked the subscription.
     */
    public boolean isDisabled() {
        return isDisabledUsage() || isDisabledExpiration();
    }

    @Override
    public String toString() {
        return "OnlineStorage " + getDescription() + ", valid " + validFrom + " - " + validTill
            + (isDisabled() ? ", disabled" : "");
    }
}
