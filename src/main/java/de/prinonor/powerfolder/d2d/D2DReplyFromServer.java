package de.prinonor.powerfolder.d2d;

/**
 * Marks a D2D reply that the server sends back to a client for a {@link D2DRequestToServer}.
 */
public interface D2DReplyFromServer {
}
