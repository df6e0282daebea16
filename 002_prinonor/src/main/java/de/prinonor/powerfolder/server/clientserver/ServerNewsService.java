/*
 * Serves news items to callers and decides which folders and which account the news factory is
 * given. getNewsAllowed lets through calls whose source member passes a ClusterManager check.
 * Otherwise it needs a logged-in account other than the system account, asking for itself or for
 * no specific account. When the session belongs to the system account, getNews acts for the
 * account named by forAccount, which must exist. Non-admin accounts are limited to their own
 * folders.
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
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.Collection;

/**
 * Server side NewsService.
 */
public class ServerNewsService extends AbstractServerService
    implements NewsService
{
    /**
     * @param controller
     *            the controller.
     */
    public ServerNewsService(Controller controller) {
        super(controller);
    }

    public boolean getNewsAllowed(AccountInfo forAccount, String forComputer,
        long fromVersion)
    {
        Member source = getCallSource();
        if (source != null
            && de.prinonor.powerfolder.server.core.ClusterManager.A(getController(), source)) {
            return true;
        }
        Account account = getAccount();
        // Requires a logged-in account other than the system account, asking for itself or
        // for no specific account.
        return account != null && !account.equals(de.prinonor.powerfolder.server.security.SecurityManagerServer.getInstance(getController()).getSystemAccount())
            && (forAccount == null || account.getOID().equals(forAccount.getOID()));
    }

    @Override
    public Collection<NewsItem> getNews(AccountInfo forAccount,
        String forComputer, long fromVersion)
    {
        Account account = getAccount();
        // With the system account, forAccount must be given and must resolve through the account
        // DAO, or Reject throws. All filtering after this uses the resolved account.
        if (account.equals(de.prinonor.powerfolder.server.security.SecurityManagerServer.getInstance(getController()).getSystemAccount())) {
            // Act on behalf of the given account
            Reject.ifNull(forAccount, "For account is null");
            account = getDAOProvider().getAccountDAO()
                .findByID(forAccount.getOID());
            Reject.ifNull(account, "Account is null");
        }
        NewsItemFactory fac = new NewsItemFactory(getController());
        // Admin accounts get no folder set on the factory.
        if (!account.hasPermission(AdminPermission.INSTANCE)) {
            fac.setFolders(account.getFolders());
        }
        if (StringUtils.isNotBlank(forComputer)) {
            // forComputer is looked up as an account ID; a blank or unknown value leaves the
            // factory without an account set.
            Account user = getDAOProvider().getAccountDAO()
                .findByID(forComputer);
            if (user != null) {
                fac.setAccount(user.createInfo());
            }
        }
        // fromVersion is passed straight to the factory.
        return fac.getPosts(fromVersion);
    }
}
