package de.prinonor.powerfolder.clientserver;

/**
 * Registering an account was refused (e.g. the username is taken or not valid).
 */
public class RegisterFailedException extends RuntimeException {

    private static final long serialVersionUID = 100L;

    public RegisterFailedException(String message) {
        super(message);
    }
}
