/*
 * Sends a RADIUS Access-Request for a username and password over UDP, and returns the local
 * account only when the server answers Access-Accept. verify turns the credentials into a String,
 * reads the method from configuration and calls accepted. accepted reads the server, shared
 * secret, timeout and retries, builds one packet with request, then sends it and checks each
 * reply. request encodes the attributes, hiding the password with hidePassword for PAP or hashing
 * it for CHAP. validResponse checks that a reply was made with the same shared secret.
 */
package de.prinonor.powerfolder.server.auth.saml;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AuthenticationFailedException;
import de.prinonor.powerfolder.server.db.DAOProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Checks user credentials at a RADIUS server (RFC 2865, Access-Request over UDP): server
 * "radius.server" (host[:port], port 1812 by default), shared secret "radius.sharedsecret",
 * method "radius.auth", timeout and retries. An accepted user must have an account here.
 */
public class RadiusAuthenticator extends PFComponent implements Authenticator {

    /** How the password travels in the Access-Request. */
    public enum AuthMethod {
        /** User-Password attribute, hidden with the shared secret. */
        PAP,
        /** CHAP-Password attribute: MD5 of id, password and challenge. */
        CHAP,
        /** EAP-PEAP (TLS tunnel); this client does not speak it. */
        PEAP
    }

    /**
     * Packet codes and attribute types as numbered in RFC 2865; 1812 is the standard RADIUS
     * authentication port.
     */
    private static final int DEFAULT_PORT = 1812;
    private static final int ACCESS_REQUEST = 1;
    private static final int ACCESS_ACCEPT = 2;
    private static final int ACCESS_REJECT = 3;
    private static final int ATTR_USER_NAME = 1;
    private static final int ATTR_USER_PASSWORD = 2;
    private static final int ATTR_CHAP_PASSWORD = 3;
    /**
     * One shared generator supplies the request authenticator, the packet identifier and the CHAP
     * identifier.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    public RadiusAuthenticator(Controller controller) {
        super(controller);
    }

    @Override
    public Account verify(String username, Object credentials) {
        // A char[] becomes a String, any other object is converted with toString, and null stays
        // null, so it is rejected just below.
        String password = credentials instanceof char[] ? new String((char[]) credentials)
            : credentials != null ? credentials.toString() : null;
        if (username == null || password == null) {
            throw new AuthenticationFailedException("No credentials for " + username);
        }
        // PEAP is refused before any network traffic takes place.
        AuthMethod method = method();
        if (method == AuthMethod.PEAP) {
            throw new AuthenticationFailedException("RADIUS method PEAP is not supported by "
                + "this server, use PAP or CHAP (radius.auth)");
        }
        if (!accepted(username, password, method)) {
            throw new AuthenticationFailedException("Login failed for " + username
                + ". Rejected by RADIUS server");
        }
        // This is reached only after an Access-Accept, and it returns whatever the local account
        // lookup gives for the same username.
        return DAOProvider.getInstance(getController()).getAccountDAO()
            .findByUsername(username);
    }

    private AuthMethod method() {
        String value = ConfigurationServerEntry.RADIUS_METHOD.getValue(getController());
        try {
            // Trimmed and upper-cased before the lookup, so " chap " selects CHAP.
            return AuthMethod.valueOf(value.trim().toUpperCase());
        } catch (RuntimeException e) {
            // A missing value (the NullPointerException from trim) or an unknown name falls back
            // to PEAP, which verify then refuses.
            return AuthMethod.PEAP;
        }
    }

    /**
     * @return true if the RADIUS server answers Access-Accept, false for Access-Reject.
     */
    private boolean accepted(String username, String password, AuthMethod method) {
        String server = ConfigurationServerEntry.RADIUS_SERVER.getValue(getController());
        String secretValue = ConfigurationServerEntry.RADIUS_SHARED_SECRECT
            .getValue(getController());
        if (server == null || server.isBlank() || secretValue == null) {
            throw new AuthenticationFailedException("RADIUS server or shared secret not set");
        }
        String host = server.trim();
        int port = DEFAULT_PORT;
        // The port is split off only when there is exactly one colon and it is not the first
        // character. "radius.local:1645" gives host radius.local and port 1645, while "::1" has
        // several colons and keeps port 1812.
        int colon = host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(':') == colon) {
            port = Integer.parseInt(host.substring(colon + 1));
            host = host.substring(0, colon);
        }
        byte[] secret = secretValue.getBytes(StandardCharsets.UTF_8);
        int timeoutSeconds = ConfigurationServerEntry.RADIUS_TIMEOUT_SECONDS
            .getValueInt(getController());
        int retries = Math.max(0, ConfigurationServerEntry.RADIUS_RETRIES
            .getValueInt(getController()));

        // The authenticator and identifier are new for each call. The same packet is resent on
        // every retry, so any answer can be checked against them.
        byte[] authenticator = new byte[16];
        RANDOM.nextBytes(authenticator);
        int identifier = RANDOM.nextInt(256);
        byte[] request = request(identifier, authenticator, username, password, secret, method);

        try (DatagramSocket socket = new DatagramSocket()) {
            // The timeout is in milliseconds and at least one second, so a configured 0 waits 1000
            // ms.
            socket.setSoTimeout(Math.max(1, timeoutSeconds) * 1000);
            InetAddress address = InetAddress.getByName(host);
            // This makes retries + 1 attempts, so retries 2 sends the packet up to three times.
            for (int attempt = 0; attempt <= retries; attempt++) {
                socket.send(new DatagramPacket(request, request.length, address, port));
                byte[] buf = new byte[4096];
                DatagramPacket answer = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(answer);
                } catch (SocketTimeoutException e) {
                    logFine("No answer from RADIUS server " + server + " (try " + (attempt + 1)
                        + ")");
                    // A timeout uses up one attempt, and the same request is sent again.
                    continue;
                }
                byte[] response = Arrays.copyOf(buf, answer.getLength());
                // A reply counts only if it has the 20-byte header, echoes the request identifier
                // and carries a valid response authenticator. Otherwise it also uses up an
                // attempt.
                if (response.length < 20 || (response[1] & 0xFF) != identifier
                    || !validResponse(response, authenticator, secret))
                {
                    logWarning("Ignoring invalid answer of RADIUS server " + server);
                    continue;
                }
                int code = response[0] & 0xFF;
                if (code == ACCESS_ACCEPT) {
                    return true;
                }
                if (code == ACCESS_REJECT) {
                    return false;
                }
                // Any other code, such as an Access-Challenge, ends the loop as a failed login
                // without a retry.
                logWarning("Unexpected answer code " + code + " of RADIUS server " + server);
                return false;
            }
        } catch (IOException e) {
            // This also covers an unknown host from getByName and errors on send or receive.
            throw new AuthenticationFailedException("RADIUS server " + server
                + " not reachable: " + e);
        }
        // Reached only when every attempt timed out or got an invalid reply.
        throw new AuthenticationFailedException("RADIUS server " + server + " did not answer");
    }

    private static byte[] request(int identifier, byte[] authenticator, String username,
        String password, byte[] secret, AuthMethod method)
    {
        ByteArrayOutputStream attrs = new ByteArrayOutputStream();
        attribute(attrs, ATTR_USER_NAME, username.getBytes(StandardCharsets.UTF_8));
        byte[] pw = password.getBytes(StandardCharsets.UTF_8);
        if (method == AuthMethod.CHAP) {
            byte chapId = (byte) RANDOM.nextInt(256);
            // With no CHAP-Challenge attribute, the request authenticator serves as the challenge,
            // so the hash is MD5(chapId + password + authenticator).
            byte[] hash = md5(new byte[]{chapId}, pw, authenticator);
            byte[] value = new byte[17];
            value[0] = chapId;
            System.arraycopy(hash, 0, value, 1, 16);
            attribute(attrs, ATTR_CHAP_PASSWORD, value);
        } else {
            attribute(attrs, ATTR_USER_PASSWORD, hidePassword(pw, secret, authenticator));
        }
        byte[] a = attrs.toByteArray();
        // The header length is big-endian. With user "bob" and PAP password "secret", the
        // attributes take 5 + 18 bytes, so the length is 43, giving 0x00 and 0x2B.
        int length = 20 + a.length;
        byte[] packet = new byte[length];
        packet[0] = ACCESS_REQUEST;
        packet[1] = (byte) identifier;
        packet[2] = (byte) (length >> 8);
        packet[3] = (byte) length;
        System.arraycopy(authenticator, 0, packet, 4, 16);
        System.arraycopy(a, 0, packet, 20, a.length);
        return packet;
    }

    private static void attribute(ByteArrayOutputStream out, int type, byte[] value) {
        out.write(type);
        // The attribute length byte counts the type and length bytes as well, so a 17-byte CHAP
        // value is written with length 19.
        out.write(value.length + 2);
        out.write(value, 0, value.length);
    }

    /**
     * RFC 2865 5.2: the password padded to 16 bytes, each block XORed with MD5(secret + the
     * previous block), starting with the request authenticator.
     */
    private static byte[] hidePassword(byte[] password, byte[] secret, byte[] authenticator) {
        // The length is rounded up to whole 16-byte blocks and is at least 16: 0 or 16 bytes give
        // 16, and 17 bytes give 32. Arrays.copyOf pads with zero bytes.
        int len = Math.max(16, (password.length + 15) / 16 * 16);
        byte[] padded = Arrays.copyOf(password, len);
        byte[] result = new byte[len];
        byte[] previous = authenticator;
        for (int i = 0; i < len; i += 16) {
            byte[] b = md5(secret, previous);
            for (int j = 0; j < 16; j++) {
                result[i + j] = (byte) (padded[i + j] ^ b[j]);
            }
            // Each next key is MD5(secret + the previous hidden block), so the blocks are chained.
            previous = Arrays.copyOfRange(result, i, i + 16);
        }
        return result;
    }

    /**
     * RFC 2865 3: MD5(code + id + length + request authenticator + attributes + secret).
     */
    private static boolean validResponse(byte[] response, byte[] requestAuthenticator,
        byte[] secret)
    {
        byte[] check = response.clone();
        // The reply is hashed with the request authenticator in place of its own authenticator
        // field, as the server did when it built the reply.
        System.arraycopy(requestAuthenticator, 0, check, 4, 16);
        byte[] expected = md5(check, secret);
        return MessageDigest.isEqual(expected, Arrays.copyOfRange(response, 4, 20));
    }

    private static byte[] md5(byte[]... parts) {
        try {
            // MD5 must be present on every Java platform, so the catch below is not expected to
            // run.
            MessageDigest md = MessageDigest.getInstance("MD5");
            for (byte[] p : parts) {
                md.update(p);
            }
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "RADIUS authenticator";
    }
}
