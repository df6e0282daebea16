package de.prinonor.powerfolder.server.dao;

import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.util.db.GenericDAO;

/**
 * Special provider for MemberInfos.
 *
 */
public interface MemberInfoDao extends GenericDAO<MemberInfo> {
}
