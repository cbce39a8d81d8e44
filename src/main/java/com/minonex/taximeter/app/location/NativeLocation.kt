/*
 * Wraps an Android Location as a BaseLocation whose properties read and write the wrapped object
 * directly, so the inherited distance and accuracy-grade logic works on the live fix data.
 */
package com.minonex.taximeter.app.location

import android.location.Location
import androidx.annotation.Keep

@Keep
class NativeLocation(private val location: Location) : BaseLocation(
    location.longitude,
    location.latitude,
    location.speed,
    location.accuracy,
    location.bearing,
    location.time,
) {
    /**
     * These overrides bypass the base fields filled in by the constructor, and setting a value
     * changes the wrapped Location itself.
     */
    override var longitude: Double
        get() = location.longitude
        set(value) {
            location.longitude = value
        }
    override var latitude: Double
        get() = location.latitude
        set(value) {
            location.latitude = value
        }
    override var speed: Float
        get() = location.speed
        set(value) {
            location.speed = value
        }
    override var accuracy: Float
        get() = location.accuracy
        set(value) {
            location.accuracy = value
        }
    override var bearing: Float
        get() = location.bearing
        set(value) {
            location.bearing = value
        }
    override var time: Long
        get() = location.time
        set(value) {
            location.time = value
        }
}
