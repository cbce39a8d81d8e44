package app.location.address

import java.io.IOException

/**
 * GPSAddressAdapter never throws; GeocoderResolver throws on no geocoder or no results.
 */
interface AddressResolver {
    /**
     * 此函数返回一个 AddressInfo 对象，其中包含相关特定纬度和经度的地址信息。
     *
     * @param lat 以度为单位的纬度
     * @param longitude 以度为单位的经度
     * @return 包含地址信息的 AddressInfo 对象
     */
    @Throws(IOException::class)
    suspend fun getAddress(lat: Double, longitude: Double): AddressInfo
}
