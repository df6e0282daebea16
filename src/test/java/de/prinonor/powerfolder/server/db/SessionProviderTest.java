package de.prinonor.powerfolder.server.db;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.domain.Referral;
import de.prinonor.powerfolder.server.db.migrate.DatabaseMigrator;

import java.nio.file.Path;

import org.hibernate.Session;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SessionProviderTest {

    @TempDir
    Path dir;

    private boolean dumpExisted;
    private SessionProvider sProvider;

    @BeforeEach
    void openDatabase() throws Exception {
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
        duplicate.save(new Referral("target-4"));
        assertThrows(RuntimeException.class, () -> sProvider.releaseAndCommit(duplicate));

        Session next = sProvider.getSession();
        next.persist(new Referral("target-5"));
        sProvider.releaseAndCommit(next);
        assertNotNull(find("target-5"));
    }

    private Referral find(String targetOID) {
        Session s = sProvider.getSession();
        try {
            return (Referral) s.get(Referral.class, targetOID);
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }
}
