// Stands in for DBFlow 5's com.dbflow5.database.FlowCursor: a Cursor with by-name reads that fall back to a default
// when the column is missing or NULL.
package com.dbflow5.database

import android.database.Cursor
import android.database.CursorWrapper

/**
 * Only reads by column name are offered here; DBFlow 5's FlowCursor also has reads by column
 * index.
 */
class FlowCursor(cursor: Cursor) : CursorWrapper(cursor) {

    private fun indexOf(columnName: String): Int {
        val index = getColumnIndex(columnName)
        return if (index != -1 && !isNull(index)) index else -1
    }

    fun getIntOrDefault(columnName: String): Int = getIntOrDefault(columnName, 0)!!

    fun getIntOrDefault(columnName: String, defValue: Int?): Int? = indexOf(columnName).let { if (it == -1) defValue else getInt(it) }

    fun getLongOrDefault(columnName: String, defValue: Long?): Long? = indexOf(columnName).let { if (it == -1) defValue else getLong(it) }

    fun getDoubleOrDefault(columnName: String): Double = getDoubleOrDefault(columnName, 0.0)!!

    fun getDoubleOrDefault(columnName: String, defValue: Double?): Double? =
        indexOf(columnName).let { if (it == -1) defValue else getDouble(it) }

    fun getStringOrDefault(columnName: String): String? = indexOf(columnName).let { if (it == -1) null else getString(it) }

    fun getStringOrDefault(columnName: String, defValue: String): String = getStringOrDefault(columnName) ?: defValue

    fun getBoolean(index: Int): Boolean = getInt(index) == 1
}
