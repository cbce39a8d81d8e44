/*
 * Suspending store of location records: insert returns a Long, records are fetched by a list of
 * ids, and all can be deleted.
 */
package app.data.dao

import com.minonex.taximeter.app.data.db.bean.LocationRecord

interface LocationRecordDao {
    suspend fun insert(record: LocationRecord): Long

    suspend fun getLocationRecordsByIds(ids: List<Long>): List<LocationRecord>

    suspend fun deleteAllLocationRecords()
}
