package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;

/**
 * Data access interface for {@link MemberInfo}.
 */
public interface MemberInfoDAO extends GenericDAO<MemberInfo> {

    /**
     * @param connected
     *            null: every computer with a login session of an account; else those with (true) or without (false) a
     *            connect time in this run.
     */
    Collection<MemberInfo> findAll(Boolean connected);
}
