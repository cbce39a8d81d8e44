package com.minonex.taximeter.app.data

import app.data.dao.GoodsDao
import app.data.dao.MeterRecordDao
import app.data.dao.MemberTimeDao

/**
 * Every DAO call is forwarded to the matching constructor argument; no logic added.
 */
class MeterDepository(
    meterRecordDao: MeterRecordDao,
    meterTimeDao: MemberTimeDao,
    goodsItemDao: GoodsDao
) : MeterRecordDao by meterRecordDao,
    GoodsDao by goodsItemDao,
    MemberTimeDao by meterTimeDao,
    MemberDepository
