/*
 * Provides the per-user Room database of meter records and stored modes, kept in a file named with
 * the user id. getInstance builds it once per process through build, which registers UserMigration
 * for schema changes and a callback that receives the user id.
 */
package com.minonex.taximeter.app.data.db.domain

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.UserModeDatabaseCallback
import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.app.data.AppPreferences
import app.data.dao.MeterRecordDao
import app.data.dao.ModeStoreDao
import migration.UserMigration

abstract class UserDataBase : RoomDatabase() {
    abstract fun getMeterRecordDao(): MeterRecordDao
    abstract fun getModeStoreDao(): ModeStoreDao

    companion object {
        @Volatile
        private var instance: UserDataBase? = null

        /**
         * Lazy, so the file name built from the user id stays fixed for the process.
         */
        val dbName: String by lazy { "taxiMeter_${AppPreferences.getUserId()}.db" }

        /**
         * There is no destructive fallback, so a version change that no registered migration
         * covers makes Room fail on open instead of wiping data.
         */
        fun build(context: Context): UserDataBase {
            return Room.databaseBuilder(
                context,
                UserDataBase::class.java,
                dbName
            )
                .addMigrations(UserMigration())
                .addCallback(UserModeDatabaseCallback(AppPreferences.getUserId()))
                .build()
        }

        /**
         * Because the field is volatile, the unlocked null check sees an instance built by another
         * thread.
         */
        fun getInstance(): UserDataBase? {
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
