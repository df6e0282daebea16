package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;

import java.io.IOException;
import java.net.http.HttpResponse;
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
    private final String admin;

    ApiTestServer(String name, String admin, String adminPassword, Properties settings)
        throws Exception
    {
        this.admin = admin + ":" + adminPassword;
        home = Files.createTempDirectory(Files.createDirectories(Path.of("target", "test-homes")),
            name).toAbsolutePath();
        settings.setProperty("plugin.webinterface.username", admin);
        settings.setProperty("plugin.webinterface.password", adminPassword);
        server = new TestServerInstance(home, settings);
        TestWeb.awaitUp(server);
    }

    String base() {
        return server.getWebURL();
    }

    /** @return the admin's credentials for {@link #call}. */
    String admin() {
        return admin;
    }

    /**
     * @param user "name:password" for Basic auth, "Bearer token", or null
     * @param form the url-encoded body of a POST
     */
    HttpResponse<String> call(String method, String path, String user, String form)
        throws IOException, InterruptedException
    {
        return TestWeb.send(server, method, path, user, form);
    }

    static String form(String... kv) {
        return TestWeb.form(kv);
    }

    @Override
    public void close() {
        server.close();
    }
}
