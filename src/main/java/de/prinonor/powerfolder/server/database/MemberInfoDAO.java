/*
 * Data access for MemberInfo records, using only the operations inherited from GenericDAO.
 */
package de.prinonor.powerfolder.server.database;

import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.util.db.GenericDAO;

public interface MemberInfoDAO extends GenericDAO<MemberInfo> {
}
