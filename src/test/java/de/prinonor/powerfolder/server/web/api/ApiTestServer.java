package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * The server of an API job test: a {@link TestServerInstance} below target/ (the server refuses
 * folder bases and storages in temp directories) with the given admin, called over HTTP once
 * /testavailability answers.
 */
final class ApiTestServer implements AutoCloseable {

    final TestServerInstance server;
    final Path home;

    ApiTestServer(String name, String admin, String adminPassword, Properties settings)
        throws Exception
    {
        home = Files.createTempDirectory(Files.createDirectories(Path.of("target", "test-homes")),
            name).toAbsolutePath();
        settings.setProperty("plugin.webinterface.username", admin);
        settings.setProperty("plugin.webinterface.password", adminPassword);
        server = new TestServerInstance(home, settings);
        TestWeb.awaitUp(server);
    }

    @Override
    public void close() {
        server.close();
    }
}
