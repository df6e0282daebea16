/*
 * Captures standard output while CallingCodes.main runs with no arguments. It compares the output,
 * with carriage returns removed so any platform's line endings match, to three codes, one per
 * line.
 */
package de.prinonor.powerfolder.server.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class CallingCodesTest {

    @Test
    void mainPrintsTheCallingCodesOfItsExamples() {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            CallingCodes.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        assertEquals("+33\n+39\n+44\n", out.toString(StandardCharsets.UTF_8).replace("\r", ""));
    }
}
