/*
 * Suspending store of meter records; getRecords takes a limit that defaults to 100.
 */
package app.data.dao

import com.minonex.taximeter.app.data.db.bean.MeterRecordItem

interface MeterRecordDao {
    suspend fun getRecords(limit: Int = 100): List<MeterRecordItem>

    suspend fun getById(id: Long): MeterRecordItem?

    suspend fun insert(record: MeterRecordItem): Long

    suspend fun deleteAllMeterRecords()
}
