/*
 * Builds a JSON object of file details with of and then, through happened, posts it to the URL
 * read from its configuration entry, either in the calling thread or as an IO task. Parameters
 * accumulate in one object, so calling of for a second file overwrites the same keys, and
 * subclasses can add more with addParameter. Connection failures and error answers are only logged
 * as warnings and never reach the caller.
 */
package de.prinonor.powerfolder.event.api;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.light.FileInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Event of the event API: collects parameters about a file and, when it happened, posts them as
 * JSON to the URL of its configuration entry.
 */
public class DownloadedFile extends PFComponent {
    private final ConfigurationEntry urlEntry;
    private final JSONObject parameters = new JSONObject();

    protected DownloadedFile(Controller controller, ConfigurationEntry urlEntry) {
        super(controller);
        this.urlEntry = urlEntry;
    }

    protected void addParameter(String name, Object value) {
        parameters.put(name, value);
    }

    /**
     * Returns this so a caller can chain of and happened in one expression.
     */
    public DownloadedFile of(FileInfo fileInfo) {
        addParameter("folderID", fileInfo.getFolderInfo().getId());
        addParameter("folderName", fileInfo.getFolderInfo().getName());
        addParameter("relativeName", fileInfo.getRelativeName());
        addParameter("fileName", fileInfo.getFilenameOnly());
        addParameter("size", fileInfo.getSize());
        return this;
    }

    /**
     * @param async send on the IO provider instead of the calling thread.
     */
    public void happened(boolean async) {
        if (async) {
            // With async true the method returns at once and send runs later on the IO provider,
            // so any failure shows only in the log.
            getController().getIOProvider().startIO(this::send);
        } else {
            send();
        }
    }

    private void send() {
        // The URL is read when sending, so a configuration change made after of still takes
        // effect.
        String url = urlEntry.getValue(getController());
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = con.getOutputStream()) {
                out.write(parameters.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = con.getResponseCode();
            // Codes of 300 and above, redirects included, count as failures, but only a warning is
            // logged.
            if (code >= 300) {
                logWarning("Event API " + url + " answered " + code);
            }
            con.disconnect();
        } catch (IOException e) {
            logWarning("Unable to send event to " + url + ": " + e);
        }
    }
}
