/*
 * Walks the fare-estimate path in Robolectric against StubServer, from the home tab through
 * SearchMapPointActivity to DriveRoutActivity. setUp resets the app, starts the server, logs a
 * user in and grants location, and tearDown stops the server. Each screen is built from the Intent
 * the previous one started, so the chain follows the app's own navigation and extras. Search and
 * route results arrive asynchronously, so the tests wait with Screens.idleUntil before reading
 * lists through the rows and find helpers.
 */
package com.minonex.taximeter.app.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.meter.util.MeterPriceCalculator
import app.meter.util.UnitFormatter
import app.settings.AppSettings
import com.amap.api.navi.AMapNavi
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.vm.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import testsupport.Screens.find
import testsupport.Screens.idleUntil
import testsupport.Screens.rows
import testsupport.TestApp

/** Estimating the fare of a route: the home tab's estimate button, the place search, the route list. */
@RunWith(RobolectricTestRunner::class)
class FareEstimateTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = TestApp.reset()
        TestApp.serve()
        TestApp.login()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun typedPlaceGivesRoutesPricedByTheModeInUseCheapestFirst() {
        // Gives the logged-in user a membership so the estimate button is not stopped by the
        // expired-member check.
        StubServer.grantMembership(AppPreferences.userInfo.userId, 30)
        // the current fix, in Hangzhou
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // Posted before the home tab is built, so a Hangzhou fix is already available as the
            // current position.
            latitude = 30.27; longitude = 120.155; time = System.currentTimeMillis()
        })
        val home = homeTab()
        // Clicking before membership is known would risk the expired dialog that
        // unpaidMemberGetsTheExpiredDialogInstead expects.
        idleUntil { !ViewModelProvider(home)[MainViewModel::class.java].isMemberExpired() }
        home.findViewById<View>(R.id.btn_calculate).performClick()
        val search = Robolectric.buildActivity(SearchMapPointActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // With no stored city the search covers the whole country.
        assertEquals("全国", search.findViewById<TextView>(R.id.tv_city).text.toString())
        type(search, "杭")
        // Read right after typing: a one-character query shows an empty list.
        assertEquals(emptyList<String>(), places(search))
        type(search, "杭州")
        idleUntil { places(search).isNotEmpty() }
        assertEquals(listOf("杭州梅岭书院", "杭州运河码头", "杭州钱塘会展中心"), places(search))

        // Row 1 is 杭州运河码头, which the route screen then shows as its end point.
        rows(search.findViewById(R.id.rv_city_modes))[1].performClick()
        val route = Robolectric.buildActivity(DriveRoutActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        assertEquals("杭州运河码头", route.findViewById<TextView>(R.id.tv_end_point).text.toString())
        // Waits for all four route cards and for at least one route drawn on the map.
        idleUntil { rows(route.findViewById(R.id.rv_calculate_result)).size == 4 && route.aMap.polylines.isNotEmpty() }
        // The mode in use is the one saved as lastUseModeId, so the expected prices come from its
        // rules.
        val mode = runBlocking { AppPreferences.getInstance().getDataRepository().findModeById(AppSettings.lastUseModeId)!! }
        val expected = AMapNavi.getInstance(app).naviPaths.values.map {
            // Adding 0.9 before truncating rounds up only fractions above 0.1: 23.2 gives 24 and
            // 23.05 gives 23. Each card lists price, distance, time and traffic lights.
            listOf("约${(MeterPriceCalculator(mode).calculatePrice(it.allLength, it.allTime) + 0.9).toInt()}元",
                UnitFormatter.formatDistance(it.allLength), UnitFormatter.formatTime(it.allTime), "红绿灯：${it.trafficLightCount}个")
        }.sortedBy { it[0].filter(Char::isDigit).toInt() }
        // each card shows its figures while it is the selected route, drawn alone on the map
        val shown = List(4) { i ->
            rows(route.findViewById(R.id.rv_calculate_result))[i].performClick()
            // With an always-true condition this only lets the click's pending work run before the
            // map is read.
            idleUntil { true }
            assertEquals(1, route.aMap.polylines.size)
            // The figures are the TextView children of the first LinearLayout found in the card,
            // read in child order.
            val texts = find(rows(route.findViewById(R.id.rv_calculate_result))[i], LinearLayout::class.java)
            List(texts.childCount) { (texts.getChildAt(it) as TextView).text.toString() }
        }
        assertEquals(expected, shown)

        route.findViewById<View>(R.id.btn_arg_detail).performClick()
        // The argument detail screen is opened for the mode in use, passed as "mode_id".
        assertEquals(AppSettings.lastUseModeId, shadowOf(route).nextStartedActivity.getStringExtra("mode_id"))
    }

    @Test
    fun searchKeepsToTheStoredCityUntilTheTitleIsTapped() {
        // The stored city limits the search, so only the 宁波 result appears.
        AppPreferences.settingsStore.cityName = "宁波市"
        val search = Robolectric.buildActivity(SearchMapPointActivity::class.java).setup().get()
        type(search, "广场")
        idleUntil { places(search).isNotEmpty() }
        assertEquals(listOf("宁波港城广场"), places(search))
        // Tapping the title switches to the whole country and runs the search again with the same
        // text.
        search.findViewById<TextView>(R.id.tv_city).performClick()
        assertEquals("全国", search.findViewById<TextView>(R.id.tv_city).text.toString())
        idleUntil { places(search).size > 1 }
        // The expected list follows the order the results come in, which is not sorted by city.
        assertEquals(listOf("北京晨光广场", "上海云岭广场", "深圳站前广场", "宁波港城广场", "成都邛山广场"), places(search))
    }

    @Test
    fun unpaidMemberGetsTheExpiredDialogInstead() {
        val home = homeTab()
        // Waits until membership has loaded so the click meets a known state.
        idleUntil { ViewModelProvider(home)[MainViewModel::class.java].memberTimeLiveData.value != null }
        home.findViewById<View>(R.id.btn_calculate).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = app.getString(R.string.alert_member_expired)
        // The dialog must contain a TextView whose text is the expired-member message.
        find(ShadowDialog.getLatestDialog().window!!.decorView, TextView::class.java) { it.text.toString() == message }
        // No search screen is started when membership has expired.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    private fun homeTab(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun type(search: Activity, text: String) {
        search.findViewById<EditText>(R.id.tv_end_point).setText(text)
        idleUntil { true }
    }

    /**
     * Each result row's label is its first TextView.
     */
    private fun places(search: Activity) = rows(search.findViewById(R.id.rv_city_modes)).map { find(it, TextView::class.java).text.toString() }
}
