/*
 * Handles an expired login by clearing the stored user and showing a non-cancelable alert whose
 * button clears the user again and relaunches the app. The instance flag lets only the first
 * expiry show the alert, and later calls still clear the user.
 */
package app.meter.util

import android.content.DialogInterface
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.UserInfo
import com.minonex.taximeter.app.util.DialogUtil

class LoginExpiryHandler {

    /**
     * 是否已经处理了登录过期事件
     */
    private var expiredHandled = false

    fun onLoginExpired() {
        // Runs before the flag check, so every call wipes the stored user even when the alert was
        // already shown.
        AppPreferences.userInfo = UserInfo()
        if (expiredHandled) return
        expiredHandled = true
        showLoginExpiredDialog()
    }

    fun showLoginExpiredDialog() {
        // With no activity left there is nothing to show the dialog on.
        val activity = ActivityUtils.getTopActivity() ?: return
        val dialog = AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
            .setTitle(R.string.alert_title)
            .setMessage("登录失效，请重新登录！")
            .setPositiveButton(R.string.confirm, ::onExpiredDialogConfirm)
            .setCancelable(false)
            .create()

        // Component activities hand the dialog to DialogUtil.bindToLifecycle instead of showing it
        // directly.
        if (activity is ComponentActivity) {
            DialogUtil.bindToLifecycle(activity, dialog)
        } else {
            dialog.show()
        }
    }

    companion object {
        private fun onExpiredDialogConfirm(di: DialogInterface, i: Int) {
            AppPreferences.userInfo = UserInfo()
            AppUtils.relaunchApp(false)
        }
    }
}
