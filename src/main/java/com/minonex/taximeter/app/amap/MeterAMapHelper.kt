/*
 * Supplies a meter panel, inflated from view_meter_amap and data-bound to the fee view model, as
 * the custom bottom view of navigation started by naviMap. The panel is built once, lazily; each
 * time the navigation callback asks for it, it is detached from any old parent, rebound and given
 * click handlers. Taps on the start/end button or on the panel call the activity from its
 * lifecycle scope.
 */
package com.minonex.taximeter.app.amap

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.minonex.taximeter.R
import com.minonex.taximeter.app.ui.ModeMeterActivity
import com.minonex.taximeter.app.vo.MeterInfo
import app.databinding.AbstractMeterBinding
import app.extensions.setThrottledClick
import com.minonex.taximeter.BR
import app.viewmodel.FeeSummaryViewModel

/**
 * 高德地图的页面
 */
class MeterAMapHelper(val activity: ModeMeterActivity, private val modeMeterUIVo: FeeSummaryViewModel) :
    DefaultLifecycleObserver {

    private val mBottomNaviCallBack = object : BottomNaviCallBack() {
        override fun getCustomNaviBottomView(): View {
            (binding!!.root.parent as ViewGroup?)?.removeView(binding!!.root)
            initListener()
            return binding!!.root
        }
    }

    private val binding: AbstractMeterBinding? by lazy {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        View.inflate(
            activity, R.layout.view_meter_amap, null
        ).run {
            DataBindingUtil.bind<AbstractMeterBinding>(this).also {
                layoutParams = params
            }
        }
    }

    fun initListener() {
        binding?.run {
            setVariable(BR.modeMeterUIVo, modeMeterUIVo)
            setVariable(BR.isVisible, true)
            tvStartOrEnd.setThrottledClick {
                // launchWhenCreated holds the call back until the activity is at least in the
                // created state.
                activity.lifecycleScope.launchWhenCreated {
                    activity.startOrEnd()
                }
            }
            root.setThrottledClick {
                activity.lifecycleScope.launchWhenCreated {
                    activity.showPriceUpdateRecords()
                }
            }
        }
    }


    fun naviMap() {
        AMapUtils.naviMap(activity, mBottomNaviCallBack)
    }

    fun updateUI(info: MeterInfo) {
    }
}
