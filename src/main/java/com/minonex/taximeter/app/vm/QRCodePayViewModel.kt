/*
 * Drives a WeChat QR-code payment for one goods item. parseIntent reads the goods id and loads the
 * goods record. createWXQRCodeOrder sends that id to the taxi API, keeps the returned order number
 * and publishes the code URL. startCheckOrderState then polls that order and publishes the outcome
 * on payResultData and the event bus. The calls need this order, because the order request uses
 * goodsId and polling uses orderNo, which stays empty until an order succeeds.
 */
package com.minonex.taximeter.app.vm

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.minebex.taximeter.comon.base.BaseViewModel
import com.minebex.taximeter.comon.bus.postEvent
import com.blankj.utilcode.util.LogUtils
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.Goods
import app.event.EventMessage
import app.event.MessageType
import app.ext.request
import com.minonex.taximeter.wxapi.OrderState
import com.minonex.taximeter.wxapi.PayResultBean
import com.minonex.taximeter.wxapi.toResult
import qrcode.QrCodeImages
import kotlinx.coroutines.delay

class QRCodePayViewModel : BaseViewModel() {
    var goods: Goods? = null
    val qrCodeImages = QrCodeImages()
    /**
     * -1 marks a missing "good_id" extra, and it is still sent as the goods id.
     */
    var goodsId = -1
    val codeUrlData = MutableLiveData<String>()
    var orderNo = ""
    val payResultData = MutableLiveData<PayResultBean>()
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        setupObservers()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    private fun setupObservers() {

    }

    fun parseIntent(intent: Intent) {
        goodsId = intent.getIntExtra("good_id", -1)
        launchIO {
            val preferences = AppPreferences.getInstance()
            // Assigned inside the IO coroutine, so goods may still be null right after parseIntent
            // returns.
            goods = preferences.getDataRepository().getById(goodsId)
        }
    }

    /**
     * 创建微信二维码订单
     * 保存返回的订单号，并通过 codeUrlData 发布返回的 code_url
     */
    fun createWXQRCodeOrder() {
        request({
            val params: HashMap<String, Any> = HashMap()
            params["goodsId"] = goodsId
            AppPreferences.getInstance().getTaxiApi().createWxQrcodeOrder(params)
        }, success = {
            it ?: return@request
            orderNo = it["orderNo"] ?: ""
            codeUrlData.value = it["codeUrl"]
        })

    }

    /**
     * 每5秒轮询查询一次订单支付状态，状态不再是 CREATE 时发布支付结果
     * 成功返回的查询结果累计120次仍未支付，或 owner 为空时，结束查询
     */
    fun startCheckOrderState() {
        launchIO {
            try {
                // Counts down only on successful queries whose state is still CREATE. Failed
                // queries don't reduce it, so with repeated failures the loop keeps polling every
                // 5 seconds.
                var n = 120L
                val map = HashMap<String, Any>()
                map["orderNo"] = orderNo
                if (n <= 0) return@launchIO
                delay(5000L)
                if (owner == null) return@launchIO
                var queryWxQrcodeOrder =
                    AppPreferences.getInstance().getTaxiApi().queryWxQrcodeOrder(map)
                while (true) {
                    if (queryWxQrcodeOrder.isSuccess()) {
                        val data = queryWxQrcodeOrder.data!! as HashMap<*, *>
                        val orderState = data["orderState"] as String?
                        val state = orderState?.let { OrderState.valueOf(it) }
                        if (state != OrderState.CREATE) {
                            val result = state!!.toResult()
                            // 通过事件总线发送支付结果
                            postEvent(EventMessage(MessageType.PAY_RESULT.code, result))
                            // Uses postValue because this runs inside launchIO rather than
                            // directly on the main thread.
                            payResultData.postValue(result)
                            return@launchIO
                        }
                        n--
                    }
                    if (n <= 0) break
                    delay(5000L)
                    if (owner == null) return@launchIO
                    queryWxQrcodeOrder =
                        AppPreferences.getInstance().getTaxiApi().queryWxQrcodeOrder(map)
                }
            } catch (e: Throwable) {
                // Any exception from a query, the map cast or an unknown state name passed to
                // valueOf ends polling and is only logged.
                LogUtils.i(className, e.message)
            }
        }
    }


}
