// Stands in for DBFlow 5's top-level String?.isNotNullOrEmpty() extension.
package com.dbflow5

fun String?.isNotNullOrEmpty(): Boolean = StringUtils.isNotNullOrEmpty(this)
