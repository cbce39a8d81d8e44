/*
 * Drives the phone-and-SMS-code login. sendSms asks the server for a code and reports the outcome
 * in smsSent. doLogin trades the phone and code for a user, saves that user to AppPreferences, and
 * then publishes it through userInfo. Both calls go through loginApi, which is only assigned in
 * onResume, so neither may run before the owner has resumed.
 */
package com.minonex.taximeter.app.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.minebex.taximeter.comon.base.BaseViewModel
import app.convert.toUserInfo
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.LoginApi
import com.minonex.taximeter.app.data.db.bean.LoginSMS
import com.minonex.taximeter.app.data.db.bean.SendSMS
import com.minonex.taximeter.app.data.db.bean.UserInfo
import app.ext.request
import app.meter.util.ToastUtils
import holder.RequestHolder
import network.createRetrofit

class LoginViewModel : BaseViewModel() {


    /**
     * Assigned in onResume; any request made before that throws because the property is still
     * uninitialised.
     */
    private lateinit var loginApi: LoginApi

    val requestHolder = RequestHolder()

    public val userInfo = MutableLiveData<UserInfo>()

    public val smsSent = MutableLiveData<Boolean>()


    fun doLogin(phone: String, sms: String) {
        request({
            loginApi.login(LoginSMS(phone, sms))
        }, {
            launchIO {
                // A null response ends quietly: userInfo is not posted and no error toast is
                // shown.
                if (it == null) return@launchIO
                val user = it.toUserInfo()
                // The user is stored before anything is posted, so observers of userInfo can read
                // AppPreferences.userInfo straight away.
                AppPreferences.userInfo = user
                try {
                    val memberTime = AppPreferences.getInstance().getDataRepository().getByUserId(user.userId)
                    if (memberTime != null) {
                        AppPreferences.getInstance().getDataRepository().insert(memberTime)
                    }
                } catch (e: Throwable) {
                    // A failed member-time lookup only shows a toast; the user is still posted
                    // below.
                    ToastUtils.showShortToast(e.message)
                }
                // postValue is used because this block may run off the main thread.
                userInfo.postValue(user)
            }
        }, {
            ToastUtils.showShortToast(it.message)
        })
    }

    fun sendSms(phone: String) {
        request({
            loginApi.sendSms(SendSMS(phone))
        }, {
            smsSent.value = true

        }, { e ->
            ToastUtils.showShortToast(e.message)
            smsSent.value = false
        })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // A fresh Retrofit service is created on every resume and replaces the previous one.
        loginApi = createRetrofit().create(LoginApi::class.java)
    }
}
