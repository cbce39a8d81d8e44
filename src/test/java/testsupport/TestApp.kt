package testsupport

import android.app.Application
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.domain.CommonDataBase
import com.minonex.taximeter.app.data.db.domain.RecordDataBase
import com.minonex.taximeter.app.data.db.domain.UserDataBase
import org.robolectric.RuntimeEnvironment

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
}
