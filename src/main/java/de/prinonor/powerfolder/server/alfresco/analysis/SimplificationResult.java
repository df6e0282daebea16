package de.prinonor.powerfolder.server.alfresco.analysis;

import java.util.ArrayList;
import java.util.List;

/**
 * What the permission simplification found, or changed, in the folders of migrated sites.
 */
public class SimplificationResult {

    private final boolean applied;
    private final List<Site> sites = new ArrayList<>();

    public SimplificationResult(boolean applied) {
        this.applied = applied;
    }

    public boolean isApplied() {
        return applied;
    }

    public List<Site> getSites() {
        return sites;
    }

    public int getRedundantGrants() {
        return sites.stream().mapToInt(s -> s.getRedundantGrants().size()).sum();
    }

    public int getSimplifiableRoleGroups() {
        return sites.stream().mapToInt(s -> s.getRoleGroups().size()).sum();
    }

    /**
     * @return the sites that could not be simplified.
     */
    public int getBlocked() {
        return (int) sites.stream().filter(s -> s.getBlockedReason() != null).count();
    }

    /**
     * One site: the accounts whose own grant on the folder a group grant of theirs already covers,
     * and the role groups that then alone carry the access of all their members.
     */
    public static class Site {
        private final String siteId;
        private final List<String> redundantGrants = new ArrayList<>();
        private final List<String> roleGroups = new ArrayList<>();
        private String blockedReason;

        public Site(String siteId) {
            this.siteId = siteId;
        }

        public String getSiteId() {
            return siteId;
        }

        public List<String> getRedundantGrants() {
            return redundantGrants;
        }

        public List<String> getRoleGroups() {
            return roleGroups;
        }

        public String getBlockedReason() {
            return blockedReason;
        }

        public void setBlockedReason(String blockedReason) {
            this.blockedReason = blockedReason;
        }
    }
}
