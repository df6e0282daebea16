/*
 * Records one login attempt as a persisted row, keyed by a random UUID string and stamped with the
 * moment it is built. A caller passes the account to the constructor and then chains the with...
 * methods, each of which sets fields and returns the same instance. Free-text inputs pass through
 * truncate so they fit their column lengths, and the enum inputs are stored as strings. The table
 * indexes cover the oid and timestamp columns, both singly and together, to serve lookups by
 * account and by time.
 */
package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.server.archive2.DeviceType;
import de.prinonor.powerfolder.server.archive2.ClientPlatform;

import java.util.Date;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.Index;
import org.hibernate.annotations.Table;

/** Login history with geo-location data */
@Entity
@Table(appliesTo = "LoginHistory", indexes = {
    @Index(name = "IDX_LH_ACCOUNT_OID", columnNames = "oid"),
    @Index(name = "IDX_LH_TIMESTAMP", columnNames = "timestamp"),
    @Index(name = "IDX_LH_ACCOUNT_TIMESTAMP", columnNames = {"oid", "timestamp"})
})
public class LoginHistory {

    // Only the public constructor assigns this, with a random UUID string, and Hibernate fills it
    // when loading a row.
    @Id
    private String id;
    
    // Embedded rather than referenced, so the account's columns are stored in this entity's own
    // table.
    @Embedded
    @Fetch(FetchMode.JOIN)
    private AccountInfo account;
    
    // Set to the time the object is constructed, not a time supplied by the caller.
    @Column(nullable = false)
    private Date timestamp;
    
    // 45 characters fits the longest textual IPv6 form. This value is stored without truncation.
    @Column(length = 45)
    private String ipAddress;
    
    @Column(length = 1024)
    private String userAgent;
    
    @Column(length = 10)
    private String countryCode;
    
    @Column(length = 100)
    private String countryName;
    
    @Column(length = 100)
    private String city;
    
    // Boxed Doubles, so a login with no coordinates keeps null rather than 0.0.
    private Double latitude;
    private Double longitude;
    
    // Holds DeviceType.name(), the enum constant's name, or null when no device type was given.
    @Column(length = 50)
    private String deviceType;
    
    @Column(length = 100)
    private String os;
    
    @Column(length = 100)
    private String browser;
    
    // Holds ClientPlatform.getValue(), not the enum name. This value is not truncated, so it must
    // stay within 50 characters.
    @Column(length = 50)
    private String platform;
    
    @Column(length = 50)
    private String authMethod;
    
    // Starts as true from the constructor, so a failed login must be recorded by calling
    // withSuccess(false).
    @Column(nullable = false)
    private boolean success;
    
    // Null unless withNodeInfo is called, because the public constructor leaves it unset.
    @ManyToOne
    @JoinColumn(name = "nodeInfo_id")
    private MemberInfo nodeInfo;
    
    // These strings match the field names account and timestamp.
    public static final String PROPERTYNAME_ACCOUNT = "account";
    public static final String PROPERTYNAME_TIMESTAMP = "timestamp";
    
    // Hibernate constructor
    private LoginHistory() {
    }
    
    /** Create a login history entry for an account (without node info) */
    public LoginHistory(AccountInfo account) {
        // A fresh random UUID on each construction, so two entries for the same account and moment
        // still get distinct ids.
        this.id = UUID.randomUUID().toString();
        this.account = account;
        this.timestamp = new Date();
        this.success = true;
    }
    
    /** Builder method for chaining */
    public LoginHistory withIpAddress(String ip) {
        this.ipAddress = ip;
        return this;
    }
    
    /** Builder method for chaining */
    public LoginHistory withUserAgent(String userAgent) {
        // Cut to 1024 characters to match the column length.
        this.userAgent = truncate(userAgent, 1024);
        return this;
    }
    
    /** Builder method for chaining */
    public LoginHistory withGeoInfo(String countryCode, String countryName, String city, Double lat, Double lon) {
        // Each text value is truncated to its own column length, and the coordinates are stored as
        // given.
        this.countryCode = truncate(countryCode, 10);
        this.countryName = truncate(countryName, 100);
        this.city = truncate(city, 100);
        this.latitude = lat;
        this.longitude = lon;
        return this;
    }
    
    /** Builder method for chaining */
    public LoginHistory withDeviceInfo(DeviceType deviceType, String os, String browser) {
        // A null DeviceType is stored as null instead of calling name() on it.
        this.deviceType = deviceType != null ? deviceType.name() : null;
        this.os = truncate(os, 100);
        this.browser = truncate(browser, 100);
        return this;
    }
    
    /** Builder method for chaining */
    public LoginHistory withPlatform(ClientPlatform platform) {
        // Stores the platform's getValue() string, or null for a null platform.
        this.platform = platform != null ? platform.getValue() : null;
        return this;
    }
    
    /** Builder method for chaining */
    public LoginHistory withAuthMethod(String authMethod) {
        // Cut to the 50-character column.
        this.authMethod = truncate(authMethod, 50);
        return this;
    }
    
    /** Builder method for chaining */
    public LoginHistory withSuccess(boolean success) {
        this.success = success;
        return this;
    }
    
    /** Builder method for chaining */
    public LoginHistory withNodeInfo(MemberInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
        return this;
    }
    
    // Getters
    public String getId() { return id; }
    public AccountInfo getAccount() { return account; }
    public Date getTimestamp() { return timestamp; }
    public String getIpAddress() { return ipAddress; }
    public String getUserAgent() { return userAgent; }
    public String getCountryCode() { return countryCode; }
    public String getCountryName() { return countryName; }
    public String getCity() { return city; }
    public Double getLatitude() { return latitude; }
    public Double getLongitude() { return longitude; }
    public String getDeviceType() { return deviceType; }
    public String getOs() { return os; }
    public String getBrowser() { return browser; }
    public String getPlatform() { return platform; }
    public String getAuthMethod() { return authMethod; }
    public boolean isSuccess() { return success; }
    public MemberInfo getNodeInfo() { return nodeInfo; }
    
    // Cuts by UTF-16 char count. For example, a 1500-char user agent keeps its first 1024 chars.
    // Null passes through unchanged.
    private static String truncate(String value, int maxLength) {
        if (value == null) return null;
        return value.length() > maxLength ? value.substring(0, maxLength) : value;
    }
    
    @Override
    public String toString() {
        // Prints only the id, account, timestamp, platform, IP address and outcome, and leaves out
        // the geo, device and browser fields.
        return "LoginHistory [id=" + id + ", account=" + account + ", timestamp=" + timestamp
            + ", platform=" + platform + ", ipAddress=" + ipAddress + ", success=" + success + "]";
    }
}
