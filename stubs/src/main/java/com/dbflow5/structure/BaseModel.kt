// Stands in for DBFlow 5's com.dbflow5.structure: BaseModel, the save/update/delete extensions for plain model
// classes, and the oneToMany delegate. BaseModel keeps no state, so Gson and Parcelable see only the model's fields.
package com.dbflow5.structure

import com.dbflow5.adapter.ModelAdapter
import com.dbflow5.config.FlowManager
import com.dbflow5.database.DatabaseWrapper
import com.dbflow5.query.ModelQueriable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Unlike DBFlow's BaseModel, this has no load, exists or async calls.
 */
open class BaseModel {

    @Suppress("UNCHECKED_CAST")
    private val modelAdapter: ModelAdapter<BaseModel>
        get() = FlowManager.getModelAdapter(javaClass) as ModelAdapter<BaseModel>

    fun save(wrapper: DatabaseWrapper = FlowManager.getDatabaseForTable(javaClass)) = modelAdapter.save(this, wrapper)

    fun insert(wrapper: DatabaseWrapper = FlowManager.getDatabaseForTable(javaClass)) = modelAdapter.insert(this, wrapper)

    fun update(wrapper: DatabaseWrapper = FlowManager.getDatabaseForTable(javaClass)) = modelAdapter.update(this, wrapper)

    fun delete(wrapper: DatabaseWrapper = FlowManager.getDatabaseForTable(javaClass)) = modelAdapter.delete(this, wrapper)
}

inline fun <reified T : Any> T.save(db: DatabaseWrapper = FlowManager.getDatabaseForTable(T::class.java)) =
    FlowManager.getModelAdapter(T::class.java).save(this, db)

inline fun <reified T : Any> T.update(db: DatabaseWrapper = FlowManager.getDatabaseForTable(T::class.java)) =
    FlowManager.getModelAdapter(T::class.java).update(this, db)

inline fun <reified T : Any> T.delete(db: DatabaseWrapper = FlowManager.getDatabaseForTable(T::class.java)) =
    FlowManager.getModelAdapter(T::class.java).delete(this, db)

/**
 * Each read runs the query, unless a list was assigned.
 */
class OneToMany<T : Any>(@Transient private val query: () -> ModelQueriable<T>) : ReadWriteProperty<Any, List<T>?> {

    @Transient
    private var assigned: List<T>? = null

    // DBFlow's delegate keeps the queried list and queries again only while it is null or empty;
    // this stub never stores what it reads.
    override fun getValue(thisRef: Any, property: KProperty<*>): List<T>? =
        assigned ?: query().let { it.queryList(FlowManager.getDatabaseForTable(it.table)) }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: List<T>?) {
        assigned = value
    }
}

fun <T : Any> oneToMany(query: () -> ModelQueriable<T>) = OneToMany(query)
