/*
 * Debug settings screen. Checkboxes switch flags in DebugSettings, and two radio groups choose the
 * server base URL and the location provider. Every change is written to the settings at once, with
 * no save step. `setListeners` first fills the controls from the current settings and only then
 * attaches the radio listeners.
 */
package com.minonex.taximeter.app.ui

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.RadioGroup
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.minonex.taximeter.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import app.databinding.ActivityAdvanceBinding
import app.extensions.setThrottledClick
import app.settings.DebugSettings
import app.settings.ServerConfig
import app.settings.ServerEnv

class AdvanceActivity : BaseVBActivity<ActivityAdvanceBinding>(), CommonTitleBar.OnTitleBarListener {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, AdvanceActivity::class.java))
        }

        /**
         * An extension in the companion, so it runs with the activity as receiver. A checked id
         * that matches no button leaves `ServerConfig.baseUrl` unchanged.
         */
        fun AdvanceActivity.onEnvRadioChanged(group: RadioGroup, checkedId: Int) {
            if (checkedId == R.id.rb_local) {
                ServerConfig.baseUrl = ServerEnv.LOCAL.url
            } else if (checkedId == R.id.rb_ali_clould) {
                ServerConfig.baseUrl = ServerEnv.GRAY.url
            } else if (checkedId == R.id.rb_blue_confi) {
                ServerConfig.baseUrl = ServerEnv.PRODUCT.url
            }
        }

        /**
         * A checked id other than the GPS or network button leaves the stored provider unchanged.
         */
        fun AdvanceActivity.onLocationRadioChanged(group: RadioGroup?, checkedId: Int) {
            if (checkedId == R.id.rb_gps) {
                DebugSettings.locationProvider = LocationManager.GPS_PROVIDER
            } else if (checkedId == R.id.rb_network) {
                DebugSettings.locationProvider = LocationManager.NETWORK_PROVIDER
            }
        }
    }

    override fun onClicked(v: View?, action: Int, extra: String?) {
        // Only the left button is handled; other title bar actions are ignored.
        when (action) {
            CommonTitleBar.ACTION_LEFT_BUTTON -> {
                finish()
            }
        }
    }

    override fun setListeners() {
        val b = binding
        b.titleBar.setListener(this)

        // bind CheckBox
        val cbGps = b.cbMockLocation
        cbGps.setChecked(DebugSettings.isMockGPS)

        // The handler flips the box and then stores its new state, so after a handled click the
        // flag matches what the box shows. The other three boxes work the same way.
        b.cbMockLocation.setThrottledClick {
            cbGps.setChecked(!cbGps.isChecked)
            DebugSettings.isMockGPS = cbGps.isChecked
        }

        val cbMockDataLoop = b.cbMockDataCanLoop
        cbMockDataLoop.setChecked(DebugSettings.mockDataCanLoop)

        b.cbMockDataCanLoop.setThrottledClick {
            cbMockDataLoop.setChecked(!cbMockDataLoop.isChecked)
            DebugSettings.mockDataCanLoop = cbMockDataLoop.isChecked
        }


        val cbRecord = b.cbRecordLocation
        cbRecord.setChecked(DebugSettings.isRecordLocation2Path)
        b.cbRecordLocation.setThrottledClick {
            cbRecord.setChecked(!cbRecord.isChecked)
            DebugSettings.isRecordLocation2Path = cbRecord.isChecked
        }

        val cbLocationDebug = b.cbDebugLocation
        cbLocationDebug.setChecked(DebugSettings.openLocationDebugView)
        b.cbDebugLocation.setThrottledClick {
            cbLocationDebug.setChecked(!cbLocationDebug.isChecked)
            DebugSettings.openLocationDebugView = cbLocationDebug.isChecked
        }

        // The radios are set before their listeners are attached, so setting the initial checks
        // does not write the URL or provider back.
        updateEnvRadios()
        updateLocationRadios()
        b.rgEv.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            onEnvRadioChanged(
                group,
                checkedId
            )
        }
        b.rgLocation.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            onLocationRadioChanged(
                group,
                checkedId
            )
        }

    }

    override fun createBinding(): ActivityAdvanceBinding {
        return ActivityAdvanceBinding.inflate(layoutInflater)
    }

    /**
     * Any base URL equal to neither GRAY nor PRODUCT, such as a custom one, is shown as LOCAL
     * without being changed. The labels set here replace whatever text the layout gives these
     * buttons.
     */
    private fun updateEnvRadios() {
        val base = ServerConfig.baseUrl
        if (base == ServerEnv.GRAY.url) {
            binding.rbAliClould.setChecked(true)
        } else if (base == ServerEnv.PRODUCT.url) {
            binding.rbBlueConfi.setChecked(true)
        } else {
            binding.rbLocal.setChecked(true)
        }
        binding.rbLocal.text =
            "LOCAL"
        binding.rbAliClould.text = "GRAY"
        binding.rbBlueConfi.text = "PRODUCT"
    }

    private fun updateLocationRadios() {
        // Any provider other than GPS, including an unset one, shows network as checked, but
        // nothing is stored until the user picks a button.
        if (DebugSettings.locationProvider == LocationManager.GPS_PROVIDER) {
            binding.rbGps.setChecked(true)
        } else {
            binding.rbNetwork.setChecked(true)
        }
    }

}
