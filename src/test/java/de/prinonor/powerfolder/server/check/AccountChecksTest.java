/*
 * Starts a fresh server for each test with mail in test mode and sets up accounts with a given
 * quota and usage, or with a given subscription end. It runs the server's check tasks directly and
 * counts the mails sent. Each scenario runs its task a second time and expects no new mail, so
 * what the first run stored on the account or folder must stop a repeat. The tasks are inner
 * classes whose constructors are not reachable from here, so runTask builds them by reflection and
 * runs them on the test thread instead of waiting for their timers.
 */
package de.prinonor.powerfolder.server.check;

import static de.prinonor.powerfolder.server.core.TestWeb.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.clientserver.ServerHarness;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.util.EmailUtil;

import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import javax.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMailUtil;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The account checks the server runs every three hours (AccountCheckTask): a folder's files
 * count against the owner's quota; near the quota the owner is warned, past it sync stops and
 * the owner is told, each once. And the folder report the server mails daily.
 */
class AccountChecksTest {

    private ServerHarness server;
    /**
     * The list EmailUtil fills in test mode. It grows as mails are sent, and tests read it by
     * index in the order the mails were sent.
     */
    private List<MimeMessage> mails;

    @BeforeEach
    void setUp() throws Exception {
        server = new ServerHarness();
        EmailUtil.getInstance(server.controller).setTestMode(true);
        mails = EmailUtil.getInstance(server.controller).getSentMessages();
    }

    @AfterEach
    void tearDown() {
        server.close();
    }

    /** An account whose folder holds one file of the given size, counted in its settings. */
    private Account accountUsing(String username, long quota, int bytes) throws Throwable {
        Account account = server.createAccount(username, "Secret-123");
        // The quota in bytes is stored before the client connects and logs in.
        account.getOSSubscription().setStorageSize(quota);
        server.dao().getAccountDAO().store(account);
        ServerHarness.Client client = server.connect(username);
        client.call(SecurityService.class, "login", username, "Secret-123".toCharArray());
        FolderInfo folderInfo = FolderInfoFactory.newTopFolder("Data");
        client.call(FolderService.class, "createFolder", folderInfo);
        Folder folder = server.controller.getFolderRepository().getFolder(folderInfo);
        // A zero-filled file of exactly bytes bytes, picked up by the scan that follows.
        Files.write(folder.getLocalBase().resolve("data.bin"), new byte[bytes]);
        folder.scanLocalFiles();
        // Used storage is counted in the background after the scan, so this polls until the stored
        // settings reach the file's size.
        FolderSettings settings = await("used storage counted", () -> {
            FolderSettings counted = server.dao().getFolderSettingsDAO().findByID(folderInfo.id);
            return counted.getUsedStorage() < bytes ? null : counted;
        });
        // It must then equal the file's size exactly, with one item, so nothing else in the folder
        // is counted.
        assertEquals(bytes, settings.getUsedStorage(), "used storage of the folder settings");
        assertEquals(1, settings.getItemsCount());
        assertEquals(Server.getInstance(server.controller).getInfo(), settings.getServer());
        // Re-read so the caller gets the account as stored after the folder was counted.
        return server.dao().getAccountDAO().findByID(account.getOID());
    }

    /** Runs the server's account check task, as its timer does every three hours. */
    private void runChecks() throws Exception {
        runTask(SecurityManagerServer.class,
            SecurityManagerServer.getInstance(server.controller), "AccountCheckTask");
    }

    /** Runs a task that the owner schedules (its inner class of that name) once. */
    private static void runTask(Class<?> type, Object owner, String task) throws Exception {
        // The task class is named Owner$Task. As a non-static inner class, its constructor takes
        // the enclosing instance, hence the owner's type as the parameter.
        Constructor<?> constructor = Class.forName(type.getName() + '$' + task)
            .getDeclaredConstructor(type);
        // Needed because the constructor is not accessible from this package.
        constructor.setAccessible(true);
        ((Runnable) constructor.newInstance(owner)).run();
    }

    private Account reload(Account account) {
        return server.dao().getAccountDAO().findByID(account.getOID());
    }

    @Test
    void pastTheQuotaTheOwnerIsToldOnce() throws Throwable {
        // A quota of 1000 bytes against 4000 bytes used, so the account is past its quota.
        Account account = accountUsing("erin@example.com", 1000, 4000);

        runChecks();
        assertEquals(1, mails.size());
        assertEquals("erin@example.com", mails.get(0).getAllRecipients()[0].toString());
        String body = GreenMailUtil.getBody(mails.get(0));
        // 4000 bytes are shown as 3.9 KB (4000 / 1024 = 3.906), and the quota as 1000 Bytes.
        assertTrue(body.contains("erin@example.com") && body.contains("3.9 KB of 1000 Bytes"),
            body);
        // The check stores this flag on the subscription, and the second run relies on it to send
        // no second mail.
        assertTrue(reload(account).getOSSubscription().isDisabledUsage());

        runChecks();
        assertEquals(1, mails.size(), "no second mail");
    }

    /** A shop account whose cloud space ends the given number of days from now. */
    private Account subscriberUntil(String username, boolean pro, int days) {
        // The shop must be enabled. pro chooses paid products, which get expiry mails, or a trial,
        // which gets the trial mail, as the tests below show.
        ConfigurationServerEntry.ECOMMERCE_ENABLED.setValue(server.controller, true);
        Account account = server.createAccount(username, "Secret-123");
        account.setAutoRenew(0, null, pro);
        // The 24L makes the product long arithmetic, so large day counts cannot overflow an int.
        // Negative days give a past date; -1 is one day ago.
        account.getOSSubscription().setValidTill(
            new Date(System.currentTimeMillis() + days * 24L * 3600 * 1000));
        server.dao().getAccountDAO().store(account);
        return reload(account);
    }

    @Test
    void cloudSpaceEndingSoonIsRemindedOnce() throws Exception {
        // Five days ahead: a reminder, but sync stays enabled.
        Account account = subscriberUntil("gina@example.com", true, 5);

        runChecks();
        assertEquals(1, mails.size());
        assertEquals("Your products expire soon", mails.get(0).getSubject());
        assertFalse(reload(account).getOSSubscription().isDisabledExpiration());

        runChecks();
        assertEquals(1, mails.size(), "no second reminder");
    }

    @Test
    void expiredCloudSpaceStopsSyncAndIsToldOnce() throws Exception {
        Account account = subscriberUntil("hank@example.com", true, -1);

        runChecks();
        assertEquals(1, mails.size());
        assertEquals("Your products have expired", mails.get(0).getSubject());
        // Kept so the second run can be shown to leave the same date in place.
        Date disabled = reload(account).getOSSubscription().getDisabledExpirationDate();
        assertNotNull(disabled);

        runChecks();
        assertEquals(1, mails.size(), "no second notice");
        assertEquals(disabled, reload(account).getOSSubscription().getDisabledExpirationDate(),
            "not enabled again in between");
    }

    @Test
    void theFolderReportListsTheOwnersFoldersAndAlertsANewProblemOnce() throws Throwable {
        // 10 bytes against a quota of 100000, far below any warning, so the only mails come from
        // the report and the alert.
        accountUsing("kim@example.com", 100_000, 10);
        ConfigurationServerEntry.REPORT_FOLDER_OWNER.setValue(server.controller, true);
        // The server's daily report and its alerts every 30 seconds
        Server plugin = Server.getInstance(server.controller);

        // One run of the daily report.
        runTask(Server.class, plugin, "FolderReportGenerator");

        assertEquals(1, mails.size());
        assertEquals("kim@example.com", mails.get(0).getAllRecipients()[0].toString());
        String body = GreenMailUtil.getBody(mails.get(0));
        // The report lists the folder Data as an HTML list item.
        assertTrue(body.contains("no problems occurred") && body.contains("<li>Data"), body);

        // The folder's directory goes away (a disconnected drive): the next scan finds the problem
        ConfigurationServerEntry.ALERT_FOLDER_OWNER.setValue(server.controller, true);
        runTask(Server.class, plugin, "FolderAlertGenerator");
        // No problem exists yet, so the alert task sends nothing.
        assertEquals(1, mails.size(), "no alert without a problem");
        Folder folder = server.controller.getFolderRepository().findExistingFolder("Data");
        // Moving the base directory away leaves the folder's directory missing for the next scan.
        Files.move(folder.getLocalBase(), folder.getLocalBase().resolveSibling("Data.away"));
        folder.scanLocalFiles();

        runTask(Server.class, plugin, "FolderAlertGenerator");
        // Run twice: the first run alerts the new problem, and the second must not repeat it.
        runTask(Server.class, plugin, "FolderAlertGenerator");
        assertEquals(2, mails.size(), "one alert for the new problem");
        assertEquals("kim@example.com", mails.get(1).getAllRecipients()[0].toString());
        assertTrue(mails.get(1).getSubject().contains("is not accessible"),
            mails.get(1).getSubject());
    }

    @Test
    void anEndedTrialIsToldOnce() throws Exception {
        Account account = subscriberUntil("ivy@example.com", false, -1);

        runChecks();
        assertEquals(1, mails.size());
        assertEquals("Your trial ends", mails.get(0).getSubject());
        // An ended trial is disabled at once by the check.
        assertTrue(reload(account).getOSSubscription().isDisabledExpiration());

        runChecks();
        assertEquals(1, mails.size(), "no second notice");
    }

    @Test
    void nearTheQuotaTheOwnerIsWarnedOnce() throws Throwable {
        // 4000 of 4400 bytes used: below the quota but near it, so the owner is warned and sync is
        // not stopped.
        Account account = accountUsing("frank@example.com", 4400, 4000);

        runChecks();
        assertEquals(1, mails.size());
        assertEquals("Storage almost full", mails.get(0).getSubject());
        Account checked = reload(account);
        assertTrue(checked.getOSSubscription().isWarnedUsage());
        assertFalse(checked.getOSSubscription().isDisabledUsage());

        runChecks();
        assertEquals(1, mails.size(), "no second warning");
    }
}
