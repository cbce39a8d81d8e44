/*
 * Hosts a ViewPager and keeps it in step with a bottom navigation bar in both directions: picking
 * a menu item moves the pager, and the page change listener selects the matching menu index. Bus
 * events refresh member time, show a pay result, or pass token expiry to the login expiry handler.
 * The view model's loading flag opens and closes a progress dialog. The page listener is attached
 * in initParams and detached in finish, and the view model is added as a lifecycle observer.
 */
package com.minonex.taximeter.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.minebex.taximeter.comon.bus.observeEvent
import app.databinding.ActivityMainBinding
import app.dialog.LoadingDialog
import app.event.MessageType
import app.meter.util.LoginExpiryHandler
import app.meter.util.ToastUtils
import app.settings.AppSettings
import com.minonex.taximeter.app.ui.adapter.MainPagerAdapter
import androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener
import com.minonex.taximeter.app.vm.MainViewModel
import com.minonex.taximeter.wxapi.PayResultBean
import it.sephiroth.android.library.bottomnavigation.BottomNavigation

class MainActivity : BaseVBActivity<ActivityMainBinding>() , BottomNavigation.OnMenuItemSelectionListener {

    /**
     * The factory ignores modelClass and always returns a new MainViewModel, so this delegate must
     * only ever request MainViewModel.
     */
    private val viewModel by viewModels<MainViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel() as T
        }
    }
    private val userSession by lazy { LoginExpiryHandler() }
    private val pagerAdapter by lazy { MainPagerAdapter(this) }
    private val progressDialog by lazy { LoadingDialog(this) }

    companion object{
        fun start(context : Context  ){
            val intent = Intent(context,MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK clears the existing task, so this screen becomes
            // its root and any earlier screens are dropped.
            intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
    override fun finish() {
        // The listener is removed before finishing, so no page callbacks reach the navigation bar
        // while the activity closes.
        binding.viewPager.removeOnPageChangeListener(pageChangeListener)
        super.finish()
    }
    override fun loadData() {
        // With CREATED as the minimum state, event delivery is not limited to when the screen is
        // started or resumed.
        observeEvent(minActiveState = Lifecycle.State.CREATED) {
            when (it.key) {
                MessageType.PAY_RESULT.code -> {
                    // The cast expects every PAY_RESULT message to carry a PayResultBean; any
                    // other payload throws ClassCastException here.
                    val payResult = it.message as PayResultBean
                    applyPayResult(payResult)
                }
                MessageType.UPDATE_MEMBER_TIME.code -> {
                    viewModel.getMemberTime()
                }
                MessageType.TOKEN_INVALID.code -> {
                    userSession.onLoginExpired()
                }
            }
        }
        viewModel.loadingState.asLiveData().observe(this){ show ->
            if(show){
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }
    }

    override fun initParams() {
        AppSettings.userAgreed = true
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        binding.viewPager.adapter = pagerAdapter
        // Up to three pages on each side of the current one stay alive instead of being recreated
        // when tabs are switched.
        binding.viewPager.offscreenPageLimit = 3
        binding.bottomNavigation.menuItemSelectionListener = this
        lifecycle.addObserver(viewModel)
    }

    override fun onBackPressed() {
        // On any page but the first, back selects tab 0 instead of leaving; only on page 0 does
        // the default back handling run.
        if (binding.viewPager.currentItem != 0) {
            binding.bottomNavigation.setSelectedIndex(0, false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onMenuItemReselect(id: Int, position: Int, fromUser: Boolean) {

    }

    override fun onMenuItemSelect(id: Int, position: Int, fromUser: Boolean) {
        binding.viewPager.currentItem = position
    }

    /**
     * Mirrors pager swipes onto the navigation bar; runCatching drops any exception thrown by
     * setSelectedIndex.
     */
    private val pageChangeListener = object : SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            runCatching {
                binding.bottomNavigation.setSelectedIndex(position, true)
            }
        }
    }
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }
    override fun createBinding(): ActivityMainBinding=ActivityMainBinding.inflate(layoutInflater)

    /**
     * Member time is reloaded first, and then the result's message is shown as a long toast.
     */
    private fun applyPayResult(result: PayResultBean) {
        viewModel.getMemberTime()
        ToastUtils.showLongToast(result.msg)
    }

}
