package de.prinonor.powerfolder.d2d;

/**
 * A D2D request that a client sends to the server (as opposed to one between two devices).
 */
public interface D2DRequestToServer {

    /**
     * @return the kind of the request.
     */
    NodeEvent getNodeEvent();
}
