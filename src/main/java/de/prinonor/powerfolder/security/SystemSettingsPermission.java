package de.prinonor.powerfolder.security;

/**
 * The right to change the system settings.
 */
public class SystemSettingsPermission extends Permission {

    private static final long serialVersionUID = 100L;

    public static final SystemSettingsPermission INSTANCE = new SystemSettingsPermission();

    private SystemSettingsPermission() {
    }
}
