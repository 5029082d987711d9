// Stands in for DBFlow 5's com.dbflow5.config.DatabaseHolder: the type converters adapters look up by model type.
package com.dbflow5.config

import com.dbflow5.converter.BooleanConverter
import com.dbflow5.converter.TypeConverter

class DatabaseHolder {

    /**
     * Only Boolean is mapped here. DBFlow also registers Date, Calendar, UUID and other built-in
     * converters.
     */
    private val typeConverters = mapOf<Class<*>, TypeConverter<*, *>>(Boolean::class.javaObjectType to BooleanConverter())

    fun getTypeConverterForClass(clazz: Class<*>): TypeConverter<*, *>? = typeConverters[clazz]
}
