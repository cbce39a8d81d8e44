/*
 * Phone login screen. The user requests an SMS code, enters it, ticks the agreement box and logs
 * in. The phone and code fields live in viewModel.requestHolder, which is bound into the layout
 * and read by both button handlers. When smsSent emits true, the TimerTicker countdown starts. Its
 * listener disables the SMS button, shows the progress and then restores the button with retry
 * text. Any userInfo emission opens MainActivity and closes this screen, and every resume shows
 * the privacy dialog again until AppSettings.userAgreed is true.
 */
package com.minonex.taximeter.app.ui

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.minonex.taximeter.app.util.DialogUtil
import com.minonex.taximeter.app.util.TimerTicker
import com.minonex.taximeter.app.vm.LoginViewModel
import app.databinding.LoginFragmentBinding
import app.dialog.PrivacyPolicyDialog
import app.extensions.multiClick
import app.extensions.setThrottledClick
import com.minonex.taximeter.BR
import app.settings.AgreementType
import app.settings.AppSettings
import app.meter.util.ProgressListener
import app.meter.util.ToastUtils
import validator.PhoneValidator

class LoginActivity : BaseVBActivity<LoginFragmentBinding>() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // CLEAR_TASK combined with NEW_TASK makes login the root of a fresh task, so earlier
            // screens are removed and Back cannot reach them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<LoginViewModel> {
        LoginViewModelFactory()
    }
    private val ticker = TimerTicker()
    private val smsCountdownListener = object : ProgressListener {
        override fun onStart() {
            binding.tvGetSms.isEnabled = false
        }

        override fun onProgress(progress: Int) {
            // The label shows the progress value followed by "S", so a progress of 42 shows "42S".
            binding.tvGetSms.text = "${progress}S"
        }

        override fun onFinish() {
            binding.tvGetSms.isEnabled = true
            binding.tvGetSms.text = "重新获取"
        }
    }

    private class LoginViewModelFactory : ViewModelProvider.Factory {
        /**
         * The modelClass argument is ignored and the cast is unchecked, so this factory suits only
         * the LoginViewModel delegate above.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoginViewModel() as T
        }
    }

    private fun openMain() {
        MainActivity.start(this)
        // finish removes login from the back stack, so Back from the main screen does not return
        // here.
        finish()
    }

    private fun submitLoginForm() {
        // The checks run in order and stop at the first failure. A null phone or code returns
        // silently with no toast. An invalid phone is rejected next, then a code shorter than 4
        // characters ("123" fails, "1234" passes), then an unticked checkbox. Only a form that
        // passes every check reaches doLogin.
        val phone = viewModel.requestHolder.phone.value ?: return
        val smsCode = viewModel.requestHolder.smsCode.value ?: return
        if (!PhoneValidator.isValid(phone)) {
            ToastUtils.showShortToast("手机号有误")
            return
        }
        if (smsCode.length < 4) {
            ToastUtils.showShortToast("验证码有误")
            return
        }
        if (!binding.checkBox.isChecked) {
            ToastUtils.showShortToast("请阅读并同意《用户协议》《隐私政策》《法律声明》")
            return
        }
        viewModel.doLogin(phone, smsCode)
    }

    /**
     * Only the phone is checked here. The countdown is not started in this method; it starts from
     * the smsSent observer in loadData.
     */
    private fun requestSmsCode() {
        val phone = viewModel.requestHolder.phone.value ?: return
        if (!PhoneValidator.isValid(phone)) {
            ToastUtils.showShortToast("手机号有误")
            return
        }
        viewModel.sendSms(phone)
    }

    private fun checkAgreementDialog() {
        // 检查用户协议
        if (AppSettings.userAgreed) {
            // 已经同意过，就不需要弹窗了
            return
        } else {
            // 提示用户签订协议
            DialogUtil.bindToLifecycle(
                this,
                PrivacyPolicyDialog(this)
            )
        }
    }

    override fun setListeners() {
        super.setListeners()
        lifecycle.addObserver(viewModel)
        // The ticker is a lifecycle observer too, and its progress listener is attached here.
        lifecycle.addObserver(ticker)
        ticker.setProgressListener(smsCountdownListener)
        binding.tvGetSms.setThrottledClick(onClick = {
            requestSmsCode()
        })
        binding.tvLogin.setThrottledClick(onClick = {
            submitLoginForm()
        })
        // The debug entry to AdvanceActivity needs 5 clicks, each within 800 ms of the last.
        binding.btnDebug.multiClick(800, 5) {
            AdvanceActivity.start(this)
        }
        binding.btnLegalStatement.setThrottledClick(onClick = {
            openWebPage(AgreementType.USER_LEGAL_STATEMENT)
        })
        binding.btnServiceAgreement.setThrottledClick(onClick = {
            openWebPage(AgreementType.USER_SERVICES_AGREEMENT)
        })
        binding.btnPrivacyPolicy.setThrottledClick(onClick = {
            openWebPage(AgreementType.USER_PRIVACY_POLICY)
        })
    }

    override fun loadData() {
        viewModel.run {
            smsSent.observe(this@LoginActivity) {
                // A false emission does not start the countdown, so the SMS button stays enabled.
                if (it) {
                    ticker.startCountdown()
                }
            }
            userInfo.observe(this@LoginActivity) {
                // The emitted value is not inspected: any emission, null included, leads to the
                // main screen.
                openMain()
            }
        }
    }

    /**
     * This runs on every resume, not just on creation, so the agreement dialog is shown again
     * after returning from another screen until AppSettings.userAgreed is true.
     */
    override fun onResume() {
        super.onResume()
        checkAgreementDialog()
    }

    override fun observeData() {
        // This exposes requestHolder to the layout, and the click handlers read the phone and code
        // values from the same holder.
        binding.setVariable(BR.requestHolder, viewModel.requestHolder)
    }

    private fun openWebPage(type: AgreementType) {
        WebViewActivity.start(this, type)
    }

    override fun createBinding() = LoginFragmentBinding.inflate(layoutInflater)

}
