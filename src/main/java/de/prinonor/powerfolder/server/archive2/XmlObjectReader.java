/*
 * Reads a file in the XMLEncoder format into plain values without invoking methods or constructors
 * named in the document. read parses with the secure builder from XmlFactories and checks that the
 * root holds exactly one object of the expected class. It sorts that object's children into
 * positional constructor arguments and named properties, which callers then fetch with
 * getConstructorArg, getProperty or getRequiredProperty. readValue converts each value element and
 * records id attributes, so later idref elements return the same object. Any unexpected element,
 * attribute, text or type stops the read with InvalidObjectException.
 */
package de.prinonor.powerfolder.server.archive2;

import de.prinonor.powerfolder.server.xml.XmlFactories;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Supports a restricted subset of XML Encoder.
 * Mimics the behavior of XMLDecoder but reads to a <code>Map</code> instead of
 * invoking methods and constructors for each construct. Besides primitives and
 * strings it also reads <code>BigDecimal</code> and <code>Date</code> objects.
 */
public final class XmlObjectReader {

    /**
     * Values of the elements before the first property statement, in document order.
     */
    private final List<Object> constructorArgs = new ArrayList<>();
    /**
     * Property values keyed by name in document order; a repeated property keeps its last value.
     */
    private final Map<String, Object> properties = new LinkedHashMap<>();
    /**
     * Values keyed by their id attribute, added as readValue finishes each element and shared
     * across the whole read.
     */
    private final Map<String, Object> references = new HashMap<>();

    private XmlObjectReader() {
    }

    /**
     * Accepts, for example, <java><object class="X"><string>a</string><void
     * property="size"><int>5</int></void></object></java>, which gives constructor argument "a"
     * and property size = 5. Attributes on the java root are not inspected.
     */
    public static XmlObjectReader read(
        final Path path, final Class<?> expectedClass) throws IOException
    {
        final Document dom;
        try (final InputStream stream = Files.newInputStream(path)) {
            dom = XmlFactories.SecureDocumentBuilderFactory.create()
                .newDocumentBuilder().parse(stream);
        } catch (ParserConfigurationException | SAXException e) {
            // Parser setup and XML syntax errors surface as IOException with the original cause
            // attached.
            throw new IOException(e.toString(), e);
        }

        final Element documentElement = dom.getDocumentElement();
        if (!"java".equals(documentElement.getTagName())) {
            // Not an XML Encoder document
            throw new InvalidObjectException("Unexpected root element " +
                documentElement.getTagName());
        }
        final List<Element> children = getChildElements(documentElement);
        if (children.size() != 1) {
            throw new InvalidObjectException(
                "Expected one object, found " + children.size());
        }
        final Element contents = children.get(0);
        // The object must carry exactly one attribute, class, equal to the expected class's binary
        // name, so an added id or any other attribute is rejected.
        if (!"object".equals(contents.getTagName()) ||
            contents.getAttributes().getLength() != 1 ||
            !expectedClass.getName().equals(contents.getAttribute("class")))
        {
            throw new InvalidObjectException("Unexpected object " +
                contents.getAttribute("class"));
        }

        // Blackbox-parse the contents to properties.
        final XmlObjectReader result = new XmlObjectReader();
        for (final Element statement : getChildElements(contents)) {

            if (!"void".equals(statement.getTagName())) {
                // Constructor argument
                if (!result.properties.isEmpty()) {
                    throw new InvalidObjectException(
                        "Constructor argument after a property");
                }
                result.constructorArgs.add(result.readValue(statement));
                continue;
            }

            // Property assignment
            final String name = statement.getAttribute("property");
            final List<Element> data = getChildElements(statement);
            // A property statement must have only the property attribute and exactly one value
            // element, so statements like <void method="..."> are rejected.
            if (name.isEmpty() || statement.getAttributes().getLength() != 1 ||
                data.size() != 1)
            {
                throw new InvalidObjectException(
                    "Unexpected statement on " + expectedClass.getSimpleName());
            }
            result.properties.put(name, result.readValue(data.get(0)));
        }
        return result;
    }

    /**
     * Get a constructor argument by index.
     * @param argIdx the zero-based index of a constructor parameter.
     * @param type the item type.
     * @throws InvalidObjectException if the argument is missing or has an
     *   unexpected type.
     */
    public <T> T getConstructorArg(final int argIdx, final Class<T> type)
        throws InvalidObjectException
    {
        // With two arguments read, index 2 throws here; a null argument passes checkType and comes
        // back as null.
        if (argIdx >= constructorArgs.size()) {
            throw new InvalidObjectException(
                "Missing constructor argument " + argIdx);
        }
        return checkType(
            "Argument " + argIdx, constructorArgs.get(argIdx), type);
    }

    /**
     * Get the number of constructor args. Returns 0 if there are none.
     */
    public int getConstructorArgCount() {
        return constructorArgs.size();
    }

    /**
     * Get the names of all properties that have been set.
     */
    public Iterable<String> getPropertyNames() {
        // A read-only view in document order, backed by the property map.
        return Collections.unmodifiableSet(properties.keySet());
    }

    /**
     * Get a property by name if exists.
     * @param name a property name.
     * @param type the property type.
     * @throws InvalidObjectException if the property has an unexpected type.
     */
    public <T> T getProperty(final String name, final Class<T> type)
        throws InvalidObjectException
    {
        // An absent property and an explicit <null/> both return null, with no type check.
        return checkType(name, properties.get(name), type);
    }

    /**
     * Throws when the property is absent or null, and on a type mismatch.
     */
    public <T> T getRequiredProperty(final String name, final Class<T> type)
        throws InvalidObjectException
    {
        final T value = getProperty(name, type);
        if (value == null) {
            throw new InvalidObjectException(name + " is null");
        }
        return value;
    }

    private static <T> T checkType(
        final String name, final Object value, final Class<T> expectedType)
        throws InvalidObjectException
    {
        // Null skips the instance check because Class.cast returns null for null. An Integer
        // requested as String fails with "size is a Integer, expected a String".
        if (value != null && !expectedType.isInstance(value)) {
            throw new InvalidObjectException(name + " is a " +
                value.getClass().getSimpleName() + ", expected a " +
                expectedType.getSimpleName());
        }
        // All the checks have succeeded, except for these required for `null`.
        return expectedType.cast(value);
    }

    private Object readValue(final Element element)
        throws InvalidObjectException
    {
        // XML Encoder poses value dereferencing as a part of XML syntax, however
        // it merely requires preceding elements within a certain context and thus
        // it can't be checked by a XML Schema. We process it separately.
        final String reference = element.getAttribute("idref");
        // An idref element must be a bare <object idref="..."/> naming an id that is already
        // registered. Ids are stored only after their element is read, so an object cannot refer
        // to itself or to an element that comes later.
        if (!reference.isEmpty()) {
            if ("object".equals(element.getTagName()) &&
                element.getAttributes().getLength() == 1 &&
                references.containsKey(reference))
            {
                return references.get(reference);
            }
            throw new InvalidObjectException("Unknown reference " + reference);
        }

        final String id = element.getAttribute("id");
        // Counts attributes other than id, and each case must consume the rest: <int
        // id="n">5</int> leaves 0, while <string foo="1"> leaves 1 and fails below.
        int remainingAttrs = element.getAttributes().getLength() -
            (id.isEmpty() ? 0 : 1);

        final Object result;
        try {
            switch (element.getTagName()) {
                case "null":
                    result = null;
                    break;

                case "string":
                    result = readString(element);
                    break;

                case "boolean":
                    final String booleanLiteral = element.getTextContent();
                    // Boolean text is not trimmed, so " true" is rejected, unlike the numeric
                    // cases, which trim.
                    if (!"true".equals(booleanLiteral) &&
                        !"false".equals(booleanLiteral))
                    {
                        throw new InvalidObjectException(
                            "Not a boolean: " + booleanLiteral);
                    }
                    result = Boolean.valueOf(booleanLiteral);
                    break;

                case "int":
                    // Numbers are trimmed and parsed with the boxed type's valueOf, so an
                    // out-of-range value such as 300 in <byte> throws NumberFormatException, which
                    // is reported below.
                    result = Integer.valueOf(element.getTextContent().trim());
                    break;

                case "long":
                    result = Long.valueOf(element.getTextContent().trim());
                    break;

                case "short":
                    result = Short.valueOf(element.getTextContent().trim());
                    break;

                case "byte":
                    result = Byte.valueOf(element.getTextContent().trim());
                    break;

                case "float":
                    result = Float.valueOf(element.getTextContent().trim());
                    break;

                case "double":
                    result = Double.valueOf(element.getTextContent().trim());
                    break;

                case "object":
                    // The `class` attribute is expected on objects.
                    // The reference is registered only after the value is read.
                    result = readTypedObject(element);
                    // Accounts for the class attribute, which readTypedObject reads.
                    remainingAttrs--;
                    break;

                default:
                    throw new InvalidObjectException(
                        "Unexpected element " + element.getTagName());
            }
        } catch (final NumberFormatException e) {
            throw new InvalidObjectException(
                "Not a number in " + element.getTagName() + ": " +
                    e.getMessage());
        }
        if (remainingAttrs != 0) {
            throw new InvalidObjectException(
                "Unexpected attributes on " + element.getTagName());
        }
        // Registered only after the value is complete; if an id is used twice, later idrefs get
        // the newer value.
        if (!id.isEmpty()) {
            references.put(id, result);
        }
        return result;
    }

    /**
     * Accepts only an object with exactly one child element that has no attributes. The two
     * supported forms are <object class="java.math.BigDecimal"><string>1.5</string></object> and
     * <object class="java.util.Date"><long>0</long></object>, where the long is milliseconds since
     * the epoch. Anything else, including references inside, fails with the class name.
     */
    private static Object readTypedObject(final Element element)
        throws InvalidObjectException
    {
        // Only a BigDecimal given as a string and a Date given as a long
        // are supported.
        final String className = element.getAttribute("class");
        final List<Element> properties = getChildElements(element);
        final Element data = properties.size() == 1 ? properties.get(0) : null;
        if (data != null && data.getAttributes().getLength() == 0) {

            if (BigDecimal.class.getName().equals(className) &&
                "string".equals(data.getTagName()))
            {
                final BigDecimal decimal = new BigDecimal(readString(data).trim());
                // The scale is bounded to ±64: "1E-70" has scale 70 and is rejected, while "1E-64"
                // passes.
                if (Math.abs(decimal.scale()) > 64) {
                    throw new InvalidObjectException(
                        "Unexpected scale of a decimal " + decimal.scale());
                }
                return decimal;

            } else if (Date.class.getName().equals(className) &&
                "long".equals(data.getTagName()))
            {
                return new Date(Long.parseLong(data.getTextContent().trim()));

            }
        }
        throw new InvalidObjectException("Unexpected object " + className);
    }

    /**
     * Concatenates text and CDATA pieces with <char code> elements and skips comments; a<char
     * code="#41"/> gives aA, and code 65 also gives A. The parsed int is cast to char, so only the
     * low 16 bits of a code are kept.
     */
    private static String readString(final Element element)
        throws InvalidObjectException
    {
        final StringBuilder result = new StringBuilder();
        Node node = element.getFirstChild();
        while (node != null) {

            if (node.getNodeType() == Node.TEXT_NODE ||
                node.getNodeType() == Node.CDATA_SECTION_NODE)
            {
                result.append(node.getNodeValue());

            } else if (node.getNodeType() == Node.ELEMENT_NODE &&
                "char".equals(((Element) node).getTagName()))
            {
                // Character given by its decimal or hex (#) code
                final String code = ((Element) node).getAttribute("code");
                try {
                    result.append((char) (code.startsWith("#")
                        ? Integer.parseInt(code.substring(1), 16)
                        : Integer.parseInt(code)));
                } catch (final NumberFormatException e) {
                    throw new InvalidObjectException(
                        "Unexpected character code " + code);
                }
            } else if (node.getNodeType() != Node.COMMENT_NODE) {
                throw new InvalidObjectException("Unexpected content in string");
            }
            node = node.getNextSibling();
        }
        return result.toString();
    }

    /**
     * Collects direct element children. Whitespace-only text between them is allowed, non-blank
     * text fails, and other node kinds such as comments are skipped.
     */
    private static List<Element> getChildElements(final Element parent)
        throws InvalidObjectException
    {
        final List<Element> result = new ArrayList<>();
        Node node = parent.getFirstChild();
        while (node != null) {

            if (node.getNodeType() == Node.ELEMENT_NODE) {
                result.add((Element) node);

            } else if (node.getNodeType() == Node.TEXT_NODE &&
                !node.getNodeValue().trim().isEmpty())
            {
                throw new InvalidObjectException(
                    "Unexpected text in " + parent.getTagName());
            }
            node = node.getNextSibling();
        }
        return result;
    }

}
