/*
 * Bundles a nullable list of price update records with an index and an id, both defaulting to
 * zero.
 */
package com.minonex.taximeter.app.data.db.bean

import com.minonex.taximeter.app.vo.PriceUpdateRecord

import java.io.Serializable

import base.BaseBean

data class PriceRecord(
    val recordList: List<PriceUpdateRecord>? = null,
    val index: Int = 0,
    val id: Long = 0,
) : BaseBean(), Serializable
