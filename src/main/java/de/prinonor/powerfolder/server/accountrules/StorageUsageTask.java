/*
 * Enforces storage quotas per account. The near path warns once when usage reaches
 * STORAGE_WARNING_PERCENT of the subscription's storage size, and a stored warned date stops it
 * from firing again. The reached path fires when usage exceeds the storage size, or at once when
 * the account is already flagged as disabled for usage. It disables sync on every call, but only
 * on the first transition does it store the disabled date, mail the owner, optionally mail members
 * who share the owner's folders, and track the event. Owner mails copy organization accounts that
 * hold the organization-create permission.
 */
package de.prinonor.powerfolder.server.accountrules;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.helpers.AccountDetailsFactory;
import de.prinonor.powerfolder.server.helpers.MailService;
import de.prinonor.powerfolder.server.helpers.MailTemplate;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;

/**
 * Checks the storage usage of accounts.
 */
public class StorageUsageTask extends AbstractAccountChecker {

    /**
     * Percentage of full storage at which to warn
     */
    public static final int STORAGE_WARNING_PERCENT = 90;

    public StorageUsageTask(Controller controller) {
        super(controller);
    }

    @Override
    public boolean isConditionNear(Account acc) {
        // Once a warned date is stored, no further warning is computed.
        if (acc.getOSSubscription().isWarnedUsage()) {
            return false;
        }
        if (ServiceMigration.getMigrationStatus(acc)
                == ServiceMigration.MigrationStatus.STARTED) {
            return false;
        }
        AccountDetails accountDetails =
                AccountDetailsFactory.getAccountDetails(getController(), acc);
        if (accountDetails.isUnknown()) {
            return false;
        }
        long used = accountDetails.getSpaceUsed();
        // Example: 9,500 used of a storage size of 10,000 gives 95.0, which reaches the threshold
        // of 90; 8,900 gives 89.0, which does not.
        double usedPercent = used * 100.0 / acc.getOSSubscription()
            .getStorageSize();

        return usedPercent >= STORAGE_WARNING_PERCENT;
    }

    @Override
    protected void onConditionNear(Account acc) {
        // The check repeats here because the warned flag is set before mailing, so a second call
        // after a warning does nothing.
        if (acc.getOSSubscription().isWarnedUsage()) {
            return;
        }
        try {
            // The warned date is saved before the mail is built, so a mail failure does not lead
            // to a second warning on later checks.
            acc.getOSSubscription().setWarnedUsageDate(new Date());
            saveAccount(acc);
            // Send mail?
            if (acc.isSendEmail()
                && acc.getOSSubscription().getStorageSize() > 0)
            {
                MailTemplate template = MailTemplate.CLOUD_USAGE_WARNING;
                VelocityContext context = createVelocityContext(acc);
                context.put("buyNowURL", getBuyUrl());
                Translator t = Translator.findOrCreate(null, DAOProvider
                    .getInstance(getController()).getTranslationDao().getTranslations(), acc);
                context.put("t", t);
                context.put("language", acc.getLanguage());
                MimeMessage msg = createEmailMessage(acc,
                    t.get("mail.os_usage_warning.subject"),
                    template.render(getController(), context, acc));
                copyResellersAsCc(acc, msg);
                sendEmail(msg);
                logInfo("High usage warning sent to " + acc);
                AmplitudeTracker.getInstance().track(acc, "storage_limit_near");
            }
        } catch (MessagingException e) {
            logSevere("Unable to send mail", e);
        } catch (UnsupportedEncodingException e) {
            logSevere("Unable to send mail", e);
        }
    }

    @Override
    public boolean isConditionReached(Account acc) {
        // An account already flagged stays reached before the migration and usage checks, so
        // onConditionReached keeps disabling sync on each check.
        if (acc.getOSSubscription().isDisabledUsage()) {
            return true;
        }
        if (ServiceMigration.getMigrationStatus(acc)
                == ServiceMigration.MigrationStatus.STARTED) {
            return false;
        }
        AccountDetails accountDetails =
                AccountDetailsFactory.getAccountDetails(getController(), acc);
        // Missing or unknown usage details never count as exceeded.
        if (accountDetails == null) {
            return false;
        }
        if (accountDetails.isUnknown()) {
            return false;
        }
        long used = accountDetails.getSpaceUsed();
        // The test is strictly greater, so usage equal to the storage size counts only as near
        // (100% is at least 90%), not as exceeded.
        return used > acc.getOSSubscription().getStorageSize();
    }

    @Override
    protected void onConditionReached(Account acc) {
        // Runs before the flag check so that sync stays disabled on every call. The steps below
        // run only on the first transition, because the date saved here sets the flag.
        acc.disableSync(getController());
        if (acc.getOSSubscription().isDisabledUsage()) {
            return;
        }

        // remember when the account was disabled
        acc.getOSSubscription().setDisabledUsageDate(new Date());
        saveAccount(acc);
        // Send mail?
        sendExceededMail(acc);

        // Notify other account who is sharing folders with the exceeded account
        if (ConfigurationServerEntry.MAIL_SEND_EXCEEDED_QUOTA_MEMBER
                .getValueBoolean(getController())) {
            notifyFolderMembersExceeded(acc);
        }
        AmplitudeTracker.getInstance().track(acc, "storage_limit_reached");
    }

    /**
     * Sends the exceeded notice to the owner, copied to resellers, unless the owner opted out of
     * mail or the storage size is zero or less. Mail errors are logged and go no further.
     */
    private void sendExceededMail(final Account acc) throws RuntimeException {
        try {
            if (acc.isSendEmail()
                    && acc.getOSSubscription().getStorageSize() > 0) {
                MailTemplate template = MailTemplate.CLOUD_USAGE_EXCEEDED;
                VelocityContext context = createVelocityContext(acc);
                context.put("buyNowURL", getBuyUrl());
                Translator t = Translator.findOrCreate(null, DAOProvider
                        .getInstance(getController()).getTranslationDao().getTranslations(), acc);
                context.put("t", t);
                context.put("language", acc.getLanguage());
                MimeMessage msg = createEmailMessage(acc,
                        t.get("mail.os_usage_exceeded.subject"),
                        template.render(getController(), context, acc));
                copyResellersAsCc(acc, msg);
                sendEmail(msg);
                logInfo("Exceeded usage info sent to " + acc);
            }
        } catch (UnsupportedEncodingException | MessagingException e) {
            logSevere("Unable to send mail", e);
        }
    }

    /**
     * Adds as CC each account in the owner's organization that holds OrganizationCreatePermission
     * and has a mail address that parses. Accounts without an address, or whose address fails
     * InternetAddress parsing, are dropped. If none remain, the CC list is left untouched;
     * accounts outside an organization get no CC at all.
     */
    private void copyResellersAsCc(Account acc, MimeMessage msg) {
        if (!acc.isMemberOfOrganization()) {
            return;
        }
        MailService mailService = MailService.getInstance(getController());
        Organization organization = DAOProvider.getInstance(getController()).getOrganizationDAO()
                .findById(acc.getOrganizationOID());
        List<Account> resellers = DAOProvider.getInstance(getController()).getAccountDAO()
                .findByOrganization(organization);
        resellers = resellers.stream().filter(reseller -> {
            if (!reseller.hasPermission(OrganizationCreatePermission.INSTANCE)) {
                return false;
            } else {
                return true;
            }
        }).collect(Collectors.toList());

        InternetAddress[] ccReceivers = resellers.stream().map(reseller -> {
            String resellerMail = mailService.getEmailAddress(reseller);
            if (resellerMail == null) {
                return null;
            }
            try {
                return new InternetAddress(resellerMail);
            } catch (RuntimeException | AddressException ex) {
                return null;
            }
        }).filter(Objects::nonNull).toArray(InternetAddress[]::new);
        if (ccReceivers.length > 0) {
            try {
                msg.setRecipients(Message.RecipientType.CC, ccReceivers);
            } catch (MessagingException ex) {
                logSevere("Error setting CC recipients for resellers", ex);
            }
        }
    }

    /**
     * Groups, for each other account, the folders owned by the exceeded account on which that
     * account has read-write permission. It then sends each such account one mail listing all of
     * those folders. Example: if B has read-write on folders F1 and F2 owned by A, B gets a single
     * mail naming both.
     */
    private void notifyFolderMembersExceeded(Account acc) {
        logInfo(acc + ": Notify folder members that account storage is exceeded ");
        AccountDAO accountDao = DAOProvider.getInstance(getController()).getAccountDAO();
        Map<Account, List<FolderInfo>> accountsToBeNotifiedMap = new HashMap<>();
        List<FolderInfo> foldersOwnedByExceededAccount = acc.getFolders()
                .stream().filter(acc::hasOwnerPermission).collect(Collectors.toList());
        foldersOwnedByExceededAccount
                .forEach(folderInfo -> {
                    Collection<Account> accounts =
                            accountDao.findByFolder(folderInfo);
                    // The exceeded account is removed so that it is not told about its own
                    // folders.
                    accounts.remove(acc);
                    accounts.forEach(potentialReceiver -> {
                        if (potentialReceiver.hasPermission(FolderPermission.readWrite(folderInfo))) {
                            // getOrDefault followed by put creates each list on first use; the
                            // same list instance collects the later folders.
                            final List<FolderInfo> sharedFolders = accountsToBeNotifiedMap
                                    .getOrDefault(potentialReceiver, new ArrayList<>());
                            sharedFolders.add(folderInfo);
                            accountsToBeNotifiedMap.put(potentialReceiver, sharedFolders);
                        }
                    });
                });
        accountsToBeNotifiedMap.forEach((accountToBeNotified, folderInfos) -> {
            sendSharedFolderExceededMail(accountToBeNotified, acc, folderInfos);
        });
    }

    /**
     * acc is the recipient and accX is the exceeded account. The template context is created for
     * accX, while the username, translator, language and mail address come from the recipient.
     */
    private void sendSharedFolderExceededMail(Account acc, Account accX, List<FolderInfo> sharedFoldersOfAcc) {
        try {
            // Folder ids are joined as [id1,id2] for the log line only.
            String folderIdList = sharedFoldersOfAcc.stream().map(FolderInfo::getId)
                    .map(Object::toString).collect(Collectors.joining(",", "[", "]"));
            logInfo("Send email to " + acc.getUsername() + " about folders " + folderIdList);

            MailTemplate template = MailTemplate.CLOUD_USAGE_EXCEEDED_MEMBER;
            VelocityContext context = createVelocityContext(accX);
            // The recipient's username is escaped before it goes into the rendered mail.
            context.put("username", VelocityTools.escapeXSite(acc.getUsername()));
            context.put("folders", sharedFoldersOfAcc);
            Translator t = Translator.findOrCreate(null, DAOProvider
                    .getInstance(getController()).getTranslationDao().getTranslations(), acc);
            context.put("t", t);
            context.put("language", acc.getLanguage());
            MimeMessage msg = createEmailMessage(acc,
                    t.get("mail.os_shared_folder_usage_exceeded.subject"),
                    template.render(getController(), context, acc));
            sendEmail(msg);
            logInfo(acc + ": Exceeded usage info sent");
        } catch (UnsupportedEncodingException e) {
            logSevere("Unable to send mail", e);
        } catch (MessagingException e) {
            logSevere("Unable to send mail", e);
        }
    }
}
