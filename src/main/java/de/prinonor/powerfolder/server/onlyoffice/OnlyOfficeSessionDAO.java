/*
 * Declares persistence for OnlyOffice document sessions: getting or creating one per type, account
 * and file, refreshing or removing one by its ID, expiring those idle past an age with a
 * per-session callback, and listing all of them.
 */
package de.prinonor.powerfolder.server.onlyoffice;

import de.prinonor.powerfolder.domain.OnlyOfficeSession;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.util.Visitor;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;

public interface OnlyOfficeSessionDAO extends GenericDAO<OnlyOfficeSession> {

    OnlyOfficeSession getOrCreateSession(OnlyOfficeSession.Type type, Account user, FileInfo info);

    void touch(String sessionID);

    void close(String sessionID);

    void closeOldSessions(long age, Visitor<OnlyOfficeSession> visitor);

    Collection<OnlyOfficeSession> getAllSessions();
}
