package de.prinonor.powerfolder;

/**
 * Whether connections to other nodes are encrypted
 * ({@link ConfigurationProEntry#ENCRYPTION_POLICY_INET}).
 */
public enum EncryptionPolicy {
    OPTIONAL, REQUIRED
}
