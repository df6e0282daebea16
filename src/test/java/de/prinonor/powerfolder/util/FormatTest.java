package de.prinonor.powerfolder.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class FormatTest {

    @Test
    void sizes() {
        assertEquals("512 Bytes", Format.formatBytesShort(512));
        assertEquals("1.5 KB", Format.formatBytesShort(1536));
        assertEquals("2 GB", Format.formatBytesShort(2L * 1024 * 1024 * 1024));
        assertEquals("1.50 MB", Format.formatBytes(1024 * 1024 * 3 / 2));
    }

    @Test
    void canonicalDateRoundTrips() throws ParseException {
        Date date = new GregorianCalendar(2026, Calendar.DECEMBER, 18).getTime();
        String canonical = Format.formatDateCanonical(date);
        assertEquals("18 Dec 2026", canonical);
        assertTrue(Format.isCanonicalDate(canonical));
        assertEquals(date, Format.parseDateCanonical(canonical));
    }

    @Test
    void jsonDateIsNoCanonicalDate() throws ParseException {
        assertFalse(Format.isCanonicalDate("2026-12-18T10:00:00Z"));
        assertEquals(1797588000000L, Format.parseJsonDate("2026-12-18T10:00:00Z").getTime());
        assertThrows(ParseException.class, () -> Format.parseDateCanonical("18 Dec 2026 x"));
    }
}
