package de.prinonor.powerfolder;

/**
 * Whether a file link needs a password (setting file_link.password_policy).
 */
public enum FileLinkPasswordPolicy {

    /** A link may have a password. */
    OPTIONAL,

    /** A link can only be created with a password. */
    REQUIRED
}
