package de.prinonor.powerfolder;

/**
 * Switches for parts of the program that are turned on or off for the whole process, before or
 * while it runs.
 */
public enum Feature {

    /** Cluster servers connect to each other. */
    CLUSTER_NODES_CONNECT(true),

    /**
     * The configuration is shared by all users of the machine: it lives in the service dir
     * (user.home) itself and not in a per-user subdirectory. See Controller.getMiscFilesLocation.
     */
    CONFIGURATION_ALL_USERS(false),

    /** Nodes on the local network are told apart from nodes on the internet. */
    CORRECT_LAN_DETECTION(true),

    /** Sub folders may interrupt the permission inheritance of their parent. */
    FOLDER_PERMISSION_INHERITANCE_INTERRUPTION(true),

    /** Jobs only the operator's own installation offers. */
    INTERNAL_USE(false),

    /** Logs every invalidation of all caches. */
    LOG_INVALIDATE_ALL_CACHES(false),

    /** Logs server infos that come without a connect address. */
    LOG_SERVERINFO_MISSING_CONNECT_ADDRESS(false),

    /** Keeps the owner of files on NTFS. */
    NTFS_PRESERVE_FILE_OWNER(false),

    /** New accounts from the registration stay inactive until activated. */
    REGISTER_DONT_ACTIVATE_ACCOUNTS(false);

    private volatile boolean enabled;

    Feature(boolean enabledByDefault) {
        enabled = enabledByDefault;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDisabled() {
        return !enabled;
    }

    public void enable() {
        enabled = true;
    }
}
