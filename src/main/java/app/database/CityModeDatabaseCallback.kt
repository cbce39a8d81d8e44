/*
 * Room callback for the city mode database. On first creation it runs each line of a bundled SQL
 * asset as one statement. On open or destructive migration it only logs the database name.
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
internal class CityModeDatabaseCallback(val dbName: String): RoomDatabase.Callback() {

    private val tag = CityModeDatabaseCallback::class.java.simpleName

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        LogUtils.i("buildDatabase", "onCreate mode database $dbName")
        // 逐行执行资源中的建库语句
        ResourceUtils.readAssets2List("databases/taxiMeter_city_mode_db-mode_item.sql")?.forEach {
            db.execSQL(it)
        }
    }

    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        super.onDestructiveMigration(db)
        LogUtils.i("buildDatabase", "onDestructiveMigration mode database $dbName")
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
        LogUtils.i("buildDatabase", "onOpen mode database $dbName")
    }
}
