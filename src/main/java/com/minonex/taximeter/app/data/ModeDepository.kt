package com.minonex.taximeter.app.data

import com.minonex.taximeter.app.data.db.bean.ModeItem
import app.data.dao.LocationRecordDao
import app.data.dao.ModeByIdDao
import app.data.dao.ModeItemDao
import app.data.dao.ModeStoreDao
import app.data.dao.PriceRecordDao

/**
 * Any abstract method added to these DAOs must also be overridden in AppDepository, or it stops
 * compiling.
 */
interface ModeDepository : ModeItemDao, ModeStoreDao, PriceRecordDao, LocationRecordDao, ModeByIdDao

/**
 * Each DAO interface is forwarded to its constructor argument; only ModeByIdDao is implemented
 * here, by combining the user and city lookups.
 */
class ModeDepositoryImpl(
    cityModeItemDao: ModeItemDao,
    userModeItemDao: ModeStoreDao,
    priceRecordDao: PriceRecordDao,
    locationRecordDao: LocationRecordDao
) : ModeDepository,
    ModeItemDao by cityModeItemDao,
    ModeStoreDao by userModeItemDao,
    PriceRecordDao by priceRecordDao,
    LocationRecordDao by locationRecordDao {

    // The user's own mode item takes precedence over the city's one
    override suspend fun findModeById(modeId: String): ModeItem? {
        return findUserModeById(modeId) ?: getCityModeById(modeId)
    }
}
