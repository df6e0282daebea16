/*
 * Serves auto-complete search for user groups, returning up to ten matching group infos for a
 * keyword. A disabled auto-complete setting answers NOT_FOUND, and federated accounts are refused
 * with FORBIDDEN, both before any search runs.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.GroupFilterModel;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.message.clientserver.GroupSearchReply;
import de.prinonor.powerfolder.message.clientserver.GroupSearchRequest;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.web.core.FilterProvider;

import java.util.ArrayList;
import java.util.Collection;

class GroupSearchHandler extends ClientServerRequestHandler {
    GroupSearchHandler(Controller controller, Member source, D2DRequestMessage req) {
        super(controller, source, req);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new GroupSearchReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }
        GroupSearchRequest req = (GroupSearchRequest) this.request;
        String keyword = req.getKeyword();

        if (!ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ENABLED
                .getValueBoolean(getController())) {
            sendStatus(StatusCode.NOT_FOUND);
            return;
        }

        Account account = getLoggedInAccount();
        if (account.isFederatedAccount()) {
            refuseWithMessage(StatusCode.FORBIDDEN, "group search of a federated account");
            return;
        }

        // Input that is too short gets an OK reply with an empty list rather than an error status.
        if (!isAutoCompleteInputLongEnough(keyword)) {
            sendMessage(new GroupSearchReply(req.getRequestCode(), StatusCode.OK,
                    new ArrayList()));
        } else {
            // The length check above uses the raw keyword; only the escaped, trimmed form reaches
            // the filter.
            keyword = escapeLikePattern(keyword).trim();
            GroupFilterModel filter;
            // With the org-only setting on, FilterProvider builds the filter from the logged-in
            // account as well as the keyword; otherwise the keyword is the only criterion.
            if (ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ORG_ONLY_ENABLED
                    .getValueBoolean(getController())) {
                filter = new FilterProvider().getGroupFilterModel(account, keyword);
            } else {
                filter = new GroupFilterModel();
                filter.setQueryname(keyword);
            }

            // Caps the result at 10 groups, whichever filter was built.
            filter.setMaxResults(10);
            Collection infos = new ArrayList<>();
            for (Group group : getDAOProvider().getGroupDAO().getGroups(filter)) {
                infos.add(group.createInfo());
            }
            sendMessage(new GroupSearchReply(req.getRequestCode(), StatusCode.OK, infos));
        }
    }
}
