package de.prinonor.ikarus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of the scan server to one uploaded file: JSON with "infected" (boolean) and,
 * for an infected file, the "signature" found. The stream is read completely here.
 */
public class Result {

    private final boolean infected;
    private final String signature;

    public Result(InputStream content) throws IOException {
        String body = new String(content.readAllBytes(), StandardCharsets.UTF_8);
        try {
            JSONObject json = new JSONObject(body);
            infected = json.getBoolean("infected");
            signature = json.optString("signature", null);
        } catch (JSONException e) {
            throw new IOException("Unexpected answer of scan server: " + body, e);
        }
    }

    public boolean isInfected() {
        return infected;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return infected ? "infected (" + signature + ")" : "clean";
    }
}
