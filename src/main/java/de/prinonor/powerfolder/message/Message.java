package de.prinonor.powerfolder.message;

import java.io.Serializable;

/**
 * Base of every message that travels between two nodes. A message is sent Java-serialized over a
 * connection (see {@link de.prinonor.powerfolder.net.ConnectionHandler}).
 */
public abstract class Message implements Serializable {

    private static final long serialVersionUID = 100L;

    protected Message() {
    }
}
