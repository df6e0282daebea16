package de.prinonor.powerfolder.pro.register.domain;

import de.prinonor.powerfolder.util.IdGenerator;

import java.io.Serializable;

/**
 * Base class for domain objects.
 * Every object gets a generated OID on creation.
 *
 */
public class Domain implements Serializable {
    private static final long serialVersionUID = 100L;
    /**
     * Generated once per instance and final, so the OID never changes after construction.
     */
    private final String OID = IdGenerator.makeId();

    public String getOID() {
        return OID;
    }
}
