/*
 * Provides a Room database of location and price records, stored in a file named with the user id.
 * getInstance builds it once per process under double-checked locking, and build passes the user
 * id to the database callback.
 */
package com.minonex.taximeter.app.data.db.domain

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.DatabaseCallback
import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.app.data.AppPreferences
import app.data.dao.LocationRecordDao
import app.data.dao.PriceRecordDao

abstract class RecordDataBase : RoomDatabase() {
    abstract fun getLocationRecordDao(): LocationRecordDao
    abstract fun getPriceRecordDao(): PriceRecordDao

    companion object {
        @Volatile
        private var instance: RecordDataBase? = null

        /**
         * Embeds the user id in the file name; lazy, so it is fixed once per process and later
         * changes do not switch files.
         */
        val dbName: String by lazy { "taxiMeter_record_${AppPreferences.getUserId()}.db" }

        fun build(context: Context): RecordDataBase {
            return Room.databaseBuilder(context, RecordDataBase::class.java, dbName)
                .fallbackToDestructiveMigration()
                .addCallback(DatabaseCallback(AppPreferences.getUserId()))
                .build()
        }

        /**
         * Only a thread that still finds the field null while holding the lock calls build, and
         * later calls skip the lock.
         */
        fun getInstance(): RecordDataBase? {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = build(Utils.getApp())
                    }
                }
            }
            return instance
        }

    }

}
