/*
 * Starts the app with a logged-in user against StubServer and checks MainActivity. It covers tab
 * switching and back, the sync run at launch, a stale token leading back to login, the home mode
 * list, and the round trip through the city picker. Pages are looked up by the
 * "android:switcher:<pager id>:<index>" tag that FragmentPagerAdapter gives the fragments it adds.
 * Alerts are found and answered through Trip, and confirm runs the main looper after the click so
 * the result of the answer is in place.
 */
package com.minonex.taximeter.app.ui

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ActivitySelectCityBindingImpl
import app.databinding.ItemModeListBinding
import com.minonex.taximeter.R
import app.settings.AppSettings
import app.ui.mine.MineFragment
import app.ui.mine.ModeListFragment
import app.ui.mine.RecordListFragment
import com.minonex.taximeter.app.data.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import stubserver.StubData
import stubserver.StubServer
import testsupport.Screens
import testsupport.TestApp

/** From the launcher with a stored user: the main screen, its sync and the home tab. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    /**
     * A getter, so each use reaches the repository of whatever instance is current after reset.
     */
    private val repository get() = AppPreferences.getInstance().getDataRepository()

    @Before
    fun setUp() {
        TestApp.reset()
        TestApp.serve()
        TestApp.login()
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun launchMain() = TestApp.launch() as MainActivity

    /**
     * first() throws if the pager has not yet added the page at that index.
     */
    private fun MainActivity.page(index: Int): Fragment =
        supportFragmentManager.fragments.first { it.tag == "android:switcher:${binding.viewPager.id}:$index" }

    private fun confirm(alert: String) {
        // Finds the shown alert with exactly this text and clicks its positive button.
        Trip.alert { it == alert }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Each row's data binding is read back, and the !! fails if a row is not data-bound.
     */
    private fun ModeListFragment.rows() = Screens.rows(view!!.findViewById(R.id.rv_city_modes))
        .map { DataBindingUtil.getBinding<ItemModeListBinding>(it)!! }

    private fun ModeListFragment.shownModeIds() = rows().map { it.modeItem.modeId }

    @Test
    fun theThreeTabsSwitchAndBackReturnsToTheFirst() {
        val main = launchMain()
        val tabs = main.binding.bottomNavigation
        // Child 1 of the bottom navigation is the records tab.
        tabs.getChildAt(1).performClick()
        assertEquals(1, main.binding.viewPager.currentItem)
        assertTrue(main.page(1) is RecordListFragment)
        tabs.getChildAt(2).performClick()
        assertTrue(main.page(2) is MineFragment)
        // Back from the third tab goes to the first, not to the previous tab.
        main.onBackPressed()
        assertEquals(0, main.binding.viewPager.currentItem)
        assertTrue(main.page(0) is ModeListFragment)
    }

    @Test
    fun theSyncStoresConfigsGoodsMembershipAndNewerCityModes() {
        // A server version above the local one makes the sync download the city modes.
        StubServer.setCityDataVersion(2)
        launchMain()
        // Waits until the sync has stored the new version, then checks the rest of what it stored.
        TestApp.await { AppSettings.localCityDataVersion == 2L }
        assertTrue(AppPreferences.lastGetConfigsTime.isNotEmpty())
        runBlocking {
            assertEquals(StubData.goods.size, repository.getAll().size)
            assertTrue(repository.getByUserId(AppPreferences.userInfo.userId) != null)
            // Ids are compared as sorted strings, since the server data holds modeId in another
            // type and the order may differ.
            assertEquals(StubData.cityModes.map { it.modeId.toString() }.sorted(), repository.getAllCityModes().map { it.modeId }.sorted())
        }
    }

    @Test
    fun aStaleTokenLeadsBackToLogin() {
        // The server now rejects the stored user's token, which the launch sync meets.
        StubServer.expireToken(AppPreferences.userInfo.userId)
        val main = launchMain()
        TestApp.await { Trip.alerted("登录失效，请重新登录！") }
        confirm("登录失效，请重新登录！")
        // Confirming the alert clears the stored user.
        assertEquals("", AppPreferences.userInfo.userId)
        val app = shadowOf(main.application)
        // The app restarts through its launcher, which with no user starts LoginActivity.
        val relaunched = TestApp.open(app.nextStartedActivity)
        assertTrue(shadowOf(relaunched).nextStartedActivity.component!!.className.endsWith("LoginActivity"))
    }

    @Test
    fun theHomeListShowsTheCitysAndTheUsersModesAndATapSelectsOne() {
        val home = launchMain().page(0) as ModeListFragment
        // The city's mode "a1" comes first, then the user's modes.
        val expected = listOf("a1", "u1", "u2", "u3")
        TestApp.await { home.shownModeIds() == expected }
        // Row 2 is "u2", and its meter button saves it as the mode in use.
        home.rows()[2].btnMeter.performClick()
        assertEquals("u2", AppSettings.lastUseModeId)
    }

    @Test
    fun theCityPickerListsFiltersAndReturnsThePick() {
        // Needed for the relocation the main screen runs at start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val main = launchMain()
        val home = main.page(0) as ModeListFragment
        // no fix yet: the relocation finds no city and opens the picker
        confirm(main.getString(R.string.alert_re_location))
        lateinit var request: ShadowActivity.IntentForResult
        // nextStartedActivityForResult removes each request it returns, so the sequence drains
        // them until the picker's request appears or none is left; the 20 s timeout covers the
        // relocation.
        Screens.idleUntil(timeoutMs = 20000) {
            generateSequence { shadowOf(main).nextStartedActivityForResult }
                .firstOrNull { it.intent.component!!.className == SelectCityActivity::class.java.name }?.also { request = it } != null
        }
        val picker = TestApp.open(request.intent) as SelectCityActivity
        val binding = picker.binding as ActivitySelectCityBindingImpl
        fun shown(): Int = binding.rvCityModes.adapter!!.itemCount
        // The picker lists four cities before any filter.
        TestApp.await { shown() == 4 }
        binding.etSearch.setText("不存在")
        TestApp.await { shown() == 0 }
        // An unmatched filter shows the no-city tip.
        assertTrue(binding.noCityTipText.text.startsWith("没有找到该城市"))
        assertEquals(View.VISIBLE, binding.noCityTipText.visibility)
        binding.etSearch.setText("宁波")
        TestApp.await { shown() == 1 }
        Screens.rows(binding.rvCityModes)[0].performClick()
        // The picker stores the city and sets RESULT_OK before main receives anything.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("宁波市", AppPreferences.settingsStore.cityName)
        // Robolectric does not carry the result back by itself, so it is handed to main here.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // After the result the list leads with the picked city's mode "a2".
        TestApp.await { home.shownModeIds().firstOrNull() == "a2" }
    }
}
