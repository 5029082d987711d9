// Stands in for DBFlow 5's com.dbflow5.database.DatabaseStatement: a compiled SQLite statement the adapters bind to.
package com.dbflow5.database

import android.database.sqlite.SQLiteStatement

/**
 * A concrete wrapper over one SQLiteStatement here; in DBFlow 5, DatabaseStatement is an interface
 * that the Android statement class implements.
 */
class DatabaseStatement(private val statement: SQLiteStatement) {

    fun bindLong(index: Int, value: Long) = statement.bindLong(index, value)

    fun bindString(index: Int, value: String) = statement.bindString(index, value)

    fun bindDouble(index: Int, value: Double) = statement.bindDouble(index, value)

    fun bindNull(index: Int) = statement.bindNull(index)

    fun bindStringOrNull(index: Int, value: String?) = if (value != null) bindString(index, value) else bindNull(index)

    fun bindDoubleOrNull(index: Int, value: Double?) = if (value != null) bindDouble(index, value) else bindNull(index)

    fun bindNumberOrNull(index: Int, value: Number?) = if (value != null) bindLong(index, value.toLong()) else bindNull(index)

    /**
     * Binds a value of any supported type, as the query operators hold them.
     */
    fun bindValue(index: Int, value: Any?) = when (value) {
        null -> bindNull(index)
        is Boolean -> bindLong(index, if (value) 1 else 0)
        is Double, is Float -> bindDouble(index, (value as Number).toDouble())
        is Number -> bindLong(index, value.toLong())
        else -> bindString(index, value.toString())
    }

    fun executeInsert(): Long = statement.executeInsert()

    fun executeUpdateDelete(): Int = statement.executeUpdateDelete()

    fun close() = statement.close()
}
