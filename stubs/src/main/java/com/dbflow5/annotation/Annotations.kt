// Stands in for DBFlow 5's annotations (com.dbflow5.annotation). There is no annotation processor: the adapters are the
// checked-in *_Table classes, and MoblyDB_Database registers them. @Database is read at run time for version and name.
package com.dbflow5.annotation

import kotlin.reflect.KClass

annotation class Table(val database: KClass<*>)

annotation class Column

annotation class ColumnIgnore

annotation class PrimaryKey(val autoincrement: Boolean = false)

annotation class ForeignKey(val references: Array<ForeignKeyReference> = [])

annotation class ForeignKeyReference(val columnName: String, val columnType: KClass<*>, val foreignKeyColumnName: String)

annotation class Database(val version: Int, val name: String)

annotation class Migration(val version: Int, val database: KClass<*>)
