/*
 * Assembles the request URL for a federated service from its web URL, a path that depends on the
 * service's federation version, and an encoded query string. The constructor resolves the path
 * once from FederationConstants. addParameter and addActionParameter append to the query in call
 * order, and build joins base, path and query. The builder methods return this for chaining, so
 * the null from addActionParameter must be checked before chaining further.
 */
package de.prinonor.powerfolder.server.federation;

import de.prinonor.powerfolder.light.ServerInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Builds the URL of a request to a federated service: the service's web URL, the path the
 * service's federation version gives for a path key (FederationConstants) and the query
 * parameters. addActionParameter returns null when that version knows no such action.
 */
public class FederationURLBuilder {

    private final ServerInfo fedService;
    private final FederationConstants constants;
    private final String path;
    private final StringBuilder query = new StringBuilder();

    public FederationURLBuilder(ServerInfo fedService, String pathKey) {
        this.fedService = fedService;
        String version = fedService.getFederationVersion();
        // A missing federation version is passed on as an empty string; path stays null when that
        // version has no entry for pathKey.
        this.constants = new FederationConstants(version == null ? "" : version);
        this.path = constants.get(pathKey);
    }

    public FederationURLBuilder addParameter(String key, String value) {
        String name = constants.get(key);
        // A key with no mapping for this version is sent under its own name.
        append(name != null ? name : key, value);
        return this;
    }

    public FederationURLBuilder addActionParameter(String actionKey) {
        String action = constants.get(actionKey);
        if (action == null || path == null) {
            return null;
        }
        append(constants.get(FederationConstants.KEY_ACTION), action);
        return this;
    }

    private void append(String name, String value) {
        // The first parameter starts with '?' and later ones with '&'. Name and value are
        // URL-encoded as UTF-8, and a null value becomes empty. For example, ("q", null) followed
        // by ("a b", "x") gives "?q=&a+b=x".
        query.append(query.length() == 0 ? '?' : '&')
            .append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=')
            .append(URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8));
    }

    public ServerInfo getFederatedService() {
        return fedService;
    }

    public String getPath() {
        return path;
    }

    public URL build() {
        String base = fedService.getWebUrl();
        // Removes every trailing slash, so a base of "X//" becomes "X" before the path is
        // appended.
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        try {
            return new URL(base + path + query);
        } catch (MalformedURLException e) {
            throw new IllegalStateException("Invalid federation URL " + base + path, e);
        }
    }

    @Override
    public String toString() {
        return fedService.getWebUrl() + path + query;
    }
}
