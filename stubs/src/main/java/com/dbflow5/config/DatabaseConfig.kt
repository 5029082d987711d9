// Stands in for DBFlow 5's com.dbflow5.config.DatabaseConfig and FlowConfig, built as MoblyApp builds them.
package com.dbflow5.config

import android.content.Context
import com.dbflow5.database.OpenHelperCreator
import kotlin.reflect.KClass

class DatabaseConfig(val databaseClass: Class<*>, val openHelperCreator: OpenHelperCreator, val databaseName: String?) {

    class Builder(private val databaseClass: Class<*>, private val openHelperCreator: OpenHelperCreator) {

        private var databaseName: String? = null

        /**
         * Only the name can be set here. DBFlow's builder also offers options such as an in-memory
         * database and a file extension.
         */
        fun databaseName(name: String) = apply { databaseName = name }

        fun build() = DatabaseConfig(databaseClass, openHelperCreator, databaseName)
    }

    companion object {

        /**
         * H names the open helper type that openHelperCreator makes.
         */
        @Suppress("UNUSED_TYPE_PARAMETER")
        fun <DB : Any, H : Any> builder(database: KClass<DB>, openHelperCreator: OpenHelperCreator) =
            Builder(database.java, openHelperCreator)
    }
}

class FlowConfig(val context: Context, val databaseConfigs: List<DatabaseConfig>) {

    class Builder(private val context: Context) {

        private val databaseConfigs = ArrayList<DatabaseConfig>()

        fun database(config: DatabaseConfig) = apply { databaseConfigs.add(config) }

        fun build() = FlowConfig(context, databaseConfigs)
    }
}
