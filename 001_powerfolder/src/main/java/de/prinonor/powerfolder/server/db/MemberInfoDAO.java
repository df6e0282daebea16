package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.util.db.GenericDAO;

/**
 * Data access interface for {@link MemberInfo}.
 */
public interface MemberInfoDAO extends GenericDAO<MemberInfo> {
}
