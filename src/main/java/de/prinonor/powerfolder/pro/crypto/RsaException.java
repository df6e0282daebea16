package de.prinonor.powerfolder.pro.crypto;

/**
 * An RSA operation of the connection encryption failed.
 */
public class RsaException extends Exception {
    private static final long serialVersionUID = 100L;

    public RsaException(String message) {
        super(message);
    }

    public RsaException(String message, Throwable cause) {
        super(message, cause);
    }
}
