package de.prinonor.powerfolder.clientserver;

import de.prinonor.powerfolder.StatusCode;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The answer to a change of the e-mail addresses of an account: what happened (status) to which
 * addresses, and of what type the change was ("addEmail", "merge", "removed").
 */
public class UpdateEmailResponse implements Serializable {

    private static final long serialVersionUID = 100L;

    public static final String TYPE_ADD_EMAIL = "addEmail";
    public static final String TYPE_MERGE = "merge";
    public static final String TYPE_REMOVED = "removed";

    private final StatusCode status;
    private final Set<String> emails;
    private final String type;

    private UpdateEmailResponse(StatusCode status, Set<String> emails, String type) {
        this.status = status;
        this.emails = emails != null ? new LinkedHashSet<>(emails) : null;
        this.type = type;
    }

    /**
     * @return nothing changed (no content).
     */
    public static UpdateEmailResponse createNothingChanged() {
        return new UpdateEmailResponse(StatusCode.NO_CONTENT, null, null);
    }

    /**
     * @return the addresses were removed (ok).
     */
    public static UpdateEmailResponse createRemovedEmails(Set<String> removed) {
        return new UpdateEmailResponse(StatusCode.OK, removed, TYPE_REMOVED);
    }

    /**
     * @return the addresses may not be added or merged (forbidden).
     */
    public static UpdateEmailResponse createNotAllowed(Set<String> emails, String type) {
        return new UpdateEmailResponse(StatusCode.FORBIDDEN, emails, type);
    }

    /**
     * @return the new addresses wait for their verification mail (accepted).
     */
    public static UpdateEmailResponse createEmailVerificationNeeded(Set<String> emails) {
        return new UpdateEmailResponse(StatusCode.ACCEPTED, emails, TYPE_ADD_EMAIL);
    }

    /**
     * @return the addresses belong to other accounts; merging waits for verification
     *         (accepted).
     */
    public static UpdateEmailResponse createMergeVerificationNeeded(Set<String> emails) {
        return new UpdateEmailResponse(StatusCode.ACCEPTED, emails, TYPE_MERGE);
    }

    public StatusCode getStatus() {
        return status;
    }

    /**
     * @return the addresses concerned, null if none.
     */
    public Set<String> getEmails() {
        return emails != null ? Collections.unmodifiableSet(emails) : null;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "UpdateEmailResponse " + status + " " + type + " " + emails;
    }
}
