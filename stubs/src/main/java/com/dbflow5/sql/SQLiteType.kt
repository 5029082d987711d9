// Stands in for DBFlow 5's com.dbflow5.sql.SQLiteType: the column types migrations add.
package com.dbflow5.sql

/**
 * Lacks BLOB, which DBFlow's SQLiteType has.
 */
enum class SQLiteType {
    INTEGER, REAL, TEXT
}
