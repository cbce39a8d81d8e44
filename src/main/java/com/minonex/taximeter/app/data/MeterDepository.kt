/*
 * Exposes the record, goods and member time DAOs as one object, forwarding each interface's calls
 * to its matching constructor argument.
 */
package com.minonex.taximeter.app.data

import app.data.dao.GoodsDao
import app.data.dao.MeterRecordDao
import app.data.dao.MemberTimeDao

class MeterDepository(
    meterRecordDao: MeterRecordDao,
    memberTimeDao: MemberTimeDao,
    goodsDao: GoodsDao
) : MeterRecordDao by meterRecordDao,
    GoodsDao by goodsDao,
    MemberTimeDao by memberTimeDao,
    MemberDepository
