/*
 * Brings the server database's layout up to the schema version this code expects, which is tracked
 * as a SchemaVersion row read and written through Hibernate sessions from the SessionProvider.
 * checkAndRun either builds a fresh schema (Hibernate tables plus static per-dialect SQL scripts)
 * and stamps the latest version, or calls a chain of step methods in ascending order. Each step
 * picks a dialect-specific script and hands it to migrateIf or migrate, which run it from the
 * classpath under migration/ in one JDBC transaction and then persist the step's target version.
 * The stored version is the state that links the steps: each step re-reads it to decide whether to
 * act. Preconditions come from JDBC metadata probes for tables, columns and indexes that try
 * several casings of each name.
 */
package de.prinonor.powerfolder.server.db.migrate;

import de.prinonor.powerfolder.domain.SchemaVersion;
import de.prinonor.powerfolder.server.db.DatabaseType;
import de.prinonor.powerfolder.server.db.SessionProvider;
import de.prinonor.powerfolder.util.Convert;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StreamUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.jdbc.Work;

/**
 * Checks and migrates the PowerFolder Server Database layout.
 */
public class DatabaseMigrator extends Loggable {

    /**
     * This constant contains the corresponding schema version of the latest
     * migration code. After a migration has been added the script with the
     * migration code of that step must contain this number to.
     */
    public static final int LATEST_SCHEMA_VERSION = 178;

    /**
     * The session to work with.
     */
    private SessionProvider sProvider;

    /**
     * Constructor.
     *
     * @param sessionProvider not null
     */
    public DatabaseMigrator(SessionProvider sessionProvider) {
        // A null provider fails here, so every later call on sProvider can rely on it being set.
        Reject.ifNull(sessionProvider, "Session provider");
        sProvider = sessionProvider;
    }

    /**
     * Runs the migration. This is usually run every time the server is started
     * to look if the database needs to be updated.
     *
     * @throws DatabaseMigrationException
     */
    public void checkAndRun() throws DatabaseMigrationException {
        // On an empty database the schema is built directly and marked as the latest version, so
        // the step chain below is not run at all.
        if (freshDatabase()) {
            createInitialSchema();
            setSchemaVersion(LATEST_SCHEMA_VERSION);
            logInfo("Created empty database layout");
            return;
        }

        // Tables exist but no version row could be read (getSchemaVersion also returns null when
        // the read fails). The layout is then assumed current and stamped as the latest version,
        // so no step will act on it.
        if (getSchemaVersion() == null) {
            setSchemaVersion(LATEST_SCHEMA_VERSION);
        }

        // Each getSchemaVersion call opens its own session and reloads the row, so this sees the
        // value written just above.
        if (getSchemaVersion().getVersion() == LATEST_SCHEMA_VERSION) {
            logFine("Database layout is up to date ("
                + LATEST_SCHEMA_VERSION + ")");
            return;
        }

        logInfo("Starting database migration from "
            + getSchemaVersion().getVersion() + " to "
            + LATEST_SCHEMA_VERSION);

        // The order matters. Each step reads the stored version and does nothing once that version
        // has passed its target; otherwise it ends by writing its target, which is what the next
        // step then reads. For example, a database at 160 passes unchanged through every step up
        // to migrate159to160, and migrate160to161 onward apply. A failing script throws
        // DatabaseMigrationException out of the step, which stops the chain.
        migrate145to146();
        migrate146to147();
        migrate147to148();
        migrate149to150();
        migrate151to152();
        migrate152to153();
        migrate153to154();
        migrate154to155();
        migrate155to156();
        migrate156to157();
        migrate157to158();
        migrate158to159();
        migrate159to160();
        migrate160to161();
        migrate161to162();
        migrate162to163();
        migrate163to164();
        migrate164to165();
        migrate165to166();
        migrate166to167();
        migrate167to168();
        migrate168to169();
        migrate169to170();
        migrate170to171();
        migrate171to172();
        migrate172to173();
        migrate173to174();
        migrate174to175();
        migrate175to176();
        migrate176to177();
        migrate177to178();

        // A version still below the latest after the whole chain means some step did not advance
        // it. Hibernate schema creation is then invoked with true. A version above the latest only
        // produces a warning. setSchemaVersion refuses such values, so they can only come from
        // outside this class.
        if (getSchemaVersion().getVersion() < LATEST_SCHEMA_VERSION) {
            // Crap happend
            logSevere("Database migration failed. Layout version not latest "
                + "version. Expected: " + LATEST_SCHEMA_VERSION + ". Actual: "
                + getSchemaVersion().getVersion() + ". Trying to create/dump "
                + "initial SQL schema: ");
            sProvider.createInitialSchema(true);
        } else  if (getSchemaVersion().getVersion() > LATEST_SCHEMA_VERSION){
            // Schema too new! Warn
            logWarning("Database layout version is newer than expected. "
                + "Expected: " + LATEST_SCHEMA_VERSION + ". Actual: "
                + getSchemaVersion().getVersion());
        }
    }

    //////////////////////
    // Migration script //
    //////////////////////

    private void migrate177to178() throws DatabaseMigrationException {
        // There is no explicit version guard here; migrateIf itself skips the step when the stored
        // version is already 178 or higher. The name has no .sql ending, so migrateIf appends the
        // dialect suffix, for example "_MySQL.sql".
        boolean preCondition = columnNotExists("Account", "token_2fa");
        migrateIf(preCondition, "177_to_178_PFS-4074_Account_2fa",
            178);
    }

    /**
     * Same pattern as the step above: the column probe plus a base name that migrateIf completes
     * per dialect.
     */
    private void migrate176to177() throws DatabaseMigrationException {
        boolean preCondition = columnNotExists("Account", "title");
        migrateIf(preCondition, "176_to_177_PFS-3915_Account_title",
                177);
    }

    private void migrate175to176() throws DatabaseMigrationException {
        // The script runs only if all eight audit columns are absent. If any one of them exists,
        // migrateIf just records 176. Because &= does not short-circuit, all eight metadata probes
        // run every time.
        boolean preCondition = columnNotExists("Account", "creationDate");
        preCondition &= columnNotExists("Account", "creationAccount");
        preCondition &= columnNotExists("Account", "modifiedDate");
        preCondition &= columnNotExists("Account", "modifiedAccount");
        preCondition &= columnNotExists("Organization", "creationDate");
        preCondition &= columnNotExists("Organization", "creationAccount");
        preCondition &= columnNotExists("Organization", "modifiedDate");
        preCondition &= columnNotExists("Organization", "modifiedAccount");
        migrateIf(preCondition, "175_to_176_PFS-3787_Audit",
                176);
    }

    private void migrate174to175() throws DatabaseMigrationException {
        // Every branch passes a full .sql name, so migrateIf adds no suffix. The final else covers
        // any dialect that is not MySQL, MSSQL or PGSQL.
        if (getSchemaVersion().getVersion() <= 174) {
            if (sProvider.isMySQL()) {
                migrateIf(columnNotExists("FolderSettings", "blocks"),
                    "174_to_175_PFS-3655_FolderSettings_blocks_MySQL.sql",
                    175);
            } else if (sProvider.isMSSQL()) {
                migrateIf(columnNotExists("FolderSettings", "blocks"),
                    "174_to_175_PFS-3655_FolderSettings_blocks_MSSQL.sql",
                    175);
            } else if (sProvider.isPGSQL()) {
                migrateIf(columnNotExists("FolderSettings", "blocks"),
                    "174_to_175_PFS-3655_FolderSettings_blocks_PGSQL.sql",
                    175);
            } else {
                migrateIf(columnNotExists("FolderSettings", "blocks"),
                    "174_to_175_PFS-3655_FolderSettings_blocks_H2.sql",
                    175);
            }
        }
    }

    /**
     * This uses the same color1 probe as migrate172to173. Whenever that column already exists at
     * this point, the script is skipped and only version 174 is written.
     */
    private void migrate173to174() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 173) {
            if (sProvider.isMySQL()) {
                migrateIf(columnNotExists("Organization", "color1"),
                    "173_to_174_PFS-3519_Organization_color_fields_MySQL.sql",
                    174);
            } else if (sProvider.isMSSQL()) {
                migrateIf(columnNotExists("Organization", "color1"),
                    "173_to_174_PFS-3519_Organization_color_fields_MSSQL.sql",
                    174);
            } else if (sProvider.isPGSQL()) {
                migrateIf(columnNotExists("Organization", "color1"),
                    "173_to_174_PFS-3519_Organization_color_fields_PGSQL.sql",
                    174);
            } else {
                migrateIf(columnNotExists("Organization", "color1"),
                    "173_to_174_PFS-3519_Organization_color_fields_H2.sql",
                    174);
            }
        }
    }

    /**
     * The script runs only while Organization has no color1 column; otherwise version 173 is
     * simply recorded.
     */
    private void migrate172to173() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 172) {
            if (sProvider.isMySQL()) {
                migrateIf(columnNotExists("Organization", "color1"),
                    "172_to_173_PFS-3519_Organization_color_fields_MySQL.sql",
                    173);
            } else if (sProvider.isMSSQL()) {
                migrateIf(columnNotExists("Organization", "color1"),
                    "172_to_173_PFS-3519_Organization_color_fields_MSSQL.sql",
                    173);
            } else if (sProvider.isPGSQL()) {
                migrateIf(columnNotExists("Organization", "color1"),
                    "172_to_173_PFS-3519_Organization_color_fields_PGSQL.sql",
                    173);
            } else {
                migrateIf(columnNotExists("Organization", "color1"),
                    "172_to_173_PFS-3519_Organization_color_fields_H2.sql",
                    173);
            }
        }
    }

    /**
     * The presence of custom1 is taken as the sign that this step's structure is already in place.
     */
    private void migrate171to172() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 171) {
            if (sProvider.isMySQL()) {
                migrateIf(columnNotExists("Organization", "custom1"),
                    "171_to_172_PFS-3500_Organization_custom_fields_MySQL.sql",
                    172);
            } else if (sProvider.isMSSQL()) {
                migrateIf(columnNotExists("Organization", "custom1"),
                    "171_to_172_PFS-3500_Organization_custom_fields_MSSQL.sql",
                    172);
            } else if (sProvider.isPGSQL()) {
                migrateIf(columnNotExists("Organization", "custom1"),
                    "171_to_172_PFS-3500_Organization_custom_fields_PGSQL.sql",
                    172);
            } else {
                migrateIf(columnNotExists("Organization", "custom1"),
                    "171_to_172_PFS-3500_Organization_custom_fields_H2.sql",
                    172);
            }
        }
    }


    /**
     * The precondition is the absence of the named index on Account_emails. The index name is
     * matched ignoring case.
     */
    private void migrate170to171() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 170) {
            if (sProvider.isMySQL()) {
                migrateIf(!indexExists("Account_emails", "IDX_AE_ELM"),
                    "170_to_171_PFS-3284_Account_emails_index_MySQL.sql",
                    171);
            } else if (sProvider.isMSSQL()) {
                migrateIf(!indexExists("Account_emails", "IDX_AE_ELM"),
                    "170_to_171_PFS-3284_Account_emails_index_MSSQL.sql",
                    171);
            } else if (sProvider.isPGSQL()) {
                migrateIf(!indexExists("Account_emails", "IDX_AE_ELM"),
                    "170_to_171_PFS-3284_Account_emails_index_PGSQL.sql",
                    171);
            } else {
                migrateIf(!indexExists("Account_emails", "IDX_AE_ELM"),
                    "170_to_171_PFS-3284_Account_emails_index_H2.sql", 171);
            }
        }
    }

    /**
     * Only three branches exist here: any dialect other than MySQL or MSSQL, H2 included, gets the
     * PGSQL-named script.
     */
    private void migrate169to170() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 169) {
            if (sProvider.isMySQL()) {
                migrateIf(!columnExists("Account", "maxFolders"),
                    "169_to_170_PFS-3171_Account_maxFolders_MySQL.sql",
                    170);
            } else if (sProvider.isMSSQL()) {
                migrateIf(!columnExists("Account", "maxFolders"),
                    "169_to_170_PFS-3171_Account_maxFolders_MSSQL.sql",
                    170);
            } else {
                migrateIf(!columnExists("Account", "maxFolders"),
                    "169_to_170_PFS-3171_Account_maxFolders_PGSQL.sql",
                    170);
            }
        }
    }

    /**
     * Unlike most steps, this runs its script only when the usedStorage column is present, that
     * is, after the column exists. MySQL and MSSQL share the MySQL-named script.
     */
    private void migrate168to169() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 168) {
            if (sProvider.isMySQL() || sProvider.isMSSQL()) {
                migrateIf(columnExists("FolderSettings", "usedStorage"),
                    "168_to_169_PFS-3100_initialize_statistics_on_"
                    + "FolderSettings_MySQL.sql",
                    169);
            } else {
                migrateIf(columnExists("FolderSettings", "usedStorage"),
                    "168_to_169_PFS-3100_initialize_statistics_on_"
                    + "FolderSettings_PGSQL.sql",
                    169);
            }
        }
    }

    /**
     * The script runs only while usedStorage is missing. MSSQL is sent to the MySQL-named script,
     * and every other dialect to the PGSQL-named one.
     */
    private void migrate167to168() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 167) {
            if (sProvider.isMySQL() || sProvider.isMSSQL()) {
                migrateIf(columnNotExists("FolderSettings", "usedStorage"),
                    "167_to_168_PFS-3100_add_statistics_to_FolderSettings_"
                        + "MySQL.sql",
                    168);
            } else {
                migrateIf(columnNotExists("FolderSettings", "usedStorage"),
                    "167_to_168_PFS-3100_add_statistics_to_FolderSettings_"
                        + "PGSQL.sql",
                    168);
            }
        }
    }

    /**
     * Only MySQL runs a script, and only if the activated column exists. Every other dialect just
     * records 167.
     */
    private void migrate166to167() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 166) {
            if (sProvider.isMySQL()) {
                migrateIf(columnExists("Account", "activated"),
                        "166_to_167_PFS-3029_modify_activated_column_MySQL.sql",
                        167);
            } else {
                setSchemaVersion(167);
            }
        }
    }

    /**
     * This step needs the activated column to exist, since it changes that column rather than
     * adding it.
     */
    private void migrate165to166() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 165) {
            if (sProvider.isMSSQL()) {
                migrateIf(columnExists("Account", "activated"),
                    "165_to_166_PFS-2881_Datetime_type_for_account_activated_column_MSSQL.sql",
                    166);
            } else if (sProvider.isMySQL()) {
                migrateIf(columnExists("Account", "activated"),
                    "165_to_166_PFS-2881_Datetime_type_for_account_activated_column_MySQL.sql",
                    166);
            } else {
                // PGSQL + H2 are fine
                migrateIf(columnExists("Account", "activated"),
                    "165_to_166_PFS-2881_Datetime_type_for_account_activated_column_PGSQL.sql",
                    166);
            }
        }
    }

    /**
     * This step is dialect-independent. The script runs only if both session tables exist; if
     * either is missing, 165 is just recorded.
     */
    private void migrate164to165() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 164) {
            boolean needed = tableExists("JettySessionIds")
                    && tableExists("JettySessions");
            migrateIf(needed, "164_to_165_PFS-2787_Drop_old_Jetty_Session_Table.sql", 165);
        }
    }

    /**
     * MSSQL has its own script; all other dialects share one. Both are skipped when lastUpTime
     * already exists.
     */
    private void migrate163to164() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 163) {
            if (sProvider.isMSSQL()) {
                // Uses special script
                migrateIf(columnNotExists("ServerInfo", "lastUpTime"),
                        "163_to_164_PFS-2794_LastUpTime_ServerInfo_MSSQL.sql", 164);
            } else {
                // THE generic script
                migrateIf(columnNotExists("ServerInfo", "lastUpTime"),
                    "163_to_164_PFS-2794_LastUpTime_ServerInfo_MySQL_PGSQL.sql", 164);
            }
        }
    }

    /**
     * On MSSQL the script is chosen by server version: 2012 and 2014 share one script, and other
     * MSSQL versions use another. In every dialect the script runs only when the ActivityItem
     * table exists.
     */
    private void migrate162to163() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 162) {
            if (sProvider.isMSSQL()) {
                // Need to re-apply Foreign key constraints
                DatabaseType type = sProvider.getType();
                if (type.is(DatabaseType.MS_SQL_2012_VERSION)
                    || type.is(DatabaseType.MS_SQL_2014_VERSION)) {
                    migrateIf(tableExists("ActivityItem"),
                        "162_to_163_PF-1232_Reapply_foreign_key_"
                            + "constaints_MSSQL_2012.sql", 163);
                } else {
                    migrateIf(tableExists("ActivityItem"),
                        "162_to_163_PF-1232_Reapply_foreign_key_"
                            + "constaints_MSSQL.sql", 163);
                }
            } else if (sProvider.isMySQL()) {
                migrateIf(tableExists("ActivityItem"),
                    "162_to_163_PF-1232_Reapply_foreign_key_"
                        + "constaints_MySQL.sql", 163);
            } else {
                migrateIf(tableExists("ActivityItem"),
                    "162_to_163_PF-1232_Reapply_foreign_key_"
                        + "constaints.sql", 163);
            }
        }
    }

    /**
     * The table is created only if it is absent under any of the three casings tableExists tries.
     */
    private void migrate161to162() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 161) {
            if (sProvider.isMSSQL()) {
                migrateIf(tableNotExists("ActivityItem"),
                    "161_to_162_PF-1232_ActivityItem_MSSQL.sql", 162);
            } else if (sProvider.isMySQL()) {
                migrateIf(tableNotExists("ActivityItem"),
                        "161_to_162_PF-1232_ActivityItem_MySQL.sql", 162);
            } else {
                migrateIf(tableNotExists("ActivityItem"),
                    "161_to_162_PF-1232_ActivityItem.sql", 162);
            }
        }
    }

    /**
     * MSSQL uses its own script; every other dialect, H2 included, uses the PGSQL-named one.
     */
    private void migrate160to161() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 160) {
            if (sProvider.isMSSQL()) {
                migrateIf(columnNotExists("ServerInfo", "federationVersion"),
                    "160_to_161_PF-1289_Federation_Version_MSSQL.sql", 161);
            } else {
                migrateIf(columnNotExists("ServerInfo", "federationVersion"),
                    "160_to_161_PF-1289_Federation_Version_PGSQL.sql", 161);
            }
        }
    }

    /**
     * The precondition is the absence of the activated column. MySQL and PGSQL share a script, and
     * H2 also falls to it.
     */
    private void migrate159to160() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 159) {
            if (sProvider.isMSSQL()) {
                migrateIf(columnNotExists("Account", "activated"),
                    "159_to_160_PF-526_Account_Registration_Activation_MSSQL.sql",
                    160);
            } else {
                migrateIf(columnNotExists("Account", "activated"),
                    "159_to_160_PF-526_Account_Registration_Activation_MySQL_PGSQL.sql",
                    160);

            }
        }
    }

    /**
     * All three columns must be absent for the script to run. && short-circuits, so once one
     * column is found the remaining probes are not made.
     */
    private void migrate158to159() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 158) {
            if (sProvider.isMSSQL()) {
                migrateIf(
                    columnNotExists("ServerInfo", "validationCode")
                        && columnNotExists("ServerInfo", "validationReceived")
                        && columnNotExists("ServerInfo", "validationSend"),
                    "158_to_159_PF-768_Federated_Service_Validation_MSSQL.sql",
                    159);
            } else {
                migrateIf(
                    columnNotExists("ServerInfo", "validationCode")
                        && columnNotExists("ServerInfo", "validationReceived")
                        && columnNotExists("ServerInfo", "validationSend"),
                    "158_to_159_PF-768_Federated_Service_Validation_MySQL_PGSQL.sql",
                    159);
            }
        }
    }

    /**
     * For MySQL and PGSQL, the first call reaches 158. They then also fall into the else branch
     * below, where migrateIf sees version 158 and only logs a skip. For H2 only the else branch
     * acts.
     */
    private void migrate157to158() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 157) {
            if (sProvider.isMySQL() || sProvider.isPGSQL()) {
                migrateIf(tableNotExists("OAuth"),
                        "157_to_158_PFS-1645_OAuth_MySQL_PGSQL.sql", 158);
            }
            if (sProvider.isMSSQL()) {
                migrateIf(tableNotExists("OAuth"),
                        "157_to_158_PFS-1645_OAuth_MSSQL.sql", 158);
            } else {
                migrateIf(tableNotExists("OAuth"),
                        "157_to_158_PFS-1645_OAuth.sql", 158);
            }
        }
    }

    /**
     * This uses migrate, not migrateIf, so the script runs without any structure probe whenever
     * the stored version is 156 or lower.
     */
    private void migrate156to157() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 156) {
            if (sProvider.isMySQL() || sProvider.isPGSQL()) {
                migrate("156_to_157_PFS-2392_Add_primary_keys_MySQL_PGSQL.sql",
                        157);
            } else if (sProvider.isMSSQL()) {
                migrate("156_to_157_PFS-2392_Add_primary_keys_MSSQL.sql",
                        157);
            } else {
                migrate("156_to_157_PFS-2392_Add_primary_keys.sql",
                        157);
            }
        }
    }

    /**
     * The precondition is the absence of publicPermission on FileLink. Non-MSSQL dialects share
     * the generic script.
     */
    private void migrate155to156() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 155) {
            if (sProvider.isMSSQL()) {
                migrateIf(columnNotExists("FileLink", "publicPermission"),
                        "155_to_156_PFS-869_Add_public_permission_to_FileLink_MSSQL.sql",
                        156);
            } else {
                migrateIf(columnNotExists("FileLink", "publicPermission"),
                        "155_to_156_PFS-869_Add_public_permission_to_FileLink.sql",
                        156);
            }
        }
    }

    /**
     * Only PGSQL runs a script here. Every other dialect just records 155.
     */
    private void migrate154to155() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 154) {
            if (sProvider.isPGSQL()) {
                migrate("154_to_155_PFS-2338_Add_Special_Indexes_PGSQL.sql",
                        155);
            } else {
                setSchemaVersion(155);
            }
        }
    }

    /**
     * The script is skipped when isRestrictedToDomain already exists on Organization.
     */
    private void migrate153to154() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 153) {
            if (sProvider.isMSSQL()) {
                migrateIf(columnNotExists("Organization",
                        "isRestrictedToDomain"),
                        "153_to_154_PFS-2176_Add_Restrict_to_domain_Organization_MSSQL.sql",
                        154);
            } else {
                migrateIf(columnNotExists("Organization",
                        "isRestrictedToDomain"),
                        "153_to_154_PFS-2176_Add_Restrict_to_domain_Organization.sql",
                        154);
            }
        }
    }

    /**
     * The script is skipped when jsonData already exists on Organization.
     */
    private void migrate152to153() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 152) {
            if (sProvider.isMSSQL()) {
                migrateIf(
                    columnNotExists("Organization", "jsonData"),
                    "152_to_153_PFS-2188_Add_JSON_Data_Organization_MSSQL.sql",
                    153);
            } else {
                migrateIf(
                    columnNotExists("Organization", "jsonData"),
                    "152_to_153_PFS-2188_Add_JSON_Data_Organization.sql",
                    153);
            }
        }
    }

    /**
     * This step bypasses migrateIf, so version 152 is written after the branch whether or not a
     * script ran. The PGSQL and MSSQL scripts run unconditionally; MySQL and the remaining
     * dialects run theirs only when a probed index is missing.
     */
    private void migrate151to152() throws DatabaseMigrationException {
        boolean isMySQL = sProvider.isMySQL();
        if (getSchemaVersion().getVersion() <= 151) {
            if (isMySQL) {
                if (indexNotExists("Account", "IDX_LDAPDN")) {
                    executeSQLScript("151_to_152_PFS-2199_migrate-initial_MySQL.sql");
                }
            } else if (sProvider.isPGSQL()){
                executeSQLScript("151_to_152_PFS-2199_migrate-initial_PGSQL.sql");
            } else if (sProvider.isMSSQL()){
                executeSQLScript("151_to_152_PFS-2199_migrate-initial_MSSQL.sql");
            } else {
                if (indexNotExists(
                        "Account_permissions",
                        "FK8D0FC952CB263F2E")) {
                    executeSQLScript("151_to_152_PFS-2199_migrate-initial.sql");
                }
            }
            setSchemaVersion(152);
        }
    }

    /**
     * The script runs only if no Invitation table exists.
     */
    private void migrate149to150() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 149) {
            if (sProvider.isMSSQL()) {
                migrateIf(tableNotExists("Invitation"),
                    "149_to_150_PFS-2008_Add_Invitation_MSSQL.sql", 150);
            } else if (sProvider.isMySQL()) {
                migrateIf(tableNotExists("Invitation"),
                    "149_to_150_PFS-2008_Add_Invitation_MySQL.sql", 150);
            } else {
                migrateIf(tableNotExists("Invitation"),
                    "149_to_150_PFS-2008_Add_Invitation.sql", 150);
            }
        }
    }

    /**
     * Both branches use the same index probe and differ only in the script name.
     */
    private void migrate147to148() throws DatabaseMigrationException {
        boolean needed;
        if (getSchemaVersion().getVersion() <= 147) {
            if (sProvider.isMSSQL()) {
                needed = indexNotExists("Account_permissions", "IDX_AP_ELM");
                migrateIf(needed,
                    "147_to_148_PFS-1979_Add_index_on_permissions_MSSQL.sql", 148);
            } else {
                needed = indexNotExists("Account_permissions", "IDX_AP_ELM");
                migrateIf(needed,
                    "147_to_148_PFS-1979_Add_index_on_permissions.sql", 148);
            }
        }
    }

    /**
     * The column probe is made once, before the dialect is checked, and is shared by all three
     * branches.
     */
    private void migrate146to147() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 146) {
            boolean preCondition = columnNotExists("Token", "serviceInfo_id");
            if (sProvider.isMSSQL()) {
                migrateIf(preCondition,
                    "146_to_147_PFC-2455_Token_service_MSSQL.sql", 147);
            } else if (sProvider.isMySQL()) {
                migrateIf(preCondition,
                    "146_to_147_PFC-2455_Token_service_MySQL.sql", 147);
            } else {
                // Works for H2 and PGSQL
                migrateIf(preCondition,
                    "146_to_147_PFC-2455_Token_service.sql", 147);
            }
        }
    }

    /**
     * The PGSQL-named script also serves H2 through the final else.
     */
    private void migrate145to146() throws DatabaseMigrationException {
        if (getSchemaVersion().getVersion() <= 145) {
            if (sProvider.isMSSQL()) {
                migrateIf(tableNotExists("Account_tokens"),
                    "145_to_146_PFC-2455_Account_tokens_MSSQL.sql", 146);
            } else if (sProvider.isMySQL()) {
                migrateIf(tableNotExists("Account_tokens"),
                    "145_to_146_PFC-2455_Account_tokens_MySQL.sql", 146);
            } else {
                // Works for H2 and PGSQL
                migrateIf(tableNotExists("Account_tokens"),
                    "145_to_146_PFC-2455_Account_tokens_PGSQL.sql", 146);
            }
        }
    }

    // Helper methods *********************************************************

    /**
     * Executes a migration script and sets new schema version to success.
     *
     * @param migrationScript
     * @param newSchemaVersion
     */
    private void migrate(String migrationScript, int newSchemaVersion)
        throws DatabaseMigrationException
    {
        // There is no precondition or skip here. The version is written only if the script returns
        // normally, because executeSQLScript throws on any failure.
        executeSQLScript(migrationScript);
        setSchemaVersion(newSchemaVersion);
    }

    /**
     * Executes a migration script if the precondition is true and sets the new
     * schema version afterards.
     * <p>
     * If the precondition is false the new schema version is set witout
     * exeecuting a script.
     *
     * @param preCondition
     * @param migrationScriptOrBaseName
     *            the full migration script filename OR a base name to appended
     *            by _MySQL.sql (MySQL), _MSSQL.sql (MSSQL), _PGSQL.sql (PGSQL),
     *            _H2.sql otherwise
     * @param newSchemaVersion
     * @return the new schema version or the current if nothing changed
     */
    private int migrateIf(boolean preCondition,
        String migrationScriptOrBaseName, int newSchemaVersion) throws DatabaseMigrationException
    {
        // First check: a target at or below the stored version is a no-op. For example, with 170
        // stored, a call targeting 165 logs and returns 170.
        int currentSchemaVersion = getSchemaVersion().getVersion();
        if (currentSchemaVersion >= newSchemaVersion) {
            logFine("Skipping migration to " + newSchemaVersion
                    + ". Current schema version already " + currentSchemaVersion
                    + ".");
            return currentSchemaVersion;
        }

        // The structure already exists, so the version is advanced without running the script,
        // which keeps the chain moving.
        if (!preCondition) {
            logInfo("Skipping migration to " + newSchemaVersion
                + ". Database structure (Tables/Columns) already existing.");
            // Set new schema version anyway
            setSchemaVersion(newSchemaVersion);
            return newSchemaVersion;
        }

        // This is a consistency check only: the script name must contain the target number as text
        // (for example "178" in a 177_to_178 name). A mismatch is logged as severe, but the
        // migration continues.
        if (!migrationScriptOrBaseName.contains(String
            .valueOf(newSchemaVersion)))
        {
            logSevere("Database script does not contain new schema version "
                + newSchemaVersion + ". Scrip base: "
                + migrationScriptOrBaseName);
        }
        String migrationScript = migrationScriptOrBaseName;
        // The .sql check ignores case. A base name gets an underscore only if it lacks one, then
        // the dialect tag. For example, base "foo" on MSSQL becomes "foo_MSSQL.sql", and "foo_"
        // becomes the same name.
        if (!migrationScriptOrBaseName.toLowerCase().endsWith(".sql")) {
            // Append default endings
            if (!migrationScript.endsWith("_")) {
                migrationScript += "_";
            }
            if (sProvider.isMySQL()) {
                migrationScript += "MySQL";
            } else  if (sProvider.isMSSQL()) {
                migrationScript += "MSSQL";
            } else  if (sProvider.isPGSQL()) {
                migrationScript += "PGSQL";
            } else {
                migrationScript += "H2";
            }
            migrationScript += ".sql";
        }

        // Run script
        executeSQLScript(migrationScript);

        // Set new schema version
        setSchemaVersion(newSchemaVersion);

        // The new version is returned, but the callers in this class ignore the value.
        return newSchemaVersion;
    }

    /**
     * Executes a SQL script found in the resources below migration/.
     *
     * @param scriptname
     *            the name of the script, without directory.
     */
    void executeSQLScript(String scriptname)
        throws DatabaseMigrationException
    {
        // Callers may pass either a bare name or one already under migration/; the prefix is not
        // doubled.
        if (!scriptname.startsWith("migration/")) {
            scriptname = "migration/" + scriptname;
        }

        // Read script into ram
        String script;
        // The script is loaded through the thread's context class loader. A missing resource
        // yields a null stream, which is turned into DatabaseMigrationException. The bytes are
        // decoded with Convert.UTF8.
        try (InputStream in = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream(scriptname)) {
            if (in == null) {
                throw new DatabaseMigrationException("SQL Script '"
                    + scriptname + "' not found");
            }
            byte[] buf = StreamUtils.readIntoByteArray(in);
            script = new String(buf, Convert.UTF8);
        } catch (IOException e) {
            throw new DatabaseMigrationException("Unable to read SQL script '"
                    + scriptname + "'. " + e);
        }

        // Run static SQL scripts.
        Session s = sProvider.getSession();
        try {
            // Make effective final
            String sname = scriptname;
            // The lambda can only capture effectively final locals. The AtomicBoolean carries the
            // outcome out of it and is set only after the commit.
            AtomicBoolean success = new AtomicBoolean(false);
            s.doWork((java.sql.Connection connection) -> {

                String lastCommand = null;
                try {
                    // Prevent partial commit
                    connection.setAutoCommit(false);

                    // Clean the script
                    String temp = script;
                    // Each pattern deletes everything from a "#" or "//" to the end of that line,
                    // wherever on the line it starts. The CRLF variants run before the LF ones. A
                    // comment on a last line with no newline after it survives this, which is why
                    // each command is also checked for a leading "#".
                    temp = temp.replaceAll("#.*\\r\\n", "").trim();
                    temp = temp.replaceAll("#.*\\n", "").trim();
                    temp = temp.replaceAll("//.*\\r\\n", "").trim();
                    temp = temp.replaceAll("//.*\\n", "").trim();
                    // Statements are split at every semicolon, so a single statement must not
                    // contain one. Line breaks inside a statement become spaces, and blank pieces,
                    // such as the text after the final semicolon, are skipped.
                    String[] sqlCommands = temp.split(";");
                    for (String sqlCommand : sqlCommands) {
                        sqlCommand = sqlCommand.replaceAll("\\n", " ")
                            .replaceAll("\\r", " ").trim();
                        // The most recent command is remembered so that the warning can show which
                        // statement failed.
                        lastCommand = sqlCommand;
                        if (StringUtils.isBlank(sqlCommand)
                            || sqlCommand.startsWith("#"))
                        {
                            continue;
                        }
                        try (PreparedStatement ps = connection
                            .prepareStatement(sqlCommand)) {
                            ps.execute();
                        }
                    }

                    // Everything was fine, commit it
                    connection.commit();
                } catch (SQLException | RuntimeException e1) {
                    logWarning("Error while executing SQL Script '" + sname
                            + "':\nSQL: " + lastCommand + "\nScript: "
                            + script + "\n" + e1);
                    // The transaction is rolled back before the error is rethrown. The
                    // SQLException is allowed out of the Work lambda and reaches the outer catch
                    // through doWork.
                    connection.rollback();
                    throw e1;
                }

                // Everything okay
                logFine("Successfully executed SQL Script '" + sname + "'");
                logFiner(script);
                success.set(true);
            });

            // On success the session is released and committed. The flag check covers the case
            // where doWork returned without the work finishing.
            sProvider.releaseAndCommit(s);
            if (success.get()) {
                return;
            }

            throw new DatabaseMigrationException(
                "Unable to complete SQL script '" + scriptname + "'");
        } catch (Exception e) {
            // Any failure, from doWork or from the check above, releases the session with a
            // rollback and is wrapped in DatabaseMigrationException, keeping the cause's message.
            sProvider.releaseAndRollback(s);
            throw new DatabaseMigrationException("Exception while executing "
                + "SQL script '" + scriptname + "': " + e.getMessage(), e);
        }
    }

    /**
     * Checks if the database seems to be fresh and empty without data from
     * predecessors.
     *
     * @return true if the database seems to be fresh and empty.
     */
    private boolean freshDatabase() {
        // Try to access SchemaVersion table.
        Session s = sProvider.getSession();
        // Three casings of the table name are probed, sharing one session. The database counts as
        // fresh only if none of them is found.
        try {
            boolean te =
                    tableExists(s, "SCHEMAVERSION")
                    || tableExists(s, "SchemaVersion")
                    || tableExists(s, "schemaversion");
            return !te;
        } catch (Exception e) {
            // Catch null point exception
            logWarning("Unable to get meta data from database to detect table layout: "
                + e);
            // Try last resort. Assume fresh database on empty Schema version.
            return getSchemaVersion() == null;
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }

    /**
     * Returns the schema version.
     *
     * @return the schema verison of the database. May return null.
     */
    @SuppressWarnings("unchecked")
    SchemaVersion getSchemaVersion() {
        // All SchemaVersion rows are loaded and the first in list order is returned; an empty
        // table gives null. Any exception is logged and also gives null, so callers cannot tell a
        // failed read from a missing row. Each call uses and releases its own session.
        Session s = sProvider.getSession();
        try {
            Criteria c = s.createCriteria(SchemaVersion.class);
            List<SchemaVersion> l = c.list();
            if (l.isEmpty()) {
                return null;
            }
            return l.get(0);
        } catch (Exception e) {
            logWarning("Unable to get schema version of database: "
                + e);
            return null;
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }

    /**
     * Sets the schema version of the database.
     *
     * @param version
     * @throws DatabaseMigrationException
     *             if the version is bigger than the latest supported one.
     */
    void setSchemaVersion(int version) throws DatabaseMigrationException {
        // Without an existing row, a new SchemaVersion is created and then persisted; otherwise
        // the loaded row is merged. Writing the same version again still merges, only without the
        // log line.
        SchemaVersion sv = getSchemaVersion();
        boolean newObject = sv == null;
        if (newObject) {
            sv = new SchemaVersion(0);
        } else if (sv.getVersion() != version) {
            logInfo("Migrated database version layout from "
                + sv.getVersion() + " to " + version);
        }
        // The range check comes before any write, so an out-of-range version leaves the stored row
        // untouched.
        if (version > LATEST_SCHEMA_VERSION) {
            throw new DatabaseMigrationException("Illegal migration step. "
                + "Latest supported schema version: "
                + LATEST_SCHEMA_VERSION + ". Wanted to migrated to version "
                + version);
        }
        sv.setVersion(version);
        Session s = sProvider.getSession();
        try {
            if (newObject) {
                s.persist(sv);
            } else {
                s.merge(sv);
            }
            // Commit and release happen inside the try, so a failure during persist, merge or
            // commit goes to the rollback path and surfaces as DatabaseMigrationException.
            sProvider.releaseAndCommit(s);
        } catch (Exception e) {
            sProvider.releaseAndRollback(s);
            throw new DatabaseMigrationException(
                "Exception while setting database schema version to " + version
                    + ": " + e.getMessage(), e);
        }
    }

    /**
     * Creates the inital schema.
     */
    private void createInitialSchema() throws DatabaseMigrationException {
        // Hibernate-generated tables come first, then the dialect's static initial script, then
        // the same foreign key script that migrate162to163 would pick for this dialect. On MySQL,
        // the long-index script is added only if IDX_LDAPDN is not already present on Account.
        logInfo("Checking/Creating database schema");
        // Create Hibernate generated tables.
        sProvider.createInitialSchema(true);

        // Special static SQL scripts checking/creating
        // tables/indices/constraints/views.
        if (sProvider.isMSSQL()) {
            executeSQLScript("initial_MSSQL.sql");
            if (sProvider.getType().is(DatabaseType.MS_SQL_2012_VERSION)
                || sProvider.getType().is(DatabaseType.MS_SQL_2014_VERSION)) {
                executeSQLScript("162_to_163_PF-1232_Reapply_foreign_key_constaints_MSSQL_2012.sql");
            } else {
                executeSQLScript("162_to_163_PF-1232_Reapply_foreign_key_constaints_MSSQL.sql");
            }
        } else if (sProvider.isMySQL()) {
            executeSQLScript("initial_MySQL.sql");
            if (!indexExists("Account", "IDX_LDAPDN")) {
                executeSQLScript("initial_MySQL_long_indexes.sql");
            }
            executeSQLScript("162_to_163_PF-1232_Reapply_foreign_key_constaints_MySQL.sql");
        } else if (sProvider.isPGSQL()){
            executeSQLScript("initial_PGSQL.sql");
            executeSQLScript("162_to_163_PF-1232_Reapply_foreign_key_constaints.sql");
        } else {
            executeSQLScript("initial.sql");
            executeSQLScript("162_to_163_PF-1232_Reapply_foreign_key_constaints.sql");
        }
    }

    /**
     * A failed metadata read makes columnExists return false, so this returns true and the calling
     * step will run its script.
     */
    private boolean columnNotExists(String tableName, String columnName) {
        return !columnExists(tableName, columnName);
    }

    private boolean columnExists(String tableName, String columnName) {
        Session s = sProvider.getSession();
        try {
            // JDBC metadata lookups use the names exactly as given, and databases store
            // identifiers in different cases. So nine combinations of original, upper and lower
            // case for table and column are tried, stopping at the first hit.
            return columnExists(s, tableName, columnName)
                || columnExists(s, tableName, columnName.toUpperCase())
                || columnExists(s, tableName, columnName.toLowerCase())
                || columnExists(s, tableName.toUpperCase(), columnName)
                || columnExists(s, tableName.toUpperCase(),
                    columnName.toUpperCase())
                || columnExists(s, tableName.toUpperCase(),
                    columnName.toLowerCase())
                || columnExists(s, tableName.toLowerCase(), columnName)
                || columnExists(s, tableName.toLowerCase(),
                    columnName.toUpperCase())
                || columnExists(s, tableName.toLowerCase(),
                    columnName.toLowerCase());
        } catch (Exception e) {
            // Catch null point exception
            logWarning("Unable to get meta data from database to detect column: "
                + e);
            return false;
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }

    /**
     * The names go to getColumns as search patterns, and any returned row counts as a match. The
     * result set is closed only on the normal path.
     */
    private boolean columnExists(Session hsess, final String tableName,
        final String columnName) throws HibernateException
    {
        // Checks the column via the JDBC meta data
        AtomicBoolean result = new AtomicBoolean(false);
        hsess.doWork((Connection connection) -> {
            ResultSet columns = connection.getMetaData().getColumns(null,
                null, tableName, columnName);
            result.set(columns.next());
            columns.close();
        });
        return result.get();
    }

    private boolean tableNotExists(String tableName) {
        return !tableExists(tableName);
    }

    /**
     * Three casings of the table name are tried. On a metadata error the table is reported as
     * absent, so tableNotExists then returns true.
     */
    private boolean tableExists(String tableName) {
        Session s = sProvider.getSession();
        try {
            return tableExists(s, tableName)
                || tableExists(s, tableName.toUpperCase())
                || tableExists(s, tableName.toLowerCase());
        } catch (Exception e) {
            // Catch null point exception
            logWarning("Unable to get meta data from database to detect table layout: "
                + e);
            return false;
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }

    /**
     * getTables treats the name as a search pattern, so each returned TABLE_NAME is compared
     * ignoring case, and only an exact match sets the result.
     */
    private boolean tableExists(Session hsess, final String tableName)
            throws HibernateException {
        AtomicBoolean result = new AtomicBoolean(false);
        hsess.doWork((Connection connection) -> {
            ResultSet tables = connection.getMetaData().getTables(null, null,
                tableName, null);
            String currentTableName;
            while (tables.next()) {
                currentTableName = tables.getString("TABLE_NAME");
                if (currentTableName.equalsIgnoreCase(tableName)) {
                    result.set(true);
                    break;
                }
            }
            tables.close();
        });
        return result.get();
    }

    private boolean indexNotExists(String tableName, String indexName) {
        return !indexExists(tableName, indexName);
    }

    /**
     * The table name is tried as given, lower-cased and upper-cased; the index name is matched
     * ignoring case. On a metadata error the index is reported as absent.
     */
    boolean indexExists(String tableName, String indexName) {
        Session s = sProvider.getSession();
        try {
            return indexExists(s, tableName, indexName)
                || indexExists(s, tableName.toLowerCase(), indexName)
                || indexExists(s, tableName.toUpperCase(), indexName);
        } catch (Exception e) {
            // Catch null point exception
            logWarning("Unable to get meta data from database to detect index layout: "
                + e, e);
            sProvider.releaseAndRollback(s);
            return false;
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }

    /**
     * getIndexInfo is called with unique false and approximate false, so it lists all indexes. A
     * null result set counts as no index. Rows without an INDEX_NAME, such as table statistics
     * rows, are passed over by the null check.
     */
    private boolean indexExists(Session hsess, final String tableName,
        final String indexName) throws HibernateException
    {
        // Checks the index via the JDBC meta data
        AtomicBoolean result = new AtomicBoolean(false);
        hsess.doWork(new Work() {

            @Override
            public void execute(Connection connection) throws SQLException {
                ResultSet indexes = connection.getMetaData().getIndexInfo(null,
                    null, tableName, false, false);
                String currentIndexName;
                if (indexes == null) {
                    result.set(false);
                    return;
                }
                while (indexes.next()) {
                    currentIndexName = indexes.getString("INDEX_NAME");
                    if (currentIndexName != null
                        && currentIndexName.equalsIgnoreCase(indexName)) {
                        result.set(true);
                        break;
                    }
                }
                indexes.close();
            }
        });
        return result.get();
    }
}
