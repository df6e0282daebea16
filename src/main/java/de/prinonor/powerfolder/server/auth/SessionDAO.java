/*
 * Declares session storage operations on top of the generic DAO: counts by member, account,
 * folder, organization or connection, linking a member to an account, and member lookups by
 * account, by host and port, or by online state.
 */
package de.prinonor.powerfolder.server.auth;

import de.prinonor.powerfolder.domain.Session;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;

public interface SessionDAO extends GenericDAO<Session> {

    public void deleteMember(MemberInfo member);

    int countMembers();

    int countByAccountOID(String oid);

    public int countAccounts();

    int countByFolderOID(String folderOID);

    int countConnected();

    int countByOrganizationOID(String oid);


    /**
     * Links a member to a account.
     * 
     * @param member
     * @param account
     */
    void linkMemberToAccount(MemberInfo member,
                                    AccountInfo account);

    String getMemberNodeId(MemberInfo member);

    String getMemberName(MemberInfo member);

    Collection<MemberInfo> findMembersByAccount(AccountInfo account);

    Collection<MemberInfo> findMembersByHostPort(String host, int port);

    /**
     * The filter is a boxed Boolean, so callers can pass null as well as true or false.
     */
    Collection<MemberInfo> findMembersByOnlineState(Boolean online);
}
