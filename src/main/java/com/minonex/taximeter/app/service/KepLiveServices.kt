/*
 * Runs a started foreground service whose persistent notification keeps the process alive in the
 * background while location is in use. Callers start and stop it through the companion, which
 * shares two process-wide flags with the service: `bound` is set on the caller side when a start
 * is requested, and `running` is set by the service once `startForeground` has run and cleared in
 * `onDestroy`. A stop goes ahead only when both flags are true. Tapping the notification reopens
 * the meter screen for the last used mode.
 */
package com.minonex.taximeter.app.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.LogUtils
import com.minonex.taximeter.R
import com.minonex.taximeter.app.ui.ModeMeterActivity
import app.settings.AppSettings

/**
 * 保持服务存活，以免后台被杀死
 */
class KepLiveServices : Service() {

    /**
     * These flags live in the process, not in the service instance, so they reset to false
     * whenever the process is recreated.
     */
    companion object {
        private var running = false
        private var bound = false

        /**
         * On O and later `startForegroundService` obliges the service to call `startForeground`
         * shortly afterwards, which `onStartCommand` does. `bound` is set as soon as the request
         * is made, so repeated calls start the service only once.
         */
        fun startKeepLive(activity: Activity) {
            if (!bound) {
                LogUtils.i("ToolKitKepLiveServices", "doBindService")
                val appContext = activity.applicationContext
                val intent = Intent(activity, KepLiveServices::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    appContext.startForegroundService(intent)
                } else {
                    appContext.startService(intent)
                }
                bound = true
            }
        }

        fun stopKeepLive(activity: Activity) {
            if (!bound) return
            // The service has been requested but has not reached `startForeground` yet, so nothing
            // is stopped and `bound` stays true, letting a later call try again.
            if (!running) {
                LogUtils.e("ToolKitKepLiveServices", "doUnbindService error")
                return
            }

            LogUtils.i("ToolKitKepLiveServices", "doUnbindService")
            activity.applicationContext.stopService(
                Intent(
                    activity, KepLiveServices::class.java
                )
            )
            // Cleared only after `stopService`, so `startKeepLive` can start the service again.
            bound = false
        }
    }

    /**
     * Non-null only after a notification was built, which tells `removeForegroundNotification`
     * whether foreground mode was ever entered.
     */
    private var notification: Notification? = null

    /**
     * Builds the notification, enters foreground mode with it and marks the service as running; it
     * is called on every start command.
     */
    private fun showForegroundNotification() {
        val openIntent = Intent(this, ModeMeterActivity::class.java)
        openIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The meter screen closes without the mode it meters; this is the one last started.
        openIntent.putExtra("mode_id", AppSettings.lastUseModeId)
        // Android 12 (S) and later require an explicit mutability flag on every PendingIntent.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this, 0, openIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this, 0, openIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }

        // On O and later the channel must exist before the notification is posted. Re-creating an
        // existing channel does not change its importance or light settings, so these values apply
        // only the first time.
        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            val mChannel = NotificationChannel(
                "Meter KeepLive",
                name, NotificationManager.IMPORTANCE_HIGH
            )
            mChannel.enableLights(true) //是否开启指示灯
            mChannel.setLightColor(Color.RED) // 指示灯颜色
            mChannel.setShowBadge(true) // 是否在桌面图标上显示角标
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
            // The channel id here must match the id of the channel created above, or the
            // notification will not be shown.
            NotificationCompat.Builder(this, "Meter KeepLive").setContentTitle(getString(R.string.app_name))
                .setContentText(
                    "正在使用定位服务。。"
            ).setSmallIcon(R.drawable.logo_28).setContentIntent(pendingIntent).build()
        } else {
            Notification.Builder(this)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在使用定位服务。。")
                .setSmallIcon(R.drawable.logo_28)
                .setContentIntent(pendingIntent)
                .build()
        }
        this.notification = notification

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The fixed id 1000 means repeated start commands replace the same notification
            // instead of adding new ones.
            startForeground(1000, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(1000, notification)
        }
        // Set only after `startForeground` returns, so `stopKeepLive` refuses to stop a service
        // that is not yet in the foreground.
        running = true
        LogUtils.i("ToolKitKepLiveServices", "startForeground")
    }

    private fun removeForegroundNotification() {
        if (notification == null) return
        // `STOP_FOREGROUND_REMOVE` on N and later and `stopForeground(true)` before it both take
        // the notification down with foreground mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
    }

    /**
     * Returning null means binding clients get no interface, so the service works only when it is
     * started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        // `running` is cleared first, so any later `stopKeepLive` call logs an error instead of
        // stopping it again.
        running = false
        removeForegroundNotification()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showForegroundNotification()
        // The base `Service` returns START_STICKY on current API levels, so the system recreates
        // the service after killing it.
        return super.onStartCommand(intent, flags, startId)
    }
}
