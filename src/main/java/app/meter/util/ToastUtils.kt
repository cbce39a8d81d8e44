/*
 * Shows plain toasts on the UI thread using the application context, and restyles the utility
 * library's default toast maker.
 */
package app.meter.util

import android.widget.Toast
import app.extensions.ThreadScopeExtensions
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ColorUtils
import com.minonex.taximeter.R

object ToastUtils {
    @JvmStatic
    fun applyTheme(isDarkTheme: Boolean) {
        // These resource colours apply to toasts made through the library's ToastUtils, not to the
        // plain Toasts below.
        com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setBgColor(ColorUtils.getColor(R.color.bg_meter_normal))

        com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setTextColor(ColorUtils.getColor(R.color.textColor))
    }

    @JvmStatic
    fun showLongToast(message: String?) {
        ThreadScopeExtensions.runOnUI {
            Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show()
        }
    }

    @JvmStatic
    fun showShortToast(message: String?) {
        ThreadScopeExtensions.runOnUI {
            Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
