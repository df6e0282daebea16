package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.Member;

import java.util.EventObject;

/**
 * The account state of a node changed (it logged in, out, or its account changed).
 */
public class SecurityManagerEvent extends EventObject {

    private static final long serialVersionUID = 100L;

    public SecurityManagerEvent(Member node) {
        super(node);
    }
}
