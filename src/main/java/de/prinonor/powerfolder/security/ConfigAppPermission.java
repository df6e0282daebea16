package de.prinonor.powerfolder.security;

/**
 * The right to use the configuration app.
 */
public class ConfigAppPermission extends Permission {

    private static final long serialVersionUID = 100L;

    public static final ConfigAppPermission INSTANCE = new ConfigAppPermission();

    private ConfigAppPermission() {
    }
}
