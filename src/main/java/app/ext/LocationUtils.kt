/*
 * Converts a nullable Location to NativeLocation, passing null through unchanged.
 */
package app.ext

import android.location.Location
import com.minonex.taximeter.app.location.NativeLocation

fun Location?.toNativeLocation(): NativeLocation? = this?.let { NativeLocation(it) }
