/*
 * Stores a nullable list of BaseLocation points with an index and id, and is Serializable for Java
 * serialization.
 */
package com.minonex.taximeter.app.data.db.bean

import com.minonex.taximeter.app.location.BaseLocation

import java.io.Serializable

import base.BaseBean

data class LocationRecord(val recordList: List<BaseLocation>? = null,
                          val index: Int = 0,
                          val id: Long = 0) : BaseBean(), Serializable
