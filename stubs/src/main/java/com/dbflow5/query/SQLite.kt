// Stands in for DBFlow 5's query builder (com.dbflow5.query): SQLite.select()/selectCountOf(), Select, From, Where
// and ModelQueriable. Rows come back through the table's ModelAdapter.loadFromCursor.
package com.dbflow5.query

import com.dbflow5.config.FlowManager
import com.dbflow5.database.DatabaseWrapper
import com.dbflow5.database.FlowCursor
import kotlin.reflect.KClass

object SQLite {

    @JvmStatic
    fun select() = Select("*")

    @JvmStatic
    fun selectCountOf() = Select("COUNT(*)")
}

class Select(internal val projection: String) {

    fun <T : Any> from(table: Class<T>) = From(this, table)

    fun <T : Any> from(table: KClass<T>) = From(this, table.java)
}

abstract class ModelQueriable<T : Any>(internal val select: Select, val table: Class<T>) {

    internal abstract val conditions: List<SQLOperator>

    private fun query(wrapper: DatabaseWrapper): FlowCursor {
        val sql = StringBuilder("SELECT ${select.projection} FROM ${FlowManager.getTableName(table)}")
        val args = ArrayList<Any?>()
        conditions.forEachIndexed { i, condition ->
            sql.append(if (i == 0) " WHERE " else " AND ")
            condition.appendConditionToQuery(sql, args)
        }
        return wrapper.rawQuery(sql.toString(), args.map { if (it is Boolean) (if (it) "1" else "0") else it.toString() }.toTypedArray())
    }

    fun queryList(wrapper: DatabaseWrapper): MutableList<T> {
        val adapter = FlowManager.getModelAdapter(table)
        query(wrapper).use { cursor ->
            val list = ArrayList<T>()
            while (cursor.moveToNext()) list.add(adapter.loadFromCursor(cursor, wrapper))
            return list
        }
    }

    /**
     * Loads every matching row and keeps the first. DBFlow's Where adds LIMIT 1 to the query
     * instead.
     */
    fun querySingle(wrapper: DatabaseWrapper): T? = queryList(wrapper).firstOrNull()

    /**
     * True when a row matches; for selectCountOf(), when the count is above 0.
     */
    fun hasData(wrapper: DatabaseWrapper): Boolean = query(wrapper).use {
        it.moveToFirst() && (select.projection == "*" || it.getLong(0) > 0)
    }
}

class From<T : Any>(select: Select, table: Class<T>) : ModelQueriable<T>(select, table) {

    override val conditions = emptyList<SQLOperator>()

    fun where(vararg conditions: SQLOperator) = Where(this, conditions.toList())
}

class Where<T : Any>(from: From<T>, conditions: List<SQLOperator>) : ModelQueriable<T>(from.select, from.table) {

    override val conditions = ArrayList(conditions)

    fun and(condition: SQLOperator) = apply { conditions.add(condition) }
}
