/*
 * Parses a bounce receipt once, when it is constructed, and keeps only the recipient and whether
 * the failure is permanent. It reads the receipt's string body, finds the marker that introduces
 * the original header, rebuilds that header as a MimeMessage and takes its first TO address. It
 * then reads the text from the first "error" onward and classifies the failure from the two lines
 * after that line. Parsing stops at the first step that fails and logs a warning. Any field not
 * yet set keeps its default: recipient null, permanentFailure false.
 */
package de.prinonor.powerfolder.server.archive2;

import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.io.ByteArrayInputStream;
import java.io.LineNumberReader;
import java.io.StringReader;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

/**
 * Representation of an {@link MimeMessage}-receipt for an undelivered message.
 *
 */
public class EmailReceipt extends Loggable {

    private static final String ORIGINAL_HEADER_MARKER = "--- The header of the original message is following. ---";
    private static final String ERROR_KEYWORD = "error";

    private MimeMessage message;
    private MimeMessage embeddedMessage;
    private String recipient;
    private boolean permanentFailure;

    public EmailReceipt(MimeMessage message) {
        Reject.ifNull(message, "Message is null");
        this.message = message;

        // The getters only return what this call stored, so a receipt is never re-parsed.
        parse();
    }

    private void parse() {
        String content = null;
        try {
            Object c = message.getContent();
            if (!(c instanceof String)) {
                logWarning("Content not string. is: " + c);
                return;
            }
            content = (String) message.getContent();
            int headerLoc = content.indexOf(ORIGINAL_HEADER_MARKER);
            if (headerLoc <= 0) {
                logWarning("Original message separator not found: " + c);
                return;
            }
            // Everything after the marker is treated as raw header text. It is parsed with a null
            // session, and its first TO address becomes the recipient.
            String headerTxt = content.substring(headerLoc
                + ORIGINAL_HEADER_MARKER.length()).trim();
            ByteArrayInputStream bais = new ByteArrayInputStream(headerTxt
                .getBytes("UTF-8"));
            embeddedMessage = new MimeMessage(null, bais);
            recipient = embeddedMessage
                .getRecipients(javax.mail.Message.RecipientType.TO)[0]
                    .toString();

            int errorLoc = content.indexOf(ERROR_KEYWORD);
            if (errorLoc <= 0) {
                logWarning("No error found in msg");
                return;
            }
            String errorTxt = content.substring(errorLoc).trim();
            LineNumberReader rdr = new LineNumberReader(new StringReader(
                errorTxt));
            // This skips the rest of the line holding "error". The next two lines carry the
            // status, so with "550 user unknown" as the first of them, the failure counts as
            // permanent.
            rdr.readLine();
            String errLn1 = rdr.readLine();
            String errLn2 = rdr.readLine();
            // 5xx codes and unknown domains are permanent failures
            permanentFailure = errLn1.startsWith("5")
                || errLn2.startsWith("5")
                || errLn2.startsWith("domain not found");
            if (!permanentFailure) {
                logWarning(errLn1 + "\n" + errLn2);
            }
        } catch (Exception e) {
            logWarning("Unable to parse email receipt. " + e + "\n" + content,
                e);
        }
    }

    /**
     * @return the parsed recipient of this receipt. May be <code>null</code>.
     */
    public String getRecipient() {
        return recipient;
    }

    /**
     * @return true if send failures are permanent.
     */
    public boolean isPermanentFailure() {
        return permanentFailure;
    }
}
