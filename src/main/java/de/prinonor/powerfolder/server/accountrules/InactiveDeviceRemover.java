/*
 * Warns about and removes inactive devices of an account in two phases: conditionNear and
 * performConditionNear handle warnings, conditionReached and performConditionReached handle
 * removal. Both phases read month thresholds from the server configuration, turn them into a
 * calendar cutoff, and skip whitelisted ids and connected devices before comparing each device's
 * last activity with that cutoff. Each warning is stored as a notification keyed by prefix and
 * device id, and later checks look it up so a device is not warned twice. Removal deletes devices
 * through DeviceService and then mails the account a list of the devices actually deleted.
 */
package de.prinonor.powerfolder.server.accountrules;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.clientserver.DeviceService;
import de.prinonor.powerfolder.clientserver.Notification;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.NotificationDAO;
import de.prinonor.powerfolder.server.check.AbstractAccountCheck;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.VelocityTools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;

/**
 * Removes and warns about inactive devices on all accounts.
 */
public class InactiveDeviceRemover extends AbstractAccountCheck {

    /**
     * Joined with a device id, this prefix forms the notification type id that storeWarnings
     * writes and wasWarned looks up.
     */
    private static final String INACTIVE_WARN_PREFIX = "DEV_INACTIVE_WARN_";

    public InactiveDeviceRemover(Controller controller) {
        super(controller);
    }

    @Override
    protected boolean conditionNear(Account account) {
        // Both thresholds are read again on every call, so a configuration change takes effect on
        // the next check.
        int warnMonths = getMonths(
            ConfigurationServerEntry.AUTO_REMOVE_INACTIVE_DEVICES_WARN_MONTHS);
        int removeMonths = getMonths(
            ConfigurationServerEntry.AUTO_REMOVE_INACTIVE_DEVICES_MONTHS);
        // Warnings only apply when the warn period is positive and shorter than the removal
        // period, e.g. 5 and 6 months.
        if (warnMonths <= 0 || warnMonths >= removeMonths) {
            return false;
        }
        // Example: a warn period of 5 months on 15 July gives a cutoff of 15 February, and devices
        // last active before that count unless already warned.
        Date cutoff = getCutoffDate(warnMonths);
        return hasInactiveDevice(account, cutoff, true);
    }

    @Override
    protected void performConditionNear(Account account) {
        int warnMonths = getMonths(
            ConfigurationServerEntry.AUTO_REMOVE_INACTIVE_DEVICES_WARN_MONTHS);
        int removeMonths = getMonths(
            ConfigurationServerEntry.AUTO_REMOVE_INACTIVE_DEVICES_MONTHS);
        // This repeats the guard from conditionNear because the configuration may change between
        // the two calls. It returns before any whitelist or DAO work.
        if (warnMonths <= 0 || warnMonths >= removeMonths) {
            return;
        }

        // Example: remove 6 and warn 5 on 15 July give warnCutoff 15 February and removeCutoff 15
        // January. A device last seen 1 February is warned, while one last seen 10 January is left
        // for removal.
        Date warnCutoff = getCutoffDate(warnMonths);
        Date removeCutoff = getCutoffDate(removeMonths);
        Set<String> whitelist = getWhitelist();
        NotificationDAO notificationDao = getStore();

        // Qualifying devices are collected first so that one mail covers all of them.
        List<MemberInfo> toWarn = new ArrayList<>();
        for (MemberInfo info : account.getDevices()) {
            if (whitelist.contains(info.getId())) {
                continue;
            }
            if (isConnected(info)) {
                continue;
            }
            Date lastActivity = getLastActivity(info);
            if (lastActivity == null) {
                continue;
            }
            // Warns devices inactive past the warn cutoff but not yet past the removal cutoff,
            // each device only once.
            if (lastActivity.before(warnCutoff)
                    && !lastActivity.before(removeCutoff)
                    && !wasWarned(notificationDao, account.getOID(), info)) {
                toWarn.add(info);
            }
        }

        // Warnings are recorded only after the mail succeeded or was not wanted, so a failed mail
        // is retried on the next run.
        if (!toWarn.isEmpty() && sendInactiveEmail(account, toWarn,
            "mail.subject.inactive_device_warning", false, warnMonths)) {
            storeWarnings(notificationDao, account, toWarn);
            logInfo("Warned " + account.getUsername() + " about "
                + toWarn.size() + " inactive device(s)");
        }
    }

    /**
     * A prior warning is not required here, so a device past the removal cutoff qualifies even
     * when warnings are disabled.
     */
    @Override
    protected boolean conditionReached(Account account) {
        int removeMonths = getMonths(
            ConfigurationServerEntry.AUTO_REMOVE_INACTIVE_DEVICES_MONTHS);
        // Zero or unset months disables removal.
        if (removeMonths <= 0) {
            return false;
        }
        Date cutoff = getCutoffDate(removeMonths);
        return hasInactiveDevice(account, cutoff, false);
    }

    @Override
    protected void performConditionReached(Account account) {
        int removeMonths = getMonths(
            ConfigurationServerEntry.AUTO_REMOVE_INACTIVE_DEVICES_MONTHS);
        if (removeMonths <= 0) {
            return;
        }
        Date cutoff = getCutoffDate(removeMonths);
        Set<String> whitelist = getWhitelist();

        // The service is looked up once, before the loop over devices.
        DeviceService deviceService = ServiceRegistry.getService(
            getController(), DeviceService.class);

        List<MemberInfo> removed = new ArrayList<>();
        for (MemberInfo info : account.getDevices()) {
            if (whitelist.contains(info.getId())) {
                continue;
            }
            if (isConnected(info)) {
                continue;
            }
            Date lastActivity = getLastActivity(info);
            // Date.before is strict, so a device whose last activity equals the cutoff is kept.
            if (lastActivity == null || !lastActivity.before(cutoff)) {
                continue;
            }

            // Resolving the node is required for deletion; unresolvable devices stay and are
            // retried on the next run.
            Member node = info.getNode(getController(), true);
            if (node == null) {
                logWarning("Cannot resolve node for " + info.getId()
                    + ", skipping");
                continue;
            }
            // A failure on one device is logged and the loop moves on to the next device. The
            // failed device stays on the account and is left out of the mail.
            try {
                deviceService.deleteDeviceWithCompanions(node, account);
                removed.add(info);
                logInfo("Removed inactive device: " + info.getNick()
                    + " id=" + info.getId() + " account=" + account.getUsername());
            } catch (Exception e) {
                logWarning("Failed to remove " + info.getId() + ": "
                    + e.getMessage());
            }
        }

        // When nothing was deleted, no mail is sent.
        if (!removed.isEmpty()) {
            // The removal mail lists only devices actually deleted; failed deletions are left out.
            sendInactiveEmail(account, removed,
                "mail.subject.inactive_device_removal", true, removeMonths);
        }
    }

    /**
     * Shared check for both phases: whitelisted, connected or never-seen devices never count.
     */
    private boolean hasInactiveDevice(Account account, Date cutoff,
            boolean excludeWarned) {
        // The loop returns at the first device that qualifies, so later devices are not checked.
        Set<String> whitelist = getWhitelist();
        // The DAO is fetched only when warned devices are excluded, so the removal check makes no
        // notification lookups.
        NotificationDAO notificationDao
            = excludeWarned ? getStore() : null;

        for (MemberInfo info : account.getDevices()) {
            if (whitelist.contains(info.getId())) {
                continue;
            }
            if (isConnected(info)) {
                continue;
            }
            Date lastActivity = getLastActivity(info);
            if (lastActivity == null || !lastActivity.before(cutoff)) {
                continue;
            }
            // Only in the warn check: once every qualifying device has been warned, conditionNear
            // turns false.
            if (excludeWarned && wasWarned(
                notificationDao, account.getOID(), info)) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns whether the account counts as notified. The removal phase ignores this result, so a
     * failed removal mail is not resent.
     */
    private boolean sendInactiveEmail(Account account, List<MemberInfo> devices,
            String subjectKey, boolean removed, int thresholdMonths) {
        // Accounts without mail consent count as notified, so warnings are still recorded.
        if (!account.isSendEmail()) {
            return true;
        }
        try {
            Controller controller = getController();
            // The subject text below is taken by key from this translator.
            Translator t = Translator.findOrCreate(null, DAOProvider
                .getInstance(controller).getMaintenanceFolder().getResourcesClassloaderloader(), account);

            VelocityContext context = new VelocityContext();
            SkinManager contextBuilder
                = new SkinManager(controller);
            contextBuilder.addDefaultURLs(context, account);
            context.put("username", account.getDisplayName());
            context.put("devices", devices);
            context.put("deviceCount", devices.size());
            context.put("removed", removed);
            context.put("thresholdMonths", thresholdMonths);
            context.put("t", t);
            context.put("vt", VelocityTools.getInstance());
            context.put("language", account.getLanguage());

            String subject = t.get(subjectKey);
            // One template serves both phases; it gets the removed flag, the device list and the
            // threshold months through the context.
            String body = EmailTemplate.INACTIVE_DEVICE_REMOVAL
                .render(getController(), context, account);

            EmailUtil mailService = EmailUtil.getInstance(getController());
            String receiver = mailService.retrieveEmail(account);
            // No receiver means not notified, so the warning is not stored.
            if (receiver == null) {
                return false;
            }
            MimeMessage message = mailService.createMimeMessage(
                receiver, subject, body);
            // A null message sends nothing, yet the method still returns true, so warnings are
            // still recorded.
            if (message != null) {
                message.saveChanges();
                mailService.sendMessage(message);
            }
            return true;
        } catch (Exception e) {
            logWarning("Email to " + account.getUsername()
                + " failed: " + e.getMessage());
            // Any exception in building or sending the mail ends here with false, so the warn
            // phase stores no warning for these devices.
            return false;
        }
    }

    private boolean wasWarned(NotificationDAO notificationDao,
            String accountOID, MemberInfo info) {
        // A stored notification keyed by prefix and device id marks a warned device.
        Collection<Notification> existing = notificationDao
            .findByAccountOIDAndTypeId(accountOID,
                INACTIVE_WARN_PREFIX + info.getId());
        return !existing.isEmpty();
    }

    private void storeWarnings(NotificationDAO notificationDao,
            Account account, List<MemberInfo> devices) {
        // One notification per device, each stamped with the current date as its send date.
        for (MemberInfo info : devices) {
            Notification n = new Notification(
                INACTIVE_WARN_PREFIX + info.getId());
            n.setAccountOID(account.getOID());
            n.setEmailSentDate(new Date());
            notificationDao.store(n);
        }
    }

    private NotificationDAO getStore() {
        return DAOProvider.getInstance(getController()).getNotificationDAO();
    }

    private boolean isConnected(MemberInfo info) {
        // A device whose node cannot be resolved counts as not connected.
        Member node = info.getNode(getController(), true);
        return node != null && node.isCompletelyConnected();
    }

    /**
     * The node's last network connect time overrides the stored connect time when present.
     */
    private Date getLastActivity(MemberInfo info) {
        Date latest = info.getLastConnectTime();
        Member node = info.getNode(getController(), true);
        // If the node has no network connect time, the stored connect time is used. If both are
        // null the result is null, and every caller skips such a device.
        if (node != null && node.getLastNetworkConnectTime() != null) {
            latest = node.getLastNetworkConnectTime();
        }
        return latest;
    }

    /**
     * Comma-separated device ids; blanks and surrounding spaces are ignored.
     */
    private Set<String> getWhitelist() {
        String csv = ConfigurationServerEntry
            .AUTO_REMOVE_INACTIVE_DEVICES_WHITELIST.getValue(getController());
        if (StringUtils.isBlank(csv)) {
            return Collections.emptySet();
        }
        // The set drops duplicate ids that are listed more than once.
        Set<String> result = new HashSet<>();
        for (String part : csv.split(",")) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty()) {
                result.add(trimmed);
            }
        }
        return result;
    }

    /**
     * Calendar month steps, e.g. 6 months back from 31 August gives 28 or 29 February.
     */
    private Date getCutoffDate(int months) {
        Calendar cal = Calendar.getInstance();
        // Callers pass only positive months, so the cutoff always lies in the past at the current
        // time of day.
        cal.add(Calendar.MONTH, -months);
        return cal.getTime();
    }

    private int getMonths(ConfigurationServerEntry entry) {
        // The value comes from the server configuration and may be null.
        Integer val = entry.getValueInt(getController());
        // Unset configuration counts as 0, which disables the matching phase.
        return val != null ? val : 0;
    }
}
