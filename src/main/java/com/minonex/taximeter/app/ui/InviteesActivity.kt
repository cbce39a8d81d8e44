/*
 * Shows a list of the user's invitation records and lets them share an invite link from the title
 * bar. The records come from the view model's invitees LiveData. Each non-null emission replaces
 * the contents of the list the adapter was built on and then refreshes the whole adapter. The view
 * model is registered as a lifecycle observer, and the title bar sends its clicks back to this
 * activity.
 */
package com.minonex.taximeter.app.ui

import app.ui.adapter.ResultAdapter
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.InviteTransaction
import com.minonex.taximeter.app.vm.InviteesViewModel
import com.minonex.taximeter.wxapi.WXPayHelper
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import app.databinding.ActivityInviteesBinding
import app.databinding.InviteTransactionBinding
import app.settings.AppSettings
import app.settings.ServerConfig
import app.settings.ServerEnv

class InviteesActivity : BaseVBActivity<ActivityInviteesBinding>(), ResultAdapter.OnItemClickListener<InviteTransaction>,
    CommonTitleBar.OnTitleBarListener {
    private val payHelper: WXPayHelper by lazy {
        WXPayHelper()
    }
    /**
     * The factory below returns InviteesViewModel for any requested class, which fits only because
     * this delegate asks for that type.
     */
    private val viewModel: InviteesViewModel by viewModels {
        InviteesViewModelFactory()
    }
    /**
     * This list is handed to the adapter when the adapter is built. loadData clears and refills
     * this same instance rather than assigning a new one.
     */
    private val invitees = ArrayList<InviteTransaction>()
    private val adapter by lazy {
        ResultAdapter<InviteTransaction, InviteTransactionBinding>(invitees, R.layout.item_invitee)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteesActivity::class.java))
        }
    }

    private class InviteesViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return InviteesViewModel() as T
        }
    }

    override fun onItemClick(index: Int, transaction: InviteTransaction?) {

    }

    private fun closePage() {
        finish()
    }

    private fun shareInvitation() {
        // When the app points at the GRAY environment, the link is built from the PRODUCT url
        // instead, so it becomes "<PRODUCT url>/taximeter/invite/<inviteCode>". Any other base url
        // is used as it is.
        var serverUrl = ServerConfig.baseUrl
        // 灰度环境分享正式环境的地址
        if (serverUrl == ServerEnv.GRAY.url) {
            serverUrl = ServerEnv.PRODUCT.url
        }
        val webUrl = "$serverUrl/taximeter/invite/${AppPreferences.userInfo.inviteCode}"
        // The logo is scaled to an 80 by 80 bitmap. If getDrawable returns null, shareWeb receives
        // a null bitmap.
        val logoIcon = getDrawable(R.drawable.logo_512)?.toBitmap(80, 80)
        Log.d(className, "webUrl: $webUrl")
        payHelper.shareWeb(webUrl, bitmap = logoIcon)
    }

    override fun onClicked(v: View?, action: Int, extra: String?) {
        // Only the left button and the right text are handled; every other title bar action is
        // ignored.
        when (action) {
            CommonTitleBar.ACTION_LEFT_BUTTON -> {
                closePage()
            }

            CommonTitleBar.ACTION_RIGHT_TEXT -> {
                shareInvitation()
            }
        }
    }

    override fun setListeners() {
        binding.titleBar.setListener(this)
    }

    override fun loadData() {
        viewModel.invitees.observe(this) {
            // A null emission leaves the list as it was instead of clearing it.
            if (it != null) {
                invitees.apply {
                    clear()
                    addAll(it)
                }
                // notifyDataSetChanged is needed because the list was changed in place, and the
                // adapter has no other way of learning that.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initParams() {
        adapter.setOnItemClickListener(this)
        binding.titleBar.run {
            centerTextView.text = "我的邀请"
            rightTextView.text = "邀请用户"
        }
        binding.recyclerView.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = this@InviteesActivity.adapter
        }
        binding.descriptionText.text = AppSettings.inviteDescription
    }

    override fun observeData() {
        // addObserver requires a LifecycleObserver, so the view model is one, and from here on it
        // receives this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    override fun createBinding() = ActivityInviteesBinding.inflate(layoutInflater)
}
