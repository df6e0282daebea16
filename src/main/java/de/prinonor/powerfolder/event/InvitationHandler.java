package de.prinonor.powerfolder.event;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.message.Invitation;

/**
 * Gets the folder invitations this node receives (see
 * Controller#invitationReceived).
 */
public interface InvitationHandler {

    /**
     * @param invitation
     *            the received invitation.
     * @param from
     *            the node that sent it.
     */
    void gotInvitation(Invitation invitation, Member from);
}
