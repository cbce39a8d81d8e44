/*
 * Suspending store of price records: insert, fetch by a list of ids, delete all.
 */
package app.data.dao

import com.minonex.taximeter.app.data.db.bean.PriceRecord

interface PriceRecordDao {
    suspend fun insert(record: PriceRecord): Long

    suspend fun getPriceRecordsByIds(ids: List<Long>): List<PriceRecord>

    suspend fun deleteAllPriceRecords()
}
