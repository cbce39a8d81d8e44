/*
 * Provides one shared Room database holding goods, member time and mode item tables. getInstance
 * creates it on its first call by passing the application context to build, which registers two
 * migrations and a callback that receives the file name.
 */
package com.minonex.taximeter.app.data.db.domain

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.CityModeDatabaseCallback
import com.blankj.utilcode.util.Utils
import app.data.dao.GoodsDao
import app.data.dao.MemberTimeDao
import app.data.dao.ModeItemDao
import migration.Migrations

abstract class CommonDataBase : RoomDatabase() {
    abstract fun getGoodsDao(): GoodsDao
    abstract fun getMemberTimeDao(): MemberTimeDao
    abstract fun getModeItemDao(): ModeItemDao

    companion object {
        @Volatile
        private var instance: CommonDataBase? = null

        /**
         * The name is constant and holds no user id, so every user on the device shares this file.
         */
        val dbName: String by lazy { "taxiMeter_common.db" }

        fun build(context: Context): CommonDataBase {
            return Room.databaseBuilder(
                context,
                CommonDataBase::class.java,
                dbName
            )
                .addMigrations(Migrations.firstMigration, Migrations.secondMigration)
                .addCallback(CityModeDatabaseCallback(dbName))
                .build()
        }

        /**
         * Double-checked locking: once the volatile field is set, later calls return it without
         * taking the lock.
         */
        fun getInstance(): CommonDataBase? {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = build(Utils.getApp())
                    }
                    return instance
                }
            }
            return instance
        }
    }


}
