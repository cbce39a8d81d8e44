/*
 * Turns the callback-based Geocoder lookup into a blocking call. onGeocode or onError stores its
 * result and releases a one-shot latch, and awaitAddresses waits for that release, so each
 * instance serves one request.
 */
package app.location.address

import android.location.Address
import android.location.Geocoder
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * 地理编码监听器，标签：同步获取地址信息
 */
internal class GeocodeResultListener : Geocoder.GeocodeListener {
    private var errorMessage: String? = null
    private val latch = CountDownLatch(1)
    private var addresses: List<Address> = emptyList()
    private val timeoutMillis = 60 * 1000L

    @Throws(IOException::class)
    fun awaitAddresses(): List<Address> {
        try {
            // Waits up to 60 seconds; a timeout is reported as an IOException below.
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                errorMessage = "Service not Available"
            }
        } catch (e: InterruptedException) {
            // Restores the interrupt flag; if no error was recorded, the empty default list may be
            // returned.
            Thread.currentThread().interrupt()
        }

        errorMessage?.let {
            throw IOException(it)
        }

        return addresses
    }

    override fun onError(errorMessage: String?) {
        this.errorMessage = errorMessage
        latch.countDown()
    }

    override fun onGeocode(addresses: List<Address>) {
        this.addresses = addresses
        latch.countDown()
    }

}
