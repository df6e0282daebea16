package de.prinonor.powerfolder.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.HttpClientBuilder;
import org.hibernate.StaleStateException;
import org.hibernate.exception.ConstraintViolationException;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;

/**
 * Miscellaneous static helpers.
 */
public class Util {

    private static final Logger LOG = Logger.getLogger(Util.class.getName());

    private static final Pattern EMAIL_PATTERN = Pattern.compile(
        "^[\\w!#$%&'*+/=?^`{|}~-]+(\\.[\\w!#$%&'*+/=?^`{|}~-]+)*"
            + "@([A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?\\.)+[A-Za-z]{2,}$");

    /** MySQL error code of a deadlock. */
    private static final int MYSQL_DEADLOCK = 1213;
    /** MySQL error code of a duplicate key. */
    private static final int MYSQL_DUPLICATE_ENTRY = 1062;
    /** H2 (1.2) error code of a duplicate key. */
    private static final int H2_DUPLICATE_KEY = 23001;
    /** SQL Server error codes of a duplicate key: unique constraint, unique index. */
    private static final int MSSQL_DUPLICATE_KEY = 2627;
    private static final int MSSQL_DUPLICATE_INDEX = 2601;

    private Util() {
    }

    /**
     * @return true if both are null or equal
     */
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String toString(char[] chars) {
        return chars == null ? null : new String(chars);
    }

    public static char[] toCharArray(String str) {
        return str == null ? null : str.toCharArray();
    }

    public static <K, V> Map<K, V> createConcurrentHashMap() {
        return new ConcurrentHashMap<>();
    }

    /**
     * @return the URI without its trailing slashes
     */
    public static String removeLastSlashFromURI(String uri) {
        if (uri == null) {
            return null;
        }
        String result = uri;
        while (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Compares two dotted version strings such as "16.2.105".
     *
     * @return true if versionA is higher than versionB
     */
    public static boolean compareVersions(String versionA, String versionB) {
        int[] a = parseVersion(versionA);
        int[] b = parseVersion(versionB);
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int partA = i < a.length ? a[i] : 0;
            int partB = i < b.length ? b[i] : 0;
            if (partA != partB) {
                return partA > partB;
            }
        }
        return false;
    }

    private static int[] parseVersion(String version) {
        if (StringUtils.isBlank(version)) {
            return new int[0];
        }
        String[] parts = version.trim().split("[.\\- ]");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            String digits = parts[i].replaceAll("\\D.*$", "");
            result[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }
        return result;
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    public static String encodeForURL(String str) {
        if (str == null) {
            return null;
        }
        return URLEncoder.encode(str, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /**
     * @return the innermost cause of t, t itself if it has none
     */
    public static Throwable getRootCause(Throwable t) {
        Throwable root = t;
        while (root != null && root.getCause() != null
            && root.getCause() != root)
        {
            root = root.getCause();
        }
        return root;
    }

    /**
     * @return true if t or one of its causes tells of a row that was updated or deleted by
     *         another transaction (optimistic locking)
     */
    public static boolean isStaleStateException(Throwable t) {
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c instanceof StaleStateException) {
                return true;
            }
            if (c.getCause() == c) {
                break;
            }
        }
        return false;
    }

    /**
     * @return true if t or one of its causes is a database deadlock
     */
    public static boolean isMySQLDeadlock(Throwable t) {
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c instanceof SQLException) {
                SQLException sqle = (SQLException) c;
                if (sqle.getErrorCode() == MYSQL_DEADLOCK
                    || "40001".equals(sqle.getSQLState()))
                {
                    return true;
                }
            }
            if (c.getCause() == c) {
                break;
            }
        }
        return false;
    }

    /**
     * @return true if t or one of its causes is a unique key violation
     */
    public static boolean isDuplicateEntryException(Throwable t) {
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c instanceof ConstraintViolationException) {
                ConstraintViolationException cve = (ConstraintViolationException) c;
                int code = cve.getErrorCode();
                if (code == MYSQL_DUPLICATE_ENTRY || code == H2_DUPLICATE_KEY
                    || code == MSSQL_DUPLICATE_KEY || code == MSSQL_DUPLICATE_INDEX
                    || "23505".equals(cve.getSQLState()))
                {
                    return true;
                }
            }
            if (c instanceof SQLException) {
                SQLException sqle = (SQLException) c;
                if (sqle.getErrorCode() == MYSQL_DUPLICATE_ENTRY
                    || "23505".equals(sqle.getSQLState()))
                {
                    return true;
                }
            }
            if (c.getCause() == c) {
                break;
            }
        }
        return false;
    }

    /**
     * Copies a class path resource to a file.
     *
     * @param resource
     *            the resource name on the class path
     * @param altLocation
     *            a directory to look for the resource in first, may be null
     * @param target
     *            the file to write
     * @param overwrite
     *            replace an existing target
     * @param quiet
     *            log no warning if the resource is missing
     * @return the target, or null if nothing was copied
     */
    public static Path copyResourceTo(String resource, String altLocation,
        Path target, boolean overwrite, boolean quiet)
    {
        if (!overwrite && Files.exists(target)) {
            return null;
        }
        InputStream in = null;
        try {
            if (altLocation != null) {
                Path alt = Paths.get(altLocation).resolve(resource);
                if (Files.exists(alt)) {
                    in = Files.newInputStream(alt);
                }
            }
            if (in == null) {
                in = Util.class.getClassLoader().getResourceAsStream(resource);
            }
            if (in == null) {
                if (!quiet) {
                    LOG.warning("Resource not found: " + resource);
                }
                return null;
            }
            if (target.getParent() != null) {
                Files.createDirectories(target.getParent());
            }
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            return target;
        } catch (IOException e) {
            LOG.warning("Unable to copy resource " + resource + " to " + target
                + ": " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    /**
     * @return a builder of HTTP clients that go through the proxy of the settings
     *         "http.proxy.*", if a proxy host is set
     */
    public static HttpClientBuilder createHttpClientBuilder(Controller controller) {
        HttpClientBuilder builder = HttpClientBuilder.create();
        String proxyHost = ConfigurationEntry.HTTP_PROXY_HOST.getValue(controller);
        if (StringUtils.isBlank(proxyHost)) {
            return builder;
        }
        HttpHost proxy = new HttpHost(proxyHost.trim(),
            ConfigurationEntry.HTTP_PROXY_PORT.getValueInt(controller));
        builder.setProxy(proxy);
        String username = ConfigurationEntry.HTTP_PROXY_USERNAME.getValue(controller);
        if (StringUtils.isNotBlank(username)) {
            BasicCredentialsProvider credentials = new BasicCredentialsProvider();
            credentials.setCredentials(new AuthScope(proxy),
                new UsernamePasswordCredentials(username,
                    ConfigurationEntry.HTTP_PROXY_PASSWORD.getValue(controller)));
            builder.setDefaultCredentialsProvider(credentials);
        }
        return builder;
    }

    public static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 not available", e);
        }
    }

    /**
     * Splits the array into chunks of at most size elements.
     */
    public static List<String[]> splitArray(String[] array, int size) {
        List<String[]> chunks = new ArrayList<>();
        for (int i = 0; i < array.length; i += size) {
            chunks.add(Arrays.copyOfRange(array, i,
                Math.min(array.length, i + size)));
        }
        return chunks;
    }

    /**
     * Splits the array into chunks of at most size bytes.
     */
    public static List<byte[]> splitArray(byte[] array, int size) {
        List<byte[]> chunks = new ArrayList<>();
        for (int i = 0; i < array.length; i += size) {
            chunks.add(Arrays.copyOfRange(array, i,
                Math.min(array.length, i + size)));
        }
        return chunks;
    }

    /**
     * @return the chunks joined into one array
     */
    public static byte[] mergeArrayList(List<byte[]> chunks) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] chunk : chunks) {
            out.write(chunk, 0, chunk.length);
        }
        return out.toByteArray();
    }
}
