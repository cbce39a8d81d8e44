/*
 * Starts an in-app WeChat payment for a chosen goods item. createWXAppOrder asks the taxi API for
 * an app order keyed by the goods id, then hands the returned order to WXPayHelper to open WeChat
 * Pay, or shows the error message as a short toast.
 */
package com.minonex.taximeter.app.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.minebex.taximeter.comon.base.BaseViewModel
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.Goods
import com.minonex.taximeter.app.data.db.bean.MemberTime
import app.ext.request
import app.meter.util.ToastUtils
import com.minonex.taximeter.wxapi.WXPayHelper

class PaymentViewModel : BaseViewModel() {

    /**
     * Built lazily, so the helper is only created once an order request first succeeds.
     */
    val payHelper by lazy { WXPayHelper() }
    val memberTime = MutableLiveData<MemberTime>()
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    fun createWXAppOrder(item: Goods) {
        request({
            val params: HashMap<String, Any> = HashMap()
            params["goodsId"] = item.id
            AppPreferences.getInstance().getTaxiApi().createWxAppOrder(params)
        }, success = {
            payHelper.openWechatPay(it!!)
        }, error = {
            ToastUtils.showShortToast(it.message)
        })
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }


}
