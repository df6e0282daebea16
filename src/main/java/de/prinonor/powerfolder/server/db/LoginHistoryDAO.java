package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.domain.LoginHistory;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Date;
import java.util.List;

/**
 * The logins of the accounts: when, from where, with which device.
 */
public interface LoginHistoryDAO extends GenericDAO<LoginHistory> {

    /**
     * @param from
     *            null: no lower bound
     * @param to
     *            null: no upper bound
     */
    int countLoginHistory(String accountOID, Date from, Date to);

    /**
     * @return the logins of the account between the dates, newest first.
     */
    List<LoginHistory> findLoginHistory(String accountOID, Date from, Date to,
        int offset, int max);
}
