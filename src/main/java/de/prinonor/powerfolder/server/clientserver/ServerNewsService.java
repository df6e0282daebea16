/*
 * Delivers news posts since a given time; getNewsAllowed decides access and getNews decides the
 * scope. Other cluster servers may always call, and ordinary logged-in accounts may ask only for
 * their own news. The system account passes getNewsAllowed only when the call comes from a cluster
 * server, and getNews then serves the account named by forAcc.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.clientserver.NewsService;
import de.prinonor.powerfolder.domain.NewsItem;
import de.prinonor.powerfolder.domain.NewsItemFactory;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.Collection;

/**
 * News service implementation for the server-side.
 *
 */
public class ServerNewsService extends AbstractServerService implements
        NewsService {
    public ServerNewsService(Controller controller) {
        super(controller);
    }

    public boolean getNewsAllowed(AccountInfo forAcc, String autoLoginToken, long since) {
        Member callSource = getCallSource();
        if (callSource != null) {
            if (Server.getInstance(getController()).getClusterManager()
                    .isServerOfCluster(callSource)) {
                return true;
            }
        }

        Account account = getAccount();
        if (account != null
                && !account.equals(SecurityManagerServer.getInstance(getController()).getSystemAccount()))
        {
            // A null forAcc means the caller's own news; asking for a different account's OID is
            // refused.
            return forAcc == null
                    || account.getOID().equals(forAcc.getOID());
        }
        // Anonymous callers, and the system account calling from outside the cluster, are refused.
        return false;
    }

    @Override
    public Collection<NewsItem> getNews(AccountInfo forAcc, String autoLoginToken, long since) {
        Account account = getAccount();
        boolean isSystemAccount = account.equals(SecurityManagerServer
                .getInstance(getController()).getSystemAccount());
        if (isSystemAccount) {
            // Requested by the system account on behalf of forAcc.
            Reject.ifNull(forAcc, "For account is null");
            account = getDAOProvider().getAccountDAO().findByID(forAcc.getOID());
            Reject.ifNull(account, "Account is null");
        }
        // Admins get news for all folders. Other accounts are limited to their own folders and the
        // files they may read there.
        NewsItemFactory factory = account.hasPermission(AdminPermission.INSTANCE)
                ? new NewsItemFactory(getController()) : new NewsItemFactory(getController(), account);
        // A non-blank token is looked up as an account OID; when it is found, that account's info
        // is set on the factory before posts are read, and an unknown token is ignored.
        if (StringUtils.isNotBlank(autoLoginToken)) {
            Account forAccount = getDAOProvider()
                    .getAccountDAO().findByID(autoLoginToken);
            if (forAccount != null) {
                factory.setAccount(forAccount.createInfo());
            }
        }
        return factory.getPosts(since);
    }
}
