// Stands in for DBFlow 5's com.dbflow5.config.DBFlowDatabase: one SQLite database, its table adapters and its
// migrations. Version and name come from the class's @Database; the subclass named <database class>_Database
// registers the adapters and migrations, as DBFlow's generated code does.
package com.dbflow5.config

import android.content.Context
import com.dbflow5.adapter.ModelAdapter
import com.dbflow5.annotation.Database
import com.dbflow5.database.AndroidSQLiteOpenHelper
import com.dbflow5.database.DatabaseWrapper
import com.dbflow5.migration.Migration

abstract class DBFlowDatabase : DatabaseWrapper {

    private val modelAdapters = LinkedHashMap<Class<*>, ModelAdapter<*>>()
    private val migrations = HashMap<Int, MutableList<Migration>>()
    private lateinit var context: Context
    private lateinit var config: DatabaseConfig
    private var helper: AndroidSQLiteOpenHelper? = null

    private val annotation: Database
        get() = generateSequence<Class<*>>(javaClass) { it.superclass }
            .firstNotNullOf { it.getAnnotation(Database::class.java) }

    val databaseVersion: Int
        get() = annotation.version

    /**
     * The SQLite file: the configured name (or the @Database name) plus ".db".
     */
    val databaseFileName: String
        get() = (config.databaseName ?: annotation.name) + ".db"

    protected fun addModelAdapter(adapter: ModelAdapter<*>) {
        modelAdapters[adapter.getTable()] = adapter
    }

    protected fun addMigration(version: Int, migration: Migration) {
        migrations.getOrPut(version) { ArrayList() }.add(migration)
    }

    internal fun init(context: Context, config: DatabaseConfig) {
        this.context = context
        this.config = config
    }

    internal fun hasTable(table: Class<*>) = modelAdapters.containsKey(table)

    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> getModelAdapter(table: Class<T>) = modelAdapters[table] as ModelAdapter<T>

    internal fun createTables(wrapper: DatabaseWrapper) = modelAdapters.values.forEach { wrapper.execSQL(it.getCreationQuery()) }

    /**
     * Runs only the registered Migration classes. DBFlow also runs SQL files placed under the
     * app's migrations assets folder for each version.
     */
    internal fun migrate(wrapper: DatabaseWrapper, oldVersion: Int, newVersion: Int) {
        for (version in oldVersion + 1..newVersion) {
            migrations[version]?.forEach { it.migrate(wrapper) }
        }
    }

    private val database: DatabaseWrapper
        @Synchronized get() = (helper ?: config.openHelperCreator.createHelper(this, databaseFileName).also { helper = it }).database

    override fun execSQL(query: String) = database.execSQL(query)

    override fun compileStatement(query: String) = database.compileStatement(query)

    override fun rawQuery(query: String, selectionArgs: Array<String>?) = database.rawQuery(query, selectionArgs)

    /**
     * Closes the SQLite connection; the next use opens it again.
     */
    @Synchronized
    fun close() {
        helper?.close()
        helper = null
    }

    /**
     * Deletes the SQLite file; the next use creates the tables afresh.
     */
    fun reset() {
        close()
        context.deleteDatabase(databaseFileName)
    }
}
