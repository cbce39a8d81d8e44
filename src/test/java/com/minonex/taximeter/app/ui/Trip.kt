/*
 * Drives the meter screens as a driver's day under Robolectric. Testing signs in against the stub
 * server with location granted, then opens a meter screen from the home tab and feeds GPS fixes
 * through Robolectric's LocationManager. The screen's engines are looked up from its ViewModel so
 * that wait can block on their executors each second. Every screen and single-meter snapshot
 * executor is remembered, so close can stop them and the GPS layer and server in order. Alerts and
 * list dialogs are answered by finding their buttons, and taps are spaced to get past the screens'
 * 600 ms click guard.
 */
package com.minonex.taximeter.app.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.settings.AppSettings
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.MeterArgs
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.data.db.bean.UserInfo
import com.minonex.taximeter.app.excutor.meter.MultiMeterEngine
import com.minonex.taximeter.app.location.GpsManager
import com.minonex.taximeter.app.vm.ModeMeterViewModel
import com.minonex.taximeter.app.vm.MultiMeterViewModel
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import testsupport.Screens
import testsupport.TestApp
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A driver's day for the meter screens: signed in (paid or not) on the home tab, location granted,
 * fixes through Robolectric's LocationManager (each [HOP] north of the last, a second apart), the
 * screens' dialogs answered by their buttons.
 */
object Trip {
    /** 0.0047° of latitude: about 521 m, so every hop ends one 500 m step and carries 21 m. */
    private const val HOP = 0.0047
    /**
     * Counts moving fixes only and sets the latitude, so a stop repeats the last spot; signIn
     * resets it for each test.
     */
    private var fixes = 0

    /** Signs in with location granted; the membership is the server's until the app syncs it. */
    fun signIn(): UserInfo {
        // The order matters: state is reset and the server started before the counter and engines
        // are cleared and the login runs.
        TestApp.reset()
        TestApp.serve()
        fixes = 0
        engines = { emptyList() }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return TestApp.login()
    }

    /** Signs in, lets MainActivity sync the membership (granted by the server when [paid]) and returns it. */
    fun home(paid: Boolean = true): MainActivity {
        val user = signIn()
        // When paid, the stub server grants the membership before MainActivity starts. home then
        // waits until the user's row appears in the repository, which means the sync has run.
        if (paid) StubServer.grantMembership(user.userId, 30)
        val main = show(Robolectric.buildActivity(MainActivity::class.java))
        TestApp.await { runBlocking { AppPreferences.getInstance().getDataRepository().getByUserId(user.userId) } != null }
        return main
    }

    /** The home tab's meter button ([buttonId]) with mode a1 chosen: the screen it opens, running. */
    fun <T : Activity> open(main: MainActivity, buttonId: Int, type: Class<T>): T {
        // The mode is set before the tap, so the meter screen opens on a1.
        AppSettings.lastUseModeId = "a1"
        // The button is searched among touchables by id and Button type, because other views may
        // share the id.
        main.window.decorView.touchables.first { it.id == buttonId && it is Button }.performClick()
        return screen(shadowOf(main).nextStartedActivity, type)
    }

    /** Starts the meter screen of [intent], lets it load its mode and start the location layer, and sends a first fix. */
    fun <T : Activity> screen(intent: Intent, type: Class<T>): T {
        val screen = show(Robolectric.buildActivity(type, intent))
        val store = ViewModelProvider(screen as ViewModelStoreOwner)
        // The engine source is picked by screen type. The single meter's engine sits in a private
        // meterEngine field, so it is read by reflection and may be null until loaded.
        val engines = when (screen) {
            is MultiMeterActivity -> { -> store[MultiMeterViewModel::class.java].listData.map { it.engine } }
            else -> { -> listOfNotNull(field<MultiMeterEngine?>(store[ModeMeterViewModel::class.java], "meterEngine")) }
        }
        // runCatching turns a lookup that throws before the ViewModel is ready into false, so the
        // wait keeps polling until GPS runs and some engine exists.
        TestApp.await { GpsManager.instance.isRunning && runCatching { engines().isNotEmpty() }.getOrDefault(false) }
        this.engines = engines
        // The lazy executor is registered without being forced, so close only shuts down one that
        // was actually created.
        if (screen is ModeMeterActivity) savers += field<Lazy<ThreadPoolExecutor>>(store[ModeMeterViewModel::class.java], "executorLazy")
        // A zero-speed fix leaves the counter alone, so the first fix only anchors the meter at
        // the current spot.
        return screen.also { fix(0f) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(owner: Any, name: String): T = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    private val shown = mutableListOf<ActivityController<*>>()

    /** The single meter's snapshot writers: they must not outlive the test (they write the next test's preferences). */
    private val savers = mutableListOf<Lazy<ThreadPoolExecutor>>()

    /** Starts the screen of [intent] as the system would; [close] ends it. */
    fun <T : Activity> show(intent: Intent, type: Class<T>): T = show(Robolectric.buildActivity(type, intent))

    /**
     * Every controller is recorded so close can tear it down.
     */
    private fun <T : Activity> show(controller: ActivityController<T>): T = controller.setup().also { shown += controller }.get()

    /** Closes the screens this test opened (their meters leave the location layer), and the server. */
    fun close() {
        // Screens are closed newest first, and runCatching keeps one failing teardown from
        // stopping the rest.
        shown.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shown.clear()
        // isInitialized skips executors never created. Each queue is cleared before shutdown, so
        // pending writes are dropped and only the running one gets up to 5 s to finish.
        savers.filter { it.isInitialized() }.forEach {
            it.value.queue.clear()
            it.value.shutdown()
            it.value.awaitTermination(5, TimeUnit.SECONDS)
        }
        savers.clear()
        GpsManager.instance.stop()
        StubServer.stop()
    }

    /** One fix at [speed] m/s, [HOP] further north when moving, then a second passes. */
    fun fix(speed: Float = 10f) {
        // The counter rises before the latitude is computed, so after 3 moving fixes the spot is
        // 30.0 + 3 × 0.0047 = 30.0141.
        if (speed > 0) fixes++
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.0 + fixes * HOP
            longitude = 120.0
            this.speed = speed
            accuracy = 5f
            // Both clocks are stamped at send time, wall time and elapsed realtime.
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).simulateLocation(location)
        wait(1)
    }

    /** The running screen's engines: their threads finish each second's work before the next, as in real time. */
    var engines: () -> List<MultiMeterEngine> = { emptyList() }

    /** [seconds] pass with no fix. */
    fun wait(seconds: Int) = repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Blocking on an empty task on each engine's executor makes the test wait for that
        // executor before the posted results are idled out.
        engines().forEach { it.executor.submit {}.get() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps [id], lets the screen's background work end ([done]), and a second passes. */
    fun click(activity: Activity, id: Int, done: () -> Boolean = { true }) = click(activity.findViewById(id), done)

    private var lastClick = 0L

    /** Buttons take one tap per 600 ms of the wall clock (a fast test outruns it). */
    fun click(view: View, done: () -> Boolean = { true }) {
        // The tap waits until 610 ms have passed since the last one. For example, a last tap at
        // 1000 and now 1300 means a 310 ms sleep, and coerceAtLeast(0) skips the sleep once that
        // time has passed.
        Thread.sleep((lastClick + 610 - System.currentTimeMillis()).coerceAtLeast(0))
        view.performClick()
        lastClick = System.currentTimeMillis()
        // The wait ends when done holds, then one more second passes.
        TestApp.await(done = done)
        wait(1)
    }

    fun text(activity: Activity, id: Int): String = text(activity.findViewById(id))

    fun text(view: TextView): String = view.text.toString()

    /** Taps the row reading [label] in the list dialog on top. */
    fun pick(label: String) {
        shadowOf(Looper.getMainLooper()).idle()
        var row: View = Screens.find(ShadowDialog.getLatestDialog().window!!.decorView, TextView::class.java) { it.text == label }
        // The label may sit inside a row whose listener is on an ancestor, so the search climbs
        // parents until it finds a view with a click listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        click(row)
    }

    private fun AlertDialog.says() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** The alerts still up, latest first. */
    private fun alerts() = ShadowDialog.getShownDialogs().reversed().filterIsInstance<AlertDialog>().filter { it.isShowing }

    /** The latest alert still up whose message [says] holds (the home tab may have put up its own meanwhile). */
    fun alert(says: (String) -> Boolean): AlertDialog =
        alerts().firstOrNull { says(it.says()) } ?: error("alerts: " + alerts().map { it.says() })

    /** An alert saying [message] is up (the screen's background check has answered). */
    fun alerted(message: String): Boolean = alerts().any { it.says() == message }

    /** Confirms the alert saying [message]. */
    fun answer(message: String) = answer { it == message }

    fun answer(says: (String) -> Boolean) {
        alert(says).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A second passes after confirming so the screen can act on the answer.
        wait(1)
    }

    /** The period's args by the name the meter shows for it. */
    fun args(mode: ModeItem, name: String): MeterArgs =
        listOfNotNull(mode.dayArgs, mode.nightArgs, mode.morningPeakArgs, mode.eveningPeakArgs).first { it.name == name }

    /**
     * The mode is read straight from the repository, and !! throws if the id is not stored.
     */
    fun mode(id: String = "a1"): ModeItem = runBlocking { AppPreferences.getInstance().getDataRepository().findModeById(id)!! }
}
