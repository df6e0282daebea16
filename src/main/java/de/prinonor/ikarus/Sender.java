/*
 * Uploads one disk file to the IKARUS scan server set in the controller's configuration and wraps
 * the server's reply in a Result. The constructor reads the server URL once and creates one
 * minimal HTTP client that every send call reuses. send streams the file as a multipart POST,
 * reads the response entity and closes the response before it returns.
 */
package de.prinonor.ikarus;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

public class Sender extends Loggable {
    /**
     * Read once in the constructor, so later configuration changes do not reach an existing
     * Sender.
     */
    private String scanServerURL;
    private CloseableHttpClient httpClient;

    public Sender(Controller controller) {
        httpClient = HttpClients.createMinimal();
        scanServerURL = ConfigurationServerEntry.IKARUS_SCANSERVER_URL.getValue(controller);
    }

    public Result send(final Path diskFile) throws IOException {
        CloseableHttpResponse response = null;
        try (final InputStream is = new BufferedInputStream(Files.newInputStream(diskFile))) {
            // Reports the real file size so the multipart entity has a known length; on an
            // IOException it logs and returns -1, which HttpClient treats as an unknown length.
            final InputStreamBody body = new InputStreamBody(is, ContentType.APPLICATION_OCTET_STREAM, diskFile.getFileName().toString()) {
                 @Override
                 public long getContentLength() {
                     try {
                         return Files.size(diskFile);
                     } catch (IOException e) {
                         logWarning("Unable to read source file: " + diskFile + ". " + e);
                         return -1;
                     }
                 }
             };
            // RFC6532 mode permits UTF-8 in the part headers, so non-ASCII file names are kept;
            // the file goes under the form field up_file.
            final HttpEntity httpEntity = MultipartEntityBuilder.create()
                    .setMode(HttpMultipartMode.RFC6532)
                    .addPart("up_file", body)
                    .build();
            final HttpPost httPost = new HttpPost(scanServerURL);

            httPost.setEntity(httpEntity);

            response = httpClient.execute(httPost);
            final HttpEntity responseEntity = response.getEntity();
            // Null when the reply has no entity or no content; the Result is built from the
            // content before the finally block closes the response.
            final InputStream content = responseEntity != null ? responseEntity.getContent() : null;
            return content != null ? new Result(content) : null;
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }
}
