/*
 * Adapts a server reply to BaseResponse, where code 0 means success.
 */
package com.minebex.taximeter.comon.network

class ApiResponse<T> (val code: Int, val msg: String, val data: T?) :
    BaseResponse<T>() {


    //自行替换成对应的返回状态码
    override fun isSuccess(): Boolean {
        return code == 0
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseMsg(): String {
        return msg
    }

    override fun getResponseData(): T {
        // Null data becomes an empty string, unchecked-cast to T.
        return data ?: ("" as T)
    }


}
