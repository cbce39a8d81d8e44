/*
 * Converts a page of track points to and from JSON text with the shared Gson instance.
 */
package codec

import app.extensions.gson
import com.blankj.utilcode.util.GsonUtils
import com.minonex.taximeter.app.location.BaseLocation

/**
 * A page of a trip's track as JSON text in location_record.record_list. A null column reads back
 * as an empty page.
 */
class LocationListConverter {

    /**
     * A null list is stored as a null column, not as the text null.
     */
    fun fromLocationList(list: List<BaseLocation>?): String? = list?.let { gson.toJson(it) }

    /**
     * getListType supplies the element type, so Gson builds BaseLocation objects; both a null
     * column and the JSON text null give an empty list.
     */
    fun toLocationList(json: String?): List<BaseLocation> =
        json?.let { gson.fromJson<List<BaseLocation>>(it, GsonUtils.getListType(BaseLocation::class.java)) } ?: emptyList()
}
