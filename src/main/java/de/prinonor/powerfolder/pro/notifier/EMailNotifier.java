/*
 * Listens for folder problems and, for file conflicts, emails the person who made the archived
 * version being overwritten, with a download link to that version. The configured notifier type
 * decides how the recipient is found. "pf" looks up the account that modified the archived version
 * and uses its first email address. "fs_user" takes the file-system owner of the archived file and
 * appends a configured domain. After a mail is sent, the problem is removed from the folder; if
 * sending fails, it stays.
 */
package de.prinonor.powerfolder.pro.notifier;

import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.disk.FileArchiver;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.problem.FileConflictProblem;
import de.prinonor.powerfolder.disk.problem.Problem;
import de.prinonor.powerfolder.disk.problem.ProblemListener;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.clientserver.ServerFolderService;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.security.SecurityContextRunnable;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.UserPrincipal;
import java.util.List;

import org.apache.velocity.VelocityContext;

/**
 * Handles notification of a user who sent a conflicted file via eMail.
 */
public class EMailNotifier extends PFComponent implements ProblemListener {

    public EMailNotifier(Controller controller) {
        super(controller);
    }

    @Override
    public boolean fireInEventDispatchThread() {
        // Returning false asks for events outside the event dispatch thread; handling them
        // includes database lookups and sending mail.
        return false;
    }

    @Override
    public void problemAdded(Problem problem) {

        // Problem types other than file conflicts are ignored.
        if (!(problem instanceof FileConflictProblem)) {
            return;
        }

        FileConflictProblem fcp = (FileConflictProblem) problem;

        String type = ConfigurationProEntry.CONFLICT_NOTIFIER_TYPE
                .getValue(getController());
        // A blank type turns notification off; an unknown non-blank type still reaches the archive
        // lookup but sends nothing.
        if (StringUtils.isBlank(type)) {
            return;
        }

        // Get the archived file version of the file we are going to overwrite
        FileInfo fInfo = fcp.getFileInfo();
        Folder fo = fInfo.getFolder(getController().getFolderRepository());
        FileArchiver archiver = fo.getFileArchiver();
        List<FileInfo> archivedFiles = archiver.getArchivedFilesInfos(fInfo);
        // With no archived version there is nothing to link to or take an owner from, so nothing
        // is sent.
        if (archivedFiles.isEmpty()) {
            logInfo("There are no archived versions of the file "
                + fInfo);
            return;
        }
        // The last entry of the archive list is treated as the overwritten version; with three
        // entries, index 2 is used.
        FileInfo overwrittenFileInfo = archivedFiles
                .get(archivedFiles.size() - 1);

        // Matching trims and ignores case, so " PF " selects the account path.
        if ("pf".equalsIgnoreCase(type.trim())) {
            notifyPFAccount(overwrittenFileInfo, fo, problem);
        } else if ("fs_user".equalsIgnoreCase(type.trim())) {
            notifyFSUser(overwrittenFileInfo, fo, problem);
        }
    }

    private void notifyPFAccount(FileInfo fInfo, Folder fo, Problem problem) {
        // The account recorded on the version wins: a change on the web is made by this server's
        // own node, which no account is logged in from.
        AccountInfo aInfo = fInfo.getModifiedByAccount() != null ? fInfo.getModifiedByAccount()
            : fInfo.getModifiedBy().getNode(getController(), true).getAccountInfo();
        // The username from that account info is looked up in the account store, and the mail goes
        // to the first stored address.
        Account acc = DAOProvider.getInstance(getController()).getAccountDAO()
            .findByUsername(aInfo.getUsername());
        String toEmail = acc.getEmails().get(0);
        sendEMailTo(toEmail, aInfo.getDisplayName(), fo, fInfo, problem);
    }

    private void notifyFSUser(FileInfo overwrittenFileInfo, Folder fo,
        Problem problem)
    {
        // Now try to figure out the user name of the user, who changed the file
        Path path;
        UserPrincipal owner;
        try {
            path = fo.getFileArchiver().getArchivedFile(
                    overwrittenFileInfo);
            owner = Files.getOwner(path);
        } catch (IOException e) {
            logWarning("Couuld not identify owner of file " +
                overwrittenFileInfo, e);
            return;
        }

        // Strip a domain prefix from the owner name
        String ownerName = owner.getName();
        // Only a backslash after the first character counts: "DOMAIN\alice" becomes "alice", while
        // a name that starts with a backslash is kept whole.
        int backSlashIndex = ownerName.indexOf('\\');
        if (backSlashIndex > 0) {
            ownerName = ownerName.substring(backSlashIndex + 1);
        }

        // Build eMail address
        String toEmail = ownerName + "@"
            + ConfigurationProEntry.CONFLICT_NOTIFIER_EXTENSION
                .getValue(getController());
        // Avoid possible double @@
        toEmail = toEmail.replace("@@", "@");

        if (!EmailUtil.isValidEmail(toEmail)) {
            logWarning("Email address is not valid: " + toEmail + " on "
                + overwrittenFileInfo);
            return;
        }

        // The full owner name, domain prefix included, is used as the greeting name.
        sendEMailTo(toEmail, owner.getName(), fo, overwrittenFileInfo, problem);
    }

    private void sendEMailTo(String toEmail, String name, Folder fo,
        FileInfo fInfo, Problem problem)
    {

        // Create download link
        ServerFolderService fs = (ServerFolderService) ServiceRegistry
                .getService(getController(), FolderService.class);
        // Conflicts come from transfers, outside any session: the link is made as the system account.
        String[] link = new String[1];
        // The lambda writes into a one-element array because a lambda cannot assign a local
        // variable. run() is called directly, so link[0] is filled before it is read below, and
        // the "?v=" suffix points the link at this version.
        new SecurityContextRunnable(SecurityManagerServer.getInstance(getController())
            .getSystemAccount(), () -> link[0] = fs.getDownloadLinkForTemplate(fInfo) + "?v="
                + fInfo.getVersion()).run();

        VelocityContext context = new VelocityContext();
        new SkinManager(getController()).addDefaultURLs(context);
        // The user, folder and file names are escaped for the template; the download link is put
        // in unescaped.
        context.put("username", VelocityTools.escapeXSite(name));
        context.put("folderName",
            VelocityTools.escapeXSite(fo.getLocalizedName()));
        context.put("fileName", VelocityTools.escapeXSite(fInfo
            .getRelativeName()));
        context.put("downloadLink", link[0]);

        // Translations come from the maintenance folder's resource class loader, and the same
        // translator serves both the template and the subject line.
        ClassLoader cl = DAOProvider.getInstance(getController())
            .getMaintenanceFolder().getResourcesClassloaderloader();
        Translator t = Translator.findOrCreate(null, cl, null);
        context.put("t", t);

        EmailUtil eu = EmailUtil.getInstance(getController());
        EmailTemplate template = EmailTemplate.NOTIFY_ON_FILE_CONFLICT;
        String bodyText = template.render(getController(), context);
        boolean sent = eu.sendMessage(
            toEmail,
            t.get("mail.subject.notify_on_file_conflict", name,
                fo.getLocalizedName()), bodyText);
        // A failed send leaves the problem on the folder and is only logged.
        if (sent) {
            if (isInfo()) {
                logInfo("File conflict email sent to " + toEmail + " for file "
                    + fInfo);
            }
            // Removing problem after mail was sent. Just one mail!
            fo.removeProblem(problem);
        } else {
            logWarning("FileConflict EMail was not sent to " + toEmail);
        }
    }

    @Override
    public void problemRemoved(Problem problem) {
    }
}
