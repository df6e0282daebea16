/*
 * Builds one multipart/form-data POST in a fixed order. The constructor opens the connection and
 * its output stream, addFormField and addFilePart each append one part, and finish writes the
 * closing boundary, sends the request and returns the response lines. Text goes through a
 * PrintWriter in the chosen charset, while file bytes are copied straight to the underlying
 * stream. Because both share one output, each must be flushed before the other writes. An instance
 * serves a single request, and nothing can be added after finish.
 */
package de.prinonor.powerfolder.server.util;

import de.prinonor.powerfolder.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * POSTs form fields and files as multipart/form-data, with HTTP Basic authentication.
 */
public class MultipartUtility {

    /**
     * Multipart framing requires CRLF line ends, whatever the platform line separator is.
     */
    private static final String LINE = "\r\n";

    /**
     * The boundary is taken from the current time in milliseconds. It must not appear inside any
     * field value or file, or the receiving parser would end the part there.
     */
    private final String boundary = "----pf" + System.currentTimeMillis();
    private final String charset;
    private final HttpURLConnection con;
    private final OutputStream out;
    private final PrintWriter writer;

    public MultipartUtility(String requestURL, String charset, String username, String password)
        throws IOException
    {
        this.charset = charset;
        con = (HttpURLConnection) new URL(requestURL).openConnection();
        con.setUseCaches(false);
        con.setDoOutput(true);
        con.setDoInput(true);
        con.setRequestMethod("POST");
        con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // With a null username no Authorization header is sent. A null password is sent as empty,
        // so username "bob" yields the Base64 of "bob:".
        if (username != null) {
            String s = username + ':' + (password != null ? password : "");
            con.setRequestProperty("Authorization", "Basic " + Base64.encodeBytes(s.getBytes("UTF-8")));
        }
        // Every request property has to be set before this line, because headers can no longer be
        // changed once the output stream is opened.
        out = con.getOutputStream();
        writer = new PrintWriter(new OutputStreamWriter(out, charset), true);
    }

    public void addFormField(String name, String value) {
        writer.append("--").append(boundary).append(LINE);
        writer.append("Content-Disposition: form-data; name=\"").append(name).append('"').append(LINE);
        writer.append("Content-Type: text/plain; charset=").append(charset).append(LINE);
        writer.append(LINE).append(value).append(LINE);
        writer.flush();
    }

    public void addFilePart(String fieldName, Path file) throws IOException {
        String fileName = file.getFileName().toString();
        writer.append("--").append(boundary).append(LINE);
        writer.append("Content-Disposition: form-data; name=\"").append(fieldName)
            .append("\"; filename=\"").append(fileName).append('"').append(LINE);
        writer.append("Content-Type: application/octet-stream").append(LINE);
        writer.append(LINE);
        // The part headers must leave the writer before Files.copy writes to the raw stream;
        // otherwise the file bytes would come out ahead of them.
        writer.flush();
        Files.copy(file, out);
        out.flush();
        // The CRLF after the file content ends the part before the next boundary starts.
        writer.append(LINE);
        writer.flush();
    }

    /**
     * Ends the request and reads the answer.
     *
     * @return the lines of the response body
     * @throws IOException if the server does not answer 200
     */
    public List<String> finish() throws IOException {
        // The closing boundary carries two trailing dashes. Closing the writer also closes the
        // request body before the status is read.
        writer.append("--").append(boundary).append("--").append(LINE);
        writer.close();
        try {
            // Any status other than 200, including other 2xx codes, raises an IOException.
            int status = con.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server returned status: " + status);
            }
            List<String> response = new ArrayList<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(con.getInputStream(), charset))) {
                String line;
                while ((line = r.readLine()) != null) {
                    response.add(line);
                }
            }
            return response;
        } finally {
            // Disconnecting in finally releases the connection on both the error path and the
            // success path.
            con.disconnect();
        }
    }
}
