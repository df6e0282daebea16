package de.prinonor.powerfolder.server.db.sql;

import java.sql.Types;

import org.hibernate.dialect.SQLServer2008Dialect;

/**
 * MS SQL Server dialect that creates text columns as Unicode (nvarchar/nchar), so names and
 * paths in any script can be stored.
 */
public class SQLAddNVarCharDialect extends SQLServer2008Dialect {

    public SQLAddNVarCharDialect() {
        registerColumnType(Types.CHAR, "nchar(1)");
        registerColumnType(Types.VARCHAR, "nvarchar(max)");
        registerColumnType(Types.VARCHAR, 4000, "nvarchar($l)");
        registerColumnType(Types.CLOB, "nvarchar(max)");
    }
}
