/*
 * Stand-in for the KIT ecp-lean namespace resolver, which no package registry serves:
 * a map of XML namespace prefixes for XPath.
 */
package edu.kit.scc.dei.ecplean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

public class NamespaceResolver implements NamespaceContext {

    private final Map<String, String> namespaces = new HashMap<>();

    public void addNamespace(String prefix, String uri) {
        namespaces.put(prefix, uri);
    }

    @Override
    public String getNamespaceURI(String prefix) {
        // A null prefix gives the empty URI here unless one was added; the NamespaceContext
        // contract throws IllegalArgumentException.
        return namespaces.getOrDefault(prefix, XMLConstants.NULL_NS_URI);
    }

    @Override
    public String getPrefix(String uri) {
        return namespaces.entrySet().stream().filter(e -> e.getValue().equals(uri))
            .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Override
    public Iterator<String> getPrefixes(String uri) {
        return namespaces.entrySet().stream().filter(e -> e.getValue().equals(uri))
            .map(Map.Entry::getKey).iterator();
    }
}
