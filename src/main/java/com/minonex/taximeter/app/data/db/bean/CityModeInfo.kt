/*
 * A city keyed by province and optional city, where equality and hashing compare only those two
 * fields.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseEntity

data class CityModeInfo(
    val province: String,
    val city: String? = null,
    val alias: String? = null
) : BaseEntity() {
    /**
     * A null city is printed as "null", so province "A" with no city gives "A-null".
     */
    val fullCityName: String
        get() = "$province-$city"

    // The alias is not part of the identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CityModeInfo) return false
        if (province != other.province) return false
        if (city != other.city) return false
        return true
    }

    /**
     * Uses the same fields as equals, with a null city adding 0.
     */
    override fun hashCode(): Int {
        return province.hashCode() * 31 + (city?.hashCode() ?: 0)
    }
}
