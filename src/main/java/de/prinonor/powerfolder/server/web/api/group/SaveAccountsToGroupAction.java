/*
 * Turns a request that lists a group's complete membership into per-account changes and commits
 * them. execute checks the caller and the group. read then resolves the accountID[] and
 * accountName[] entries into a MemberChanges snapshot. Every account returned by
 * accountDAO.findWithGroup(group) that is not listed is marked for removal. apply writes the snapshot to the
 * Account objects and stores each account it edited, keeping the caller as group admin when no
 * other admin would remain. A null from read stops the request, so apply only ever sees a fully
 * resolved list.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * Replaces a group's member set with the caller's full snapshot. Each
 * account may carry an {@code isGroupAdmin[]} flag, granting or revoking
 * {@link GroupAdminPermission}.
 *
 * <p>Parameters: {@code accountID[]} (or {@code accountName[]}) resolve
 * accounts; {@code isGroupAdmin[i]} is the admin flag at the i-th of those
 * accounts.
 */
public class SaveAccountsToGroupAction extends AbstractGroupAPIAction {

    /**
     * read indexes this array by position: 0 holds the ids, 1 the names and 2 the admin flags, so
     * the order must not change.
     */
    static final String[] FULL_LIST_PARAMETERS = {
            "accountID[]", "accountName[]", "isGroupAdmin[]"
    };

    public SaveAccountsToGroupAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(
            HttpServletRequest req, HttpServletResponse res) {
        return isAtLeastGroupAdmin(req);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res)
            throws IOException, JSONException {
        if (!checkPermissions(req, res)) {
            return;
        }
        Account account = getAccount();

        Group group = findGroup(req, account);
        if (Objects.isNull(group)) {
            notFound(req, res, "Group not found with id=" + req.getParameter("id"));
            return;
        }
        logAPI("GroupAPI#%s - called by [Account : %s @ %s] Group : %s",
                getClass().getSimpleName(), account.getDisplayName(),
                req.getRemoteAddr(), group);

        // A null result ends the request here without any further response from execute; nothing
        // is applied from a partial list.
        MemberChanges changes = read(req, res, group);
        if (changes != null) {
            apply(req, res, account, group, changes);
        }
    }

    MemberChanges read(HttpServletRequest req, HttpServletResponse res,
                       Group group) throws IOException {
        // A request is stopped before any account is resolved if it carries the incremental
        // parameters of ChangeGroupMembersAction or if refusesFullList refuses it.
        if (refusesParameters(req, res, group, ChangeGroupMembersAction.CHANGE_PARAMETERS)
                || refusesFullList(req, res, group)) {
            return null;
        }
        AccountDAO accountDAO = getDAOProvider().getAccountDAO();
        String[] accountIDs = req.getParameterValues(FULL_LIST_PARAMETERS[0]);
        String[] accountNames = req.getParameterValues(FULL_LIST_PARAMETERS[1]);
        String[] adminFlags = req.getParameterValues(FULL_LIST_PARAMETERS[2]);
        MemberChanges changes = new MemberChanges();
        // idCount offsets the flag index for names, because isGroupAdmin[] holds the id flags
        // first and the name flags after them. With 2 ids and 1 name, the name's flag is
        // isGroupAdmin[2].
        int idCount = null != accountIDs ? accountIDs.length : 0;

        for (int i = 0; i < idCount; i++) {
            // A blank entry is skipped, but it still uses up its flag position because i advances
            // anyway.
            if (!StringUtils.isNotBlank(accountIDs[i])) {
                continue;
            }
            Account member = accountDAO.findByID(accountIDs[i]);
            // One unknown or federated account rejects the whole request, and nothing collected so
            // far is applied.
            if (refuses(req, res, group, member, accountIDs[i])) {
                return null;
            }
            changes.add.add(member);
            // For ids the flag works three ways: "true" grants, any other non-blank text revokes
            // (Boolean.valueOf yields false), and a missing or blank flag leaves the admin right
            // unchanged.
            Boolean isAdmin = flagAt(adminFlags, i);
            if (Boolean.TRUE.equals(isAdmin)) {
                changes.grant.add(member);
            } else if (Boolean.FALSE.equals(isAdmin)) {
                changes.revoke.add(member);
            }
        }

        if (null != accountNames) {
            for (int i = 0; i < accountNames.length; i++) {
                if (!StringUtils.isNotBlank(accountNames[i])) {
                    continue;
                }
                Account member = accountDAO.findByUsername(accountNames[i]);
                if (refuses(req, res, group, member, accountNames[i])) {
                    return null;
                }
                changes.add.add(member);
                // For names only a true flag has an effect; a false or missing flag neither grants
                // nor revokes.
                if (Boolean.TRUE.equals(flagAt(adminFlags, i + idCount))) {
                    changes.grant.add(member);
                }
            }
        }

        // Putting every unlisted account into remove is what makes this call a full replacement
        // rather than an addition.
        for (Account current : accountDAO.findWithGroup(group)) {
            if (!changes.add.contains(current)) {
                changes.remove.add(current);
            }
        }
        return changes;
    }

    /**
     * Applies the changes to each account and stores every touched account
     * individually. The caller's own revocation or removal comes last and is
     * skipped when the caller would leave the group without an admin.
     */
    final void apply(HttpServletRequest req, HttpServletResponse res,
                     Account account, Group group, MemberChanges changes)
            throws IOException {
        AccountDAO accountDAO = getDAOProvider().getAccountDAO();
        GroupAdminPermission permission = new GroupAdminPermission(group);

        // Exactly one Account instance per account, so every change below
        // acts on the same object.
        Map<Account, Account> canonical = new HashMap<>();
        // computeIfAbsent(member, a -> a) keeps the first instance seen for each equal account.
        // Without it, edits on a second equal instance would be lost, because touched is a set
        // that stores only the first instance; the identity checks against self also depend on
        // this.
        for (Set<Account> set : Arrays.asList(
                changes.add, changes.grant, changes.revoke, changes.remove)) {
            List<Account> unified = new ArrayList<>(set.size());
            for (Account member : set) {
                unified.add(canonical.computeIfAbsent(member, a -> a));
            }
            set.clear();
            set.addAll(unified);
        }
        // Granted accounts are members; a grant wins over a revoke, and
        // members are never removed.
        changes.add.addAll(changes.grant);
        // An account listed by id with flag false and by name with flag true lands in both grant
        // and revoke; this removeAll keeps only the grant.
        changes.revoke.removeAll(changes.grant);
        changes.remove.removeAll(changes.add);

        // self is the caller's canonical instance and is set only when the caller would lose the
        // admin right or membership. The member != self checks below compare identity, so self
        // must be the very instance held in the sets.
        Account self = changes.revoke.contains(account)
                || changes.remove.contains(account)
                ? canonical.get(account) : null;
        // Number of group admins, only counted when the caller's own admin
        // right is at stake; each step below adjusts it.
        long remainingAdmins = self != null
                ? accountDAO.findWithGroup(group).stream()
                .filter(member -> isAdmin(member, permission)).count() : 0;

        Set<Account> touched = new LinkedHashSet<>();
        List<String> added = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        List<String> granted = new ArrayList<>();
        List<String> revoked = new ArrayList<>();

        // Adds and grants run first, so remainingAdmins already counts new admins when the
        // caller's own loss is judged at the end.
        for (Account member : changes.add) {
            if (!member.getGroups().contains(group)) {
                member.addGroup(group);
                touched.add(member);
                added.add(member.getOID());
            }
            if (changes.grant.contains(member) && !isAdmin(member, permission)) {
                member.grant(permission);
                remainingAdmins++;
                touched.add(member);
                granted.add(member.getOID());
            }
        }
        // The caller is skipped here and in the removal loop, which defers the caller's own change
        // until every other admin change has been counted.
        for (Account member : changes.revoke) {
            if (member != self) {
                // revoke returns 1 only when the account actually held the permission, so revoking
                // a non-admin leaves the count as it is.
                remainingAdmins -= revoke(member, permission, touched, revoked);
            }
        }
        for (Account member : changes.remove) {
            // remove also takes away a removed member's admin permission and returns 1 in that
            // case, so a removed admin lowers the count just as a revoked one does.
            if (member != self) {
                remainingAdmins -= remove(member, group, permission,
                        touched, removed);
            }
        }
        if (self != null) {
            // The count includes the caller, hence the test is <= 1. Example: the admins are the
            // caller and B, so the count is 2, and the request revokes both. B's revocation brings
            // the count to 1, so the caller keeps both the admin right and membership. If B stays
            // admin, the count remains 2 and the caller's change goes through.
            if (isAdmin(self, permission) && remainingAdmins <= 1) {
                logInfo(group + ": " + account.getDisplayName()
                        + " stays group admin, the group has no other");
            } else {
                // Revoking first means a following remove finds no admin permission left; remove's
                // result is ignored because the count is no longer read.
                if (changes.revoke.contains(self)) {
                    remainingAdmins -= revoke(self, permission, touched, revoked);
                }
                if (changes.remove.contains(self)) {
                    remove(self, group, permission, touched, removed);
                }
            }
        }

        // Only accounts edited above are stored, each once, in the order they were first touched.
        for (Account member : touched) {
            accountDAO.store(member);
        }
        logInfo("%s: +%d/-%d members, admin +%d/-%d by %s @ %s via %s",
                group, added.size(), removed.size(),
                granted.size(), revoked.size(),
                account.getDisplayName(), req.getRemoteAddr(),
                getClass().getSimpleName());
        logAPI("%s: members added %s, removed %s, admin granted %s, revoked %s",
                group, added, removed, granted, revoked);
        // The reply is api.data_updated even when no account changed.
        sendMessageWithStatus(req, res, StatusCode.OK.getCode(),
                "api.data_updated");
    }

    private static boolean isAdmin(Account account, GroupAdminPermission permission) {
        // apply builds a fresh GroupAdminPermission, so this test depends on contains matching an
        // equal permission for the same group.
        return account.getPermissions().contains(permission);
    }

    private static int revoke(Account account, GroupAdminPermission permission,
                              Set<Account> touched, List<String> revoked) {
        if (!isAdmin(account, permission)) {
            return 0;
        }
        account.revoke(permission);
        touched.add(account);
        revoked.add(account.getOID());
        return 1;
    }

    private static int remove(Account account, Group group,
                              GroupAdminPermission permission,
                              Set<Account> touched, List<String> removed) {
        // An account that is not in the group is left alone and counts 0, even if it holds the
        // admin permission.
        if (!account.getGroups().contains(group)) {
            return 0;
        }
        account.removeGroup(group);
        touched.add(account);
        removed.add(account.getOID());
        if (!isAdmin(account, permission)) {
            return 0;
        }
        account.revoke(permission);
        return 1;
    }

    /**
     * Resolves every given identification to an account, checking each one.
     * Returns {@code false} at the first refused account, after the reject
     * has been sent.
     */
    final boolean resolve(HttpServletRequest req, HttpServletResponse res,
                          Group group, List<String> accountIDs,
                          List<String> accountNames,
                          Set<Account> accounts) throws IOException {
        AccountDAO accountDAO = getDAOProvider().getAccountDAO();
        // Unlike read, these entries are not checked for blanks and carry no flags. accounts is
        // filled in place, so on a false result it holds the accounts resolved before the refusal.
        for (String oid : accountIDs) {
            Account account = accountDAO.findByID(oid);
            if (refuses(req, res, group, account, oid)) {
                return false;
            }
            accounts.add(account);
        }
        for (String username : accountNames) {
            Account account = accountDAO.findByUsername(username);
            if (refuses(req, res, group, account, username)) {
                return false;
            }
            accounts.add(account);
        }
        return true;
    }

    private boolean refuses(HttpServletRequest req, HttpServletResponse res,
                            Group group, Account account, String reference)
            throws IOException {
        // null is tested first, so isFederatedAccount is never called on a missing account; an
        // unknown account gets 404 and a federated one 403.
        if (null == account) {
            logAPI("An account was not recognized: %s", reference);
            sendMessageWithStatus(req, res, StatusCode.NOT_FOUND.getCode(),
                    "api.account_not_found");
            return true;
        }
        if (account.isFederatedAccount()) {
            logAPI("Account %s is federated. Not allowed to be added to group %s.",
                    account.getOID(), group.getOID());
            sendMessageWithStatus(req, res, StatusCode.FORBIDDEN.getCode(),
                    "groupsapi.federated_account.add.forbidden");
            return true;
        }
        return false;
    }

    private static Boolean flagAt(String[] flags, int index) {
        // A null flag array, an index past its end or a blank value yields null, which means "no
        // change". Otherwise the value is trimmed for Boolean.valueOf: " TRUE " gives true and
        // "yes" gives false.
        if (flags == null || index >= flags.length
                || StringUtils.isBlank(flags[index])) {
            return null;
        }
        return Boolean.valueOf(flags[index].trim());
    }

    /**
     * The caller's full snapshot: members to add, admin rights to grant and
     * revoke, and members to remove.
     */
    static final class MemberChanges {
        /**
         * LinkedHashSets drop an account listed twice and keep request order, which fixes the
         * order in which apply edits accounts.
         */
        final Set<Account> add = new LinkedHashSet<>();
        final Set<Account> grant = new LinkedHashSet<>();
        final Set<Account> revoke = new LinkedHashSet<>();
        final Set<Account> remove = new LinkedHashSet<>();
    }
}
