/*
 * Reverse-geocodes a coordinate with Android's Geocoder, takes only the first match, and maps its
 * admin area, locality and first two address lines into an AddressInfo. getAddress supplies the
 * application context and delegates to reverseGeocode, which throws IllegalStateException when no
 * geocoder is present or nothing is found.
 */
package app.location.address

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.R
import java.io.IOException

/**
 * 文件描述：Std Android API
 */
class GeocoderResolver : AddressResolver {
    @Throws(IllegalStateException::class, IOException::class)
    suspend fun reverseGeocode(
        context: Context,
        lat: Double, longitude: Double
    ): AddressInfo {
        val geocoder = Geocoder(context)
        if (!Geocoder.isPresent()) throw IllegalStateException(context.getString(R.string.geo_no_present))
        // From API 33 the asynchronous overload is used, and the listener blocks until its
        // callback arrives or 60 seconds pass.
        val results: List<Address>? = if (Build.VERSION.SDK_INT >= 33) {
            val listener = GeocodeResultListener()
            geocoder.getFromLocation(lat, longitude, 1, listener)
            listener.awaitAddresses()
        } else {
            @Suppress("DEPRECATION")
            geocoder.getFromLocation(lat, longitude, 1)
        }
        if (!results.isNullOrEmpty()) {
            val address = results[0]
            val addressFragments = StringBuilder()
            for (i in 0..address.maxAddressLineIndex) {
                if (i == 0) {
                    addressFragments.append(address.getAddressLine(i)).append("-")
                }
                if (i == 1) {
                    addressFragments.append(address.getAddressLine(i))
                    break
                }
            }
            // A partial result may lack the admin area or locality; those fields stay empty.
            return AddressInfo(
                province = address.adminArea ?: "",
                city = address.locality ?: "",
                address = addressFragments.toString()
            )
        } else {
            // A null or empty result raises the same error as a missing geocoder.
            throw IllegalStateException(context.getString(R.string.geo_no_present))
        }
    }

    @Throws(IOException::class)
    override suspend fun getAddress(lat: Double, longitude: Double): AddressInfo {
        return reverseGeocode(Utils.getApp(), lat, longitude)
    }


}
