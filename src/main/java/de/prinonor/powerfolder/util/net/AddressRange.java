/*
 * Parses textual IP ranges into an inclusive pair of first and last address bytes and tests
 * addresses against that pair. parseRange picks the form by looking first for a dash, then a
 * slash, then an asterisk, and otherwise takes a single address. Every form ends in the same start
 * and end arrays. compare reads these as unsigned big-endian numbers; parsing and contains both
 * use it. So a range holds every address of the same length that lies numerically between its
 * ends.
 */
package de.prinonor.powerfolder.util.net;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.regex.Pattern;

/**
 * A range of IP addresses, parsed from "1.2.3.4" (one address), "1.2.3.0-1.2.3.255" (first and
 * last), "10.0.0.0/8" (prefix) or "192.168.*.*" (wildcard octets). IPv6 addresses work in the
 * first three forms.
 */
public class AddressRange {

    /**
     * Admits only hex digits, dots and colons, so a host name with letters other than a to f fails
     * before InetAddress is asked.
     */
    private static final Pattern LITERAL = Pattern.compile("[0-9A-Fa-f.:]+");

    /**
     * Both ends come from InetAddress.getAddress or are built the same length, 4 bytes for IPv4 or
     * 16 for IPv6, and start is numerically no greater than end.
     */
    private final byte[] start;
    private final byte[] end;

    private AddressRange(byte[] start, byte[] end) {
        this.start = start;
        this.end = end;
    }

    /**
     * @throws ParseException
     *             if the text is no range in one of the forms above
     */
    public static AddressRange parseRange(String range) throws ParseException {
        // Null and blank text are refused with offset 0 before any form is tried.
        if (range == null || range.trim().isEmpty()) {
            throw new ParseException("Empty address range", 0);
        }
        String s = range.trim();
        int dash = s.indexOf('-');
        // A dash at position 0 is not taken as a separator; such text falls through and fails in
        // parseAddress, since the pattern has no dash.
        if (dash > 0) {
            byte[] from = parseAddress(s.substring(0, dash).trim(), 0);
            // The error offset for the second address points just past the dash.
            byte[] to = parseAddress(s.substring(dash + 1).trim(), dash + 1);
            if (from.length != to.length || compare(from, to) > 0) {
                throw new ParseException("Invalid address range: " + s, dash);
            }
            return new AddressRange(from, to);
        }
        int slash = s.indexOf('/');
        if (slash > 0) {
            byte[] base = parseAddress(s.substring(0, slash).trim(), 0);
            int bits;
            try {
                bits = Integer.parseInt(s.substring(slash + 1).trim());
            } catch (NumberFormatException e) {
                throw new ParseException("Invalid prefix length: " + s, slash + 1);
            }
            // The prefix may cover the whole address: 0 to 32 bits for IPv4, 0 to 128 for IPv6.
            if (bits < 0 || bits > base.length * 8) {
                throw new ParseException("Invalid prefix length: " + s, slash + 1);
            }
            byte[] from = base.clone();
            byte[] to = base.clone();
            for (int i = bits; i < base.length * 8; i++) {
                int mask = 0x80 >> (i % 8);
                from[i / 8] &= (byte) ~mask;
                to[i / 8] |= (byte) mask;
            }
            return new AddressRange(from, to);
        }
        if (s.contains("*")) {
            String[] octets = s.split("\\.");
            if (octets.length != 4) {
                throw new ParseException("Invalid wildcard range: " + s, 0);
            }
            byte[] from = new byte[4];
            byte[] to = new byte[4];
            for (int i = 0; i < 4; i++) {
                if (octets[i].equals("*")) {
                    from[i] = 0;
                    to[i] = (byte) 255;
                } else {
                    byte b = parseOctet(octets[i], s);
                    from[i] = b;
                    to[i] = b;
                }
            }
            return new AddressRange(from, to);
        }
        // Without a separator the text is a single address, and the same array serves as both
        // ends.
        byte[] address = parseAddress(s, 0);
        return new AddressRange(address, address);
    }

    /**
     * @return true if the address lies in this range
     */
    public boolean contains(InetAddress address) {
        // An address of the other family never matches, because a 4-byte IPv4 array and a 16-byte
        // IPv6 array differ in length.
        byte[] a = address.getAddress();
        if (a.length != start.length) {
            return false;
        }
        return compare(start, a) <= 0 && compare(a, end) <= 0;
    }

    private static byte parseOctet(String octet, String range)
        throws ParseException
    {
        try {
            // Only plain decimal parses, so text such as '0x1' or ' 1' fails here and also becomes
            // a ParseException.
            int value = Integer.parseInt(octet);
            if (value < 0 || value > 255) {
                throw new ParseException("Invalid octet in " + range, 0);
            }
            return (byte) value;
        } catch (NumberFormatException e) {
            throw new ParseException("Invalid octet in " + range, 0);
        }
    }

    /**
     * Parses an IP literal; never asks the DNS.
     */
    private static byte[] parseAddress(String address, int offset)
        throws ParseException
    {
        if (!LITERAL.matcher(address).matches()) {
            throw new ParseException("Not an IP address: " + address, offset);
        }
        // Text without a colon must split into exactly four parts. The -1 limit keeps trailing
        // empty parts, so '1.2.3.4.' counts five and is refused.
        if (address.indexOf(':') < 0 && address.split("\\.", -1).length != 4) {
            throw new ParseException("Not an IP address: " + address, offset);
        }
        try {
            // A literal that InetAddress cannot resolve still surfaces as a ParseException at the
            // given offset.
            return InetAddress.getByName(address).getAddress();
        } catch (UnknownHostException e) {
            throw new ParseException("Not an IP address: " + address, offset);
        }
    }

    private static int compare(byte[] a, byte[] b) {
        // Signum 1 reads the bytes as an unsigned magnitude, so 0xFF sorts above 0x7F even though
        // the signed byte is -1.
        return new BigInteger(1, a).compareTo(new BigInteger(1, b));
    }

    @Override
    public String toString() {
        try {
            return InetAddress.getByAddress(start).getHostAddress() + '-'
                + InetAddress.getByAddress(end).getHostAddress();
        } catch (UnknownHostException e) {
            return super.toString();
        }
    }
}
