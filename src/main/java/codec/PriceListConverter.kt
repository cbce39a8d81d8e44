/*
 * Converts a trip's fare increments to and from JSON text with the shared Gson instance.
 */
package codec

import app.extensions.gson
import com.blankj.utilcode.util.GsonUtils
import com.minonex.taximeter.app.vo.PriceUpdateRecord

/**
 * A trip's fare increments as JSON text in price_record.record_list. A null column reads back as
 * an empty list.
 */
class PriceListConverter {

    /**
     * A null list stays a null column rather than becoming the text null.
     */
    fun fromPriceList(list: List<PriceUpdateRecord>?): String? = list?.let { gson.toJson(it) }

    /**
     * The list type makes Gson build PriceUpdateRecord elements; a null column or the JSON text
     * null falls through to an empty list.
     */
    fun toPriceList(json: String?): List<PriceUpdateRecord> =
        json?.let { gson.fromJson<List<PriceUpdateRecord>>(it, GsonUtils.getListType(PriceUpdateRecord::class.java)) } ?: emptyList()
}
