/*
 * Retrofit contract for a two-step SMS login: sendSms posts a SendSMS body, and login posts a
 * LoginSMS body and receives MemberInfo wrapped in ApiResponse.
 */
package com.minonex.taximeter.app.data

import com.minebex.taximeter.comon.network.ApiResponse
import com.minonex.taximeter.app.data.db.bean.LoginSMS
import com.minonex.taximeter.app.data.db.bean.MemberInfo
import com.minonex.taximeter.app.data.db.bean.SendSMS
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {

    @POST("sendSms")
    suspend fun sendSms(@Body body: SendSMS): ApiResponse<String>

    @POST("login")
    suspend fun login(@Body body: LoginSMS): ApiResponse<MemberInfo>
}
