/*
 * Runs network calls for view models and routes their outcome. A block fetches a BaseResponse on
 * the IO dispatcher, executeResponse hands its data to the success callback or throws
 * AppException, and request sorts every failure. Status 401, from either the response code or an
 * HTTP error, posts a token-invalid event instead of calling the error callback. Connection
 * failures and other exceptions become AppException values.
 */
package app.ext

import app.error.AppException
import app.error.ConnectFailedException
import app.error.ErrorConverter
import app.event.EventMessage
import app.event.MessageType
import com.minebex.taximeter.comon.base.BaseViewModel
import com.minebex.taximeter.comon.bus.postEvent
import com.minebex.taximeter.comon.network.BaseResponse
import java.net.ConnectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun <T : Any> executeResponse(
    response: BaseResponse<T>,
    block: suspend CoroutineScope.(T) -> Unit
) {
    coroutineScope {
        // Only a successful response reaches block; otherwise its code and message become an
        // AppException for the caller to catch.
        if (response.isSuccess())
            block.invoke(this,response.responseData)
        else
            throw AppException(
                response.responseCode,
                response.responseMsg,
                response.responseMsg
            )
    }
}

fun postTokenInvalid(){
    val eventMessage = EventMessage(MessageType.TOKEN_INVALID.code)
    postEvent(eventMessage)
}

/**
 * 项目中网络请求统一的处理方式
 *
 * @param block 请求体方法
 * @param success 成功回调
 * @param error 失败回调 可不给
 */
fun <T : Any> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
) {
    launchUI {
        // runCatching turns exceptions thrown while fetching into a failure for onFailure, leaving
        // onSuccess to handle response-level errors.
        val apiResult = kotlin.runCatching {withContext(Dispatchers.IO) {block() } }
        apiResult.onSuccess {
            try {
                executeResponse(it) { data -> success(data) }
            } catch (e: AppException) {
                if (e.code == 401) {
                    postTokenInvalid()
                }else {
                    error(ErrorConverter.toError(e))
                }
            }
        }.onFailure {
            when (it) {
                is HttpException -> {
                    if (it.code() == 401) {
                        postTokenInvalid()
                    } else {
                        error(AppException(it.code(), it.message, it.message))
                    }
                }

                is ConnectException -> {
                    // Connection refusals are reported as ConnectFailedException with code 404.
                    error(ConnectFailedException(404, it.message, it.message))
                }

                else -> error(AppException(-1, it.message, it.message))
            }
        }
    }
}
