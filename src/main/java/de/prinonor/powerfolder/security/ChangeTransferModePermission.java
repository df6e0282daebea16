package de.prinonor.powerfolder.security;

/**
 * The right to change the transfer mode.
 */
public class ChangeTransferModePermission extends Permission {

    private static final long serialVersionUID = 100L;

    public static final ChangeTransferModePermission INSTANCE = new ChangeTransferModePermission();

    private ChangeTransferModePermission() {
    }
}
