// Stands in for DBFlow 5's column properties (com.dbflow5.query.property): IProperty, Property and
// TypeConvertedProperty, as the *_Table adapters declare them.
package com.dbflow5.query.property

import com.dbflow5.StringUtils
import com.dbflow5.converter.TypeConverter
import com.dbflow5.query.Operator

/**
 * Declares nothing; DBFlow's IProperty carries the name alias, aliasing and arithmetic calls.
 */
interface IProperty

open class Property<T>(val table: Class<*>, val name: String) : IProperty {

    fun eq(value: T?): Operator<T> = Operator(StringUtils.quoteIfNeeded(name)!!, value)
}

/**
 * The getter gives the converter between the stored type T and the model's type V.
 */
class TypeConvertedProperty<T, V>(table: Class<*>, name: String, val convertToDB: Boolean, val getter: TypeConverterGetter) :
    Property<V>(table, name) {

    interface TypeConverterGetter {
        fun getTypeConverter(modelClass: Class<*>): TypeConverter<*, *>
    }
}
