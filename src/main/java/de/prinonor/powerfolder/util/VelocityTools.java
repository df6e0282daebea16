package de.prinonor.powerfolder.util;

import com.gdssecurity.utils.AntiXSS;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.util.FileInfoFilterModel;
import de.prinonor.powerfolder.server.web.core.ClassLoaderResourceLoader;
import de.prinonor.powerfolder.server.web.security.SafeHtml;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.velocity.app.Velocity;
import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.runtime.RuntimeSingleton;
import org.apache.velocity.util.ExtProperties;
import org.apache.velocity.util.introspection.SecureUberspector;
import org.owasp.encoder.Encode;

/**
 * Helper class for usage with velocity templates. All public instance methods
 * of this class are available as template functions.
 */
public class VelocityTools {

    private static final Logger LOG = Logger.getLogger(VelocityTools.class
        .getName());

    private static VelocityTools instance;

    private static volatile boolean velocityInitialized = false;

    private VelocityTools() {
    }

    /**
     * Lazy creation without synchronization, so concurrent first calls may create separate
     * instances. The class holds no instance state, so they behave the same.
     */
    public static VelocityTools getInstance() {
        if (instance == null) {
            instance = new VelocityTools();
        }
        return instance;
    }


    /**
     * Runs Velocity.init only once per JVM after success. A failed init is logged and retried on
     * the next call. The check is not atomic, so concurrent first calls may both initialize.
     */
    public static void initVelocity(ClassLoader ported) {
        if (velocityInitialized) {
            return;
        }
        try {
            Properties p = new Properties();
            p.setProperty("resource.loaders", "class");
            p.setProperty("resource.loader.class.description",
                    "Velocity Classpath Resource Loader");
            // The loader class is configured by name and instantiated by Velocity, so the class
            // loader has to be handed to it statically before init.
            ClassLoaderResourceLoader.setClassLoader(ported);
            p.setProperty("resource.loader.class.class",
                    ClassLoaderResourceLoader.class.getName());
            p.setProperty("parser.pool.size", "5");
            p.setProperty("resource.loader.class.cache", "true");
            p.setProperty("resource.loader.class.modification_check_interval",
                    "2");
            p.setProperty("velocimacro.inline.replace_global", "true");
            p.setProperty("velocimacro.library.path",
                    "web-resources/templates/picasso/macros/assets.vm");
            p.setProperty("directive.if.empty_check", "false");
            p.setProperty("parser.space_gobbling", "bc");
            p.setProperty("parser.allow_hyphen_in_identifiers", "true");
            p.setProperty("velocimacro.enable_bc_mode", "true");
            // The secure uberspector blocks reflective access to the restricted classes and
            // packages below. Without it, refusesToRender makes callers skip rendering.
            p.setProperty("introspector.uberspect.class", SecureUberspector.class.getName());
            // Velocity's default restriction lists are merged in, because setting the property
            // would otherwise replace them instead of extending them.
            p.setProperty("introspector.restrict.classes", restrictedWith("introspector.restrict.classes", RESTRICTED_CLASSES));
            p.setProperty("introspector.restrict.packages", restrictedWith("introspector.restrict.packages", RESTRICTED_PACKAGES));

            // Init velocity
            Velocity.init(p);
            velocityInitialized = true;
            
            // fire warning message after velocity is initialized
            if (!isSandboxed()) {
                LOG.severe("Velocity runs without SecureUberspector. No email template is rendered.");
            }
        } catch (Exception e) {
            LOG.log(Level.SEVERE, "Unable to initialize Velocity. " + e, e);
        }
    }

    /**
     * Declared after initVelocity but static initializers still run before any static method call,
     * so these lists are set when initVelocity reads them.
     */
    private static final List<String> RESTRICTED_CLASSES = List.of(
        Controller.class.getName()
    );

    private static final List<String> RESTRICTED_PACKAGES = List.of("java.io", "java.nio.file", "sun.nio.fs");

    private static String restrictedWith(String property, List<String> restricted) throws IOException {
        ExtProperties p = new ExtProperties();
        // Throws when Velocity's bundled defaults file is not on the class path. That aborts
        // initialization, which is then logged as severe.
        try (final var defaults = Velocity.class.getClassLoader().getResourceAsStream("org/apache/velocity/runtime/defaults/velocity.properties")) {
            p.load(Objects.requireNonNull(defaults, "org/apache/velocity/runtime/defaults/velocity.properties"));
        }
        List<String> restrictedClasses = new ArrayList<>(Arrays.asList(p.getStringArray(property)));
        restrictedClasses.addAll(restricted);
        return String.join(",", restrictedClasses);
    }

    /**
     * Returns true, and logs, when templates must not be rendered because sandboxing is inactive.
     */
    public static boolean refusesToRender(String entity) {
        if (isSandboxed()) {
            return false;
        }
        LOG.severe(entity + ": Not rendered, Velocity runs without SecureUberspector");
        return true;
    }

    public static boolean isSandboxed() {
        return isSandboxed(RuntimeSingleton.getRuntimeServices());
    }

    static boolean isSandboxed(RuntimeServices runtimeServices) {
        return runtimeServices.getUberspect() instanceof SecureUberspector;
    }

    // #####################################################################
    // Functions, follow the naming conventions to be found by
    // velocity.

    public static Object getElement(int index, Object[] elements) {
        // Throws ArrayIndexOutOfBoundsException for an index outside the array.
        return elements[index];
    }

    public String translate(String word) {
        return Translation.get(word);
    }

    public String translate(String word, String arg1) {
        return Translation.get(word, arg1);
    }

    public String translate(String word, String arg1, String arg2) {
        return Translation.get(word, arg1, arg2);
    }

    public String translate(String word, String arg1, String arg2, String arg3)
    {
        return Translation.get(word, arg1, arg2, arg3);
    }

    /**
     * Encodes a string in base64 for usage in url text
     * 
     * @param stringToEncode
     *            the text to encode
     * @return the base64 result text.
     */
    public static String base64Encode(String stringToEncode) {
        if (stringToEncode == null) {
            return null;
        }

        return Base64.encode4URL(stringToEncode);
    }

    public static String base64Decode(String stringToEncode) {
        return new String(Base64.decode(stringToEncode, 24), Convert.UTF8);
    }

    /**
     * Decodes a base64-encoded FolderId into a plain string.<br/>
     * 
     * In some cases, especially for FolderIds from configuration links, the
     * base64 encoded string is not padded with "=" to a length that is a
     * multiple of 4 as requried according to RFC2045.
     * <p/>
     * Thus, we try decoding the string in 2 different ways (in order):
     * <ol>
     * <li>adding (4 - folderId.length % 4) % 4 '=' to the string</li>
     * <li>with the padding as-is</li>
     * </ol>
     * A decoded result is only accepted if it contains no control characters.
     * <p/>
     * If all of the above approaches fail, the folderId is most logically to be
     * a plain (non-encoded) folder ID.
     * 
     * @param folderId
     *            the base64 folder ID
     * @return the decoded (plain) folder ID
     */
    public static String base64DecodeFolderId(String folderId) {
        if (folderId == null || folderId.isEmpty()) {
            return folderId;
        }

        // Pads to a multiple of 4, e.g. length 10 needs (4 - 2) % 4 = 2 '=' characters, and length
        // 8 needs 0.
        int paddingCharsNeeded = (4 - (folderId.length() % 4)) % 4;
        String paddedFolderId = paddingCharsNeeded > 0
                ? folderId + "===".substring(0, paddingCharsNeeded)
                : folderId;

        // The padded form is tried first. When no padding was needed, both candidates are the same
        // string.
        for (String candidate : new String[] { paddedFolderId, folderId }) {
            try {
                String decoded = base64Decode(candidate);
                if (!isPlausibleFolderId(decoded)) {
                    continue;
                }
                return decoded;
            } catch (Exception ignored) {
            }
        }
        // When neither decoding yields printable text, the input is assumed to be a plain,
        // unencoded id.
        return folderId;
    }

    private static boolean isPlausibleFolderId(String folderId) {
        if (folderId == null || folderId.isEmpty()) {
            return false;
        }
        for (int i = 0; i < folderId.length(); i++) {
            char c = folderId.charAt(i);
            // Rejects ASCII control characters and DEL, which typically appear when plain text is
            // decoded as base64 by mistake.
            if (c < 32 || c == 127) {
                return false;
            }
        }
        return true;
    }

    /**
     * URLEncodes the string t.<br>
     * 
     * @param t
     *            the string to encode
     * @return the encoded string
     */
    public static String URLEncode(String t) {
        return Util.encodeForURL(t);
    }

    /**
     * URLDecodes the string t.<br>
     * 
     * @param t
     *            the string to decode
     * @return the decoded string
     */
    public static String URLDecode(String t) {
        try {
            return URLDecoder.decode(t, "UTF-8");
        } catch (Exception e) {
            // On malformed input the original string is returned undecoded, so callers cannot tell
            // whether decoding happened.
            return t;
        }
    }

    /**
     * Escapes apostrophes ti be used within a javascript string.
     * 
     * @return s but with escaped apostrophes
     */
    public static String escapeApostrophe(String s) {
        if (s == null) {
            return null;
        }
        return s.replace("'", "\\'");
    }

    public static String escapeXSite(String s) {
        if (s == null) {
            return null;
        }
        return AntiXSS.htmlEncode(s);
    }

    public static SafeHtml emailComment(String s) {
        if (s == null) {
            return null;
        }
        return SafeHtml.of(Encode.forHtml(s)
                .replace("\r\n", "\n")
                .replace("\n", "<br>"));
    }

    // Analog with Javascript Fn
    public static String escapeToHTMLEntity(String htmlstr) {
        // "&" must be replaced first. Otherwise the ampersands of the entities added below would
        // be escaped again.
        htmlstr = htmlstr.replace("&", "&amp;");
        htmlstr = htmlstr.replace("<", "&lt;");
        htmlstr = htmlstr.replace(">", "&gt;");
        htmlstr = htmlstr.replace("\"", "&quot;");
        htmlstr = htmlstr.replace("'", "&#x27;");
        htmlstr = htmlstr.replace("/", "&#x2F;");
        return htmlstr;
    }

    public static String jsString(String s) {
        String jsString = AntiXSS.javaScriptEncode(s);
        // Strips the first and last character of the encoder's result, assumed to be the
        // surrounding quotes, so the value can be placed inside an existing quoted literal.
        jsString = jsString.substring(1, jsString.length() - 1);
        return jsString;
    }

    public static String spaceToNbsp(String input) {
        if (input == null) {
            return null;
        }
        return input.replace(" ", "&nbsp;");
    }

    /**
     * Inserts "<wbr>" into every run of more than length non-space characters. For example, length
     * 3 turns "abcdef" into "abc<wbr>def".
     */
    public static String ensureBreak(String input, int length) {
        if (input == null) {
            return null;
        }
        String string = input;
        Reject.ifFalse(length > 0, "Length must not below 0");
        int c = 0;
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) != ' ') {
                c++;
            } else {
                c = 0;
            }
            if (c > length) {
                string = string.substring(0, i) + "<wbr>"
                    + string.substring(i, string.length());
                // Skips over the inserted tag. The loop's increment then moves to the character
                // that caused the break, which is not recounted because c is reset.
                i += 4;
                c = 0;
            }
        }
        return string;
    }

    public static String formatSync(double percent) {
        // new BigDecimal(double) keeps the exact binary value, so halves that cannot be
        // represented exactly may round down.
        return new BigDecimal(percent).setScale(2, RoundingMode.HALF_UP)
            .toString()
            + " %";
    }

    /**
     * Formats a byte quantity in short form.
     * 
     * @param bytes
     *            the byte quantity
     * @return the string representation
     */
    public static String formatBytesShort(long bytes) {
        return Format.formatBytesShort(bytes);
    }

    /**
     * Formats a date in short form.
     * 
     * @param date
     *            the date to format
     * @return the string representation
     */
    public static String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        return Format.formatDateShort(date);
    }

    /**
     * Formats a date in canonical form.
     * 
     * @param date
     *            the date to format
     * @return the string representation
     */
    public static synchronized String formatDateCanonical(Date date) {
        if (date == null) {
            return "";
        }
        return Format.formatDateCanonical(date);
    }

    public static String roundTwoDecimal(double x) {
        // Returns the value through String.valueOf, so trailing zeros drop: 2.5 gives "2.5", not
        // "2.50".
        double d = Math.round(x * 100) / 100.0;
        return String.valueOf(d);
    }

    /**
     * Checks if the given fileName is a picture or not.
     * 
     * @param fileName
     *            the fileName to check
     * @return true if the fileName is a picture
     */
    public static boolean isPicture(String fileName) {
        return isImage(fileName);
    }

    /**
     * Checks if the given fileName is a music file or not.
     * 
     * @param fileName
     *            the fileName to check
     * @return true if the fileName is a musicfile
     */
    public static boolean isMusic(String fileName) {
        return isAudio(fileName);
    }

    /**
     * Checks if the given fileName is an image file or not.
     * 
     * @param fileName
     *            the fileName to check
     * @return true if the fileName is an image file
     */
    public static boolean isImage(String fileName) {
        return FileInfoFilterModel.isImage(fileName);
    }

    /**
     * Checks if the given fileName is a music file or not.
     * 
     * @param fileName
     *            the fileName to check
     * @return true if the fileName is a musicfile
     */
    public static boolean isAudio(String fileName) {
        return FileInfoFilterModel.isAudio(fileName);
    }

    /**
     * Checks if the given fileName is a video file or not.
     * 
     * @param fileName
     *            the fileName to check
     * @return true if the fileName is a video file
     */
    public static boolean isVideo(String fileName) {
        return FileInfoFilterModel.isVideo(fileName);
    }

    /**
     * Cuts the last part in the URL, if the part before the last slash
     * contains /fi
     */
    public static String fileLinkShortURL(String string) {
        if (string == null) {
            return null;
        }
        int pos = string.lastIndexOf('/');
        if (pos < 0) {
            return string;
        }
        String str = string.substring(0, pos);
        if (str.contains("/fi")) {
            return str;
        }
        return string;
    }

    /**
     * Sorts istItems alhapbetically. Other sortings can be done in velocity
     * emplates. i.e.: #set ($mystring = $mystring.toUpperCase())
     */
    public static <T> List<T> sortAlphabetically(Collection<T> listItems) {
        // Copies the input, so the caller's collection is never reordered. The comparison uses
        // toString, and null elements sort as "".
        ArrayList<T> al = new ArrayList<>(listItems);
        al.sort(NullSafeAlphabeticComparator.INSTANCE);
        return al;
    }

    public static <T extends Comparable<T>> List<T> sort(Collection<T> listItems) {
        ArrayList<T> al = new ArrayList<>(listItems);
        Collections.sort(al);
        return al;
    }

    /**
     * Will shorten a string to given length adding ....
     */
    public String shortenString(String text, int length) {
        // Throws NullPointerException for null text. The "..." is added on top, so the result can
        // be length + 3 characters long.
        if (text.length() > length) {
            return text.substring(0, Math.min(text.length(), length)) + "...";
        } else {
            return text;
        }
    }

    private static final class NullSafeAlphabeticComparator implements Comparator<Object>
    {
        static final NullSafeAlphabeticComparator INSTANCE =
            new NullSafeAlphabeticComparator();

        public int compare(Object o1, Object o2) {
            return getKey(o1).compareTo(getKey(o2));
        }

        private String getKey(Object o) {
            if (o == null || o.toString() == null) {
                return "";
            }
            return o.toString();
        }
    }
}
