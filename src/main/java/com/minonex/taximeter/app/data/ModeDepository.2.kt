package com.minonex.taximeter.app.data

import com.minonex.taximeter.app.data.db.bean.ModeItem
import dao.CityModeDao
import app.data.dao.LocationRecordDao
import app.data.dao.ModeItemDao
import app.data.dao.PriceRecordDao
import dao.UserModeDao

/**
 * Each DAO interface is forwarded to its constructor argument; only ModeItemDao is implemented
 * here, by combining the user and city lookups.
 */
class ModeDepository(
    cityModeItemDao: CityModeDao,
    userModeItemDao: UserModeDao,
    priceRecordDao: PriceRecordDao,
    locationRecordDao: LocationRecordDao
) : IModeDepository,
    ModeItemDao,
    CityModeDao by cityModeItemDao,
    UserModeDao by userModeItemDao,
    PriceRecordDao by priceRecordDao,
    LocationRecordDao by locationRecordDao {

    // The user's own mode item takes precedence over the city's one
    override suspend fun queryModeItemByModeId(modeId: String): ModeItem? {
        return queryUserModeItem(modeId) ?: queryCityModeItem(modeId)
    }
}
