/*
 * Shows an about screen whose title bar and buttons each lead to another screen or app. One button
 * calls SystemHelper.openQqQrScan with a fixed key, and one opens ServerConfig.getDownloadUrl in a
 * browser. Four buttons open WebViewActivity, each with its own AgreementType. All listeners are
 * attached in initListener, so if binding is null at that point no button responds.
 */
package app.ui.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.AboutUsFragmentBinding
import app.extensions.setThrottledClick
import app.settings.AgreementType
import app.settings.ServerConfig
import app.ui.BaseFragment
import com.minonex.taximeter.app.ui.WebViewActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import app.meter.util.SystemHelper

class AboutFragment : BaseFragment<AboutUsFragmentBinding>(), CommonTitleBar.OnTitleBarListener {

    override fun initExtra() {

    }

    override fun initListener() {
        binding?.apply {
            titleBar.setListener(this@AboutFragment)
            // Each handler checks activity first, so a tap after the fragment has detached does
            // nothing instead of throwing.
            btnJoinQq.setThrottledClick {
                activity?.let { SystemHelper.openQqQrScan(it, "YOUR_QQ_GROUP_KEY") }
            }
            btnWebHome.setThrottledClick {
                activity?.let {
                    SystemHelper.openBrowser(
                        it,
                        ServerConfig.getDownloadUrl()
                    )
                }
            }
            // The four agreement buttons share openPage and differ only in the AgreementType they
            // pass.
            btnLegalStatement.setThrottledClick { openPage(AgreementType.USER_LEGAL_STATEMENT) }
            btnServiceAgreement.setThrottledClick { openPage(AgreementType.USER_SERVICES_AGREEMENT) }
            btnPrivacyPolicy.setThrottledClick { openPage(AgreementType.USER_PRIVACY_POLICY) }
            btnMemberAgreement.setThrottledClick { openPage(AgreementType.MEMBER_AGREEMENT) }
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): AboutUsFragmentBinding =
        AboutUsFragmentBinding.inflate(layoutInflater)

    override fun onClicked(v: View?, action: Int, option: String?) {
        // Only the left button finishes the activity, and other actions are ignored.
        when (action) {
            CommonTitleBar.ACTION_LEFT_BUTTON -> {
                closeFragment()
            }
        }
    }

    /**
     * Finishing the host activity closes the whole screen, not just this fragment.
     */
    private fun closeFragment() {
        activity?.finish()
    }

    private fun openPage(type: AgreementType) {
        activity?.let {
            WebViewActivity.start(it, type)
        }
    }
}
