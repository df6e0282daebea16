/*
 * Fetches the WOPI server's discovery XML and turns it into DiscoveryItem objects, one for each
 * action element under each app element. getDiscoveryInfo does the HTTP fetch and the parsing and
 * returns a list. When WOPI is enabled, initFilesActionsMap calls it and regroups the items by
 * extension and action name into the map that getFilesActionsMap returns. The server address comes
 * from the WOPI provider's URL setting in InlineViewProvider.
 */
package de.prinonor.powerfolder;

import de.prinonor.powerfolder.server.xml.XmlFactories.SecureDocumentBuilderFactory;
import de.prinonor.powerfolder.util.DiscoveryItem;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.WOPIUtils;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DiscoveryInfo extends PFComponent {

    /**
     * Starts empty and is replaced as a whole by initFilesActionsMap, never edited in place; keyed
     * by extension, then by action name.
     */
    private Map<String, Map<String, DiscoveryItem>> filesActionsMap = new HashMap<String, Map<String, DiscoveryItem>>();

    public DiscoveryInfo(Controller controller) {
        super(controller);
    }

    /* --- Discovery Info ---*/

    /**
     * Fetch Discovery Info from WOPI Server
     */
    public List<DiscoveryItem> getDiscoveryInfo() {
        Reject.ifBlank(getDocumentServerUrl(), "WOPI Server not configured");

        List<DiscoveryItem> discoveryInfo = new ArrayList<>();

        String discoveryUrl = getDocumentServerUrl() + "/hosting/discovery";

        logFine("Started fetching Discovery Info from : " + discoveryUrl);

        HttpGet httpGet = new HttpGet(discoveryUrl);

        // Try-with-resources closes both the response and the client created for this one request.
        try (CloseableHttpClient httpclient = HttpClients.createDefault();
             CloseableHttpResponse response = httpclient.execute(httpGet)) {
            String stringResponse = EntityUtils.toString(response.getEntity());
            // The whole body is read into a string first and then parsed with the secure builder
            // factory; getElementsByTagName finds app elements at any depth.
            Document document = SecureDocumentBuilderFactory.create().newDocumentBuilder().parse(new InputSource(new StringReader(stringResponse)));
            NodeList appNodes = document.getElementsByTagName("app");
            for (int i = 0; i < appNodes.getLength(); i++) {
                Element app = (Element) appNodes.item(i);
                NodeList actionNodes = app.getChildNodes();
                for (int y = 0; y < actionNodes.getLength(); y++) {
                    // Only element children become items, so whitespace text nodes between actions
                    // are skipped. The DOM returns an empty string for a missing attribute, so a
                    // missing default attribute parses to false.
                    if (actionNodes.item(y) instanceof Element) {
                        Element action = (Element) actionNodes.item(y);
                        discoveryInfo.add(new DiscoveryItem(
                                app.getAttribute("name"),
                                action.getAttribute("favIconUrl"),
                                action.getAttribute("name"),
                                action.getAttribute("ext"),
                                action.getAttribute("urlsrc"),
                                Boolean.parseBoolean(action.getAttribute("default")),
                                action.getAttribute("requires")));
                    }
                }
            }

            logInfo("WOPI Metadata - Discovery Info updated successfully from " + discoveryUrl);
        } catch (Exception ex) {
            logWarning("WOPI Metadata - An Error occurred while trying to fetch Discovery Info from " + discoveryUrl + ": " + ex.getMessage());
        }

        return discoveryInfo;
    }

    /**
     * Initializes the actions map, which stores all supported file types and their associated actions
     * (default and non-default) performed on each document type. Structure:
     *
     * <div>
     * <span>{@code [fileExt -> [action -> DiscoveryItem, ...]}</span>
     * <ul>
     * <li>{@code fileExt} - The document extension or platform type of the file for which the WOPISrc is retrieved.</li>
     * <li>{@code action} - The document action that the file is viewed or edited with.</li>
     * <li>{@code DiscoveryItem} - The DiscoveryItem object containing tha action url for passed document type and extension.</li>
     * </ul>
     * </div>
     */
    public void initFilesActionsMap() {
        if (!WOPIUtils.isEnabled(getController())) {
            return;
        }

        // Built in a local map and assigned only at the end, so getFilesActionsMap never hands out
        // a half-filled map; if the fetch yields nothing, the field becomes an empty map.
        Map<String, Map<String, DiscoveryItem>> map = new HashMap<>();

        List<DiscoveryItem> discoveryInfo = getDiscoveryInfo();
        for (DiscoveryItem item : discoveryInfo) {
            // Example: items (docx, view) and (docx, edit) give docx -> {view, edit}; a later item
            // with the same extension and action replaces the earlier one.
            Map<String, DiscoveryItem> actionUrlMap = map.computeIfAbsent(item.getActionExt(), docExtension -> new HashMap<>());
            actionUrlMap.put(item.getActionName(), item);
        }

        filesActionsMap = map;
    }

    /* --- Utils ---*/

    private String getDocumentServerUrl() {
        // Strips a trailing slash so that appending /hosting/discovery yields a single slash.
        return Util.removeLastSlashFromURI(InlineViewProvider.WOPI.getConfigValue(getController(), InlineViewProvider.ConfigEntryType.URL));
    }

    /* --- Getters ---*/

    public Map<String, Map<String, DiscoveryItem>> getFilesActionsMap() {
        return filesActionsMap;
    }
}
