/*
 * Declares persistence operations for Organization on top of the generic DAO. It covers lookups by
 * name or LDAP DN, full and filtered listings, per-name account and space totals, and email-domain
 * existence checks. It is also where OrganizationListener callbacks are registered.
 */
package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.security.OrganizationListener;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.List;

/**
 * Data access interface for {@link Organization}.
 */
public interface OrganizationDAO extends GenericDAO<Organization> {

    Organization findByName(String name);

    Organization findByLDAPDN(String ldapdn);

    List<Organization> getAll();

    List<Organization> getAll(OrganizationFilterModel filterModel);

    long countAccounts(String name);

    long countSpaceAssigned(String name);

    /**
     * Unlike the name-based overload, takes the organization and an account together.
     */
    long countSpaceAssigned(Organization organization, Account account);

    boolean existsWithDomainFromEmail(String domain);

    boolean existsOtherOrganizationWithDomain(Organization organization, String domain);

    boolean existsWithDomain(List<String> domains);

    /**
     * The only member here that registers a callback instead of querying or changing stored data.
     */
    void addListener(OrganizationListener organizationListener);
}
