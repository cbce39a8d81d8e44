/*
 * Shows the user's profile screen. It binds user info, settings and member time into the layout
 * through data-binding variables, and sends each button tap to another screen, a dialog or a
 * MainViewModel action. The view model is kept in the activity's store, so its LiveData is shared
 * with the host. initExtra subscribes to three streams: member time rebinds the layout, each local
 * config emission reruns initView, and any loading emission closes an open payment dialog. The
 * dialog field keeps the last payment dialog so that the loading observer can reach it.
 */
package app.ui.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minonex.taximeter.BR
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.MemberTime
import app.databinding.MineFragmentBinding
import app.dialog.BottomPaymentDialog
import app.extensions.gone
import app.extensions.setThrottledClick
import app.ui.BaseFragment
import com.minonex.taximeter.app.ui.FragmentContainerActivity
import com.minonex.taximeter.app.ui.InviteesActivity
import com.minonex.taximeter.app.ui.QRCodeManageActivity
import com.minonex.taximeter.app.ui.WalletActivity
import com.minonex.taximeter.app.util.DialogUtil
import com.minonex.taximeter.app.vm.MainViewModel

class MineFragment : BaseFragment<MineFragmentBinding>() {

    /**
     * Null until the payment button is first tapped, then replaced by a new dialog on each tap;
     * only the newest one can be dismissed by the loading observer.
     */
    private var dialog: BottomPaymentDialog? = null

    // Shared with the hosting activity
    private val viewModel: MainViewModel by createViewModelLazy(
        MainViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always builds a MainViewModel; the cast holds
                 * because only MainViewModel::class is requested above.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return MainViewModel() as T
                }
            }
        }
    )

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): MineFragmentBinding {
        return MineFragmentBinding.inflate(layoutInflater)
    }

    override fun requestData() {
    }

    /**
     * Runs at setup and again on every config emission, so the payment button is hidden as soon as
     * openPayment reads false; no branch here makes it visible again.
     */
    override fun initView() {
        binding?.apply {
            // 是否展示会员购买入口
            if (!AppPreferences.appConfigs.openPayment) {
                btnPayment.gone()
            }
        }
    }

    override fun initListener() {
        binding?.apply {
            // Container-hosted screens are opened by passing the fragment's class name, as for
            // AboutFragment, VipFragment and MineSettingFragment.
            btnAboutUs.setThrottledClick {
                FragmentContainerActivity.start(
                    context!!,
                    AboutFragment::class.java.name
                )
            }
            btnQrCode.setThrottledClick {
                QRCodeManageActivity.start(context!!)
            }
            btnGetVip.setThrottledClick {
                FragmentContainerActivity.start(
                    context!!,
                    VipFragment::class.java.name
                )
            }
            btnPayment.setThrottledClick {
                showPaymentDialog()
            }
            btnLogout.setThrottledClick {
                activity?.apply {
                    // clearUserInfo runs only from the confirm action, so dismissing the dialog
                    // leaves the user signed in.
                    DialogUtil.showConfirmDialog(
                        this, getString(R.string.alert_title),
                        getString(R.string.alert_logout),
                        confirmAction = {
                            viewModel.clearUserInfo()
                        }
                    )
                }
            }
            btnDeleteAccount.setThrottledClick {
                confirmDeleteAccount()
            }
            btnSetting.setThrottledClick {
                FragmentContainerActivity.start(
                    context!!,
                    MineSettingFragment::class.java.name
                )
            }
            btnWallet.setThrottledClick {
                WalletActivity.start(activity!!)
            }
            btnInvite.setThrottledClick {
                InviteesActivity.start(activity!!)
            }
        }
    }

    /**
     * userInfo and settings are bound once with their current values; the observers use this
     * fragment as lifecycle owner, so LiveData stops delivering to them once the fragment is
     * destroyed.
     */
    override fun initExtra() {
        binding?.apply {
            setVariable(BR.userInfo, AppPreferences.userInfo)
            setVariable(BR.settings, AppPreferences.settingsStore)
        }
        viewModel.apply {
            memberTimeLiveData.observe(this@MineFragment) {
                bindMemberTime(it)
            }
            // The config value itself is not read; initView rereads openPayment from
            // AppPreferences.
            getConfigsFromLocal().observe(this@MineFragment) { c ->
                initView()
            }
            // Any loading value, whatever t holds, closes the payment dialog if it is showing.
            loadingLiveData.observe(this@MineFragment) { t ->
                if (dialog?.isShowing == true) {
                    dialog?.dismiss()
                }
            }
        }
    }

    private fun bindMemberTime(memberTime: MemberTime) {
        binding?.apply {
            setVariable(BR.memberTime, memberTime)
        }
    }

    private fun showPaymentDialog() {
        activity?.let {
            // Nothing happens when the fragment has no activity; otherwise the dialog is tied to
            // the activity's lifecycle through DialogUtil.
            dialog = BottomPaymentDialog(it).apply {
                DialogUtil.bindToLifecycle(it, this)
            }
        }
    }

    /**
     * Account deletion goes to the view model only on confirm; the cancel action does nothing.
     */
    private fun confirmDeleteAccount() {
        activity?.apply {
            DialogUtil.showAlertDialog(
                this,
                title = getString(R.string.del_account_title),
                message = getString(R.string.del_account_message),
                confirmText = getString(R.string.del_account_confirm),
                cancelText = getString(R.string.cancel),
                confirmAction = {
                    viewModel.deleteAccount()
                },
                cancelAction = {
                    // noop
                }
            )
        }
    }
}
