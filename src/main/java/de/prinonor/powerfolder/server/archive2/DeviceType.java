package de.prinonor.powerfolder.server.archive2;

/**
 * Kind of device a login came from, stored by name in the login history.
 */
public enum DeviceType {
    DESKTOP, MOBILE, TABLET
}
