/*
 * Retrofit contract for the app's main backend calls, all POST requests whose results come wrapped
 * in ApiResponse. Most take an untyped HashMap body, so the field names each endpoint expects are
 * set by the callers and not checked here. Only addModeArg sends a typed body.
 */
package com.minonex.taximeter.app.data

import com.minebex.taximeter.comon.network.ApiResponse
import com.minonex.taximeter.app.data.db.bean.AppMain
import com.minonex.taximeter.app.data.db.bean.InviteTransaction
import com.minonex.taximeter.app.data.db.bean.MemberModeArgItem
import com.minonex.taximeter.app.data.db.bean.MemberModeRsp
import com.minonex.taximeter.app.data.db.bean.Transactions
import com.minonex.taximeter.app.data.db.bean.WalletRsp
import com.minonex.taximeter.app.vo.CityDataRsp
import retrofit2.http.Body
import retrofit2.http.POST

interface MainApi {

    @POST("app/refresh_token")
    suspend fun refreshToken(@Body request: HashMap<String, Any>): ApiResponse<HashMap<String, Any>>

    @POST("member/delete")
    suspend fun deleteMember(@Body request: HashMap<String, Any>): ApiResponse<String>

    @POST("mode_arg/get_with_member_id")
    suspend fun getModeArgWithMemberId(@Body request: HashMap<String, Any>): ApiResponse<MemberModeRsp>

    /**
     * AppDepository.update calls this with the mode id, the user id and the ModeItem serialized to
     * JSON, and ignores the item that comes back.
     */
    @POST("mode_arg/add")
    suspend fun addModeArg(@Body request: MemberModeArgItem): ApiResponse<MemberModeArgItem>

    @POST("app/get_main")
    suspend fun getMain(@Body request: HashMap<String, Any>): ApiResponse<AppMain>

    @POST("invite/get_all_invites")
    suspend fun getAllInvites(@Body request: HashMap<String, Any>): ApiResponse<List<InviteTransaction>>

    @POST("city_mode/get_all")
    suspend fun getAllCityModes(@Body request: HashMap<String, Any>): ApiResponse<CityDataRsp>

    @POST("transaction/get_all_by_type")
    suspend fun getAllTransactionsByType(@Body request: HashMap<String, Any>): ApiResponse<List<Transactions>>

    /**
     * The response is a string-to-string map, so callers parse any numbers or times themselves.
     */
    @POST("member/getMemberTime")
    suspend fun getMemberTime(@Body request: HashMap<String, Any>): ApiResponse<HashMap<String, String>>

    @POST("wallet/get_wallet")
    suspend fun getWallet(@Body request: HashMap<String, Any>): ApiResponse<WalletRsp>

    @POST("transaction/submit_cash_out")
    suspend fun submitCashOut(@Body request: HashMap<String, Any>): ApiResponse<Transactions>
}
