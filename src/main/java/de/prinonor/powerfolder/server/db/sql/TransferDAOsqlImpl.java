/*
 * Hibernate-backed access for TransferLogEntry records on top of AbstractDAOsqlImpl, with entries
 * keyed by their OID and looked up by filename through a cacheable Criteria query whose session is
 * always released with a commit.
 */
package de.prinonor.powerfolder.server.db.sql;

import de.prinonor.powerfolder.domain.TransferLogEntry;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.TransferDAO;
import de.prinonor.powerfolder.util.Reject;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class TransferDAOsqlImpl extends AbstractDAOsqlImpl<TransferLogEntry> implements
    TransferDAO
{

    public TransferDAOsqlImpl(DAOProvider dProvider) {
        super(dProvider);
    }

    @Override
    protected String getIdOfClass(TransferLogEntry tle) {
        return tle.getOID();
    }

    @Override
    public TransferLogEntry findByFilename(String filename) {
        Reject.ifBlank(filename, "Filename is blank");

        final Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(TransferLogEntry.class).add(
                Restrictions.eq("filename", filename));
            crit.setCacheable(true);
            // uniqueResult expects at most one entry per filename; the finally block releases the
            // session only after the result has been built.
            return uniqueResult(crit);
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }

}
