/*
 * Parses a mail delivery receipt. It locates the header block of the original message inside the
 * receipt text, takes the first TO recipient from it, and sets a success flag from the lines that
 * follow the first "error" in the text. All parsing runs once, from the constructor. Problems are
 * logged, and they leave the recipient null, the flag false, or both.
 */
package de.prinonor.powerfolder.server.helpers;

import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.io.ByteArrayInputStream;
import java.io.LineNumberReader;
import java.io.StringReader;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.internet.MimeMessage;

public class MailReceiptParser extends Loggable {

    /**
     * Text that directly precedes the embedded headers of the original message.
     */
    private static final String ORIGINAL_HEADER_MARKER
            = "--- The header of the original message is following. ---";

    /**
     * Matched case-sensitively as the first occurrence anywhere in the content.
     */
    private static final String ERROR_MARKER = "error";

    private MimeMessage receivedMessage;

    private MimeMessage originalMessage;

    private String recipient;

    /**
     * Stays false unless the two lines after the error marker are reached and match.
     */
    private boolean success;

    public MailReceiptParser(MimeMessage message) {
        Reject.ifNull(message, "Message is null");
        receivedMessage = message;
        // Parsing happens here, so the getters reflect the result as soon as the object exists.
        parseReceipt();
    }

    private void parseReceipt() {
        String content = null;
        try {
            Object rawContent = receivedMessage.getContent();

            // Any content other than a plain string, such as multipart content, ends parsing with
            // nothing set.
            if (!(rawContent instanceof String)) {
                logWarning("Content not string. is: " + rawContent);
                return;
            }

            content = (String) receivedMessage.getContent();

            int idx = content.indexOf(ORIGINAL_HEADER_MARKER);
            // A marker at index 0 is treated as not found, just like a missing one.
            if (idx <= 0) {
                logWarning("Original message separator not found: " + rawContent);
                return;
            }
            String originalMessagePart = content.substring(idx
                    + ORIGINAL_HEADER_MARKER.length());
            originalMessagePart = originalMessagePart.trim();

            ByteArrayInputStream bin = new ByteArrayInputStream(
                    originalMessagePart.getBytes("UTF-8"));
            // The header text is parsed as a MIME message with a null session.
            originalMessage = new MimeMessage(null, bin);
            Address[] addresses = originalMessage
                    .getRecipients(Message.RecipientType.TO);
            // Only the first TO address is kept. A message without a TO header makes getRecipients
            // return null, and the resulting exception is logged by the catch below.
            recipient = addresses[0].toString();

            idx = content.indexOf(ERROR_MARKER);
            if (idx <= 0) {
                logWarning("No error found in msg");
                return;
            }
            String error = content.substring(idx);
            error = error.trim();

            LineNumberReader lnr = new LineNumberReader(new StringReader(error));
            // The skipped line is the one that starts with the error marker.
            lnr.readLine(); // skip first line;
            String line1 = lnr.readLine();
            String line2 = lnr.readLine();

            // Example: a line1 of "550 user unknown" sets the flag to true. If there are fewer
            // than two lines after the marker line, a line is null, and the catch logs the
            // exception.
            success = line1.startsWith("5") || line2.startsWith("5")
                    || line2.startsWith("domain not found");

            if (!success) {
                logWarning(line1 + "\n" + line2);
            }
        } catch (Exception e) {
            logWarning("Unable to parse email receipt. " + e
                    + "\n" + content, e);
        }
    }

    public String getRecipient() {
        return recipient;
    }

    public boolean isSuccess() {
        return success;
    }
}
