package de.prinonor.powerfolder.net;

/**
 * How good a connection is, as its handler rates it.
 */
public enum ConnectionQuality {
    GOOD, MEDIUM, POOR
}
