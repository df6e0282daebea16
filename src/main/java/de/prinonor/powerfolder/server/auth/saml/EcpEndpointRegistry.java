/*
 * Keeps an in-memory map from SAML identity provider entity IDs to the URLs of their SOAP ECP
 * login endpoints. The map is filled either with a built-in list through registerDefaultIdps or by
 * downloading SAML metadata with loadMetadata. loadMetadata parses that metadata and takes each
 * EntityDescriptor's entityID and SOAP SingleSignOnService location. getIdpEndpoint then looks
 * endpoints up by entity ID. Entries from several loads accumulate, with later ones replacing
 * earlier ones for the same ID, until clearIdps empties the map.
 */
package de.prinonor.powerfolder.server.auth.saml;

import de.prinonor.powerfolder.server.xml.XmlFactories;
import de.prinonor.powerfolder.util.StreamUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.logging.Loggable;

import edu.kit.scc.dei.ecplean.NamespaceResolver;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Looks up the ECP endpoint for IdP
 *
 */
public class EcpEndpointRegistry extends Loggable {

    private XPathFactory xPathFactory;
    private NamespaceResolver namespaceResolver;
    /**
     * Entity ID to endpoint URL; filled only by the register and load methods and emptied only by
     * clearIdps. It is a plain HashMap with no locking.
     */
    private Map<String, String> idpEndpoints = new HashMap<>();

    /**
     * Registers the namespace prefixes used in the XPath expressions; md is the one the metadata
     * queries rely on.
     */
    public EcpEndpointRegistry() {
        xPathFactory = XPathFactory.newInstance();
        namespaceResolver = new NamespaceResolver();
        namespaceResolver.addNamespace("ecp", "urn:oasis:names:tc:SAML:2.0:profiles:SSO:ecp");
        namespaceResolver.addNamespace("S", "http://schemas.xmlsoap.org/soap/envelope/");
        namespaceResolver.addNamespace("paos", "urn:liberty:paos:2003-08");
        namespaceResolver.addNamespace("md", "urn:oasis:names:tc:SAML:2.0:metadata");
    }

    public String getIdpEndpoint(String entityId) {
        // Returns null for an entity ID that was never registered.
        return idpEndpoints.get(entityId);
    }

    public void clearIdps() {
        idpEndpoints.clear();
    }

    public int countIdps() {
        return idpEndpoints.size();
    }

    /**
     * Fallback to default IDPs and their endpoints configured in this method.
     *
     */
    public int registerDefaultIdps() {
        // Adds a fixed set of entries on top of whatever is already stored, replacing entries with
        // the same ID. The result is the total map size, not the number added: three loaded IdPs
        // with other IDs plus these seven give 10.
        registerIdp("https://idp.university-a.example/idp/shibboleth",
                "https://idptest.university-a.example/idp/profile/SAML2/SOAP/ECP");
        registerIdp("https://idp.university-b.example/shibboleth-idp",
                "https://idm-idp.university-b.example/idp/profile/SAML2/SOAP/ECP");
        registerIdp("https://mylogin.university-c.example/shibboleth",
                "https://idm.vm.university-c.example/idp/profile/SAML2/SOAP/ECP");
        // These two entries are put directly, so no Added or Replaced line is logged for them.
        idpEndpoints.put("https://idp.university-d.example/idp/shibboleth",
                "https://idp-devel.university-d.example/idp/profile/SAML2/SOAP/ECP");
        idpEndpoints.put("https://idp.university-e.example/idp/shibboleth",
                "https://auth-test2.university-e.example/idp/profile/SAML2/SOAP/ECP");
        registerIdp("https://idp.university-f.example/idp/shibboleth",
                "https://idp-test.university-f.example/idp/profile/SAML2/SOAP/ECP");
        registerIdp("https://portal.university-g.example",
                "https://idp.university-g.example/idp/profile/SAML2/SOAP/ECP");
        return idpEndpoints.size();
    }

    /**
     * Tries to load metadata and extracts the ECP endpoints from them.
     *
     * @param url
     * @return
     */
    public int loadMetadata(String url) {
        try {
            // Both http and https URLs pass this prefix check unchanged.
            if (!url.startsWith("http")) {
                // Protocol wasn't set. Let's assume it's http.
                url = "http://" + url;
            }
            // Load the metadata XML from URL
            HttpURLConnection con = (HttpURLConnection) (new URL(url)).openConnection();
            // The 30 s read timeout makes a stalled download end in the catch below.
            con.setReadTimeout(30000);

            InputStream in = con.getInputStream();
            // The stream is unpacked when the server reports gzip content encoding.
            if ("gzip".equalsIgnoreCase(con.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            byte[] responseBytes = StreamUtils.readIntoByteArray(in);
            // The charset of the Content-Type header is used when present, otherwise UTF-8.
            String value = "UTF-8";
            String contentType = con.getContentType();
            if (contentType != null) {
                int c = contentType.toLowerCase().indexOf("charset=");
                if (c >= 0) {
                    // Takes the text after "charset=" up to the next ';', trimmed and unquoted:
                    // text/xml; charset="ISO-8859-1"; x=y gives ISO-8859-1. The index comes from
                    // the lower-cased header but is applied to the original, which has the same
                    // length for ASCII text.
                    value = contentType.substring(c + 8).split(";")[0].trim().replace("\"", "");
                }
            }
            // An unknown charset name makes this constructor throw, which ends in the catch and
            // returns -1.
            String responseStr = new String(responseBytes, value);
            Document xmlDoc = parseDocument(responseStr);

            // Each metadata entry has a EntityDescriptor element
            NodeList entityNodes = (NodeList) evaluateDocumentXPath(xmlDoc,
                    "//md:EntityDescriptor", XPathConstants.NODESET);

            // Counts every EntityDescriptor with a non-blank entityID, whether or not it has a
            // SOAP endpoint: three descriptors of which one lacks an entityID give 2.
            int entries = 0;
            for (int i = 0; i < entityNodes.getLength(); i++) {
                Node entityNode = entityNodes.item(i);

                // Read entityID attribute
                String entityId = (String) evaluateNodeXPath(entityNode,
                        "@entityID", XPathConstants.STRING);
                if (StringUtils.isBlank(entityId)) {
                    continue;
                }
                // Read SingleSignOnService element of IDPSSODescriptor
                String soapLocation = (String) evaluateNodeXPath(
                        entityNode,
                        "md:IDPSSODescriptor/md:SingleSignOnService[@Binding='urn:oasis:names:tc:SAML:2.0:bindings:SOAP']/@Location",
                        XPathConstants.STRING);
                entries ++;
                if (StringUtils.isNotBlank(soapLocation)) {
                    if (!registerIdp(entityId, soapLocation)) {
                        logWarning("URL for entityID " + entityId
                                + " seams not to be a SOAP ECP Endpoint URL "
                                + soapLocation);
                    }
                } else {
                    // Without a SOAP location, the entity ID itself is stored as its endpoint.
                    if (!registerIdp(entityId, entityId)) {
                        if (isFine()) {
                            logFine("Ignoring (workaround) URL for entityID " + entityId
                                    + " seams not to be a SOAP ECP Endpoint URL "
                                    + entityId);
                        }
                    }
                }
            }
            return entries;
        } catch (Exception e) {
            // Entries registered before the failure stay in the map; -1 signals the failure, and
            // the log level depends on whether any earlier data exists.
            if (idpEndpoints.isEmpty()) {
                logSevere("Unable to retrieve metadata from " + url + "." + e);
            } else {
                logWarning("Unable to retrieve metadata from " + url + ". Using previous metadata (" + idpEndpoints.size() + " IDPs)." + e);
            }
            return -1;
        }
    }

    private Object evaluateDocumentXPath(Document xmlDoc, String xPathQuery, QName returnType) throws XPathException {
        // A new XPath object is created and the query compiled on each call; the namespace context
        // lets the md: prefixes resolve.
        XPath xPath = xPathFactory.newXPath();
        xPath.setNamespaceContext(namespaceResolver);
        XPathExpression expression = xPath.compile(xPathQuery);

        return expression.evaluate(xmlDoc, returnType);
    }

    private Object evaluateNodeXPath(Node xmlNode, String xPathQuery, QName returnType) throws XPathException {
        XPath xPath = xPathFactory.newXPath();
        xPath.setNamespaceContext(namespaceResolver);
        XPathExpression expression = xPath.compile(xPathQuery);

        return expression.evaluate(xmlNode, returnType);
    }

    private Document parseDocument(String xmlStr) throws IOException, ParserConfigurationException, SAXException {
        // Parses the already decoded string, so the charset chosen in loadMetadata decides how the
        // bytes became text.
        DocumentBuilderFactory documentBuilderFactory =
                XmlFactories.SecureDocumentBuilderFactory.create();
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        InputSource is = new InputSource(new StringReader(xmlStr));

        return documentBuilder.parse(is);
    }

    private boolean registerIdp(String entityId, String endpoint) {
        // put returns the previous value, so Replaced is logged only when an existing entry
        // changed; registering the same URL again logs Added. The method returns true after every
        // store.
        String before = idpEndpoints.put(entityId, endpoint);
        if (before != null && !before.equals(endpoint)) {
            logFine("Replaced IdP for " + entityId + '=' + endpoint);
        } else {
            logFine("Added IdP for " + entityId + '=' + endpoint);
        }
        return true;
    }
}
