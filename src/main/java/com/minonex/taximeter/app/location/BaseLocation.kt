/*
 * Holds one position fix in open, settable properties that subclasses can redirect, and derives a
 * straight-line distance and an accuracy grade from them.
 */
package com.minonex.taximeter.app.location

import android.location.Location
import androidx.annotation.Keep
import base.BaseModel
import app.location.GpsAccuracy

@Suppress("unused")
@Keep
open class BaseLocation(
    open var longitude: Double = .0,
    open var latitude: Double = .0,
    open var speed: Float = .0f,
    open var accuracy: Float = .0f,
    open var bearing: Float = .0f,
    open var time: Long = 0L,
) : BaseModel() {
    /**
     * Returns the metres between the two points using Android's distanceBetween; only results[0],
     * the distance, is read, and the bearing slots are ignored.
     */
    open fun countMileage(otherLocation: BaseLocation): Double {
        val results = FloatArray(3)
        Location.distanceBetween(
            this.latitude,
            this.longitude,
            otherLocation.latitude,
            otherLocation.longitude,
            results
        )
        return results[0].toDouble()
    }

    /**
     * A lower accuracy value means a tighter fix: 40 gives FINE, exactly 150 gives MEDIUM, and
     * zero or negative gives NONE.
     */
    open val accuracyLevel: GpsAccuracy
        get() = when {
            accuracy > 150 -> GpsAccuracy.BAD
            accuracy > 50 -> GpsAccuracy.MEDIUM
            accuracy > 30 -> GpsAccuracy.FINE
            accuracy > 0 -> GpsAccuracy.EXCELLENT
            else -> GpsAccuracy.NONE
        }
}
