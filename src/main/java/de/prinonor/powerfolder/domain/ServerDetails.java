/*
 * Holds a serializable snapshot of one server's load: CPU, memory and disk usage as ints, byte
 * counts that default to -1 when unknown, and the time of the last update. The Smooth setters
 * blend a new reading with the stored one. A fixed sentinel date stored in lastUpdate marks the
 * server as shut down, which isShutdown and getLastUpdate test.
 */
package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.util.Reject;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents server details.
 * 
 *  
 */
public class ServerDetails implements Serializable {

    private static final long serialVersionUID = 100L;

    /**
     * Sentinel compared with equals, so any lastUpdate equal to this instant counts as a shutdown.
     */
    private static final Date SHUTDOWN_DATE = new Date(946684800000L);

    private String serverID;
    private String serverName;
    private int cpuUsage;
    private int memoryUsage;
    /**
     * -1 means not yet reported, as for the other byte fields.
     */
    private long memoryUsageBytes = -1;
    private int spaceUsage;
    private long spaceUsageBytes = -1;
    private long spaceFreeBytes = -1;
    private Date lastUpdate;

    public ServerDetails(String serverID, String serverName) {
        // Only the id is required; the name may be null.
        Reject.ifNull(serverID, "Server");
        this.serverID = serverID;
        this.serverName = serverName;
    }

    public ServerDetails(String serverID, String serverName, int cpuUsage,
        int memoryUsage, int spaceUsage) {
        this(serverID, serverName);
        this.cpuUsage = cpuUsage;
        this.memoryUsage = memoryUsage;
        this.spaceUsage = spaceUsage;
        // Only this constructor sets lastUpdate; the two-argument one leaves it null.
        touch();
    }

    public String getID() {
        return serverID;
    }

    public String getName() {
        return serverName;
    }

    public void setName(String serverName) {
        this.serverName = serverName;
    }

    public int getCpuUsage() {
        return cpuUsage;
    }

    /**
     * Sets the CPU usage smoothed from the old and the new value.
     * 
     * @param cpuUsage
     */
    public void setCpuUsageSmooth(final int cpuUsage) {
        // Weights the new reading twice as much as the old, truncated by integer division.
        // Example: old 30 and new 60 give (30 + 120) / 3 = 50. A first reading of 90 over the
        // initial 0 gives 60.
        this.cpuUsage = (this.cpuUsage + cpuUsage * 2) / 3;
    }

    public void setCpuUsage(int cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public int getMemoryUsage() {
        return memoryUsage;
    }

    /**
     * Sets the memory usage smoothed from the old and the new value.
     * 
     * @param memoryUsage
     */
    public void setMemoryUsageSmooth(int memoryUsage) {
        // Same 1:2 weighting. Example: old 90 and new 0 give 30.
        this.memoryUsage = (this.memoryUsage + memoryUsage * 2) / 3;
    }

    public void setMemoryUsage(int memoryUsage) {
        this.memoryUsage = memoryUsage;
    }

    public long getMemoryUsageBytes() {
        return memoryUsageBytes;
    }

    public void setMemoryUsageBytes(long memoryUsageBytes) {
        this.memoryUsageBytes = memoryUsageBytes;
    }

    public int getSpaceUsage() {
        return spaceUsage;
    }

    public void setSpaceUsage(int spaceUsage) {
        this.spaceUsage = spaceUsage;
    }

    /**
     * Sets the space usage smoothed from the old and the new value.
     * 
     * @param spaceUsage
     */
    public void setSpaceUsageSmooth(int spaceUsage) {
        // Same 1:2 weighting as the CPU and memory variants.
        this.spaceUsage = (this.spaceUsage + spaceUsage * 2) / 3;
    }

    public long getSpaceUsageBytes() {
        return spaceUsageBytes;
    }

    public void setSpaceUsageBytes(long spaceUsageBytes) {
        this.spaceUsageBytes = spaceUsageBytes;
    }

    public long getSpaceFreeBytes() {
        return spaceFreeBytes;
    }

    public void setSpaceFreeBytes(long spaceFreeBytes) {
        this.spaceFreeBytes = spaceFreeBytes;
    }

    public void touch() {
        this.lastUpdate = new Date();
    }

    public void setShutdown() {
        // Replaces the real timestamp. A later touch or setLastUpdate clears the shutdown state.
        this.lastUpdate = SHUTDOWN_DATE;
    }

    public boolean isShutdown() {
        return SHUTDOWN_DATE.equals(lastUpdate);
    }

    public Date getLastUpdate() {
        // Returns the stored value in both branches, since the sentinel is what isShutdown
        // matched. The result can be null if the server was never touched.
        return isShutdown() ? SHUTDOWN_DATE : lastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public String toString() {
        return "ServerDetails [server=" + serverName + ", cpuUsage="
            + cpuUsage + ", memoryUsage=" + memoryUsage + ", spaceUsage="
            + spaceUsage + ", lastUpdate=" + lastUpdate + "]";
    }

}
