// Stands in for DBFlow 5's string helpers (com.dbflow5.StringUtils), as the app and the *_Table adapters call them.
package com.dbflow5

object StringUtils {

    @JvmStatic
    fun isNotNullOrEmpty(string: String?): Boolean = !string.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(string: String?): Boolean = string.isNullOrEmpty()

    /**
     * Wraps a column or table name in backticks unless it already is.
     */
    @JvmStatic
    fun quoteIfNeeded(name: String?): String? =
        if (name == null || name.startsWith("`") && name.endsWith("`")) name else "`$name`"
}
