package de.prinonor.powerfolder.pro.loader;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * A license key of the program: for which product, whom, how many computers and users, how much
 * space and for which period. Whether the program runs licensed is decided by the ProLoader, which
 * only takes keys that its factory has read and verified.
 */
public class LicenseKey {

    /**
     * The products a license key is for.
     */
    public enum Type {
        /** The desktop client. */
        PRO,
        /** A server of a cluster. */
        SERVERCL,
        /** The enterprise server. */
        ENTSERVER;

        /** @return if the key licenses a server (of a cluster or the enterprise server). */
        public boolean isServerKey() {
            return this == SERVERCL || this == ENTSERVER;
        }
    }

    private Type type;

    private String email;

    private String orderNumber;

    private int ncomputers;

    private int nUsers;

    private int nSubDevices;

    private int gbSpace;

    private boolean trial;

    private Date validFrom;

    private Date validTo;

    private String licenseKeyContents;

    /** The username of the update service bought with the key, null if none. */
    private String updateServiceUsername;

    /** The id of the device (node) the key is bound to, null for a key of no device. */
    private String deviceId;

    public Type getType() {
        return type;
    }

    public String getEmail() {
        return email;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getncomputers() {
        return ncomputers;
    }

    /**
     * @return the number of users, 0 or less for no limit.
     */
    public int getnUsers() {
        return nUsers;
    }

    /**
     * @return the number of sub devices the key covers.
     */
    public int getnSubDevices() {
        return nSubDevices;
    }

    public void setnSubDevices(int nSubDevices) {
        this.nSubDevices = nSubDevices;
    }

    public boolean isUserLimited() {
        return nUsers > 0;
    }

    public int getUserLimit() {
        return nUsers;
    }

    public int getGbSpace() {
        return gbSpace;
    }

    public boolean isTrial() {
        return trial;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    /**
     * @return the code of the key as read from or written to a license key file.
     */
    public String getUpdateServiceUsername() {
        return updateServiceUsername;
    }

    public String getLicenseKeyContents() {
        return licenseKeyContents;
    }

    public void setLicenseKeyContents(String licenseKeyContents) {
        this.licenseKeyContents = licenseKeyContents;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setncomputers(int ncomputers) {
        this.ncomputers = ncomputers;
    }

    public void setnUsers(int nUsers) {
        this.nUsers = nUsers;
    }

    public void setGbSpace(int gbSpace) {
        this.gbSpace = gbSpace;
    }

    public void setTrial(boolean trial) {
        this.trial = trial;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    /**
     * @return if the key is bound to the device (node) with this id.
     */
    public boolean isForDevice(String nodeId) {
        return deviceId != null && deviceId.equals(nodeId);
    }

    /**
     * @return if the key is bound to one device (node).
     */
    public boolean isDeviceBound() {
        return deviceId != null;
    }

    /**
     * @return if the period of the key has ended.
     */
    public boolean isExpired() {
        return validTo != null && validTo.before(new Date());
    }

    /**
     * @return the days until the end of the period (negative once it has ended),
     *         Integer.MAX_VALUE for a key without end.
     */
    public int getDaysLeft() {
        if (validTo == null) {
            return Integer.MAX_VALUE;
        }
        long millis = validTo.getTime() - System.currentTimeMillis();
        return (int) Math.floorDiv(millis, TimeUnit.DAYS.toMillis(1));
    }

    /**
     * @return if the key is for a product and today lies in its period.
     */
    public boolean isValid() {
        Date now = new Date();
        return type != null && (validFrom == null || !validFrom.after(now)) && !isExpired();
    }

    @Override
    public String toString() {
        return "LicenseKey " + type + " " + email + " order " + orderNumber + ", computers "
            + ncomputers + ", users " + nUsers + ", " + gbSpace + " GB, " + validFrom + " - "
            + validTo + (trial ? " (trial)" : "");
    }
}
