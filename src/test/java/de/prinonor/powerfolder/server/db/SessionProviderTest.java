/*
 * Checks how SessionProvider nests sessions, on a database that TestDatabase opens in a fresh temp
 * directory for each test, with the schema brought up by DatabaseMigrator first. A getSession
 * inside an open one returns the same session and transaction; only the outermost releaseAndCommit
 * commits, while a rollback at any level ends the whole transaction. The last test holds every
 * pooled connection in open transactions and checks that stores inside them still end, and that a
 * store outside them waits and then succeeds.
 */
package de.prinonor.powerfolder.server.db;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.domain.Referral;
import de.prinonor.powerfolder.server.db.migrate.DatabaseMigrator;
import de.prinonor.powerfolder.server.db.sql.ReferralDAOsqlIml;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.hibernate.Session;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

class SessionProviderTest {

    @TempDir
    Path dir;

    private boolean dumpExisted;
    private SessionProvider sProvider;

    @BeforeEach
    void openDatabase() throws Exception {
        // Read before open and handed to TestDatabase.close, so close knows the state from before
        // this test.
        dumpExisted = TestDatabase.dumpExists();
        sProvider = TestDatabase.open(dir);
        new DatabaseMigrator(sProvider).checkAndRun();
    }

    @AfterEach
    void close() throws Exception {
        TestDatabase.close(sProvider, dumpExisted);
    }

    @Test
    void nestedSessionsShareOneTransactionThatOnlyTheOutermostReleaseCommits() {
        Session outer = sProvider.getSession();
        Session inner = sProvider.getSession();
        assertSame(outer, inner);
        inner.persist(new Referral("target-1"));
        // At the inner level this release only steps back out; nothing is committed yet.
        sProvider.releaseAndCommit(inner);

        assertTrue(outer.isOpen());
        assertTrue(outer.getTransaction().isActive());

        sProvider.releaseAndCommit(outer);
        assertFalse(outer.isOpen());
        assertNotNull(find("target-1"));
    }

    @Test
    void rollbackInANestedSessionEndsTheWholeTransaction() {
        Session outer = sProvider.getSession();
        Session inner = sProvider.getSession();
        inner.persist(new Referral("target-2"));
        // A rollback at the inner level closes the shared session at once, so the outer release
        // has nothing left to commit, though it still returns true, and target-2 is never stored.
        sProvider.releaseAndRollback(inner);

        assertFalse(outer.isOpen());
        assertTrue(sProvider.releaseAndCommit(outer));
        assertNull(find("target-2"));

        // The next transaction starts at the outermost level again and commits on its release.
        Session next = sProvider.getSession();
        next.persist(new Referral("target-3"));
        sProvider.releaseAndCommit(next);
        assertNotNull(find("target-3"));
    }

    @Test
    void failedCommitThrowsAndTheNextTransactionWorks() {
        Session first = sProvider.getSession();
        first.persist(new Referral("target-4"));
        sProvider.releaseAndCommit(first);

        Session duplicate = sProvider.getSession();
        // target-4 is the ID already committed above, so this commit fails with a
        // RuntimeException; the provider must be back at the outermost level for the next session
        // to commit.
        duplicate.save(new Referral("target-4"));
        assertThrows(RuntimeException.class, () -> sProvider.releaseAndCommit(duplicate));

        Session next = sProvider.getSession();
        next.persist(new Referral("target-5"));
        sProvider.releaseAndCommit(next);
        assertNotNull(find("target-5"));
    }

    @Test
    @Timeout(30)
    void storesOfOneDAOEndWhileOpenTransactionsHoldTheWholePool() throws Exception {
        DAOProvider dp = new DAOProvider();
        dp.setSessionProvider(sProvider);
        ReferralDAO referrals = new ReferralDAOsqlIml(dp);
        // One thread per pooled connection; each opens a session, counts down open and waits on
        // store, so all connections are held before any store happens.
        ExecutorService threads = Executors.newFixedThreadPool(TestDatabase.POOL_SIZE);
        CountDownLatch open = new CountDownLatch(TestDatabase.POOL_SIZE);
        CountDownLatch store = new CountDownLatch(1);
        List<Future<?>> transactions = new ArrayList<>();
        for (int i = 0; i < TestDatabase.POOL_SIZE; i++) {
            Referral referral = new Referral("in-transaction-" + i);
            transactions.add(threads.submit(() -> {
                Session s = sProvider.getSession();
                open.countDown();
                store.await();
                // Runs in the thread's open session and needs no further connection from the
                // exhausted pool; if it blocked, every thread would wait and the 30 s timeout
                // would fail the test.
                referrals.store(referral);
                return sProvider.releaseAndCommit(s);
            }));
        }
        open.await();
        // Its own transaction waits for a connection of the full pool.
        Thread own = new Thread(() -> referrals.store(new Referral("own-transaction")));
        own.start();
        // Waiting for WAITING makes sure own is blocked on the pool before the held transactions
        // are let go.
        while (own.getState() != Thread.State.WAITING) {
            Thread.sleep(10);
        }
        store.countDown();
        for (Future<?> transaction : transactions) {
            transaction.get();
        }
        own.join();
        threads.shutdown();
        assertNotNull(find("in-transaction-0"));
        assertNotNull(find("own-transaction"));
    }

    /**
     * Looks the referral up by its ID in a session of its own and releases it in finally, even if
     * get throws.
     */
    private Referral find(String targetOID) {
        Session s = sProvider.getSession();
        try {
            return (Referral) s.get(Referral.class, targetOID);
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }
}
