package testsupport

import android.app.Application
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.domain.CommonDataBase
import com.minonex.taximeter.app.data.db.domain.RecordDataBase
import com.minonex.taximeter.app.data.db.domain.UserDataBase
import app.convert.toUserInfo
import app.settings.ServerConfig
import com.minonex.taximeter.app.data.LoginApi
import com.minonex.taximeter.app.data.db.bean.LoginSMS
import com.minonex.taximeter.app.data.db.bean.SendSMS
import com.minonex.taximeter.app.data.db.bean.UserInfo
import kotlinx.coroutines.runBlocking
import network.createRetrofit
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * Robolectric makes a new Application for every test, while the app keeps process singletons.
 * [reset] points them at this test's app: blankj's Utils.getApp(), and fresh Room databases and
 * AppPreferences (the old databases are closed).
 */
object TestApp {

    fun reset(): Application {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        for (holder in listOf(CommonDataBase::class.java, RecordDataBase::class.java, UserDataBase::class.java, AppPreferences::class.java)) {
            val field = holder.getDeclaredField("instance").apply { isAccessible = true }
            (field.get(null) as? RoomDatabase)?.close()
            field.set(null, null)
        }
        return app
    }

    /** A fresh server stand-in on this machine, with the app pointed at it. */
    fun serve(): String {
        StubServer.stop()
        return StubServer.start().also { ServerConfig.baseUrl = it }
    }

    /** Signs [phone] in through the app's LoginApi and stores the user, as the login screen does. */
    fun login(phone: String = "13800000001"): UserInfo = runBlocking {
        val api = createRetrofit().create(LoginApi::class.java)
        api.sendSms(SendSMS(phone))
        api.login(LoginSMS(phone, StubServer.lastSmsCode(phone)!!)).data!!.toUserInfo()
    }.also { AppPreferences.userInfo = it }

    /** Runs the main looper until [done] holds (the app's requests finish on other threads). */
    fun await(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }
}
