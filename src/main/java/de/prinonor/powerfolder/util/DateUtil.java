package de.prinonor.powerfolder.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses dates from directories, identity providers and JSON.
 */
public class DateUtil {

    /** Forms of dates in directory and identity provider attributes. */
    private static final String[] ATTRIBUTE_DATES = {"yyyyMMddHHmmss'Z'",
        "yyyyMMddHHmmss.S'Z'", "yyyyMMddHHmm'Z'", "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "dd.MM.yyyy", "MM/dd/yyyy"};

    private DateUtil() {
    }

    /**
     * Parses a date as directories and identity providers write it: generalized time
     * ("20261218103000Z"), ISO 8601, "dd.MM.yyyy" or "MM/dd/yyyy".
     */
    public static Date parseDate(String str) throws ParseException {
        if (StringUtils.isBlank(str)) {
            throw new ParseException("No date", 0);
        }
        String s = str.trim();
        for (String pattern : ATTRIBUTE_DATES) {
            SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.ENGLISH);
            if (pattern.endsWith("'Z'")) {
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            df.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date date = df.parse(s, pos);
            if (date != null && pos.getIndex() == s.length()) {
                return date;
            }
        }
        throw new ParseException("Unparseable date: " + str, 0);
    }

    /**
     * @return the ISO 8601 date or date and time as Date, or null if blank
     * @throws DateTimeParseException
     *             if not blank and unparseable
     * @see #parseISODateTimeToInstant(String)
     */
    public static Date parseISODateTime(String str) {
        Instant instant = parseISODateTimeToInstant(str);
        if (instant == null && StringUtils.isNotBlank(str)) {
            throw new DateTimeParseException("Unparseable date: " + str, str, 0);
        }
        return instant == null ? null : Date.from(instant);
    }

    /**
     * Parses an ISO 8601 instant ("2026-12-18T10:30:00Z"), date and time with offset, local
     * date and time or date (in the zone of this system), or milliseconds since the epoch.
     *
     * @return the instant, or null if blank or unparseable
     */
    public static Instant parseISODateTimeToInstant(String str) {
        if (StringUtils.isBlank(str)) {
            return null;
        }
        String s = str.trim();
        if (s.matches("\\d{9,}")) {
            return Instant.ofEpochMilli(Long.parseLong(s));
        }
        try {
            return OffsetDateTime.parse(s).toInstant();
        } catch (DateTimeParseException e) {
            // Next form
        }
        try {
            return LocalDateTime.parse(s).atZone(ZoneId.systemDefault())
                .toInstant();
        } catch (DateTimeParseException e) {
            // Next form
        }
        try {
            return LocalDate.parse(s).atStartOfDay(ZoneId.systemDefault())
                .toInstant();
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
