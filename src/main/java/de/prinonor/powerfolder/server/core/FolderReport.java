/*
 * Builds and mails folder status reports to the configured admin address and to each folder
 * owner's own address. sendNewProblems narrows the repository's folders (minus the maintenance
 * folder) to those whose problems were not mailed in the last 24 hours, and records send times in
 * problemsSent. sendFull reports on every folder. Both choose recipients the same way: the admin
 * gets one mail covering all selected folders, and groupByOwner buckets folders by owner email so
 * each owner gets one mail. sendEmail fills a Velocity context and subject line from the folders'
 * problems and renders the REPORT_FOLDER template.
 */
package de.prinonor.powerfolder.server.core;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.problem.Problem;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.util.FolderInfoRenderer;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.compare.FolderComparator;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.velocity.VelocityContext;

public class FolderReport extends PFComponent {

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day; the int product fits before widening to long.
     */
    private final static long REPEAT_NEW_PROBLEMS_WARNING_MS
            = 24 * 60 * 60 * 1000;
    /**
     * Time each folder's problems were last mailed; an entry exists only while the folder has
     * problems. Being a WeakHashMap, an entry disappears once its folder is no longer referenced
     * elsewhere, so deleted folders need no explicit cleanup.
     */
    private Map<Folder, Date> problemsSent = new WeakHashMap<>();

    public FolderReport(Controller controller) {
        super(controller);
    }

    public void sendNewProblems() {
        // With neither alert target enabled the scan is skipped, so problemsSent is not updated
        // either.
        if (!(ConfigurationServerEntry.ALERT_FOLDER_ADMIN
                .getValueBoolean(getController()) ||
                ConfigurationServerEntry.ALERT_FOLDER_OWNER
                .getValueBoolean(getController()))) {
            return;
        }

        // Copied into a mutable list because folders are removed while scanning; the maintenance
        // folder is never reported.
        List<Folder> oldFolders = new LinkedList<>(
                getController().getFolderRepository().getFolders());
        oldFolders.remove(DAOProvider.getInstance(getController())
                .getMaintenanceFolder().get());
        {
            Iterator<Folder> it = oldFolders.iterator();
            while (it.hasNext()) {
                Folder folder = it.next();
                // Problem-free folders are dropped from the mail and forgotten, so a later problem
                // on them counts as new again.
                if (folder.getProblems().isEmpty()) {
                    it.remove();
                    boolean solved = problemsSent.remove(folder) != null;
                    if (solved) {
                        logInfo("All problems solved on " + folder);
                    }
                    continue;
                }
                Date lastProblemSent = problemsSent.get(folder);
                if (lastProblemSent == null) {
                    lastProblemSent = new Date();
                }
                // put returns the previous value, so lastProblemSentNew is null on the first
                // sighting of a problem folder.
                Date lastProblemSentNew
                        = problemsSent.put(folder, lastProblemSent);
                // Example: last mailed 08:00 yesterday and now 09:00 today, so it is before the
                // cutoff and the folder is mailed again; last mailed 10:00 yesterday, so the
                // folder is skipped.
                boolean newProblem = lastProblemSentNew == null
                        || lastProblemSentNew.before(new Date(System
                        .currentTimeMillis() -
                                REPEAT_NEW_PROBLEMS_WARNING_MS));
                if (!newProblem) {
                    it.remove();
                    continue;
                }
                logInfo("Problem discovered on " + folder + ": "
                        + folder.getProblems());
                // Restarts the 24-hour window from this report.
                problemsSent.put(folder, new Date());
            }
        }

        // Nothing new to report, so no mail is sent to anyone.
        if (oldFolders.isEmpty()) {
            return;
        }
        if (ConfigurationServerEntry.ALERT_FOLDER_ADMIN
                .getValueBoolean(getController())) {
            String recipient = ConfigurationServerEntry.MAIL_ADMIN_EMAIL
                    .getValue(getController());
            // Sort
            oldFolders.sort(FolderComparator.INSTANCE);

            // The admin receives a single mail listing every selected folder.
            sendEmail(oldFolders, recipient, "");
        }
        if (ConfigurationServerEntry.ALERT_FOLDER_OWNER
                .getValueBoolean(getController())) {
            // Folders without an owner account or without a resolvable owner email get no owner
            // mail.
            Map<String, List<Folder>> ownerMap = groupByOwner(oldFolders);

            for (Map.Entry<String, List<Folder>> entry : ownerMap.entrySet()) {
                String recipient = entry.getKey();
                List<Folder> folders = entry.getValue();
                if (folders.isEmpty()) {
                    continue;
                }

                // Sort
                folders.sort(FolderComparator.INSTANCE);

                sendEmail(folders, recipient, "");
            }
        }
    }

    /**
     * Same recipient logic as sendNewProblems but over all folders, with or without problems, and
     * problemsSent is left untouched.
     */
    public void sendFull() {
        if (!(ConfigurationServerEntry.REPORT_FOLDER_ADMIN
                .getValueBoolean(getController()) ||
                ConfigurationServerEntry.REPORT_FOLDER_OWNER
                        .getValueBoolean(getController()))) {
            return;
        }

        List<Folder> oldFolders = new LinkedList<>(
                getController().getFolderRepository().getFolders());
        oldFolders.remove(DAOProvider.getInstance(getController())
                .getMaintenanceFolder().get());

        if (oldFolders.isEmpty()) {
            return;
        }

        if (ConfigurationServerEntry.REPORT_FOLDER_ADMIN
                .getValueBoolean(getController())) {
            String recipient = ConfigurationServerEntry.MAIL_ADMIN_EMAIL
                    .getValue(getController());

            // Sort
            oldFolders.sort(FolderComparator.INSTANCE);

            sendEmail(oldFolders, recipient, "");
        }

        if (ConfigurationServerEntry.REPORT_FOLDER_OWNER
                .getValueBoolean(getController())) {
            Map<String, List<Folder>> ownerMap = groupByOwner(oldFolders);

            for (Map.Entry<String, List<Folder>> entry : ownerMap.entrySet()) {
                String recipient = entry.getKey();
                List<Folder> folders = entry.getValue();
                if (folders.isEmpty()) {
                    continue;
                }

                // Sort
                folders.sort(FolderComparator.INSTANCE);

                sendEmail(folders, recipient, "");
            }
        }
    }

    /**
     * Keys are owner email addresses, so two accounts resolving to the same address share one
     * list. Empty input returns an immutable empty map, which callers only iterate.
     */
    private Map<String, List<Folder>> groupByOwner(
            Collection<Folder> folders) {
        if (folders.isEmpty()) {
            return Collections.emptyMap();
        }

        Map<String, List<Folder>> res = new HashMap<>();
        AccountDAO dao
                = DAOProvider.getInstance(getController()).getAccountDAO();
        for (Folder folder : folders) {
            Account owner = dao.findFolderOwner(folder.getInfo());
            if (owner == null) {
                continue;
            }
            String email
                    = EmailUtil.getInstance(getController()).retrieveEmail(owner);
            if (email == null) {
                continue;
            }
            List<Folder> ownerList = res.get(email);
            if (ownerList == null) {
                ownerList = new LinkedList<>();
                res.put(email, ownerList);
            }
            ownerList.add(folder);
        }
        return res;
    }

    /**
     * prefix is prepended verbatim to the subject; the callers here pass an empty string.
     */
    public void sendEmail(Collection<Folder> folderInfos, String recipient,
                          String prefix) {
        VelocityContext context = new VelocityContext();
        SkinManager skinManager = new SkinManager(getController());
        skinManager.addDefaultURLs(context);

        context.put("folders", folderInfos);
        context.put("renderer", new FolderInfoRenderer(getController()));

        // The template's translator t is built with the maintenance folder's resource class
        // loader.
        ClassLoader cl = DAOProvider.getInstance(getController())
                .getMaintenanceFolder().getResourcesClassloaderloader();

        context.put("t", Translator.findOrCreate(null, cl, null));

        // Collect problem descriptions
        StringBuilder problemsStr = new StringBuilder();
        int problems = 0;
        // Counts problems over all folders and joins their descriptions with ", ".
        for (Folder folderInfo : folderInfos) {
            if (folderInfo.getProblems().isEmpty()) {
                continue;
            }
            for (Problem problem : folderInfo.getProblems()) {
                problemsStr.append(problem.getDescription());
                problemsStr.append(", ");
                problems++;
            }
        }

        // Removes the trailing ", " left by the loop; problems A and B give "A, B".
        if (problemsStr.length() > 0) {
            problemsStr.setLength(problemsStr.length() - 2);
        }

        // Subject
        String subject = prefix;
        // Example: one folder rendered as "Docs" with problems A and B gives "Folder Docs: A, B";
        // three folders with five problems give "3 folders, 5 problems occurred".
        if (folderInfos.size() == 1) {
            String folderName = new FolderInfoRenderer(getController())
                    .name(folderInfos.iterator().next().getInfo(), true);
            subject += "Folder " + folderName + ": ";
        } else {
            subject += folderInfos.size() + " folders, ";
        }
        // The template's problems value is the count, replaced by the string "no" when no
        // description text was collected.
        context.put("problems", problems);
        if (problemsStr.length() == 0) {
            subject += "no problems occurred";
            context.put("problems", "no");
        } else if (folderInfos.size() == 1) {
            subject += problemsStr;
        } else {
            subject += problems + " problems occurred";
        }

        EmailTemplate template = EmailTemplate.REPORT_FOLDER;
        String text = template.render(getController(), context);

        // The mail goes to a single recipient per call; one call per admin or owner mail.
        EmailUtil.getInstance(getController()).sendMessage(
                recipient, subject, text);

        logInfo("Send folder sync report to " + recipient + ". subject: "
                + subject);
    }

}
