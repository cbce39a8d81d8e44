/*
 * Retrofit contract for the wx order endpoints: one creates a wx_android order, and the other two
 * create and query QR-code orders. Each posts a HashMap and gets back a string map in ApiResponse.
 */
package com.minonex.taximeter.app.data

import com.minebex.taximeter.comon.network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.HashMap

interface OrderApi {

    @POST("order/wx_android/create_order")
    suspend fun createWxAppOrder(@Body request: HashMap<String, Any>): ApiResponse<HashMap<String, String>>

    @POST("order/wx_qrcode/query_order")
    suspend fun queryWxQrcodeOrder(@Body request: HashMap<String, Any>): ApiResponse<HashMap<String, String>>

    @POST("order/wx_qrcode/create_order")
    suspend fun createWxQrcodeOrder(@Body request: HashMap<String, Any>): ApiResponse<HashMap<String, String>>
}
