/*
 * Emails a reseller and the server admin about changes to a customer organization. Each notify
 * method supplies a subject prefix and the end of a sentence, then hands off to send. send
 * collects up to two recipients, the reseller's retrieved address and the admin address, and keeps
 * only valid ones. Every recipient gets the same subject and body. A failed send or an empty
 * recipient list is only logged and is never thrown to the caller. The cancellation, reactivation
 * and storage messages read the organization's subscription, so that subscription must be
 * non-null.
 */
package de.prinonor.powerfolder.server.security;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.util.Format;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tells the reseller (the account that acted on a customer organization) and the server admin
 * by email when a reseller creates, cancels, reactivates or resizes a customer organization.
 */
public class ResellerOrderNotifier extends PFComponent {

    public ResellerOrderNotifier(Controller controller) {
        super(controller);
    }

    public void notifyNewCustomer(Account reseller, Organization organization) {
        send(reseller, organization, "New customer", "was created.");
    }

    public void notifyCancellation(Organization organization, Account reseller) {
        send(reseller, organization, "Subscription cancelled", "was cancelled. Its subscription "
            + "ends on " + organization.getOSSubscription().getValidTill() + ".");
    }

    public void notifyReactivation(Organization organization, Account reseller) {
        send(reseller, organization, "Subscription reactivated", "was reactivated. Its "
            + "subscription is valid till " + organization.getOSSubscription().getValidTill() + ".");
    }

    public void notifyMaxUsersChanged(Account reseller, Organization organization, int oldLimit) {
        // The new limit is read from the organization, so the caller must capture oldLimit before
        // changing it. For example, 10 raised to 25 gives "now has a limit of 25 users (before:
        // 10)."
        send(reseller, organization, "Users changed", "now has a limit of "
            + organization.getMaxUsers() + " users (before: " + oldLimit + ").");
    }

    public void notifySpaceChanged(Account reseller, Organization organization, long oldStorage) {
        // Both values are in bytes and both pass through Format.formatBytes, so oldStorage must be
        // given as a raw byte count.
        send(reseller, organization, "Storage changed", "now has "
            + Format.formatBytes(organization.getOSSubscription().getStorageSize())
            + " of storage (before: " + Format.formatBytes(oldStorage) + ").");
    }

    private void send(Account reseller, Organization organization, String what, String text) {
        EmailUtil mail = EmailUtil.getInstance(getController());
        // The insertion-ordered set keeps the reseller first. When the reseller's address equals
        // the admin address, it collapses them, so only one mail is sent.
        Set<String> recipients = new LinkedHashSet<>();
        if (reseller != null) {
            String email = mail.retrieveEmail(reseller);
            if (EmailUtil.isValidEmail(email)) {
                recipients.add(email);
            }
        }
        String admin = mail.getAdminEmail();
        if (EmailUtil.isValidEmail(admin)) {
            recipients.add(admin);
        }
        // For example, "New customer: Example Org". The same name and the organization's OID also
        // open the body.
        String subject = what + ": " + organization.getName();
        String body = "The organization \"" + organization.getName() + "\" (" + organization.getOID()
            + ") " + text + "\n\nBy: "
            + (reseller != null ? reseller.getUsername() : "unknown account") + "\n";
        for (String to : recipients) {
            if (!mail.sendMessage(to, subject, body)) {
                logWarning("Unable to send '" + subject + "' to " + to);
            }
        }
        // This runs after the loop, so it only fires when neither the reseller nor the admin had a
        // valid address.
        if (recipients.isEmpty()) {
            logWarning("No recipient for '" + subject + "'");
        }
    }
}
