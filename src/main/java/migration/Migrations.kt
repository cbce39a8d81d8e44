/*
 * Holds the two Room migration steps for the common database; Room chains them, so a version 1
 * database runs both, in order.
 */
package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Upgrades of the common database (modes, membership time, goods) to version 3: each step adds the
 * table that version brought, in its current form.
 */
object Migrations {

    val firstMigration = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // IF NOT EXISTS makes a repeat harmless; the columns must match the entity exactly, or
            // Room's schema check fails when it opens the database.
            db.execSQL("CREATE TABLE IF NOT EXISTS `meter_time_table_name` (`user_id` TEXT NOT NULL, `member_end_time` TEXT NOT NULL, `member_end_time_duration` INTEGER NOT NULL, `duration_map_local_time` INTEGER NOT NULL, PRIMARY KEY(`user_id`))")
        }
    }

    val secondMigration = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // enable is INTEGER because Room stores a Boolean as 0 or 1.
            db.execSQL("CREATE TABLE IF NOT EXISTS `goods_table` (`id` INTEGER NOT NULL, `add_month` INTEGER NOT NULL, `origin_fee` REAL NOT NULL, `fee` REAL NOT NULL, `description` TEXT NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }
}
