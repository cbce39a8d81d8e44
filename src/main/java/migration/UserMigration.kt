/*
 * A single Room step that creates the trip table.
 */
package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Upgrade of the user database to version 2, which added the finished trips.
 */
class UserMigration : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // A row inserted without createdTime gets SQLite's current UTC time as text; id is
        // assigned automatically.
        db.execSQL("CREATE TABLE IF NOT EXISTS `meter_record` (`owner_id` TEXT, `meter_info` TEXT, `createdTime` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `gpsPaths` TEXT, `gps_data_ids` TEXT, `price_record_ids` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
    }
}
