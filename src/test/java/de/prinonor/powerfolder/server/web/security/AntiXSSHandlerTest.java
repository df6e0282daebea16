package de.prinonor.powerfolder.server.web.security;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.prinonor.powerfolder.cli.ToolRun;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The handler's main as the README runs it. */
class AntiXSSHandlerTest {

    @TempDir
    Path dir;

    @Test
    void mainPrintsTheWelcomeTitleAndItsEscapedForms() throws Exception {
        ToolRun run = ToolRun.java(dir, List.of(), AntiXSSHandler.class);
        assertEquals(0, run.exitCode, run.err);
        // The account's language de has no translation, so the English title stands in; it holds
        // nothing that JavaScript or HTML escape
        assertEquals("Welcome user@mail.example PowerFolder\n".repeat(4), run.out.replace("\r", ""));
    }
}
