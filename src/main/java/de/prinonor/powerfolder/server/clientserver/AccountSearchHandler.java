/*
 * Answers an account search for invite auto-completion with up to ten matching accounts, each
 * carrying its full set of email addresses. The feature switch is checked first, then the caller's
 * account and the query length, and only then the organization scope. A disabled search and an
 * out-of-scope caller both get NOT_FOUND, while a short query gets OK with an empty list.
 * Federated accounts are refused with FORBIDDEN.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.message.clientserver.AccountSearchReply;
import de.prinonor.powerfolder.message.clientserver.AccountSearchRequest;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.web.core.FilterProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Handler for {@link AccountSearchRequest}s.
 */
class AccountSearchHandler extends ClientServerRequestHandler {

    AccountSearchHandler(Controller controller, Member member, D2DRequestMessage request) {
        super(controller, member, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode status) {
        return new AccountSearchReply(requestCode, status);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }
        AccountSearchRequest req = (AccountSearchRequest) request;
        String query = req.getKeyword();
        boolean enabled = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ENABLED.getValueBoolean(
                getController());
        if (!enabled) {
            sendStatus(StatusCode.NOT_FOUND);
            return;
        }

        // The account is non-null here because execute rejects unauthenticated calls before
        // executeRequest runs, and this handler keeps the default requiresNoLogin of false.
        Account account = getLoggedInAccount();
        if (account.isFederatedAccount()) {
            refuseWithMessage(StatusCode.FORBIDDEN, "account search of a federated account");
            return;
        }
        // A null query also fails this check, so escapeLikePattern below never receives null.
        if (!isAutoCompleteInputLongEnough(query)) {
            sendMessage(new AccountSearchReply(req.getRequestCode(), StatusCode.OK, new ArrayList<>()));
            return;
        }

        boolean orgOnly = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ORG_ONLY_ENABLED.getValueBoolean(
                getController());

        boolean superUser = account.hasPermission(AdminPermission.INSTANCE);
        String drivenByOID = account.getOrganizationOID();
        // With org-only enabled, a non-superuser needs either an own organization or admin rights
        // in some organization to search at all.
        if (orgOnly && drivenByOID == null && !account.isAdminOfAnyOrganization() && !superUser) {
            sendStatus(StatusCode.NOT_FOUND);
            return;
        }

        int limit = 10;
        AccountFilterModel filterBy = new AccountFilterModel();
        // Escaping makes % and _ literal in the LIKE query, so "50%_x" becomes "50\%\_x". The trim
        // runs after the escaping.
        filterBy.setQueryname(escapeLikePattern(query).trim());
        filterBy.setMaxResults(limit);

        // A superuser, or any caller when org-only is disabled, searches all accounts. A caller
        // with an own organization is limited to that organization. An organization admin without
        // an own OID gets the filter built by FilterProvider, which reuses the escaped query and
        // the limit.
        if (orgOnly && !superUser && drivenByOID != null) {
            filterBy.setMemberOfOrganizationOID(drivenByOID);
        } else if (orgOnly && !superUser) {
            filterBy = new FilterProvider().getAccountFilterModel(
                    account, true, filterBy.getQueryname(), null, limit);
        }

        Collection<AccountInfo> accountInfos = new ArrayList<>();
        Collection<Account> accounts = getDAOProvider().getAccountDAO().getAccounts(filterBy);
        for (Account a : accounts) {
            AccountInfo ai = a.createInfo();
            // The HashSet merges the login email with the other addresses, so a login email that
            // also appears in getEmails is listed once.
            Set<String> emails = new HashSet<>(a.getEmails());
            if (a.getEmail() != null) {
                // add login email
                emails.add(a.getEmail());
            }
            ai.setEmails(emails);
            accountInfos.add(ai);
        }

        sendMessage(new AccountSearchReply(req.getRequestCode(), StatusCode.OK, accountInfos));
    }
}
