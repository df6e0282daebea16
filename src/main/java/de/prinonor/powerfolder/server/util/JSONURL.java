package de.prinonor.powerfolder.server.util;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reads the body of an URL, as text or as a JSON object.
 */
public class JSONURL {

    private static final int TIMEOUT = 30 * 1000;

    private final String url;

    public JSONURL(String url) {
        this.url = url;
    }

    /**
     * @return the body of a GET on the URL
     * @throws IOException if it can't be read or the answer is not 200
     */
    public String getContent() throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setConnectTimeout(TIMEOUT);
        con.setReadTimeout(TIMEOUT);
        try {
            int code = con.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("Response " + code + " from " + url);
            }
            try (InputStream in = con.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
        } finally {
            con.disconnect();
        }
    }

    public JSONObject getObject() throws IOException {
        return new JSONObject(getContent());
    }
}
