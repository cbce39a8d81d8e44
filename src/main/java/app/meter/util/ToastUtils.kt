package app.meter.util

import android.widget.Toast
import app.extensions.ThreadScopeExtensions
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.b0_2
import com.blankj.utilcode.util.f_2
import com.minonex.taximeter.R

object ToastUtils {
    @JvmStatic
    fun applyTheme(isDarkTheme: Boolean) {
        b0_2.k(f_2.a(R.color.bg_meter_normal))

        b0_2.l(f_2.a(R.color.textColor))
    }

    @JvmStatic
    fun showLongToast(message: String) {
        // Posted to the UI thread so toasts can be requested from any thread. The application
        // context keeps no activity referenced.
        ThreadScopeExtensions.runOnUI {
            Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show()
        }
    }

    @JvmStatic
    fun showShortToast(message: String) {
        ThreadScopeExtensions.runOnUI {
            Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
