/*
 * Shares one lazily created GeocoderResolver across callers and keeps its failures from reaching
 * them.
 */
package app.location.address

/**
 * GPS 地址适配器
 */
object GPSAddressAdapter : AddressResolver {

    private val resolver by lazy { GeocoderResolver() }

    override suspend fun getAddress(
        lat: Double,
        longitude: Double,
    ): AddressInfo {
        return try {
            resolver.getAddress(
                lat, longitude
            )
        } catch (_: Throwable) {
            // Any failure yields an AddressInfo with all three fields empty.
            AddressInfo("", "", "")
        }
    }
}
