/*
 * Polls a configured URL for the latest release version and reports the outcome to an
 * UpdaterHandler. installPeriodicalUpdateCheck registers a repeating task with the Controller.
 * Each run asks the handler whether to check, then check reads the URL setting and fetches the
 * first line over HTTP. That line is compared with the version in this package's manifest. A blank
 * URL, a failed fetch or a blank first line ends the run without any handler call, and only the
 * failed fetch is logged, at FINE.
 */
package de.prinonor.powerfolder.util.update;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

/**
 * Checks for new releases: reads the release version from the URL of the setting
 * "update.version.url" (its first line) and compares it with the version of this program.
 */
public class Updater {

    private static final Logger LOG = Logger.getLogger(Updater.class.getName());

    /**
     * The first run comes after one minute, then one every 24 hours (86,400,000 ms).
     */
    private static final long FIRST_CHECK_DELAY_MS = 60L * 1000;
    private static final long CHECK_PERIOD_MS = 24L * 60 * 60 * 1000;
    /**
     * Used for both the connect and the read, so a stalled server ends the run with an IOException
     * instead of blocking the scheduled task.
     */
    private static final int TIMEOUT_MS = 30 * 1000;

    private Updater() {
    }

    /**
     * Checks once a day, the first time a minute after the call. Does nothing if no update URL
     * is set.
     */
    public static void installPeriodicalUpdateCheck(Controller controller,
        UpdaterHandler handler)
    {
        controller.scheduleAndRepeat(() -> {
            // The handler is asked at every run, so it can pause checks without the task being
            // removed.
            if (handler.shouldCheckForNewVersion()) {
                check(controller, handler);
            }
        }, FIRST_CHECK_DELAY_MS, CHECK_PERIOD_MS);
    }

    private static void check(Controller controller, UpdaterHandler handler) {
        // The setting is read at each run, so a changed URL takes effect at the next check.
        String url = ConfigurationEntry.UPDATE_VERSION_URL.getValue(controller);
        if (StringUtils.isBlank(url)) {
            return;
        }
        String release;
        try {
            release = readFirstLine(url);
        } catch (IOException e) {
            LOG.fine("Unable to check for new version at " + url + ": " + e);
            return;
        }
        if (StringUtils.isBlank(release)) {
            return;
        }
        UpdaterEvent event = new UpdaterEvent(release);
        // Comes from the manifest's Implementation-Version. When it is null, for instance when
        // running from plain class folders, the else branch reports no new release.
        String own = Updater.class.getPackage().getImplementationVersion();
        if (own != null && Util.compareVersions(release, own)) {
            LOG.info("New release available: " + release + " (this is " + own + ")");
            handler.newReleaseAvailable(event);
        } else {
            handler.noNewReleaseAvailable(event);
        }
    }

    private static String readFirstLine(String url) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setConnectTimeout(TIMEOUT_MS);
        con.setReadTimeout(TIMEOUT_MS);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(con
            .getInputStream(), StandardCharsets.UTF_8)))
        {
            String line = in.readLine();
            // Only the first line counts, with surrounding whitespace trimmed.
            return line == null ? null : line.trim();
        } finally {
            // Disconnect runs even when opening or reading the stream throws.
            con.disconnect();
        }
    }
}
