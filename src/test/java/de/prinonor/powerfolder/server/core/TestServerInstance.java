package de.prinonor.powerfolder.server.core;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PowerFolder;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.ThreadLocalRandom;

/**
 * A server (controller with the server plugin) started the way PowerFolderService starts it, on
 * a config in a temp dir (user.home points there), a free loopback web port and the file
 * database below the config dir. Extra settings come from the caller.
 */
public final class TestServerInstance implements AutoCloseable, TestWeb.Target {

    private final String oldHome;
    private final int webPort;
    private Controller controller;

    public TestServerInstance(Path home, Properties settings) throws IOException {
        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        webPort = freePort();
        Properties config = new Properties();
        config.setProperty("net.port", String.valueOf(freePort()));
        config.setProperty("net.port.d2d", "0");
        config.setProperty("ssl.port", "0");
        config.setProperty("plugin.webinterface.port", String.valueOf(webPort));
        config.setProperty("web.base.url", getWebURL());
        config.setProperty("plugins", Server.class.getName());
        config.putAll(settings);
        Path dir = Files.createDirectories(home.resolve(".PowerFolder"));
        try (OutputStream out = Files.newOutputStream(dir.resolve("test.config"))) {
            config.store(out, null);
        }
        controller = Controller.createController();
        controller.startConfig(PowerFolder.parseCommandLine(new String[]{"-c", "test"}));
    }

    /**
     * Waits until the controller has stopped on a restart request ({@code /api/servers?action=restart})
     * and starts a new one on the same config, as PowerFolderService does.
     */
    public void awaitRestart() throws Exception {
        TestWeb.await(controller + " did not stop", () -> !controller.isStarted()
            && !controller.isShuttingDown());
        controller = Controller.createController();
        controller.startConfig(PowerFolder.parseCommandLine(new String[]{"-c", "test"}));
    }

    /**
     * A free port below the ephemeral range (32768 and up), where an outgoing connection could
     * take the port before the server binds it.
     */
    public static int freePort() throws IOException {
        for (int tries = 1;; tries++) {
            try (ServerSocket s = new ServerSocket(20000 + ThreadLocalRandom.current().nextInt(12000))) {
                return s.getLocalPort();
            } catch (IOException e) {
                if (tries == 100) {
                    throw e;
                }
            }
        }
    }

    public Controller getController() {
        return controller;
    }

    public Server getServer() {
        return Server.getInstance(controller);
    }

    @Override
    public String getWebURL() {
        return "http://127.0.0.1:" + webPort;
    }

    @Override
    public void close() {
        controller.shutdown();
        System.setProperty("user.home", oldHome);
    }
}
