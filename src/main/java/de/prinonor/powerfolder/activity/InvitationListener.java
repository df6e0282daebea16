package de.prinonor.powerfolder.activity;

import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.Account;

/**
 * Told by the security service when a recipient accepts or declines an invitation.
 */
public interface InvitationListener {

    void invitationAccept(Account sender, Invitation invitation);

    void invitationDecline(Account sender, Invitation invitation);
}
