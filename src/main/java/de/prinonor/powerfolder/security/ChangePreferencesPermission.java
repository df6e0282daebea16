package de.prinonor.powerfolder.security;

/**
 * The right to change the preferences of the client.
 */
public class ChangePreferencesPermission extends Permission {

    private static final long serialVersionUID = 100L;

    public static final ChangePreferencesPermission INSTANCE = new ChangePreferencesPermission();

    private ChangePreferencesPermission() {
    }
}
