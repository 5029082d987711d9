// Stands in for DBFlow 5's type converters (com.dbflow5.converter): TypeConverter and BooleanConverter.
package com.dbflow5.converter

abstract class TypeConverter<DataClass, ModelClass> {

    abstract fun getDBValue(model: ModelClass?): DataClass?

    abstract fun getModelValue(data: DataClass?): ModelClass?
}

/**
 * Stores a Boolean as 1 or 0; null stays null both ways.
 */
class BooleanConverter : TypeConverter<Int, Boolean>() {

    override fun getDBValue(model: Boolean?): Int? = model?.let { if (it) 1 else 0 }

    override fun getModelValue(data: Int?): Boolean? = data?.let { it == 1 }
}
