/*
 * Lists two fixed entries in a RecyclerView and calls the QQ scan helper when either entry is
 * tapped. vipList is lazy because its descriptions call getString, which needs the fragment
 * attached to a context. adapter is also lazy and reads vipList the first time initView touches
 * it. initView wires the item click listener and the adapter, while initListener only attaches the
 * title bar, whose left button finishes the activity.
 */
package app.ui.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.VipInfoBinding
import app.databinding.MainGetVipBinding
import app.meter.util.SystemHelper
import app.ui.BaseFragment
import app.ui.adapter.ResultAdapter
import com.minonex.taximeter.R
import com.minonex.taximeter.app.vo.GetVipVo
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class VipFragment : BaseFragment<MainGetVipBinding>(), ResultAdapter.OnItemClickListener<GetVipVo>,
    CommonTitleBar.OnTitleBarListener {

    /**
     * Both entries embed the R.string.find_us_root text in their description and use the same
     * tipText, so they differ only in title and describe.
     */
    private val vipList: List<GetVipVo> by lazy {
        listOf(
            GetVipVo(
                title = "城市数据更新",
                describe = "若发现计价器上的城市计价参数标准与当地不符，请提供含有计价参数的官方链接或者照片到${getString(R.string.find_us_root)}发给工作人员，经核实并更新后，将为您发放七天会员期作为感谢，感谢您为平台和其他会员作出的贡献。",
                tipText = "联系我们"
            ),
            GetVipVo(
                title = "城市数据新增",
                describe = "若发现所在到城市没有可用的计价参数模版，请提供含有计价参数的官方链接或者照片到${getString(R.string.find_us_root)}发给工作人员，经核实并更新后，将为您发放七天会员期作为感谢，感谢您为平台和其他会员作出的贡献。",
                tipText = "联系我们"
            )
        )
    }

    /**
     * Rows are inflated from item_get_vip, and the type parameter expects each row to be bound as
     * VipInfoBinding.
     */
    private val adapter: ResultAdapter<GetVipVo, VipInfoBinding> by lazy {
        ResultAdapter(
            vipList,
            R.layout.item_get_vip
        )
    }

    override fun initView() {
        adapter.setOnItemClickListener(this)
        // If binding is null, the list never gets a layout manager or adapter and stays empty.
        binding?.recyclerView?.apply {
            this.layoutManager = LinearLayoutManager(this.context)
            // Adds a vertical divider between rows, using the RecyclerView's own context.
            this.addItemDecoration(
                DividerItemDecoration(
                    this.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            this.adapter = this@VipFragment.adapter
        }
    }

    override fun initListener() {
        binding?.titleBar?.setListener(this)
    }

    override fun initExtra() {

    }

    override fun requestData() {
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): MainGetVipBinding =
        MainGetVipBinding.inflate(layoutInflater)

    override fun onClicked(v: View?, action: Int, option: String?) {
        // Only the left button does anything, and all other actions are ignored.
        when (action) {
            CommonTitleBar.ACTION_LEFT_BUTTON -> {
                closeFragment()
            }
        }
    }

    /**
     * position and data are ignored, so every row leads to the same scan call with the same key.
     */
    override fun onItemClick(position: Int, data: GetVipVo?) {
        activity?.let { SystemHelper.openQqQrScan(it, "YOUR_QQ_GROUP_KEY") }
    }

    private fun closeFragment() {
        activity?.finish()
    }
}
