/*
 * Adds to the generic DAO three queries for activity items, each limited to the items that one
 * account started.
 */
package de.prinonor.powerfolder.activity.db;

import de.prinonor.powerfolder.activity.domain.ActivityItem;
import de.prinonor.powerfolder.activity.domain.ActivityType;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Date;
import java.util.List;

/**
 * Persistence of the activities of accounts.
 */
public interface ActivityItemDAO extends GenericDAO<ActivityItem> {

    /**
     * Items of the initiator whose time is measured against the given date.
     */
    List<ActivityItem> findSince(Account initiator, Date since);

    /**
     * Takes one or more activity types as varargs.
     */
    List<ActivityItem> findByType(Account initiator, ActivityType... type);

    List<ActivityItem> findByInitiator(Account initiator);
}
