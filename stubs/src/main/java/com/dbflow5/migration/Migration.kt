// Stands in for DBFlow 5's com.dbflow5.migration.Migration: a step that DBFlowDatabase runs when upgrading past
// its version.
package com.dbflow5.migration

import com.dbflow5.database.DatabaseWrapper

/**
 * Has only migrate. DBFlow's interface also declares onPreMigrate and onPostMigrate, which run
 * around it.
 */
interface Migration {
    fun migrate(database: DatabaseWrapper)
}
