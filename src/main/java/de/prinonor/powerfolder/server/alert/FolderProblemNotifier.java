/*
 * Sends folder e-mails built from a Velocity template to the admin address and to folder owners,
 * either as problem alerts or as plain reports. sendProblemAlerts keeps only folders with problems
 * that were not alerted within the last day, tracking that in alertTimes; sendFolderReports takes
 * every folder. Both drop the management folder and check their two settings. They then send one
 * sorted report of all remaining folders to the admin address and one per owner e-mail found by
 * groupFoldersByOwner. sendFolderReport builds the subject from the folder count and the problem
 * descriptions.
 */
package de.prinonor.powerfolder.server.alert;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.problem.Problem;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.archive2.AdminNotifier;
import de.prinonor.powerfolder.server.db.DAOProvider;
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

/**
 * Alerts about unsolved problems on folders (at most once per 24h per folder)
 * and sends folder reports to 1. folder owner 2. main server admin
 */
public class FolderProblemNotifier extends PFComponent {

    /** one Day in Millis */
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * Weak reference map to store the time of the last alert per folder.
     */
    private Map<Folder, Date> alertTimes = new WeakHashMap<Folder, Date>();

    public FolderProblemNotifier(Controller controller) {
        super(controller);
    }

    /**
     * Returns early unless at least one of the admin or owner alert settings is on.
     */
    public void sendProblemAlerts() {
        if (!ConfigurationServerEntry.ALERT_FOLDER_ADMIN
            .getValueBoolean(getController())
            && !ConfigurationServerEntry.ALERT_FOLDER_OWNER
                .getValueBoolean(getController()))
        {
            return;
        }
        // Works on a copy, so removing folders below leaves the repository's collection untouched.
        List<Folder> folders = new LinkedList<Folder>(getController()
            .getFolderRepository().getFolders());
        // Remove the mgmt folder
        folders.removeIf(f -> f.getInfo().equals(DAOProvider.getInstance(
            getController()).getServerSettings().getMgmtFolderInfo()));
        // Remove all folders without problems
        // Remove all folders which we notified the last 24 hours
        for (Iterator<Folder> it = folders.iterator(); it.hasNext();) {
            Folder folder = it.next();
            if (folder.getProblems().isEmpty()) {
                // Remove from list and last alerted cache.
                it.remove();
                // True only for a folder that had been alerted before, so "All problems solved" is
                // logged once per resolved alert and a later problem counts as new.
                boolean removed = alertTimes.remove(folder) != null;
                if (removed) {
                    logInfo("All problems solved on " + folder);
                }
                continue;
            }
            Date lastAlerted = alertTimes.get(folder);
            if (lastAlerted == null) {
                lastAlerted = new Date();
            }
            // put returns the earlier entry, which is null only on the first sighting; otherwise
            // it equals lastAlerted and the map is unchanged. Example: alerted at 10:00, checked
            // at 09:00 next day falls inside the 24h window and is dropped; checked at 10:01 next
            // day it is reported again and the time reset.
            Date lastEntry = alertTimes.put(folder, lastAlerted);
            boolean alreadyAlerted = lastEntry != null
                && !lastEntry.before(new Date(System.currentTimeMillis()
                    - ONE_DAY_MILLIS));
            if (!alreadyAlerted) {
                logInfo("Problem discovered on " + folder + ": "
                    + folder.getProblems());
                // Update time of last alert
                alertTimes.put(folder, new Date());
            } else {
                // Already reported. Don't report yet.
                it.remove();
            }
        }

        // No mail is sent when every remaining problem was already alerted within the day.
        if (folders.isEmpty()) {
            // All are good with sub 24h problems
            return;
        }

        // The admin receives all remaining folders in one mail, and owners receive only their own,
        // so a folder can appear in both mails.
        if (ConfigurationServerEntry.ALERT_FOLDER_ADMIN
            .getValueBoolean(getController()))
        {
            String adminEmail = ConfigurationServerEntry.MAIL_ADMIN_EMAIL
                .getValue(getController());
            folders.sort(FolderComparator.INSTANCE);
            sendFolderReport(folders, adminEmail, "");
        }
        if (ConfigurationServerEntry.ALERT_FOLDER_OWNER
            .getValueBoolean(getController()))
        {
            for (Map.Entry<String, List<Folder>> entry : groupFoldersByOwner(
                folders).entrySet())
            {
                String email = entry.getKey();
                List<Folder> ownerFolders = entry.getValue();
                if (ownerFolders.isEmpty()) {
                    continue;
                }
                ownerFolders.sort(FolderComparator.INSTANCE);
                sendFolderReport(ownerFolders, email, "");
            }
        }
    }

    /**
     * Same recipients and settings pattern as the alerts, but with no problem or time filter, so
     * every folder except the management one is reported.
     */
    public void sendFolderReports() {
        if (!ConfigurationServerEntry.REPORT_FOLDER_ADMIN
            .getValueBoolean(getController())
            && !ConfigurationServerEntry.REPORT_FOLDER_OWNER
                .getValueBoolean(getController()))
        {
            return;
        }
        List<Folder> folders = new LinkedList<Folder>(getController()
            .getFolderRepository().getFolders());
        // Remove the mgmt folder
        folders.removeIf(f -> f.getInfo().equals(DAOProvider.getInstance(
            getController()).getServerSettings().getMgmtFolderInfo()));
        if (folders.isEmpty()) {
            return;
        }
        if (ConfigurationServerEntry.REPORT_FOLDER_ADMIN
            .getValueBoolean(getController()))
        {
            String adminEmail = ConfigurationServerEntry.MAIL_ADMIN_EMAIL
                .getValue(getController());
            folders.sort(FolderComparator.INSTANCE);
            sendFolderReport(folders, adminEmail, "");
        }
        if (ConfigurationServerEntry.REPORT_FOLDER_OWNER
            .getValueBoolean(getController()))
        {
            for (Map.Entry<String, List<Folder>> entry : groupFoldersByOwner(
                folders).entrySet())
            {
                String email = entry.getKey();
                List<Folder> ownerFolders = entry.getValue();
                if (ownerFolders.isEmpty()) {
                    continue;
                }
                ownerFolders.sort(FolderComparator.INSTANCE);
                sendFolderReport(ownerFolders, email, "");
            }
        }
    }

    /**
     * appendix is the start of the subject; both callers in this class pass an empty string.
     */
    public void sendFolderReport(Collection<Folder> folders, String email,
        String appendix)
    {

        VelocityContext context = new VelocityContext();
        new de.prinonor.powerfolder.server.web.template.ContextInitializer(
            getController()).initialize(context);
        context.put("folders", folders);
        context.put("renderer", new FolderInfoRenderer(getController()));
        // Texts are rendered in the server's default locale and exposed to the template as "t".
        context.put("t", Translator.findOrCreate(null, DAOProvider.getInstance(
            getController()).getServerSettings().getDefaultLocale(), null));
        StringBuilder problemBuf = new StringBuilder();
        int problems = 0;
        // Joins the descriptions of every problem in every folder with ", " and counts them.
        for (Folder folder : folders) {
            if (folder.getProblems().isEmpty()) {
                continue;
            }
            for (Problem problem : folder.getProblems()) {
                problemBuf.append(problem.getDescription()).append(", ");
                problems++;
            }
        }
        if (problemBuf.length() > 0) {
            // Cuts the trailing ", "; e.g. problems A and B give "A, B, " and then "A, B".
            problemBuf.setLength(problemBuf.length() - 2);
        }

        String subject = appendix;
        // One folder yields "Folder <name>: " followed by the problem list; three folders with
        // five problems yield "3 folders, 5 problems occurred".
        if (folders.size() == 1) {
            subject += "Folder "
                + new FolderInfoRenderer(getController()).name(folders.iterator()
                    .next().getInfo(), true) + ": ";
        } else {
            subject += folders.size() + " folders, ";
        }
        context.put("problems", problems);
        if (problemBuf.length() == 0) {
            subject += "no problems occurred";
            // Overwrites the numeric count with the string "no" when no problem was found.
            context.put("problems", "no");
        } else if (folders.size() == 1) {
            subject += problemBuf;
        } else {
            subject += problems + " problems occurred";
        }
        String content = de.prinonor.powerfolder.server.archive2.EmailTemplate.REPORT_FOLDER
            .render(getController(), context);
        AdminNotifier.getInstance(getController()).sendMail(email,
            subject, content);
        logInfo("Send folder sync report to " + email + ". subject: " + subject);
    }

    /**
     * Groups folders by the owner's notification e-mail; folders without an owner account or
     * without such an address are left out. Two accounts sharing one address share one list.
     */
    private Map<String, List<Folder>> groupFoldersByOwner(
        Collection<Folder> folders)
    {
        if (folders.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<String, List<Folder>> owners = new HashMap<String, List<Folder>>();
        de.prinonor.powerfolder.server.auth.AccountDAO accountDao = DAOProvider
            .getInstance(getController()).getAccountDAO();
        for (Folder folder : folders) {
            Account owner = accountDao.findOwnerOfFolder(folder.getInfo());
            if (owner == null) {
                continue;
            }
            String ownerEmail = AdminNotifier.getInstance(getController())
                .getNotificationEmail(owner);
            if (ownerEmail == null) {
                continue;
            }
            List<Folder> ownerFolders = owners.get(ownerEmail);
            if (ownerFolders == null) {
                ownerFolders = new LinkedList<Folder>();
                owners.put(ownerEmail, ownerFolders);
            }
            ownerFolders.add(folder);
        }
        return owners;
    }

}
