package de.prinonor.powerfolder.security;

/**
 * The right to use the computers app.
 */
public class ComputersAppPermission extends Permission {

    private static final long serialVersionUID = 100L;

    public static final ComputersAppPermission INSTANCE = new ComputersAppPermission();

    private ComputersAppPermission() {
    }
}
