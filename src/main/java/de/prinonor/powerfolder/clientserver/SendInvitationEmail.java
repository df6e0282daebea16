package de.prinonor.powerfolder.clientserver;

import de.prinonor.powerfolder.message.Invitation;

import java.io.Serializable;
import java.util.Objects;

/**
 * The request of a client to send an invitation (and its e-mail) to the recipient.
 */
public class SendInvitationEmail implements Serializable {

    private static final long serialVersionUID = 100L;

    private final Invitation invitation;

    public SendInvitationEmail(Invitation invitation) {
        this.invitation = Objects.requireNonNull(invitation, "Invitation is null");
    }

    public Invitation getInvitation() {
        return invitation;
    }
}
