/*
 * Builds confirm/cancel AlertDialogs and shows them so that, for a ComponentActivity, they close
 * when the activity is destroyed. showConfirmDialog only looks up the localized button labels and
 * passes everything to showAlertDialog, while showUpdateDialog builds its own dialog inside
 * ThreadScopeExtensions.runOnUI. Every builder ends in the same branch: a ComponentActivity goes
 * through bindToLifecycle, and any other Activity gets a plain show(). showMemberExpiredDialog
 * chains into a BottomPaymentDialog, which is bound to the same lifecycle.
 */
package com.minonex.taximeter.app.util

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.db.bean.VersionInfo
import app.extensions.ThreadScopeExtensions
import app.dialog.BottomPaymentDialog

object DialogUtil {
    /**
     * 显示对话框，并在活动销毁时自动关闭。
     */
    @JvmStatic
    fun bindToLifecycle(activity: ComponentActivity, dialog: Dialog) {
        // The observer is registered before the show is scheduled, so a dialog is dismissed on
        // destroy even if it was never shown; the isShowing check makes that case a no-op.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (dialog.isShowing) dialog.dismiss()
            }
        })
        // launchWhenCreated suspends until the lifecycle is at least CREATED, so a call made early
        // during creation does not show the dialog before the activity's window exists.
        activity.lifecycleScope.launchWhenCreated {
            dialog.show()
        }
    }

    /**
     * 显示一个确认对话框，提供标题、消息以及确认和取消的回调。
     *
     * @param activity     对话框所在的活动
     * @param title        对话框的标题
     * @param message      对话框的消息内容
     * @param confirmAction 确认操作，默认为空操作
     * @param cancelAction 取消操作，默认为空操作
     * @param cancelable   对话框是否可以通过返回键或点击外部区域取消，默认为true
     */
    @JvmStatic
    fun showConfirmDialog(
        activity: Activity,
        title: String,
        message: String,
        confirmAction: ((DialogInterface) -> Unit) = { _ -> },
        cancelAction: ((DialogInterface) -> Unit) = { _ -> },
        cancelable: Boolean = true
    ) {
        val confirm = activity.getString(R.string.confirm)
        val cancel = activity.getString(R.string.cancel)
        showAlertDialog(
            activity, title, message, confirm, cancel, confirmAction, cancelAction, cancelable
        )
    }

    /**
     * Unlike showConfirmDialog, cancelable defaults to false here, so back presses and outside
     * taps are ignored unless a caller passes true; each button runs its callback with the dialog
     * as argument.
     */
    @JvmStatic
    fun showAlertDialog(
        activity: Activity,
        title: String,
        message: String,
        confirmText: String,
        cancelText: String,
        confirmAction: ((DialogInterface) -> Unit) = { _ -> },
        cancelAction: ((DialogInterface) -> Unit) = { _ -> },
        cancelable: Boolean = false
    ) {
        val dialog = AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(confirmText) { dialog, _ ->
                confirmAction.invoke(dialog)
            }
            .setNegativeButton(cancelText) { dialog, _ ->
                cancelAction.invoke(dialog)
            }.setCancelable(cancelable)
            .create()
        // A plain Activity has no lifecycle to observe, so its dialog is shown at once and is
        // never auto-dismissed.
        if (activity is ComponentActivity) {
            bindToLifecycle(activity, dialog)
        } else {
            dialog.show()
        }
    }

    @JvmStatic
    fun showUpdateDialog(
        activity: Activity,
        info: VersionInfo,
        confirmAction: ((DialogInterface) -> Unit),
        cancelAction: ((DialogInterface) -> Unit)
    ) {
        // Building and showing are both wrapped, so this may be called from a background callback
        // such as a version check.
        ThreadScopeExtensions.runOnUI {
            val dialog =
                AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
                    .setTitle(activity.getString(R.string.alert_update_version_title, info.versionName))
                    .setMessage(info.description)
                    .setPositiveButton(activity.getString(R.string.update_version_confirm)) { dialog, _ ->
                        confirmAction.invoke(dialog)
                    }
                    .setNegativeButton(activity.getString(R.string.cancel)) { dialog, _ ->
                        cancelAction.invoke(dialog)
                    }
                    .setCancelable(false).create()
            if (activity is ComponentActivity) {
                bindToLifecycle(activity, dialog)
            } else {
                dialog.show()
            }
        }
    }

    /**
     * The button labels are literal strings rather than resources, so they are not localized.
     */
    fun showMemberExpiredDialog(activity: ComponentActivity) {
        showAlertDialog(
            activity,
            title = activity.getString(R.string.alert_title),
            message = activity.getString(R.string.alert_member_expired),
            confirmText = "会员续费",
            cancelText = "取消",
            confirmAction = {
                activity.lifecycleScope.launchWhenCreated {
                    // The payment dialog gets the same destroy-time dismissal as the alert that
                    // opened it.
                    bindToLifecycle(activity, BottomPaymentDialog(activity))
                }
            },
            cancelAction = {}
        )
    }
}
