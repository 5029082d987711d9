// Stands in for DBFlow 5's com.dbflow5.adapter.ModelAdapter: the base of the checked-in *_Table adapters. Writes
// run the adapter's own SQL: save its INSERT OR REPLACE, insert its INSERT, update its UPDATE, delete its DELETE.
package com.dbflow5.adapter

import com.dbflow5.config.DBFlowDatabase
import com.dbflow5.database.DatabaseStatement
import com.dbflow5.database.DatabaseWrapper
import com.dbflow5.database.FlowCursor
import com.dbflow5.query.OperatorGroup
import com.dbflow5.query.property.IProperty
import com.dbflow5.query.property.Property

@Suppress("UNUSED_PARAMETER")
abstract class ModelAdapter<T : Any>(databaseDefinition: DBFlowDatabase) {

    abstract fun getTable(): Class<T>

    abstract fun getTableName(): String

    abstract fun getAllColumnProperties(): Array<IProperty>

    abstract fun getProperty(columnName: String): Property<*>

    abstract fun getCreationQuery(): String

    abstract fun getInsertStatementQuery(): String

    abstract fun getUpdateStatementQuery(): String

    abstract fun getDeleteStatementQuery(): String

    abstract fun getSaveStatementQuery(): String

    abstract fun bindToInsertStatement(statement: DatabaseStatement, model: T)

    abstract fun bindToUpdateStatement(statement: DatabaseStatement, model: T)

    /**
     * Binds the values of the primary key clause, in its order.
     */
    open fun bindToDeleteStatement(statement: DatabaseStatement, model: T) =
        getPrimaryConditionClause(model).values().forEachIndexed { i, value -> statement.bindValue(i + 1, value) }

    abstract fun exists(model: T, wrapper: DatabaseWrapper): Boolean

    abstract fun getPrimaryConditionClause(model: T): OperatorGroup

    abstract fun loadFromCursor(cursor: FlowCursor, wrapper: DatabaseWrapper): T

    open fun updateAutoIncrement(model: T, id: Number) {}

    open fun saveForeignKeys(model: T, wrapper: DatabaseWrapper) {}

    /**
     * Saves here notify no listeners, and neither do inserts, updates or deletes. DBFlow's model
     * saver sends model change notifications after each successful write.
     */
    open fun save(model: T, wrapper: DatabaseWrapper): Boolean {
        saveForeignKeys(model, wrapper)
        return write(wrapper, getSaveStatementQuery(), model) > -1
    }

    open fun insert(model: T, wrapper: DatabaseWrapper): Long {
        saveForeignKeys(model, wrapper)
        return write(wrapper, getInsertStatementQuery(), model)
    }

    open fun update(model: T, wrapper: DatabaseWrapper): Boolean {
        saveForeignKeys(model, wrapper)
        return execute(wrapper, getUpdateStatementQuery()) { bindToUpdateStatement(it, model) } > 0
    }

    open fun delete(model: T, wrapper: DatabaseWrapper): Boolean =
        execute(wrapper, getDeleteStatementQuery()) { bindToDeleteStatement(it, model) } > 0

    /**
     * Runs an insert-type statement and writes the row id SQLite gave back into the model.
     */
    private fun write(wrapper: DatabaseWrapper, query: String, model: T): Long {
        val statement = wrapper.compileStatement(query)
        try {
            bindToInsertStatement(statement, model)
            val id = statement.executeInsert()
            if (id > -1) updateAutoIncrement(model, id)
            return id
        } finally {
            statement.close()
        }
    }

    private fun execute(wrapper: DatabaseWrapper, query: String, bind: (DatabaseStatement) -> Unit): Int {
        val statement = wrapper.compileStatement(query)
        try {
            bind(statement)
            return statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }
}
