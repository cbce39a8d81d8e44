package com.minonex.taximeter.app.data

import dao.GoodsItemDao
import app.data.dao.MeterRecordDao
import dao.MeterTimeDao

/**
 * Every DAO call is forwarded to the matching constructor argument; no logic added.
 */
class MeterDepository(
    meterRecordDao: MeterRecordDao,
    meterTimeDao: MeterTimeDao,
    goodsItemDao: GoodsItemDao
) : MeterRecordDao by meterRecordDao,
    GoodsItemDao by goodsItemDao,
    MeterTimeDao by meterTimeDao,
    IMeterDepository
