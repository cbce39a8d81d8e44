/*
 * Builds the same data-bound meter panel from view_meter_amap for the multi-meter screen and
 * offers it as the custom bottom view of navigation started by naviMap. The panel is inflated
 * once, on first access; whenever the navigation callback asks for it, it is detached from any
 * previous parent, bound to the MultiMeterDisplay and made visible, then returned.
 */
package com.minonex.taximeter.app.amap

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import com.minonex.taximeter.R
import com.minonex.taximeter.app.ui.MultiMeterActivity
import com.minonex.taximeter.app.vo.MeterInfo
import app.databinding.AbstractMeterBinding
import app.extensions.setThrottledClick
import com.minonex.taximeter.BR
import app.viewmodel.MultiMeterDisplay

/**
 * 高德地图的页面
 */
class MultiMeterAMapHelper(private val activity: MultiMeterActivity, private val modeMeterUIVo: MultiMeterDisplay) :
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
            }
        }

    }


    fun naviMap() {
        AMapUtils.naviMap(activity, mBottomNaviCallBack)
    }

    fun updateUI(info: MeterInfo) {
    }
}
