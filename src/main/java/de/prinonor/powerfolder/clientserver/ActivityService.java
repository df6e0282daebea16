package de.prinonor.powerfolder.clientserver;

import de.prinonor.powerfolder.domain.NewsItem;
import de.prinonor.powerfolder.light.AccountInfo;

import java.util.Collection;

/**
 * Remote service for the activities (news) on the servers of the cluster.
 * <p>
 * Each method is called through the service registry and needs a companion
 * "&lt;method&gt;Allowed" with the same parameters on the implementation that authorizes the
 * call.
 */
public interface ActivityService {

    Collection<NewsItem> getNewsFromLocalServer(AccountInfo forAccount, long startIndex);

    Collection<NewsItem> getNewsFromAllClusterNodes(long startIndex);
}
