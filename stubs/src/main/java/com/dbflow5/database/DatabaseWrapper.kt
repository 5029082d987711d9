// Stands in for DBFlow 5's com.dbflow5.database.DatabaseWrapper and its Android implementation over
// android.database.sqlite.SQLiteDatabase.
package com.dbflow5.database

import android.database.sqlite.SQLiteDatabase

/**
 * Only three calls are offered here; DBFlow 5's DatabaseWrapper also covers transactions, among
 * other calls.
 */
interface DatabaseWrapper {

    fun execSQL(query: String)

    fun compileStatement(query: String): DatabaseStatement

    fun rawQuery(query: String, selectionArgs: Array<String>?): FlowCursor
}

class AndroidDatabase(private val database: SQLiteDatabase) : DatabaseWrapper {

    override fun execSQL(query: String) = database.execSQL(query)

    override fun compileStatement(query: String) = DatabaseStatement(database.compileStatement(query))

    override fun rawQuery(query: String, selectionArgs: Array<String>?) = FlowCursor(database.rawQuery(query, selectionArgs))
}
