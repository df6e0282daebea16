package de.prinonor.powerfolder.server.db.sql;

import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.MemberInfoDAO;

import java.util.Collection;

import org.hibernate.Session;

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

    @Override
    public Collection<MemberInfo> findAll(Boolean connected) {
        Session s = sProvider.getSession();
        try {
            Collection<MemberInfo> found = findResults(s.createCriteria(MemberInfo.class));
            sProvider.releaseAndCommit(s);
            if (connected != null) {
                found.removeIf(m -> (m.getLastConnectTime() != null) != connected);
            }
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }
}
