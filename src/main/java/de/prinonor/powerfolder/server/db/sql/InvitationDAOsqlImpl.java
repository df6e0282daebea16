/*
 * Persists folder invitations through Hibernate and answers queries about them by recipient,
 * sender, folder and server. Each public method opens a session from sProvider and runs its
 * criteria or store. On success it calls releaseAndCommit; on a RuntimeException it calls
 * releaseAndRollback and rethrows. Queries by account go through addressedTo, which compares the
 * stored sender or recipient text with the account's username and email addresses, ignoring case.
 * The find and deleteAll helpers hold the session pattern shared by the list and delete methods.
 * Deletions first load the matching invitations with find, then delete them one by one.
 */
package de.prinonor.powerfolder.server.db.sql;

import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.InvitationDAO;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;

/**
 * Folder invitations that wait for their recipient. The recipient and the sender are stored as
 * username or email address.
 */
public class InvitationDAOsqlImpl extends AbstractDAOsqlImpl<Invitation>
    implements InvitationDAO
{

    /**
     * Property names of Invitation used in the criteria; addressedTo also puts SENDER and
     * RECIPIENT straight into SQL as column names.
     */
    private static final String FOLDER = "folder";
    private static final String SENDER = "sender";
    private static final String RECIPIENT = "recipient";
    private static final String SERVER = "server";

    public InvitationDAOsqlImpl(DAOProvider dProvider) {
        super(dProvider);
    }

    @Override
    protected String getIdOfClass(Invitation invitation) {
        return invitation.getOID();
    }

    /**
     * The folder, server and sending device of the invitation are stored first, so the
     * invitation row can point at them.
     */
    @Override
    public void store(Invitation invitation) {
        Reject.ifNull(invitation, "Invitation is null");
        Session s = sProvider.getSession();
        try {
            // The folder goes through storeIfMissing, whereas the server and the sender device go
            // through store; each step is skipped when its value is null.
            if (invitation.folder != null) {
                dProvider.getFolderInfoDAO().storeIfMissing(invitation.folder);
            }
            if (invitation.getServer() != null) {
                dProvider.getServerInfoDAO().store(invitation.getServer());
            }
            if (invitation.getSenderDevice() != null) {
                dProvider.getMemberInfoDAO().store(invitation.getSenderDevice());
            }
            // The invitation itself is stored last, after the rows it references; a
            // RuntimeException from any of these steps rolls the session back and is rethrown.
            super.store(invitation);
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public int countInvitations(Account account) {
        Reject.ifNull(account, "Account is null");
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Invitation.class)
                .add(addressedTo(RECIPIENT, account))
                .setProjection(Projections.rowCount());
            // The row-count projection yields a single Number, which is narrowed to int here.
            int count = ((Number) crit.uniqueResult()).intValue();
            sProvider.releaseAndCommit(s);
            return count;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public Collection<Invitation> getInvitationsFor(Account account) {
        Reject.ifNull(account, "Account is null");
        // Matches invitations whose recipient is the account's username or any of its email
        // addresses, ignoring case. An account with neither usable name matches nothing, because
        // addressedTo then returns a false restriction.
        return find(addressedTo(RECIPIENT, account));
    }

    @Override
    public Collection<Invitation> getInvitationsFrom(Account account) {
        Reject.ifNull(account, "Account is null");
        return find(addressedTo(SENDER, account));
    }

    @Override
    public Collection<Invitation> getInvitations(FolderInfo folder) {
        Reject.ifNull(folder, "Folder info is null");
        return find(Restrictions.eq(FOLDER, folder));
    }

    @Override
    public Collection<Invitation> getAll() {
        // A null criterion makes find add no restriction, so every invitation is returned.
        return find(null);
    }

    /**
     * Deletes the invitations the account received and the ones it sent.
     */
    @Override
    public void deleteByAccount(Account account) {
        Reject.ifNull(account, "Account is null");
        // A single query with an OR of both address restrictions loads received and sent
        // invitations together, so an invitation the account sent to itself is loaded and deleted
        // once.
        deleteAll(find(Restrictions.or(addressedTo(RECIPIENT, account),
            addressedTo(SENDER, account))));
    }

    @Override
    public boolean isInvited(FolderInfo folderInfo, String email) {
        Reject.ifNull(folderInfo, "Folder info is null");
        // A blank email answers false without opening a session.
        if (StringUtils.isBlank(email)) {
            return false;
        }
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Invitation.class)
                .add(Restrictions.eq(FOLDER, folderInfo))
                .add(Restrictions.eq(RECIPIENT, email.trim()).ignoreCase())
                .setProjection(Projections.rowCount());
            long count = ((Number) crit.uniqueResult()).longValue();
            sProvider.releaseAndCommit(s);
            return count > 0;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public void deleteByServer(ServerInfo server) {
        Reject.ifNull(server, "Server is null");
        deleteAll(find(Restrictions.eq(SERVER, server)));
    }

    @Override
    public void deleteByFolder(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "Folder info is null");
        deleteAll(find(Restrictions.eq(FOLDER, folderInfo)));
    }

    @Override
    public int countJoinRequests(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "Folder info is null");
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Invitation.class)
                .add(Restrictions.eq(FOLDER, folderInfo))
                .add(Restrictions.eq("joinRequest", true))
                .setProjection(Projections.rowCount());
            int count = ((Number) crit.uniqueResult()).intValue();
            sProvider.releaseAndCommit(s);
            return count;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    /**
     * @return the restriction that the property holds the username or one of the email addresses
     *         of the account, ignoring case.
     */
    private static Criterion addressedTo(String property, Account account) {
        // The set drops duplicates after trimming and lowercasing. For example, username "Ann"
        // with emails " ann" and "" leaves the single name "ann", which becomes one bound
        // parameter.
        Set<String> names = new LinkedHashSet<>();
        if (StringUtils.isNotBlank(account.getUsername())) {
            names.add(account.getUsername().trim().toLowerCase());
        }
        if (account.getEmails() != null) {
            for (String email : account.getEmails()) {
                if (StringUtils.isNotBlank(email)) {
                    names.add(email.trim().toLowerCase());
                }
            }
        }
        if (names.isEmpty()) {
            // 1=0 matches no row, so an account without any usable name finds nothing and no empty
            // IN list is built.
            return Restrictions.sqlRestriction("1=0");
        }
        // Builds lower(<alias>.<property>) in (?,?,...) with one placeholder per name. For
        // example, two names give "in (?,?)", with both values bound as strings through repeat(2).
        // The column is lowercased in SQL, while the names were already lowercased above.
        return Restrictions.sqlRestriction("lower({alias}." + property + ") in ("
            + String.join(",", Collections.nCopies(names.size(), "?"))
            + ")", names.toArray(), repeat(names.size()));
    }

    /**
     * sqlRestriction needs one type for each bound value; every value here is a string.
     */
    private static Type[] repeat(int n) {
        Type[] types = new Type[n];
        Arrays.fill(types, StringType.INSTANCE);
        return types;
    }

    /**
     * The shared query path for the list and delete methods; a null criterion means no filter.
     */
    private List<Invitation> find(Criterion criterion) {
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Invitation.class);
            if (criterion != null) {
                crit.add(criterion);
            }
            List<Invitation> found = findResults(crit);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    /**
     * Every delete runs between one getSession and one releaseAndCommit; a RuntimeException on any
     * invitation rolls back and is rethrown.
     */
    private void deleteAll(Collection<Invitation> invitations) {
        Session s = sProvider.getSession();
        try {
            for (Invitation invitation : invitations) {
                delete(invitation);
            }
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }
}
