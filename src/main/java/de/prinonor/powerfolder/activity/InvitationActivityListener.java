/*
 * Turns invitation events into stored activities by calling the activity controller with one
 * activity type per event: INVITATION_RECEIVED, INVITATION_ACCEPTED or INVITATION_DECLINED. The
 * sender and the invitation are passed on unchanged, so the controller decides what is kept. The
 * controller is the only state, and each method checks it for null before use.
 */
package de.prinonor.powerfolder.activity;

import de.prinonor.powerfolder.activity.domain.ActivityType;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.Account;

/**
 * Stores an activity for each invitation that is sent, accepted or declined. The sender is the
 * initiator.
 */
public class InvitationActivityListener implements InvitationListener {

    /**
     * May be null, for example when the activity stream is off. Each event method tests it first.
     */
    private final ActivityController activityController;

    public InvitationActivityListener(ActivityController activityController) {
        this.activityController = activityController;
    }

    /**
     * Without an activity controller (activity stream disabled) nothing is stored.
     */
    public void invitationReceived(Account sender, Invitation invitation) {
        if (activityController == null) {
            return;
        }
        activityController.storeInvitationActivity(ActivityType.INVITATION_RECEIVED, sender,
            invitation);
    }

    @Override
    public void invitationAccept(Account sender, Invitation invitation) {
        // Same guard as for received invitations: a missing controller turns the event into a
        // no-op rather than an exception.
        if (activityController == null) {
            return;
        }
        activityController.storeInvitationActivity(ActivityType.INVITATION_ACCEPTED, sender,
            invitation);
    }

    @Override
    public void invitationDecline(Account sender, Invitation invitation) {
        // Same null guard, so a decline is silently dropped when there is no controller.
        if (activityController == null) {
            return;
        }
        activityController.storeInvitationActivity(ActivityType.INVITATION_DECLINED, sender,
            invitation);
    }
}
