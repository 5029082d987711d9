package air.be.mobly.goapp.db

import com.dbflow5.StringUtils
import com.dbflow5.config.FlowManager
import com.dbflow5.database.DatabaseWrapper
import com.dbflow5.migration.Migration
import com.dbflow5.sql.SQLiteType

/**
 * Adds the columns that onPreMigrate names to the table of T. The tables are created before the migrations run, so
 * a table new since the old version already has them; only the columns it lacks are added.
 */
open class MoblyAlterTableMigration<T : Any>(private val table: Class<T>) : Migration {

    /**
     * Keyed by name, so a repeated addColumn keeps one entry with the last type.
     */
    private val columns = LinkedHashMap<String, SQLiteType>()

    open fun onPreMigrate() {
    }

    fun addColumn(type: SQLiteType, name: String) {
        columns[name] = type
    }

    override fun migrate(database: DatabaseWrapper) {
        onPreMigrate()
        val tableName = FlowManager.getTableName(table)
        val existing = database.rawQuery("PRAGMA table_info($tableName)", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(cursor.getColumnIndex("name")) else null }.toSet()
        }
        columns.filterKeys { it !in existing }.forEach { (name, type) ->
            database.execSQL("ALTER TABLE $tableName ADD COLUMN ${StringUtils.quoteIfNeeded(name)} ${type.name}")
        }
        // Emptied so that each migrate call sees only the columns onPreMigrate adds during that
        // call.
        columns.clear()
    }
}
