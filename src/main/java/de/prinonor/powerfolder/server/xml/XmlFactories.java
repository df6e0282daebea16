package de.prinonor.powerfolder.server.xml;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * XML parser factories that read no DTD and resolve no external entity, for XML that comes from
 * outside (IdP metadata, document server answers, stored objects).
 */
public final class XmlFactories {

    private XmlFactories() {
    }

    public static final class SecureDocumentBuilderFactory {

        private SecureDocumentBuilderFactory() {
        }

        public static DocumentBuilderFactory create() {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            } catch (ParserConfigurationException e) {
                throw new IllegalStateException("XML parser without secure processing", e);
            }
            factory.setExpandEntityReferences(false);
            factory.setNamespaceAware(true);
            return factory;
        }
    }
}
