/*
 * Shows a list of price update records in a dialog. onCreate calls initViews, which gives the
 * content list a vertical linear layout with dividers and makes a tap anywhere on the root dismiss
 * the dialog. It then wraps each record as an item and hands the list to an adapter that is built
 * lazily.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PriceMeterRecordsBinding
import app.extensions.setThrottledClick
import app.ui.adapter.PriceUpdateModule
import app.ui.adapter.PriceUpdateRecordItem
import com.idanatz.oneadapter.OneAdapter
import com.minonex.taximeter.app.vo.PriceUpdateRecord

class PriceUpdateDialog(
    context: Context,
    private val records: List<PriceUpdateRecord>,
    themeResId: Int = 0
) : app.dialog.BaseBindingDialog<PriceMeterRecordsBinding>(context, themeResId) {
    
    private val modules by lazy { PriceUpdateModule() }
    
    /**
     * The adapter is built on first use, after binding exists. When the record list is empty it is
     * never created, and the list stays blank.
     */
    private val adapter by lazy {
        OneAdapter(binding.contentLayout) {
            itemModules += modules
        }
    }
    
    override fun createBinding() = PriceMeterRecordsBinding.inflate(layoutInflater)
    
    private fun initViews() {
        binding.contentLayout.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        binding.root.setThrottledClick {
            dismiss()
        }
        if (records.isEmpty()) return
        adapter.setItems(records.map { PriceUpdateRecordItem(it) }.toList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }
}
