/*
 * Sends a server admin the Velocity source of one email template as JSON with content and
 * customized fields. The file name comes from resolveFilename. A file of that name in the custom
 * template directory wins; otherwise the source is read from the classpath under the default
 * templates path. When neither yields text, content is an empty string rather than null.
 */
package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.util.EmailTemplate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.app.Velocity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns the raw Velocity template source. Uses the custom template if it
 * exists, otherwise falls back to the default template resource.
 */
public class GetSourceAction extends AbstractEmailPreviewAction {

    public GetSourceAction(Controller controller) {
        super(controller);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp)
            throws IOException, JSONException {
        if (!checkPermissions(req, resp)) return;

        String filename = resolveFilename(req, resp);
        if (filename == null) return;

        Path customPath = getCustomTemplatePath(filename);
        boolean isCustomized = Files.exists(customPath);

        String content;
        if (isCustomized) {
            // Files.readString decodes as UTF-8, the same charset the default resource is decoded
            // with below.
            content = Files.readString(customPath);
        } else {
            content = readDefaultSource(filename);
        }

        JSONObject result = new JSONObject();
        result.put("content", content != null ? content : "");
        result.put("customized", isCustomized);
        resp.getWriter().write(result.toString());
    }

    private String readDefaultSource(String filename) throws IOException {
        String resourcePath = EmailTemplate.DEFAULT_TEMPLATES_PATH + "/" + filename;
        // Velocity's resource check runs first, and a null stream is still handled, so a missing
        // default gives null rather than an exception.
        if (!Velocity.resourceExists(resourcePath)) {
            return null;
        }
        try (InputStream is = getClass().getClassLoader()
                .getResourceAsStream(resourcePath)) {
            if (is == null) return null;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Reads in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((n = is.read(buf)) != -1) {
                bos.write(buf, 0, n);
            }
            return bos.toString(StandardCharsets.UTF_8);
        }
    }
}
