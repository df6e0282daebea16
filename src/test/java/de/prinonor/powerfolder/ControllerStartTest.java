package de.prinonor.powerfolder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.plugin.AbstractPFPlugin;
import de.prinonor.powerfolder.plugin.Plugin;
import de.prinonor.powerfolder.ui.preferences.PreferencesDialog;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Starts the Controller the way PowerFolderService does (command line, createController,
 * startConfig) on a config in a temp dir.
 */
class ControllerStartTest {

    @TempDir
    Path home;

    private String oldHome;

    private Controller controller;

    @BeforeEach
    void setUp() throws Exception {
        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        RecordingPlugin.started = 0;
        RecordingPlugin.stopped = 0;
    }

    @AfterEach
    void tearDown() {
        if (controller != null) {
            controller.shutdown();
        }
        System.setProperty("user.home", oldHome);
    }

    private void writeConfig(String plugins) throws Exception {
        Properties config = new Properties();
        config.setProperty("net.port", "0");
        config.setProperty("net.port.d2d", "0");
        config.setProperty("plugin.webinterface.port", "0");
        config.setProperty("ssl.port", "0");
        config.setProperty(ConfigurationEntry.PLUGINS.getConfigKey(), plugins);
        Path dir = Files.createDirectories(home.resolve(".PowerFolder"));
        try (OutputStream out = Files.newOutputStream(dir.resolve("test.config"))) {
            config.store(out, null);
        }
    }

    private Controller start() {
        Controller c = Controller.createController();
        c.startConfig(PowerFolder.parseCommandLine(new String[]{"-c", "test"}));
        return c;
    }

    @Test
    void startLoadsThePluginsOfTheConfig() throws Exception {
        writeConfig(RecordingPlugin.class.getName() + ",de.prinonor.powerfolder.NoSuchPlugin,"
            + PlainPlugin.class.getName());

        controller = start();

        assertTrue(controller.isStarted());
        assertEquals(home.resolve(".PowerFolder").resolve("test.config"),
            controller.getConfigFile());
        // The plugin that can't be loaded is left out, the others run.
        assertEquals(2, controller.getPluginManager().getPlugins().size());
        Plugin recording = controller.getPluginManager().findPluginByClass(RecordingPlugin.class);
        assertNotNull(recording);
        assertTrue(controller.getPluginManager().isEnabled(recording));
        assertEquals(1, RecordingPlugin.started);
        Plugin plain = AbstractPFPlugin.findPluginByClass(controller, PlainPlugin.class);
        assertTrue(plain instanceof PlainPlugin);
        assertTrue(((PlainPlugin) plain).running);
        assertNull(controller.getPluginManager().findPluginByClass(String.class));

        controller.shutdown();
        assertFalse(controller.isStarted());
        assertFalse(controller.isShuttingDown());
        assertEquals(1, RecordingPlugin.stopped);
        assertFalse(((PlainPlugin) plain).running);
    }

    @Test
    void aRestartKeepsTheNodeIdAndADisabledPluginStaysStopped() throws Exception {
        writeConfig(RecordingPlugin.class.getName());
        controller = start();
        String nodeId = controller.getMySelf().getId();
        ConfigurationEntry.PLUGINS_DISABLED.setValue(controller, RecordingPlugin.class.getName());
        controller.shutdownAndRequestRestart();
        assertTrue(controller.isRestartRequested());
        assertFalse(controller.isStarted());

        controller = start();
        assertEquals(nodeId, controller.getMySelf().getId());
        Plugin recording = controller.getPluginManager().findPluginByClass(RecordingPlugin.class);
        assertNotNull(recording);
        assertFalse(controller.getPluginManager().isEnabled(recording));
        assertEquals(1, RecordingPlugin.started);
    }

    /** A plugin of the program, created with the controller. */
    public static class RecordingPlugin extends AbstractPFPlugin {
        static int started;
        static int stopped;

        public RecordingPlugin(Controller controller) {
            super(controller);
        }

        @Override
        public String getName() {
            return "Recording";
        }

        @Override
        public String getDescription() {
            return "counts start and stop";
        }

        @Override
        public void start() {
            started++;
        }

        @Override
        public void stop() {
            stopped++;
        }
    }

    /** A plain plugin with a no-arg constructor. */
    public static class PlainPlugin implements Plugin {
        volatile boolean running;

        @Override
        public String getName() {
            return "Plain";
        }

        @Override
        public String getDescription() {
            return "plain plugin";
        }

        @Override
        public void start() {
            running = true;
        }

        @Override
        public void stop() {
            running = false;
        }

        @Override
        public boolean hasOptionsDialog() {
            return false;
        }

        @Override
        public void showOptionsDialog(PreferencesDialog prefDialog) {
        }
    }
}
