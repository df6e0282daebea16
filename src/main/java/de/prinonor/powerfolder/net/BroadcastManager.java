package de.prinonor.powerfolder.net;

/**
 * The broadcast of a desktop node's presence in its LAN (UDP, port 1337). A server sends none:
 * then Controller.getBroadcastManager() is null.
 */
public class BroadcastManager {

    /**
     * Stops the broadcast and frees its UDP port.
     */
    public void shutdown() {
    }
}
