/*
 * Launches a main class in a child JVM and captures its exit code, standard output and standard
 * error as strings for assertions. java builds the command from this JVM's java.home and class
 * path and runs it in the given working directory. It waits up to two minutes and deletes its
 * temporary capture files whether the run succeeds or not.
 */
package de.prinonor.powerfolder.cli;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs a command-line tool the way its users do: its own JVM, the program's classpath, a
 * working directory of the test's choosing (the tools read and write files there).
 */
public final class ToolRun {

    public final int exitCode;
    public final String out;
    public final String err;

    private ToolRun(int exitCode, String out, String err) {
        this.exitCode = exitCode;
        this.out = out;
        this.err = err;
    }

    public static ToolRun java(Path workDir, List<String> jvmArgs, Class<?> mainClass,
        String... args) throws IOException, InterruptedException
    {
        List<String> command = new ArrayList<>();
        // The tool runs on the same Java installation as the tests.
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator
            + "java");
        command.addAll(jvmArgs);
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add(mainClass.getName());
        command.addAll(Arrays.asList(args));
        // Output goes to temp files rather than pipes, so a tool that writes a lot cannot block on
        // a full pipe buffer while waitFor waits.
        Path out = Files.createTempFile("tool", ".out");
        Path err = Files.createTempFile("tool", ".err");
        try {
            Process process = new ProcessBuilder(command).directory(workDir.toFile())
                .redirectOutput(out.toFile()).redirectError(err.toFile()).start();
            if (!process.waitFor(120, TimeUnit.SECONDS)) {
                // A tool still running after 120 s is killed, and the run fails instead of hanging
                // the test.
                process.destroyForcibly();
                throw new IllegalStateException(mainClass.getName() + " did not end");
            }
            // Both streams are read and decoded as UTF-8 only after the process has ended.
            return new ToolRun(process.exitValue(), Files.readString(out, StandardCharsets.UTF_8),
                Files.readString(err, StandardCharsets.UTF_8));
        } finally {
            Files.deleteIfExists(out);
            Files.deleteIfExists(err);
        }
    }
}
