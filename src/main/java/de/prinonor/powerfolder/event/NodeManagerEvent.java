/*
 * Names the node that connected or disconnected, with the NodeManager as the event source.
 */
package de.prinonor.powerfolder.event;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.net.NodeManager;

import java.util.EventObject;

/**
 * A node connected or disconnected.
 */
public class NodeManagerEvent extends EventObject {

    private static final long serialVersionUID = 100L;

    /**
     * Transient, so a serialized copy of the event carries no node.
     */
    private final transient Member node;

    public NodeManagerEvent(NodeManager source, Member node) {
        super(source);
        this.node = node;
    }

    public Member getNode() {
        return node;
    }
}
