/*
 * Room callback for a per-user mode database. On first creation it runs the bundled SQL asset line
 * by line with the user's ID substituted in. Otherwise it only logs.
 */
package app.database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils

/**
 *
 * 创建数据库时的回调
 *
 */
internal class UserModeDatabaseCallback(val userID: String): RoomDatabase.Callback() {

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        LogUtils.i("buildDatabase", "onCreate mode database $userID")
        // 逐行执行资源中的建库语句, 用用户ID替换占位名
        ResourceUtils.readAssets2List("databases/taxiMeter_user_mode_db-mode_item.sql")?.forEach {
            // Each occurrence of NULL_NAME in a line is replaced by the userID text as it is,
            // before the line is executed.
            db.execSQL(it.replace("NULL_NAME", userID))
        }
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
