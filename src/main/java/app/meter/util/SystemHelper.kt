/*
 * Wraps common Android actions: checking permissions, opening external activities by intent,
 * vibrating, and showing the app's notification settings. openQqQrScan and openBrowser catch the
 * exception thrown when no app handles the intent. They report it through a return value or a
 * toast.
 */
package app.meter.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils

object SystemHelper {
    private val tag = this.javaClass.simpleName



    @JvmStatic
    fun hasAllPermissions(permissions: Array<String>): Boolean {
        // Stops at the first denied permission; an empty array yields true.
        for (permission in permissions) {
            if (!PermissionUtils.isGranted(permission)) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun openQqQrScan(
        activity: Activity,
        key:String,
        ): Boolean {
        val intent = Intent()
        // key is appended verbatim as the last query value, with no encoding.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key"))

        var result: Boolean
        try {
            activity.startActivity(intent)
            result = true
        } catch (e: Exception) {
            result = false
        }
        return result
    }


    @JvmStatic
    @JvmOverloads
    fun openBrowser(activity: Activity, url: String, title: String? = null) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra("url", url)
        Log.d(tag, "----api:$url")
        try {
            // Wrapping the intent in a chooser lets the user pick the browser; a null or empty
            // title falls back to the default prompt.
            activity.startActivity(
                Intent.createChooser(
                    intent,
                    if (StringUtils.isEmpty(title)) "请选择打开的浏览器" else title
                )
            )
        } catch (e: Exception) {
            Toast.makeText(activity, "无法打开:$url", Toast.LENGTH_SHORT).show()
            Log.e(tag,"openBrowser",e)
        }
    }


    /**
     * 震动
     */
    fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // With repeat -1 the pattern runs once: wait 200 ms, then vibrate for 100 ms.
        val pattern = longArrayOf(200, 100) // 参数1延迟，参数2震动
        vibrator.vibrate(pattern, -1)
    }


    /**
     * 显示通知设置页面
     */
    fun openNotificationSettings() {
        // The package name comes from the top activity, which also launches the settings screen.
        val activity = ActivityUtils.getTopActivity()
        val intent = Intent()
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
    }


}
