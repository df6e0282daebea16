/*
 * Runs the controller as an operating-system service under the Java Service Wrapper. main hands an
 * instance to WrapperManager, whose start callback points user.home at the service directory,
 * enables all-users configuration and launches a background thread. That thread builds and starts
 * the controller, stops the wrapper with exit code 1 if startup fails, then polls until the
 * controller stops. If a restart was requested, it rebuilds the controller from the same
 * arguments. stop shuts down the shared static controller and waits for it.
 */
package de.prinonor.powerfolder;

import de.prinonor.powerfolder.pro.service.SystemServicePlugin;
import de.prinonor.powerfolder.util.logging.Loggable;

import org.apache.commons.cli.CommandLine;
import org.tanukisoftware.wrapper.WrapperListener;
import org.tanukisoftware.wrapper.WrapperManager;

public class PowerFolderService extends Loggable implements WrapperListener {

    /**
     * Shared between the controller thread and stop(). It stays null until the thread creates a
     * controller, and is null again briefly during a restart.
     */
    private static Controller controller = null;

    protected PowerFolderService() {
    }

    @Override
    public Integer start(final String[] args) {
        // Asks the wrapper to wait up to 20000 ms for startup before treating it as hung.
        WrapperManager.signalStarting(20000);
        // Set before any controller exists, so code reading user.home afterwards sees the service
        // directory.
        System.setProperty("user.home",
                SystemServicePlugin.getServiceDir().toAbsolutePath().toString());
        Feature.CONFIGURATION_ALL_USERS.enable();
        Thread controllerThread = new Thread() {
            @Override
            public void run() {
                Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                    throwable.printStackTrace();
                    logSevere("Exception in " + thread + ": " + throwable.toString(), throwable);
                });

                WrapperManager.log(2, "Starting PowerFolder as Service");
                // If a controller already exists, the thread exits rather than starting a second
                // one.
                if (controller != null) {
                    return;
                }
                CommandLine line = PowerFolder.parseCommandLine(args);
                controller = Controller.createController();
                try {
                    controller.startConfig(line);
                    // A controller that is already shutting down also counts as started, so it is
                    // not reported as a failure.
                    if (controller.isStarted() || controller.isShuttingDown()) {
                        // good
                    } else {
                        failServiceStart("configuration did not reach the started state", null);
                        return;
                    }
                } catch (Throwable e) {
                    failServiceStart("an exception was thrown during start", e);
                    return;
                }

                // anchor here & wait for controller shutdown/restart
                int iterationCount = 0;
                boolean restart;
                do {
                    // Polls every 400 ms. The loop ends once the controller is neither started nor
                    // shutting down, and the restart flag then decides whether to rebuild it or
                    // let the thread end.
                    while (controller.isStarted() || controller.isShuttingDown()) {
                        try {
                            Thread.sleep(400L);
                        } catch (InterruptedException e) {
                            logWarning(e);
                            return;
                        }
                    }
                    restart = controller.isRestartRequested();
                    if (restart) {
                        // Restart PF
                        for (Thread ct : Thread.getAllStackTraces().keySet()) {
                            // Threads are matched only by these name prefixes and interrupted
                            // before the new controller is built.
                            if (ct.getName().startsWith("PoolThread")
                                    || ct.getName().startsWith("Reconnector")
                                    || ct.getName().startsWith("ConHandler")) {
                                ct.interrupt();
                            }
                        }
                        WrapperManager.log(2, "Restarting controller");
                        System.out
                                .println("------------ PowerFolder 29.0.35 " + "restarting ------------");
                        // While the field is null, a concurrent stop() finds no controller and
                        // skips the shutdown.
                        controller = null;
                        System.gc();
                        CommandLine restartLine =
                                PowerFolder.parseCommandLine(args);
                        controller = Controller.createController();
                        // Unlike the first start, this call has no try block, so an exception here
                        // reaches the default handler set above and ends the thread.
                        controller.startConfig(restartLine);
                    }
                } while (restart);
            }
        };

        controllerThread.start();

        // Returning null tells the wrapper that start succeeded and the JVM should keep running.
        return null;
    }

    private void failServiceStart(String reason, Throwable cause) {
        String message = "PowerFolder Controller failed to start: " + reason
                + ". See the controller log under "
                + SystemServicePlugin.getServiceDir().toAbsolutePath()
                + " for the cause.";
        if (cause != null) {
            logSevere(message, cause);
        } else {
            logSevere(message);
        }
        WrapperManager.log(5, message);
        // Exit code 1 marks the failed start to the wrapper.
        WrapperManager.stop(1);
    }

    @Override
    public int stop(int code) {
        WrapperManager.log(2, "Service is shutting down.");
        if (controller != null) {
            controller.shutdown();
            try {
                // Waits in 200 ms steps. An interrupt ends the wait early, and the given code is
                // returned unchanged.
                while (controller.isShuttingDown()) {
                    Thread.sleep(200);
                }
            } catch (InterruptedException e) {
            }
        }
        return code;
    }

    @Override
    public void controlEvent(int event) {
        // Under a native wrapper, events are left to the wrapper. Otherwise only events 200, 201
        // and 203 stop the JVM.
        if (WrapperManager.isControlledByNativeWrapper()) {
            // Do nothing;
        } else if (event == 200 || event == 201 ||
                event == 203) {
            WrapperManager.stop(0);
        }
    }

    public static void main(final String[] args) {
        WrapperManager.start( new PowerFolderService(), args );
    }
}
