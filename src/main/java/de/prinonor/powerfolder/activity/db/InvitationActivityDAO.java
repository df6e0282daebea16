package de.prinonor.powerfolder.activity.db;

import de.prinonor.powerfolder.activity.domain.InvitationActivity;
import de.prinonor.powerfolder.util.db.GenericDAO;

/**
 * Persistence of the details of Invitation activities.
 */
public interface InvitationActivityDAO extends GenericDAO<InvitationActivity> {
}
