package de.prinonor.powerfolder.util;

/**
 * Helpers for invitations.
 */
public class InvitationUtil {

    /** The text the invite forms show in an empty message field. */
    private static final String DEFAULT_MESSAGE = "Attach a personal message";

    private InvitationUtil() {
    }

    /**
     * @return true if the message is the placeholder text of the invite forms, i.e. no
     *         message was written
     */
    public static boolean isDefaultMessage(String message) {
        return message != null
            && DEFAULT_MESSAGE.equalsIgnoreCase(message.trim());
    }
}
