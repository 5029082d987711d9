// Stands in for DBFlow 5's conditions (com.dbflow5.query): SQLOperator, Operator and OperatorGroup. Values go to
// SQLite as parameters.
package com.dbflow5.query

interface SQLOperator {
    /**
     * Appends this condition's SQL, with a ? for each value, and appends the values to args.
     */
    fun appendConditionToQuery(sql: StringBuilder, args: MutableList<Any?>)
}

/**
 * column = value; a null value matches NULL.
 */
class Operator<T>(private val column: String, private val value: Any?) : SQLOperator {

    override fun appendConditionToQuery(sql: StringBuilder, args: MutableList<Any?>) {
        if (value == null) {
            sql.append(column).append(" IS NULL")
        } else {
            sql.append(column).append("=?")
            args.add(value)
        }
    }
}

/**
 * Conditions joined with AND.
 */
class OperatorGroup : SQLOperator {

    private val conditions = ArrayList<SQLOperator>()

    fun and(condition: SQLOperator) = apply { conditions.add(condition) }

    override fun appendConditionToQuery(sql: StringBuilder, args: MutableList<Any?>) {
        sql.append("(")
        conditions.forEachIndexed { i, condition ->
            if (i > 0) sql.append(" AND ")
            condition.appendConditionToQuery(sql, args)
        }
        sql.append(")")
    }

    internal fun values(): List<Any?> = ArrayList<Any?>().also { appendConditionToQuery(StringBuilder(), it) }

    companion object {
        @JvmStatic
        fun clause() = OperatorGroup()
    }
}
