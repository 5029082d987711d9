// Stands in for DBFlow 5's com.dbflow5.database.AndroidSQLiteOpenHelper: the SQLiteOpenHelper that creates a
// database's tables and runs its migrations on a version upgrade.
package com.dbflow5.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.dbflow5.config.DBFlowDatabase

fun interface OpenHelperCreator {
    fun createHelper(database: DBFlowDatabase, fileName: String): AndroidSQLiteOpenHelper
}

class AndroidSQLiteOpenHelper(context: Context, private val databaseDefinition: DBFlowDatabase, fileName: String) :
    SQLiteOpenHelper(context, fileName, null, databaseDefinition.databaseVersion) {

    val database: DatabaseWrapper
        get() = AndroidDatabase(writableDatabase)

    /**
     * Only the tables are created. DBFlow's helper also creates the database's views and can first
     * copy a prepackaged database from assets.
     */
    override fun onCreate(db: SQLiteDatabase) = databaseDefinition.createTables(AndroidDatabase(db))

    /**
     * Tables new since oldVersion are created first, then every migration numbered above oldVersion runs in order.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val wrapper = AndroidDatabase(db)
        databaseDefinition.createTables(wrapper)
        databaseDefinition.migrate(wrapper, oldVersion, newVersion)
    }

    companion object {

        @JvmStatic
        fun createHelperCreator(context: Context) = OpenHelperCreator { database, fileName ->
            AndroidSQLiteOpenHelper(context, database, fileName)
        }
    }
}
