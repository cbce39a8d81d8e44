package com.minonex.taximeter.app.data.db.bean

import base.BaseEntity
import com.minonex.taximeter.app.location.BaseLocation
import com.minonex.taximeter.app.vo.MeterInfo
import java.io.Serializable

/**
 * @property ownerId String?
 * @property meterInfo MeterInfo?
 * @property createdTime String
 * @property gpsPaths List<BaseLocation>?
 */
data class MeterRecordItem(val ownerId: String? = null,
                           val meterInfo: MeterInfo? = null,
                           val createdTime: String = "",
                           val gpsPaths: List<BaseLocation>? = null,
                           var gpsDataIds: List<Long>? = null,
                           var priceRecordIds: List<Long>? = null,
                           var id: Long = 0L
                      ) : BaseEntity(),
        Serializable {
}
