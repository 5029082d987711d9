// Stands in for DBFlow 5's com.dbflow5.config.FlowManager: the registry of databases and table adapters.
package com.dbflow5.config

import com.dbflow5.adapter.ModelAdapter

object FlowManager {

    private val holder = DatabaseHolder()
    private val databases = LinkedHashMap<Class<*>, DBFlowDatabase>()

    /**
     * Builds each configured database from its <name>_Database class. Calling it again closes the databases of the
     * previous call and starts over.
     */
    @JvmStatic
    fun init(config: FlowConfig) {
        databases.values.forEach { it.close() }
        databases.clear()
        for (databaseConfig in config.databaseConfigs) {
            val database = Class.forName(databaseConfig.databaseClass.name + "_Database")
                .getConstructor(DatabaseHolder::class.java).newInstance(holder) as DBFlowDatabase
            database.init(config.context, databaseConfig)
            databases[databaseConfig.databaseClass] = database
        }
    }

    /**
     * An unset database, or a table found in no database, gives IllegalStateException here. DBFlow
     * throws its InvalidDBConfiguration for these cases.
     */
    @JvmStatic
    fun <T : DBFlowDatabase> getDatabase(databaseClass: Class<T>): T = databaseClass.cast(databases[databaseClass]
        ?: throw IllegalStateException("Database ${databaseClass.name} is not set up. Call FlowManager.init() first"))!!

    @JvmStatic
    fun getDatabaseForTable(table: Class<*>): DBFlowDatabase = databases.values.firstOrNull { it.hasTable(table) }
        ?: throw IllegalStateException("Table ${table.name} is in no database set up by FlowManager.init()")

    @JvmStatic
    fun <T : Any> getModelAdapter(table: Class<T>): ModelAdapter<T> = getDatabaseForTable(table).getModelAdapter(table)

    @JvmStatic
    fun getRetrievalAdapter(table: Class<*>): ModelAdapter<*> = getModelAdapter(table)

    @JvmStatic
    fun getTableName(table: Class<*>): String = getModelAdapter(table).getTableName()
}
