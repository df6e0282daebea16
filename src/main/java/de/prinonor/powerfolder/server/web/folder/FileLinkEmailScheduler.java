/*
 * Collects upload notifications per uploader e-mail address and sends them as batched mails once
 * no new upload has arrived for one minute. Each aggregateAndSchedule call merges the file link id
 * and escaped file name into the SingleEmailData keyed by the uploader address, cancels the
 * pending send if it has not started, and schedules a new one. The scheduled task takes the same
 * monitor and walks all entries. For each it loads the file links, mounts the first link's folder,
 * and mails folder owners or admins per the upload form settings, the server-wide notification
 * list, the form's additional addresses and finally the uploader, then removes the entry. The
 * emailData map and the future are shared state, guarded by synchronizing on this.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.api.FileLinkAPIServlet;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.mail.Address;
import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;
import org.json.JSONException;
import org.json.JSONObject;

public class FileLinkEmailScheduler extends PFComponent {

    private static final String SEPARATOR = "\\s*,\\s*";
    private static final String NOTIFY_OWNER = "notifyOwner";
    private static final String NOTIFY_ADMINS = "notifyAdmins";
    private static final String NOTIFY_ADDITIONAL = "notifyAdditional";

    private final EmailUtil emailUtil;

    /**
     * Pending send task; it is replaced on every aggregateAndSchedule call, which runs under this
     * object's monitor.
     */
    private ScheduledFuture<?> future;
    /**
     * Pending mail data keyed by uploader address; the concurrent map lets sendMailFor remove
     * entries while sendMail iterates over its values without a ConcurrentModificationException.
     */
    private final Map<String, SingleEmailData> emailData = new ConcurrentHashMap<>();
    private AccountDAO accountDAO;

    public FileLinkEmailScheduler(Controller controller) {
        super(controller);
        this.emailUtil = EmailUtil.getInstance(controller);
        this.accountDAO = DAOProvider.getInstance(controller).getAccountDAO();

    }

    /**
     * Debounces sends: a task still waiting (delay above zero) is cancelled without interrupting,
     * so uploads less than a minute apart end up in one batch; a task already running is left
     * alone and a new one is scheduled anyway.
     */
    public synchronized void aggregateAndSchedule(String fileLinkId, String uploaderEmail, String uploaderUsername, String filename) {

        if (future != null && future.getDelay(TimeUnit.MILLISECONDS) > 0) {
            future.cancel(false);
        }

        // Repeated uploads from the same address add to the existing entry; the uploader name
        // stays the one from the first call.
        if (emailData.containsKey(uploaderEmail)) {
            emailData.get(uploaderEmail).addFileLink(fileLinkId);
            emailData.get(uploaderEmail).addFileName(filename);
        } else {
            // The first file name is escaped here and addFileName escapes later ones, so
            // filesNames holds only escaped names.
            emailData.put(uploaderEmail, new SingleEmailData(
                    new HashSet<>(Arrays.asList(fileLinkId)),
                    uploaderEmail, uploaderUsername,
                    new ArrayList<>(Arrays.asList(VelocityTools.escapeXSite(filename)))
            ));
        }

        // Reschedule
        future = getController().getThreadPool().schedule(sendMail(), 1, TimeUnit.MINUTES);
    }

    private Runnable sendMail() {
        return () -> {
            // The task body locks this, so new uploads wait in aggregateAndSchedule until all
            // current entries are sent.
            synchronized (this) {
                emailData.values().forEach(this::sendMailFor);
            }
        };
    }

    private void sendMailFor(SingleEmailData singleEmailData) {
        List<FileLink> filesLinkList = getFilesLinks(singleEmailData.fileLinkIDs);

        // Links whose ids no longer resolve were dropped; with none left, the entry is discarded
        // without any mail.
        if (filesLinkList.isEmpty()) {
            emailData.remove(singleEmailData.uploaderMailAddress);
            return;
        }

        // All links of one batch are treated as belonging to the first link's folder.
        FileLink fileLink = filesLinkList.get(0);
        if (fileLink == null) {
            return;
        }

        FolderInfo folderInfo = fileLink.getFolderInfo();
        // Early returns here keep the entry in emailData, so a later scheduled run, if any, tries
        // it again.
        if (folderInfo == null) {
            return;
        }

        Server.getInstance(getController()).getFolderMounter().mountFolder(folderInfo); // Activate it
        Folder folder = folderInfo.getFolder(getController());
        if (folder == null) {
            logWarning(folderInfo + ": Not found on this server. Unable to send email notifications.");
            return;
        }

        // URLs are built once and shared by every recipient of this batch.
        List<String> urls = getURLs(filesLinkList);

        // Sending order is folder members, the server-wide list, form addresses, then the
        // uploader; an address found in several groups gets one mail per group.
        notifyFolderMembers(singleEmailData, folder, urls);
        notifyMustInformed(singleEmailData, folder, urls);
        notifyDefinedAddresses(singleEmailData, folder, urls);
        notifyUploader(singleEmailData, folder, urls);

        cleanEntry(singleEmailData.uploaderMailAddress);
    }


    private void cleanEntry(String uploaderMailAddress) {
        emailData.remove(uploaderMailAddress);
    }

    /**
     * Only accounts with a non-blank e-mail that pass the level predicate from the upload form
     * settings are mailed; for example, level OWNER mails only folder owners.
     */
    private void notifyFolderMembers(SingleEmailData singleEmailData, Folder folder, List<String> fileLinkUrls) {
        UploadFormNotificationLevel uploadFormNotificationLevel = getUploadFormNotificationParam(folder);

        List<Account> accounts = new ArrayList<>(accountDAO.findWithFolderPermission(folder.getInfo()));

        accounts.stream()
                .filter(account -> StringUtils.isNotBlank(emailUtil.retrieveEmail(account)))
                .filter(uploadFormNotificationLevel.shouldNotifyFor(folder.getInfo()))
                .forEach(account -> sendFileLinksMail(fileLinkUrls, singleEmailData.filesNames, singleEmailData.uploaderUserName,
                        singleEmailData.uploaderMailAddress, emailUtil.retrieveEmail(account), folder.getInfo(), true));
    }

    private void notifyMustInformed(SingleEmailData singleEmailData, Folder folder, List<String> fileLinkUrls) {
        // Each entry of the server-wide FOLDER_UPLOAD_NOTIFICATION_MAILS list is passed through
        // removeInvalidFilenameChars and must then be a valid address.
        if (ConfigurationServerEntry.FOLDER_UPLOAD_NOTIFICATION_MAILS.hasNonBlankValue(getController())) {
            Stream<String> additionalNotify = Arrays.stream(ConfigurationServerEntry.FOLDER_UPLOAD_NOTIFICATION_MAILS
                    .getValue(getController()).split(SEPARATOR));
            additionalNotify.map(PathUtils::removeInvalidFilenameChars)
                    .filter(EmailUtil::isValidEmail)
                    .forEach(email -> {
                        sendFileLinksMail(fileLinkUrls, singleEmailData.filesNames,
                                singleEmailData.uploaderUserName,
                                singleEmailData.uploaderMailAddress, email, folder.getInfo(), true);
                    });
        }
    }

    private void notifyDefinedAddresses(SingleEmailData singleEmailData, Folder folder, List<String> fileLinkUrls) {
        try {
            JSONObject uploadFormMetaData = FileLinkAPIServlet.getUploadFormMetaData(folder);
            // Additional addresses are mailed when notifyAdditional is missing or parses as true
            // with Boolean.parseBoolean; a missing "mails" key throws JSONException, which is
            // logged like read errors.
            if (!uploadFormMetaData.has(NOTIFY_ADDITIONAL) ||
                    Boolean.parseBoolean(uploadFormMetaData.getString(NOTIFY_ADDITIONAL))) {
                String mailsAsString = uploadFormMetaData.get("mails").toString();
                String[] mailsAsList = mailsAsString.split(SEPARATOR);
                Stream.of(mailsAsList)
                        .map(String::trim)
                        .filter(EmailUtil::isValidEmail)
                        .forEach(email -> {
                            sendFileLinksMail(fileLinkUrls, singleEmailData.filesNames,
                                    singleEmailData.uploaderUserName,
                                    singleEmailData.uploaderMailAddress, email, folder.getInfo(), true);
                        });
            }
        } catch (IOException | JSONException ex) {
            // Log and continue
            logWarning("Failed to send/get mail for form upload into " + folder + ": " + ex);
        }
    }

    /**
     * The uploader gets the same links with isUploadFolderMember false, which selects the uploader
     * subject.
     */
    private void notifyUploader(SingleEmailData singleEmailData, Folder folder, List<String> fileLinkURLS) {
        sendFileLinksMail(fileLinkURLS, singleEmailData.filesNames, singleEmailData.uploaderUserName,
                singleEmailData.uploaderMailAddress, singleEmailData.uploaderMailAddress, folder.getInfo(), false);
    }


    /**
     * Each id is looked up through the FileLinkDAO and ids without a link are filtered out, so the
     * list can be shorter than the set.
     */
    private List<FileLink> getFilesLinks(Set<String> fileLinkIDs) {
        return fileLinkIDs.stream()
                .map(DAOProvider.getInstance(getController()).getFileLinkDAO()::findByID)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Sends the file link notification mail to the given target address.
     */
    private void sendFileLinksMail(List<String> filesLinks, List<String> filesNames, String userName, String uploaderAddress,
                                   String targetAddress, FolderInfo folderInfo, boolean isUploadFolderMember) {


        // A fresh context is built per recipient, since the translator put into it depends on the
        // target account.
        VelocityContext context = new VelocityContext();
        SkinManager skinManager = new SkinManager(getController());
        skinManager.addDefaultURLs(context);
        context.put("title", ConfigurationServerEntry.WEB_TITLE.getValue(getController()));
        context.put("userName", VelocityTools.escapeXSite(userName));
        context.put("fileLinks", filesLinks);
        // filesNames are already escaped and go in as they are, while the user name, address and
        // folder name are escaped here.
        context.put("files", filesNames);
        context.put("mailAddress", VelocityTools.escapeXSite(uploaderAddress));
        context.put("folderName", VelocityTools.escapeXSite(folderInfo.getName()));
        context.put("message", VelocityTools.escapeXSite(folderInfo.getName()));
        context.put("uploadform",
                VelocityTools.escapeXSite(getUploadFormTitle(folderInfo.getFolder(getController()))));
        context.put("isUploadFolderMember", isUploadFolderMember);


        // Speaking translator for notification email
        Account targetAccount = accountDAO.findByEmail(targetAddress);
        // Translation falls back to the folder owner's account when no account has the target
        // address, for example an address taken from the form.
        Account ownerAccount = accountDAO.findFolderOwner(folderInfo);
        if (targetAccount == null) {
            targetAccount = ownerAccount;
        }
        ClassLoader classLoader = DAOProvider.getInstance(
                getController()).getMaintenanceFolder().getResourcesClassloaderloader();
        Translator t = Translator.findOrCreate(null, classLoader, targetAccount);
        context.put("t", t);

        // Generate mail
        String bodyText = EmailTemplate.PREPARE_FILE_LINK.render(getController(), context, null);
        // Members get a subject with the folder name and uploader name; the uploader gets a fixed
        // subject.
        String subject = isUploadFolderMember ? t.get("mail.subject.prepare_file_link",
                folderInfo.getName(), userName) : t.get("mail.subject.prepare_file_link_uploader");
        MimeMessage mimeMessage = emailUtil.createMimeMessage(targetAddress, subject, bodyText);

        // Reply to the folder owner
        if (ownerAccount != null) {
            String ownerEmail = emailUtil.retrieveEmail(ownerAccount);
            // Reply-To is set to the owner's address only when it is valid; exceptions while
            // setting it are swallowed and the mail goes out without it.
            if (ownerEmail != null && EmailUtil.isValidEmail(ownerEmail)) {
                try {
                    mimeMessage.setReplyTo(new Address[] {new InternetAddress(ownerEmail)});
                    mimeMessage.saveChanges();
                } catch (AddressException e) {
                    // Ignore if not valid
                } catch (MessagingException e) {
                    // Ignore if not valid
                }
            }
        }

        // Sending
        emailUtil.sendMessage(mimeMessage);

        logInfo("Mail send to " + targetAddress + ": " + subject);
    }

    private String getURL(String uri) {
        return WebInterfaceJetty.getURL(getController(), uri);
    }

    private List<String> getURLs(List<FileLink> filesLinkList) {
        return filesLinkList.stream()
                .map(fileLink -> getURL(fileLink.getLinkURI()))
                .collect(Collectors.toList());
    }

    /**
     * Reads lp<folder id>.json from the folder's system subdirectory. Neither key present gives
     * ALL. If only one key exists, getBoolean on the other throws JSONException and the catch
     * returns NONE, as it does for a missing file or bad JSON. For example, {"notifyOwner":true}
     * gives NONE, while {"notifyOwner":true,"notifyAdmins":false} gives OWNER.
     */
    private static UploadFormNotificationLevel getUploadFormNotificationParam(Folder folder) {
        try {
            Path uploadFormMetaData = folder.getSystemSubDir().resolve(
                    "lp" + folder.getId() + ".json");

            String json = new String(Files.readAllBytes(uploadFormMetaData), StandardCharsets.UTF_8);
            JSONObject jsonString = new JSONObject(json);

            if (!jsonString.has(NOTIFY_OWNER) && !jsonString.has(NOTIFY_ADMINS)) {
                return UploadFormNotificationLevel.ALL; // Notify Both by default
            }

            if (jsonString.getBoolean(NOTIFY_OWNER) && jsonString.getBoolean(NOTIFY_ADMINS)) {
                return UploadFormNotificationLevel.ALL; //both
            } else if (jsonString.getBoolean(NOTIFY_OWNER) && !jsonString.getBoolean(NOTIFY_ADMINS)) {
                return UploadFormNotificationLevel.OWNER; //Owner
            } else if (!jsonString.getBoolean(NOTIFY_OWNER) && jsonString.getBoolean(NOTIFY_ADMINS)) {
                return UploadFormNotificationLevel.ADMINS; //Admins
            } else {
                return UploadFormNotificationLevel.NONE; //none
            }

        } catch (Exception e) {
            return UploadFormNotificationLevel.NONE;
        }
    }

    /**
     * Returns the form's "heading", or an empty string when the file cannot be read or has no
     * heading; errors are printed, not thrown.
     */
    private static String getUploadFormTitle(Folder folder) {
        String title = "";
        try {
            Path uploadFormMetaData = folder.getSystemSubDir().resolve(
                    "lp" + folder.getId() + ".json");

            String json = new String(Files.readAllBytes(uploadFormMetaData), StandardCharsets.UTF_8);
            JSONObject jsonString = new JSONObject(json);
            title = jsonString.getString("heading");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return title;
    }


    /**
     * Batch for one uploader: the set keeps file link ids unique, while the file name list keeps
     * upload order and duplicates.
     */
    private static class SingleEmailData {
        private Set<String> fileLinkIDs;
        private List<String> filesNames;
        private String uploaderMailAddress;
        private String uploaderUserName;

        void addFileLink(String fileLinkId) {
            this.fileLinkIDs.add(fileLinkId);
        }

        void addFileName(String fileName) {
            this.filesNames.add(VelocityTools.escapeXSite(fileName));
        }

        SingleEmailData(Set<String> fileLinkIDs, String uploaderMailAddress, String uploaderUserName, List<String> fileNames) {
            this.fileLinkIDs = fileLinkIDs;
            this.uploaderMailAddress = uploaderMailAddress;
            this.uploaderUserName = uploaderUserName;
            this.filesNames = fileNames;
        }
    }

    /**
     * Maps upload form settings to a filter on the folder's accounts; each constant supplies its
     * own predicate for the given folder.
     */
    private enum UploadFormNotificationLevel {
        NONE("none") {
            @Override
            Predicate<Account> shouldNotifyFor(FolderInfo folderInfo) {
                // NONE rejects every account, so no folder member is mailed.
                return account -> {
                    return false;
                };
            }
        },
        OWNER("owner") {
            @Override
            Predicate<Account> shouldNotifyFor(FolderInfo folderInfo) {
                return account -> {
                    return account.hasOwnerPermission(folderInfo);
                };
            }
        },
        ADMINS("admins") {
            @Override
            Predicate<Account> shouldNotifyFor(FolderInfo folderInfo) {
                return account -> {
                    // ADMINS excludes owners, so an owner who is also an admin is not mailed at
                    // this level.
                    return account.hasAdminPermission(folderInfo) && !account.hasOwnerPermission(folderInfo);
                };
            }
        },
        ALL("both") {
            @Override
            Predicate<Account> shouldNotifyFor(FolderInfo folderInfo) {
                return account -> {
                    return account.hasOwnerPermission(folderInfo) || account.hasAdminPermission(folderInfo);
                };
            }
        };
        private String code;

        UploadFormNotificationLevel(String code) {
            this.code = code;
        }

        /**
         * Returns the level whose code matches, or NONE for an unknown or null code.
         */
        public static UploadFormNotificationLevel getLevel(String code) {
            for (UploadFormNotificationLevel level : UploadFormNotificationLevel.values()) {
                if (level.code.equals(code)) {
                    return level;
                }
            }
            return NONE;
        }

        abstract Predicate<Account> shouldNotifyFor(FolderInfo folderInfo);
    }

}
