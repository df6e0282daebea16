/*
 * Checks the schema migrator against an empty database that TestDatabase opens in a fresh
 * temporary directory before each test and closes after it. The first test runs the migrator once.
 * It then reads the JDBC metadata of the result for table names and for index names of two tables.
 * The second test runs the migrator twice and reads foreign key delete rules. Every metadata read
 * goes through doWork, which borrows a session from the SessionProvider and hands it back with
 * releaseAndCommit.
 */
package de.prinonor.powerfolder.server.db.migrate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.server.db.SessionProvider;
import de.prinonor.powerfolder.server.db.TestDatabase;

import java.nio.file.Path;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.hibernate.Session;
import org.hibernate.jdbc.Work;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DatabaseMigratorTest {

    @TempDir
    Path dir;

    private boolean dumpExisted;
    private SessionProvider sProvider;

    @BeforeEach
    void openEmptyDatabase() throws Exception {
        // Recorded before opening because the test run can write the schema dump into the working
        // directory. close deletes that file only when it was not there before, so a dump that
        // already existed survives the test.
        dumpExisted = TestDatabase.dumpExists();
        sProvider = TestDatabase.open(dir);
    }

    @AfterEach
    void close() throws Exception {
        TestDatabase.close(sProvider, dumpExisted);
    }

    @Test
    void emptyDatabaseGetsTheTablesTheQueriesUseAndTheLatestVersion() throws Exception {
        DatabaseMigrator migrator = new DatabaseMigrator(sProvider);
        migrator.checkAndRun();

        assertEquals(DatabaseMigrator.LATEST_SCHEMA_VERSION,
            migrator.getSchemaVersion().getVersion());
        Map<String, String> tables = new HashMap<>();
        Set<String> accountEmailIndexes = new HashSet<>();
        Set<String> accountPermissionIndexes = new HashSet<>();
        doWork(connection -> {
            DatabaseMetaData meta = connection.getMetaData();
            try (ResultSet rs = meta.getTables(null, null, "%", new String[]{"TABLE"})) {
                while (rs.next()) {
                    String name = rs.getString("TABLE_NAME");
                    // Keys are upper-cased so the lookups below match whatever case the database
                    // reports. The value keeps the reported spelling, which is what getIndexInfo
                    // needs as the table name.
                    tables.put(name.toUpperCase(), name);
                }
            }
            // tables.get gives null for an absent table. readIndexes then leaves the set empty,
            // and the index assertions below fail with that set as their message instead of
            // throwing a metadata error.
            readIndexes(meta, tables.get("ACCOUNT_EMAILS"), accountEmailIndexes);
            readIndexes(meta, tables.get("ACCOUNT_PERMISSIONS"), accountPermissionIndexes);
        });
        for (String table : new String[]{"SCHEMAVERSION", "ACCOUNT", "ACCOUNT_EMAILS",
            "ACCOUNT_PERMISSIONS", "ACCOUNT_GROUPS", "ACCOUNT_TOKENS", "AGROUP",
            "AGROUP_PERMISSIONS", "ORGANIZATION", "ORGANIZATION_DOMAINS", "TOKEN", "OAUTH",
            "FOLDERSETTINGS", "FOLDERINFO", "MEMBERINFO", "SERVERINFO", "SESSION", "FILELINK",
            "INVITATION", "NOTIFICATION", "REFERRAL", "STORAGEPATH", "TRANSFERLOGENTRY",
            "ONLYOFFICESESSION", "ACTIVITYITEM"})
        {
            assertTrue(tables.containsKey(table), table + " missing in " + tables.keySet());
        }
        assertTrue(accountEmailIndexes.contains("IDX_AE_ELM"), accountEmailIndexes.toString());
        assertTrue(accountPermissionIndexes.contains("IDX_AP_ELM"),
            accountPermissionIndexes.toString());
    }

    @Test
    void databaseAtTheLatestVersionKeepsTheForeignKeyRulesOfItsCreation() throws Exception {
        new DatabaseMigrator(sProvider).checkAndRun();
        // A second migrator on the same database finds it already at the latest version. The rules
        // read below must therefore still be the ones set at creation.
        DatabaseMigrator again = new DatabaseMigrator(sProvider);
        again.checkAndRun();

        assertEquals(DatabaseMigrator.LATEST_SCHEMA_VERSION,
            again.getSchemaVersion().getVersion());
        // Set by the 162 to 163 script that a new database runs too
        assertEquals(DatabaseMetaData.importedKeyCascade,
            deleteRule("ACTIVITYITEM", "FK_ACTIVITYITEM_INITIATOR"));
        assertEquals(DatabaseMetaData.importedKeySetNull,
            deleteRule("INVITATIONACTIVITY", "FK_INVITATIONACTIVITY_RECIPIENT"));
    }

    private int deleteRule(String table, String foreignKey) {
        // A one-element array lets the lambda write the result, since it can only capture
        // effectively final locals. -1 stays when no key of that name is found, and it matches
        // neither expected rule.
        int[] rule = {-1};
        doWork(connection -> {
            try (ResultSet rs = connection.getMetaData().getImportedKeys(null, null, table)) {
                while (rs.next()) {
                    // Compared ignoring case because the database may report the constraint name
                    // in another case than it is written here.
                    if (foreignKey.equalsIgnoreCase(rs.getString("FK_NAME"))) {
                        rule[0] = rs.getInt("DELETE_RULE");
                    }
                }
            }
        });
        return rule[0];
    }

    /**
     * The finally hands the session back even when the work throws. Without it, a failing read
     * would keep one of the pool's connections.
     */
    private void doWork(Work work) {
        Session s = sProvider.getSession();
        try {
            s.doWork(work);
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }

    private static void readIndexes(DatabaseMetaData meta, String table, Set<String> into)
        throws SQLException
    {
        if (table == null) {
            return;
        }
        // unique=false also lists non-unique indexes, and approximate=false asks for exact data.
        // The catalog of the current connection limits the lookup to this database.
        try (ResultSet rs = meta.getIndexInfo(meta.getConnection().getCatalog(), null, table,
            false, false))
        {
            while (rs.next()) {
                // In JDBC, statistic rows carry a null INDEX_NAME, so those rows are skipped
                // before upper-casing.
                if (rs.getString("INDEX_NAME") != null) {
                    into.add(rs.getString("INDEX_NAME").toUpperCase());
                }
            }
        }
    }
}
