/*
 * Prepares shared state for each Robolectric test and drives the app. reset and serve set up a
 * fresh app and server, and login signs a user in over the app's own network code. open, launch
 * and await run screens and wait for background work. Tests call reset and then serve before
 * logging in, as WalletTest's setUp does.
 */
package testsupport

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.LocationManager
import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.location.GpsManager
import com.minonex.taximeter.app.data.db.domain.CommonDataBase
import com.minonex.taximeter.app.data.db.domain.RecordDataBase
import com.minonex.taximeter.app.data.db.domain.UserDataBase
import app.convert.toUserInfo
import app.settings.DebugSettings
import app.settings.ServerConfig
import com.minonex.taximeter.app.data.LoginApi
import com.minonex.taximeter.app.data.db.bean.LoginSMS
import com.minonex.taximeter.app.data.db.bean.SendSMS
import com.minonex.taximeter.app.data.db.bean.UserInfo
import kotlinx.coroutines.runBlocking
import network.createRetrofit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * Robolectric makes a new Application for every test, while the app keeps process singletons.
 * [reset] points them at this test's app: blankj's Utils.getApp(), and fresh Room databases and
 * AppPreferences (the old databases are left open: an earlier test's background query may still be
 * opening one, and closing it then deadlocks with Room's close lock); the developer screen's
 * in-memory provider choice goes back to GPS; GpsManager forgets its provider and last fix.
 */
object TestApp {

    fun reset(): Application {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        // Each holder needs a static field named instance. Setting it to null is what gives the
        // fresh instance, and a renamed field fails with NoSuchFieldException.
        for (holder in listOf(CommonDataBase::class.java, RecordDataBase::class.java, UserDataBase::class.java, AppPreferences::class.java)) {
            holder.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        DebugSettings.locationProvider = LocationManager.GPS_PROVIDER
        // Stopped first, then its private lastLocation is set to null by reflection.
        GpsManager.instance.stop()
        GpsManager::class.java.getDeclaredField("lastLocation").apply { isAccessible = true }.set(GpsManager.instance, null)
        return app
    }

    /** A fresh server stand-in on this machine, with the app pointed at it. */
    fun serve(): String {
        // Stops any server an earlier test left running before starting a new one; the new base
        // URL is returned and set in ServerConfig.
        StubServer.stop()
        return StubServer.start().also { ServerConfig.baseUrl = it }
    }

    /** Signs [phone] in through the app's LoginApi and stores the user, as the login screen does. */
    fun login(phone: String = "13800000001"): UserInfo = runBlocking {
        val api = createRetrofit().create(LoginApi::class.java)
        // The SMS request makes StubServer record a code, which is read back for the login. The !!
        // throws if no code was recorded or the login reply has no data.
        api.sendSms(SendSMS(phone))
        api.login(LoginSMS(phone, StubServer.lastSmsCode(phone)!!)).data!!.toUserInfo()
    }.also { AppPreferences.userInfo = it }

    /** Starts the activity [intent] names, as the system would, up to resumed. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup runs create, start and resume, and idling then runs the main-thread work queued by
        // then.
        return Robolectric.buildActivity(cls, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /** Starts the manifest's launcher activity and follows the screens each one opens. */
    fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        var activity = open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        // Follows each screen's next started intent and returns the first screen that starts none.
        while (true) activity = open(shadowOf(activity).nextStartedActivity ?: return activity)
    }

    /** Runs the main looper until [done] holds (the app's requests finish on other threads). */
    fun await(timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // done is checked first, so a condition that already holds returns without idling.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idleMainLooper runs only the work already due and does not move the clock, so
            // delayed posts keep waiting; Screens.idleUntil moves the clock.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }
}
