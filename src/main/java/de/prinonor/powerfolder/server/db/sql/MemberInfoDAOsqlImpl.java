package de.prinonor.powerfolder.server.db.sql;

import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.MemberInfoDAO;

/**
 * Stores the computers (nodes) that accounts, sessions, tokens and servers point at.
 */
public class MemberInfoDAOsqlImpl extends AbstractDAOsqlImpl<MemberInfo>
    implements MemberInfoDAO
{

    public MemberInfoDAOsqlImpl(DAOProvider dProvider) {
        super(dProvider);
    }

    @Override
    protected String getIdOfClass(MemberInfo memberInfo) {
        return memberInfo.getId();
    }
}
