/*
 * Hosts a calculation screen that closes when the title bar's left button is pressed. The view
 * model is created lazily, and the listener and data hooks that the base activity requires are
 * left empty.
 */
package com.minonex.taximeter.app.ui

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.minebex.taximeter.comon.base.BaseVBActivity
import app.databinding.ActivityCalculateBinding
import com.minonex.taximeter.app.vm.CalculateViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class CalculateActivity : BaseVBActivity<ActivityCalculateBinding>(), CommonTitleBar.OnTitleBarListener {

    /**
     * The factory ignores modelClass and always builds a CalculateViewModel; ViewModelLazy keeps
     * the instance in viewModelStore, so it is made on first access and survives configuration
     * changes.
     */
    private val viewModel: CalculateViewModel by ViewModelLazy(CalculateViewModel::class, { viewModelStore }, {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return CalculateViewModel() as T
            }
        }
    })

    override fun setListeners() {
        binding.run {

        }
    }

    /**
     * Inflated from the activity's own layoutInflater with no parent.
     */
    override fun createBinding(): ActivityCalculateBinding =
        ActivityCalculateBinding.inflate(layoutInflater)

    override fun observeData() {

    }

    private fun closeActivity() {
        finish()
    }

    override fun onClicked(view: View?, action: Int, extra: String?) {
        // Only the left button closes the screen; every other action is ignored.
        when (action) {
            CommonTitleBar.ACTION_LEFT_BUTTON -> {
                closeActivity()
            }
        }
    }

    companion object {

    }
}
