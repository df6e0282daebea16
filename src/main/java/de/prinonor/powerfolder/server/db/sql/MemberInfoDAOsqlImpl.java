package de.prinonor.powerfolder.server.db.sql;

import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.MemberInfoDAO;

import java.util.ArrayList;
import java.util.Collection;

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

    /**
     * The computers (devices) of accounts: those with a login session.
     */
    @Override
    public Collection<MemberInfo> findAll(Boolean connected) {
        Collection<MemberInfo> found = new ArrayList<>(
            dProvider.getSessionDAO().findMembersByOnlineState(null));
        if (connected != null) {
            found.removeIf(m -> (m.getLastConnectTime() != null) != connected);
        }
        return found;
    }
}
