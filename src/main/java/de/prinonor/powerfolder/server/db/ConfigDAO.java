package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.domain.Config;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.net.Inet4Address;
import java.util.Collection;

/**
 * Client deployment configurations, looked up by name, address range, LDAP group or
 * organization.
 */
public interface ConfigDAO extends GenericDAO<Config> {

    Collection<Config> getAll();

    Config findByIP(Inet4Address address);

    Config findByLDAPGroup(String group);

    Config findByOrganization(String orgOID);

    Config getDefaultLDAP();

    Config getDefault();

    Config getDefaultRADIUS();

    Config getDefaultShibboleth();
}
