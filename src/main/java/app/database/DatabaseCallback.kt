/*
 * Room callback that only logs: on creation it logs the database file path, and on open or
 * destructive migration it logs the user ID it was built with; it adds no tables or data.
 */
package app.database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.LogUtils

/**
 *
 * 创建数据库时的回调
 *
 */
internal class DatabaseCallback(val userID: String): RoomDatabase.Callback() {

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        LogUtils.i("buildDatabase", "onCreate database ${db.path}")
    }

    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        super.onDestructiveMigration(db)
        LogUtils.i("buildDatabase", "onDestructiveMigration mode database $userID")
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
        LogUtils.i("buildDatabase", "onOpen mode database $userID")
    }
}
