package de.prinonor.powerfolder.util;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats sizes and dates for pages, mails, reports and JSON, and parses the dates that come
 * back.
 */
public class Format {

    private static final String CANONICAL_DATE = "dd MMM yyyy";
    private static final String CANONICAL_DATE_TIME = "dd MMM yyyy HH:mm:ss";
    private static final String SHORT_DATE = "dd.MM.yyyy HH:mm";
    private static final String SHORT_TIME = "HH:mm";
    private static final String DATE_WITH_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ssXXX";
    private static final String[] JSON_DATES = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    private static final long KB = 1024L;
    private static final String[] UNITS = {"KB", "MB", "GB", "TB", "PB", "EB"};

    private Format() {
    }

    // Sizes *****************************************************************

    /**
     * @return the size with two decimals and unit, e.g. "1.50 MB"
     */
    public static String formatBytes(long bytes) {
        return formatBytes(bytes, "0.00");
    }

    /**
     * @return the size with at most one decimal and unit, e.g. "1.5 MB"
     */
    public static String formatBytesShort(long bytes) {
        return formatBytes(bytes, "0.#");
    }

    private static String formatBytes(long bytes, String pattern) {
        if (Math.abs(bytes) < KB) {
            return bytes + " Bytes";
        }
        double value = bytes;
        int unit = -1;
        while (Math.abs(value) >= KB && unit < UNITS.length - 1) {
            value /= KB;
            unit++;
        }
        DecimalFormat df = new DecimalFormat(pattern,
            DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        return df.format(value) + " " + UNITS[unit];
    }

    // Dates *****************************************************************

    /**
     * @return date and time, e.g. "18.12.2026 11:55"
     */
    public static String formatDateShort(Date date) {
        return formatDateShort(date, false);
    }

    /**
     * @param renderTodayYesterday
     *            write "Today"/"Yesterday" and the time for dates of these days
     * @return date and time, e.g. "18.12.2026 11:55"
     */
    public static String formatDateShort(Date date, boolean renderTodayYesterday) {
        if (date == null) {
            return "";
        }
        if (renderTodayYesterday) {
            int days = daysBefore(date);
            if (days == 0) {
                return "Today " + format(SHORT_TIME, date);
            } else if (days == 1) {
                return "Yesterday " + format(SHORT_TIME, date);
            }
        }
        return format(SHORT_DATE, date);
    }

    private static int daysBefore(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        for (int days = 0; days < 2; days++) {
            if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today
                    .get(Calendar.DAY_OF_YEAR))
            {
                return days;
            }
            today.add(Calendar.DAY_OF_YEAR, -1);
        }
        return -1;
    }

    /**
     * @return the date in canonical form, e.g. "18 Dec 2026"
     */
    public static String formatDateCanonical(Date date) {
        return format(CANONICAL_DATE, date);
    }

    /**
     * @return date and time in canonical form, e.g. "18 Dec 2026 11:55:44"
     */
    public static String formatDateWithTimeCanonical(Date date) {
        return format(CANONICAL_DATE_TIME, date);
    }

    /**
     * @return ISO 8601 date and time with offset, e.g. "2026-12-18T11:55:44+01:00"
     */
    public static String formatDateWithTimezone(Date date) {
        return format(DATE_WITH_TIMEZONE, date);
    }

    /**
     * Parses a date in canonical form, e.g. "18 Dec 2026".
     */
    public static Date parseDateCanonical(String str) throws ParseException {
        if (str == null) {
            throw new ParseException("No date", 0);
        }
        return parseStrict(CANONICAL_DATE, str.trim());
    }

    /**
     * @return true if the string is a date in canonical form
     */
    public static boolean isCanonicalDate(String str) {
        try {
            parseDateCanonical(str);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Parses an ISO 8601 date as JSON carries it, e.g. "2026-12-18T11:55:44.000Z" or
     * "2026-12-18".
     */
    public static Date parseJsonDate(String str) throws ParseException {
        if (str == null) {
            throw new ParseException("No date", 0);
        }
        String s = str.trim();
        for (String pattern : JSON_DATES) {
            try {
                return parseStrict(pattern, s);
            } catch (ParseException e) {
                // Next pattern
            }
        }
        throw new ParseException("Unparseable date: " + str, 0);
    }

    private static String format(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    private static Date parseStrict(String pattern, String str)
        throws ParseException
    {
        DateFormat df = new SimpleDateFormat(pattern, Locale.ENGLISH);
        df.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date date = df.parse(str, pos);
        if (date == null || pos.getIndex() != str.length()) {
            throw new ParseException("Unparseable date: " + str,
                pos.getErrorIndex() < 0 ? pos.getIndex() : pos.getErrorIndex());
        }
        return date;
    }
}
